package com.V.g.T.reflect;

import com.plugin.account.model.LicenseInfo;
import com.plugin.init.async.LicenseException;

import java.util.Date;

public class ActivationLicense implements LicenseInfo {
    private final String activation;

    public ActivationLicense(String activation, Object context, Date from, Date until) throws LicenseException {
        if (activation == null || activation.trim().isEmpty()) {
            throw new LicenseException("Empty licence activation");
        }
        Date now = new Date();
        if (from != null && now.before(from) || until != null && now.after(until)) {
            throw new LicenseException("Licence is not valid at this date");
        }
        this.activation = activation;
    }

    @Override
    public String getLicenseString() {
        return activation;
    }
}
