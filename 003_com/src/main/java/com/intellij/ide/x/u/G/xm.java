package com.intellij.ide.confirm.G;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.z;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class xm<T extends com.intellij.ide.browser.D> extends xt<T> implements M {
  @NotNull
  private final com.intellij.ide.x.u.e T;
  @NotNull
  private final JComponent E;
  @NotNull
  private final JComponent m;
  @NotNull
  private final Disposable v;

  xm(@NotNull com.intellij.ide.browser.D model, @NotNull com.intellij.ide.x.u.e buttonBar, long key)
    throws IllegalAccessException {
    super(key ^ 0x4aeb6c8ac08eL,
          (com.intellij.ide.x.u.xj)z.c(3027527961231071751L, key).get(null), model);
    long navigationKey = key ^ 0x37d1f5483c7L;
    long contentKey = key ^ 0x26f20d7991cdL;
    long backButtonKey = key ^ 0x62c4715ddf6L;
    long backButtonKeyHigh = backButtonKey >>> 16;
    int backButtonKeyLow = (int)(backButtonKey << 48 >>> 48);
    long contentBinderKey = key ^ 0x2b35ce21a60cL;
    try {
      // Members are resolved through the reflection bridge by their encoded ids.
      Object[] navigationArgs = z.a(navigationKey);
      Method createNavigation = z.d(3139604797280284690L, key);
      JComponent navigation;
      try {
        navigation = (JComponent)createNavigation.invoke(null, navigationArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      E = navigation;
      Object[] contentArgs = z.a(contentKey);
      Method createContent = z.d(3139658172115566141L, key);
      JComponent content;
      try {
        content = (JComponent)createContent.invoke(null, contentArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      m = content;
      v = Disposer.newDisposable();
      T = buttonBar;

      ((JComponent)z.c(3140077320975425706L, key).get(this)).setBorder(JBUI.Borders.empty(8, 40, 0, 40));
      ((JComponent)z.c(3139734527003845608L, key).get(this)).setBorder(JBUI.Borders.empty(0, 4));

      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);
      GroupLayout.SequentialGroup hSGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vSGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(hSGroup);
      layout.setVerticalGroup(vSGroup);

      Object[] backButtonArgs = z.a(backButtonKeyHigh, (char)backButtonKeyLow);
      Method bindBackButton = z.d(3139816521974916681L, key);
      try {
        bindBackButton.invoke(this, backButtonArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] contentBinderArgs = z.a(contentBinderKey);
      Method bindContent = z.d(3138174052135999142L, key);
      try {
        bindContent.invoke(this, contentBinderArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      hSGroup.addGap(JBUI.scale(4))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JComponent)z.c(3140077320975425706L, key).get(this))
                    .addComponent((JComponent)z.c(3139734527003845608L, key).get(this)))
        .addGap(JBUI.scale(4));
      vSGroup.addComponent((JComponent)z.c(3140077320975425706L, key).get(this),
                           GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addComponent((JComponent)z.c(3139734527003845608L, key).get(this));
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  void G(long key) {
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable)z.c(7603547055026199353L, 97799897705077L).get(this));
      super.removeNotify();
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void x(long key) {
    try {
      long modelKey = key ^ 0x3e4019acae5eL;
      long modelKeyHigh = modelKey >>> 16;
      int modelKeyLow = (int)(modelKey << 48 >>> 48);
      com.intellij.ide.browser.D model = (com.intellij.ide.browser.D)z.c(4988022614018836284L, key).get(this);
      Object[] args = z.a(modelKeyHigh, (char)modelKeyLow);
      Method method = z.d(4904303408213662520L, key);
      try {
        method.invoke(model, args);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JComponent G_3(long key) {
    try {
      long panelKey = key ^ 0x4f140a34dc78L;
      Object[] args = z.a(panelKey);
      Method method = z.d(-6258934176114651728L, key);
      JBPanel panel;
      try {
        panel = (JBPanel)method.invoke(null, args);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Hidden until a back action is available.
      panel.setVisible(false);
      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void V(long key, char keyLow) {
    try {
      long fullKey = key << 16 | (long)keyLow << 48 >>> 48;
      long listenerKey = fullKey ^ 0x5389c9f33b70L;
      long listenerKeyHigh = listenerKey >>> 16;
      int listenerKeyLow = (int)(listenerKey << 48 >>> 48);
      com.intellij.ide.browser.D model = (com.intellij.ide.browser.D)z.c(-643133219983330026L, fullKey).get(this);
      Object[] args = z.a(z.c(-644459448642943915L, fullKey).get(null), (Consumer<Runnable>)backAction -> {
        try {
          long lambdaKey = 126477960146233L;
          long textKey = lambdaKey ^ 0xecae1e75823L;
          long textKeyHigh = textKey >>> 16;
          int textKeyLow = (int)(textKey << 48 >>> 48);
          long buttonKey = lambdaKey ^ 0x541902bd80cL;
          ((JComponent)z.c(-1236318226136308242L, lambdaKey).get(this)).removeAll();
          GroupLayout layout = new GroupLayout((JComponent)z.c(-1236318226136308242L, lambdaKey).get(this));
          ((JComponent)z.c(-1236318226136308242L, lambdaKey).get(this)).setLayout(layout);
          GroupLayout.SequentialGroup hSGroup = layout.createSequentialGroup();
          GroupLayout.SequentialGroup vSGroup = layout.createSequentialGroup();
          layout.setHorizontalGroup(hSGroup);
          layout.setVerticalGroup(vSGroup);
          if (backAction != null) {
            ((JComponent)z.c(-1236318226136308242L, lambdaKey).get(this)).setVisible(true);
            Object[] textArgs = z.a(textKeyHigh, (char)textKeyLow,
                                    c(236843490 - (char)-5906, 236843490 - (char)-11214, (int)lambdaKey),
                                    new Object[0]);
            Method message = z.d(-1414868140568299906L, lambdaKey);
            Object text;
            try {
              text = message.invoke(null, textArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] buttonArgs = z.a(buttonKey, text);
            Method createButton = z.d(-1295858274810035433L, lambdaKey);
            JButton jButton;
            try {
              jButton = (JButton)createButton.invoke(this, buttonArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            jButton.putClientProperty(c(236843490 - (char)-5907, -236843490 - -(char)-13226, (int)lambdaKey),
                                      new JBColor(0x28000000, 0x33FFFFFF));
            jButton.setIcon(AllIcons.Actions.Back);
            jButton.addActionListener(event -> backAction.run());
            hSGroup.addComponent(jButton);
            vSGroup.addComponent(jButton);
          }
          else {
            ((JComponent)z.c(-1236318226136308242L, lambdaKey).get(this)).setVisible(false);
          }
          ((JComponent)z.c(-1236318226136308242L, lambdaKey).get(this)).revalidate();
          ((JComponent)z.c(-1236318226136308242L, lambdaKey).get(this)).repaint();
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, listenerKeyHigh, (char)listenerKeyLow);
      Method method = z.d(-581583213935375418L, fullKey);
      try {
        method.invoke(model, args);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JComponent x_5(long key) {
    try {
      long panelKey = key ^ 0x6a9b1819ce72L;
      Object[] args = z.a(panelKey);
      Method method = z.d(-4960177293431447622L, key);
      JBPanel panel;
      try {
        panel = (JBPanel)method.invoke(null, args);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void u(long key) {
    try {
      long listenerKey = key ^ 0x7e9040c7408aL;
      long listenerKeyHigh = listenerKey >>> 16;
      int listenerKeyLow = (int)(listenerKey << 48 >>> 48);
      com.intellij.ide.browser.D model = (com.intellij.ide.browser.D)z.c(-8293083323558293780L, key).get(this);
      Object[] args = z.a(z.c(-8290857057535875034L, key).get(null), (Consumer<com.intellij.ide.browser.Y>)selection -> {
        try {
          long lambdaKey = 135917572342174L;
          long viewKey = lambdaKey ^ 0x90295e80bfbL;
          long viewKeyHigh = viewKey >>> 16;
          int viewKeyLow = (int)(viewKey << 48 >>> 48);
          long titleKey = lambdaKey ^ 0x492a1acc384L;
          long titleKeyHigh = titleKey >>> 16;
          int titleKeyLow = (int)(titleKey << 48 >>> 48);

          ((JComponent)z.c(4787862692933569035L, lambdaKey).get(this)).removeAll();

          GroupLayout layout = new GroupLayout((JComponent)z.c(4787862692933569035L, lambdaKey).get(this));
          ((JComponent)z.c(4787862692933569035L, lambdaKey).get(this)).setLayout(layout);
          GroupLayout.SequentialGroup hSGroup = layout.createSequentialGroup();
          GroupLayout.SequentialGroup vSGroup = layout.createSequentialGroup();
          layout.setHorizontalGroup(hSGroup);
          layout.setVerticalGroup(vSGroup);
          if (selection != null) {
            Object[] viewArgs = z.a(selection,
                                    z.c(4787014454215416892L, lambdaKey).get(this),
                                    z.c(4786792787653357778L, lambdaKey).get(this),
                                    viewKeyHigh, (char)viewKeyLow);
            Method createView = z.d(4813355576203862078L, lambdaKey);
            D view;
            try {
              view = (D)createView.invoke(null, viewArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (view instanceof i) {
              i panel = (i)view;
              Object[] titleArgs = z.a(titleKeyHigh, (char)titleKeyLow, true);
              Method showTitle = z.d(4786967815572612584L, lambdaKey);
              try {
                showTitle.invoke(panel, titleArgs);
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            hSGroup.addComponent(view, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
            vSGroup.addComponent(view, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
          }

          ((JComponent)z.c(4787862692933569035L, lambdaKey).get(this)).revalidate();
          ((JComponent)z.c(4787862692933569035L, lambdaKey).get(this)).repaint();
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, listenerKeyHigh, (char)listenerKeyLow);
      Method method = z.d(-8351960433498181572L, key);
      try {
        method.invoke(model, args);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static String c(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffe5cd) & 0xFFFF;
    if (f[slot] == null) {
      char[] chars = e[slot].toCharArray();
      int offset = 0;
      switch (chars[0] & 0xFF) {
        case 0: offset = 162; break;
        case 1: offset = 181; break;
        case 2: offset = 212; break;
        case 3: offset = 207; break;
        case 4: offset = 65; break;
        case 5: offset = 238; break;
        case 6: offset = 233; break;
        case 7: offset = 102; break;
        case 8: offset = 211; break;
        case 9: offset = 230; break;
        case 10: offset = 116; break;
        case 11: offset = 18; break;
        case 12: offset = 237; break;
        case 13: offset = 158; break;
        case 14: offset = 218; break;
        case 15: offset = 137; break;
        case 16: offset = 134; break;
        case 17: offset = 202; break;
        case 18: offset = 149; break;
        case 19: offset = 229; break;
        case 20: offset = 70; break;
        case 21: offset = 29; break;
        case 22: offset = 220; break;
        case 23: offset = 177; break;
        case 24: offset = 87; break;
        case 25: offset = 200; break;
        case 26: offset = 45; break;
        case 27: offset = 89; break;
        case 28: offset = 157; break;
        case 29: offset = 83; break;
        case 30: offset = 159; break;
        case 31: offset = 16; break;
        case 32: offset = 166; break;
        case 33: offset = 180; break;
        case 34: offset = 5; break;
        case 35: offset = 71; break;
        case 36: offset = 7; break;
        case 37: offset = 156; break;
        case 38: offset = 195; break;
        case 39: offset = 132; break;
        case 40: offset = 39; break;
        case 41: offset = 163; break;
        case 42: offset = 239; break;
        case 43: offset = 210; break;
        case 44: offset = 25; break;
        case 45: offset = 62; break;
        case 46: offset = 215; break;
        case 47: offset = 232; break;
        case 48: offset = 235; break;
        case 49: offset = 54; break;
        case 50: offset = 186; break;
        case 51: offset = 155; break;
        case 52: offset = 3; break;
        case 53: offset = 219; break;
        case 54: offset = 167; break;
        case 55: offset = 35; break;
        case 56: offset = 197; break;
        case 57: offset = 63; break;
        case 58: offset = 88; break;
        case 59: offset = 113; break;
        case 60: offset = 176; break;
        case 61: offset = 144; break;
        case 62: offset = 205; break;
        case 63: offset = 224; break;
        case 64: offset = 19; break;
        case 65: offset = 30; break;
        case 66: offset = 95; break;
        case 67: offset = 24; break;
        case 68: offset = 59; break;
        case 69: offset = 81; break;
        case 70: offset = 133; break;
        case 71: offset = 255; break;
        case 72: offset = 0; break;
        case 73: offset = 182; break;
        case 74: offset = 135; break;
        case 75: offset = 174; break;
        case 76: offset = 37; break;
        case 77: offset = 242; break;
        case 78: offset = 221; break;
        case 79: offset = 33; break;
        case 80: offset = 164; break;
        case 81: offset = 110; break;
        case 82: offset = 146; break;
        case 83: offset = 52; break;
        case 84: offset = 188; break;
        case 85: offset = 100; break;
        case 86: offset = 11; break;
        case 87: offset = 179; break;
        case 88: offset = 98; break;
        case 89: offset = 13; break;
        case 90: offset = 223; break;
        case 91: offset = 152; break;
        case 92: offset = 184; break;
        case 93: offset = 154; break;
        case 94: offset = 121; break;
        case 95: offset = 153; break;
        case 96: offset = 93; break;
        case 97: offset = 245; break;
        case 98: offset = 31; break;
        case 99: offset = 248; break;
        case 100: offset = 231; break;
        case 101: offset = 96; break;
        case 102: offset = 42; break;
        case 103: offset = 77; break;
        case 104: offset = 111; break;
        case 105: offset = 253; break;
        case 106: offset = 216; break;
        case 107: offset = 206; break;
        case 108: offset = 27; break;
        case 109: offset = 46; break;
        case 110: offset = 173; break;
        case 111: offset = 79; break;
        case 112: offset = 106; break;
        case 113: offset = 171; break;
        case 114: offset = 246; break;
        case 115: offset = 34; break;
        case 116: offset = 203; break;
        case 117: offset = 131; break;
        case 118: offset = 119; break;
        case 119: offset = 170; break;
        case 120: offset = 227; break;
        case 121: offset = 60; break;
        case 122: offset = 115; break;
        case 123: offset = 104; break;
        case 124: offset = 222; break;
        case 125: offset = 44; break;
        case 126: offset = 114; break;
        case 127: offset = 151; break;
        case 128: offset = 6; break;
        case 129: offset = 108; break;
        case 130: offset = 168; break;
        case 131: offset = 165; break;
        case 132: offset = 12; break;
        case 133: offset = 249; break;
        case 134: offset = 123; break;
        case 135: offset = 148; break;
        case 136: offset = 47; break;
        case 137: offset = 214; break;
        case 138: offset = 66; break;
        case 139: offset = 23; break;
        case 140: offset = 193; break;
        case 141: offset = 160; break;
        case 142: offset = 43; break;
        case 143: offset = 201; break;
        case 144: offset = 236; break;
        case 145: offset = 28; break;
        case 146: offset = 97; break;
        case 147: offset = 38; break;
        case 148: offset = 86; break;
        case 149: offset = 143; break;
        case 150: offset = 147; break;
        case 151: offset = 101; break;
        case 152: offset = 198; break;
        case 153: offset = 191; break;
        case 154: offset = 57; break;
        case 155: offset = 129; break;
        case 156: offset = 192; break;
        case 157: offset = 187; break;
        case 158: offset = 150; break;
        case 159: offset = 109; break;
        case 160: offset = 194; break;
        case 161: offset = 84; break;
        case 162: offset = 64; break;
        case 163: offset = 51; break;
        case 164: offset = 213; break;
        case 165: offset = 228; break;
        case 166: offset = 126; break;
        case 167: offset = 41; break;
        case 168: offset = 217; break;
        case 169: offset = 209; break;
        case 170: offset = 22; break;
        case 171: offset = 127; break;
        case 172: offset = 103; break;
        case 173: offset = 94; break;
        case 174: offset = 73; break;
        case 175: offset = 161; break;
        case 176: offset = 4; break;
        case 177: offset = 128; break;
        case 178: offset = 140; break;
        case 179: offset = 175; break;
        case 180: offset = 196; break;
        case 181: offset = 69; break;
        case 182: offset = 183; break;
        case 183: offset = 185; break;
        case 184: offset = 40; break;
        case 185: offset = 20; break;
        case 186: offset = 117; break;
        case 187: offset = 244; break;
        case 188: offset = 53; break;
        case 189: offset = 8; break;
        case 190: offset = 78; break;
        case 191: offset = 118; break;
        case 192: offset = 2; break;
        case 193: offset = 17; break;
        case 194: offset = 189; break;
        case 195: offset = 122; break;
        case 196: offset = 241; break;
        case 197: offset = 92; break;
        case 198: offset = 90; break;
        case 199: offset = 124; break;
        case 200: offset = 243; break;
        case 201: offset = 91; break;
        case 202: offset = 10; break;
        case 203: offset = 61; break;
        case 204: offset = 208; break;
        case 205: offset = 14; break;
        case 206: offset = 85; break;
        case 207: offset = 225; break;
        case 208: offset = 125; break;
        case 209: offset = 136; break;
        case 210: offset = 75; break;
        case 211: offset = 82; break;
        case 212: offset = 139; break;
        case 213: offset = 72; break;
        case 214: offset = 247; break;
        case 215: offset = 32; break;
        case 216: offset = 226; break;
        case 217: offset = 252; break;
        case 218: offset = 250; break;
        case 219: offset = 234; break;
        case 220: offset = 204; break;
        case 221: offset = 199; break;
        case 222: offset = 26; break;
        case 223: offset = 99; break;
        case 224: offset = 36; break;
        case 225: offset = 172; break;
        case 226: offset = 112; break;
        case 227: offset = 240; break;
        case 228: offset = 48; break;
        case 229: offset = 68; break;
        case 230: offset = 76; break;
        case 231: offset = 105; break;
        case 232: offset = 21; break;
        case 233: offset = 141; break;
        case 234: offset = 9; break;
        case 235: offset = 178; break;
        case 236: offset = 49; break;
        case 237: offset = 67; break;
        case 238: offset = 254; break;
        case 239: offset = 58; break;
        case 240: offset = 107; break;
        case 241: offset = 50; break;
        case 242: offset = 145; break;
        case 243: offset = 138; break;
        case 244: offset = 15; break;
        case 245: offset = 55; break;
        case 246: offset = 120; break;
        case 247: offset = 190; break;
        case 248: offset = 130; break;
        case 249: offset = 251; break;
        case 250: offset = 169; break;
        case 251: offset = 80; break;
        case 252: offset = 1; break;
        case 253: offset = 56; break;
        case 254: offset = 142; break;
        default: offset = 74;
      }
      int seedKey = seed ^ key;
      int evenKey = seedKey;
      evenKey &= 0xFF;
      int oddKey = seedKey;
      oddKey &= 0xFFFF;
      oddKey >>>= 8;
      evenKey -= offset;
      if (evenKey < 0) evenKey += 256;
      oddKey -= offset;
      if (oddKey < 0) oddKey += 256;
      for (int i = 0; i < chars.length; ++i) {
        int n = i % 2;
        if (n == 0) {
          chars[i] ^= evenKey;
          int j = chars[i];
          evenKey = ((evenKey >>> 3) | (evenKey << 5)) ^ j;
          evenKey &= 0xFF;
        } else {
          chars[i] ^= oddKey;
          int j = chars[i];
          oddKey = ((oddKey >>> 3) | (oddKey << 5)) ^ j;
          oddKey &= 0xFF;
        }
      }
      f[slot] = new String(chars).intern();
    }
    return f[slot];
  }

  private static final String[] e;
  private static final String[] f;

  // Unpacks the encoded string table read by c(...).
  static {
    String[] table = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u000b';
    int position = -1;
    outer:
    while (true) {
      int mask = 105;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int part = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int salt;
          switch (index % 7) {
            case 0: salt = 49; break;
            case 1: salt = 10; break;
            case 2: salt = 114; break;
            case 3: salt = 90; break;
            case 4: salt = 119; break;
            case 5: salt = 55; break;
            default: salt = 107; break;
          }
          chars[index] = (char)(chars[index] ^ (mask ^ salt));
          index++;
        }
        while (index < chars.length);
        table[count++] = new String(chars).intern();
        position += chunkLength;
        if (part == 0) {
          if (position >= packedLength) {
            break outer;
          }
          chunkLength = packed.charAt(position);
        }
        else {
          if (position < packedLength) {
            chunkLength = packed.charAt(position);
            continue outer;
          }
          packed = "";
          packedLength = "".length();
          chunkLength = '\u0012';
          position = -1;
        }
        mask = 110;
        position++;
        chunk = packed.substring(position, position + chunkLength);
        part = 0;
      }
    }
    e = table;
    f = new String[11];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T)x;
  }
}
