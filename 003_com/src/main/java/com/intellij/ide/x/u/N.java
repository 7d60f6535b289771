/*
 * Extends d so that G runs the parent's G, then a static reflective call whose result is the
 * receiver of a second reflective call.
 */
package com.intellij.ide.x.u;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.z;

class N extends d {
   final xS this$0;

   /**
    * For example, a mixed value of 0x12345 passes key 0x1 and char 0x2345, since << 48 >>> 48
    * keeps only the low 16 bits.
    */
   N(xS outer, long key, String name, String text) {
      // the mixed key carries the parent's key in its upper bits and a char in its low 16 bits
      super((key ^ 0x61d82ed864eaL) >>> 16, name, text, (char) (int) ((key ^ 0x61d82ed864eaL) << 48 >>> 48));
      this.this$0 = outer;
   }

   @Override
   protected void G(long key) {
      try {
         // Runs before the reflective calls, so a failure here skips both of them.
         super.G(key ^ 0L);
         Object[] lookupArguments = z.a(key ^ 0x1c5ee9dacf8aL);
         Method lookup = z.d(7871423596903430409L, key);
         Object receiver;

         try {
            receiver = lookup.invoke(null, lookupArguments);
         } catch (InvocationTargetException e) {
            // Unwrapping rethrows the callee's own exception rather than the reflection wrapper.
            throw e.getTargetException();
         }

         Object[] callArguments = z.a(
            key ^ 0x625939a3534cL, z.c(7982671128795998479L, key).get(null), z.c(7971544021435687808L, key).get(null)
         );
         Method call = z.d(8014873203616151254L, key);

         try {
            call.invoke(receiver, callArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         // Lets checked throwables escape G without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
