/*
 * Builds a confirmation dialog on DialogWrapper whose title, center content, south bar and close
 * handling come from methods and fields obtained through ReflectionBridge and used with a
 * per-method long key. Every reflected call unwraps InvocationTargetException so the callee's own
 * throwable surfaces, and each method passes any throwable through rethrow unchecked. The
 * constructor sets the title and fields, then invokes a reflected no-arg method on itself. init
 * registers updateOkButton as a listener and hides Cancel, and createSouthPanel rebuilds the
 * button bar around the component from createDoNotAskCheckbox. Display strings come from a
 * 13-entry table unpacked in the static block and produced on first use by decodeString, which
 * caches them.
 */
package com.intellij.ide.confirm;

import com.intellij.ide.browser.RemoteCallbacks;
import com.intellij.ide.x.u.settings.ButtonPanel;
import com.intellij.ide.session.state.StateValue;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfirmationDialog extends DialogWrapper {

  /**
   * These three final fields are assigned only after both title lookups succeed, so setTitle and
   * every call before it must not depend on them.
   */
  private final RemoteCallbacks settings;
  private final ClientHandle model;
  private final ActionContext2 presenter;
  /**
   * Filled by the static block with 13 interned entries; decodeString only reads it, using each
   * entry as input to its transform rather than as display text.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: a null slot means the text is not produced yet, and
   * decodeString fills it once and returns that same interned String afterwards.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table; entries are decoded lazily by decodeString.
  static {
    // Holds unpacked entries in order; count is the next free index, so a fourteenth chunk would
    // overflow the array.
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // Each chunk is preceded in packed by a char giving its length; the first length is set here
    // and later ones are read with packed.charAt(offset).
    char chunkLength = '!';
    int offset = -1;
    outer:
    while (true) {
      // The first source uses seed 69; the default branch of the switch below moves to a second
      // source with seed 122 and mode 0.
      int seed = 69;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      // Mode -1 marks the first source: reaching its end loads the second source, and reaching the
      // end in mode 0 publishes the arrays and leaves through break outer.
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int index = 0;
        int limit = chars.length;
        int step = seed;
        // checkDone gates the end test: when false the loop transforms chars[index] first and then
        // sets it true, so each pass handles one character and then compares index with limit.
        boolean checkDone = chars.length > 1;
        while (true) {
          if (checkDone) {
            if (limit <= index) {
              String decoded = new String(chars).intern();
              switch (currentMode) {
                case 0:
                  // Entries are stored in chunk order across both sources, so table slots follow
                  // that order.
                  strings[count++] = decoded;
                  // The next length char sits right after the chunk just consumed, so lengths and
                  // chunks alternate through packed.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // The arrays are published only here, after the last chunk of the second source
                  // is stored; decodeString needs both to be non-null.
                  encodedStrings = strings;
                  decodedStrings = new String[13];
                  break outer;
                default:
                  strings[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  // Switches to the second source and resets offset to -1 so the increment below
                  // lands on its first length-prefixed chunk.
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0010';
                  offset = -1;
                  break;
              }
              seed = 122;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              mode = 0;
              break;
            }
            checkDone = false;
            continue;
          }
          int xorKey = step;
          int position = index;
          while (true) {
            char current = chars[position];
            int mask;
            // The mask cycles with the character position modulo 7 and is combined with the seed
            // by XOR, so applying the same XOR again restores the input character.
            switch (index % 7) {
              case 0:
                mask = 61;
                break;
              case 1:
                mask = 55;
                break;
              case 2:
                mask = 71;
                break;
              case 3:
                mask = 8;
                break;
              case 4:
                mask = 86;
                break;
              case 5:
                mask = 38;
                break;
              default:
                mask = 104;
                break;
            }
            chars[position] = (char) (current ^ (xorKey ^ mask));
            index++;
            // step holds the seed, which is nonzero for both sources, so this loop always leaves
            // after transforming one character.
            if (step != 0) {
              checkDone = true;
              break;
            }
            xorKey = step;
            position = step;
          }
        }
      }
    }
  }

  /**
   * Splits key ^ constant into its upper 48 bits and low 16 bits for the other constructor, which
   * rejoins them; the presenter is built here from model and a second key split the same way.
   */
  ConfirmationDialog(long key, RemoteCallbacks settings, ClientHandle model) {
    this((key ^ 0x6a331d348df3L) >>> 16, (char) (int) ((key ^ 0x6a331d348df3L) << 48 >>> 48), settings, model,
         new ActionContextImpl((key ^ 0x43024e256e28L) >>> 16, model, (char) (int) ((key ^ 0x43024e256e28L) << 48 >>> 48)));
  }

  /**
   * Rejoins the key halves, picks the title from a reflected query, stores the fields, disables
   * Cancel and finally invokes a reflected no-arg method on this; any throwable reaches the caller
   * through rethrow.
   */
  ConfirmationDialog(long keyHigh,
                     char keyLow,
                     RemoteCallbacks settings,
                     ClientHandle model,
                     ActionContext2 presenter) {
    super(true);

    try {
      // keyLow << 48 >>> 48 keeps only its low 16 bits, so keyHigh 0x1234 with keyLow 0x5678 gives
      // 0x12345678, undoing the split in the other constructor.
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long lookupKey = key ^ 0x1ef4a7121151L;
      // The message key is split again because the message call takes a long high part and a char
      // low part as separate arguments.
      long messageKey = key ^ 0x4dde94f23c4fL;
      long messageKeyHigh = messageKey >>> 16;
      int messageKeyLow = (int) (messageKey << 48 >>> 48);

      Object[] lookupArgs = ReflectionBridge.args(lookupKey);
      Method lookup = ReflectionBridge.method(-8637410992892312908L, key);
      Object target;
      try {
        // A null receiver means the reflected method is static; its result is the receiver of the
        // boolean check below.
        target = lookup.invoke(null, lookupArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping keeps the callee's own exception type instead of the reflection wrapper; the
        // outer catch then rethrows it unchecked.
        throw e.getTargetException();
      }

      Object[] checkArgs = ReflectionBridge.noArgs();
      Method check = ReflectionBridge.method(-8415838048519273776L, key);
      boolean restricted;
      try {
        // The result is unboxed, so a null return would throw NullPointerException and abort
        // construction.
        restricted = (Boolean) check.invoke(target, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String vocabulary;

      // Both branches call the same reflected message method; only the table entry passed as its
      // text argument differs, chosen by restricted.
      if (restricted) {
        Object[] messageArgs = ReflectionBridge.args(messageKeyHigh, (char) messageKeyLow,
          decodeString(-2064090360 + -(char) -30187, -2064090360 + -(char) -23419, (int) key), new Object[0]);
        Method message = ReflectionBridge.method(-8633079461283245550L, key);
        try {
          vocabulary = (String) message.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object[] messageArgs = ReflectionBridge.args(messageKeyHigh, (char) messageKeyLow,
          decodeString(-2064090360 + -(char) -30186, -2064090360 + -(char) -22807, (int) key), new Object[0]);
        Method message = ReflectionBridge.method(-8633079461283245550L, key);
        try {
          vocabulary = (String) message.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      setTitle(vocabulary);

      this.settings = settings;
      this.model = model;
      this.presenter = presenter;

      // Cancel is disabled before init runs; init later hides its button as well.
      getCancelAction().setEnabled(false);

      Object[] initArgs = ReflectionBridge.noArgs();
      Method initAction = ReflectionBridge.method(-8415243454646793414L, key);
      try {
        // Runs last, so anything the invoked method reaches through the fields above sees them
        // assigned.
        initAction.invoke(this, initArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Lets DialogWrapper build the window first, then registers updateOkButton as a
   * Consumer<Boolean> with an object read from a field of this, and hides the Cancel button.
   */
  @Override
  protected void init() {
    try {
      long key = 62641698056504L;
      long listenerKey = key ^ 0x62eaf6e0e7c3L;
      long listenerKeyHigh = listenerKey >>> 16;
      int listenerKeyLow = (int) (listenerKey << 48 >>> 48);

      // Must come first: getButton finds a button only after super.init() has created the button
      // panel.
      super.init();

      Object target = ReflectionBridge.field(3123539202079071478L, key).get(this);
      Object[] listenerArgs = ReflectionBridge.args(ReflectionBridge.field(3124596984072970625L, key)
        .get(null), (Consumer<Boolean>) this::updateOkButton, listenerKeyHigh, (char) listenerKeyLow);
      Method addListener = ReflectionBridge.method(3125212572393838453L, key);
      try {
        addListener.invoke(target, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Hidden rather than removed; with the action also disabled in the constructor, Cancel
      // cannot be clicked.
      getButton(getCancelAction()).setVisible(false);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Calls a reflected static method with a field of this and the key halves before super.show(),
   * so that call finishes before the dialog appears; for a modal dialog super.show() returns only
   * after it closes.
   */
  @Override
  public void show() {
    try {
      long key = 86460488488692L;
      long showKey = key ^ 0x9bcde5c594cL;
      Object[] showArgs = ReflectionBridge.args(showKey >>> 16,
        ReflectionBridge.field(1483516475607657359L, key).get(this),
        (char) (int) (showKey << 48 >>> 48));
      Method showDialogWindow = ReflectionBridge.method(1481993015256283565L, key);

      try {
        showDialogWindow.invoke(null, showArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      super.show();
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rejoins keyHigh and keyLow as the constructor does, queries a reflected method on a field's
   * value with a static argument and a derived key, and returns the Boolean result; a null result
   * throws NullPointerException when unboxed.
   */
  public boolean isEnabledFor(long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long valueKey = key ^ 0x60e0a2efe8c5L;
      Object target = ReflectionBridge.field(-933908845259471707L, key).get(this);
      Object[] valueArgs = ReflectionBridge.args(ReflectionBridge.field(-932296909942031918L,
        key).get(null), valueKey);
      Method isConfirmationEnabled = ReflectionBridge.method(-932409806989055069L, key);
      Object enabled;
      try {
        enabled = isConfirmationEnabled.invoke(target, valueArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) enabled;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  @Override
  protected Border createContentPaneBorder() {
    // Returning null leaves the content pane without DialogWrapper's border; createSouthPanel puts
    // createDefaultBorder() on its own panel instead.
    return null;
  }

  /**
   * Passes 1, the value of DialogWrapper.CANCEL_EXIT_CODE, and a derived key to a reflected method
   * on this; super.doCancelAction() is not called, so closing depends entirely on that method.
   */
  @Override
  public void doCancelAction() {
    try {
      long key = 110028355716025L;
      Object[] closeArgs = ReflectionBridge.args(1, key ^ 0x33fe280f8558L);
      Method close = ReflectionBridge.method(-4476907504988170078L, key);
      try {
        close.invoke(this, closeArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same shape as doCancelAction but passes 0, the value of DialogWrapper.OK_EXIT_CODE;
   * super.doOKAction() is not called here.
   */
  @Override
  protected void doOKAction() {
    try {
      long key = 136160933966210L;
      Object[] closeArgs = ReflectionBridge.args(0, key ^ 0x2c39a118b763L);
      Method close = ReflectionBridge.method(-872067066886002023L, key);
      try {
        close.invoke(this, closeArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the default south panel only to reuse its container, then replaces its contents with a
   * link panel and a box holding the checkbox, a 20-pixel gap and the right-side buttons in their
   * list order.
   */
  @NotNull
  @Override
  protected JPanel createSouthPanel(@NotNull List<? extends JButton> leftSideButtons,
                                    @NotNull List<? extends JButton> rightSideButtons,
                                    boolean addHelpToLeft) {
    try {
      long key = 97508016516234L;
      long checkboxKey = key ^ 0x55c54c9ce841L;
      long linkKey = key ^ 0x60751056b573L;

      JPanel panel = super.createSouthPanel(leftSideButtons, rightSideButtons, addHelpToLeft);

      Box nonModalButtons = JBBox.createHorizontalBox();

      Object[] checkboxArgs = ReflectionBridge.args(checkboxKey);
      Method createCheckbox = ReflectionBridge.method(-1230631582710804999L, key);
      JComponent checkbox;
      try {
        // Invoked on this with checkboxKey; a result that is not a JComponent fails the cast and
        // reaches the caller through rethrow.
        checkbox = (JComponent) createCheckbox.invoke(this, checkboxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      nonModalButtons.add(checkbox);

      nonModalButtons.add(Box.createHorizontalStrut(20));

      Object[] iteratorArgs = ReflectionBridge.noArgs();
      Method iterator = ReflectionBridge.method(-1307136148453216410L, key);
      Iterator buttonIter;
      try {
        // Iteration over rightSideButtons goes through the Methods held in iterator, hasNext and
        // next; each loop pass looks up hasNext and next again.
        buttonIter = (Iterator) iterator.invoke(rightSideButtons, iteratorArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      while (true) {
        Object[] hasNextArgs = ReflectionBridge.noArgs();
        Method hasNext = ReflectionBridge.method(-1306094548657187066L, key);
        boolean more;
        try {
          more = (Boolean) hasNext.invoke(buttonIter, hasNextArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The loop ends only when hasNext reports false; an empty list adds no buttons and leaves
        // just the checkbox and gap.
        if (!more) {
          break;
        }

        Object[] nextArgs = ReflectionBridge.noArgs();
        Method next = ReflectionBridge.method(-1306163635619872214L, key);
        Object element;
        try {
          element = next.invoke(buttonIter, nextArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JButton button = (JButton) element;

        // Adding a button to nonModalButtons takes it out of the panel built by super, since a
        // Swing component has only one parent.
        nonModalButtons.add(button);
      }

      // Clears whatever super.createSouthPanel placed, including any left-side and help buttons,
      // leaving only the two components added next.
      panel.removeAll();

      // Both add calls pass constraint strings from decodeString, so the layout of panel must
      // accept those strings as constraints.
      panel.add(new SessionLinkPanel(linkKey,
                                     (RemoteCallbacks) ReflectionBridge.field(-1230773469769574076L, key).get(this)),
                decodeString(-625990320 + -(char) -28638, 625990320 + (char) -24050, (int) key));

      panel.add(nonModalButtons, decodeString(-625990320 + -(char) -28639, -625990320 + -(char) -29562, (int) key));

      // Makes up for the null content-pane border from createContentPaneBorder.
      panel.setBorder(createDefaultBorder());

      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Calls a reflected static factory with the key halves and three field values of this, and
   * returns its result cast to JPanel; any other return type throws ClassCastException through
   * rethrow.
   */
  @Nullable
  @Override
  protected JComponent createCenterPanel() {
    try {
      long key = 118187416094662L;
      long panelKey = key ^ 0x3a86d3c9a0acL;
      Object[] panelArgs = ReflectionBridge.args(panelKey >>> 16, (char) (int) (panelKey << 48 >>> 48),
        ReflectionBridge.field(407393108485157384L, key).get(this),
        ReflectionBridge.field(406634038381034173L, key).get(this),
        ReflectionBridge.field(405697231709399945L, key).get(this));
      Method createPanel = ReflectionBridge.method(405648199836123011L, key);
      try {
        return (JPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the south-panel component in four steps, each with its own key derived from
   * packedValues: create a ConfirmationPane from a field's value, hand it a static argument and a
   * Supplier of refresh tasks, wrap it in a ButtonPanel through a static method, and give that
   * panel applyState as its apply task.
   */
  private JComponent createDoNotAskCheckbox(long packedValues) {
    try {
      long paneKey = packedValues ^ 0x49f348ad1d65L;
      long refreshKey = packedValues ^ 0x2959c66195aL;
      long panelKey = packedValues ^ 0x6fd9854a9f6bL;
      long applyKey = packedValues ^ 0x3866b25c8245L;

      Object source = ReflectionBridge.field(480266445405827333L, packedValues).get(this);
      Object[] paneArgs = ReflectionBridge.args(ReflectionBridge.field(481501581732917732L, packedValues)
        .get(null), paneKey);
      Method createPane = ReflectionBridge.method(481677539649084931L, packedValues);
      Object created;
      try {
        created = createPane.invoke(source, paneArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ConfirmationPane pane = (ConfirmationPane) created;

      Object[] refreshArgs = ReflectionBridge.args(ReflectionBridge.field(481567421932852358L, packedValues)
        .get(null), refreshKey, (Supplier<Runnable>) this::createRefreshTask);
      Method doNotAskCheckbox = ReflectionBridge.method(481082732181999052L, packedValues);
      try {
        doNotAskCheckbox.invoke(pane, refreshArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] panelArgs = ReflectionBridge.args(panelKey, pane);
      Method createPanel = ReflectionBridge.method(481128999289981021L, packedValues);
      ButtonPanel panel;
      try {
        panel = (ButtonPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // applyState runs only when the ButtonPanel invokes this Runnable; it is not called here.
      Object[] applyArgs = ReflectionBridge.args(applyKey, (Runnable) this::applyState);
      Method setApplyTask = ReflectionBridge.method(481233326269866205L, packedValues);
      try {
        setApplyTask.invoke(panel, applyArgs);
        return panel;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Closes with exitCode only after a series of checks and reports on the ClientHandle field; if
   * the confirm step returns false, it returns early and the dialog stays open.
   */
  private void finishClose(int exitCode, long packedValues) {
    try {
      long optionKey = packedValues ^ 0x13770f9f5f4fL;
      long rootPaneKey = packedValues ^ 0x18041d3839acL;
      long checkKey = packedValues ^ 0x4a8a24b2f812L;
      long reportKey = packedValues ^ 0x7c60a6d72d0bL;
      long fallbackKey = packedValues ^ 0x187119183aecL;
      long finishKey = packedValues ^ 0x4a50437ed54aL;

      Object context = ReflectionBridge.field(4936056576688943919L, packedValues).get(this);
      Object[] optionArgs = ReflectionBridge.args(ReflectionBridge.field(4937532275643731544L,
        packedValues).get(null), optionKey);
      Method isConfirmationEnabled = ReflectionBridge.method(4937380809383549993L, packedValues);
      Object option;
      try {
        option = isConfirmationEnabled.invoke(context, optionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean confirmationEnabled;

      // When the option is on, the confirm prompt and the handle check are skipped and
      // confirmationEnabled is true.
      if ((Boolean) option) {
        confirmationEnabled = true;
      } else {
        Object[] confirmArgs = ReflectionBridge.args(ReflectionBridge.field(4936960120635390874L,
          packedValues).get(this), getRootPane(), rootPaneKey);
        Method confirm = ReflectionBridge.method(4937625288183145208L, packedValues);
        boolean confirmed;
        try {
          // Receives the handle, this dialog's root pane and a key; a false result ends
          // finishClose without closing.
          confirmed = (Boolean) confirm.invoke(null, confirmArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!confirmed) {
          return;
        }

        ClientHandle handle = (ClientHandle) ReflectionBridge.field(4936960120635390874L, packedValues)
          .get(this);
        Object[] checkArgs = ReflectionBridge.args(checkKey);
        Method check = ReflectionBridge.method(4937030165268230348L, packedValues);
        try {
          // Reached only after confirmation; its result chooses between the report branch and the
          // fallback branch.
          confirmationEnabled = (Boolean) check.invoke(handle, checkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // The report branch reads a value with the same reflected method id as the option query but
      // a different static argument, and passes it on cast to StateValue.
      if (confirmationEnabled) {
        Object handle = ReflectionBridge.field(4936960120635390874L, packedValues).get(this);
        Object kind = ReflectionBridge.field(4950331485949707124L, packedValues).get(null);
        Object currentContext = ReflectionBridge.field(4936056576688943919L, packedValues).get(this);
        Object[] valueArgs = ReflectionBridge.args(ReflectionBridge.field(4937168022114975604L,
          packedValues).get(null), optionKey);
        Method getValue = ReflectionBridge.method(4937380809383549993L, packedValues);
        Object value;
        try {
          value = getValue.invoke(currentContext, valueArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] reportArgs = ReflectionBridge.args(reportKey, handle, kind, (StateValue) value);
        Method report = ReflectionBridge.method(4936678885404108949L, packedValues);
        try {
          report.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        ClientHandle handle = (ClientHandle) ReflectionBridge.field(4936960120635390874L, packedValues)
          .get(this);
        // The fallback passes the handle, a key and the same static field used as kind in the
        // report branch.
        Object[] fallbackArgs = ReflectionBridge.args(handle, fallbackKey,
          ReflectionBridge.field(4950331485949707124L, packedValues).get(null));
        Method fallback = ReflectionBridge.method(4937432055117880747L, packedValues);
        try {
          fallback.invoke(null, fallbackArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Runs after either branch and before close, so it always precedes the exit.
      Object[] finishArgs = ReflectionBridge.args(ReflectionBridge.field(4936960120635390874L,
        packedValues).get(this), finishKey);
      Method finish = ReflectionBridge.method(4936727747179572228L, packedValues);
      try {
        finish.invoke(null, finishArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // DialogWrapper.close disposes the dialog with exitCode; it is skipped when the early return
      // is taken or any reflected call throws.
      close(exitCode);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Gets a manager object through a static call, reads a state value from a field of this through
   * another static call, and passes a static kind, that state and the split apply key to the
   * manager.
   */
  private void applyState() {
    try {
      long key = 54821135067372L;
      long managerKey = key ^ 0x4337e0438bfcL;
      long stateKey = key ^ 0x518508e006dfL;
      long applyKey = key ^ 0x64cc803f9814L;
      long applyKeyHigh = applyKey >>> 16;
      int applyKeyLow = (int) (applyKey << 48 >>> 48);

      Object[] managerArgs = ReflectionBridge.args(managerKey);
      Method getManager = ReflectionBridge.method(2975389960025619839L, key);
      Object dialogManager;
      try {
        dialogManager = getManager.invoke(null, managerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object kind = ReflectionBridge.field(3080033825066036601L, key).get(null);
      Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.field(3066110761136758050L,
        key).get(this), stateKey);
      Method getState = ReflectionBridge.method(3066717696691550589L, key);
      Object state;
      try {
        state = getState.invoke(null, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The apply call interleaves the key halves with kind and state, so the argument order must
      // match the invoked method exactly.
      Object[] applyArgs = ReflectionBridge.args(kind, applyKeyHigh, state, (char) applyKeyLow);
      Method apply = ReflectionBridge.method(3066772406381172544L, key);
      try {
        apply.invoke(dialogManager, applyArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Each call returns a new method reference bound to this dialog.
   */
  private Runnable createRefreshTask() {
    Runnable refreshTask = ConfirmationDialog.this::doRefresh;
    return refreshTask;
  }

  /**
   * Passes 0, the OK exit code value, to a reflected method on this, the same shape as doOKAction
   * but with its own key.
   */
  private void doRefresh() {
    try {
      long key = 9285852307379L;
      Object[] closeArgs = ReflectionBridge.args(0, key ^ 0x5f9dd6ecd952L);
      Method close = ReflectionBridge.method(-7073826547022101336L, key);
      try {
        close.invoke(this, closeArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Sets the OK button text from the Boolean delivered to the listener registered in init. When it
   * is false the ClientHandle field is queried and its answer replaces it; true then selects a
   * message lookup, otherwise a label from a static method taking the handle.
   */
  private void updateOkButton(Boolean isEnabled) {
    try {
      long key = 106599554546029L;
      long checkKey = key ^ 0x7d965127479eL;
      long messageKey = key ^ 0x1d3eb4914c77L;
      long messageKeyHigh = messageKey >>> 16;
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long labelKey = key ^ 0x448309868a2fL;

      String title;

      boolean disableCheckboxHasFocus;

      // Unboxing a null isEnabled throws NullPointerException, reported through rethrow.
      disableCheckboxHasFocus = isEnabled;

      if (!disableCheckboxHasFocus) {
        ClientHandle handle = (ClientHandle) ReflectionBridge.field(-355876665631947754L, key).get(this);
        Object[] checkArgs = ReflectionBridge.args(checkKey);
        Method check = ReflectionBridge.method(-355804318879264960L, key);
        try {
          disableCheckboxHasFocus = (Boolean) check.invoke(handle, checkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (disableCheckboxHasFocus) {
        Object[] messageArgs = ReflectionBridge.args(messageKeyHigh, (char) messageKeyLow,
          decodeString(-1533781140 - -9571, -1533781140 - -(char) -31049, (int) key), new Object[0]);
        Method getText = ReflectionBridge.method(-573800928715562454L, key);
        try {
          title = (String) getText.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        ClientHandle handle = (ClientHandle) ReflectionBridge.field(-355876665631947754L, key).get(this);
        Object[] labelArgs = ReflectionBridge.args(handle, labelKey);
        Method getText = ReflectionBridge.method(-356013881720482717L, key);
        try {
          title = (String) getText.invoke(null, labelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      setOKButtonText(title);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the cached string for a slot computed from index and key, producing it on first use
   * from encodedStrings. A byte from the entry's first char selects a shift, which is subtracted
   * from two bytes of salt ^ key to give separate keys for even and odd positions.
   */
  private static String decodeString(int index, int salt, int key) {
    // Only the low 16 bits are kept, and slot must be below 13 or the array access throws
    // ArrayIndexOutOfBoundsException.
    int slot = (index ^ key ^ 0x79a6) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // Only the low 8 bits of the first char choose the shift, so chars differing only in higher
      // bits select the same case.
      switch (chars[0] & 0xff) {
        case 0: shift = 229; break;
        case 1: shift = 160; break;
        case 2: shift = 248; break;
        case 3: shift = 221; break;
        case 4: shift = 252; break;
        case 5: shift = 152; break;
        case 6: shift = 70; break;
        case 7: shift = 103; break;
        case 8: shift = 102; break;
        case 9: shift = 105; break;
        case 10: shift = 196; break;
        case 11: shift = 243; break;
        case 12: shift = 126; break;
        case 13: shift = 234; break;
        case 14: shift = 65; break;
        case 15: shift = 72; break;
        case 16: shift = 76; break;
        case 17: shift = 94; break;
        case 18: shift = 24; break;
        case 19: shift = 132; break;
        case 20: shift = 223; break;
        case 21: shift = 210; break;
        case 22: shift = 71; break;
        case 23: shift = 96; break;
        case 24: shift = 50; break;
        case 25: shift = 86; break;
        case 26: shift = 37; break;
        case 27: shift = 193; break;
        case 28: shift = 19; break;
        case 29: shift = 198; break;
        case 30: shift = 53; break;
        case 31: shift = 241; break;
        case 32: shift = 90; break;
        case 33: shift = 3; break;
        case 34: shift = 127; break;
        case 35: shift = 130; break;
        case 36: shift = 108; break;
        case 37: shift = 238; break;
        case 38: shift = 214; break;
        case 39: shift = 28; break;
        case 40: shift = 81; break;
        case 41: shift = 172; break;
        case 42: shift = 250; break;
        case 43: shift = 68; break;
        case 44: shift = 247; break;
        case 45: shift = 233; break;
        case 46: shift = 47; break;
        case 47: shift = 245; break;
        case 48: shift = 162; break;
        case 49: shift = 99; break;
        case 50: shift = 107; break;
        case 51: shift = 155; break;
        case 52: shift = 51; break;
        case 53: shift = 171; break;
        case 54: shift = 240; break;
        case 55: shift = 27; break;
        case 56: shift = 150; break;
        case 57: shift = 148; break;
        case 58: shift = 56; break;
        case 59: shift = 26; break;
        case 60: shift = 134; break;
        case 61: shift = 175; break;
        case 62: shift = 185; break;
        case 63: shift = 0; break;
        case 64: shift = 207; break;
        case 65: shift = 205; break;
        case 66: shift = 21; break;
        case 67: shift = 80; break;
        case 68: shift = 211; break;
        case 69: shift = 83; break;
        case 70: shift = 119; break;
        case 71: shift = 131; break;
        case 72: shift = 115; break;
        case 73: shift = 190; break;
        case 74: shift = 139; break;
        case 75: shift = 87; break;
        case 76: shift = 95; break;
        case 77: shift = 199; break;
        case 78: shift = 176; break;
        case 79: shift = 187; break;
        case 80: shift = 40; break;
        case 81: shift = 167; break;
        case 82: shift = 110; break;
        case 83: shift = 200; break;
        case 84: shift = 52; break;
        case 85: shift = 2; break;
        case 86: shift = 246; break;
        case 87: shift = 216; break;
        case 88: shift = 12; break;
        case 89: shift = 251; break;
        case 90: shift = 178; break;
        case 91: shift = 91; break;
        case 92: shift = 181; break;
        case 93: shift = 15; break;
        case 94: shift = 124; break;
        case 95: shift = 135; break;
        case 96: shift = 197; break;
        case 97: shift = 120; break;
        case 98: shift = 17; break;
        case 99: shift = 144; break;
        case 100: shift = 231; break;
        case 101: shift = 161; break;
        case 102: shift = 142; break;
        case 103: shift = 79; break;
        case 104: shift = 29; break;
        case 105: shift = 255; break;
        case 106: shift = 75; break;
        case 107: shift = 129; break;
        case 108: shift = 64; break;
        case 109: shift = 113; break;
        case 110: shift = 78; break;
        case 111: shift = 136; break;
        case 112: shift = 166; break;
        case 113: shift = 69; break;
        case 114: shift = 202; break;
        case 115: shift = 188; break;
        case 116: shift = 98; break;
        case 117: shift = 66; break;
        case 118: shift = 143; break;
        case 119: shift = 232; break;
        case 120: shift = 23; break;
        case 121: shift = 44; break;
        case 122: shift = 11; break;
        case 123: shift = 39; break;
        case 124: shift = 225; break;
        case 125: shift = 169; break;
        case 126: shift = 239; break;
        case 127: shift = 154; break;
        case 128: shift = 36; break;
        case 129: shift = 208; break;
        case 130: shift = 146; break;
        case 131: shift = 145; break;
        case 132: shift = 82; break;
        case 133: shift = 179; break;
        case 134: shift = 49; break;
        case 135: shift = 88; break;
        case 136: shift = 46; break;
        case 137: shift = 206; break;
        case 138: shift = 61; break;
        case 139: shift = 55; break;
        case 140: shift = 182; break;
        case 141: shift = 192; break;
        case 142: shift = 147; break;
        case 143: shift = 118; break;
        case 144: shift = 254; break;
        case 145: shift = 235; break;
        case 146: shift = 194; break;
        case 147: shift = 215; break;
        case 148: shift = 89; break;
        case 149: shift = 217; break;
        case 150: shift = 73; break;
        case 151: shift = 230; break;
        case 152: shift = 114; break;
        case 153: shift = 195; break;
        case 154: shift = 117; break;
        case 155: shift = 168; break;
        case 156: shift = 159; break;
        case 157: shift = 5; break;
        case 158: shift = 201; break;
        case 159: shift = 165; break;
        case 160: shift = 249; break;
        case 161: shift = 13; break;
        case 162: shift = 84; break;
        case 163: shift = 30; break;
        case 164: shift = 228; break;
        case 165: shift = 156; break;
        case 166: shift = 183; break;
        case 167: shift = 138; break;
        case 168: shift = 112; break;
        case 169: shift = 54; break;
        case 170: shift = 244; break;
        case 171: shift = 123; break;
        case 172: shift = 32; break;
        case 173: shift = 149; break;
        case 174: shift = 97; break;
        case 175: shift = 74; break;
        case 176: shift = 67; break;
        case 177: shift = 203; break;
        case 178: shift = 41; break;
        case 179: shift = 128; break;
        case 180: shift = 33; break;
        case 181: shift = 85; break;
        case 182: shift = 242; break;
        case 183: shift = 63; break;
        case 184: shift = 42; break;
        case 185: shift = 22; break;
        case 186: shift = 101; break;
        case 187: shift = 20; break;
        case 188: shift = 45; break;
        case 189: shift = 16; break;
        case 190: shift = 220; break;
        case 191: shift = 25; break;
        case 192: shift = 92; break;
        case 193: shift = 158; break;
        case 194: shift = 177; break;
        case 195: shift = 224; break;
        case 196: shift = 121; break;
        case 197: shift = 10; break;
        case 198: shift = 1; break;
        case 199: shift = 104; break;
        case 200: shift = 163; break;
        case 201: shift = 125; break;
        case 202: shift = 253; break;
        case 203: shift = 18; break;
        case 204: shift = 8; break;
        case 205: shift = 237; break;
        case 206: shift = 184; break;
        case 207: shift = 180; break;
        case 208: shift = 209; break;
        case 209: shift = 218; break;
        case 210: shift = 35; break;
        case 211: shift = 164; break;
        case 212: shift = 186; break;
        case 213: shift = 140; break;
        case 214: shift = 189; break;
        case 215: shift = 204; break;
        case 216: shift = 93; break;
        case 217: shift = 116; break;
        case 218: shift = 236; break;
        case 219: shift = 151; break;
        case 220: shift = 100; break;
        case 221: shift = 222; break;
        case 222: shift = 7; break;
        case 223: shift = 4; break;
        case 224: shift = 58; break;
        case 225: shift = 170; break;
        case 226: shift = 122; break;
        case 227: shift = 14; break;
        case 228: shift = 43; break;
        case 229: shift = 219; break;
        case 230: shift = 141; break;
        case 231: shift = 77; break;
        case 232: shift = 174; break;
        case 233: shift = 213; break;
        case 234: shift = 153; break;
        case 235: shift = 173; break;
        case 236: shift = 48; break;
        case 237: shift = 137; break;
        case 238: shift = 226; break;
        case 239: shift = 34; break;
        case 240: shift = 191; break;
        case 241: shift = 106; break;
        case 242: shift = 59; break;
        case 243: shift = 157; break;
        case 244: shift = 212; break;
        case 245: shift = 109; break;
        case 246: shift = 31; break;
        case 247: shift = 38; break;
        case 248: shift = 60; break;
        case 249: shift = 62; break;
        case 250: shift = 57; break;
        case 251: shift = 6; break;
        case 252: shift = 227; break;
        case 253: shift = 111; break;
        case 254: shift = 133; break;
        default: shift = 9; break;
      }
      // Both running keys come from salt ^ key; the upper 16 bits of that int are unused.
      int mixed = salt ^ key;
      // The subtraction wraps modulo 256: a low byte of 0x10 with a shift of 0x30 gives -32,
      // corrected to 224.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // (mixed & 0xffff) >>> 8 isolates the second byte; mixed 0x1234 gives 0x12 before the shift
      // is subtracted.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          // The key rotates right by 3 within 8 bits (0x01 becomes 0x20) and mixes in the char
          // just produced, so each output depends on every earlier one of the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned and stored so later calls for the same slot skip the transform and return the
      // identical instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw rethrow(thrown) as a terminating
    // statement.
    throw (T) thrown;
  }

}
