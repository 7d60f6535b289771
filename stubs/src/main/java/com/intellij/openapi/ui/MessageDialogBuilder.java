// Stand-in for the platform's builder of question dialogs; the host shows none and answers as Messages' test answer says.
package com.intellij.openapi.ui;

import java.awt.Component;

public abstract class MessageDialogBuilder<T extends MessageDialogBuilder<T>> {
  protected final String title;
  protected final String message;
  protected String yesText = "Yes";
  protected String noText = "No";

  protected MessageDialogBuilder(String title, String message) {
    this.title = title;
    this.message = message;
  }

  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  @SuppressWarnings("unchecked")
  public T yesText(String text) {
    yesText = text;
    return (T)this;
  }

  @SuppressWarnings("unchecked")
  public T noText(String text) {
    noText = text;
    return (T)this;
  }

  public static final class YesNo extends MessageDialogBuilder<YesNo> {
    private YesNo(String title, String message) {
      super(title, message);
    }

    public boolean ask(Component parent) {
      return Messages.showOkCancelDialog(null, message, title, yesText, noText, null) == Messages.OK;
    }

    public boolean guessWindowAndAsk() {
      return ask(null);
    }
  }
}
