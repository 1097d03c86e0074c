package com.telnemex.eula;

import com.plugin.init.async.AppContext;

final class ContextHolder {
    static AppContext[] contexts() {
        // Gives a new, empty AppContext array on every call.
        return new AppContext[0];
    }
}
