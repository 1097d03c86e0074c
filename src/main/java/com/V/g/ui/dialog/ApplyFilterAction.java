/*
 * Button handler that walks the checkboxes in order and selects, in the panel's plugin list, the
 * licence item of the first checked plugin that has an item panel. The boxes and plugins lists are
 * parallel: box i belongs to plugin i. Both must keep the same order, and plugins must hold at
 * least as many entries as boxes.
 */
package com.V.g.ui.dialog;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ui.components.JBCheckBox;
import com.tools.license.ui.LicenseInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

class ApplyFilterAction implements ActionListener {
    private final PluginSelectionPanel panel;
    private final List<IdeaPluginDescriptor> plugins;
    private final List<JBCheckBox> boxes;

    ApplyFilterAction(PluginSelectionPanel panel, List<IdeaPluginDescriptor> plugins, List<JBCheckBox> boxes) {
        this.panel = panel;
        this.plugins = plugins;
        this.boxes = boxes;
    }

    // Shows the first checked plugin that has an item panel.
    @Override
    public void actionPerformed(ActionEvent event) {
        for (int i = 0; i < boxes.size(); i++) {
            if (!boxes.get(i).isSelected()) {
                continue;
            }
            IdeaPluginDescriptor plugin = plugins.get(i);
            // Builds an item from the plugin's name and product code with a zero value, then asks
            // the panel whether it has an item panel for it.
            LicenseInfo item = LicenseInfo.create(plugin.getName(), plugin.getProductCode(), 0L);
            if (panel.getItemPanel(0L, item) != null) {
                panel.pluginList.setSelectedValue(item, true);
                // Stops at the first match, so any later checked boxes are ignored.
                return;
            }
        }
    }
}
