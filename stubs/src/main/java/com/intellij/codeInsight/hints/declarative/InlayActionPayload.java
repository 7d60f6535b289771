// Stand-in for the platform's data an inlay hint hands to its action handler on a click.
package com.intellij.codeInsight.hints.declarative;

public interface InlayActionPayload {
}
