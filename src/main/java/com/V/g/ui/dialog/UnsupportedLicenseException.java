/*
 * LicenseException subtype that carries only a message.
 */
package com.V.g.ui.dialog;

import com.plugin.init.async.LicenseException;

class UnsupportedLicenseException extends LicenseException {

    UnsupportedLicenseException(String message) {
        super(message);
    }
}
