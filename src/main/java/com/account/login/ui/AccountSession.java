/*
 * Login session contract: state and account queries, listener registration, identity-provider
 * loading and selection, restart, and a result callback. Registration methods take a key first.
 * loadProviders returns an AsyncResult that callers wait on with a timeout.
 */
package com.account.login.ui;

import com.V.g.ui.dialog.UserAccount;
import com.account.login.client.util.AsyncResult;
import com.jetbrains.V.g.IdentityProvider;

import java.util.List;
import java.util.function.Consumer;

public interface AccountSession {
    void addListener(long key, Flags listener);

    void addStateListener(long key, Consumer<SessionState> listener);

    UserAccount getAccount();

    SessionState getState();

    void initialize(boolean showPasswordField, long key, char keyLow, String licenseKey);

    AsyncResult<List<IdentityProvider>> loadProviders();

    void restart(boolean manualLogin, long key, char keyLow, String text);

    void selectProvider(long key, IdentityProvider provider);

    void setResultCallback(long key, LoginResultCallback callback);
}
