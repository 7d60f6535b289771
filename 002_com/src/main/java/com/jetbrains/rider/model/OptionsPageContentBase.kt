package com.jetbrains.rider.model

import com.jetbrains.rd.framework.base.RdBindableBase

/**
 * The content of a settings page that the backend builds.
 */
abstract class OptionsPageContentBase : RdBindableBase()
