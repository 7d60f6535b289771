/*
 * Connects a client model and an action context to up to four components (an ActionProvider, a
 * ProviderBase, a TicketClient and a LicenseProvider) and offers asynchronous operations over
 * them, each returning a CompletableFuture. The constructor asks the handler, through a
 * reflectively invoked Method, for a collection of candidates and keeps the first candidate of
 * each kind; a kind with no candidate leaves its field null. Every public operation guards on the
 * component it needs: when that component is missing it logs an IllegalStateException and returns
 * a future built from an EmptyResult. Otherwise it wraps its work in a ThrowableComputable and
 * passes it, with a derived key, to a reflective call on this whose argument shape (long,
 * ThrowableComputable) matches runAsync. Caller keys are XORed with constants and split into long
 * and char parts, and these parts are what every reflective lookup and lookupString call receives.
 */
package com.intellij.ide.confirm;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.assets.Candidate;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.ConnectionException;
import com.intellij.ide.assets.DeferredTask;
import com.intellij.ide.assets.LicenseException;
import com.intellij.ide.assets.PluginItemInfo;
import com.intellij.ide.assets.SessionException;
import com.intellij.ide.consentui.CardType;
import com.intellij.ide.consentui.ClientModel;
import com.intellij.ide.license.ActionProvider;
import com.intellij.ide.license.ContextHolder;
import com.intellij.ide.license.EmptyMarker;
import com.intellij.ide.assets.license.LicenseProvider;
import com.intellij.ide.license.LicenseSource;
import com.intellij.ide.license.LicensedAsset;
import com.intellij.ide.license.ProviderBase;
import com.intellij.ide.license.RequestContext;
import com.intellij.ide.assets.license.TicketAction;
import com.intellij.ide.license.TicketClient;
import com.intellij.ide.assets.license.TicketReply;
import com.intellij.ide.assets.license.TicketRequest;
import com.intellij.jba.actions.ActionHandle;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.z;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteSessionBridge2 {
  /**
   * Assigned at the very end of the static initializer, after both string tables are published, so
   * it is still null while the table is being built.
   */
  private static final Logger LOG;
  /**
   * The application's shared pooled executor, taken from AppExecutorUtil in the constructor and
   * assigned before the handler call.
   */
  @NotNull private final ExecutorService executor;
  @NotNull private final ClientModel model;
  @NotNull private final ActionContext handler;
  @NotNull private final ClientId2 context;
  /**
   * The first ProviderBase among the handler's candidates, or null when there is none. dispatch,
   * loadList, handleRequest and releaseSession check for a ProviderBase and, when it is absent,
   * log an error and return an EmptyResult future instead of doing any work.
   */
  @Nullable private final ProviderBase service;
  /**
   * The first ActionProvider among the candidates, or null. openDefault and requestUrl check for
   * an ActionProvider before submitting their work.
   */
  @Nullable private final ActionProvider provider;
  /**
   * The first TicketClient among the candidates, or null. openWithCallback checks for a
   * TicketClient before sending a ticket.
   */
  @Nullable private final TicketClient session;
  /**
   * The first LicenseProvider among the candidates, or null. getSession checks for it but then
   * only asks this for a handle.
   */
  @Nullable private final LicenseProvider router;
  /**
   * Holds the 18 raw entries filled by the static initializer. lookupString copies an entry and
   * never changes it.
   */
  private static final String[] encodedStrings;
  /**
   * A lazy cache with the same 18 slots. A slot stays null until lookupString first decodes its
   * entry, and from then on the interned result is reused.
   */
  private static final String[] decodedStrings;

  // Builds the encoded string table and the logger.
  static {
    // There are eighteen slots, one for each length-prefixed segment across both source passes.
    // Because lookupString indexes the same range, a new segment needs this size and the
    // decodedStrings size raised together.
    String[] strings = new String[18];
    int count = 0;
    String source = "";
    int sourceLength = ""
        .length();
    // segmentLength is a char used as a number. The char '0' is 48, so the first segment spans 48
    // characters. Each later length is read from the char just after the previous segment.
    char segmentLength = '0';
    // Starts at -1 because every segment read first increments position, which steps past the
    // length char in front of the segment.
    int position = -1;
    outer:
    while (true) {
      // The first pass XORs with seed 62. Once the first source is used up, the code below
      // switches to seed 9 for the second pass.
      int seed = 62;
      position++;
      String segment = source.substring(position, position + segmentLength);
      int state = -1;
      while (true) {
        int stateCopy = state;
        int stateAlias = state;
        char[] chars = segment.toCharArray();
        int charCount = chars.length;
        int cursor = 0;
        int limit = charCount;
        char[] buffer = chars;
        int seedCopy = seed;
        int pending;
        // pending chooses where the inner loop starts. With more than one char it first visits the
        // bound check; with a single char it goes straight to the XOR step. Either way, each
        // character is transformed exactly once before cursor reaches limit.
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int seedAlias = seedCopy;
            limit = limitCopy;
            // When cursor has passed every character, the segment is complete. It is interned and
            // stored, and stateCopy tells which pass produced it: -1 means the first source (the
            // default branch) and 0 means the second (case 0).
            if (limitCopy <= cursor) {
              String decoded = new String(buffer).intern();
              int limitAlias = limit;
              switch (stateCopy) {
                // Second pass. While segments remain, the next length is read and control falls
                // through to the seed-9 setup below. When this source runs out, both tables and
                // the logger are published and the labelled break ends the whole initializer.
                case 0:
                  strings[count++] = decoded;
                  if ((position += segmentLength) < sourceLength) {
                    segmentLength = source.charAt(position);
                    break;
                  }
                  encodedStrings = strings;
                  decodedStrings = new String[18];
                  LOG = Logger.getInstance(RemoteSessionBridge2.class);
                  break outer;
                // First pass. If more segments remain, the outer loop continues with the same seed
                // 62. Once the source is exhausted, the second source is loaded with a
                // 16-character first segment, and control falls through to change the seed and
                // state.
                default:
                  strings[count++] = decoded;
                  if ((position += segmentLength) < sourceLength) {
                    segmentLength = source.charAt(position);
                    continue outer;
                  }
                  source = "";
                  sourceLength = ""
                      .length();
                  segmentLength = '\u0010';
                  position = -1;
                  break;
              }
              // Both branches reach this point when starting a segment of the second pass. Setting
              // state 0 sends every later completed segment to case 0, and each one is XORed with
              // seed 9.
              seed = 9;
              position++;
              segment = source.substring(position, position + segmentLength);
              state = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int seedValue = seedCopy;
          char[] bufferAlias = buffer;
          int start = cursor;
          while (true) {
            char[] output = bufferAlias;
            int at = start;
            int seedPart = seedValue;
            char original = bufferAlias[start];
            int mask;
            // The mask cycles through seven values by character index, so index 7 uses the same
            // mask as index 0. The key actually applied is seed ^ mask; for seed 62 at index 0
            // that is 62 ^ 61 = 3.
            switch (cursor % 7) {
              case 0:
                mask = 61;
                break;
              case 1:
                mask = 112;
                break;
              case 2:
                mask = 70;
                break;
              case 3:
                mask = 87;
                break;
              case 4:
                mask = 30;
                break;
              case 5:
                mask = 51;
                break;
              default:
                mask = 95;
                break;
            }
            output[at] = (char) (original ^ (seedPart ^ mask));
            cursor++;
            // Both seeds are non-zero, so after one character control always goes back to the
            // bound check. The branch below, which restarts from index 0 with a zero seed, is
            // never taken with these seeds.
            if (seedCopy != 0) {
              pending = 1;
              break;
            }
            seedValue = seedCopy;
            bufferAlias = buffer;
            start = seedCopy;
          }
        }
      }
    }
  }

  /**
   * Splits key into the arguments for the handler call, then takes the components from the
   * returned candidates. Every exception leaves through sneakyThrow with its type unchanged and
   * undeclared, including the cause unwrapped from InvocationTargetException. A failing handler
   * call therefore fails construction before any component field is set.
   */
  public RemoteSessionBridge2(@NotNull ClientModel model, @NotNull ActionContext handler, @NotNull long key, @NotNull ClientId2 context) {
    try {
      // derivedKey is split into its top 48 bits and its low 16 bits. For example, a derivedKey of
      // 0x123456789ABC gives lookupKey 0x12345678 and lookupSalt 0x9ABC, and the char cast keeps
      // exactly those 16 bits.
      long derivedKey = key ^ 0x3db2bd85abacL;
      long lookupKey = derivedKey >>> 16;
      int lookupSalt = (int) (derivedKey << 48 >>> 48);
      executor = AppExecutorUtil.getAppExecutorService();
      this.model = model;
      this.handler = handler;
      this.context = context;
      Object[] args = z.a(lookupKey, context, (char) lookupSalt);
      Method method = z.d(5035890576250359808L, key);
      Collection result;
      try {
        // The handler's result must be a Collection. Each find predicate below casts its element
        // to Candidate, so an element of another type fails with ClassCastException when it is
        // tested. Unwrapping InvocationTargetException lets callers see the handler's own
        // exception rather than the reflection wrapper.
        result = (Collection) method.invoke(handler, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Collection candidates = result;
      // ContainerUtil.find returns the first matching element, or null when none matches. With
      // duplicates only the first of each kind is kept, and one candidate implementing several of
      // these interfaces can fill several fields.
      provider = (ActionProvider) ContainerUtil.find(candidates,
          candidate -> isActionProvider((Candidate) candidate));
      service = (ProviderBase) ContainerUtil.find(candidates,
          candidate -> isProviderBase((Candidate) candidate));
      session = (TicketClient) ContainerUtil.find(candidates,
          candidate -> isTicketClient((Candidate) candidate));
      router = (LicenseProvider) ContainerUtil.find(candidates,
          candidate -> isLicenseProvider((Candidate) candidate));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Checks its inputs and then starts a request over items. If ControlFlags.current() is null, it
   * returns the EmptyResult future at once. A missing ProviderBase is logged and also yields the
   * EmptyResult future. Otherwise a reflective call on items must return true and the model's card
   * type must be one specific static CardType; if either check fails, the future is built from an
   * IllegalStateException carrying a looked-up message. Only after both checks pass is the
   * start-then-handle work submitted.
   */
  public CompletableFuture dispatch(List items, long key) {
    try {
      // messageKey and messageSalt are the 48-bit and 16-bit halves used for the two message
      // lookups. The other four keys are plain XORs of key and are passed whole to the model,
      // request and run calls.
      long derivedKey = key ^ 0x55969b80dce7L;
      long messageKey = derivedKey >>> 16;
      int messageSalt = (int) (derivedKey << 48 >>> 48);
      long stateKey = key ^ 0x34b6cdfa5ebL;
      long callbackKey = key ^ 0x5455e7256622L;
      long requestKey = key ^ 0x52fe7d7c5ce3L;
      long runKey = key ^ 0x703bdcdbf217L;
      // Read once per call. Only whether it is null steers the branches below, and the array's
      // contents are never read in this class.
      int[] flags = ControlFlags.current();
      fallback: {
        InvocationTargetException failure;
        IllegalStateException stateError;
        failed: {
          Object value;
          checked: {
            present: {
              IllegalStateException error;
              try {
                if (flags == null) {
                  break fallback;
                }
                value = (ProviderBase) z.c(7732255779417612227L, key).get(this);
                if (key < 0L) {
                  break checked;
                }
                if (value != null) {
                  break present;
                }
              } catch (IllegalStateException caught) {
                try {
                  // passThrough returns its argument, so these nested catches rethrow the very
                  // same IllegalStateException object.
                  throw passThrough(caught);
                } catch (IllegalStateException rethrown) {
                  error = rethrown;
                  throw passThrough(error);
                }
              }
              try {
                ((Logger) z.c(7732268492205313902L, key).get(null))
                    .error(new IllegalStateException(lookupString(-1954253700 - -(char) -13308,
                        1954253700 - (char) -16688, (int) key)));
                break fallback;
              } catch (IllegalStateException caught) {
                error = caught;
              }
              throw passThrough(error);
            }
            try {
              // items receives one looked-up string, and the result is later cast to Boolean. The
              // call therefore has to return a Boolean; any other type fails with
              // ClassCastException.
              Object[] args = z.a(lookupString(-1954253700 - -(char) -13307,
                  -1954253700 - -(char) -25193, (int) key));
              Method method = z.d(7779892082605983314L, key);
              try {
                value = method.invoke(items, args);
              } catch (InvocationTargetException e) {
                failure = e;
                break failed;
              }
            } catch (IllegalStateException e) {
              stateError = e;
              throw passThrough(stateError);
            }
          }
          try {
            boolean loaded;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              loaded = (Boolean) value;
            } catch (InvocationTargetException e) {
              failure = e;
              break failed;
            }
            // A false answer ends the call with a future built from an IllegalStateException. The
            // static call that receives it is the same one that receives the EmptyResult in the
            // fallback path, so a rejection comes back as a returned CompletableFuture, not as a
            // thrown exception.
            if (!loaded) {
              Object[] args = z.a(messageKey, (char) messageSalt,
                  lookupString(-1954253700 - -(char) -13306, -1954253700 - -(char) -6970, (int) key),
                  new Object[0]);
              Method method = z.d(7537121080076350138L, key);
              String message;
              try {
                message = (String) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] failArgs = z.a(new IllegalStateException(message));
              Method failMethod = z.d(7741565290632322154L, key);
              try {
                return (CompletableFuture) failMethod.invoke(null, failArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (IllegalStateException e) {
            stateError = e;
            throw passThrough(stateError);
          }
          try {
            Object currentModel = z.c(7731782977185732810L, key).get(this);
            Object[] args = z.a(stateKey);
            Method method = z.d(7760374914128522911L, key);
            CardType cardType;
            try {
              cardType = (CardType) method.invoke(currentModel, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The card type is compared by reference, so only that exact static CardType instance
            // passes. Any other value, null included, produces the IllegalStateException future
            // with the second message.
            if (cardType != (CardType) z.c(7762473425527809317L, key)
                .get(null)) {
              Object[] messageArgs = z.a(messageKey, (char) messageSalt,
                  lookupString(-1954253700 - -(char) -13305, -1954253700 - -(char) -16716, (int) key),
                  new Object[0]);
              Method messageMethod = z.d(7537121080076350138L, key);
              String message;
              try {
                message = (String) messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] failArgs = z.a(new IllegalStateException(message));
              Method failMethod = z.d(7741565290632322154L, key);
              try {
                return (CompletableFuture) failMethod.invoke(null, failArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (IllegalStateException e) {
            throw passThrough(e);
          }
          Object currentModel = z.c(7731782977185732810L, key).get(this);
          Object[] args = z.a(callbackKey);
          Method method = z.d(7769431514980721687L, key);
          Callback callback;
          try {
            callback = (Callback) method.invoke(currentModel, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // items is carried into the RequestContext unchanged, so the list passed to dispatch is
          // the one the started request sees, together with the model's Callback and the static
          // ContextHolder.
          RequestContext request = new RequestContext(requestKey, callback,
              (ContextHolder) z.c(7760696377405182423L, key).get(null), items);
          // Uses a fixed innerKey instead of the caller's key, so the lookups inside do not depend
          // on what the caller passed. It starts the request on a component and then returns the
          // ActionHandle from a call on this. That call's arguments (long, component, char) have
          // the same shape as createHandle.
          Object[] runArgs = z.a(runKey, (ThrowableComputable) () -> {
            long innerKey = 9066415875596L;
            long startKey = innerKey ^ 0x4da9d2770647L;
            long handleKey = innerKey ^ 0x3d0d860d585cL;
            long handleLookup = handleKey >>> 16;
            int handleSalt = (int) (handleKey << 48 >>> 48);
            Object target = z.c(7259624270121127986L, innerKey).get(this);
            Object[] startArgs = z.a(request, startKey);
            Method startMethod = z.d(7466187973951697787L, innerKey);
            try {
              startMethod.invoke(target, startArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] handleArgs = z.a(handleLookup,
                z.c(7259624270121127986L, innerKey).get(this), (char) handleSalt);
            Method handleMethod = z.d(7259464528156447290L, innerKey);
            try {
              return (ActionHandle) handleMethod.invoke(this, handleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          });
          // Passes runKey and the computable, the same shape as runAsync. The returned
          // CompletableFuture goes straight back to the caller without waiting on it.
          Method runMethod = z.d(7732522503486335393L, key);
          try {
            return (CompletableFuture) runMethod.invoke(this, runArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Reached only when the reflective call on items threw. Its cause is rethrown: an
        // IllegalStateException passes through unchanged, and any other throwable reaches the
        // outer sneakyThrow unchanged.
        try {
          throw failure.getTargetException();
        } catch (IllegalStateException e) {
          stateError = e;
        }
        throw passThrough(stateError);
      }
      // Result for a null ControlFlags.current() or a missing ProviderBase: a future built from a
      // new EmptyResult, with no request started.
      Object[] args = z.a(new EmptyResult());
      Method method = z.d(7741565290632322154L, key);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Needs an ActionProvider. The computable fetches a value from that component and applies it
   * back to the same component. It then obtains an ActionHandle from a call on this, and makes a
   * further call on this whose arguments (component, long, char) match openBrowser. The handle is
   * returned only after that last call has returned.
   */
  public CompletableFuture openDefault(long key) {
    try {
      long runKey = key ^ 0x782fbd524cf9L;
      int[] flags = ControlFlags.current();
      // self is always this; the labelled blocks only decide whether the presence check runs. With
      // a null ControlFlags.current() the check is skipped, and the work is submitted even when no
      // ActionProvider exists.
      RemoteSessionBridge2 self;
      ready: {
        present: {
          IllegalStateException error;
          try {
            self = this;
            if (flags == null) {
              break ready;
            }
            if ((ActionProvider) z.c(-3052997636338390455L, key)
                .get(self) != null) {
              break present;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw passThrough(error);
            }
          }
          try {
            ((Logger) z.c(-3053298514661576320L, key).get(null))
                .error(new IllegalStateException(lookupString(-368306700 - -(char) -6026,
                    -368306700 - -(char) -13994, (int) key)));
            Object[] args = z.a(new EmptyResult());
            Method method = z.d(-3061998553696329084L, key);
            try {
              return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException caught) {
            error = caught;
          }
          throw passThrough(error);
        }
        self = this;
      }
      Object[] args = z.a(runKey, (ThrowableComputable) () -> {
        long innerKey = 24220737510653L;
        long fetchKey = innerKey ^ 0x381c83fba463L;
        long applyKey = innerKey ^ 0x38147d7614edL;
        long handleKey = innerKey ^ 0x23342206a2adL;
        long handleLookup = handleKey >>> 16;
        int handleSalt = (int) (handleKey << 48 >>> 48);
        long browseKey = innerKey ^ 0x18ca489283e6L;
        long browseLookup = browseKey >>> 16;
        int browseSalt = (int) (browseKey << 48 >>> 48);
        // target and source are read from the same member, so the fetched value is applied back to
        // the object it came from.
        Object target = z.c(-7039226702642732633L, innerKey).get(this);
        Object source = z.c(-7039226702642732633L, innerKey).get(this);
        Object[] fetchArgs = z.a(fetchKey);
        Method fetchMethod = z.d(-7101696710856214917L, innerKey);
        Object fetched;
        try {
          fetched = fetchMethod.invoke(source, fetchArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] applyArgs = z.a(applyKey, fetched);
        Method applyMethod = z.d(-7101679739643313849L, innerKey);
        try {
          applyMethod.invoke(target, applyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] handleArgs = z.a(handleLookup,
            z.c(-7039226702642732633L, innerKey).get(this), (char) handleSalt);
        Method handleMethod = z.d(-7039175974635984693L, innerKey);
        ActionHandle result;
        try {
          result = (ActionHandle) handleMethod.invoke(this, handleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ActionHandle handle = result;
        Object[] browseArgs = z.a(z.c(-7039226702642732633L,
            innerKey).get(this), browseLookup, (char) browseSalt);
        Method browseMethod = z.d(-7040974345687814965L, innerKey);
        try {
          browseMethod.invoke(this, browseArgs);
          return handle;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method method = z.d(-3053026942282508465L, key);
      RemoteSessionBridge2 receiver = self;
      try {
        return (CompletableFuture) method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the 64-bit key from its 48-bit and 16-bit halves, then runs a pipeline over the
   * component using map, filter and per-element steps, as the lambda types show. Each element is
   * mapped to an ActionHandle. Only LicenseSource handles whose marker check returns TRUE are
   * kept. For each kept handle, a URL is composed and opened with BrowserUtil.browse.
   */
  private void openBrowser(ActionProvider target, long key, char salt) {
    try {
      // Inverse of the split used elsewhere: key 0x12345678 with salt 0x9ABC gives 0x123456789ABC.
      // The low 16 bits come only from salt, and only the low 48 bits of key survive the shift.
      long packedKey = key << 16 | (long) salt << 48 >>> 48;
      Object[] args = z.a(target);
      Method method = z.d(2111606124692248281L, packedKey);
      Object stream;
      try {
        stream = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps each pipeline element to an ActionHandle through a no-argument call on the element.
      // The key is fixed, and any failure leaves through sneakyThrow.
      Object[] mapArgs = z.a((Function<ActionProvider, ActionHandle>) item -> {
        try {
          long innerKey = 124317032836065L;
          Object[] itemArgs = z.d();
          Method itemMethod = z.d(-1554528942608126755L, innerKey);
          try {
            return (ActionHandle) itemMethod.invoke(item, itemArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method mapMethod = z.d(2111073732069692543L, packedKey);
      Object mapped;
      try {
        mapped = mapMethod.invoke(stream, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Keeps an element only when it is a LicenseSource and its marker, compared against a fresh
      // EmptyMarker, yields exactly Boolean.TRUE. Because Boolean.TRUE.equals is used, a null or
      // FALSE result drops the element. With a null ControlFlags.current(), the instanceof test is
      // bypassed and the comparison result is returned directly.
      Object[] filterArgs = z.a((Predicate<ActionHandle>) handle -> {
        try {
          long innerKey = 124511578759706L;
          long markerKey = innerKey ^ 0x1ee9193f0825L;
          long checkKey = innerKey ^ 0x17d84032a8a8L;
          int[] flags = ControlFlags.current();
          boolean equals;
          rejected: {
            ActionHandle candidate;
            matched: {
              IllegalStateException error;
              try {
                candidate = handle;
                if (flags == null) {
                  break matched;
                }
                if (!(candidate instanceof LicenseSource)) {
                  break rejected;
                }
              } catch (IllegalStateException caught) {
                try {
                  throw passThrough(caught);
                } catch (IllegalStateException rethrown) {
                  error = rethrown;
                  throw passThrough(error);
                }
              }
              try {
                candidate = handle;
                break matched;
              } catch (IllegalStateException caught) {
                error = caught;
              }
              throw passThrough(error);
            }
            LicenseSource source = (LicenseSource) candidate;
            try {
              Boolean expected = Boolean.TRUE;
              Object[] markerArgs = z.a(markerKey);
              Method markerMethod = z.d(2549165791885751389L, innerKey);
              Object marker;
              try {
                marker = markerMethod.invoke(source, markerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] checkArgs = z.a(checkKey, new EmptyMarker());
              Method checkMethod = z.d(2549079732931077572L, innerKey);
              Object checked;
              try {
                checked = checkMethod.invoke(marker, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              equals = expected.equals(checked);
              if (flags == null) {
                return equals;
              }
              if (equals) {
                return true;
              }
            } catch (IllegalStateException e) {
              throw passThrough(e);
            }
          }
          equals = false;
          return equals;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method filterMethod = z.d(2111229461685393472L, packedKey);
      Object filtered;
      try {
        filtered = filterMethod.invoke(mapped, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The URL is built only from the component's state and members; the handle parameter is
      // never read. If several handles survive the filter, the same URL is opened once for each of
      // them.
      Object[] browseArgs = z.a((Consumer<ActionHandle>) handle -> {
        try {
          long innerKey = 71599535785333L;
          long checksKey = innerKey ^ 0x22f273606800L;
          long stateKey = innerKey ^ 0x130070e6c488L;
          long urlKey = innerKey ^ 0x26f23a26b950L;
          long factoryKey = innerKey ^ 0x6ff9b3001d71L;
          long builderKey = innerKey ^ 0x415288757788L;
          long formatterKey = innerKey ^ 0x67eb65fd4512L;
          long composeKey = innerKey ^ 0x55209f87b8c1L;
          Object[] checksArgs = z.a(checksKey);
          Method checksMethod = z.d(-8708451013672383349L, innerKey);
          Object checks;
          try {
            checks = checksMethod.invoke(target, checksArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] stateArgs = z.a(stateKey);
          Method stateMethod = z.d(-8876052189646273790L, innerKey);
          int state;
          try {
            state = (Integer) stateMethod.invoke(checks, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The state arrives as an Integer and becomes decimal text before it is composed in; for
          // example, 3 becomes "3". A null Integer fails at unboxing with NullPointerException.
          String stateText = Integer.toString(state);
          int[] flags = ControlFlags.current();
          Object owner = z.c(-8664544880841969231L, innerKey).get(this);
          Object[] urlArgs = z.a(urlKey);
          Method urlMethod = z.d(-8934817860580584224L, innerKey);
          String baseUrl;
          try {
            baseUrl = (String) urlMethod.invoke(owner, urlArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String base = baseUrl;
          // factory, builder and formatter come from a chain of calls, the first of them static.
          // Each step's result is the receiver of the next step, so a null anywhere in the chain
          // stops the consumer with an exception.
          Object[] factoryArgs = z.a(factoryKey);
          Method factoryMethod = z.d(-8934665047887868268L, innerKey);
          Object factory;
          try {
            factory = factoryMethod.invoke(null, factoryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] builderArgs = z.a(builderKey);
          Method builderMethod = z.d(-8867212002556321026L, innerKey);
          Object builder;
          try {
            builder = builderMethod.invoke(factory, builderArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] formatterArgs = z.a(formatterKey);
          Method formatterMethod = z.d(-8696684099597560923L, innerKey);
          Object formatter;
          try {
            formatter = formatterMethod.invoke(builder, formatterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The compose call receives the base string, a key, the state text and a null fourth
          // argument. Its String result is what gets browsed.
          Object[] composeArgs = z.a(base, composeKey, stateText, null);
          Method composeMethod = z.d(-8708540169327095158L, innerKey);
          String composed;
          int[] flagsCopy;
          try {
            composed = (String) composeMethod.invoke(formatter, composeArgs);
            flagsCopy = flags;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String url;
          try {
            url = composed;
            // When flags are present, a null URL ends this element quietly. When flags are null,
            // the composed value goes to BrowserUtil.browse without a null check.
            if (flagsCopy != null) {
              if (url == null) {
                return;
              }
              url = composed;
            }
          } catch (IllegalStateException e) {
            throw passThrough(e);
          }
          BrowserUtil.browse(url);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method browseMethod = z.d(2111171909634903914L, packedKey);
      try {
        browseMethod.invoke(filtered, browseArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Starts a request like the end of dispatch, but without the items check or the card check. It
   * needs a ProviderBase, builds a RequestContext from the model's Callback, the static
   * ContextHolder and items, and submits start-then-handle work. The caller supplies key and salt
   * separately, and they are packed into one 64-bit value first.
   */
  public CompletableFuture loadList(long key, char salt, List items) {
    try {
      long packedKey = key << 16 | (long) salt << 48 >>> 48;
      long callbackKey = packedKey ^ 0x6503304b8520L;
      long requestKey = packedKey ^ 0x63a8aa12bfe1L;
      long runKey = packedKey ^ 0x416d0bb51115L;
      int[] flags = ControlFlags.current();
      fallback: {
        present: {
          IllegalStateException error;
          try {
            if (flags == null) {
              break fallback;
            }
            if ((ProviderBase) z.c(-8625434537552560959L, packedKey)
                .get(this) != null) {
              break present;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw passThrough(error);
            }
          }
          try {
            ((Logger) z.c(-8625316398790792084L, packedKey).get(null))
                .error(new IllegalStateException(lookupString(1558946580 + 114, 1558946580 - 8302, (int) packedKey)));
            break fallback;
          } catch (IllegalStateException caught) {
            error = caught;
          }
          throw passThrough(error);
        }
        Object currentModel = z.c(-8624675921082729528L, packedKey).get(this);
        Object[] args = z.a(callbackKey);
        Method method = z.d(-8588186803875854571L, packedKey);
        Callback callback;
        try {
          callback = (Callback) method.invoke(currentModel, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        RequestContext request = new RequestContext(requestKey, callback,
            (ContextHolder) z.c(-8399296255210640493L, packedKey).get(null), items);
        // Follows the same steps as dispatch's computable: start the request on a component, then
        // return the ActionHandle from a (long, component, char) call on this. It too uses a fixed
        // innerKey that ignores the caller's key.
        Object[] runArgs = z.a(runKey, (ThrowableComputable) () -> {
          long innerKey = 121438171184138L;
          long startKey = innerKey ^ 0x2be5a5065c41L;
          long handleKey = innerKey ^ 0x5b41f17c025aL;
          long handleLookup = handleKey >>> 16;
          int handleSalt = (int) (handleKey << 48 >>> 48);
          Object target = z.c(4519709135007025716L, innerKey).get(this);
          Object[] startArgs = z.a(request, startKey);
          Method startMethod = z.d(4439243201397549437L, innerKey);
          try {
            startMethod.invoke(target, startArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] handleArgs = z.a(handleLookup,
              z.c(4519709135007025716L, innerKey).get(this), (char) handleSalt);
          Method handleMethod = z.d(4519550014302783548L, innerKey);
          try {
            return (ActionHandle) handleMethod.invoke(this, handleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        });
        Method runMethod = z.d(-8625165790617105757L, packedKey);
        try {
          return (CompletableFuture) runMethod.invoke(this, runArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = z.a(new EmptyResult());
      Method method = z.d(-8616052617383182488L, packedKey);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Needs a ProviderBase. The submitted computable hands asset to a component together with a
   * lookup key and salt. It then returns, cast to LicensedAsset, the result of a (long, component,
   * char) call on this.
   */
  public CompletableFuture handleRequest(@NotNull LicensedAsset asset, long key) {
    try {
      long runKey = key ^ 0x2a2f665958aeL;
      int[] flags = ControlFlags.current();
      Object result;
      InvocationTargetException failure;
      submitted: {
        prepared: {
          present: {
            IllegalStateException error;
            try {
              result = this;
              if (key <= 0L) {
                break submitted;
              }
              if (flags == null) {
                break prepared;
              }
              if ((ProviderBase) z.c(-4470060404954401414L, key)
                  .get(result) != null) {
                break present;
              }
            } catch (IllegalStateException caught) {
              try {
                throw passThrough(caught);
              } catch (IllegalStateException rethrown) {
                error = rethrown;
                throw passThrough(error);
              }
            }
            try {
              ((Logger) z.c(-4469871913651051049L, key).get(null))
                  .error(new IllegalStateException(lookupString(822595320 + 6981, 822595320 - 987, (int) key)));
              Object[] args = z.a(new EmptyResult());
              Method method = z.d(-4479170088622049581L, key);
              try {
                return (CompletableFuture) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException caught) {
              error = caught;
            }
            throw passThrough(error);
          }
          result = this;
        }
        Object[] args = z.a(runKey, (ThrowableComputable) () -> {
          long innerKey = 40847906254814L;
          long startKey = innerKey ^ 0x63b58894beeeL;
          long startLookup = startKey >>> 16;
          int startSalt = (int) (startKey << 48 >>> 48);
          long handleKey = innerKey ^ 0x1015d283118eL;
          long handleLookup = handleKey >>> 16;
          int handleSalt = (int) (handleKey << 48 >>> 48);
          Object target = z.c(3273396573623654880L, innerKey).get(this);
          // asset is passed last, after the key halves. The component therefore receives the
          // caller's LicensedAsset as it is, captured by the lambda when the computable is
          // created.
          Object[] startArgs = z.a(startLookup, (char) startSalt, asset);
          Method startMethod = z.d(3319442389593441681L, innerKey);
          try {
            startMethod.invoke(target, startArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] handleArgs = z.a(handleLookup,
              z.c(3273396573623654880L, innerKey).get(this), (char) handleSalt);
          Method handleMethod = z.d(3273239102087896040L, innerKey);
          Object handle;
          try {
            handle = handleMethod.invoke(this, handleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (LicensedAsset) handle;
        });
        Method method = z.d(-4470339215065431272L, key);
        Object receiver = result;
        try {
          result = method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      // The unreachable throw exists only so the catch of InvocationTargetException compiles,
      // since Java rejects a catch for a checked exception the try body cannot throw. The result
      // is simply cast and returned.
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (CompletableFuture) result;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Needs an ActionProvider. The computable passes the trimmed title to the component and asks it
   * for an agreement handle. Unless that handle is a LicenseSource whose marker check returns
   * TRUE, it runs a prompt through an asynchronous call on this and waits a bounded time for the
   * outcome. A LicenseException obtained from the prompt is thrown; otherwise the ActionHandle
   * from a (long, component, char) call on this is returned.
   */
  public CompletableFuture requestUrl(@NotNull long key, @NotNull String title) {
    try {
      long runKey = key ^ 0x6ae95ee23197L;
      int[] flags = ControlFlags.current();
      Object result;
      InvocationTargetException failure;
      submitted: {
        prepared: {
          present: {
            IllegalStateException error;
            try {
              result = this;
              if (key < 0L) {
                break submitted;
              }
              if (flags == null) {
                break prepared;
              }
              if ((ActionProvider) z.c(-6282662124753709273L, key)
                  .get(result) != null) {
                break present;
              }
            } catch (IllegalStateException caught) {
              try {
                throw passThrough(caught);
              } catch (IllegalStateException rethrown) {
                error = rethrown;
                throw passThrough(error);
              }
            }
            try {
              ((Logger) z.c(-6282921790663684882L, key).get(null))
                  .error(new IllegalStateException(lookupString(163313220 + (char) -29504,
                      163313220 + (char) -21536, (int) key)));
              Object[] args = z.a(new EmptyResult());
              Method method = z.d(-6273643683936215062L, key);
              try {
                return (CompletableFuture) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException caught) {
              error = caught;
            }
            throw passThrough(error);
          }
          result = this;
        }
        Object[] args = z.a(runKey, (ThrowableComputable) () -> {
          long innerKey = 3278874306436L;
          long titleKey = innerKey ^ 0x2ce84521ef94L;
          long markerKey = innerKey ^ 0x6d2c69704dbbL;
          long checkKey = innerKey ^ 0x641d307ded36L;
          long askKey = innerKey ^ 0x5a9b3b7dfc6eL;
          long handleKey = innerKey ^ 0x37c81a5159d4L;
          long handleLookup = handleKey >>> 16;
          int handleSalt = (int) (handleKey << 48 >>> 48);
          int[] innerFlags = ControlFlags.current();
          Object target = z.c(7293210606354488030L, innerKey).get(this);
          // Leading and trailing whitespace never reaches the component. A null title fails here
          // with NullPointerException inside the computable, so the failure surfaces through the
          // future rather than to the caller.
          Object[] titleArgs = z.a(titleKey, title.trim());
          Method titleMethod = z.d(7352362902808902206L, innerKey);
          int[] flagsCopy;
          LicenseException licenseError;
          try {
            titleMethod.invoke(target, titleArgs);
            flagsCopy = innerFlags;
            licenseError = null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          asked: {
            try {
              Object source = z.c(7293210606354488030L, innerKey).get(this);
              Object[] agreementArgs = z.d();
              Method agreementMethod = z.d(7352205290406731960L, innerKey);
              ActionHandle agreement;
              try {
                agreement = (ActionHandle) agreementMethod.invoke(source, agreementArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object outcome;
              resolved: {
                Throwable problem;
                failedAsk: {
                  ask: {
                    try {
                      // With a null flag array, the agreement handle itself becomes the outcome
                      // and is later cast to LicenseException. Any throwable in the asked block,
                      // including a failed cast, is swallowed by the catch at its end, which
                      // leaves licenseError null.
                      outcome = agreement;
                      if (flagsCopy == null) {
                        break resolved;
                      }
                      if (!(outcome instanceof LicenseSource)) {
                        break ask;
                      }
                    } catch (Throwable caught) {
                      throw passThrough(caught);
                    }
                    LicenseSource licenseSource = (LicenseSource) agreement;
                    try {
                      outcome = Boolean.TRUE;
                      if (flagsCopy == null) {
                        break resolved;
                      }
                      try {
                        Object[] markerArgs = z.a(markerKey);
                        Method markerMethod = z.d(7421376990158139843L,
                            innerKey);
                        Object marker;
                        try {
                          marker = markerMethod.invoke(licenseSource, markerArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] checkArgs = z.a(checkKey,
                            new EmptyMarker());
                        Method checkMethod = z.d(7421463001561981018L,
                            innerKey);
                        Object checked;
                        try {
                          checked = checkMethod.invoke(marker, checkArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // A TRUE marker check jumps past the prompt entirely, with licenseError
                        // still null, so the handle is created at once.
                        if (((Boolean) outcome).equals(checked)) {
                          break asked;
                        }
                      } catch (Throwable caught) {
                        problem = caught;
                        break failedAsk;
                      }
                    } catch (Throwable caught) {
                      try {
                        throw passThrough(caught);
                      } catch (Throwable rethrown) {
                        problem = rethrown;
                        break failedAsk;
                      }
                    }
                  }
                  try {
                    Object[] askArgs = z.a(askKey,
                        (ThrowableComputable) () -> {
                      long askInnerKey = 93413599653092L;
                      long promptKey = askInnerKey ^ 0x7580a9b479b5L;
                      long promptLookup = promptKey >>> 16;
                      int promptSalt = (int) (promptKey << 48 >>> 48);
                      try {
                        Object prompter = z.c(-5884262523803201090L,
                            askInnerKey).get(this);
                        Object[] promptArgs = z.a(promptLookup, (char) promptSalt);
                        Method promptMethod = z.d(-5885894613056413973L,
                            askInnerKey);
                        try {
                          promptMethod.invoke(prompter, promptArgs);
                          return null;
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (LicenseException caught) {
                        return caught;
                      }
                    });
                    Method askMethod = z.d(7293116287291647960L, innerKey);
                    Object pendingFuture;
                    try {
                      pendingFuture = askMethod.invoke(this, askArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // Passes 5000 and TimeUnit.MILLISECONDS, a five-second bound, to a call on the
                    // pending result. Whatever that call throws goes to problem and is then
                    // swallowed by the surrounding catch. The flow then carries on as if the
                    // prompt had raised no LicenseException.
                    Object[] waitArgs = z.a(5000L, TimeUnit.MILLISECONDS);
                    Method waitMethod = z.d(7293068499514098340L, innerKey);
                    try {
                      outcome = waitMethod.invoke(pendingFuture, waitArgs);
                      break resolved;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (Throwable caught) {
                    problem = caught;
                  }
                }
                throw passThrough(problem);
              }
              licenseError = (LicenseException) outcome;
            } catch (Throwable ignored) {}
          }
          LicenseException raised;
          finished: {
            try {
              raised = licenseError;
              if (flagsCopy == null) {
                break finished;
              }
              // A LicenseException from the prompt is rethrown, so the outer future fails with it
              // instead of yielding a handle.
              if (raised != null) {
                raised = licenseError;
                break finished;
              }
            } catch (Throwable caught) {
              throw passThrough(caught);
            }
            Object[] handleArgs = z.a(handleLookup,
                z.c(7293210606354488030L, innerKey).get(this), (char) handleSalt);
            Method handleMethod = z.d(7293234638444319666L, innerKey);
            try {
              return (ActionHandle) handleMethod.invoke(this, handleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          throw raised;
        });
        Method method = z.d(-6282685388813391327L, key);
        Object receiver = result;
        try {
          result = method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (CompletableFuture) result;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Needs a ProviderBase. The computable saves the model's current LicensedAsset, starts a request
   * with a fresh Callback, and reads back a List. On every exit it hands the saved asset to the
   * same restore call. That restore works like a finally block covering the normal path, a
   * SessionException and any other failure.
   */
  public CompletableFuture releaseSession(long key, char salt) {
    try {
      long packedKey = key << 16 | (long) salt << 48 >>> 48;
      long runKey = packedKey ^ 0x3ec756c2eddL;
      int[] flags = ControlFlags.current();
      RemoteSessionBridge2 self;
      ready: {
        present: {
          IllegalStateException error;
          try {
            self = this;
            if (flags == null) {
              break ready;
            }
            if ((ProviderBase) z.c(-5223033734905593079L, packedKey)
                .get(self) != null) {
              break present;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw passThrough(error);
            }
          }
          try {
            ((Logger) z.c(-5222773766251080796L, packedKey).get(null))
                .error(new IllegalStateException(lookupString(573693390 + (char) -16768, 573693390 + (char) -8288,
                    (int) packedKey)));
            Object[] args = z.a(new EmptyResult());
            Method method = z.d(-5213511085971881824L, packedKey);
            try {
              return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException caught) {
            error = caught;
          }
          throw passThrough(error);
        }
        self = this;
      }
      Object[] args = z.a(runKey, (ThrowableComputable) () -> {
        long innerKey = 31480626214294L;
        long handleKey = innerKey ^ 0x3b3a9958161aL;
        long callbackKey = innerKey ^ 0x60afcb2afa49L;
        long requestKey = innerKey ^ 0x92114a31651L;
        long startKey = innerKey ^ 0x5936858295ddL;
        long listKey = innerKey ^ 0x786fce060888L;
        long restoreKey = innerKey ^ 0x5a328bef64a6L;
        long restoreLookup = restoreKey >>> 16;
        int restoreSalt = (int) (restoreKey << 48 >>> 48);
        Object currentModel = z.c(-638023163574598744L, innerKey).get(this);
        Object[] handleArgs = z.a(handleKey);
        Method handleMethod = z.d(-862629793503859786L, innerKey);
        LicensedAsset asset;
        try {
          // Captured before the request starts so that the same asset can be restored afterwards,
          // whichever way the request ends.
          asset = (LicensedAsset) handleMethod.invoke(currentModel, handleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        List list;
        loaded: {
          List fallbackList;
          try {
            try {
              Object target = z.c(-638023163574598744L, innerKey).get(this);
              Object callbackSource = z.c(-637264445271259999L, innerKey).get(this);
              Object[] callbackArgs = z.a(callbackKey);
              Method callbackMethod = z.d(-596264922318817156L, innerKey);
              Callback callback;
              try {
                callback = (Callback) callbackMethod.invoke(callbackSource, callbackArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // This RequestContext has only a key and a Callback: no ContextHolder and no items,
              // unlike dispatch and loadList.
              Object[] startArgs = z.a(new RequestContext(requestKey, callback), startKey);
              Method startMethod = z.d(-862669157536456479L, innerKey);
              try {
                startMethod.invoke(target, startArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object listSource = z.c(-638023163574598744L, innerKey).get(this);
              Object[] listArgs = z.a(listKey);
              Method listMethod = z.d(-595488746862612619L, innerKey);
              try {
                list = (List) listMethod.invoke(listSource, listArgs);
                break loaded;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (SessionException sessionError) {
              Object[] emptyArgs = z.d();
              Method emptyMethod = z.d(-849657128732945729L, innerKey);
              try {
                fallbackList = (List) emptyMethod.invoke(null, emptyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Throwable failure) {
            Object restoreTarget = z.c(-638023163574598744L, innerKey).get(this);
            Object[] restoreArgs = z.a(restoreLookup, (char) restoreSalt, asset);
            Method restoreMethod = z.d(-839570847626911783L, innerKey);
            try {
              restoreMethod.invoke(restoreTarget, restoreArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw failure;
          }
          // Reached only after the SessionException fallback; the restore runs once here before
          // the fallback list is returned.
          Object restoreTarget = z.c(-638023163574598744L, innerKey).get(this);
          Object[] restoreArgs = z.a(restoreLookup, (char) restoreSalt, asset);
          Method restoreMethod = z.d(-839570847626911783L, innerKey);
          try {
            restoreMethod.invoke(restoreTarget, restoreArgs);
            return fallbackList;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Normal path: the restore runs once, then the list produced by the component is returned.
        Object restoreTarget = z.c(-638023163574598744L, innerKey).get(this);
        Object[] restoreArgs = z.a(restoreLookup, (char) restoreSalt, asset);
        Method restoreMethod = z.d(-839570847626911783L, innerKey);
        try {
          restoreMethod.invoke(restoreTarget, restoreArgs);
          return list;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method method = z.d(-5222763897232837269L, packedKey);
      RemoteSessionBridge2 receiver = self;
      try {
        return (CompletableFuture) method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Needs a TicketClient. The computable prepares a component, sends it a TicketRequest carrying
   * title and a reply consumer, and returns the TicketAction from a (long, component, char) call
   * on this. A ConnectionException is handled specially, and any other failure triggers the
   * component's cleanup call before being rethrown.
   */
  public CompletableFuture openWithCallback(@NotNull String title, @Nullable Runnable callbackToRun, long key) {
    try {
      long runKey = key ^ 0x5a3379f414faL;
      int[] flags = ControlFlags.current();
      Object result;
      InvocationTargetException failure;
      submitted: {
        prepared: {
          present: {
            IllegalStateException error;
            try {
              result = this;
              if (key <= 0L) {
                break submitted;
              }
              if (flags == null) {
                break prepared;
              }
              if ((TicketClient) z.c(-8240319644880178644L, key)
                  .get(result) != null) {
                break present;
              }
            } catch (IllegalStateException caught) {
              try {
                throw passThrough(caught);
              } catch (IllegalStateException rethrown) {
                error = rethrown;
                throw passThrough(error);
              }
            }
            try {
              ((Logger) z.c(-8240563460883601021L, key).get(null))
                  .error(new IllegalStateException(lookupString(782881110 + (char) -10989,
                      782881110 + (char) -18957, (int) key)));
              Object[] args = z.a(new EmptyResult());
              Method method = z.d(-8249826417663149433L, key);
              try {
                return (CompletableFuture) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException caught) {
              error = caught;
            }
            throw passThrough(error);
          }
          result = this;
        }
        Object[] args = z.a(runKey, (ThrowableComputable) () -> {
          long innerKey = 3938904946286L;
          long prepareKey = innerKey ^ 0x22eb23e8ce44L;
          long ticketKey = innerKey ^ 0x2c8a5f28f6aL;
          long sendKey = innerKey ^ 0x10811ffe0d77L;
          long actionKey = innerKey ^ 0x36a66f75883eL;
          long actionLookup = actionKey >>> 16;
          int actionSalt = (int) (actionKey << 48 >>> 48);
          long criticalKey = innerKey ^ 0x42bca3a851b9L;
          long messageKey = innerKey ^ 0x3b65d9edbf4fL;
          long cleanupKey = innerKey ^ 0x7d6f33f19d12L;
          int[] innerFlags = ControlFlags.current();
          try {
            Object target = z.c(-5414873528257000622L, innerKey).get(this);
            Object[] prepareArgs = z.a(prepareKey);
            Method prepareMethod = z.d(-5208744114962697064L, innerKey);
            try {
              prepareMethod.invoke(target, prepareArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object sender = z.c(-5414873528257000622L, innerKey).get(this);
            Object[] sendArgs = z.a(new TicketRequest(ticketKey, title,
                (Consumer<TicketReply>) reply -> {
              try {
                long replyKey = 88462852400386L;
                int[] replyFlags = ControlFlags.current();
                Runnable toRun;
                run: {
                  IllegalStateException replyError;
                  try {
                    // A null reply is ignored. For a non-null reply, callbackToRun runs only if it
                    // is non-null, but with a null ControlFlags.current() it is run without that
                    // null check. The consumer runs whenever the reply arrives, which may be after
                    // the TicketAction has been returned.
                    if (reply == null) {
                      return;
                    }
                    toRun = callbackToRun;
                    if (replyFlags == null) {
                      break run;
                    }
                  } catch (IllegalStateException caught) {
                    try {
                      throw passThrough(caught);
                    } catch (IllegalStateException rethrown) {
                      replyError = rethrown;
                      throw passThrough(replyError);
                    }
                  }
                  try {
                    if (toRun == null) {
                      return;
                    }
                    toRun = callbackToRun;
                    break run;
                  } catch (IllegalStateException caught) {
                    replyError = caught;
                  }
                  throw passThrough(replyError);
                }
                toRun.run();
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            }), sendKey);
            Method sendMethod = z.d(-5218353770429136094L, innerKey);
            try {
              sendMethod.invoke(sender, sendArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] actionArgs = z.a(actionLookup,
                z.c(-5414873528257000622L, innerKey).get(this), (char) actionSalt);
            Method actionMethod = z.d(-5414233654758440360L, innerKey);
            Object action;
            try {
              action = actionMethod.invoke(this, actionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return (TicketAction) action;
          } catch (ConnectionException connectionError) {
            ConnectionException toThrow;
            rethrow: {
              handled: {
                ConnectionException cleanupError;
                needsCleanup: {
                  checkMessage: {
                    ConnectionException criticalError;
                    try {
                      toThrow = connectionError;
                      if (innerFlags == null) {
                        break checkMessage;
                      }
                      Object[] criticalArgs = z.a(criticalKey);
                      Method criticalMethod = z.d(-5466676984073211150L,
                          innerKey);
                      ConnectionException receiver = toThrow;
                      boolean critical;
                      try {
                        critical = (Boolean) criticalMethod.invoke(receiver, criticalArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (critical) {
                        break needsCleanup;
                      }
                    } catch (ConnectionException caught) {
                      try {
                        throw passThrough(caught);
                      } catch (ConnectionException rethrown) {
                        criticalError = rethrown;
                        throw passThrough(criticalError);
                      }
                    }
                    try {
                      if (false) {
                        throw (ConnectionException) null;
                      }
                      toThrow = connectionError;
                      break checkMessage;
                    } catch (ConnectionException caught) {
                      criticalError = caught;
                    }
                    throw passThrough(criticalError);
                  }
                  try {
                    if (innerFlags == null) {
                      break rethrow;
                    }
                    Object[] messageArgs = z.a(messageKey);
                    Method messageMethod = z.d(-5466633045052529039L, innerKey);
                    ConnectionException receiver = toThrow;
                    String message;
                    try {
                      message = (String) messageMethod.invoke(receiver, messageArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (message != null) {
                      break handled;
                    }
                  } catch (ConnectionException caught) {
                    try {
                      throw passThrough(caught);
                    } catch (ConnectionException rethrown) {
                      cleanupError = rethrown;
                      throw passThrough(cleanupError);
                    }
                  }
                }
                try {
                  Object cleanupTarget = z.c(-5414873528257000622L, innerKey).get(this);
                  Object[] cleanupArgs = z.a(cleanupKey);
                  Method cleanupMethod = z.d(-5466529398062138025L, innerKey);
                  try {
                    cleanupMethod.invoke(cleanupTarget, cleanupArgs);
                    break handled;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (ConnectionException caught) {
                  cleanupError = caught;
                }
                throw passThrough(cleanupError);
              }
              toThrow = connectionError;
            }
            // This throw comes from inside a catch clause, so the sibling Throwable handler does
            // not see it and no second cleanup runs for a ConnectionException.
            throw toThrow;
          } catch (Throwable problem) {
            // For any failure other than ConnectionException, whether from prepare, send or the
            // action call, cleanup runs once and then the same throwable is rethrown. If cleanup
            // throws, its exception replaces the caught one.
            Object cleanupTarget = z.c(-5414873528257000622L, innerKey).get(this);
            Object[] cleanupArgs = z.a(cleanupKey);
            Method cleanupMethod = z.d(-5466529398062138025L, innerKey);
            try {
              cleanupMethod.invoke(cleanupTarget, cleanupArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw problem;
          }
        });
        Method method = z.d(-8240925175140610228L, key);
        Object receiver = result;
        try {
          result = method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (CompletableFuture) result;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Guards on a LicenseProvider, but the submitted computable only returns the ActionHandle from a
   * (long, component, char) call on this.
   */
  public CompletableFuture getSession(long key) {
    try {
      long runKey = key ^ 0x50e4011ee9faL;
      int[] flags = ControlFlags.current();
      RemoteSessionBridge2 self;
      ready: {
        present: {
          IllegalStateException error;
          try {
            self = this;
            if (flags == null) {
              break ready;
            }
            if ((LicenseProvider) z.c(8116946448717779138L, key).get(self)
                != null) {
              break present;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw passThrough(error);
            }
          }
          try {
            ((Logger) z.c(8116517759498769539L, key).get(null))
                .error(new IllegalStateException(lookupString(1447012800 + (char) -20056, -1447012800 - 29775,
                    (int) key)));
            Object[] args = z.a(new EmptyResult());
            Method method = z.d(8107236078284900231L, key);
            try {
              return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException caught) {
            error = caught;
          }
          throw passThrough(error);
        }
        self = this;
      }
      Object[] args = z.a(runKey, (ThrowableComputable) () -> {
        long innerKey = 131369850804466L;
        long handleKey = innerKey ^ 0x42499b38a6a2L;
        // The handle key is split inline. Its top 48 bits become the long and its low 16 bits the
        // char, the same split the other computables store in named locals.
        Object[] handleArgs = z.a(handleKey >>> 16,
            z.c(-7329801681775101408L, innerKey).get(this),
            (char) (int) (handleKey << 48 >>> 48));
        Method handleMethod = z.d(-7331662544577909564L, innerKey);
        try {
          return (ActionHandle) handleMethod.invoke(this, handleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method method = z.d(8116138402883138124L, key);
      RemoteSessionBridge2 receiver = self;
      try {
        return (CompletableFuture) method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Installs candidate on a component together with another member value and a key pair, then asks
   * for the PluginItemInfo of that member. With flags present and a positive salt, a null info
   * gives a null result. Otherwise the ActionHandle comes from a call on the info. Reflective
   * failures are unwrapped and leave through sneakyThrow.
   */
  @Nullable
  private ActionHandle createHandle(long key, Candidate candidate, char salt) throws Exception {
    try {
      // Reassembles the 64-bit key from the caller's halves. Both the install key and the handle
      // key are then derived from the result by XOR.
      long packedKey = key << 16 | (long) salt << 48 >>> 48;
      long installKey = packedKey ^ 0x66a392483f33L;
      long installLookup = installKey >>> 16;
      int installSalt = (int) (installKey << 48 >>> 48);
      long infoKey = packedKey ^ 0x4d62bcd380fcL;
      long handleKey = packedKey ^ 0x6a5c55e22761L;
      Object target = z.c(4387574553642871092L, packedKey).get(this);
      Object[] installArgs = z.a(z.c(4387683045103864468L,
          packedKey).get(this), candidate, installLookup, (char) installSalt);
      Method installMethod = z.d(4584148187170235534L, packedKey);
      try {
        installMethod.invoke(target, installArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Read after the install call has finished, so the install always happens, even on the paths
      // that return null.
      int[] flags = ControlFlags.current();
      Object infoSource = z.c(4387574553642871092L, packedKey).get(this);
      Object[] infoArgs = z.a(infoKey,
          z.c(4387683045103864468L, packedKey).get(this));
      Method infoMethod = z.d(4344322014113595043L, packedKey);
      PluginItemInfo info;
      int[] flagsCopy;
      try {
        info = (PluginItemInfo) infoMethod.invoke(infoSource, infoArgs);
        flagsCopy = flags;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object result;
      InvocationTargetException failure;
      converted: {
        prepared: {
          present: {
            Exception error;
            try {
              result = info;
              if (salt <= '\0') {
                break converted;
              }
              if (flagsCopy == null) {
                break prepared;
              }
              if (result != null) {
                break present;
              }
            } catch (Exception caught) {
              try {
                throw passThrough(caught);
              } catch (Exception rethrown) {
                error = rethrown;
                throw passThrough(error);
              }
            }
            try {
              return null;
            } catch (Exception caught) {
              error = caught;
            }
            throw passThrough(error);
          }
          result = info;
        }
        Object[] handleArgs = z.a(handleKey);
        Method handleMethod = z.d(4551414811875023113L, packedKey);
        Object receiver = result;
        try {
          result = handleMethod.invoke(receiver, handleArgs);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (ActionHandle) result;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Creates the future first and returns it as soon as a Runnable has been handed to a call on a
   * member of this, without waiting for it to run. Inside the Runnable, computable's result is
   * passed to one call on the future and a throwable to another. If neither call runs, the future
   * stays pending.
   */
  private CompletableFuture runAsync(long key, ThrowableComputable computable) {
    try {
      CompletableFuture future = new CompletableFuture<>();
      Object target = z.c(-7396767856669323662L, key).get(this);
      Object[] args = z.a((Runnable) () -> {
        try {
          long innerKey = 110036132104274L;
          long removeKey = innerKey ^ 0x3ce659daaa05L;
          try {
            // An exception from the result call itself is caught by the Throwable handler below
            // and passed to the failure call, so a failing result step still reaches the future.
            Object[] completeArgs = z.a(computable.compute());
            Method completeMethod = z.d(649724251654866457L, innerKey);
            try {
              completeMethod.invoke(future, completeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (DeferredTask deferred) {
            Object owner = z.c(784615824366582117L, innerKey).get(this);
            Object[] removeArgs = z.a(removeKey);
            Method removeMethod = z.d(720714525480090829L, innerKey);
            try {
              removeMethod.invoke(owner, removeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failArgs = z.a(deferred);
            Method failMethod = z.d(784353391705484046L, innerKey);
            try {
              failMethod.invoke(future, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable error) {
            Object[] failArgs = z.a(error);
            Method failMethod = z.d(784353391705484046L, innerKey);
            try {
              failMethod.invoke(future, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method method = z.d(-7336566069293361413L, key);
      try {
        method.invoke(target, args);
        return future;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Type tests used as ContainerUtil.find predicates in the constructor. A null candidate fails
   * all four, because instanceof is false for null.
   */
  private static boolean isLicenseProvider(Candidate candidate) {
    return candidate instanceof LicenseProvider;
  }

  private static boolean isTicketClient(Candidate candidate) {
    return candidate instanceof TicketClient;
  }

  private static boolean isProviderBase(Candidate candidate) {
    return candidate instanceof ProviderBase;
  }

  private static boolean isActionProvider(Candidate candidate) {
    return candidate instanceof ActionProvider;
  }

  /**
   * Returns its argument, so call sites can write throw passThrough(e) and rethrow the same object
   * with its stack trace intact.
   */
  private static Throwable passThrough(Throwable e) {
    return e;
  }

  // Decodes an entry of the string table once and caches it.
  private static String lookupString(int id, int seed, int key) {
    // Only the low 16 bits of id ^ key ^ 0x297d count, and the slot must be below 18, the size of
    // both tables; any other value throws ArrayIndexOutOfBoundsException. Callers pass their key
    // cast to int, so the computed id and seed expressions only work with the key values those
    // callers expect.
    int slot = (id ^ key ^ 0x297d) & 0xffff;
    // Decoded on first use and cached afterwards, so seed matters only on that first call. A later
    // call for the same slot with a different seed still returns the cached text.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first stored character picks base from a table covering 0 to 254, and
      // 255 falls to the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 30; break;
        case 1: shift = 29; break;
        case 2: shift = 88; break;
        case 3: shift = 244; break;
        case 4: shift = 139; break;
        case 5: shift = 50; break;
        case 6: shift = 204; break;
        case 7: shift = 239; break;
        case 8: shift = 65; break;
        case 9: shift = 150; break;
        case 10: shift = 55; break;
        case 11: shift = 161; break;
        case 12: shift = 47; break;
        case 13: shift = 115; break;
        case 14: shift = 100; break;
        case 15: shift = 218; break;
        case 16: shift = 120; break;
        case 17: shift = 14; break;
        case 18: shift = 119; break;
        case 19: shift = 168; break;
        case 20: shift = 21; break;
        case 21: shift = 1; break;
        case 22: shift = 172; break;
        case 23: shift = 190; break;
        case 24: shift = 22; break;
        case 25: shift = 254; break;
        case 26: shift = 154; break;
        case 27: shift = 9; break;
        case 28: shift = 133; break;
        case 29: shift = 210; break;
        case 30: shift = 141; break;
        case 31: shift = 169; break;
        case 32: shift = 45; break;
        case 33: shift = 216; break;
        case 34: shift = 25; break;
        case 35: shift = 163; break;
        case 36: shift = 185; break;
        case 37: shift = 6; break;
        case 38: shift = 11; break;
        case 39: shift = 249; break;
        case 40: shift = 137; break;
        case 41: shift = 156; break;
        case 42: shift = 46; break;
        case 43: shift = 28; break;
        case 44: shift = 203; break;
        case 45: shift = 5; break;
        case 46: shift = 49; break;
        case 47: shift = 178; break;
        case 48: shift = 17; break;
        case 49: shift = 103; break;
        case 50: shift = 8; break;
        case 51: shift = 57; break;
        case 52: shift = 126; break;
        case 53: shift = 181; break;
        case 54: shift = 40; break;
        case 55: shift = 118; break;
        case 56: shift = 116; break;
        case 57: shift = 182; break;
        case 58: shift = 229; break;
        case 59: shift = 240; break;
        case 60: shift = 165; break;
        case 61: shift = 255; break;
        case 62: shift = 32; break;
        case 63: shift = 208; break;
        case 64: shift = 7; break;
        case 65: shift = 128; break;
        case 66: shift = 237; break;
        case 67: shift = 37; break;
        case 68: shift = 130; break;
        case 69: shift = 158; break;
        case 70: shift = 101; break;
        case 71: shift = 72; break;
        case 72: shift = 0; break;
        case 73: shift = 10; break;
        case 74: shift = 12; break;
        case 75: shift = 82; break;
        case 76: shift = 38; break;
        case 77: shift = 207; break;
        case 78: shift = 198; break;
        case 79: shift = 62; break;
        case 80: shift = 89; break;
        case 81: shift = 232; break;
        case 82: shift = 176; break;
        case 83: shift = 42; break;
        case 84: shift = 102; break;
        case 85: shift = 2; break;
        case 86: shift = 236; break;
        case 87: shift = 77; break;
        case 88: shift = 70; break;
        case 89: shift = 16; break;
        case 90: shift = 26; break;
        case 91: shift = 44; break;
        case 92: shift = 110; break;
        case 93: shift = 209; break;
        case 94: shift = 213; break;
        case 95: shift = 247; break;
        case 96: shift = 215; break;
        case 97: shift = 162; break;
        case 98: shift = 222; break;
        case 99: shift = 31; break;
        case 100: shift = 171; break;
        case 101: shift = 234; break;
        case 102: shift = 219; break;
        case 103: shift = 157; break;
        case 104: shift = 3; break;
        case 105: shift = 54; break;
        case 106: shift = 194; break;
        case 107: shift = 107; break;
        case 108: shift = 15; break;
        case 109: shift = 93; break;
        case 110: shift = 241; break;
        case 111: shift = 132; break;
        case 112: shift = 127; break;
        case 113: shift = 60; break;
        case 114: shift = 177; break;
        case 115: shift = 211; break;
        case 116: shift = 117; break;
        case 117: shift = 63; break;
        case 118: shift = 170; break;
        case 119: shift = 184; break;
        case 120: shift = 230; break;
        case 121: shift = 231; break;
        case 122: shift = 111; break;
        case 123: shift = 86; break;
        case 124: shift = 191; break;
        case 125: shift = 228; break;
        case 126: shift = 202; break;
        case 127: shift = 145; break;
        case 128: shift = 242; break;
        case 129: shift = 251; break;
        case 130: shift = 43; break;
        case 131: shift = 243; break;
        case 132: shift = 96; break;
        case 133: shift = 74; break;
        case 134: shift = 205; break;
        case 135: shift = 206; break;
        case 136: shift = 148; break;
        case 137: shift = 83; break;
        case 138: shift = 175; break;
        case 139: shift = 68; break;
        case 140: shift = 248; break;
        case 141: shift = 138; break;
        case 142: shift = 238; break;
        case 143: shift = 73; break;
        case 144: shift = 39; break;
        case 145: shift = 147; break;
        case 146: shift = 123; break;
        case 147: shift = 80; break;
        case 148: shift = 51; break;
        case 149: shift = 58; break;
        case 150: shift = 69; break;
        case 151: shift = 91; break;
        case 152: shift = 146; break;
        case 153: shift = 81; break;
        case 154: shift = 35; break;
        case 155: shift = 224; break;
        case 156: shift = 143; break;
        case 157: shift = 52; break;
        case 158: shift = 76; break;
        case 159: shift = 200; break;
        case 160: shift = 53; break;
        case 161: shift = 106; break;
        case 162: shift = 217; break;
        case 163: shift = 4; break;
        case 164: shift = 95; break;
        case 165: shift = 253; break;
        case 166: shift = 33; break;
        case 167: shift = 48; break;
        case 168: shift = 84; break;
        case 169: shift = 235; break;
        case 170: shift = 159; break;
        case 171: shift = 212; break;
        case 172: shift = 252; break;
        case 173: shift = 186; break;
        case 174: shift = 56; break;
        case 175: shift = 187; break;
        case 176: shift = 245; break;
        case 177: shift = 180; break;
        case 178: shift = 105; break;
        case 179: shift = 233; break;
        case 180: shift = 195; break;
        case 181: shift = 18; break;
        case 182: shift = 131; break;
        case 183: shift = 109; break;
        case 184: shift = 85; break;
        case 185: shift = 23; break;
        case 186: shift = 104; break;
        case 187: shift = 134; break;
        case 188: shift = 64; break;
        case 189: shift = 78; break;
        case 190: shift = 59; break;
        case 191: shift = 19; break;
        case 192: shift = 193; break;
        case 193: shift = 41; break;
        case 194: shift = 71; break;
        case 195: shift = 94; break;
        case 196: shift = 167; break;
        case 197: shift = 20; break;
        case 198: shift = 97; break;
        case 199: shift = 114; break;
        case 200: shift = 183; break;
        case 201: shift = 221; break;
        case 202: shift = 36; break;
        case 203: shift = 226; break;
        case 204: shift = 246; break;
        case 205: shift = 151; break;
        case 206: shift = 155; break;
        case 207: shift = 67; break;
        case 208: shift = 98; break;
        case 209: shift = 99; break;
        case 210: shift = 223; break;
        case 211: shift = 188; break;
        case 212: shift = 108; break;
        case 213: shift = 121; break;
        case 214: shift = 135; break;
        case 215: shift = 173; break;
        case 216: shift = 87; break;
        case 217: shift = 160; break;
        case 218: shift = 142; break;
        case 219: shift = 196; break;
        case 220: shift = 136; break;
        case 221: shift = 124; break;
        case 222: shift = 164; break;
        case 223: shift = 199; break;
        case 224: shift = 79; break;
        case 225: shift = 125; break;
        case 226: shift = 250; break;
        case 227: shift = 129; break;
        case 228: shift = 24; break;
        case 229: shift = 90; break;
        case 230: shift = 197; break;
        case 231: shift = 144; break;
        case 232: shift = 192; break;
        case 233: shift = 92; break;
        case 234: shift = 179; break;
        case 235: shift = 174; break;
        case 236: shift = 189; break;
        case 237: shift = 27; break;
        case 238: shift = 61; break;
        case 239: shift = 220; break;
        case 240: shift = 66; break;
        case 241: shift = 225; break;
        case 242: shift = 152; break;
        case 243: shift = 214; break;
        case 244: shift = 13; break;
        case 245: shift = 75; break;
        case 246: shift = 112; break;
        case 247: shift = 113; break;
        case 248: shift = 122; break;
        case 249: shift = 149; break;
        case 250: shift = 153; break;
        case 251: shift = 227; break;
        case 252: shift = 166; break;
        case 253: shift = 201; break;
        case 254: shift = 34; break;
        default: shift = 140; break;
      }
      int base = shift;
      int mixed;
      // mixed is seed ^ key. Its low byte minus base gives the key for even positions, and its
      // second byte minus base the key for odd positions, both wrapped into 0..255. For example,
      // if the low byte were 0x10 and base 20, evenKey would be 16 - 20 + 256 = 252.
      int evenKey = ((mixed = seed ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each character is XORed with the running key for its parity. That key is then rotated
      // right by 3 within 8 bits and mixed with the character just decoded, so each output depends
      // on all earlier ones of the same parity. For example, 252 rotates to 159, because 252 >>> 3
      // is 31 and the bit moved to the top adds 128.
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int position = index;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // toCharArray returns a new array, so the entry in encodedStrings stays untouched while its
      // decoded copy is interned and cached.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so any Throwable, checked or not, leaves this method without
    // being declared or wrapped. The RuntimeException return type only lets callers write throw
    // sneakyThrow(t) where a value is expected; the method never returns normally.
    throw (T) thrown;
  }
}
