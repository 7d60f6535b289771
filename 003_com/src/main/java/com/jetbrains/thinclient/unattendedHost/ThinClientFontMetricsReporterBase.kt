package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/** Tells the host how the client renders text, so text the host lays out fits on the client. */
interface ThinClientFontMetricsReporterBase {
    /** Sends the client's text rendering properties for the session, and again whenever they change. */
    fun initialize(lifetime: Lifetime, session: RemoteControlSession)

    /** Text drawn with the graphics came out mis-sized: the host may lack the metrics of its font. */
    fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
