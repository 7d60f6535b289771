// Stand-in for the platform's contributor of names to a go-to popup.
package com.intellij.navigation;

public interface ChooseByNameContributor {
}
