/*
 * Implements Y as an abstract wrapper around a model passed to the constructor, forwarding its Y
 * calls through reflection. Each forwarding method reads a target object from this instance using
 * a numeric id and the caller's key, fetches a Method by another id, invokes it with the caller's
 * arguments, and unwraps InvocationTargetException so callers see the underlying exception. Keys
 * arrive either as one long or as a long high part plus a char low part, and the two parts are
 * packed into one 64-bit key. A static int array, set and read through the static x methods, moves
 * x_6 and the static resolver onto an alternate path when it is non-null. The static resolver maps
 * a model to a stored entry by its runtime type, or converts the model and resolves the result.
 */
package com.intellij.ide.x.u.x.x;

import com.intellij.ide.browser.B;
import com.intellij.ide.browser.D;
import com.intellij.ide.browser.P;
import com.intellij.ide.browser.Q;
import com.intellij.ide.browser.S;
import com.intellij.ide.browser.Y;
import com.intellij.ide.browser.s;
import com.intellij.ide.browser.x4;
import com.intellij.ide.browser.xF;
import com.intellij.ide.confirm.xj;
import com.jetbrains.codeWithMe.model.z;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model is bounded by Y and this class implements Y, so a subclass instance can itself be wrapped
 * as the model of another wrapper.
 */
public abstract class x<Model extends Y> implements Y {
    protected final Model x_2;
    /**
     * One array shared by every instance and subclass. Null selects the normal paths, and any
     * non-null array switches x_6 and the static resolver onto their alternate branch.
     */
    private static int[] G;

    /**
     * Stores the model as given, with no null check, so a null model stays null in x_2.
     */
    protected x(Model delegate) {
        this.x_2 = delegate;
    }

    /**
     * Packs the two parts into one key: keyHigh 3 and keyLow 5 give 3 << 16 | 5 = 196613. The
     * value read from this instance under that key is cast to Y. Any bits of keyHigh above the low
     * 48 are shifted out.
     */
    public Y x(long keyHigh, char keyLow) {
        try {
            return (Y) z.c(9089247547526156396L, keyHigh << 16 | (long) keyLow << 48 >>> 48).get(this);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Nullable
    protected ActionEvent x_6(long key) {
        // Returns the event being dispatched on the calling thread when it is an ActionEvent, and
        // null otherwise. When the shared array is set, the instanceof check is skipped and the
        // current event is cast and returned as it is.
        int[] flow = x();
        AWTEvent event = EventQueue.getCurrentEvent();
        if (flow == null && !(event instanceof ActionEvent)) {
            return null;
        }
        return (ActionEvent) event;
    }

    @Override
    @NotNull
    public xj x(long key) {
        // The target object is read from this instance, the argument array is built from the key
        // alone, and the fetched method is invoked on that target.
        try {
            Object target = z.c(-6647506539743425040L, key).get(this);
            Object[] args = z.a(key ^ 0L);
            Method method = z.d(-6570329149612342824L, key);
            try {
                return (xj) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    protected com.intellij.ide.x.k.p x_7(long key) {
        try {
            // Derived from the caller's key by a fixed XOR and used only to build the arguments of
            // the state query. The lookups themselves use the unmodified key.
            long stateKey = key ^ 0x710427c5397bL;
            // Read from a static location, since get is called with null. The array maps each xj
            // ordinal to a case number, so the result depends on the declaration order of xj.
            int[] stateMap = (int[]) z.c(-7303981469577826543L, key).get(null);
            Object[] args = z.a(stateKey);
            Method method = z.d(-7303878061989414544L, key);
            xj state;
            try {
                state = (xj) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Ordinals mapped to 1 or 2 return one of two static p values. Any other entry,
            // including 0 for an unmapped ordinal, throws MatchException, and an ordinal past the
            // array's end throws ArrayIndexOutOfBoundsException.
            switch (stateMap[state.ordinal()]) {
                case 1:
                    return (com.intellij.ide.x.k.p) z.c(-7063459171996654756L, key).get(null);
                case 2:
                    return (com.intellij.ide.x.k.p) z.c(-7202547657682773044L, key).get(null);
                default:
                    throw new MatchException(null, null);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Nullable
    public com.intellij.ide.x.k.k x_8(long key) {
        try {
            // The derived key is split back into a high long and a 16-bit char, so a derived key
            // of 196613 passes 3 and (char) 5, followed by a value read from this instance.
            long entryKey = key ^ 0xf24d59a401L;
            Object[] args = z.a(entryKey >>> 16, (char) (int) (entryKey << 48 >>> 48),
                    z.c(2758205396840040456L, key).get(this));
            Method method = z.d(2772995184353516180L, key);
            try {
                // The method is invoked with a null target, so it must be static.
                return (com.intellij.ide.x.k.k) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Known model kinds resolve to a stored entry; the others are converted first and resolved again.
    // Which kinds are checked depends on the sign of the key.
    @Nullable
    protected static com.intellij.ide.x.k.k x(@Nullable long keyHigh, char keyLow, @Nullable Y model) {
        try {
            // key ^ 0L leaves the key unchanged, so nextHigh is key >>> 16. That keeps only the
            // low 48 bits of keyHigh and is never negative: keyHigh -1 yields nextHigh
            // 281474976710655, so the value passed on has a positive high part.
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long convertKey = key ^ 0x5ae7e83c9f75L;
            long nextKey = key ^ 0L;
            long nextHigh = nextKey >>> 16;
            int nextLow = (int) (nextKey << 48 >>> 48);
            // A non-null shared array overrides the sign-based branches. Only f models continue,
            // always through the same converter id, and every other model returns null.
            int[] flow = x();
            long converterId;
            if (flow != null) {
                if (!(model instanceof com.intellij.ide.x.u.x.f)) {
                    return null;
                }
                converterId = -8913143406473628842L;
            } else if (keyHigh > 0L) {
                if (model instanceof com.intellij.ide.x.u.x.f) {
                    return (com.intellij.ide.x.k.k) z.c(-9065864982441424675L, key).get(null);
                } else if (model instanceof com.intellij.ide.browser.J) {
                    return (com.intellij.ide.x.k.k) z.c(-8871548350505956927L, key).get(null);
                } else if (model instanceof com.intellij.ide.x.u.x.k) {
                    return (com.intellij.ide.x.k.k) z.c(-8871979214172563788L, key).get(null);
                } else if (model instanceof com.intellij.ide.browser.Z) {
                    return (com.intellij.ide.x.k.k) z.c(-8871979214172563788L, key).get(null);
                } else if (model instanceof S) {
                    return (com.intellij.ide.x.k.k) z.c(-9065890381652085476L, key).get(null);
                } else if (model instanceof Q) {
                    return (com.intellij.ide.x.k.k) z.c(-8872050753902764495L, key).get(null);
                } else if (model instanceof x4) {
                    return (com.intellij.ide.x.k.k) z.c(-9065811778227789688L, key).get(null);
                } else if (model instanceof B) {
                    return (com.intellij.ide.x.k.k) z.c(-8828356156392407673L, key).get(null);
                } else if (model instanceof com.intellij.ide.x.u.x.w) {
                    return (com.intellij.ide.x.k.k) z.c(-8828356156392407673L, key).get(null);
                } else if (model instanceof D) {
                    // These kinds have no stored entry and fall through to conversion; only
                    // converterId differs between them.
                    converterId = -8909580679534829428L;
                } else if (model instanceof P) {
                    converterId = -8799166714299662336L;
                } else if (model instanceof xF) {
                    converterId = -8913143406473628842L;
                } else {
                    return null;
                }
            } else if (keyHigh == 0L) {
                if (model instanceof com.intellij.ide.x.u.x.f) {
                    return (com.intellij.ide.x.k.k) z.c(-9065864982441424675L, key).get(null);
                } else if (model instanceof com.intellij.ide.browser.J) {
                    return (com.intellij.ide.x.k.k) z.c(-8871979214172563788L, key).get(null);
                } else if (model instanceof com.intellij.ide.browser.Z) {
                    return (com.intellij.ide.x.k.k) z.c(-8871979214172563788L, key).get(null);
                } else if (model instanceof S) {
                    return (com.intellij.ide.x.k.k) z.c(-8872050753902764495L, key).get(null);
                } else if (model instanceof x4) {
                    converterId = -8909580679534829428L;
                } else if (model instanceof P) {
                    converterId = -8913143406473628842L;
                } else {
                    return null;
                }
            } else {
                if (model instanceof com.intellij.ide.x.u.x.f) {
                    return (com.intellij.ide.x.k.k) z.c(-9065864982441424675L, key).get(null);
                } else if (model instanceof com.intellij.ide.browser.J) {
                    return (com.intellij.ide.x.k.k) z.c(-8871979214172563788L, key).get(null);
                } else if (model instanceof S) {
                    return (com.intellij.ide.x.k.k) z.c(-8872050753902764495L, key).get(null);
                } else if (model instanceof x4) {
                    converterId = -8799166714299662336L;
                } else if (model instanceof xF) {
                    converterId = -8913143406473628842L;
                } else {
                    return null;
                }
            }
            // The model is converted by invoking an instance method on it with the value stored
            // under converterId and the XOR-derived convertKey. The converted object is then
            // passed, with nextHigh and the low char, to a static method whose result is returned.
            Object[] args = z.a(z.c(converterId, key).get(null), convertKey);
            Method converter = z.d(-8881291707706975213L, key);
            Object converted;
            try {
                converted = converter.invoke(model, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The converter's result is cast to Y here, so a non-Y result fails with
            // ClassCastException before the second lookup.
            Object[] nextArgs = z.a(nextHigh, (char) nextLow, (Y) converted);
            Method resolver = z.d(-9044731497241952619L, key);
            try {
                return (com.intellij.ide.x.k.k) resolver.invoke(null, nextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void x(s property, long key, Object value) {
        try {
            long callKey = key ^ 0L;
            Object target = z.c(1226473886361812810L, key).get(this);
            Object[] args = z.a(property, callKey, value);
            Method method = z.d(1724926198786211192L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public Object x(s property, long key) {
        try {
            long callKey = key ^ 0L;
            Object target = z.c(2104103672019579772L, key).get(this);
            Object[] args = z.a(property, callKey);
            Method method = z.d(2002424910902477670L, key);
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public com.intellij.ide.x.u.x.z x(s property, long key, s source, Function function) {
        try {
            long callKey = key ^ 0L;
            Object target = z.c(-6852678836435956055L, key).get(this);
            Object[] args = z.a(property, callKey, source, function);
            Method method = z.d(-6880974899124136472L, key);
            try {
                return (com.intellij.ide.x.u.x.z) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public com.intellij.ide.x.u.x.z x(s property, long key, s first, s second, BiFunction function) {
        try {
            long callKey = key ^ 0L;
            Object target = z.c(2816276440355522906L, key).get(this);
            Object[] args = z.a(property, callKey, first, second, function);
            Method method = z.d(2842511398534348192L, key);
            try {
                return (com.intellij.ide.x.u.x.z) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public com.intellij.ide.x.u.x.z x(s property, Consumer consumer, long keyHigh, char keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long callKey = key ^ 0L;
            long callHigh = callKey >>> 16;
            int callLow = (int) (callKey << 48 >>> 48);
            Object target = z.c(-3862301024332700631L, key).get(this);
            Object[] args = z.a(property, consumer, callHigh, (char) callLow);
            Method method = z.d(-3702628855983476554L, key);
            try {
                return (com.intellij.ide.x.u.x.z) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public com.intellij.ide.x.u.x.z x(long keyHigh, s property, char keyLow, s source, Consumer consumer) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long callKey = key ^ 0L;
            long callHigh = callKey >>> 16;
            int callLow = (int) (callKey << 48 >>> 48);
            Object target = z.c(-9062884812878386059L, key).get(this);
            Object[] args = z.a(callHigh, property, (char) callLow, source, consumer);
            Method method = z.d(-8917534922969000131L, key);
            try {
                return (com.intellij.ide.x.u.x.z) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Stores the array reference itself, so later changes the caller makes to its elements are
     * seen by x_6 and the resolver. Passing null restores the default paths.
     */
    public static void x(int[] flow) {
        G = flow;
    }

    /**
     * Returns the shared array itself, not a copy, and null when none has been set or it was
     * cleared.
     */
    public static int[] x() {
        return G;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
