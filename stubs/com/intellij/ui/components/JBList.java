// Stand-in for the host IDE API: list whose cut-off items can show in full as a tool tip.
package com.intellij.ui.components;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;

public class JBList<E> extends JList<E> {
    private boolean expandableItems;

    public JBList(ListModel<E> listModel) {
        super(listModel);
    }

    public void setExpandableItemsEnabled(boolean enabled) {
        this.expandableItems = enabled;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        // Shows cut-off JLabel text as a tool tip; the IDE list paints the whole cell in a popup.
        String tip = super.getToolTipText(event);
        int index = locationToIndex(event.getPoint());
        if (!expandableItems || tip != null || index < 0) {
            return tip;
        }
        Component cell = getCellRenderer().getListCellRendererComponent(this, getModel().getElementAt(index), index,
                false, false);
        Rectangle bounds = getCellBounds(index, index);
        return cell instanceof JLabel label && cell.getPreferredSize().width > bounds.width ? label.getText() : null;
    }
}
