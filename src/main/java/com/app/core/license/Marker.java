/*
 * A class with no members; its instances carry no data.
 */
package com.app.core.license;

public class Marker {}
