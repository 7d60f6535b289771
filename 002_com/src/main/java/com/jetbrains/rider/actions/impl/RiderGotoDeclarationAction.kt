package com.jetbrains.rider.actions.impl

import com.jetbrains.rdclient.actions.base.BackendDelegatingActionCustomization

/**
 * Go to Declaration, delegated to the backend unless the frontend takes it.
 */
open class RiderGotoDeclarationAction : BackendDelegatingActionCustomization()
