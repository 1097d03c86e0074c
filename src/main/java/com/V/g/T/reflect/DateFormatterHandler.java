package com.V.g.T.reflect;

import java.lang.reflect.InvocationHandler;
import java.text.DateFormat;
import java.util.Date;

class DateFormatterHandler {
    // Function.apply(date): the date as long display text
    static final InvocationHandler HANDLER = (proxy, method, args) -> {
        if (!method.getName().equals("apply")) {
            throw new UnsupportedOperationException(method.getName());
        }
        return DateFormat.getDateInstance(DateFormat.LONG).format((Date) args[0]);
    };
}
