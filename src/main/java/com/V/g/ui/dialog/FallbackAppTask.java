package com.V.g.ui.dialog;

import com.intellij.openapi.application.Application;

import java.util.function.Consumer;

final class FallbackAppTask implements AppTask {
    private final Consumer<? super AppHandle> consumer;
    private final Runnable fallback;

    FallbackAppTask(Consumer<? super AppHandle> consumer, Runnable fallback) {
        this.consumer = consumer;
        this.fallback = fallback;
    }

    // AppHandle has no members: it only tells the consumer that the application is ready.
    @Override
    public void run(Application app) {
        consumer.accept(new AppHandle() {
        });
    }

    @Override
    public void onApplicationDisposed() {
        fallback.run();
    }
}
