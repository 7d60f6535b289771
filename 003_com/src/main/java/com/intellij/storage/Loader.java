/*
 * Declares loading by long key, where process also receives a Store, a char and a Kind.
 */
package com.intellij.storage;

import com.intellij.data.kind.Kind;
import com.intellij.data.value.Value;

import org.jetbrains.annotations.NotNull;

public interface Loader {

    void process(Store store, long key, char token, Kind kind) throws Exception;

    /**
     * Annotated not-null, unlike Store.find.
     */
    @NotNull
    Value load(long key);

}
