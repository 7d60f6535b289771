// Stand-in for the platform's language-keyed extension point: the extensions whose `language`
// attribute names the language, in descriptor order.
package com.intellij.lang;

import host.Extensions;

import java.util.List;

public class LanguageExtension<T> {
  private final String name;

  public LanguageExtension(String epName) {
    this.name = epName;
  }

  @SuppressWarnings("unchecked")
  public List<T> allForLanguage(Language language) {
    return Extensions.INSTANCE.registered(name).stream()
      .filter(it -> language.getID().equals(it.getAttributes().get("language")))
      .map(it -> (T)Extensions.INSTANCE.instance(it)).toList();
  }

  public T forLanguage(Language language) {
    List<T> all = allForLanguage(language);
    return all.isEmpty() ? null : all.get(0);
  }
}
