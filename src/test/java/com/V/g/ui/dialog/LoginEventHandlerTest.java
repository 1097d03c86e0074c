package com.V.g.ui.dialog;

import com.V.g.T.reflect.InputEvent;
import com.V.g.T.reflect.LicenseKind;
import com.V.g.T.reflect.LoginManager;
import com.account.login.ui.DefaultAccountSession;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

class LoginEventHandlerTest {

    // Opening the manual login dialog would load EapConsentDialogs, whose blanked tables stop it at class load.
    @Test
    void ignoresNullAndInvalidEventsWithoutOpeningADialog() {
        LoginEventHandler handler = new LoginEventHandler(new DefaultAccountSession(new LoginManager(), LicenseKind.EAP));
        assertDoesNotThrow(() -> handler.onInput(null, 1L, 'a'));
        assertDoesNotThrow(() -> handler.onInput(new InputEvent<Account>(null, "key", false), 1L, 'a'));
    }
}
