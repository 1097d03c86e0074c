/*
 * Pairs a property name with the getter method that reads it.
 */
package com.jetbrains.hub.http;

import java.lang.reflect.Method;

public record PropertyAccessor(String name, Method getter) {
}
