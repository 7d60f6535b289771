// Stand-in for the platform's search scope.
package com.intellij.psi.search;

public abstract class SearchScope {
}
