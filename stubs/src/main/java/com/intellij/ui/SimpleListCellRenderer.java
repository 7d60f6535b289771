// Stand-in for the platform's list renderer of a text per value.
package com.intellij.ui;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import java.awt.Component;
import java.util.function.Function;

public final class SimpleListCellRenderer {
  private SimpleListCellRenderer() {
  }

  public static <T> ListCellRenderer<T> create(String nullValue, Function<? super T, String> getText) {
    DefaultListCellRenderer delegate = new DefaultListCellRenderer();
    return (JList<? extends T> list, T value, int index, boolean selected, boolean focused) -> {
      Component component = delegate.getListCellRendererComponent(list, null, index, selected, focused);
      delegate.setText(value == null ? nullValue : getText.apply(value));
      return component;
    };
  }
}
