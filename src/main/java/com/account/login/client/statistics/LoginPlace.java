/*
 * Single-constant enum naming the place a login starts, used in statistics event names.
 */
package com.account.login.client.statistics;

public enum LoginPlace {
    LoginDialog
}
