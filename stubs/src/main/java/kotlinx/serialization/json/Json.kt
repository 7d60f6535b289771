// Stand-in for the serialization library's JSON: elements, and values to and from them.
package kotlinx.serialization.json

import kotlinx.serialization.KSerializer

sealed class JsonElement

object JsonNull : JsonElement() {
  override fun toString() = "null"
}

data class JsonPrimitive(val content: String) : JsonElement() {
  constructor(value: Number) : this(value.toString())
}

data class JsonArray(val elements: List<JsonElement>) : JsonElement(), List<JsonElement> by elements

data class JsonObject(val content: Map<String, JsonElement>) : JsonElement(), Map<String, JsonElement> by content

object Json {
  fun <T> encodeToJsonElement(serializer: KSerializer<T>, value: T): JsonElement = serializer.toJson(value)
  fun <T> decodeFromJsonElement(deserializer: KSerializer<T>, element: JsonElement): T = deserializer.fromJson(element)
}
