package com.jetbrains.rider.languages.fileTypes.csharp.psi;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiLanguageInjectionHost;

/**
 * A string literal of any kind; other languages may be injected into its content.
 */
public interface CSharpStringLiteralExpression extends CSharpExpression, PsiLanguageInjectionHost {
  StringLiteralType getLiteralType();

  /** The content between the prefix with its opening quotes and the closing quotes, in the literal's own offsets. */
  TextRange getContentRange();
}
