package com.jetbrains.rider.shared.run

/** How a [WindowsProcess] connects its standard streams: through pipes to this process, or inherited from it. */
enum class IORedirectionMode { Disabled, Enabled }
