package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter

/** The backend-drawn panel the inspector looks at. */
class LuxFrontendComponentHolder(val panel: LuxFrontendPanelAdapter)
