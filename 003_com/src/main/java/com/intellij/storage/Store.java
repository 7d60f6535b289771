/*
 * Declares storage by long key, where put takes a Kind alongside the Value.
 */
package com.intellij.storage;

import com.intellij.data.kind.Kind;
import com.intellij.data.value.Value;

import org.jetbrains.annotations.Nullable;

public interface Store {

    void put(long key, Kind kind, Value value);

    /**
     * Callers must handle a null result.
     */
    @Nullable
    Value find(long key);
}
