// Stand-in for the host IDE API: extension point; lists the extensions registered under its name.
package com.intellij.openapi.extensions;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtensionPointName<T> {
    private static final Map<String, List<?>> REGISTERED = new ConcurrentHashMap<>();

    private final String name;

    public ExtensionPointName(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public List<T> getExtensionList() {
        return (List<T>) REGISTERED.getOrDefault(name, List.of());
    }
}
