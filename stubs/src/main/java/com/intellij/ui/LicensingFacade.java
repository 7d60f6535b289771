// Stand-in for the platform's view of the product's licence. The host holds no licence: nothing is licensed.
package com.intellij.ui;

public class LicensingFacade {
}
