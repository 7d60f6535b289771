package com.jetbrains.rider.build

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty

/**
 * The solution's build host: ready once the backend can build.
 */
@Service(Service.Level.PROJECT)
class BuildHost {
    val ready: IOptProperty<Boolean> = OptProperty()

    companion object {
        fun getInstance(project: Project): BuildHost = project.getService(BuildHost::class.java)
    }
}
