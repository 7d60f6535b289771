package com.intellij.ide.confirm.G;

import com.intellij.icons.AllIcons;
import com.intellij.ide.confirm.l;
import com.intellij.ide.browser.Q;
import com.intellij.ide.browser.U;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.z;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class j extends JBPanel<j> {
    // The instance fields are read and written reflectively through z.

    // Whether the details pane is expanded.
    @NotNull
    private final AtomicBoolean k = new AtomicBoolean(false);
    // Link that expands or collapses the details pane.
    @Nullable
    private l x;
    // Details pane, hidden until expanded.
    @Nullable
    private JEditorPane G;
    final N this$0;

    j(long key, N owner, @NotNull Q project) {
        super(new GridBagLayout());
        this.this$0 = owner;
        try {
            long registerKey = key ^ 0x5c4dfb5b51feL;
            long loadSeed = key ^ 0x1258660e44f4L;
            long loadHigh = loadSeed >>> 16;
            int loadLow = (int) (loadSeed << 48 >>> 48);
            Object[] registerArgs = z.a(registerKey, this);
            Method registerMethod = z.d(-4555189710365254418L, key);
            try {
                registerMethod.invoke(null, registerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] loadArgs = z.a(loadHigh,
                    z.c(-4520314509387772023L, key).get(null), (char) loadLow,
                    z.c(-4520210485680166335L, key).get(null),
                    (Consumer<Pair>) pair -> refresh(project, pair));
            Method loadMethod = z.d(-4554652819369192503L, key);
            try {
                loadMethod.invoke(project, loadArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void x(@NotNull Q project, List items, long key, boolean updated) {
        try {
            long panelSeed = key ^ 0x5c61af23bc4bL;
            long panelHigh = panelSeed >>> 16;
            int panelLow = (int) (panelSeed << 48 >>> 48);
            long componentSeed = key ^ 0x5e2756d1a292L;
            long componentHigh = componentSeed >>> 16;
            int componentLow = (int) (componentSeed << 48 >>> 48);
            long checkBoxKey = key ^ 0x569a8a4067faL;
            long selectedSeed = key ^ 0x45de919085e6L;
            long selectedHigh = selectedSeed >>> 16;
            int selectedLow = (int) (selectedSeed << 48 >>> 48);
            long messageSeed = key ^ 0x7c0badda1b77L;
            long messageHigh = messageSeed >>> 16;
            int messageLow = (int) (messageSeed << 48 >>> 48);
            long paneKey = key ^ 0x1233f98c527bL;
            long linkKey = key ^ 0x1dfee12a12baL;

            final GridBag primaryConstraints = new GridBag()
                    .setDefaultAnchor(GridBagConstraints.NORTHWEST)
                    .setDefaultWeightX(1.0)
                    .setDefaultFill(GridBagConstraints.HORIZONTAL);

            if (updated) {
                Object owner = z.c(-5967348687788681777L, key).get(this);
                Object[] panelArgs = z.a(panelHigh, (char) panelLow);
                Method panelMethod = z.d(-5968115531610662854L, key);
                JPanel panel;
                try {
                    panel = (JPanel) panelMethod.invoke(owner, panelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                this.add(panel, primaryConstraints.nextLine().insetBottom(20));
            }

            Object[] emptyArgs = z.d();
            Method emptyMethod = z.d(-5768645330380045157L, key);
            boolean empty;
            try {
                empty = (Boolean) emptyMethod.invoke(items, emptyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (empty) {
                // Nothing to list: hand the owner's own component over and stop here.
                Object owner = z.c(-5967348687788681777L, key).get(this);
                Object ownerForField = z.c(-5967348687788681777L, key).get(this);
                Object[] componentArgs = z.a(z.c(-5967498829191501902L, key).get(ownerForField),
                        componentHigh, (char) componentLow);
                Method componentMethod = z.d(-6011643754982577486L, key);
                try {
                    componentMethod.invoke(owner, componentArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return;
            }

            int index = 0;
            while (true) {
                Object[] sizeArgs = z.d();
                Method sizeMethod = z.d(-6031704090049573067L, key);
                int size;
                try {
                    size = (Integer) sizeMethod.invoke(items, sizeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (index >= size) {
                    break;
                }
                Object[] getArgs = z.a(index);
                Method getMethod = z.d(-6032355888851321031L, key);
                Object element;
                try {
                    element = getMethod.invoke(items, getArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                U item = (U) element;

                Object[] labelArgs = z.d();
                Method labelMethod = z.d(-5967301254661637840L, key);
                Object label;
                try {
                    label = labelMethod.invoke(item, labelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] checkBoxArgs = z.a(label, checkBoxKey);
                Method checkBoxMethod = z.d(-5995640436569617428L, key);
                JCheckBox created;
                try {
                    created = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                final JCheckBox checkBox = created;

                Object[] valueArgs = z.d();
                Method valueMethod = z.d(-5946998819358506327L, key);
                Object itemValue;
                try {
                    itemValue = valueMethod.invoke(item, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] selectedArgs = z.a(itemValue, selectedHigh, (char) selectedLow);
                Method selectedMethod = z.d(-5968318585584690198L, key);
                boolean selected;
                try {
                    selected = (Boolean) selectedMethod.invoke(project, selectedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                checkBox.setSelected(selected);
                checkBox.addActionListener(event -> onItemToggled(project, item, checkBox, event));

                GridBag constraints = primaryConstraints.nextLine();
                Object[] lastSizeArgs = z.d();
                Method lastSizeMethod = z.d(-6031704090049573067L, key);
                int lastSize;
                try {
                    lastSize = (Integer) lastSizeMethod.invoke(items, lastSizeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (index != lastSize - 1) {
                    constraints = constraints.insetBottom(4);
                }
                this.add(checkBox, constraints);

                if (index == 0) {
                    Object owner = z.c(-5967348687788681777L, key).get(this);
                    Object[] componentArgs = z.a(checkBox, componentHigh, (char) componentLow);
                    Method componentMethod = z.d(-6011643754982577486L, key);
                    try {
                        componentMethod.invoke(owner, componentArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                index++;
            }

            Object[] detailsTextArgs = z.a(messageHigh, (char) messageLow,
                    decode(-1109376480 + -(char) -20136, 1109376480 + 20523, (int) key), new Object[0]);
            Method detailsTextMethod = z.d(-5834111856031697622L, key);
            Object detailsText;
            try {
                detailsText = detailsTextMethod.invoke(null, detailsTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] detailsPaneArgs = z.a(detailsText, JBUI.Fonts.label(), paneKey);
            Method detailsPaneMethod = z.d(-5968189592586768394L, key);
            Object detailsPane;
            try {
                detailsPane = detailsPaneMethod.invoke(null, detailsPaneArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            z.c(-5967775333921972992L, key).set(this, detailsPane);
            ((JEditorPane) z.c(-5967775333921972992L, key).get(this))
                    .addHyperlinkListener(new BrowserHyperlinkListener());
            ((JEditorPane) z.c(-5967775333921972992L, key).get(this)).setVisible(false);
            Object expanded = z.c(-5967748673283350974L, key).get(this);
            Object[] collapseArgs = z.a(false);
            Method collapseMethod = z.d(-5769258649651460660L, key);
            try {
                collapseMethod.invoke(expanded, collapseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] headerTextArgs = z.a(messageHigh, (char) messageLow,
                    decode(-1109376480 + -(char) -20137, -1109376480 + -(char) -20323, (int) key),
                    new Object[0]);
            Method headerTextMethod = z.d(-5834111856031697622L, key);
            Object headerText;
            try {
                headerText = headerTextMethod.invoke(null, headerTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] headerPaneArgs = z.a(headerText, JBUI.Fonts.label(), paneKey);
            Method headerPaneMethod = z.d(-5968189592586768394L, key);
            JEditorPane headerPane;
            try {
                headerPane = (JEditorPane) headerPaneMethod.invoke(null, headerPaneArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            headerPane.addHyperlinkListener(new P(this));
            headerPane.setFont(JBUI.Fonts.smallFont());

            Object[] linkArgs = z.a(null, linkKey, AllIcons.General.ArrowRight, (Runnable) this::onLinkAction);
            Method linkMethod = z.d(-5968366751546071238L, key);
            Object link;
            try {
                link = linkMethod.invoke(null, linkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            z.c(-5967677394495125579L, key).set(this, link);

            final Box linkPanel = JBBox.createHorizontalBox();
            linkPanel.add((l) z.c(-5967677394495125579L, key).get(this));
            linkPanel.add(headerPane);
            this.add(linkPanel, primaryConstraints.nextLine().insetTop(15));
            this.add((JEditorPane) z.c(-5967775333921972992L, key).get(this),
                    primaryConstraints.nextLine().insetTop(10));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Toggles the details pane and the link's arrow icon.
    private void x(long keyHigh, char keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            AtomicBoolean expanded = (AtomicBoolean) z.c(-8799916301910919540L, key).get(this);
            Object expandedState = z.c(-8799916301910919540L, key).get(this);
            Object[] getArgs = z.d();
            Method getMethod = z.d(-8657309850798313280L, key);
            boolean visible;
            try {
                visible = (Boolean) getMethod.invoke(expandedState, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            visible = !visible;
            Object[] setArgs = z.a(visible);
            Method setMethod = z.d(-8709575341164598014L, key);
            try {
                setMethod.invoke(expanded, setArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            if ((JEditorPane) z.c(-8800010033498475058L, key).get(this) != null) {
                JEditorPane details = (JEditorPane) z.c(-8800010033498475058L, key).get(this);
                Object state = z.c(-8799916301910919540L, key).get(this);
                Object[] stateArgs = z.d();
                Method stateMethod = z.d(-8657309850798313280L, key);
                boolean showDetails;
                try {
                    showDetails = (Boolean) stateMethod.invoke(state, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                details.setVisible(showDetails);
            }

            if ((l) z.c(-8799845056485757061L, key).get(this) != null) {
                l link = (l) z.c(-8799845056485757061L, key).get(this);
                Object state = z.c(-8799916301910919540L, key).get(this);
                Object[] stateArgs = z.d();
                Method stateMethod = z.d(-8657309850798313280L, key);
                boolean showDetails;
                try {
                    showDetails = (Boolean) stateMethod.invoke(state, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Icon icon = showDetails ? AllIcons.General.ArrowDown : AllIcons.General.ArrowRight;
                link.setIcon(icon);
            }

            ((N) z.c(-8799592284766372607L, key).get(this)).revalidate();
            ((N) z.c(-8799592284766372607L, key).get(this)).repaint();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void onLinkAction() {
        try {
            long key = 51848226306893L;
            long toggleKey = key ^ 0x86d098efdeeL;
            Object[] args = z.a(toggleKey >>> 16, (char) (int) (toggleKey << 48 >>> 48));
            Method method = z.d(8649566387122936137L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void onItemToggled(Q project, U item, JCheckBox eventSourceCheckBox, ActionEvent actionEvent) {
        try {
            long key = 86374317263098L;
            long modificationId = key ^ 0x7d0790f7cde2L;
            Object[] valueArgs = z.d();
            Method valueMethod = z.d(-8363383119128550338L, key);
            Object itemValue;
            try {
                itemValue = valueMethod.invoke(item, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] updateArgs = z.a(itemValue, modificationId, eventSourceCheckBox.isSelected());
            Method updateMethod = z.d(-8378482413491243239L, key);
            try {
                updateMethod.invoke(project, updateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void refresh(Q project, Pair updateResult) {
        try {
            long key = 118446852514142L;
            long modificationId = key ^ 0x6a7cb34e0f33L;
            List usages = (List) updateResult.first;
            Boolean result = (Boolean) updateResult.second;
            this.removeAll();
            Object[] args = z.a(project, usages, modificationId, Boolean.TRUE.equals(result));
            Method method = z.d(-6765959453744086224L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((N) z.c(-6765288995468846340L, key).get(this)).revalidate();
            ((N) z.c(-6765288995468846340L, key).get(this)).repaint();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] encryptedStrings;

    private static final String[] decryptedStrings;

    // Decrypts one entry of the string table and caches it.
    private static String decode(int startIndex, int endIndex, int variableKey) {
        int index = (startIndex ^ variableKey ^ 0x3ea5) & 0xffff;

        if (decryptedStrings[index] == null) {

            final char[] encryptedChars = encryptedStrings[index].toCharArray();

            int keyHigh2;
            switch (encryptedChars[0] & 0xFF) {
                case 0:
                    keyHigh2 = 124;
                    break;
                case 1:
                    keyHigh2 = 219;
                    break;
                case 2:
                    keyHigh2 = 159;
                    break;
                case 3:
                    keyHigh2 = 155;
                    break;
                case 4:
                    keyHigh2 = 141;
                    break;
                case 5:
                    keyHigh2 = 65;
                    break;
                case 6:
                    keyHigh2 = 44;
                    break;
                case 7:
                    keyHigh2 = 11;
                    break;
                case 8:
                    keyHigh2 = 127;
                    break;
                case 9:
                    keyHigh2 = 69;
                    break;
                case 10:
                    keyHigh2 = 53;
                    break;
                case 11:
                    keyHigh2 = 220;
                    break;
                case 12:
                    keyHigh2 = 64;
                    break;
                case 13:
                    keyHigh2 = 30;
                    break;
                case 14:
                    keyHigh2 = 133;
                    break;
                case 15:
                    keyHigh2 = 27;
                    break;
                case 16:
                    keyHigh2 = 210;
                    break;
                case 17:
                    keyHigh2 = 185;
                    break;
                case 18:
                    keyHigh2 = 163;
                    break;
                case 19:
                    keyHigh2 = 98;
                    break;
                case 20:
                    keyHigh2 = 241;
                    break;
                case 21:
                    keyHigh2 = 81;
                    break;
                case 22:
                    keyHigh2 = 21;
                    break;
                case 23:
                    keyHigh2 = 99;
                    break;
                case 24:
                    keyHigh2 = 31;
                    break;
                case 25:
                    keyHigh2 = 131;
                    break;
                case 26:
                    keyHigh2 = 62;
                    break;
                case 27:
                    keyHigh2 = 140;
                    break;
                case 28:
                    keyHigh2 = 171;
                    break;
                case 29:
                    keyHigh2 = 230;
                    break;
                case 30:
                    keyHigh2 = 150;
                    break;
                case 31:
                    keyHigh2 = 36;
                    break;
                case 32:
                    keyHigh2 = 102;
                    break;
                case 33:
                    keyHigh2 = 109;
                    break;
                case 34:
                    keyHigh2 = 217;
                    break;
                case 35:
                    keyHigh2 = 82;
                    break;
                case 36:
                    keyHigh2 = 78;
                    break;
                case 37:
                    keyHigh2 = 57;
                    break;
                case 38:
                    keyHigh2 = 202;
                    break;
                case 39:
                    keyHigh2 = 156;
                    break;
                case 40:
                    keyHigh2 = 43;
                    break;
                case 41:
                    keyHigh2 = 14;
                    break;
                case 42:
                    keyHigh2 = 203;
                    break;
                case 43:
                    keyHigh2 = 125;
                    break;
                case 44:
                    keyHigh2 = 123;
                    break;
                case 45:
                    keyHigh2 = 42;
                    break;
                case 46:
                    keyHigh2 = 35;
                    break;
                case 47:
                    keyHigh2 = 103;
                    break;
                case 48:
                    keyHigh2 = 59;
                    break;
                case 49:
                    keyHigh2 = 73;
                    break;
                case 50:
                    keyHigh2 = 17;
                    break;
                case 51:
                    keyHigh2 = 50;
                    break;
                case 52:
                    keyHigh2 = 143;
                    break;
                case 53:
                    keyHigh2 = 197;
                    break;
                case 54:
                    keyHigh2 = 55;
                    break;
                case 55:
                    keyHigh2 = 228;
                    break;
                case 56:
                    keyHigh2 = 242;
                    break;
                case 57:
                    keyHigh2 = 105;
                    break;
                case 58:
                    keyHigh2 = 115;
                    break;
                case 59:
                    keyHigh2 = 13;
                    break;
                case 60:
                    keyHigh2 = 24;
                    break;
                case 61:
                    keyHigh2 = 153;
                    break;
                case 62:
                    keyHigh2 = 223;
                    break;
                case 63:
                    keyHigh2 = 180;
                    break;
                case 64:
                    keyHigh2 = 179;
                    break;
                case 65:
                    keyHigh2 = 183;
                    break;
                case 66:
                    keyHigh2 = 85;
                    break;
                case 67:
                    keyHigh2 = 181;
                    break;
                case 68:
                    keyHigh2 = 19;
                    break;
                case 69:
                    keyHigh2 = 74;
                    break;
                case 70:
                    keyHigh2 = 187;
                    break;
                case 71:
                    keyHigh2 = 48;
                    break;
                case 72:
                    keyHigh2 = 247;
                    break;
                case 73:
                    keyHigh2 = 206;
                    break;
                case 74:
                    keyHigh2 = 71;
                    break;
                case 75:
                    keyHigh2 = 227;
                    break;
                case 76:
                    keyHigh2 = 33;
                    break;
                case 77:
                    keyHigh2 = 243;
                    break;
                case 78:
                    keyHigh2 = 20;
                    break;
                case 79:
                    keyHigh2 = 63;
                    break;
                case 80:
                    keyHigh2 = 158;
                    break;
                case 81:
                    keyHigh2 = 29;
                    break;
                case 82:
                    keyHigh2 = 7;
                    break;
                case 83:
                    keyHigh2 = 0;
                    break;
                case 84:
                    keyHigh2 = 173;
                    break;
                case 85:
                    keyHigh2 = 79;
                    break;
                case 86:
                    keyHigh2 = 49;
                    break;
                case 87:
                    keyHigh2 = 250;
                    break;
                case 88:
                    keyHigh2 = 2;
                    break;
                case 89:
                    keyHigh2 = 184;
                    break;
                case 90:
                    keyHigh2 = 1;
                    break;
                case 91:
                    keyHigh2 = 172;
                    break;
                case 92:
                    keyHigh2 = 136;
                    break;
                case 93:
                    keyHigh2 = 97;
                    break;
                case 94:
                    keyHigh2 = 76;
                    break;
                case 95:
                    keyHigh2 = 218;
                    break;
                case 96:
                    keyHigh2 = 56;
                    break;
                case 97:
                    keyHigh2 = 175;
                    break;
                case 98:
                    keyHigh2 = 6;
                    break;
                case 99:
                    keyHigh2 = 167;
                    break;
                case 100:
                    keyHigh2 = 144;
                    break;
                case 101:
                    keyHigh2 = 226;
                    break;
                case 102:
                    keyHigh2 = 96;
                    break;
                case 103:
                    keyHigh2 = 61;
                    break;
                case 104:
                    keyHigh2 = 169;
                    break;
                case 105:
                    keyHigh2 = 148;
                    break;
                case 106:
                    keyHigh2 = 139;
                    break;
                case 107:
                    keyHigh2 = 107;
                    break;
                case 108:
                    keyHigh2 = 244;
                    break;
                case 109:
                    keyHigh2 = 22;
                    break;
                case 110:
                    keyHigh2 = 39;
                    break;
                case 111:
                    keyHigh2 = 106;
                    break;
                case 112:
                    keyHigh2 = 54;
                    break;
                case 113:
                    keyHigh2 = 121;
                    break;
                case 114:
                    keyHigh2 = 80;
                    break;
                case 115:
                    keyHigh2 = 177;
                    break;
                case 116:
                    keyHigh2 = 157;
                    break;
                case 117:
                    keyHigh2 = 233;
                    break;
                case 118:
                    keyHigh2 = 204;
                    break;
                case 119:
                    keyHigh2 = 58;
                    break;
                case 120:
                    keyHigh2 = 47;
                    break;
                case 121:
                    keyHigh2 = 205;
                    break;
                case 122:
                    keyHigh2 = 239;
                    break;
                case 123:
                    keyHigh2 = 110;
                    break;
                case 124:
                    keyHigh2 = 26;
                    break;
                case 125:
                    keyHigh2 = 12;
                    break;
                case 126:
                    keyHigh2 = 135;
                    break;
                case 127:
                    keyHigh2 = 236;
                    break;
                case 128:
                    keyHigh2 = 165;
                    break;
                case 129:
                    keyHigh2 = 149;
                    break;
                case 130:
                    keyHigh2 = 208;
                    break;
                case 131:
                    keyHigh2 = 207;
                    break;
                case 132:
                    keyHigh2 = 229;
                    break;
                case 133:
                    keyHigh2 = 164;
                    break;
                case 134:
                    keyHigh2 = 89;
                    break;
                case 135:
                    keyHigh2 = 254;
                    break;
                case 136:
                    keyHigh2 = 72;
                    break;
                case 137:
                    keyHigh2 = 3;
                    break;
                case 138:
                    keyHigh2 = 119;
                    break;
                case 139:
                    keyHigh2 = 198;
                    break;
                case 140:
                    keyHigh2 = 166;
                    break;
                case 141:
                    keyHigh2 = 213;
                    break;
                case 142:
                    keyHigh2 = 32;
                    break;
                case 143:
                    keyHigh2 = 160;
                    break;
                case 144:
                    keyHigh2 = 132;
                    break;
                case 145:
                    keyHigh2 = 111;
                    break;
                case 146:
                    keyHigh2 = 86;
                    break;
                case 147:
                    keyHigh2 = 174;
                    break;
                case 148:
                    keyHigh2 = 66;
                    break;
                case 149:
                    keyHigh2 = 231;
                    break;
                case 150:
                    keyHigh2 = 224;
                    break;
                case 151:
                    keyHigh2 = 201;
                    break;
                case 152:
                    keyHigh2 = 147;
                    break;
                case 153:
                    keyHigh2 = 152;
                    break;
                case 154:
                    keyHigh2 = 5;
                    break;
                case 155:
                    keyHigh2 = 93;
                    break;
                case 156:
                    keyHigh2 = 168;
                    break;
                case 157:
                    keyHigh2 = 15;
                    break;
                case 158:
                    keyHigh2 = 95;
                    break;
                case 159:
                    keyHigh2 = 232;
                    break;
                case 160:
                    keyHigh2 = 151;
                    break;
                case 161:
                    keyHigh2 = 91;
                    break;
                case 162:
                    keyHigh2 = 90;
                    break;
                case 163:
                    keyHigh2 = 192;
                    break;
                case 164:
                    keyHigh2 = 248;
                    break;
                case 165:
                    keyHigh2 = 193;
                    break;
                case 166:
                    keyHigh2 = 75;
                    break;
                case 167:
                    keyHigh2 = 146;
                    break;
                case 168:
                    keyHigh2 = 120;
                    break;
                case 169:
                    keyHigh2 = 245;
                    break;
                case 170:
                    keyHigh2 = 200;
                    break;
                case 171:
                    keyHigh2 = 101;
                    break;
                case 172:
                    keyHigh2 = 51;
                    break;
                case 173:
                    keyHigh2 = 176;
                    break;
                case 174:
                    keyHigh2 = 196;
                    break;
                case 175:
                    keyHigh2 = 9;
                    break;
                case 176:
                    keyHigh2 = 188;
                    break;
                case 177:
                    keyHigh2 = 92;
                    break;
                case 178:
                    keyHigh2 = 186;
                    break;
                case 179:
                    keyHigh2 = 215;
                    break;
                case 180:
                    keyHigh2 = 8;
                    break;
                case 181:
                    keyHigh2 = 108;
                    break;
                case 182:
                    keyHigh2 = 25;
                    break;
                case 183:
                    keyHigh2 = 246;
                    break;
                case 184:
                    keyHigh2 = 211;
                    break;
                case 185:
                    keyHigh2 = 87;
                    break;
                case 186:
                    keyHigh2 = 182;
                    break;
                case 187:
                    keyHigh2 = 216;
                    break;
                case 188:
                    keyHigh2 = 116;
                    break;
                case 189:
                    keyHigh2 = 113;
                    break;
                case 190:
                    keyHigh2 = 178;
                    break;
                case 191:
                    keyHigh2 = 126;
                    break;
                case 192:
                    keyHigh2 = 189;
                    break;
                case 193:
                    keyHigh2 = 38;
                    break;
                case 194:
                    keyHigh2 = 128;
                    break;
                case 195:
                    keyHigh2 = 137;
                    break;
                case 196:
                    keyHigh2 = 240;
                    break;
                case 197:
                    keyHigh2 = 235;
                    break;
                case 198:
                    keyHigh2 = 199;
                    break;
                case 199:
                    keyHigh2 = 130;
                    break;
                case 200:
                    keyHigh2 = 234;
                    break;
                case 201:
                    keyHigh2 = 117;
                    break;
                case 202:
                    keyHigh2 = 88;
                    break;
                case 203:
                    keyHigh2 = 209;
                    break;
                case 204:
                    keyHigh2 = 10;
                    break;
                case 205:
                    keyHigh2 = 253;
                    break;
                case 206:
                    keyHigh2 = 162;
                    break;
                case 207:
                    keyHigh2 = 4;
                    break;
                case 208:
                    keyHigh2 = 67;
                    break;
                case 209:
                    keyHigh2 = 138;
                    break;
                case 210:
                    keyHigh2 = 238;
                    break;
                case 211:
                    keyHigh2 = 190;
                    break;
                case 212:
                    keyHigh2 = 41;
                    break;
                case 213:
                    keyHigh2 = 83;
                    break;
                case 214:
                    keyHigh2 = 118;
                    break;
                case 215:
                    keyHigh2 = 195;
                    break;
                case 216:
                    keyHigh2 = 129;
                    break;
                case 217:
                    keyHigh2 = 45;
                    break;
                case 218:
                    keyHigh2 = 214;
                    break;
                case 219:
                    keyHigh2 = 122;
                    break;
                case 220:
                    keyHigh2 = 252;
                    break;
                case 221:
                    keyHigh2 = 221;
                    break;
                case 222:
                    keyHigh2 = 154;
                    break;
                case 223:
                    keyHigh2 = 18;
                    break;
                case 224:
                    keyHigh2 = 134;
                    break;
                case 225:
                    keyHigh2 = 114;
                    break;
                case 226:
                    keyHigh2 = 16;
                    break;
                case 227:
                    keyHigh2 = 170;
                    break;
                case 228:
                    keyHigh2 = 60;
                    break;
                case 229:
                    keyHigh2 = 191;
                    break;
                case 230:
                    keyHigh2 = 23;
                    break;
                case 231:
                    keyHigh2 = 28;
                    break;
                case 232:
                    keyHigh2 = 142;
                    break;
                case 233:
                    keyHigh2 = 68;
                    break;
                case 234:
                    keyHigh2 = 70;
                    break;
                case 235:
                    keyHigh2 = 94;
                    break;
                case 236:
                    keyHigh2 = 225;
                    break;
                case 237:
                    keyHigh2 = 145;
                    break;
                case 238:
                    keyHigh2 = 46;
                    break;
                case 239:
                    keyHigh2 = 251;
                    break;
                case 240:
                    keyHigh2 = 37;
                    break;
                case 241:
                    keyHigh2 = 104;
                    break;
                case 242:
                    keyHigh2 = 194;
                    break;
                case 243:
                    keyHigh2 = 77;
                    break;
                case 244:
                    keyHigh2 = 212;
                    break;
                case 245:
                    keyHigh2 = 40;
                    break;
                case 246:
                    keyHigh2 = 237;
                    break;
                case 247:
                    keyHigh2 = 222;
                    break;
                case 248:
                    keyHigh2 = 161;
                    break;
                case 249:
                    keyHigh2 = 100;
                    break;
                case 250:
                    keyHigh2 = 52;
                    break;
                case 251:
                    keyHigh2 = 112;
                    break;
                case 252:
                    keyHigh2 = 255;
                    break;
                case 253:
                    keyHigh2 = 84;
                    break;
                case 254:
                    keyHigh2 = 34;
                    break;
                default:
                    keyHigh2 = 249;
                    break;
            }

            final int tl = endIndex ^ variableKey;
            int keyHigh1 = (tl & 0xFF) - keyHigh2;
            keyHigh1 = keyHigh1 < 0 ? keyHigh1 + 256 : keyHigh1;
            int keyLow = ((tl & 0xFFFF) >>> 8) - keyHigh2;
            keyLow = keyLow < 0 ? keyLow + 256 : keyLow;

            for (int i = 0; i < encryptedChars.length; i++) {
                switch (i % 2) {
                    case 0:
                        encryptedChars[i] ^= keyHigh1;
                        keyHigh1 = ((keyHigh1 >>> 3 | keyHigh1 << 5) ^ encryptedChars[i]) & 0xFF;
                        break;
                    default:
                        encryptedChars[i] ^= keyLow;
                        keyLow = ((keyLow >>> 3 | keyLow << 5) ^ encryptedChars[i]) & 0xFF;
                        break;
                }
            }

            decryptedStrings[index] = new String(encryptedChars).intern();
        }

        return decryptedStrings[index];
    }

    // Unpacks the encrypted string table.
    static {
        String[] strings = new String[7];
        int stringIndex = 0;

        String stringPart = "";

        int length = "".length();
        char partLen = '=';
        int currentIndex = -1;
        int offset = 71;
        boolean lastPart = false;

        while (true) {
            currentIndex++;

            final char[] chars = stringPart.substring(currentIndex, currentIndex + partLen).toCharArray();

            int i = 0;
            boolean checkEnd = chars.length > 1;
            while (!checkEnd || i < chars.length) {
                int xorMask;
                switch (i % 7) {
                    case 0:
                        xorMask = 5;
                        break;
                    case 1:
                        xorMask = 40;
                        break;
                    case 2:
                        xorMask = 72;
                        break;
                    case 3:
                        xorMask = 118;
                        break;
                    case 4:
                        xorMask = 100;
                        break;
                    case 5:
                        xorMask = 55;
                        break;
                    default:
                        xorMask = 127;
                        break;
                }

                chars[i] = (char) (chars[i] ^ (offset ^ xorMask));
                i++;
                checkEnd = true;
            }

            strings[stringIndex++] = new String(chars).intern();
            if ((currentIndex += partLen) < length) {
                partLen = stringPart.charAt(currentIndex);
                continue;
            }
            if (lastPart) {
                break;
            }
            stringPart = "";
            length = "".length();
            partLen = '\u0006';
            currentIndex = -1;
            offset = 50;
            lastPart = true;
        }

        encryptedStrings = strings;
        decryptedStrings = new String[7];
    }
}
