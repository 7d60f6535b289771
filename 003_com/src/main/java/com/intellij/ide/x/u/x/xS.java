/*
 * Builds a component whose constructor wires a fixed sequence of reflective calls on this, then
 * adds helpers that look up, compare and dispatch through reflectively resolved methods. Each step
 * resolves a Method from a long constant plus a key, builds an argument array, invokes it on this
 * or another target, and unwraps InvocationTargetException so the underlying throwable escapes
 * through sneakyThrow. Keys are often split into a long part and a 16-bit char salt that travel
 * together. Constructor steps run in order, and later steps reuse values written or registered by
 * earlier ones. One lambda writes a boolean on this through setBoolean, and another reads a
 * boolean from this through getBoolean.
 */
package com.intellij.ide.x.u.x;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.assets.X;
import com.intellij.ide.assets.H;
import com.intellij.ide.statistics.E;
import com.intellij.ide.confirm.c;
import com.intellij.ide.confirm.xj;
import com.intellij.x.p.k;
import com.jetbrains.codeWithMe.model.z;

// Every member call below is resolved at run time through z: a key selects the target
// field or method, and the key-derived values are passed along as extra arguments.
@SuppressWarnings({"unchecked"})
public abstract class xS extends x8 {
  // Owner passed to the constructor, assigned before any reflective step so calls made on this
  // during construction can already read it.
  @NotNull
  protected final com.intellij.ide.x.s u;
  // Container from the constructor, also assigned before the reflective steps run.
  protected final c p;
  private boolean V;

  // Each derived key is the constructor key XORed with its own constant, so a single caller key
  // yields separate keys for the init, set, combine, listen and map steps.
  protected xS(@NotNull long key, @NotNull com.intellij.ide.x.s owner, @NotNull X client, @NotNull c container, @NotNull xj parent) {
    // The superclass receives its own derived key, not the raw key.
    super(parent, key ^ 0x6745562c642bL);
    long initKeys = key ^ 0x380240a62450L;
    // The upper 48 bits become the long key and the lowest 16 bits become a char salt. For
    // example, 0x123456789ABCL splits into 0x12345678 and 0x9ABC.
    long initKey = initKeys >>> 16;
    int initSalt = (int) (initKeys << 48 >>> 48);
    long setKey = key ^ 0x12abb385ebd5L;
    long combineKey = key ^ 0x31ab81d7ddc5L;
    long listenKeys = key ^ 0x485546330b6L;
    long listenKey = listenKeys >>> 16;
    int listenSalt = (int) (listenKeys << 48 >>> 48);
    long mapKey = key ^ 0x39cc13035a36L;
    // Both fields are set before the try block because the lambdas and reflective calls below run
    // against this.
    this.u = owner;
    this.p = container;
    try {
      Object[] args;
      Method method;

      // The first two steps invoke the same resolved method with the same init key and salt and a
      // null last argument. Only the first argument differs, and both of those values are read
      // again by the combine step.
      args = z.a(z.c(-271374651641220556L, key).get(null), initKey, (char) initSalt, null);
      method = z.d(-272538023282289806L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        // Unwrapping keeps the caller from seeing the reflection wrapper. The outer catch then
        // rethrows the real throwable without declaring it.
        throw e.getTargetException();
      }

      args = z.a(z.c(-232266405965795664L, key).get(null), initKey, (char) initSalt, null);
      method = z.d(-272538023282289806L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // This resolved method is called three times with setKey: with null here, with null again
      // later, and finally with client.
      args = z.a(z.c(-270985570386078213L, key).get(null), setKey, null);
      method = z.d(-253018983473088304L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Combine step: the two values initialised above are passed together with a BiFunction that
      // picks between an earlier value and a newer one.
      args = z.a(
            z.c(-274109101467818735L, key).get(null),
            combineKey,
            z.c(-232266405965795664L, key).get(null),
            z.c(-271374651641220556L, key).get(null),
            (BiFunction<W, W, W>) (previous, next) -> {
               try {
                  // Each lambda uses its own fixed key rather than capturing the constructor key.
                  long lambdaKey = 31451401650589L;
                  String[] flags = s.x();
                  // When s.x() returns null, the newer value is returned and no boolean is
                  // written.
                  if (flags == null) {
                     return next;
                  }

                  // A non-null newer value wins and the boolean is set to true. Otherwise the
                  // earlier value is kept and the boolean is set to false. For example, previous A
                  // and next null returns A and writes false.
                  if (next != null) {
                     z.c(-8814099621866268031L, lambdaKey).setBoolean(this, true);
                     return next;
                  }

                  z.c(-8814099621866268031L, lambdaKey).setBoolean(this, false);
                  return previous;
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            }
         );
      method = z.d(-227405161968587816L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Registers a Consumer on the same value the combine step targets, using the split listen
      // key and salt.
      args = z.a(
            z.c(-274109101467818735L, key).get(null),
            (Consumer<W>) state -> {
               try {
                  long lambdaKey = 131182515295386L;
                  long callKeys = lambdaKey ^ 0x11da45354e87L;
                  long callKey = callKeys >>> 16;
                  int callSalt = (int) (callKeys << 48 >>> 48);
                  // Only a null state triggers the fallback call. Any non-null state is ignored.
                  if (state != null) {
                     return;
                  }

                  s fallback;
                  // The boolean read here picks which of two static values is passed as the
                  // fallback.
                  if (z.c(-8022761679204413562L, lambdaKey).getBoolean(this)) {
                     fallback = (s) z.c(-7571452671216690973L, lambdaKey).get(null);
                  } else {
                     fallback = (s) z.c(-7633043678856641433L, lambdaKey).get(null);
                  }

                  // The call key and salt come from the lambda's own key, using the same 48/16-bit
                  // split as the constructor.
                  Object[] callArgs = z.a(fallback, callKey, (char) callSalt, null);
                  Method call = z.d(-7574797542598395483L, lambdaKey);
                  try {
                     call.invoke(this, callArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            },
            listenKey,
            (char) listenSalt
         );
      method = z.d(-286599280717331775L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Map step: registers this::x as the function from the value read at this constant to the
      // target value, under mapKey. It is registered before the step that passes client.
      args = z.a(
            z.c(-278635651429296914L, key).get(null),
            mapKey,
            z.c(-273318598908209663L, key).get(null),
            (Function<X, xQ>) this::x
         );
      method = z.d(-225678487020965453L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Second setKey step, again with a null payload, for a different value.
      args = z.a(z.c(-273445286039719066L, key).get(null), setKey, null);
      method = z.d(-253018983473088304L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Listener on the target of the earlier map step. It reacts to each handle that mapping
      // produces.
      args = z.a(
            z.c(-278635651429296914L, key).get(null),
            (Consumer<xQ>) handle -> {
               try {
                  long lambdaKey = 7989934374863L;
                  long checkKey = lambdaKey ^ 0x56d302ce54ffL;
                  long valueKey = lambdaKey ^ 0x6061b095d87aL;
                  long resetKey = lambdaKey ^ 0x4b78b41c2a57L;
                  String[] flags = s.x();
                  Object value = handle;
                  // When s.x() returns null, value stays as the handle itself, so a non-null
                  // handle still triggers the reset.
                  if (flags != null) {
                     Object[] callArgs = z.a(checkKey);
                     Method call = z.d(4449115449641836083L, lambdaKey);
                     boolean done;
                     try {
                        done = (Boolean) call.invoke(handle, callArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     // The first call on the handle reports true, so the listener stops without
                     // reading a value or resetting.
                     if (done) {
                        return;
                     }

                     callArgs = z.a(valueKey);
                     call = z.d(4440736068718326963L, lambdaKey);
                     try {
                        value = call.invoke(handle, callArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }

                  // The reset call is made only for a non-null value. It passes the reset key and
                  // a null payload.
                  if (value != null) {
                     Object[] callArgs = z.a(z.c(4446987032274744036L, lambdaKey).get(null), resetKey, null);
                     Method call = z.d(4467361099569576274L, lambdaKey);
                     try {
                        call.invoke(this, callArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            },
            listenKey,
            (char) listenSalt
         );
      method = z.d(-286599280717331775L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Maps the value that was set to null above into a Runnable. A null target yields null, and
      // any other target yields a Runnable that makes one reflective call on this.
      args = z.a(
            z.c(-162423166089293031L, key).get(null),
            mapKey,
            z.c(-273445286039719066L, key).get(null),
            (Function<k, Runnable>) target -> target != null ? (() -> {
               try {
                  long runKey = 92383837450870L;
                  Object[] runArgs = z.a(runKey ^ 0x24402bc58f12L);
                  Method run = z.d(8522444566398847291L, runKey);
                  try {
                     run.invoke(this, runArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            }) : null
         );
      method = z.d(-225678487020965453L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The client is stored only after the mappings that read this value are registered, so they
      // are already in place when it arrives.
      args = z.a(z.c(-273318598908209663L, key).get(null), setKey, client);
      method = z.d(-253018983473088304L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Maps the client value to a String through the static x(long, X, c), with the constructor's
      // container captured in the lambda.
      args = z.a(
            z.c(-228506528294532828L, key).get(null),
            mapKey,
            z.c(-273318598908209663L, key).get(null),
            (Function<X, String>) entry -> {
               try {
                  long lambdaKey = 34587902270153L;
                  Object[] callArgs = z.a(lambdaKey ^ 0x33e191abe137L, entry, container);
                  Method call = z.d(-2379491497837356877L, lambdaKey);
                  try {
                     return (String) call.invoke(null, callArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            }
         );
      method = z.d(-225678487020965453L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

   // Makes a static lookup from the client, a derived key and a value read from a field of this.
   // It then passes the result to a second static method and casts that method's return to xQ.
   protected final xQ<k> x(@NotNull X client) {
      try {
         long key = 133137589021194L;
         long lookupKey = key ^ 0x4ca8516262e0L;
         Object[] args = z.a(client, lookupKey, z.c(2916704354262469651L, key).get(this));
         Method method = z.d(3005482132783290785L, key);
         Object found;
         try {
            found = method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] wrapArgs = z.a(found);
         Method wrap = z.d(2916892363846819262L, key);
         try {
            return (xQ) wrap.invoke(null, wrapArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // When s.x() returns non-null, it calls a method on container with the lookup key and client,
   // passes the result through a static wrapper, maps each H to k with a keyed call, and returns
   // what a final call with a null argument yields.
   @Nullable
   public static k x(@NotNull X client, @NotNull long key, @NotNull c container) {
      try {
         long lookupKey = key ^ 0x4def1970f646L;
         String[] flags = s.x();
         Object result = container;
         if (flags != null) {
            Object[] args = z.a(lookupKey, client);
            Method method = z.d(5399852612583753753L, key);
            Object found;
            try {
               found = method.invoke(container, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Object[] wrapArgs = z.a(found);
            method = z.d(5385414442154803496L, key);
            Object wrapped;
            try {
               wrapped = method.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // Each holder is turned into a k by one keyed call on that holder. The lambda has no
            // key of its own to take from the caller, so it uses a fixed one.
            Object[] mapArgs = z.a((Function<H, k>) holder -> {
               try {
                  long lambdaKey = 44625787071624L;
                  Object[] callArgs = z.a(lambdaKey ^ 0x77f963bfb5b9L);
                  Method call = z.d(-5912731474248954927L, lambdaKey);
                  try {
                     return (k) call.invoke(holder, callArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            });
            method = z.d(5385514794882909070L, key);
            Object mapped;
            try {
               mapped = method.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Object[] fallbackArgs = z.a(null);
            method = z.d(5474567673139877269L, key);
            try {
               result = method.invoke(mapped, fallbackArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         return (k) result;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // For a positive key, client is the only argument. For zero or a negative key, the array from
   // s.x() is used as the argument list. The String result comes from invoking on container.
   protected static String x(long key, @NotNull X client, @NotNull c container) {
      try {
         String[] flags = s.x();
         Object[] args = flags;
         if (key > 0L) {
            args = z.a(client);
         }

         Method method = z.d(4164769427467835297L, key);
         try {
            return (String) method.invoke(container, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Moves a value: it reads the value by lookup key, converts it with a static call, writes it
   // into the slot read first, then writes null to the source.
   private void q(long key) {
      try {
         long lookupKey = key ^ 0x34dd3c8be4caL;
         long updateKey = key ^ 0x3c791b3ae8fcL;
         Object slot = z.c(-68899198460553273L, key).get(null);
         Object[] args = z.a(z.c(-63709944378560433L, key).get(null), lookupKey);
         Method method = z.d(-60060188817489499L, key);
         Object found;
         try {
            found = method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] convertArgs = z.a((k) found);
         Method convert = z.d(-66169202808632624L, key);
         Object converted;
         try {
            converted = convert.invoke(null, convertArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] updateArgs = z.a(slot, updateKey, converted);
         Method update = z.d(-48354040775902215L, key);
         try {
            update.invoke(this, updateArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The source is cleared only after the converted value has been written, so the value
         // exists in at least one place throughout.
         Object[] clearArgs = z.a(z.c(-63709944378560433L, key).get(null), updateKey, null);
         Method clear = z.d(-48354040775902215L, key);
         try {
            clear.invoke(this, clearArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Compares the value found on this with the one a method on a field of this reports. If the
   // found value is null, equals throws NullPointerException, which is rethrown.
   boolean G(long key) {
      try {
         long lookupKey = key ^ 0x39de7d8d006dL;
         long ownerKey = key ^ 0x3c65f105d6abL;
         Object[] args = z.a(z.c(1998149075411169679L, key).get(null), lookupKey);
         Method method = z.d(1985404161493230850L, key);
         Object found;
         try {
            found = method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         X current = (X) found;
         Object source = z.c(1995995650462220250L, key).get(this);
         Object[] ownerArgs = z.a(ownerKey);
         Method ownerMethod = z.d(2007377615355104772L, key);
         X expected;
         try {
            expected = (X) ownerMethod.invoke(source, ownerArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         return current.equals(expected);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rebuilds the full key from its two halves. For example, key 0x1234 and keyLow 0xABCD give
   // 0x1234ABCD. A char is never negative, so the shift pair leaves its 16 bits unchanged.
   public boolean k(long key, char keyLow) {
      try {
         long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
         long checkKey = fullKey ^ 0x74a4f5393084L;
         String[] flags = s.x();
         Object[] args = z.a(checkKey);
         Method method = z.d(3114232289261994536L, fullKey);
         boolean active;
         try {
            active = (Boolean) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The second check only narrows the result. It runs only when key is non-negative, s.x()
         // is non-null and the first check passed, and it replaces active with the source's
         // answer.
         if (key >= 0L && flags != null && active) {
            Object source = z.c(3113704628810006059L, fullKey).get(this);
            Object[] sourceArgs = z.d();
            Method sourceMethod = z.d(3109407972323189442L, fullKey);
            try {
               active = (Boolean) sourceMethod.invoke(source, sourceArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         return active;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Dispatches the event through a resolved method on this. For a positive key, an optional keyed
   // check can veto the dispatch first.
   void x(@NotNull long key, @NotNull E event, char keyLow) {
      try {
         long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
         long checkKey = fullKey ^ 0x29de3e768e5aL;
         long dispatchKey = fullKey ^ 0x18a4644a8201L;
         String[] flags = s.x();
         Object[] args = flags;
         if (key > 0L) {
            // The veto check runs only when s.x() returns non-null. If it answers false, the
            // method returns without dispatching.
            if (flags != null) {
               Object[] checkArgs = z.a(checkKey);
               Method check = z.d(-7644397753601295114L, fullKey);
               boolean allowed;
               try {
                  allowed = (Boolean) check.invoke(this, checkArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               if (!allowed) {
                  return;
               }
            }

            // A positive key passes a static value, the dispatch key and the event. Otherwise the
            // array from s.x() becomes the argument list.
            args = z.a(z.c(-7639130403693892084L, fullKey).get(null), dispatchKey, event);
         }

         Method method = z.d(-7662572825753382652L, fullKey);
         try {
            method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so it never throws ClassCastException. Declaring
      // RuntimeException as the return type lets callers write throw, even though this method
      // never returns normally.
      throw (T) thrown;
   }
}
