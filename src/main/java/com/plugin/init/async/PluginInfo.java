/*
 * A plugin's license details, its activity state, and its disabled and trial flags.
 */
package com.plugin.init.async;

import com.plugin.account.data.LicenseDetails;

public interface PluginInfo {
    LicenseDetails getLicenseDetails();

    State getState();

    boolean isDisabled();

    boolean isTrial();

    interface State {
        boolean isActive();
    }
}
