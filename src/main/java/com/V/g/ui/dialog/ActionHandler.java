/*
 * The three ways to continue: trial, free usage or licence. Dialogs index their label arrays by
 * ordinal.
 */
package com.V.g.ui.dialog;

enum ActionHandler { TRIAL, FREE_USAGE, LICENSE }
