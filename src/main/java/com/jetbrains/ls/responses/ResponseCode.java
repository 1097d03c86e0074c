package com.jetbrains.ls.responses;

/**
 * The two reply codes; ResponseFactory.readCode maps an exact OK to OK and any other value that is
 * present to ERROR.
 */
public enum ResponseCode {
    OK, ERROR
}
