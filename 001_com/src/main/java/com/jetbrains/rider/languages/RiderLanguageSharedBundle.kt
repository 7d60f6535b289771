package com.jetbrains.rider.languages

import com.intellij.DynamicBundle
import org.jetbrains.annotations.Nls
import org.jetbrains.annotations.NonNls
import org.jetbrains.annotations.PropertyKey

/**
 * Messages of the language support, from the "messages.RiderLanguageSharedBundle" resource bundle.
 */
class RiderLanguageSharedBundle : DynamicBundle(BUNDLE) {
    companion object {
        @NonNls
        private const val BUNDLE = "messages.RiderLanguageSharedBundle"

        private val INSTANCE = RiderLanguageSharedBundle()

        @Nls
        fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String =
            INSTANCE.getMessage(key, *params)
    }
}
