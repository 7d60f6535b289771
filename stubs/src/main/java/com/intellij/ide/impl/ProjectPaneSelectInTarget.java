// Stand-in for the platform's Select In target of the project pane.
package com.intellij.ide.impl;

public abstract class ProjectPaneSelectInTarget extends ProjectViewSelectInTarget {
}
