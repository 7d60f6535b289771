// Stand-in for the platform's message bundle: messages come from the named resource bundle,
// looked up with the loader of the bundle's own class.
package com.intellij;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.function.Supplier;

public class AbstractBundle {
  private final String pathToBundle;
  private ResourceBundle bundle;

  protected AbstractBundle(String pathToBundle) {
    this.pathToBundle = pathToBundle;
  }

  public String getMessage(String key, Object... params) {
    if (bundle == null) bundle = ResourceBundle.getBundle(pathToBundle, java.util.Locale.getDefault(), getClass().getClassLoader());
    String text = bundle.getString(key);
    return params.length == 0 ? text : MessageFormat.format(text, params);
  }

  public Supplier<String> getLazyMessage(String key, Object... params) {
    return () -> getMessage(key, params);
  }
}
