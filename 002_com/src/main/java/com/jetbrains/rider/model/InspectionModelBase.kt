package com.jetbrains.rider.model

import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.util.reactive.IProperty

/**
 * An inspection row of the settings tree, by its name.
 */
abstract class InspectionModelBase(val inspectionName: String) : RdBindableBase()

/**
 * A setting of an inspection; it can be changed only while its inspection is enabled.
 */
abstract class InspectionSettingModelBase(inspectionName: String) : InspectionModelBase(inspectionName) {
    abstract val isEnabled: IProperty<Boolean?>
}
