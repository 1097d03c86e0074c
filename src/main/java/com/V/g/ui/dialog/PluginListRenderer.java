/*
 * List cell renderer that draws each licence item with the default Swing renderer, then greys it
 * out when its plugin is disabled. The public Swing entry point forwards to getRendererComponent
 * with zero key values.
 */
package com.V.g.ui.dialog;

import com.plugin.init.async.PluginInfo;
import com.tools.license.ui.LicenseInfo;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class PluginListRenderer implements ListCellRenderer<LicenseInfo> {
    private final LicenseContext ctx;
    private final DefaultListCellRenderer delegate = new DefaultListCellRenderer();

    PluginListRenderer(LicenseContext ctx, long key) {
        this.ctx = ctx;
    }

    // Items of disabled plugins are drawn disabled.
    Component getRendererComponent(JList<? extends LicenseInfo> list, long key, char keyLow, LicenseInfo item,
            int index, boolean selected, boolean focused) {
        // DefaultListCellRenderer hands back the same component on every call, so the enabled flag
        // must be set every time.
        Component component = delegate.getListCellRendererComponent(list, item, index, selected, focused);
        PluginInfo info = ctx.getInfo(item);
        // Enabled only if the list itself is enabled and the item either has no plugin info or its
        // plugin is not disabled. A null info counts as enabled.
        component.setEnabled(list.isEnabled() && (info == null || !info.isDisabled()));
        return component;
    }

    @Override
    public Component getListCellRendererComponent(JList<? extends LicenseInfo> list, LicenseInfo item, int index,
            boolean selected, boolean focused) {
        return getRendererComponent(list, 0L, (char) 0, item, index, selected, focused);
    }
}
