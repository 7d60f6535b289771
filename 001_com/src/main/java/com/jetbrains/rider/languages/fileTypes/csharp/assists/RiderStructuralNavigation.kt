/*
 * A project service holding reactive properties: whether tab navigation made the selection
 * (initially false), whether the feature is enabled (initially true), and its behaviour settings.
 * Obtain it through getInstance.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.Property
import org.jetbrains.annotations.ApiStatus

@Service(Service.Level.PROJECT)
@ApiStatus.Internal
class RiderStructuralNavigation {
    val isSelectedByTabNavigation = Property(false)
    val isEnabled = Property(true)
    val settings = Property(TabNavigationBehaviour())

    companion object {
        fun getInstance(project: Project): RiderStructuralNavigation = project.service()
    }
}
