package com.V.g.T.reflect;

class MultiResultFactory implements ValueVisitor {
    private final ResultFactory[] extra;
    private final ResultFactory fallback;
    private final Object[] values;
    private int depth;
    // depth of the entry named by fallback, -1 until it is entered
    private int scope = -1;

    MultiResultFactory(ResultFactory[] extra, ResultFactory fallback) {
        this.extra = extra;
        this.fallback = fallback;
        this.values = new Object[extra.length];
    }

    Object populate() {
        if (scope < 0) {
            return null;
        }
        return extra.length == 1 ? values[0] : values;
    }

    @Override
    public boolean beginArray(String name) {
        depth++;
        return true;
    }

    @Override
    public boolean beginObject(String name) {
        depth++;
        if (scope < 0 && fallback.name.equals(name)) {
            scope = depth;
        }
        return true;
    }

    @Override
    public boolean endArray(String name) {
        depth--;
        return true;
    }

    @Override
    public boolean endObject(String name) {
        if (depth == scope) {
            return false;
        }
        depth--;
        return true;
    }

    @Override
    public boolean value(String name, String text) {
        if (depth == scope) {
            for (int i = 0; i < extra.length; i++) {
                if (values[i] == null && extra[i].name.equals(name)) {
                    values[i] = text;
                }
            }
        }
        return true;
    }
}
