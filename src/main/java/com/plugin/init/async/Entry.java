/*
 * Something that releases what it holds when dispose is called.
 */
package com.plugin.init.async;

public interface Entry {
    void dispose();
}
