// Stand-in for the platform's highlight whose description is computed later.
package com.intellij.codeInsight.daemon.impl;

import org.jetbrains.concurrency.Promise;

public interface AsyncDescriptionSupplier {
  Promise<String> requestDescription();
}
