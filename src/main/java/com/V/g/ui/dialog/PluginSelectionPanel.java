package com.V.g.ui.dialog;

import com.tools.license.ui.LicenseInfo;
import com.plugin.init.async.LicenseMessage;
import com.plugin.init.async.PluginInfo;
import com.account.login.ui.AccountSession;
import com.account.login.ui.DefaultAccountSession;
import com.V.g.T.reflect.LicenseKind;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBCheckBox;
import com.intellij.ui.components.JBList;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 主面板。
 */
public final class PluginSelectionPanel extends JPanel implements Disposable {

    static final Color selectedColor;
    static final Color defaultColor;
    public static final int minListWidth;

    static final LicenseInfo allPluginsItem;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    private final Map<LicenseInfo, LicenseStore> panelsByItem;

    private final LicenseListModel listModel;
    final JList<LicenseInfo> pluginList;
    final LicenseContext controller;
    private final Box detailsBox = Box.createHorizontalBox();
    final StatusDisplay statusSink;

    static {
        long key = 109892326588756L;
        long itemKey = key ^ 0x62a4388bce6aL;
        // 解码内嵌字符串表: 两段数据, 每段由带长度前缀的片段组成
        String[] strings = new String[14];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0006';
        int position = -1;
        int mask = 92;
        boolean lastBlock = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mix;
                switch (index % 7) {
                    case 0: mix = 68; break;
                    case 1: mix = 81; break;
                    case 2: mix = 125; break;
                    case 3: mix = 33; break;
                    case 4: mix = 66; break;
                    case 5: mix = 81; break;
                    default: mix = 116; break;
                }
                chars[index] = (char) (chars[index] ^ (mask ^ mix));
            }
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = '\r';
            position = -1;
            mask = 105;
            lastBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[14];

        selectedColor = JBColor.namedColor(decode(1293398760 - 23102, 1293398760 - (char) -26303, (int) key),
                new JBColor(new Color(13050413), DarculaColors.RED));
        defaultColor = JBColor.PINK;
        minListWidth = JBUI.scale(250);
        allPluginsItem = LicenseInfo.create(
                decode(1293398760 - 23101, -1293398760 - -(char) -23970, (int) key),
                decode(1293398760 - 23104, 1293398760 - 17159, (int) key),
                itemKey);
    }

    public PluginSelectionPanel(
            LicenseContext controller,
            long key,
            StatusDisplay statusSink
    ) {
        super(new BorderLayout());
        // 各子组件调用所需的密钥
        long modelKey = key ^ 0x12d9a04f6d01L;
        long addKey = key ^ 0x1bf39ec479caL;
        long rendererKey = key ^ 0x4772966362acL;
        long listKey = key ^ 0xaedaa9520baL;
        long panelsKey = key ^ 0x7df6fe08a8ffL;
        long panelsKeyHigh = panelsKey >>> 16;
        int panelsKeyLow = (int) (panelsKey << 48 >>> 48);
        long legendKey = key ^ 0x6c8592133f6dL;
        long legendKeyHigh = legendKey >>> 16;
        int legendKeyLow = (int) (legendKey << 48 >>> 48);
        long summaryKey = key ^ 0x1489dd83dff2L;
        long summaryKeyHigh = summaryKey >>> 16;
        int summaryKeyLow = (int) (summaryKey << 48 >>> 48);
        long loginKey = key ^ 0x76e567525c6aL;
        long listenerKey = key ^ 0x665abc09164eL;

        this.controller = controller;
        this.statusSink = statusSink;

        this.listModel = new LicenseListModel(controller, modelKey);
        if (!loadEnabledPlugins().isEmpty()) {
            this.listModel.addItem(allPluginsItem, addKey);
        }
        this.pluginList = createPluginList(listKey, this.listModel, new PluginListRenderer(controller, rendererKey));
        var account = new DefaultAccountSession(controller.getSessionContext(), LicenseKind.OTHER);
        this.panelsByItem = buildItemPanels(controller, panelsKeyHigh, (char) panelsKeyLow, account);

        var listScrollPane = new JBScrollPane(this.pluginList);
        // 去边框
        listScrollPane.setBorder(null);
        listScrollPane.setHorizontalScrollBarPolicy(JBScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        var legend = new LegendPanel(legendKeyHigh, account, (char) legendKeyLow);
        legend.setOpaque(false);
        legend.setBorder(JBUI.Borders.empty(10));

        var left = new JPanel(new BorderLayout());
        left.setBackground(UIUtil.getListBackground());
        left.add(listScrollPane, decode(-139720620 + -(char) -18884, -139720620 + -(char) -311, (int) key));
        left.add(legend, decode(-139720620 + -(char) -18885, -139720620 + -(char) -3282, (int) key));
        // 事件监听
        this.pluginList.addListSelectionListener(event -> {
            long listenerBase = 73738235042244L;
            long chooserKey = listenerBase ^ 0x12d93f47fdd1L;
            long itemKey = listenerBase ^ 0x7bd8829fcc5dL;
            LicenseInfo selected = this.pluginList.getSelectedValue();
            if (selected == null) {
                // 默认选中第一项
                this.pluginList.setSelectedIndex(0);
            } else if (selected == allPluginsItem) {
                // 选择插件
                showPluginChooser(chooserKey);
            } else {
                showItemPanel(selected, itemKey);
            }
        });
        this.detailsBox.setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 1, 0, 0));
        add(left, decode(-139720620 + -(char) -18886, 139720620 + (char) -13859, (int) key));
        add(this.detailsBox, decode(-139720620 + -(char) -18887, -139720620 + -(char) -8709, (int) key));
        // 默认选中项
        var selected = controller.getSelectedItem();
        if (selected == null) {
            this.pluginList.setSelectedIndex(0);
        } else {
            this.pluginList.setSelectedValue(selected, true);
        }
        updateSummary(summaryKeyHigh, (char) summaryKeyLow);
        bindLoginHandler(loginKey, account);
        account.addListener(listenerKey, new AccountStateListener(this, controller));
    }

    @Nullable
    public LicenseStore getItemPanel(long key, LicenseInfo item) {
        return this.panelsByItem.get(item);
    }

    private void showPluginChooser(long key) {
        var enabledPlugins = loadEnabledPlugins();
        var pluginFilterBoxes = new ArrayList<JBCheckBox>();
        var apply = new JButton(LicenseMessage.message(decode(-1173731850 - 18447, -1173731850 - 29552, (int) key)));

        Runnable updateApplyState = () -> {
            var enabled = false;
            for (var checkBox : pluginFilterBoxes) {
                if (checkBox.isSelected()) {
                    enabled = true;
                    break;
                }
            }
            apply.setEnabled(enabled);
        };

        // 提前渲染组件
        enabledPlugins.forEach(plugin -> {
            var checkBox = new JBCheckBox(plugin.getName());
            pluginFilterBoxes.add(checkBox);
            checkBox.setTextIcon(PluginLogoApi.getIcon(plugin, 16, 16, null));
            checkBox.setBorder(JBUI.Borders.empty(4, 12, 8, 0));
            checkBox.addChangeListener(event -> updateApplyState.run());
        });
        updateApplyState.run();
        // 应用按钮
        apply.addActionListener(new ApplyFilterAction(this, enabledPlugins, pluginFilterBoxes));
        // 左面板
        var left = new JPanel();
        left.setLayout(new BoxLayout(left, BoxLayout.Y_AXIS));
        left.add(new JLabel(LicenseMessage.message(decode(-1173731850 - 18448, 1173731850 + 23662, (int) key))));
        pluginFilterBoxes.forEach(box -> left.add(box));
        left.add(apply);
        left.setBorder(JBUI.Borders.empty(16));
        SwingUtilities.invokeLater(() -> {
            this.detailsBox.removeAll();
            var container = JBUI.Panels.simplePanel();
            var wrapper = JBUI.Panels.simplePanel();
            wrapper.addToLeft(left);
            container.addToTop(wrapper);
            this.detailsBox.add(container);
            this.detailsBox.revalidate();
            this.detailsBox.repaint();
        });
    }

    @NotNull
    private static List<IdeaPluginDescriptor> loadEnabledPlugins() {
        var plugins = PluginManager.getPlugins();
        return ContainerUtil.filter(plugins, plugin -> {
            if (!plugin.isEnabled()) {
                return false;
            }
            return plugin.getProductCode() != null;
        });
    }

    private JList createPluginList(long key, LicenseListModel pluginModel, PluginListRenderer renderer) {
        long itemKey = key ^ 0x3853eb345711L;
        long rendererKey = key ^ 0x7a1117213a89L;
        long rendererKeyHigh = rendererKey >>> 16;
        int rendererKeyLow = (int) (rendererKey << 48 >>> 48);
        int width = minListWidth;
        JList<LicenseInfo> pluginList;
        var hasApplication = ApplicationManager.getApplication() != null;
        if (hasApplication) {
            pluginList = new JBList<>(pluginModel);
        } else {
            pluginList = new JList<>(pluginModel);
        }
        pluginList.setCellRenderer(renderer);
        pluginList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        for (int index = 0; index < pluginModel.getSize(); index++) {
            LicenseInfo item = pluginModel.getItemAt(index, itemKey);
            Component component = renderer.getRendererComponent(pluginList, rendererKeyHigh, (char) rendererKeyLow,
                    item, 0, false, false);
            width = Integer.max(width, component.getPreferredSize().width);
        }
        pluginList.setMaximumSize(new Dimension(width, pluginList.getMaximumSize().height));
        Dimension size = pluginList.getPreferredSize();
        size.width = width;
        pluginList.setPreferredSize(size);
        // 是否启用扩展项
        if (hasApplication) {
            ((JBList<LicenseInfo>) pluginList).setExpandableItemsEnabled(true);
            return pluginList;
        }
        // 鼠标悬停事件
        pluginList.addMouseMotionListener(new ListHoverListener(this, pluginList, pluginModel));
        return pluginList;
    }

    @Override
    public void dispose() {
    }

    // 账户登录

    private static void bindLoginHandler(long key, AccountSession account) {
        account.addListener(key ^ 0x10bfdb5b4a24L, new LoginEventHandler(account));
    }

    @Nullable
    public JComponent getCurrentPanel(long key, char keyLow) {
        long displayKey = (key << 16 | (long) keyLow << 48 >>> 48) ^ 0x7c64ff2455ebL;
        if (this.detailsBox.getComponentCount() <= 0) return null;
        Component component = this.detailsBox.getComponent(0);
        if (!(component instanceof LicenseStore)) {
            return null;
        }
        return ((LicenseStore) component).getDisplayComponent(displayKey);
    }

    private Map buildItemPanels(LicenseContext controller, long keyHigh, char keyLow, AccountSession account) {
        long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
        long panelKey = key ^ 0x24e19888bad0L;
        Map<LicenseInfo, LicenseStore> panels = new HashMap<>();
        var mainItem = controller.getMainItem();
        if (mainItem != null) {
            panels.put(mainItem, createItemPanel(mainItem, panelKey, controller, account));
        }
        controller.getItems().forEach(item -> {
            long itemBase = 27541287598353L;
            panels.put(item, createItemPanel(item, itemBase ^ 0x42ebe582e0d0L, controller, account));
        });
        return panels;
    }

    private LicenseStore createItemPanel(
            LicenseInfo item,
            long key,
            LicenseContext controller,
            AccountSession account
    ) {
        long storeKey = key ^ 0x6b65c0aa3232L;
        long listenerKey = key ^ 0x533d8aa0576L;
        var title = controller.getSelectedItem() == item ? controller.getSelectedTitle() : null;
        var panel = new LicenseStore(item, storeKey, controller, account, title);
        Disposer.register(this, panel);
        panel.setListModel(listModel, listenerKey);
        // 状态变化时更新汇总
        panel.setChangeHandler(x -> {
            long summaryKey = 0x33ef442a1636L ^ 0x25966e02c22aL;
            updateSummary(summaryKey >>> 16, (char) (int) (summaryKey << 48 >>> 48));
        }, listenerKey);
        panel.setCallback(new ItemPanelCallback(this), listenerKey);
        panel.setMinimumSize(panel.getPreferredSize());
        return panel;
    }

    private void showItemPanel(LicenseInfo item, long key) {
        var panel = panelsByItem.get(item);
        this.detailsBox.removeAll();
        this.detailsBox.add(panel);
        this.detailsBox.repaint();
    }

    private void updateSummary(long keyHigh, char keyLow) {
        long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
        long collectKey = key ^ 0x5c5b6cd30446L;
        long statusKey = key ^ 0x298848d45efaL;
        LicenseInfo all = controller.getMainItem();
        var canShowPercent = true;
        if (all != null) {
            var itemsToAggregate = collectSelectedItems(false, collectKey);
            canShowPercent = !itemsToAggregate.remove(all);
        }
        statusSink.setIndicatorEnabled(statusKey, canShowPercent);
        var selectedItems = collectSelectedItems(true, collectKey);
        if (!canShowPercent) {
            selectedItems.remove(all);
            return;
        }
        if (selectedItems.isEmpty()) {
            return;
        }
        var usedCount = 0;
        var disabledCount = 0;
        for (var item : selectedItems) {
            var info = controller.getInfo(item);
            if (info != null) {
                if (info.isDisabled()) {
                    disabledCount++;
                } else {
                    usedCount++;
                }
            }
        }
        if (usedCount > 0) {
            statusSink.setStatusText(LicenseMessage.format(
                    decode(707253720 + (char) -18412, -707253720 + -(char) -372, (int) key), usedCount));
        } else {
            statusSink.setStatusText(LicenseMessage.format(
                    decode(707253720 + (char) -18411, 707253720 + (char) -4570, (int) key), disabledCount));
        }
    }

    private Set<LicenseInfo> collectSelectedItems(boolean includeAll, long key) {
        long itemKey = key ^ 0x7a6cf0f1ac1fL;
        Set<LicenseInfo> selectedItems = null;
        for (int rowIndex = 0; rowIndex < listModel.getSize(); rowIndex++) {
            LicenseInfo item = listModel.getItemAt(rowIndex, itemKey);
            PluginInfo plugin = controller.getInfo(item);
            if (plugin == null) continue;
            var state = plugin.getState();
            // 无状态的项总是计入; 有状态的项仅在 includeAll 且处于激活时计入
            if (state != null && (!includeAll || !state.isActive())) continue;
            if (selectedItems == null) {
                selectedItems = new HashSet<>();
            }
            selectedItems.add(item);
        }
        if (selectedItems == null) {
            return Collections.emptySet();
        }
        return selectedItems;
    }

    // 按索引解密字符串并缓存结果
    private static String decode(int id, int seed, int key) {
        int index = (id ^ key ^ 0x59f6) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 65; break;
                case 1: offset = 140; break;
                case 2: offset = 123; break;
                case 3: offset = 169; break;
                case 4: offset = 115; break;
                case 5: offset = 112; break;
                case 6: offset = 151; break;
                case 7: offset = 114; break;
                case 8: offset = 149; break;
                case 9: offset = 42; break;
                case 10: offset = 137; break;
                case 11: offset = 171; break;
                case 12: offset = 81; break;
                case 13: offset = 184; break;
                case 14: offset = 15; break;
                case 15: offset = 103; break;
                case 16: offset = 252; break;
                case 17: offset = 117; break;
                case 18: offset = 107; break;
                case 19: offset = 196; break;
                case 20: offset = 83; break;
                case 21: offset = 121; break;
                case 22: offset = 70; break;
                case 23: offset = 96; break;
                case 24: offset = 128; break;
                case 25: offset = 124; break;
                case 26: offset = 181; break;
                case 27: offset = 239; break;
                case 28: offset = 105; break;
                case 29: offset = 229; break;
                case 30: offset = 66; break;
                case 31: offset = 27; break;
                case 32: offset = 41; break;
                case 33: offset = 180; break;
                case 34: offset = 143; break;
                case 35: offset = 46; break;
                case 36: offset = 82; break;
                case 37: offset = 237; break;
                case 38: offset = 12; break;
                case 39: offset = 147; break;
                case 40: offset = 138; break;
                case 41: offset = 245; break;
                case 42: offset = 207; break;
                case 43: offset = 161; break;
                case 44: offset = 92; break;
                case 45: offset = 61; break;
                case 46: offset = 79; break;
                case 47: offset = 187; break;
                case 48: offset = 223; break;
                case 49: offset = 156; break;
                case 50: offset = 230; break;
                case 51: offset = 73; break;
                case 52: offset = 159; break;
                case 53: offset = 141; break;
                case 54: offset = 58; break;
                case 55: offset = 91; break;
                case 56: offset = 113; break;
                case 57: offset = 106; break;
                case 58: offset = 173; break;
                case 59: offset = 86; break;
                case 60: offset = 6; break;
                case 61: offset = 186; break;
                case 62: offset = 59; break;
                case 63: offset = 204; break;
                case 64: offset = 45; break;
                case 65: offset = 64; break;
                case 66: offset = 87; break;
                case 67: offset = 104; break;
                case 68: offset = 135; break;
                case 69: offset = 111; break;
                case 70: offset = 10; break;
                case 71: offset = 188; break;
                case 72: offset = 56; break;
                case 73: offset = 109; break;
                case 74: offset = 29; break;
                case 75: offset = 228; break;
                case 76: offset = 49; break;
                case 77: offset = 190; break;
                case 78: offset = 78; break;
                case 79: offset = 94; break;
                case 80: offset = 255; break;
                case 81: offset = 11; break;
                case 82: offset = 189; break;
                case 83: offset = 35; break;
                case 84: offset = 60; break;
                case 85: offset = 97; break;
                case 86: offset = 153; break;
                case 87: offset = 84; break;
                case 88: offset = 69; break;
                case 89: offset = 31; break;
                case 90: offset = 251; break;
                case 91: offset = 62; break;
                case 92: offset = 197; break;
                case 93: offset = 50; break;
                case 94: offset = 247; break;
                case 95: offset = 152; break;
                case 96: offset = 120; break;
                case 97: offset = 220; break;
                case 98: offset = 218; break;
                case 99: offset = 205; break;
                case 100: offset = 225; break;
                case 101: offset = 72; break;
                case 102: offset = 236; break;
                case 103: offset = 1; break;
                case 104: offset = 226; break;
                case 105: offset = 219; break;
                case 106: offset = 40; break;
                case 107: offset = 157; break;
                case 108: offset = 101; break;
                case 109: offset = 199; break;
                case 110: offset = 38; break;
                case 111: offset = 77; break;
                case 112: offset = 102; break;
                case 113: offset = 182; break;
                case 114: offset = 88; break;
                case 115: offset = 224; break;
                case 116: offset = 201; break;
                case 117: offset = 21; break;
                case 118: offset = 80; break;
                case 119: offset = 25; break;
                case 120: offset = 164; break;
                case 121: offset = 24; break;
                case 122: offset = 155; break;
                case 123: offset = 206; break;
                case 124: offset = 16; break;
                case 125: offset = 195; break;
                case 126: offset = 98; break;
                case 127: offset = 2; break;
                case 128: offset = 37; break;
                case 129: offset = 253; break;
                case 130: offset = 254; break;
                case 131: offset = 95; break;
                case 132: offset = 217; break;
                case 133: offset = 240; break;
                case 134: offset = 243; break;
                case 135: offset = 125; break;
                case 136: offset = 9; break;
                case 137: offset = 194; break;
                case 138: offset = 131; break;
                case 139: offset = 160; break;
                case 140: offset = 210; break;
                case 141: offset = 17; break;
                case 142: offset = 248; break;
                case 143: offset = 14; break;
                case 144: offset = 249; break;
                case 145: offset = 99; break;
                case 146: offset = 172; break;
                case 147: offset = 183; break;
                case 148: offset = 7; break;
                case 149: offset = 18; break;
                case 150: offset = 235; break;
                case 151: offset = 221; break;
                case 152: offset = 85; break;
                case 153: offset = 136; break;
                case 154: offset = 213; break;
                case 155: offset = 244; break;
                case 156: offset = 134; break;
                case 157: offset = 146; break;
                case 158: offset = 13; break;
                case 159: offset = 39; break;
                case 160: offset = 211; break;
                case 161: offset = 208; break;
                case 162: offset = 75; break;
                case 163: offset = 222; break;
                case 164: offset = 139; break;
                case 165: offset = 198; break;
                case 166: offset = 163; break;
                case 167: offset = 76; break;
                case 168: offset = 8; break;
                case 169: offset = 19; break;
                case 170: offset = 170; break;
                case 171: offset = 116; break;
                case 172: offset = 71; break;
                case 173: offset = 150; break;
                case 174: offset = 209; break;
                case 175: offset = 74; break;
                case 176: offset = 47; break;
                case 177: offset = 246; break;
                case 178: offset = 132; break;
                case 179: offset = 145; break;
                case 180: offset = 178; break;
                case 181: offset = 33; break;
                case 182: offset = 57; break;
                case 183: offset = 127; break;
                case 184: offset = 30; break;
                case 185: offset = 63; break;
                case 186: offset = 227; break;
                case 187: offset = 122; break;
                case 188: offset = 133; break;
                case 189: offset = 89; break;
                case 190: offset = 177; break;
                case 191: offset = 158; break;
                case 192: offset = 26; break;
                case 193: offset = 250; break;
                case 194: offset = 233; break;
                case 195: offset = 32; break;
                case 196: offset = 179; break;
                case 197: offset = 232; break;
                case 198: offset = 165; break;
                case 199: offset = 67; break;
                case 200: offset = 192; break;
                case 201: offset = 129; break;
                case 202: offset = 148; break;
                case 203: offset = 48; break;
                case 204: offset = 43; break;
                case 205: offset = 23; break;
                case 206: offset = 168; break;
                case 207: offset = 28; break;
                case 208: offset = 241; break;
                case 209: offset = 175; break;
                case 210: offset = 36; break;
                case 211: offset = 130; break;
                case 212: offset = 166; break;
                case 213: offset = 93; break;
                case 214: offset = 20; break;
                case 215: offset = 200; break;
                case 216: offset = 212; break;
                case 217: offset = 238; break;
                case 218: offset = 119; break;
                case 219: offset = 142; break;
                case 220: offset = 4; break;
                case 221: offset = 214; break;
                case 222: offset = 202; break;
                case 223: offset = 154; break;
                case 224: offset = 126; break;
                case 225: offset = 68; break;
                case 226: offset = 22; break;
                case 227: offset = 167; break;
                case 228: offset = 185; break;
                case 229: offset = 54; break;
                case 230: offset = 231; break;
                case 231: offset = 234; break;
                case 232: offset = 216; break;
                case 233: offset = 162; break;
                case 234: offset = 53; break;
                case 235: offset = 191; break;
                case 236: offset = 3; break;
                case 237: offset = 203; break;
                case 238: offset = 108; break;
                case 239: offset = 0; break;
                case 240: offset = 193; break;
                case 241: offset = 34; break;
                case 242: offset = 174; break;
                case 243: offset = 176; break;
                case 244: offset = 90; break;
                case 245: offset = 52; break;
                case 246: offset = 5; break;
                case 247: offset = 242; break;
                case 248: offset = 144; break;
                case 249: offset = 51; break;
                case 250: offset = 118; break;
                case 251: offset = 55; break;
                case 252: offset = 110; break;
                case 253: offset = 215; break;
                case 254: offset = 100; break;
                default: offset = 44; break;
            }
            int mixed = seed ^ key;
            int evenMask = (mixed & 0xff) - offset;
            if (evenMask < 0) {
                evenMask += 256;
            }
            int oddMask = ((mixed & 0xffff) >>> 8) - offset;
            if (oddMask < 0) {
                oddMask += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenMask);
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }
}
