// Stand-in for the platform's suspending service lookup.
package com.intellij.openapi.components

suspend inline fun <reified T : Any> ComponentManager.serviceAsync(): T = service()
