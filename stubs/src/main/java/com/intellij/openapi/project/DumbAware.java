// Stand-in for the platform's marker of what works while indexing.
package com.intellij.openapi.project;

public interface DumbAware {
}
