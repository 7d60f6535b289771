// Stand-in for the RPC layer's messages: a call with its metadata, and its result.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed class RpcMessage {
  data class CallRequest(val requestId: String, val service: String, val method: String, val meta: Map<String, JsonElement>) : RpcMessage()

  data class CallResult(val requestId: String, val meta: Map<String, JsonElement>) : RpcMessage()
}
