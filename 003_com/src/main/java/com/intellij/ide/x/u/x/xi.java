/*
 * Sets up and drives a component whose field reads and calls all go through reflection: z.d
 * returns the Method to invoke, z.a packs its arguments into an Object[], and values read through
 * z.c(...).get are passed as property keys. The constructor hands a derived key to x3, stores the
 * executor and result consumer, gets a bridge object from the xy locator and then invokes a setup
 * method on this. F fills three link entries built as l objects carrying the external link arrow
 * icon. The method s reads a boolean property, picks a list, and under a lock submits it and
 * attaches a callback that writes the outcome or the error back into properties. String arguments
 * come from a(int, int, int), which decodes each slot of the static table once and caches it in b,
 * and every reflective failure is unwrapped and rethrown unchecked through sneakyThrow.
 */
package com.intellij.ide.x.u.x;

import com.intellij.icons.AllIcons;
import com.intellij.ide.confirm.xy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Extends x3 and implements S, whose s method is overridden below; each instance holds three final
 * collaborators, and the class keeps two string tables shared by all instances.
 */
final class xi extends x3 implements S {

  private final @NotNull Executor v;
  /**
   * Bridge object returned by the reflective call on the xy locator in the constructor, so its
   * value depends on client, actionContext and id.
   */
  private final @NotNull com.intellij.ide.confirm.V T;
  /**
   * Receives the resultConsumer argument, declared as a raw Consumer, and stores it as a Consumer
   * of Boolean without any check.
   */
  private final @NotNull Consumer<Boolean> J;
  // Encoded string table and the cache of decoded entries, both indexed by slot.
  private static final String[] a;
  /**
   * All 16 slots start null; a fills a slot on its first request and returns the cached String
   * afterwards, so each entry is decoded at most once per class load.
   */
  private static final String[] b;

  static {
    // Holds at most 16 entries; a seventeenth chunk would make count run past the array and throw
    // ArrayIndexOutOfBoundsException.
    String[] decoded = new String[16];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // A char used as a length: '2' is 50 as an int, so the first chunk spans 50 characters, while
    // later lengths are read from the data itself.
    char chunkLength = '2';
    // Starts at -1 because the loop increments before reading, which places the first chunk at
    // index 0.
    int position = -1;
    // Mask of the first part; it is XORed with the salt for each character, so the effective key
    // changes with the position inside the chunk.
    int mask = 107;
    boolean lastPart = false;
    while (true) {
      position++;
      String chunk = data.substring(position, position + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      // XOR every character with the part mask and a salt cycling over seven values.
      do {
        // The salt depends only on the index within the chunk, e.g. index 0 with mask 107 gives
        // 107 ^ 122 = 17 as the XOR key, and index 7 wraps back to the salt 122 again.
        int salt = switch (index % 7) {
          case 0 -> 122;
          case 1 -> 19;
          case 2 -> 69;
          case 3 -> 58;
          case 4 -> 112;
          case 5 -> 3;
          default -> 124;
        };
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      // Interning makes equal entries share one String instance.
      decoded[count++] = new String(chars).intern();
      // Each following chunk is prefixed by a character holding its length.
      position += chunkLength;
      // A length char is read only while data remains; reaching dataLength ends the current part.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Exactly two parts are handled: the first time here the loop switches to the second part,
      // the second time it leaves.
      if (lastPart) {
        break;
      }
      lastPart = true;
      data = "";
      dataLength = ""
        .length();
      // The second part starts with a length char whose int value is 25 and with mask 88, so its
      // XOR key at index 0 is 88 ^ 122 = 34.
      chunkLength = '\u0019';
      position = -1;
      mask = 88;
    }
    // The table is assigned only after both parts are done, so a never sees a partly filled array.
    a = decoded;
    b = new String[16];
  }

  xi(
    @NotNull com.intellij.ide.x.s session,
    @NotNull com.intellij.ide.assets.X id,
    @NotNull long key,
    @NotNull com.intellij.ide.x.u.c actionContext,
    @NotNull com.intellij.ide.consentui.M client,
    @NotNull Executor executor,
    @NotNull xy locator,
    @NotNull Consumer resultConsumer,
    @NotNull com.intellij.ide.x.u.xj options
  ) {
    // Each collaborator gets its own key made by XOR of the caller's key with a fixed constant:
    // one for x3 here, then locatorKey for the bridge arguments and linksKey for the setup call.
    super(session, key ^ 0x12c9eb34c6a0L, id, actionContext, client, options);
    long locatorKey = key ^ 0x7a6e9d55e376L;
    long linksKey = key ^ 0x7aebe3c3894dL;
    try {
      this.v = executor;
      // The argument array combines locatorKey with client, actionContext and id, and the Method
      // is invoked with locator as receiver, so the bridge is built from those objects.
      Object[] bridgeArgs = com.jetbrains.codeWithMe.model.z.a(locatorKey, client, actionContext, id);
      Method bridgeMethod = com.jetbrains.codeWithMe.model.z.d(624391821254595062L, key);
      com.intellij.ide.confirm.V bridge;
      try {
        bridge = (com.intellij.ide.confirm.V) bridgeMethod.invoke(locator, bridgeArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping passes the exception actually thrown by the invoked method to the outer catch
        // instead of the reflective wrapper; the same pattern follows every invoke below.
        throw e.getTargetException();
      }
      T = bridge;
      J = resultConsumer;
      // The setup call runs on this while the constructor is still running, but only after the
      // final fields v, T and J have all been assigned.
      Object[] linksArgs = com.jetbrains.codeWithMe.model.z.a(linksKey);
      Method linksMethod = com.jetbrains.codeWithMe.model.z.d(666449109079871073L, key);
      try {
        linksMethod.invoke(this, linksArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Checked exceptions from reflection or from invoked methods leave the constructor
      // unchecked; writing throw before sneakyThrow lets the compiler see that this path ends.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Adds three link entries in order, each an l built from linkKey, a text fetched through a
   * static reflective call, the external link arrow icon and a details string, and stores each
   * under a property using propertyKey. Two boolean properties are set false on the way, and the
   * last steps run only when the check near the end lets execution continue.
   */
  private void F(long key) {
    try {
      long textKey = key ^ 0x3abc8242368fL;
      // Splits a key into its upper 48 bits and low 16 bits, passed on as a long and a char; e.g.
      // 0x123456789ABC gives 0x12345678 and 0x9ABC.
      long textKeyHigh = textKey >>> 16;
      int textKeyLow = (int) (textKey << 48 >>> 48);
      long linkKey = key ^ 0x5b2dcfb2c68fL;
      long propertyKey = key ^ 0xb4d6b68960dL;
      long holderKey = key ^ 0x2cadcca4edc6L;
      long holderKeyHigh = holderKey >>> 16;
      int holderKeyLow = (int) (holderKey << 48 >>> 48);
      long checkKey = key ^ 0xf77b684d95L;
      // Read once here and reused by the check further down.
      String[] flags = s.x();
      Object[] args;
      Method method;

      Object firstLinkProperty = com.jetbrains.codeWithMe.model.z.c(-9191767650619646749L, key).get(null);
      // The index sums depend on casting a negative int to char, which wraps modulo 65536: (char)
      // -11146 is 54390, so the first argument becomes -1840747080 - 54390, and the low int of key
      // goes in as the third argument, which a mixes into the slot.
      args = com.jetbrains.codeWithMe.model.z.a(textKeyHigh, (char) textKeyLow,
        a(-1840747080 + -(char) -11146, -1840747080 + -(char) -22941, (int) key), new Object[0]);
      method = com.jetbrains.codeWithMe.model.z.d(-9011328357802059566L, key);
      String firstText;
      try {
        firstText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Details for the first link come from another a entry, while the second and third links
      // take their details from the holder's items.
      args = com.jetbrains.codeWithMe.model.z.a(firstLinkProperty, propertyKey,
        new l(linkKey, firstText, AllIcons.Ide.External_link_arrow,
          a(-1840747080 + -(char) -11147, -1840747080 + -(char) -14388, (int) key)));
      method = com.jetbrains.codeWithMe.model.z.d(-9104869465873808120L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Set false right after the first link is stored; the second link group repeats this with
      // another property.
      args = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-9191842036022062467L,
        key).get(null), propertyKey, Boolean.valueOf(false));
      method = com.jetbrains.codeWithMe.model.z.d(-9104869465873808120L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // holder is read from an instance value of this, its items fetched with the holder key,
      // streamed, mapped through O::w and joined into one String that becomes the second link's
      // details.
      Object holder = com.jetbrains.codeWithMe.model.z.c(-9086846437331638900L, key).get(this);
      args = com.jetbrains.codeWithMe.model.z.a(holderKeyHigh, (char) holderKeyLow);
      method = com.jetbrains.codeWithMe.model.z.d(-9191605018754436095L, key);
      Object items;
      try {
        items = method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a(items);
      method = com.jetbrains.codeWithMe.model.z.d(-9096243024979850665L, key);
      Object stream;
      try {
        stream = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a((Function<com.intellij.ide.confirm.O, String>) com.intellij.ide.confirm.O::w);
      method = com.jetbrains.codeWithMe.model.z.d(-9096633653621061391L, key);
      Object mapped;
      try {
        mapped = method.invoke(stream, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a("");
      method = com.jetbrains.codeWithMe.model.z.d(-9185407531063697686L, key);
      Object joined;
      try {
        joined = method.invoke(mapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Computed before the second link's text, then used as that link's details.
      String firstDetails = (String) joined;

      Object secondLinkProperty = com.jetbrains.codeWithMe.model.z.c(-9191637221921388074L, key).get(null);
      args = com.jetbrains.codeWithMe.model.z.a(textKeyHigh, (char) textKeyLow,
        a(-1840747080 + -(char) -11144, 1840747080 + (char) -18533, (int) key), new Object[0]);
      method = com.jetbrains.codeWithMe.model.z.d(-9011328357802059566L, key);
      String secondText;
      try {
        secondText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a(secondLinkProperty, propertyKey,
        new l(linkKey, secondText, AllIcons.Ide.External_link_arrow, firstDetails));
      method = com.jetbrains.codeWithMe.model.z.d(-9104869465873808120L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This property is set false here and becomes true below only when the check passes.
      args = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-9190913629356886571L,
        key).get(null), propertyKey, Boolean.valueOf(false));
      method = com.jetbrains.codeWithMe.model.z.d(-9104869465873808120L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The property later used for the third link starts as null, so it stays null if the check
      // returns early.
      args = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-9190980271206915884L,
        key).get(null), propertyKey, null);
      method = com.jetbrains.codeWithMe.model.z.d(-9104869465873808120L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The check is skipped when the flags are missing and the key is not negative.
      Object enabled = flags;
      if (key < 0L || enabled != null) {
        // For a non-negative key the flags value is replaced by the Boolean from the reflective
        // check, so only that result decides; a negative key keeps flags as the value tested.
        if (key >= 0L) {
          args = com.jetbrains.codeWithMe.model.z.a(checkKey);
          method = com.jetbrains.codeWithMe.model.z.d(-9089345664126494781L, key);
          try {
            enabled = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (!(Boolean) enabled) {
          return;
        }
        args = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-9190913629356886571L,
          key).get(null), propertyKey, Boolean.valueOf(true));
        method = com.jetbrains.codeWithMe.model.z.d(-9104869465873808120L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object thirdLinkProperty = com.jetbrains.codeWithMe.model.z.c(-9190980271206915884L, key).get(null);
      args = com.jetbrains.codeWithMe.model.z.a(textKeyHigh, (char) textKeyLow,
        a(-1840747080 + -(char) -11145, 1840747080 + (char) -9741, (int) key), new Object[0]);
      method = com.jetbrains.codeWithMe.model.z.d(-9011328357802059566L, key);
      String thirdText;
      try {
        thirdText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      // holder is read again instead of reused, so the third link sees the field's current value;
      // this time the items are mapped through O::x.
      holder = com.jetbrains.codeWithMe.model.z.c(-9086846437331638900L, key).get(this);
      args = com.jetbrains.codeWithMe.model.z.a(holderKeyHigh, (char) holderKeyLow);
      method = com.jetbrains.codeWithMe.model.z.d(-9191605018754436095L, key);
      try {
        items = method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a(items);
      method = com.jetbrains.codeWithMe.model.z.d(-9096243024979850665L, key);
      try {
        stream = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a((Function<com.intellij.ide.confirm.O, String>) com.intellij.ide.confirm.O::x);
      method = com.jetbrains.codeWithMe.model.z.d(-9096633653621061391L, key);
      try {
        mapped = method.invoke(stream, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a("");
      method = com.jetbrains.codeWithMe.model.z.d(-9185407531063697686L, key);
      try {
        joined = method.invoke(mapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a(thirdLinkProperty, propertyKey,
        new l(linkKey, thirdText, icon, (String) joined));
      method = com.jetbrains.codeWithMe.model.z.d(-9104869465873808120L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Uses a fixed key instead of a parameter, so every key derived below is a constant. Reads one
   * boolean property to choose the list to submit, passes a second boolean to an instance target,
   * stores a fresh value property, then under a lock submits the list and attaches a completion
   * callback.
   */
  @Override
  public void s() {
    try {
      long key = 60376527778816L;
      long propertyKey = key ^ 0x72715fe3adaeL;
      long valueKey = key ^ 0x7ad57852a198L;
      long listKey = key ^ 0x1eb20af8ddfdL;
      Object[] args;
      Method method;

      args = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-5195617099952888344L,
        key).get(null), propertyKey);
      method = com.jetbrains.codeWithMe.model.z.d(-5310068041872291647L, key);
      Object selected;
      try {
        selected = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      List list;
      // Unboxing needs the reflective call to return a non-null Boolean; true takes the list from
      // a call with an a entry, false the list from a call with the array from z.d().
      if ((Boolean) selected) {
        args = com.jetbrains.codeWithMe.model.z.a(a(-2122416510 + -(char) -12369,
          2122416510 + (char) -4399, (int) key));
        method = com.jetbrains.codeWithMe.model.z.d(-5312642401241683915L, key);
        try {
          list = (List) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        args = com.jetbrains.codeWithMe.model.z.d();
        method = com.jetbrains.codeWithMe.model.z.d(-5358365327156980951L, key);
        try {
          list = (List) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // target is read from an instance value and receives the second boolean property as its
      // single argument.
      Object target = com.jetbrains.codeWithMe.model.z.c(-5195320854218830453L, key).get(this);
      args = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-5195428664512560576L,
        key).get(null), propertyKey);
      method = com.jetbrains.codeWithMe.model.z.d(-5310068041872291647L, key);
      Object state;
      try {
        state = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a((Boolean) state);
      method = com.jetbrains.codeWithMe.model.z.d(-5371603742938819943L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // value comes from a static reflective call and is stored with valueKey before the list is
      // submitted, so it is already set when submission starts.
      Object valueProperty = com.jetbrains.codeWithMe.model.z.c(-5300879529800409437L, key).get(null);
      args = com.jetbrains.codeWithMe.model.z.d();
      method = com.jetbrains.codeWithMe.model.z.d(-5298417178222885342L, key);
      Object value;
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.z.a(valueProperty, valueKey, value);
      method = com.jetbrains.codeWithMe.model.z.d(-5318626992630746467L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Any other block synchronized on the same object cannot run between obtaining pending and
      // attaching the callback, so the two happen as one step for such code.
      synchronized ((com.intellij.ide.x.u.c) com.jetbrains.codeWithMe.model.z.c(-5300603895974145511L, key)
        .get(this)) {
        Object source = com.jetbrains.codeWithMe.model.z.c(-5195210751266437965L, key).get(this);
        args = com.jetbrains.codeWithMe.model.z.a(list, listKey);
        method = com.jetbrains.codeWithMe.model.z.d(-5195160320714209083L, key);
        Object pending;
        try {
          // pending is the result of calling a method on source with list and listKey; the
          // callback is attached to it next while the lock is still held.
          pending = method.invoke(source, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The callback receives a handle and an error and is passed together with a value read
        // from another instance field; it carries its own constant key, independent of the key
        // used by s.
        args = com.jetbrains.codeWithMe.model.z.a((BiConsumer<com.intellij.x.p.k, Throwable>) (handle, error) -> {
          try {
            long callbackKey = 77681592862540L;
            long notifyKey = callbackKey ^ 0x123e3ada10d5L;
            long notifyKeyHigh = notifyKey >>> 16;
            int notifyKeyLow = (int) (notifyKey << 48 >>> 48);
            long resultKey = callbackKey ^ 0xa9a5e9092d4L;
            long resetKey = callbackKey ^ 0x2033adb35d51L;
            long resetKeyHigh = resetKey >>> 16;
            int resetKeyLow = (int) (resetKey << 48 >>> 48);
            long errorKey = callbackKey ^ 0x39cfa61a4236L;
            // Read on each run of the callback, not when s ran, so the branch taken depends on the
            // value at that moment.
            String[] flags = s.x();
            Object[] callArgs;
            Method callMethod;
            Object property;
            Object converted;
            if (flags != null) {
              // Success path: calls a method on this with the split notify key, stores the handle
              // converted by a static call under the result property, resets another property with
              // the split reset key and null, and sets a further property true.
              if (error == null) {
                callArgs = com.jetbrains.codeWithMe.model.z.a(notifyKeyHigh,
                  com.jetbrains.codeWithMe.model.z.c(-8847429160923211841L, callbackKey).get(null),
                  (char) notifyKeyLow);
                callMethod = com.jetbrains.codeWithMe.model.z.d(-8847813190856130390L, callbackKey);
                try {
                  callMethod.invoke(this, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                property = com.jetbrains.codeWithMe.model.z.c(-8853216602576294417L, callbackKey).get(null);
                callArgs = com.jetbrains.codeWithMe.model.z.a(handle);
                callMethod = com.jetbrains.codeWithMe.model.z.d(-8845951928825335560L, callbackKey);
                try {
                  converted = callMethod.invoke(null, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                callArgs = com.jetbrains.codeWithMe.model.z.a(property, resultKey, converted);
                callMethod = com.jetbrains.codeWithMe.model.z.d(-8828180470183067183L, callbackKey);
                try {
                  callMethod.invoke(this, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                callArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-8846483636838184139L,
                  callbackKey).get(null), resetKeyHigh, (char) resetKeyLow, null);
                callMethod = com.jetbrains.codeWithMe.model.z.d(-8847646728201065869L, callbackKey);
                try {
                  callMethod.invoke(this, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                callArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-8848648996748723490L,
                  callbackKey).get(null), resultKey, Boolean.valueOf(true));
                callMethod = com.jetbrains.codeWithMe.model.z.d(-8828180470183067183L, callbackKey);
                try {
                  callMethod.invoke(this, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // flags was checked non-null above, so the success path always returns here and
                // the later steps run only when error is non-null or flags is null.
                if (flags != null) {
                  return;
                }
              }
              // With an error present, the result property is first set to the conversion of null,
              // so the earlier success value does not remain.
              property = com.jetbrains.codeWithMe.model.z.c(-8853216602576294417L, callbackKey).get(null);
              callArgs = com.jetbrains.codeWithMe.model.z.a(null);
              callMethod = com.jetbrains.codeWithMe.model.z.d(-8845951928825335560L, callbackKey);
              try {
                converted = callMethod.invoke(null, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              callArgs = com.jetbrains.codeWithMe.model.z.a(property, resultKey, converted);
              callMethod = com.jetbrains.codeWithMe.model.z.d(-8828180470183067183L, callbackKey);
              try {
                callMethod.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Runs whenever the callback did not return above, including when flags is null; the
            // error is converted with errorKey and stored under the property the success path
            // resets.
            property = com.jetbrains.codeWithMe.model.z.c(-8846483636838184139L, callbackKey).get(null);
            callArgs = com.jetbrains.codeWithMe.model.z.a(errorKey, error);
            callMethod = com.jetbrains.codeWithMe.model.z.d(-8847815375124304878L, callbackKey);
            try {
              converted = callMethod.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = com.jetbrains.codeWithMe.model.z.a(property, resultKey, converted);
            callMethod = com.jetbrains.codeWithMe.model.z.d(-8828180470183067183L, callbackKey);
            try {
              callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            // A failure inside the callback leaves it unchecked through sneakyThrow, like the
            // other methods.
            throw sneakyThrow(thrown);
          }
        }, com.jetbrains.codeWithMe.model.z.c(-5195096582247491032L, key).get(this));
        method = com.jetbrains.codeWithMe.model.z.d(-5298333464432578300L, key);
        try {
          method.invoke(pending, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes the entry of the slot derived from the arguments once and caches it.
  private static String a(int index, int seedA, int seedB) {
    // Only index and seedB pick the slot, while seedA affects only the starting keys; the masked
    // value must fall within the 16 slots or the array access throws.
    int slot = (index ^ seedB ^ 6871) & 0xFFFF;
    // A cached entry is returned without running the decoder, so later calls for that slot ignore
    // seedA and seedB entirely.
    if (b[slot] == null) {
      char[] chars = a[slot].toCharArray();
      // init comes from a lookup on the low byte of the first char; a char above 255 contributes
      // only that byte.
      int init = switch (chars[0] & 0xFF) {
        case 0 -> 6;
        case 1 -> 12;
        case 2 -> 145;
        case 3 -> 101;
        case 4 -> 43;
        case 5 -> 142;
        case 6 -> 143;
        case 7 -> 244;
        case 8 -> 175;
        case 9 -> 141;
        case 10 -> 118;
        case 11 -> 216;
        case 12 -> 242;
        case 13 -> 107;
        case 14 -> 88;
        case 15 -> 90;
        case 16 -> 227;
        case 17 -> 133;
        case 18 -> 127;
        case 19 -> 252;
        case 20 -> 132;
        case 21 -> 87;
        case 22 -> 159;
        case 23 -> 232;
        case 24 -> 119;
        case 25 -> 241;
        case 26 -> 177;
        case 27 -> 28;
        case 28 -> 62;
        case 29 -> 76;
        case 30 -> 156;
        case 31 -> 106;
        case 32 -> 225;
        case 33 -> 206;
        case 34 -> 40;
        case 35 -> 222;
        case 36 -> 56;
        case 37 -> 226;
        case 38 -> 19;
        case 39 -> 30;
        case 40 -> 34;
        case 41 -> 35;
        case 42 -> 188;
        case 43 -> 25;
        case 44 -> 121;
        case 45 -> 61;
        case 46 -> 209;
        case 47 -> 0;
        case 48 -> 174;
        case 49 -> 238;
        case 50 -> 47;
        case 51 -> 203;
        case 52 -> 125;
        case 53 -> 32;
        case 54 -> 5;
        case 55 -> 70;
        case 56 -> 82;
        case 57 -> 9;
        case 58 -> 195;
        case 59 -> 229;
        case 60 -> 99;
        case 61 -> 129;
        case 62 -> 122;
        case 63 -> 50;
        case 64 -> 253;
        case 65 -> 247;
        case 66 -> 123;
        case 67 -> 68;
        case 68 -> 103;
        case 69 -> 18;
        case 70 -> 211;
        case 71 -> 173;
        case 72 -> 149;
        case 73 -> 228;
        case 74 -> 83;
        case 75 -> 95;
        case 76 -> 204;
        case 77 -> 171;
        case 78 -> 2;
        case 79 -> 97;
        case 80 -> 239;
        case 81 -> 63;
        case 82 -> 183;
        case 83 -> 130;
        case 84 -> 93;
        case 85 -> 254;
        case 86 -> 192;
        case 87 -> 181;
        case 88 -> 189;
        case 89 -> 218;
        case 90 -> 251;
        case 91 -> 166;
        case 92 -> 115;
        case 93 -> 54;
        case 94 -> 217;
        case 95 -> 11;
        case 96 -> 169;
        case 97 -> 86;
        case 98 -> 240;
        case 99 -> 110;
        case 100 -> 98;
        case 101 -> 199;
        case 102 -> 187;
        case 103 -> 193;
        case 104 -> 66;
        case 105 -> 205;
        case 106 -> 65;
        case 107 -> 69;
        case 108 -> 153;
        case 109 -> 67;
        case 110 -> 14;
        case 111 -> 57;
        case 112 -> 38;
        case 113 -> 137;
        case 114 -> 185;
        case 115 -> 92;
        case 116 -> 161;
        case 117 -> 165;
        case 118 -> 31;
        case 119 -> 53;
        case 120 -> 212;
        case 121 -> 4;
        case 122 -> 151;
        case 123 -> 150;
        case 124 -> 42;
        case 125 -> 104;
        case 126 -> 39;
        case 127 -> 237;
        case 128 -> 75;
        case 129 -> 154;
        case 130 -> 113;
        case 131 -> 235;
        case 132 -> 234;
        case 133 -> 48;
        case 134 -> 102;
        case 135 -> 190;
        case 136 -> 184;
        case 137 -> 29;
        case 138 -> 178;
        case 139 -> 117;
        case 140 -> 248;
        case 141 -> 155;
        case 142 -> 55;
        case 143 -> 17;
        case 144 -> 219;
        case 145 -> 26;
        case 146 -> 114;
        case 147 -> 105;
        case 148 -> 180;
        case 149 -> 21;
        case 150 -> 44;
        case 151 -> 27;
        case 152 -> 81;
        case 153 -> 164;
        case 154 -> 64;
        case 155 -> 170;
        case 156 -> 207;
        case 157 -> 45;
        case 158 -> 96;
        case 159 -> 194;
        case 160 -> 124;
        case 161 -> 215;
        case 162 -> 36;
        case 163 -> 23;
        case 164 -> 24;
        case 165 -> 80;
        case 166 -> 249;
        case 167 -> 72;
        case 168 -> 131;
        case 169 -> 33;
        case 170 -> 196;
        case 171 -> 85;
        case 172 -> 148;
        case 173 -> 179;
        case 174 -> 255;
        case 175 -> 108;
        case 176 -> 46;
        case 177 -> 202;
        case 178 -> 160;
        case 179 -> 163;
        case 180 -> 84;
        case 181 -> 208;
        case 182 -> 128;
        case 183 -> 139;
        case 184 -> 3;
        case 185 -> 16;
        case 186 -> 73;
        case 187 -> 135;
        case 188 -> 152;
        case 189 -> 158;
        case 190 -> 120;
        case 191 -> 162;
        case 192 -> 200;
        case 193 -> 191;
        case 194 -> 168;
        case 195 -> 223;
        case 196 -> 59;
        case 197 -> 112;
        case 198 -> 60;
        case 199 -> 15;
        case 200 -> 236;
        case 201 -> 231;
        case 202 -> 147;
        case 203 -> 8;
        case 204 -> 22;
        case 205 -> 213;
        case 206 -> 51;
        case 207 -> 182;
        case 208 -> 245;
        case 209 -> 74;
        case 210 -> 94;
        case 211 -> 214;
        case 212 -> 78;
        case 213 -> 91;
        case 214 -> 20;
        case 215 -> 246;
        case 216 -> 37;
        case 217 -> 146;
        case 218 -> 201;
        case 219 -> 243;
        case 220 -> 111;
        case 221 -> 116;
        case 222 -> 79;
        case 223 -> 233;
        case 224 -> 49;
        case 225 -> 1;
        case 226 -> 230;
        case 227 -> 136;
        case 228 -> 13;
        case 229 -> 198;
        case 230 -> 144;
        case 231 -> 138;
        case 232 -> 10;
        case 233 -> 157;
        case 234 -> 52;
        case 235 -> 41;
        case 236 -> 126;
        case 237 -> 210;
        case 238 -> 77;
        case 239 -> 250;
        case 240 -> 109;
        case 241 -> 176;
        case 242 -> 100;
        case 243 -> 167;
        case 244 -> 134;
        case 245 -> 172;
        case 246 -> 89;
        case 247 -> 224;
        case 248 -> 186;
        case 249 -> 7;
        case 250 -> 58;
        case 251 -> 221;
        case 252 -> 71;
        case 253 -> 197;
        case 254 -> 220;
        default -> 140;
      };
      // varA starts as the low byte of seedA ^ seedB minus init, wrapped into 0..255; e.g. a low
      // byte of 10 with init 20 gives -10 + 256 = 246.
      int varA = (seedA ^ seedB) & 0xFF;
      int t = varA - init;
      if (t < 0) {
        t += 256;
      }
      varA = t;
      // varB uses the second byte instead, ((seedA ^ seedB) & 0xFFFF) >>> 8, again minus init and
      // wrapped into 0..255, and becomes the odd-position key varC.
      int varB = ((seedA ^ seedB) & 0xFFFF) >>> 8;
      varB -= init;
      if (varB < 0) {
        varB += 256;
      }
      int varC = varB;
      // Even positions use varA and odd positions varC, so two key streams interleave; each
      // advances by an 8-bit right rotation by 3 XORed with the char just produced, e.g. 246
      // rotates to 222 before that XOR.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] ^= varA;
          varA = ((varA >>> 3) | (varA << 5)) ^ chars[i];
          // The mask keeps the state within 8 bits, since the left shift and a char above 255
          // would otherwise let it grow.
          varA = varA & 0xFF;
        } else {
          chars[i] ^= varC;
          varC = ((varC >>> 3) | (varC << 5)) ^ chars[i];
          varC = varC & 0xFF;
        }
      }
      // Storing the interned result means every later call for this slot returns the same
      // instance.
      b[slot] = new String(chars).intern();
    }
    return b[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the same object is thrown whether checked or not,
    // and the declared RuntimeException is never actually returned.
    throw (T) thrown;
  }

}
