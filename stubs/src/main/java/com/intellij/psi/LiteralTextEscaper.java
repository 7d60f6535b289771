// Stand-in for the platform's decoder of a literal's text and mapper of decoded offsets back.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public abstract class LiteralTextEscaper<T extends PsiLanguageInjectionHost> {
  protected final T myHost;

  protected LiteralTextEscaper(T host) {
    myHost = host;
  }

  /** Appends the decoded text of the range; false when the range holds text that does not decode. */
  public abstract boolean decode(TextRange rangeInsideHost, StringBuilder outChars);

  /** The host offset of a decoded offset, -1 when it lies outside. */
  public abstract int getOffsetInHost(int offsetInDecoded, TextRange rangeInsideHost);

  public abstract boolean isOneLine();
}
