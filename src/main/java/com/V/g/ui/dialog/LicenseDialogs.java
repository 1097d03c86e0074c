package com.V.g.ui.dialog;

import com.plugin.account.data.LicenseDetails;
import com.plugin.init.async.AppContext;
import com.plugin.core.license.LicenseInfo;
import com.plugin.init.async.LicenseMessage;
import com.plugin.init.async.PluginInfo;
import com.V.g.T.reflect.ReflectCache;
import com.plugin.core.license.stats.LicenseType;
import com.plugin.core.license.stats.Telemetry;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class LicenseDialogs {

    public static void showLicenseFlow(LicenseContext ctx, long key) {
        try {
            long dialogKey = key ^ 0x33dbc1c5c6d1L;
            long initKey = key ^ 0x282daa4e346L;
            long showKey = key ^ 0x2a44dc2fc507L;
            long consentKey = key ^ 0x7d22969f6d30L;
            long reminderCheckKey = key ^ 0xfeabb5928bL;
            long reminderKey = key ^ 0x7958ae26a3e0L;
            Telemetry.getInstance();
            try {
                AppContext appCtx = AppContext.getInstance();
                WelcomeDialog welcome = LicenseDialogs.createWelcomeDialog(dialogKey, ctx);
                if (appCtx.isInitialized(initKey)) {
                    welcome.showDialog(showKey);
                    return;
                }
                if (LicenseDialogs.isInitialStartPending()) {
                    ExitDialog exit = LicenseDialogs.createExitDialog(ctx);
                    exit.show();
                    if (LicenseDialogs.shouldShowConsent(ctx, consentKey) || exit.getExitCode() == 3) {
                        return;
                    }
                    ActionHandler handler = exit.getSelectedAction();
                    if (handler != null) {
                        Object wrapped;
                        try {
                            wrapped = ReflectCache.lookup(-1107846738440676987L, key)
                                    .invoke(null, ReflectCache.args(ctx.getLicenseInfo()));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object panel;
                        try {
                            panel = ReflectCache.lookup(-1107608702727601347L, key)
                                    .invoke(wrapped, ReflectCache.args(
                                            (Function<LicenseInfo, LicensePanel>) info -> welcome
                                                    .findPanel(0x5c680725e351L ^ 0x57d4ee2ffa2aL, info)));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        try {
                            ReflectCache.lookup(-1105816278685904041L, key)
                                    .invoke(panel, ReflectCache.args(
                                            (Consumer<LicensePanel>) licensePanel -> licensePanel
                                                    .applyAction(0x7ae7a2a81b2dL ^ 0x3d2a3c5e24b2L, handler)));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    welcome.showDialog(showKey);
                    return;
                }
                LicenseInfo license = ctx.getLicenseInfo();
                if (!LicenseDialogs.shouldShowConsent(ctx, consentKey)
                        && ReminderDialog.shouldShow(reminderCheckKey, license)) {
                    new ReminderDialog(ctx.getProductName(license), reminderKey).show();
                }
                welcome.showDialog(showKey);
            } finally {
                Telemetry.getInstance().flush();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // True while the initial IDE start has not completed yet.
    private static boolean isInitialStartPending() {
        CompletableDeferred<?> initialStart = StartupUtil.isInitialStart;
        return initialStart != null && !initialStart.isCompleted();
    }

    private static boolean shouldShowConsent(LicenseContext ctx, long runtimeSalt) {
        try {
            Object wrapped;
            try {
                wrapped = ReflectCache.lookup(-7093065645504039755L, runtimeSalt)
                        .invoke(null, ReflectCache.args(ctx.getLicenseInfo()));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object pluginInfo;
            try {
                pluginInfo = ReflectCache.lookup(-7093021106724590067L, runtimeSalt)
                        .invoke(wrapped, ReflectCache.args(
                                (Function<LicenseInfo, PluginInfo>) info -> ctx.getPluginInfo(info)));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object pluginLic;
            try {
                pluginLic = ReflectCache.lookup(-7093021106724590067L, runtimeSalt)
                        .invoke(pluginInfo, ReflectCache.args(
                                (Function<PluginInfo, LicenseDetails>) plugin -> plugin.getLicenseDetails()));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object shouldConsent;
            try {
                shouldConsent = ReflectCache.lookup(-7093021106724590067L, runtimeSalt)
                        .invoke(pluginLic, ReflectCache.args(
                                (Function<LicenseDetails, Boolean>) details -> !details.isExpired()));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object result;
            try {
                result = ReflectCache.lookup(-7091618187110785314L, runtimeSalt)
                        .invoke(shouldConsent, ReflectCache.args(Boolean.valueOf(false)));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Boolean) result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static ExitDialog createExitDialog(LicenseContext ctx) {
        ExitDialog dialog = new ExitDialog(ctx);
        dialog.pack();
        Dimension prefSize = dialog.getSize();
        dialog.setSize(Math.max(prefSize.width, 670), prefSize.height);
        dialog.setModal(true);
        dialog.setResizable(false);
        return dialog;
    }

    public static boolean matchesLicenseKey(long key, LicenseInfo license) {
        String licenseKey = license.getCode();
        return decodeString(-885508920 - -(char) -1977, 885377850 + (char) -2884, (int) key)
                .equals(licenseKey)
                || decodeString(-885508920 - -(char) -1978, 885377850 + (char) -4457, (int) key)
                        .equals(licenseKey);
    }

    public static boolean hasVisibleFrame() {
        for (Window w : Window.getWindows()) {
            boolean isFrame = w instanceof Frame;
            if (isFrame && w.isVisible())
                return true;
        }
        return false;
    }

    @NotNull
    private static WelcomeDialog createWelcomeDialog(long key, LicenseContext ctx) {
        WelcomeDialog dialog = new WelcomeDialog(key ^ 0x620eb1dbc5d1L, ctx);
        dialog.setModal(true);
        dialog.setTitle(LicenseMessage
                .message(decodeString(-471458790 - -(char) -26102, 471458790 - 30030, (int) key)));
        dialog.pack();
        Dimension prefSize = dialog.getPreferredSize();
        prefSize.width = Math.max(JBUI.scale(800), prefSize.width);
        prefSize.height = Math.max(JBUI.scale(540), prefSize.height);
        dialog.setSize(prefSize.width, prefSize.height);
        dialog.getWindow().setMinimumSize(new JBDimension(800, 540));
        return dialog;
    }

    @Nls
    @NotNull
    static String getProductTitle(long key, LicenseContext ctx) {
        try {
            Object wrapped;
            try {
                wrapped = ReflectCache.lookup(3060877528284971871L, key)
                        .invoke(null, ReflectCache.args(ctx.getLicenseInfo()));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object name;
            try {
                name = ReflectCache.lookup(3060956151916501479L, key)
                        .invoke(wrapped, ReflectCache.args(
                                (Function<LicenseInfo, String>) info -> ctx.getProductName(info)));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object resolved;
            try {
                resolved = ReflectCache.lookup(3052759410888503699L, key)
                        .invoke(name, ReflectCache.args(
                                (Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance().getVersionName()));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String productName = (String) resolved;

            if (StringUtil.isEmptyOrSpaces(productName)) {
                return LicenseMessage
                        .message(decodeString(-34733550 - -(char) -22500, -34733550 - -(char) -31897, (int) key),
                                new Object[0]);
            }
            if (productName.length() > 25) {
                productName = productName.substring(0, 24) +
                        decodeString(-34733550 - -(char) -22505, 34733550 - (char) -20153, (int) key);
            }
            return LicenseMessage
                    .message(decodeString(-34733550 - -(char) -22506, -34733550 - -(char) -5936, (int) key),
                            productName);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static boolean showConfirmDialog(Component owner, long key) {
        String productName = ApplicationNamesInfo.getInstance().getFullProductName();
        String title = LicenseMessage
                .message(decodeString(-30801450 - -17401, 30801450 - 17080, (int) key));
        String message = LicenseMessage
                .message(decodeString(-30801450 - -17400, 30801450 - 12116, (int) key),
                        productName);
        String confirmText = LicenseMessage
                .message(decodeString(-30801450 - -17387, -30801450 - -29638, (int) key));
        String cancelText = LicenseMessage
                .message(decodeString(-30801450 - -17386, 30801450 - 10772, (int) key));
        return confirmText
                .equals(new MessageDialogBuilder.Message(title, message).buttons(cancelText, confirmText)
                        .show(null, owner));
    }

    static void reportUsage(long key, char salt, LicenseContext ctx) {
        try {
            long lookupKey = key << 16 | (long) salt << 48 >>> 48;
            long mixedKey = lookupKey ^ 0x60e311e549f5L;
            long usageKey = mixedKey >>> 16;
            int usageSalt = (int) (mixedKey << 48 >>> 48);

            boolean isPlugin = ctx.getEnvironment().isPlugin();
            boolean isLicensed = ctx.getLicenseInfo() != null;
            Collection<?> licenses = ctx.getLicenses();
            boolean isEmpty;
            try {
                isEmpty = (Boolean) ReflectCache.lookup(-3934595886335643117L, lookupKey)
                        .invoke(licenses, ReflectCache.noArgs());
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean hasLicenses = !isEmpty;
            Telemetry.getInstance().logUsage(
                    isPlugin,
                    usageKey,
                    isLicensed,
                    (char) usageSalt,
                    hasLicenses);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static LicenseType getLicenseType(LicenseContext ctx) {
        LicenseInfo licenseInfo = ctx.getLicenseInfo();
        if (licenseInfo == null)
            return LicenseType.None;

        PluginInfo pluginInfo = ctx.getPluginInfo(licenseInfo);
        if (pluginInfo == null)
            return LicenseType.None;

        if (pluginInfo.isTrial())
            return LicenseType.Trial;

        LicenseDetails pluginLicenseInfo = pluginInfo.getLicenseDetails();
        if (pluginLicenseInfo == null)
            return LicenseType.None;

        if (pluginLicenseInfo.isStudent())
            return LicenseType.Student;

        if (pluginLicenseInfo.isOpenSource())
            return LicenseType.OpenSource;

        return LicenseType.Pro;
    }

    static void reportLicenseState(LicenseContext ctx, long key) {
        long stateKey = key ^ 0x3c62c33ce5f6L;
        boolean isPlugin = ctx.getEnvironment().isPlugin();
        Telemetry.getInstance().logLicenseType(isPlugin, stateKey, LicenseDialogs.getLicenseType(ctx));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T) e; }

    // Unpacks the encoded string table read by decodeString.
    static {
        String[] result = new String[14];
        int idx = 0;
        String raw = "";
        int rawLength = raw.length();
        char chunkLength = '\u0002';
        int pos = -1;
        int mask = 124;
        boolean lastBlock = false;
        while (true) {
            pos++;
            char[] chars = raw.substring(pos, pos + chunkLength).toCharArray();
            int ci = 0;
            do {
                int keyByte;
                switch (ci % 7) {
                    case 0: keyByte = 47; break;
                    case 1: keyByte = 102; break;
                    case 2: keyByte = 62; break;
                    case 3: keyByte = 26; break;
                    case 4: keyByte = 32; break;
                    case 5: keyByte = 73; break;
                    default: keyByte = 54; break;
                }
                chars[ci] = (char) (chars[ci] ^ (mask ^ keyByte));
                ci++;
            } while (ci < chars.length);
            result[idx++] = new String(chars).intern();
            if ((pos += chunkLength) < rawLength) {
                chunkLength = raw.charAt(pos);
                continue;
            }
            if (lastBlock) {
                break;
            }
            lastBlock = true;
            raw = "";
            rawLength = raw.length();
            chunkLength = '\u0013';
            pos = -1;
            mask = 98;
        }
        strings = result;
        stringCache = new String[14];
    }

    private static final String[] strings;
    private static final String[] stringCache;

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int MR_KEY, int vr, int rc) {
        int index = (MR_KEY ^ rc ^ 0xffff8004) & 0xffff;
        if (stringCache[index] == null) {
            char[] arr = strings[index].toCharArray();
            int seed;
            switch (arr[0] & 0xFF) {
                case 0: seed = 156; break;
                case 1: seed = 76; break;
                case 2: seed = 233; break;
                case 3: seed = 66; break;
                case 4: seed = 40; break;
                case 5: seed = 74; break;
                case 6: seed = 47; break;
                case 7: seed = 45; break;
                case 8: seed = 56; break;
                case 9: seed = 96; break;
                case 10: seed = 16; break;
                case 11: seed = 18; break;
                case 12: seed = 171; break;
                case 13: seed = 189; break;
                case 14: seed = 37; break;
                case 15: seed = 251; break;
                case 16: seed = 69; break;
                case 17: seed = 8; break;
                case 18: seed = 121; break;
                case 19: seed = 240; break;
                case 20: seed = 247; break;
                case 21: seed = 250; break;
                case 22: seed = 146; break;
                case 23: seed = 130; break;
                case 24: seed = 239; break;
                case 25: seed = 49; break;
                case 26: seed = 15; break;
                case 27: seed = 234; break;
                case 28: seed = 160; break;
                case 29: seed = 221; break;
                case 30: seed = 198; break;
                case 31: seed = 230; break;
                case 32: seed = 179; break;
                case 33: seed = 242; break;
                case 34: seed = 170; break;
                case 35: seed = 30; break;
                case 36: seed = 188; break;
                case 37: seed = 67; break;
                case 38: seed = 249; break;
                case 39: seed = 210; break;
                case 40: seed = 231; break;
                case 41: seed = 124; break;
                case 42: seed = 245; break;
                case 43: seed = 95; break;
                case 44: seed = 153; break;
                case 45: seed = 223; break;
                case 46: seed = 212; break;
                case 47: seed = 128; break;
                case 48: seed = 163; break;
                case 49: seed = 62; break;
                case 50: seed = 38; break;
                case 51: seed = 26; break;
                case 52: seed = 120; break;
                case 53: seed = 254; break;
                case 54: seed = 2; break;
                case 55: seed = 75; break;
                case 56: seed = 202; break;
                case 57: seed = 25; break;
                case 58: seed = 83; break;
                case 59: seed = 94; break;
                case 60: seed = 200; break;
                case 61: seed = 101; break;
                case 62: seed = 151; break;
                case 63: seed = 205; break;
                case 64: seed = 63; break;
                case 65: seed = 183; break;
                case 66: seed = 11; break;
                case 67: seed = 222; break;
                case 68: seed = 113; break;
                case 69: seed = 14; break;
                case 70: seed = 85; break;
                case 71: seed = 106; break;
                case 72: seed = 141; break;
                case 73: seed = 98; break;
                case 74: seed = 207; break;
                case 75: seed = 203; break;
                case 76: seed = 145; break;
                case 77: seed = 134; break;
                case 78: seed = 39; break;
                case 79: seed = 144; break;
                case 80: seed = 13; break;
                case 81: seed = 54; break;
                case 82: seed = 238; break;
                case 83: seed = 118; break;
                case 84: seed = 244; break;
                case 85: seed = 169; break;
                case 86: seed = 142; break;
                case 87: seed = 159; break;
                case 88: seed = 112; break;
                case 89: seed = 117; break;
                case 90: seed = 206; break;
                case 91: seed = 232; break;
                case 92: seed = 158; break;
                case 93: seed = 243; break;
                case 94: seed = 199; break;
                case 95: seed = 115; break;
                case 96: seed = 51; break;
                case 97: seed = 236; break;
                case 98: seed = 216; break;
                case 99: seed = 43; break;
                case 100: seed = 226; break;
                case 101: seed = 78; break;
                case 102: seed = 89; break;
                case 103: seed = 168; break;
                case 104: seed = 174; break;
                case 105: seed = 135; break;
                case 106: seed = 172; break;
                case 107: seed = 110; break;
                case 108: seed = 12; break;
                case 109: seed = 139; break;
                case 110: seed = 215; break;
                case 111: seed = 92; break;
                case 112: seed = 34; break;
                case 113: seed = 46; break;
                case 114: seed = 140; break;
                case 115: seed = 184; break;
                case 116: seed = 10; break;
                case 117: seed = 102; break;
                case 118: seed = 23; break;
                case 119: seed = 149; break;
                case 120: seed = 219; break;
                case 121: seed = 137; break;
                case 122: seed = 41; break;
                case 123: seed = 164; break;
                case 124: seed = 187; break;
                case 125: seed = 36; break;
                case 126: seed = 1; break;
                case 127: seed = 3; break;
                case 128: seed = 255; break;
                case 129: seed = 42; break;
                case 130: seed = 225; break;
                case 131: seed = 81; break;
                case 132: seed = 111; break;
                case 133: seed = 61; break;
                case 134: seed = 35; break;
                case 135: seed = 165; break;
                case 136: seed = 103; break;
                case 137: seed = 157; break;
                case 138: seed = 104; break;
                case 139: seed = 27; break;
                case 140: seed = 204; break;
                case 141: seed = 33; break;
                case 142: seed = 91; break;
                case 143: seed = 132; break;
                case 144: seed = 24; break;
                case 145: seed = 7; break;
                case 146: seed = 196; break;
                case 147: seed = 82; break;
                case 148: seed = 93; break;
                case 149: seed = 197; break;
                case 150: seed = 86; break;
                case 151: seed = 253; break;
                case 152: seed = 186; break;
                case 153: seed = 181; break;
                case 154: seed = 218; break;
                case 155: seed = 59; break;
                case 156: seed = 193; break;
                case 157: seed = 87; break;
                case 158: seed = 125; break;
                case 159: seed = 150; break;
                case 160: seed = 241; break;
                case 161: seed = 214; break;
                case 162: seed = 217; break;
                case 163: seed = 248; break;
                case 164: seed = 77; break;
                case 165: seed = 173; break;
                case 166: seed = 71; break;
                case 167: seed = 129; break;
                case 168: seed = 235; break;
                case 169: seed = 79; break;
                case 170: seed = 116; break;
                case 171: seed = 152; break;
                case 172: seed = 6; break;
                case 173: seed = 175; break;
                case 174: seed = 90; break;
                case 175: seed = 177; break;
                case 176: seed = 122; break;
                case 177: seed = 44; break;
                case 178: seed = 55; break;
                case 179: seed = 148; break;
                case 180: seed = 185; break;
                case 181: seed = 201; break;
                case 182: seed = 143; break;
                case 183: seed = 105; break;
                case 184: seed = 237; break;
                case 185: seed = 70; break;
                case 186: seed = 21; break;
                case 187: seed = 127; break;
                case 188: seed = 73; break;
                case 189: seed = 208; break;
                case 190: seed = 97; break;
                case 191: seed = 50; break;
                case 192: seed = 162; break;
                case 193: seed = 32; break;
                case 194: seed = 246; break;
                case 195: seed = 80; break;
                case 196: seed = 17; break;
                case 197: seed = 220; break;
                case 198: seed = 58; break;
                case 199: seed = 176; break;
                case 200: seed = 228; break;
                case 201: seed = 72; break;
                case 202: seed = 107; break;
                case 203: seed = 84; break;
                case 204: seed = 252; break;
                case 205: seed = 211; break;
                case 206: seed = 4; break;
                case 207: seed = 161; break;
                case 208: seed = 190; break;
                case 209: seed = 178; break;
                case 210: seed = 20; break;
                case 211: seed = 136; break;
                case 212: seed = 166; break;
                case 213: seed = 133; break;
                case 214: seed = 22; break;
                case 215: seed = 48; break;
                case 216: seed = 180; break;
                case 217: seed = 5; break;
                case 218: seed = 194; break;
                case 219: seed = 195; break;
                case 220: seed = 28; break;
                case 221: seed = 123; break;
                case 222: seed = 213; break;
                case 223: seed = 209; break;
                case 224: seed = 126; break;
                case 225: seed = 0; break;
                case 226: seed = 60; break;
                case 227: seed = 65; break;
                case 228: seed = 191; break;
                case 229: seed = 155; break;
                case 230: seed = 53; break;
                case 231: seed = 227; break;
                case 232: seed = 154; break;
                case 233: seed = 192; break;
                case 234: seed = 108; break;
                case 235: seed = 119; break;
                case 236: seed = 167; break;
                case 237: seed = 147; break;
                case 238: seed = 100; break;
                case 239: seed = 29; break;
                case 240: seed = 114; break;
                case 241: seed = 68; break;
                case 242: seed = 52; break;
                case 243: seed = 9; break;
                case 244: seed = 19; break;
                case 245: seed = 182; break;
                case 246: seed = 229; break;
                case 247: seed = 138; break;
                case 248: seed = 99; break;
                case 249: seed = 88; break;
                case 250: seed = 224; break;
                case 251: seed = 31; break;
                case 252: seed = 131; break;
                case 253: seed = 57; break;
                case 254: seed = 109; break;
                default: seed = 64; break;
            }
            int l = rc ^ vr;
            int i = (l & 0xFF) - seed;
            if (i < 0)
                i += 0x100;
            l = (l & 0xFFFF) >>> 8;
            int j = l - seed;
            if (j < 0)
                j += 0x100;
            for (int k = 0; k < arr.length; k++) {
                if (k % 2 == 0) {
                    arr[k] ^= i;
                    i = (i >>> 3 | i << 5) ^ arr[k];
                    i &= 0xFF;
                } else {
                    arr[k] ^= j;
                    j = (j >>> 3 | j << 5) ^ arr[k];
                    j &= 0xFF;
                }
            }
            stringCache[index] = new String(arr).intern();
        }
        return stringCache[index];
    }
}
