// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

import com.intellij.ide.confirm.RemoteNameProvider;
import java.util.List;
import com.intellij.jba.action.ActionHandle;
import com.intellij.ide.license.ExceptionInfo;

public interface ErrorReporter {
  default ReportResult invokeObject(ClientId2 clientId, long seed, char seedTail, boolean firstFlag, boolean secondFlag) {
    throw new UnsupportedOperationException();
  }

  default boolean invokeBoolean(ClientId2 clientId, boolean firstFlag, long seed, boolean secondFlag) {
    throw new UnsupportedOperationException();
  }

  default void invokeVoidWithFlags(ClientId2 clientId, boolean firstFlag, boolean secondFlag, long seed) {
    throw new UnsupportedOperationException();
  }

  default void invokeVoid(ClientId2 clientId, long seed) {
    throw new UnsupportedOperationException();
  }

  default void invokeVoidWithCallback(long seed, ClientId2 clientId, ExceptionInfo info) {
    throw new UnsupportedOperationException();
  }

  default List invokeList(ClientId2 clientId, long seed, ActionHandle action) {
    throw new UnsupportedOperationException();
  }

  default String invokeStringWithFlag(ClientId2 clientId, long seed, boolean flag, char seedTail) {
    throw new UnsupportedOperationException();
  }

  default String invokeStringWithFlagFirst(long seed, ClientId2 clientId, boolean flag) {
    throw new UnsupportedOperationException();
  }

  default String invokeStringWithChar(ClientId2 clientId, boolean flag, long seed, char seedTail) {
    throw new UnsupportedOperationException();
  }

  default String getStringField(ClientId2 clientId, boolean flag, long seed) {
    throw new UnsupportedOperationException();
  }

  default String getStringFieldWithFlag(long seed, ClientId2 clientId, boolean flag) {
    throw new UnsupportedOperationException();
  }

  default RemoteNameProvider getOwnerObject(long seed) {
    throw new UnsupportedOperationException();
  }

  default String invokeNonNullString(ClientId2 clientId, long seed) {
    throw new UnsupportedOperationException();
  }

  default String invokeNonNullStringSwapped(long seed, ClientId2 clientId) {
    throw new UnsupportedOperationException();
  }

  default String invokeNonNullStringChecked(ClientId2 clientId, long seed) {
    throw new UnsupportedOperationException();
  }

  default String invokeStringWithName(ClientId2 clientId, String name, long seed) {
    throw new UnsupportedOperationException();
  }

  default String invokeStringWithNameChar(long seed, String name, char seedTail) {
    throw new UnsupportedOperationException();
  }
}
