// Stand-in for the host IDE API: product names, read from the system property host.product.name.
package com.intellij.openapi.application;

public class ApplicationNamesInfo {
    private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

    private final String fullProductName = System.getProperty("host.product.name", "");

    private ApplicationNamesInfo() {
    }

    public static ApplicationNamesInfo getInstance() {
        return INSTANCE;
    }

    public String getFullProductName() {
        return fullProductName;
    }
}
