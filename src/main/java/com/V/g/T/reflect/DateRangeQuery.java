package com.V.g.T.reflect;

import java.util.Date;

interface DateRangeQuery {
    Date date();

    String key();
}
