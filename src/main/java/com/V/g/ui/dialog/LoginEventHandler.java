/*
 * Handles input events for an account session. When an event is present and valid, it opens the
 * manual login dialog with the event's text. The key and char it forwards are derived from the
 * call's own key arguments.
 */
package com.V.g.ui.dialog;

import com.plugin.licensing.ui.LicenseContext;
import com.account.login.ui.AccountSession;
import com.account.login.ui.EapConsentDialogs;
import com.account.login.ui.Flags;
import com.V.g.T.reflect.InputEvent;

import org.jetbrains.annotations.Nullable;

class LoginEventHandler extends Flags {

  final AccountSession loginManager;

  LoginEventHandler(AccountSession loginManager) {
    this.loginManager = loginManager;
  }

  @Override
  public void onInput(@Nullable InputEvent event, long key, char keyLow) {
    // Combines the long and char arguments into one key, then splits it into the forwarded key and char
    long fullKey = (key << 16 | (long) keyLow << 48 >>> 48) ^ 0x1bbeb31fe6e7L;
    long forwardedKey = fullKey >>> 16;
    int forwardedChar = (int) (fullKey << 48 >>> 48);
    LicenseContext[] contexts = LicenseStore.getContexts();
    // A null event would also be skipped by the check below; this check only returns earlier when
    // contexts exist.
    if (contexts != null && event == null) {
      return;
    }
    if (event != null && event.isValid()) {
      String message = event.getText();
      EapConsentDialogs.showManualLoginDialog(loginManager, forwardedKey, false, message, (char) forwardedChar);
    }
  }

}
