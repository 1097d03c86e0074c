/*
 * Declares no members, so it serves only as a type marker.
 */
package com.plugin.init.async;

public interface CheckStep {
}
