// Stand-in for the platform's provider of the inspections settings page (a project extension point).
package com.intellij.profile.codeInspection.ui;

import com.intellij.openapi.extensions.ExtensionPointName;

public abstract class ErrorsConfigurableProvider {
  public static final ExtensionPointName<ErrorsConfigurableProvider> EP_NAME = ExtensionPointName.create("com.intellij.errorsConfigurableProvider");

  public abstract ErrorsConfigurable createConfigurable();
}
