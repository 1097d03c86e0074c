/*
 * Empty class with no state or behavior of its own.
 */
package com.plugin.licensing.ui;

public class LicenseContext {
}
