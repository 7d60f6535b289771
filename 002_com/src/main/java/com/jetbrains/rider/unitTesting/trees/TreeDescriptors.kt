package com.jetbrains.rider.unitTesting.trees

import com.jetbrains.rider.model.RdUnitTestSession

/** What a unit-test tree shows: the explorer, or a session. */
open class RiderUnitTestTreeDescriptor

class RiderUnitTestTreeSessionDescriptor(val rdSession: RdUnitTestSession) : RiderUnitTestTreeDescriptor()
