package com.jetbrains.rider.settings.codeCleanup.model

import com.jetbrains.rider.model.CodeCleanupProfileDescriptor

/** The profile a cleanup runs with, as the backend's inspection engine takes it. */
class RdInspectionProfile(val id: String, val name: String)

fun createRdInspectionProfile(descriptor: CodeCleanupProfileDescriptor): RdInspectionProfile = RdInspectionProfile(descriptor.id, descriptor.name)
