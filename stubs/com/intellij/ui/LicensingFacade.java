// Stand-in for the host IDE API: licensing facade value.
package com.intellij.ui;

public class LicensingFacade {
}
