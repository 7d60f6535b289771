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
    public static final Icon ArrowDown = blank("ArrowDown");
    public static final Icon ArrowRight = blank("ArrowRight");
    public static final Icon SuccessLogin = blank("SuccessLogin");
    public static final Icon NotificationWarning = blank("NotificationWarning");
  }

  public static final class Actions {
    public static final Icon Back = blank("Back");
  }

  public static final class Ide {
    public static final Icon External_link_arrow = blank("External_link_arrow");
  }

  public static final class Plugins {
    public static final Icon PluginLogo = blank("PluginLogo");
    public static final Icon Disabled = blank("Disabled");
  }
}
