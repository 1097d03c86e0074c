/*
 * Shows license-related error, retry and option dialogs, and builds the text lines that describe a
 * license. Each message text comes from LicenseMessage.message, keyed by a string that decode
 * rebuilds from the STRINGS table (filled by the static initializer) and keeps in STRING_CACHE.
 * Most methods read LicenseStore.markers() and branch on whether it is null. That choice changes
 * the dialog wording, which URL is opened and how a clicked button index becomes the boolean
 * result. URLs come from the host descriptor given to the constructor. buildReport runs its list
 * and date operations through methods that ReflectCache resolves from numeric ids.
 */
package com.V.g.ui.dialog;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.plugin.common.license.License;
import com.plugin.init.async.EventHandler;
import com.plugin.init.async.LicenseInfo;
import com.plugin.init.async.LicenseMessage;
import com.plugin.init.async.reflect.BundledLicense;
import com.V.g.T.reflect.CallRequest;
import com.V.g.T.reflect.ExtendedRecord;
import com.V.g.T.reflect.LicenseVerifier;
import com.V.g.T.reflect.NameFilter;
import com.V.g.T.reflect.ReflectCache;
import com.V.g.T.reflect.SessionWriteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Implements EventHandler, so the licensing code can call these dialog and report callbacks with a
 * LicenseInfo describing the product being checked.
 */
public class ErrorDialogs implements EventHandler {
    /**
     * Supplies the product, default and alternate URLs opened by the dialogs and by getBrowseUrl;
     * getHost returns it.
     */
    protected BundledPluginDescriptor host;
    /**
     * Encoded strings, one per slot, assigned once at the end of the static initializer; decode
     * reads the slot it computes and never writes here.
     */
    private static final String[] STRINGS;
    /**
     * Decoded strings indexed by the same slot as STRINGS, created with length 36 at the same
     * time; a null entry means that slot has not been decoded yet.
     */
    private static final String[] STRING_CACHE;

    static {
        // Receives the 36 decoded entries in order; count is the next free index and grows by one
        // per chunk.
        String[] table = new String[36];
        int count = 0;
        // The data string is read as chunks, each chunk preceded by a char giving its length;
        // chunkLength holds the first chunk's length because that chunk has no length char before
        // it.
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '<';
        // Starts at -1 so the increment at the top of the loop gives 0; for example, with
        // chunkLength 3 the chunk is chars 0 to 2, then offset becomes 3, the char at 3 is read as
        // the next length, and the next increment moves past it to 4.
        int offset = -1;
        outer: while (true) {
            // Every chunk is unmasked with the same base value; the per-character key below mixes
            // it with a position-dependent constant.
            int seed = 106;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            // Pass -1 selects the default branch while the first data source is read; when that
            // source runs out, the second source is loaded and pass becomes 0, so its chunks
            // finish through case 0, which publishes the table.
            int pass = -1;
            while (true) {
                int currentPass = pass;
                int passCopy = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mask = seed;
                int checkEnd;
                // The flag only decides whether the end test runs before the first character; in
                // both cases characters are unmasked from index 0 and the test runs after each
                // one.
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int maskCopy = mask;
                        limit = limitCopy;
                        // Once index reaches the chunk length, every character has been unmasked,
                        // so the chunk is interned and stored as the next table entry.
                        if (limitCopy <= index) {
                            String value = new String(buffer).intern();
                            int lastLimit = limit;
                            // The branch stores the value, then either reads the next chunk length
                            // or, when this source is used up, publishes STRINGS and a fresh
                            // STRING_CACHE of the same size and leaves all loops.
                            switch (currentPass) {
                                case 0:
                                    table[count++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    STRINGS = table;
                                    STRING_CACHE = new String[36];
                                    break outer;
                                default:
                                    // In the first pass, a remaining chunk restarts the outer
                                    // loop, which resets the seed and slices the next chunk.
                                    table[count++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue outer;
                                    }
                                    // With the first source used up, the second source takes its
                                    // place with its own first chunk length and an offset reset to
                                    // -1, and the code after the switch reads that source's first
                                    // chunk.
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u001c';
                                    offset = -1;
                                    break;
                            }
                            // After a switch break the next chunk is sliced here rather than at
                            // the outer loop top; pass 0 makes later chunks end in case 0.
                            seed = 106;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            pass = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int maskValue = mask;
                    char[] source = buffer;
                    int position = index;
                    while (true) {
                        char[] target = source;
                        int slot = position;
                        int currentMask = maskValue;
                        char original = source[position];
                        int xorValue;
                        // The key for each character is the mask XORed with one of seven constants
                        // picked by index modulo 7; for example, index 9 gives 9 % 7 = 2, so with
                        // mask 106 the character is XORed with 106 ^ 69 = 47.
                        switch (index % 7) {
                            case 0:
                                xorValue = 127;
                                break;
                            case 1:
                                xorValue = 13;
                                break;
                            case 2:
                                xorValue = 69;
                                break;
                            case 3:
                                xorValue = 15;
                                break;
                            case 4:
                                xorValue = 118;
                                break;
                            case 5:
                                xorValue = 19;
                                break;
                            default:
                                xorValue = 10;
                                break;
                        }
                        target[slot] = (char) (original ^ (currentMask ^ xorValue));
                        index++;
                        // The mask is always the seed value 106 here, so it is never zero and each
                        // pass of this loop unmasks exactly one character before control returns
                        // to the end test.
                        if (mask != 0) {
                            checkEnd = 1;
                            break;
                        }
                        maskValue = mask;
                        source = buffer;
                        position = mask;
                    }
                }
            }
        }
    }

    /**
     * Keeps the descriptor used by every URL choice; no other state is set per instance.
     */
    public ErrorDialogs(BundledPluginDescriptor host) {
        this.host = host;
    }

    /**
     * Blocks the caller until the dialog is closed: invokeAndWaitIfNeeded runs the body at once on
     * the event dispatch thread, and from another thread it waits for it to finish there.
     */
    @Override
    public void showError(final LicenseInfo app) {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            // Only the low 32 bits of this key are used (the int cast), as decode's mixKey; the
            // constant pairs passed to decode in this method only select the right string together
            // with this key.
            long key = 99117831767388L;
            // The first decode argument, XORed with the key, chooses the table slot; the second
            // seeds the per-character keys that unmask it.
            String message = LicenseMessage.message(decode(1423551270 - (char) -19459, 1423420200 + (char) -3069, (int) key));
            String title = LicenseMessage.message(decode(1423551270 - (char) -19458, -1423420200 + -(char) -7650, (int) key));
            Messages.showMessageDialog(JOptionPane.getRootFrame(), message, title, Messages.getErrorIcon());
        });
    }

    /**
     * Works like showError, but the message template is also formatted with a description of the
     * failure.
     */
    @Override
    public void showErrorWithCause(final LicenseInfo app, final SessionWriteException exception) {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            long key = 16538343699769L;
            boolean hasMarkers = LicenseStore.markers() != null;
            Throwable cause = exception.getCause();
            // The exception's own message is used only when markers exist and there is no cause;
            // in every other case the cause's message is passed to the template.
            String description = (!hasMarkers || cause != null)
                ? cause.getMessage()
                : exception.getMessage();
            String message = LicenseMessage.message(decode(1575330330 + (char) -23244, -1575330330 - 31501, (int) key), description);
            String title = LicenseMessage.message(decode(1575330330 + (char) -23243, 1575330330 + 31440, (int) key));
            Messages.showMessageDialog(JOptionPane.getRootFrame(), message, title, Messages.getErrorIcon());
        });
    }

    /**
     * Builds the report lines for a license along one of two paths: a compact path that makes one
     * combined string when markers exist and the license is not an ExtendedRecord, and an extended
     * path that asks the record's verifier. Every Throwable, including checked ones unwrapped from
     * reflective calls, reaches the caller unchanged through sneakyThrow.
     */
    @Override
    public List<String> buildReport(LicenseInfo app, License license) {
        try {
            long key = 133040222569138L;
            // Without markers every license takes the extended path.
            boolean hasMarkers = LicenseStore.markers() != null;
            List<String> lines = new ArrayList<>();
            if (hasMarkers && !(license instanceof ExtendedRecord)) {
                // Collects the expiry phrase first and then the description, so the combined
                // string reads in that order.
                StringBuilder sb = new StringBuilder();
                Date expirationDate = license.getExpirationDate();
                // With an expiration date, evaluation and subscription licenses wrap the
                // dateExpires phrase in their own templates, other licenses that are not
                // BundledLicense use the phrase as is, and bundled ones get no expiry text.
                // Without a date, only perpetual licenses get a fixed phrase.
                if (expirationDate != null) {
                    String dateExpires = LicenseMessage.message(decode(684316470 + (char) -9808, 684447540 - (char) -9605,
                            (int) key), formatDate(expirationDate));
                    if (license.isEvaluation()) {
                        sb.append(LicenseMessage.message(decode(684316470 + (char) -9813,
                                684316470 + (char) -10562, (int) key), dateExpires));
                    } else if (license.isSubscription()) {
                        sb.append(LicenseMessage.message(decode(684316470 + (char) -9814,
                                -684316470 + -(char) -14041, (int) key), dateExpires));
                    } else if (!(license instanceof BundledLicense)) {
                        sb.append(dateExpires);
                    }
                } else if (license.isPerpetual()) {
                    sb.append(LicenseMessage.message(decode(684316470 + (char) -9811, -684447540 - -(char) -1140,
                            (int) key)));
                }

                String description = license.getDescription();
                // The separator is added only when the builder already holds expiry text, so a
                // description on its own has no leading separator.
                if (description != null && !description.isEmpty()) {
                    boolean hasContent = !sb.isEmpty();
                    if (hasContent) {
                        sb.append(decode(684316470 + (char) -9812, 684316470 + (char) -10782, (int) key));
                    }
                    sb.append(description);
                    if (hasContent && !description.endsWith("")) {
                        sb.append("");
                    }
                }
                String content = sb.toString();

                // The target method is resolved by id at runtime.
                Object[] contentArgs = ReflectCache.args(content);
                // The id together with the key selects the method; it is invoked statically with
                // the combined string as its only argument, and its return value becomes the whole
                // result, so no code below runs on this path.
                Method contentMethod = ReflectCache.method(208066832511577485L, key);
                try {
                    return (List<String>) contentMethod.invoke(null, contentArgs);
                } catch (InvocationTargetException e) {
                    // Rethrowing the target exception instead of the wrapper means callers see the
                    // exception the invoked method raised; the outer catch then passes it on.
                    throw e.getTargetException();
                }
            }

            // Reaching this point without markers requires every license to be an ExtendedRecord,
            // since the cast has no instanceof check on that path.
            ExtendedRecord record = (ExtendedRecord) license;
            LicenseVerifier verifier = record.getVerifier();
            // Boolean.TRUE.equals counts a null or non-Boolean result from the verifier as not
            // valid.
            boolean isValid = Boolean.TRUE.equals(verifier.resolve(new CallRequest(app.getCode(), record.getLicenseId())));
            if (hasMarkers && isValid) {
                Object[] validArgs = ReflectCache.args(LicenseMessage.message(decode(684316470 + (char) -9809,
                        -684316470 + -(char) -7211, (int) key)));
                Method validMethod = ReflectCache.method(211723051954018624L, key);
                try {
                    // Invoked on lines with the message as its only argument; the same method id
                    // is used for the date line and the description line below, so lines is built
                    // up in that order.
                    validMethod.invoke(lines, validArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            Date expirationDate = license.getExpirationDate();
            // The limit date depends on the application code, not on the license id used for the
            // validity request above.
            Date limitDate = (Date) verifier.resolve(new NameFilter(app.getCode()));
            // Without markers a limit date alone is enough to add a date line; with markers the
            // license must also have an expiration date.
            if (limitDate != null && (!hasMarkers || expirationDate != null)) {
                Date now = new Date();
                Object[] compareArgs = ReflectCache.args(limitDate);
                Method compareMethod = ReflectCache.method(208900143500314381L, key);
                boolean passed;
                try {
                    // The method is invoked on the current time with the limit date as argument. A
                    // true result chooses the template showing the expiration date, and false
                    // chooses the one showing the limit date.
                    passed = (Boolean) compareMethod.invoke(now, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String dateLine = passed
                    ? LicenseMessage.message(decode(684316470 + (char) -9810, 684316470 + (char) -1265, (int) key),
                            NlsMessages.formatDateLong(expirationDate))
                    : LicenseMessage.message(decode(684316470 + (char) -9807, 684316470 + (char) -18010, (int) key),
                            NlsMessages.formatDateLong(limitDate));
                Object[] dateArgs = ReflectCache.args(dateLine);
                Method dateMethod = ReflectCache.method(211723051954018624L, key);
                try {
                    dateMethod.invoke(lines, dateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // The description becomes its own line whenever it is not empty; StringUtil.isEmpty
            // treats null and "" alike, so neither adds a line.
            String customMessage = license.getDescription();
            if (!StringUtil.isEmpty(customMessage)) {
                String line = customMessage.endsWith("") ? customMessage : customMessage + "";
                Object[] lineArgs = ReflectCache.args(line);
                Method lineMethod = ReflectCache.method(211723051954018624L, key);
                try {
                    lineMethod.invoke(lines, lineArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            Object[] resultArgs = ReflectCache.args(lines);
            // The finished lines are passed to a static method resolved from this id, and that
            // method's return value is what the caller receives.
            Method resultMethod = ReflectCache.method(212626152848760999L, key);
            try {
                return (List<String>) resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows a two-button dialog and reports the choice as a boolean; with markers it may also open
     * a browser after the dialog closes.
     */
    @Override
    public boolean showRetryDialog(final LicenseInfo app, final boolean named, final boolean demo) {
        boolean hasMarkers = LicenseStore.markers() != null;
        // The lambda cannot assign a local variable, so the clicked index is carried out of it in
        // a Ref and read once invokeAndWaitIfNeeded has returned.
        final Ref<Integer> result = new Ref<>();
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            long key = 59428362208067L;
            boolean innerMarkers = LicenseStore.markers() != null;
            // The title and message templates are all formatted with the product name from
            // getProductName.
            String name = getProductName(app, named);
            String title;
            // With markers and a named product, demo picks between two titles; otherwise a single
            // flag picks between another pair, which is demo when markers exist and named when
            // they do not.
            if (innerMarkers && named) {
                title = LicenseMessage.message(demo
                        ? decode(1100332650 - (char) -12950, -1100201580 + -(char) -13181, (int) key)
                        : decode(1100332650 - (char) -12951, -1100332650 - -(char) -7073, (int) key), name);
            } else {
                boolean variant = innerMarkers ? demo : named;
                title = LicenseMessage.message(variant
                        ? decode(1100332650 - (char) -12952, -1100201580 + -(char) -15489, (int) key)
                        : decode(1100332650 - (char) -12953, -1100201580 + -(char) -14355, (int) key), name);
            }
            String message = LicenseMessage.message(demo
                    ? decode(1100332650 - (char) -12959, 1100332650 - (char) -14618, (int) key)
                    : decode(1100332650 - (char) -12960, 1100332650 - (char) -10169, (int) key), name);

            String[] buttons = {LicenseMessage.message(decode(1100332650 - (char) -12961, -1100201580 + -(char) -6819, (int) key)),
                                LicenseMessage.message(decode(1100332650 - (char) -12965, 1100332650 - (char) -2855, (int) key))};
            // Button 0 is the default; the returned index is kept for the mapping after the
            // dialog.
            result.set(Messages.showDialog(
                JOptionPane.getRootFrame(),
                message,
                title,
                buttons,
                0,
                Messages.getErrorIcon()
            ));
        });

        int choice = result.get();
        // With markers, button 1 also opens the product URL for a named product or the default URL
        // otherwise, and the result is inverted so that button 0 maps to 1 and any other index
        // maps to 0.
        if (hasMarkers) {
            if (choice == 1) {
                String url = named ? host.getProductUrl(app.getCode()) : host.getDefaultUrl();
                BrowserUtil.browse(url);
            }
            choice = result.get() == 0 ? 1 : 0;
        }
        // Only the lowest bit decides: without markers index 1 gives 1 & 1 = 1, so true, and index
        // 0 gives false; with markers button 0 becomes 1, so true.
        return (choice & 1) != 0;
    }

    /**
     * Three-button version of showRetryDialog, except that any browsing happens inside the
     * dispatched block, before the caller gets the result.
     */
    @Override
    public boolean showOptionsDialog(final LicenseInfo app, final boolean named, final boolean demo) {
        boolean hasMarkers = LicenseStore.markers() != null;
        final Ref<Integer> result = new Ref<>();
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            long key = 23633133778394L;
            boolean innerMarkers = LicenseStore.markers() != null;
            String name = getProductName(app, named);
            String title;
            // Chooses the title as showRetryDialog does, but from its own set of templates.
            if (innerMarkers && named) {
                title = LicenseMessage.message(demo
                        ? decode(2071299210 - (char) -783, -2071299210 - -(char) -30702, (int) key)
                        : decode(2071299210 - (char) -782, -2071299210 - -(char) -10250, (int) key), name);
            } else {
                boolean variant = innerMarkers ? demo : named;
                title = LicenseMessage.message(variant
                        ? decode(2071299210 - (char) -785, -2071299210 - -(char) -29418, (int) key)
                        : decode(2071299210 - (char) -784, -2071299210 - -(char) -27704, (int) key), name);
            }
            String message = LicenseMessage.message(demo
                    ? decode(2071299210 - (char) -779, 2071299210 - (char) -29621, (int) key)
                    : decode(2071299210 - (char) -778, -2071299210 - -(char) -31450, (int) key), name);

            result.set(Messages.showDialog(
                JOptionPane.getRootFrame(),
                message,
                title,
                new String[] {
                    LicenseMessage.message(decode(2071299210 - (char) -781, 2071299210 - (char) -5375, (int) key)),
                    LicenseMessage.message(decode(2071299210 - (char) -780, 2071299210 - (char) -14974, (int) key)),
                    LicenseMessage.message(decode(2071299210 - (char) -775, 2071299210 - (char) -2681, (int) key))
                },
                0,
                Messages.getErrorIcon()
            ));

            int selected = result.get();
            // With markers, only button 1 opens a browser, to the alternate product URL when named
            // and the alternate default URL otherwise. Without markers every outcome opens one,
            // and a nonzero index picks the alternate product URL.
            if (innerMarkers) {
                if (selected != 1) {
                    return;
                }
                String url = named ? host.getAlternateProductUrl(app.getCode()) : host.getAlternateUrl();
                BrowserUtil.browse(url);
            } else {
                String url = selected != 0 ? host.getAlternateProductUrl(app.getCode()) : host.getAlternateUrl();
                BrowserUtil.browse(url);
            }
        });

        int choice = result.get();
        if (hasMarkers) {
            // With markers, button 0 returns true and every other index false. Without markers,
            // odd indexes return true, so button 1 gives true and buttons 0 and 2 give false.
            choice = choice == 0 ? 1 : 0;
        }
        return (choice & 1) != 0;
    }

    /**
     * Unlike the other dialogs it does not dispatch to the event dispatch thread itself; the
     * dialog and the browse run on whichever thread calls it.
     */
    @Override
    public void showDialogAndBrowse(final LicenseInfo app, final boolean named, final boolean demo) {
        long key = 6151277232278L;
        boolean hasMarkers = LicenseStore.markers() != null;
        final String name = getProductName(app, named);
        // Picks the templates when markers and named are not both set: demo decides when markers
        // exist, named decides when they do not.
        boolean variant = hasMarkers ? demo : named;
        final String title;
        if (hasMarkers && named) {
            title = LicenseMessage.message(demo
                    ? decode(-884067150 - -15895, -884067150 - -5046, (int) key)
                    : decode(-884067150 - -15894, 884067150 - 6853, (int) key), name);
        } else {
            title = LicenseMessage.message(variant
                    ? decode(-884067150 - -15897, -884067150 - 5917, (int) key)
                    : decode(-884067150 - -15896, -884067150 - 2592, (int) key), name);
        }
        final String message;
        // The message follows the same two-level choice as the title, with its own templates, so
        // title and message always come from matching branches.
        if (hasMarkers && named) {
            message = LicenseMessage.message(demo
                    ? decode(-884067150 - -15899, 884067150 - 18016, (int) key)
                    : decode(-884067150 - -15898, 884067150 - 16231, (int) key), name);
        } else {
            message = LicenseMessage.message(variant
                    ? decode(-884067150 - -15901, -884067150 - 12220, (int) key)
                    : decode(-884067150 - -15900, -884067150 - -14072, (int) key), name);
        }
        String[] buttons = {LicenseMessage.message(decode(-884067150 - -15903, -884067150 - 9442, (int) key)),
                            LicenseMessage.message(decode(-884067150 - -15902, 884067150 + 1250, (int) key))};
        int result = Messages.showDialog(
            JOptionPane.getRootFrame(),
            message,
            title,
            buttons,
            0,
            Messages.getErrorIcon()
        );

        boolean productUrl;
        // With markers, only button 0 opens a URL, chosen by named. Without markers a URL always
        // opens, and a nonzero index picks the product URL over the default.
        if (hasMarkers) {
            if (result != 0) {
                return;
            }
            productUrl = named;
        } else {
            productUrl = result != 0;
        }
        String url = productUrl ? host.getProductUrl(app.getCode()) : host.getDefaultUrl();
        BrowserUtil.browse(url);
    }

    /**
     * Named products get a title template formatted with the product's own name; otherwise a fixed
     * title with no argument is used.
     */
    @Override
    public String buildTitle(LicenseInfo app, boolean named) {
        long key = 131664489764413L;
        if (named) {
            return LicenseMessage.message(decode(2027652900 + 23892, -2027652900 - 27371, (int) key), getProductName(app, true));
        }

        return LicenseMessage.message(decode(2027652900 + 23893, -2027652900 - 66, (int) key));
    }

    /**
     * Always long style and English whatever the default locale; only the compact buildReport path
     * uses it, while the extended path uses NlsMessages.formatDateLong.
     */
    private static String formatDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH).format(date);
    }

    @Override
    public String getBrowseUrl(LicenseInfo app, boolean named) {
        return named
                ? host.getProductUrl(app.getCode())
                : host.getDefaultUrl();
    }

    @Override
    public BundledPluginDescriptor getHost() {
        return host;
    }

    /**
     * Returns the application's name for named products and the running IDE's full product name
     * otherwise.
     */
    private static String getProductName(LicenseInfo app, boolean named) {
        boolean hasMarkers = LicenseStore.markers() != null;
        String name = named
                ? app.getName()
                : ApplicationNamesInfo.getInstance().getFullProductName();

        // Without markers a null name is returned as is; with markers a null falls back to
        // app.getName().
        if (!hasMarkers)
            return name;

        return name != null ? name : app.getName();
    }

    /**
     * Returns the string for one slot, decoding it only on first use and then serving it from
     * STRING_CACHE. The slot is the low 16 bits of id ^ mixKey ^ the fixed mask, and it must fall
     * within the 36 table entries. The first character's low byte selects a base offset from a
     * fixed 256-way switch.
     */
    private static String decode(int id, int seed, int mixKey) {
        int slot = (id ^ mixKey ^ 0xffffb257) & 0xffff;
        if (STRING_CACHE[slot] == null) {
            char[] chars = STRINGS[slot].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 77; break;
                case 1: offset = 138; break;
                case 2: offset = 20; break;
                case 3: offset = 165; break;
                case 4: offset = 63; break;
                case 5: offset = 174; break;
                case 6: offset = 76; break;
                case 7: offset = 196; break;
                case 8: offset = 105; break;
                case 9: offset = 18; break;
                case 10: offset = 151; break;
                case 11: offset = 43; break;
                case 12: offset = 116; break;
                case 13: offset = 17; break;
                case 14: offset = 37; break;
                case 15: offset = 6; break;
                case 16: offset = 108; break;
                case 17: offset = 210; break;
                case 18: offset = 58; break;
                case 19: offset = 132; break;
                case 20: offset = 208; break;
                case 21: offset = 44; break;
                case 22: offset = 255; break;
                case 23: offset = 232; break;
                case 24: offset = 88; break;
                case 25: offset = 60; break;
                case 26: offset = 207; break;
                case 27: offset = 231; break;
                case 28: offset = 27; break;
                case 29: offset = 212; break;
                case 30: offset = 24; break;
                case 31: offset = 235; break;
                case 32: offset = 14; break;
                case 33: offset = 247; break;
                case 34: offset = 96; break;
                case 35: offset = 251; break;
                case 36: offset = 200; break;
                case 37: offset = 217; break;
                case 38: offset = 8; break;
                case 39: offset = 149; break;
                case 40: offset = 254; break;
                case 41: offset = 137; break;
                case 42: offset = 25; break;
                case 43: offset = 143; break;
                case 44: offset = 134; break;
                case 45: offset = 202; break;
                case 46: offset = 111; break;
                case 47: offset = 34; break;
                case 48: offset = 83; break;
                case 49: offset = 28; break;
                case 50: offset = 250; break;
                case 51: offset = 130; break;
                case 52: offset = 164; break;
                case 53: offset = 78; break;
                case 54: offset = 72; break;
                case 55: offset = 124; break;
                case 56: offset = 104; break;
                case 57: offset = 103; break;
                case 58: offset = 82; break;
                case 59: offset = 42; break;
                case 60: offset = 91; break;
                case 61: offset = 89; break;
                case 62: offset = 126; break;
                case 63: offset = 114; break;
                case 64: offset = 3; break;
                case 65: offset = 65; break;
                case 66: offset = 178; break;
                case 67: offset = 228; break;
                case 68: offset = 39; break;
                case 69: offset = 19; break;
                case 70: offset = 26; break;
                case 71: offset = 135; break;
                case 72: offset = 157; break;
                case 73: offset = 12; break;
                case 74: offset = 119; break;
                case 75: offset = 73; break;
                case 76: offset = 188; break;
                case 77: offset = 180; break;
                case 78: offset = 71; break;
                case 79: offset = 153; break;
                case 80: offset = 136; break;
                case 81: offset = 220; break;
                case 82: offset = 229; break;
                case 83: offset = 4; break;
                case 84: offset = 31; break;
                case 85: offset = 154; break;
                case 86: offset = 168; break;
                case 87: offset = 225; break;
                case 88: offset = 155; break;
                case 89: offset = 85; break;
                case 90: offset = 169; break;
                case 91: offset = 185; break;
                case 92: offset = 163; break;
                case 93: offset = 98; break;
                case 94: offset = 49; break;
                case 95: offset = 183; break;
                case 96: offset = 205; break;
                case 97: offset = 68; break;
                case 98: offset = 189; break;
                case 99: offset = 62; break;
                case 100: offset = 120; break;
                case 101: offset = 167; break;
                case 102: offset = 241; break;
                case 103: offset = 21; break;
                case 104: offset = 245; break;
                case 105: offset = 244; break;
                case 106: offset = 142; break;
                case 107: offset = 159; break;
                case 108: offset = 32; break;
                case 109: offset = 22; break;
                case 110: offset = 45; break;
                case 111: offset = 243; break;
                case 112: offset = 125; break;
                case 113: offset = 7; break;
                case 114: offset = 51; break;
                case 115: offset = 176; break;
                case 116: offset = 252; break;
                case 117: offset = 59; break;
                case 118: offset = 227; break;
                case 119: offset = 177; break;
                case 120: offset = 218; break;
                case 121: offset = 209; break;
                case 122: offset = 38; break;
                case 123: offset = 179; break;
                case 124: offset = 206; break;
                case 125: offset = 97; break;
                case 126: offset = 141; break;
                case 127: offset = 195; break;
                case 128: offset = 5; break;
                case 129: offset = 100; break;
                case 130: offset = 55; break;
                case 131: offset = 35; break;
                case 132: offset = 46; break;
                case 133: offset = 230; break;
                case 134: offset = 144; break;
                case 135: offset = 197; break;
                case 136: offset = 61; break;
                case 137: offset = 199; break;
                case 138: offset = 190; break;
                case 139: offset = 171; break;
                case 140: offset = 158; break;
                case 141: offset = 215; break;
                case 142: offset = 150; break;
                case 143: offset = 248; break;
                case 144: offset = 1; break;
                case 145: offset = 253; break;
                case 146: offset = 90; break;
                case 147: offset = 236; break;
                case 148: offset = 221; break;
                case 149: offset = 127; break;
                case 150: offset = 106; break;
                case 151: offset = 166; break;
                case 152: offset = 186; break;
                case 153: offset = 84; break;
                case 154: offset = 92; break;
                case 155: offset = 238; break;
                case 156: offset = 66; break;
                case 157: offset = 234; break;
                case 158: offset = 10; break;
                case 159: offset = 203; break;
                case 160: offset = 117; break;
                case 161: offset = 148; break;
                case 162: offset = 11; break;
                case 163: offset = 146; break;
                case 164: offset = 181; break;
                case 165: offset = 67; break;
                case 166: offset = 131; break;
                case 167: offset = 36; break;
                case 168: offset = 156; break;
                case 169: offset = 48; break;
                case 170: offset = 224; break;
                case 171: offset = 74; break;
                case 172: offset = 15; break;
                case 173: offset = 194; break;
                case 174: offset = 99; break;
                case 175: offset = 107; break;
                case 176: offset = 216; break;
                case 177: offset = 47; break;
                case 178: offset = 41; break;
                case 179: offset = 222; break;
                case 180: offset = 0; break;
                case 181: offset = 140; break;
                case 182: offset = 204; break;
                case 183: offset = 87; break;
                case 184: offset = 145; break;
                case 185: offset = 187; break;
                case 186: offset = 122; break;
                case 187: offset = 95; break;
                case 188: offset = 54; break;
                case 189: offset = 193; break;
                case 190: offset = 33; break;
                case 191: offset = 57; break;
                case 192: offset = 191; break;
                case 193: offset = 29; break;
                case 194: offset = 50; break;
                case 195: offset = 75; break;
                case 196: offset = 13; break;
                case 197: offset = 237; break;
                case 198: offset = 128; break;
                case 199: offset = 102; break;
                case 200: offset = 64; break;
                case 201: offset = 226; break;
                case 202: offset = 30; break;
                case 203: offset = 147; break;
                case 204: offset = 86; break;
                case 205: offset = 79; break;
                case 206: offset = 223; break;
                case 207: offset = 233; break;
                case 208: offset = 80; break;
                case 209: offset = 123; break;
                case 210: offset = 118; break;
                case 211: offset = 162; break;
                case 212: offset = 113; break;
                case 213: offset = 152; break;
                case 214: offset = 211; break;
                case 215: offset = 249; break;
                case 216: offset = 246; break;
                case 217: offset = 139; break;
                case 218: offset = 52; break;
                case 219: offset = 9; break;
                case 220: offset = 93; break;
                case 221: offset = 115; break;
                case 222: offset = 242; break;
                case 223: offset = 170; break;
                case 224: offset = 109; break;
                case 225: offset = 161; break;
                case 226: offset = 173; break;
                case 227: offset = 110; break;
                case 228: offset = 133; break;
                case 229: offset = 192; break;
                case 230: offset = 175; break;
                case 231: offset = 121; break;
                case 232: offset = 184; break;
                case 233: offset = 214; break;
                case 234: offset = 81; break;
                case 235: offset = 53; break;
                case 236: offset = 160; break;
                case 237: offset = 56; break;
                case 238: offset = 112; break;
                case 239: offset = 2; break;
                case 240: offset = 94; break;
                case 241: offset = 129; break;
                case 242: offset = 40; break;
                case 243: offset = 101; break;
                case 244: offset = 16; break;
                case 245: offset = 240; break;
                case 246: offset = 23; break;
                case 247: offset = 172; break;
                case 248: offset = 198; break;
                case 249: offset = 70; break;
                case 250: offset = 201; break;
                case 251: offset = 182; break;
                case 252: offset = 219; break;
                case 253: offset = 213; break;
                case 254: offset = 69; break;
                default: offset = 239; break;
            }
            int base = offset;
            int mixed;
            // The even-position key is the low byte of seed ^ mixKey minus the base, wrapped into
            // 0 to 255; for example, a low byte of 16 with base 20 gives -4, which becomes 252.
            int evenKey = ((mixed = seed ^ mixKey) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd-position key comes the same way from the second byte of seed ^ mixKey.
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                int position = i;
                char original = chars[position];
                // Even and odd positions use separate keys. After each character, its key is
                // rotated right by 3 within 8 bits and XORed with the unmasked character, so each
                // output depends on the ones before it at the same parity. For example, a key of 1
                // rotates to 32 before that XOR.
                if (parity == 0) {
                    chars[position] = (char) (original ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[position] = (char) (original ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interning and caching mean each slot is decoded once, and later calls for the same
            // slot return the same String instance.
            STRING_CACHE[slot] = new String(chars).intern();
        }
        return STRING_CACHE[slot];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
