package com.jetbrains.rider.inTests

/** Set when the IDE replays a recorded UI script in tests. */
val applicationIsPlayBackTestMode: Boolean get() = java.lang.Boolean.getBoolean("idea.playback.test.mode")
