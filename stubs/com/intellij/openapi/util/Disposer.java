// Stand-in for the host IDE API: records which Disposable owns which.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Disposer {
    private static final Map<Disposable, List<Disposable>> CHILDREN = Collections.synchronizedMap(new WeakHashMap<>());

    private Disposer() {
    }

    /**
     * Only records the pair: unlike the IDE's Disposer, nothing here ever disposes the child along
     * with its parent.
     */
    public static void register(Disposable parent, Disposable child) {
        CHILDREN.computeIfAbsent(parent, key -> new ArrayList<>()).add(child);
    }
}
