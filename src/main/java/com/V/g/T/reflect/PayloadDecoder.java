package com.V.g.T.reflect;

import java.lang.reflect.InvocationHandler;

class PayloadDecoder {
    // Function.apply(payload): "id-licence-signature-certificate" split into its four fields
    static final InvocationHandler HANDLER = (proxy, method, args) -> {
        if (!method.getName().equals("apply")) {
            throw new UnsupportedOperationException(method.getName());
        }
        return String.valueOf(args[0]).trim().split("-");
    };
}
