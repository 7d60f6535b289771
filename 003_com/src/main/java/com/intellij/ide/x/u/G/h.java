package com.intellij.ide.confirm.G;

import com.intellij.ide.browser.xQ;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class h extends i<com.intellij.ide.browser.I> {
  @NotNull
  private final com.intellij.ide.x.u.e E;

  @NotNull
  private final com.intellij.ide.assets.E m;

  private static final String[] g;
  private static final String[] h;

  // Fills the encoded string table that d(int, int, int) decodes on demand.
  static {
    String[] table = new String[11];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\r';
    int position = -1;
    outer:
    while (true) {
      int salt = 81;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int pass = -1;
      while (true) {
        int currentPass = pass;
        char[] chars = chunk.toCharArray();
        int chunkSize = chars.length;
        int index = 0;
        int passSalt = salt;
        int checkEnd;
        if (chunkSize <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            if (chunkSize <= index) {
              String value = new String(chars).intern();
              switch (currentPass) {
                case 0:
                  table[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  g = table;
                  h = new String[11];
                  break outer;
                default:
                  table[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue outer;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              salt = 84;
              position++;
              chunk = data.substring(position, position + chunkLength);
              pass = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int keyPart = passSalt;
          char[] target = chars;
          int at = index;
          while (true) {
            char c = target[at];
            int mask;
            switch (index % 7) {
              case 0:
                mask = 98;
                break;
              case 1:
                mask = 24;
                break;
              case 2:
                mask = 15;
                break;
              case 3:
                mask = 81;
                break;
              case 4:
                mask = 90;
                break;
              case 5:
                mask = 55;
                break;
              default:
                mask = 55;
                break;
            }
            target[at] = (char) (c ^ (keyPart ^ mask));
            index++;
            if (passSalt != 0) {
              checkEnd = 1;
              break;
            }
            keyPart = passSalt;
            target = chars;
            at = passSalt;
          }
        }
      }
    }
  }

  h(@NotNull long keyHigh, @NotNull com.intellij.ide.browser.I model, @NotNull com.intellij.ide.x.u.e context, char keyLow) {
    super((keyHigh << 16 | (long) keyLow << 48 >>> 48) ^ 0x7924ce412e7L, model);
    long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
    long sourceKey = key ^ 0x1212ab6e8dccL;
    long sessionKey = key ^ 0x3cb9901be735L;
    // Members are reached through keyed reflective lookups.
    try {
      E = context;
      Object[] sourceArgs = com.jetbrains.codeWithMe.model.z.a(sourceKey);
      Method getSource = com.jetbrains.codeWithMe.model.z.d(1494294099688496681L, key);
      Object source;
      try {
        source = getSource.invoke(null, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sessionArgs = com.jetbrains.codeWithMe.model.z.a(sessionKey);
      Method getSession = com.jetbrains.codeWithMe.model.z.d(1462588239161487939L, key);
      com.intellij.ide.assets.E session;
      try {
        session = (com.intellij.ide.assets.E) getSession.invoke(source, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      m = session;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  JPanel x_5(long key) {
    try {
      long contentKey = key ^ 0x7446ebbeb0e2L;
      long listenerKey = key ^ 0x6d8a703809dbL;
      long listenerKeyHigh = listenerKey >>> 16;
      int listenerKeyLow = (int) (listenerKey << 48 >>> 48);
      Object[] contentArgs = com.jetbrains.codeWithMe.model.z.a(contentKey);
      Method createContent = com.jetbrains.codeWithMe.model.z.d(-4199052679828725462L, key);
      JBPanel content;
      try {
        content = (JBPanel) createContent.invoke(null, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      com.intellij.ide.browser.I requestModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(-4199571752316516419L,
        key).get(this);
      Object[] requestListenerArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-4229021514334786173L,
        key).get(null), (Consumer<xQ>) request -> {
        try {
          long lambdaKey = 50188197500842L;
          long callKey = lambdaKey ^ 0x1bdd7e502632L;
          Object[] callArgs = com.jetbrains.codeWithMe.model.z.a(content, callKey >>> 16,
            (char) (int) (callKey << 48 >>> 48));
          Method call = com.jetbrains.codeWithMe.model.z.d(1464163800087750806L, lambdaKey);
          try {
            call.invoke(this, callArgs);
            return;
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }, listenerKeyHigh, (char) listenerKeyLow);
      Method addRequestListener = com.jetbrains.codeWithMe.model.z.d(-4231427453995288211L, key);
      try {
        addRequestListener.invoke(requestModel, requestListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      com.intellij.ide.browser.I itemModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(-4199571752316516419L,
        key).get(this);
      Object[] itemListenerArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-4226185002854207636L,
        key).get(null), (Consumer<com.intellij.ide.assets.X>) item -> {
        try {
          long lambdaKey = 126696616919040L;
          long callKey = lambdaKey ^ 0x4542fd27b198L;
          Object[] callArgs = com.jetbrains.codeWithMe.model.z.a(content, callKey >>> 16,
            (char) (int) (callKey << 48 >>> 48));
          Method call = com.jetbrains.codeWithMe.model.z.d(-8936373489565106372L, lambdaKey);
          try {
            call.invoke(this, callArgs);
            return;
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }, listenerKeyHigh, (char) listenerKeyLow);
      Method addItemListener = com.jetbrains.codeWithMe.model.z.d(-4231427453995288211L, key);
      try {
        addItemListener.invoke(itemModel, itemListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      com.intellij.ide.browser.I activeModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(-4199571752316516419L,
        key).get(this);
      Object[] activeListenerArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-4268401183651048540L,
        key).get(null), (Consumer<Boolean>) active -> {
        try {
          long lambdaKey = 89582747494956L;
          long callKey = lambdaKey ^ 0x6701bc289bb4L;
          Object[] callArgs = com.jetbrains.codeWithMe.model.z.a(content, callKey >>> 16,
            (char) (int) (callKey << 48 >>> 48));
          Method call = com.jetbrains.codeWithMe.model.z.d(-6208284743229778672L, lambdaKey);
          try {
            call.invoke(this, callArgs);
            return;
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }, listenerKeyHigh, (char) listenerKeyLow);
      Method addActiveListener = com.jetbrains.codeWithMe.model.z.d(-4231427453995288211L, key);
      try {
        addActiveListener.invoke(activeModel, activeListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return content;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private void x(@NotNull JPanel content, long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long propertyKey = key ^ 0x72e0f9612836L;
      long actionKey = key ^ 0x515dda59d62dL;
      long builderKey = key ^ 0x551707f1417cL;
      long titleKey = key ^ 0x7075f0910415L;
      long fontKey = key ^ 0x55fdd6e41939L;
      long optionKey = key ^ 0x3631b263b9cdL;
      long tailKey = key ^ 0x52e618a262f8L;
      long tailKeyHigh = tailKey >>> 16;
      int tailKeyLow = (int) (tailKey << 48 >>> 48);
      long componentKey = key ^ 0x54d3b821da2aL;
      long yesTextKey = key ^ 0x1cdebe1ca4fL;
      long buttonKey = key ^ 0x403e463604adL;
      long noTextKey = key ^ 0x3be5a2b97566L;
      String flag = D.x();

      Object requestValue = content;
      if (flag != null) {
        com.intellij.ide.browser.I requestModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(3674970683389391109L,
          key).get(this);
        Object[] requestArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(3744600937538902843L,
          key).get(null), propertyKey);
        Method getRequest = com.jetbrains.codeWithMe.model.z.d(3746001172630956880L, key);
        try {
          requestValue = getRequest.invoke(requestModel, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      xQ request = (xQ) requestValue;

      com.intellij.ide.browser.I itemModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(3674970683389391109L,
        key).get(this);
      Object[] itemArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(3738430527024421332L,
        key).get(null), propertyKey);
      Method getItem = com.jetbrains.codeWithMe.model.z.d(3746001172630956880L, key);
      Object itemValue;
      try {
        itemValue = getItem.invoke(itemModel, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.assets.X item = (com.intellij.ide.assets.X) itemValue;

      com.intellij.ide.browser.I activeModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(3674970683389391109L,
        key).get(this);
      Object[] activeArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(3637666451291219228L,
        key).get(null), propertyKey);
      Method getActive = com.jetbrains.codeWithMe.model.z.d(3746001172630956880L, key);
      Object activeValue;
      try {
        activeValue = getActive.invoke(activeModel, activeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Boolean active = (Boolean) activeValue;

      Object[] actionArgs = com.jetbrains.codeWithMe.model.z.a(actionKey);
      Method getAction = com.jetbrains.codeWithMe.model.z.d(3744629639804648164L, key);
      Object actionValue;
      try {
        actionValue = getAction.invoke(request, actionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.x.p.k action = (com.intellij.x.p.k) actionValue;
      if (flag != null) {
        if (action == null) {
          return;
        }
        content.removeAll();
      }

      final GroupLayout layout = new GroupLayout(content);
      content.setLayout(layout);
      final GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      final GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      Z builder = new Z(builderKey,
        (com.intellij.ide.x.u.e) com.jetbrains.codeWithMe.model.z.c(3630564818574157198L, key).get(this));
      Object[] titleArgs = com.jetbrains.codeWithMe.model.z.a(titleKey, item);
      Method setTitle = com.jetbrains.codeWithMe.model.z.d(3646126706238937731L, key);
      Object withTitle;
      try {
        withTitle = setTitle.invoke(builder, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fontArgs = com.jetbrains.codeWithMe.model.z.a(fontKey, JBFont.regular().biggerOn(7.0F));
      Method setFont = com.jetbrains.codeWithMe.model.z.d(3630674085412043134L, key);
      Object withFont;
      try {
        withFont = setFont.invoke(withTitle, fontArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] optionArgs = com.jetbrains.codeWithMe.model.z.a(optionKey);
      Method setOption = com.jetbrains.codeWithMe.model.z.d(3630710651928695296L, key);
      Object withOption;
      try {
        withOption = setOption.invoke(withFont, optionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] tailArgs = com.jetbrains.codeWithMe.model.z.a(tailKeyHigh, (char) tailKeyLow);
      Method setTail = com.jetbrains.codeWithMe.model.z.d(3630758957746729990L, key);
      Object withTail;
      try {
        withTail = setTail.invoke(withOption, tailArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] paneArgs = com.jetbrains.codeWithMe.model.z.a(componentKey, action, true);
      Method createPane = com.jetbrains.codeWithMe.model.z.d(3646026395093564707L, key);
      final JComponent pane;
      try {
        pane = (JComponent) createPane.invoke(withTail, paneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      horizontal.addComponent(pane);
      vertical.addComponent(pane).addGap(JBUI.scale(18));
      if (flag == null) {
        return;
      }

      if (active) {
        Object yesTexts = com.jetbrains.codeWithMe.model.z.c(3630195344052846114L, key).get(this);
        Object[] yesTextArgs = com.jetbrains.codeWithMe.model.z.a(item, yesTextKey);
        Method getYesText = com.jetbrains.codeWithMe.model.z.d(3493112004726072074L, key);
        Object yesText;
        try {
          yesText = getYesText.invoke(yesTexts, yesTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] yesButtonArgs = com.jetbrains.codeWithMe.model.z.a(buttonKey, yesText);
        Method createYesButton = com.jetbrains.codeWithMe.model.z.d(3649440429221306294L, key);
        final JButton yesButton;
        try {
          yesButton = (JButton) createYesButton.invoke(this, yesButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        yesButton.addActionListener(event -> {
          try {
            long lambdaKey = 96097382613568L;
            long callKey = lambdaKey ^ 0x2d3bbd1f05deL;
            com.intellij.ide.browser.I listenerModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(-4550747494182305059L,
              lambdaKey).get(this);
            Object[] callArgs = com.jetbrains.codeWithMe.model.z.a(callKey);
            Method call = com.jetbrains.codeWithMe.model.z.d(-4486933394245771013L, lambdaKey);
            try {
              call.invoke(listenerModel, callArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow$(thrown);
          }
        });

        Object noTexts = com.jetbrains.codeWithMe.model.z.c(3630195344052846114L, key).get(this);
        Object[] noTextArgs = com.jetbrains.codeWithMe.model.z.a(noTextKey, item);
        Method getNoText = com.jetbrains.codeWithMe.model.z.d(3493275134596445192L, key);
        Object noText;
        try {
          noText = getNoText.invoke(noTexts, noTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noButtonArgs = com.jetbrains.codeWithMe.model.z.a(buttonKey, noText);
        Method createNoButton = com.jetbrains.codeWithMe.model.z.d(3649440429221306294L, key);
        final JButton noButton;
        try {
          noButton = (JButton) createNoButton.invoke(this, noButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        noButton.addActionListener(event -> {
          try {
            long lambdaKey = 75850893205839L;
            long callKey = lambdaKey ^ 0x6f6d62760e68L;
            Object[] callArgs = com.jetbrains.codeWithMe.model.z.a(callKey >>> 16, (char) (int) (callKey << 48 >>> 48),
              item);
            Method call = com.jetbrains.codeWithMe.model.z.d(-6722532226123242666L, lambdaKey);
            try {
              call.invoke(this, callArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow$(thrown);
          }
        });
        horizontal.addGroup(layout.createSequentialGroup().addComponent(yesButton).addGap(JBUI.scale(16)).addComponent(noButton));
        vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
          addComponent(yesButton).addComponent(noButton));
      }

      content.revalidate();
      content.repaint();
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private void x(@Nullable long keyHigh, char keyLow, @Nullable com.intellij.ide.assets.X item) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long nameKey = key ^ 0x6f09d563b689L;
      long yesTextKey = key ^ 0x7e74e084dcb5L;
      long noTextKey = key ^ 0x7ebd0d0b5448L;
      long noTextKeyHigh = noTextKey >>> 16;
      int noTextKeyLow = (int) (noTextKey << 48 >>> 48);
      long titleKey = key ^ 0x28b02988ce4bL;
      long messageKey = key ^ 0x489541ad4058L;
      long fallbackYesKey = key ^ 0x260c8ebbebd9L;
      long fallbackNoKey = key ^ 0x565c1bf81a3dL;
      long fallbackNoKeyHigh = fallbackNoKey >>> 16;
      int fallbackNoKeyLow = (int) (fallbackNoKey << 48 >>> 48);
      long confirmKey = key ^ 0x63096738d0cL;

      com.intellij.ide.browser.I nameModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(-5927014509957566534L,
        key).get(this);
      Object[] nameArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-5927199438397056946L,
        key).get(null), nameKey);
      Method getName = com.jetbrains.codeWithMe.model.z.d(-5961809533203384849L, key);
      Object nameValue;
      try {
        nameValue = getName.invoke(nameModel, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final String name = (String) nameValue;

      Object yesTexts = com.jetbrains.codeWithMe.model.z.c(-5990325682468986723L, key).get(this);
      Object[] yesArgs = com.jetbrains.codeWithMe.model.z.a(yesTextKey, item);
      Method getYesText = com.jetbrains.codeWithMe.model.z.d(-5990235789728913845L, key);
      final String yes;
      try {
        yes = (String) getYesText.invoke(yesTexts, yesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String flag = D.x();

      Object noTexts = com.jetbrains.codeWithMe.model.z.c(-5990325682468986723L, key).get(this);
      Object[] noArgs = com.jetbrains.codeWithMe.model.z.a(item, noTextKeyHigh, (char) noTextKeyLow);
      Method getNoText = com.jetbrains.codeWithMe.model.z.d(-5990139433400753163L, key);
      final String no;
      try {
        no = (String) getNoText.invoke(noTexts, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object titleTexts = com.jetbrains.codeWithMe.model.z.c(-5990325682468986723L, key).get(this);
      Object[] titleArgs = com.jetbrains.codeWithMe.model.z.a(item, titleKey);
      Method getTitle = com.jetbrains.codeWithMe.model.z.d(-5853037141824211696L, key);
      String rememberTitle;
      try {
        rememberTitle = (String) getTitle.invoke(titleTexts, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object messageTexts = com.jetbrains.codeWithMe.model.z.c(-5990325682468986723L, key).get(this);
      Object[] messageArgs = com.jetbrains.codeWithMe.model.z.a(item, name, messageKey);
      Method getMessage = com.jetbrains.codeWithMe.model.z.d(-5853516203611196535L, key);
      String asset;
      try {
        asset = (String) getMessage.invoke(messageTexts, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      MessageDialogBuilder.YesNo messageBuilder = MessageDialogBuilder.yesNo(rememberTitle, asset);

      // Missing button texts fall back to alternative lookups.
      String yesButtonText = yes;
      if (flag != null && yes == null) {
        Object fallbackTexts = com.jetbrains.codeWithMe.model.z.c(-5990325682468986723L, key).get(this);
        Object[] fallbackYesArgs = com.jetbrains.codeWithMe.model.z.a(fallbackYesKey, item);
        Method getFallbackYes = com.jetbrains.codeWithMe.model.z.d(-5853123899359630665L, key);
        try {
          yesButtonText = (String) getFallbackYes.invoke(fallbackTexts, fallbackYesArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      messageBuilder = messageBuilder.yesText(yesButtonText);

      String noButtonText = no;
      if (flag != null && no == null) {
        Object[] fallbackNoArgs = com.jetbrains.codeWithMe.model.z.a(fallbackNoKeyHigh, (char) fallbackNoKeyLow,
          d(-201192450 - -27862, -201192450 - -28986, (int) key), new Object[0]);
        Method getFallbackNo = com.jetbrains.codeWithMe.model.z.d(-5889801787284130720L, key);
        try {
          noButtonText = (String) getFallbackNo.invoke(null, fallbackNoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      messageBuilder = messageBuilder.noText(noButtonText);

      if (keyLow >= '\0' && messageBuilder.ask(this)) {
        com.intellij.ide.browser.I confirmModel = (com.intellij.ide.browser.I) com.jetbrains.codeWithMe.model.z.c(-5927014509957566534L,
          key).get(this);
        Object[] confirmArgs = com.jetbrains.codeWithMe.model.z.a(confirmKey);
        Method confirm = com.jetbrains.codeWithMe.model.z.d(-5990114016417333988L, key);
        try {
          confirm.invoke(confirmModel, confirmArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Decodes the string table entry selected by the keys and caches it.
  private static String d(int indexKey, int maskKey, int salt) {
    int index = (indexKey ^ salt ^ 0xffffd7f3) & 0xffff;
    if (h[index] == null) {
      char[] chars = g[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 91;
          break;
        case 1:
          offset = 90;
          break;
        case 2:
          offset = 44;
          break;
        case 3:
          offset = 148;
          break;
        case 4:
          offset = 253;
          break;
        case 5:
          offset = 169;
          break;
        case 6:
          offset = 161;
          break;
        case 7:
          offset = 19;
          break;
        case 8:
          offset = 191;
          break;
        case 9:
          offset = 162;
          break;
        case 10:
          offset = 23;
          break;
        case 11:
          offset = 50;
          break;
        case 12:
          offset = 157;
          break;
        case 13:
          offset = 145;
          break;
        case 14:
          offset = 63;
          break;
        case 15:
          offset = 137;
          break;
        case 16:
          offset = 178;
          break;
        case 17:
          offset = 197;
          break;
        case 18:
          offset = 85;
          break;
        case 19:
          offset = 211;
          break;
        case 20:
          offset = 37;
          break;
        case 21:
          offset = 49;
          break;
        case 22:
          offset = 242;
          break;
        case 23:
          offset = 100;
          break;
        case 24:
          offset = 102;
          break;
        case 25:
          offset = 143;
          break;
        case 26:
          offset = 201;
          break;
        case 27:
          offset = 139;
          break;
        case 28:
          offset = 78;
          break;
        case 29:
          offset = 140;
          break;
        case 30:
          offset = 89;
          break;
        case 31:
          offset = 36;
          break;
        case 32:
          offset = 39;
          break;
        case 33:
          offset = 8;
          break;
        case 34:
          offset = 218;
          break;
        case 35:
          offset = 222;
          break;
        case 36:
          offset = 87;
          break;
        case 37:
          offset = 239;
          break;
        case 38:
          offset = 15;
          break;
        case 39:
          offset = 177;
          break;
        case 40:
          offset = 144;
          break;
        case 41:
          offset = 181;
          break;
        case 42:
          offset = 62;
          break;
        case 43:
          offset = 11;
          break;
        case 44:
          offset = 117;
          break;
        case 45:
          offset = 81;
          break;
        case 46:
          offset = 199;
          break;
        case 47:
          offset = 40;
          break;
        case 48:
          offset = 80;
          break;
        case 49:
          offset = 131;
          break;
        case 50:
          offset = 103;
          break;
        case 51:
          offset = 110;
          break;
        case 52:
          offset = 156;
          break;
        case 53:
          offset = 29;
          break;
        case 54:
          offset = 231;
          break;
        case 55:
          offset = 47;
          break;
        case 56:
          offset = 116;
          break;
        case 57:
          offset = 122;
          break;
        case 58:
          offset = 226;
          break;
        case 59:
          offset = 246;
          break;
        case 60:
          offset = 73;
          break;
        case 61:
          offset = 220;
          break;
        case 62:
          offset = 228;
          break;
        case 63:
          offset = 57;
          break;
        case 64:
          offset = 35;
          break;
        case 65:
          offset = 28;
          break;
        case 66:
          offset = 170;
          break;
        case 67:
          offset = 188;
          break;
        case 68:
          offset = 52;
          break;
        case 69:
          offset = 93;
          break;
        case 70:
          offset = 163;
          break;
        case 71:
          offset = 125;
          break;
        case 72:
          offset = 56;
          break;
        case 73:
          offset = 9;
          break;
        case 74:
          offset = 67;
          break;
        case 75:
          offset = 127;
          break;
        case 76:
          offset = 14;
          break;
        case 77:
          offset = 210;
          break;
        case 78:
          offset = 69;
          break;
        case 79:
          offset = 95;
          break;
        case 80:
          offset = 53;
          break;
        case 81:
          offset = 171;
          break;
        case 82:
          offset = 72;
          break;
        case 83:
          offset = 176;
          break;
        case 84:
          offset = 130;
          break;
        case 85:
          offset = 136;
          break;
        case 86:
          offset = 224;
          break;
        case 87:
          offset = 205;
          break;
        case 88:
          offset = 173;
          break;
        case 89:
          offset = 166;
          break;
        case 90:
          offset = 195;
          break;
        case 91:
          offset = 150;
          break;
        case 92:
          offset = 5;
          break;
        case 93:
          offset = 204;
          break;
        case 94:
          offset = 27;
          break;
        case 95:
          offset = 213;
          break;
        case 96:
          offset = 154;
          break;
        case 97:
          offset = 230;
          break;
        case 98:
          offset = 247;
          break;
        case 99:
          offset = 101;
          break;
        case 100:
          offset = 58;
          break;
        case 101:
          offset = 217;
          break;
        case 102:
          offset = 6;
          break;
        case 103:
          offset = 111;
          break;
        case 104:
          offset = 179;
          break;
        case 105:
          offset = 235;
          break;
        case 106:
          offset = 51;
          break;
        case 107:
          offset = 134;
          break;
        case 108:
          offset = 223;
          break;
        case 109:
          offset = 112;
          break;
        case 110:
          offset = 32;
          break;
        case 111:
          offset = 252;
          break;
        case 112:
          offset = 61;
          break;
        case 113:
          offset = 17;
          break;
        case 114:
          offset = 98;
          break;
        case 115:
          offset = 159;
          break;
        case 116:
          offset = 59;
          break;
        case 117:
          offset = 153;
          break;
        case 118:
          offset = 65;
          break;
        case 119:
          offset = 183;
          break;
        case 120:
          offset = 26;
          break;
        case 121:
          offset = 187;
          break;
        case 122:
          offset = 212;
          break;
        case 123:
          offset = 142;
          break;
        case 124:
          offset = 123;
          break;
        case 125:
          offset = 234;
          break;
        case 126:
          offset = 121;
          break;
        case 127:
          offset = 75;
          break;
        case 128:
          offset = 115;
          break;
        case 129:
          offset = 0;
          break;
        case 130:
          offset = 250;
          break;
        case 131:
          offset = 165;
          break;
        case 132:
          offset = 25;
          break;
        case 133:
          offset = 182;
          break;
        case 134:
          offset = 216;
          break;
        case 135:
          offset = 48;
          break;
        case 136:
          offset = 21;
          break;
        case 137:
          offset = 114;
          break;
        case 138:
          offset = 79;
          break;
        case 139:
          offset = 120;
          break;
        case 140:
          offset = 76;
          break;
        case 141:
          offset = 229;
          break;
        case 142:
          offset = 54;
          break;
        case 143:
          offset = 194;
          break;
        case 144:
          offset = 31;
          break;
        case 145:
          offset = 118;
          break;
        case 146:
          offset = 244;
          break;
        case 147:
          offset = 3;
          break;
        case 148:
          offset = 147;
          break;
        case 149:
          offset = 22;
          break;
        case 150:
          offset = 88;
          break;
        case 151:
          offset = 104;
          break;
        case 152:
          offset = 92;
          break;
        case 153:
          offset = 221;
          break;
        case 154:
          offset = 45;
          break;
        case 155:
          offset = 10;
          break;
        case 156:
          offset = 138;
          break;
        case 157:
          offset = 238;
          break;
        case 158:
          offset = 152;
          break;
        case 159:
          offset = 209;
          break;
        case 160:
          offset = 236;
          break;
        case 161:
          offset = 219;
          break;
        case 162:
          offset = 241;
          break;
        case 163:
          offset = 38;
          break;
        case 164:
          offset = 232;
          break;
        case 165:
          offset = 107;
          break;
        case 166:
          offset = 189;
          break;
        case 167:
          offset = 214;
          break;
        case 168:
          offset = 70;
          break;
        case 169:
          offset = 68;
          break;
        case 170:
          offset = 105;
          break;
        case 171:
          offset = 30;
          break;
        case 172:
          offset = 83;
          break;
        case 173:
          offset = 4;
          break;
        case 174:
          offset = 24;
          break;
        case 175:
          offset = 33;
          break;
        case 176:
          offset = 227;
          break;
        case 177:
          offset = 129;
          break;
        case 178:
          offset = 86;
          break;
        case 179:
          offset = 60;
          break;
        case 180:
          offset = 128;
          break;
        case 181:
          offset = 82;
          break;
        case 182:
          offset = 202;
          break;
        case 183:
          offset = 180;
          break;
        case 184:
          offset = 198;
          break;
        case 185:
          offset = 126;
          break;
        case 186:
          offset = 41;
          break;
        case 187:
          offset = 207;
          break;
        case 188:
          offset = 172;
          break;
        case 189:
          offset = 141;
          break;
        case 190:
          offset = 124;
          break;
        case 191:
          offset = 243;
          break;
        case 192:
          offset = 160;
          break;
        case 193:
          offset = 249;
          break;
        case 194:
          offset = 71;
          break;
        case 195:
          offset = 155;
          break;
        case 196:
          offset = 96;
          break;
        case 197:
          offset = 192;
          break;
        case 198:
          offset = 245;
          break;
        case 199:
          offset = 55;
          break;
        case 200:
          offset = 203;
          break;
        case 201:
          offset = 206;
          break;
        case 202:
          offset = 108;
          break;
        case 203:
          offset = 208;
          break;
        case 204:
          offset = 167;
          break;
        case 205:
          offset = 146;
          break;
        case 206:
          offset = 133;
          break;
        case 207:
          offset = 233;
          break;
        case 208:
          offset = 77;
          break;
        case 209:
          offset = 106;
          break;
        case 210:
          offset = 196;
          break;
        case 211:
          offset = 215;
          break;
        case 212:
          offset = 248;
          break;
        case 213:
          offset = 185;
          break;
        case 214:
          offset = 13;
          break;
        case 215:
          offset = 20;
          break;
        case 216:
          offset = 7;
          break;
        case 217:
          offset = 190;
          break;
        case 218:
          offset = 175;
          break;
        case 219:
          offset = 251;
          break;
        case 220:
          offset = 84;
          break;
        case 221:
          offset = 18;
          break;
        case 222:
          offset = 151;
          break;
        case 223:
          offset = 135;
          break;
        case 224:
          offset = 174;
          break;
        case 225:
          offset = 42;
          break;
        case 226:
          offset = 16;
          break;
        case 227:
          offset = 66;
          break;
        case 228:
          offset = 64;
          break;
        case 229:
          offset = 43;
          break;
        case 230:
          offset = 99;
          break;
        case 231:
          offset = 254;
          break;
        case 232:
          offset = 94;
          break;
        case 233:
          offset = 168;
          break;
        case 234:
          offset = 109;
          break;
        case 235:
          offset = 184;
          break;
        case 236:
          offset = 46;
          break;
        case 237:
          offset = 193;
          break;
        case 238:
          offset = 237;
          break;
        case 239:
          offset = 200;
          break;
        case 240:
          offset = 119;
          break;
        case 241:
          offset = 97;
          break;
        case 242:
          offset = 74;
          break;
        case 243:
          offset = 132;
          break;
        case 244:
          offset = 225;
          break;
        case 245:
          offset = 240;
          break;
        case 246:
          offset = 149;
          break;
        case 247:
          offset = 2;
          break;
        case 248:
          offset = 164;
          break;
        case 249:
          offset = 186;
          break;
        case 250:
          offset = 255;
          break;
        case 251:
          offset = 158;
          break;
        case 252:
          offset = 12;
          break;
        case 253:
          offset = 113;
          break;
        case 254:
          offset = 34;
          break;
        default:
          offset = 1;
          break;
      }
      int mixed = maskKey ^ salt;
      int evenMask = (mixed & 0xff) - offset;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - offset;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      h[index] = new String(chars).intern();
    }
    return h[index];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
