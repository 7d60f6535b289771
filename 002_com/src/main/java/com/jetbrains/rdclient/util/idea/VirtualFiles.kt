package com.jetbrains.rdclient.util.idea

import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile

/** The local file at this path, if it exists; with refresh the disk is looked at again. */
fun String.toVirtualFile(refresh: Boolean): VirtualFile? =
    if (refresh) LocalFileSystem.getInstance().refreshAndFindFileByPath(this) else LocalFileSystem.getInstance().findFileByPath(this)
