package com.V.g.ui.dialog;

import com.V.g.ui.AppContext;
import com.V.g.ui.DeferredChain;
import com.V.g.ui.reflect.NotificationLink;
import com.V.g.ui.reflect.NotificationLevel;
import com.V.g.ui.reflect.NotificationData;
import com.V.g.ui.reflect.ReflectCache;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.BrowserUtil;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationDisplayType;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsConfiguration;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import com.jetbrains.V.g.Holder;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class NotificationHelper {
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table that decodeString reads from.
    static {
        String[] values = new String[21];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u000b';
        int position = -1;
        outer: while (true) {
            int key = 95;
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            int phase = -1;
            while (true) {
                int currentPhase = phase;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] target = chars;
                int seed = key;
                int checkDone;
                if (charCount <= 1) {
                    checkDone = 0;
                } else {
                    checkDone = 1;
                }
                while (true) {
                    if (checkDone != 0) {
                        if (limit <= index) {
                            String value = new String(target).intern();
                            switch (currentPhase) {
                                case 0:
                                    values[count++] = value;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        break;
                                    }
                                    encodedStrings = values;
                                    decodedStrings = new String[21];
                                    break outer;
                                default:
                                    values[count++] = value;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        continue outer;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\'';
                                    position = -1;
                                    break;
                            }
                            key = 62;
                            position++;
                            chunk = packed.substring(position, position + chunkLength);
                            phase = 0;
                            break;
                        }
                        checkDone = 0;
                        continue;
                    }
                    int salt = seed;
                    char[] source = target;
                    int slot = index;
                    while (true) {
                        char ch = source[slot];
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 61;
                                break;
                            case 1:
                                mask = 62;
                                break;
                            case 2:
                                mask = 44;
                                break;
                            case 3:
                                mask = 96;
                                break;
                            case 4:
                                mask = 124;
                                break;
                            case 5:
                                mask = 83;
                                break;
                            default:
                                mask = 119;
                                break;
                        }
                        source[slot] = (char) (ch ^ (salt ^ mask));
                        index++;
                        if (seed != 0) {
                            checkDone = 1;
                            break;
                        }
                        salt = seed;
                        source = target;
                        slot = seed;
                    }
                }
            }
        }
    }

    public static void applyFocusTraversalKeys(JTextArea textArea, long key) {
        try {
            Object[] forwardArgs = ReflectCache.packArgs(KeyStroke.getKeyStroke(decodeString(-1537844310 + -(char) -4665,
                    -1537844310 + -(char) -709, (int) key)));
            Method forwardMethod = ReflectCache.getMethod(5772436647157961973L, key);
            Set forwardKeys;
            try {
                forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            textArea.setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);
            Object[] backwardArgs = ReflectCache.packArgs(KeyStroke.getKeyStroke(decodeString(-1537844310 + -(char) -4664,
                    1537844310 + (char) -4991, (int) key)));
            Method backwardMethod = ReflectCache.getMethod(5772436647157961973L, key);
            Set backwardKeys;
            try {
                backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            textArea.setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void notify(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String content, long key,
            NotificationType type) {
        try {
            long parseKey = key ^ 0x7623363bef1dL;
            AppContext[] contexts = LicenseStore.getContexts();
            NotificationData data = parseNotification(parseKey, title, content);
            if (contexts != null && data == null) {
                // Not a structured message: show the text as it is
                notifyWithActions(title, content, type, notification -> notification);
                return;
            }
            NotificationLevel level = data.getLevel();
            String parsedTitle = data.getTitle();
            String parsedContent = data.getContent();
            NotificationType notificationType;
            if (contexts != null && level == null) {
                notificationType = type;
            } else {
                notificationType = level.toNotificationType();
            }
            notifyWithActions(parsedTitle, parsedContent, notificationType, notification -> {
                try {
                    long lambdaKey = 5194707706426L;
                    AppContext[] appContexts = LicenseStore.getContexts();
                    Collection actions = data.getActions();
                    Object[] iteratorArgs = ReflectCache.emptyArgs();
                    Method iteratorMethod = ReflectCache.getMethod(2453311594106128659L, lambdaKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = ReflectCache.emptyArgs();
                        Method hasNextMethod = ReflectCache.getMethod(2456126205059029034L, lambdaKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = ReflectCache.emptyArgs();
                        Method nextMethod = ReflectCache.getMethod(2452822866023028819L, lambdaKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        NotificationLink link = (NotificationLink) next;
                        Notification withAction = notification.addAction(NotificationAction.createSimple(() -> link.getText(),
                                () -> BrowserUtil.browse(link.getUrl())));
                        if (appContexts == null) {
                            return withAction;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reads a structured notification from XML text; returns null when the text is not one.
    private static NotificationData parseNotification(@NlsContexts.NotificationTitle long key,
            @NlsContexts.NotificationTitle String title, String text) {
        AppContext[] contexts = LicenseStore.getContexts();
        try {
            Element element = JDOMUtil.load(text);
            if (decodeString(-1910345250 - -(char) -22419, -1910345250 - -(char) -20326, (int) key).equals(element.getName())) {
                Namespace namespace = element.getNamespace();
                String firstChildText = element.getChildText(decodeString(-1910345250 - -(char) -22420,
                        1910345250 - (char) -6744, (int) key), namespace);
                String secondChildText = firstChildText;
                if (contexts != null) {
                    if (firstChildText == null) {
                        return null;
                    }
                    secondChildText = element.getChildText(decodeString(-1910345250 - -(char) -22417,
                            -1910345250 - -(char) -21533, (int) key), namespace);
                }
                String levelText = element.getChildText(decodeString(-1910345250 - -(char) -22418,
                        1910345250 - (char) -17792, (int) key), namespace);
                NotificationLevel level;
                if (contexts != null && decodeString(-1910345250 - -(char) -22415, 1910214180 + (char) -1490, (int) key)
                        .equals(levelText)) {
                    level = NotificationLevel.ERR;
                } else if (contexts != null && decodeString(-1910345250 - -(char) -22416, -1910345250 - -(char) -24073,
                        (int) key).equals(levelText)) {
                    level = NotificationLevel.WARN;
                } else if (contexts != null && decodeString(-1910345250 - -(char) -22429, 1910214180 + (char) -2072,
                        (int) key).equals(levelText)) {
                    level = NotificationLevel.INFO;
                } else {
                    level = null;
                }
                Element actionsElement = element.getChild(decodeString(-1910345250 - -(char) -22430,
                        -1910345250 - -(char) -13787, (int) key), namespace);
                List list;
                collect: {
                    if (actionsElement != null) {
                        list = new ArrayList<>();
                        List children = actionsElement.getChildren(decodeString(-1910345250 - -(char) -22427,
                                -1910345250 - -(char) -25608, (int) key), namespace);
                        Object[] iteratorArgs = ReflectCache.emptyArgs();
                        Method iteratorMethod = ReflectCache.getMethod(2865314172942110514L, key);
                        Iterator iterator;
                        try {
                            iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        do {
                            Object[] hasNextArgs = ReflectCache.emptyArgs();
                            Method hasNextMethod = ReflectCache.getMethod(2871551284224482790L, key);
                            boolean hasNext;
                            try {
                                hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (!hasNext) {
                                break;
                            }
                            Object[] nextArgs = ReflectCache.emptyArgs();
                            Method nextMethod = ReflectCache.getMethod(2865987070580759967L, key);
                            Object next;
                            try {
                                next = nextMethod.invoke(iterator, nextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Element actionElement = (Element) next;
                            String actionText = actionElement.getChildText(decodeString(-1910345250 - -(char) -22428,
                                    -1910345250 - -(char) -2111, (int) key), namespace);
                            if (contexts == null) {
                                break collect;
                            }
                            if (actionText == null) {
                                continue;
                            }
                            String actionUrl = actionElement.getChildText(decodeString(-1910345250 - -(char) -22425,
                                    -1910345250 - -(char) -6636, (int) key), namespace);
                            if (actionUrl != null) {
                                Object[] addArgs = ReflectCache.packArgs(new SimpleActionLink(actionText, actionUrl));
                                Method addMethod = ReflectCache.getMethod(2861028006156909572L, key);
                                try {
                                    addMethod.invoke(list, addArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        } while (contexts != null);
                        if (contexts != null) {
                            break collect;
                        }
                    }
                    Object[] emptyListArgs = ReflectCache.emptyArgs();
                    Method emptyListMethod = ReflectCache.getMethod(2860976094445210883L, key);
                    try {
                        list = (List) emptyListMethod.invoke(null, emptyListArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return new SimpleNotificationData(level, secondChildText, title, firstChildText, list);
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    public static void notifyWithActions(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String content,
            NotificationType notificationType, Function<? super Notification, ? extends Notification> function) {
        runWhenAppReady(application -> {
            try {
                long j = 48680482595697L;
                String displayId = decodeString(1323282720 - 21085, 1323282720 - 22499, (int) j);
                NotificationsConfiguration.getNotificationsConfiguration()
                        .register(decodeString(1323282720 - 21088, 1323282720 - 13154, (int) j),
                        NotificationDisplayType.STICKY_BALLOON);
                Object[] applyArgs = ReflectCache.packArgs(new PluginNotification(
                        decodeString(1323282720 - 21088, 1323282720 - 13154, (int) j), title, content, notificationType, displayId));
                Method applyMethod = ReflectCache.getMethod(7153739807765449786L, j);
                Object result;
                try {
                    result = applyMethod.invoke(function, applyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Notifications.Bus.notify((Notification) result);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
    }

    public static void invokeWithFallback(Consumer<? super AppHandle> consumer, Runnable runnable) {
        runWhenAppReady(new FallbackAppTask(consumer, runnable));
    }

    public static void runWhenAppReady(@NotNull AppTask task) {
        try {
            AppContext[] contexts = LicenseStore.getContexts();
            if (contexts != null && task == null) {
                throwArgumentError(0);
            }
            SwingUtilities.invokeLater(() -> {
                try {
                    long j = 0x1d0c7e968abaL ^ 0x6279b36c0815L;
                    AppContext[] currentContexts = LicenseStore.getContexts();
                    Application application = ApplicationManager.getApplication();
                    if (currentContexts == null || application == null || !LoadingState.APP_READY.isOccurred()) {
                        // Retry later: slowly while there is no application, quickly while it is still loading
                        DeferredChain.schedule(application == null ? 3000L : 100L, j, () -> runWhenAppReady(task));
                        if (currentContexts != null) {
                            return;
                        }
                    }
                    boolean disposed = application.isDisposed();
                    if (disposed) {
                        task.onApplicationDisposed();
                        if (currentContexts != null) {
                            return;
                        }
                    }
                    task.run(application);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runAfterDelay(@NotNull long key, char keyLow, @NotNull Runnable runnable) {
        try {
            long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
            AppContext[] contexts = LicenseStore.getContexts();
            if (runnable == null) {
                throwArgumentError(1);
            }
            if (!LoadingState.APP_READY.isOccurred() || ApplicationManager.getApplication() == null) {
                ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
                Object[] scheduleArgs = ReflectCache.packArgs((Runnable) () -> {
                    long retryKey = 0x5edbd0f464c7L ^ 0x7c34ffa3735fL;
                    runAfterDelay(retryKey >>> 16, (char) (int) (retryKey << 48 >>> 48), runnable);
                }, 3000L, TimeUnit.MILLISECONDS);
                Method scheduleMethod = ReflectCache.getMethod(1705250451002592192L, fullKey);
                try {
                    scheduleMethod.invoke(scheduler, scheduleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (contexts != null) {
                    return;
                }
            }
            ExecutorService executor = AppExecutorUtil.getAppExecutorService();
            Object[] executeArgs = ReflectCache.packArgs(runnable);
            Method executeMethod = ReflectCache.getMethod(1706375791630446436L, fullKey);
            try {
                executeMethod.invoke(executor, executeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runWhenStarted(@NotNull long key, @NotNull Runnable runnable, char keyLow) {
        try {
            long fullKey = (key << 16 | (long) keyLow << 48 >>> 48) ^ 0x30a1f4b12a25L;
            AppContext[] contexts = LicenseStore.getContexts();
            if (runnable == null) {
                throwArgumentError(2);
            }
            if (LoadingState.APP_READY.isOccurred()) {
                Application application = ApplicationManager.getApplication();
                if (contexts == null || application != null) {
                    if (contexts != null) {
                        application = ApplicationManager.getApplication();
                        if (application.isDisposed()) {
                            runnable.run();
                            return;
                        }
                    }
                    application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC,
                            new AppStartedListener(runnable));
                    return;
                }
            }
            DeferredChain.schedule(3000L, fullKey, () -> {
                long retryKey = 0x3cd55e9be4b1L ^ 0x730167d04c3bL;
                runWhenStarted(retryKey >>> 16, runnable, (char) (int) (retryKey << 48 >>> 48));
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns false when a modal dialog was showing and the runnable was not run.
    public static boolean runInEdtAndWait(long key, Runnable runnable, char keyLow) {
        try {
            long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
            Holder validationResult = new Holder<>(Boolean.TRUE);
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    long lambdaKey = 23130042987140L;
                    AppContext[] contexts = LicenseStore.getContexts();
                    Application application = ApplicationManager.getApplication();
                    if (application != null && ModalityState.current().dominates(ModalityState.nonModal())) {
                        Object[] setArgs = ReflectCache.packArgs(Boolean.FALSE);
                        Method setMethod = ReflectCache.getMethod(-951295062456617766L, lambdaKey);
                        try {
                            setMethod.invoke(validationResult, setArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (contexts != null) {
                            return;
                        }
                    }
                    runnable.run();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Object[] getArgs = ReflectCache.emptyArgs();
            Method getMethod = ReflectCache.getMethod(6480731111452413398L, fullKey);
            Object result;
            try {
                result = getMethod.invoke(validationResult, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Boolean) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void throwArgumentError(int callSite) {
        try {
            long j = 8190114832728L;
            AppContext[] contexts = LicenseStore.getContexts();
            String format = decodeString(-387836130 - -(char) -31286, -387836130 - -(char) -18124, (int) j);
            Object[] formatArgs = new Object[3];
            formatArgs[0] = decodeString(-387836130 - -(char) -31271, -387836130 - -(char) -8176, (int) j);
            formatArgs[1] = decodeString(-387836130 - -(char) -31272, 387836130 - 30401, (int) j);
            if (contexts != null) {
                switch (callSite) {
                    case 1:
                        formatArgs[2] = decodeString(-387836130 - -(char) -31274, -387836130 - -(char) -25663, (int) j);
                        break;
                    case 2:
                        formatArgs[2] = decodeString(-387836130 - -(char) -31275, -387836130 - -(char) -11374, (int) j);
                        break;
                    default:
                        formatArgs[2] = decodeString(-387836130 - -(char) -31273, -387836130 - -(char) -25855, (int) j);
                        break;
                }
            }
            String message = String.format(format, formatArgs);
            throw new IllegalArgumentException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeString(int i, int i2, int i3) {
        int index = (i ^ i3 ^ 0x3dbf) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] charArray = encodedStrings[index].toCharArray();
            int shift;
            switch (charArray[0] & 0xff) {
                case 0: shift = 255; break;
                case 1: shift = 89; break;
                case 2: shift = 65; break;
                case 3: shift = 53; break;
                case 4: shift = 230; break;
                case 5: shift = 236; break;
                case 6: shift = 7; break;
                case 7: shift = 156; break;
                case 8: shift = 187; break;
                case 9: shift = 198; break;
                case 10: shift = 210; break;
                case 11: shift = 95; break;
                case 12: shift = 110; break;
                case 13: shift = 47; break;
                case 14: shift = 3; break;
                case 15: shift = 173; break;
                case 16: shift = 17; break;
                case 17: shift = 69; break;
                case 18: shift = 16; break;
                case 19: shift = 84; break;
                case 20: shift = 68; break;
                case 21: shift = 77; break;
                case 22: shift = 81; break;
                case 23: shift = 149; break;
                case 24: shift = 1; break;
                case 25: shift = 26; break;
                case 26: shift = 45; break;
                case 27: shift = 195; break;
                case 28: shift = 63; break;
                case 29: shift = 127; break;
                case 30: shift = 133; break;
                case 31: shift = 220; break;
                case 32: shift = 91; break;
                case 33: shift = 217; break;
                case 34: shift = 233; break;
                case 35: shift = 245; break;
                case 36: shift = 39; break;
                case 37: shift = 40; break;
                case 38: shift = 204; break;
                case 39: shift = 162; break;
                case 40: shift = 46; break;
                case 41: shift = 238; break;
                case 42: shift = 43; break;
                case 43: shift = 200; break;
                case 44: shift = 148; break;
                case 45: shift = 11; break;
                case 46: shift = 64; break;
                case 47: shift = 15; break;
                case 48: shift = 132; break;
                case 49: shift = 219; break;
                case 50: shift = 178; break;
                case 51: shift = 139; break;
                case 52: shift = 112; break;
                case 53: shift = 196; break;
                case 54: shift = 226; break;
                case 55: shift = 174; break;
                case 56: shift = 33; break;
                case 57: shift = 151; break;
                case 58: shift = 126; break;
                case 59: shift = 231; break;
                case 60: shift = 93; break;
                case 61: shift = 243; break;
                case 62: shift = 48; break;
                case 63: shift = 75; break;
                case 64: shift = 115; break;
                case 65: shift = 14; break;
                case 66: shift = 189; break;
                case 67: shift = 66; break;
                case 68: shift = 76; break;
                case 69: shift = 57; break;
                case 70: shift = 2; break;
                case 71: shift = 223; break;
                case 72: shift = 72; break;
                case 73: shift = 253; break;
                case 74: shift = 252; break;
                case 75: shift = 83; break;
                case 76: shift = 78; break;
                case 77: shift = 41; break;
                case 78: shift = 146; break;
                case 79: shift = 190; break;
                case 80: shift = 144; break;
                case 81: shift = 221; break;
                case 82: shift = 100; break;
                case 83: shift = 49; break;
                case 84: shift = 140; break;
                case 85: shift = 165; break;
                case 86: shift = 177; break;
                case 87: shift = 18; break;
                case 88: shift = 163; break;
                case 89: shift = 85; break;
                case 90: shift = 175; break;
                case 91: shift = 160; break;
                case 92: shift = 131; break;
                case 93: shift = 71; break;
                case 94: shift = 37; break;
                case 95: shift = 166; break;
                case 96: shift = 62; break;
                case 97: shift = 31; break;
                case 98: shift = 25; break;
                case 99: shift = 153; break;
                case 100: shift = 8; break;
                case 101: shift = 203; break;
                case 102: shift = 248; break;
                case 103: shift = 61; break;
                case 104: shift = 246; break;
                case 105: shift = 21; break;
                case 106: shift = 38; break;
                case 107: shift = 97; break;
                case 108: shift = 86; break;
                case 109: shift = 222; break;
                case 110: shift = 117; break;
                case 111: shift = 35; break;
                case 112: shift = 55; break;
                case 113: shift = 254; break;
                case 114: shift = 251; break;
                case 115: shift = 197; break;
                case 116: shift = 168; break;
                case 117: shift = 171; break;
                case 118: shift = 169; break;
                case 119: shift = 201; break;
                case 120: shift = 92; break;
                case 121: shift = 105; break;
                case 122: shift = 199; break;
                case 123: shift = 211; break;
                case 124: shift = 59; break;
                case 125: shift = 102; break;
                case 126: shift = 58; break;
                case 127: shift = 113; break;
                case 128: shift = 150; break;
                case 129: shift = 170; break;
                case 130: shift = 111; break;
                case 131: shift = 208; break;
                case 132: shift = 185; break;
                case 133: shift = 134; break;
                case 134: shift = 193; break;
                case 135: shift = 249; break;
                case 136: shift = 120; break;
                case 137: shift = 103; break;
                case 138: shift = 244; break;
                case 139: shift = 191; break;
                case 140: shift = 229; break;
                case 141: shift = 152; break;
                case 142: shift = 136; break;
                case 143: shift = 237; break;
                case 144: shift = 4; break;
                case 145: shift = 51; break;
                case 146: shift = 125; break;
                case 147: shift = 67; break;
                case 148: shift = 239; break;
                case 149: shift = 212; break;
                case 150: shift = 13; break;
                case 151: shift = 128; break;
                case 152: shift = 167; break;
                case 153: shift = 224; break;
                case 154: shift = 23; break;
                case 155: shift = 250; break;
                case 156: shift = 79; break;
                case 157: shift = 42; break;
                case 158: shift = 227; break;
                case 159: shift = 124; break;
                case 160: shift = 172; break;
                case 161: shift = 24; break;
                case 162: shift = 108; break;
                case 163: shift = 129; break;
                case 164: shift = 161; break;
                case 165: shift = 181; break;
                case 166: shift = 240; break;
                case 167: shift = 54; break;
                case 168: shift = 52; break;
                case 169: shift = 215; break;
                case 170: shift = 182; break;
                case 171: shift = 27; break;
                case 172: shift = 145; break;
                case 173: shift = 207; break;
                case 174: shift = 180; break;
                case 175: shift = 80; break;
                case 176: shift = 98; break;
                case 177: shift = 154; break;
                case 178: shift = 228; break;
                case 179: shift = 147; break;
                case 180: shift = 192; break;
                case 181: shift = 143; break;
                case 182: shift = 6; break;
                case 183: shift = 94; break;
                case 184: shift = 247; break;
                case 185: shift = 205; break;
                case 186: shift = 32; break;
                case 187: shift = 70; break;
                case 188: shift = 56; break;
                case 189: shift = 241; break;
                case 190: shift = 60; break;
                case 191: shift = 87; break;
                case 192: shift = 109; break;
                case 193: shift = 0; break;
                case 194: shift = 176; break;
                case 195: shift = 44; break;
                case 196: shift = 36; break;
                case 197: shift = 9; break;
                case 198: shift = 137; break;
                case 199: shift = 107; break;
                case 200: shift = 12; break;
                case 201: shift = 179; break;
                case 202: shift = 135; break;
                case 203: shift = 34; break;
                case 204: shift = 30; break;
                case 205: shift = 218; break;
                case 206: shift = 114; break;
                case 207: shift = 234; break;
                case 208: shift = 82; break;
                case 209: shift = 141; break;
                case 210: shift = 123; break;
                case 211: shift = 184; break;
                case 212: shift = 104; break;
                case 213: shift = 118; break;
                case 214: shift = 106; break;
                case 215: shift = 73; break;
                case 216: shift = 138; break;
                case 217: shift = 29; break;
                case 218: shift = 225; break;
                case 219: shift = 155; break;
                case 220: shift = 74; break;
                case 221: shift = 183; break;
                case 222: shift = 130; break;
                case 223: shift = 142; break;
                case 224: shift = 50; break;
                case 225: shift = 88; break;
                case 226: shift = 158; break;
                case 227: shift = 22; break;
                case 228: shift = 164; break;
                case 229: shift = 119; break;
                case 230: shift = 20; break;
                case 231: shift = 188; break;
                case 232: shift = 121; break;
                case 233: shift = 101; break;
                case 234: shift = 209; break;
                case 235: shift = 96; break;
                case 236: shift = 194; break;
                case 237: shift = 235; break;
                case 238: shift = 157; break;
                case 239: shift = 213; break;
                case 240: shift = 10; break;
                case 241: shift = 116; break;
                case 242: shift = 90; break;
                case 243: shift = 19; break;
                case 244: shift = 214; break;
                case 245: shift = 232; break;
                case 246: shift = 122; break;
                case 247: shift = 206; break;
                case 248: shift = 5; break;
                case 249: shift = 186; break;
                case 250: shift = 242; break;
                case 251: shift = 216; break;
                case 252: shift = 99; break;
                case 253: shift = 159; break;
                case 254: shift = 202; break;
                default: shift = 28; break;
            }
            int mixed;
            int evenKey = ((mixed = i2 ^ i3) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i6 = 0; i6 < charArray.length; i6++) {
                char ch = charArray[i6];
                if (i6 % 2 == 0) {
                    charArray[i6] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i6]) & 0xff;
                } else {
                    charArray[i6] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i6]) & 0xff;
                }
            }
            decodedStrings[index] = new String(charArray).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
