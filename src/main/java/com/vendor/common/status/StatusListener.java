package com.vendor.common.status;

/**
 * Declares no members; it serves as a type only.
 */
public interface StatusListener {
}
