/*
 * Mouse-motion listener that shows a hand cursor only while the pointer is over an actual row of
 * the list.
 */
package com.V.g.ui.dialog;

import com.tools.license.ui.LicenseInfo;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JList;

class ListHoverListener extends MouseMotionAdapter {
    private final JList<LicenseInfo> list;
    private final LicenseListModel model;

    ListHoverListener(PluginSelectionPanel panel, JList<LicenseInfo> list, LicenseListModel model) {
        this.list = list;
        this.model = model;
    }

    // Hand cursor over a row of the list.
    @Override
    public void mouseMoved(MouseEvent event) {
        int index = list.locationToIndex(event.getPoint());
        // locationToIndex returns the nearest row even in the empty space below the last one, so
        // the cell-bounds check keeps the cursor plain there. For example, a point under the last
        // of 5 rows gives index 4 but lies outside that cell. An empty list gives -1.
        boolean onRow = index >= 0 && index < model.getSize()
                && list.getCellBounds(index, index).contains(event.getPoint());
        list.setCursor(Cursor.getPredefinedCursor(onRow ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
    }
}
