/*
 * Builds a one-line text description of an object: its class's simple name followed by name/value
 * pairs for the bean properties that java.beans.Introspector finds. Properties rejected by a
 * bridged check are left out, and values whose getter carries a CoercionTypeVisitorUi annotation
 * are masked. Internal calls go through ReflectionBridge, where a field or method is resolved from
 * a numeric id plus a key derived from the caller's salt and then invoked reflectively through
 * invokeBridged. The static initializer fills a string table and stores an exclusion set.
 * Per-class property lists and method handles are cached in concurrent maps, and output strings
 * are decoded lazily from the table and then reused.
 */
package com.jetbrains.crypto;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import org.jetbrains.annotations.Nullable;

public class ReflectiveStringifier {

    /**
     * Maps each scanned class to its property list; getPropertyInfos reads and writes a map of
     * this type through a field resolved by ReflectionBridge, so entries persist for the life of
     * the class loader.
     */
    private static final ConcurrentHashMap<Class, List<PropertyInfo>> propertyCache = new ConcurrentHashMap<>();
    /**
     * Maps each class to its formatting handle; findMethodHandle fills it on first successful
     * lookup, and a class whose lookup fails is not stored, so the lookup is retried next time.
     */
    private static final ConcurrentHashMap<Class, MethodHandle> handleCache = new ConcurrentHashMap<>();
    /**
     * Not final; the static initializer assigns the exclusion set reflectively through a field
     * resolved by ReflectionBridge rather than by a direct assignment.
     */
    private static Set<String> excludedNames;

    /**
     * Ten raw segments produced by unpackSegments; each slot is decoded at most once by
     * decodeString.
     */
    private static final String[] encodedStrings;
    /**
     * Same size as encodedStrings; a null slot means not yet decoded, and a filled slot is
     * returned directly on later calls.
     */
    private static final String[] decodedStrings;

    static {
        // Both unpack calls write into this one array; the second starts at the count the first
        // returned, so the two packed sources together must yield at most ten segments.
        String[] table = new String[10];
        int count = unpackSegments("", 22, 82, table, 0);
        unpackSegments("", 7, 96, table, count);
        encodedStrings = table;
        decodedStrings = new String[10];
        // Narrowed to int and passed as the salt to each decodeString call below, so the slot each
        // call selects depends on this value.
        long key = 109205391032184L;
        // Six decoded names form the exclusion set; as a HashSet, any names that decode to the
        // same text collapse into one entry.
        Set<String> excluded = new HashSet<>(Arrays.asList(
                decodeString(1552524150 + (char) -21137, 1552524150 + (char) -30091, (int) key),
                decodeString(1552524150 + (char) -21138, 1552524150 + 27278, (int) key),
                decodeString(1552524150 + (char) -21135, 1552524150 + (char) -31054, (int) key),
                decodeString(1552524150 + (char) -21136, -1552524150 + -(char) -10208, (int) key),
                decodeString(1552524150 + (char) -21133, -1552524150 + -(char) -16697, (int) key),
                decodeString(1552524150 + (char) -21134, 1552524150 + (char) -23033, (int) key)
        ));
        try {
            // A null target is passed because the resolved field is static.
            ReflectionBridge.resolveField(4376719872067406191L, key).set(null, excluded);
        } catch (Throwable t) {
            // A throwable escaping a static initializer makes the JVM raise
            // ExceptionInInitializerError for non-Error exceptions, so the class then cannot be
            // initialised.
            throw sneakyThrow(t);
        }
    }

    // Splits a packed string into segments: the first one has the given length,
    // every following one is preceded by a char holding its length.
    private static int unpackSegments(String packed, int firstLength, int key, String[] target, int count) {
        // Returns the advanced count so a second call can append after the first call's segments.
        // Example: a first length of 3, then a length char of value 2 and two chars, gives
        // substring(0,3), reads the length at position 3, takes substring(4,6), and stops at
        // position 6, adding two entries.
        int length = firstLength;
        int position = 0;
        while (true) {
            target[count++] = decodeSegment(packed.substring(position, position + length), key);
            position += length;
            if (position >= packed.length()) {
                return count;
            }
            // The char is used by its numeric value as the next segment's length, and the position
            // moves past it before the next substring.
            length = packed.charAt(position++);
        }
    }

    private static String decodeSegment(String segment, int key) {
        // The loop body runs before the length check, so the segment must hold at least one char.
        char[] chars = segment.toCharArray();
        int index = 0;
        do {
            int mask;
            // The mask cycles through seven values by position; for example index 8 gives 8 % 7 =
            // 1 and uses 65.
            switch (index % 7) {
                case 0: mask = 100; break;
                case 1: mask = 65; break;
                case 2: mask = 74; break;
                case 3: mask = 22; break;
                case 4: mask = 56; break;
                case 5: mask = 105; break;
                default: mask = 96; break;
            }
            // Each char is XORed with the caller's key combined with the positional mask, so equal
            // chars at positions seven apart get the same mask.
            chars[index] = (char) (chars[index] ^ (key ^ mask));
            index++;
        } while (index < chars.length);
        // Interned so equal decoded strings share one instance.
        return new String(chars).intern();
    }

    // Decodes the string in the selected table slot once and caches the result.
    private static String decodeString(int keyPart1, int keyPart2, int salt) {
        // The slot index must come out in 0 to 9, the size of both tables; keyPart1 and salt
        // together choose the slot.
        int baseKey = 0x6f99;
        int decryptionKey = (keyPart1 ^ salt ^ baseKey) & 0xffff;

        // There is no locking; two threads can both decode an empty slot, and each computes the
        // same text from the same inputs before storing it.
        if (decodedStrings[decryptionKey] == null) {
            char[] chars = encodedStrings[decryptionKey].toCharArray();
            // The offset is chosen from the first char as it is before decoding; masking to its
            // low byte gives 0 to 255, so the default branch handles only 255.
            int k1 = (int) (chars[0] & 0xFF);
            int offset;
            switch (k1) {
                case 0: offset = 236; break;
                case 1: offset = 233; break;
                case 2: offset = 76; break;
                case 3: offset = 10; break;
                case 4: offset = 2; break;
                case 5: offset = 148; break;
                case 6: offset = 164; break;
                case 7: offset = 208; break;
                case 8: offset = 102; break;
                case 9: offset = 226; break;
                case 10: offset = 110; break;
                case 11: offset = 176; break;
                case 12: offset = 247; break;
                case 13: offset = 197; break;
                case 14: offset = 183; break;
                case 15: offset = 33; break;
                case 16: offset = 175; break;
                case 17: offset = 232; break;
                case 18: offset = 243; break;
                case 19: offset = 15; break;
                case 20: offset = 222; break;
                case 21: offset = 44; break;
                case 22: offset = 196; break;
                case 23: offset = 229; break;
                case 24: offset = 234; break;
                case 25: offset = 128; break;
                case 26: offset = 151; break;
                case 27: offset = 177; break;
                case 28: offset = 180; break;
                case 29: offset = 188; break;
                case 30: offset = 9; break;
                case 31: offset = 38; break;
                case 32: offset = 95; break;
                case 33: offset = 23; break;
                case 34: offset = 125; break;
                case 35: offset = 32; break;
                case 36: offset = 42; break;
                case 37: offset = 21; break;
                case 38: offset = 254; break;
                case 39: offset = 129; break;
                case 40: offset = 103; break;
                case 41: offset = 88; break;
                case 42: offset = 72; break;
                case 43: offset = 108; break;
                case 44: offset = 75; break;
                case 45: offset = 220; break;
                case 46: offset = 255; break;
                case 47: offset = 185; break;
                case 48: offset = 178; break;
                case 49: offset = 221; break;
                case 50: offset = 29; break;
                case 51: offset = 225; break;
                case 52: offset = 159; break;
                case 53: offset = 172; break;
                case 54: offset = 250; break;
                case 55: offset = 141; break;
                case 56: offset = 22; break;
                case 57: offset = 145; break;
                case 58: offset = 202; break;
                case 59: offset = 97; break;
                case 60: offset = 56; break;
                case 61: offset = 201; break;
                case 62: offset = 98; break;
                case 63: offset = 34; break;
                case 64: offset = 252; break;
                case 65: offset = 253; break;
                case 66: offset = 58; break;
                case 67: offset = 198; break;
                case 68: offset = 124; break;
                case 69: offset = 117; break;
                case 70: offset = 170; break;
                case 71: offset = 50; break;
                case 72: offset = 210; break;
                case 73: offset = 142; break;
                case 74: offset = 150; break;
                case 75: offset = 119; break;
                case 76: offset = 207; break;
                case 77: offset = 157; break;
                case 78: offset = 132; break;
                case 79: offset = 246; break;
                case 80: offset = 87; break;
                case 81: offset = 240; break;
                case 82: offset = 173; break;
                case 83: offset = 17; break;
                case 84: offset = 12; break;
                case 85: offset = 179; break;
                case 86: offset = 121; break;
                case 87: offset = 45; break;
                case 88: offset = 6; break;
                case 89: offset = 43; break;
                case 90: offset = 168; break;
                case 91: offset = 62; break;
                case 92: offset = 113; break;
                case 93: offset = 137; break;
                case 94: offset = 1; break;
                case 95: offset = 51; break;
                case 96: offset = 24; break;
                case 97: offset = 230; break;
                case 98: offset = 133; break;
                case 99: offset = 206; break;
                case 100: offset = 25; break;
                case 101: offset = 126; break;
                case 102: offset = 165; break;
                case 103: offset = 130; break;
                case 104: offset = 52; break;
                case 105: offset = 160; break;
                case 106: offset = 55; break;
                case 107: offset = 149; break;
                case 108: offset = 100; break;
                case 109: offset = 218; break;
                case 110: offset = 144; break;
                case 111: offset = 186; break;
                case 112: offset = 167; break;
                case 113: offset = 66; break;
                case 114: offset = 60; break;
                case 115: offset = 251; break;
                case 116: offset = 67; break;
                case 117: offset = 166; break;
                case 118: offset = 161; break;
                case 119: offset = 64; break;
                case 120: offset = 106; break;
                case 121: offset = 152; break;
                case 122: offset = 63; break;
                case 123: offset = 107; break;
                case 124: offset = 199; break;
                case 125: offset = 11; break;
                case 126: offset = 47; break;
                case 127: offset = 26; break;
                case 128: offset = 0; break;
                case 129: offset = 78; break;
                case 130: offset = 123; break;
                case 131: offset = 37; break;
                case 132: offset = 28; break;
                case 133: offset = 224; break;
                case 134: offset = 96; break;
                case 135: offset = 115; break;
                case 136: offset = 203; break;
                case 137: offset = 99; break;
                case 138: offset = 77; break;
                case 139: offset = 190; break;
                case 140: offset = 85; break;
                case 141: offset = 114; break;
                case 142: offset = 155; break;
                case 143: offset = 94; break;
                case 144: offset = 200; break;
                case 145: offset = 184; break;
                case 146: offset = 5; break;
                case 147: offset = 112; break;
                case 148: offset = 169; break;
                case 149: offset = 101; break;
                case 150: offset = 163; break;
                case 151: offset = 131; break;
                case 152: offset = 156; break;
                case 153: offset = 54; break;
                case 154: offset = 162; break;
                case 155: offset = 228; break;
                case 156: offset = 69; break;
                case 157: offset = 83; break;
                case 158: offset = 92; break;
                case 159: offset = 49; break;
                case 160: offset = 122; break;
                case 161: offset = 239; break;
                case 162: offset = 116; break;
                case 163: offset = 111; break;
                case 164: offset = 39; break;
                case 165: offset = 237; break;
                case 166: offset = 80; break;
                case 167: offset = 187; break;
                case 168: offset = 213; break;
                case 169: offset = 81; break;
                case 170: offset = 209; break;
                case 171: offset = 143; break;
                case 172: offset = 65; break;
                case 173: offset = 215; break;
                case 174: offset = 120; break;
                case 175: offset = 248; break;
                case 176: offset = 227; break;
                case 177: offset = 70; break;
                case 178: offset = 136; break;
                case 179: offset = 61; break;
                case 180: offset = 46; break;
                case 181: offset = 104; break;
                case 182: offset = 219; break;
                case 183: offset = 18; break;
                case 184: offset = 82; break;
                case 185: offset = 14; break;
                case 186: offset = 138; break;
                case 187: offset = 31; break;
                case 188: offset = 19; break;
                case 189: offset = 48; break;
                case 190: offset = 74; break;
                case 191: offset = 139; break;
                case 192: offset = 189; break;
                case 193: offset = 89; break;
                case 194: offset = 16; break;
                case 195: offset = 146; break;
                case 196: offset = 181; break;
                case 197: offset = 214; break;
                case 198: offset = 86; break;
                case 199: offset = 140; break;
                case 200: offset = 158; break;
                case 201: offset = 79; break;
                case 202: offset = 8; break;
                case 203: offset = 182; break;
                case 204: offset = 73; break;
                case 205: offset = 154; break;
                case 206: offset = 27; break;
                case 207: offset = 191; break;
                case 208: offset = 238; break;
                case 209: offset = 127; break;
                case 210: offset = 235; break;
                case 211: offset = 36; break;
                case 212: offset = 217; break;
                case 213: offset = 223; break;
                case 214: offset = 84; break;
                case 215: offset = 193; break;
                case 216: offset = 91; break;
                case 217: offset = 4; break;
                case 218: offset = 68; break;
                case 219: offset = 109; break;
                case 220: offset = 135; break;
                case 221: offset = 13; break;
                case 222: offset = 90; break;
                case 223: offset = 105; break;
                case 224: offset = 35; break;
                case 225: offset = 57; break;
                case 226: offset = 147; break;
                case 227: offset = 153; break;
                case 228: offset = 59; break;
                case 229: offset = 41; break;
                case 230: offset = 245; break;
                case 231: offset = 216; break;
                case 232: offset = 205; break;
                case 233: offset = 118; break;
                case 234: offset = 211; break;
                case 235: offset = 242; break;
                case 236: offset = 241; break;
                case 237: offset = 134; break;
                case 238: offset = 244; break;
                case 239: offset = 7; break;
                case 240: offset = 71; break;
                case 241: offset = 20; break;
                case 242: offset = 30; break;
                case 243: offset = 174; break;
                case 244: offset = 212; break;
                case 245: offset = 195; break;
                case 246: offset = 171; break;
                case 247: offset = 204; break;
                case 248: offset = 192; break;
                case 249: offset = 249; break;
                case 250: offset = 3; break;
                case 251: offset = 53; break;
                case 252: offset = 194; break;
                case 253: offset = 231; break;
                case 254: offset = 40; break;
                default: offset = 93;
            }
            int i = offset;
            // keyPart2 combined with the salt supplies two starting key bytes: keyA from the low
            // byte and keyB from the next byte.
            int mixed = keyPart2 ^ salt;
            int keyA = mixed & 0xFF;
            // Subtracts the offset modulo 256 without using the remainder operator; for example
            // keyA 10 with offset 30 gives -20, plus 256, which is 236.
            keyA = (keyA - i < 0) ? keyA - i + 256 : keyA - i;
            int keyB = (mixed & 0xFFFF) >>> 8;
            keyB = (keyB - i < 0) ? keyB - i + 256 : keyB - i;

            // Even positions use keyA and odd positions use keyB, so the two interleaved halves of
            // the string are decoded independently.
            for (int idx = 0; idx < chars.length; idx++) {
                if (idx % 2 == 0) {
                    chars[idx] = (char)(chars[idx] ^ keyA);
                    // The key byte is rotated left by five within eight bits and mixed with the
                    // just-decoded char, so each char's result depends on every earlier char of
                    // the same parity.
                    keyA = ((keyA << 5 | keyA >>> 3) ^ chars[idx]) & 0xFF;
                } else {
                    chars[idx] = (char)(chars[idx] ^ keyB);
                    keyB = ((keyB << 5 | keyB >>> 3) ^ chars[idx]) & 0xFF;
                }
            }

            // Stored interned, so later calls for this slot return the identical instance.
            decodedStrings[decryptionKey] = new String(chars).intern();
        }
        return decodedStrings[decryptionKey];
    }

    /**
     * Reads the static set through the field resolved with this salt and tests exact,
     * case-sensitive membership; HashSet.contains returns false for a null name.
     */
    public static boolean isExcluded(long salt, String propertyName) {
        try {
            return ((Set<String>) ReflectionBridge.resolveField(8801782484953911284l, salt).get(null)).contains(propertyName);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Packs salt into the high bits and the char into the low 16 bits, then derives the key pair
     * for the scan; the parameter list matches the one describeObject passes to its bridged
     * property-list call.
     */
    public static List<PropertyInfo> getPropertyInfos(Class<?> clazz, long salt, char obfuscationKey) {
        try {
            // Example: salt 0x1 and char 0x0002 give seed 0x10002; shifting left 48 and back right
            // 48 keeps only the char's 16 bits.
            long seed = salt << 16 | (long) obfuscationKey << 48 >>> 48;
            long combinedSalt = seed ^ 0x58e5613c5f14L;
            // The upper bits become the scan's long argument and the low 16 bits its char
            // argument, matching scanProperties' parameter order.
            long scanKey = combinedSalt >>> 16;
            char scanKeyChar = (char) (combinedSalt << 48 >>> 48);
            boolean enabled = CryptoException.primaryFlag();
            List<PropertyInfo> cached = ((ConcurrentHashMap<Class, List<PropertyInfo>>) ReflectionBridge.resolveField(8923844083085267226l, seed).get(null)).get(clazz);
            // When the flag is false the cached entry is returned unchanged, which is null for a
            // class that has not been scanned yet.
            if (!enabled || cached != null) {
                return cached;
            }
            // The get and the put are separate steps, so two threads can scan the same class at
            // once; the later put replaces the earlier list with an equal one.
            List<PropertyInfo> scanned = (List<PropertyInfo>) invokeBridged(null,
                    ReflectionBridge.args(scanKey, clazz, scanKeyChar), 8923755253962484807l, seed);
            ((ConcurrentHashMap<Class, List<PropertyInfo>>) ReflectionBridge.resolveField(8923844083085267226l, seed).get(null)).put(clazz, scanned);
            return scanned;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Called through ReflectionBridge.
    private static List<PropertyInfo> scanProperties(long salt, Class<?> clazz, char propertyCount) {
        try {
            // Rebuilds the same kind of seed as getPropertyInfos, then derives one key for the
            // per-name check and a long/char pair handed to each PropertyInfo.
            long seed = salt << 16 | (long) propertyCount << 48 >>> 48;
            long combinedSalt1 = seed ^ 0x786ec4bc5ee5L;
            long methodSelector = seed ^ 0x19844a489a4cL;
            long propertyKey = methodSelector >>> 16;
            char propertyKeyChar = (char) (methodSelector << 48 >>> 48);
            boolean enabled = CryptoException.primaryFlag();

            try {
                List<PropertyInfo> properties = new ArrayList<>();
                // getBeanInfo without a stop class also reports properties inherited from Object,
                // so the class property reaches the exclusion check like any other name.
                PropertyDescriptor[] descriptors = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
                int index = 0;
                while (index < descriptors.length) {
                    PropertyDescriptor pd = descriptors[index];
                    index++;
                    String propName = pd.getName();
                    // The check takes a long and the property name, the same parameter list as
                    // isExcluded; a true result keeps the property out of the list.
                    boolean excluded = (Boolean) invokeBridged(null,
                            ReflectionBridge.args(combinedSalt1, propName), 2648156533433464793l, seed);
                    // With the flag false nothing is added and the loop breaks after the first
                    // descriptor, so the result is an empty list.
                    if (enabled) {
                        if (!excluded) {
                            // The read or write method is null when the bean has no getter or
                            // setter for that property.
                            properties.add(new PropertyInfo(propName,
                                    pd.getPropertyType(),
                                    propertyKey,
                                    pd.getReadMethod(),
                                    pd.getWriteMethod(),
                                    propertyKeyChar));
                        } else if (salt < 0L) {
                            continue;
                        }
                    }
                    if (!enabled) {
                        break;
                    }
                }
                return properties;
            } catch (Exception e) {
                // Wraps checked failures such as IntrospectionException; the wrapper then reaches
                // the outer catch and is rethrown as is.
                throw new RuntimeException(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Called through ReflectionBridge.
    @Nullable
    private static MethodHandle findMethodHandle(long salt, Class<?> base) throws NoSuchMethodException, IllegalAccessException {
        try {
            // When this flag is true the result comes only from the cache, which gives null for a
            // class that has no entry.
            boolean cacheOnly = CryptoException.secondaryFlag();
            ConcurrentHashMap<Class, MethodHandle> cache = (ConcurrentHashMap<Class, MethodHandle>) ReflectionBridge.resolveField(3413068917474773029l, salt).get(null);
            if (salt < 0L) {
                return (MethodHandle) (Object) cache;
            }
            // containsKey is checked before get, so a class whose cached entry exists is returned
            // without a new lookup.
            if (cacheOnly || cache.containsKey(base)) {
                return cache.get(base);
            }

            // A bridged no-argument call supplies the lookup object that resolves the handle.
            MethodHandles.Lookup lookup = (MethodHandles.Lookup)
                    invokeBridged(null, ReflectionBridge.noArgs(), 3397734312063609768l, salt);

            try {
                String methodName = decodeString(-406579140 - -10955, 406579140 - 420, (int) salt);
                Object mt = invokeBridged(null,
                        ReflectionBridge.args(String.class, String.class, new Class[]{}), 3413157189951890679l, salt);
                // The lookup takes the class, the decoded method name and the type object built
                // just above.
                MethodHandle handle = (MethodHandle) invokeBridged(lookup,
                        ReflectionBridge.args(base, methodName, mt), 3412104173500633065l, salt);
                ((ConcurrentHashMap<Class, MethodHandle>) ReflectionBridge.resolveField(3413068917474773029l, salt).get(null)).put(base, handle);
                return handle;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Produces the class's simple name followed by one entry per listed property; obj must not be
     * null, since its class is read first.
     */
    public static String describeObject(long salt, Object obj) {
        try {
            // Each seed is split into an upper long and a low 16-bit char that the matching
            // bridged call expects.
            long listSeed = salt ^ 0x2bd439fe1328L;
            long listKey = listSeed >>> 16;
            char listKeyChar = (char) (listSeed << 48 >>> 48);
            long nameSeed = salt ^ 0x68089610e0f1L;
            long nameKey = nameSeed >>> 16;
            char nameKeyChar = (char) (nameSeed << 48 >>> 48);
            long getterKey = salt ^ 0x66be069068dcL;
            long handleKey = salt ^ 0x5714852647a4L;
            StringBuilder builder = new StringBuilder();
            Class<?> clazz = obj.getClass();
            // When this flag is true the loop breaks after reading the first property's value and
            // before anything is appended, so the result is only the simple name.
            boolean stopAfterFirst = CryptoException.secondaryFlag();

            builder.append(clazz.getSimpleName());

            builder.append("");

            boolean first = true;
            // The arguments match getPropertyInfos' parameter list, so the list can come from the
            // per-class cache.
            List<PropertyInfo> properties = (List<PropertyInfo>) invokeBridged(null,
                    ReflectionBridge.args(clazz, listKey, listKeyChar), 7630410143129140997l, salt);

            for (Iterator<PropertyInfo> iterator = properties.iterator(); iterator.hasNext(); ) {
                PropertyInfo prop = iterator.next();
                try {
                    String name = (String) invokeBridged(prop, ReflectionBridge.args(nameKey, nameKeyChar), 7630619232552844265l, salt);

                    Method getter = (Method) invokeBridged(prop, ReflectionBridge.args(getterKey), 7630505181561840040l, salt);
                    // The getter is called on obj with an empty argument array, so only
                    // no-argument getters are expected here.
                    Object value = invokeBridged(getter, ReflectionBridge.args(obj, new Object[0]), 7581632842621480698l, salt);
                    if (stopAfterFirst) {
                        break;
                    }

                    // A null result means the getter has no such annotation, which selects the
                    // plain formatting branches below.
                    Annotation marker = (Annotation) invokeBridged(getter,
                            ReflectionBridge.args(CoercionTypeVisitorUi.class), 7565506226782379755l, salt);

                    String valueStr;
                    if (salt > 0L && marker == null) {
                        // The arguments match findMethodHandle's parameter list; a null handle
                        // falls back to String.valueOf, which writes null for a null value.
                        MethodHandle formatter = (MethodHandle) invokeBridged(null,
                                ReflectionBridge.args(handleKey, clazz), 7565732977938235568l, salt);
                        if (formatter != null) {
                            // The handle is bound to obj first, and the result is then invoked
                            // with the property name and value as a two-element list.
                            Object bound = invokeBridged(formatter, ReflectionBridge.args(obj), 7565687640917765152l, salt);
                            valueStr = (String) invokeBridged(bound,
                                    ReflectionBridge.args(Arrays.asList(name, value)), 7565902644288191287l, salt);
                        } else {
                            valueStr = String.valueOf(value);
                        }
                    } else if (marker == null || (salt > 0L && value == null)) {
                        // Reached when there is no marker and the salt is not positive, or when
                        // the salt is positive and an annotated value is null; both cases print an
                        // empty value.
                        valueStr = "";
                    } else {
                        // annotated values are replaced unless they are empty
                        valueStr = value.toString().isEmpty() ? "" : decodeString(1658952990 + 26500, 1658952990 + 25584, (int) salt);
                    }

                    // With a positive salt the first property gets no leading separator, and every
                    // later one gets the decoded separator first.
                    if (salt > 0L && first) {
                        first = false;
                    } else {
                        builder.append(decodeString(1658952990 + 26499, -1658952990 + -(char) -21718, (int) salt));
                        if (salt < 0L) {
                            continue;
                        }
                    }

                    // Each entry is the name, a decoded joiner and the formatted value.
                    builder.append(name).append(decodeString(1658952990 + 26498, 1658952990 + (char) -10384, (int) salt)).append(valueStr).append("");
                } catch (ReflectiveOperationException e) {
                    // A reflective failure on one property is printed and that property is
                    // skipped; the loop goes on with the next one.
                    e.printStackTrace();
                } catch (Throwable e) {
                    // Any other failure stops the whole description; the wrapper is caught by the
                    // outer handler and rethrown unchanged.
                    throw new RuntimeException(e);
                }
                if (stopAfterFirst) {
                    break;
                }
            }

            builder.append("");

            return builder.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Resolves the method after its arguments and rethrows what the invoked method threw.
    private static Object invokeBridged(Object target, Object[] args, long methodId, long key) throws Throwable {
        // A null target means the resolved method is static. Unwrapping InvocationTargetException
        // lets callers catch the invoked method's real exception type, which findMethodHandle and
        // describeObject rely on.
        Method method = ReflectionBridge.resolveMethod(methodId, key);
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    /**
     * Erasure makes the cast unchecked, so the throwable leaves without wrapping even when it is
     * checked. The RuntimeException return type lets callers write throw sneakyThrow(t), which
     * tells the compiler that path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
