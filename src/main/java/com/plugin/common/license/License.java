/*
 * Describes a license: its description, expiry date, and whether it is evaluation, perpetual or
 * subscription.
 */
package com.plugin.common.license;

import java.util.Date;

public interface License {
    String getDescription();

    Date getExpirationDate();

    boolean isEvaluation();

    boolean isPerpetual();

    boolean isSubscription();
}
