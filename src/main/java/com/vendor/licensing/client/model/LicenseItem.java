package com.vendor.licensing.client.model;

/**
 * Class with no fields or methods of its own.
 */
public class LicenseItem {
}
