/*
 * Builds a Swing panel with two checkboxes, a hidden HTML details pane and an icon link that shows
 * or hides it, then reports the user's choices. Nearly every field access and call goes through
 * ReflectionBridge handles, each picked by a constant id plus the caller's long key, and the key
 * is XORed with fixed masks to give per-call sub-keys. The constructor must run first: it sets the
 * availability flags and adds the checkboxes that isSubscribed, isTipsShown and getTips later
 * read. Listeners registered through addListener run each time the link is clicked. Text comes
 * from an encoded table that getString decodes lazily, and every exception is rethrown unchecked
 * through sneakyThrow.
 */
package com.intellij.ide.assets.confirm;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;
import com.intellij.ide.assets.ClientId2;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods of this panel are mostly reached through ReflectionBridge handles derived from the key arguments.
class Key2 extends JPanel {
  /**
   * Created by the constructor with the message that takes no parameters; selection is read only
   * when the matching availability flag is also set.
   */
  private final JCheckBox      tipsCheckBox         ;
  /**
   * Created by the constructor with a message that gets the client's name as its only parameter.
   */
  private final JCheckBox      subscriptionCheckBox ;
  private       boolean        tipsAvailable        ;
  private       boolean        formAvailable        ;
  private       boolean        subscribed           ;
  /**
   * Created empty in the constructor before any early return, so the list exists even when the
   * panel ends up with no children.
   */
  private final List<Runnable> listeners            ;
  /**
   * Filled once by the static initializer, one encoded entry per slot; getString reads these to
   * produce plain text.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache with 11 slots, parallel to encodedStrings; a slot stays null until getString first
   * decodes it.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table used by getString.
  static {
    // Each entry comes from one chunk of a packed string, and each chunk is preceded by a char
    // giving its length.
    String[] table = new String[11];
    int count = 0;
    // The first pass reads this string with seed 43; once its chunks run out, the code switches to
    // a second packed string read with seed 55.
    String packed = "";
    int packedLength = ""
        .length();
    // Length of the first chunk; the lengths of later chunks are read from the char just before
    // each chunk.
    char chunkLength = '\u0015';
    int offset = -1;
    decode:
    while (true) {
      // Reset to 43 each time control re-enters the outer loop, which happens only while the first
      // packed string still has chunks.
      int seed = 43;
      // Skips the length char, so the chunk starts right after it; offset begins at -1, so the
      // first chunk starts at 0.
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        // -1 means the first packed string is being read and 0 the second; the switch below uses
        // this to choose where the next chunk comes from.
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] target = chars;
        int key = seed;
        int checkFirst;
        // A chunk of two or more chars checks the end condition before each XOR step; a one-char
        // chunk goes straight to the XOR step.
        if (charCount <= 1) {
          checkFirst = 0;
        } else {
          checkFirst = 1;
        }
        while (true) {
          if (checkFirst != 0) {
            // Once every char of the chunk has been XORed, the decoded chunk is interned and
            // stored in the next table slot.
            if (limit <= index) {
              String value = new String(target).intern();
              switch (currentStage) {
                case 0:
                  table[count++] = value;
                  // Moves past the stored chunk; if chars remain, the char at the new offset is
                  // the next chunk's length.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // Last chunk of the second string: publish the table and allocate the cache,
                  // then leave the whole loop.
                  encodedStrings = table;
                  decodedStrings = new String[11];
                  break decode;
                default:
                  table[count++] = value;
                  // While the first string still has chunks, restart the outer loop so the seed
                  // returns to 43 and the stage returns to -1.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue decode;
                  }
                  // The first string is finished, so the second is loaded with its own starting
                  // chunk length and the offset reset to -1.
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0017';
                  offset = -1;
                  break;
              }
              // Shared by both stages: prepare the next chunk under seed 55 and stage 0, then
              // break out to restart the chunk loop.
              seed = 55;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkFirst = 0;
            continue;
          }
          // With a nonzero seed (43 or 55), this loop XORs exactly one char and breaks back to the
          // end-of-chunk check.
          int mixKey = key;
          char[] buffer = target;
          int position = index;
          while (true) {
            char original = buffer[position];
            int salt;
            // The salt cycles through seven values by char position, so positions 0 and 7 of a
            // chunk get the same salt.
            switch (index % 7) {
              case 0:
                salt = 47;
                break;
              case 1:
                salt = 120;
                break;
              case 2:
                salt = 40;
                break;
              case 3:
                salt = 51;
                break;
              case 4:
                salt = 59;
                break;
              case 5:
                salt = 85;
                break;
              default:
                salt = 37;
                break;
            }
            // Each char is XORed with seed ^ salt; for example, position 1 under seed 43 is XORed
            // with 43 ^ 120.
            buffer[position] = (char) (original ^ (mixKey ^ salt));
            index++;
            // Both seeds are nonzero, so control always takes this branch and moves on to the next
            // char.
            if (key != 0) {
              checkFirst = 1;
              break;
            }
            mixKey = key;
            buffer = target;
            position = key;
          }
        }
      }
    }
  }

  @NotNull
  private static JBColor getNamedColor(long key) {
    try {
      try {
        // Looks up a theme-named color and falls back to a JBColor whose first argument is the
        // light-theme color (a packed RGB int) and whose second is DarculaColors.BLUE for dark
        // themes.
        JBColor color = JBColor.namedColor(getString(1994230050 + 27773, -1994230050 - 19519, (int) key),
            new JBColor(new Color(2388147), DarculaColors.BLUE));
        // With a positive key and a null lookup result, a static method handle is called with the
        // single argument 0, and whatever it throws propagates.
        if (key > 0L && color == null) {
          Object[] reportArgs = ReflectionBridge.args(0);
          Method reportMethod = ReflectionBridge.method(7562099731515213079L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            // The reflective call wraps the callee's exception; unwrapping it lets the original
            // exception reach callers instead of InvocationTargetException.
            throw e.getTargetException();
          }
        }
        return color;
      } catch (IllegalStateException e) {
        // IllegalStateException passes through passThrough unchanged and is then rethrown by the
        // outer catch like any other throwable.
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds the panel from the client model and the client id. It may return early with no children
   * added, in which case the availability flags set by handle stay false and getTips returns null.
   */
  Key2(ClientModel model, long key, ClientId2 clientId) {
    super(new GridBagLayout());
    // Each sub-key is the caller's key XORed with a fixed mask. The message sub-key is then split
    // because the message handle takes its key as a long plus a char.
    long messageKey = key ^ 0x8417e4ce768L;
    // Upper bits of the message key. For example, a sub-key of 0x12345678 gives 0x1234 here and
    // 0x5678 below.
    long messageKeyHigh = messageKey >>> 16;
    // Shifting left 48 and then logically right 48 keeps only the low 16 bits, which fit exactly
    // in the char passed to the message handle.
    int messageKeyLow = (int) (messageKey << 48 >>> 48);
    long currentClientKey = key ^ 0x34af3c5f9d1aL;
    long appInfoKey = key ^ 0x5bdb2db19c14L;
    long enabledKey = key ^ 0x2004b616257cL;
    long enabledKeyHigh = enabledKey >>> 16;
    int enabledKeyLow = (int) (enabledKey << 48 >>> 48);
    long htmlPaneKey = key ^ 0x7e140598a1baL;
    long linkKey = key ^ 0x69b432bceea5L;
    try {
      // These three flag handles start false; the constructor sets each to true only on the
      // branches that make its part of the panel available.
      ReflectionBridge.field(5887085613199887527L, key).setBoolean(this, false);
      ReflectionBridge.field(5887307061462295828L, key).setBoolean(this, false);
      ReflectionBridge.field(5887153882253980789L, key).setBoolean(this, false);
      // The guard array is only null-checked; a null guard skips the subscription-info path and
      // the enabled-check call below.
      int[] guard = ButtonGuard.getGuard();
      listeners = new ArrayList<>();
      char messageKeyChar = (char) messageKeyLow;
      String subscriptionMessageKey = getString(-1850315190 - -24213, -1850315190 - -(char) -28822, (int) key);
      Object[] messageParams = new Object[1];
      // The model is asked for the display name of clientId, which becomes the only parameter of
      // the subscription message.
      Object[] nameArgs = ReflectionBridge.args(clientId);
      Method nameMethod = ReflectionBridge.method(5782730372016176685L, key);
      String clientName;
      try {
        clientName = (String) nameMethod.invoke(model, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      messageParams[0] = clientName;
      Object[] subscriptionArgs = ReflectionBridge.args(messageKeyHigh, messageKeyChar, subscriptionMessageKey,
          messageParams);
      // The same message handle serves all four texts here, taking the split message key, a
      // decoded message key and an array of parameters.
      Method subscriptionMessage = ReflectionBridge.method(5987085350336661813L, key);
      String subscriptionText;
      try {
        subscriptionText = (String) subscriptionMessage.invoke(null, subscriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      subscriptionCheckBox = new JCheckBox(subscriptionText);
      Object[] tipsArgs = ReflectionBridge.args(messageKeyHigh, (char) messageKeyLow,
          getString(-1850315190 - -24210, -1850315190 - -(char) -28653, (int) key), new Object[0]);
      Method tipsMessage = ReflectionBridge.method(5987085350336661813L, key);
      String tipsText;
      try {
        tipsText = (String) tipsMessage.invoke(null, tipsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      tipsCheckBox = new JCheckBox(tipsText);

      boolean subscriptionTipsAvailable = true;
      Object[] currentArgs = ReflectionBridge.args(currentClientKey);
      Method currentMethod = ReflectionBridge.method(5794632458017539509L, key);
      ClientId2 current;
      try {
        // The model is asked for its current client id, and the panel's branch depends on whether
        // that equals the given one.
        current = (ClientId2) currentMethod.invoke(model, currentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean matches = clientId.equals(current);
      // Path for the current client: the subscription settings come from the application info
      // returned by a static handle.
      if (guard != null && matches) {
        Object[] infoArgs = ReflectionBridge.args(appInfoKey);
        Method infoMethod = ReflectionBridge.method(5887255894140707638L, key);
        ApplicationInfoEx info;
        try {
          info = (ApplicationInfoEx) infoMethod.invoke(null, infoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L) {
          // Without a subscription form id the panel stays empty; this return runs before any flag
          // is set to true.
          if (info.getSubscriptionFormId() == null) {
            return;
          }
          // Recorded so the tips checkbox is added only when the application info reports
          // subscription tips as available.
          subscriptionTipsAvailable = info.areSubscriptionTipsAvailable();
        }
        if (key > 0L) {
          ReflectionBridge.field(5887153882253980789L, key).setBoolean(this, true);
        }
      } else {
        // Path for other clients: with a guard, the model decides whether the panel is enabled for
        // this client; without one, the earlier equality result (false here) stands.
        if (guard != null) {
          Object[] enabledArgs = ReflectionBridge.args(enabledKeyHigh, (char) enabledKeyLow, clientId);
          Method enabledMethod = ReflectionBridge.method(5812533057563808958L, key);
          try {
            matches = (Boolean) enabledMethod.invoke(model, enabledArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A client that is not enabled gets an empty panel.
        if (!matches) {
          return;
        }
        ReflectionBridge.field(5887153882253980789L, key).setBoolean(this, true);
      }

      // In AWT terms, 18 is GridBagConstraints.NORTHWEST and 2 is HORIZONTAL, so each row spans
      // the width and hugs the top left.
      GridBag bag = new GridBag().setDefaultAnchor(18).setDefaultWeightX(1.0).setDefaultFill(2);
      Object detailsText = guard;
      if (key >= 0L) {
        if (guard != null) {
          if (subscriptionTipsAvailable) {
            // The optional first row gets a 15-pixel bottom gap; its flag is set only when the
            // checkbox is actually added, so later reads agree with what is shown.
            add((JCheckBox) ReflectionBridge.field(5886325246819724968L, key).get(this),
                bag.nextLine().insetBottom(15));
            ReflectionBridge.field(5887085613199887527L, key).setBoolean(this, true);
          }
          // This checkbox is added whenever a guard is present, and its flag is set to match.
          add((JCheckBox) ReflectionBridge.field(5886261466988668930L, key).get(this),
              bag.nextLine());
          ReflectionBridge.field(5887307061462295828L, key).setBoolean(this, true);
        }
        Object[] detailsArgs = ReflectionBridge.args(messageKeyHigh, (char) messageKeyLow,
            getString(-1850315190 - -24211, -1850315190 - -17284, (int) key), new Object[0]);
        Method detailsMessage = ReflectionBridge.method(5987085350336661813L, key);
        try {
          // The details text is a looked-up message; it replaces the guard value assigned before
          // this block.
          detailsText = detailsMessage.invoke(null, detailsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] detailsPaneArgs = ReflectionBridge.args(detailsText, htmlPaneKey);
      Method detailsPaneMethod = ReflectionBridge.method(5886476198769709235L, key);
      JEditorPane detailsPane;
      try {
        // A static handle builds the HTML pane from the text and the HTML sub-key; createHtmlPane
        // takes the same pair of arguments.
        detailsPane = (JEditorPane) detailsPaneMethod.invoke(null, detailsPaneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Links inside the details text open in the browser; the pane starts hidden until the user
      // expands it.
      detailsPane.addHyperlinkListener(new BrowserHyperlinkListener());
      detailsPane.setVisible(false);
      // Shared expanded state, read and written both by the link's action and by the listener on
      // the toggle text.
      AtomicBoolean detailsExpanded = new AtomicBoolean(false);
      Object[] toggleArgs = ReflectionBridge.args(messageKeyHigh, (char) messageKeyLow,
          getString(-1850315190 - -24208, 1850315190 - 25716, (int) key), new Object[0]);
      Method toggleMessage = ReflectionBridge.method(5987085350336661813L, key);
      Object toggleText;
      try {
        toggleText = toggleMessage.invoke(null, toggleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] togglePaneArgs = ReflectionBridge.args(toggleText, htmlPaneKey);
      Method togglePaneMethod = ReflectionBridge.method(5886476198769709235L, key);
      JEditorPane togglePane;
      try {
        togglePane = (JEditorPane) togglePaneMethod.invoke(null, togglePaneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The toggle text gets its own hyperlink listener, which is given this panel, the shared
      // flag and the details pane.
      togglePane.addHyperlinkListener(new ToggleLinkListener(this, detailsExpanded, detailsPane));
      togglePane.setFont(JBUI.Fonts.smallFont());
      Object[] linkArgs = ReflectionBridge.args(null, linkKey, AllIcons.General.ArrowDown, (Runnable) () -> {
        try {
          // The click action uses a fixed handle key of its own rather than the constructor's key,
          // which is no longer in scope when it runs.
          long handleKey = 100489197919110L;
          int[] toggleGuard = ButtonGuard.getGuard();
          boolean expanded;
          Object[] getArgs = ReflectionBridge.noArgs();
          Method getMethod = ReflectionBridge.method(1945118124966522341L, handleKey);
          try {
            expanded = (Boolean) getMethod.invoke(detailsExpanded, getArgs);
          } catch (InvocationTargetException toggleError) {
            throw toggleError.getTargetException();
          }
          // The flag flips only when a guard is present; otherwise the same value is written back
          // and the pane's visibility does not change.
          if (toggleGuard != null) {
            expanded = !expanded;
          }
          Object[] setArgs = ReflectionBridge.args(expanded);
          Method setMethod = ReflectionBridge.method(1874662315161382951L, handleKey);
          try {
            setMethod.invoke(detailsExpanded, setArgs);
          } catch (InvocationTargetException toggleError) {
            throw toggleError.getTargetException();
          }
          Object[] readArgs = ReflectionBridge.noArgs();
          Method readMethod = ReflectionBridge.method(1945118124966522341L, handleKey);
          boolean visible;
          try {
            // Reading the flag back after writing it means the pane shows whatever the
            // AtomicBoolean now holds.
            visible = (Boolean) readMethod.invoke(detailsExpanded, readArgs);
          } catch (InvocationTargetException toggleError) {
            throw toggleError.getTargetException();
          }
          detailsPane.setVisible(visible);
          ((List) ReflectionBridge.field(1749234220193946658L, handleKey).get(this))
              .forEach((Consumer<Runnable>) Runnable::run);
        } catch (Throwable toggleThrown) {
          throw sneakyThrow(toggleThrown);
        }
      });
      Method linkFactory = ReflectionBridge.method(5851141585652079397L, key);
      IconLink link;
      try {
        // A static factory builds the clickable icon link from a null first argument, the link
        // sub-key, the down-arrow icon and the click action.
        link = (IconLink) linkFactory.invoke(null, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The icon link and the toggle text share one row, with a 15-pixel gap above it; the details
      // pane sits in the next row, 10 pixels lower.
      Box box = JBBox.createHorizontalBox();
      box.add(link);
      box.add(togglePane);
      add(box, bag.nextLine().insetTop(15));
      add(detailsPane, bag.nextLine().insetTop(10));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reports whether the subscription option is chosen.
   */
  boolean isSubscribed(long key) {
    try {
      int[] guard = ButtonGuard.getGuard();
      boolean result = ReflectionBridge.field(-8929125296038127359L, key).getBoolean(this);
      // With a positive key and a guard, the result is true only when the flag is set and the
      // checkbox is selected. Otherwise the raw flag is returned.
      if (key > 0L && guard != null) {
        if (!result) {
          return false;
        }
        result = ((JCheckBox) ReflectionBridge.field(-8928927867799291122L, key).get(this)).isSelected();
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Takes the key split into upper bits and a low char, the same split the constructor makes.
   */
  boolean isTipsShown(long key, char keyLow) {
    try {
      // Rebuilds the 64-bit key: for key 0x1234 and keyLow 0x5678 it gives 0x12345678, since the
      // mask keeps only the char's 16 bits.
      long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
      int[] guard = ButtonGuard.getGuard();
      boolean result = ReflectionBridge.field(2598162709992280233L, fullKey).getBoolean(this);
      // With a guard, both the flag and the checkbox selection must be true; without one, the flag
      // alone decides.
      if (guard != null) {
        if (!result) {
          return false;
        }
        result = ((JCheckBox) ReflectionBridge.field(2597836131139034559L, fullKey).get(this)).isSelected();
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Registers a Runnable by calling an add handle on the object read through a field handle; the
   * key is rebuilt as in isTipsShown.
   */
  void addListener(Runnable listener, long key, char keyLow) {
    try {
      long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
      Object target = ReflectionBridge.field(-296481634420457594L, fullKey).get(this);
      Object[] addArgs = ReflectionBridge.args(listener);
      Method addMethod = ReflectionBridge.method(-464657291734672920L, fullKey);
      try {
        addMethod.invoke(target, addArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  List getTips(long key) {
    try {
      long subscribedKey = key ^ 0x6fa34c39a27fL;
      // Split into a long and a char for a call that takes its key in that form, like isTipsShown.
      long tipsKey = key ^ 0x7cf944450264L;
      long tipsKeyHigh = tipsKey >>> 16;
      int tipsKeyLow = (int) (tipsKey << 48 >>> 48);
      int[] guard = ButtonGuard.getGuard();
      if (!ReflectionBridge.field(2768110779018249132L, key).getBoolean(this)) {
        return null;
      }
      ArrayList list = new ArrayList<>();
      boolean selected;
      Object[] subscribedArgs = ReflectionBridge.args(subscribedKey);
      Method subscribedMethod = ReflectionBridge.method(2880197698067217740L, key);
      try {
        // The first selection comes from a handle on this panel that takes one long argument, the
        // subscribed sub-key.
        selected = (Boolean) subscribedMethod.invoke(this, subscribedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With a non-negative key and a guard, a selected first choice adds its string, and then a
      // second handle taking a long and a char replaces the selection.
      if (key >= 0L && guard != null) {
        if (selected) {
          Object[] firstArgs = ReflectionBridge.args(getString(1110031830 - 724, 1110031830 + 1381, (int) key));
          Method firstAdd = ReflectionBridge.method(2595238720564544609L, key);
          try {
            firstAdd.invoke(list, firstArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] tipsArgs = ReflectionBridge.args(tipsKeyHigh, (char) tipsKeyLow);
        Method tipsMethod = ReflectionBridge.method(2882118073832047905L, key);
        try {
          selected = (Boolean) tipsMethod.invoke(this, tipsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The second string is added only when a guard is present and the last selection is true.
      // For example, with a negative key and a guard, it depends on the first call alone.
      if (guard == null || !selected) {
        return list;
      }
      Object[] secondArgs = ReflectionBridge.args(getString(1110031830 - 725, 1110031830 + 476, (int) key));
      Method secondAdd = ReflectionBridge.method(2595238720564544609L, key);
      try {
        ((Boolean) secondAdd.invoke(list, secondArgs)).booleanValue();
        return list;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Wraps text in an HTML document whose CSS declaration uses the small font, the disabled-label
   * color and a link color.
   */
  private static JEditorPane createHtmlPane(@NlsContexts.DetailedDescription String text, long key) {
    try {
      // The color sub-key is passed to a static color handle whose single argument is a long, the
      // same shape as getNamedColor.
      long colorKey = key ^ 0x8a3e2f398fbL;
      JEditorPane pane = new SwingHelper.HtmlViewerBuilder().create();
      HtmlBuilder builder = new HtmlBuilder();
      HtmlChunk.Element element = HtmlChunk.tag(getString(-1808897070 - -401, 1808897070 + 14846, (int) key));
      JBFont font = JBUI.Fonts.smallFont();
      Color labelDisabledForeground = UIUtil.getLabelDisabledForeground();
      Object[] colorArgs = ReflectionBridge.args(colorKey);
      Method colorMethod = ReflectionBridge.method(-1149761053993078824L, key);
      JBColor color;
      try {
        color = (JBColor) colorMethod.invoke(null, colorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      builder.append(element.addRaw(UIUtil.getCssFontDeclaration(font, labelDisabledForeground, color, null)));
      // The text is inserted as raw HTML inside the body, so callers pass markup and any links in
      // it become clickable.
      builder.append(HtmlChunk.raw(text).wrapWith(HtmlChunk.body()));
      pane.setText(builder.wrapWith(HtmlChunk.html()).toString());
      return pane;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the live application info when an application exists; only with a guard does it fall
   * back to the shadow instance, so otherwise the result can be null.
   */
  private static ApplicationInfoEx getApplicationInfo(long key) {
    int[] guard = ButtonGuard.getGuard();
    ApplicationInfo info = null;
    if (ApplicationManager.getApplication() != null) {
      info = ApplicationInfo.getInstance();
    }

    if (guard != null && info == null) {
      info = ApplicationInfoImpl.getShadowInstance();
    }

    return (ApplicationInfoEx) info;
  }

  /**
   * Always throws IllegalStateException, with a message built by formatting one decoded string
   * with two others; a fixed key picks the table entries.
   */
  private static void reportNull(int argument) {
    long key = 40273121529966L;
    String message = String.format(getString(786813210 - 592, 786813210 - 15679, (int) key),
        getString(786813210 - 591, -786813210 - 3278, (int) key), getString(786813210 - 594, 786813210 - 15686, (int) key));
    throw new IllegalStateException(message);
  }

  /**
   * Returns the same exception instance, so rethrowing it keeps its type and stack trace.
   */
  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String getString(int index, int keyA, int keyB) {
    // The slot comes from the index XORed with keyB and a fixed mask, cut to 16 bits; it must fall
    // within the 11 table entries.
    int slot = (index ^ keyB ^ 0xffff9eac) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the still-encoded first char selects a value from a fixed 256-entry table,
      // and that value offsets both starting keys.
      switch (chars[0] & 0xff) {
        case 0: shift = 177; break;
        case 1: shift = 116; break;
        case 2: shift = 42; break;
        case 3: shift = 87; break;
        case 4: shift = 95; break;
        case 5: shift = 5; break;
        case 6: shift = 204; break;
        case 7: shift = 46; break;
        case 8: shift = 155; break;
        case 9: shift = 39; break;
        case 10: shift = 106; break;
        case 11: shift = 127; break;
        case 12: shift = 4; break;
        case 13: shift = 213; break;
        case 14: shift = 20; break;
        case 15: shift = 52; break;
        case 16: shift = 120; break;
        case 17: shift = 121; break;
        case 18: shift = 156; break;
        case 19: shift = 245; break;
        case 20: shift = 25; break;
        case 21: shift = 60; break;
        case 22: shift = 178; break;
        case 23: shift = 255; break;
        case 24: shift = 74; break;
        case 25: shift = 181; break;
        case 26: shift = 113; break;
        case 27: shift = 81; break;
        case 28: shift = 130; break;
        case 29: shift = 68; break;
        case 30: shift = 55; break;
        case 31: shift = 206; break;
        case 32: shift = 131; break;
        case 33: shift = 73; break;
        case 34: shift = 195; break;
        case 35: shift = 226; break;
        case 36: shift = 237; break;
        case 37: shift = 78; break;
        case 38: shift = 220; break;
        case 39: shift = 246; break;
        case 40: shift = 69; break;
        case 41: shift = 57; break;
        case 42: shift = 142; break;
        case 43: shift = 194; break;
        case 44: shift = 76; break;
        case 45: shift = 13; break;
        case 46: shift = 48; break;
        case 47: shift = 1; break;
        case 48: shift = 254; break;
        case 49: shift = 184; break;
        case 50: shift = 94; break;
        case 51: shift = 138; break;
        case 52: shift = 9; break;
        case 53: shift = 251; break;
        case 54: shift = 21; break;
        case 55: shift = 133; break;
        case 56: shift = 234; break;
        case 57: shift = 158; break;
        case 58: shift = 147; break;
        case 59: shift = 161; break;
        case 60: shift = 7; break;
        case 61: shift = 28; break;
        case 62: shift = 241; break;
        case 63: shift = 85; break;
        case 64: shift = 164; break;
        case 65: shift = 159; break;
        case 66: shift = 50; break;
        case 67: shift = 191; break;
        case 68: shift = 176; break;
        case 69: shift = 146; break;
        case 70: shift = 12; break;
        case 71: shift = 174; break;
        case 72: shift = 18; break;
        case 73: shift = 41; break;
        case 74: shift = 29; break;
        case 75: shift = 62; break;
        case 76: shift = 235; break;
        case 77: shift = 128; break;
        case 78: shift = 36; break;
        case 79: shift = 99; break;
        case 80: shift = 109; break;
        case 81: shift = 126; break;
        case 82: shift = 167; break;
        case 83: shift = 162; break;
        case 84: shift = 33; break;
        case 85: shift = 183; break;
        case 86: shift = 242; break;
        case 87: shift = 216; break;
        case 88: shift = 27; break;
        case 89: shift = 16; break;
        case 90: shift = 230; break;
        case 91: shift = 10; break;
        case 92: shift = 22; break;
        case 93: shift = 148; break;
        case 94: shift = 243; break;
        case 95: shift = 249; break;
        case 96: shift = 199; break;
        case 97: shift = 65; break;
        case 98: shift = 108; break;
        case 99: shift = 38; break;
        case 100: shift = 202; break;
        case 101: shift = 170; break;
        case 102: shift = 54; break;
        case 103: shift = 107; break;
        case 104: shift = 101; break;
        case 105: shift = 222; break;
        case 106: shift = 196; break;
        case 107: shift = 63; break;
        case 108: shift = 75; break;
        case 109: shift = 149; break;
        case 110: shift = 66; break;
        case 111: shift = 190; break;
        case 112: shift = 77; break;
        case 113: shift = 83; break;
        case 114: shift = 227; break;
        case 115: shift = 118; break;
        case 116: shift = 67; break;
        case 117: shift = 40; break;
        case 118: shift = 15; break;
        case 119: shift = 173; break;
        case 120: shift = 219; break;
        case 121: shift = 137; break;
        case 122: shift = 119; break;
        case 123: shift = 186; break;
        case 124: shift = 239; break;
        case 125: shift = 165; break;
        case 126: shift = 123; break;
        case 127: shift = 44; break;
        case 128: shift = 71; break;
        case 129: shift = 203; break;
        case 130: shift = 32; break;
        case 131: shift = 132; break;
        case 132: shift = 3; break;
        case 133: shift = 72; break;
        case 134: shift = 45; break;
        case 135: shift = 89; break;
        case 136: shift = 232; break;
        case 137: shift = 154; break;
        case 138: shift = 92; break;
        case 139: shift = 248; break;
        case 140: shift = 8; break;
        case 141: shift = 215; break;
        case 142: shift = 205; break;
        case 143: shift = 214; break;
        case 144: shift = 79; break;
        case 145: shift = 218; break;
        case 146: shift = 247; break;
        case 147: shift = 134; break;
        case 148: shift = 145; break;
        case 149: shift = 236; break;
        case 150: shift = 61; break;
        case 151: shift = 19; break;
        case 152: shift = 97; break;
        case 153: shift = 223; break;
        case 154: shift = 208; break;
        case 155: shift = 157; break;
        case 156: shift = 182; break;
        case 157: shift = 117; break;
        case 158: shift = 166; break;
        case 159: shift = 210; break;
        case 160: shift = 150; break;
        case 161: shift = 209; break;
        case 162: shift = 238; break;
        case 163: shift = 151; break;
        case 164: shift = 201; break;
        case 165: shift = 171; break;
        case 166: shift = 228; break;
        case 167: shift = 115; break;
        case 168: shift = 221; break;
        case 169: shift = 233; break;
        case 170: shift = 23; break;
        case 171: shift = 211; break;
        case 172: shift = 96; break;
        case 173: shift = 80; break;
        case 174: shift = 82; break;
        case 175: shift = 252; break;
        case 176: shift = 217; break;
        case 177: shift = 53; break;
        case 178: shift = 169; break;
        case 179: shift = 14; break;
        case 180: shift = 98; break;
        case 181: shift = 11; break;
        case 182: shift = 24; break;
        case 183: shift = 163; break;
        case 184: shift = 49; break;
        case 185: shift = 168; break;
        case 186: shift = 144; break;
        case 187: shift = 224; break;
        case 188: shift = 2; break;
        case 189: shift = 231; break;
        case 190: shift = 122; break;
        case 191: shift = 84; break;
        case 192: shift = 35; break;
        case 193: shift = 139; break;
        case 194: shift = 175; break;
        case 195: shift = 143; break;
        case 196: shift = 193; break;
        case 197: shift = 188; break;
        case 198: shift = 88; break;
        case 199: shift = 185; break;
        case 200: shift = 110; break;
        case 201: shift = 197; break;
        case 202: shift = 104; break;
        case 203: shift = 43; break;
        case 204: shift = 189; break;
        case 205: shift = 244; break;
        case 206: shift = 250; break;
        case 207: shift = 30; break;
        case 208: shift = 229; break;
        case 209: shift = 26; break;
        case 210: shift = 192; break;
        case 211: shift = 93; break;
        case 212: shift = 152; break;
        case 213: shift = 17; break;
        case 214: shift = 153; break;
        case 215: shift = 124; break;
        case 216: shift = 179; break;
        case 217: shift = 198; break;
        case 218: shift = 102; break;
        case 219: shift = 103; break;
        case 220: shift = 91; break;
        case 221: shift = 34; break;
        case 222: shift = 0; break;
        case 223: shift = 125; break;
        case 224: shift = 47; break;
        case 225: shift = 112; break;
        case 226: shift = 86; break;
        case 227: shift = 135; break;
        case 228: shift = 172; break;
        case 229: shift = 160; break;
        case 230: shift = 141; break;
        case 231: shift = 37; break;
        case 232: shift = 140; break;
        case 233: shift = 180; break;
        case 234: shift = 129; break;
        case 235: shift = 111; break;
        case 236: shift = 105; break;
        case 237: shift = 253; break;
        case 238: shift = 212; break;
        case 239: shift = 58; break;
        case 240: shift = 56; break;
        case 241: shift = 31; break;
        case 242: shift = 114; break;
        case 243: shift = 225; break;
        case 244: shift = 64; break;
        case 245: shift = 136; break;
        case 246: shift = 100; break;
        case 247: shift = 59; break;
        case 248: shift = 207; break;
        case 249: shift = 90; break;
        case 250: shift = 6; break;
        case 251: shift = 187; break;
        case 252: shift = 240; break;
        case 253: shift = 70; break;
        case 254: shift = 51; break;
        default: shift = 200; break;
      }
      int mixed;
      // The starting key for even positions is the low byte of keyA ^ keyB minus the offset,
      // wrapped into 0-255. For example, a byte of 0x34 and an offset of 0x40 give 244.
      int evenKey = ((mixed = keyA ^ keyB) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The starting key for odd positions uses bits 8-15 instead. With 0x12 and the same offset,
      // -46 wraps to 210.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        char current = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (current ^ evenKey);
          // After each char, its key is rotated right by 3 within 8 bits and XORed with the
          // decoded char. A key of 1 rotates to 32, so each output depends on all earlier chars at
          // that parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interning and caching mean later calls for the same slot return the same String without
      // decoding again.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so any throwable leaves without a throws clause;
    // callers write throw sneakyThrow(...) so the compiler treats the call as an exit.
    throw (T) thrown;
  }
}
