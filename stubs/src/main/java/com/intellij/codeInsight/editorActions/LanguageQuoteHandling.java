// Stand-in for the platform's quote handlers by language.
package com.intellij.codeInsight.editorActions;

import com.intellij.lang.LanguageExtension;

public final class LanguageQuoteHandling extends LanguageExtension<QuoteHandler> {
  public static final LanguageQuoteHandling INSTANCE = new LanguageQuoteHandling();

  private LanguageQuoteHandling() {
    super("com.intellij.lang.quoteHandler");
  }
}
