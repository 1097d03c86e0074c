/*
 * Builds and shows the IDE's login, early-access and consent dialogs. Each public entry point
 * turns a caller's seed into a key by XOR with a constant, rejects null text through
 * throwInvalidArgument, and then builds a DialogWrapper. createLoginWrapper and
 * createConsentWrapper both pass a factory to configureDialogWrapper, which sets size, colors,
 * title and a close listener. A 15-entry string table is filled once at class load, and
 * decodeString decodes one entry at a time on first use; the dialog title key and the
 * argument-error messages come from it. Several steps call methods resolved by ReflectCache,
 * unwrap InvocationTargetException, and rethrow the cause unchanged through sneakyThrow.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;
import com.V.g.T.reflect.LicenseKind;
import com.V.g.T.reflect.LoginManager;
import com.V.g.T.reflect.ReflectCache;
import com.V.g.T.reflect.PendingResult;
import com.V.g.ui.dialog.Account;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Has only static members; callers use its public methods as entry points and never need an
 * instance.
 */
public final class EapConsentDialogs {

  /**
   * Holds the 15 raw table entries produced by the static block; decodeString reads one entry by
   * slot.
   */
  private static final String[] encodedStrings;
  /**
   * Decode cache that lines up with encodedStrings slot for slot; an entry stays null until
   * decodeString fills it, and later calls return the stored string.
   */
  private static final String[] decodedStrings;

  // Decodes the packed string table once at class load.
  static {
    // The loop reads a length char, cuts a chunk of that many chars, transforms each char in
    // place, and stores the interned result in the next free slot of decoded; it moves on until
    // the offset passes the source length.
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = ""
            .length();
    // The first chunk's length is preset here; every later chunk's length comes from the char just
    // before it in the packed source.
    char chunkLength = '\u0012';
    int offset = -1;
    outer:
    while (true) {
      int key = 66;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      // stage is -1 while the first source is read (default branch below) and 0 for the second;
      // when the second runs out, the arrays are published and the outer loop ends.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int end = charCount;
        char[] target = chars;
        int chunkKey = key;
        int done;
        // Chunks of zero or one char skip the transform pass and are stored as they are.
        if (charCount <= 1) {
          done = 0;
        } else {
          done = 1;
        }
        while (true) {
          if (done != 0) {
            // Once index reaches the chunk end, the chunk is complete and is interned and stored.
            if (end <= index) {
              String value = new String(target).intern();
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // The class static fields are assigned only at this point, after every chunk has
                  // been stored; decodedStrings starts all null and is the same size.
                  encodedStrings = decoded;
                  decodedStrings = new String[15];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  packed = "";
                  packedLength = ""
                          .length();
                  chunkLength = '\u0014';
                  offset = -1;
                  break;
              }
              // The second source uses key 1 instead of 66, so the same transform gives different
              // output for it.
              key = 1;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            done = 0;
            continue;
          }
          int charKey = chunkKey;
          char[] current = target;
          int position = index;
          while (true) {
            char ch = current[position];
            int mask;
            // The mask cycles through seven fixed values by position; for example index 8 gives 8
            // % 7 = 1, mask 59, and with key 66 the char is XORed with 66 ^ 59 = 121.
            switch (index % 7) {
              case 0:
                mask = 70;
                break;
              case 1:
                mask = 59;
                break;
              case 2:
                mask = 95;
                break;
              case 3:
                mask = 15;
                break;
              case 4:
                mask = 24;
                break;
              case 5:
                mask = 25;
                break;
              default:
                mask = 30;
                break;
            }
            current[position] = (char) (ch ^ (charKey ^ mask));
            index++;
            // A nonzero key ends this inner pass after one char, so control goes back to the
            // end-of-chunk check before the next char is handled.
            if (chunkKey != 0) {
              done = 1;
              break;
            }
            charKey = chunkKey;
            current = target;
            position = chunkKey;
          }
        }
      }
    }
  }

  public static void showEapDialog(
          LoginManager loginManager, @NotNull @NlsSafe String loginPromptKey, long seed
  ) {
    // The key is XORed again inside showContextDialog, so passing the raw seed there would give a
    // different key.
    long key = seed ^ 0x561477f8d66cL;
    // The annotation alone is not checked at run time; this explicit test throws
    // IllegalArgumentException (slot 0) before any dialog is built.
    if (loginPromptKey == null) {
      throwInvalidArgument(0);
    }

    // Uses the fixed EAP login context and the caller's prompt text.
    showContextDialog(key, loginManager, LoginContext.EAPContext, loginPromptKey);
  }

  public static void showConsentDialog(@NotNull @NlsSafe long seed, @NotNull @NlsSafe String consentMessage) {
    // Two separate keys come from one seed: one for looking up the consent, one for building its
    // dialog.
    long consentKey = seed ^ 0x6f3988429962L;
    long dialogKey = seed ^ 0x4c13888b066aL;
    if (consentMessage == null) {
      throwInvalidArgument(1);
    }

    Consent consent = findConsent(consentKey);
    // With no matching consent, nothing is shown and the splash stays as it was.
    if (consent != null) {
      DialogWrapper dialog = createConsentWrapper(dialogKey, consentMessage, consent);
      // The splash is hidden just before show so it does not cover the dialog.
      SplashManagerKt.hideSplash();
      dialog.show();
    }
  }

  public static void showEapDialogForContext(LoginManager loginManager, long seed, LoginContext loginContext) {
    // Same as showContextDialog, but the prompt text is the application's version name instead of
    // a caller string.
    showContextDialog(seed ^ 0x2dc36cb6e25aL, loginManager, loginContext, getAppVersion());
  }

  public static void showContextDialog(
          long seed, LoginManager loginManager, @NotNull @NlsSafe LoginContext loginContext,
          @NotNull @NlsSafe String loginPromptKey) {
    long key = seed ^ 0x3945ed0531d0L;
    if (loginPromptKey == null) {
      throwInvalidArgument(2);
    }

    // Builds a fresh DefaultAccountSession with the EAP license kind for this dialog.
    DialogWrapper dialog = createEapDialog(loginManager, loginContext, key, loginPromptKey);
    SplashManagerKt.hideSplash();
    dialog.show();
  }

  public static void showManualLoginDialog(
          AccountSession session, long seed, @Nullable boolean showPasswordField,
          @Nullable String licenseKey, char keyLow
  ) {
     // Packs seed above a 16-bit tail and XORs the whole value; for example seed 0x1 and keyLow
     // 0x2 pack to 0x10002 before the XOR. The >>>16 and the low-16-bit cast below split the
     // result again so the callee can rebuild it.
     long key = (seed << 16 | (long) keyLow << 48 >>> 48) ^ 0x447f6762499L;
     showManualLoginDialogWith(
             session, showPasswordField, licenseKey, key >>> 16, getAppVersion(),
             (char) (int) (key << 48 >>> 48));
  }

  public static void showManualLoginDialogWith(
          AccountSession session, boolean showPasswordField, @Nullable String licenseKey,
          @NotNull @NlsSafe long seed, @NotNull @NlsSafe String statusMessage, char keyLow) {
    // Rebuilds the 64-bit value that the caller split into seed and a 16-bit tail; the shift pair
    // keeps only the char's low 16 bits.
    long combinedKey = seed << 16 | (long) keyLow << 48 >>> 48;
    long key = combinedKey ^ 0x460077df770L;
    long seedMask = combinedKey ^ 0x4d70c513f156L;
    // The session gets its own seed and tail, taken from a second XOR of the same value, and
    // passes them into initialize.
    long sessionKey = seedMask >>> 16;
    int keyTail = (int) (seedMask << 48 >>> 48);
    if (statusMessage == null) {
      throwInvalidArgument(3);
    }

    // The wrapper is built before the session is initialized, and show comes last, so the dialog
    // is displayed only after the session has its password-field flag and license key.
    DialogWrapper wrapper =
            createLoginWrapper(session, key, LoginContext.ManualLoginContext, statusMessage);
    session.initialize(showPasswordField, sessionKey, (char) keyTail, licenseKey);
    wrapper.show();
  }

  /**
   * Returns right away with an uncompleted future; the session and dialog are created later on the
   * Swing event thread.
   */
  private static CompletableFuture<InputEvent<Account>> openLoginFuture(
          LoginManager loginManager, LicenseKind licenseKind, boolean showPasswordField, @Nullable String licenseKey,
          @NotNull @NlsSafe String statusMessage) {
    // Checked on the calling thread, so a null message throws here before anything is scheduled.
    if (statusMessage == null) {
      throwInvalidArgument(6);
    }

    CompletableFuture<InputEvent<Account>> pendingLogin = new CompletableFuture<>();
    SwingUtilities.invokeLater(
            () -> {
              // The lambda uses a fixed seed instead of one from the caller, and splits its second
              // derived key into a seed and 16-bit tail for showManualLoginDialogWith.
              long seed = 107837053105574L;
              long key = seed ^ 0x6b98e9c6806L;
              long dialogKey = seed ^ 0x77ff5ae750dL;
              long dialogSeed = dialogKey >>> 16;
              int keyTail = (int) (dialogKey << 48 >>> 48);
              AccountSession session = new DefaultAccountSession(loginManager, licenseKind);
              // The future goes to the session through a LoginResultCallback, so the dialog's
              // outcome reaches whoever holds the returned future.
              session.setResultCallback(key, new LoginResultCallback(pendingLogin));
              showManualLoginDialogWith(
                      session, showPasswordField, licenseKey, dialogSeed, statusMessage, (char) keyTail);
            });
    return pendingLogin;
  }

  @NlsSafe
  private static String getAppVersion() {
    // Reads the version name from the shadow ApplicationInfo instance; it is used as the dialog
    // text when no caller text is given.
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * When Flags.get() is non-null, returns true for a null state, a null value, or an account with
   * null credentials; otherwise the result is loginState.isValid().
   */
  private static boolean hasConsentGranted(InputEvent<Account> loginState) {
    String[] flags = Flags.get();
    Object value = loginState;
    if (flags != null) {
      if (value == null) {
        return true;
      }
      value = loginState.getValue();
      if (value == null) {
        return true;
      }
      value = loginState.getValue();
    }

    if (((Account) value).getCredentials() == null) {
      return true;
    }

    return loginState.isValid();
  }

  @Nullable
  static Consent findConsent(long seed) {
    try {
      String[] flags = Flags.get();
      // Asks ConsentOptions for the consents that match the EAP feedback condition and takes the
      // first part of the returned pair, the list that is searched below.
      List<Consent> requiredConsents =
              ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
      Object[] iteratorArgs = ReflectCache.packArgs();
      // The method is resolved from a fixed id and the caller's seed, so the seed must match what
      // ReflectCache expects; its result is used as an Iterator over the list.
      Method iteratorMethod = ReflectCache.getMethod(121819297849567553L, seed);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(requiredConsents, iteratorArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the exception thrown by the invoked method
        // itself.
        throw e.getTargetException();
      }

      Object result = iterator;
      // When Flags.get() is null, the iterator object itself is what reaches the final cast.
      if (flags != null) {
        Object[] hasMoreArgs = ReflectCache.packArgs();
        Method hasMoreMethod = ReflectCache.getMethod(120087162745224085L, seed);
        boolean hasMore;
        try {
          hasMore = (Boolean) hasMoreMethod.invoke(result, hasMoreArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // An empty consent list gives null, which showConsentDialog treats as nothing to show.
        if (!hasMore) {
          return null;
        }

        Object[] nextArgs = ReflectCache.packArgs();
        Method nextMethod = ReflectCache.getMethod(123116719166405612L, seed);
        try {
          // Only the first element is fetched; any further consents in the list are not looked at.
          result = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (Consent) result;
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves the method unchanged and unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  private static DialogWrapper createEapDialog(
          LoginManager loginManager, LoginContext loginContext, @NotNull @NlsSafe long seed,
          @NotNull @NlsSafe String statusMessage) {
    // XORs the seed with its own constant before handing it on, since createLoginWrapper XORs the
    // seed again with another constant.
    long dialogKey = seed ^ 0x174b63b3be02L;
    if (statusMessage == null) {
      throwInvalidArgument(7);
    }

    return createLoginWrapper(
            new DefaultAccountSession(loginManager, LicenseKind.EAP),
            dialogKey,
            loginContext,
            statusMessage);
  }

  private static DialogWrapper createLoginWrapper(
          AccountSession session, long seed, @NotNull @NlsSafe LoginContext loginContext,
          @NotNull @NlsSafe String titleText) {
    // The XORed seed is split into its upper bits and low 16 bits; configureDialogWrapper joins
    // them back with seed << 16 | tail.
    long maskedSeed = seed ^ 0x474a8487c56bL;
    long dialogKey = maskedSeed >>> 16;
    int seedHalf = (int) (maskedSeed << 48 >>> 48);
    String[] flags = Flags.get();
    // Unlike the public entry points, this null check runs only when Flags.get() is non-null.
    if (flags != null && titleText == null) {
      throwInvalidArgument(8);
    }

    return configureDialogWrapper(
            titleText,
            (Supplier<DialogWrapper>)
                    () ->
                            new LoginDialog(
                                    session,
                                    loginContext,
                                    0x7f6b8f51415eL ^ 0x674ffd501d13L,
                                    titleText),
            dialogKey,
            (char) seedHalf);
  }

  private static DialogWrapper createConsentWrapper(
          @NotNull @NlsSafe long seed, @NotNull @NlsSafe String titleText, Consent consent) {
    long maskedSeed = seed ^ 0x4ab39287ac3dL;
    long dialogKey = maskedSeed >>> 16;
    int seedHalf = (int) (maskedSeed << 48 >>> 48);
    String[] flags = Flags.get();
    if (flags != null && titleText == null) {
      throwInvalidArgument(9);
    }

    // Same split and reassembly as createLoginWrapper, but the factory builds a ConsentDialog for
    // the given consent.
    return configureDialogWrapper(
            titleText,
            (Supplier<DialogWrapper>) () -> new ConsentDialog(titleText, 0x280ddee6d4e4L ^ 0x423311d3e61L, consent),
            dialogKey,
            (char) seedHalf);
  }

  private static DialogWrapper configureDialogWrapper(
          @NotNull @NlsSafe String titleText, @NotNull Supplier<DialogWrapper> dialogFactory, long seed,
          char keyTail
  ) {
    try {
      // Rejoins the 48-bit upper part and 16-bit tail into the key that picks the factory method
      // and the title string.
      long key = seed << 16 | (long) keyTail << 48 >>> 48;
      String[] flags = Flags.get();
      if (titleText == null) {
        throwInvalidArgument(10);
      }

      // Holds the factory until the reflected call swaps it for the built dialog; with Flags.get()
      // null, the supplier itself reaches the cast below.
      Object dialog = dialogFactory;
      if (flags != null) {
        if (dialogFactory == null) {
          throwInvalidArgument(11);
        }

        Object[] factoryArgs = ReflectCache.packArgs();
        // The factory method is resolved from a fixed id and the rebuilt key; it is called on
        // dialogFactory with no arguments.
        Method factoryMethod = ReflectCache.getMethod(3647783315161345506L, key);
        try {
          dialog = factoryMethod.invoke(dialogFactory, factoryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      DialogWrapper dialogWrapper = (DialogWrapper) dialog;
      // Every dialog gets a fixed 600 by 500 size and cannot be resized; the background is set on
      // both the content panel and the root pane so they match.
      dialogWrapper.setSize(600, 500);
      dialogWrapper.getContentPanel().setBackground(JBColor.background());
      dialogWrapper.getRootPane().setBackground(JBColor.background());
      dialogWrapper.setResizable(false);
      // The title is an IdeBundle message whose key comes from the string table, with titleText as
      // its only argument.
      dialogWrapper.setTitle(
              IdeBundle.message(decodeString(-1284879210 - 18106, 1284879210 - 636, (int) key), titleText));
      // The listener is attached to the dialog's window after setup, so it sees that window's
      // close events.
      dialogWrapper.getWindow().addWindowListener(new DialogCloseListener(dialogWrapper));
      return dialogWrapper;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static InputEvent awaitResult(PendingResult pendingLogin) {
    // Passes a timeout of 30000 milliseconds, that is 30 seconds, to the pending result and casts
    // what it returns.
    return (InputEvent) pendingLogin.get(30000L, TimeUnit.MILLISECONDS);
  }

  private static CompletionStage chainLoginResult(
          LoginManager loginManager, LicenseKind licenseKind, String titleText, InputEvent loginState) {
    try {
      long key = 88793134151403L;
      String[] flags = Flags.get();
      // With Flags.get() non-null and hasConsentGranted true, a new manual login is opened without
      // a password field, and the state's text is passed as the license key.
      if (flags != null && hasConsentGranted(loginState)) {
        return openLoginFuture(
                loginManager, licenseKind, false, loginState.getText(), titleText);
      }

      // Otherwise the state is packed as the only argument of a static method (null receiver), and
      // that method's CompletableFuture is returned.
      Object[] resultArgs = ReflectCache.packArgs(loginState);
      Method resultMethod = ReflectCache.getMethod(3953775186840631501L, key);
      try {
        return (CompletableFuture) resultMethod.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always ends by throwing IllegalArgumentException; the slot picks which table strings fill the
   * message, so callers never continue after calling it.
   */
  private static void throwInvalidArgument(int slot) {
    long key = 83418968002757L;
    String[] flags = Flags.get();
    // The format string and the middle argument come from the table on every call; args[0] and
    // args[2] are set only when Flags.get() is non-null and stay null otherwise.
    String fmt = decodeString(2113241610 - (char) -9630, 2113241610 - (char) -20722, (int) key);
    Object[] args = new Object[3];
    if (flags != null) {
      // Slot 11 has its own first argument; every other slot shares one.
      switch (slot) {
        case 11:
          args[0] = decodeString(2113241610 - (char) -9632, 2113241610 - (char) -3839, (int) key);
          break;
        default:
          args[0] = decodeString(2113241610 - (char) -9633, -2113241610 - -(char) -26492, (int) key);
          break;
      }
    }

    args[1] = decodeString(2113241610 - (char) -9635, -2113241610 - -(char) -9512, (int) key);
    if (flags != null) {
      switch (slot) {
        case 1:
          args[2] = decodeString(2113241610 - (char) -9637, 2113241610 - (char) -18744, (int) key);
          break;
        case 2:
          args[2] = decodeString(2113241610 - (char) -9636, 2113241610 - (char) -13212, (int) key);
          break;
        case 3:
          args[2] = decodeString(2113241610 - (char) -9623, 2113241610 - (char) -31676, (int) key);
          break;
        case 4:
          args[2] = decodeString(2113241610 - (char) -9622, 2113241610 - (char) -5778, (int) key);
          break;
        case 5:
          args[2] = decodeString(2113241610 - (char) -9625, 2113241610 - (char) -11932, (int) key);
          break;
        case 6:
          args[2] = decodeString(2113241610 - (char) -9624, -2113241610 - -(char) -29432, (int) key);
          break;
        // Slots 7 and 8 share one third argument, as do slots 10 and 11 below.
        case 7:
        case 8:
          args[2] = decodeString(2113241610 - (char) -9627, 2113241610 - (char) -17396, (int) key);
          break;
        case 9:
          args[2] = decodeString(2113241610 - (char) -9626, -2113241610 - -(char) -779, (int) key);
          break;
        case 10:
        case 11:
          args[2] = decodeString(2113241610 - (char) -9629, 2113241610 - (char) -26791, (int) key);
          break;
        default:
          args[2] = decodeString(2113241610 - (char) -9634, 2113241610 - (char) -1448, (int) key);
          break;
      }
    }

    String message = String.format(fmt, args);
    throw new IllegalArgumentException(message);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased at run time, so a checked throwable passes through unwrapped;
    // the RuntimeException return type only lets callers write throw sneakyThrow(t) so the
    // compiler sees the branch end.
    throw (T) thrown;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int index, int seed, int key) {
    // The slot mixes index, key and a constant and keeps the low 16 bits; for the call to be in
    // bounds, it must land in 0 to 14, the table size.
    int slot = (index ^ key ^ 0x376c) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] data = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the entry's first char picks one of 256 shift values from this fixed
      // table; any value above 254 falls to the default.
      switch (data[0] & 0xff) {
        case 0: shift = 204; break;
        case 1: shift = 103; break;
        case 2: shift = 198; break;
        case 3: shift = 126; break;
        case 4: shift = 29; break;
        case 5: shift = 30; break;
        case 6: shift = 92; break;
        case 7: shift = 89; break;
        case 8: shift = 177; break;
        case 9: shift = 141; break;
        case 10: shift = 0; break;
        case 11: shift = 140; break;
        case 12: shift = 116; break;
        case 13: shift = 243; break;
        case 14: shift = 25; break;
        case 15: shift = 65; break;
        case 16: shift = 207; break;
        case 17: shift = 15; break;
        case 18: shift = 221; break;
        case 19: shift = 76; break;
        case 20: shift = 135; break;
        case 21: shift = 123; break;
        case 22: shift = 101; break;
        case 23: shift = 18; break;
        case 24: shift = 56; break;
        case 25: shift = 124; break;
        case 26: shift = 93; break;
        case 27: shift = 165; break;
        case 28: shift = 128; break;
        case 29: shift = 33; break;
        case 30: shift = 88; break;
        case 31: shift = 248; break;
        case 32: shift = 108; break;
        case 33: shift = 44; break;
        case 34: shift = 27; break;
        case 35: shift = 180; break;
        case 36: shift = 201; break;
        case 37: shift = 240; break;
        case 38: shift = 68; break;
        case 39: shift = 147; break;
        case 40: shift = 102; break;
        case 41: shift = 253; break;
        case 42: shift = 237; break;
        case 43: shift = 186; break;
        case 44: shift = 166; break;
        case 45: shift = 210; break;
        case 46: shift = 229; break;
        case 47: shift = 190; break;
        case 48: shift = 37; break;
        case 49: shift = 41; break;
        case 50: shift = 189; break;
        case 51: shift = 208; break;
        case 52: shift = 59; break;
        case 53: shift = 54; break;
        case 54: shift = 50; break;
        case 55: shift = 179; break;
        case 56: shift = 130; break;
        case 57: shift = 188; break;
        case 58: shift = 8; break;
        case 59: shift = 227; break;
        case 60: shift = 133; break;
        case 61: shift = 138; break;
        case 62: shift = 105; break;
        case 63: shift = 160; break;
        case 64: shift = 64; break;
        case 65: shift = 223; break;
        case 66: shift = 24; break;
        case 67: shift = 137; break;
        case 68: shift = 86; break;
        case 69: shift = 121; break;
        case 70: shift = 193; break;
        case 71: shift = 45; break;
        case 72: shift = 58; break;
        case 73: shift = 225; break;
        case 74: shift = 28; break;
        case 75: shift = 112; break;
        case 76: shift = 228; break;
        case 77: shift = 114; break;
        case 78: shift = 129; break;
        case 79: shift = 38; break;
        case 80: shift = 94; break;
        case 81: shift = 22; break;
        case 82: shift = 213; break;
        case 83: shift = 134; break;
        case 84: shift = 79; break;
        case 85: shift = 67; break;
        case 86: shift = 132; break;
        case 87: shift = 168; break;
        case 88: shift = 249; break;
        case 89: shift = 13; break;
        case 90: shift = 110; break;
        case 91: shift = 11; break;
        case 92: shift = 235; break;
        case 93: shift = 136; break;
        case 94: shift = 255; break;
        case 95: shift = 60; break;
        case 96: shift = 43; break;
        case 97: shift = 214; break;
        case 98: shift = 246; break;
        case 99: shift = 91; break;
        case 100: shift = 63; break;
        case 101: shift = 20; break;
        case 102: shift = 31; break;
        case 103: shift = 83; break;
        case 104: shift = 95; break;
        case 105: shift = 23; break;
        case 106: shift = 203; break;
        case 107: shift = 251; break;
        case 108: shift = 80; break;
        case 109: shift = 120; break;
        case 110: shift = 155; break;
        case 111: shift = 231; break;
        case 112: shift = 167; break;
        case 113: shift = 175; break;
        case 114: shift = 206; break;
        case 115: shift = 183; break;
        case 116: shift = 174; break;
        case 117: shift = 34; break;
        case 118: shift = 131; break;
        case 119: shift = 219; break;
        case 120: shift = 217; break;
        case 121: shift = 82; break;
        case 122: shift = 145; break;
        case 123: shift = 69; break;
        case 124: shift = 113; break;
        case 125: shift = 242; break;
        case 126: shift = 2; break;
        case 127: shift = 224; break;
        case 128: shift = 162; break;
        case 129: shift = 152; break;
        case 130: shift = 149; break;
        case 131: shift = 148; break;
        case 132: shift = 78; break;
        case 133: shift = 36; break;
        case 134: shift = 7; break;
        case 135: shift = 232; break;
        case 136: shift = 70; break;
        case 137: shift = 211; break;
        case 138: shift = 16; break;
        case 139: shift = 199; break;
        case 140: shift = 252; break;
        case 141: shift = 157; break;
        case 142: shift = 187; break;
        case 143: shift = 32; break;
        case 144: shift = 61; break;
        case 145: shift = 107; break;
        case 146: shift = 26; break;
        case 147: shift = 164; break;
        case 148: shift = 115; break;
        case 149: shift = 66; break;
        case 150: shift = 226; break;
        case 151: shift = 194; break;
        case 152: shift = 192; break;
        case 153: shift = 146; break;
        case 154: shift = 87; break;
        case 155: shift = 212; break;
        case 156: shift = 234; break;
        case 157: shift = 10; break;
        case 158: shift = 9; break;
        case 159: shift = 72; break;
        case 160: shift = 77; break;
        case 161: shift = 153; break;
        case 162: shift = 173; break;
        case 163: shift = 85; break;
        case 164: shift = 55; break;
        case 165: shift = 111; break;
        case 166: shift = 230; break;
        case 167: shift = 109; break;
        case 168: shift = 3; break;
        case 169: shift = 159; break;
        case 170: shift = 161; break;
        case 171: shift = 241; break;
        case 172: shift = 233; break;
        case 173: shift = 118; break;
        case 174: shift = 90; break;
        case 175: shift = 39; break;
        case 176: shift = 84; break;
        case 177: shift = 40; break;
        case 178: shift = 71; break;
        case 179: shift = 184; break;
        case 180: shift = 254; break;
        case 181: shift = 218; break;
        case 182: shift = 104; break;
        case 183: shift = 154; break;
        case 184: shift = 106; break;
        case 185: shift = 74; break;
        case 186: shift = 47; break;
        case 187: shift = 195; break;
        case 188: shift = 172; break;
        case 189: shift = 236; break;
        case 190: shift = 139; break;
        case 191: shift = 119; break;
        case 192: shift = 176; break;
        case 193: shift = 127; break;
        case 194: shift = 158; break;
        case 195: shift = 53; break;
        case 196: shift = 209; break;
        case 197: shift = 181; break;
        case 198: shift = 17; break;
        case 199: shift = 57; break;
        case 200: shift = 100; break;
        case 201: shift = 150; break;
        case 202: shift = 81; break;
        case 203: shift = 14; break;
        case 204: shift = 239; break;
        case 205: shift = 143; break;
        case 206: shift = 46; break;
        case 207: shift = 19; break;
        case 208: shift = 244; break;
        case 209: shift = 197; break;
        case 210: shift = 96; break;
        case 211: shift = 185; break;
        case 212: shift = 125; break;
        case 213: shift = 245; break;
        case 214: shift = 49; break;
        case 215: shift = 196; break;
        case 216: shift = 163; break;
        case 217: shift = 202; break;
        case 218: shift = 21; break;
        case 219: shift = 62; break;
        case 220: shift = 156; break;
        case 221: shift = 6; break;
        case 222: shift = 117; break;
        case 223: shift = 51; break;
        case 224: shift = 97; break;
        case 225: shift = 178; break;
        case 226: shift = 222; break;
        case 227: shift = 182; break;
        case 228: shift = 238; break;
        case 229: shift = 5; break;
        case 230: shift = 169; break;
        case 231: shift = 52; break;
        case 232: shift = 142; break;
        case 233: shift = 99; break;
        case 234: shift = 151; break;
        case 235: shift = 220; break;
        case 236: shift = 144; break;
        case 237: shift = 1; break;
        case 238: shift = 191; break;
        case 239: shift = 98; break;
        case 240: shift = 42; break;
        case 241: shift = 73; break;
        case 242: shift = 216; break;
        case 243: shift = 48; break;
        case 244: shift = 35; break;
        case 245: shift = 170; break;
        case 246: shift = 12; break;
        case 247: shift = 171; break;
        case 248: shift = 205; break;
        case 249: shift = 200; break;
        case 250: shift = 247; break;
        case 251: shift = 215; break;
        case 252: shift = 75; break;
        case 253: shift = 4; break;
        case 254: shift = 250; break;
        default: shift = 122; break;
      }

      // Both running keys come from seed ^ key minus the shift, wrapped into 0 to 255; for example
      // a low byte of 10 with shift 20 gives -10, and adding 256 makes 246.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd-position key is built the same way from bits 8 to 15 of the mixed value.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int position = 0; position < data.length; position++) {
        char ch = data[position];
        if (position % 2 == 0) {
          data[position] = (char) (ch ^ evenKey);
          // After each char the key is rotated right by 3 within 8 bits and XORed with the decoded
          // char, so each char depends on every earlier char of the same parity; 246 rotates to
          // 222 before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[position]) & 0xff;
        } else {
          data[position] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[position]) & 0xff;
        }
      }
      // The decoded string is interned and stored, so later calls for the same slot skip the
      // decoding entirely.
      decodedStrings[slot] = new String(data).intern();
    }
    return decodedStrings[slot];
  }
}
