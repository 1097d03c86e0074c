/*
 * Five constants naming how an activation can start, from evaluation to non-commercial usage.
 */
package com.V.g.ui.dialog;

enum ActivationSource { EVALUATE, KEY_INPUT, SERVER_INPUT, JETPROFILE_CHOOSE, NON_COMMERCIAL_USAGE }
