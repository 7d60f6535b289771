// Stand-in for the platform's inspections settings page.
package com.intellij.profile.codeInspection.ui;

import com.intellij.openapi.options.SearchableConfigurable;

public interface ErrorsConfigurable extends SearchableConfigurable {
}
