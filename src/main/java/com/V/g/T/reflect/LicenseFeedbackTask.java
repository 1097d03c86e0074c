package com.V.g.T.reflect;

import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.intellij.util.SmartList;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.vendor.common.status.LicenseStatus;
import com.vendor.common.status.StatusListener;
import com.plugin.init.async.Callback;
import com.plugin.init.async.CheckStep;
import com.plugin.init.async.DeferredChain;
import com.plugin.init.async.Entry;
import com.plugin.init.async.EventHandler;
import com.vendor.licensing.client.FlowToken;
import com.vendor.licensing.client.LicenseInfo;
import com.plugin.init.async.LicenseMessage;
import com.vendor.licensing.client.model.LicenseData;
import com.vendor.licensing.client.model.LicenseItem;
import com.V.g.ui.dialog.ErrorDialogs;
import com.V.g.ui.dialog.LicenseContext;

public class LicenseFeedbackTask extends BaseLicenseTask {
    static final String PRODUCT_LABEL;
    private final EventHandler eventHandler;
    private final BiConsumer<? super Project, Boolean> state;
    private final BiConsumer<? super Project, ? super LicensingFacade> licenseListener;
    private final Future<? extends Project> projectFuture;
    private final LicenseInfo licenseInfo;
    final Date to;
    private final int code;
    private final String schemeName;
    private final Collection<LicenseItem> items;
    private final String localSchemeName;
    final String configVersion;
    private volatile boolean active = true;
    @NotNull
    private File data;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    static {
        long seed = 11778049714878L;
        String[] values = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = '\u001a';
        int position = -1;
        // the packed data holds two tables, each decoded with its own key
        boolean secondTable = false;
        while (true) {
            int key = secondTable ? 49 : 9;
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: mask = 27; break;
                    case 1: mask = 87; break;
                    case 2: mask = 101; break;
                    case 3: mask = 43; break;
                    case 4: mask = 109; break;
                    case 5: mask = 73; break;
                    default: mask = 89; break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            values[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
            } else if (!secondTable) {
                packed = "";
                packedLength = packed.length();
                chunkLength = '\u0006';
                position = -1;
                secondTable = true;
            } else {
                break;
            }
        }
        encryptedStrings = values;
        decryptedStrings = new String[11];
        String suffix = LicenseInfo.defaults.name();
        PRODUCT_LABEL = decrypt(-1249359240 - 24092, -1249359240 + -(char) -21549, (int) seed) + suffix;
    }

    public LicenseFeedbackTask(LicenseInfo licenseInfo, Date toDate, int code, String schemeName, String configVersion,
            Collection<LicenseItem> items, LoginManager loginManager, String localSchemeName,
            Future<? extends Project> future, BiConsumer<? super Project, Boolean> state,
            BiConsumer<? super Project, ? super LicensingFacade> licenseListener, @NotNull File data) {
        super(new LicenseTaskContext(schemeName, licenseInfo), loginManager);
        long seed = 127734180774243L;
        FlowToken[] guards = StateChecker.guards();
        this.licenseInfo = licenseInfo;
        Date to = toDate;
        if (guards != null) {
            to = to != null ? toDate : new Date();
        }
        this.to = to;
        this.code = code;
        this.schemeName = schemeName;
        this.configVersion = configVersion;
        this.localSchemeName = localSchemeName;
        Collection<LicenseItem> copy;
        try {
            Object[] arguments = InvocationTable.arguments(items);
            Method method = InvocationTable.lookup(-9136423356055399662L, seed);
            try {
                copy = (Collection<LicenseItem>) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        this.items = copy;
        this.projectFuture = future;
        this.eventHandler = new ErrorDialogs(new LicenseData(licenseInfo.back(), seed ^ 0x1f532bcd2f8L));
        this.state = state;
        this.licenseListener = licenseListener;
        this.data = data;
    }

    @Override
    protected boolean isActive() {
        return this.active;
    }

    @Override
    public EventHandler getState() {
        return this.eventHandler;
    }

    @Override
    protected CheckStep createTask() {
        return new ProductCheckTask(this, this.licenseInfo, this.code, String.valueOf(this.code), this.localSchemeName, this, this.data);
    }

    @Override
    @NotNull
    protected LicenseContext createHandler(LicenseInfo value, Callback audit, @Nullable String switchOnIda) {
        return new ProjectLicenseHandler(this, this.schemeName, value, audit, switchOnIda);
    }

    @Override
    public void runChecks(@NotNull Callback callback) {
        long seed = 87283353258104L;
        FlowToken[] guards = StateChecker.guards();
        info = new StateHolder(this, getLicenseStatus());
        boolean callbackDue = true;
        for (LicenseItem item : this.items) {
            tasks.add(new LicenseItemTask(this, item, this.localSchemeName, this.data));
            if (guards == null) {
                callbackDue = false;
                break;
            }
        }
        try {
            if (callbackDue) {
                callback.invoke();
            }
        } finally {
            List results;
            try {
                Object[] arguments = InvocationTable.noArguments();
                Method method = InvocationTable.lookup(592878841377956493L, seed);
                try {
                    results = (List) method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
            CheckResult result = evaluate(results);
            Collection pendingTasks = collectTasks(true, null);
            completed = true;
            LicenseStatus status = info.getLicenseStatus();
            if (guards != null && result == CheckResult.CONFIRMED && status != null) {
                TaskException.record(info.getState(), status, new Date());
            }
            boolean finished = result.isSuccessful();
            if (guards != null) {
                finished = finished && pendingTasks.isEmpty();
            }
            if (finished) {
                finish(Callback.EMPTY);
                LicenseDispatcher.whenReady(this.projectFuture, application -> {
                    FlowToken[] feedbackGuards = StateChecker.guards();
                    try {
                        if (feedbackGuards != null && isEligible(124157236172731L ^ 0x101c9c8d440eL)
                                && getSettings().isFeedbackEnabled()
                                && ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getSecond()) {
                            application.invokeLater(() -> this.showFeedback(true), ModalityState.nonModal());
                        }
                    } finally {
                        this.startLicenseCheck();
                    }
                });
            }
            if (!finished || guards == null) {
                TaskException.schedule(Math.min(Math.max(5000L, getRetryDelay()), 900000L), this);
                LicenseDispatcher.whenReady(this.projectFuture, application -> {
                    long resultSeed = 129962101599101L;
                    FlowToken[] resultGuards = StateChecker.guards();
                    if (resultGuards != null) {
                        if (result == CheckResult.REJECTED) {
                            onRejected(application);
                            return;
                        }
                        if (shouldFinish(result, pendingTasks)) {
                            finish(Callback.EMPTY);
                            return;
                        }
                    } else {
                        finish(Callback.EMPTY);
                    }
                    LicenseInfo target = null;
                    boolean lookupItem = result.isSuccessful();
                    if (resultGuards != null) {
                        lookupItem = lookupItem && (!(status instanceof BundledPluginDescriptor)
                                || ((BundledPluginDescriptor) status).isEnabled());
                    }
                    if (lookupItem) {
                        // the first item task without a license status supplies the license to show
                        for (Object element : pendingTasks) {
                            LicenseItemTask licenseItemTask = (LicenseItemTask) element;
                            if (resultGuards == null) {
                                return;
                            }
                            if (licenseItemTask.getLicenseStatus() != null) {
                                continue;
                            }
                            target = licenseItemTask.getLicenseInfo();
                            break;
                        }
                    }
                    boolean withMessage;
                    if (resultGuards != null) {
                        withMessage = !result.isSuccessful() && isEligible(resultSeed ^ 0x16c42f9e78c8L);
                    } else {
                        withMessage = result.isSuccessful();
                    }
                    com.jetbrains.hub.http.Pair message = null;
                    if (withMessage) {
                        message = new com.jetbrains.hub.http.Pair<>(null, LicenseMessage.format(
                                decrypt(-686151450 - 31560, -686151450 - 30461, (int) resultSeed), this.schemeName));
                    }
                    showResult(application, target, message);
                });
            }
        }
    }

    @Override
    protected final void onStop() {
        this.notifyListener(false);
    }

    @Override
    protected final void onStart() {
        this.notifyListener(true);
    }

    private void notifyListener(final boolean enabled) {
        FlowToken[] guards = StateChecker.guards();
        try {
            final Project project = this.projectFuture.get(10L, TimeUnit.MILLISECONDS);
            if (guards != null && project == null) {
                return;
            }
            if (!project.isDisposed()) {
                Application application = ApplicationManager.getApplication();
                if (guards != null && application == null) {
                    return;
                }
                application.invokeLater(() -> {
                    if (!project.isDisposed()) {
                        this.state.accept(project, enabled);
                    }
                }, ModalityState.nonModal());
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    @NotNull
    public Deferred<?> startLicenseCheck() {
        FlowToken[] guards = StateChecker.guards();
        Deferred deferred = super.startLicenseCheck();
        boolean keepAsIs = this.projectFuture.isDone();
        if (guards != null) {
            keepAsIs = !keepAsIs || this.projectFuture.isCancelled();
        }
        if (keepAsIs) {
            return deferred;
        }
        return DeferredChain.thenApply(GlobalScope.INSTANCE, deferred, value -> {
            FlowToken[] chainGuards = StateChecker.guards();
            if (chainGuards == null) {
                return value;
            }
            if (value instanceof LicensingFacade) {
                try {
                    final Project project = this.projectFuture.get();
                    final Application application = ApplicationManager.getApplication();
                    application.invokeLater(() -> {
                        this.licenseListener.accept(project, (LicensingFacade) value);
                    }, ModalityState.any());
                } catch (Throwable ignored) {
                }
            }
            return value;
        }, 140226431741935L ^ 0x4993e2e628aaL);
    }

    @Override
    protected void disposeTasks() {
        FlowToken[] guards = StateChecker.guards();
        try {
            this.active = false;
            FreeBuilderKt.reset((StatusListener) null);
            final SmartList list = new SmartList();
            final StateHolder holder = this.info;
            if (guards != null) {
                if (holder != null) {
                    list.add(holder);
                }
                list.addAll(this.tasks);
            }
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final StateHolder task = (StateHolder) iterator.next();
                if (guards == null) {
                    return;
                }
                final Iterator checks = task.getChecks().iterator();
                while (checks.hasNext()) {
                    ((Entry) checks.next()).dispose();
                }
            }
        } catch (Throwable t) {
            super.disposeTasks();
            throw t;
        }
        super.disposeTasks();
    }

    private static String decrypt(int index, int key, int seed) {
        int slot = (index ^ seed ^ 0xffffc6e3) & 0xffff;
        if (decryptedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 53; break;
                case 1: offset = 79; break;
                case 2: offset = 89; break;
                case 3: offset = 71; break;
                case 4: offset = 255; break;
                case 5: offset = 234; break;
                case 6: offset = 9; break;
                case 7: offset = 253; break;
                case 8: offset = 135; break;
                case 9: offset = 7; break;
                case 10: offset = 242; break;
                case 11: offset = 77; break;
                case 12: offset = 121; break;
                case 13: offset = 173; break;
                case 14: offset = 27; break;
                case 15: offset = 194; break;
                case 16: offset = 122; break;
                case 17: offset = 111; break;
                case 18: offset = 167; break;
                case 19: offset = 243; break;
                case 20: offset = 93; break;
                case 21: offset = 78; break;
                case 22: offset = 238; break;
                case 23: offset = 131; break;
                case 24: offset = 197; break;
                case 25: offset = 103; break;
                case 26: offset = 202; break;
                case 27: offset = 206; break;
                case 28: offset = 75; break;
                case 29: offset = 156; break;
                case 30: offset = 43; break;
                case 31: offset = 155; break;
                case 32: offset = 18; break;
                case 33: offset = 227; break;
                case 34: offset = 96; break;
                case 35: offset = 210; break;
                case 36: offset = 81; break;
                case 37: offset = 119; break;
                case 38: offset = 24; break;
                case 39: offset = 185; break;
                case 40: offset = 198; break;
                case 41: offset = 181; break;
                case 42: offset = 233; break;
                case 43: offset = 217; break;
                case 44: offset = 180; break;
                case 45: offset = 11; break;
                case 46: offset = 159; break;
                case 47: offset = 224; break;
                case 48: offset = 114; break;
                case 49: offset = 44; break;
                case 50: offset = 42; break;
                case 51: offset = 236; break;
                case 52: offset = 120; break;
                case 53: offset = 60; break;
                case 54: offset = 139; break;
                case 55: offset = 34; break;
                case 56: offset = 191; break;
                case 57: offset = 162; break;
                case 58: offset = 31; break;
                case 59: offset = 14; break;
                case 60: offset = 179; break;
                case 61: offset = 221; break;
                case 62: offset = 29; break;
                case 63: offset = 117; break;
                case 64: offset = 136; break;
                case 65: offset = 47; break;
                case 66: offset = 141; break;
                case 67: offset = 5; break;
                case 68: offset = 20; break;
                case 69: offset = 175; break;
                case 70: offset = 56; break;
                case 71: offset = 108; break;
                case 72: offset = 143; break;
                case 73: offset = 166; break;
                case 74: offset = 94; break;
                case 75: offset = 55; break;
                case 76: offset = 73; break;
                case 77: offset = 0; break;
                case 78: offset = 52; break;
                case 79: offset = 17; break;
                case 80: offset = 45; break;
                case 81: offset = 107; break;
                case 82: offset = 66; break;
                case 83: offset = 102; break;
                case 84: offset = 23; break;
                case 85: offset = 98; break;
                case 86: offset = 125; break;
                case 87: offset = 189; break;
                case 88: offset = 13; break;
                case 89: offset = 219; break;
                case 90: offset = 252; break;
                case 91: offset = 212; break;
                case 92: offset = 37; break;
                case 93: offset = 249; break;
                case 94: offset = 182; break;
                case 95: offset = 21; break;
                case 96: offset = 68; break;
                case 97: offset = 8; break;
                case 98: offset = 246; break;
                case 99: offset = 140; break;
                case 100: offset = 118; break;
                case 101: offset = 213; break;
                case 102: offset = 2; break;
                case 103: offset = 28; break;
                case 104: offset = 147; break;
                case 105: offset = 74; break;
                case 106: offset = 50; break;
                case 107: offset = 150; break;
                case 108: offset = 67; break;
                case 109: offset = 188; break;
                case 110: offset = 157; break;
                case 111: offset = 101; break;
                case 112: offset = 204; break;
                case 113: offset = 209; break;
                case 114: offset = 88; break;
                case 115: offset = 128; break;
                case 116: offset = 26; break;
                case 117: offset = 127; break;
                case 118: offset = 83; break;
                case 119: offset = 223; break;
                case 120: offset = 69; break;
                case 121: offset = 91; break;
                case 122: offset = 86; break;
                case 123: offset = 64; break;
                case 124: offset = 161; break;
                case 125: offset = 218; break;
                case 126: offset = 169; break;
                case 127: offset = 123; break;
                case 128: offset = 250; break;
                case 129: offset = 4; break;
                case 130: offset = 85; break;
                case 131: offset = 99; break;
                case 132: offset = 113; break;
                case 133: offset = 215; break;
                case 134: offset = 49; break;
                case 135: offset = 59; break;
                case 136: offset = 158; break;
                case 137: offset = 130; break;
                case 138: offset = 196; break;
                case 139: offset = 97; break;
                case 140: offset = 92; break;
                case 141: offset = 176; break;
                case 142: offset = 105; break;
                case 143: offset = 33; break;
                case 144: offset = 87; break;
                case 145: offset = 84; break;
                case 146: offset = 154; break;
                case 147: offset = 239; break;
                case 148: offset = 142; break;
                case 149: offset = 177; break;
                case 150: offset = 61; break;
                case 151: offset = 251; break;
                case 152: offset = 208; break;
                case 153: offset = 184; break;
                case 154: offset = 36; break;
                case 155: offset = 62; break;
                case 156: offset = 35; break;
                case 157: offset = 203; break;
                case 158: offset = 199; break;
                case 159: offset = 95; break;
                case 160: offset = 178; break;
                case 161: offset = 244; break;
                case 162: offset = 164; break;
                case 163: offset = 168; break;
                case 164: offset = 220; break;
                case 165: offset = 240; break;
                case 166: offset = 41; break;
                case 167: offset = 174; break;
                case 168: offset = 153; break;
                case 169: offset = 237; break;
                case 170: offset = 171; break;
                case 171: offset = 144; break;
                case 172: offset = 58; break;
                case 173: offset = 170; break;
                case 174: offset = 201; break;
                case 175: offset = 65; break;
                case 176: offset = 193; break;
                case 177: offset = 248; break;
                case 178: offset = 132; break;
                case 179: offset = 254; break;
                case 180: offset = 226; break;
                case 181: offset = 228; break;
                case 182: offset = 10; break;
                case 183: offset = 186; break;
                case 184: offset = 63; break;
                case 185: offset = 148; break;
                case 186: offset = 51; break;
                case 187: offset = 149; break;
                case 188: offset = 160; break;
                case 189: offset = 222; break;
                case 190: offset = 205; break;
                case 191: offset = 126; break;
                case 192: offset = 48; break;
                case 193: offset = 116; break;
                case 194: offset = 230; break;
                case 195: offset = 146; break;
                case 196: offset = 76; break;
                case 197: offset = 115; break;
                case 198: offset = 192; break;
                case 199: offset = 216; break;
                case 200: offset = 165; break;
                case 201: offset = 3; break;
                case 202: offset = 129; break;
                case 203: offset = 190; break;
                case 204: offset = 80; break;
                case 205: offset = 133; break;
                case 206: offset = 100; break;
                case 207: offset = 232; break;
                case 208: offset = 46; break;
                case 209: offset = 90; break;
                case 210: offset = 195; break;
                case 211: offset = 32; break;
                case 212: offset = 183; break;
                case 213: offset = 15; break;
                case 214: offset = 134; break;
                case 215: offset = 187; break;
                case 216: offset = 72; break;
                case 217: offset = 110; break;
                case 218: offset = 40; break;
                case 219: offset = 112; break;
                case 220: offset = 229; break;
                case 221: offset = 22; break;
                case 222: offset = 54; break;
                case 223: offset = 247; break;
                case 224: offset = 137; break;
                case 225: offset = 82; break;
                case 226: offset = 172; break;
                case 227: offset = 104; break;
                case 228: offset = 151; break;
                case 229: offset = 57; break;
                case 230: offset = 19; break;
                case 231: offset = 241; break;
                case 232: offset = 1; break;
                case 233: offset = 245; break;
                case 234: offset = 70; break;
                case 235: offset = 6; break;
                case 236: offset = 106; break;
                case 237: offset = 25; break;
                case 238: offset = 207; break;
                case 239: offset = 109; break;
                case 240: offset = 231; break;
                case 241: offset = 38; break;
                case 242: offset = 235; break;
                case 243: offset = 12; break;
                case 244: offset = 200; break;
                case 245: offset = 124; break;
                case 246: offset = 138; break;
                case 247: offset = 211; break;
                case 248: offset = 163; break;
                case 249: offset = 225; break;
                case 250: offset = 39; break;
                case 251: offset = 152; break;
                case 252: offset = 214; break;
                case 253: offset = 16; break;
                case 254: offset = 30; break;
                default: offset = 145; break;
            }
            int mixed = key ^ seed;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // even and odd positions use separate rolling keys
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decryptedStrings[slot] = new String(chars).intern();
        }
        return decryptedStrings[slot];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
