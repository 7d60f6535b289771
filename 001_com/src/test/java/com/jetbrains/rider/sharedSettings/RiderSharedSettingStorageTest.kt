package com.jetbrains.rider.sharedSettings

import com.jetbrains.rd.platform.HostTestBase
import host.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Files
import java.nio.file.Path

class RiderSharedSettingStorageTest : HostTestBase() {
  private val file get() = Path.of(System.getProperty("host.config"), "riderVersions.xml")

  private fun restart() {
    host.close()
    host = Host.boot(Path.of(project.basePath)) {}
  }

  @Test
  fun `the versions are saved on this machine when the application closes and load at the next start`() {
    assertTrue("created application service ${RiderSharedSettingStorage::class.java.name}" in output)
    assertEquals(0, SettingVersions.lastVersions.navBarVisibility)
    assertFalse(Files.exists(file))

    RiderSharedSettingStorage.getInstance().userVersions.navBarVisibility = 4
    restart()
    assertTrue("name=\"RiderSettingsUpdater\"" in Files.readString(file))
    assertEquals(4, SettingVersions.lastVersions.navBarVisibility)

    SettingVersions.lastVersions.navBarVisibility = 5
    restart()
    assertEquals(5, SettingVersions.lastVersions.navBarVisibility)
  }

  @Test
  fun `a loaded state is copied into the versions callers already hold`() {
    val storage = RiderSharedSettingStorage.getInstance()
    val held = SettingVersions.lastVersions
    storage.loadState(SettingVersions().apply { navBarVisibility = 7 })
    assertSame(held, storage.state)
    assertEquals(7, held.navBarVisibility)
  }
}
