// Stand-in for the platform's language: an id, registered once.
package com.intellij.lang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Language {
  private static final Map<String, Language> registered = new ConcurrentHashMap<>();
  public static final Language ANY = new Language("") {
  };

  private final String id;

  protected Language(String id) {
    this.id = id;
    registered.putIfAbsent(id, this);
  }

  public String getID() {
    return id;
  }

  public static Language findLanguageByID(String id) {
    return id == null ? null : registered.get(id);
  }

  @Override
  public String toString() {
    return "Language: " + id;
  }
}
