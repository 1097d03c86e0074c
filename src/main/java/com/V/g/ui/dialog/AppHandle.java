/*
 * Empty interface; FallbackAppTask passes an anonymous instance of it as a readiness signal.
 */
package com.V.g.ui.dialog;

interface AppHandle {
}
