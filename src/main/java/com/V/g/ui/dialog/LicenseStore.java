/*
 * Panel for one licence item that shows a title label and forwards account-session state changes
 * to a replaceable change handler. The constructor registers the session listener once, and the
 * listener reads changeHandler on each event. A handler set later therefore still receives events,
 * and after dispose clears it, events are dropped. The list model and callback are only stored
 * here. Each of the three static methods returns a new empty array.
 */
package com.V.g.ui.dialog;

import com.V.g.ui.AppContext;
import com.account.login.ui.AccountSession;
import com.intellij.openapi.Disposable;
import com.tools.license.ui.LicenseInfo;

import java.awt.BorderLayout;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

class LicenseStore extends JPanel implements Disposable {
    private final LicenseInfo item;
    private final LicenseContext ctx;
    private final JLabel display = new JLabel();
    private LicenseListModel listModel;
    private ItemPanelCallback callback;
    private Consumer<Object> changeHandler;

    LicenseStore(LicenseInfo item, long key, LicenseContext ctx, AccountSession session, String title) {
        super(new BorderLayout());
        this.item = item;
        this.ctx = ctx;
        display.setText(title);
        display.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
        add(display, BorderLayout.NORTH);
        // A change of the account state may change the licence state of the item.
        session.addStateListener(key, state -> {
            // Copied into a local so that a dispose running between the null check and the call
            // cannot leave a null to invoke.
            Consumer<Object> handler = changeHandler;
            if (handler != null) {
                handler.accept(state);
            }
        });
    }

    // Opaque-predicate holders of the obfuscator: always a non-null empty array.
    static Object[] markers() {
        return new Object[0];
    }

    static AppContext[] getContexts() {
        return new AppContext[0];
    }

    static com.plugin.init.async.AppContext[] loadContexts() {
        return new com.plugin.init.async.AppContext[0];
    }

    JComponent getDisplayComponent(long key) {
        return display;
    }

    void setCallback(ItemPanelCallback callback, long key) {
        this.callback = callback;
    }

    void setChangeHandler(Consumer<Object> handler, long key) {
        this.changeHandler = handler;
    }

    void setListModel(LicenseListModel model, long key) {
        this.listModel = model;
    }

    @Override
    public void dispose() {
        changeHandler = null;
        callback = null;
    }
}
