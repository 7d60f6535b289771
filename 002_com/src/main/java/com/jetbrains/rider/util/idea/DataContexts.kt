package com.jetbrains.rider.util.idea

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project

fun DataContext.getEditor(): Editor? = getData(CommonDataKeys.EDITOR)

fun DataContext.getProject(): Project? = getData(CommonDataKeys.PROJECT)
