package com.V.g.T.reflect;

class NamedVisitor implements ValueVisitor {
    private final String typeName;
    private final ResultFactory root;
    int depth;
    // depth of the object the field is read from, -1 until it is entered
    int scope = -1;
    Object token;

    NamedVisitor(String typeName, ResultFactory root) {
        this.typeName = typeName;
        this.root = root;
    }

    @Override
    public boolean beginArray(String name) {
        depth++;
        return true;
    }

    @Override
    public boolean beginObject(String name) {
        depth++;
        if (scope < 0 && (typeName == null ? depth == 1 : typeName.equals(name))) {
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
        if (depth == scope && root.name.equals(name)) {
            token = text;
            return false;
        }
        return true;
    }
}
