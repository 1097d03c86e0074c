// Stand-in for the host IDE API: extension that supplies a licence-server URL or null.
package com.intellij.ide.impl;

import com.intellij.openapi.extensions.ExtensionPointName;

public interface FLSConfigurationProvider {
    ExtensionPointName<FLSConfigurationProvider> EP_NAME = new ExtensionPointName<>("flsConfigurationProvider");

    String getUrl();
}
