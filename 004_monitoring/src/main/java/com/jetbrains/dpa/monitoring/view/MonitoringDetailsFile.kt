package com.jetbrains.dpa.monitoring.view

import com.intellij.openapi.project.Project
import com.intellij.testFramework.LightVirtualFile
import com.jetbrains.rider.model.OpenDetailsArgs

/** The in-memory file a details editor shows for what the backend asks to open. */
class MonitoringDetailsFile(val project: Project, val args: OpenDetailsArgs) : LightVirtualFile(args.title, args.details)
