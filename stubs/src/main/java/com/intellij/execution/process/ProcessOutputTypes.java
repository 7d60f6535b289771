// Stand-in for the platform's kinds of process output.
package com.intellij.execution.process;

import com.intellij.openapi.util.Key;

public interface ProcessOutputTypes {
  Key<Object> SYSTEM = new Key<>("system");
  Key<Object> STDOUT = new Key<>("stdout");
  Key<Object> STDERR = new Key<>("stderr");
}
