/*
 * An empty abstract base type for responses; ObtainAgreementResponse extends it.
 */
package com.jetbrains.ls.responses;

public abstract class AbstractResponse {
}
