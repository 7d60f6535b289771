package com.jetbrains.rider.projectView.nodes

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.vfs.VirtualFile

/** The files of the action context: the selected ones, or the single current one. */
fun DataContext.getVirtualFiles(): List<VirtualFile> =
    getData(CommonDataKeys.VIRTUAL_FILE_ARRAY)?.toList() ?: listOfNotNull(getData(CommonDataKeys.VIRTUAL_FILE))
