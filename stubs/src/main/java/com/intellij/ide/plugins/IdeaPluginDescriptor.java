// Stand-in for the platform's description of a loaded plug-in.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  /** The code of a paid plug-in's product; none for a free one. */
  default String getProductCode() {
    return null;
  }
}
