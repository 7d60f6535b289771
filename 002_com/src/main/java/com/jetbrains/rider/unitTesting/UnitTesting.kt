package com.jetbrains.rider.unitTesting

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.jetbrains.rider.unitTesting.trees.RiderUnitTestTreeSessionDescriptor
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The unit-test sessions the frontend shows, by id.
 */
@Service(Service.Level.PROJECT)
class RiderUnitTestSessionConductor {
    private val sessions = ConcurrentHashMap<UUID, RiderUnitTestTreeSessionDescriptor>()

    fun addSession(descriptor: RiderUnitTestTreeSessionDescriptor) {
        sessions[descriptor.rdSession.sessionId] = descriptor
    }

    fun getSessionDescriptorById(id: UUID): RiderUnitTestTreeSessionDescriptor? = sessions[id]

    companion object {
        fun tryGetInstance(project: Project): RiderUnitTestSessionConductor? =
            if (project.isDisposed) null else project.getService(RiderUnitTestSessionConductor::class.java)
    }
}
