package com.V.g.T.reflect;

// reads the fields named by extra inside the entry named by fallback
class MultiResultFactory extends NamedVisitor {
    private final ResultFactory[] extra;
    private final Object[] values;

    MultiResultFactory(ResultFactory[] extra, ResultFactory fallback) {
        super(fallback.name, fallback);
        this.extra = extra;
        this.values = new Object[extra.length];
    }

    Object populate() {
        if (scope < 0) {
            return null;
        }
        return extra.length == 1 ? values[0] : values;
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
