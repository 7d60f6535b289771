package com.intellij.ide.confirm;

import com.intellij.icons.AllIcons;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.Documents;
import com.intellij.ide.assets.PluginItemInfo;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.jba.handle.ActionHandle;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class PluginListCellRenderer implements ListCellRenderer {
    private final Map<String, Icon> iconCache;
    private final ClientHandle model;

    private boolean initialized;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Fills the encoded string table from the packed data chunks.
    static {
        String[] decoded = new String[18];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0004';
        int position = -1;
        next:
        while (true) {
            int key = 26;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int part = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 77;
                            break;
                        case 1:
                            mask = 13;
                            break;
                        case 2:
                            mask = 89;
                            break;
                        case 3:
                            mask = 102;
                            break;
                        case 4:
                            mask = 87;
                            break;
                        case 5:
                            mask = 48;
                            break;
                        default:
                            mask = 32;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                } while (++index < chars.length);
                String value = new String(chars).intern();
                if (part == 0) {
                    decoded[count++] = value;
                    if ((position += chunkLength) < dataLength) {
                        chunkLength = data.charAt(position);
                    } else {
                        encodedStrings = decoded;
                        decodedStrings = new String[18];
                        break next;
                    }
                } else {
                    decoded[count++] = value;
                    if ((position += chunkLength) < dataLength) {
                        chunkLength = data.charAt(position);
                        continue next;
                    }
                    data = "";
                    dataLength = "".length();
                    chunkLength = '\u0011';
                    position = -1;
                }
                key = 36;
                position++;
                chunk = data.substring(position, position + chunkLength);
                part = 0;
            }
        }
    }

    private static void loadEnabledPlugins(Consumer consumer, long l, char c) {
        try {
            long key = l << 16 | (long) c << 48 >>> 48;
            if (PluginManagerCore.arePluginsInitialized()) {
                Object[] args = ReflectionBridge.args(PluginManagerCore.getPlugins());
                Method method = ReflectionBridge.method(5044084694755289052L, key);
                Object plugins;
                try {
                    plugins = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                consumer.accept(plugins);
                return;
            }
            CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
            enabledPluginRawList.thenAcceptAsync(consumer, (Executor) runnable -> SwingUtilities.invokeLater(runnable));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PluginListCellRenderer(long l, ClientHandle model, char c) {
        long seed = l << 16 | (long) c << 48 >>> 48;
        long loadSeed = seed ^ 0xc2118fbc642L;
        long loadKey = loadSeed >>> 16;
        int loadSalt = (int) (loadSeed << 48 >>> 48);
        this.iconCache = new HashMap<>();
        this.initialized = true;
        loadEnabledPlugins((Consumer<List<IdeaPluginDescriptor>>) list -> {
            for (IdeaPluginDescriptor plugin : list) {
                if (plugin.getProductCode() == null) {
                    continue;
                }

                Icon icon = PluginLogoApi.getIcon(plugin, 40, 40, null);
                this.iconCache.put(plugin.getProductCode(), icon);
            }
        }, loadKey, (char) loadSalt);

        this.model = model;
    }

    public void setInitialized(boolean initialized, long l) {
        this.initialized = initialized;
    }

    public Component buildCellComponent(JList list, ClientId2 clientId, int index, boolean isSelected, long l, boolean cellHasFocus) {
        try {
            long infoKey = l ^ 0x7859fbfb2d0cL;
            long permissionKey = l ^ 0x5f6712ca8a91L;
            long checkSeed = l ^ 0x505c1a5d80faL;
            long checkKey = checkSeed >>> 16;
            int checkSalt = (int) (checkSeed << 48 >>> 48);
            long flagKey = l ^ 0x35f88ab24f9fL;
            long iconKey = l ^ 0x17ca77b10155L;
            long nameKey = l ^ 0x7faf3aac54deL;
            long subtitleKey = l ^ 0x5aadbf1eb1caL;
            long colorKey = l ^ 0x3dd5c2e386dL;
            long selectedKey = l ^ 0x178a62f435e7L;
            long captionSeed = l ^ 0x7dc5215f26baL;
            long captionKey = captionSeed >>> 16;
            int captionSalt = (int) (captionSeed << 48 >>> 48);
            long headerKey = l ^ 0x7948c03073d5L;
            JPanel iconWrapper = new JPanel(new BorderLayout());
            iconWrapper.setOpaque(false);
            Color titleColor = UIUtil.getListForeground(isSelected, true);
            Object[] infoArgs = ReflectionBridge.args(infoKey, clientId);
            Method infoMethod = ReflectionBridge.method(-7946015633558285485L, l);
            PluginItemInfo info;
            try {
                info = (PluginItemInfo) infoMethod.invoke(model, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ActionHandle permission = null;
            if (info != null) {
                Object[] permissionArgs = ReflectionBridge.args(permissionKey);
                Method permissionMethod = ReflectionBridge.method(-7864997355392879367L, l);
                try {
                    permission = (ActionHandle) permissionMethod.invoke(info, permissionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] checkArgs = ReflectionBridge.args(clientId, checkKey, (char) checkSalt);
            Method checkMethod = ReflectionBridge.method(-7892791614068103042L, l);
            boolean exempt;
            try {
                exempt = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean disabled;
            if (exempt) {
                disabled = false;
            } else if (permission == null) {
                disabled = true;
            } else {
                Object[] flagArgs = ReflectionBridge.args(flagKey);
                Method flagMethod = ReflectionBridge.method(-7864754118284557139L, l);
                try {
                    disabled = (Boolean) flagMethod.invoke(permission, flagArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Icon pluginIcon = getPluginIcon(clientId, iconKey, disabled);
            JLabel iconLabel = new JLabel(pluginIcon);
            iconLabel.setBorder(JBUI.Borders.empty(6, 10));
            iconWrapper.add(iconLabel, decodeString(827969190 + (char) -11451, -827969190 + -(char) -14158, (int) l));
            Box nameBox = new JBBox(1);
            nameBox.add(Box.createVerticalGlue());
            nameBox.setBorder(JBUI.Borders.emptyRight(10));
            String pluginName = getPluginName(nameKey, clientId);
            JLabel nameLabel = new JLabel(pluginName);
            nameLabel.setFont(nameLabel.getFont().deriveFont(13.0F).deriveFont(1));
            nameLabel.setForeground(titleColor);
            nameBox.add(nameLabel);
            nameBox.add(Box.createVerticalStrut(JBUI.scale(3)));
            String subtitle = getPluginSubtitle(clientId, subtitleKey);
            JLabel subtitleLabel = new JLabel(subtitle);
            Color subtitleColor = titleColor;
            if (permission != null) {
                Object[] flagArgs = ReflectionBridge.args(flagKey);
                Method flagMethod = ReflectionBridge.method(-7864754118284557139L, l);
                boolean flagged;
                try {
                    flagged = (Boolean) flagMethod.invoke(permission, flagArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flagged) {
                    subtitleColor = isSelected ? getPinkColor() : getNamedColor(colorKey);
                }
            }
            subtitleLabel.setForeground(subtitleColor);
            if (!SystemInfo.isWindows) {
                Font f = subtitleLabel.getFont();
                subtitleLabel.setFont(f.deriveFont(f.getSize() - 1.0f));
            }
            nameBox.add(subtitleLabel);
            nameBox.add(Box.createVerticalGlue());
            iconWrapper.add(nameBox, decodeString(827969190 + (char) -11452, 827969190 + (char) -16191, (int) l));
            SelectablePanel basePanel = SelectablePanel.wrap(iconWrapper);
            if (!this.initialized) {
                basePanel.setOpaque(false);
            }

            if (isSelected) {
                basePanel.setSelectionColor(UIUtil.getListBackground(isSelected, true));
            }
            basePanel.setBackground(UIUtil.getListBackground());
            basePanel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());

            JBInsets insets = JBUI.insets(0, JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get());
            basePanel.setSelectionInsets(insets);
            basePanel.setBorder(JBUI.Borders.empty(insets));
            JPanel component = basePanel;
            if (isSelectedPlugin(selectedKey, clientId)
                    && (index == 0 || !isSelectedPlugin(selectedKey, (ClientId2) list.getModel().getElementAt(index - 1)))) {
                Object[] captionArgs = ReflectionBridge.args(captionKey, (char) captionSalt,
                        decodeString(827969190 + (char) -11453, 828100260 - (char) -464, (int) l), new Object[0]);
                Method captionMethod = ReflectionBridge.method(-7871144379202615065L, l);
                String caption;
                try {
                    caption = (String) captionMethod.invoke(null, captionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                component = this.createGroupHeaderPanel(list, basePanel, headerKey, caption, false);
            } else if (!isSelectedPlugin(selectedKey, clientId) && index == 0) {
                Object[] captionArgs = ReflectionBridge.args(captionKey, (char) captionSalt,
                        decodeString(827969190 + (char) -11454, -827969190 + -(char) -136, (int) l), new Object[0]);
                Method captionMethod = ReflectionBridge.method(-7871144379202615065L, l);
                String caption;
                try {
                    caption = (String) captionMethod.invoke(null, captionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                component = this.createGroupHeaderPanel(list, basePanel, headerKey, caption, true);
            }

            component.getAccessibleContext().setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(nameLabel.getText(), decodeString(827969190 + (char) -11447, -828100260 - -(char) -9608, (int) l), subtitleLabel.getText()));
            if (!this.initialized) {
                component.setOpaque(false);
            }

            return component;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Nls
    private String getPluginName(long l, ClientId2 clientId) {
        try {
            long messageSeed = l ^ 0x26a1bf37264L;
            long messageKey = messageSeed >>> 16;
            int messageSalt = (int) (messageSeed << 48 >>> 48);
            if (clientId == (ClientId2) ReflectionBridge.field(-4223456855128061342L, l).get(null)) {
                Object[] args = ReflectionBridge.args(messageKey, (char) messageSalt,
                        decodeString(200799240 - (char) -296, 200668170 + (char) -25922, (int) l), new Object[0]);
                Method method = ReflectionBridge.method(-4171903027382543303L, l);
                try {
                    return (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionBridge.args(clientId);
            Method method = ReflectionBridge.method(-4229891008321721567L, l);
            try {
                return (String) method.invoke(model, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    private JPanel createGroupHeaderPanel(
            JList list,
            SelectablePanel basePanel,
            @Nls long l,
            @Nls String caption,
            boolean hideLine
    ) {
        Box textPanel = new JBBox(0);
        textPanel.setOpaque(this.initialized);
        textPanel.setBackground(list.getBackground());
        GroupHeaderSeparator separator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
        separator.setCaption(caption);
        separator.setHideLine(hideLine);
        separator.setCaptionCentered(false);
        textPanel.add(separator);
        JPanel panel = new GroupPanel(this, new BorderLayout());
        panel.add(basePanel, decodeString(-244707690 - -(char) -15454, -244707690 - -(char) -5060, (int) l));
        panel.add(textPanel, decodeString(-244707690 - -(char) -15453, 244707690 - 30775, (int) l));
        return panel;
    }

    // True when the item differs from the model's current item.
    private boolean isSelectedPlugin(long l, ClientId2 id) {
        try {
            long currentKey = l ^ 0x56a101b8692fL;
            Object[] args = ReflectionBridge.args(currentKey);
            Method method = ReflectionBridge.method(-6602336930703969920L, l);
            ClientId2 current;
            try {
                current = (ClientId2) method.invoke(model, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return !id.equals(current);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NlsContexts.Label
    private String getPluginSubtitle(ClientId2 clientId, long l) {
        try {
            long checkSeed = l ^ 0xaf1a5433130L;
            long checkKey = checkSeed >>> 16;
            int checkSalt = (int) (checkSeed << 48 >>> 48);
            long infoKey = l ^ 0x22f444e59cc6L;
            long permissionKey = l ^ 0x5caadd43b5bL;
            long selectedKey = l ^ 0x4d27ddea842dL;
            long messageSeed = l ^ 0x27689e419770L;
            long messageKey = messageSeed >>> 16;
            int messageSalt = (int) (messageSeed << 48 >>> 48);
            long flagKey = l ^ 0x6f5535acfe55L;
            long dateSeed = l ^ 0x7dffb2f9e887L;
            long dateKey = dateSeed >>> 16;
            int dateSalt = (int) (dateSeed << 48 >>> 48);
            if (clientId == (ClientId2) ReflectionBridge.field(2339445594178039670L, l).get(null)) {
                return " ";
            }
            Object[] checkArgs = ReflectionBridge.args(clientId, checkKey, (char) checkSalt);
            Method checkMethod = ReflectionBridge.method(2575339313450932660L, l);
            boolean exempt;
            try {
                exempt = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (exempt) {
                return " ";
            }
            Object[] infoArgs = ReflectionBridge.args(infoKey, clientId);
            Method infoMethod = ReflectionBridge.method(2337454295752925849L, l);
            PluginItemInfo info;
            try {
                info = (PluginItemInfo) infoMethod.invoke(model, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ActionHandle permission = null;
            if (info != null) {
                Object[] permissionArgs = ReflectionBridge.args(permissionKey);
                Method permissionMethod = ReflectionBridge.method(2527557599834211635L, l);
                try {
                    permission = (ActionHandle) permissionMethod.invoke(info, permissionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (permission == null) {
                if (isSelectedPlugin(selectedKey, clientId)) {
                    Object[] args = ReflectionBridge.args(messageKey, (char) messageSalt,
                            decodeString(-1908117060 - 24979, -1908117060 - 11535, (int) l), new Object[0]);
                    Method method = ReflectionBridge.method(2526037041881184557L, l);
                    try {
                        return (String) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] args = ReflectionBridge.args(messageKey, (char) messageSalt,
                        decodeString(-1908117060 - 24980, 1908117060 + 20441, (int) l), new Object[0]);
                Method method = ReflectionBridge.method(2526037041881184557L, l);
                try {
                    return (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] flagArgs = ReflectionBridge.args(flagKey);
            Method flagMethod = ReflectionBridge.method(2526692434294175079L, l);
            boolean flagged;
            try {
                flagged = (Boolean) flagMethod.invoke(permission, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flagged) {
                Object[] args = ReflectionBridge.args(messageKey, (char) messageSalt,
                        decodeString(-1908117060 - 24977, 1908117060 + 18627, (int) l), new Object[0]);
                Method method = ReflectionBridge.method(2526037041881184557L, l);
                try {
                    return (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] dateArgs = ReflectionBridge.args(dateKey, (char) dateSalt);
            Method dateMethod = ReflectionBridge.method(2334753128679470408L, l);
            Date date;
            try {
                date = (Date) dateMethod.invoke(permission, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (date != null && !(permission instanceof Documents.Document2)) {
                Object[] args = ReflectionBridge.args(messageKey, (char) messageSalt,
                        decodeString(-1908117060 - 24975, -1908117060 - 22728, (int) l), new Object[]{});
                Method method = ReflectionBridge.method(2526037041881184557L, l);
                try {
                    return (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionBridge.args(messageKey, (char) messageSalt,
                    decodeString(-1908117060 - 24978, -1908117060 - 19981, (int) l), new Object[0]);
            Method method = ReflectionBridge.method(2526037041881184557L, l);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private Icon getPluginIcon(ClientId2 clientId, long l, boolean disabled) {
        try {
            long selectedKey = l ^ 0x40154534b2L;
            long productKey = l ^ 0x702eec28aed0L;
            Icon icon;
            if (isSelectedPlugin(selectedKey, clientId)) {
                Object[] args = ReflectionBridge.args(productKey);
                Method method = ReflectionBridge.method(-7817843635956137120L, l);
                Object productCode;
                try {
                    productCode = method.invoke(clientId, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                icon = iconCache.get(productCode);
            } else {
                icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
            }

            if (clientId == (ClientId2) ReflectionBridge.field(-8005099715584974871L, l).get(null)) {
                icon = AllIcons.Plugins.PluginLogo;
            }

            if (icon == null) {
                icon = AllIcons.Plugins.PluginLogo;
            }

            if (disabled) {
                LayeredIcon disabledIcon = new LayeredIcon(2);
                disabledIcon.setIcon(icon, 0, 0);
                disabledIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
                icon = disabledIcon;
            }

            return icon;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    private static JBColor getNamedColor(long l) {
        JBColor color = JBColor.namedColor(decodeString(1836421770 - (char) -1793, -1836421770 - -(char) -19227, (int) l),
                new JBColor(new Color(13050413), DarculaColors.RED));
        return color;
    }

    private static JBColor getPinkColor() {
        return JBColor.PINK;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        long key = 106503605457104L;
        return buildCellComponent(list, (ClientId2) value, index, isSelected, key ^ 0x60d57cc88370L, cellHasFocus);
    }

    // Decodes and caches the string table entry selected by id and key.
    private static String decodeString(int id, int salt, int key) {
        int index = (id ^ key ^ 0x324b) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0: seed = 100; break;
                case 1: seed = 104; break;
                case 2: seed = 87; break;
                case 3: seed = 58; break;
                case 4: seed = 99; break;
                case 5: seed = 9; break;
                case 6: seed = 201; break;
                case 7: seed = 234; break;
                case 8: seed = 25; break;
                case 9: seed = 223; break;
                case 10: seed = 97; break;
                case 11: seed = 84; break;
                case 12: seed = 51; break;
                case 13: seed = 246; break;
                case 14: seed = 254; break;
                case 15: seed = 151; break;
                case 16: seed = 221; break;
                case 17: seed = 205; break;
                case 18: seed = 187; break;
                case 19: seed = 248; break;
                case 20: seed = 239; break;
                case 21: seed = 31; break;
                case 22: seed = 218; break;
                case 23: seed = 178; break;
                case 24: seed = 15; break;
                case 25: seed = 64; break;
                case 26: seed = 179; break;
                case 27: seed = 103; break;
                case 28: seed = 240; break;
                case 29: seed = 245; break;
                case 30: seed = 22; break;
                case 31: seed = 180; break;
                case 32: seed = 11; break;
                case 33: seed = 82; break;
                case 34: seed = 167; break;
                case 35: seed = 161; break;
                case 36: seed = 140; break;
                case 37: seed = 250; break;
                case 38: seed = 139; break;
                case 39: seed = 109; break;
                case 40: seed = 94; break;
                case 41: seed = 57; break;
                case 42: seed = 129; break;
                case 43: seed = 199; break;
                case 44: seed = 80; break;
                case 45: seed = 44; break;
                case 46: seed = 54; break;
                case 47: seed = 192; break;
                case 48: seed = 21; break;
                case 49: seed = 222; break;
                case 50: seed = 60; break;
                case 51: seed = 148; break;
                case 52: seed = 193; break;
                case 53: seed = 202; break;
                case 54: seed = 210; break;
                case 55: seed = 190; break;
                case 56: seed = 156; break;
                case 57: seed = 195; break;
                case 58: seed = 174; break;
                case 59: seed = 141; break;
                case 60: seed = 145; break;
                case 61: seed = 244; break;
                case 62: seed = 172; break;
                case 63: seed = 68; break;
                case 64: seed = 171; break;
                case 65: seed = 33; break;
                case 66: seed = 3; break;
                case 67: seed = 34; break;
                case 68: seed = 198; break;
                case 69: seed = 143; break;
                case 70: seed = 214; break;
                case 71: seed = 130; break;
                case 72: seed = 231; break;
                case 73: seed = 39; break;
                case 74: seed = 235; break;
                case 75: seed = 196; break;
                case 76: seed = 170; break;
                case 77: seed = 10; break;
                case 78: seed = 242; break;
                case 79: seed = 26; break;
                case 80: seed = 96; break;
                case 81: seed = 184; break;
                case 82: seed = 123; break;
                case 83: seed = 251; break;
                case 84: seed = 30; break;
                case 85: seed = 189; break;
                case 86: seed = 95; break;
                case 87: seed = 43; break;
                case 88: seed = 73; break;
                case 89: seed = 147; break;
                case 90: seed = 137; break;
                case 91: seed = 241; break;
                case 92: seed = 252; break;
                case 93: seed = 12; break;
                case 94: seed = 18; break;
                case 95: seed = 36; break;
                case 96: seed = 74; break;
                case 97: seed = 220; break;
                case 98: seed = 176; break;
                case 99: seed = 125; break;
                case 100: seed = 20; break;
                case 101: seed = 116; break;
                case 102: seed = 128; break;
                case 103: seed = 182; break;
                case 104: seed = 121; break;
                case 105: seed = 158; break;
                case 106: seed = 41; break;
                case 107: seed = 150; break;
                case 108: seed = 37; break;
                case 109: seed = 35; break;
                case 110: seed = 177; break;
                case 111: seed = 69; break;
                case 112: seed = 14; break;
                case 113: seed = 65; break;
                case 114: seed = 168; break;
                case 115: seed = 63; break;
                case 116: seed = 191; break;
                case 117: seed = 86; break;
                case 118: seed = 113; break;
                case 119: seed = 71; break;
                case 120: seed = 62; break;
                case 121: seed = 211; break;
                case 122: seed = 4; break;
                case 123: seed = 162; break;
                case 124: seed = 146; break;
                case 125: seed = 237; break;
                case 126: seed = 19; break;
                case 127: seed = 101; break;
                case 128: seed = 75; break;
                case 129: seed = 229; break;
                case 130: seed = 216; break;
                case 131: seed = 7; break;
                case 132: seed = 77; break;
                case 133: seed = 107; break;
                case 134: seed = 55; break;
                case 135: seed = 157; break;
                case 136: seed = 232; break;
                case 137: seed = 142; break;
                case 138: seed = 212; break;
                case 139: seed = 52; break;
                case 140: seed = 111; break;
                case 141: seed = 70; break;
                case 142: seed = 165; break;
                case 143: seed = 92; break;
                case 144: seed = 217; break;
                case 145: seed = 76; break;
                case 146: seed = 17; break;
                case 147: seed = 155; break;
                case 148: seed = 67; break;
                case 149: seed = 175; break;
                case 150: seed = 149; break;
                case 151: seed = 243; break;
                case 152: seed = 238; break;
                case 153: seed = 23; break;
                case 154: seed = 226; break;
                case 155: seed = 61; break;
                case 156: seed = 59; break;
                case 157: seed = 132; break;
                case 158: seed = 194; break;
                case 159: seed = 66; break;
                case 160: seed = 185; break;
                case 161: seed = 46; break;
                case 162: seed = 169; break;
                case 163: seed = 152; break;
                case 164: seed = 91; break;
                case 165: seed = 124; break;
                case 166: seed = 200; break;
                case 167: seed = 89; break;
                case 168: seed = 219; break;
                case 169: seed = 247; break;
                case 170: seed = 45; break;
                case 171: seed = 6; break;
                case 172: seed = 120; break;
                case 173: seed = 122; break;
                case 174: seed = 144; break;
                case 175: seed = 224; break;
                case 176: seed = 13; break;
                case 177: seed = 153; break;
                case 178: seed = 8; break;
                case 179: seed = 16; break;
                case 180: seed = 42; break;
                case 181: seed = 110; break;
                case 182: seed = 1; break;
                case 183: seed = 233; break;
                case 184: seed = 112; break;
                case 185: seed = 134; break;
                case 186: seed = 206; break;
                case 187: seed = 48; break;
                case 188: seed = 183; break;
                case 189: seed = 85; break;
                case 190: seed = 131; break;
                case 191: seed = 203; break;
                case 192: seed = 197; break;
                case 193: seed = 53; break;
                case 194: seed = 208; break;
                case 195: seed = 72; break;
                case 196: seed = 81; break;
                case 197: seed = 90; break;
                case 198: seed = 136; break;
                case 199: seed = 108; break;
                case 200: seed = 188; break;
                case 201: seed = 105; break;
                case 202: seed = 28; break;
                case 203: seed = 102; break;
                case 204: seed = 24; break;
                case 205: seed = 126; break;
                case 206: seed = 135; break;
                case 207: seed = 213; break;
                case 208: seed = 133; break;
                case 209: seed = 78; break;
                case 210: seed = 50; break;
                case 211: seed = 32; break;
                case 212: seed = 204; break;
                case 213: seed = 115; break;
                case 214: seed = 119; break;
                case 215: seed = 173; break;
                case 216: seed = 5; break;
                case 217: seed = 253; break;
                case 218: seed = 98; break;
                case 219: seed = 249; break;
                case 220: seed = 83; break;
                case 221: seed = 207; break;
                case 222: seed = 118; break;
                case 223: seed = 93; break;
                case 224: seed = 215; break;
                case 225: seed = 209; break;
                case 226: seed = 164; break;
                case 227: seed = 255; break;
                case 228: seed = 117; break;
                case 229: seed = 166; break;
                case 230: seed = 227; break;
                case 231: seed = 106; break;
                case 232: seed = 154; break;
                case 233: seed = 0; break;
                case 234: seed = 2; break;
                case 235: seed = 56; break;
                case 236: seed = 163; break;
                case 237: seed = 29; break;
                case 238: seed = 230; break;
                case 239: seed = 27; break;
                case 240: seed = 88; break;
                case 241: seed = 49; break;
                case 242: seed = 79; break;
                case 243: seed = 40; break;
                case 244: seed = 228; break;
                case 245: seed = 114; break;
                case 246: seed = 225; break;
                case 247: seed = 186; break;
                case 248: seed = 127; break;
                case 249: seed = 159; break;
                case 250: seed = 138; break;
                case 251: seed = 38; break;
                case 252: seed = 181; break;
                case 253: seed = 160; break;
                case 254: seed = 47; break;
                default: seed = 236; break;
            }
            int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
