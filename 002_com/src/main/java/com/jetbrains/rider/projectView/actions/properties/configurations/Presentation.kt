package com.jetbrains.rider.projectView.actions.properties.configurations

import com.jetbrains.rd.ide.model.RdConfigurationAndPlatform

/** As the configuration switcher shows it: "Debug | Any CPU". */
fun RdConfigurationAndPlatform.present(): String = "$configuration | $platform"
