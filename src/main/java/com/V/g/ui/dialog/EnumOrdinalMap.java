/*
 * Builds two lookup tables that map the ordinals of ActivationSource and ActionHandler constants
 * to the numbers 1 to 5 and 1 to 3, so code can pick a case by indexing with ordinal(). Each array
 * is sized by values().length, so any constant not listed keeps the default 0. Each assignment
 * sits in its own try, so a constant missing at run time (NoSuchFieldError) leaves only that entry
 * at 0.
 */
package com.V.g.ui.dialog;

class EnumOrdinalMap {
    static final int[] licenseTypeMap;
    static final int[] usageTypeMap = new int[ActivationSource.values().length];

    static {
        try {
            usageTypeMap[ActivationSource.EVALUATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            usageTypeMap[ActivationSource.KEY_INPUT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            usageTypeMap[ActivationSource.SERVER_INPUT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            usageTypeMap[ActivationSource.JETPROFILE_CHOOSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            usageTypeMap[ActivationSource.NON_COMMERCIAL_USAGE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        // Assigned here rather than at the declaration because the final field must get exactly
        // one value in the static initializer.
        licenseTypeMap = new int[ActionHandler.values().length];
        try {
            licenseTypeMap[ActionHandler.TRIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            licenseTypeMap[ActionHandler.FREE_USAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            licenseTypeMap[ActionHandler.LICENSE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
