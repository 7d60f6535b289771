// Stand-in for the platform's icon set: the host keeps no images, so each icon is a blank placeholder.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class AllIcons {
  private static Icon blank(String name) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
  }

  public static final class Toolwindows {
    public static final Icon ToolWindowProject = blank("ToolWindowProject");
  }

  public static final class Debugger {
    public static final Icon Console = blank("Console");
  }

  public static final class General {
    public static final Icon ContextHelp = blank("ContextHelp");
  }
}
