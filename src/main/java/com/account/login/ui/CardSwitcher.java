/*
 * Switches a CardLayout panel to match the login state, both on input events, by reading the
 * controller's state, and as a consumer of state changes. A running token login overrides the
 * state and shows the last card.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;

import java.awt.CardLayout;
import java.util.function.Consumer;

import javax.swing.JPanel;

class CardSwitcher extends Flags implements Consumer<SessionState> {
    private final LoginPanel panel;
    private final CardLayout layout;
    private final JPanel cards;

    CardSwitcher(LoginPanel panel, CardLayout layout, JPanel cards) {
        this.panel = panel;
        this.layout = layout;
        this.cards = cards;
    }

    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        show(panel.controller.getState());
    }

    @Override
    public void accept(SessionState state) {
        show(state);
    }

    // The token form (the last card) while a token login runs, else the card of the state.
    private void show(SessionState state) {
        BackgroundTask task = panel.loginState;
        if (task != null && !task.isDone(0L)) {
            layout.last(cards);
        } else {
            // Card names must equal the SessionState constant names; CardLayout ignores a name it
            // does not know.
            layout.show(cards, state.name());
        }
    }
}
