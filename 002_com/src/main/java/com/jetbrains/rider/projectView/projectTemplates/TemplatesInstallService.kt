package com.jetbrains.rider.projectView.projectTemplates

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.observable.properties.AtomicProperty

/**
 * The one template package install that may run at a time, as "id:version", or null.
 */
@Service
class TemplatesInstallService {
    val currentlyInstalling = AtomicProperty<String?>(null)

    fun startInstallation(packageKey: String) = currentlyInstalling.set(packageKey)

    fun finishInstallation() = currentlyInstalling.set(null)

    companion object {
        val instance: TemplatesInstallService get() = service()
    }
}
