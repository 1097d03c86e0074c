/*
 * Class with no fields or methods, usable only as a type or token.
 */
package com.plugin.init.async;

public class StateFlag {
}
