// Stand-in for the kernel's vector clock, compressed for the wire: a counter per replica.
package fleet.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.coroutines.CoroutineContext

data class CompressedVectorClock(val clock: Map<String, Long>) {
  companion object {
    fun serializer(): KSerializer<CompressedVectorClock> = object : KSerializer<CompressedVectorClock> {
      override fun toJson(value: CompressedVectorClock): JsonElement = JsonObject(value.clock.mapValues { JsonPrimitive(it.value) })
      override fun fromJson(element: JsonElement) =
        CompressedVectorClock((element as JsonObject).mapValues { (it.value as JsonPrimitive).content.toLong() })
    }
  }
}

/** Marks a coroutine whose RPC calls carry no causality. */
object WithoutCausalityContextElement : CoroutineContext.Element, CoroutineContext.Key<WithoutCausalityContextElement> {
  override val key: CoroutineContext.Key<*> get() = this
}
