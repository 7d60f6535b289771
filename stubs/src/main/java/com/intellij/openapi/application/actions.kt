// Stand-in for the platform's read actions: the host has no read-write lock, so the action just runs.
package com.intellij.openapi.application

fun <T> runReadAction(runnable: () -> T): T = runnable()
