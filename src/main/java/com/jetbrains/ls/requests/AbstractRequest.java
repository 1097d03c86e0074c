/*
 * An empty abstract base type for requests.
 */
package com.jetbrains.ls.requests;

public abstract class AbstractRequest {
}
