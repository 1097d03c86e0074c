/*
 * Swing list model over licence items. The main item, when present, comes first, followed by the
 * context's items in their order.
 */
package com.V.g.ui.dialog;

import com.tools.license.ui.LicenseInfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

class LicenseListModel extends AbstractListModel<LicenseInfo> {
    private final List<LicenseInfo> items = new ArrayList<>();

    LicenseListModel(LicenseContext ctx, long key) {
        LicenseInfo main = ctx.getMainItem();
        if (main != null) {
            items.add(main);
        }
        items.addAll(ctx.getItems());
    }

    void addItem(LicenseInfo item, long key) {
        items.add(item);
        // Notifies listeners of the single new row at the end; with 3 items, both interval ends
        // are index 2.
        fireIntervalAdded(this, items.size() - 1, items.size() - 1);
    }

    LicenseInfo getItemAt(int index, long key) {
        return items.get(index);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public LicenseInfo getElementAt(int index) {
        return items.get(index);
    }
}
