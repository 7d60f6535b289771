package com.jetbrains.rider.projectView

import com.jetbrains.rd.ide.model.RdConfigurationAndPlatform

/**
 * The solution configuration being chosen: the active one and those the solution offers.
 */
class SolutionConfigurationSession(
    var active: RdConfigurationAndPlatform,
    val availableSet: Set<RdConfigurationAndPlatform>
)
