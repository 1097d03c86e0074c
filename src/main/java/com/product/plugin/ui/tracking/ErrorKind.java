/*
 * Error categories that UsageTracker records by their constant name.
 */
package com.product.plugin.ui.tracking;

public enum ErrorKind { Other, TrialNotSupported }
