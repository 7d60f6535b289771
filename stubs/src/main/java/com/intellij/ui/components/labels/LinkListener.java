// Stand-in for the platform's listener of a link click.
package com.intellij.ui.components.labels;

public interface LinkListener<T> {
  void linkSelected(LinkLabel<T> aSource, T aLinkData);
}
