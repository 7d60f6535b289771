package com.jetbrains.rider.projectView

import com.jetbrains.rd.ide.model.RdConfigurationAndPlatform

/** The configuration half of a configuration-and-platform pair. */
object SolutionConfigurationProducer : ProtocolConfigurationProducer {
    override fun getGroupValue(model: RdConfigurationAndPlatform): String = model.configuration

    override fun applyGroupValue(model: RdConfigurationAndPlatform, value: String) = RdConfigurationAndPlatform(value, model.platform)
}

/** The platform half of a configuration-and-platform pair. */
object SolutionPlatformProducer : ProtocolConfigurationProducer {
    override fun getGroupValue(model: RdConfigurationAndPlatform): String = model.platform

    override fun applyGroupValue(model: RdConfigurationAndPlatform, value: String) = RdConfigurationAndPlatform(model.configuration, value)
}
