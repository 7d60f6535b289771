// Stand-in for the platform's parts of an editor a mouse event can hit.
package com.intellij.openapi.editor.event;

public enum EditorMouseEventArea {EDITING_AREA, LINE_NUMBERS_AREA}
