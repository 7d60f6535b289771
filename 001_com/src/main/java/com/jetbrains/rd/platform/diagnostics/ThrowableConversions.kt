/*
 * Converts throwables, stack frames and attachments to and from their Rd model forms, so errors
 * can cross the protocol. Conversion recurses through the cause chain in both directions.
 */
package com.jetbrains.rd.platform.diagnostics

import com.intellij.diagnostic.RemoteSerializedThrowable
import com.intellij.openapi.diagnostic.Attachment
import com.jetbrains.ide.model.loggers.RdAttachment
import com.jetbrains.ide.model.loggers.RdStackTraceElement
import com.jetbrains.ide.model.loggers.RdThrowable

/**
 * A cause that is null or the throwable itself ends the recursion; a self-cause would otherwise
 * recurse forever.
 */
fun Throwable.toRd(): RdThrowable = RdThrowable(message, localizedMessage, this::class.java.name, stackTrace.map { it.toRd() }.toList(),
    if (cause == null || cause == this) null else cause?.toRd()
)

fun StackTraceElement.toRd() = RdStackTraceElement(classLoaderName, moduleName, moduleVersion, className, methodName, fileName, lineNumber)

/**
 * headerPrefix is handed down the whole cause chain, but attachments go only on the outermost
 * throwable.
 */
fun RdThrowable.toThrowable(headerPrefix: String? = null, attachments: Array<Attachment> = arrayOf()) : RemoteSerializedThrowable = RemoteSerializedThrowable(
    message, localizedMessage, classFqn, stackTrace.map { it.toElement() }.toTypedArray(), cause?.toThrowable(headerPrefix), headerPrefix, attachments
)

fun RdStackTraceElement.toElement() : StackTraceElement = StackTraceElement(classLoaderName, moduleName, moduleVersion, declaringClass, methodName, fileName, lineNumber)

fun Attachment.toRd() = RdAttachment(path, displayText, bytes)
