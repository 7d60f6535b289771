// Stand-in for the serialization library's serializer: a value to and from a JSON element.
package kotlinx.serialization

import kotlinx.serialization.json.JsonElement

interface KSerializer<T> {
  fun toJson(value: T): JsonElement
  fun fromJson(element: JsonElement): T
}
