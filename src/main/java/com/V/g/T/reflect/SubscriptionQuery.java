package com.V.g.T.reflect;

import java.util.Date;

interface SubscriptionQuery {
    Date boundaryDate();

    String code();

    boolean isGraceAllowed();

    Date referenceDate();
}
