package com.account.login.ui;

public enum AppContext {
    SimpleLoginContext, ManualLoginContext;

    // The card named after the session state: the login form or the logged-in panel.
    String getInitialCard(long key, char keyLow, AccountSession session) {
        return session.getState().name();
    }

    String getTitle(String appName, long key, char keyLow) {
        return this == SimpleLoginContext ? "Log in to " + appName : "Log in to your account for " + appName;
    }
}
