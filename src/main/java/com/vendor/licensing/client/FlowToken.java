package com.vendor.licensing.client;

/**
 * Class with no fields or methods of its own.
 */
public class FlowToken {
}
