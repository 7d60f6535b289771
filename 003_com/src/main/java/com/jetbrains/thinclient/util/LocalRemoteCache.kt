/*
 * Presents a local typed cache and a remote byte-array cache as one ManagedCache, converting keys
 * and values with the given DataExternalizers. A coroutine launched at construction copies remote
 * entries into the local cache. Entries already present locally, or put or removed since
 * construction, are not copied; the mutex and changedKeys keep that copy from overriding those
 * writes. Writes and removals go to the local cache under the lock, then to the remote one, and
 * reads try local before remote.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LocalRemoteCache<K, V>(
  private val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope,
) : ManagedCache<K, V> {
  private val lock = Mutex()
  // Keys put or removed while the startup copy runs; null once it has run
  private var changedKeys: HashSet<K>? = HashSet()

  init {
    // Copy remote entries that are not yet cached locally, nor put or removed since, into the local cache
    coroutineScope.launch {
      remoteCache.entries().collect { (keyBytes, valueBytes) ->
        val key = keyFromBytes(keyBytes)
        val value = valueFromBytes(valueBytes)
        lock.withLock {
          // Holding the lock across this check and the put means a concurrent put or remove of the
          // same key either lands first and is recorded, or lands after and overwrites the copied
          // value.
          if (changedKeys?.contains(key) != true && localCache.get(key) == null) {
            localCache.put(key, value)
          }
        }
      }
      // Once the copy ends, tracking stops and the safe calls in put and remove record nothing.
      lock.withLock { changedKeys = null }
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    // Only local entries are listed; remote-only ones appear after the startup copy reaches them.
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    lock.withLock {
      changedKeys?.add(key)
      localCache.put(key, value)
    }
    val keyBytes = toBytes(key)
    val valueBytes = valueToBytes(value)
    remoteCache.put(keyBytes, valueBytes)
  }

  override suspend fun get(key: K): V? {
    val localResult = localCache.get(key)
    if (localResult != null) {
      return localResult
    }
    val keyBytes = toBytes(key)
    val remoteResult = remoteCache.get(keyBytes)
    // A remote hit is decoded and returned but not stored in the local cache.
    return remoteResult?.let { valueFromBytes(it) }
  }

  override suspend fun remove(key: K) {
    lock.withLock {
      changedKeys?.add(key)
      localCache.remove(key)
    }
    val keyBytes = toBytes(key)
    remoteCache.remove(keyBytes)
  }

  private fun toBytes(data: K): ByteArray {
    return getBytes(data, keySerializer)
  }

  private fun keyFromBytes(bytes: ByteArray): K {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return keySerializer.read(stream)
  }

  private fun valueFromBytes(bytes: ByteArray): V {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return valueSerializer.read(stream)
  }

  private fun valueToBytes(data: V): ByteArray {
    return getBytes(data, valueSerializer)
  }

  /**
   * Each call encodes into a fresh in-memory buffer, shared by key and value encoding.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val stream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(stream), data)
    return stream.toByteArray()
  }

}
