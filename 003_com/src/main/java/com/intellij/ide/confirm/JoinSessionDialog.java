/*
 * Builds a modal dialog, blocking the whole IDE, with a SessionInfoPanel in the center and a
 * button row with a proxy-settings link, a gray status label and an OK button; the cancel button
 * exists but is hidden. Most field reads, field writes and calls go through ReflectionBridge: a
 * field or Method is looked up from a numeric id plus a long key, and InvocationTargetException is
 * unwrapped so the callee's own exception surfaces. Many methods split a derived long key into a
 * seed (the bits above the low 16) and a char (the low 16 bits), and pass both to the looked-up
 * methods. Strings come from an eight-entry table that the static initializer fills once;
 * decodeString decodes each entry on first use and caches it. Method bodies catch Throwable and
 * pass it on unchanged through rethrow, so checked exceptions escape without being declared.
 */
package com.intellij.ide.confirm;

import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.session.connection.ConnectionResult;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callers drive the dialog through the SessionDialogApi methods it overrides below: showDialog,
 * setBusy, setMessage and getOkButton.
 */
final class JoinSessionDialog extends DialogWrapper implements SessionDialogApi {
    /**
     * Center content of the dialog. The constructor also registers it with the dialog's
     * disposable, so it is disposed together with the dialog.
     */
    private final SessionInfoPanel infoPanel;
    /**
     * Context given to the panel at construction. doOKAction reads an ActionContext back through
     * the bridge in its finally block and notifies it.
     */
    private final ActionContext callback;
    /**
     * Status label placed in the button row. The constructor grays a JLabel read through the
     * bridge, and setMessage writes a JLabel read the same way.
     */
    private final JLabel messageLabel;
    private boolean okPressed;
    private boolean cancelPressed;
    /**
     * Raw string table of eight entries, set once at the end of the static initializer and indexed
     * by the slot that decodeString computes.
     */
    private static final String[] encryptedStrings;
    /**
     * Decoded strings, slot for slot with the raw table; a slot stays null until decodeString
     * first fills it.
     */
    private static final String[] decodedCache;

    // Decrypts the table of string constants.
    static {
        // The array has room for eight entries and count advances once per finished chunk, so the
        // two sources together must yield at most eight chunks.
        String[] strings = new String[8];
        int count = 0;
        String source = "";
        int sourceLength = ""
                .length();
        // The first chunk is 12 chars long and has no marker. After each chunk, the char at the
        // new position gives the next chunk's length, so a source reads as payload, marker,
        // payload, and so on.
        char chunkLength = '\f';
        int position = -1;
        chunks:
        while (true) {
            // The first source is decoded with base key 81. Incrementing position steps past the
            // length marker; on the very first pass it moves from -1 to 0.
            int xorKey = 81;
            position++;
            String chunk = source.substring(position, position + chunkLength);
            // phase is -1 while the first source is read and 0 while the second is read. Only this
            // decides what happens when a source runs out.
            int phase = -1;
            while (true) {
                int currentPhase = phase;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                int limit = charCount;
                int stepKey = xorKey;
                int ready;
                // A chunk of one char starts at the XOR step. Longer chunks pass the end check
                // first. Either way, each char is XORed exactly once before the chunk is stored.
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        if (limit <= charIndex) {
                            // Interning makes equal decoded constants share one String instance.
                            String value = new String(chars).intern();
                            switch (currentPhase) {
                                case 0:
                                    strings[count++] = value;
                                    if ((position += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(position);
                                        break;
                                    }
                                    // The second source is used up: the table is published, the
                                    // eight-slot cache is allocated empty, and the initializer
                                    // leaves all loops.
                                    encryptedStrings = strings;
                                    decodedCache = new String[8];
                                    break chunks;
                                default:
                                    strings[count++] = value;
                                    if ((position += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(position);
                                        continue chunks;
                                    }
                                    // The first source is used up: reading switches to the second
                                    // source. Its first chunk is 18 chars long, and below it is
                                    // decoded with key 112 in phase 0.
                                    source = "";
                                    sourceLength = ""
                                            .length();
                                    chunkLength = '\u0012';
                                    position = -1;
                                    break;
                            }
                            xorKey = 112;
                            position++;
                            chunk = source.substring(position, position + chunkLength);
                            phase = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int currentKey = stepKey;
                    char[] target = chars;
                    int targetIndex = charIndex;
                    while (true) {
                        char original = target[targetIndex];
                        int mix;
                        // The mask for each char is the chunk key XOR one of seven constants
                        // chosen by charIndex mod 7. For example, with key 81 and index 9, 9 % 7 =
                        // 2 selects mix 5, so the mask is 81 ^ 5 = 84.
                        switch (charIndex % 7) {
                            case 0:
                                mix = 39;
                                break;
                            case 1:
                                mix = 31;
                                break;
                            case 2:
                                mix = 5;
                                break;
                            case 3:
                                mix = 61;
                                break;
                            case 4:
                                mix = 69;
                                break;
                            case 5:
                                mix = 126;
                                break;
                            default:
                                mix = 121;
                                break;
                        }
                        target[targetIndex] = (char) (original ^ (currentKey ^ mix));
                        charIndex++;
                        // stepKey is always 81 or 112 here, so this exits after a single char and
                        // returns to the end check.
                        if (stepKey != 0) {
                            ready = 1;
                            break;
                        }
                        currentKey = stepKey;
                        target = chars;
                        targetIndex = stepKey;
                    }
                }
            }
        }
    }

    /**
     * ctrl and ctrl2 are packed into one 64-bit key: ctrl shifted left 16 bits, with ctrl2 in the
     * low 16 bits. For example, ctrl 1 and ctrl2 2 give 0x10002.
     */
    JoinSessionDialog(long ctrl, char ctrl2, ActionContext callback) {
        // Created without a parent and modal across the whole IDE.
        super(null, true, DialogWrapper.IdeModalityType.IDE);
        long key = ctrl << 16 | (long) ctrl2 << 48 >>> 48;
        // Each derived key is the packed key XOR a constant. Shifting right by 16 gives the seed
        // and the low 16 bits give the char. For example, 0x123456789ABC splits into seed
        // 0x12345678 and char 0x9ABC.
        long panelKey = key ^ 0x6c49f73d547aL;
        long panelSeed = panelKey >>> 16;
        int panelChar = (int) (panelKey << 48 >>> 48);
        long fixedTextKey = key ^ 0x4cf399ce837aL;
        long fixedTextSeed = fixedTextKey >>> 16;
        int fixedTextChar = (int) (fixedTextKey << 48 >>> 48);
        long dynamicTextKey = key ^ 0x315d5aeba6b1L;
        long dynamicTextSeed = dynamicTextKey >>> 16;
        int dynamicTextChar = (int) (dynamicTextKey << 48 >>> 48);
        // Branches below test whether this guard array is null. With null, the fixed-text path is
        // never taken.
        int[] guard = FlowGuard.getGuard();
        try {
            // One boolean field is set true and another false before any UI is built. The field
            // set true is read again below, so useFixedText ends up equal to guard != null.
            ReflectionBridge.field(3871833015794111622L, key).setBoolean(this, true);
            ReflectionBridge.field(3871961588125468777L, key).setBoolean(this, false);
            // The label must be assigned before a JLabel is read back from this object through the
            // bridge and grayed.
            messageLabel = new JLabel();
            ((JLabel) ReflectionBridge.field(3871990170012728002L, key).get(this))
                    .setForeground(JBColor.GRAY);
            boolean useFixedText;
            try {
                // Both final fields are assigned inside this try. An IllegalStateException from
                // the panel constructor leaves through unwrap unchanged.
                this.callback = callback;
                // The panel gets the seed and char from panelKey, the callback, and this dialog.
                infoPanel = new SessionInfoPanel(panelSeed, callback, (char) panelChar, this);
                ((SessionInfoPanel) ReflectionBridge.field(3872067124620205546L, key).get(this))
                        .setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));
                useFixedText = guard != null
                        && ReflectionBridge.field(3871833015794111622L, key).getBoolean(this);
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
            String text;
            // Fixed path: a static method gets the fixed seed and char, a decoded table string and
            // no format arguments. Otherwise another static method builds the text from a field of
            // this dialog plus the dynamic seed and char.
            if (useFixedText) {
                try {
                    // Casting a negative int literal to char adds 65536, so (char) -26090 is
                    // 39446, and the id passed here is 1983220170 - 39446 = 1983180724.
                    Object[] args = ReflectionBridge.packArgs(fixedTextSeed, (char) fixedTextChar,
                            decodeString(1983220170 - (char) -26090, -1983220170 - -(char) -6805, (int) key),
                            new Object[0]);
                    Method method = ReflectionBridge.method(3964331871780826407L, key);
                    try {
                        text = (String) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        // The callee's own exception is unwrapped so it reaches the outer catch
                        // and leaves the constructor as it was thrown.
                        throw e.getTargetException();
                    }
                } catch (IllegalStateException e) {
                    throw unwrap(e);
                }
            } else {
                Object[] args = ReflectionBridge.packArgs(ReflectionBridge.field(3872121127618627028L, key).get(this),
                        dynamicTextSeed, (char) dynamicTextChar);
                Method method = ReflectionBridge.method(3872247782146412935L, key);
                try {
                    text = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The text is set on the OK action before init() builds the buttons, so the button
            // starts out with it.
            setOKButtonText(text);
            getCancelAction().setEnabled(false);
            // init() builds the center and south panels, including the buttons, so hiding the
            // cancel button has to come after it.
            init();
            getButton(getCancelAction()).setVisible(false);
            // Closing the dialog disposes the panel. This cast also requires SessionInfoPanel to
            // be usable as a Disposable.
            Disposer.register(getDisposable(),
                    (SessionInfoPanel) ReflectionBridge.field(3872067124620205546L, key).get(this));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds the proxy link. Its text comes from a static method given the derived seed and char
     * and a decoded table string; that string is decoded with the raw ctrl, not the derived key.
     */
    private JComponent createActionLink(long ctrl) {
        try {
            long key = ctrl ^ 0x41a0ce1c800eL;
            Object[] args = ReflectionBridge.packArgs(key >>> 16, (char) (int) (key << 48 >>> 48),
                    decodeString(568843800 - (char) -3753, -568712730 + -(char) -18302, (int) ctrl), new Object[0]);
            Method method = ReflectionBridge.method(3778572340113403475L, ctrl);
            String text;
            try {
                text = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Because the listener is a method reference, each click runs openProxySettings on
            // this dialog.
            return new ActionLink(text, this::openProxySettings);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads a field of this dialog and calls a method on that object, passing the client id and a
     * seed and char derived from ctrl. The result is returned as Action2 without change.
     */
    Action2 resolveSession(long ctrl, ClientId2 clientId) {
        try {
            long key = ctrl ^ 0x4f6a600a0003L;
            long seed = key >>> 16;
            int keyChar = (int) (key << 48 >>> 48);
            Object panel = ReflectionBridge.field(-8823842070765949475L, ctrl).get(this);
            Object[] args = ReflectionBridge.packArgs(clientId, seed, (char) keyChar);
            Method method = ReflectionBridge.method(-8824397568874730347L, ctrl);
            try {
                return (Action2) method.invoke(panel, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Asks an object held in a field for its focus target. With a guard, a null answer falls back
     * to DialogWrapper's default; without one, null is returned as is.
     */
    @Override
    @Nullable
    public JComponent getPreferredFocusedComponent() {
        try {
            // Overrides have no key parameter, so each one derives its keys from its own constant.
            long ctrl = 50189971087504L;
            long key = ctrl ^ 0x53012dfa0a6cL;
            int[] guard = FlowGuard.getGuard();
            Object panel = ReflectionBridge.field(-2068203277524514022L, ctrl).get(this);
            Object[] args = ReflectionBridge.packArgs(key);
            Method method = ReflectionBridge.method(-2067509673311936190L, ctrl);
            JComponent component;
            try {
                component = (JComponent) method.invoke(panel, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (guard == null) {
                return component;
            }
            return component != null ? component : super.getPreferredFocusedComponent();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected JComponent createCenterPanel() {
        try {
            // Returns the panel field, which the constructor assigns before calling init(), so the
            // center is never read before it exists.
            return (SessionInfoPanel) ReflectionBridge.field(-1605120987097054737L, 34364070160997L).get(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Nullable
    protected Border createContentPaneBorder() {
        // The content pane gets no border. createSouthPanel adds the default border to the button
        // row alone.
        return null;
    }

    @Override
    protected JComponent createSouthPanel() {
        JComponent panel = super.createSouthPanel();
        // Only the button row gets the default border, because the content pane border is null.
        panel.setBorder(createDefaultBorder());
        return panel;
    }

    @Override
    protected void createDefaultActions() {
        super.createDefaultActions();
        // Automatic adjustment of the dialog window is switched off once the default actions
        // exist.
        setAutoAdjustable(false);
    }

    @Override
    @NotNull
    protected ActionListener createCancelAction() {
        try {
            long ctrl = 7358808065307L;
            try {
                ActionListener listener = this::onCancelPressed;
                if (listener == null) {
                    Object[] args = ReflectionBridge.packArgs(0);
                    Method method = ReflectionBridge.method(488329831952925949L, ctrl);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return listener;
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Handles cancel requests that carry an event. Without a guard, every request is dropped. A
     * window-closing event goes to a looked-up method instead of canceling. Any other source
     * reaches DialogWrapper's own cancel.
     */
    @Override
    public void doCancelAction(AWTEvent source) {
        try {
            long ctrl = 140015246771928L;
            int[] guard = FlowGuard.getGuard();
            try {
                // Without a guard the event is swallowed: neither the looked-up handler nor super
                // runs.
                if (guard == null) {
                    return;
                }
                // 201 is WindowEvent.WINDOW_CLOSING
                if (source instanceof WindowEvent && source.getID() == 201) {
                    // A window-close request calls a no-arg method on this dialog and returns, so
                    // super.doCancelAction is skipped for it.
                    Object[] args = ReflectionBridge.emptyArgs();
                    Method method = ReflectionBridge.method(362361820764389938L, ctrl);
                    try {
                        method.invoke(this, args);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
            // Every other event source gets DialogWrapper's normal cancel handling.
            super.doCancelAction(source);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This cancel never calls super. It only invokes a no-arg method on this dialog that is found
     * by id.
     */
    @Override
    public void doCancelAction() {
        try {
            long ctrl = 112283076583243L;
            Object[] args = ReflectionBridge.emptyArgs();
            Method method = ReflectionBridge.method(-2552336547529909343L, ctrl);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Runs the confirm sequence. It first decides whether to go on, then fetches a
     * ConnectionResult from a static method. It calls one of two static handlers depending on a
     * boolean field, calls a further static method with the stored context, completes the result,
     * and then lets super close the dialog.
     */
    @Override
    protected void doOKAction() {
        try {
            long ctrl = 113553721591456L;
            // Seven sub-keys are derived from the fixed ctrl, one for each reflective call below.
            // notifyKey is split further into a seed and a char.
            long checkKey = ctrl ^ 0x2ebabdb2ea51L;
            long resultKey = ctrl ^ 0x15ad2336a5b0L;
            long confirmedKey = ctrl ^ 0x4cc9beeb6d4aL;
            long fallbackKey = ctrl ^ 0x28d801247aadL;
            long contextKey = ctrl ^ 0x6fc3877e31c8L;
            long completeKey = ctrl ^ 0x5fff12a69799L;
            long notifyKey = ctrl ^ 0x4585ba3c92a1L;
            long notifySeed = notifyKey >>> 16;
            int notifyChar = (int) (notifyKey << 48 >>> 48);
            int[] guard = FlowGuard.getGuard();
            boolean proceed;
            try {
                // proceed starts from a boolean field. If that is false and a guard exists, a
                // static check given the content pane decides instead.
                proceed = ReflectionBridge.field(395144573745079366L, ctrl).getBoolean(this);
                if (guard != null && !proceed) {
                    Object[] args = ReflectionBridge.packArgs(checkKey, getContentPane());
                    Method method = ReflectionBridge.method(395548973148461911L, ctrl);
                    try {
                        proceed = (Boolean) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
            // Returning here also skips the finally block, because the try/finally only starts
            // after this point.
            if (!proceed) {
                return;
            }
            try {
                Object[] args = ReflectionBridge.packArgs(resultKey);
                Method method = ReflectionBridge.method(506342684980548403L, ctrl);
                ConnectionResult result;
                try {
                    result = (ConnectionResult) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                boolean confirmed;
                try {
                    // Reads the same boolean field as the proceed check. A null guard forces the
                    // fallback branch.
                    confirmed = guard != null
                            && ReflectionBridge.field(395144573745079366L, ctrl).getBoolean(this);
                } catch (IllegalStateException e) {
                    throw unwrap(e);
                }
                if (confirmed) {
                    // Confirmed branch: the static call gets the key, the context field, a static
                    // field's value and a trailing null.
                    Object[] confirmedArgs = ReflectionBridge.packArgs(confirmedKey,
                            ReflectionBridge.field(395437012716909844L, ctrl).get(this),
                            ReflectionBridge.field(356396709221925685L, ctrl).get(null), null);
                    Method confirmedMethod = ReflectionBridge.method(343306990179756244L, ctrl);
                    try {
                        confirmedMethod.invoke(null, confirmedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    // Fallback branch: the same context and static value, with the key in second
                    // position and no null argument.
                    Object[] fallbackArgs = ReflectionBridge.packArgs(
                            ReflectionBridge.field(395437012716909844L, ctrl).get(this), fallbackKey,
                            ReflectionBridge.field(356396709221925685L, ctrl).get(null));
                    Method fallbackMethod = ReflectionBridge.method(343532385722293738L, ctrl);
                    try {
                        fallbackMethod.invoke(null, fallbackArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Runs after whichever branch was taken and receives the stored context.
                Object[] contextArgs = ReflectionBridge.packArgs(contextKey,
                        ReflectionBridge.field(395437012716909844L, ctrl).get(this));
                Method contextMethod = ReflectionBridge.method(395496262368993648L, ctrl);
                try {
                    contextMethod.invoke(null, contextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] completeArgs = ReflectionBridge.packArgs(completeKey);
                Method completeMethod = ReflectionBridge.method(506402664098308540L, ctrl);
                try {
                    // Completes the result with its own key. super.doOKAction then closes the
                    // dialog with the OK exit code.
                    completeMethod.invoke(result, completeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                super.doOKAction();
            } finally {
                ActionContext context;
                boolean flag;
                try {
                    context = (ActionContext) ReflectionBridge.field(395437012716909844L, ctrl).get(this);
                    flag = ReflectionBridge.field(395144573745079366L, ctrl).getBoolean(this);
                    // With a guard the flag is inverted, so a field value of true is sent as
                    // false. Without a guard it is sent unchanged.
                    if (guard != null) {
                        flag = !flag;
                    }
                } catch (IllegalStateException e) {
                    throw unwrap(e);
                }
                Object[] args = ReflectionBridge.packArgs(flag, notifySeed, (char) notifyChar);
                Method method = ReflectionBridge.method(377999725347800583L, ctrl);
                try {
                    // Notifies the stored context with the flag and the notify seed and char.
                    method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Hides the startup splash so it cannot cover the dialog. Then it calls a static method with a
     * field of this dialog and a derived key, and shows the modal dialog, which blocks until it
     * closes.
     */
    @Override
    public void showDialog(long ctrl) {
        try {
            long key = ctrl ^ 0x6cb233aad561L;
            SplashManagerKt.hideSplashBeforeShow(getWindow());
            Object[] args = ReflectionBridge.packArgs(ReflectionBridge.field(-6510034740631644721L, ctrl).get(this),
                    key);
            Method method = ReflectionBridge.method(-6510548085903529144L, ctrl);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            show();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Stores busy in a boolean field first, whatever the guard. Without a guard it stops there.
     * Otherwise, leaving busy also sets a second flag true, and then a method on this dialog is
     * invoked with updateKey.
     */
    @Override
    public void setBusy(long key, boolean busy) {
        try {
            // The constant has 40 bits, so only the low 40 bits of key change. For example, key 0
            // gives updateKey 0x6a954d30b8.
            long updateKey = key ^ 0x6a954d30b8L;
            int[] guard = FlowGuard.getGuard();
            ReflectionBridge.field(2557414950229148224L, key).setBoolean(this, busy);
            try {
                if (guard == null) {
                    return;
                }
                // Only going to not-busy sets the second flag. Setting busy to true never clears
                // it here.
                if (!busy) {
                    ReflectionBridge.field(2557402787214925487L, key).setBoolean(this, true);
                }
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
            Object[] args = ReflectionBridge.packArgs(updateKey);
            Method method = ReflectionBridge.method(2556893537239191852L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Chooses the OK button label. With a guard and a true boolean field, a second field picks one
     * of two decoded table strings, which the same static method formats. Otherwise a static
     * method builds the text from a field value and the panel seed and char.
     */
    private void updateOkText(long ctrl) {
        try {
            long fixedKey = ctrl ^ 0xc5ccf24a504L;
            long fixedSeed = fixedKey >>> 16;
            int fixedChar = (int) (fixedKey << 48 >>> 48);
            long panelKey = ctrl ^ 0x71f20c0180cfL;
            long panelSeed = panelKey >>> 16;
            int panelChar = (int) (panelKey << 48 >>> 48);
            int[] guard = FlowGuard.getGuard();
            boolean useFixedText;
            try {
                useFixedText = guard != null
                        && ReflectionBridge.field(1424759478374609656L, ctrl).getBoolean(this);
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
            String text;
            if (useFixedText) {
                Object result = this;
                if (ctrl > 0L) {
                    try {
                        // The two branches differ only in the table entry decoded. Their first ids
                        // differ by one, because (char) -5466 is 60070 and (char) -5465 is 60071.
                        if (ReflectionBridge.field(1424747320058523159L, ctrl).getBoolean(this)) {
                            Object[] args = ReflectionBridge.packArgs(fixedSeed, (char) fixedChar,
                                    decodeString(551411490 + (char) -5466, 551411490 + (char) -1133, (int) ctrl),
                                    new Object[0]);
                            Method method = ReflectionBridge.method(1259427322124782425L, ctrl);
                            try {
                                result = method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } else {
                            Object[] args = ReflectionBridge.packArgs(fixedSeed, (char) fixedChar,
                                    decodeString(551411490 + (char) -5465, -551411490 + -(char) -14526, (int) ctrl),
                                    new Object[0]);
                            Method method = ReflectionBridge.method(1259427322124782425L, ctrl);
                            try {
                                result = method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    } catch (IllegalStateException e) {
                        throw unwrap(e);
                    }
                }
                text = (String) result;
            } else {
                // Same shape as the constructor's dynamic path, but here the seed and char come
                // from panelKey.
                Object[] args = ReflectionBridge.packArgs(ReflectionBridge.field(1423921473299702698L, ctrl).get(this),
                        panelSeed, (char) panelChar);
                Method method = ReflectionBridge.method(1423907659405047801L, ctrl);
                try {
                    text = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Applies the chosen text to the OK action, so the existing button shows it.
            setOKButtonText(text);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Writes the message into a JLabel field. With a guard, null becomes an empty string; without
     * one, null is passed to setText as is.
     */
    @Override
    public void setMessage(@Nullable long key, @Nullable String message) {
        try {
            int[] guard = FlowGuard.getGuard();
            JLabel label;
            String text;
            try {
                label = (JLabel) ReflectionBridge.field(-5795850283832106769L, key).get(this);
                text = message;
                if (guard != null) {
                    text = text == null ? "" : message;
                }
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
            label.setText(text);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public JButton getOkButton() {
        // Looks up the Swing button of the OK action, so callers can change that button directly.
        return getButton(getOKAction());
    }

    /**
     * Builds the left side of the button row in a FlowLayout. With a guard, it holds the proxy
     * link, a 20-pixel strut and the status label. Without a guard, only the link is added, and a
     * static method gets 20 before the panel is returned.
     */
    @NotNull
    protected JPanel createSouthAdditionalPanel() {
        try {
            long ctrl = 75063776321828L;
            long linkKey = ctrl ^ 0x7828fba01430L;
            int[] guard = FlowGuard.getGuard();
            JPanel panel = new JPanel(new FlowLayout());
            JPanel result;
            int value;
            try {
                Object[] args = ReflectionBridge.packArgs(linkKey);
                Method method = ReflectionBridge.method(2520427772598301442L, ctrl);
                JComponent link;
                try {
                    // The link comes from a method on this dialog called with linkKey.
                    link = (JComponent) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                panel.add(link);
                result = panel;
                value = 20;
                if (guard != null) {
                    // The strut width is value, which is 20 pixels, and keeps the link and the
                    // label apart.
                    result.add(Box.createHorizontalStrut(value));
                    panel.add((JLabel) ReflectionBridge.field(2519878272760393094L, ctrl).get(this));
                    result = panel;
                    if (result != null) {
                        return result;
                    }
                    value = 1;
                }
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
            // Reached only without a guard, and then the static call receives 20.
            Object[] args = ReflectionBridge.packArgs(value);
            Method method = ReflectionBridge.method(2520229709453385922L, ctrl);
            try {
                method.invoke(null, args);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Target of the cancel listener. It ignores the event and invokes a no-arg method on this
     * dialog by id.
     */
    private void onCancelPressed(ActionEvent stub) {
        try {
            long ctrl = 59323173552023L;
            Object[] args = ReflectionBridge.emptyArgs();
            Method method = ReflectionBridge.method(-4879627637452899459L, ctrl);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Click handler for the proxy link. A static call returns an object, and a method on that
     * object is called with a key and a static field's value. Then the IDE's HTTP proxy settings
     * open over the content panel.
     */
    private void openProxySettings(ActionEvent stub) {
        try {
            long ctrl = 22568148249142L;
            long lookupKey = ctrl ^ 0x666d647e0926L;
            long applyKey = ctrl ^ 0x34bc893bb0f1L;
            Object[] args = ReflectionBridge.packArgs(lookupKey);
            Method method = ReflectionBridge.method(-6084204504781504603L, ctrl);
            Object target;
            try {
                target = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] applyArgs = ReflectionBridge.packArgs(applyKey,
                    ReflectionBridge.field(-6312816137448837213L, ctrl).get(null));
            Method applyMethod = ReflectionBridge.method(-6226314803397818891L, ctrl);
            try {
                applyMethod.invoke(target, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Opens the proxy settings against the content panel, after the two reflective calls
            // above have run.
            HttpConfigurable.editConfigurable(getContentPanel());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a message from a decoded format string and two decoded arguments, then always throws
     * it as an IllegalStateException. With a guard, value 1 selects one second argument and any
     * other value selects another. Without a guard, the second argument stays null.
     */
    private static void throwError(int value) {
        long ctrl = 138256747815674L;
        int[] guard = FlowGuard.getGuard();
        String format;
        Object[] formatArgs;
        try {
            format = decodeString(-1750570920 - -21202, -1750570920 - -23386, (int) ctrl);
            formatArgs = new Object[2];
            formatArgs[0] = decodeString(-1750570920 - -21203, 1750570920 - 10659, (int) ctrl);
            if (guard != null) {
                switch (value) {
                    case 1:
                        formatArgs[1] = decodeString(-1750570920 - -21201, 1750570920 - 13260, (int) ctrl);
                        break;
                    default:
                        formatArgs[1] = decodeString(-1750570920 - -21200, -1750570920 - -31075, (int) ctrl);
                        if (guard == null) {
                            formatArgs[1] = decodeString(-1750570920 - -21201, 1750570920 - 13260, (int) ctrl);
                        }
                        break;
                }
            }
        } catch (IllegalStateException e) {
            throw unwrap(e);
        }
        // String.format renders a null argument as the text null.
        String message = String.format(format, formatArgs);
        throw new IllegalStateException(message);
    }

    /**
     * Returns the exception unchanged. Callers write throw unwrap(e), so caught
     * IllegalStateExceptions leave as the same object.
     */
    private static IllegalStateException unwrap(IllegalStateException e) {
        return e;
    }

    // Decodes one entry of the string table on first use and caches it.
    private static String decodeString(int id, int seed, int key) {
        // The slot is id ^ key ^ 0xffffd9d4, keeping the low 16 bits, and it has to fall in 0 to 7
        // because both tables have eight entries. For example, id 3 with key 0xffffd9d4 gives slot
        // 3.
        int slot = (id ^ key ^ 0xffffd9d4) & 0xffff;
        // Each slot is decoded once. Later calls return the cached string, so seed and key only
        // matter on the first call for a slot.
        if (decodedCache[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int offset;
            // The low byte of the first char selects an offset from a 256-case table. For example,
            // low byte 2 gives offset 2 and 16 gives 27; values above 254 fall to the default of
            // 102.
            switch (chars[0] & 0xff) {
                case 0: offset = 48; break;
                case 1: offset = 121; break;
                case 2: offset = 2; break;
                case 3: offset = 253; break;
                case 4: offset = 195; break;
                case 5: offset = 190; break;
                case 6: offset = 6; break;
                case 7: offset = 108; break;
                case 8: offset = 50; break;
                case 9: offset = 198; break;
                case 10: offset = 200; break;
                case 11: offset = 205; break;
                case 12: offset = 74; break;
                case 13: offset = 19; break;
                case 14: offset = 17; break;
                case 15: offset = 60; break;
                case 16: offset = 27; break;
                case 17: offset = 239; break;
                case 18: offset = 86; break;
                case 19: offset = 214; break;
                case 20: offset = 228; break;
                case 21: offset = 143; break;
                case 22: offset = 232; break;
                case 23: offset = 231; break;
                case 24: offset = 254; break;
                case 25: offset = 213; break;
                case 26: offset = 13; break;
                case 27: offset = 15; break;
                case 28: offset = 57; break;
                case 29: offset = 170; break;
                case 30: offset = 185; break;
                case 31: offset = 41; break;
                case 32: offset = 162; break;
                case 33: offset = 209; break;
                case 34: offset = 30; break;
                case 35: offset = 111; break;
                case 36: offset = 134; break;
                case 37: offset = 21; break;
                case 38: offset = 95; break;
                case 39: offset = 150; break;
                case 40: offset = 241; break;
                case 41: offset = 208; break;
                case 42: offset = 26; break;
                case 43: offset = 103; break;
                case 44: offset = 140; break;
                case 45: offset = 245; break;
                case 46: offset = 97; break;
                case 47: offset = 24; break;
                case 48: offset = 132; break;
                case 49: offset = 160; break;
                case 50: offset = 182; break;
                case 51: offset = 210; break;
                case 52: offset = 66; break;
                case 53: offset = 148; break;
                case 54: offset = 204; break;
                case 55: offset = 99; break;
                case 56: offset = 141; break;
                case 57: offset = 128; break;
                case 58: offset = 166; break;
                case 59: offset = 62; break;
                case 60: offset = 165; break;
                case 61: offset = 225; break;
                case 62: offset = 39; break;
                case 63: offset = 174; break;
                case 64: offset = 96; break;
                case 65: offset = 110; break;
                case 66: offset = 115; break;
                case 67: offset = 100; break;
                case 68: offset = 234; break;
                case 69: offset = 233; break;
                case 70: offset = 70; break;
                case 71: offset = 25; break;
                case 72: offset = 183; break;
                case 73: offset = 36; break;
                case 74: offset = 85; break;
                case 75: offset = 177; break;
                case 76: offset = 40; break;
                case 77: offset = 188; break;
                case 78: offset = 12; break;
                case 79: offset = 171; break;
                case 80: offset = 37; break;
                case 81: offset = 163; break;
                case 82: offset = 159; break;
                case 83: offset = 125; break;
                case 84: offset = 49; break;
                case 85: offset = 216; break;
                case 86: offset = 87; break;
                case 87: offset = 181; break;
                case 88: offset = 81; break;
                case 89: offset = 227; break;
                case 90: offset = 219; break;
                case 91: offset = 42; break;
                case 92: offset = 147; break;
                case 93: offset = 56; break;
                case 94: offset = 137; break;
                case 95: offset = 59; break;
                case 96: offset = 31; break;
                case 97: offset = 68; break;
                case 98: offset = 101; break;
                case 99: offset = 84; break;
                case 100: offset = 179; break;
                case 101: offset = 18; break;
                case 102: offset = 11; break;
                case 103: offset = 4; break;
                case 104: offset = 226; break;
                case 105: offset = 113; break;
                case 106: offset = 64; break;
                case 107: offset = 1; break;
                case 108: offset = 112; break;
                case 109: offset = 105; break;
                case 110: offset = 109; break;
                case 111: offset = 71; break;
                case 112: offset = 117; break;
                case 113: offset = 224; break;
                case 114: offset = 130; break;
                case 115: offset = 145; break;
                case 116: offset = 126; break;
                case 117: offset = 242; break;
                case 118: offset = 138; break;
                case 119: offset = 164; break;
                case 120: offset = 75; break;
                case 121: offset = 5; break;
                case 122: offset = 158; break;
                case 123: offset = 44; break;
                case 124: offset = 61; break;
                case 125: offset = 139; break;
                case 126: offset = 92; break;
                case 127: offset = 223; break;
                case 128: offset = 167; break;
                case 129: offset = 186; break;
                case 130: offset = 14; break;
                case 131: offset = 244; break;
                case 132: offset = 156; break;
                case 133: offset = 35; break;
                case 134: offset = 142; break;
                case 135: offset = 220; break;
                case 136: offset = 206; break;
                case 137: offset = 28; break;
                case 138: offset = 246; break;
                case 139: offset = 193; break;
                case 140: offset = 251; break;
                case 141: offset = 120; break;
                case 142: offset = 243; break;
                case 143: offset = 54; break;
                case 144: offset = 202; break;
                case 145: offset = 217; break;
                case 146: offset = 83; break;
                case 147: offset = 82; break;
                case 148: offset = 203; break;
                case 149: offset = 33; break;
                case 150: offset = 123; break;
                case 151: offset = 114; break;
                case 152: offset = 46; break;
                case 153: offset = 247; break;
                case 154: offset = 149; break;
                case 155: offset = 29; break;
                case 156: offset = 90; break;
                case 157: offset = 76; break;
                case 158: offset = 10; break;
                case 159: offset = 248; break;
                case 160: offset = 23; break;
                case 161: offset = 107; break;
                case 162: offset = 78; break;
                case 163: offset = 197; break;
                case 164: offset = 73; break;
                case 165: offset = 168; break;
                case 166: offset = 255; break;
                case 167: offset = 230; break;
                case 168: offset = 53; break;
                case 169: offset = 155; break;
                case 170: offset = 222; break;
                case 171: offset = 118; break;
                case 172: offset = 55; break;
                case 173: offset = 157; break;
                case 174: offset = 169; break;
                case 175: offset = 189; break;
                case 176: offset = 43; break;
                case 177: offset = 79; break;
                case 178: offset = 146; break;
                case 179: offset = 194; break;
                case 180: offset = 191; break;
                case 181: offset = 89; break;
                case 182: offset = 180; break;
                case 183: offset = 144; break;
                case 184: offset = 94; break;
                case 185: offset = 116; break;
                case 186: offset = 77; break;
                case 187: offset = 122; break;
                case 188: offset = 3; break;
                case 189: offset = 252; break;
                case 190: offset = 119; break;
                case 191: offset = 176; break;
                case 192: offset = 20; break;
                case 193: offset = 236; break;
                case 194: offset = 154; break;
                case 195: offset = 192; break;
                case 196: offset = 237; break;
                case 197: offset = 218; break;
                case 198: offset = 98; break;
                case 199: offset = 58; break;
                case 200: offset = 173; break;
                case 201: offset = 161; break;
                case 202: offset = 212; break;
                case 203: offset = 153; break;
                case 204: offset = 196; break;
                case 205: offset = 184; break;
                case 206: offset = 69; break;
                case 207: offset = 32; break;
                case 208: offset = 152; break;
                case 209: offset = 9; break;
                case 210: offset = 80; break;
                case 211: offset = 199; break;
                case 212: offset = 34; break;
                case 213: offset = 104; break;
                case 214: offset = 178; break;
                case 215: offset = 72; break;
                case 216: offset = 7; break;
                case 217: offset = 235; break;
                case 218: offset = 63; break;
                case 219: offset = 133; break;
                case 220: offset = 106; break;
                case 221: offset = 93; break;
                case 222: offset = 8; break;
                case 223: offset = 129; break;
                case 224: offset = 172; break;
                case 225: offset = 135; break;
                case 226: offset = 215; break;
                case 227: offset = 187; break;
                case 228: offset = 127; break;
                case 229: offset = 45; break;
                case 230: offset = 175; break;
                case 231: offset = 67; break;
                case 232: offset = 250; break;
                case 233: offset = 151; break;
                case 234: offset = 47; break;
                case 235: offset = 136; break;
                case 236: offset = 65; break;
                case 237: offset = 0; break;
                case 238: offset = 38; break;
                case 239: offset = 211; break;
                case 240: offset = 240; break;
                case 241: offset = 51; break;
                case 242: offset = 131; break;
                case 243: offset = 124; break;
                case 244: offset = 16; break;
                case 245: offset = 201; break;
                case 246: offset = 238; break;
                case 247: offset = 22; break;
                case 248: offset = 221; break;
                case 249: offset = 229; break;
                case 250: offset = 249; break;
                case 251: offset = 52; break;
                case 252: offset = 207; break;
                case 253: offset = 91; break;
                case 254: offset = 88; break;
                default: offset = 102; break;
            }
            int mixed;
            // Both running keys start from seed ^ key. The even key is the low byte minus offset
            // and the odd key is the next byte minus offset, each wrapped into 0 to 255. For
            // example, mixed 0x1234 with offset 50 gives even 52 - 50 = 2 and odd 18 - 50 = -32,
            // which wraps to 224.
            int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each keep their own key. After each char, that key is rotated
            // right by 3 within a byte and XORed with the char just produced. For example, an even
            // key of 2 rotates to 64, and if the decoded char is 65 the key becomes 64 ^ 65 = 1.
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
            // Interned and cached, so repeat calls for this slot return the same instance.
            decodedCache[slot] = new String(chars).intern();
        }
        return decodedCache[slot];
    }

    /**
     * T is inferred as RuntimeException at call sites and the cast is unchecked, so the original
     * throwable is thrown even when it is checked. The declared return type only lets callers
     * write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
