package com.telnemex.eula;

import com.plugin.init.async.AppContext;
import com.V.g.T.reflect.AssetSession;
import com.V.g.T.reflect.BasePluginLoader;
import com.V.g.T.reflect.ReflectCache;
import com.plugin.remotedev.account.LicenseInfo;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.V.g.AgreementClient;
import com.jetbrains.V.g.LicenseServerException;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementUpdater {
    private static final Logger logger;
    @NotNull
    private final String productCode;
    @NotNull
    private final String agreementCode;
    private final long buildDate;
    private final boolean eap;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encrypted string table.
    static {
        long key = 82199016132841L;
        String[] strings = new String[22];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\b';
        int offset = -1;
        outer:
        while (true) {
            int xorKey = 28;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int pos = 0;
                do {
                    int mask;
                    switch (pos % 7) {
                        case 0:
                            mask = 120;
                            break;
                        case 1:
                            mask = 115;
                            break;
                        case 2:
                            mask = 69;
                            break;
                        case 3:
                            mask = 92;
                            break;
                        case 4:
                            mask = 6;
                            break;
                        case 5:
                            mask = 10;
                            break;
                        default:
                            mask = 55;
                            break;
                    }
                    chars[pos] = (char) (chars[pos] ^ (xorKey ^ mask));
                    pos++;
                } while (pos < chars.length);
                String decoded = new String(chars).intern();
                switch (stage) {
                    case 0:
                        strings[count++] = decoded;
                        if ((offset += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(offset);
                            break;
                        }
                        break outer;
                    default:
                        strings[count++] = decoded;
                        if ((offset += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(offset);
                            continue outer;
                        }
                        packed = "";
                        packedLength = ""
                                .length();
                        chunkLength = '\u0006';
                        offset = -1;
                        break;
                }
                xorKey = 57;
                offset++;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
        encodedStrings = strings;
        decodedStrings = new String[22];
        logger = Logger.getInstance(decode(-1931971800 + -(char) -29018, -1931971800 + -(char) -11015, (int) key));
    }

    public AgreementUpdater(@NotNull String productCode, @NotNull String agreementCode, long key) {
        try {
            AppContext[] contexts = ContextHolder.contexts();
            if (productCode == null) {
                throwFormatted(0);
            }

            if (agreementCode == null) {
                throwFormatted(1);
            }

            this.productCode = productCode;
            this.agreementCode = agreementCode;
            ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();

            try {
                this.buildDate = Long.parseLong((new SimpleDateFormat(
                        decode(1795003650 - (char) -24395, -1795003650 - -(char) -2972, (int) key), Locale.US))
                        .format(appInfo.getMajorReleaseBuildDate().getTime()));
                this.eap = appInfo.isEAP();
                if (contexts == null) {
                    AppContext.initialize(new String[1]);
                }
            } catch (IllegalArgumentException e) {
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private Version acceptedVersion() {
        try {
            try {
                Version version = EndUserAgreement.getAcceptedVersion(this.agreementCode);
                if (version == null) {
                    throwFormatted(2);
                }

                return version;
            } catch (IllegalArgumentException e) {
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void updateAgreement(long key) {
        try {
            long derivedKey = key ^ 0x7DED7499D514L;
            AppContext[] contexts = ContextHolder.contexts();
            Version version = this.acceptedVersion();

            if (contexts != null) {
                if (version.isUnknown()) {
                    return;
                }

                logger.info(decode(-717215040 + -(char) -32747, 717215040 + 22321, (int) key) + this.agreementCode
                        + decode(-717215040 + -(char) -32744, -717215040 + -(char) -22505, (int) key));
            }

            try {
                String release = null;
                String sessionId = null;
                AppContext context = AppContext.getInstance();
                LicenseInfo license = context.getInfo().getLicense();

                if (contexts == null || context instanceof BasePluginLoader) {
                    sessionId = ((BasePluginLoader) context).getContext().getInfo().getKey();
                }

                if (contexts == null || license instanceof AssetSession) {
                    AssetSession session = (AssetSession) license;
                    String value = sessionId;
                    if (contexts != null) {
                        if (value == null) {
                            sessionId = session.getSessionId();
                        }

                        value = session.getRelease();
                    }

                    release = value;
                }

                try {
                    this.fetchAgreement(version, release, sessionId, derivedKey);
                } catch (Throwable ignored) {
                }
            } catch (Throwable ignored) {
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void fetchAgreement(@NotNull Version version, @Nullable String release, @Nullable String sessionId, long key) throws IOException, LicenseServerException {
        try {
            long derivedKey = key ^ 0x5674A834E5C9L;
            long requestKey = derivedKey >>> 16;
            int requestKeyLow = (int) (derivedKey << 48 >>> 48);
            AppContext[] contexts = ContextHolder.contexts();
            if (version == null) {
                throwFormatted(3);
            }

            String message = null;

            try {
                try {
                    ObtainAgreementResponse response = AgreementClient.obtainAgreement(
                            requestKey, this.productCode, this.agreementCode, (char) requestKeyLow, version.toString(), release,
                            sessionId, null, this.buildDate, this.eap
                    );

                    if (contexts != null) {
                        Object[] args = ReflectCache.packArgs();
                        Method method = ReflectCache.getMethod(-3769866652876502003L, key);
                        ResponseCode code;
                        try {
                            code = (ResponseCode) method.invoke(response, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        if (code == ResponseCode.OK) {
                            args = ReflectCache.packArgs();
                            method = ReflectCache.getMethod(-3769763125915749748L, key);
                            String text;
                            try {
                                text = (String) method.invoke(response, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }

                            if (text != null && !text.isEmpty()) {
                                logger.info(decode(-1582932390 - -8547, -1582932390 - 5849, (int) key) + this.agreementCode
                                        + decode(-1582932390 - -8544, 1582932390 + 22051, (int) key));
                                EndUserAgreement.updateContent(this.agreementCode, text);
                            } else {
                                logger.info(decode(-1582932390 - -8545, -1582932390 - -725, (int) key) + this.agreementCode
                                        + decode(-1582932390 - -8542, 1582932390 + 5631, (int) key));
                            }

                            return;
                        }
                    }

                    Object[] args = ReflectCache.packArgs();
                    Method method = ReflectCache.getMethod(-3769683924990762057L, key);
                    try {
                        message = (String) method.invoke(response, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (IOException | LicenseServerException e) {
                    message = e.getMessage();
                    throw e;
                }
            } catch (Throwable e) {
                if (message != null) {
                    logger.info(decode(-1582932390 - -8541, 1582932390 + 13458, (int) key) + this.agreementCode
                            + decode(-1582932390 - -8538, -1582932390 - 17415, (int) key) + message);
                }

                throw e;
            }

            if (message != null) {
                logger.info(decode(-1582932390 - -8543, 1582932390 + 4357, (int) key) + this.agreementCode
                        + decode(-1582932390 - -8540, 1582932390 + 5568, (int) key) + message);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void throwFormatted(int code) {
        long key = 104226808012389L;
        AppContext[] contexts = ContextHolder.contexts();

        String format;
        switch (code) {
            case 2:
                format = decode(-836619810 + -(char) -30762, 836619810 + (char) -28499, (int) key);
                break;
            default:
                format = decode(-836619810 + -(char) -30763, -836619810 + -(char) -31217, (int) key);
                break;
        }

        int size;
        if (contexts == null) {
            size = code;
        } else if (code == 2) {
            size = 2;
        } else {
            size = 3;
        }

        Object[] args = new Object[size];

        if (contexts != null) {
            switch (code) {
                case 1:
                    args[0] = decode(-836619810 + -(char) -30764, -836619810 - 31415, (int) key);
                    break;
                case 2:
                    args[0] = decode(-836619810 + -(char) -30775, -836619810 - 29786, (int) key);
                    break;
                case 3:
                    args[0] = decode(-836619810 + -(char) -30774, -836619810 - 29935, (int) key);
                    break;
                default:
                    args[0] = decode(-836619810 + -(char) -30765, -836619810 - 14417, (int) key);
                    break;
            }
        }

        switch (code) {
            case 2:
                args[1] = decode(-836619810 + -(char) -30776, -836619810 - 32437, (int) key);
                break;
            default:
                args[1] = decode(-836619810 + -(char) -30777, -836619810 - 19007, (int) key);
                if (contexts == null) {
                    args[1] = decode(-836619810 + -(char) -30776, -836619810 - 32437, (int) key);
                }
                break;
        }

        switch (code) {
            case 2:
                if (contexts == null) {
                    args[2] = decode(-836619810 + -(char) -30770, 836619810 + 32304, (int) key);
                }
                break;
            case 3:
                args[2] = decode(-836619810 + -(char) -30770, 836619810 + 32304, (int) key);
                break;
            default:
                args[2] = decode(-836619810 + -(char) -30771, -836619810 - 28723, (int) key);
                if (contexts == null) {
                    args[2] = decode(-836619810 + -(char) -30770, 836619810 + 32304, (int) key);
                }
                break;
        }

        String message = String.format(format, args);
        RuntimeException exception;
        switch (code) {
            case 2:
                exception = new IllegalStateException(message);
                break;
            default:
                exception = new IllegalArgumentException(message);
                break;
        }

        throw exception;
    }

    // Decrypts and caches the string in the slot selected by slotKey and key.
    private static String decode(int slotKey, int cipherKey, int key) {
        int slot = (slotKey ^ key ^ 0xFFFFB460) & 0xFFFF;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xFF) {
                case 0: shift = 200; break;
                case 1: shift = 117; break;
                case 2: shift = 12; break;
                case 3: shift = 33; break;
                case 4: shift = 220; break;
                case 5: shift = 113; break;
                case 6: shift = 243; break;
                case 7: shift = 158; break;
                case 8: shift = 39; break;
                case 9: shift = 79; break;
                case 10: shift = 237; break;
                case 11: shift = 152; break;
                case 12: shift = 55; break;
                case 13: shift = 45; break;
                case 14: shift = 115; break;
                case 15: shift = 219; break;
                case 16: shift = 232; break;
                case 17: shift = 48; break;
                case 18: shift = 56; break;
                case 19: shift = 119; break;
                case 20: shift = 21; break;
                case 21: shift = 165; break;
                case 22: shift = 108; break;
                case 23: shift = 124; break;
                case 24: shift = 26; break;
                case 25: shift = 138; break;
                case 26: shift = 4; break;
                case 27: shift = 196; break;
                case 28: shift = 179; break;
                case 29: shift = 252; break;
                case 30: shift = 189; break;
                case 31: shift = 0; break;
                case 32: shift = 107; break;
                case 33: shift = 64; break;
                case 34: shift = 176; break;
                case 35: shift = 180; break;
                case 36: shift = 50; break;
                case 37: shift = 207; break;
                case 38: shift = 132; break;
                case 39: shift = 42; break;
                case 40: shift = 65; break;
                case 41: shift = 193; break;
                case 42: shift = 218; break;
                case 43: shift = 53; break;
                case 44: shift = 87; break;
                case 45: shift = 99; break;
                case 46: shift = 3; break;
                case 47: shift = 2; break;
                case 48: shift = 6; break;
                case 49: shift = 41; break;
                case 50: shift = 250; break;
                case 51: shift = 13; break;
                case 52: shift = 161; break;
                case 53: shift = 163; break;
                case 54: shift = 211; break;
                case 55: shift = 27; break;
                case 56: shift = 86; break;
                case 57: shift = 95; break;
                case 58: shift = 192; break;
                case 59: shift = 190; break;
                case 60: shift = 89; break;
                case 61: shift = 170; break;
                case 62: shift = 24; break;
                case 63: shift = 187; break;
                case 64: shift = 72; break;
                case 65: shift = 114; break;
                case 66: shift = 94; break;
                case 67: shift = 251; break;
                case 68: shift = 150; break;
                case 69: shift = 71; break;
                case 70: shift = 197; break;
                case 71: shift = 121; break;
                case 72: shift = 22; break;
                case 73: shift = 18; break;
                case 74: shift = 241; break;
                case 75: shift = 136; break;
                case 76: shift = 36; break;
                case 77: shift = 205; break;
                case 78: shift = 40; break;
                case 79: shift = 213; break;
                case 80: shift = 77; break;
                case 81: shift = 102; break;
                case 82: shift = 60; break;
                case 83: shift = 167; break;
                case 84: shift = 67; break;
                case 85: shift = 201; break;
                case 86: shift = 17; break;
                case 87: shift = 96; break;
                case 88: shift = 75; break;
                case 89: shift = 14; break;
                case 90: shift = 137; break;
                case 91: shift = 194; break;
                case 92: shift = 104; break;
                case 93: shift = 101; break;
                case 94: shift = 59; break;
                case 95: shift = 183; break;
                case 96: shift = 174; break;
                case 97: shift = 214; break;
                case 98: shift = 148; break;
                case 99: shift = 199; break;
                case 100: shift = 16; break;
                case 101: shift = 43; break;
                case 102: shift = 38; break;
                case 103: shift = 31; break;
                case 104: shift = 228; break;
                case 105: shift = 112; break;
                case 106: shift = 111; break;
                case 107: shift = 177; break;
                case 108: shift = 58; break;
                case 109: shift = 126; break;
                case 110: shift = 160; break;
                case 111: shift = 244; break;
                case 112: shift = 139; break;
                case 113: shift = 62; break;
                case 114: shift = 142; break;
                case 115: shift = 229; break;
                case 116: shift = 32; break;
                case 117: shift = 147; break;
                case 118: shift = 63; break;
                case 119: shift = 127; break;
                case 120: shift = 44; break;
                case 121: shift = 153; break;
                case 122: shift = 76; break;
                case 123: shift = 188; break;
                case 124: shift = 166; break;
                case 125: shift = 69; break;
                case 126: shift = 1; break;
                case 127: shift = 97; break;
                case 128: shift = 221; break;
                case 129: shift = 118; break;
                case 130: shift = 226; break;
                case 131: shift = 135; break;
                case 132: shift = 222; break;
                case 133: shift = 159; break;
                case 134: shift = 186; break;
                case 135: shift = 253; break;
                case 136: shift = 255; break;
                case 137: shift = 88; break;
                case 138: shift = 61; break;
                case 139: shift = 151; break;
                case 140: shift = 92; break;
                case 141: shift = 15; break;
                case 142: shift = 129; break;
                case 143: shift = 8; break;
                case 144: shift = 154; break;
                case 145: shift = 146; break;
                case 146: shift = 82; break;
                case 147: shift = 233; break;
                case 148: shift = 175; break;
                case 149: shift = 131; break;
                case 150: shift = 51; break;
                case 151: shift = 181; break;
                case 152: shift = 240; break;
                case 153: shift = 254; break;
                case 154: shift = 109; break;
                case 155: shift = 215; break;
                case 156: shift = 57; break;
                case 157: shift = 91; break;
                case 158: shift = 110; break;
                case 159: shift = 227; break;
                case 160: shift = 178; break;
                case 161: shift = 70; break;
                case 162: shift = 66; break;
                case 163: shift = 116; break;
                case 164: shift = 46; break;
                case 165: shift = 217; break;
                case 166: shift = 10; break;
                case 167: shift = 230; break;
                case 168: shift = 234; break;
                case 169: shift = 80; break;
                case 170: shift = 212; break;
                case 171: shift = 224; break;
                case 172: shift = 145; break;
                case 173: shift = 235; break;
                case 174: shift = 68; break;
                case 175: shift = 210; break;
                case 176: shift = 25; break;
                case 177: shift = 204; break;
                case 178: shift = 103; break;
                case 179: shift = 206; break;
                case 180: shift = 225; break;
                case 181: shift = 134; break;
                case 182: shift = 155; break;
                case 183: shift = 47; break;
                case 184: shift = 106; break;
                case 185: shift = 7; break;
                case 186: shift = 169; break;
                case 187: shift = 238; break;
                case 188: shift = 20; break;
                case 189: shift = 130; break;
                case 190: shift = 231; break;
                case 191: shift = 30; break;
                case 192: shift = 98; break;
                case 193: shift = 34; break;
                case 194: shift = 128; break;
                case 195: shift = 11; break;
                case 196: shift = 249; break;
                case 197: shift = 157; break;
                case 198: shift = 208; break;
                case 199: shift = 120; break;
                case 200: shift = 216; break;
                case 201: shift = 84; break;
                case 202: shift = 123; break;
                case 203: shift = 83; break;
                case 204: shift = 133; break;
                case 205: shift = 195; break;
                case 206: shift = 85; break;
                case 207: shift = 248; break;
                case 208: shift = 122; break;
                case 209: shift = 5; break;
                case 210: shift = 185; break;
                case 211: shift = 23; break;
                case 212: shift = 173; break;
                case 213: shift = 140; break;
                case 214: shift = 37; break;
                case 215: shift = 168; break;
                case 216: shift = 223; break;
                case 217: shift = 143; break;
                case 218: shift = 73; break;
                case 219: shift = 144; break;
                case 220: shift = 100; break;
                case 221: shift = 239; break;
                case 222: shift = 247; break;
                case 223: shift = 105; break;
                case 224: shift = 203; break;
                case 225: shift = 164; break;
                case 226: shift = 9; break;
                case 227: shift = 78; break;
                case 228: shift = 156; break;
                case 229: shift = 90; break;
                case 230: shift = 52; break;
                case 231: shift = 162; break;
                case 232: shift = 198; break;
                case 233: shift = 184; break;
                case 234: shift = 141; break;
                case 235: shift = 202; break;
                case 236: shift = 172; break;
                case 237: shift = 125; break;
                case 238: shift = 28; break;
                case 239: shift = 49; break;
                case 240: shift = 242; break;
                case 241: shift = 246; break;
                case 242: shift = 54; break;
                case 243: shift = 35; break;
                case 244: shift = 149; break;
                case 245: shift = 236; break;
                case 246: shift = 93; break;
                case 247: shift = 182; break;
                case 248: shift = 171; break;
                case 249: shift = 19; break;
                case 250: shift = 81; break;
                case 251: shift = 74; break;
                case 252: shift = 209; break;
                case 253: shift = 245; break;
                case 254: shift = 191; break;
                default: shift = 29; break;
            }
            int seed = cipherKey ^ key;
            int evenKey = (seed & 0xFF) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
