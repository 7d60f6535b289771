// Stand-in for the platform's payload that lives only in memory and is never stored.
package com.intellij.codeInsight.hints.declarative.impl;

import com.intellij.codeInsight.hints.declarative.InlayActionPayload;

public interface NonPersistableInlayActionPayload extends InlayActionPayload {
}
