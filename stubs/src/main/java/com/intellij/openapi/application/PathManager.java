// Stand-in for the platform's paths: the IDE's folders under the system property idea.system.path
// (or the temp folder).
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
  private static Path base() {
    return Path.of(System.getProperty("idea.system.path", System.getProperty("java.io.tmpdir")), "ide-client");
  }

  public static Path getLogDir() {
    return Path.of(System.getProperty("idea.log.path", base().resolve("log").toString()));
  }

  public static Path getOriginalConfigDir() {
    return base().resolve("config");
  }
}
