/*
 * A hyperlink listener that opens an activated link from the token pane in the system browser.
 */
package com.account.login.ui;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class TokenHyperlinkListener implements HyperlinkListener {
    TokenHyperlinkListener(LoginPanel panel, JEditorPane pane) {
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent event) {
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            // When the link text is not a valid URL, getURL is null and the raw description string
            // is passed to the browser instead.
            BrowserUtil.browse(event.getURL() != null ? event.getURL().toExternalForm() : event.getDescription());
        }
    }
}
