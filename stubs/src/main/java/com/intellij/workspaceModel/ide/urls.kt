// Stand-in for the platform's conversion of a workspace url to a path.
package com.intellij.workspaceModel.ide

import com.intellij.platform.workspace.storage.url.VirtualFileUrl
import java.nio.file.Path

fun VirtualFileUrl.toPath(): Path = Path.of(url.removePrefix("file://"))
