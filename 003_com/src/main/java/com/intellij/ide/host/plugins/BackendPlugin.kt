package com.intellij.ide.host.plugins

/** A plug-in of the backend, as the licensing of remote sessions sees it; created by hidden reference. */
class BackendPlugin
