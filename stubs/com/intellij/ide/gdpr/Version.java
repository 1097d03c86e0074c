// Stand-in for the host IDE API: agreement version, unknown until one is accepted.
package com.intellij.ide.gdpr;

public final class Version {
    static final Version UNKNOWN = new Version(null);

    private final String name;

    Version(String name) {
        this.name = name;
    }

    public boolean isUnknown() {
        return name == null;
    }
}
