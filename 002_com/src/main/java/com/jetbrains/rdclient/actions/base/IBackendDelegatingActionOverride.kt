package com.jetbrains.rdclient.actions.base

/**
 * A frontend action that stands in for the backend action of the same id.
 */
interface IBackendDelegatingActionOverride {
    val id: String
}
