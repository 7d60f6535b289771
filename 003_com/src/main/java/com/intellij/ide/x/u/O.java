/*
 * Declares an abstract string-producing API. Its w forwards to a method found by z.d and invoked
 * on this, and its k(long) returns one string fixed at class load by a static initializer that
 * XORs the stored chars.
 */
package com.intellij.ide.x.u;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.z;

public abstract class O {
   private static final String a;

   public abstract String G(long key);

   public abstract String k(@NotNull long key, @NotNull String name);

   public abstract String x(long key, String name);

   public String w(long key, String name) {
      try {
         Object[] arguments = z.a(key ^ 0x12608462f71eL, name);
         Method target = z.d(2896581809506580752L, key);

         try {
            return (String) target.invoke(this, arguments);
         } catch (InvocationTargetException e) {
            // Unwrapping keeps the invoked method's own exception visible to callers of w.
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         // Checked throwables leave w as unchecked ones.
         throw sneakyThrow(thrown);
      }
   }

   public String k(long key) {
      // Ignores key, so every call returns the same interned instance.
      return a;
   }

   public abstract String x(@Nullable String scope, @NotNull long key, @NotNull @Nullable String name, @Nullable String value);

   public abstract String G(@NotNull String name, long key);

   public abstract String w();

   public abstract String x();

   // rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // decodes the stored text in place with a 7-entry rotating mask
      do {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 39;
               break;
            case 1:
               mask = 113;
               break;
            case 2:
               mask = 23;
               break;
            case 3:
               mask = 62;
               break;
            case 4:
               mask = 122;
               break;
            case 5:
               mask = 10;
               break;
            default:
               mask = 38;
               break;
         }

         // Each char is XORed with 118 ^ mask; at index 8, index % 7 is 1, so mask 113 gives 118 ^
         // 113 = 7.
         chars[index] = (char) (chars[index] ^ (118 ^ mask));
         index++;
      } while (index < length);

      // Interning makes a equal by reference to any other interned copy of the same text.
      a = new String(chars).intern();
   }
}
