// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import com.intellij.ide.assets.ClientId2;

public class ClientId extends ClientId2 {
}
