// Stand-in for the platform's "select in" target of a view.
package com.intellij.ide;

public interface SelectInTarget {
}
