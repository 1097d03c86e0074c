/*
 * Event identifiers that UsageTracker records by their constant name.
 */
package com.product.plugin.ui.tracking;

public enum UsageEvent { StartTrialDialogLink }
