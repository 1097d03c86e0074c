/*
 * Contract for the licensing user interface. It builds report lines and titles, picks a browse
 * URL, and shows error, retry, options and browse dialogs for one application's license info. The
 * options and retry dialogs return a boolean answer, and getHost gives the descriptor that answers
 * product URL queries.
 */
package com.plugin.init.async;

import com.V.g.T.reflect.SessionWriteException;
import com.V.g.ui.dialog.BundledPluginDescriptor;
import com.plugin.common.license.License;
import java.util.List;

public interface EventHandler {
    List<String> buildReport(LicenseInfo app, License license);

    String buildTitle(LicenseInfo app, boolean named);

    String getBrowseUrl(LicenseInfo app, boolean named);

    BundledPluginDescriptor getHost();

    void showDialogAndBrowse(LicenseInfo app, boolean named, boolean demo);

    void showError(LicenseInfo app);

    void showErrorWithCause(LicenseInfo app, SessionWriteException exception);

    boolean showOptionsDialog(LicenseInfo app, boolean named, boolean demo);

    boolean showRetryDialog(LicenseInfo app, boolean named, boolean demo);
}
