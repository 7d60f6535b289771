package com.jetbrains.rd.platform.daemon

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.markup.TextAttributes
import java.util.concurrent.ConcurrentHashMap

/** The text attributes the backend registered, by their key. */
@Service
class TextAttributesRegistrationHost {
    private val attributes = ConcurrentHashMap<String, TextAttributes>()

    fun register(key: String, textAttributes: TextAttributes) {
        attributes[key] = textAttributes
    }

    fun getTextAttributes(key: String): TextAttributes? = attributes[key]

    companion object {
        fun getInstance(): TextAttributesRegistrationHost = service()
    }
}
