// Stand-in for the platform's service lookup helpers.
package com.intellij.openapi.components

import com.intellij.openapi.application.ApplicationManager

inline fun <reified T : Any> ComponentManager.service(): T =
  getService(T::class.java) ?: throw IllegalStateException("no service ${T::class.java.name}")

inline fun <reified T : Any> service(): T = ApplicationManager.getApplication().service()
