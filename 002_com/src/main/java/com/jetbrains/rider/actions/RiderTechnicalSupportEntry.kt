package com.jetbrains.rider.actions

/** One parameter of the technical support address. */
data class RiderTechnicalSupportEntry(val key: String, val value: String)
