/*
 * A class without members; DefaultAccountSession.loadProviders returns lists of this type.
 */
package com.jetbrains.V.g;

public class IdentityProvider {
}
