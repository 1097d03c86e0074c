package com.V.g.T.reflect;

import java.util.Date;

interface ProductQuery {
    String code();

    String displayName();

    Date referenceDate();
}
