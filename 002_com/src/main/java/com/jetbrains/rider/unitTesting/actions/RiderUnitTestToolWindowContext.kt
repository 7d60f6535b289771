package com.jetbrains.rider.unitTesting.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.jetbrains.rider.unitTesting.trees.RiderUnitTestTreeDescriptor

/** The unit-test tool window's tree an action comes from. */
class RiderUnitTestToolWindowContext(val treeDescriptor: RiderUnitTestTreeDescriptor) {
    companion object {
        val KEY: DataKey<RiderUnitTestToolWindowContext> = DataKey.create("unitTestToolWindowContext")

        fun getContext(dataContext: DataContext): RiderUnitTestToolWindowContext? = dataContext.getData(KEY)
    }
}
