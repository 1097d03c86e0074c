/*
 * Holds a reference to a PluginSelectionPanel and exposes nothing else.
 */
package com.V.g.ui.dialog;

class ItemPanelCallback {
    private final PluginSelectionPanel panel;

    ItemPanelCallback(PluginSelectionPanel panel) {
        this.panel = panel;
    }
}
