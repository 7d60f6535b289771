// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import java.util.concurrent.CompletionStage;

public interface SurveyCallbacks {
  default CompletionStage<Void> runDocumentStep() {
    throw new UnsupportedOperationException();
  }

  default CompletionStage<Void> runModuleStep() {
    throw new UnsupportedOperationException();
  }

  default CompletionStage<Void> runProjectStep() {
    throw new UnsupportedOperationException();
  }

  default void openInBrowser(long seed, char shift) {
    throw new UnsupportedOperationException();
  }
}
