// Stand-in for the host IDE API: an object that releases its resources on dispose().
package com.intellij.openapi;

public interface Disposable {
    void dispose();
}
