/*
 * Callbacks for walking a tree of named arrays, objects and text values; each step returns a
 * boolean.
 */
package com.V.g.T.reflect;

interface ValueVisitor {
    boolean beginArray(String name);

    boolean beginObject(String name);

    boolean endArray(String name);

    boolean endObject(String name);

    boolean value(String name, String text);
}
