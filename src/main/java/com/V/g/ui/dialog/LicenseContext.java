/*
 * Contract through which the licence dialogs read product items, licences and plugin info, and
 * save a chosen licence. Two LicenseInfo types meet here: the UI library's list items and the core
 * library's licence records. Each method's parameter type shows which one it takes. saveLicense
 * may throw any exception.
 */
package com.V.g.ui.dialog;

import com.V.g.T.reflect.LoginManager;
import com.plugin.core.license.LicenseInfo;
import com.plugin.init.async.PluginInfo;

import java.util.Collection;
import java.util.List;

public interface LicenseContext {
    Env getEnvironment();

    PluginInfo getInfo(com.tools.license.ui.LicenseInfo item);

    List<com.tools.license.ui.LicenseInfo> getItems();

    LicenseInfo getLicenseInfo();

    Collection<?> getLicenses();

    Collection<?> getLicenses(LicenseInfo info);

    com.tools.license.ui.LicenseInfo getMainItem();

    PluginInfo getPluginInfo(LicenseInfo info);

    String getProductName(LicenseInfo info);

    com.tools.license.ui.LicenseInfo getSelectedItem();

    String getSelectedTitle();

    LoginManager getSessionContext();

    void saveLicense(LicenseInfo info, Object detail) throws Exception;

    void setBusy(boolean busy);

    interface Env {
        boolean isPlugin();
    }
}
