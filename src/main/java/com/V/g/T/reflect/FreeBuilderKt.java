package com.V.g.T.reflect;

import com.vendor.common.status.StatusListener;

class FreeBuilderKt {
    private static volatile StatusListener listener;

    static void reset(StatusListener listener) {
        FreeBuilderKt.listener = listener;
    }
}
