// Stand-in for the host IDE API: in-memory consent store.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class ConsentOptions {
    private static final String EAP_FEEDBACK_ID = "eap.feedback";
    private static final ConsentOptions INSTANCE = new ConsentOptions();

    private final List<Consent> consents = new CopyOnWriteArrayList<>();

    private ConsentOptions() {
    }

    public static ConsentOptions getInstance() {
        return INSTANCE;
    }

    public static Predicate<Consent> condEAPFeedbackConsent() {
        return consent -> EAP_FEEDBACK_ID.equals(consent.id);
    }

    // No answer is recorded here, so every matching consent still needs confirmation.
    public Pair<List<Consent>, Boolean> getConsents(Predicate<? super Consent> predicate) {
        List<Consent> matching = consents.stream().filter(predicate).toList();
        return new Pair<>(matching, !matching.isEmpty());
    }
}
