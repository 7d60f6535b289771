/*
 * Shows modal dialogs and builds message texts about an X product and its items, and opens browser
 * pages chosen from the user's answers. The constructor stores a links object through a z.c
 * accessor on this instance. The URL-building methods read an object back with z.c(...).get(this)
 * and ask it for either a product page, keyed by the product's id, or a default page. Almost every
 * step packs arguments with z.a, invokes the Method returned by z.d with a long key, and unwraps
 * InvocationTargetException so the callee's own exception surfaces. Texts come from decodeString,
 * which fills decodedCache lazily from the table built in the static block. Dialogs run through
 * EdtInvocationManager.invokeAndWaitIfNeeded, so the caller blocks until the user answers, and
 * many branches depend on whether xb.x() returned null and on the sign of key.
 */
package com.intellij.ide.x.u;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.assets.E;
import com.intellij.ide.assets.X;
import com.intellij.ide.assets.G.GE;
import com.intellij.ide.assets.G.Gj;
import com.intellij.ide.assets.G.f;
import com.intellij.ide.assets.G.kA;
import com.intellij.ide.assets.G.xF;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.intellij.x.p.k;
import com.jetbrains.codeWithMe.model.z;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Implements E with no superclass other than Object. Instance state is written only by the
 * reflective set in the constructor, and it is read back through z.c accessors rather than by
 * naming a field.
 */
public class g implements E {

  /**
   * Typed O and protected. The x(long) accessor returns an O read from this instance through z.c.
   */
  protected O x;

  /**
   * Filled once by the static block with 48 entries. decodeString reads the entry whose index it
   * computes from its arguments, so that index must fall in 0..47.
   */
  private static final String[] encodedStrings;

  /**
   * Same length as encodedStrings. A null slot means the entry has not been decoded yet;
   * decodeString fills the slot on first use, and later calls return the interned string without
   * repeating the work.
   */
  private static final String[] decodedCache;

  static {
    // Unpacks the two encoded string blocks into the lookup table.
    final String[] table = new String[48];
    // Next free slot in table. It grows by one per chunk across both blocks, so the two blocks
    // together must produce at most 48 chunks.
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first chunk's length is given here as a char. Each later length is read from data at the
    // position where the previous chunk ended.
    char chunkLength = '<';
    // Starts at -1 because the loop pre-increments offset. That same increment also steps over the
    // length char read at the end of the previous chunk.
    int offset = -1;
    // XORed with every mask for the whole block. The second block switches it to 95, so identical
    // bytes in the two blocks map to different chars.
    int seed = 1;
    boolean lastBlock = false;
    // Runs over two blocks. After the first block is used up, the fields are reset for the second
    // block, and the lastBlock flag ends the loop after that.
    while (true) {
      offset++;
      final char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Cycles through seven masks by position within the chunk. For example, positions 0 and 7
        // share the first mask, and positions 6 and 13 use the default.
        switch (index % 7) {
          case 0:
            mask = 102;
            break;
          case 1:
            mask = 107;
            break;
          case 2:
            mask = 10;
            break;
          case 3:
            mask = 17;
            break;
          case 4:
            mask = 31;
            break;
          case 5:
            mask = 112;
            break;
          default:
            mask = 61;
            break;
        }
        // Each char is XORed with (seed ^ mask). The do-while runs at least once, so a chunk is
        // expected to hold at least one char.
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      // Interning lets equal entries share one String instance.
      table[count++] = new String(chars).intern();
      // Moves offset past the chunk just read. If data remains, the char at that offset becomes
      // the next chunk length, and the offset++ at the top of the loop skips over it.
      if ((offset += chunkLength) < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      // Reached only when the current block is used up. The loop stops after the second block;
      // otherwise the block below is loaded.
      if (lastBlock) {
        break;
      }
      // Resets every cursor for the second block: new data, a new first-chunk length, offset back
      // to -1 and a different seed.
      data = "";
      dataLength = "".length();
      chunkLength = '\u001c';
      offset = -1;
      seed = 95;
      lastBlock = true;
    }
    // Published only after both blocks are processed, so decodeString never sees a half-filled
    // table.
    encodedStrings = table;
    // All slots start null, which decodeString treats as not yet decoded.
    decodedCache = new String[48];
  }

  /**
   * The key is passed along with a fixed number to z.c, and the accessor it returns stores links
   * on this instance. The URL methods later read it back through z.c with their own keys.
   */
  public g(O links, long key) {
    try {
      z.c(2006006582323145160L, key).set(this, links);
    } catch (Throwable re) {
      // rethrowThrowable lets a checked Throwable from the reflective set leave the constructor
      // unchanged, without a throws clause.
      throw rethrowThrowable(re);
    }
  }

  /**
   * Shows an error dialog whose message and title are both formatted from fixed patterns with no
   * arguments. The product argument is not read. Any failure inside the dialog step is caught by
   * the empty outer catch, so the caller always returns normally.
   */
  @Override
  public void x(X product, long key) {
    try {
      // Runs the lambda on the event dispatch thread and blocks until the dialog is closed. If the
      // caller is already on that thread, the lambda runs in place.
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          // The lambda uses its own fixed key instead of the method's key argument, so both texts
          // are the same on every call.
          final long dialogKey = 134850920973997L;
          final long formatKey = dialogKey ^ 0x7687d3bb3b7L;
          // Splits the 64-bit formatKey into its upper 48 bits and its low 16 bits, which z.a
          // receives as a long and a char. For example, 0x123456789ABC gives high 0x12345678 and
          // low 0x9ABC.
          final long formatKeyHigh = formatKey >>> 16;
          final int formatKeyLow = (int) (formatKey << 48 >>> 48);
          final Frame rootFrame = JOptionPane.getRootFrame();

          Object[] messageArgs = z.a(formatKeyHigh, (char) formatKeyLow,
              decodeString(1832751810 + (char) -26871, -1832751810 + -(char) -5098, (int) dialogKey), new Object[0]);
          Method messageMethod = z.d(561095415428308458L, dialogKey);
          String message;
          try {
            // invoke is called with a null receiver, so the Method from z.d is expected to be
            // static.
            message = (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            // Rethrows the exception raised inside the invoked method, not the reflective wrapper,
            // so handlers further up see the real type.
            throw e.getTargetException();
          }

          Object[] titleArgs = z.a(formatKeyHigh, (char) formatKeyLow,
              decodeString(1832751810 + (char) -26872, 1832751810 + 32010, (int) dialogKey), new Object[0]);
          Method titleMethod = z.d(561095415428308458L, dialogKey);
          String title;
          try {
            title = (String) titleMethod.invoke(null, titleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // Modal and parented to the shared root frame. Messages.showMessageDialog returns only
          // after the user dismisses it.
          Messages.showMessageDialog(rootFrame, message, title, Messages.getErrorIcon());
        } catch (Throwable re) {
          throw rethrowThrowable(re);
        }
      });
    } catch (Throwable re) {
    }
  }

  /**
   * Shows an error dialog for error, with text and title formatted from fixed patterns with no
   * arguments. Unlike the other error overload, this one has no outer catch, so a failure inside
   * the lambda is handled by invokeAndWaitIfNeeded and whatever it passes on.
   */
  @Override
  public void x(long key, X product, GE error) {
    EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
      try {
        // Fixed key, independent of the key argument. The same high/low split as above feeds z.a.
        final long dialogKey = 12507838878529L;
        final long formatKey = dialogKey ^ 0x76ad254ea65bL;
        final long formatKeyHigh = formatKey >>> 16;
        final int formatKeyLow = (int) (formatKey << 48 >>> 48);
        final int[] guard = xb.x();
        final Throwable cause = error.getCause();

        final String message;
        if (guard == null || cause != null) {
          message = cause.getMessage();
        } else {
          message = error.getMessage();
        }

        final Frame rootFrame = JOptionPane.getRootFrame();

        Object[] textArgs = z.a(formatKeyHigh, (char) formatKeyLow,
            decodeString(894159540 - (char) -29041, -894159540 - -(char) -31872, (int) dialogKey), new Object[]{});
        Method textMethod = z.d(1307478255888058374L, dialogKey);
        String text;
        try {
          text = (String) textMethod.invoke(null, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] titleArgs = z.a(formatKeyHigh, (char) formatKeyLow,
            decodeString(894159540 - (char) -29040, 894159540 - 24152, (int) dialogKey), new Object[0]);
        Method titleMethod = z.d(1307478255888058374L, dialogKey);
        String title;
        try {
          title = (String) titleMethod.invoke(null, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The dialog body shows the formatted text, not the message taken from error or its cause.
        Messages.showMessageDialog(rootFrame, text, title, Messages.getErrorIcon());
      } catch (Throwable re) {
        throw rethrowThrowable(re);
      }
    });
  }

  /**
   * Builds the lines shown for item. When xb.x() is non-null and item is not a
   * com.intellij.ide.assets.G.z, every note goes into one string that a static reflective call
   * turns into the returned List. Otherwise item is treated as a G.z: a provider taken from it is
   * queried twice, notice lines are collected in list, and list is passed through a final static
   * call.
   */
  @Override
  public List x(X product, long key, k item) {
    try {
      // Each derived key is the method key XORed with a fixed constant. The results serve as first
      // arguments to the reflective calls below.
      final long providerKey = key ^ 0xb992d7ad262L;
      final long productNameKey = key ^ 0x3a282eac478L;
      final long validFromKey = key ^ 0x17e6f68bfc93L;
      final long requestKey = key ^ 0x59068df3bf2L;
      final long queryKey = key ^ 0x2a8747772efL;
      final long formatKey = key ^ 0x1983382c4d47L;
      // Upper 48 bits and low 16 bits of formatKey, reused by every pattern-formatting call in
      // this method.
      final long formatKeyHigh = formatKey >>> 16;
      final int formatKeyLow = (int) (formatKey << 48 >>> 48);
      final long itemDateKey = key ^ 0x4314149432b0L;
      final long itemDateKeyHigh = itemDateKey >>> 16;
      final int itemDateKeyLow = (int) (itemDateKey << 48 >>> 48);
      final long expiryRequestKey = key ^ 0x3ff024a152ebL;
      final long itemTextKey = key ^ 0x3ae98050c7ccL;
      final long firstCheckKey = key ^ 0x3f86f54ee897L;
      final long secondCheckKey = key ^ 0x1d8938f4efafL;
      final long thirdCheckKey = key ^ 0x58deb60146e1L;
      final int[] guard = xb.x();
      // Collects lines only on the G.z path. The first path builds its text in a StringBuilder
      // instead.
      ArrayList list = new ArrayList<>();

      // Both conditions must hold for the single-string path. For example, a null xb.x() sends
      // every item to the G.z path.
      if (guard != null && !(item instanceof com.intellij.ide.assets.G.z)) {
        final StringBuilder builder = new StringBuilder();

        Object[] dateArgs = z.a(itemDateKeyHigh, (char) itemDateKeyLow);
        Method dateMethod = z.d(-409392768846778497L, key);
        Date date;
        try {
          // Read from item with the high/low split of itemDateKey as arguments. It may be null,
          // which selects the else-if branch below.
          date = (Date) dateMethod.invoke(item, dateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Date notes are built only for a positive key with a non-null date. A zero or negative
        // key skips all notes here.
        if (key > 0L && date != null) {
          // f items and other items choose between paired note patterns. Only non-f items fall
          // back to the plain date message.
          final boolean generalItem = !(item instanceof f);
          final String datePattern = decodeString(673830870 - 192, 673830870 - 13822, (int) key);

          Object[] dateTextArgs = z.a(date);
          Method dateTextMethod = z.d(-301699305801723961L, key);
          String dateText;
          try {
            dateText = (String) dateTextMethod.invoke(null, dateTextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // Formats datePattern with dateText as its only argument. This message is appended only
          // if neither check below holds and the item is not an f.
          Object[] dateMessageArgs = z.a(formatKeyHigh, (char) formatKeyLow, datePattern, new Object[]{dateText});
          Method dateMessageMethod = z.d(-488227529801096422L, key);
          String dateMessage;
          try {
            dateMessage = (String) dateMessageMethod.invoke(null, dateMessageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] firstCheckArgs = z.a(firstCheckKey);
          Method firstCheckMethod = z.d(-409844912975882783L, key);
          boolean firstCheck;
          try {
            // Unboxing the invoke result requires a non-null Boolean. When it is true, the second
            // check is skipped.
            firstCheck = (Boolean) firstCheckMethod.invoke(item, firstCheckArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if (firstCheck) {
            // The note pattern depends only on whether item is an f.
            final String notePattern = generalItem
                ? decodeString(673830870 - 197, 673830870 - 19914, (int) key)
                : decodeString(673830870 - 198, 673830870 - 14221, (int) key);
            Object[] noteArgs = z.a(formatKeyHigh, (char) formatKeyLow, notePattern, new Object[0]);
            Method noteMethod = z.d(-488227529801096422L, key);
            String note;
            try {
              note = (String) noteMethod.invoke(null, noteArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            builder.append(note);
          } else {
            Object[] secondCheckArgs = z.a(secondCheckKey);
            Method secondCheckMethod = z.d(-409953418082689104L, key);
            boolean secondCheck;
            try {
              // Evaluated only when the first check was false, so at most one of the two notes is
              // appended.
              secondCheck = (Boolean) secondCheckMethod.invoke(item, secondCheckArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            if (secondCheck) {
              final String notePattern = generalItem
                  ? decodeString(673830870 - 195, -673830870 - 8835, (int) key)
                  : decodeString(673830870 - 196, 673830870 + 10077, (int) key);
              Object[] noteArgs = z.a(formatKeyHigh, (char) formatKeyLow, notePattern, new Object[0]);
              Method noteMethod = z.d(-488227529801096422L, key);
              String note;
              try {
                note = (String) noteMethod.invoke(null, noteArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              builder.append(note);
            } else if (generalItem) {
              builder.append(dateMessage);
            }
          }
        } else if (key > 0L) {
          Object[] thirdCheckArgs = z.a(thirdCheckKey);
          Method thirdCheckMethod = z.d(-410515020545478045L, key);
          boolean thirdCheck;
          try {
            thirdCheck = (Boolean) thirdCheckMethod.invoke(item, thirdCheckArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if (thirdCheck) {
            Object[] noteArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                decodeString(673830870 - 185, 673830870 - 3013, (int) key), new Object[0]);
            Method noteMethod = z.d(-488227529801096422L, key);
            String note;
            try {
              note = (String) noteMethod.invoke(null, noteArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            builder.append(note);
          }
        }

        // Defaults to item itself. For a positive key it is replaced by the text that a reflective
        // call returns for item, and the cast below expects a String.
        Object itemTextValue = item;
        if (key > 0L) {
          Object[] itemTextArgs = z.a(itemTextKey);
          Method itemTextMethod = z.d(-401043088049967274L, key);
          try {
            itemTextValue = itemTextMethod.invoke(item, itemTextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        final String itemText = (String) itemTextValue;

        Object content;
        // With no item text, content is just the notes, which may be empty.
        if (itemText == null || itemText.isEmpty()) {
          content = builder.toString();
        } else {
          // Captured before the item text is appended, so the separator goes only between notes
          // and text. For example, note "A" with text "B" gives "A", then the separator, then "B",
          // while no notes gives just "B".
          final boolean hasNotes = !builder.isEmpty();
          if (key > 0L) {
            if (hasNotes) {
              builder.append(decodeString(673830870 - 186, -673830870 - -22377, (int) key));
            }
            builder.append(itemText);
          }
          if (hasNotes) {
            if (key < 0L) {
              return (List) (Object) itemText;
            }
            if (!itemText.endsWith("")) {
              builder.append("");
            }
          }
          content = builder.toString();
        }

        // Content is passed to a static method, and its result is returned as the List.
        Object[] convertArgs = z.a(content);
        Method convertMethod = z.d(-425342475664890776L, key);
        try {
          return (List) convertMethod.invoke(null, convertArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // On this path item is used as a G.z for every provider query.
      final com.intellij.ide.assets.G.z typedItem = (com.intellij.ide.assets.G.z) item;

      Object[] providerArgs = z.a(providerKey);
      Method providerMethod = z.d(-493318190489096678L, key);
      kA provider;
      try {
        // Every later query on this path goes to this provider.
        provider = (kA) providerMethod.invoke(typedItem, providerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Compared with equals, so a null or non-Boolean answer counts as no match.
      final Boolean expected = Boolean.TRUE;

      Object[] productNameArgs = z.a(productNameKey);
      Method productNameMethod = z.d(-492859187319330360L, key);
      String productName;
      try {
        // Read from product. It feeds the request object built below.
        productName = (String) productNameMethod.invoke(product, productNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] validFromArgs = z.a(validFromKey);
      Method validFromMethod = z.d(-494763309582081567L, key);
      Date validFrom;
      try {
        validFrom = (Date) validFromMethod.invoke(typedItem, validFromArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Builds a Gj from requestKey, the product name and the validFrom date, and passes it with
      // queryKey to the provider. The answer is kept as a plain Object.
      Object[] queryArgs = z.a(queryKey, new Gj(requestKey, productName, validFrom));
      Method queryMethod = z.d(-493368516380655741L, key);
      Object answer;
      try {
        answer = queryMethod.invoke(provider, queryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      final boolean matches = expected.equals(answer);
      // Only with a non-null xb.x() and a TRUE answer is a notice added. It then becomes the first
      // line of list.
      if (guard != null && matches) {
        Object[] noticeArgs = z.a(formatKeyHigh, (char) formatKeyLow,
            decodeString(673830870 - 193, -673830870 - -11838, (int) key), new Object[0]);
        Method noticeMethod = z.d(-488227529801096422L, key);
        Object notice;
        try {
          notice = noticeMethod.invoke(null, noticeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] addArgs = z.a(notice);
        Method addMethod = z.d(-436247412438656617L, key);
        try {
          ((Boolean) addMethod.invoke(list, addArgs)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] itemDateArgs = z.a(itemDateKeyHigh, (char) itemDateKeyLow);
      Method itemDateMethod = z.d(-409392768846778497L, key);
      Date itemDate;
      try {
        // Read from item with the same key split as on the first path. It matters only when xb.x()
        // is non-null.
        itemDate = (Date) itemDateMethod.invoke(item, itemDateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] expiryNameArgs = z.a(productNameKey);
      Method expiryNameMethod = z.d(-492859187319330360L, key);
      String expiryProductName;
      try {
        expiryProductName = (String) expiryNameMethod.invoke(product, expiryNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Second provider query, with an xF built from the product name and expiryRequestKey. Its
      // result must be a Date or null.
      Object[] expiryArgs = z.a(queryKey, new xF(expiryProductName, expiryRequestKey));
      Method expiryMethod = z.d(-493368516380655741L, key);
      Object expiryValue;
      try {
        expiryValue = expiryMethod.invoke(provider, expiryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Date expiry = (Date) expiryValue;

      // Defaults to expiry. It is replaced by the item's text only when key is zero or positive.
      Object itemTextValue = expiry;
      if (key >= 0L) {
        Object checkedDate = expiry;
        // With a non-null xb.x(), the null test uses itemDate in place of expiry, so both dates
        // must be present. Without it, only expiry must be non-null.
        if (guard != null && checkedDate != null) {
          checkedDate = itemDate;
        }
        if (checkedDate != null) {
          final Date now = new Date();
          Object[] compareArgs = z.a(expiry);
          Method compareMethod = z.d(-401795388040453434L, key);
          boolean passed;
          try {
            // A boolean method is invoked on the current time with expiry as its argument. Its
            // result picks one of two notice patterns.
            passed = (Boolean) compareMethod.invoke(now, compareArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          final String expiryPattern = passed
              ? decodeString(673830870 - 194, -673830870 - -719, (int) key)
              : decodeString(673830870 - 191, 673830870 - 14224, (int) key);
          Object[] expiryNoticeArgs = z.a(formatKeyHigh, (char) formatKeyLow, expiryPattern, new Object[]{});
          Method expiryNoticeMethod = z.d(-488227529801096422L, key);
          String expiryNotice;
          try {
            expiryNotice = (String) expiryNoticeMethod.invoke(null, expiryNoticeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] addArgs = z.a(expiryNotice);
          Method addMethod = z.d(-436247412438656617L, key);
          try {
            // The expiry notice follows the optional match notice in list.
            addMethod.invoke(list, addArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        Object[] itemTextArgs = z.a(itemTextKey);
        Method itemTextMethod = z.d(-401043088049967274L, key);
        try {
          itemTextValue = itemTextMethod.invoke(item, itemTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final String itemText = (String) itemTextValue;

      if (key < 0L) {
        return (List) (Object) itemText;
      }
      // StringUtil.isEmpty also treats null as empty, so a missing item text adds no line.
      if (!StringUtil.isEmpty(itemText)) {
        final String entry;
        if (guard != null && itemText.endsWith("")) {
          entry = itemText;
        } else {
          entry = itemText + "";
        }
        Object[] addArgs = z.a(entry);
        Method addMethod = z.d(-436247412438656617L, key);
        try {
          addMethod.invoke(list, addArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] resultArgs = z.a(list);
      Method resultMethod = z.d(-367208814403578059L, key);
      try {
        // List goes through one last static call, whose result is returned in place of list
        // itself.
        return (List) resultMethod.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public com.intellij.ide.assets.O x(X product, long key, char keyPart, boolean forProduct, boolean alternate) {
    try {
      // Joins key and keyPart into one value: key shifted up 16 bits with keyPart's 16 bits in the
      // low half. For example, key 0x1234 and keyPart 0xABCD give 0x1234ABCD. Because char is
      // unsigned, the shift pair leaves keyPart unchanged.
      final long combinedKey = key << 16 | (long) keyPart << 48 >>> 48;
      final long productIdKey = combinedKey ^ 0x2ba87f834cebL;
      final long productUrlKey = combinedKey ^ 0x12cd4b70ac6fL;
      final long defaultUrlKey = combinedKey ^ 0x1e29f5f054e0L;
      // A one-element array so the lambda can write the dialog's exit code. It stays -1 if the
      // dialog throws or never completes.
      final int[] exitCode = {-1};

      String url;
      // The URL is resolved before any dialog is shown. forProduct selects the product page, keyed
      // by the product's id, over the default page, and both come from the stored links object.
      if (forProduct) {
        Object links = z.c(8305695464992276829L, combinedKey).get(this);
        Object[] idArgs = z.a(productIdKey);
        Method idMethod = z.d(8194909909110923611L, combinedKey);
        Object productId;
        try {
          productId = idMethod.invoke(product, idArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] urlArgs = z.a(productUrlKey, productId);
        Method urlMethod = z.d(8305685971939959393L, combinedKey);
        try {
          url = (String) urlMethod.invoke(links, urlArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object links = z.c(8305695464992276829L, combinedKey).get(this);
        Object[] urlArgs = z.a(defaultUrlKey);
        Method urlMethod = z.d(8304758974056410214L, combinedKey);
        try {
          url = (String) urlMethod.invoke(links, urlArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final String targetUrl = url;

      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            final long dialogKey = 110322918014890L;
            final long nameKey = dialogKey ^ 0x6808b682eda2L;
            final long formatKey = dialogKey ^ 0x199b9e530ab0L;
            final long formatKeyHigh = formatKey >>> 16;
            final int formatKeyLow = (int) (formatKey << 48 >>> 48);
            final long dialogOptionKey = dialogKey ^ 0x6788fa86a42aL;
            // Read inside the lambda, so it is evaluated on the event dispatch thread, separately
            // from the outer method.
            final int[] guard = xb.x();

            // The static name lookup receives product and forProduct together with nameKey.
            Object[] nameArgs = z.a(nameKey, product, forProduct);
            Method nameMethod = z.d(-4889772899792915377L, dialogKey);
            String productName;
            try {
              productName = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            final String titlePattern;
            // Title choice: with a non-null xb.x(), forProduct picks the pair split by alternate,
            // and otherwise alternate alone picks between the two remaining patterns. With a null
            // xb.x(), forProduct picks. For example, a non-null result, forProduct false and
            // alternate true gives the first of the lower pair.
            if (guard != null && forProduct) {
              titlePattern = alternate
                  ? decodeString(-1906937430 - -8018, -1906937430 - -(char) -30096, (int) dialogKey)
                  : decodeString(-1906937430 - -8019, 1906937430 - 4071, (int) dialogKey);
            } else if (guard == null ? forProduct : alternate) {
              titlePattern = decodeString(-1906937430 - -7960, 1906937430 - 4090, (int) dialogKey);
            } else {
              titlePattern = decodeString(-1906937430 - -7961, 1906937430 - 31673, (int) dialogKey);
            }
            // The title pattern takes the product name as its only argument.
            Object[] titleArgs = z.a(formatKeyHigh, (char) formatKeyLow, titlePattern, new Object[]{productName});
            Method titleMethod = z.d(-4697685706143898387L, dialogKey);
            String title;
            try {
              title = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            String alternateMessage = null;
            // Formatted whenever alternate is true, but used only if xb.x() is also non-null.
            if (alternate) {
              Object[] alternateArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                  decodeString(-1906937430 - -7969, 1906937430 - 11207, (int) dialogKey), new Object[]{});
              Method alternateMethod = z.d(-4697685706143898387L, dialogKey);
              try {
                alternateMessage = (String) alternateMethod.invoke(null, alternateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            final String message;
            if (alternate && guard != null) {
              message = alternateMessage;
            } else {
              Object[] messageArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                  decodeString(-1906937430 - -7966, -1906937430 - -4113, (int) dialogKey), new Object[]{});
              Method messageMethod = z.d(-4697685706143898387L, dialogKey);
              try {
                message = (String) messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            // Two option labels. Index 0 is the default option passed to xz.
            final String[] options = new String[2];
            Object[] firstOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                decodeString(-1906937430 - -7967, 1906937430 - 14972, (int) dialogKey), new Object[0]);
            Method firstOptionMethod = z.d(-4697685706143898387L, dialogKey);
            try {
              options[0] = (String) firstOptionMethod.invoke(null, firstOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                decodeString(-1906937430 - -7965, 1906937430 - 28985, (int) dialogKey), new Object[0]);
            Method secondOptionMethod = z.d(-4697685706143898387L, dialogKey);
            try {
              options[1] = (String) secondOptionMethod.invoke(null, secondOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // The dialog is built with both labels, default index 0, dialogOptionKey and the error
            // icon.
            final xz dialog = new xz(JOptionPane.getRootFrame(), message, title, options, 0, dialogOptionKey,
                Messages.getErrorIcon());
            ((EventId2) z.c(-4889603886758243650L, dialogKey).get(null)).log(forProduct, alternate);
            Object[] showArgs = z.d();
            Method showMethod = z.d(-4889426863653281622L, dialogKey);
            try {
              // The dialog is shown through a reflective method with arguments from z.d(). The
              // exit code is read only after that call returns.
              showMethod.invoke(dialog, showArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exitCode[0] = dialog.getExitCode();
          } catch (Throwable re) {
            throw rethrowThrowable(re);
          }
        });
      } catch (Throwable re) {
      }

      final int result = exitCode[0];
      // The URL is opened only for exit code 1. Any other code, including the -1 left after a
      // failure, skips it.
      if (keyPart >= '\0' && result == 1) {
        BrowserUtil.browse(targetUrl);
      }
      // The return value is a static value read through z.c with a null target, and it does not
      // depend on the dialog's answer.
      return (com.intellij.ide.assets.O) z.c(8304983074827038222L, combinedKey).get(null);
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public boolean x(X product, boolean forProduct, long key, boolean alternate) {
    try {
      final int[] guard = xb.x();
      // Holds the last dialog answer so the lambda can hand it out. It is read after the dialog
      // step, and unboxed there.
      final Ref<Integer> choice = new Ref<>();
      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            final long dialogKey = 83078031950260L;
            final long nameKey = dialogKey ^ 0x47d1244113bcL;
            final long formatKey = dialogKey ^ 0x36420c90f4aeL;
            final long formatKeyHigh = formatKey >>> 16;
            final int formatKeyLow = (int) (formatKey << 48 >>> 48);
            final long productIdKey = dialogKey ^ 0x2c63b6567d91L;
            final long productUrlKey = dialogKey ^ 0x76606c76a0bL;
            // A separate xb.x() call made on the event dispatch thread. The outer guard, read
            // before the dialog, is the one that decides how the answer is mapped.
            final int[] dialogGuard = xb.x();

            Object[] nameArgs = z.a(nameKey, product, forProduct);
            Method nameMethod = z.d(4772169283805448785L, dialogKey);
            String productName;
            try {
              productName = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            final String titlePattern;
            // The title pattern is chosen by the same rule as in the exit-code overload, using
            // dialogGuard.
            if (dialogGuard != null && forProduct) {
              titlePattern = alternate
                  ? decodeString(479585130 - 29832, 479585130 - (char) -7834, (int) dialogKey)
                  : decodeString(479585130 - 29831, -479585130 - -25563, (int) dialogKey);
            } else if (dialogGuard == null ? forProduct : alternate) {
              titlePattern = decodeString(479585130 - 29838, -479585130 - -25516, (int) dialogKey);
            } else {
              titlePattern = decodeString(479585130 - 29837, -479585130 - -(char) -12307, (int) dialogKey);
            }
            Object[] titleArgs = z.a(formatKeyHigh, (char) formatKeyLow, titlePattern, new Object[]{productName});
            Method titleMethod = z.d(4670330003460659955L, dialogKey);
            String title;
            try {
              title = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // The message pattern depends only on alternate and takes the product name as its
            // argument.
            final String messagePattern = alternate
                ? decodeString(479585130 - 29836, -479585130 - -(char) -8290, (int) dialogKey)
                : decodeString(479585130 - 29835, 479585130 - (char) -18105, (int) dialogKey);
            Object[] messageArgs = z.a(formatKeyHigh, (char) formatKeyLow, messagePattern, new Object[]{productName});
            Method messageMethod = z.d(4670330003460659955L, dialogKey);
            String message;
            try {
              message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // The first stage runs when dialogGuard is null or forProduct is true. Otherwise
            // control goes straight to the two-option dialog.
            if (dialogGuard == null || forProduct) {
              int answer;
              // With a non-null dialogGuard, the user picks from three options. With a null one,
              // no dialog is shown and the answer is 1 for a product and 0 otherwise.
              if (dialogGuard != null) {
                final Frame rootFrame = JOptionPane.getRootFrame();
                final String[] options = new String[3];
                Object[] firstOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                    decodeString(479585130 - 29842, 479585130 - (char) -16106, (int) dialogKey), new Object[0]);
                Method firstOptionMethod = z.d(4670330003460659955L, dialogKey);
                try {
                  options[0] = (String) firstOptionMethod.invoke(null, firstOptionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] secondOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                    decodeString(479585130 - 29841, -479585130 - -(char) -14739, (int) dialogKey), new Object[0]);
                Method secondOptionMethod = z.d(4670330003460659955L, dialogKey);
                try {
                  options[1] = (String) secondOptionMethod.invoke(null, secondOptionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] thirdOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                    decodeString(479585130 - 29840, -479585130 - -(char) -20021, (int) dialogKey), new Object[0]);
                Method thirdOptionMethod = z.d(4670330003460659955L, dialogKey);
                try {
                  options[2] = (String) thirdOptionMethod.invoke(null, thirdOptionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // The answer is stored in choice as well, so it becomes the final answer when this
                // stage returns early.
                choice.set(Messages.showDialog(rootFrame, message, title, options, 0, Messages.getErrorIcon()));
                answer = choice.get();
              } else {
                answer = forProduct ? 1 : 0;
              }

              // Only answer 1 continues to the product page. Any other answer ends the lambda with
              // choice as it stands.
              if (answer != 1) {
                return;
              }
              Object links = z.c(4772062772263727143L, dialogKey).get(this);
              Object[] idArgs = z.a(productIdKey);
              Method idMethod = z.d(4665778619421265953L, dialogKey);
              Object productId;
              try {
                productId = idMethod.invoke(product, idArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] urlArgs = z.a(productUrlKey, productId);
              Method urlMethod = z.d(4772343394672792024L, dialogKey);
              String productUrl;
              try {
                productUrl = (String) urlMethod.invoke(links, urlArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The product page comes from the stored links object, keyed by the product's id, as
              // in the other URL methods.
              BrowserUtil.browse(productUrl);

              // With a non-null dialogGuard, opening the page ends the interaction. With a null
              // one, the two-option dialog below still follows.
              if (dialogGuard != null) {
                return;
              }
            }

            final Frame rootFrame = JOptionPane.getRootFrame();
            final String[] options = new String[2];
            Object[] firstOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                decodeString(479585130 - 29839, -479585130 - -(char) -17623, (int) dialogKey), new Object[0]);
            Method firstOptionMethod = z.d(4670330003460659955L, dialogKey);
            try {
              options[0] = (String) firstOptionMethod.invoke(null, firstOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
                decodeString(479585130 - 29846, 479585130 - (char) -16133, (int) dialogKey), new Object[0]);
            Method secondOptionMethod = z.d(4670330003460659955L, dialogKey);
            try {
              options[1] = (String) secondOptionMethod.invoke(null, secondOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Overwrites choice with the answer from the second dialog.
            choice.set(Messages.showDialog(rootFrame, message, title, options, 0, Messages.getErrorIcon()));
          } catch (Throwable re) {
            throw rethrowThrowable(re);
          }
        });
      } catch (Throwable re) {
      }

      // A failure inside the dialog step is dropped, and choice keeps whatever it held before.
      int accepted = choice.get();
      if (guard != null) {
        // With a non-null guard, answer 0 maps to accepted and any other answer to not accepted.
        // For example, 0 gives true and 2 gives false.
        accepted = accepted == 0 ? 1 : 0;
      }
      // Tests the lowest bit, so without a guard odd answers are accepted: 1 gives true, while 0
      // and 2 give false.
      return (accepted & 1) != 0;
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public void x(X product, boolean forProduct, boolean alternate, long key) {
    try {
      final long nameKey = key ^ 0x48cebea637bL;
      final long formatKey = key ^ 0x751fc33b8469L;
      final long formatKeyHigh = formatKey >>> 16;
      final int formatKeyLow = (int) (formatKey << 48 >>> 48);
      final long productIdKey = key ^ 0x6f3e79fd0d56L;
      final long productUrlKey = key ^ 0x565b4d0eedd2L;
      final long defaultUrlKey = key ^ 0x5abff38e155dL;
      final int[] guard = xb.x();

      Object[] nameArgs = z.a(nameKey, product, forProduct);
      Method nameMethod = z.d(3674204953392085654L, key);
      String productName;
      try {
        productName = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The product branch needs a positive key, a non-null xb.x() and forProduct all at once.
      final boolean productBranch = key > 0L && guard != null && forProduct;
      // Under the same key and xb.x() conditions, choice follows alternate; otherwise it follows
      // forProduct.
      final boolean choice = key > 0L && guard != null ? alternate : forProduct;

      final String titlePattern;
      // For the product branch, the title pattern is split by alternate. For other positive keys
      // it is split by choice.
      if (productBranch) {
        titlePattern = alternate
            ? decodeString(-750900030 - 3729, 750900030 - 7064, (int) key)
            : decodeString(-750900030 - 3730, -750900030 - 12, (int) key);
      } else if (key > 0L) {
        titlePattern = choice
            ? decodeString(-750900030 - 3723, 750900030 - 13899, (int) key)
            : decodeString(-750900030 - 3724, 750900030 - 5626, (int) key);
      } else {
        titlePattern = decodeString(choice ? 1 : 0, 750900030 - 5626, (int) key);
      }
      // Both title and message take the product name as their only argument.
      Object[] titleArgs = z.a(formatKeyHigh, (char) formatKeyLow, titlePattern, new Object[]{productName});
      Method titleMethod = z.d(3465268370041236020L, key);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      final String messagePattern;
      if (productBranch) {
        messagePattern = alternate
            ? decodeString(-750900030 - 3725, 750900030 + 4079, (int) key)
            : decodeString(-750900030 - 3726, -750900030 - -7998, (int) key);
      } else if (key >= 0L) {
        messagePattern = choice
            ? decodeString(-750900030 - 3735, -750900030 - 2426, (int) key)
            : decodeString(-750900030 - 3736, -750900030 - -933, (int) key);
      } else {
        messagePattern = decodeString(choice ? 1 : 0, -750900030 - -933, (int) key);
      }
      Object[] messageArgs = z.a(formatKeyHigh, (char) formatKeyLow, messagePattern, new Object[]{productName});
      Method messageMethod = z.d(3465268370041236020L, key);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Starts at 1, so if building or showing the dialog fails, the flow goes on as if option 1
      // had been chosen.
      int answer = 1;
      try {
        final Frame rootFrame = JOptionPane.getRootFrame();
        final String[] options = new String[2];
        Object[] firstOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
            decodeString(-750900030 - 3737, -750900030 - -13569, (int) key), new Object[0]);
        Method firstOptionMethod = z.d(3465268370041236020L, key);
        try {
          options[0] = (String) firstOptionMethod.invoke(null, firstOptionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] secondOptionArgs = z.a(formatKeyHigh, (char) formatKeyLow,
            decodeString(-750900030 - 3738, -750900030 - 3887, (int) key), new Object[0]);
        Method secondOptionMethod = z.d(3465268370041236020L, key);
        try {
          options[1] = (String) secondOptionMethod.invoke(null, secondOptionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        answer = Messages.showDialog(rootFrame, message, title, options, 0, Messages.getErrorIcon());
      } catch (Throwable re) {
      }

      int useProductPage = answer;
      // With a positive key and a non-null xb.x(), any non-zero answer ends without browsing.
      // Answer 0 then opens the product page for a product and the default page otherwise.
      if (key > 0L && guard != null) {
        if (useProductPage != 0) {
          return;
        }
        useProductPage = forProduct ? 1 : 0;
      }

      String url;
      // Without that condition, any non-zero answer opens the product page and 0 opens the default
      // page. For example, the fallback answer 1 opens the product page.
      if (useProductPage != 0) {
        Object links = z.c(3674522312386691296L, key).get(this);
        Object[] idArgs = z.a(productIdKey);
        Method idMethod = z.d(3460857652519428326L, key);
        Object productId;
        try {
          productId = idMethod.invoke(product, idArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] urlArgs = z.a(productUrlKey, productId);
        Method urlMethod = z.d(3674653573936014300L, key);
        try {
          url = (String) urlMethod.invoke(links, urlArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object links = z.c(3674522312386691296L, key).get(this);
        Object[] urlArgs = z.a(defaultUrlKey);
        Method urlMethod = z.d(3674140009740430811L, key);
        try {
          url = (String) urlMethod.invoke(links, urlArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The page opens whichever branch chose the URL, as long as the method did not return early.
      BrowserUtil.browse(url);
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public String p(X product, long key, boolean forProduct, char keyPart) {
    try {
      final long combinedKey = key << 16 | (long) keyPart << 48 >>> 48;
      final long nameKey = combinedKey ^ 0x1eba8efb7d58L;
      final long formatKey = combinedKey ^ 0x6f29a62a9a4aL;
      final long formatKeyHigh = formatKey >>> 16;
      final int formatKeyLow = (int) (formatKey << 48 >>> 48);

      if (forProduct) {
        final char formatKeyChar = (char) formatKeyLow;
        final String pattern = decodeString(-1238480430 - -(char) -18886, 1238480430 - (char) -4136, (int) combinedKey);
        final Object[] patternArgs = new Object[1];
        // The name lookup is always asked with false, even though this branch runs only when
        // forProduct is true.
        Object[] nameArgs = z.a(nameKey, product, false);
        Method nameMethod = z.d(3233162072287831221L, combinedKey);
        String productName;
        try {
          productName = (String) nameMethod.invoke(null, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        patternArgs[0] = productName;
        Object[] formatArgs = z.a(formatKeyHigh, formatKeyChar, pattern, patternArgs);
        Method formatMethod = z.d(3329287190124786711L, combinedKey);
        try {
          return (String) formatMethod.invoke(null, formatArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] formatArgs = z.a(formatKeyHigh, (char) formatKeyLow,
          decodeString(-1238480430 - -(char) -18885, 1238480430 - (char) -589, (int) combinedKey), new Object[0]);
      Method formatMethod = z.d(3329287190124786711L, combinedKey);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  /**
   * Formats the date in the long style with English names, whatever the default locale. A new
   * formatter is made on each call, so no DateFormat instance is shared.
   */
  private static String x(Date date) {
    final DateFormat formatter = DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH);

    return formatter.format(date);
  }

  @Override
  public String x(long key, X product, boolean forProduct) {
    try {
      final long productIdKey = key ^ 0x4a81a5fd5feeL;
      final long productUrlKey = key ^ 0x73e4910ebf6aL;
      final long defaultUrlKey = key ^ 0x7f002f8e47e5L;

      if (forProduct) {
        Object links = z.c(6937411688623641176L, key).get(this);
        Object[] idArgs = z.a(productIdKey);
        Method idMethod = z.d(7115487356108190302L, key);
        Object productId;
        try {
          productId = idMethod.invoke(product, idArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] urlArgs = z.a(productUrlKey, productId);
        Method urlMethod = z.d(6937470092897890660L, key);
        try {
          return (String) urlMethod.invoke(links, urlArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object links = z.c(6937411688623641176L, key).get(this);
      Object[] urlArgs = z.a(defaultUrlKey);
      Method urlMethod = z.d(6936967708367961955L, key);
      try {
        return (String) urlMethod.invoke(links, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public String w(X product, boolean forProduct, long key, char keyPart) {
    try {
      // Same key joining as in the exit-code overload: key in the upper bits, keyPart in the low
      // 16 bits.
      final long combinedKey = key << 16 | (long) keyPart << 48 >>> 48;
      final long titleKey = combinedKey ^ 0x14dba92fce11L;
      final long urlKey = combinedKey ^ 0x24fbf93b4dfcL;

      if (forProduct) {
        return null;
      }

      Object links = z.c(4744507419466675145L, combinedKey).get(this);
      Object[] titleArgs = z.a(titleKey);
      Method titleMethod = z.d(4743969232238737720L, combinedKey);
      Object title;
      try {
        // The receiver is this, so the title comes from an instance method of this object or a
        // subclass.
        title = titleMethod.invoke(this, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = z.a(urlKey, title);
      Method urlMethod = z.d(4743879463207527684L, combinedKey);
      try {
        return (String) urlMethod.invoke(links, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  /**
   * Returns the table entry that key selects. The int parameter that decodeString receives is
   * key's low 32 bits.
   */
  protected String x_4(long key) {
    return decodeString(748409700 - 12367, 748409700 + 1560, (int) key);
  }

  @Override
  public String G(X product, boolean forProduct, long key) {
    try {
      final long formatKey = key ^ 0x1d03fa378770L;
      Object[] formatArgs = z.a(formatKey >>> 16, (char) (int) (formatKey << 48 >>> 48),
          decodeString(-365816370 - -1895, -365816370 - -3479, (int) key), new Object[0]);
      Method formatMethod = z.d(3679004549411531053L, key);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public String k(long key, X product, boolean forProduct) {
    try {
      final long formatKey = key ^ 0x2b6f41a467c0L;
      Object[] formatArgs = z.a(formatKey >>> 16, (char) (int) (formatKey << 48 >>> 48),
          decodeString(1369550430 + 20268, -1369550430 - -9397, (int) key), new Object[0]);
      Method formatMethod = z.d(-3189035304062580323L, key);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public O x(long key) {
    try {
      return (O) z.c(-4329462599723208204L, key).get(this);
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  /**
   * Returns the product's own name when forProduct is true, and the full product name of the
   * running application otherwise.
   */
  private static String u(long key, X product, boolean forProduct) {
    try {
      final long nameKey = key ^ 0x4ca887054f1L;
      final int[] guard = xb.x();

      String name;
      if (forProduct) {
        Object[] nameArgs = z.a(nameKey);
        Method nameMethod = z.d(6020121213976930114L, key);
        try {
          name = (String) nameMethod.invoke(product, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        name = ApplicationNamesInfo.getInstance().getFullProductName();
      }

      // The name is returned as found when xb.x() is null or the name is non-null. Only a null
      // name with a non-null xb.x() reaches the fallback.
      if (guard == null || name != null) {
        return name;
      }

      // The fallback repeats the call on product that the forProduct branch makes. For example, a
      // null application name with a non-null xb.x() yields the product's name.
      Object[] fallbackArgs = z.a(nameKey);
      Method fallbackMethod = z.d(6020121213976930114L, key);
      try {
        return (String) fallbackMethod.invoke(product, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public String k(X product, long key) {
    try {
      final long formatKey = key ^ 0x4a78dc1b4ecdL;
      Object[] formatArgs = z.a(formatKey >>> 16, (char) (int) (formatKey << 48 >>> 48),
          decodeString(-870435870 - -(char) -24412, 870435870 - (char) -17635, (int) key), new Object[0]);
      Method formatMethod = z.d(-381921556838440816L, key);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public String w(long key, X product) {
    try {
      final long formatKey = key ^ 0x70509543f1e4L;
      Object[] formatArgs = z.a(formatKey >>> 16, (char) (int) (formatKey << 48 >>> 48),
          decodeString(-2058978630 - 3854, 2058978630 + 4901, (int) key), new Object[0]);
      Method formatMethod = z.d(5015354628557774777L, key);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public String x_3(X product, long key) {
    try {
      final long formatKey = key ^ 0x7eec3270d476L;
      Object[] formatArgs = z.a(formatKey >>> 16, (char) (int) (formatKey << 48 >>> 48),
          decodeString(578149770 - (char) -28853, -578149770 - -(char) -18414, (int) key), new Object[0]);
      Method formatMethod = z.d(6919799291368127019L, key);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public String x(X product, String text, long key) {
    try {
      final long formatKey = key ^ 0x1ec95a555a65L;
      Object[] formatArgs = z.a(formatKey >>> 16, (char) (int) (formatKey << 48 >>> 48),
          decodeString(1246868910 - (char) -2685, 1246868910 - (char) -13893, (int) key), new Object[]{});
      Method formatMethod = z.d(-1289312693846887368L, key);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  @Override
  public String x(long key, String text, char keyPart) {
    try {
      final long combinedKey = key << 16 | (long) keyPart << 48 >>> 48;
      final long formatKey = combinedKey ^ 0x87c5dc6bf01L;
      Object[] formatArgs = z.a(formatKey >>> 16, (char) (int) (formatKey << 48 >>> 48),
          decodeString(1304670780 - (char) -29458, 1304670780 - (char) -23778, (int) combinedKey), new Object[]{});
      Method formatMethod = z.d(828493395764269404L, combinedKey);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable re) {
      throw rethrowThrowable(re);
    }
  }

  /**
   * Decodes an entry of the string table and caches the result.
   */
  private static String decodeString(int decodeId, int salt, int key) {
    // Picks the table slot from decodeId, key and a fixed constant, keeping 16 bits. Callers must
    // pass values that give an index from 0 to 47, or the array access throws.
    final int index = (decodeId ^ key ^ 12104) & 0xffff;

    // Decoding happens only on the first request for a slot. After that the cached interned string
    // is returned.
    if ((decodedCache[index] == null)) {
      char[] buffer = encodedStrings[index].toCharArray();

      // The low byte of the first char is mapped through getInitialCharValue to a starting value
      // in 0..255.
      int i = getInitialCharValue((buffer[0] & 0xff));

      int j = i;
      final int mixed = salt ^ key;
      // The low byte of (salt ^ key) minus the starting value, wrapped into 0..255. For example,
      // 16 minus 200 gives -184, and adding 256 gives 72.
      int len = ((mixed & 0xff) - j);

      if ((len < 0)) {
        len += 256;
      }

      // The same is done with the second byte of (salt ^ key), giving the XOR value for odd
      // positions.
      int len1 = (((mixed & 0xffff) >>> 8) - j);

      if ((len1 < 0)) {
        len1 += 256;
      }

      // Even positions use len and odd positions use len1. After each XOR, that value is rotated
      // right by 3 within 8 bits and mixed with the char just produced, so each char depends on
      // every earlier char at the same parity.
      for (int k = 0; (k < buffer.length); k++) {
        if (((k % 2) == 0)) {
          buffer[k] ^= len;
          len = ((len >>> 3 | len << 5) ^ buffer[k]) & 0xff;
        } else {
          buffer[k] ^= len1;
          len1 = ((len1 >>> 3 | len1 << 5) ^ buffer[k]) & 0xff;
        }
      }

      // The decoded chars are interned and stored, so all later calls with the same index share
      // one String.
      decodedCache[index] = new String(buffer).intern();

    }
    return decodedCache[index];

  }

  /**
   * Maps a byte value to an int. Inputs 0 through 254 each have their own case, and 255 or any
   * other input falls to the default.
   */
  private static int getInitialCharValue(int e) {
    switch (e) {
      case 0:
        return 193;
      case 1:
        return 202;
      case 2:
        return 0;
      case 3:
        return 112;
      case 4:
        return 172;
      case 5:
        return 244;
      case 6:
        return 204;
      case 7:
        return 11;
      case 8:
        return 32;
      case 9:
        return 162;
      case 10:
        return 99;
      case 11:
        return 213;
      case 12:
        return 182;
      case 13:
        return 241;
      case 14:
        return 199;
      case 15:
        return 63;
      case 16:
        return 218;
      case 17:
        return 83;
      case 18:
        return 66;
      case 19:
        return 176;
      case 20:
        return 194;
      case 21:
        return 231;
      case 22:
        return 25;
      case 23:
        return 127;
      case 24:
        return 48;
      case 25:
        return 144;
      case 26:
        return 239;
      case 27:
        return 98;
      case 28:
        return 133;
      case 29:
        return 157;
      case 30:
        return 89;
      case 31:
        return 47;
      case 32:
        return 185;
      case 33:
        return 28;
      case 34:
        return 219;
      case 35:
        return 230;
      case 36:
        return 238;
      case 37:
        return 163;
      case 38:
        return 134;
      case 39:
        return 141;
      case 40:
        return 101;
      case 41:
        return 205;
      case 42:
        return 16;
      case 43:
        return 138;
      case 44:
        return 102;
      case 45:
        return 192;
      case 46:
        return 37;
      case 47:
        return 90;
      case 48:
        return 60;
      case 49:
        return 40;
      case 50:
        return 167;
      case 51:
        return 21;
      case 52:
        return 67;
      case 53:
        return 73;
      case 54:
        return 103;
      case 55:
        return 64;
      case 56:
        return 27;
      case 57:
        return 107;
      case 58:
        return 68;
      case 59:
        return 2;
      case 60:
        return 62;
      case 61:
        return 129;
      case 62:
        return 234;
      case 63:
        return 44;
      case 64:
        return 235;
      case 65:
        return 240;
      case 66:
        return 6;
      case 67:
        return 236;
      case 68:
        return 93;
      case 69:
        return 191;
      case 70:
        return 18;
      case 71:
        return 65;
      case 72:
        return 114;
      case 73:
        return 14;
      case 74:
        return 105;
      case 75:
        return 20;
      case 76:
        return 142;
      case 77:
        return 86;
      case 78:
        return 168;
      case 79:
        return 17;
      case 80:
        return 59;
      case 81:
        return 212;
      case 82:
        return 122;
      case 83:
        return 45;
      case 84:
        return 180;
      case 85:
        return 242;
      case 86:
        return 203;
      case 87:
        return 56;
      case 88:
        return 53;
      case 89:
        return 156;
      case 90:
        return 152;
      case 91:
        return 222;
      case 92:
        return 201;
      case 93:
        return 195;
      case 94:
        return 173;
      case 95:
        return 243;
      case 96:
        return 183;
      case 97:
        return 115;
      case 98:
        return 12;
      case 99:
        return 140;
      case 100:
        return 181;
      case 101:
        return 179;
      case 102:
        return 207;
      case 103:
        return 178;
      case 104:
        return 76;
      case 105:
        return 124;
      case 106:
        return 29;
      case 107:
        return 75;
      case 108:
        return 109;
      case 109:
        return 30;
      case 110:
        return 33;
      case 111:
        return 161;
      case 112:
        return 232;
      case 113:
        return 245;
      case 114:
        return 170;
      case 115:
        return 4;
      case 116:
        return 3;
      case 117:
        return 26;
      case 118:
        return 35;
      case 119:
        return 159;
      case 120:
        return 72;
      case 121:
        return 233;
      case 122:
        return 41;
      case 123:
        return 43;
      case 124:
        return 153;
      case 125:
        return 54;
      case 126:
        return 149;
      case 127:
        return 196;
      case 128:
        return 210;
      case 129:
        return 74;
      case 130:
        return 97;
      case 131:
        return 120;
      case 132:
        return 95;
      case 133:
        return 136;
      case 134:
        return 247;
      case 135:
        return 126;
      case 136:
        return 154;
      case 137:
        return 226;
      case 138:
        return 9;
      case 139:
        return 131;
      case 140:
        return 106;
      case 141:
        return 50;
      case 142:
        return 22;
      case 143:
        return 208;
      case 144:
        return 253;
      case 145:
        return 121;
      case 146:
        return 158;
      case 147:
        return 58;
      case 148:
        return 117;
      case 149:
        return 81;
      case 150:
        return 46;
      case 151:
        return 38;
      case 152:
        return 19;
      case 153:
        return 214;
      case 154:
        return 85;
      case 155:
        return 71;
      case 156:
        return 34;
      case 157:
        return 246;
      case 158:
        return 200;
      case 159:
        return 248;
      case 160:
        return 87;
      case 161:
        return 206;
      case 162:
        return 143;
      case 163:
        return 116;
      case 164:
        return 23;
      case 165:
        return 165;
      case 166:
        return 7;
      case 167:
        return 150;
      case 168:
        return 147;
      case 169:
        return 177;
      case 170:
        return 113;
      case 171:
        return 227;
      case 172:
        return 110;
      case 173:
        return 139;
      case 174:
        return 125;
      case 175:
        return 57;
      case 176:
        return 42;
      case 177:
        return 84;
      case 178:
        return 119;
      case 179:
        return 135;
      case 180:
        return 198;
      case 181:
        return 255;
      case 182:
        return 111;
      case 183:
        return 187;
      case 184:
        return 80;
      case 185:
        return 188;
      case 186:
        return 51;
      case 187:
        return 197;
      case 188:
        return 155;
      case 189:
        return 151;
      case 190:
        return 10;
      case 191:
        return 118;
      case 192:
        return 252;
      case 193:
        return 169;
      case 194:
        return 184;
      case 195:
        return 189;
      case 196:
        return 55;
      case 197:
        return 108;
      case 198:
        return 225;
      case 199:
        return 69;
      case 200:
        return 224;
      case 201:
        return 217;
      case 202:
        return 88;
      case 203:
        return 132;
      case 204:
        return 228;
      case 205:
        return 61;
      case 206:
        return 123;
      case 207:
        return 36;
      case 208:
        return 79;
      case 209:
        return 237;
      case 210:
        return 70;
      case 211:
        return 220;
      case 212:
        return 223;
      case 213:
        return 52;
      case 214:
        return 49;
      case 215:
        return 166;
      case 216:
        return 146;
      case 217:
        return 251;
      case 218:
        return 164;
      case 219:
        return 216;
      case 220:
        return 130;
      case 221:
        return 24;
      case 222:
        return 82;
      case 223:
        return 186;
      case 224:
        return 160;
      case 225:
        return 190;
      case 226:
        return 171;
      case 227:
        return 174;
      case 228:
        return 96;
      case 229:
        return 128;
      case 230:
        return 104;
      case 231:
        return 78;
      case 232:
        return 215;
      case 233:
        return 13;
      case 234:
        return 221;
      case 235:
        return 39;
      case 236:
        return 15;
      case 237:
        return 209;
      case 238:
        return 229;
      case 239:
        return 250;
      case 240:
        return 31;
      case 241:
        return 148;
      case 242:
        return 100;
      case 243:
        return 5;
      case 244:
        return 77;
      case 245:
        return 137;
      case 246:
        return 91;
      case 247:
        return 145;
      case 248:
        return 175;
      case 249:
        return 8;
      case 250:
        return 92;
      case 251:
        return 249;
      case 252:
        return 254;
      case 253:
        return 94;
      case 254:
        return 1;
      default:
        return 211;
    }
  }

  /**
   * The unchecked cast to T is erased, so thr is thrown unchanged whatever its type. At call sites
   * T is inferred as unchecked, so no throws clause is needed. It never returns, and callers write
   * throw before it so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrowThrowable(Throwable thr) throws T {
    throw (T) thr;
  }
}
