/*
 * Controls a remote session for one client. The constructor checks its arguments and asks the
 * action context whether the client matches the id it reports and for a second per-client boolean.
 * It then builds a list of string pairs, passes false with a value from each one, and finally
 * records starting state. connect() fetches a connection state and fails if that state is busy.
 * Otherwise it gathers the names whose entry is true and starts the session through a
 * RemoteSessionBridge2, recording the result or error when the returned future completes. Most
 * calls go through ReflectionBridge, which takes a numeric id and a long key.
 */
package com.intellij.ide.browser;

import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.RemoteSessionBridge2;
import com.intellij.ide.consentui.CardType;
import com.intellij.ide.consentui.ClientModel;
import com.intellij.ide.statistics.ProxyEvent;
import com.intellij.jba.protocol.ActionHandle;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Every final instance field is assigned in the constructor, most of them from values returned by
 * calls resolved through ReflectionBridge.
 */
public final class RemoteSessionController extends BaseSurvey implements RemoteProject {

  /**
   * Assigned inside the static block only after both string arrays are in place, as the very last
   * step of class initialization.
   */
  private static final Logger LOG;

  /**
   * True when the constructor's clientId equals the ClientId2 returned by the first reflective
   * call on the action context.
   */
  private final boolean isOwner;

  /**
   * Holds the Boolean the action context returns for clientId; because it is unboxed, a null
   * return would fail the constructor with NullPointerException.
   */
  private final boolean isHost;

  /**
   * Stored as given; the constructor has already rejected null through fail(4) before this
   * assignment runs.
   */
  private final @NotNull Executor executor;

  /**
   * The only instance field that is not final; the constructor builds a RemoteSessionBridge2 but
   * stores it through a reflected field set rather than a plain assignment.
   */
  private @NotNull RemoteSessionBridge2 session;

  /**
   * The only ApplicationInfoEx field here; loadItems casts a reflected field to ApplicationInfoEx
   * to read getSubscriptionFormId and areSubscriptionTipsAvailable.
   */
  private final @NotNull ApplicationInfoEx appInfo;

  /**
   * A LinkedHashMap, so walking its entries yields keys in first-insertion order, and putting an
   * existing key again keeps its position.
   */
  private final Map<String, Boolean> flags = new LinkedHashMap<>();

  /**
   * Set from the List returned by the reflective call whose argument shape (long, ClientId2, char,
   * ActionContext) matches loadItems.
   */
  private final List<StringPair> items;

  /**
   * Comes from a static reflective call given clientId, a derived key and the action context. It
   * is assigned before the final state-recording call, so that call can read it.
   */
  private final boolean isPaused;

  /**
   * Holds the 22 encoded entries filled in by the static block; decrypt decodes an entry the first
   * time it is asked for.
   */
  private static final String[] strings;

  /**
   * Has the same length as strings; slot i holds the decoded, interned form of strings[i] once
   * decrypt has run for that slot.
   */
  private static final String[] cache;

  // Unpacks the encoded string table.
  static {
    // The 22 slots match the cache size; count is the next free slot and grows by one per decoded
    // chunk.
    String[] decoded = new String[22];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // The first chunk's length is held as a char and used by its code, so '5' means 53. Each later
    // chunk length is the char stored right after the previous chunk.
    char chunkLength = '5';
    // Starts at -1 because each chunk read first increments offset, stepping past the length char
    // that precedes the chunk.
    int offset = -1;
    readChunks:
    while (true) {
      // XOR key for the first table; the second table uses 92, which is set once the first table
      // runs out.
      int chunkKey = 15;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      // A stage of -1 marks the first table and 0 marks the second; the switch below uses it to
      // decide what happens when a table is exhausted.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int key = chunkKey;
        int checkDone;
        // checkDone switches between testing whether every char is done and transforming the next
        // char. A one-char chunk is transformed before the first test; longer chunks are tested
        // first.
        if (charCount <= 1) {
          checkDone = 0;
        } else {
          checkDone = 1;
        }
        while (true) {
          if (checkDone != 0) {
            // Every char of the chunk has been transformed, so the interned result is stored and
            // the next chunk, or the next table, is chosen.
            if (charCount <= index) {
              String value = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  // offset now points at the next length char; if that char lies inside the table,
                  // it becomes the next chunk length.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // The second table is finished: both arrays and the logger are published, then
                  // the outer loop ends.
                  strings = decoded;
                  cache = new String[22];
                  LOG = Logger.getInstance(RemoteSessionController.class);
                  break readChunks;
                default:
                  // First table: store the entry and continue with the next chunk of the same
                  // table.
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue readChunks;
                  }
                  // The first table is exhausted, so reading switches to the second table,
                  // starting with a chunk length of 21 and offset reset to -1.
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0015';
                  offset = -1;
                  break;
              }
              // Primes the second table: key 92, its first chunk read, and stage 0 so that
              // exhausting it ends the block.
              chunkKey = 92;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkDone = 0;
            continue;
          }
          int xorKey = key;
          int position = index;
          while (true) {
            char current = chars[position];
            int mask;
            // The mask cycles with period 7 over the char's position in the chunk and is combined
            // with the table key. Position 9, for example, uses the mask for 9 % 7 = 2.
            switch (index % 7) {
              case 0:
                mask = 59;
                break;
              case 1:
                mask = 121;
                break;
              case 2:
                mask = 9;
                break;
              case 3:
                mask = 121;
                break;
              case 4:
                mask = 56;
                break;
              case 5:
                mask = 68;
                break;
              default:
                mask = 5;
                break;
            }
            // XOR is its own inverse, so applying the same key and mask again would restore the
            // stored char.
            chars[position] = (char) (current ^ (xorKey ^ mask));
            index++;
            // Both table keys, 15 and 92, are non-zero, so after one char control always returns
            // to the bounds test.
            if (key != 0) {
              checkDone = 1;
              break;
            }
            xorKey = key;
            position = key;
          }
        }
      }
    }
  }

  /**
   * key seeds every reflective lookup made here. Each sub-key below is key XOR a fixed constant
   * and is handed to a single call.
   */
  public RemoteSessionController(@NotNull SessionContext sessionContext, @NotNull ClientId2 clientId, @NotNull ActionContext actionContext,
      @NotNull ClientModel model, @NotNull Executor executor, @NotNull ApplicationInfoEx appInfoEx,
      @NotNull ActionOptions actionOptions, long key) {
    long superKey = key ^ 0xe9716da6f5bL;
    long localIdKey = key ^ 0x60e7de7c6c4bL;
    long hostKey = key ^ 0x744c5435d42dL;
    // Splits a key for a (long, char) parameter pair: the high part is the top 48 bits and the low
    // part the bottom 16. The helpers rebuild it as keyHigh << 16 | low, so 0x123456789ABC splits
    // into 0x12345678 and 0x9ABC and rebuilds exactly.
    long hostKeyHigh = hostKey >>> 16;
    int hostKeyLow = (int) (hostKey << 48 >>> 48);
    long bridgeKey = key ^ 0x490333e9e4e9L;
    long itemsKey = key ^ 0x6af2124c6c71L;
    long itemsKeyHigh = itemsKey >>> 16;
    int itemsKeyLow = (int) (itemsKey << 48 >>> 48);
    long pausedKey = key ^ 0x45e93e520a37L;
    long initKey = key ^ 0x48c266ec151cL;
    long initKeyHigh = initKey >>> 16;
    int initKeyLow = (int) (initKey << 48 >>> 48);
    // These null checks run before super(...), so a null argument reaches fail with its position,
    // 0 to 6, and fail ends by throwing IllegalArgumentException for those codes before the
    // superclass sees anything.
    if (sessionContext == null) fail(0);
    if (clientId == null) fail(1);
    if (actionContext == null) fail(2);
    if (model == null) fail(3);
    if (executor == null) fail(4);
    if (appInfoEx == null) fail(5);
    if (actionOptions == null) fail(6);
    // The superclass receives its own derived key, not key itself.
    super(sessionContext, superKey, clientId, actionContext, model, actionOptions);
    try {
      // Every reflective call follows one pattern: build the argument array, resolve the Method
      // from an id and key, invoke it, and unwrap InvocationTargetException so the caller sees the
      // invoked code's own exception.
      Object[] localIdArgs = ReflectionBridge.args(localIdKey);
      Method localIdMethod = ReflectionBridge.method(-6828583158033255196L, key);
      ClientId2 localId;
      try {
        localId = (ClientId2) localIdMethod.invoke(actionContext, localIdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Compared with equals on the constructor's non-null clientId, so by the equals contract a
      // null localId makes isOwner false.
      this.isOwner = clientId.equals(localId);
      Object[] hostArgs = ReflectionBridge.args(hostKeyHigh, (char) hostKeyLow, clientId);
      Method hostMethod = ReflectionBridge.method(-6774803287533312529L, key);
      boolean hostCapable;
      try {
        hostCapable = (Boolean) hostMethod.invoke(actionContext, hostArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.isHost = hostCapable;
      this.executor = executor;
      // The bridge receives the model, the action context, its own derived key and the client id.
      RemoteSessionBridge2 bridge = new RemoteSessionBridge2(model, actionContext, bridgeKey, clientId);
      ReflectionBridge.field(-6902467738538430731L, key).set(this, bridge);
      this.appInfo = appInfoEx;
      // The split itemsKey is rebuilt inside the called method with the same shift-and-or used by
      // loadItems.
      Object[] itemsArgs = ReflectionBridge.args(itemsKeyHigh, clientId, (char) itemsKeyLow, actionContext);
      Method itemsMethod = ReflectionBridge.method(-6900874917494875004L, key);
      List loaded;
      try {
        loaded = (List) itemsMethod.invoke(this, itemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The statement that follows walks a List read back from a field of this. For each element
      // it passes the element's no-argument result and Boolean false to a two-argument method of
      // another field's object, under the lambda's own fixed key.
      this.items = loaded;
      ((List) ReflectionBridge.field(-6902794981091591161L, key).get(this)).forEach((Consumer<StringPair>) item -> {
        // Consumer.accept cannot declare checked exceptions, so anything thrown inside is passed
        // through rethrow unchanged.
        try {
          long itemKey = 76745445934270L;
          Object flagMap = ReflectionBridge.field(552405907821489166L, itemKey).get(this);
          Object[] titleArgs = ReflectionBridge.noArgs();
          Method titleMethod = ReflectionBridge.method(552605881585150074L, itemKey);
          Object title;
          try {
            title = titleMethod.invoke(item, titleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] putArgs = ReflectionBridge.args(title, Boolean.valueOf(false));
          Method putMethod = ReflectionBridge.method(425847087084812960L, itemKey);
          try {
            putMethod.invoke(flagMap, putArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Object[] pausedArgs = ReflectionBridge.args(clientId, pausedKey, actionContext);
      Method pausedMethod = ReflectionBridge.method(-6836648013287916766L, key);
      boolean paused;
      try {
        // Invoked with a null target, which Method.invoke accepts only for static methods; a null
        // Boolean result would fail on unboxing.
        paused = (Boolean) pausedMethod.invoke(null, pausedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.isPaused = paused;
      // Runs last, after every final field has been assigned, with a split key whose shape matches
      // initState(long, char), so any field it reads is already set.
      Object[] initArgs = ReflectionBridge.args(initKeyHigh, (char) initKeyLow);
      Method initMethod = ReflectionBridge.method(-6900782181735609769L, key);
      try {
        initMethod.invoke(this, initArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any failure, including unwrapped reflective ones, leaves the constructor through rethrow
      // without being wrapped again.
      throw rethrow(thrown);
    }
  }

  /**
   * Records three starting values, each under a flag read from a static field, through the same
   * three-argument call on this. The first value comes from a static method; the second and third
   * both start from one boolean field of this.
   */
  private void initState(long keyHigh, char keyLow) {
    try {
      // Rebuilds the 64-bit key from its two parts; (long) keyLow << 48 >>> 48 keeps only the low
      // 16 bits, which a char already fits.
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      // putKey is derived once here and shared by all three recording calls.
      long putKey = key ^ 0x253a13a9a3a7L;
      // Several branches below depend only on whether this array is null.
      String[] markers = Flag.markers();
      Object firstFlag = ReflectionBridge.field(-5392832667144635419L, key).get(null);
      // The first value is produced by a static method given a value read from a field of this.
      Object[] firstArgs = ReflectionBridge.args(ReflectionBridge.field(-5393042635503720165L,
          key).get(this));
      Method firstMethod = ReflectionBridge.method(-5438830132045653673L, key);
      Object firstValue;
      try {
        firstValue = firstMethod.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstPutArgs = ReflectionBridge.args(firstFlag, putKey, firstValue);
      Method firstPutMethod = ReflectionBridge.method(-5472103334036131678L, key);
      try {
        firstPutMethod.invoke(this, firstPutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Flag secondFlag;
      Integer secondValue;
      secondValueCheck:
      {
        int value;
        secondFlag = (Flag) ReflectionBridge.field(-5431455431977260929L, key).get(null);
        // When markers is present, the second value is 30 if the field is true and null if false;
        // when markers is null, it is 1 or 0.
        value = ReflectionBridge.field(-5392244560259077671L, key).getBoolean(this) ? 1 : 0;
        if (markers != null) {
          if (value == 0) {
            secondValue = null;
            break secondValueCheck;
          }
          value = 30;
        }
        secondValue = value;
      }
      Flag thirdFlag;
      boolean thirdValue;
      thirdValueCheck:
      {
        enabledCheck:
        {
          Object[] secondPutArgs = ReflectionBridge.args(secondFlag, putKey, secondValue);
          Method secondPutMethod = ReflectionBridge.method(-5472103334036131678L, key);
          try {
            secondPutMethod.invoke(this, secondPutArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // With markers present, the third value is the OR of two boolean fields, and a true
          // first field skips reading the second. With markers null, it is the first field alone.
          thirdFlag = (Flag) ReflectionBridge.field(-5392869073055588819L, key).get(null);
          thirdValue = ReflectionBridge.field(-5392244560259077671L, key).getBoolean(this);
          if (markers == null) {
            break thirdValueCheck;
          }
          if (thirdValue) {
            break enabledCheck;
          }
          thirdValue = ReflectionBridge.field(-5392336442027811447L, key).getBoolean(this);
          if (markers == null) {
            break thirdValueCheck;
          }
          if (thirdValue) {
            break enabledCheck;
          }
          thirdValue = false;
          break thirdValueCheck;
        }
        thirdValue = true;
      }
      Object[] thirdPutArgs = ReflectionBridge.args(thirdFlag, putKey, Boolean.valueOf(thirdValue));
      Method thirdPutMethod = ReflectionBridge.method(-5472103334036131678L, key);
      try {
        thirdPutMethod.invoke(this, thirdPutArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Starts the session in one of two ways and returns the future produced by handing the
   * completion callback to the start future's resolved method.
   */
  @Override
  public CompletionStage<Void> connect() {
    try {
      // Fixed key for this method; the sub-keys are derived from it the same way as in the
      // constructor.
      long key = 53736362486872L;
      long stateKey = key ^ 0x7447a65235f6L;
      long busyKey = key ^ 0x614837314768L;
      long trackKey = key ^ 0x7ce381e339c0L;
      long modeKey = key ^ 0x57fa856acbedL;
      long reuseKey = key ^ 0x109092c0fb4bL;
      long connectKey = key ^ 0x29d22427a6a7L;
      long connectKeyHigh = connectKey >>> 16;
      int connectKeyLow = (int) (connectKey << 48 >>> 48);
      // The state comes from a call given a static field value and stateKey, and it must be a
      // ConnectionInfo or the cast throws ClassCastException.
      Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.field(3325264628615933621L, key)
          .get(null), stateKey);
      Method stateMethod = ReflectionBridge.method(3321087005227339929L, key);
      Object stateObject;
      try {
        stateObject = stateMethod.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ConnectionInfo state = (ConnectionInfo) stateObject;
      Object[] busyArgs = ReflectionBridge.args(busyKey);
      Method busyMethod = ReflectionBridge.method(3326288166912363940L, key);
      boolean busy;
      try {
        busy = (Boolean) busyMethod.invoke(state, busyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A busy state is logged at error level and rejected with an IllegalStateException carrying
      // the same message, before any flag is read or the bridge is touched.
      if (busy) {
        String message = decrypt(2026604340 + (char) -2578, 2026604340 + (char) -9439, (int) key);
        ((Logger) ReflectionBridge.field(3408886922212670983L, key).get(null)).error(message);
        throw new IllegalStateException(message);
      }
      // Builds enabledFlags: the entries of a field's object are passed through a Predicate that
      // returns each entry's Boolean and a Function that returns each entry's String, then
      // gathered into a List.
      Object flagMap = ReflectionBridge.field(3408379586118010088L, key).get(this);
      Object[] entriesArgs = ReflectionBridge.noArgs();
      Method entriesMethod = ReflectionBridge.method(3243809963158447639L, key);
      Object entries;
      try {
        entries = entriesMethod.invoke(flagMap, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = ReflectionBridge.noArgs();
      Method streamMethod = ReflectionBridge.method(3327207106489998709L, key);
      Object stream;
      try {
        stream = streamMethod.invoke(entries, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The Predicate unboxes the entry's value, so a null value there would throw
      // NullPointerException.
      Object[] filterArgs = ReflectionBridge.args((Predicate<Map.Entry>) entry -> {
        try {
          long entryKey = 138058502806817L;
          Object[] valueArgs = ReflectionBridge.noArgs();
          Method valueMethod = ReflectionBridge.method(-7171215104563088454L, entryKey);
          Object value;
          try {
            value = valueMethod.invoke(entry, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (Boolean) value;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method filterMethod = ReflectionBridge.method(3282532737846063688L, key);
      Object filtered;
      try {
        filtered = filterMethod.invoke(stream, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ReflectionBridge.args((Function<Map.Entry, String>) entry -> {
        try {
          long entryKey = 117607848182470L;
          Object[] nameArgs = ReflectionBridge.noArgs();
          Method nameMethod = ReflectionBridge.method(-8963715052991046052L, entryKey);
          Object name;
          try {
            name = nameMethod.invoke(entry, nameArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (String) name;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method mapMethod = ReflectionBridge.method(3287530800170439412L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(filtered, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectArgs = ReflectionBridge.noArgs();
      Method collectMethod = ReflectionBridge.method(3282747660839742791L, key);
      List enabledFlags;
      try {
        enabledFlags = (List) collectMethod.invoke(mapped, collectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Before starting, a value from a static no-argument method is recorded under a static flag
      // through a three-argument call on this, like those in initState.
      Object trackedFlag = ReflectionBridge.field(3330262467575727867L, key).get(null);
      Object[] trackedValueArgs = ReflectionBridge.noArgs();
      Method trackedValueMethod = ReflectionBridge.method(3323722018779766394L, key);
      Object trackedValue;
      try {
        trackedValue = trackedValueMethod.invoke(null, trackedValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] trackArgs = ReflectionBridge.args(trackedFlag, trackKey, trackedValue);
      Method trackMethod = ReflectionBridge.method(3344053406472940229L, key);
      try {
        trackMethod.invoke(this, trackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] modeArgs = ReflectionBridge.args(modeKey);
      Method modeMethod = ReflectionBridge.method(3330304679522821924L, key);
      Object mode;
      try {
        mode = modeMethod.invoke(state, modeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Compares by reference with a static CardType field. On a match, the bridge method given
      // only reuseKey is called; otherwise the one that also receives enabledFlags.
      boolean reuseSession = mode == (CardType) ReflectionBridge.field(3322736357580413496L, key)
          .get(null);
      CompletableFuture future;
      // The start call and the attaching of the callback both happen while holding the monitor of
      // an ActionContext kept in a field, so code synchronized on that object cannot run between
      // them.
      synchronized ((ActionContext) ReflectionBridge.field(3326047833351080513L, key).get(this)) {
        CompletableFuture started;
        if (reuseSession) {
          Object bridge = ReflectionBridge.field(3408823812374143374L, key).get(this);
          Object[] startArgs = ReflectionBridge.args(reuseKey);
          Method startMethod = ReflectionBridge.method(3376283100300538966L, key);
          try {
            started = (CompletableFuture) startMethod.invoke(bridge, startArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object bridge = ReflectionBridge.field(3408823812374143374L, key).get(this);
          // enabledFlags is used only on this path, with the key travelling split into a long and
          // a char.
          Object[] startArgs = ReflectionBridge.args(connectKeyHigh, (char) connectKeyLow, enabledFlags);
          Method startMethod = ReflectionBridge.method(3376177314694657781L, key);
          try {
            started = (CompletableFuture) startMethod.invoke(bridge, startArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        CompletableFuture connectFuture = started;
        // The callback records the outcome; a value read from a field of this is passed alongside
        // it to the start future's method.
        Object[] handleArgs = ReflectionBridge.args((BiFunction<ActionHandle, Throwable, Void>) (handle, error) -> {
          try {
            // The callback has its own fixed key, and its sub-keys are derived from it as
            // elsewhere.
            long handleKey = 92777083943032L;
            long eventKey = handleKey ^ 0xf9c4442fe1L;
            long eventKeyHigh = eventKey >>> 16;
            int eventKeyLow = (int) (eventKey << 48 >>> 48);
            long putKey = handleKey ^ 0x185da00eade0L;
            long resultKey = handleKey ^ 0x32f4532d6265L;
            long resultKeyHigh = resultKey >>> 16;
            int resultKeyLow = (int) (resultKey << 48 >>> 48);
            long errorKey = handleKey ^ 0x2b0858847d02L;
            String[] markers = Flag.markers();
            // With markers null, control goes straight to the error record. With an error, a
            // null-handle result is recorded and then the error. On success, an event is logged,
            // the result from the handle is recorded, and the error flag's entry is cleared with
            // null.
            handled:
            {
              succeeded:
              {
                if (markers == null) {
                  break handled;
                }
                if (error != null) {
                  break succeeded;
                }
                ProxyEvent event;
                // The event chosen depends on which start path connect took, captured in
                // reuseSession.
                if (reuseSession) {
                  event = (ProxyEvent) ReflectionBridge.field(-4972855554615690962L, handleKey).get(null);
                } else {
                  event = (ProxyEvent) ReflectionBridge.field(-5043032357554919285L, handleKey).get(null);
                }
                Object[] eventArgs = ReflectionBridge.args(eventKeyHigh, event, (char) eventKeyLow);
                Method eventMethod = ReflectionBridge.method(-5043378472100069474L, handleKey);
                try {
                  eventMethod.invoke(this, eventArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object resultFlag = ReflectionBridge.field(-5037526115996445989L, handleKey)
                    .get(null);
                Object[] resultArgs = ReflectionBridge.args(handle);
                Method resultMethod = ReflectionBridge.method(-5041551834688188468L, handleKey);
                Object resultValue;
                try {
                  resultValue = resultMethod.invoke(null, resultArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] putArgs = ReflectionBridge.args(resultFlag, putKey, resultValue);
                Method putMethod = ReflectionBridge.method(-5023745158606438683L, handleKey);
                try {
                  putMethod.invoke(this, putArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // This flag comes from the same static field the failure path writes at the end,
                // so a success resets that entry by passing null.
                Object[] clearArgs = ReflectionBridge.args(ReflectionBridge.field(-5039834990571260927L,
                    handleKey).get(null), resultKeyHigh, (char) resultKeyLow, null);
                Method clearMethod = ReflectionBridge.method(-5043245523948825273L, handleKey);
                try {
                  clearMethod.invoke(this, clearArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (markers == null) {
                  break succeeded;
                }
                return null;
              }
              // Failure path: the result entry is computed from a null handle, then control falls
              // through to the error record below.
              Object resultFlag = ReflectionBridge.field(-5037526115996445989L, handleKey).get(null);
              Object[] resultArgs = ReflectionBridge.args(null);
              Method resultMethod = ReflectionBridge.method(-5041551834688188468L, handleKey);
              Object resultValue;
              try {
                resultValue = resultMethod.invoke(null, resultArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] putArgs = ReflectionBridge.args(resultFlag, putKey, resultValue);
              Method putMethod = ReflectionBridge.method(-5023745158606438683L, handleKey);
              try {
                putMethod.invoke(this, putArgs);
                break handled;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Records the error under its flag. This is also reached directly when markers is
            // null, in which case error may be null.
            Object errorFlag = ReflectionBridge.field(-5039834990571260927L, handleKey).get(null);
            Object[] errorArgs = ReflectionBridge.args(errorKey, error);
            Method errorMethod = ReflectionBridge.method(-5043420199531326682L, handleKey);
            Object errorValue;
            try {
              errorValue = errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] putArgs = ReflectionBridge.args(errorFlag, putKey, errorValue);
            Method putMethod = ReflectionBridge.method(-5023745158606438683L, handleKey);
            try {
              putMethod.invoke(this, putArgs);
              // The callback returns null, matching its Void type parameter.
              return null;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, ReflectionBridge.field(3408996829962602072L, key).get(this));
        Method handleMethod = ReflectionBridge.method(3328120149277947617L, key);
        try {
          future = (CompletableFuture) handleMethod.invoke(connectFuture, handleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return future;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes str and the boxed on value to a two-argument method of an object read from a field of
   * this; key selects both the field and the method.
   */
  @Override
  public void putFlag(String str, long key, boolean on) {
    try {
      Object flagMap = ReflectionBridge.field(5047686886043528616L, key).get(this);
      Object[] putArgs = ReflectionBridge.args(str, Boolean.valueOf(on));
      Method putMethod = ReflectionBridge.method(4922047290900773638L, key);
      try {
        putMethod.invoke(flagMap, putArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns true only when the looked-up value equals Boolean.TRUE. A missing entry, a null value
   * or false all give false, because the comparison uses equals on TRUE and never unboxes.
   */
  @Override
  public boolean hasFlag(String str, long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      Boolean expected = Boolean.TRUE;
      Object flagMap = ReflectionBridge.field(2927212126642815803L, key).get(this);
      Object[] lookupArgs = ReflectionBridge.args(str);
      Method lookupMethod = ReflectionBridge.method(3091803001321218725L, key);
      Object val;
      try {
        val = lookupMethod.invoke(flagMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return expected.equals(val);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads a boolean field selected by key; Field.getBoolean throws IllegalArgumentException if the
   * resolved field cannot be read as a boolean.
   */
  @Override
  public boolean isReady(long key) {
    try {
      return ReflectionBridge.field(4639783250506239722L, key).getBoolean(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns a List of StringPair based on two items: an owner item whose text is formatted with
   * the name the action context gives for clientId, and a general item with no format arguments.
   * Which list comes back depends on two boolean fields of this and on the subscription data of an
   * ApplicationInfoEx.
   */
  @NotNull
  private List loadItems(@NotNull long keyHigh, @NotNull ClientId2 clientId, char keyLow, @NotNull ActionContext actionContext) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long formatKey = key ^ 0x36fb8e237a48L;
      long formatKeyHigh = formatKey >>> 16;
      int formatKeyLow = (int) (formatKey << 48 >>> 48);
      String[] markers = Flag.markers();
      // A null clientId sends code 8, and a null actionContext sends code 9, to a static method
      // resolved by id; both codes lie in fail's argument range.
      if (clientId == null) {
        Object[] failArgs = ReflectionBridge.args(8);
        Method failMethod = ReflectionBridge.method(-3727775089864427247L, key);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // This check is skipped when keyHigh is zero or negative, so a null context then reaches the
      // name lookup below.
      if (keyHigh > 0L && actionContext == null) {
        Object[] failArgs = ReflectionBridge.args(9);
        Method failMethod = ReflectionBridge.method(-3727775089864427247L, key);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Both items are built before any branch is chosen, so the name lookup on actionContext runs
      // even when a preset list is returned.
      String ownerTitle = decrypt(-1641651750 - -15439, 1641651750 - 29489, (int) key);
      char formatKeyChar = (char) formatKeyLow;
      String ownerTemplate = decrypt(-1641651750 - -15440, 1641651750 - 12736, (int) key);
      Object[] ownerFormatArgs = new Object[1];
      Object[] nameArgs = ReflectionBridge.args(clientId);
      Method nameMethod = ReflectionBridge.method(-3647814438283812083L, key);
      String ownerName;
      try {
        ownerName = (String) nameMethod.invoke(actionContext, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ownerFormatArgs[0] = ownerName;
      // The template is formatted by a static method given the split formatKey, the template and a
      // one-element argument array.
      Object[] ownerTextArgs = ReflectionBridge.args(formatKeyHigh, formatKeyChar, ownerTemplate, ownerFormatArgs);
      Method ownerTextMethod = ReflectionBridge.method(-3587582345690180587L, key);
      String ownerText;
      try {
        ownerText = (String) ownerTextMethod.invoke(null, ownerTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      StringPair ownerItem = new StringPair(ownerTitle, ownerText);
      String generalTitle = decrypt(-1641651750 - -15441, -1641651750 - -18246, (int) key);
      Object[] generalTextArgs = ReflectionBridge.args(formatKeyHigh, (char) formatKeyLow,
          decrypt(-1641651750 - -15442, 1641651750 - 20448, (int) key), new Object[0]);
      Method generalTextMethod = ReflectionBridge.method(-3587582345690180587L, key);
      String generalText;
      try {
        generalText = (String) generalTextMethod.invoke(null, generalTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      StringPair generalItem = new StringPair(generalTitle, generalText);
      boolean enabled;
      Object holder;
      // With markers present and keyHigh > 0: if both boolean fields are false, the list from a
      // static no-argument method is returned. If the first is false and the second true, the
      // two-item list from ownerItem and generalItem is returned. If the first is true, the
      // subscription form id decides.
      appInfoLookup:
      {
        appInfoHolder:
        {
          defaultsCheck:
          {
            subscriptionCheck:
            {
              // The first boolean field is read again below on the path where only the second
              // field was true, so that path reaches the defaults block with false.
              enabled = ReflectionBridge.field(-3726794575388749644L, key)
                  .getBoolean(this);
              if (markers == null) {
                break defaultsCheck;
              }
              if (enabled) {
                break subscriptionCheck;
              }
              enabled = ReflectionBridge.field(-3726815952178141980L, key)
                  .getBoolean(this);
              if (keyHigh < 0L || markers == null) {
                break defaultsCheck;
              }
              if (enabled) {
                break subscriptionCheck;
              }
              Object[] presetArgs = ReflectionBridge.noArgs();
              Method presetMethod = ReflectionBridge.method(-3534975234172868485L, key);
              List preset;
              try {
                preset = (List) presetMethod.invoke(null, presetArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // A non-null preset is returned as is; a null one sends code 10.
              if (preset != null) {
                return preset;
              }
              Object[] failArgs = ReflectionBridge.args(10);
              Method failMethod = ReflectionBridge.method(-3727775089864427247L, key);
              try {
                failMethod.invoke(null, failArgs);
                return preset;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            holder = this;
            if (keyHigh < 0L) {
              break appInfoLookup;
            }
            if (markers == null) {
              break appInfoHolder;
            }
            enabled = ReflectionBridge.field(-3726794575388749644L, key).getBoolean(holder);
          }
          defaults:
          {
            // Reached with the first field false: returns the list built from ownerItem then
            // generalItem, or sends code 11 if that call gives null.
            if (enabled) {
              break defaults;
            }
            Object[] pairArgs = ReflectionBridge.args(ownerItem, generalItem);
            Method pairMethod = ReflectionBridge.method(-3726962561760495341L, key);
            List pair;
            try {
              pair = (List) pairMethod.invoke(null, pairArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (pair != null) {
              return pair;
            }
            Object[] failArgs = ReflectionBridge.args(11);
            Method failMethod = ReflectionBridge.method(-3727775089864427247L, key);
            try {
              failMethod.invoke(null, failArgs);
              return pair;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          holder = this;
        }
        // holder becomes an object read from a field and is cast to ApplicationInfoEx below, so
        // any other type would throw ClassCastException.
        holder = ReflectionBridge.field(-3727823430576744186L, key).get(holder);
      }
      subscription:
      {
        // A non-null subscription form id leads on to building the list. A null one falls back to
        // the static preset list, and a null preset sends code 12.
        Object subscriptionFormId = ((ApplicationInfoEx) holder).getSubscriptionFormId();
        if (keyLow >= '\0') {
          if (subscriptionFormId != null) {
            break subscription;
          }
          Object[] presetArgs = ReflectionBridge.noArgs();
          Method presetMethod = ReflectionBridge.method(-3534975234172868485L, key);
          try {
            subscriptionFormId = presetMethod.invoke(null, presetArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        List preset = (List) subscriptionFormId;
        if (preset != null) {
          return preset;
        }
        Object[] failArgs = ReflectionBridge.args(12);
        Method failMethod = ReflectionBridge.method(-3727775089864427247L, key);
        try {
          failMethod.invoke(null, failArgs);
          return preset;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Built list: ownerItem comes first only when subscription tips are available, then
      // generalItem, so tips off gives [generalItem]. When keyHigh is not positive nothing is
      // added and the list is returned empty.
      ArrayList list = new ArrayList<>();
      addItems:
      {
        addGeneral:
        {
          boolean tipsAvailable = ((ApplicationInfoEx) ReflectionBridge.field(-3727823430576744186L,
              key).get(this)).areSubscriptionTipsAvailable();
          if (keyHigh <= 0L || markers == null) {
            break addItems;
          }
          if (!tipsAvailable) {
            break addGeneral;
          }
          Object[] addArgs = ReflectionBridge.args(ownerItem);
          Method addMethod = ReflectionBridge.method(-3531653121259983208L, key);
          try {
            addMethod.invoke(list, addArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] addArgs = ReflectionBridge.args(generalItem);
        Method addMethod = ReflectionBridge.method(-3531653121259983208L, key);
        try {
          ((Boolean) addMethod.invoke(list, addArgs)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (keyHigh > 0L && list == null) {
        Object[] failArgs = ReflectionBridge.args(13);
        Method failMethod = ReflectionBridge.method(-3727775089864427247L, key);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return list;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Reports a null argument (codes 0-9) or a null result (codes 10-13).
  private static void fail(int code) {
    // With markers present, codes 10 to 13 use one format with two arguments and all other codes
    // use another with three. Code 3, for example, gets its own first argument, the second
    // argument shared by codes 0 to 9, and the third shared by codes 0 to 6.
    long key = 69354983141289L;
    String[] markers = Flag.markers();
    String format;
    switch (code) {
      case 10:
      case 11:
      case 12:
      case 13:
        format = decrypt(-148764450 - -30199, 148764450 - 18397, (int) key);
        break;
      default:
        format = decrypt(-148764450 - -30200, -148764450 - -13723, (int) key);
        break;
    }
    int argCount = code;
    // With markers present, the array has 2 slots for codes 10 to 13 and 3 for the rest, matching
    // how many arguments are filled below.
    if (markers != null) {
      switch (code) {
        case 10:
        case 11:
        case 12:
        case 13:
          argCount = 2;
          break;
        default:
          argCount = 3;
          break;
      }
    }
    Object[] args = new Object[argCount];
    if (markers != null) {
      // First argument: codes 2 and 9 share one text, codes 10 to 13 share another, and code 0
      // takes the default.
      switch (code) {
        case 1:
          args[0] = decrypt(-148764450 - -30205, 148764450 - 3188, (int) key);
          break;
        case 2:
        case 9:
          args[0] = decrypt(-148764450 - -30204, 148764450 - 5004, (int) key);
          break;
        case 3:
          args[0] = decrypt(-148764450 - -30203, -148764450 - -2765, (int) key);
          break;
        case 4:
          args[0] = decrypt(-148764450 - -30202, -148764450 - 2259, (int) key);
          break;
        case 5:
          args[0] = decrypt(-148764450 - -30209, -148764450 - -29721, (int) key);
          break;
        case 6:
          args[0] = decrypt(-148764450 - -30208, -148764450 - -28794, (int) key);
          break;
        case 7:
          args[0] = decrypt(-148764450 - -30207, -148764450 - -24838, (int) key);
          break;
        case 8:
          args[0] = decrypt(-148764450 - -30206, -148764450 - -5070, (int) key);
          break;
        case 10:
        case 11:
        case 12:
        case 13:
          args[0] = decrypt(-148764450 - -30181, 148764450 - 29469, (int) key);
          break;
        default:
          args[0] = decrypt(-148764450 - -30198, 148764450 + 1904, (int) key);
          break;
      }
    }
    secondArgument:
    {
      // Second argument: one text for codes 10 to 13 and another for every other code.
      switch (code) {
        case 10:
        case 11:
        case 12:
        case 13:
          break;
        default:
          args[1] = decrypt(-148764450 - -30180, 148764450 + 1414, (int) key);
          if (markers == null) {
            break;
          }
          break secondArgument;
      }
      args[1] = decrypt(-148764450 - -30179, -148764450 - -19133, (int) key);
    }
    thirdArgument:
    {
      sharedThirdArgument:
      {
        // Third argument, only for codes outside 10 to 13: code 7 has its own text, codes 8 and 9
        // share one, and the remaining codes share the default.
        switch (code) {
          case 7:
            break;
          case 8:
          case 9:
            break sharedThirdArgument;
          case 10:
          case 11:
          case 12:
          case 13:
            break thirdArgument;
          default:
            args[2] = decrypt(-148764450 - -30178, 148764450 - 11342, (int) key);
            if (markers == null) {
              break;
            }
            break thirdArgument;
        }
        args[2] = decrypt(-148764450 - -30185, 148764450 - 14507, (int) key);
        if (markers == null) {
          break sharedThirdArgument;
        }
        break thirdArgument;
      }
      args[2] = decrypt(-148764450 - -30184, 148764450 - 24975, (int) key);
    }
    // String.format ignores extra arguments, but a format that needs more than the array holds
    // throws MissingFormatArgumentException.
    String message = String.format(format, args);
    RuntimeException exception;
    // Codes 10 to 13 become IllegalStateException and the rest become IllegalArgumentException.
    switch (code) {
      case 10:
      case 11:
      case 12:
      case 13:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  // Decodes one entry of the string table and caches it.
  private static String decrypt(int index, int keyBits, int salt) {
    // index, salt and 0x517a are XORed and cut to 16 bits to pick the slot, which must fall within
    // the 22 entries or the array access throws.
    int slot = (index ^ salt ^ 0x517a) & 0xffff;
    // The cache is keyed by slot alone, so the keyBits and salt of the first call for a slot
    // decide the text every later caller of that slot receives.
    if (cache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int mask;
      // The low byte of the first encoded char selects a mask from this 256-way table; the mask is
      // chosen before that char is itself decoded.
      switch (chars[0] & 0xff) {
        case 0: mask = 46; break;
        case 1: mask = 15; break;
        case 2: mask = 226; break;
        case 3: mask = 223; break;
        case 4: mask = 140; break;
        case 5: mask = 27; break;
        case 6: mask = 74; break;
        case 7: mask = 204; break;
        case 8: mask = 187; break;
        case 9: mask = 45; break;
        case 10: mask = 163; break;
        case 11: mask = 178; break;
        case 12: mask = 224; break;
        case 13: mask = 50; break;
        case 14: mask = 180; break;
        case 15: mask = 69; break;
        case 16: mask = 185; break;
        case 17: mask = 40; break;
        case 18: mask = 135; break;
        case 19: mask = 145; break;
        case 20: mask = 52; break;
        case 21: mask = 18; break;
        case 22: mask = 33; break;
        case 23: mask = 62; break;
        case 24: mask = 94; break;
        case 25: mask = 58; break;
        case 26: mask = 29; break;
        case 27: mask = 239; break;
        case 28: mask = 133; break;
        case 29: mask = 120; break;
        case 30: mask = 66; break;
        case 31: mask = 44; break;
        case 32: mask = 98; break;
        case 33: mask = 193; break;
        case 34: mask = 20; break;
        case 35: mask = 237; break;
        case 36: mask = 139; break;
        case 37: mask = 232; break;
        case 38: mask = 213; break;
        case 39: mask = 14; break;
        case 40: mask = 37; break;
        case 41: mask = 114; break;
        case 42: mask = 250; break;
        case 43: mask = 103; break;
        case 44: mask = 182; break;
        case 45: mask = 218; break;
        case 46: mask = 164; break;
        case 47: mask = 191; break;
        case 48: mask = 110; break;
        case 49: mask = 222; break;
        case 50: mask = 247; break;
        case 51: mask = 209; break;
        case 52: mask = 242; break;
        case 53: mask = 129; break;
        case 54: mask = 67; break;
        case 55: mask = 160; break;
        case 56: mask = 227; break;
        case 57: mask = 141; break;
        case 58: mask = 189; break;
        case 59: mask = 243; break;
        case 60: mask = 215; break;
        case 61: mask = 116; break;
        case 62: mask = 136; break;
        case 63: mask = 198; break;
        case 64: mask = 151; break;
        case 65: mask = 236; break;
        case 66: mask = 119; break;
        case 67: mask = 203; break;
        case 68: mask = 184; break;
        case 69: mask = 142; break;
        case 70: mask = 41; break;
        case 71: mask = 195; break;
        case 72: mask = 53; break;
        case 73: mask = 149; break;
        case 74: mask = 234; break;
        case 75: mask = 99; break;
        case 76: mask = 225; break;
        case 77: mask = 78; break;
        case 78: mask = 77; break;
        case 79: mask = 240; break;
        case 80: mask = 22; break;
        case 81: mask = 16; break;
        case 82: mask = 254; break;
        case 83: mask = 124; break;
        case 84: mask = 219; break;
        case 85: mask = 249; break;
        case 86: mask = 190; break;
        case 87: mask = 0; break;
        case 88: mask = 49; break;
        case 89: mask = 72; break;
        case 90: mask = 59; break;
        case 91: mask = 71; break;
        case 92: mask = 156; break;
        case 93: mask = 246; break;
        case 94: mask = 100; break;
        case 95: mask = 245; break;
        case 96: mask = 148; break;
        case 97: mask = 172; break;
        case 98: mask = 117; break;
        case 99: mask = 217; break;
        case 100: mask = 3; break;
        case 101: mask = 11; break;
        case 102: mask = 35; break;
        case 103: mask = 85; break;
        case 104: mask = 65; break;
        case 105: mask = 202; break;
        case 106: mask = 128; break;
        case 107: mask = 55; break;
        case 108: mask = 208; break;
        case 109: mask = 88; break;
        case 110: mask = 106; break;
        case 111: mask = 38; break;
        case 112: mask = 51; break;
        case 113: mask = 126; break;
        case 114: mask = 211; break;
        case 115: mask = 4; break;
        case 116: mask = 158; break;
        case 117: mask = 101; break;
        case 118: mask = 183; break;
        case 119: mask = 199; break;
        case 120: mask = 24; break;
        case 121: mask = 84; break;
        case 122: mask = 170; break;
        case 123: mask = 81; break;
        case 124: mask = 57; break;
        case 125: mask = 173; break;
        case 126: mask = 169; break;
        case 127: mask = 64; break;
        case 128: mask = 115; break;
        case 129: mask = 216; break;
        case 130: mask = 21; break;
        case 131: mask = 162; break;
        case 132: mask = 177; break;
        case 133: mask = 179; break;
        case 134: mask = 70; break;
        case 135: mask = 19; break;
        case 136: mask = 43; break;
        case 137: mask = 171; break;
        case 138: mask = 48; break;
        case 139: mask = 6; break;
        case 140: mask = 248; break;
        case 141: mask = 31; break;
        case 142: mask = 113; break;
        case 143: mask = 233; break;
        case 144: mask = 107; break;
        case 145: mask = 252; break;
        case 146: mask = 34; break;
        case 147: mask = 90; break;
        case 148: mask = 132; break;
        case 149: mask = 32; break;
        case 150: mask = 144; break;
        case 151: mask = 75; break;
        case 152: mask = 26; break;
        case 153: mask = 92; break;
        case 154: mask = 121; break;
        case 155: mask = 137; break;
        case 156: mask = 13; break;
        case 157: mask = 161; break;
        case 158: mask = 228; break;
        case 159: mask = 146; break;
        case 160: mask = 82; break;
        case 161: mask = 5; break;
        case 162: mask = 138; break;
        case 163: mask = 154; break;
        case 164: mask = 167; break;
        case 165: mask = 212; break;
        case 166: mask = 39; break;
        case 167: mask = 210; break;
        case 168: mask = 201; break;
        case 169: mask = 104; break;
        case 170: mask = 91; break;
        case 171: mask = 166; break;
        case 172: mask = 97; break;
        case 173: mask = 111; break;
        case 174: mask = 152; break;
        case 175: mask = 96; break;
        case 176: mask = 241; break;
        case 177: mask = 153; break;
        case 178: mask = 168; break;
        case 179: mask = 255; break;
        case 180: mask = 205; break;
        case 181: mask = 54; break;
        case 182: mask = 221; break;
        case 183: mask = 130; break;
        case 184: mask = 109; break;
        case 185: mask = 238; break;
        case 186: mask = 181; break;
        case 187: mask = 63; break;
        case 188: mask = 68; break;
        case 189: mask = 76; break;
        case 190: mask = 175; break;
        case 191: mask = 25; break;
        case 192: mask = 30; break;
        case 193: mask = 93; break;
        case 194: mask = 122; break;
        case 195: mask = 196; break;
        case 196: mask = 176; break;
        case 197: mask = 134; break;
        case 198: mask = 95; break;
        case 199: mask = 192; break;
        case 200: mask = 253; break;
        case 201: mask = 83; break;
        case 202: mask = 155; break;
        case 203: mask = 125; break;
        case 204: mask = 2; break;
        case 205: mask = 9; break;
        case 206: mask = 244; break;
        case 207: mask = 194; break;
        case 208: mask = 131; break;
        case 209: mask = 251; break;
        case 210: mask = 220; break;
        case 211: mask = 231; break;
        case 212: mask = 207; break;
        case 213: mask = 235; break;
        case 214: mask = 36; break;
        case 215: mask = 23; break;
        case 216: mask = 87; break;
        case 217: mask = 105; break;
        case 218: mask = 56; break;
        case 219: mask = 7; break;
        case 220: mask = 157; break;
        case 221: mask = 143; break;
        case 222: mask = 17; break;
        case 223: mask = 197; break;
        case 224: mask = 89; break;
        case 225: mask = 47; break;
        case 226: mask = 60; break;
        case 227: mask = 112; break;
        case 228: mask = 42; break;
        case 229: mask = 80; break;
        case 230: mask = 108; break;
        case 231: mask = 118; break;
        case 232: mask = 10; break;
        case 233: mask = 186; break;
        case 234: mask = 147; break;
        case 235: mask = 188; break;
        case 236: mask = 206; break;
        case 237: mask = 102; break;
        case 238: mask = 86; break;
        case 239: mask = 8; break;
        case 240: mask = 229; break;
        case 241: mask = 150; break;
        case 242: mask = 79; break;
        case 243: mask = 61; break;
        case 244: mask = 1; break;
        case 245: mask = 214; break;
        case 246: mask = 165; break;
        case 247: mask = 174; break;
        case 248: mask = 230; break;
        case 249: mask = 127; break;
        case 250: mask = 123; break;
        case 251: mask = 28; break;
        case 252: mask = 200; break;
        case 253: mask = 73; break;
        case 254: mask = 12; break;
        default: mask = 159; break;
      }
      int seed;
      // There are two running keys: the low byte of keyBits ^ salt minus the mask, and the next
      // byte minus the mask, each wrapped into 0 to 255. A byte of 10 with a mask of 30 gives -20,
      // which becomes 236.
      int evenKey = ((seed = keyBits ^ salt) & 0xff) - mask;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - mask;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use the first key and odd positions the second. After each char, its key is
      // rotated right by 3 within 8 bits and XORed with the decoded char, so each char depends on
      // every earlier char of the same parity. A key of 0x01 rotates to 0x20.
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned so that equal texts share one instance.
      cache[slot] = new String(chars).intern();
    }
    return cache[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call sites, and the cast is unchecked after
    // erasure, so the original Throwable, checked or not, propagates unwrapped. The
    // RuntimeException return type lets callers write throw rethrow(x) so the compiler treats the
    // path as ending.
    throw (T) thrown;
  }
}
