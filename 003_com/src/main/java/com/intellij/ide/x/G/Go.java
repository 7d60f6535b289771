/*
 * Supplies build-date lookups, a factory for f objects, and a predicate that inspects a component
 * and either returns a verdict or throws. Every date lookup and most checks turn a 64-bit key into
 * a Method with com.jetbrains.codeWithMe.model.z.d, invoke it, and unwrap
 * InvocationTargetException so the underlying cause surfaces. Keys travel split into a high part
 * (upper 48 bits) and a 16-bit char; x(String, ...) splits one and G and x(long, char) rebuild it.
 * Message text comes from a string table: the static initializer fills a, and a(int, int, int)
 * decodes single entries into the parallel cache b on first use. Checked throwables leave every
 * method unchanged through sneakyThrow.
 */
package com.intellij.ide.assets.G;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public abstract class Go implements com.intellij.ide.assets.Q
{
    /**
     * Table filled once by the static initializer, holding seven entries that are still encoded;
     * a(int, int, int) reads an entry here only while its slot in b is still empty.
     */
    private static final String[] a;
    /**
     * Cache parallel to a, with the same seven slots; a slot stays null until a(int, int, int)
     * first decodes it, and later calls return the stored string.
     */
    private static final String[] b;

    // Decodes the encrypted string table; entries are decrypted further on demand by a(int, int, int).
    static {
        // Seven slots, matching the size of b allocated below, so the same slot number addresses
        // both arrays.
        String[] decoded = new String[7];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Length of the first chunk in the first pass; the length of each later chunk is read from
        // the char that follows the chunk before it.
        char chunkLength = '\u001f';
        // Starts at -1 because the loop increments first, which also steps over the length char
        // before each chunk after the first.
        int position = -1;
        int key = 30;
        // The loop makes two passes, each with its own data, first chunk length and key; this flag
        // makes the loop stop when the second pass runs out of data.
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The XOR mask depends on the char's position within its chunk modulo 7, so the
                // same char at different offsets is changed by a different amount.
                switch (index % 7) {
                    case 0:
                        mask = 17;
                        break;
                    case 1:
                        mask = 17;
                        break;
                    case 2:
                        mask = 106;
                        break;
                    case 3:
                        mask = 94;
                        break;
                    case 4:
                        mask = 15;
                        break;
                    case 5:
                        mask = 27;
                        break;
                    default:
                        mask = 103;
                        break;
                }
                // Each char is XORed with the pass key combined with the positional mask; for key
                // 30 at position 2, the char is XORed with 30 ^ 106 = 116.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Entries are stored in the order they are decoded, across both passes, and interned
            // so equal strings share one instance.
            decoded[count++] = new String(chars).intern();
            // Moves past the current chunk; if data remains, the char at that point gives the next
            // chunk's length and the loop continues in the same pass.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            // Switches to the second pass with its own data, first chunk length (0x17) and key
            // (104).
            data = "";
            dataLength = data.length();
            chunkLength = '\u0017';
            position = -1;
            key = 104;
            secondPart = true;
        }
        a = decoded;
        b = new String[7];
    }

    /**
     * Maps a small integer into a range based at two million with steps of 100; for example value
     * 5 gives 2000000 + 500 = 2000500, and value 0 gives 2000000.
     */
    public static int x(final int value) {
        return 2000000 + value * 100;
    }

    @Override
    public f x(final String id, final long number, final String first, final String second, final int count, final String third, final String fourth, final String fifth, final long key) {
        // XORs the supplied key with a fixed constant, then passes it to f as two parts: mixedKey
        // >>> 16 keeps the upper 48 bits, and << 48 >>> 48 keeps the lower 16 bits as a char. For
        // mixedKey 0x123456789ABC the parts are 0x12345678 and 0x9ABC; G and x(long, char) rebuild
        // the full value with high << 16 | low.
        final long mixedKey = key ^ 0x2c28d5339ce3L;
        return new f(id, number, mixedKey >>> 16, (char) (int) (mixedKey << 48 >>> 48), first, second, count, third, fourth, fifth);
    }

    /**
     * Gives subclasses the ApplicationInfoEx from ApplicationInfoImpl.getShadowInstance() without
     * a reflective lookup.
     */
    protected static ApplicationInfoEx x_5() {
        return ApplicationInfoImpl.getShadowInstance();
    }

    @Override
    @NotNull
    public Date G(final long keyHigh, final char keyLow) {
        try {
            // Rebuilds the 64-bit key from its two parts. The low char is shifted left 48 and back
            // unsigned so only its 16 bits are ORed in; keyHigh << 16 puts the high part above
            // them.
            final long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            try {
                // Both lookups in this method use the same rebuilt key with different constants,
                // so a wrong key part affects every Method this method resolves.
                Object[] infoArgs = com.jetbrains.codeWithMe.model.z.d();
                Method infoMethod = com.jetbrains.codeWithMe.model.z.d(-6458943948539304707L, key);
                ApplicationInfoEx info;
                try {
                    // The lookup is invoked as a static method (null receiver). Its result is cast
                    // to ApplicationInfoEx, so a result of another type would throw
                    // ClassCastException.
                    info = (ApplicationInfoEx) infoMethod.invoke(null, infoArgs);
                } catch (InvocationTargetException e) {
                    // Rethrows the cause of the reflective call rather than the wrapper; the outer
                    // catch passes it on through sneakyThrow, so callers see the original
                    // throwable.
                    throw e.getTargetException();
                }
                // Takes the major-release build date as a Calendar; it becomes the receiver of the
                // next reflective call, which produces the Date this method returns.
                Calendar majorReleaseBuildDate = info.getMajorReleaseBuildDate();
                Object[] dateArgs = com.jetbrains.codeWithMe.model.z.d();
                Method dateMethod = com.jetbrains.codeWithMe.model.z.d(-6426440913353401671L, key);
                Date date;
                try {
                    date = (Date) dateMethod.invoke(majorReleaseBuildDate, dateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A char is never below '\0', so this block runs whenever the reflective call
                // returned a null Date. The third lookup is invoked statically with the argument
                // array from z.a(0), its result is ignored, and date is then returned as it is.
                if (keyLow >= '\0' && date == null) {
                    Object[] failArgs = com.jetbrains.codeWithMe.model.z.a(0);
                    Method failMethod = com.jetbrains.codeWithMe.model.z.d(-6458749720920573955L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return date;
            } catch (IllegalStateException e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Date x(final long keyHigh, final char keyLow) {
        try {
            // Same key reassembly as in G: high part shifted up 16 bits, low char limited to 16
            // bits and ORed in.
            final long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            Object[] infoArgs = com.jetbrains.codeWithMe.model.z.d();
            Method infoMethod = com.jetbrains.codeWithMe.model.z.d(5542098838873837129L, key);
            ApplicationInfoEx info;
            try {
                info = (ApplicationInfoEx) infoMethod.invoke(null, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Turns the application's build time (a Calendar) into an Instant, which becomes the
            // argument of the static call that produces the returned Date.
            Object[] dateArgs = com.jetbrains.codeWithMe.model.z.a(info.getBuildTime().toInstant());
            Method dateMethod = com.jetbrains.codeWithMe.model.z.d(5542177168399955999L, key);
            try {
                // The Date comes straight from the reflective call; nothing here checks it for
                // null.
                return (Date) dateMethod.invoke(null, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The checks call their targets reflectively through keyed method lookups.
    @Override
    public com.intellij.ide.x.t x() {
        // The returned predicate first checks xk.k(), then checks the component against
        // com.intellij.x.p.G, z and f in that order, and finally reads a flag from the component.
        // It returns a boolean only on a few paths and otherwise ends by throwing xA, xS, x8 or
        // x3. The z and f checks are not exclusive: an object of both types goes through both
        // blocks before the final flag check.
        return component -> {
            try {
                // Every key below is this seed XORed with its own constant; the seed also serves
                // as the second key for every z.d lookup and as the seed for a(int, int, int), so
                // the fixed values here must change together.
                final long seed = 103191880443717L;
                final long messageKey = seed ^ 0x20172b65125fL;
                // Keys that are later passed as a (long, char) pair are split here the same way as
                // in x(String, ...): upper 48 bits and lower 16 bits.
                final long messageKeyHigh = messageKey >>> 16;
                final int messageKeyLow = (int) (messageKey << 48 >>> 48);
                final long storeKey = seed ^ 0x320d3e338d7aL;
                final long ownerKey = seed ^ 0x7b95bae4f3eL;
                final long ownerKeyHigh = ownerKey >>> 16;
                final int ownerKeyLow = (int) (ownerKey << 48 >>> 48);
                final long ownerTextKey = seed ^ 0x3a3691a39b60L;
                final long matchKey = seed ^ 0x3b3c673e2df7L;
                final long wrapperKey = seed ^ 0x66136530de4cL;
                final long wrapperKeyHigh = wrapperKey >>> 16;
                final int wrapperKeyLow = (int) (wrapperKey << 48 >>> 48);
                final long flagKey = seed ^ 0x682a80887b7aL;
                final long validKey = seed ^ 0x31bbd9255b58L;
                final long textKey = seed ^ 0x454654ad04daL;
                final long digestKey = seed ^ 0x1e9b6c0fd181L;
                final long digestKeyHigh = digestKey >>> 16;
                final int digestKeyLow = (int) (digestKey << 48 >>> 48);
                final long encodeKey = seed ^ 0x5720be97b9e8L;
                final long dateKey = seed ^ 0x7a8007dd6da8L;
                final long dateKeyHigh = dateKey >>> 16;
                final int dateKeyLow = (int) (dateKey << 48 >>> 48);
                final long errorKey = seed ^ 0x35f02e7d4c7dL;
                // When xk.k() returns null, no further checks run and the result is simply whether
                // the component is a com.intellij.x.p.G; a null component gives false here, since
                // instanceof is false for null.
                final String flowToken = xk.k();
                if (flowToken == null) {
                    return component instanceof com.intellij.x.p.G;
                }
                // Past the token check, a null component is rejected before any reflective call
                // could use it as a receiver.
                if (component == null) {
                    return false;
                }
                // A com.intellij.x.p.G component is never accepted once a token exists: a message
                // is built from a table string and thrown as xA.
                if (component instanceof com.intellij.x.p.G) {
                    // The message arguments are the split message key, a decoded table string, and
                    // an empty Object array; the same static method formats the message on every
                    // failure path below.
                    Object[] messageArgs = com.jetbrains.codeWithMe.model.z.a(messageKeyHigh, (char) messageKeyLow,
                            a(-996132000 + -(char) -201, -996263070 - -(char) -9810, (int) seed), new Object[0]);
                    Method messageMethod = com.jetbrains.codeWithMe.model.z.d(-6475808812796543998L, seed);
                    String message;
                    try {
                        message = (String) messageMethod.invoke(null, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    throw new xA(message);
                }
                // result is reused as the running outcome of each step; for a z component it gets
                // new values several times before the f check assigns it again.
                boolean result = component instanceof z;
                if (result) {
                    z source = (z) component;
                    Object[] storeArgs = com.jetbrains.codeWithMe.model.z.a(storeKey);
                    Method storeMethod = com.jetbrains.codeWithMe.model.z.d(-6467353592840720126L, seed);
                    kA store;
                    try {
                        // Gets a kA from the component through the store lookup; the later match
                        // calls run on this object.
                        store = (kA) storeMethod.invoke(source, storeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] ownerArgs = com.jetbrains.codeWithMe.model.z.a(ownerKeyHigh, (char) ownerKeyLow);
                    Method ownerMethod = com.jetbrains.codeWithMe.model.z.d(-6471537999160248478L, seed);
                    Object owner;
                    try {
                        // The owner is obtained from this instance, not from the component, so the
                        // same owner text is used for both the z and the f checks.
                        owner = ownerMethod.invoke(this, ownerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] ownerTextArgs = com.jetbrains.codeWithMe.model.z.a(ownerTextKey);
                    Method ownerTextMethod = com.jetbrains.codeWithMe.model.z.d(-6471326617996986672L, seed);
                    String ownerText;
                    try {
                        ownerText = (String) ownerTextMethod.invoke(owner, ownerTextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The store is matched against a new i built from the owner text.
                    // Boolean.TRUE.equals treats a null or non-Boolean result as no match, and no
                    // match ends the check with xS.
                    Object[] ownerMatchArgs = com.jetbrains.codeWithMe.model.z.a(matchKey, new i(ownerText));
                    Method ownerMatchMethod = com.jetbrains.codeWithMe.model.z.d(-6467439103078195045L, seed);
                    Object ownerMatch;
                    try {
                        ownerMatch = ownerMatchMethod.invoke(store, ownerMatchArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    result = Boolean.TRUE.equals(ownerMatch);
                    if (!result) {
                        Object[] messageArgs = com.jetbrains.codeWithMe.model.z.a(messageKeyHigh, (char) messageKeyLow,
                                a(-996132000 + -(char) -200, 996263070 - (char) -13452, (int) seed),
                                new Object[0]);
                        Method messageMethod = com.jetbrains.codeWithMe.model.z.d(-6475808812796543998L, seed);
                        String message;
                        try {
                            message = (String) messageMethod.invoke(null, messageArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        throw new xS(message);
                    }
                    // The converter comes from a static call whose arguments include null, an
                    // empty Class array and the value of a static field found through z.c; its
                    // result is cast to Function, so any other type fails with ClassCastException.
                    Object[] converterArgs = com.jetbrains.codeWithMe.model.z.a(null, new Class[]{},
                            com.jetbrains.codeWithMe.model.z.c(-6628819621055967716L, seed).get(null));
                    Method converterMethod = com.jetbrains.codeWithMe.model.z.d(-6514751465342207297L, seed);
                    Object converterValue;
                    try {
                        converterValue = converterMethod.invoke(null, converterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Function converter = (Function) converterValue;
                    // The store is matched against a new k4, and that result, not a boolean, is
                    // passed to the converter's apply.
                    Object[] nestedArgs = com.jetbrains.codeWithMe.model.z.a(matchKey, new k4());
                    Method nestedMethod = com.jetbrains.codeWithMe.model.z.d(-6467439103078195045L, seed);
                    Object nested;
                    try {
                        nested = nestedMethod.invoke(store, nestedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.z.a(nested);
                    Method applyMethod = com.jetbrains.codeWithMe.model.z.d(-6415938370519709184L, seed);
                    Object converted;
                    try {
                        converted = applyMethod.invoke(converter, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Wraps the converted value in a new kA using the split wrapper key, so the
                    // next match runs on the wrapper rather than on the store.
                    kA wrapped = new kA(wrapperKeyHigh, converted, (char) wrapperKeyLow);
                    Object[] wrappedMatchArgs = com.jetbrains.codeWithMe.model.z.a(matchKey, new x_());
                    Method wrappedMatchMethod = com.jetbrains.codeWithMe.model.z.d(-6467439103078195045L, seed);
                    Object wrappedMatch;
                    try {
                        wrappedMatch = wrappedMatchMethod.invoke(wrapped, wrappedMatchArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Unlike the owner match, a true result here is the failing case and throws
                    // xS, so this check passes only when the wrapped value does not match x_.
                    result = Boolean.TRUE.equals(wrappedMatch);
                    if (result) {
                        Object[] messageArgs = com.jetbrains.codeWithMe.model.z.a(messageKeyHigh, (char) messageKeyLow,
                                a(-996132000 + -(char) -203, -996132000 + -(char) -2756, (int) seed),
                                new Object[0]);
                        Method messageMethod = com.jetbrains.codeWithMe.model.z.d(-6475808812796543998L, seed);
                        String message;
                        try {
                            message = (String) messageMethod.invoke(null, messageArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        throw new xS(message);
                    }
                    // A match against xz leads to the flag check on the component; a true flag
                    // then ends with x8.
                    Object[] storeMatchArgs = com.jetbrains.codeWithMe.model.z.a(matchKey, new xz());
                    Method storeMatchMethod = com.jetbrains.codeWithMe.model.z.d(-6467439103078195045L, seed);
                    Object storeMatch;
                    try {
                        storeMatch = storeMatchMethod.invoke(store, storeMatchArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    result = Boolean.TRUE.equals(storeMatch);
                    if (result) {
                        Object[] flagArgs = com.jetbrains.codeWithMe.model.z.a(flagKey);
                        Method flagMethod = com.jetbrains.codeWithMe.model.z.d(-6467281084095532984L, seed);
                        try {
                            // The Boolean is unboxed into result, so a null return would throw
                            // NullPointerException, which passes out through sneakyThrow.
                            result = (Boolean) flagMethod.invoke(component, flagArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (result) {
                            throw new x8();
                        }
                    }
                }
                // The f check runs for any f, whether or not it was also a z, and skips all digest
                // work when the validity call returns false.
                result = component instanceof f;
                if (result) {
                    f document = (f) component;
                    Object[] validArgs = com.jetbrains.codeWithMe.model.z.a(validKey);
                    Method validMethod = com.jetbrains.codeWithMe.model.z.d(-6424753500429653895L, seed);
                    try {
                        result = (Boolean) validMethod.invoke(document, validArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (result) {
                        Object[] textArgs = com.jetbrains.codeWithMe.model.z.a(textKey);
                        Method textMethod = com.jetbrains.codeWithMe.model.z.d(-6433635590295523318L, seed);
                        String text;
                        try {
                            text = (String) textMethod.invoke(document, textArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // The text read from the f is wrapped in a G2, and its digest method is
                        // called with the split digest key.
                        G2 hasher = new G2(text);
                        Object[] digestArgs = com.jetbrains.codeWithMe.model.z.a(digestKeyHigh, (char) digestKeyLow);
                        Method digestMethod = com.jetbrains.codeWithMe.model.z.d(-6586704616855706491L, seed);
                        String digest;
                        try {
                            digest = (String) digestMethod.invoke(hasher, digestArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // matches starts false, so a null digest counts as a mismatch and leads to
                        // xS without the owner text being encoded.
                        boolean matches = false;
                        if (digest != null) {
                            Object[] ownerArgs = com.jetbrains.codeWithMe.model.z.a(ownerKeyHigh, (char) ownerKeyLow);
                            Method ownerMethod = com.jetbrains.codeWithMe.model.z.d(-6471537999160248478L, seed);
                            Object owner;
                            try {
                                owner = ownerMethod.invoke(this, ownerArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] ownerTextArgs = com.jetbrains.codeWithMe.model.z.a(ownerTextKey);
                            Method ownerTextMethod = com.jetbrains.codeWithMe.model.z.d(-6471326617996986672L, seed);
                            Object ownerText;
                            try {
                                ownerText = ownerTextMethod.invoke(owner, ownerTextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The owner text is encoded by a static call with encodeKey, and the
                            // result must equal the digest exactly, as String.equals is used.
                            Object[] encodeArgs = com.jetbrains.codeWithMe.model.z.a(encodeKey, ownerText);
                            Method encodeMethod = com.jetbrains.codeWithMe.model.z.d(-6533566120995639645L, seed);
                            String encoded;
                            try {
                                encoded = (String) encodeMethod.invoke(null, encodeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            matches = digest.equals(encoded);
                        }
                        if (!matches) {
                            Object[] messageArgs = com.jetbrains.codeWithMe.model.z.a(messageKeyHigh, (char) messageKeyLow,
                                    a(-996132000 + -(char) -202, 996132000 + (char) -11475, (int) seed), new Object[0]);
                            Method messageMethod = com.jetbrains.codeWithMe.model.z.d(-6475808812796543998L, seed);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new xS(message);
                        }
                    }
                }
                // Every component that reached this point gets this final flag check, including a
                // z that already had it; a false flag is the only path that returns true.
                Object[] flagArgs = com.jetbrains.codeWithMe.model.z.a(flagKey);
                Method flagMethod = com.jetbrains.codeWithMe.model.z.d(-6467281084095532984L, seed);
                try {
                    result = (Boolean) flagMethod.invoke(component, flagArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!result) {
                    return true;
                }
                // A u component with a true flag ends with x8; any other component with a true
                // flag ends with x3 carrying the date read from it.
                if (component instanceof u) {
                    throw new x8();
                }
                Object[] dateArgs = com.jetbrains.codeWithMe.model.z.a(dateKeyHigh, (char) dateKeyLow);
                Method dateMethod = com.jetbrains.codeWithMe.model.z.d(-6536496683037003673L, seed);
                Date date;
                try {
                    date = (Date) dateMethod.invoke(component, dateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // x3 gets the component's date and errorKey; the date is passed on even if the
                // reflective call returned null.
                throw new x3(date, errorKey);
            } catch (Throwable thrown) {
                // Every throwable from the checks, including the xA, xS, x8 and x3 thrown above,
                // leaves the predicate unchanged through sneakyThrow, so callers must handle them
                // although none is declared.
                throw sneakyThrow(thrown);
            }
        };
    }

    private static void x_6(final int value) {
        final long seed = 136234744975328L;
        // Builds the message with String.format, using one table entry as the format and two more
        // as its arguments, then throws it as IllegalStateException; the method never returns
        // normally.
        final String message = String.format(a(1617665940 - (char) -29940, -1617665940 - -13835, (int) seed),
                a(1617665940 - (char) -29941, -1617665940 - -31034, (int) seed),
                a(1617665940 - (char) -29942, 1617665940 - 29159, (int) seed));
        throw new IllegalStateException(message);
    }

    /**
     * Returns the same exception it receives; G uses it when rethrowing an IllegalStateException.
     */
    private static Exception a(final Exception ex) {
        return ex;
    }

    // Lazily decrypts and caches one entry of the string table.
    private static String a(final int index, final int keyPart, final int seed) {
        // Maps the call's index and seed to a table slot by XORing them with a constant and
        // keeping the low 16 bits; only results 0 to 6 are valid, since both arrays have seven
        // slots, and any other slot throws ArrayIndexOutOfBoundsException.
        final int slot = (index ^ seed ^ 0xffff9b6c) & 0xffff;
        if (b[slot] == null) {
            final char[] chars = a[slot].toCharArray();
            int shift;
            // The low byte of the entry's first char selects a shift from a 256-case table; the
            // first char is also decoded in the loop below, so its stored value is used only for
            // this choice.
            switch (chars[0] & 0xff) {
                case 0: shift = 175; break;
                case 1: shift = 23; break;
                case 2: shift = 6; break;
                case 3: shift = 206; break;
                case 4: shift = 80; break;
                case 5: shift = 40; break;
                case 6: shift = 24; break;
                case 7: shift = 54; break;
                case 8: shift = 61; break;
                case 9: shift = 177; break;
                case 10: shift = 49; break;
                case 11: shift = 78; break;
                case 12: shift = 87; break;
                case 13: shift = 161; break;
                case 14: shift = 220; break;
                case 15: shift = 195; break;
                case 16: shift = 183; break;
                case 17: shift = 132; break;
                case 18: shift = 4; break;
                case 19: shift = 57; break;
                case 20: shift = 107; break;
                case 21: shift = 232; break;
                case 22: shift = 163; break;
                case 23: shift = 22; break;
                case 24: shift = 248; break;
                case 25: shift = 29; break;
                case 26: shift = 157; break;
                case 27: shift = 79; break;
                case 28: shift = 101; break;
                case 29: shift = 72; break;
                case 30: shift = 142; break;
                case 31: shift = 149; break;
                case 32: shift = 231; break;
                case 33: shift = 144; break;
                case 34: shift = 44; break;
                case 35: shift = 15; break;
                case 36: shift = 160; break;
                case 37: shift = 194; break;
                case 38: shift = 60; break;
                case 39: shift = 82; break;
                case 40: shift = 235; break;
                case 41: shift = 129; break;
                case 42: shift = 155; break;
                case 43: shift = 156; break;
                case 44: shift = 97; break;
                case 45: shift = 178; break;
                case 46: shift = 211; break;
                case 47: shift = 1; break;
                case 48: shift = 9; break;
                case 49: shift = 117; break;
                case 50: shift = 10; break;
                case 51: shift = 66; break;
                case 52: shift = 219; break;
                case 53: shift = 176; break;
                case 54: shift = 167; break;
                case 55: shift = 236; break;
                case 56: shift = 226; break;
                case 57: shift = 170; break;
                case 58: shift = 2; break;
                case 59: shift = 37; break;
                case 60: shift = 84; break;
                case 61: shift = 115; break;
                case 62: shift = 242; break;
                case 63: shift = 96; break;
                case 64: shift = 227; break;
                case 65: shift = 100; break;
                case 66: shift = 118; break;
                case 67: shift = 67; break;
                case 68: shift = 69; break;
                case 69: shift = 159; break;
                case 70: shift = 125; break;
                case 71: shift = 119; break;
                case 72: shift = 68; break;
                case 73: shift = 151; break;
                case 74: shift = 91; break;
                case 75: shift = 39; break;
                case 76: shift = 104; break;
                case 77: shift = 243; break;
                case 78: shift = 76; break;
                case 79: shift = 90; break;
                case 80: shift = 20; break;
                case 81: shift = 229; break;
                case 82: shift = 21; break;
                case 83: shift = 222; break;
                case 84: shift = 74; break;
                case 85: shift = 213; break;
                case 86: shift = 152; break;
                case 87: shift = 65; break;
                case 88: shift = 83; break;
                case 89: shift = 218; break;
                case 90: shift = 202; break;
                case 91: shift = 225; break;
                case 92: shift = 47; break;
                case 93: shift = 114; break;
                case 94: shift = 233; break;
                case 95: shift = 121; break;
                case 96: shift = 171; break;
                case 97: shift = 111; break;
                case 98: shift = 238; break;
                case 99: shift = 36; break;
                case 100: shift = 203; break;
                case 101: shift = 3; break;
                case 102: shift = 189; break;
                case 103: shift = 199; break;
                case 104: shift = 53; break;
                case 105: shift = 186; break;
                case 106: shift = 113; break;
                case 107: shift = 128; break;
                case 108: shift = 7; break;
                case 109: shift = 34; break;
                case 110: shift = 26; break;
                case 111: shift = 52; break;
                case 112: shift = 89; break;
                case 113: shift = 62; break;
                case 114: shift = 253; break;
                case 115: shift = 179; break;
                case 116: shift = 164; break;
                case 117: shift = 181; break;
                case 118: shift = 180; break;
                case 119: shift = 71; break;
                case 120: shift = 106; break;
                case 121: shift = 255; break;
                case 122: shift = 246; break;
                case 123: shift = 154; break;
                case 124: shift = 146; break;
                case 125: shift = 109; break;
                case 126: shift = 18; break;
                case 127: shift = 127; break;
                case 128: shift = 35; break;
                case 129: shift = 31; break;
                case 130: shift = 140; break;
                case 131: shift = 95; break;
                case 132: shift = 123; break;
                case 133: shift = 193; break;
                case 134: shift = 94; break;
                case 135: shift = 224; break;
                case 136: shift = 143; break;
                case 137: shift = 30; break;
                case 138: shift = 75; break;
                case 139: shift = 12; break;
                case 140: shift = 134; break;
                case 141: shift = 130; break;
                case 142: shift = 33; break;
                case 143: shift = 196; break;
                case 144: shift = 197; break;
                case 145: shift = 16; break;
                case 146: shift = 135; break;
                case 147: shift = 162; break;
                case 148: shift = 215; break;
                case 149: shift = 92; break;
                case 150: shift = 234; break;
                case 151: shift = 112; break;
                case 152: shift = 158; break;
                case 153: shift = 25; break;
                case 154: shift = 216; break;
                case 155: shift = 188; break;
                case 156: shift = 99; break;
                case 157: shift = 212; break;
                case 158: shift = 251; break;
                case 159: shift = 139; break;
                case 160: shift = 204; break;
                case 161: shift = 169; break;
                case 162: shift = 208; break;
                case 163: shift = 51; break;
                case 164: shift = 77; break;
                case 165: shift = 11; break;
                case 166: shift = 153; break;
                case 167: shift = 148; break;
                case 168: shift = 126; break;
                case 169: shift = 228; break;
                case 170: shift = 59; break;
                case 171: shift = 250; break;
                case 172: shift = 45; break;
                case 173: shift = 131; break;
                case 174: shift = 55; break;
                case 175: shift = 168; break;
                case 176: shift = 103; break;
                case 177: shift = 147; break;
                case 178: shift = 223; break;
                case 179: shift = 182; break;
                case 180: shift = 5; break;
                case 181: shift = 138; break;
                case 182: shift = 63; break;
                case 183: shift = 198; break;
                case 184: shift = 64; break;
                case 185: shift = 244; break;
                case 186: shift = 192; break;
                case 187: shift = 46; break;
                case 188: shift = 230; break;
                case 189: shift = 145; break;
                case 190: shift = 221; break;
                case 191: shift = 214; break;
                case 192: shift = 81; break;
                case 193: shift = 137; break;
                case 194: shift = 102; break;
                case 195: shift = 17; break;
                case 196: shift = 210; break;
                case 197: shift = 241; break;
                case 198: shift = 32; break;
                case 199: shift = 98; break;
                case 200: shift = 38; break;
                case 201: shift = 173; break;
                case 202: shift = 108; break;
                case 203: shift = 191; break;
                case 204: shift = 120; break;
                case 205: shift = 209; break;
                case 206: shift = 85; break;
                case 207: shift = 166; break;
                case 208: shift = 19; break;
                case 209: shift = 217; break;
                case 210: shift = 70; break;
                case 211: shift = 174; break;
                case 212: shift = 187; break;
                case 213: shift = 150; break;
                case 214: shift = 184; break;
                case 215: shift = 28; break;
                case 216: shift = 56; break;
                case 217: shift = 245; break;
                case 218: shift = 240; break;
                case 219: shift = 8; break;
                case 220: shift = 200; break;
                case 221: shift = 124; break;
                case 222: shift = 237; break;
                case 223: shift = 252; break;
                case 224: shift = 27; break;
                case 225: shift = 136; break;
                case 226: shift = 13; break;
                case 227: shift = 205; break;
                case 228: shift = 73; break;
                case 229: shift = 172; break;
                case 230: shift = 86; break;
                case 231: shift = 201; break;
                case 232: shift = 50; break;
                case 233: shift = 249; break;
                case 234: shift = 239; break;
                case 235: shift = 141; break;
                case 236: shift = 88; break;
                case 237: shift = 247; break;
                case 238: shift = 116; break;
                case 239: shift = 43; break;
                case 240: shift = 165; break;
                case 241: shift = 42; break;
                case 242: shift = 0; break;
                case 243: shift = 41; break;
                case 244: shift = 105; break;
                case 245: shift = 58; break;
                case 246: shift = 122; break;
                case 247: shift = 110; break;
                case 248: shift = 48; break;
                case 249: shift = 207; break;
                case 250: shift = 93; break;
                case 251: shift = 133; break;
                case 252: shift = 190; break;
                case 253: shift = 254; break;
                case 254: shift = 14; break;
                default: shift = 185; break;
            }
            // The two starting keys come from the low and second bytes of keyPart ^ seed, each
            // reduced by the shift modulo 256; for mixed 0x1234 and shift 0x40, evenKey = 0x34 -
            // 0x40 + 256 = 244 and oddKey = 0x12 - 0x40 + 256 = 210.
            final int mixed = keyPart ^ seed;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Chars at even positions use evenKey and chars at odd positions use oddKey. After
            // each char, its key is rotated right by 3 within 8 bits and XORed with the decoded
            // char, so every later char depends on all earlier ones and decoding must run front to
            // back.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The rotation is (k >>> 3 | k << 5) & 0xff; for k = 244 (0b11110100) it gives
                    // 0b10011110 = 158, before the XOR with the decoded char.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Stores the interned result so later calls for the same slot skip decoding, whatever
            // keyPart they pass; the first call's keyPart decides the cached text.
            b[slot] = new String(chars).intern();
        }
        return b[slot];
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable is thrown as it is, and
        // because T is inferred as RuntimeException at the call sites, checked exceptions need no
        // throws clause. The RuntimeException return type lets callers write throw sneakyThrow(e),
        // although the method never returns.
        throw (T) thrown;
    }
}
