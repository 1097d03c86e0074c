/*
 * A two-level lookup of embedded values by long key: lookup picks a table from a static map, and
 * value picks an object from that table. A missing key at either level throws
 * MissingResourceException, so a caller never gets null back.
 */
package com.app.core.support;

import java.util.Map;
import java.util.MissingResourceException;

public class EmbeddedResources {
    private static final Map<Long, EmbeddedResources> TABLES = Map.of();
    private final Map<Long, Object> values;

    private EmbeddedResources(Map<Long, Object> values) {
        this.values = values;
    }

    public static EmbeddedResources lookup(long key, char keyLow) {
        EmbeddedResources table = TABLES.get(key);
        if (table == null) {
            throw missing(key);
        }
        return table;
    }

    public Object value(long key, char keyLow) {
        Object value = values.get(key);
        if (value == null) {
            throw missing(key);
        }
        return value;
    }

    /**
     * The key is placed both in the message and in the exception's key field, with this class's
     * name as the class name.
     */
    private static MissingResourceException missing(long key) {
        return new MissingResourceException("No embedded resource " + key, EmbeddedResources.class.getName(),
                Long.toString(key));
    }
}
