// Stand-in for the platform's presentation of a target in lists and popups.
package com.intellij.platform.backend.presentation;

import com.intellij.openapi.editor.markup.TextAttributes;

import javax.swing.Icon;
import java.awt.Color;

public interface TargetPresentation {
  String getPresentableText();

  default Color getBackgroundColor() { return null; }

  default Icon getIcon() { return null; }

  default TextAttributes getPresentableTextAttributes() { return null; }

  default String getContainerText() { return null; }

  default TextAttributes getContainerTextAttributes() { return null; }

  default String getLocationText() { return null; }

  default Icon getLocationIcon() { return null; }
}
