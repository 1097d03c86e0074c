// Stand-in for the host IDE API: in-memory store of accepted agreement versions and their texts.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
    private static final Map<String, Version> ACCEPTED = new ConcurrentHashMap<>();
    private static final Map<String, String> CONTENTS = new ConcurrentHashMap<>();

    private EndUserAgreement() {
    }

    public static Version getAcceptedVersion(String doc) {
        return ACCEPTED.getOrDefault(doc, Version.UNKNOWN);
    }

    public static void updateContent(String doc, String text) {
        CONTENTS.put(doc, text);
    }
}
