/*
 * Resolves user-facing strings from the messages.RiderSharedBundle resource bundle through one
 * shared instance held in the companion object. message formats the text right away, while
 * messagePointer returns a Supplier and waits to look the text up until the Supplier is read.
 */
package com.jetbrains.rider.shared

import com.intellij.DynamicBundle
import org.jetbrains.annotations.Nls
import org.jetbrains.annotations.NonNls
import org.jetbrains.annotations.PropertyKey
import java.util.function.Supplier

class RiderSharedBundle : DynamicBundle(BUNDLE) {
    companion object {
        @NonNls
        private const val BUNDLE = "messages.RiderSharedBundle"

        private val INSTANCE = RiderSharedBundle()

        @Nls
        fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String =
            INSTANCE.getMessage(key, *params)

        fun messagePointer(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): Supplier<String> =
            INSTANCE.getLazyMessage(key, *params)
    }
}
