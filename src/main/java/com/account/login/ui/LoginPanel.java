package com.account.login.ui;

import com.account.login.client.statistics.LoginPlace;
import com.account.login.client.statistics.LoginStatistics;
import com.account.login.client.util.AsyncResult;
import com.account.login.client.util.ReflectionCache;
import com.account.login.client.widgets.AccountLabel;
import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.V.g.IdentityProvider;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginPanel extends JPanel implements Disposable {

    private static final Logger logger = Logger.getInstance(LoginPanel.class);

    final AccountSession controller;
    private final ExecutorService executor = AppExecutorUtil.getAppExecutorService();

    BackgroundTask loginState;
    BaseTask session;

    private final String appName;
    final Runnable onLoggedIn;
    @Nullable
    private final ConsentWrapper consentPanel;

    private static final String[] strings;
    private static final String[] decodedStrings;

    // Decodes the packed string table read by decryptString.
    static {
        String[] decrypted = new String[38];
        int count = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        char partLength = '\r';
        int position = -1;
        int key = 11;
        boolean lastBlock = false;
        while (true) {
            position++;
            String part = encoded.substring(position, position + partLength);
            char[] chars = part.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 44;
                        break;
                    case 1:
                        mask = 11;
                        break;
                    case 2:
                        mask = 19;
                        break;
                    case 3:
                        mask = 94;
                        break;
                    case 4:
                        mask = 32;
                        break;
                    case 5:
                        mask = 68;
                        break;
                    default:
                        mask = 33;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decrypted[count++] = new String(chars).intern();
            position += partLength;
            if (position < encodedLength) {
                partLength = encoded.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            encoded = "";
            encodedLength = ""
                    .length();
            partLength = '\u0006';
            position = -1;
            key = 49;
            lastBlock = true;
        }
        strings = decrypted;
        decodedStrings = new String[38];
    }

    public LoginPanel(@NotNull AccountSession controller, @NotNull Runnable onLoggedIn, long key,
                      @NotNull @NlsSafe AppContext context, @NotNull @NlsSafe String appName) {
        long consentKey = key ^ 0x595d9861b4a2L;
        long consentPanelKey = key ^ 0xa28c668f822L;
        long listenerKey = key ^ 0x7228f2e7a887L;
        long layoutKey = key ^ 0x3e36678c4072L;
        this.appName = appName;
        this.controller = controller;
        this.onLoggedIn = onLoggedIn;
        Consent consent = context == AppContext.SimpleLoginContext ? null : EapConsentDialogs.findConsent(consentKey);
        this.consentPanel = consent != null
                ? new ConsentWrapper(consentPanelKey >>> 16, consent, (char) (consentPanelKey << 48 >>> 48))
                : null;
        this.controller.addListener(listenerKey, new StateListener(this));
        this.buildLayout(context, layoutKey);
        this.setBackground(JBColor.background());
        controller.addListener(listenerKey, new LoggedInListener(this));
    }

    public void dispose() {
        try {
            long key = 39825274574606L;
            long runningKey = key ^ 0x56ae6dc7d5eaL;
            long cancelKey = key ^ 0x14b1a52543feL;
            Object[] args = ReflectionCache.noArgs();
            Method method = ReflectionCache.method(1675880771156616852L, key);
            try {
                method.invoke(executor, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (isRunning(runningKey >>> 16, (char) (runningKey << 48 >>> 48), session)) {
                session.cancel(cancelKey);
            }
            if (isRunning(runningKey >>> 16, (char) (runningKey << 48 >>> 48), loginState)) {
                loginState.cancel(cancelKey);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void buildLayout(AppContext context, long key) {
        long headerKey = key ^ 0x7b77a45c2fbbL;
        long titleKey = key ^ 0x47ee88aa306cL;
        long stateKey = key ^ 0x259644900e85L;
        long loginFormKey = key ^ 0x464064d58ca8L;
        long buttonPanelKey = key ^ 0x78cab9eccc43L;
        long tokenFormKey = key ^ 0x45b255771aadL;
        long cardKey = key ^ 0x2b95b00cfe3eL;
        long listenerKey = key ^ 0x4c1e956be8f5L;
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = JBInsets.emptyInsets();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(this.createHeader(headerKey), gridBagConstraints);
        gridBagConstraints.fill = GridBagConstraints.NONE;
        Icon appIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
        Icon successIcon = AllIcons.General.SuccessLogin;
        JLabel iconLabel = new JLabel();
        if (appIcon != null) {
            gridBagConstraints.gridy++;
            gridBagConstraints.insets = JBUI.insetsBottom(24);
            iconLabel.setIcon(appIcon);
            this.add(iconLabel, gridBagConstraints);
        }
        gridBagConstraints.gridy++;
        gridBagConstraints.insets = JBInsets.emptyInsets();
        String title = context.getTitle(this.appName, titleKey >>> 16, (char) (titleKey << 48 >>> 48));
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(JBFont.h1());
        this.add(titleLabel, gridBagConstraints);
        this.controller.addStateListener(stateKey, state -> {
            long messageKey = 97224702589491L;
            Icon icon = state == SessionState.LOGGED_IN ? successIcon : appIcon;
            iconLabel.setIcon(icon);
            String text = state == SessionState.LOGGED_IN
                    ? IdeBundle.message(decryptString(472114140 - 15593, 472114140 - 12253, (int) messageKey),
                    new Object[]{appName})
                    : title;
            titleLabel.setText(text);
        });
        JComponent loginForm = this.createLoginForm(loginFormKey);
        JComponent buttonPanel = this.createButtonPanel(buttonPanelKey >>> 16, (char) (buttonPanelKey << 48 >>> 48));
        JComponent tokenForm = this.createTokenForm(tokenFormKey);
        CardLayout cardLayout = new CardLayout();
        JPanel cards = new JPanel(cardLayout);
        cards.setOpaque(false);
        cards.add(SessionState.LOGGED_OUT.name(), loginForm);
        cards.add(SessionState.LOGGED_IN.name(), buttonPanel);
        cards.add(decryptString(557178570 + 19139, 557178570 + (char) -31888, (int) key), tokenForm);
        cardLayout.show(cards, context.getInitialCard(cardKey >>> 16, (char) (cardKey << 48 >>> 48), controller));
        if (context == AppContext.ManualLoginContext) {
            this.controller.addListener(listenerKey, new LogoutListener(this));
        } else {
            CardSwitcher cardSwitcher = new CardSwitcher(this, cardLayout, cards);
            this.controller.addListener(listenerKey, cardSwitcher);
            this.controller.addStateListener(stateKey, cardSwitcher);
        }
        gridBagConstraints.gridy++;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        this.add(cards, gridBagConstraints);
    }

    private JComponent createHeader(long key) {
        long listenerKey = key ^ 0x37693137c74eL;
        Box box = Box.createHorizontalBox();
        box.setMinimumSize(new Dimension(0, 75));
        box.setPreferredSize(new Dimension(0, 75));
        box.setOpaque(false);
        ActionLink actionLink = new ActionLink(IdeBundle.message(decryptString(-2056619370 - 29791, 2056619370 + 27280, (int) key),
                new Object[0]), event -> {
            long lambdaKey = 61214292548401L;
            long runningKey = lambdaKey ^ 0x453a76b659d5L;
            long cancelKey = lambdaKey ^ 0x725be54cfc1L;
            if (!isRunning(runningKey >>> 16, (char) (runningKey << 48 >>> 48), loginState)) {
                return;
            }
            loginState.cancel(cancelKey);
        });
        actionLink.setVisible(false);
        actionLink.setBorder(JBUI.Borders.empty(12));
        actionLink.setAlignmentX(0.0f);
        actionLink.setAlignmentY(0.0f);
        this.controller.addListener(listenerKey, new LinkVisibilityListener(this, actionLink));
        box.add(actionLink);
        return box;
    }

    private JComponent createButtonPanel(long key, char keyLow) {
        long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
        long buttonKey = fullKey ^ 0x6634d449d6e4L;
        long labelKey = fullKey ^ 0x3e0b029d0d95L;
        JPanel jPanel = new JPanel(new GridBagLayout());
        jPanel.setOpaque(false);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = JBUI.insetsTop(22);
        if (consentPanel != null) {
            jPanel.add(this.consentPanel, gridBagConstraints);
        } else {
            jPanel.add(Box.createVerticalStrut(40), gridBagConstraints);
        }
        gridBagConstraints.gridy++;
        gridBagConstraints.insets = JBUI.insetsTop(26);
        JButton jButton = Buttons.create(IdeBundle.message(decryptString(-1730517210 - -32422, -1730517210 - -29796, (int) fullKey),
                new Object[0]), buttonKey, event -> {
            long finishKey = 0x4eb9a90b05b1L ^ 0xc54b1b3d520L;
            finishLogin(finishKey >>> 16, (char) (int) (finishKey << 48 >>> 48));
        });
        jButton.setPreferredSize(new JBDimension(121, 38));
        jButton.setMinimumSize(new JBDimension(121, 38));
        jPanel.add(jButton, gridBagConstraints);
        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = JBInsets.emptyInsets();
        jPanel.add(Box.createGlue(), gridBagConstraints);
        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = JBUI.insets(0, 20, 20, 0);
        AccountLabel accountLabel = new AccountLabel(labelKey >>> 16, this.controller, (char) (labelKey << 48 >>> 48));
        accountLabel.setOpaque(false);
        jPanel.add(accountLabel, gridBagConstraints);
        return jPanel;
    }

    void finishLogin(long key, char keyLow) {
        long consentKey = (key << 16 | (long) keyLow << 48 >>> 48) ^ 0x14f8c53fb1dL;
        if (this.consentPanel != null) {
            this.consentPanel.saveConsent(consentKey >>> 16, (char) (consentKey << 48 >>> 48));
        }
        this.onLoggedIn.run();
    }

    private JComponent createTokenForm(long key) {
        long buttonKey = key ^ 0x5b4c38d2000aL;
        long listenerKey = key ^ 0x9acc01cf258L;
        JPanel jPanel = new JPanel(new GridBagLayout());
        jPanel.setOpaque(false);
        GridBag gridBag = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.BOTH).setDefaultWeightX(1.0)
                .setDefaultInsets(JBInsets.emptyInsets());
        JEditorPane editorPane = new JEditorPane();
        editorPane.setEditable(false);
        editorPane.setContentType(decryptString(1950452670 - 22683, 1950452670 - 12639, (int) key));
        editorPane.setOpaque(false);
        editorPane.addHyperlinkListener(new TokenHyperlinkListener(this, editorPane));
        editorPane.setAlignmentX(0.5F);
        JBTextField tokenField = new JBTextField();
        TokenFieldStyle.apply(tokenField);
        tokenField.setAlignmentX(0.5F);
        tokenField.getEmptyText()
                .setText(IdeBundle.message(decryptString(1950452670 - 22682, 1950452670 - 9307, (int) key), new Object[0]));
        tokenField.setOpaque(false);
        tokenField.addKeyListener(new TokenKeyListener(this, tokenField));
        tokenField.getDocument().addDocumentListener(new TokenDocumentListener(this, tokenField));
        JButton jButton = Buttons.create(IdeBundle.message(decryptString(1950452670 - 22681, 1950452670 - 27553, (int) key),
                new Object[0]), buttonKey, event -> {
            long submitKey = 0x1fb001175f16L ^ 0x36f63f7b6d0aL;
            submitToken(submitKey >>> 16, tokenField, (char) (int) (submitKey << 48 >>> 48));
        });
        jButton.setPreferredSize(new JBDimension(121, 38));
        jButton.setMinimumSize(new JBDimension(121, 38));
        this.controller.addListener(listenerKey, new TokenFormStateListener(this, editorPane, tokenField, jButton));
        this.controller.addListener(listenerKey, new TokenFieldStateListener(this, tokenField));
        jPanel.add(editorPane, gridBag.nextLine().next().insets(20, 120, 0, 120));
        jPanel.add(tokenField, gridBag.nextLine().next().insets(22, 150, 0, 150));
        jPanel.add(jButton, gridBag.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
        jPanel.add(Box.createVerticalGlue(), gridBag.nextLine().next().weighty(1.0));
        return jPanel;
    }

    private void submitToken(long key, JTextComponent component, char keyLow) {
        long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
        long runningKey = fullKey ^ 0x5bd0d8f3f0f8L;
        long errorKey = fullKey ^ 0x1c8a83124e94L;
        long submitKey = fullKey ^ 0x60edc835e045L;
        if (!isRunning(runningKey >>> 16, (char) (runningKey << 48 >>> 48), this.loginState)) {
            markInvalid(errorKey >>> 16, component,
                    IdeBundle.message(decryptString(-1047249300 - 20394, -1047249300 + -(char) -20274, (int) fullKey),
                            new Object[0]), (char) (errorKey << 48 >>> 48));
            return;
        }
        this.loginState.submit(component.getText().trim(), submitKey);
        LoginStatistics.getInstance().logTokenSubmitted();
    }

    // Sets or clears the error outline and its message on the component.
    static void markInvalid(long key, @Nls @Nullable JComponent component, @Nls @Nullable String message, char keyLow) {
        long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
        String outlineProperty = decryptString(1115798910 - 7463, 1115798910 - 11206, (int) fullKey);
        String outlineValue = message != null ? decryptString(1115798910 - 7462, -1115798910 - 722, (int) fullKey) : null;
        component.putClientProperty(outlineProperty, outlineValue);
        component.putClientProperty(decryptString(1115798910 - 7461, 1115798910 + 10664, (int) fullKey), message);
    }

    private JComponent createLoginForm(long key) {
        long buttonsKey = key ^ 0x26e54bef6cc8L;
        long listenerKey = key ^ 0xa5ef1be645dL;
        JPanel jPanel = new JPanel(new GridBagLayout());
        jPanel.setOpaque(false);
        GridBag gridBag = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.NONE).setDefaultWeightX(0, 1.0)
                .setDefaultWeightX(1, 0.0).setDefaultWeightX(2, 1.0).setDefaultWeightY(0.0);
        JComponent providerButtons = this.createProviderButtons(buttonsKey);
        JLabel accountLabel = new JLabel(IdeBundle.message(decryptString(1172552220 - 5357, -1172552220 - -2030, (int) key),
                new Object[0]));
        accountLabel.setForeground(Buttons.LABEL_FOREGROUND);
        ActionLink accountLink = new ActionLink(IdeBundle.message(decryptString(1172552220 - 5358, -1172552220 - 9009, (int) key),
                new Object[0]), event -> {
            try {
                long executeKey = 38255798299737L;
                Object[] executeArgs = ReflectionCache.args((Runnable) () -> {
                    try {
                        long urlLookupKey = 134532579769966L;
                        long urlKey = urlLookupKey ^ 0x40f5dc8b6fccL;
                        try {
                            Object[] urlArgs = ReflectionCache.args(urlKey);
                            Method urlMethod = ReflectionCache.method(-4738088990537041436L, urlLookupKey);
                            String url;
                            try {
                                url = (String) urlMethod.invoke(null, urlArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            BrowserUtil.browse(url);
                        } catch (IOException e) {
                            logger.error(decryptString(-1319088480 + -(char) -5121, -1319219550 - -(char) -19998,
                                    (int) urlLookupKey), e);
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                Method executeMethod = ReflectionCache.method(-6021519848848829275L, executeKey);
                try {
                    executeMethod.invoke(executor, executeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        ActionLink policyLink = new ActionLink(IdeBundle.message(decryptString(1172552220 - 5363, 1172552220 - 14745, (int) key),
                new Object[0]),
                event -> BrowserUtil.browse(decryptString(-1425255180 - 29350, 1425255180 + (char) -16517,
                        (int) 63532581535360L)));
        JLabel validationLabel = new JLabel(IdeBundle.message(decryptString(1172552220 - 5364, -1172552220 - -8464, (int) key),
                new Object[0]), AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
        ActionLink stopLink = new ActionLink(IdeBundle.message(decryptString(1172552220 - 5361, 1172552220 - 2882, (int) key),
                new Object[0]), event -> {
            long lambdaKey = 117833949708051L;
            long runningKey = lambdaKey ^ 0x19bdbc293df7L;
            long cancelKey = lambdaKey ^ 0x5ba274cbabe3L;
            long restartKey = lambdaKey ^ 0x4337af350eeeL;
            if (isRunning(runningKey >>> 16, (char) (runningKey << 48 >>> 48), this.session)) {
                this.session.cancel(cancelKey);
            }
            LoginStatistics.getInstance().logValidationStopped();
            this.controller.restart(true, restartKey >>> 16, (char) (restartKey << 48 >>> 48), null);
        });
        Box validationRow = Box.createHorizontalBox();
        validationRow.add(validationLabel);
        validationRow.add(Box.createHorizontalStrut(5));
        validationRow.add(stopLink);
        validationRow.setVisible(false);
        this.controller.addListener(listenerKey, new BoxVisibilityListener(this, validationRow));
        Box accountRow = Box.createHorizontalBox();
        accountRow.add(accountLabel);
        accountRow.add(Box.createHorizontalStrut(5));
        accountRow.add(accountLink);
        accountRow.setBorder(JBUI.Borders.empty());
        jPanel.add(Box.createHorizontalGlue(), gridBag.nextLine().next());
        jPanel.add(providerButtons, gridBag.next().insets(JBUI.insetsTop(32)));
        jPanel.add(Box.createHorizontalGlue(), gridBag.next());
        jPanel.add(accountRow, gridBag.nextLine().next().coverLine(3).insetTop(22));
        jPanel.add(validationRow, gridBag.nextLine().next().coverLine(3).insetTop(25));
        jPanel.add(Box.createVerticalGlue(), gridBag.nextLine().next().coverLine(3).weighty(1.0));
        jPanel.add(policyLink, gridBag.nextLine().next().coverLine(3).insetBottom(16));
        return jPanel;
    }

    // True when the task exists and has not finished yet.
    private static boolean isRunning(long key, char keyLow, CancellableTask task) {
        long fullKey = (key << 16 | (long) keyLow << 48 >>> 48) ^ 0xe9499b9b47L;
        if (task == null) {
            return false;
        }
        return !task.isDone(fullKey);
    }

    @NotNull
    private JComponent createProviderButtons(long key) {
        long buttonKey = key ^ 0x7e5b429ffac7L;
        long loadKey = key ^ 0x6875799d333cL;
        JPanel jPanel = new JPanel(new GridBagLayout());
        jPanel.setOpaque(false);
        jPanel.setBorder(JBUI.Borders.empty());
        GridBag gridBag = new GridBag().setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL).setDefaultPaddingX(0)
                .setDefaultInsets(JBUI.emptyInsets());
        JButton jButton = Buttons.create(IdeBundle.message(decryptString(235663860 + (char) -10258, 235663860 + (char) -4184, (int) key),
                new Object[0]), buttonKey, event -> this.onProviderClicked(null, 0x4548fdd2910L ^ 0x1b1604611fceL, event));
        jButton.setPreferredSize(new JBDimension(230, 38));
        jButton.setMinimumSize(new JBDimension(230, 38));
        jPanel.add(jButton, gridBag.nextLine().next());
        this.loadProviderIcons(loadKey, list -> {
            try {
                long lambdaKey = 83703503963588L;
                long separatorKey = lambdaKey ^ 0x5527fc011dcfL;
                Object[] args = ReflectionCache.noArgs();
                Method method = ReflectionCache.method(-4214058274656029222L, lambdaKey);
                boolean empty;
                try {
                    empty = (Boolean) method.invoke(list, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!empty) {
                    jPanel.add(createSeparator(separatorKey), gridBag.nextLine().next().insets(5, 0, 5, 0));
                    Box box = Box.createHorizontalBox();
                    list.forEach(pair -> {
                        if (box.getComponentCount() > 0) {
                            box.add(Box.createHorizontalGlue());
                        }
                        box.add(createProviderButton(pair.first, pair.second));
                    });
                    jPanel.add(box, gridBag.nextLine().next());
                    revalidate();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        return jPanel;
    }

    private JComponent createProviderButton(IdentityProvider provider, Image image) {
        JButton jButton = new JButton();
        Icon icon = image != null ? new ImageIcon(image) : AllIcons.General.NotificationWarning;
        jButton.setIcon(icon);
        jButton.setOpaque(false);
        jButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        jButton.setContentAreaFilled(false);
        jButton.setBorderPainted(false);
        jButton.addActionListener(event -> this.onProviderClicked(provider, 0x78f41e651fcbL ^ 0x67b695d92915L, event));
        Dimension dimension = jButton.getPreferredSize();
        dimension.width = 30;
        jButton.setPreferredSize(dimension);
        return jButton;
    }

    @SuppressWarnings("unchecked")
    private void loadProviderIcons(long key, Consumer<List<Pair<IdentityProvider, Image>>> consumer) {
        try {
            AsyncResult providers = this.controller.loadProviders();
            Object[] submitArgs = ReflectionCache.args((Runnable) () -> {
                List<Pair<IdentityProvider, Image>> list;
                try {
                    list = ContainerUtil.map((List<IdentityProvider>) providers.get(5000L, TimeUnit.MILLISECONDS), LoginPanel::toPair);
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
                SwingUtilities.invokeLater(() -> {
                    try {
                        long acceptKey = 60623775924804L;
                        Object[] acceptArgs = ReflectionCache.args(list);
                        Method acceptMethod = ReflectionCache.method(147634104328873912L, acceptKey);
                        try {
                            acceptMethod.invoke(consumer, acceptArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
            });
            Method submitMethod = ReflectionCache.method(2755993198337482485L, key);
            try {
                submitMethod.invoke(this.executor, submitArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Image loadProviderIcon(IdentityProvider provider, long key) {
        try {
            boolean underDarcula = UIUtil.isUnderDarcula();
            try {
                String source;
                if (underDarcula) {
                    Object[] args = ReflectionCache.noArgs();
                    Method method = ReflectionCache.method(-6116107797774404261L, key);
                    try {
                        source = (String) method.invoke(provider, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    Object[] args = ReflectionCache.noArgs();
                    Method method = ReflectionCache.method(-6116040057325111097L, key);
                    try {
                        source = (String) method.invoke(provider, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (source.equals(decryptString(-480371550 - -23269, 480371550 - 14298, (int) key))) {
                    String svg = decryptString(-480371550 - -23268, 480371550 - 997, (int) key);
                    return SVGLoader.load(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), 1.0F);
                }
                return SVGLoader.load(new URL(source), 1.0F);
            } catch (MalformedURLException e) {
                logger.error(decryptString(-480371550 - -23267, -480371550 - -794, (int) key), e);
            } catch (Exception e) {
                logger.error(decryptString(-480371550 - -23266, 480371550 + 2181, (int) key), e);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void onProviderClicked(IdentityProvider provider, long key, ActionEvent actionEvent) {
        try {
            long selectKey = key ^ 0x783545fee66cL;
            this.controller.selectProvider(selectKey, provider);
            String providerId;
            if (provider == null) {
                providerId = decryptString(1950583740 + 24150, -1950583740 - 11201, (int) key);
            } else {
                Object[] args = ReflectionCache.noArgs();
                Method method = ReflectionCache.method(3932868182163349765L, key);
                try {
                    providerId = (String) method.invoke(provider, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            LoginStatistics.getInstance().logProviderClicked(LoginPlace.LoginDialog, providerId,
                    FusInputEvent.from(actionEvent));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JComponent createSeparator(long key) {
        SeparatorWithText separator = new SeparatorWithText();
        separator.setCaption(IdeBundle.message(decryptString(-1100988000 - 15578, 1100988000 - 2923, (int) key), new Object[0]));
        separator.setCaptionCentered(true);
        separator.setFont(JBFont.regular());
        return separator;
    }

    private void showTooltip(@NotNull @Nls String message, @NotNull JComponent owner) {
        JPanel jPanel = new JPanel();
        jPanel.add(new JLabel(message));
        jPanel.setBackground(JBColor.background());
        jPanel.setBorder(JBUI.Borders.customLine(JBColor.gray));
        Popup popup = LoginPanel.createTooltipPopup(owner, jPanel);
        popup.show();
        new Alarm(this).addRequest(popup::hide, 3000);
    }

    // Places the popup centered just above the owner component.
    private static Popup createTooltipPopup(JComponent owner, JComponent content) {
        Dimension dimension = content.getPreferredSize();
        int x = owner.getSize().width / 2 - dimension.width / 2;
        int y = -dimension.height - 5;
        Point point = new Point(x, y);
        SwingUtilities.convertPointToScreen(point, owner);
        return PopupFactory.getSharedInstance().getPopup(owner, content, point.x, point.y);
    }

    private static Pair<IdentityProvider, Image> toPair(IdentityProvider provider) {
        Image image = LoginPanel.loadProviderIcon(provider, 0x349b4cba8f22L ^ 0x3fa8501b246dL);
        return new Pair<>(provider, image);
    }

    private static String decryptString(int indexKey, int charKey, int salt) {
        int index = (indexKey ^ salt ^ 0xffffdcd8) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] cArray = strings[index].toCharArray();
            int shift = switch (cArray[0] & 255) {
                case 0: {
                    yield 169;
                }
                case 1: {
                    yield 189;
                }
                case 2: {
                    yield 193;
                }
                case 3: {
                    yield 96;
                }
                case 4: {
                    yield 158;
                }
                case 5: {
                    yield 101;
                }
                case 6: {
                    yield 253;
                }
                case 7: {
                    yield 157;
                }
                case 8: {
                    yield 190;
                }
                case 9: {
                    yield 83;
                }
                case 10: {
                    yield 146;
                }
                case 11: {
                    yield 23;
                }
                case 12: {
                    yield 100;
                }
                case 13: {
                    yield 231;
                }
                case 14: {
                    yield 142;
                }
                case 15: {
                    yield 67;
                }
                case 16: {
                    yield 241;
                }
                case 17: {
                    yield 196;
                }
                case 18: {
                    yield 13;
                }
                case 19: {
                    yield 89;
                }
                case 20: {
                    yield 79;
                }
                case 21: {
                    yield 222;
                }
                case 22: {
                    yield 30;
                }
                case 23: {
                    yield 235;
                }
                case 24: {
                    yield 203;
                }
                case 25: {
                    yield 80;
                }
                case 26: {
                    yield 133;
                }
                case 27: {
                    yield 145;
                }
                case 28: {
                    yield 33;
                }
                case 29: {
                    yield 197;
                }
                case 30: {
                    yield 207;
                }
                case 31: {
                    yield 242;
                }
                case 32: {
                    yield 156;
                }
                case 33: {
                    yield 78;
                }
                case 34: {
                    yield 16;
                }
                case 35: {
                    yield 128;
                }
                case 36: {
                    yield 141;
                }
                case 37: {
                    yield 113;
                }
                case 38: {
                    yield 202;
                }
                case 39: {
                    yield 216;
                }
                case 40: {
                    yield 27;
                }
                case 41: {
                    yield 187;
                }
                case 42: {
                    yield 217;
                }
                case 43: {
                    yield 73;
                }
                case 44: {
                    yield 208;
                }
                case 45: {
                    yield 200;
                }
                case 46: {
                    yield 85;
                }
                case 47: {
                    yield 238;
                }
                case 48: {
                    yield 65;
                }
                case 49: {
                    yield 86;
                }
                case 50: {
                    yield 135;
                }
                case 51: {
                    yield 218;
                }
                case 52: {
                    yield 90;
                }
                case 53: {
                    yield 36;
                }
                case 54: {
                    yield 93;
                }
                case 55: {
                    yield 230;
                }
                case 56: {
                    yield 49;
                }
                case 57: {
                    yield 106;
                }
                case 58: {
                    yield 219;
                }
                case 59: {
                    yield 69;
                }
                case 60: {
                    yield 40;
                }
                case 61: {
                    yield 191;
                }
                case 62: {
                    yield 177;
                }
                case 63: {
                    yield 95;
                }
                case 64: {
                    yield 211;
                }
                case 65: {
                    yield 32;
                }
                case 66: {
                    yield 43;
                }
                case 67: {
                    yield 199;
                }
                case 68: {
                    yield 172;
                }
                case 69: {
                    yield 254;
                }
                case 70: {
                    yield 120;
                }
                case 71: {
                    yield 204;
                }
                case 72: {
                    yield 59;
                }
                case 73: {
                    yield 9;
                }
                case 74: {
                    yield 229;
                }
                case 75: {
                    yield 119;
                }
                case 76: {
                    yield 236;
                }
                case 77: {
                    yield 161;
                }
                case 78: {
                    yield 47;
                }
                case 79: {
                    yield 180;
                }
                case 80: {
                    yield 37;
                }
                case 81: {
                    yield 151;
                }
                case 82: {
                    yield 31;
                }
                case 83: {
                    yield 103;
                }
                case 84: {
                    yield 170;
                }
                case 85: {
                    yield 46;
                }
                case 86: {
                    yield 131;
                }
                case 87: {
                    yield 72;
                }
                case 88: {
                    yield 225;
                }
                case 89: {
                    yield 81;
                }
                case 90: {
                    yield 210;
                }
                case 91: {
                    yield 71;
                }
                case 92: {
                    yield 232;
                }
                case 93: {
                    yield 18;
                }
                case 94: {
                    yield 212;
                }
                case 95: {
                    yield 252;
                }
                case 96: {
                    yield 104;
                }
                case 97: {
                    yield 62;
                }
                case 98: {
                    yield 48;
                }
                case 99: {
                    yield 181;
                }
                case 100: {
                    yield 209;
                }
                case 101: {
                    yield 134;
                }
                case 102: {
                    yield 38;
                }
                case 103: {
                    yield 239;
                }
                case 104: {
                    yield 126;
                }
                case 105: {
                    yield 249;
                }
                case 106: {
                    yield 7;
                }
                case 107: {
                    yield 173;
                }
                case 108: {
                    yield 213;
                }
                case 109: {
                    yield 255;
                }
                case 110: {
                    yield 110;
                }
                case 111: {
                    yield 63;
                }
                case 112: {
                    yield 4;
                }
                case 113: {
                    yield 201;
                }
                case 114: {
                    yield 234;
                }
                case 115: {
                    yield 183;
                }
                case 116: {
                    yield 125;
                }
                case 117: {
                    yield 251;
                }
                case 118: {
                    yield 82;
                }
                case 119: {
                    yield 245;
                }
                case 120: {
                    yield 184;
                }
                case 121: {
                    yield 21;
                }
                case 122: {
                    yield 147;
                }
                case 123: {
                    yield 55;
                }
                case 124: {
                    yield 64;
                }
                case 125: {
                    yield 97;
                }
                case 126: {
                    yield 61;
                }
                case 127: {
                    yield 114;
                }
                case 128: {
                    yield 215;
                }
                case 129: {
                    yield 220;
                }
                case 130: {
                    yield 99;
                }
                case 131: {
                    yield 144;
                }
                case 132: {
                    yield 188;
                }
                case 133: {
                    yield 88;
                }
                case 134: {
                    yield 17;
                }
                case 135: {
                    yield 121;
                }
                case 136: {
                    yield 176;
                }
                case 137: {
                    yield 22;
                }
                case 138: {
                    yield 198;
                }
                case 139: {
                    yield 248;
                }
                case 140: {
                    yield 127;
                }
                case 141: {
                    yield 243;
                }
                case 142: {
                    yield 148;
                }
                case 143: {
                    yield 75;
                }
                case 144: {
                    yield 244;
                }
                case 145: {
                    yield 25;
                }
                case 146: {
                    yield 109;
                }
                case 147: {
                    yield 39;
                }
                case 148: {
                    yield 10;
                }
                case 149: {
                    yield 60;
                }
                case 150: {
                    yield 50;
                }
                case 151: {
                    yield 70;
                }
                case 152: {
                    yield 94;
                }
                case 153: {
                    yield 129;
                }
                case 154: {
                    yield 149;
                }
                case 155: {
                    yield 58;
                }
                case 156: {
                    yield 105;
                }
                case 157: {
                    yield 1;
                }
                case 158: {
                    yield 167;
                }
                case 159: {
                    yield 206;
                }
                case 160: {
                    yield 11;
                }
                case 161: {
                    yield 19;
                }
                case 162: {
                    yield 164;
                }
                case 163: {
                    yield 26;
                }
                case 164: {
                    yield 130;
                }
                case 165: {
                    yield 214;
                }
                case 166: {
                    yield 29;
                }
                case 167: {
                    yield 154;
                }
                case 168: {
                    yield 117;
                }
                case 169: {
                    yield 20;
                }
                case 170: {
                    yield 77;
                }
                case 171: {
                    yield 51;
                }
                case 172: {
                    yield 140;
                }
                case 173: {
                    yield 250;
                }
                case 174: {
                    yield 122;
                }
                case 175: {
                    yield 107;
                }
                case 176: {
                    yield 115;
                }
                case 177: {
                    yield 171;
                }
                case 178: {
                    yield 8;
                }
                case 179: {
                    yield 163;
                }
                case 180: {
                    yield 143;
                }
                case 181: {
                    yield 66;
                }
                case 182: {
                    yield 195;
                }
                case 183: {
                    yield 224;
                }
                case 184: {
                    yield 132;
                }
                case 185: {
                    yield 44;
                }
                case 186: {
                    yield 2;
                }
                case 187: {
                    yield 28;
                }
                case 188: {
                    yield 155;
                }
                case 189: {
                    yield 24;
                }
                case 190: {
                    yield 186;
                }
                case 191: {
                    yield 226;
                }
                case 192: {
                    yield 168;
                }
                case 193: {
                    yield 87;
                }
                case 194: {
                    yield 246;
                }
                case 195: {
                    yield 179;
                }
                case 196: {
                    yield 139;
                }
                case 197: {
                    yield 153;
                }
                case 198: {
                    yield 247;
                }
                case 199: {
                    yield 84;
                }
                case 200: {
                    yield 116;
                }
                case 201: {
                    yield 15;
                }
                case 202: {
                    yield 98;
                }
                case 203: {
                    yield 165;
                }
                case 204: {
                    yield 112;
                }
                case 205: {
                    yield 185;
                }
                case 206: {
                    yield 68;
                }
                case 207: {
                    yield 12;
                }
                case 208: {
                    yield 92;
                }
                case 209: {
                    yield 159;
                }
                case 210: {
                    yield 14;
                }
                case 211: {
                    yield 0;
                }
                case 212: {
                    yield 162;
                }
                case 213: {
                    yield 205;
                }
                case 214: {
                    yield 91;
                }
                case 215: {
                    yield 137;
                }
                case 216: {
                    yield 227;
                }
                case 217: {
                    yield 57;
                }
                case 218: {
                    yield 194;
                }
                case 219: {
                    yield 45;
                }
                case 220: {
                    yield 237;
                }
                case 221: {
                    yield 160;
                }
                case 222: {
                    yield 118;
                }
                case 223: {
                    yield 174;
                }
                case 224: {
                    yield 152;
                }
                case 225: {
                    yield 6;
                }
                case 226: {
                    yield 34;
                }
                case 227: {
                    yield 178;
                }
                case 228: {
                    yield 35;
                }
                case 229: {
                    yield 56;
                }
                case 230: {
                    yield 192;
                }
                case 231: {
                    yield 228;
                }
                case 232: {
                    yield 175;
                }
                case 233: {
                    yield 53;
                }
                case 234: {
                    yield 52;
                }
                case 235: {
                    yield 136;
                }
                case 236: {
                    yield 221;
                }
                case 237: {
                    yield 41;
                }
                case 238: {
                    yield 123;
                }
                case 239: {
                    yield 138;
                }
                case 240: {
                    yield 240;
                }
                case 241: {
                    yield 124;
                }
                case 242: {
                    yield 166;
                }
                case 243: {
                    yield 108;
                }
                case 244: {
                    yield 111;
                }
                case 245: {
                    yield 223;
                }
                case 246: {
                    yield 5;
                }
                case 247: {
                    yield 54;
                }
                case 248: {
                    yield 74;
                }
                case 249: {
                    yield 182;
                }
                case 250: {
                    yield 150;
                }
                case 251: {
                    yield 233;
                }
                case 252: {
                    yield 102;
                }
                case 253: {
                    yield 3;
                }
                case 254: {
                    yield 42;
                }
                default: {
                    yield 76;
                }
            };
            int mixedKey = charKey ^ salt;
            int evenKey = (mixedKey & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixedKey & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < cArray.length; position++) {
                char c = cArray[position];
                if (position % 2 == 0) {
                    cArray[position] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cArray[position]) & 0xff;
                } else {
                    cArray[position] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cArray[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(cArray).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
