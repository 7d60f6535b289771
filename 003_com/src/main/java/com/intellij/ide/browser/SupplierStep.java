// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import java.util.function.Supplier;
import java.util.concurrent.CompletionStage;

public class SupplierStep extends SurveyStep {
  public SupplierStep(Supplier<CompletionStage<Void>> p0, String p1, String p2) {
    throw new UnsupportedOperationException();
  }
}
