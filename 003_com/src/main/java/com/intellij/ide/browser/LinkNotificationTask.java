/*
 * Fills, clears and shows a set of link and status properties for a remote action session, and
 * records the outcome of an asynchronous request. Most field reads, writes and method calls go
 * through ReflectionBridge, which resolves each member from a long id together with the caller's
 * key. Each method turns its own key into per-call keys by XOR with constants, and passes those
 * keys on with every reflective call. Texts are produced by decodeString from a table that the
 * static initializer fills once per class load. Callers see the callee's own exception: each
 * reflective call unwraps InvocationTargetException, and any Throwable leaves unchecked through
 * sneakyThrow.
 */
package com.intellij.ide.browser;

import com.intellij.icons.AllIcons;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.assets.confirm.LinkEntry;
import com.intellij.ide.confirm.RemoteSessionBridge2;
import com.intellij.ide.consentui.ClientModel;
import com.intellij.jba.actions.ActionHandle;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class LinkNotificationTask extends BaseSurvey implements RemoteModule {
  /**
   * Assigned once in the constructor from its argument and not reassigned afterwards.
   */
  private final @NotNull Executor executor;
  /**
   * The only field of type RemoteSessionBridge2 declared here; the constructor builds a
   * RemoteSessionBridge2 and stores it through ReflectionBridge instead of assigning it directly.
   */
  private @NotNull RemoteSessionBridge2 state;
  /**
   * Raw table entries, published by the static initializer only after the last chunk is read;
   * decodeString reads an entry by index and never writes here.
   */
  private static final String[] strings;
  /**
   * Decoded entries, same length (13) as the raw table; a null slot means that index has not been
   * decoded yet, and decodeString fills slots lazily.
   */
  private static final String[] decodedCache;

  // Builds the encoded string table that decodeString reads from.
  static {
    // One slot for each chunk read from the packed sources, filled in order through count; its
    // length must cover every index that decodeString can compute.
    String[] decoded = new String[13];
    int count = 0;
    // Chunks in the packed text are laid out as a length char followed by that many chars; the
    // first chunk's length is given directly by chunkLength instead of a leading char.
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u0019';
    // Starting at -1 means the offset++ before each substring lands on the first char; on later
    // chunks the same increment steps past the length char.
    int offset = -1;
    chunks:
    while (true) {
      // Chunks from the first packed source are transformed with seed 40; after the source is
      // reloaded, seed becomes 112 for the second source.
      int seed = 40;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      // pass -1 marks chunks of the first source and sends them to the default branch; pass 0
      // marks chunks of the second source and sends them to case 0.
      int pass = -1;
      while (true) {
        int currentPass = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] target = chars;
        int mask = seed;
        int checkEnd;
        // For a chunk of one char the end check starts off, so that char is transformed before the
        // first check; for longer chunks the check runs first and is re-armed after each char.
        if (charCount <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            // Once position reaches the chunk length, every char in the chunk has been
            // transformed, and the interned result is stored in the next slot.
            if (limit <= position) {
              String value = new String(target).intern();
              switch (currentPass) {
                case 0:
                  decoded[count++] = value;
                  // Steps over the chunk just read; if the text continues, the char at the new
                  // offset is the next chunk's length, and the code below reads that chunk with
                  // seed 112.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // Published only after the last chunk of the second source, so decodeString
                  // never sees a partly filled table.
                  strings = decoded;
                  decodedCache = new String[13];
                  break chunks;
                default:
                  decoded[count++] = value;
                  // While the first source has more chunks, restarting the outer loop resets seed
                  // to 40 and steps past the length char.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue chunks;
                  }
                  // The first source is exhausted; the text, length, first chunk length and offset
                  // are reset so that the same chunk layout is read again for the second source.
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0019';
                  offset = -1;
                  break;
              }
              // Sets up the next chunk of the second source; breaking out of the inner loop
              // rereads chars, position and mask from this chunk, seed and pass.
              seed = 112;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              pass = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int xorSeed = mask;
          char[] buffer = target;
          int index = position;
          while (true) {
            int keyPart;
            // The XOR mask for a char is the seed combined with one of seven values chosen by
            // position modulo 7; for example, with seed 40 at position 9, 9 % 7 = 2 selects 79, so
            // the char is XORed with 40 ^ 79.
            switch (position % 7) {
              case 0:
                keyPart = 120;
                break;
              case 1:
                keyPart = 88;
                break;
              case 2:
                keyPart = 79;
                break;
              case 3:
                keyPart = 71;
                break;
              case 4:
                keyPart = 116;
                break;
              case 5:
                keyPart = 38;
                break;
              default:
                keyPart = 126;
                break;
            }
            buffer[index] = (char) (buffer[index] ^ (xorSeed ^ keyPart));
            position++;
            // With a non-zero seed, exactly one char is transformed per round before control
            // returns to the end check.
            if (mask != 0) {
              checkEnd = 1;
              break;
            }
            xorSeed = mask;
            buffer = target;
            index = mask;
          }
        }
      }
    }
  }

  /**
   * Passes its key on to the superclass and derives separate keys for the session bridge and for
   * the setup call, so that each reflective step gets its own value.
   */
  public LinkNotificationTask(@NotNull SessionContext session,
                              @NotNull ClientId2 clientId,
                              @NotNull ActionContext actionContext,
                              @NotNull ClientModel clientModel,
                              @NotNull Executor executor, @NotNull long key,
                              @NotNull ActionOptions options) {
    // The superclass receives a derived key rather than the raw key; stateKey and setupKey are
    // derived from the raw key in the same way, by XOR with their own constants.
    super(session, key ^ 0x42503af8aa62L, clientId, actionContext, clientModel, options);
    long stateKey = key ^ 0x5c41fcb21d0L;
    long setupKey = key ^ 0x7222b16bd725L;
    try {
      // Assigned before any reflective call, so the setup method invoked below can already rely on
      // the executor.
      this.executor = executor;
      // The bridge is built from the same client model, action context and client id that the
      // superclass receives, with its own derived key.
      RemoteSessionBridge2 sessionBridge = new RemoteSessionBridge2(clientModel, actionContext, stateKey, clientId);
      // Fields and methods are reached through ReflectionBridge by encoded member ids.
      ReflectionBridge.field(7346338840624751499L, key).set(this, sessionBridge);
      // The setup method is resolved and invoked only after the bridge has been stored on this
      // object, so setup runs with the bridge already in place.
      Object[] setupArgs = ReflectionBridge.args(setupKey);
      Method setup = ReflectionBridge.method(7346428417924256497L, key);
      try {
        setup.invoke(this, setupArgs);
        return;
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception means callers see what the setup method threw, not the
        // reflection wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // Any Throwable, checked ones included, leaves the constructor unchecked, so the signature
      // declares nothing.
      throw sneakyThrow(t);
    }
  }

  /**
   * Writes link items into several properties in a set order: it first resets one property, fills
   * a primary and a secondary link item, hides one flag and clears another property, and then,
   * depending on markers and a flag, shows the flag and fills the cleared property with a main
   * link item. Each property write goes through the same setter id, which takes a property object,
   * propertyKey and a value.
   */
  private void notifyWithLinks(long key) {
    try {
      long propertyKey = key ^ 0x531de80ca4a7L;
      long entriesMix = key ^ 0x74fd4fc0df6cL;
      // Splits a 64-bit mix into a high key and a 16-bit salt: for a mix of 0x123456789ABC, >>> 16
      // gives 0x12345678 and << 48 >>> 48 keeps 0x9ABC, which is passed as a char.
      long entriesKey = entriesMix >>> 16;
      int entriesSalt = (int) (entriesMix << 48 >>> 48);
      long textMix = key ^ 0x62ec01260425L;
      long textKey = textMix >>> 16;
      int textSalt = (int) (textMix << 48 >>> 48);
      long linkKey = key ^ 0x37d4cd6f425L;
      long flagKey = key ^ 0x58a7f80c7f3fL;
      // Read once at the start; its nullness later decides whether the flag lookup is skipped.
      String[] markers = IntegrityState.current();
      // Sets the property held in a static field to false before any link items are written.
      Object[] resetArgs = ReflectionBridge.args(ReflectionBridge.field(-5559412334267898872L,
        key).get(null), propertyKey, Boolean.valueOf(false));
      Method resetProperty = ReflectionBridge.method(-5544114599157123166L, key);
      try {
        resetProperty.invoke(this, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Entries are fetched from an object held in a field of this one, using the split entries
      // key and salt, then passed to a static conversion, mapped and joined into a single string.
      Object entriesOwner = ReflectionBridge.field(-5526109021134203098L, key).get(this);
      Object[] entriesArgs = ReflectionBridge.args(entriesKey, (char) entriesSalt);
      Method getEntries = ReflectionBridge.method(-5558985930350164309L, key);
      Object entries;
      try {
        entries = getEntries.invoke(entriesOwner, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sequenceArgs = ReflectionBridge.args(entries);
      Method toSequence = ReflectionBridge.method(-5518598972503508739L, key);
      Object sequence;
      try {
        sequence = toSequence.invoke(null, sequenceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only the primary link of each LinkEntry goes into this joined string; the main item below
      // uses the secondary links instead.
      Object[] mapArgs = ReflectionBridge.args((Function<LinkEntry, String>) LinkEntry::getPrimaryLink);
      Method map = ReflectionBridge.method(-5519130884048307621L, key);
      Object mapped;
      try {
        mapped = map.invoke(sequence, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] joinArgs = ReflectionBridge.args("");
      Method join = ReflectionBridge.method(-5607904211776558016L, key);
      Object joined;
      try {
        joined = join.invoke(mapped, joinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String primaryLinks = (String) joined;
      Object primaryProperty = ReflectionBridge.field(-5559938376507919839L, key).get(null);
      // The title comes from a static message lookup that takes the split text key, a decoded key
      // string and an empty parameter array.
      Object[] primaryTitleArgs = ReflectionBridge.args(textKey, (char) textSalt,
        decodeString(287567580 - 977, 287567580 - 4875, (int) key), new Object[0]);
      Method primaryMessage = ReflectionBridge.method(-5738979235114390920L, key);
      String primaryTitle;
      try {
        primaryTitle = (String) primaryMessage.invoke(null, primaryTitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The primary item carries linkKey, the looked-up title, the external-link icon and the
      // joined primary links.
      Object[] primaryArgs = ReflectionBridge.args(primaryProperty, propertyKey,
        new LinkItem(linkKey, primaryTitle, AllIcons.Ide.External_link_arrow, primaryLinks));
      Method setPrimary = ReflectionBridge.method(-5544114599157123166L, key);
      String[] checkedMarkers;
      try {
        setPrimary.invoke(this, primaryArgs);
        // Copied only after the primary item is set, so a failure in that call leaves the optional
        // section unreached.
        checkedMarkers = markers;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      optionalLinks:
      {
        IllegalArgumentException failure;
        try {
          // The secondary item is built like the primary one, with its own static property field
          // and its own decoded title key.
          Object secondaryProperty = ReflectionBridge.field(-5559858388298959560L, key).get(null);
          Object[] secondaryTitleArgs = ReflectionBridge.args(textKey, (char) textSalt,
            decodeString(287567580 - 978, -287567580 - -22255, (int) key), new Object[0]);
          Method secondaryMessage = ReflectionBridge.method(-5738979235114390920L, key);
          String secondaryTitle;
          try {
            secondaryTitle = (String) secondaryMessage.invoke(null, secondaryTitleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secondaryArgs = ReflectionBridge.args(secondaryProperty, propertyKey,
            new LinkItem(linkKey, secondaryTitle, AllIcons.Ide.External_link_arrow, primaryLinks));
          Method setSecondary = ReflectionBridge.method(-5544114599157123166L, key);
          try {
            setSecondary.invoke(this, secondaryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Sets the flag property to false here; it is set back to true below only when the main
          // item is about to be shown.
          Object[] hideDoneArgs = ReflectionBridge.args(ReflectionBridge.field(-5559780787063350064L,
            key).get(null), propertyKey, Boolean.valueOf(false));
          Method hideDone = ReflectionBridge.method(-5544114599157123166L, key);
          try {
            hideDone.invoke(this, hideDoneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Clears the property that the main item is written to at the end of the method, so that
          // property stays null when the method returns early.
          Object[] clearArgs = ReflectionBridge.args(ReflectionBridge.field(-5559701089022626869L,
            key).get(null), propertyKey, null);
          Method clear = ReflectionBridge.method(-5544114599157123166L, key);
          try {
            clear.invoke(this, clearArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object guard = checkedMarkers;
          // For a non-negative key, a null markers array skips both the flag lookup and showing
          // the flag, and goes straight to the main item; otherwise a flag read with flagKey
          // decides what follows.
          if (key >= 0L) {
            if (guard == null) {
              break optionalLinks;
            }
            Object[] flagArgs = ReflectionBridge.args(flagKey);
            Method readFlag = ReflectionBridge.method(-5515097453299964567L, key);
            try {
              guard = readFlag.invoke(null, flagArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          boolean enabled = (Boolean) guard;
          // A false flag ends the method with the flag property false and the main property null.
          if (!enabled) {
            return;
          }
        } catch (IllegalArgumentException caught) {
          try {
            throw unwrap(caught);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw unwrap(failure);
          }
        }
        try {
          // Shows the flag before the main item is written; after it, control goes to the main
          // item.
          Object[] showDoneArgs = ReflectionBridge.args(ReflectionBridge.field(-5559780787063350064L,
            key).get(null), propertyKey, Boolean.valueOf(true));
          Method showDone = ReflectionBridge.method(-5544114599157123166L, key);
          try {
            showDone.invoke(this, showDoneArgs);
            break optionalLinks;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException caught) {
          failure = caught;
        }
        throw unwrap(failure);
      }
      // The same static property that was cleared to null above now receives the main item.
      Object mainProperty = ReflectionBridge.field(-5559701089022626869L, key).get(null);
      Object[] mainTitleArgs = ReflectionBridge.args(textKey, (char) textSalt,
        decodeString(287567580 - 979, -287567580 - -22844, (int) key), new Object[0]);
      Method mainMessage = ReflectionBridge.method(-5738979235114390920L, key);
      String mainTitle;
      try {
        mainTitle = (String) mainMessage.invoke(null, mainTitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      Object mainEntriesOwner = ReflectionBridge.field(-5526109021134203098L, key).get(this);
      Object[] mainEntriesArgs = ReflectionBridge.args(entriesKey, (char) entriesSalt);
      Method getMainEntries = ReflectionBridge.method(-5558985930350164309L, key);
      Object mainEntries;
      try {
        mainEntries = getMainEntries.invoke(mainEntriesOwner, mainEntriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mainSequenceArgs = ReflectionBridge.args(mainEntries);
      Method toMainSequence = ReflectionBridge.method(-5518598972503508739L, key);
      Object mainSequence;
      try {
        mainSequence = toMainSequence.invoke(null, mainSequenceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps each entry to its secondary link, so the main item's joined links differ from those
      // of the primary and secondary items.
      Object[] mainMapArgs = ReflectionBridge.args((Function<LinkEntry, String>) LinkEntry::getSecondaryLink);
      Method mainMap = ReflectionBridge.method(-5519130884048307621L, key);
      Object mainMapped;
      try {
        mainMapped = mainMap.invoke(mainSequence, mainMapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mainJoinArgs = ReflectionBridge.args("");
      Method mainJoin = ReflectionBridge.method(-5607904211776558016L, key);
      Object mainJoined;
      try {
        mainJoined = mainJoin.invoke(mainMapped, mainJoinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Built with the same linkKey and the same external-link icon as the other items; the joined
      // secondary links are its payload.
      Object[] mainArgs = ReflectionBridge.args(mainProperty, propertyKey,
        new LinkItem(linkKey, mainTitle, icon, (String) mainJoined));
      Method setMain = ReflectionBridge.method(-5544114599157123166L, key);
      try {
        setMain.invoke(this, mainArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Picks the list to request from a mode check, applies a visibility setting, writes a status
   * value, then passes the list to a request call and attaches a callback to the returned object
   * while holding the action context's lock. The callback later records either the handle or the
   * error in the object's properties.
   */
  @Override
  public void refreshItems() {
    try {
      // A fixed key; all per-call keys below are derived from it by XOR, because this override
      // receives no key.
      long key = 3954236744936L;
      long modeKey = key ^ 0x4700747e7d46L;
      long visibilityKey = key ^ 0x7da82b221340L;
      long statusKey = key ^ 0x4fa453cf7170L;
      long requestKey = key ^ 0x2bc321650d15L;
      List resolved;
      resolve:
      {
        try {
          // A static property field and modeKey are passed to a check on this object; a true
          // result selects a one-element list built from a decoded string.
          Object[] modeArgs = ReflectionBridge.args(ReflectionBridge.field(7426404270603940319L,
            key).get(null), modeKey);
          Method isEnabled = ReflectionBridge.method(7396859261454751785L, key);
          Object enabled;
          try {
            enabled = isEnabled.invoke(this, modeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if ((Boolean) enabled) {
            Object[] listArgs = ReflectionBridge.args(decodeString(-1428138720 - 5697, -1428138720 - 2908,
              (int) key));
            Method listOf = ReflectionBridge.method(7398717729241463005L, key);
            try {
              resolved = (List) listOf.invoke(null, listArgs);
              // Leaving the labeled block here skips the empty-list fallback, so resolved is
              // assigned exactly once on each path.
              break resolve;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        // Reached only when the mode check returns false; the list comes from a static call that
        // takes no arguments.
        Object[] emptyArgs = ReflectionBridge.noArgs();
        Method emptyList = ReflectionBridge.method(7299057839552857025L, key);
        try {
          resolved = (List) emptyList.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      List targetList = resolved;
      // The same check method is called with a different static property; its Boolean result is
      // passed with visibilityKey to a static call.
      Object[] tabArgs = ReflectionBridge.args(ReflectionBridge.field(7422121772168759559L,
        key).get(null), modeKey);
      Method isTabMode = ReflectionBridge.method(7396859261454751785L, key);
      Object tabMode;
      try {
        tabMode = isTabMode.invoke(this, tabArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] visibilityArgs = ReflectionBridge.args((Boolean) tabMode, visibilityKey);
      Method applyVisibility = ReflectionBridge.method(7400383049912467022L, key);
      try {
        applyVisibility.invoke(null, visibilityArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The status value comes from a static call that takes no arguments and is written, with
      // statusKey, into the property held in a static field.
      Object statusProperty = ReflectionBridge.field(7387956546707557963L, key).get(null);
      Object[] statusValueArgs = ReflectionBridge.noArgs();
      Method statusValue = ReflectionBridge.method(7390416708691777226L, key);
      Object status;
      try {
        status = statusValue.invoke(null, statusValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] statusArgs = ReflectionBridge.args(statusProperty, statusKey, status);
      Method setStatus = ReflectionBridge.method(7410749726794801781L, key);
      try {
        setStatus.invoke(this, statusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The lock is the ActionContext held in a field, so issuing the request and attaching the
      // callback happen as one step with respect to other code that locks the same object.
      synchronized ((ActionContext) ReflectionBridge.field(7392744163939517169L, key)
        .get(this)) {
        Object requester = ReflectionBridge.field(7422247590214754681L, key).get(this);
        // The requester is read from a field of this object and given the resolved list and
        // requestKey; the object it returns is what the callback is attached to.
        Object[] requestArgs = ReflectionBridge.args(targetList, requestKey);
        Method request = ReflectionBridge.method(7426189802275199021L, key);
        Object pending;
        try {
          pending = request.invoke(requester, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Runs when the pending request completes and receives the result handle and any error;
        // inside the lambda, this still refers to the enclosing instance.
        Object[] callbackArgs = ReflectionBridge.args((BiConsumer<ActionHandle, Throwable>) (handle, error) -> {
          try {
            // The lambda uses its own fixed key, because it runs later and has no access to the
            // key of the enclosing call.
            long callbackKey = 96182560239155L;
            long noticeMix = callbackKey ^ 0x3e2a233b9aaL;
            long noticeKey = noticeMix >>> 16;
            int noticeSalt = (int) (noticeMix << 48 >>> 48);
            long resultKey = callbackKey ^ 0x1b46c6793babL;
            long resetMix = callbackKey ^ 0x31ef355af42eL;
            long resetKey = resetMix >>> 16;
            int resetSalt = (int) (resetMix << 48 >>> 48);
            long failureKey = callbackKey ^ 0x28133ef3eb49L;
            // Read when the callback runs, not when it was created.
            String[] markers = IntegrityState.current();
            failed:
            {
              IllegalArgumentException outerFailure;
              reported:
              {
                IllegalArgumentException innerFailure;
                rethrow:
                {
                  try {
                    // A null markers array sends control straight to the error path, even when no
                    // error was passed.
                    if (markers == null) {
                      break failed;
                    }
                    // A non-null error first clears the result property and then goes on to the
                    // error path.
                    if (error != null) {
                      break reported;
                    }
                  } catch (IllegalArgumentException caught) {
                    try {
                      throw unwrap(caught);
                    } catch (IllegalArgumentException rethrown) {
                      innerFailure = rethrown;
                      break rethrow;
                    }
                  }
                  try {
                    try {
                      // On success a notice call runs first, with the split notice key, a static
                      // field value and the notice salt.
                      Object[] noticeArgs = ReflectionBridge.args(noticeKey,
                        ReflectionBridge.field(3190958465402339008L, callbackKey)
                          .get(null), (char) noticeSalt);
                      Method notice = ReflectionBridge.method(3191170988463679957L,
                        callbackKey);
                      try {
                        notice.invoke(this, noticeArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      // The handle is wrapped by a static call and stored with resultKey in the
                      // result property; the same setter id is used for the error value below.
                      Object resultProperty = ReflectionBridge.field(3196464696084448400L, callbackKey)
                        .get(null);
                      Object[] wrapArgs = ReflectionBridge.args(handle);
                      Method wrap = ReflectionBridge.method(3189617580227074439L,
                        callbackKey);
                      Object wrapped;
                      try {
                        wrapped = wrap.invoke(null, wrapArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      Object[] resultArgs = ReflectionBridge.args(resultProperty, resultKey, wrapped);
                      Method setResult = ReflectionBridge.method(3171397796760332462L,
                        callbackKey);
                      try {
                        setResult.invoke(this, resultArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      // Uses the same static property that the error path writes, here set to null
                      // with the split reset key, so a successful completion leaves no error value
                      // behind.
                      Object[] resetArgs = ReflectionBridge.args(ReflectionBridge.field(3190215242699104842L,
                        callbackKey).get(null), resetKey, (char) resetSalt, null);
                      Method reset = ReflectionBridge.method(3191303851844305676L,
                        callbackKey);
                      try {
                        reset.invoke(this, resetArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      if (markers == null) {
                        break reported;
                      }
                      return;
                    } catch (IllegalArgumentException caught) {
                      innerFailure = caught;
                    }
                  } catch (IllegalArgumentException caught) {
                    outerFailure = caught;
                    throw unwrap(outerFailure);
                  }
                }
                try {
                  throw unwrap(innerFailure);
                } catch (IllegalArgumentException caught) {
                  outerFailure = caught;
                  throw unwrap(outerFailure);
                }
              }
              // Stores a wrapped null as the result, so a failed request does not leave an earlier
              // handle visible.
              try {
                Object resultProperty = ReflectionBridge.field(3196464696084448400L, callbackKey).get(null);
                Object[] wrapArgs = ReflectionBridge.args(null);
                Method wrap = ReflectionBridge.method(3189617580227074439L, callbackKey);
                Object wrapped;
                try {
                  wrapped = wrap.invoke(null, wrapArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                Object[] resultArgs = ReflectionBridge.args(resultProperty, resultKey, wrapped);
                Method setResult = ReflectionBridge.method(3171397796760332462L, callbackKey);
                try {
                  setResult.invoke(this, resultArgs);
                  break failed;
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
              } catch (IllegalArgumentException caught) {
                outerFailure = caught;
              }
              throw unwrap(outerFailure);
            }
            // The error is turned into a value by a static call with failureKey and stored in the
            // same property that the success path clears.
            Object errorProperty = ReflectionBridge.field(3190215242699104842L, callbackKey).get(null);
            Object[] describeArgs = ReflectionBridge.args(failureKey, error);
            Method describe = ReflectionBridge.method(3191133590550234477L, callbackKey);
            Object described;
            try {
              described = describe.invoke(null, describeArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            Object[] errorArgs = ReflectionBridge.args(errorProperty, resultKey, described);
            Method setError = ReflectionBridge.method(3171397796760332462L, callbackKey);
            try {
              setError.invoke(this, errorArgs);
              return;
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
          } catch (Throwable t) {
            // Any failure inside the callback is thrown on, unchecked, to whatever runs it.
            throw sneakyThrow(t);
          }
        }, ReflectionBridge.field(7422340884709564660L, key).get(this));
        Method whenComplete = ReflectionBridge.method(7390614487066452460L, key);
        try {
          whenComplete.invoke(pending, callbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns its argument unchanged; used as throw unwrap(e), so the same exception instance is
   * rethrown.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  // Decodes an entry of the string table once and caches the result.
  private static String decodeString(int id, int salt, int key) {
    // Only the low 16 bits of id ^ key ^ 0x5a34 are kept, and the result must fall inside the
    // 13-entry table; the cache is keyed by this index alone, so a later call with the same index
    // returns the first result whatever its salt.
    int index = (id ^ key ^ 0x5a34) & 0xffff;
    if (decodedCache[index] == null) {
      char[] chars = strings[index].toCharArray();
      int shift;
      // The low byte of the entry's first char selects a shift value from a fixed 256-case table;
      // the default case covers 255.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 69;
          break;
        case 1:
          shift = 27;
          break;
        case 2:
          shift = 201;
          break;
        case 3:
          shift = 75;
          break;
        case 4:
          shift = 16;
          break;
        case 5:
          shift = 191;
          break;
        case 6:
          shift = 177;
          break;
        case 7:
          shift = 135;
          break;
        case 8:
          shift = 68;
          break;
        case 9:
          shift = 2;
          break;
        case 10:
          shift = 184;
          break;
        case 11:
          shift = 228;
          break;
        case 12:
          shift = 242;
          break;
        case 13:
          shift = 153;
          break;
        case 14:
          shift = 66;
          break;
        case 15:
          shift = 65;
          break;
        case 16:
          shift = 11;
          break;
        case 17:
          shift = 67;
          break;
        case 18:
          shift = 215;
          break;
        case 19:
          shift = 138;
          break;
        case 20:
          shift = 164;
          break;
        case 21:
          shift = 171;
          break;
        case 22:
          shift = 249;
          break;
        case 23:
          shift = 232;
          break;
        case 24:
          shift = 202;
          break;
        case 25:
          shift = 128;
          break;
        case 26:
          shift = 224;
          break;
        case 27:
          shift = 124;
          break;
        case 28:
          shift = 115;
          break;
        case 29:
          shift = 150;
          break;
        case 30:
          shift = 1;
          break;
        case 31:
          shift = 204;
          break;
        case 32:
          shift = 196;
          break;
        case 33:
          shift = 71;
          break;
        case 34:
          shift = 93;
          break;
        case 35:
          shift = 169;
          break;
        case 36:
          shift = 125;
          break;
        case 37:
          shift = 92;
          break;
        case 38:
          shift = 14;
          break;
        case 39:
          shift = 63;
          break;
        case 40:
          shift = 29;
          break;
        case 41:
          shift = 123;
          break;
        case 42:
          shift = 212;
          break;
        case 43:
          shift = 208;
          break;
        case 44:
          shift = 46;
          break;
        case 45:
          shift = 38;
          break;
        case 46:
          shift = 89;
          break;
        case 47:
          shift = 42;
          break;
        case 48:
          shift = 111;
          break;
        case 49:
          shift = 199;
          break;
        case 50:
          shift = 179;
          break;
        case 51:
          shift = 9;
          break;
        case 52:
          shift = 126;
          break;
        case 53:
          shift = 221;
          break;
        case 54:
          shift = 87;
          break;
        case 55:
          shift = 174;
          break;
        case 56:
          shift = 70;
          break;
        case 57:
          shift = 43;
          break;
        case 58:
          shift = 82;
          break;
        case 59:
          shift = 35;
          break;
        case 60:
          shift = 151;
          break;
        case 61:
          shift = 24;
          break;
        case 62:
          shift = 213;
          break;
        case 63:
          shift = 12;
          break;
        case 64:
          shift = 239;
          break;
        case 65:
          shift = 178;
          break;
        case 66:
          shift = 59;
          break;
        case 67:
          shift = 183;
          break;
        case 68:
          shift = 198;
          break;
        case 69:
          shift = 37;
          break;
        case 70:
          shift = 194;
          break;
        case 71:
          shift = 109;
          break;
        case 72:
          shift = 40;
          break;
        case 73:
          shift = 200;
          break;
        case 74:
          shift = 236;
          break;
        case 75:
          shift = 253;
          break;
        case 76:
          shift = 149;
          break;
        case 77:
          shift = 84;
          break;
        case 78:
          shift = 100;
          break;
        case 79:
          shift = 64;
          break;
        case 80:
          shift = 118;
          break;
        case 81:
          shift = 110;
          break;
        case 82:
          shift = 88;
          break;
        case 83:
          shift = 159;
          break;
        case 84:
          shift = 207;
          break;
        case 85:
          shift = 85;
          break;
        case 86:
          shift = 154;
          break;
        case 87:
          shift = 133;
          break;
        case 88:
          shift = 229;
          break;
        case 89:
          shift = 157;
          break;
        case 90:
          shift = 140;
          break;
        case 91:
          shift = 155;
          break;
        case 92:
          shift = 122;
          break;
        case 93:
          shift = 97;
          break;
        case 94:
          shift = 119;
          break;
        case 95:
          shift = 235;
          break;
        case 96:
          shift = 127;
          break;
        case 97:
          shift = 148;
          break;
        case 98:
          shift = 50;
          break;
        case 99:
          shift = 47;
          break;
        case 100:
          shift = 60;
          break;
        case 101:
          shift = 5;
          break;
        case 102:
          shift = 57;
          break;
        case 103:
          shift = 197;
          break;
        case 104:
          shift = 237;
          break;
        case 105:
          shift = 248;
          break;
        case 106:
          shift = 112;
          break;
        case 107:
          shift = 13;
          break;
        case 108:
          shift = 195;
          break;
        case 109:
          shift = 145;
          break;
        case 110:
          shift = 241;
          break;
        case 111:
          shift = 78;
          break;
        case 112:
          shift = 34;
          break;
        case 113:
          shift = 231;
          break;
        case 114:
          shift = 187;
          break;
        case 115:
          shift = 143;
          break;
        case 116:
          shift = 113;
          break;
        case 117:
          shift = 188;
          break;
        case 118:
          shift = 156;
          break;
        case 119:
          shift = 107;
          break;
        case 120:
          shift = 86;
          break;
        case 121:
          shift = 217;
          break;
        case 122:
          shift = 58;
          break;
        case 123:
          shift = 76;
          break;
        case 124:
          shift = 170;
          break;
        case 125:
          shift = 225;
          break;
        case 126:
          shift = 95;
          break;
        case 127:
          shift = 132;
          break;
        case 128:
          shift = 246;
          break;
        case 129:
          shift = 25;
          break;
        case 130:
          shift = 250;
          break;
        case 131:
          shift = 238;
          break;
        case 132:
          shift = 120;
          break;
        case 133:
          shift = 245;
          break;
        case 134:
          shift = 254;
          break;
        case 135:
          shift = 104;
          break;
        case 136:
          shift = 222;
          break;
        case 137:
          shift = 36;
          break;
        case 138:
          shift = 73;
          break;
        case 139:
          shift = 136;
          break;
        case 140:
          shift = 61;
          break;
        case 141:
          shift = 165;
          break;
        case 142:
          shift = 18;
          break;
        case 143:
          shift = 94;
          break;
        case 144:
          shift = 26;
          break;
        case 145:
          shift = 28;
          break;
        case 146:
          shift = 158;
          break;
        case 147:
          shift = 139;
          break;
        case 148:
          shift = 52;
          break;
        case 149:
          shift = 15;
          break;
        case 150:
          shift = 175;
          break;
        case 151:
          shift = 32;
          break;
        case 152:
          shift = 4;
          break;
        case 153:
          shift = 193;
          break;
        case 154:
          shift = 147;
          break;
        case 155:
          shift = 41;
          break;
        case 156:
          shift = 31;
          break;
        case 157:
          shift = 91;
          break;
        case 158:
          shift = 211;
          break;
        case 159:
          shift = 251;
          break;
        case 160:
          shift = 240;
          break;
        case 161:
          shift = 0;
          break;
        case 162:
          shift = 105;
          break;
        case 163:
          shift = 21;
          break;
        case 164:
          shift = 3;
          break;
        case 165:
          shift = 72;
          break;
        case 166:
          shift = 101;
          break;
        case 167:
          shift = 131;
          break;
        case 168:
          shift = 96;
          break;
        case 169:
          shift = 102;
          break;
        case 170:
          shift = 192;
          break;
        case 171:
          shift = 130;
          break;
        case 172:
          shift = 83;
          break;
        case 173:
          shift = 144;
          break;
        case 174:
          shift = 121;
          break;
        case 175:
          shift = 141;
          break;
        case 176:
          shift = 173;
          break;
        case 177:
          shift = 8;
          break;
        case 178:
          shift = 226;
          break;
        case 179:
          shift = 163;
          break;
        case 180:
          shift = 189;
          break;
        case 181:
          shift = 233;
          break;
        case 182:
          shift = 54;
          break;
        case 183:
          shift = 146;
          break;
        case 184:
          shift = 210;
          break;
        case 185:
          shift = 244;
          break;
        case 186:
          shift = 17;
          break;
        case 187:
          shift = 134;
          break;
        case 188:
          shift = 39;
          break;
        case 189:
          shift = 247;
          break;
        case 190:
          shift = 20;
          break;
        case 191:
          shift = 106;
          break;
        case 192:
          shift = 205;
          break;
        case 193:
          shift = 10;
          break;
        case 194:
          shift = 30;
          break;
        case 195:
          shift = 220;
          break;
        case 196:
          shift = 234;
          break;
        case 197:
          shift = 216;
          break;
        case 198:
          shift = 55;
          break;
        case 199:
          shift = 219;
          break;
        case 200:
          shift = 19;
          break;
        case 201:
          shift = 98;
          break;
        case 202:
          shift = 45;
          break;
        case 203:
          shift = 7;
          break;
        case 204:
          shift = 90;
          break;
        case 205:
          shift = 180;
          break;
        case 206:
          shift = 137;
          break;
        case 207:
          shift = 6;
          break;
        case 208:
          shift = 56;
          break;
        case 209:
          shift = 51;
          break;
        case 210:
          shift = 166;
          break;
        case 211:
          shift = 114;
          break;
        case 212:
          shift = 203;
          break;
        case 213:
          shift = 53;
          break;
        case 214:
          shift = 218;
          break;
        case 215:
          shift = 117;
          break;
        case 216:
          shift = 181;
          break;
        case 217:
          shift = 81;
          break;
        case 218:
          shift = 44;
          break;
        case 219:
          shift = 186;
          break;
        case 220:
          shift = 227;
          break;
        case 221:
          shift = 48;
          break;
        case 222:
          shift = 182;
          break;
        case 223:
          shift = 160;
          break;
        case 224:
          shift = 168;
          break;
        case 225:
          shift = 108;
          break;
        case 226:
          shift = 152;
          break;
        case 227:
          shift = 161;
          break;
        case 228:
          shift = 255;
          break;
        case 229:
          shift = 80;
          break;
        case 230:
          shift = 214;
          break;
        case 231:
          shift = 252;
          break;
        case 232:
          shift = 172;
          break;
        case 233:
          shift = 206;
          break;
        case 234:
          shift = 209;
          break;
        case 235:
          shift = 99;
          break;
        case 236:
          shift = 49;
          break;
        case 237:
          shift = 243;
          break;
        case 238:
          shift = 22;
          break;
        case 239:
          shift = 103;
          break;
        case 240:
          shift = 116;
          break;
        case 241:
          shift = 230;
          break;
        case 242:
          shift = 223;
          break;
        case 243:
          shift = 62;
          break;
        case 244:
          shift = 74;
          break;
        case 245:
          shift = 129;
          break;
        case 246:
          shift = 33;
          break;
        case 247:
          shift = 167;
          break;
        case 248:
          shift = 23;
          break;
        case 249:
          shift = 79;
          break;
        case 250:
          shift = 77;
          break;
        case 251:
          shift = 142;
          break;
        case 252:
          shift = 162;
          break;
        case 253:
          shift = 185;
          break;
        case 254:
          shift = 190;
          break;
        default:
          shift = 176;
          break;
      }
      int mixed;
      // The low byte of salt ^ key, minus shift, wrapped into 0..255, is the starting key for even
      // positions; for example, 0x10 with shift 0x20 gives -0x10 + 256 = 0xF0.
      int evenKey = ((mixed = salt ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The second byte of salt ^ key, minus the same shift and wrapped the same way, is the
      // starting key for odd positions.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys; after each char, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded char. For example, key 0x81 and
      // decoded char 0 give 0x30.
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned and cached, so repeated calls return the same String instance; the check and the
      // write are not synchronized.
      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

  /**
   * The unchecked cast to the type parameter lets any Throwable leave without a throws clause; it
   * never returns normally, and the RuntimeException return type lets callers write throw
   * sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
