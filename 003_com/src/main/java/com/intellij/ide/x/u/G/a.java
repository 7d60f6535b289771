package com.intellij.ide.confirm.G;

import com.intellij.ide.browser.xQ;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBEmptyBorder;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class a extends g<com.intellij.ide.browser.J> {
    @NotNull
    private final com.intellij.ide.x.u.e V;
    private static final String[] e;
    private static final String[] f;

    // Unpacks the encoded string table; single entries are decoded on demand by c(int, int, int).
    static {
        String[] decoded = new String[38];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0006';
        int offset = -1;
        decode: while (true) {
            int seed = 34;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int pass = -1;
            while (true) {
                int currentPass = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int chunkSeed = seed;
                int checkEnd;
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        if (charCount <= position) {
                            String value = new String(chars).intern();
                            switch (currentPass) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    e = decoded;
                                    f = new String[38];
                                    break decode;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue decode;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\n';
                                    offset = -1;
                                    break;
                            }
                            seed = 24;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            pass = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int mask = chunkSeed;
                    char[] target = chars;
                    int index = position;
                    while (true) {
                        char current = target[index];
                        int salt;
                        switch (position % 7) {
                            case 0 -> salt = 16;
                            case 1 -> salt = 3;
                            case 2 -> salt = 110;
                            case 3 -> salt = 54;
                            case 4 -> salt = 26;
                            case 5 -> salt = 61;
                            default -> salt = 92;
                        }
                        target[index] = (char) (current ^ (mask ^ salt));
                        position++;
                        if (chunkSeed != 0) {
                            checkEnd = 1;
                            break;
                        }
                        mask = chunkSeed;
                        target = chars;
                        index = chunkSeed;
                    }
                }
            }
        }
    }

    private static int k() {
        return 8;
    }

    a(@NotNull com.intellij.ide.x.u.xj owner, @NotNull com.intellij.ide.browser.J model,
            @NotNull com.intellij.ide.x.u.e context, long keyHigh, char keyLow) {
        long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
        long superKeyBase = key ^ 0x35eb102e525L;
        long superKey = superKeyBase >>> 16;
        int superKeyLow = (int) (superKeyBase << 48 >>> 48);
        long borderKey = key ^ 0x60a14225438aL;
        long listenerKeyBase = key ^ 0x2c4ed20ac805L;
        long listenerKey = listenerKeyBase >>> 16;
        int listenerKeyLow = (int) (listenerKeyBase << 48 >>> 48);
        super(superKey, (char) superKeyLow, model);
        try {
            setLayout(new BorderLayout());
            V = context;
            Object[] borderArgs = com.jetbrains.codeWithMe.model.z.a(borderKey);
            Method borderFactory = com.jetbrains.codeWithMe.model.z.d(5503286804803004763L, key);
            Border border;
            try {
                border = (Border) borderFactory.invoke(this, borderArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            setBorder(border);
            Object[] subscribeArgs = com.jetbrains.codeWithMe.model.z.a(listenerKey,
                    com.jetbrains.codeWithMe.model.z.c(5536954173536407869L, key).get(null), (char) listenerKeyLow,
                    com.jetbrains.codeWithMe.model.z.c(5538197240144996078L, key).get(null), (Consumer<Pair>) pair -> {
                try {
                    long handlerKey = 88400776430186L;
                    long handlerBorderKey = handlerKey ^ 0x3572cb1a8f42L;
                    long loadingCheckKey = handlerKey ^ 0x1f1271de95aL;
                    long loadingPanelKey = handlerKey ^ 0xc9981a1c76fL;
                    long showKeyBase = handlerKey ^ 0x1bf67fd40bf0L;
                    long showKey = showKeyBase >>> 16;
                    int showKeyLow = (int) (showKeyBase << 48 >>> 48);
                    long itemsKey = handlerKey ^ 0x3743954665dfL;
                    long emptyPanelKey = handlerKey ^ 0x7629707eccb2L;
                    long singlePanelKey = handlerKey ^ 0x5f7365202280L;
                    long listPanelKeyBase = handlerKey ^ 0x590b18a0d851L;
                    long listPanelKey = listPanelKeyBase >>> 16;
                    int listPanelKeyLow = (int) (listPanelKeyBase << 48 >>> 48);
                    String handlerGuard = D.x();
                    Object[] handlerBorderArgs = com.jetbrains.codeWithMe.model.z.a(handlerBorderKey);
                    Method handlerBorderFactory = com.jetbrains.codeWithMe.model.z.d(-9180640739621640813L, handlerKey);
                    Border handlerBorder;
                    try {
                        handlerBorder = (Border) handlerBorderFactory.invoke(this, handlerBorderArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    setBorder(handlerBorder);
                    xQ state = (xQ) pair.getFirst();
                    com.intellij.ide.assets.X product = (com.intellij.ide.assets.X) pair.getSecond();
                    if (handlerGuard != null) {
                        boolean showLoading = state == null;
                        if (!showLoading) {
                            Object[] loadingArgs = com.jetbrains.codeWithMe.model.z.a(loadingCheckKey);
                            Method loadingCheck = com.jetbrains.codeWithMe.model.z.d(-9215708647214472298L, handlerKey);
                            try {
                                showLoading = (Boolean) loadingCheck.invoke(state, loadingArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                        }
                        if (showLoading) {
                            Object[] loadingPanelArgs = com.jetbrains.codeWithMe.model.z.a(loadingPanelKey, state);
                            Method loadingPanelFactory = com.jetbrains.codeWithMe.model.z.d(-9180668891743448731L,
                                    handlerKey);
                            Object loadingPanel;
                            try {
                                loadingPanel = loadingPanelFactory.invoke(null, loadingPanelArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            Object[] showArgs = com.jetbrains.codeWithMe.model.z.a(loadingPanel, showKey, (char) showKeyLow);
                            Method show = com.jetbrains.codeWithMe.model.z.d(-9181600888871900087L, handlerKey);
                            try {
                                show.invoke(this, showArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            return;
                        }
                    }
                    Object[] itemsArgs = com.jetbrains.codeWithMe.model.z.a(itemsKey);
                    Method itemsGetter = com.jetbrains.codeWithMe.model.z.d(-9221684496809866986L, handlerKey);
                    Object itemsValue;
                    try {
                        itemsValue = itemsGetter.invoke(state, itemsArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    List items = (List) itemsValue;
                    if (handlerGuard != null && items == null) {
                        return;
                    }
                    Object[] emptyArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method emptyCheck = com.jetbrains.codeWithMe.model.z.d(-8937685920371152740L, handlerKey);
                    // 1 for an empty list at first, then replaced by the item count
                    int selector;
                    try {
                        selector = ((Boolean) emptyCheck.invoke(items, emptyArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    if (handlerGuard != null) {
                        if (selector != 0) {
                            Object[] emptyPanelArgs = com.jetbrains.codeWithMe.model.z.a(emptyPanelKey);
                            Method emptyPanelFactory = com.jetbrains.codeWithMe.model.z.d(-9181662596165918267L,
                                    handlerKey);
                            Object emptyPanel;
                            try {
                                emptyPanel = emptyPanelFactory.invoke(this, emptyPanelArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            Object[] showArgs = com.jetbrains.codeWithMe.model.z.a(emptyPanel, showKey, (char) showKeyLow);
                            Method show = com.jetbrains.codeWithMe.model.z.d(-9181600888871900087L, handlerKey);
                            try {
                                show.invoke(this, showArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            return;
                        }
                        Object[] sizeArgs = com.jetbrains.codeWithMe.model.z.d();
                        Method sizeGetter = com.jetbrains.codeWithMe.model.z.d(-9201904387072711886L, handlerKey);
                        try {
                            selector = (Integer) sizeGetter.invoke(items, sizeArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                    }
                    if (selector == 1) {
                        Object[] firstItemArgs = com.jetbrains.codeWithMe.model.z.a(0);
                        Method firstItemGetter = com.jetbrains.codeWithMe.model.z.d(-9200970692387351746L, handlerKey);
                        Object firstItem;
                        try {
                            firstItem = firstItemGetter.invoke(items, firstItemArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        Object[] singlePanelArgs = com.jetbrains.codeWithMe.model.z.a(singlePanelKey,
                                (com.intellij.ide.assets.G.r) firstItem, product);
                        Method singlePanelFactory = com.jetbrains.codeWithMe.model.z.d(-9181451869345045974L, handlerKey);
                        Object singlePanel;
                        try {
                            singlePanel = singlePanelFactory.invoke(this, singlePanelArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        Object[] showArgs = com.jetbrains.codeWithMe.model.z.a(singlePanel, showKey, (char) showKeyLow);
                        Method show = com.jetbrains.codeWithMe.model.z.d(-9181600888871900087L, handlerKey);
                        try {
                            show.invoke(this, showArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        if (handlerGuard != null) {
                            return;
                        }
                    }
                    Object[] listPanelArgs = com.jetbrains.codeWithMe.model.z.a(items, listPanelKey, product,
                            (char) listPanelKeyLow);
                    Method listPanelFactory = com.jetbrains.codeWithMe.model.z.d(-9181524079665605484L, handlerKey);
                    Object listPanel;
                    try {
                        listPanel = listPanelFactory.invoke(this, listPanelArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Object[] showArgs = com.jetbrains.codeWithMe.model.z.a(listPanel, showKey, (char) showKeyLow);
                    Method show = com.jetbrains.codeWithMe.model.z.d(-9181600888871900087L, handlerKey);
                    try {
                        show.invoke(this, showArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Method subscribe = com.jetbrains.codeWithMe.model.z.d(5493161684832886584L, key);
            try {
                subscribe.invoke(model, subscribeArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private Border x_5(long key) {
        try {
            long insetsKey = key ^ 0x32574eee97b9L;
            Object[] insetsArgs = com.jetbrains.codeWithMe.model.z.a(insetsKey);
            Method insetsGetter = com.jetbrains.codeWithMe.model.z.d(1020873584529929980L, key);
            JBInsets insets;
            try {
                insets = (JBInsets) insetsGetter.invoke(this, insetsArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            return JBUI.Borders.empty(insets);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private JBInsets x_6(long key) {
        try {
            long sideKey = key ^ 0x2b03912bdd49L;
            Object[] topArgs = com.jetbrains.codeWithMe.model.z.d();
            Method topGetter = com.jetbrains.codeWithMe.model.z.d(-7490408621801452734L, key);
            int top;
            try {
                top = (Integer) topGetter.invoke(null, topArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            int scaledTop = JBUI.scale(top);
            Object[] leftArgs = com.jetbrains.codeWithMe.model.z.a(sideKey);
            Method leftGetter = com.jetbrains.codeWithMe.model.z.d(-7491206349315425847L, key);
            int left;
            try {
                left = (Integer) leftGetter.invoke(this, leftArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] rightArgs = com.jetbrains.codeWithMe.model.z.a(sideKey);
            Method rightGetter = com.jetbrains.codeWithMe.model.z.d(-7491206349315425847L, key);
            int right;
            try {
                right = (Integer) rightGetter.invoke(this, rightArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            return new JBInsets(scaledTop, left, 0, right);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private Border G_3(long key) {
        try {
            Object[] widthArgs = com.jetbrains.codeWithMe.model.z.a(key ^ 0x2b0798d00571L);
            Method widthGetter = com.jetbrains.codeWithMe.model.z.d(4625728465408942577L, key);
            int width;
            try {
                width = (Integer) widthGetter.invoke(this, widthArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] offsetArgs = com.jetbrains.codeWithMe.model.z.d();
            Method offsetGetter = com.jetbrains.codeWithMe.model.z.d(4731541586666053679L, key);
            int side;
            try {
                side = width - ((Integer) offsetGetter.invoke(null, offsetArgs)).intValue();
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            return JBUI.Borders.empty(4, side, 8, side);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static int G_4() {
        return 16;
    }

    @Override
    void G(long key) {}

    private void x(@NotNull JComponent content, long keyHigh, char keyLow) {
        long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
        removeAll();
        add(content, c(389408970 - (char) -5347, 389277900 + (char) -8819, (int) key));
        revalidate();
        repaint();
    }

    @NotNull
    private static JComponent x(long key, xQ state) {
        try {
            long panelKey = key ^ 0x1f216c0e32c7L;
            long borderKey = key ^ 0x5208a5de0c32L;
            long messageKeyBase = key ^ 0x2132f944f01fL;
            long messageKey = messageKeyBase >>> 16;
            int messageKeyLow = (int) (messageKeyBase << 48 >>> 48);
            long linkKeyBase = key ^ 0xa231703dc51L;
            long linkKey = linkKeyBase >>> 16;
            int linkKeyLow = (int) (linkKeyBase << 48 >>> 48);
            Object[] panelArgs = com.jetbrains.codeWithMe.model.z.a(panelKey);
            Method panelFactory = com.jetbrains.codeWithMe.model.z.d(5160171562822312719L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] borderArgs = com.jetbrains.codeWithMe.model.z.a(borderKey);
            Method borderFactory = com.jetbrains.codeWithMe.model.z.d(5186574346121789049L, key);
            JBEmptyBorder border;
            try {
                border = (JBEmptyBorder) borderFactory.invoke(null, borderArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            panel.setBorder(border);
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            Object[] labelTextArgs = com.jetbrains.codeWithMe.model.z.a(messageKey, (char) messageKeyLow,
                    c(-381544770 + -(char) -6773, 381544770 + (char) -1032, (int) key), new Object[0]);
            Method labelTextGetter = com.jetbrains.codeWithMe.model.z.d(4927306415674695234L, key);
            String labelText;
            try {
                labelText = (String) labelTextGetter.invoke(null, labelTextArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            JLabel label = new JLabel(labelText);
            label.setIcon(AnimatedIcon.Default.INSTANCE);
            Object[] linkTextArgs = com.jetbrains.codeWithMe.model.z.a(messageKey, (char) messageKeyLow,
                    c(-381544770 + -(char) -6770, -381544770 + -(char) -24364, (int) key), new Object[0]);
            Method linkTextGetter = com.jetbrains.codeWithMe.model.z.d(4927306415674695234L, key);
            Object linkText;
            try {
                linkText = linkTextGetter.invoke(null, linkTextArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] linkArgs = com.jetbrains.codeWithMe.model.z.a(linkText, linkKey, (char) linkKeyLow,
                    (ActionListener) event -> {
                try {
                    long linkActionKey = 43417162015004L;
                    Object[] linkActionArgs = com.jetbrains.codeWithMe.model.z.a(linkActionKey ^ 0x48b20b64883cL);
                    Method linkAction = com.jetbrains.codeWithMe.model.z.d(-2153022936828705096L, linkActionKey);
                    try {
                        linkAction.invoke(state, linkActionArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Method linkFactory = com.jetbrains.codeWithMe.model.z.d(5162561346266116568L, key);
            ActionLink link;
            try {
                link = (ActionLink) linkFactory.invoke(null, linkArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            horizontal.addComponent(label).addGap(JBUI.scale(16)).addComponent(link).addGap(0, 0, 32767);
            vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(label)
                    .addComponent(link)).addGap(0, 0, 32767);
            return panel;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private static JBEmptyBorder x_7(long key) {
        return JBUI.Borders.empty(15, 0, 18, 0);
    }

    @NotNull
    private JComponent x_8(long key) {
        try {
            long stateKey = key ^ 0x62d7c6005776L;
            long detailsKey = key ^ 0x416ae538a96dL;
            long nameKeyBase = key ^ 0x4fd77cb3e3f7L;
            long nameKey = nameKeyBase >>> 16;
            int nameKeyLow = (int) (nameKeyBase << 48 >>> 48);
            long messageKeyBase = key ^ 0x5b82089bfbc2L;
            long messageKey = messageKeyBase >>> 16;
            int messageKeyLow = (int) (messageKeyBase << 48 >>> 48);
            long buttonKey = key ^ 0x1377d4307c4L;
            long buttonSetupKeyBase = key ^ 0x5adcedd47230L;
            long buttonSetupKey = buttonSetupKeyBase >>> 16;
            int buttonSetupKeyLow = (int) (buttonSetupKeyBase << 48 >>> 48);
            long buttonStyleKeyBase = key ^ 0x79aef3904227L;
            long buttonStyleKey = buttonStyleKeyBase >>> 16;
            int buttonStyleKeyLow = (int) (buttonStyleKeyBase << 48 >>> 48);
            long secondaryButtonKeyBase = key ^ 0x7d0357d71b95L;
            long secondaryButtonKey = secondaryButtonKeyBase >>> 16;
            int secondaryButtonKeyLow = (int) (secondaryButtonKeyBase << 48 >>> 48);
            long helpLinkKey = key ^ 0x2ce29276d971L;
            long buttonRowKey = key ^ 0xedaaf2744f5L;
            long layoutKey = key ^ 0x67123da87fd3L;
            String guard = D.x();
            com.intellij.ide.browser.J model = (com.intellij.ide.browser.J) com.jetbrains.codeWithMe.model.z.c(5494407396506160709L,
                    key).get(this);
            Object[] stateArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(5528112060234179823L, key)
                    .get(null), stateKey);
            Method stateGetter = com.jetbrains.codeWithMe.model.z.d(5529408856569680912L, key);
            Object stateValue;
            try {
                stateValue = stateGetter.invoke(model, stateArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            xQ state = (xQ) stateValue;
            Object detailsValue = state;
            if (guard != null && state != null) {
                Object[] detailsArgs = com.jetbrains.codeWithMe.model.z.a(detailsKey);
                Method detailsGetter = com.jetbrains.codeWithMe.model.z.d(5528037591067461028L, key);
                try {
                    detailsValue = detailsGetter.invoke(state, detailsArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            com.intellij.ide.confirm.Z details = (com.intellij.ide.confirm.Z) detailsValue;
            Object nameValue = details;
            if (key >= 0L && (guard == null || details != null)) {
                Object[] nameArgs = com.jetbrains.codeWithMe.model.z.a(nameKey, (char) nameKeyLow);
                Method nameGetter = com.jetbrains.codeWithMe.model.z.d(5536552759978207362L, key);
                try {
                    nameValue = nameGetter.invoke(details, nameArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            String name = (String) nameValue;
            Object[] titleArgs = com.jetbrains.codeWithMe.model.z.a(messageKey, (char) messageKeyLow,
                    c(413001570 + 21386, 413001570 + 14515, (int) key), new Object[]{});
            Method titleGetter = com.jetbrains.codeWithMe.model.z.d(5745526206532687263L, key);
            String title;
            try {
                title = (String) titleGetter.invoke(null, titleArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            JLabel label = new JLabel(title);
            Object[] buttonTextArgs = com.jetbrains.codeWithMe.model.z.a(messageKey, (char) messageKeyLow,
                    c(413001570 + 21385, -413001570 - 11976, (int) key), new Object[0]);
            Method buttonTextGetter = com.jetbrains.codeWithMe.model.z.d(5745526206532687263L, key);
            Object buttonText;
            try {
                buttonText = buttonTextGetter.invoke(null, buttonTextArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] buttonArgs = com.jetbrains.codeWithMe.model.z.a(buttonText, buttonKey,
                    com.jetbrains.codeWithMe.model.z.c(5495088407295112834L, key).get(this));
            Method buttonFactory = com.jetbrains.codeWithMe.model.z.d(5510332788478127138L, key);
            JButton button;
            try {
                button = (JButton) buttonFactory.invoke(null, buttonArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            button.addActionListener(event -> {
                try {
                    long buttonActionKey = 123129687632361L;
                    long buttonActionArgKey = buttonActionKey ^ 0x15b4991270acL;
                    com.intellij.ide.browser.J buttonActionModel = (com.intellij.ide.browser.J) com.jetbrains.codeWithMe.model.z.c(-1481323801238836876L,
                            buttonActionKey).get(this);
                    Object[] buttonActionArgs = com.jetbrains.codeWithMe.model.z.a(buttonActionArgKey);
                    Method buttonAction = com.jetbrains.codeWithMe.model.z.d(-1519589876875988374L, buttonActionKey);
                    try {
                        buttonAction.invoke(buttonActionModel, buttonActionArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Object[] buttonSetupArgs = com.jetbrains.codeWithMe.model.z.a(buttonSetupKey, (char) buttonSetupKeyLow, button);
            Method buttonSetup = com.jetbrains.codeWithMe.model.z.d(5512175073823717902L, key);
            try {
                buttonSetup.invoke(this, buttonSetupArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] buttonStyleArgs = com.jetbrains.codeWithMe.model.z.a(button, buttonStyleKey, (char) buttonStyleKeyLow);
            Method buttonStyle = com.jetbrains.codeWithMe.model.z.d(5487493564735719943L, key);
            try {
                buttonStyle.invoke(this, buttonStyleArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            JComponent[] components = new JComponent[3];
            components[0] = button;
            Object[] secondaryArgs = com.jetbrains.codeWithMe.model.z.a(secondaryButtonKey, (char) secondaryButtonKeyLow);
            Method secondaryFactory = com.jetbrains.codeWithMe.model.z.d(5486249375512193461L, key);
            JButton secondaryButton;
            try {
                secondaryButton = (JButton) secondaryFactory.invoke(this, secondaryArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            components[1] = secondaryButton;
            Object[] helpArgs = com.jetbrains.codeWithMe.model.z.a(helpLinkKey);
            Method helpFactory = com.jetbrains.codeWithMe.model.z.d(5486486335297432398L, key);
            JComponent helpLink;
            try {
                helpLink = (JComponent) helpFactory.invoke(this, helpArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            components[2] = helpLink;
            Object[] rowArgs = com.jetbrains.codeWithMe.model.z.a(buttonRowKey, components);
            Method rowFactory = com.jetbrains.codeWithMe.model.z.d(5512264446690755444L, key);
            Object buttonRow;
            try {
                buttonRow = rowFactory.invoke(null, rowArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] layoutArgs = com.jetbrains.codeWithMe.model.z.a(layoutKey, label, buttonRow);
            Method layoutFactory = com.jetbrains.codeWithMe.model.z.d(5486558762298791028L, key);
            try {
                return (JComponent) layoutFactory.invoke(null, layoutArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private JComponent x(long key, @NotNull com.intellij.ide.assets.G.r license,
            @Nullable com.intellij.ide.assets.X product) {
        try {
            long presenterKey = key ^ 0x45a182269c79L;
            long descriptionKey = key ^ 0x6dbe921e4b58L;
            long selectButtonKeyBase = key ^ 0x72ec519bbb5eL;
            long selectButtonKey = selectButtonKeyBase >>> 16;
            int selectButtonKeyLow = (int) (selectButtonKeyBase << 48 >>> 48);
            long secondaryButtonKeyBase = key ^ 0x54594289f5a7L;
            long secondaryButtonKey = secondaryButtonKeyBase >>> 16;
            int secondaryButtonKeyLow = (int) (secondaryButtonKeyBase << 48 >>> 48);
            long helpLinkKey = key ^ 0x5b887283743L;
            long buttonRowKey = key ^ 0x2780ba79aac7L;
            long layoutKey = key ^ 0x4e4828f691e1L;
            Object[] presenterArgs = com.jetbrains.codeWithMe.model.z.a(presenterKey, product);
            Method presenterFactory = com.jetbrains.codeWithMe.model.z.d(-6767121510932455160L, key);
            Z presenter;
            try {
                presenter = (Z) presenterFactory.invoke(this, presenterArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            JBBox box = JBBox.createHorizontalBox();
            Object[] descriptionArgs = com.jetbrains.codeWithMe.model.z.a(descriptionKey, license, false);
            Method descriptionFactory = com.jetbrains.codeWithMe.model.z.d(-6635085529580802991L, key);
            JComponent description;
            try {
                description = (JComponent) descriptionFactory.invoke(presenter, descriptionArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            box.add(description);
            box.add(Box.createHorizontalGlue());
            JComponent[] components = new JComponent[3];
            Object[] selectButtonArgs = com.jetbrains.codeWithMe.model.z.a((Supplier<com.intellij.ide.assets.G.r>) () -> license,
                    selectButtonKey, (char) selectButtonKeyLow);
            Method selectButtonFactory = com.jetbrains.codeWithMe.model.z.d(-6767048536038928637L, key);
            JButton selectButton;
            try {
                selectButton = (JButton) selectButtonFactory.invoke(this, selectButtonArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            components[0] = selectButton;
            Object[] secondaryArgs = com.jetbrains.codeWithMe.model.z.a(secondaryButtonKey, (char) secondaryButtonKeyLow);
            Method secondaryFactory = com.jetbrains.codeWithMe.model.z.d(-6768562900333099129L, key);
            JButton secondaryButton;
            try {
                secondaryButton = (JButton) secondaryFactory.invoke(this, secondaryArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            components[1] = secondaryButton;
            Object[] helpArgs = com.jetbrains.codeWithMe.model.z.a(helpLinkKey);
            Method helpFactory = com.jetbrains.codeWithMe.model.z.d(-6768414245082184324L, key);
            JComponent helpLink;
            try {
                helpLink = (JComponent) helpFactory.invoke(this, helpArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            components[2] = helpLink;
            Object[] rowArgs = com.jetbrains.codeWithMe.model.z.a(buttonRowKey, components);
            Method rowFactory = com.jetbrains.codeWithMe.model.z.d(-6751645618024059578L, key);
            Object buttonRow;
            try {
                buttonRow = rowFactory.invoke(null, rowArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] layoutArgs = com.jetbrains.codeWithMe.model.z.a(layoutKey, box, buttonRow);
            Method layoutFactory = com.jetbrains.codeWithMe.model.z.d(-6767215368407696826L, key);
            try {
                return (JComponent) layoutFactory.invoke(null, layoutArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private Z x(long key, @Nullable com.intellij.ide.assets.X product) {
        try {
            long presenterKey = key ^ 0x29dbafe84c77L;
            long productKey = key ^ 0xcb95888091eL;
            long firstStepKey = key ^ 0x34cc3af22e1L;
            long secondStepKey = key ^ 0x7e4d135580f9L;
            Z presenter = new Z(presenterKey,
                    (com.intellij.ide.x.u.e) com.jetbrains.codeWithMe.model.z.c(4580887203991374956L, key).get(this));
            Object[] productArgs = com.jetbrains.codeWithMe.model.z.a(productKey, product);
            Method productSetter = com.jetbrains.codeWithMe.model.z.d(4580961434941708168L, key);
            Object withProduct;
            try {
                withProduct = productSetter.invoke(presenter, productArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] firstStepArgs = com.jetbrains.codeWithMe.model.z.a(firstStepKey);
            Method firstStep = com.jetbrains.codeWithMe.model.z.d(4580550927548896169L, key);
            Object afterFirstStep;
            try {
                afterFirstStep = firstStep.invoke(withProduct, firstStepArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] secondStepArgs = com.jetbrains.codeWithMe.model.z.a(secondStepKey);
            Method secondStep = com.jetbrains.codeWithMe.model.z.d(4580494635715511442L, key);
            try {
                return (Z) secondStep.invoke(afterFirstStep, secondStepArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private JComponent x(@NotNull List list, long keyHigh, @Nullable com.intellij.ide.assets.X product, char keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long presenterKey = key ^ 0x43d9ffa666a8L;
            long presenterSetupKey = key ^ 0x465550ae81eeL;
            long panelKey = key ^ 0x4ab3f50f2df9L;
            long radioKeyBase = key ^ 0x3cf78d44131aL;
            long radioKey = radioKeyBase >>> 16;
            int radioKeyLow = (int) (radioKeyBase << 48 >>> 48);
            long selectButtonKeyBase = key ^ 0x74942c1b418fL;
            long selectButtonKey = selectButtonKeyBase >>> 16;
            int selectButtonKeyLow = (int) (selectButtonKeyBase << 48 >>> 48);
            long secondaryButtonKeyBase = key ^ 0x52213f090f76L;
            long secondaryButtonKey = secondaryButtonKeyBase >>> 16;
            int secondaryButtonKeyLow = (int) (secondaryButtonKeyBase << 48 >>> 48);
            long helpLinkKey = key ^ 0x3c0faa8cd92L;
            long buttonRowKey = key ^ 0x21f8c7f95016L;
            long scrollPaneKeyBase = key ^ 0x477a8efb4f3aL;
            long scrollPaneKey = scrollPaneKeyBase >>> 16;
            int scrollPaneKeyLow = (int) (scrollPaneKeyBase << 48 >>> 48);
            long scrollPanelKeyBase = key ^ 0x2cb0d6250d0aL;
            long scrollPanelKey = scrollPanelKeyBase >>> 16;
            int scrollPanelKeyLow = (int) (scrollPanelKeyBase << 48 >>> 48);
            long layoutKey = key ^ 0x483055766b30L;
            String guard = D.x();
            Object[] presenterArgs = com.jetbrains.codeWithMe.model.z.a(presenterKey, product);
            Method presenterFactory = com.jetbrains.codeWithMe.model.z.d(6397183700537678809L, key);
            Object presenterValue;
            try {
                presenterValue = presenterFactory.invoke(this, presenterArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] presenterSetupArgs = com.jetbrains.codeWithMe.model.z.a(presenterSetupKey);
            Method presenterSetup = com.jetbrains.codeWithMe.model.z.d(6397341399355165088L, key);
            Z presenter;
            try {
                presenter = (Z) presenterSetup.invoke(presenterValue, presenterSetupArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] panelArgs = com.jetbrains.codeWithMe.model.z.a(panelKey);
            Method panelFactory = com.jetbrains.codeWithMe.model.z.d(6386888364315491377L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            ButtonGroup radioGroup = new ButtonGroup();
            AtomicReference<com.intellij.ide.assets.G.r> selection = new AtomicReference<>();
            int index = 0;
            addItems: while (true) {
                Object[] sizeArgs = com.jetbrains.codeWithMe.model.z.d();
                Method sizeGetter = com.jetbrains.codeWithMe.model.z.d(6349263750197738339L, key);
                int size;
                try {
                    size = (Integer) sizeGetter.invoke(list, sizeArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                boolean addItem = index < size;
                while (true) {
                    if (addItem) {
                        Object[] itemArgs = com.jetbrains.codeWithMe.model.z.a(index);
                        Method itemGetter = com.jetbrains.codeWithMe.model.z.d(6349737840432647023L, key);
                        Object item;
                        try {
                            item = itemGetter.invoke(list, itemArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        com.intellij.ide.assets.G.r license = (com.intellij.ide.assets.G.r) item;
                        Object[] gapArgs = com.jetbrains.codeWithMe.model.z.d();
                        Method gapGetter = com.jetbrains.codeWithMe.model.z.d(6396857321075308333L, key);
                        int gap;
                        try {
                            gap = (Integer) gapGetter.invoke(null, gapArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        vertical.addGap(JBUI.scale(gap));
                        Object[] radioArgs = com.jetbrains.codeWithMe.model.z.a(license, layout, horizontal, vertical,
                                radioKey, false, (char) radioKeyLow);
                        Method radioFactory = com.jetbrains.codeWithMe.model.z.d(6395201430741408167L, key);
                        Object radio;
                        try {
                            radio = radioFactory.invoke(presenter, radioArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        Object[] radioCheckArgs = com.jetbrains.codeWithMe.model.z.a(radio);
                        Method radioCheck = com.jetbrains.codeWithMe.model.z.d(6393787492359983219L, key);
                        Object checkedRadio;
                        try {
                            checkedRadio = radioCheck.invoke(null, radioCheckArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        JRadioButton button = (JRadioButton) checkedRadio;
                        radioGroup.add(button);
                        if (guard == null) {
                            addItem = false;
                            continue;
                        }
                        if (index == 0) {
                            button.setSelected(true);
                            Object[] selectArgs = com.jetbrains.codeWithMe.model.z.a(license);
                            Method select = com.jetbrains.codeWithMe.model.z.d(6625229413340054236L, key);
                            try {
                                select.invoke(selection, selectArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                        }
                        button.addActionListener(event -> {
                            try {
                                long selectionKey = 29833791937863L;
                                Object[] selectionArgs = com.jetbrains.codeWithMe.model.z.a(license);
                                Method selectionSetter = com.jetbrains.codeWithMe.model.z.d(2057469121599686048L,
                                        selectionKey);
                                try {
                                    selectionSetter.invoke(selection, selectionArgs);
                                } catch (InvocationTargetException failure) {
                                    throw failure.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw rethrow$(thrown);
                            }
                        });
                        Object[] trailingGapArgs = com.jetbrains.codeWithMe.model.z.d();
                        Method trailingGapGetter = com.jetbrains.codeWithMe.model.z.d(6396857321075308333L, key);
                        int trailingGap;
                        try {
                            trailingGap = (Integer) trailingGapGetter.invoke(null, trailingGapArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        vertical.addGap(JBUI.scale(trailingGap));
                        index++;
                        continue addItems;
                    }
                    if (keyHigh <= 0L) {
                        addItem = true;
                        continue;
                    }
                    break addItems;
                }
            }
            JComponent[] components = new JComponent[3];
            Object[] selectionCheckArgs = com.jetbrains.codeWithMe.model.z.a(selection);
            Method selectionCheck = com.jetbrains.codeWithMe.model.z.d(6393787492359983219L, key);
            try {
                selectionCheck.invoke(null, selectionCheckArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] selectButtonArgs = com.jetbrains.codeWithMe.model.z.a((Supplier<com.intellij.ide.assets.G.r>) () -> selection.get(),
                    selectButtonKey, (char) selectButtonKeyLow);
            Method selectButtonFactory = com.jetbrains.codeWithMe.model.z.d(6397252554108073426L, key);
            JButton selectButton;
            try {
                selectButton = (JButton) selectButtonFactory.invoke(this, selectButtonArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            components[0] = selectButton;
            Object[] secondaryArgs = com.jetbrains.codeWithMe.model.z.a(secondaryButtonKey, (char) secondaryButtonKeyLow);
            Method secondaryFactory = com.jetbrains.codeWithMe.model.z.d(6395179224784895318L, key);
            JButton secondaryButton;
            try {
                secondaryButton = (JButton) secondaryFactory.invoke(this, secondaryArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            components[1] = secondaryButton;
            Object[] helpArgs = com.jetbrains.codeWithMe.model.z.a(helpLinkKey);
            Method helpFactory = com.jetbrains.codeWithMe.model.z.d(6395328498527780781L, key);
            JComponent helpLink;
            try {
                helpLink = (JComponent) helpFactory.invoke(this, helpArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            components[2] = helpLink;
            Object[] rowArgs = com.jetbrains.codeWithMe.model.z.a(buttonRowKey, components);
            Method rowFactory = com.jetbrains.codeWithMe.model.z.d(6385066802763437975L, key);
            JComponent buttonRow;
            try {
                buttonRow = (JComponent) rowFactory.invoke(null, rowArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] scrollPaneArgs = com.jetbrains.codeWithMe.model.z.a(scrollPaneKey, panel, (char) scrollPaneKeyLow);
            Method scrollPaneFactory = com.jetbrains.codeWithMe.model.z.d(6395634178239653536L, key);
            Object scrollPane;
            try {
                scrollPane = scrollPaneFactory.invoke(null, scrollPaneArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] scrollPanelArgs = com.jetbrains.codeWithMe.model.z.a(scrollPane, scrollPanelKey,
                    (char) scrollPanelKeyLow, buttonRow);
            Method scrollPanelFactory = com.jetbrains.codeWithMe.model.z.d(6396914159106899984L, key);
            Object scrollPanel;
            try {
                scrollPanel = scrollPanelFactory.invoke(this, scrollPanelArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] layoutArgs = com.jetbrains.codeWithMe.model.z.a(layoutKey, scrollPanel, buttonRow);
            Method layoutFactory = com.jetbrains.codeWithMe.model.z.d(6397085104891379863L, key);
            try {
                return (JComponent) layoutFactory.invoke(null, layoutArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private JComponent x(@NotNull JScrollPane pane, long keyHigh, char keyLow, @NotNull JComponent component) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long panelKey = key ^ 0x6603232a20f3L;
            long separatorKey = key ^ 0x69cbadf6defaL;
            long scrolledBorderKey = key ^ 0x729a428a1598L;
            long plainBorderKey = key ^ 0x40c9059f5a19L;
            long viewportBorderKey = key ^ 0x32167a9344d0L;
            String guard = D.x();
            Object[] panelArgs = com.jetbrains.codeWithMe.model.z.a(panelKey);
            Method panelFactory = com.jetbrains.codeWithMe.model.z.d(6172435696372724027L, key);
            Object panelValue;
            try {
                panelValue = panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            JBPanel panel = (JBPanel) panelValue;
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            JScrollBar verticalScrollBar = pane.getVerticalScrollBar();
            Object[] topSeparatorArgs = com.jetbrains.codeWithMe.model.z.a(verticalScrollBar.isVisible(), separatorKey);
            Method topSeparatorFactory = com.jetbrains.codeWithMe.model.z.d(6066718441700304641L, key);
            JSeparator topSeparator;
            try {
                topSeparator = (JSeparator) topSeparatorFactory.invoke(null, topSeparatorArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] bottomSeparatorArgs = com.jetbrains.codeWithMe.model.z.a(verticalScrollBar.isVisible(), separatorKey);
            Method bottomSeparatorFactory = com.jetbrains.codeWithMe.model.z.d(6066718441700304641L, key);
            JSeparator bottomSeparator;
            try {
                bottomSeparator = (JSeparator) bottomSeparatorFactory.invoke(null, bottomSeparatorArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            int scale = JBUI.scale(1);
            Object[] outerGapArgs = com.jetbrains.codeWithMe.model.z.d();
            Method outerGapGetter = com.jetbrains.codeWithMe.model.z.d(6173533030304548578L, key);
            int outerGap;
            try {
                outerGap = (Integer) outerGapGetter.invoke(null, outerGapArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] innerGapArgs = com.jetbrains.codeWithMe.model.z.d();
            Method innerGapGetter = com.jetbrains.codeWithMe.model.z.d(6182350918863419943L, key);
            int innerGap;
            try {
                innerGap = (Integer) innerGapGetter.invoke(null, innerGapArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            JBEmptyBorder scrollGapBorder = JBUI.Borders.emptyTop(outerGap - innerGap);
            Object panelBorderValue = verticalScrollBar;
            if (keyHigh > 0L) {
                if (verticalScrollBar.isVisible()) {
                    Object[] scrolledBorderArgs = com.jetbrains.codeWithMe.model.z.a(scrolledBorderKey);
                    Method scrolledBorderFactory = com.jetbrains.codeWithMe.model.z.d(6066855996514117125L, key);
                    try {
                        panelBorderValue = scrolledBorderFactory.invoke(this, scrolledBorderArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } else {
                    Object[] plainBorderArgs = com.jetbrains.codeWithMe.model.z.a(plainBorderKey);
                    Method plainBorderFactory = com.jetbrains.codeWithMe.model.z.d(6182521278794739912L, key);
                    try {
                        panelBorderValue = plainBorderFactory.invoke(this, plainBorderArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
            }
            Border panelBorder = (Border) panelBorderValue;
            setBorder(panelBorder);
            JBEmptyBorder viewportBorder = verticalScrollBar.isVisible() ? scrollGapBorder : null;
            Object[] viewportArgs = com.jetbrains.codeWithMe.model.z.a(viewportBorderKey, pane, viewportBorder);
            Method viewportBorderSetter = com.jetbrains.codeWithMe.model.z.d(6066353718962969166L, key);
            try {
                viewportBorderSetter.invoke(null, viewportArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            JBEmptyBorder paneBorder;
            int paneTopBottom = verticalScrollBar.isVisible() ? 1 : 0;
            Object paneSide = guard;
            if (keyLow > '\0' && paneSide != null && paneTopBottom == 0) {
                paneBorder = null;
            } else {
                if (keyLow > '\0') {
                    if (paneSide != null) {
                        paneTopBottom = 0;
                    }
                    Object[] paneSideArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method paneSideGetter = com.jetbrains.codeWithMe.model.z.d(6066808961187575223L, key);
                    try {
                        paneSide = paneSideGetter.invoke(null, paneSideArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
                paneBorder = JBUI.Borders.empty(paneTopBottom, (Integer) paneSide);
            }
            pane.setBorder(paneBorder);
            JBEmptyBorder componentBorder;
            int componentTopBottom = verticalScrollBar.isVisible() ? 1 : 0;
            Object componentSide = guard;
            if (keyLow > '\0' && componentSide != null && componentTopBottom == 0) {
                componentBorder = null;
            } else {
                if (keyLow > '\0') {
                    if (componentSide != null) {
                        componentTopBottom = 0;
                    }
                    Object[] componentSideArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method componentSideGetter = com.jetbrains.codeWithMe.model.z.d(6066808961187575223L, key);
                    try {
                        componentSide = componentSideGetter.invoke(null, componentSideArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
                componentBorder = JBUI.Borders.empty(componentTopBottom, (Integer) componentSide);
            }
            component.setBorder(componentBorder);
            verticalScrollBar.addComponentListener(new p(this, topSeparator, bottomSeparator, pane, scrollGapBorder, component));
            horizontal.addComponent(topSeparator).addComponent(pane, -1, -1, 32767).addComponent(bottomSeparator);
            vertical.addComponent(topSeparator, scale, scale, scale).addComponent(pane)
                    .addComponent(bottomSeparator, scale, scale, scale);
            return panel;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static void x(long key, @NotNull JScrollPane pane, @Nullable Border border) {
        String guard = D.x();
        Component view;
        if (guard == null) {
            view = pane;
        } else {
            view = pane.getViewport().getView();
            if (!(view instanceof JComponent)) {
                return;
            }
        }
        ((JComponent) view).setBorder(border);
    }

    @NotNull
    static JSeparator x(boolean visible, long key) {
        String guard = D.x();
        JSeparator separator = new JSeparator(0);
        separator.setBackground(JBUI.CurrentTheme.LicenseDialog.LicenseList.getSeparatorColor());
        separator.setVisible(visible);
        if (key <= 0L) {
            return separator;
        }
        if (guard != null) {
            separator.setOpaque(true);
        }
        return separator;
    }

    @NotNull
    private static JComponent x(long key, @NotNull JComponent top, @NotNull JComponent bottom) {
        try {
            long panelKey = key ^ 0x283a07946c9L;
            String guard = D.x();
            Object panelValue = guard != null ? bottom : top;
            if (key >= 0L) {
                Object[] panelArgs = com.jetbrains.codeWithMe.model.z.a(panelKey);
                Method panelFactory = com.jetbrains.codeWithMe.model.z.d(3716174550844561153L, key);
                try {
                    panelValue = panelFactory.invoke(null, panelArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            JBPanel panel = (JBPanel) panelValue;
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            horizontal.addComponent(top).addComponent(bottom);
            if (key > 0L) {
                vertical.addComponent(top, -1, -1, -2).addGap(JBUI.scale(16))
                        .addComponent(bottom, -1, -1, -2);
                if (guard != null && !(top instanceof JScrollPane)) {
                    vertical.addGap(0, 0, 32767);
                }
            }
            return panel;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private JButton x(@NotNull Supplier supplier, long keyHigh, char keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long messageKeyBase = key ^ 0x344c5eaeaeL;
            long messageKey = messageKeyBase >>> 16;
            int messageKeyLow = (int) (messageKeyBase << 48 >>> 48);
            long buttonKey = key ^ 0x178ad32af589L;
            long buttonSetupKeyBase = key ^ 0x2218b755174bL;
            long buttonSetupKey = buttonSetupKeyBase >>> 16;
            int buttonSetupKeyLow = (int) (buttonSetupKeyBase << 48 >>> 48);
            Object[] textArgs = com.jetbrains.codeWithMe.model.z.a(messageKey, (char) messageKeyLow,
                    c(1549509540 - 13342, -1549509540 - -(char) -31246, (int) key), new Object[0]);
            Method textGetter = com.jetbrains.codeWithMe.model.z.d(1932165266025824499L, key);
            Object text;
            try {
                text = textGetter.invoke(null, textArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] buttonArgs = com.jetbrains.codeWithMe.model.z.a(text, buttonKey, (Runnable) () -> {
                try {
                    long actionKey = 41919496799279L;
                    long actionArgKey = actionKey ^ 0x19d2eb0d2cf8L;
                    com.intellij.ide.browser.J actionModel = (com.intellij.ide.browser.J) com.jetbrains.codeWithMe.model.z.c(5095556920650908850L,
                            actionKey).get(this);
                    Object[] supplierArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method supplierGetter = com.jetbrains.codeWithMe.model.z.d(4994718245748236716L, actionKey);
                    Object supplied;
                    try {
                        supplied = supplierGetter.invoke(supplier, supplierArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Object[] actionArgs = com.jetbrains.codeWithMe.model.z.a((com.intellij.ide.assets.G.r) supplied, actionArgKey);
                    Method action = com.jetbrains.codeWithMe.model.z.d(5102826689739395741L, actionKey);
                    try {
                        action.invoke(actionModel, actionArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Method buttonFactory = com.jetbrains.codeWithMe.model.z.d(1822828505203922389L, key);
            JButton button;
            try {
                button = (JButton) buttonFactory.invoke(this, buttonArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] buttonSetupArgs = com.jetbrains.codeWithMe.model.z.a(button, buttonSetupKey, (char) buttonSetupKeyLow);
            Method buttonSetup = com.jetbrains.codeWithMe.model.z.d(1822592139638726507L, key);
            try {
                buttonSetup.invoke(this, buttonSetupArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            return button;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private JComponent G_5(long key) {
        try {
            long messageKeyBase = key ^ 0x77609aed22b3L;
            long messageKey = messageKeyBase >>> 16;
            int messageKeyLow = (int) (messageKeyBase << 48 >>> 48);
            long linkKeyBase = key ^ 0x5c7174aa0efdL;
            long linkKey = linkKeyBase >>> 16;
            int linkKeyLow = (int) (linkKeyBase << 48 >>> 48);
            Object[] textArgs = com.jetbrains.codeWithMe.model.z.a(messageKey, (char) messageKeyLow,
                    c(-1964477160 - -28288, 1964477160 - 11460, (int) key), new Object[0]);
            Method textGetter = com.jetbrains.codeWithMe.model.z.d(-7580374807772738322L, key);
            Object text;
            try {
                text = textGetter.invoke(null, textArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] linkArgs = com.jetbrains.codeWithMe.model.z.a(text, linkKey, (char) linkKeyLow, (ActionListener) event -> {
                try {
                    long helpKey = 57197287564659L;
                    long helpArgKey = helpKey ^ 0x6557a5c3c567L;
                    com.intellij.ide.browser.J helpModel = (com.intellij.ide.browser.J) com.jetbrains.codeWithMe.model.z.c(-1735262303620110866L,
                            helpKey).get(this);
                    Object[] helpArgs = com.jetbrains.codeWithMe.model.z.a(helpArgKey);
                    Method showHelp = com.jetbrains.codeWithMe.model.z.d(-1731799890896252572L, helpKey);
                    try {
                        showHelp.invoke(helpModel, helpArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Method linkFactory = com.jetbrains.codeWithMe.model.z.d(-7707545298025618572L, key);
            ActionLink link;
            try {
                link = (ActionLink) linkFactory.invoke(null, linkArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            return link;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Decodes the string table entry selected by the arguments and caches it.
    private static String c(int first, int second, int salt) {
        int slot = (first ^ salt ^ 0x7437) & 0xffff;
        if (f[slot] == null) {
            char[] chars = e[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0 -> shift = 99;
                case 1 -> shift = 223;
                case 2 -> shift = 2;
                case 3 -> shift = 46;
                case 4 -> shift = 6;
                case 5 -> shift = 155;
                case 6 -> shift = 202;
                case 7 -> shift = 89;
                case 8 -> shift = 158;
                case 9 -> shift = 165;
                case 10 -> shift = 130;
                case 11 -> shift = 83;
                case 12 -> shift = 45;
                case 13 -> shift = 34;
                case 14 -> shift = 148;
                case 15 -> shift = 77;
                case 16 -> shift = 254;
                case 17 -> shift = 221;
                case 18 -> shift = 92;
                case 19 -> shift = 240;
                case 20 -> shift = 184;
                case 21 -> shift = 134;
                case 22 -> shift = 110;
                case 23 -> shift = 126;
                case 24 -> shift = 25;
                case 25 -> shift = 153;
                case 26 -> shift = 241;
                case 27 -> shift = 230;
                case 28 -> shift = 209;
                case 29 -> shift = 58;
                case 30 -> shift = 168;
                case 31 -> shift = 217;
                case 32 -> shift = 52;
                case 33 -> shift = 143;
                case 34 -> shift = 207;
                case 35 -> shift = 31;
                case 36 -> shift = 188;
                case 37 -> shift = 74;
                case 38 -> shift = 90;
                case 39 -> shift = 40;
                case 40 -> shift = 161;
                case 41 -> shift = 156;
                case 42 -> shift = 85;
                case 43 -> shift = 10;
                case 44 -> shift = 97;
                case 45 -> shift = 170;
                case 46 -> shift = 169;
                case 47 -> shift = 198;
                case 48 -> shift = 128;
                case 49 -> shift = 141;
                case 50 -> shift = 250;
                case 51 -> shift = 37;
                case 52 -> shift = 129;
                case 53 -> shift = 106;
                case 54 -> shift = 216;
                case 55 -> shift = 59;
                case 56 -> shift = 227;
                case 57 -> shift = 76;
                case 58 -> shift = 20;
                case 59 -> shift = 36;
                case 60 -> shift = 121;
                case 61 -> shift = 213;
                case 62 -> shift = 136;
                case 63 -> shift = 119;
                case 64 -> shift = 166;
                case 65 -> shift = 171;
                case 66 -> shift = 54;
                case 67 -> shift = 55;
                case 68 -> shift = 11;
                case 69 -> shift = 204;
                case 70 -> shift = 115;
                case 71 -> shift = 246;
                case 72 -> shift = 247;
                case 73 -> shift = 33;
                case 74 -> shift = 79;
                case 75 -> shift = 186;
                case 76 -> shift = 88;
                case 77 -> shift = 140;
                case 78 -> shift = 12;
                case 79 -> shift = 57;
                case 80 -> shift = 157;
                case 81 -> shift = 94;
                case 82 -> shift = 212;
                case 83 -> shift = 135;
                case 84 -> shift = 117;
                case 85 -> shift = 63;
                case 86 -> shift = 112;
                case 87 -> shift = 102;
                case 88 -> shift = 109;
                case 89 -> shift = 42;
                case 90 -> shift = 86;
                case 91 -> shift = 120;
                case 92 -> shift = 176;
                case 93 -> shift = 111;
                case 94 -> shift = 28;
                case 95 -> shift = 144;
                case 96 -> shift = 182;
                case 97 -> shift = 203;
                case 98 -> shift = 3;
                case 99 -> shift = 70;
                case 100 -> shift = 159;
                case 101 -> shift = 93;
                case 102 -> shift = 133;
                case 103 -> shift = 15;
                case 104 -> shift = 152;
                case 105 -> shift = 87;
                case 106 -> shift = 62;
                case 107 -> shift = 24;
                case 108 -> shift = 187;
                case 109 -> shift = 253;
                case 110 -> shift = 175;
                case 111 -> shift = 248;
                case 112 -> shift = 225;
                case 113 -> shift = 147;
                case 114 -> shift = 235;
                case 115 -> shift = 78;
                case 116 -> shift = 16;
                case 117 -> shift = 100;
                case 118 -> shift = 64;
                case 119 -> shift = 252;
                case 120 -> shift = 243;
                case 121 -> shift = 73;
                case 122 -> shift = 231;
                case 123 -> shift = 123;
                case 124 -> shift = 105;
                case 125 -> shift = 14;
                case 126 -> shift = 60;
                case 127 -> shift = 4;
                case 128 -> shift = 18;
                case 129 -> shift = 189;
                case 130 -> shift = 173;
                case 131 -> shift = 124;
                case 132 -> shift = 8;
                case 133 -> shift = 193;
                case 134 -> shift = 137;
                case 135 -> shift = 191;
                case 136 -> shift = 236;
                case 137 -> shift = 178;
                case 138 -> shift = 219;
                case 139 -> shift = 163;
                case 140 -> shift = 9;
                case 141 -> shift = 96;
                case 142 -> shift = 205;
                case 143 -> shift = 114;
                case 144 -> shift = 251;
                case 145 -> shift = 200;
                case 146 -> shift = 98;
                case 147 -> shift = 249;
                case 148 -> shift = 238;
                case 149 -> shift = 154;
                case 150 -> shift = 151;
                case 151 -> shift = 103;
                case 152 -> shift = 146;
                case 153 -> shift = 242;
                case 154 -> shift = 23;
                case 155 -> shift = 118;
                case 156 -> shift = 26;
                case 157 -> shift = 183;
                case 158 -> shift = 224;
                case 159 -> shift = 30;
                case 160 -> shift = 69;
                case 161 -> shift = 215;
                case 162 -> shift = 35;
                case 163 -> shift = 32;
                case 164 -> shift = 5;
                case 165 -> shift = 174;
                case 166 -> shift = 0;
                case 167 -> shift = 194;
                case 168 -> shift = 84;
                case 169 -> shift = 65;
                case 170 -> shift = 72;
                case 171 -> shift = 233;
                case 172 -> shift = 138;
                case 173 -> shift = 167;
                case 174 -> shift = 177;
                case 175 -> shift = 47;
                case 176 -> shift = 226;
                case 177 -> shift = 162;
                case 178 -> shift = 81;
                case 179 -> shift = 229;
                case 180 -> shift = 149;
                case 181 -> shift = 206;
                case 182 -> shift = 192;
                case 183 -> shift = 75;
                case 184 -> shift = 50;
                case 185 -> shift = 19;
                case 186 -> shift = 179;
                case 187 -> shift = 53;
                case 188 -> shift = 56;
                case 189 -> shift = 160;
                case 190 -> shift = 39;
                case 191 -> shift = 61;
                case 192 -> shift = 255;
                case 193 -> shift = 43;
                case 194 -> shift = 232;
                case 195 -> shift = 245;
                case 196 -> shift = 196;
                case 197 -> shift = 80;
                case 198 -> shift = 164;
                case 199 -> shift = 222;
                case 200 -> shift = 41;
                case 201 -> shift = 27;
                case 202 -> shift = 66;
                case 203 -> shift = 172;
                case 204 -> shift = 104;
                case 205 -> shift = 244;
                case 206 -> shift = 113;
                case 207 -> shift = 145;
                case 208 -> shift = 91;
                case 209 -> shift = 228;
                case 210 -> shift = 132;
                case 211 -> shift = 220;
                case 212 -> shift = 17;
                case 213 -> shift = 82;
                case 214 -> shift = 107;
                case 215 -> shift = 131;
                case 216 -> shift = 199;
                case 217 -> shift = 239;
                case 218 -> shift = 142;
                case 219 -> shift = 7;
                case 220 -> shift = 49;
                case 221 -> shift = 214;
                case 222 -> shift = 181;
                case 223 -> shift = 48;
                case 224 -> shift = 51;
                case 225 -> shift = 195;
                case 226 -> shift = 218;
                case 227 -> shift = 237;
                case 228 -> shift = 116;
                case 229 -> shift = 38;
                case 230 -> shift = 101;
                case 231 -> shift = 190;
                case 232 -> shift = 22;
                case 233 -> shift = 21;
                case 234 -> shift = 210;
                case 235 -> shift = 1;
                case 236 -> shift = 13;
                case 237 -> shift = 29;
                case 238 -> shift = 139;
                case 239 -> shift = 180;
                case 240 -> shift = 71;
                case 241 -> shift = 127;
                case 242 -> shift = 68;
                case 243 -> shift = 201;
                case 244 -> shift = 125;
                case 245 -> shift = 208;
                case 246 -> shift = 122;
                case 247 -> shift = 108;
                case 248 -> shift = 95;
                case 249 -> shift = 67;
                case 250 -> shift = 211;
                case 251 -> shift = 234;
                case 252 -> shift = 185;
                case 253 -> shift = 150;
                case 254 -> shift = 44;
                default -> shift = 197;
            }
            int mixed = second ^ salt;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                char current = chars[index];
                if (index % 2 == 0) {
                    chars[index] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            f[slot] = new String(chars).intern();
        }
        return f[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
