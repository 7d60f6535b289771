// Stand-in for the platform's speed search of a tree: the typed text matches a row's text as a
// case-insensitive substring.
package com.intellij.ui;

import com.intellij.openapi.util.TextRange;

import javax.swing.JTree;
import java.util.List;

public class TreeSpeedSearch {
  protected final JTree myComponent;
  private String enteredPrefix = "";

  public TreeSpeedSearch(JTree tree) {
    myComponent = tree;
  }

  public void setEnteredPrefix(String prefix) {
    enteredPrefix = prefix;
  }

  public String getEnteredPrefix() {
    return enteredPrefix;
  }

  public Iterable<TextRange> matchingFragments(String text) {
    if (enteredPrefix.isEmpty()) return null;
    int index = text.toLowerCase().indexOf(enteredPrefix.toLowerCase());
    return index < 0 ? null : List.of(new TextRange(index, index + enteredPrefix.length()));
  }
}
