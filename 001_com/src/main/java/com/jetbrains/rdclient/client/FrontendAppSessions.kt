package com.jetbrains.rdclient.client

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil

/**
 * The frontend's session the context's action runs in; null before the application exists.
 */
@Suppress("UnusedReceiverParameter")
fun DataContext.getFrontendAppSession(): ClientAppSession? =
    ApplicationManager.getApplication()?.let { ClientSessionsUtil.getCurrentSession(it) }
