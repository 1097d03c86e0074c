/*
 * Keeps an in-memory login session for the login UI and broadcasts changes to two listener lists:
 * Flags listeners get an InputEvent with the current account and text, and state listeners get the
 * new SessionState. initialize and selectProvider only re-announce the current account and text.
 * restart clears the account, drops the state to LOGGED_OUT, completes the result callback if one
 * is set, and then notifies the Flags listeners. The fields are volatile, so a read from another
 * thread sees the latest write, and the copy-on-write lists let listeners be added while a
 * notification is running.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;
import com.V.g.T.reflect.LicenseKind;
import com.V.g.T.reflect.LoginManager;
import com.V.g.ui.dialog.UserAccount;
import com.account.login.client.util.AsyncResult;
import com.jetbrains.V.g.IdentityProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class DefaultAccountSession implements AccountSession {
    /**
     * Copy-on-write, so fire iterates a snapshot and a listener added during a round is not called
     * until the next round.
     */
    private final List<Flags> listeners = new CopyOnWriteArrayList<>();
    private final List<Consumer<SessionState>> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Starts LOGGED_OUT; only restart writes this field, and it writes only LOGGED_OUT.
     */
    private volatile SessionState state = SessionState.LOGGED_OUT;
    private volatile UserAccount account;
    private volatile String text;
    private volatile LoginResultCallback callback;

    // No sign-in service is built here: the session never logs anyone in by itself.
    public DefaultAccountSession(LoginManager loginManager, LicenseKind kind) {
    }

    @Override
    public void addListener(long key, Flags listener) {
        listeners.add(listener);
    }

    @Override
    public void addStateListener(long key, Consumer<SessionState> listener) {
        stateListeners.add(listener);
    }

    @Override
    public UserAccount getAccount() {
        return account;
    }

    @Override
    public SessionState getState() {
        return state;
    }

    @Override
    public void initialize(boolean showPasswordField, long key, char keyLow, String licenseKey) {
        this.text = licenseKey;
        fire(false);
    }

    // No identity providers are configured here.
    @Override
    public AsyncResult<List<IdentityProvider>> loadProviders() {
        // The result ignores its timeout and unit and returns an immutable empty list at once.
        return (timeout, unit) -> List.of();
    }

    // Ends the pending attempt without an account; manualLogin asks for the manual login with the text.
    @Override
    public void restart(boolean manualLogin, long key, char keyLow, String text) {
        this.text = text;
        this.account = null;
        // The guard means state listeners hear only a real transition; a second restart while
        // already logged out notifies none of them.
        if (state != SessionState.LOGGED_OUT) {
            state = SessionState.LOGGED_OUT;
            stateListeners.forEach(listener -> listener.accept(SessionState.LOGGED_OUT));
        }
        // Read once into a local, so a concurrent setResultCallback cannot swap it between the
        // null check and the call. The callback is kept after use, and the future it wraps keeps
        // only its first completion.
        LoginResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.complete(new InputEvent<>(null, text, manualLogin));
        }
        fire(manualLogin);
    }

    @Override
    public void selectProvider(long key, IdentityProvider provider) {
        fire(false);
    }

    @Override
    public void setResultCallback(long key, LoginResultCallback callback) {
        this.callback = callback;
    }

    private void fire(boolean manualLogin) {
        // Built once per round from the volatile fields, so every listener in the round sees the
        // same account and text; each listener gets key 0 and keyLow as the null char.
        InputEvent<UserAccount> event = new InputEvent<>(account, text, manualLogin);
        for (Flags listener : listeners) {
            listener.onInput(event, 0L, '\0');
        }
    }
}
