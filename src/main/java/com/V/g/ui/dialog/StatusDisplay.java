/*
 * Target for a status text and an on/off indicator.
 */
package com.V.g.ui.dialog;

interface StatusDisplay {
    void setIndicatorEnabled(long key, boolean enabled);

    void setStatusText(String text);
}
