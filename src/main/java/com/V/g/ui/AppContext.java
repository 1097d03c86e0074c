/*
 * Public subclass of the licensing library's LicenseContext that adds no members of its own.
 */
package com.V.g.ui;

public class AppContext extends com.plugin.licensing.ui.LicenseContext {
}
