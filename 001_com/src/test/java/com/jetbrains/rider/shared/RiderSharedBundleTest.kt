package com.jetbrains.rider.shared

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.util.Locale
import java.util.MissingResourceException

class RiderSharedBundleTest {
  @Test
  fun `messages come from the bundle as the active language supplies it, pointers when read`() {
    val locale = Locale.getDefault()
    // A test language whose pack (a test resource) translates the bundle.
    Locale.setDefault(Locale("xx"))
    try {
      assertEquals("Hello, world", RiderSharedBundle.message("greeting", "world"))
      val pointer = RiderSharedBundle.messagePointer("no.such.key")
      assertThrows<MissingResourceException> { pointer.get() }
      assertEquals("Hello, you", RiderSharedBundle.messagePointer("greeting", "you").get())
    }
    finally {
      Locale.setDefault(locale)
    }
  }
}
