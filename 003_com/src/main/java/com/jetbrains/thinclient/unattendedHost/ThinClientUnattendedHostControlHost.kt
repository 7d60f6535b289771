package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.Service
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration

/** The client's control of an unattended host: the remote control session running, if one is. */
@Service
class ThinClientUnattendedHostControlHost {
    /** A running session; its start hands it to the font metrics reporter. */
    class Session(lifetime: Lifetime, val model: RemoteControlSession) {
        private val reporter = ApplicationManager.getApplication().getService(ThinClientFontMetricsReporterBase::class.java)

        init {
            reporter?.initialize(lifetime, model)
        }

        fun onMisSizedTextRendering(g: Graphics2D) {
            reporter?.onMisSizedTextRendering(model, g)
        }
    }

    val session = Property<Session?>(null)

    companion object {
        val instance: ThinClientUnattendedHostControlHost
            get() = ApplicationManager.getApplication().getService(ThinClientUnattendedHostControlHost::class.java)
    }
}

/** The screen of the configuration as the backend's panels take it. */
fun GraphicsConfiguration.toModel() = LxGraphicsConfiguration(bounds.toLx(), defaultTransform.scaleX)
