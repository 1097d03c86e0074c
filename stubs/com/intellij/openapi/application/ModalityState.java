// Stand-in for the host IDE API: modality states, as the set of modal dialogs showing.
package com.intellij.openapi.application;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public abstract class ModalityState {
    private static final ModalityState NON_MODAL = new State(List.of());
    private static final ModalityState ANY = new State(null);

    public static ModalityState any() {
        return ANY;
    }

    public static ModalityState nonModal() {
        return NON_MODAL;
    }

    public static ModalityState current() {
        List<Window> modals = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            if (window instanceof Dialog dialog && dialog.isModal() && dialog.isVisible()) {
                modals.add(window);
            }
        }
        return new State(modals);
    }

    public abstract boolean dominates(ModalityState other);

    private static final class State extends ModalityState {
        private final List<Window> modals; // null: any state

        State(List<Window> modals) {
            this.modals = modals;
        }

        // True when this state has modal dialogs beyond those of the other.
        @Override
        public boolean dominates(ModalityState other) {
            List<Window> others = ((State) other).modals;
            return modals != null && others != null && modals.size() > others.size() && modals.containsAll(others);
        }
    }
}
