// Stand-in for the platform's order of highlighting severities.
package com.intellij.codeInsight.daemon.impl;

public class SeverityRegistrar {
}
