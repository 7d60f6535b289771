/*
 * Declares a single mapping from a Value to a Loader.
 */
package com.intellij.storage;

import com.intellij.data.value.Value;

public interface Converter {

    Loader convert(Value value);
}
