package com.jetbrains.rd.ide.editor

import com.jetbrains.rd.platform.HostTestBase
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CaretRestoreHelperTest : HostTestBase() {
  @Test
  fun `the flag lives in the registered application service`() {
    assertTrue("created application service ${CaretRestoreHelper::class.java.name}" in output)
    val helper = host.application.getService(CaretRestoreHelper::class.java)!!
    assertSame(helper, CaretRestoreHelper.instance)
    assertNull(helper.lastCaretBeforeRollbackLeansForward)

    CaretRestoreHelper.instance.lastCaretBeforeRollbackLeansForward = true
    assertEquals(true, helper.lastCaretBeforeRollbackLeansForward)
  }
}
