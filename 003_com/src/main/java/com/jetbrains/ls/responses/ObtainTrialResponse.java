// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.ls.responses;

public class ObtainTrialResponse extends AbstractResponse {
}
