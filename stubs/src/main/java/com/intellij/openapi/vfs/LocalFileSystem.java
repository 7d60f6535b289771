// Stand-in for the platform's local file system: one virtual file per existing path.
package com.intellij.openapi.vfs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalFileSystem {
  private static final LocalFileSystem INSTANCE = new LocalFileSystem();
  private final Map<Path, LocalFile> files = new ConcurrentHashMap<>();

  public static LocalFileSystem getInstance() {
    return INSTANCE;
  }

  public VirtualFile findFileByPath(String path) {
    return findFileByNioFile(Path.of(path));
  }

  /** The stand-in reads the disk on every lookup, so a refresh adds nothing. */
  public VirtualFile refreshAndFindFileByPath(String path) {
    return findFileByPath(path);
  }

  public VirtualFile findFileByNioFile(Path path) {
    Path normalized = path.toAbsolutePath().normalize();
    if (!Files.exists(normalized)) return null;
    return files.computeIfAbsent(normalized, LocalFile::new);
  }

  private static final class LocalFile extends VirtualFile {
    private final Path path;

    LocalFile(Path path) {
      this.path = path;
    }

    @Override
    public String getName() {
      return path.getFileName() == null ? path.toString() : path.getFileName().toString();
    }

    @Override
    public String getPath() {
      return path.toString().replace('\\', '/');
    }

    @Override
    public boolean isWritable() {
      return Files.isWritable(path);
    }

    @Override
    public VirtualFile getParent() {
      return path.getParent() == null ? null : INSTANCE.findFileByNioFile(path.getParent());
    }

    @Override
    public boolean isDirectory() {
      return Files.isDirectory(path);
    }

    @Override
    public boolean isValid() {
      return Files.exists(path);
    }

    @Override
    public Path toNioPath() {
      return path;
    }
  }
}
