package com.jetbrains.rider.sharedSettings

/**
 * The versions of the one-time settings migrations last applied on this machine, kept by
 * [RiderSharedSettingStorage]; 0 means never applied.
 */
class SettingVersions {
    var navBarVisibility: Int = 0

    companion object {
        /** The versions stored for this machine. */
        val lastVersions: SettingVersions get() = RiderSharedSettingStorage.getInstance().userVersions
    }
}
