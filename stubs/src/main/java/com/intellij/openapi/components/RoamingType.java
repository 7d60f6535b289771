// Stand-in for the platform's choice of whether a stored state follows the user to other machines.
package com.intellij.openapi.components;

public enum RoamingType {DEFAULT, DISABLED}
