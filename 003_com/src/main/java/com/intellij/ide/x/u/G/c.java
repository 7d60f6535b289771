/*
 * Builds a Swing panel for a B model from two parts that GroupLayout stacks and centers, each part
 * returned by a method invoked reflectively on this object. Two private builders each create a
 * panel and register a callback on the model through a reflectively looked-up method. Each time a
 * callback runs it clears its panel and lays it out again: one shows the application icon, a bold
 * title and a hint line, the other a column of equal-width buttons built from a list of items plus
 * one extra button below them. Handles from z are keyed by long values that the methods derive
 * from their key parameter by XOR. Invocation failures are unwrapped and rethrown unchecked
 * through rethrow$.
 */
package com.intellij.ide.confirm.G;

import com.intellij.ide.browser.B;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.z;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;

class c extends i<B> {
  /**
   * Encoded string entries, filled once by the static initializer and read only by d through a
   * computed slot.
   */
  private static final String[] g;
  /**
   * Cache parallel to g: a null slot means that entry has not been decoded yet, and d fills it on
   * first use.
   */
  private static final String[] h;

  // Decodes the string table read by d.
  static {
    // The result array has a fixed size of 10, so decoded entries are written one after another
    // through count.
    String[] decoded = new String[10];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u0015';
    int position = -1;
    outer:
    while (true) {
      int seed = 122;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int index = 0;
        int limit = chars.length;
        int key = seed;
        int decoding;
        if (chars.length <= 1) {
          decoding = 0;
        }
        else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            if (limit <= index) {
              String value = new String(chars).intern();
              switch (currentMode) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  g = decoded;
                  // h gets the same length as g so each encoded entry has its own cache slot, all
                  // starting as null.
                  h = new String[10];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue outer;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0012';
                  position = -1;
                  break;
              }
              seed = 62;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              mode = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int xorKey = key;
          char[] target = chars;
          int targetIndex = index;
          while (true) {
            char current = target[targetIndex];
            int mask;
            // The per-character mask cycles with a period of 7 on the character position and is
            // combined with the chunk's seed before the XOR.
            switch (index % 7) {
              case 0:
                mask = 17;
                break;
              case 1:
                mask = 14;
                break;
              case 2:
                mask = 42;
                break;
              case 3:
                mask = 1;
                break;
              case 4:
                mask = 49;
                break;
              case 5:
                mask = 41;
                break;
              default:
                mask = 68;
                break;
            }
            target[targetIndex] = (char) (current ^ (xorKey ^ mask));
            index++;
            if (key != 0) {
              decoding = 1;
              break;
            }
            xorKey = key;
            target = chars;
            targetIndex = key;
          }
        }
      }
    }
  }

  c(@NotNull long key, @NotNull B model) {
      // The key passed up is XORed with a constant, so the superclass receives a value derived
      // from the caller's key, not the key itself.
      super(key ^ 0x1beb65036fa3L, model);
  }

  @Override
  protected boolean k() {
      return true;
  }

  // Calls go through the reflective lookup in z.
  @Override
  @NotNull
  JPanel x_5(long key) {
    try {
      // Each reflective call gets its own derived key, made by XORing the incoming key with a
      // fixed constant, so one caller key drives all three lookups below.
      long panelKey = key ^ 0x7446ebbeb0e2L;
      long infoKey = key ^ 0x35f8ef0f05d6L;
      long itemsKey = key ^ 0x42bb2cc537b1L;
      Object[] panelArgs = z.a(panelKey);
      Method createPanel = z.d(-4199052679828725462L, key);
      JBPanel panel;
      try {
        // The target is static, since null is passed as the receiver, and the result must be a
        // JBPanel or the cast fails.
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping passes the invoked method's own exception to the outer catch rather than the
        // reflection wrapper, so callers see the real cause.
        throw e.getTargetException();
      }
      // The panel gets a fresh GroupLayout bound to it. Both axes must be given a group before the
      // layout is used, which is why the empty groups are set here and filled further down.
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      Object[] infoArgs = z.a(infoKey);
      Method createInfo = z.d(-4296261259065802140L, key);
      JComponent info;
      try {
        // Unlike the panel factory, this call and the next one run on this instance, so they can
        // reach the instance's model field.
        info = (JComponent) createInfo.invoke(this, infoArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] itemsArgs = z.a(itemsKey);
      Method createItems = z.d(-4296157134181843485L, key);
      JComponent items;
      try {
        items = (JComponent) createItems.invoke(this, itemsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The flexible gaps on both sides, from 0 up to Short.MAX_VALUE, take up all spare width,
      // and the CENTER parallel group aligns info and items on one axis. Together they center both
      // components horizontally however wide the panel gets.
      horizontalGroup
        .addGap(0, 0, Short.MAX_VALUE)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
          .addComponent(info)
          .addComponent(items))
        .addGap(0, 0, Short.MAX_VALUE);

      // The flexible gaps at the top and bottom center the whole block vertically. The fixed gaps
      // are scaled with JBUI.scale, so they grow with the UI scale factor, for example 40 becomes
      // 80 at 200%.
      verticalGroup
        .addGap(0, 0, Short.MAX_VALUE)
        .addComponent(info)
        .addGap(JBUI.scale(40))
        .addComponent(items)
        .addGap(JBUI.scale(14))
        .addGap(0, 0, Short.MAX_VALUE);

      return panel;
    }
    catch (Throwable thrown) {
      // rethrow$ never returns. Writing throw in front of it only tells the compiler that this
      // path ends, so the method needs no return value and no throws clause.
      throw rethrow$(thrown);
    }
  }

  @Override
  int x(long key) {
      // Returns the constant 0 whatever the key.
      return 0;
  }

  @NotNull
  private JComponent x_7(long key) {
    try {
      long panelKey = key ^ 0x41be04b1b534L;
      long callbackKey = key ^ 0x58729f370c0dL;
      // The 48-bit derived key is split into two parts: the bits above the low 16, and the low 16
      // bits passed as a char. For example, 0x123456789ABC gives a high part of 0x12345678 and a
      // low part of 0x9ABC.
      long callbackHigh = callbackKey >>> 16;
      // Shifting left by 48 and then right by 48 without sign keeps only the low 16 bits, the same
      // as masking with 0xFFFF.
      int callbackLow = (int) (callbackKey << 48 >>> 48);
      Object[] panelArgs = z.a(panelKey);
      Method createPanel = z.d(-4580228796432046852L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The model is read from an instance field through the handle from z, not from a parameter,
      // so it must be set before this method runs.
      B model = (B) z.c(-4580677294185004437L, key).get(this);
      // The callback captures panel and rebuilds it each time it is invoked, so the returned panel
      // stays the same object while its contents change.
      Object[] subscribeArgs = z.a(z.c(-4580316461063359073L, key).get(null), (Consumer<String>) text -> {
        try {
          // The lambda cannot see the outer key, so it starts from its own fixed key and derives
          // the hint lookup key from it in the same high/low way as above.
          long lambdaKey = 80443539433490L;
          long hintKey = lambdaKey ^ 0x34e4a8921d08L;
          long hintHigh = hintKey >>> 16;
          int hintLow = (int) (hintKey << 48 >>> 48);
          // Everything is removed and a new GroupLayout is installed on every call, so repeated
          // notifications never stack old components under new ones.
          panel.removeAll();
          GroupLayout layout = new GroupLayout(panel);
          String loading = D.x();
          panel.setLayout(layout);

          GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);

          // When D.x() returns null the callback stops here, after the panel was cleared. The
          // panel is left empty and the revalidate and repaint calls at the end are skipped.
          if (loading == null) return;

          // A null text still leaves the cleared panel with an empty layout, which is then
          // revalidated, so the part collapses to nothing.
          if (text != null) {
            // The icon is loaded at 48 in the scale context of this panel, so it follows the
            // panel's screen scaling.
            JLabel image = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
            JLabel label = new JLabel(text);
            // The hint string is fetched through a static reflective call whose arguments include
            // a string from d and an empty argument array.
            Object[] hintArgs = z.a(hintHigh, (char) hintLow,
                                    d(-1197979800 + -(char) -26270, 1197979800 + (char) -20667, (int) lambdaKey),
                                    new Object[0]);
            Method hintMessage = z.d(-6235696842963815595L, lambdaKey);
            String hintText;
            try {
              hintText = (String) hintMessage.invoke(null, hintArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            JLabel hint = new JLabel(hintText);

            // Only the title label is enlarged and bold. The hint keeps the default font so that
            // the two lines stay visually distinct.
            label.setFont(JBFont.regular().biggerOn(17.0F).asBold());

            horizontalGroup
              .addComponent(image)
              .addComponent(label)
              .addComponent(hint);

            // Reading from top to bottom: an 8-pixel gap, the icon, 14, the title, 6, then the
            // hint, all scaled. The CENTER parallel group on the other axis centers each one
            // horizontally.
            verticalGroup
              .addGap(JBUI.scale(8))
              .addComponent(image)
              .addGap(JBUI.scale(14))
              .addComponent(label)
              .addGap(JBUI.scale(6))
              .addComponent(hint);
          }

          // Needed after replacing components outside the usual layout pass. Without it the panel
          // would keep its old size and painting until something else triggered a relayout.
          panel.revalidate();
          panel.repaint();
        }
        catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }, callbackHigh, (char) callbackLow);
      Method subscribe = z.d(-4570934962298454853L, key);
      try {
        subscribe.invoke(model, subscribeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  private JComponent G_3(long key) {
    try {
      long panelKey = key ^ 0x36fdc77b8753L;
      long callbackKey = key ^ 0x2f315cfd3e6aL;
      long callbackHigh = callbackKey >>> 16;
      int callbackLow = (int) (callbackKey << 48 >>> 48);
      Object[] panelArgs = z.a(panelKey);
      Method createPanel = z.d(-1006355028414490981L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The model comes from an instance field, as in the icon section above, and the callback is
      // registered on it in the same way at the end of this method.
      B model = (B) z.c(-1006170757183705076L, key).get(this);
      Object[] subscribeArgs = z.a(z.c(-1008303228042495728L, key).get(null), (Consumer<List>) items -> {
        try {
          // The fixed lambda key is XORed with five constants: three produce high/low pairs for
          // item and button calls, and two stay whole, one for the button factory and one for the
          // extra button.
          long lambdaKey = 47093483966114L;
          long nameKey = lambdaKey ^ 0x5eaa0158403eL;
          long nameHigh = nameKey >>> 16;
          int nameLow = (int) (nameKey << 48 >>> 48);
          long labelKey = lambdaKey ^ 0x2a16d61c322cL;
          long labelHigh = labelKey >>> 16;
          int labelLow = (int) (labelKey << 48 >>> 48);
          long buttonKey = lambdaKey ^ 0x954bb218255L;
          long setupKey = lambdaKey ^ 0x56473b28324aL;
          long setupHigh = setupKey >>> 16;
          int setupLow = (int) (setupKey << 48 >>> 48);
          long markKey = lambdaKey ^ 0x7535256c025dL;
          long markHigh = markKey >>> 16;
          int markLow = (int) (markKey << 48 >>> 48);
          long openInBrowserKey = lambdaKey ^ 0xb1660c02037L;
          // The panel is cleared and gets a new layout on each call, so a changed item list
          // replaces the old buttons completely.
          panel.removeAll();
          GroupLayout layout = new GroupLayout(panel);
          panel.setLayout(layout);

          GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
          String loading = D.x();
          GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);

          // Collects only the per-item buttons, so that their widths can be linked at the end. The
          // extra button created after the loop is not added to it.
          ArrayList buttons = new ArrayList<>();
          // As in the icon section above, a null from D.x() leaves the panel cleared and skips
          // revalidate, repaint and the width linking.
          if (loading == null) return;

          if (items != null) {
            int index = 0;
            while (true) {
              // The size is read again on each pass, so the loop bound follows the list as it is
              // at that moment. An empty list exits right away and adds no buttons.
              Object[] sizeArgs = z.d();
              Method sizeMethod = z.d(901914012582588410L, lambdaKey);
              int size;
              try {
                size = (Integer) sizeMethod.invoke(items, sizeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (index >= size) break;

              Object[] getArgs = z.a(index);
              Method getMethod = z.d(902953402252287990L, lambdaKey);
              Object element;
              try {
                element = getMethod.invoke(items, getArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Each element must be of the item type cast to here, or the cast throws and the
              // error goes to rethrow$.
              com.intellij.ide.x.u.x.c item = (com.intellij.ide.x.u.x.c) element;

              Object[] nameArgs = z.a(nameHigh, (char) nameLow);
              Method nameMethod = z.d(981183258972519673L, lambdaKey);
              String name;
              try {
                name = (String) nameMethod.invoke(item, nameArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] labelArgs = z.a(labelHigh, (char) labelLow);
              Method labelMethod = z.d(1000378524661516048L, lambdaKey);
              String label;
              try {
                label = (String) labelMethod.invoke(item, labelArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // A static call receives the item before its button is built, so whatever it does to
              // the item happens before the name and label are used.
              Object[] prepareArgs = z.a(item);
              Method prepareItem = z.d(874376041426158826L, lambdaKey);
              try {
                prepareItem.invoke(null, prepareArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // The supplier captures this item, so each button's action runs x() on its own item
              // and gives back a CompletionStage. The button is built by a method invoked on this
              // instance.
              Object[] buttonArgs = z.a(name, label, buttonKey, (Supplier<CompletionStage>) () -> item.x());
              Method createButton = z.d(980768262841305887L, lambdaKey);
              JButton button;
              try {
                button = (JButton) createButton.invoke(this, buttonArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // Only the first button gets this extra setup.
              if (index == 0) {
                Object[] setupArgs = z.a(setupHigh, (char) setupLow, button);
                Method setupFirstButton = z.d(866136563358775924L, lambdaKey);
                try {
                  setupFirstButton.invoke(this, setupArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] markArgs = z.a(button, markHigh, (char) markLow);
                Method markFirstButton = z.d(890994510776814205L, lambdaKey);
                try {
                  markFirstButton.invoke(this, markArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              // The add goes through reflection on the local ArrayList, and only items with index
              // 0 and up reach it, in list order.
              Object[] addArgs = z.a(button);
              Method addMethod = z.d(901772518738636105L, lambdaKey);
              try {
                addMethod.invoke(buttons, addArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // The scaled 286 by 46 size is used as both the preferred and the maximum size, with
              // -1 meaning the default minimum. The buttons therefore never stretch past it, even
              // in a wider panel.
              int width = JBUI.scale(286);
              int height = JBUI.scale(46);

              horizontalGroup.addComponent(button, -1, width, width);
              verticalGroup.addComponent(button, -1, height, height);

              // The size is read again here so that no 6-pixel gap follows the last button. For
              // example, with 3 items, gaps are added after indexes 0 and 1 only, giving 2 gaps.
              Object[] lastSizeArgs = z.d();
              Method lastSizeMethod = z.d(901914012582588410L, lambdaKey);
              int lastSize;
              try {
                lastSize = (Integer) lastSizeMethod.invoke(items, lastSizeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (index < lastSize - 1) verticalGroup.addGap(JBUI.scale(6));
              index++;
            }

            // A larger 24-pixel gap separates the item buttons from the extra button below them,
            // unlike the 6-pixel gaps between items.
            verticalGroup.addGap(JBUI.scale(24));

            // The extra button comes from a static factory with its own derived key and takes no
            // item, so it is added once however many items there are.
            Object[] openInBrowserArgs = z.a(openInBrowserKey);
            Method createOpenInBrowserButton = z.d(981325127233714107L, lambdaKey);
            JButton openInBrowserButton;
            try {
              openInBrowserButton = (JButton) createOpenInBrowserButton.invoke(null, openInBrowserArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            horizontalGroup.addComponent(openInBrowserButton);
            verticalGroup.addComponent(openInBrowserButton);

            // An 8-pixel bottom margin closes the vertical sequence when items is non-null.
            verticalGroup.addGap(JBUI.scale(8));
          }

          // Passing a zero-length JButton array to toArray makes the result a JButton[], which the
          // cast to Component[] below accepts.
          Object[] toArrayArgs = z.a(new JButton[0]);
          Method toArrayMethod = z.d(981392022029526673L, lambdaKey);
          Object buttonArray;
          try {
            buttonArray = toArrayMethod.invoke(buttons, toArrayArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Linking on the horizontal axis gives all item buttons the width of the widest one. The
          // extra button is outside the list and keeps its own width.
          layout.linkSize(SwingConstants.HORIZONTAL, (Component[]) buttonArray);

          // As in the icon section above, this makes the rebuilt button column take effect at
          // once.
          panel.revalidate();
          panel.repaint();
        }
        catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }, callbackHigh, (char) callbackLow);
      Method subscribe = z.d(-939086707754316068L, key);
      try {
        subscribe.invoke(model, subscribeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Decodes the string at the computed slot of g once and caches it in h.
  private static String d(int index, int salt, int key) {
    // The slot comes from XORing index, key and a constant, cut to 16 bits. salt plays no part in
    // choosing it and only shapes the decoding keys.
    int slot = (index ^ key ^ 0x614) & 0xffff;
    // Once a slot is filled, later calls return the cached string whatever salt and key they pass.
    // The first call for a slot fixes its value.
    if (h[slot] == null) {
      char[] chars = g[slot].toCharArray();
      int shift;
      // The low byte of the first encoded character picks a fixed offset from a 256-way table,
      // with the default covering value 255. The same character is then decoded along with the
      // rest.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 211;
          break;
        case 1:
          shift = 49;
          break;
        case 2:
          shift = 233;
          break;
        case 3:
          shift = 87;
          break;
        case 4:
          shift = 50;
          break;
        case 5:
          shift = 36;
          break;
        case 6:
          shift = 23;
          break;
        case 7:
          shift = 11;
          break;
        case 8:
          shift = 10;
          break;
        case 9:
          shift = 28;
          break;
        case 10:
          shift = 148;
          break;
        case 11:
          shift = 22;
          break;
        case 12:
          shift = 183;
          break;
        case 13:
          shift = 26;
          break;
        case 14:
          shift = 149;
          break;
        case 15:
          shift = 90;
          break;
        case 16:
          shift = 172;
          break;
        case 17:
          shift = 61;
          break;
        case 18:
          shift = 213;
          break;
        case 19:
          shift = 114;
          break;
        case 20:
          shift = 40;
          break;
        case 21:
          shift = 70;
          break;
        case 22:
          shift = 240;
          break;
        case 23:
          shift = 192;
          break;
        case 24:
          shift = 53;
          break;
        case 25:
          shift = 182;
          break;
        case 26:
          shift = 226;
          break;
        case 27:
          shift = 116;
          break;
        case 28:
          shift = 94;
          break;
        case 29:
          shift = 13;
          break;
        case 30:
          shift = 35;
          break;
        case 31:
          shift = 9;
          break;
        case 32:
          shift = 39;
          break;
        case 33:
          shift = 3;
          break;
        case 34:
          shift = 161;
          break;
        case 35:
          shift = 253;
          break;
        case 36:
          shift = 229;
          break;
        case 37:
          shift = 65;
          break;
        case 38:
          shift = 79;
          break;
        case 39:
          shift = 185;
          break;
        case 40:
          shift = 128;
          break;
        case 41:
          shift = 64;
          break;
        case 42:
          shift = 251;
          break;
        case 43:
          shift = 237;
          break;
        case 44:
          shift = 217;
          break;
        case 45:
          shift = 109;
          break;
        case 46:
          shift = 136;
          break;
        case 47:
          shift = 165;
          break;
        case 48:
          shift = 195;
          break;
        case 49:
          shift = 135;
          break;
        case 50:
          shift = 102;
          break;
        case 51:
          shift = 12;
          break;
        case 52:
          shift = 205;
          break;
        case 53:
          shift = 215;
          break;
        case 54:
          shift = 24;
          break;
        case 55:
          shift = 230;
          break;
        case 56:
          shift = 197;
          break;
        case 57:
          shift = 133;
          break;
        case 58:
          shift = 62;
          break;
        case 59:
          shift = 201;
          break;
        case 60:
          shift = 103;
          break;
        case 61:
          shift = 68;
          break;
        case 62:
          shift = 141;
          break;
        case 63:
          shift = 2;
          break;
        case 64:
          shift = 194;
          break;
        case 65:
          shift = 76;
          break;
        case 66:
          shift = 179;
          break;
        case 67:
          shift = 204;
          break;
        case 68:
          shift = 160;
          break;
        case 69:
          shift = 54;
          break;
        case 70:
          shift = 8;
          break;
        case 71:
          shift = 16;
          break;
        case 72:
          shift = 69;
          break;
        case 73:
          shift = 129;
          break;
        case 74:
          shift = 48;
          break;
        case 75:
          shift = 224;
          break;
        case 76:
          shift = 242;
          break;
        case 77:
          shift = 177;
          break;
        case 78:
          shift = 169;
          break;
        case 79:
          shift = 71;
          break;
        case 80:
          shift = 19;
          break;
        case 81:
          shift = 158;
          break;
        case 82:
          shift = 252;
          break;
        case 83:
          shift = 200;
          break;
        case 84:
          shift = 17;
          break;
        case 85:
          shift = 180;
          break;
        case 86:
          shift = 55;
          break;
        case 87:
          shift = 222;
          break;
        case 88:
          shift = 127;
          break;
        case 89:
          shift = 145;
          break;
        case 90:
          shift = 249;
          break;
        case 91:
          shift = 146;
          break;
        case 92:
          shift = 99;
          break;
        case 93:
          shift = 56;
          break;
        case 94:
          shift = 198;
          break;
        case 95:
          shift = 81;
          break;
        case 96:
          shift = 147;
          break;
        case 97:
          shift = 138;
          break;
        case 98:
          shift = 106;
          break;
        case 99:
          shift = 20;
          break;
        case 100:
          shift = 216;
          break;
        case 101:
          shift = 244;
          break;
        case 102:
          shift = 196;
          break;
        case 103:
          shift = 132;
          break;
        case 104:
          shift = 84;
          break;
        case 105:
          shift = 173;
          break;
        case 106:
          shift = 162;
          break;
        case 107:
          shift = 85;
          break;
        case 108:
          shift = 37;
          break;
        case 109:
          shift = 236;
          break;
        case 110:
          shift = 1;
          break;
        case 111:
          shift = 86;
          break;
        case 112:
          shift = 43;
          break;
        case 113:
          shift = 243;
          break;
        case 114:
          shift = 123;
          break;
        case 115:
          shift = 151;
          break;
        case 116:
          shift = 152;
          break;
        case 117:
          shift = 77;
          break;
        case 118:
          shift = 209;
          break;
        case 119:
          shift = 174;
          break;
        case 120:
          shift = 80;
          break;
        case 121:
          shift = 124;
          break;
        case 122:
          shift = 52;
          break;
        case 123:
          shift = 112;
          break;
        case 124:
          shift = 202;
          break;
        case 125:
          shift = 107;
          break;
        case 126:
          shift = 163;
          break;
        case 127:
          shift = 219;
          break;
        case 128:
          shift = 250;
          break;
        case 129:
          shift = 181;
          break;
        case 130:
          shift = 255;
          break;
        case 131:
          shift = 27;
          break;
        case 132:
          shift = 221;
          break;
        case 133:
          shift = 51;
          break;
        case 134:
          shift = 46;
          break;
        case 135:
          shift = 214;
          break;
        case 136:
          shift = 92;
          break;
        case 137:
          shift = 199;
          break;
        case 138:
          shift = 98;
          break;
        case 139:
          shift = 186;
          break;
        case 140:
          shift = 101;
          break;
        case 141:
          shift = 139;
          break;
        case 142:
          shift = 73;
          break;
        case 143:
          shift = 232;
          break;
        case 144:
          shift = 111;
          break;
        case 145:
          shift = 176;
          break;
        case 146:
          shift = 122;
          break;
        case 147:
          shift = 153;
          break;
        case 148:
          shift = 119;
          break;
        case 149:
          shift = 154;
          break;
        case 150:
          shift = 223;
          break;
        case 151:
          shift = 208;
          break;
        case 152:
          shift = 248;
          break;
        case 153:
          shift = 227;
          break;
        case 154:
          shift = 206;
          break;
        case 155:
          shift = 125;
          break;
        case 156:
          shift = 95;
          break;
        case 157:
          shift = 121;
          break;
        case 158:
          shift = 14;
          break;
        case 159:
          shift = 245;
          break;
        case 160:
          shift = 113;
          break;
        case 161:
          shift = 7;
          break;
        case 162:
          shift = 131;
          break;
        case 163:
          shift = 144;
          break;
        case 164:
          shift = 30;
          break;
        case 165:
          shift = 118;
          break;
        case 166:
          shift = 239;
          break;
        case 167:
          shift = 66;
          break;
        case 168:
          shift = 166;
          break;
        case 169:
          shift = 168;
          break;
        case 170:
          shift = 155;
          break;
        case 171:
          shift = 157;
          break;
        case 172:
          shift = 225;
          break;
        case 173:
          shift = 193;
          break;
        case 174:
          shift = 159;
          break;
        case 175:
          shift = 60;
          break;
        case 176:
          shift = 0;
          break;
        case 177:
          shift = 164;
          break;
        case 178:
          shift = 25;
          break;
        case 179:
          shift = 63;
          break;
        case 180:
          shift = 4;
          break;
        case 181:
          shift = 254;
          break;
        case 182:
          shift = 34;
          break;
        case 183:
          shift = 45;
          break;
        case 184:
          shift = 96;
          break;
        case 185:
          shift = 142;
          break;
        case 186:
          shift = 126;
          break;
        case 187:
          shift = 134;
          break;
        case 188:
          shift = 89;
          break;
        case 189:
          shift = 18;
          break;
        case 190:
          shift = 104;
          break;
        case 191:
          shift = 44;
          break;
        case 192:
          shift = 187;
          break;
        case 193:
          shift = 188;
          break;
        case 194:
          shift = 21;
          break;
        case 195:
          shift = 120;
          break;
        case 196:
          shift = 212;
          break;
        case 197:
          shift = 47;
          break;
        case 198:
          shift = 231;
          break;
        case 199:
          shift = 42;
          break;
        case 200:
          shift = 91;
          break;
        case 201:
          shift = 59;
          break;
        case 202:
          shift = 170;
          break;
        case 203:
          shift = 190;
          break;
        case 204:
          shift = 110;
          break;
        case 205:
          shift = 241;
          break;
        case 206:
          shift = 82;
          break;
        case 207:
          shift = 156;
          break;
        case 208:
          shift = 29;
          break;
        case 209:
          shift = 6;
          break;
        case 210:
          shift = 117;
          break;
        case 211:
          shift = 207;
          break;
        case 212:
          shift = 33;
          break;
        case 213:
          shift = 246;
          break;
        case 214:
          shift = 100;
          break;
        case 215:
          shift = 93;
          break;
        case 216:
          shift = 5;
          break;
        case 217:
          shift = 184;
          break;
        case 218:
          shift = 15;
          break;
        case 219:
          shift = 83;
          break;
        case 220:
          shift = 57;
          break;
        case 221:
          shift = 203;
          break;
        case 222:
          shift = 218;
          break;
        case 223:
          shift = 143;
          break;
        case 224:
          shift = 58;
          break;
        case 225:
          shift = 88;
          break;
        case 226:
          shift = 108;
          break;
        case 227:
          shift = 115;
          break;
        case 228:
          shift = 67;
          break;
        case 229:
          shift = 105;
          break;
        case 230:
          shift = 228;
          break;
        case 231:
          shift = 41;
          break;
        case 232:
          shift = 234;
          break;
        case 233:
          shift = 32;
          break;
        case 234:
          shift = 78;
          break;
        case 235:
          shift = 74;
          break;
        case 236:
          shift = 189;
          break;
        case 237:
          shift = 75;
          break;
        case 238:
          shift = 171;
          break;
        case 239:
          shift = 72;
          break;
        case 240:
          shift = 175;
          break;
        case 241:
          shift = 140;
          break;
        case 242:
          shift = 130;
          break;
        case 243:
          shift = 220;
          break;
        case 244:
          shift = 31;
          break;
        case 245:
          shift = 137;
          break;
        case 246:
          shift = 167;
          break;
        case 247:
          shift = 178;
          break;
        case 248:
          shift = 235;
          break;
        case 249:
          shift = 150;
          break;
        case 250:
          shift = 97;
          break;
        case 251:
          shift = 191;
          break;
        case 252:
          shift = 238;
          break;
        case 253:
          shift = 210;
          break;
        case 254:
          shift = 247;
          break;
        default:
          shift = 38;
          break;
      }
      int offset = shift;
      int combined;
      // The low byte of salt ^ key minus the offset, wrapped into 0..255. For example, a low byte
      // of 10 with an offset of 40 gives -30, which becomes 226.
      int evenKey = ((combined = salt ^ key) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The second byte of salt ^ key, meaning bits 8 to 15, is wrapped the same way to form the
      // key for odd positions.
      int oddKey = ((combined & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions have separate running keys, so each character depends on the
      // earlier output characters of the same parity only.
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          // The key is rotated right by 3 within 8 bits, for example 1 becomes 32, then XORed with
          // the character just produced. The mask keeps it in 0..255, so only the output's low
          // byte feeds the next step.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interning makes repeated decodes of the same text share one String instance, and storing
      // it here makes this branch run at most once per slot as long as calls stay on one thread.
      h[slot] = new String(chars).intern();
    }
    return h[slot];
  }

  /**
   * T is inferred as RuntimeException at the call sites, so the unchecked cast lets any Throwable,
   * checked ones included, leave a method without a throws clause. The declared return type exists
   * only so that callers can write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable is thrown unchanged with its own
    // stack trace.
    throw (T) thrown;
  }
}
