package com.jetbrains.rd.platform.diagnostics

import com.intellij.diagnostic.RemoteSerializedThrowable
import com.intellij.openapi.diagnostic.Attachment
import com.jetbrains.ide.model.loggers.RdAttachment
import com.jetbrains.ide.model.loggers.RdThrowable
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.framework.createAbstractBuffer
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThrowableConversionsTest {
  private val ctx = SerializationCtx(Serializers())

  private fun <T : Any> IMarshaller<T>.roundTrip(value: T): T {
    val buffer = createAbstractBuffer()
    write(ctx, buffer, value)
    buffer.rewind()
    return read(ctx, buffer)
  }

  @Test
  fun `a throwable with its cause and attachments crosses the protocol and back`() {
    val cause = IllegalStateException("inner")
    val error = RuntimeException("outer", cause)
    val log = Attachment("logs/backend.log", byteArrayOf(1, 2, 3), "backend log")

    val sent = RdThrowable.roundTrip(error.toRd())
    assertEquals(error.toRd(), sent)
    val attachment = RdAttachment.roundTrip(log.toRd())
    assertEquals(log.toRd(), attachment)

    val received = sent.toThrowable("[backend]", arrayOf(Attachment(attachment.path, attachment.bytes, attachment.displayText)))
    assertEquals("outer", received.message)
    assertEquals(RuntimeException::class.java.name, received.classFqn)
    assertArrayEquals(error.stackTrace, received.stackTrace)
    assertEquals("[backend] java.lang.RuntimeException: outer", received.toString())
    assertEquals(listOf("logs/backend.log"), received.attachments.map { it.path })
    assertArrayEquals(byteArrayOf(1, 2, 3), received.attachments[0].bytes)

    val receivedCause = received.cause as RemoteSerializedThrowable
    assertEquals("inner", receivedCause.message)
    assertEquals("[backend]", receivedCause.headerPrefix)
    assertArrayEquals(cause.stackTrace, receivedCause.stackTrace)
    assertEquals(0, receivedCause.attachments.size)
    assertNull(receivedCause.cause)
  }
}
