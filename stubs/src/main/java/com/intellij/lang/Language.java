// Stand-in for the platform's language: identified by its id.
package com.intellij.lang;

public abstract class Language {
  /** The language of element types that belong to no language. */
  public static final Language ANY = new Language("") {};

  private final String id;

  protected Language(String id) {
    this.id = id;
  }

  public String getID() {
    return id;
  }

  @Override
  public String toString() {
    return "Language: " + id;
  }
}
