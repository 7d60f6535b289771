// Stand-in for the platform's action of an inlay hint part: its payload and the id of its handler.
package com.intellij.codeInsight.hints.declarative;

public record InlayActionData(InlayActionPayload payload, String handlerId) {
}
