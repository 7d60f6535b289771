/*
 * Keeps a keyed store of values with change listeners: one HashMap holds a holder object per key,
 * and another holds a list of Consumers per key. Subscribing adds a Consumer to its key's list and
 * returns a lambda that removes it. Setting stores a fresh holder and compares the old value with
 * the new one; only when they differ does it pass the new value to that key's listeners. Pair, map
 * and combine subscriptions are built from these two calls and the getter, and write results back
 * through the setter. Field reads and method calls go through handles looked up by a numeric id
 * and a long token. A static string table is decoded once when the class loads and then decrypted
 * entry by entry, with caching, on demand.
 */
package com.intellij.ide.x.u.x;

import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public class x8 implements Y {
    @NotNull
    private final com.intellij.ide.x.u.xj k;
    /**
     * Per-key listener lists. This is the only field whose type fits the list map that the
     * subscribe and set methods reach through handles. Lists created by subscribe are
     * CopyOnWriteArrayList instances.
     */
    private final Map<s<?>, List<Consumer<?>>> x;
    /**
     * Per-key value holders. This is the only field typed to hold the b instances that the setter
     * stores and the getter reads back.
     */
    private final Map<s<?>, b<?>> G;
    /**
     * Static array written and returned by the two static x methods. The class initializer calls
     * x(null) before decoding, so it starts cleared.
     */
    private static String[] w;
    /**
     * Encoded table entries, assigned once at the end of the class initializer. c(int, int, int)
     * reads its slot from here.
     */
    private static final String[] e;
    /**
     * Cache of decoded entries, allocated with the same length as the table. A null slot means
     * that entry has not been decoded yet.
     */
    private static final String[] g;

    // Decodes the encrypted string table used by c(int, int, int).
    static {
        // Receives decoded chunks in order. count is the next free index, so the seventh chunk
        // fills the last slot.
        String[] decoded = new String[7];
        int count = 0;
        x(null);
        String data = "";
        int dataLength = ""
                .length();
        // Length of the first chunk. Every later chunk's length is the char stored just after the
        // previous chunk, read when that chunk is finished.
        char chunkLength = '>';
        int offset = -1;
        nextChunk:
        while (true) {
            // Base key for every chunk of the first segment. It is mixed with a position-dependent
            // salt in the inner loop, and the second segment switches to its own seed.
            int seed = 76;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            // Selects which switch branch runs when a chunk is finished. With -1 (first segment)
            // the default branch moves on to the next chunk or segment; with 0 (second segment)
            // the case 0 branch publishes the table when data runs out.
            int stage = -1;
            while (true) {
                int mode = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = seed;
                int pending;
                // The flag only decides whether the end test runs before the first character is
                // processed. For a one-char chunk the char is XORed first and the end test then
                // succeeds. For longer chunks the test fails once and hands over to the XOR step.
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        if (limit <= index) {
                            // The chunk is fully processed in place, so the buffer now holds the
                            // decoded text. Interning makes equal decoded strings share one
                            // instance.
                            String value = new String(buffer).intern();
                            switch (mode) {
                                case 0:
                                    decoded[count++] = value;
                                    // Moves past the chunk just consumed. If data remains, the
                                    // char at the new offset is the length of the next chunk.
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    // The second segment is exhausted, so the decoded array
                                    // becomes the table. The cache is allocated with the same
                                    // size, with every slot null until c decodes it.
                                    e = decoded;
                                    g = new String[7];
                                    break nextChunk;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue nextChunk;
                                    }
                                    // The first segment is exhausted, so processing switches to
                                    // the second one. The offset is reset to -1 so that the
                                    // increment below lands on index 0.
                                    data = "";
                                    dataLength = "".length();
                                    chunkLength = '\t';
                                    offset = -1;
                                    break;
                            }
                            // The new seed applies to every chunk of the second segment. Setting
                            // stage to 0 makes the next finished chunk take the publishing branch.
                            seed = 71;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int xorKey = key;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char current = target[position];
                        int salt;
                        // The salt cycles with the position modulo 7, so positions 0, 7 and 14
                        // share a salt, as do 1, 8 and 15.
                        switch (index % 7) {
                            case 0:
                                salt = 51;
                                break;
                            case 1:
                                salt = 98;
                                break;
                            case 2:
                                salt = 26;
                                break;
                            case 3:
                                salt = 5;
                                break;
                            case 4:
                                salt = 62;
                                break;
                            case 5:
                                salt = 59;
                                break;
                            default:
                                salt = 50;
                                break;
                        }
                        // Each char is XORed with seed XOR salt. Because XOR is its own inverse,
                        // the same step turns the encoded char into the decoded one.
                        target[position] = (char) (current ^ (xorKey ^ salt));
                        index++;
                        // key holds the chunk's seed, which is nonzero for both segments. So this
                        // exits after one char and the outer loop runs the end test before the
                        // next char.
                        if (key != 0) {
                            pending = 1;
                            break;
                        }
                        xorKey = key;
                        target = buffer;
                        position = key;
                    }
                }
            }
        }
    }

    /**
     * Starts with no values and no listeners. The model is kept for x(long), which reads it back.
     */
    public x8(@NotNull com.intellij.ide.x.u.xj model, long token) {
        x = new HashMap<>();
        G = new HashMap<>();
        this.k = model;
    }

    /**
     * Returns the model by reading an instance field through a handle looked up from the id and
     * token; k is the only field of that type. An IllegalArgumentException from the read passes
     * through f unchanged, and any other Throwable is rethrown as is by rethrow$.
     */
    @Override
    @NotNull
    public com.intellij.ide.x.u.xj x(long token) {
        try {
            try {
                return (com.intellij.ide.x.u.xj) com.jetbrains.codeWithMe.model.z.c(-6614003802455027881L,
                        token).get(this);
            } catch (IllegalArgumentException e) {
                throw f(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public z x(s key, Consumer listener, long token, char tokenLow) {
        try {
            // Packs token and tokenLow into one handle token. token is shifted left 16 bits and
            // tokenLow fills the low 16. For example, token 1 and tokenLow 2 give 0x10002, which
            // is 65538. The top 16 bits of token are lost.
            long mixed = token << 16 | (long) tokenLow << 48 >>> 48;
            Object listenersMap = com.jetbrains.codeWithMe.model.z.c(-3609302693243719285L, mixed).get(this);
            // The factory ignores the key and builds an empty CopyOnWriteArrayList. The map call's
            // result is then used as the key's listener list. Because that list is copy-on-write,
            // a notification pass iterates a snapshot.
            Object[] computeArgs = com.jetbrains.codeWithMe.model.z.a(key, (Function<s, List>) ignored -> new CopyOnWriteArrayList<>());
            Method computeMethod = com.jetbrains.codeWithMe.model.z.d(-3609620242613940578L, mixed);
            Object computed;
            try {
                computed = computeMethod.invoke(listenersMap, computeArgs);
            } catch (InvocationTargetException e) {
                // Reflective invocation wraps anything the target throws in
                // InvocationTargetException. Unwrapping it here lets callers see the target's own
                // exception, and rethrow$ passes it on unchanged.
                throw e.getTargetException();
            }
            List listeners = (List) computed;
            Object[] addArgs = com.jetbrains.codeWithMe.model.z.a(listener);
            Method addMethod = com.jetbrains.codeWithMe.model.z.d(-3507146228992757967L, mixed);
            try {
                addMethod.invoke(listeners, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object valuesMap = com.jetbrains.codeWithMe.model.z.c(-3609110560431700122L, mixed).get(this);
            Object[] getArgs = com.jetbrains.codeWithMe.model.z.a(key);
            Method getMethod = com.jetbrains.codeWithMe.model.z.d(-3487945033070802987L, mixed);
            Object current;
            try {
                current = getMethod.invoke(valuesMap, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A null holder means nothing has been set for this key yet, so there is no value to
            // replay.
            b holder = (b) current;
            try {
                // A listener added for a key that already has a value gets that value at once.
                if (token > 0L && holder != null) {
                    // The replayed argument is read out of the holder through a field handle, not
                    // passed as the holder object itself.
                    Object[] acceptArgs = com.jetbrains.codeWithMe.model.z.a(com.jetbrains.codeWithMe.model.z.c(-3609186923048904325L,
                            mixed).get(holder));
                    Method acceptMethod = com.jetbrains.codeWithMe.model.z.d(-3490476488396019614L, mixed);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw f(e);
            }
            // Removal works on the list captured above, not on a fresh lookup. Its handle token
            // comes from a fixed salt, independent of the subscribing call's token.
            return () -> {
                try {
                    long salt = 131559322303470L;
                    Object[] removeArgs = com.jetbrains.codeWithMe.model.z.a(listener);
                    Method removeMethod = com.jetbrains.codeWithMe.model.z.d(4171662902524470323L, salt);
                    try {
                        removeMethod.invoke(listeners, removeArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public z x(long token, s first, char tokenLow, s second, Consumer listener) {
        try {
            long mixed = token << 16 | (long) tokenLow << 48 >>> 48;
            // Each inner subscription gets a token derived from this call's one by a fixed XOR.
            long derived = mixed ^ 0x73e92d1c485cL;
            // Splits derived into a token and a char so the callee can rebuild it with its own
            // packing. For example, derived 0x12345 gives high 0x1 and low 0x2345, and 0x1 << 16 |
            // 0x2345 is 0x12345 again. The unsigned shift keeps derivedHigh non-negative.
            long derivedHigh = derived >>> 16;
            int derivedLow = (int) (derived << 48 >>> 48);
            // Runs when the first key changes. It reads the second key's current value with a call
            // shaped like x(s, long), then hands the listener Pair(new first value, current second
            // value).
            Consumer onFirst = value -> {
                try {
                    long salt = 29733473611859L;
                    Object[] getArgs = com.jetbrains.codeWithMe.model.z.a(second, salt ^ 0x5f9203bfe9fdL);
                    Method getMethod = com.jetbrains.codeWithMe.model.z.d(-1000374313602249582L, salt);
                    Object other;
                    try {
                        other = (Object) getMethod.invoke(this, getArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] acceptArgs = com.jetbrains.codeWithMe.model.z.a(new Pair(value, other));
                    Method acceptMethod = com.jetbrains.codeWithMe.model.z.d(-1069860855855360310L, salt);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
            // Mirror of onFirst. The Pair stays in (first, second) order whichever key changed, so
            // the listener never needs to know which side fired.
            Consumer onSecond = value -> {
                try {
                    long salt = 14696913941226L;
                    Object[] getArgs = com.jetbrains.codeWithMe.model.z.a(first, salt ^ 0x49c53acbab44L);
                    Method getMethod = com.jetbrains.codeWithMe.model.z.d(-5718196537773502933L, salt);
                    Object other;
                    try {
                        other = (Object) getMethod.invoke(this, getArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] acceptArgs = com.jetbrains.codeWithMe.model.z.a(new Pair(other, value));
                    Method acceptMethod = com.jetbrains.codeWithMe.model.z.d(-5503960116353756045L, salt);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
            // Both subscriptions use the same handle id and the same derived token. Only the key
            // and the callback differ.
            Object[] firstArgs = com.jetbrains.codeWithMe.model.z.a(first, onFirst, derivedHigh, (char) derivedLow);
            Method subscribeFirst = com.jetbrains.codeWithMe.model.z.d(-8867662344926692821L, mixed);
            z firstSubscription;
            try {
                firstSubscription = (z) subscribeFirst.invoke(this, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = com.jetbrains.codeWithMe.model.z.a(second, onSecond, derivedHigh, (char) derivedLow);
            Method subscribeSecond = com.jetbrains.codeWithMe.model.z.d(-8867662344926692821L, mixed);
            z secondSubscription;
            try {
                secondSubscription = (z) subscribeSecond.invoke(this, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Ends the first subscription, then the second. An exception from the first dispose
            // propagates before the second dispose runs.
            return () -> {
                try {
                    long salt = 52002530627504L;
                    Object[] firstDisposeArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method firstDispose = com.jetbrains.codeWithMe.model.z.d(-8312348834083333649L, salt);
                    try {
                        firstDispose.invoke(firstSubscription, firstDisposeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondDisposeArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method secondDispose = com.jetbrains.codeWithMe.model.z.d(-8312348834083333649L, salt);
                    try {
                        secondDispose.invoke(secondSubscription, secondDisposeArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void x(s key, long token, Object value) {
        try {
            // Read once before anything else, and tested for null at two points in the branches
            // below.
            String[] guard = s.x();
            Object valuesMap = com.jetbrains.codeWithMe.model.z.c(1624334090649820165L, token).get(this);
            // A fresh holder is stored on every call, before the comparison. So even an unchanged
            // value replaces the holder object for this key.
            Object[] putArgs = com.jetbrains.codeWithMe.model.z.a(key, new b(value));
            Method putMethod = com.jetbrains.codeWithMe.model.z.d(1499382408120052614L, token);
            Object putResult;
            try {
                putResult = putMethod.invoke(valuesMap, putArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // This is the result of the store call. A null result is taken to mean the key had no
            // earlier holder, and leads straight to notification.
            b previous = (b) putResult;
            Object target;
            // The labelled blocks act as an if/else chain. Breaking out of changed goes to the
            // listener lookup, and breaking out of notifyListeners goes to the forEach. The
            // rethrow blocks funnel any IllegalArgumentException through f.
            notifyListeners: {
                IllegalArgumentException failure;
                changed: {
                    IllegalArgumentException secondFailure;
                    rethrowSecond: {
                        IllegalArgumentException firstFailure;
                        rethrowFirst: {
                            try {
                                target = previous;
                                if (guard == null) {
                                    break notifyListeners;
                                }
                                if (target == null) {
                                    break changed;
                                }
                            } catch (IllegalArgumentException e) {
                                try {
                                    throw f(e);
                                } catch (IllegalArgumentException wrapped) {
                                    firstFailure = wrapped;
                                    break rethrowFirst;
                                }
                            }
                            try {
                                try {
                                    // Reads the old value out of the previous holder through a
                                    // field handle, so the comparison is between values, not
                                    // holders.
                                    target = (Object) com.jetbrains.codeWithMe.model.z.c(1624253222565282328L, token).get(previous);
                                    if (guard == null) {
                                        break notifyListeners;
                                    }
                                } catch (IllegalArgumentException e) {
                                    firstFailure = e;
                                    break rethrowFirst;
                                }
                                Object[] equalsArgs = com.jetbrains.codeWithMe.model.z.a(target, value);
                                Method equalsMethod = com.jetbrains.codeWithMe.model.z.d(1453769955885429723L, token);
                                boolean same;
                                try {
                                    // The comparison is a static call, invoked with a null
                                    // receiver, on old and new value in that order. Its Boolean
                                    // result is unboxed.
                                    same = (Boolean) equalsMethod.invoke(null, equalsArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // An unchanged value notifies nobody.
                                if (!same) {
                                    break changed;
                                }
                                return;
                            } catch (IllegalArgumentException e) {
                                secondFailure = e;
                                break rethrowSecond;
                            }
                        }
                        try {
                            // Every rethrow path here hands on the same exception object, since f
                            // returns its argument unchanged.
                            throw f(firstFailure);
                        } catch (IllegalArgumentException e) {
                            secondFailure = e;
                        }
                    }
                    try {
                        throw f(secondFailure);
                    } catch (IllegalArgumentException e) {
                        failure = e;
                        throw f(failure);
                    }
                }
                try {
                    Object listenersMap = com.jetbrains.codeWithMe.model.z.c(1624172721615022824L, token).get(this);
                    // The result of this no-argument static call is passed with the key to the
                    // lookup on the listener map. Whatever that lookup returns is iterated as the
                    // listener list.
                    Object[] fallbackArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method fallbackMethod = com.jetbrains.codeWithMe.model.z.d(1457822446451913393L, token);
                    Object fallback;
                    try {
                        fallback = fallbackMethod.invoke(null, fallbackArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] getArgs = com.jetbrains.codeWithMe.model.z.a(key, fallback);
                    Method getMethod = com.jetbrains.codeWithMe.model.z.d(1624529698720736020L, token);
                    try {
                        target = (Object) getMethod.invoke(listenersMap, getArgs);
                        break notifyListeners;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (IllegalArgumentException e) {
                    failure = e;
                }
                throw f(failure);
            }
            ((List) target).forEach((Consumer<Consumer>) listener -> {
                try {
                    long salt = 42855700507598L;
                    // Every listener receives the new value itself, not its holder.
                    Object[] acceptArgs = com.jetbrains.codeWithMe.model.z.a(value);
                    Method acceptMethod = com.jetbrains.codeWithMe.model.z.d(3078820336096677207L, salt);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public Object x(s key, long token) {
        try {
            Object valuesMap = com.jetbrains.codeWithMe.model.z.c(1926629815155970099L, token).get(this);
            Object[] getArgs = com.jetbrains.codeWithMe.model.z.a(key);
            Method getMethod = com.jetbrains.codeWithMe.model.z.d(1787167031115501696L, token);
            Object holder;
            try {
                holder = getMethod.invoke(valuesMap, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArgs = com.jetbrains.codeWithMe.model.z.a((b) holder);
            Method wrapMethod = com.jetbrains.codeWithMe.model.z.d(2015541981642100844L, token);
            Object wrapped;
            try {
                wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The b::x step turns the holder into its stored value, so callers never see holder
            // objects.
            Object[] mapArgs = com.jetbrains.codeWithMe.model.z.a((Function<b<Object>, Object>) b::x);
            Method mapMethod = com.jetbrains.codeWithMe.model.z.d(2015712720268301002L, token);
            Object mapped;
            try {
                mapped = mapMethod.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The single null passed here is the argument of the final call in the chain.
            Object[] fallbackArgs = com.jetbrains.codeWithMe.model.z.a(null);
            Method fallbackMethod = com.jetbrains.codeWithMe.model.z.d(1926946273363592401L, token);
            try {
                return (Object) fallbackMethod.invoke(mapped, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public z x(s target, long token, s source, Function mapper) {
        try {
            // Fixed XOR for the inner subscription's token, split into a long and a char below so
            // the callee's packing rebuilds it exactly.
            long derived = token ^ 0x3d4947606a80L;
            Object[] subscribeArgs = com.jetbrains.codeWithMe.model.z.a(source, (Consumer<Object>) value -> {
                try {
                    long salt = 66743357736112L;
                    // The set call's token comes from this fixed salt, not from the caller's
                    // token, so every write uses the same token.
                    long setToken = salt ^ 0x708f1f0e1128L;
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.z.a(value);
                    Method applyMethod = com.jetbrains.codeWithMe.model.z.d(361241669038664181L, salt);
                    Object mapped;
                    try {
                        mapped = applyMethod.invoke(mapper, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The arguments follow the order of x(s, long, Object), which is key, token,
                    // value. So the mapped value goes through the same change check and
                    // notification as any other set.
                    Object[] setArgs = com.jetbrains.codeWithMe.model.z.a(target, setToken, mapped);
                    Method setMethod = com.jetbrains.codeWithMe.model.z.d(468509290130047533L, salt);
                    try {
                        setMethod.invoke(this, setArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }, derived >>> 16, (char) (int) (derived << 48 >>> 48));
            Method subscribeMethod = com.jetbrains.codeWithMe.model.z.d(-6470561380717733641L, token);
            try {
                // Returns the source subscription itself rather than wrapping it. Ending it stops
                // further writes to target, and target keeps the last value written.
                return (z) subscribeMethod.invoke(this, subscribeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public z x(s target, long token, s first, s second, BiFunction combiner) {
        try {
            // Fixed XOR for the two inner subscriptions. The high part and low 16 bits are passed
            // separately and recombined by the callee, for example 0x12345 splits into 0x1 and
            // 0x2345.
            long derived = token ^ 0x352ed5b4ed73L;
            long derivedHigh = derived >>> 16;
            int derivedLow = (int) (derived << 48 >>> 48);
            Consumer onFirst = value -> {
                try {
                    long salt = 19423041378533L;
                    // Each lambda derives its get and set tokens from its own fixed salt by two
                    // different XORs, so neither depends on the caller's token.
                    long getToken = salt ^ 0x553299e5414bL;
                    long setToken = salt ^ 0x5d96be544d7dL;
                    Object[] getArgs = com.jetbrains.codeWithMe.model.z.a(second, getToken);
                    Method getMethod = com.jetbrains.codeWithMe.model.z.d(6533595493783217188L, salt);
                    Object other;
                    try {
                        other = (Object) getMethod.invoke(this, getArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The new first value goes on the left and the second key's stored value on
                    // the right.
                    Object[] combineArgs = com.jetbrains.codeWithMe.model.z.a(value, other);
                    Method combineMethod = com.jetbrains.codeWithMe.model.z.d(6626720874987294517L, salt);
                    Object combined;
                    try {
                        combined = combineMethod.invoke(combiner, combineArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] setArgs = com.jetbrains.codeWithMe.model.z.a(target, setToken, combined);
                    Method setMethod = com.jetbrains.codeWithMe.model.z.d(6545234039185759864L, salt);
                    try {
                        setMethod.invoke(this, setArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
            Consumer onSecond = value -> {
                try {
                    long salt = 18882350510743L;
                    long getToken = salt ^ 0x55b4bd556b39L;
                    long setToken = salt ^ 0x5d109ae4670fL;
                    Object[] getArgs = com.jetbrains.codeWithMe.model.z.a(first, getToken);
                    Method getMethod = com.jetbrains.codeWithMe.model.z.d(8131810952253967958L, salt);
                    Object other;
                    try {
                        other = (Object) getMethod.invoke(this, getArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The stored first value stays on the left even though the second key is the
                    // one that changed.
                    Object[] combineArgs = com.jetbrains.codeWithMe.model.z.a(other, value);
                    Method combineMethod = com.jetbrains.codeWithMe.model.z.d(8179899220492854599L, salt);
                    Object combined;
                    try {
                        combined = combineMethod.invoke(combiner, combineArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Writes through the setter, so a combined result equal to target's current
                    // value notifies nobody.
                    Object[] setArgs = com.jetbrains.codeWithMe.model.z.a(target, setToken, combined);
                    Method setMethod = com.jetbrains.codeWithMe.model.z.d(8117552682967135242L, salt);
                    try {
                        setMethod.invoke(this, setArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
            Object[] firstArgs = com.jetbrains.codeWithMe.model.z.a(first, onFirst, derivedHigh, (char) derivedLow);
            Method subscribeFirst = com.jetbrains.codeWithMe.model.z.d(2432219585041260292L, token);
            z firstSubscription;
            try {
                firstSubscription = (z) subscribeFirst.invoke(this, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = com.jetbrains.codeWithMe.model.z.a(second, onSecond, derivedHigh, (char) derivedLow);
            Method subscribeSecond = com.jetbrains.codeWithMe.model.z.d(2432219585041260292L, token);
            z secondSubscription;
            try {
                secondSubscription = (z) subscribeSecond.invoke(this, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Ends both source subscriptions in order. An exception from the first dispose skips
            // the second.
            return () -> {
                try {
                    long salt = 127448050540954L;
                    Object[] firstDisposeArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method firstDispose = com.jetbrains.codeWithMe.model.z.d(-6733226257241163835L, salt);
                    try {
                        firstDispose.invoke(firstSubscription, firstDisposeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondDisposeArgs = com.jetbrains.codeWithMe.model.z.d();
                    Method secondDispose = com.jetbrains.codeWithMe.model.z.d(-6733226257241163835L, salt);
                    try {
                        secondDispose.invoke(secondSubscription, secondDisposeArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Replaces the static array with the given one, null included. The class initializer uses this
     * with null.
     */
    public static void x(String[] w) {
        x8.w = w;
    }

    /**
     * Returns whatever x(String[]) last stored, which is null until something else sets it.
     */
    public static String[] x() {
        return w;
    }

    /**
     * Returns its argument unchanged, so every throw f(e) rethrows the same exception object with
     * its original stack trace.
     */
    private static IllegalArgumentException f(IllegalArgumentException e) {
        return e;
    }

    // Decrypts and caches an entry of the string table.
    private static String c(int id, int key, int salt) {
        // Only the low 16 bits of id ^ salt ^ 0xffffafbe select the slot, which must fall inside
        // the table. For example, id 0xafbe with salt 0 gives 0xffff0000, and masking yields slot
        // 0.
        int slot = (id ^ salt ^ 0xffffafbe) & 0xffff;
        // Each entry is decoded at most once and then served from the cache. This check on g is
        // the only thing that skips the work.
        if (g[slot] == null) {
            char[] chars = e[slot].toCharArray();
            int seed;
            // The seed comes from a fixed 256-way table, indexed by the low byte of the entry's
            // first encoded char, read before any char is changed.
            switch (chars[0] & 0xff) {
                case 0: seed = 108; break;
                case 1: seed = 69; break;
                case 2: seed = 187; break;
                case 3: seed = 29; break;
                case 4: seed = 58; break;
                case 5: seed = 15; break;
                case 6: seed = 8; break;
                case 7: seed = 83; break;
                case 8: seed = 222; break;
                case 9: seed = 199; break;
                case 10: seed = 213; break;
                case 11: seed = 91; break;
                case 12: seed = 166; break;
                case 13: seed = 51; break;
                case 14: seed = 97; break;
                case 15: seed = 49; break;
                case 16: seed = 144; break;
                case 17: seed = 33; break;
                case 18: seed = 183; break;
                case 19: seed = 236; break;
                case 20: seed = 105; break;
                case 21: seed = 227; break;
                case 22: seed = 182; break;
                case 23: seed = 137; break;
                case 24: seed = 54; break;
                case 25: seed = 82; break;
                case 26: seed = 40; break;
                case 27: seed = 98; break;
                case 28: seed = 175; break;
                case 29: seed = 60; break;
                case 30: seed = 173; break;
                case 31: seed = 145; break;
                case 32: seed = 71; break;
                case 33: seed = 235; break;
                case 34: seed = 68; break;
                case 35: seed = 132; break;
                case 36: seed = 252; break;
                case 37: seed = 234; break;
                case 38: seed = 67; break;
                case 39: seed = 241; break;
                case 40: seed = 232; break;
                case 41: seed = 162; break;
                case 42: seed = 123; break;
                case 43: seed = 155; break;
                case 44: seed = 113; break;
                case 45: seed = 193; break;
                case 46: seed = 95; break;
                case 47: seed = 228; break;
                case 48: seed = 78; break;
                case 49: seed = 153; break;
                case 50: seed = 203; break;
                case 51: seed = 188; break;
                case 52: seed = 233; break;
                case 53: seed = 22; break;
                case 54: seed = 87; break;
                case 55: seed = 62; break;
                case 56: seed = 111; break;
                case 57: seed = 7; break;
                case 58: seed = 63; break;
                case 59: seed = 191; break;
                case 60: seed = 128; break;
                case 61: seed = 38; break;
                case 62: seed = 30; break;
                case 63: seed = 116; break;
                case 64: seed = 151; break;
                case 65: seed = 0; break;
                case 66: seed = 50; break;
                case 67: seed = 124; break;
                case 68: seed = 194; break;
                case 69: seed = 157; break;
                case 70: seed = 103; break;
                case 71: seed = 24; break;
                case 72: seed = 204; break;
                case 73: seed = 129; break;
                case 74: seed = 186; break;
                case 75: seed = 185; break;
                case 76: seed = 39; break;
                case 77: seed = 243; break;
                case 78: seed = 197; break;
                case 79: seed = 255; break;
                case 80: seed = 168; break;
                case 81: seed = 138; break;
                case 82: seed = 239; break;
                case 83: seed = 216; break;
                case 84: seed = 119; break;
                case 85: seed = 34; break;
                case 86: seed = 16; break;
                case 87: seed = 254; break;
                case 88: seed = 9; break;
                case 89: seed = 4; break;
                case 90: seed = 89; break;
                case 91: seed = 133; break;
                case 92: seed = 14; break;
                case 93: seed = 130; break;
                case 94: seed = 23; break;
                case 95: seed = 149; break;
                case 96: seed = 75; break;
                case 97: seed = 160; break;
                case 98: seed = 206; break;
                case 99: seed = 136; break;
                case 100: seed = 156; break;
                case 101: seed = 74; break;
                case 102: seed = 172; break;
                case 103: seed = 143; break;
                case 104: seed = 65; break;
                case 105: seed = 195; break;
                case 106: seed = 73; break;
                case 107: seed = 55; break;
                case 108: seed = 147; break;
                case 109: seed = 6; break;
                case 110: seed = 48; break;
                case 111: seed = 66; break;
                case 112: seed = 221; break;
                case 113: seed = 140; break;
                case 114: seed = 178; break;
                case 115: seed = 45; break;
                case 116: seed = 5; break;
                case 117: seed = 198; break;
                case 118: seed = 90; break;
                case 119: seed = 231; break;
                case 120: seed = 220; break;
                case 121: seed = 148; break;
                case 122: seed = 192; break;
                case 123: seed = 141; break;
                case 124: seed = 3; break;
                case 125: seed = 56; break;
                case 126: seed = 177; break;
                case 127: seed = 96; break;
                case 128: seed = 11; break;
                case 129: seed = 99; break;
                case 130: seed = 250; break;
                case 131: seed = 244; break;
                case 132: seed = 246; break;
                case 133: seed = 176; break;
                case 134: seed = 247; break;
                case 135: seed = 238; break;
                case 136: seed = 37; break;
                case 137: seed = 127; break;
                case 138: seed = 154; break;
                case 139: seed = 12; break;
                case 140: seed = 121; break;
                case 141: seed = 110; break;
                case 142: seed = 196; break;
                case 143: seed = 184; break;
                case 144: seed = 31; break;
                case 145: seed = 248; break;
                case 146: seed = 249; break;
                case 147: seed = 93; break;
                case 148: seed = 174; break;
                case 149: seed = 215; break;
                case 150: seed = 81; break;
                case 151: seed = 169; break;
                case 152: seed = 171; break;
                case 153: seed = 52; break;
                case 154: seed = 207; break;
                case 155: seed = 20; break;
                case 156: seed = 120; break;
                case 157: seed = 237; break;
                case 158: seed = 240; break;
                case 159: seed = 41; break;
                case 160: seed = 223; break;
                case 161: seed = 126; break;
                case 162: seed = 94; break;
                case 163: seed = 225; break;
                case 164: seed = 25; break;
                case 165: seed = 134; break;
                case 166: seed = 217; break;
                case 167: seed = 189; break;
                case 168: seed = 61; break;
                case 169: seed = 28; break;
                case 170: seed = 150; break;
                case 171: seed = 210; break;
                case 172: seed = 43; break;
                case 173: seed = 35; break;
                case 174: seed = 84; break;
                case 175: seed = 19; break;
                case 176: seed = 230; break;
                case 177: seed = 118; break;
                case 178: seed = 104; break;
                case 179: seed = 181; break;
                case 180: seed = 131; break;
                case 181: seed = 139; break;
                case 182: seed = 107; break;
                case 183: seed = 214; break;
                case 184: seed = 190; break;
                case 185: seed = 218; break;
                case 186: seed = 80; break;
                case 187: seed = 47; break;
                case 188: seed = 101; break;
                case 189: seed = 36; break;
                case 190: seed = 13; break;
                case 191: seed = 179; break;
                case 192: seed = 72; break;
                case 193: seed = 92; break;
                case 194: seed = 85; break;
                case 195: seed = 100; break;
                case 196: seed = 159; break;
                case 197: seed = 53; break;
                case 198: seed = 202; break;
                case 199: seed = 102; break;
                case 200: seed = 200; break;
                case 201: seed = 1; break;
                case 202: seed = 86; break;
                case 203: seed = 46; break;
                case 204: seed = 146; break;
                case 205: seed = 76; break;
                case 206: seed = 209; break;
                case 207: seed = 64; break;
                case 208: seed = 114; break;
                case 209: seed = 122; break;
                case 210: seed = 21; break;
                case 211: seed = 164; break;
                case 212: seed = 165; break;
                case 213: seed = 17; break;
                case 214: seed = 224; break;
                case 215: seed = 167; break;
                case 216: seed = 242; break;
                case 217: seed = 32; break;
                case 218: seed = 88; break;
                case 219: seed = 57; break;
                case 220: seed = 180; break;
                case 221: seed = 251; break;
                case 222: seed = 117; break;
                case 223: seed = 211; break;
                case 224: seed = 27; break;
                case 225: seed = 163; break;
                case 226: seed = 109; break;
                case 227: seed = 201; break;
                case 228: seed = 115; break;
                case 229: seed = 106; break;
                case 230: seed = 42; break;
                case 231: seed = 125; break;
                case 232: seed = 59; break;
                case 233: seed = 10; break;
                case 234: seed = 226; break;
                case 235: seed = 135; break;
                case 236: seed = 170; break;
                case 237: seed = 79; break;
                case 238: seed = 26; break;
                case 239: seed = 161; break;
                case 240: seed = 77; break;
                case 241: seed = 205; break;
                case 242: seed = 44; break;
                case 243: seed = 208; break;
                case 244: seed = 112; break;
                case 245: seed = 253; break;
                case 246: seed = 229; break;
                case 247: seed = 158; break;
                case 248: seed = 142; break;
                case 249: seed = 212; break;
                case 250: seed = 18; break;
                case 251: seed = 152; break;
                case 252: seed = 219; break;
                case 253: seed = 70; break;
                case 254: seed = 2; break;
                default: seed = 245; break;
            }
            int mixedKey;
            // The even-position key is the low byte of key ^ salt minus the seed, wrapped into 0
            // to 255. For example, a low byte of 16 with seed 20 gives -4, which becomes 252.
            int evenKey = ((mixedKey = key ^ salt) & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd-position key uses the second byte of key ^ salt, wrapped the same way. Bits
            // above 16 are dropped by the 0xffff mask.
            int oddKey = ((mixedKey & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions form two separate streams, each with its own running key,
            // starting at index 0.
            for (int index = 0; index < chars.length; index++) {
                char current = chars[index];
                if (index % 2 == 0) {
                    chars[index] = (char) (current ^ evenKey);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the decoded char. For example, key 0x01 rotates to 0x20, so each later key
                    // depends on every earlier char in its stream.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            // Interned and cached, so repeated calls for the same slot return the identical String
            // instance.
            g[slot] = new String(chars).intern();
        }
        return g[slot];
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as is without wrapping.
     * The declared RuntimeException return lets callers write throw rethrow$(t); the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
