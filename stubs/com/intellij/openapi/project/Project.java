// Stand-in for the host IDE API: an open project.
package com.intellij.openapi.project;

public interface Project {
    boolean isDisposed();
}
