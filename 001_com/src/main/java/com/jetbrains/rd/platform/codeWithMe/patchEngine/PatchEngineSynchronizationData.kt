package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The last request the frontend queued to the patch engine, which a call waits for on the backend. */
data class PatchEngineSynchronizationData(val uniqueId: Long) {
  companion object {
    fun serializer(): KSerializer<PatchEngineSynchronizationData> = object : KSerializer<PatchEngineSynchronizationData> {
      override fun toJson(value: PatchEngineSynchronizationData): JsonElement = JsonObject(mapOf("uniqueId" to JsonPrimitive(value.uniqueId)))
      override fun fromJson(element: JsonElement) =
        PatchEngineSynchronizationData(((element as JsonObject)["uniqueId"] as JsonPrimitive).content.toLong())
    }
  }
}
