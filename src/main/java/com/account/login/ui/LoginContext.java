/*
 * The two contexts a login dialog can be opened in; LoginDialog maps each one to an AppContext.
 */
package com.account.login.ui;

public enum LoginContext {
    EAPContext, ManualLoginContext
}
