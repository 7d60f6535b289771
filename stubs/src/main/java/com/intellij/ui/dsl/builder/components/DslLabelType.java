// Stand-in for the platform's kinds of layout-DSL label.
package com.intellij.ui.dsl.builder.components;

public enum DslLabelType {
  LABEL
}
