/*
 * Declares an empty listener class and a file-level logger keyed to it.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.diagnostic.Logger

internal class FrontendLocaleAndRegionExtListener

private val logger = Logger.getInstance(FrontendLocaleAndRegionExtListener::class.java)
