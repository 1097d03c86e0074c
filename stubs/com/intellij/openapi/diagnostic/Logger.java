// Stand-in for the host IDE API: logger writing through java.util.logging.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public abstract class Logger {
    public static Logger getInstance(Class<?> cls) {
        return getInstance(cls.getName());
    }

    public static Logger getInstance(String category) {
        return new JulLogger(java.util.logging.Logger.getLogger(category));
    }

    public abstract void error(String message);

    public abstract void error(String message, Throwable throwable);

    public abstract void error(Throwable throwable);

    public abstract void info(String message);

    private static final class JulLogger extends Logger {
        private final java.util.logging.Logger delegate;

        JulLogger(java.util.logging.Logger delegate) {
            this.delegate = delegate;
        }

        @Override
        public void error(String message) {
            // Only a SEVERE record here, whereas the IDE's logger also passes error calls to its
            // internal error reporting.
            delegate.log(Level.SEVERE, message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            delegate.log(Level.SEVERE, message, throwable);
        }

        @Override
        public void error(Throwable throwable) {
            delegate.log(Level.SEVERE, String.valueOf(throwable), throwable);
        }

        @Override
        public void info(String message) {
            delegate.log(Level.INFO, message);
        }
    }
}
