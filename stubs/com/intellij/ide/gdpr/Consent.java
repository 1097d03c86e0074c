// Stand-in for the host IDE API: one data-sharing consent, known by its id.
package com.intellij.ide.gdpr;

public final class Consent {
    final String id;

    Consent(String id) {
        this.id = id;
    }
}
