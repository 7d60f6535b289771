package com.jetbrains.thinclient.util

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import com.jetbrains.thinclient.util.managedCache.LRUCache
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.io.DataInput
import java.io.DataOutput
import java.nio.ByteBuffer

class ManagedCachesTest {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @AfterEach
  fun stop() = scope.cancel()

  /** The backend's side of a remote cache, keyed by content. */
  private class BytesCache(entries: Map<String, String> = emptyMap()) : ManagedCache<ByteArray, ByteArray> {
    val map = HashMap<ByteBuffer, ByteArray>()

    init {
      entries.forEach { (k, v) -> map[ByteBuffer.wrap(bytes(k, StringExternalizer))] = bytes(v, StringExternalizer) }
    }

    override suspend fun entries() = map.map { (k, v) -> k.array() to v }.asFlow()
    override suspend fun put(key: ByteArray, value: ByteArray) { map[ByteBuffer.wrap(key)] = value }
    override suspend fun get(key: ByteArray): ByteArray? = map[ByteBuffer.wrap(key)]
    override suspend fun remove(key: ByteArray) { map.remove(ByteBuffer.wrap(key)) }
  }

  private object StringExternalizer : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(input: DataInput): String = input.readUTF()
  }

  @Test
  fun `the in-memory cache keeps entries until memory runs low`() = runBlocking {
    val cache = InMemoryPersistentManagedCache<String, Int>(scope)
    cache.put("a", 1)
    cache.put("b", 2)
    cache.remove("b")
    assertEquals(1, cache.get("a"))
    assertNull(cache.get("b"))
    assertEquals(listOf("a" to 1), cache.entries().toList())

    LowMemoryWatcher.onLowMemorySignalReceived()
    withTimeout(5_000) { while (cache.get("a") != null) delay(20) }
    assertEquals(emptyList<Pair<String, Int>>(), cache.entries().toList())
  }

  @Test
  fun `the LRU map drops the entry used least recently`() {
    val map = LRUCache<String, Int>(maxSize = 2)
    map["a"] = 1
    map["b"] = 2
    map["a"]
    map["c"] = 3
    assertEquals(setOf("a", "c"), map.keys)
  }

  @Test
  fun `the local-plus-remote cache writes through and reads back from the backend`() = runBlocking {
    val remote = BytesCache(mapOf("warm" to "from backend"))
    val local = InMemoryPersistentManagedCache<String, String>(scope)
    val cache = LocalRemoteCache(local, remote, StringExternalizer, StringExternalizer, scope)

    // the local side is warmed with the backend's entries
    withTimeout(5_000) { while (local.get("warm") == null) delay(20) }
    assertEquals("from backend", cache.get("warm"))

    cache.put("key", "value")
    assertEquals("value", local.get("key"))
    assertEquals("value", StringExternalizer.read(java.io.DataInputStream(remote.get(bytes("key", StringExternalizer))!!.inputStream())))

    // a value the local side lost is read from the backend
    local.remove("key")
    assertEquals("value", cache.get("key"))

    cache.remove("key")
    assertNull(cache.get("key"))
    assertNull(remote.get(bytes("key", StringExternalizer)))
  }

  @Test
  fun `the startup copy brings back no value put or removed while it ran`() = runBlocking {
    val remote = BytesCache(mapOf("put" to "old", "removed" to "old"))
    val copying = CompletableDeferred<Unit>()
    val release = CompletableDeferred<Unit>()
    val inMemory = InMemoryPersistentManagedCache<String, String>(scope)
    // The copy's first look-up finds nothing, then waits there while the caller writes.
    val local = object : ManagedCache<String, String> by inMemory {
      override suspend fun get(key: String) = inMemory.get(key).also { if (copying.complete(Unit)) release.await() }
    }
    val copyScope = CoroutineScope(Dispatchers.Default)
    val cache = LocalRemoteCache(local, remote, StringExternalizer, StringExternalizer, copyScope)
    copying.await()
    val writes = launch(Dispatchers.Default) { cache.put("put", "new"); cache.remove("removed") }
    delay(100)
    release.complete(Unit)
    writes.join()
    copyScope.coroutineContext.job.children.forEach { it.join() }
    assertEquals("new", cache.get("put"))
    assertNull(cache.get("removed"))
  }
}

private fun <T> bytes(value: T, externalizer: DataExternalizer<T>): ByteArray =
  java.io.ByteArrayOutputStream().also { externalizer.save(java.io.DataOutputStream(it), value) }.toByteArray()
