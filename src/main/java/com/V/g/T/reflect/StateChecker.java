package com.V.g.T.reflect;

import com.app.core.license.Marker;
import com.plugin.init.async.StateFlag;
import com.vendor.licensing.client.FlowToken;

public final class StateChecker {
    public static StateFlag[] current() {
        return new StateFlag[0];
    }

    public static FlowToken[] guards() {
        return new FlowToken[0];
    }

    public static Marker[] markers() {
        return new Marker[0];
    }
}
