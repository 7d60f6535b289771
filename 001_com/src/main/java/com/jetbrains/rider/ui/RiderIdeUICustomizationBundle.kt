/*
 * Gives static access to the messages.RiderUICustomizationBundle resource bundle through one
 * shared DynamicBundle instance. message returns the formatted text at once, while messagePointer
 * returns a Supplier that looks the text up later.
 */
package com.jetbrains.rider.ui

import com.intellij.DynamicBundle
import org.jetbrains.annotations.Nls
import org.jetbrains.annotations.NonNls
import org.jetbrains.annotations.PropertyKey
import java.util.function.Supplier

class RiderIdeUICustomizationBundle : DynamicBundle(BUNDLE) {

    companion object {
        @NonNls
        private const val BUNDLE = "messages.RiderUICustomizationBundle"

        /**
         * Created when the companion is initialized and shared by both lookup functions.
         */
        private val INSTANCE = RiderIdeUICustomizationBundle()

        @Nls
        fun message(
            @PropertyKey(resourceBundle = BUNDLE) key: String,
            vararg params: Any?
        ): String = INSTANCE.getMessage(key, *params)

        fun messagePointer(
            @PropertyKey(resourceBundle = BUNDLE) key: String,
            vararg params: Any?
        ): Supplier<String> = INSTANCE.getLazyMessage(key, *params)
    }
}
