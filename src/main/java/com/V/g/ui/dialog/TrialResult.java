/*
 * Pair of an Entry and a detail object, both fixed at construction and read directly.
 */
package com.V.g.ui.dialog;

import com.plugin.init.async.Entry;

class TrialResult {
    final Entry factory;
    final Object detail;

    TrialResult(Entry factory, Object detail) {
        this.factory = factory;
        this.detail = detail;
    }
}
