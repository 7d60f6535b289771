/*
 * Builds an immutable configuration from a list of DOM elements, using strings decrypted at run
 * time. `parse` walks the elements and compares each tag name, ignoring case, with strings from
 * `decodeString`. For four tags it gets a `String` by invoking a `Method` from `ReflectionBridge`
 * on arguments packed from the element, and for a fifth tag it gets a `List` of `ConfigItem` built
 * from the element's children. If any of the four strings is still null after the loop, it throws;
 * otherwise it builds the instance. The getters read fields through `Field` handles that are also
 * looked up with the caller's key, and every tag, attribute and message string depends on the key
 * passed in.
 */
package com.jetbrains.crypto;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

/**
 * Configuration read from XML elements: four required values and a list of configuration items.
 */
public class ParsedConfig {
    /**
     * Assigned only in the constructor; the public getters do not read these fields directly but
     * through a `Field` handle chosen by the key they receive.
     */
    private final String protocol;
    private final String address;
    private final String path;
    private final String token;
    private final List<ConfigItem> entries;

    private ParsedConfig(String protocol, String address, String path, String token, List<ConfigItem> entries) {
        this.protocol = protocol;
        this.address = address;
        this.path = path;
        this.token = token;
        // The list is wrapped, not copied, so the caller must not keep changing it. `entries` must
        // not be null here, because `Collections.unmodifiableList` throws `NullPointerException`
        // on null.
        this.entries = Collections.unmodifiableList(entries);
    }


    /**
     * Parses configuration items from the {@link NodeList}.
     *
     * @see ConfigItem
     */
    private static List<ConfigItem> parseItems(NodeList items, long key) {
        // Items are collected in document order, so the resulting list keeps the order in which
        // matching elements appear under the parent.
        List<ConfigItem> entries = new ArrayList<>();

        for (int i = 0; i < items.getLength(); i++) {
            Node node = items.item(i);
            // Text, comment and other non-element nodes between items are skipped without
            // affecting the result.
            if (!(node instanceof Element)) {
                continue;
            }

            // Only child elements whose tag name matches the decoded item tag, ignoring case, are
            // considered; every other element is passed over silently.
            if (!decodeString(1698929340 - (char) -13690, -1698798270 + -(char) -5664, (int) key)
                    .equalsIgnoreCase(((Element) node).getTagName())) {
                continue;
            }

            Element configItem = (Element) node;

            // An item is only taken when this attribute is absent, empty or true.
            String enabled = configItem.getAttribute(decodeString(1698929340 - (char) -13691,
                    -1698798270 + -(char) -6396, (int) key));
            // `Boolean.parseBoolean` accepts "true" in any letter case, so a value such as "TRUE"
            // keeps the item, while "false", "yes" or "1" is non-empty and not true, and therefore
            // drops it.
            if (enabled != null && !enabled.isEmpty() && !Boolean.parseBoolean(enabled)) {
                continue;
            }
            String className = configItem.getAttribute(decodeString(1698929340 - (char) -13688,
                    -1698929340 - -(char) -7711, (int) key));

            String name = configItem.getAttribute(decodeString(1698929340 - (char) -13689,
                    -1698929340 - -(char) -856, (int) key));

            // An item is added only when both the class name and the name attributes are non-null;
            // the other two attributes are passed as read, with no check of their own.
            if (className != null && name != null) {
                // Arguments go to `ConfigItem` in the order class name, the two further
                // attributes, then name, so that constructor's parameter order must be kept in
                // step with this call.
                entries.add(new ConfigItem(className,
                                           configItem.getAttribute(decodeString(1698929340 - (char) -13686,
                                                   -1698929340 - -(char) -11153, (int) key)),
                                           configItem.getAttribute(decodeString(1698929340 - (char) -13687,
                                                   -1698929340 - -(char) -12822, (int) key)),
                                           name));
            }
        }

        // Returns a plain `ArrayList`; the constructor later wraps whatever list reaches it as
        // unmodifiable.
        return entries;
    }

    /**
     * Parses input XML.
     *
     * @param nodeList XML node list holding the configuration elements.
     * @return parsed configuration.
     */
    public static ParsedConfig parse(NodeList nodeList, long key) throws Exception {
        // Two derived keys are made from the caller's key: `sessionKey` goes with each single
        // element when packing arguments, `keyInit` goes with the child node list. A different
        // input key therefore changes both the decoded strings and the packed arguments.
        long sessionKey = key ^ 0x4a777bed0535L;
        long keyInit = key ^ 0x5a259350df4eL;
        String protocol = null;
        String address = null;
        String path = null;
        String token = null;
        List<ConfigItem> entries = null;

        // Every element is examined. If the same tag appears twice, the later element's value
        // replaces the earlier one, so the last occurrence wins.
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (!(node instanceof Element)) {
                continue;
            }
            Element configItem = (Element) node;

            String nodeName = configItem.getTagName();

            // Each branch compares the tag name, ignoring case, with a string decoded from the
            // caller's key; a tag that matches none of the five branches is ignored.
            if (decodeString(-166589970 - -1424, -166589970 - -19608, (int) key).equalsIgnoreCase(nodeName)) {
                // The element and `sessionKey` are packed into an argument array, and a `Method`
                // is looked up by a constant together with the key. It is invoked with a null
                // receiver, so it must be static, and its result is cast to `String`.
                Object[] typeInit = ReflectionBridge.packElementArgs(sessionKey, configItem);
                Method enumItems = ReflectionBridge.findMethod(-4884258029099913442L, key);
                try {
                    protocol = (String) enumItems.invoke(null, typeInit);
                } catch (InvocationTargetException it) {
                    // Unwraps `InvocationTargetException` so the caller sees the exception thrown
                    // inside the invoked method rather than the reflective wrapper. Other failures
                    // of `invoke` leave through the `throws Exception` clause.
                    throw sneakyThrow(it.getTargetException());
                }
            } else if (decodeString(-166589970 - -1425, -166589970 - -10662, (int) key).equalsIgnoreCase(nodeName)) {
                Object[] typeInit = ReflectionBridge.packElementArgs(sessionKey, configItem);
                Method enumItems = ReflectionBridge.findMethod(-4884258029099913442L, key);
                try {
                    address = (String) enumItems.invoke(null, typeInit);
                } catch (InvocationTargetException it) {
                    throw sneakyThrow(it.getTargetException());
                }
            } else if (decodeString(-166589970 - -1410, 166589970 + 1779, (int) key).equalsIgnoreCase(nodeName)) {
                Object[] typeInit = ReflectionBridge.packElementArgs(sessionKey, configItem);
                Method enumItems = ReflectionBridge.findMethod(-4884258029099913442L, key);
                try {
                    path = (String) enumItems.invoke(null, typeInit);
                } catch (InvocationTargetException it) {
                    throw sneakyThrow(it.getTargetException());
                }
            } else if (decodeString(-166589970 - -1411, -166589970 - -17322, (int) key).equalsIgnoreCase(nodeName)) {
                Object[] typeInit = ReflectionBridge.packElementArgs(sessionKey, configItem);
                Method enumItems = ReflectionBridge.findMethod(-4884258029099913442L, key);
                try {
                    token = (String) enumItems.invoke(null, typeInit);
                } catch (InvocationTargetException it) {
                    throw sneakyThrow(it.getTargetException());
                }
            } else if (decodeString(-166589970 - -1412, -166589970 - -29603, (int) key).equalsIgnoreCase(nodeName)) {
                // Unlike the four string branches, this one packs the element's child nodes with
                // `keyInit` and resolves a different method constant.
                Object[] typeInit = ReflectionBridge.packNodeListArgs(configItem.getChildNodes(), keyInit);
                Method enumItems = ReflectionBridge.findMethod(-4884587085820729762L, key);
                try {
                    // The cast is unchecked: a `List` whose elements are not `ConfigItem` would
                    // pass here and only fail later, where an element is used as a `ConfigItem`.
                    entries = (List<ConfigItem>) enumItems.invoke(null, typeInit);
                } catch (InvocationTargetException it) {
                    throw sneakyThrow(it.getTargetException());
                }
            }
        }

        // The four required values are checked in this fixed order, so when several are missing,
        // only the first missing one is reported; each message is decoded with the same key.
        if (protocol == null) {
            throw new Exception(decodeString(-166589970 - -1413, -166589970 - -24843, (int) key));
        }

        if (address == null) {
            throw new Exception(decodeString(-166589970 - -1414, -166589970 - -12272, (int) key));
        }

        if (path == null) {
            throw new Exception(decodeString(-166589970 - -1415, -166589970 - -17833, (int) key));
        }

        if (token == null) {
            throw new Exception(decodeString(-166589970 - -1416, 166589970 - 25745, (int) key));
        }

        // Reached only when all four strings are non-null; `entries` is passed on as it stands
        // after the loop.
        return new ParsedConfig(protocol, address, path, token, entries);
    }

    private static String readText(long key, Element e) {
        Node child = e.getFirstChild();
        String value = child != null ? child.getNodeValue() : null;
        return value != null ? value.trim() : null;
    }

    /**
     * Resolves the field through `ReflectionBridge` with a constant and the caller's key, then
     * reads it from this instance, so the value returned depends on which `Field` that lookup
     * yields.
     */
    public String getPath(long key) {
        try {
            Field handle = ReflectionBridge.findField(-4716855907847683227L, key);
            return (String) handle.get(this);
        } catch (Throwable t) {
            // Any failure, including lookup errors, `IllegalAccessException` or a
            // `ClassCastException` from the cast, is rethrown unchanged and without wrapping.
            throw sneakyThrow(t);
        }
    }

    public String getToken(long key) {
        try {
            Field handle = ReflectionBridge.findField(5238796496331177852L, key);
            return (String) handle.get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getProtocol(long key) {
        try {
            Field handle = ReflectionBridge.findField(6659606217576943821L, key);
            return (String) handle.get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getAddress(long key) {
        try {
            Field handle = ReflectionBridge.findField(-9059255970267099164L, key);
            return (String) handle.get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the raw `List` type, so callers get no compile-time element type and must cast the
     * elements themselves.
     */
    public List getEntries(long key) {
        try {
            Field handle = ReflectionBridge.findField(-1265938228005381143L, key);
            return (List) handle.get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased at run time, so checked exceptions pass through undeclared.
        // Declaring a `RuntimeException` return type lets callers write `throw sneakyThrow(...)`,
        // which tells the compiler that the path ends there.
        throw (T) thrown;
    }


    private static final String[] enumInstances;

    static {
        // Fills a fixed array of 15 entries by decrypting consecutive chunks of two pools. Each
        // pool has its own XOR key and its own starting chunk length.
        String[] output = new String[15];
        int i = 0;
        String _pool = "";
        int _fields = _pool.length();
        int _block = 8;
        int _tritBlockOffset = - 1;
        int _key = 119;
        boolean _secondPool = false;
        while (true) {
            // The offset starts at -1, so this step points at the first chunk; on later passes it
            // steps over the character that held the chunk's length.
            _tritBlockOffset += 1;
            final String _init = _pool.substring(_tritBlockOffset, _tritBlockOffset + _block);
            char[] _chars = _init.toCharArray();
            int _s = 0;
            // Each chunk is XOR-decrypted with the pool key and a seven-entry rotating mask.
            do {
                // The mask index `_s % 7` restarts at zero for every chunk, so each chunk decrypts
                // on its own, independent of its position in the pool.
                _chars[_s] = (char) (_chars[_s] ^ (_key
                        ^ (_s % 7 == 0 ? 'J': _s % 7 == 1 ? '(': _s % 7 == 2 ? '$': _s % 7 == 3 ? '1': _s % 7 == 4 ? 'b': _s % 7 == 5 ? '\22': '@' )));
                _s++;
            } while (_s < _chars.length);
            // Entries are interned, so equal strings share a single instance.
            output[i++] = new String(_chars).intern();
            // After a chunk, the offset points at the next character, which gives the length of
            // the following chunk; the loop continues only while that offset is still inside the
            // pool.
            if ((_tritBlockOffset += _block) < _fields) {
                _block = _pool.charAt(_tritBlockOffset);
                continue;
            }
            if (_secondPool) {
                break;
            }
            // When the first pool is used up, the state is reset for the second pool with its own
            // key and starting length; the `_secondPool` flag ensures the loop ends after that
            // pool.
            _pool = "";
            _fields = _pool.length();
            _block = '%';
            _tritBlockOffset = - 1;
            _key = 15;
            _secondPool = true;
        }
        enumInstances = output;
    }

    /**
     * A lazy cache parallel to `enumInstances`: an entry is null until the first `decodeString`
     * call for that index stores its result.
     */
    private static final String[] MC = new String[enumInstances.length];

    private static String decodeString(int field, int magic, int seed) {
        // Decrypts and caches the string at the index derived from the arguments.
        int index = (field ^ seed ^ 0xffffb623) & 0xffff;
        // The cache is keyed by index alone, so the first call for an index fixes the cached
        // string, and later calls with the same index return it whatever `magic` they pass. Access
        // is not synchronized, so two threads may both decrypt the same entry.
        if(MC[index]==null){
            char[] chars = enumInstances[index].toCharArray();
            // The low byte of the still-encrypted first character selects `impl` through the
            // switch below, which has a case for each of the 256 byte values; that character is
            // then decrypted like the rest.
            int offset = chars[0] & 0xff, impl = 0;
            switch(offset){
                case 0: impl = 212; break;
                case 1: impl = 76; break;
                case 2: impl = 186; break;
                case 3: impl = 107; break;
                case 4: impl = 112; break;
                case 5: impl = 56; break;
                case 6: impl = 73; break;
                case 7: impl = 45; break;
                case 8: impl = 148; break;
                case 9: impl = 158; break;
                case 10: impl = 117; break;
                case 11: impl = 126; break;
                case 12: impl = 180; break;
                case 13: impl = 223; break;
                case 14: impl = 30; break;
                case 15: impl = 87; break;
                case 16: impl = 164; break;
                case 17: impl = 9; break;
                case 18: impl = 16; break;
                case 19: impl = 31; break;
                case 20: impl = 248; break;
                case 21: impl = 194; break;
                case 22: impl = 133; break;
                case 23: impl = 46; break;
                case 24: impl = 108; break;
                case 25: impl = 185; break;
                case 26: impl = 199; break;
                case 27: impl = 65; break;
                case 28: impl = 29; break;
                case 29: impl = 0; break;
                case 30: impl = 102; break;
                case 31: impl = 35; break;
                case 32: impl = 127; break;
                case 33: impl = 75; break;
                case 34: impl = 88; break;
                case 35: impl = 33; break;
                case 36: impl = 234; break;
                case 37: impl = 91; break;
                case 38: impl = 169; break;
                case 39: impl = 201; break;
                case 40: impl = 49; break;
                case 41: impl = 81; break;
                case 42: impl = 166; break;
                case 43: impl = 228; break;
                case 44: impl = 144; break;
                case 45: impl = 51; break;
                case 46: impl = 227; break;
                case 47: impl = 254; break;
                case 48: impl = 242; break;
                case 49: impl = 14; break;
                case 50: impl = 221; break;
                case 51: impl = 220; break;
                case 52: impl = 184; break;
                case 53: impl = 156; break;
                case 54: impl = 34; break;
                case 55: impl = 230; break;
                case 56: impl = 134; break;
                case 57: impl = 17; break;
                case 58: impl = 44; break;
                case 59: impl = 28; break;
                case 60: impl = 152; break;
                case 61: impl = 203; break;
                case 62: impl = 32; break;
                case 63: impl = 21; break;
                case 64: impl = 202; break;
                case 65: impl = 103; break;
                case 66: impl = 25; break;
                case 67: impl = 155; break;
                case 68: impl = 253; break;
                case 69: impl = 149; break;
                case 70: impl = 160; break;
                case 71: impl = 210; break;
                case 72: impl = 84; break;
                case 73: impl = 100; break;
                case 74: impl = 167; break;
                case 75: impl = 26; break;
                case 76: impl = 77; break;
                case 77: impl = 39; break;
                case 78: impl = 37; break;
                case 79: impl = 147; break;
                case 80: impl = 208; break;
                case 81: impl = 245; break;
                case 82: impl = 57; break;
                case 83: impl = 38; break;
                case 84: impl = 217; break;
                case 85: impl = 55; break;
                case 86: impl = 122; break;
                case 87: impl = 19; break;
                case 88: impl = 191; break;
                case 89: impl = 177; break;
                case 90: impl = 119; break;
                case 91: impl = 187; break;
                case 92: impl = 190; break;
                case 93: impl = 198; break;
                case 94: impl = 140; break;
                case 95: impl = 189; break;
                case 96: impl = 23; break;
                case 97: impl = 13; break;
                case 98: impl = 168; break;
                case 99: impl = 139; break;
                case 100: impl = 64; break;
                case 101: impl = 197; break;
                case 102: impl = 74; break;
                case 103: impl = 153; break;
                case 104: impl = 80; break;
                case 105: impl = 85; break;
                case 106: impl = 83; break;
                case 107: impl = 18; break;
                case 108: impl = 3; break;
                case 109: impl = 40; break;
                case 110: impl = 43; break;
                case 111: impl = 50; break;
                case 112: impl = 143; break;
                case 113: impl = 244; break;
                case 114: impl = 129; break;
                case 115: impl = 142; break;
                case 116: impl = 141; break;
                case 117: impl = 106; break;
                case 118: impl = 110; break;
                case 119: impl = 162; break;
                case 120: impl = 123; break;
                case 121: impl = 176; break;
                case 122: impl = 175; break;
                case 123: impl = 63; break;
                case 124: impl = 218; break;
                case 125: impl = 82; break;
                case 126: impl = 125; break;
                case 127: impl = 235; break;
                case 128: impl = 132; break;
                case 129: impl = 105; break;
                case 130: impl = 240; break;
                case 131: impl = 6; break;
                case 132: impl = 165; break;
                case 133: impl = 130; break;
                case 134: impl = 249; break;
                case 135: impl = 135; break;
                case 136: impl = 192; break;
                case 137: impl = 204; break;
                case 138: impl = 41; break;
                case 139: impl = 120; break;
                case 140: impl = 171; break;
                case 141: impl = 90; break;
                case 142: impl = 205; break;
                case 143: impl = 224; break;
                case 144: impl = 128; break;
                case 145: impl = 255; break;
                case 146: impl = 243; break;
                case 147: impl = 182; break;
                case 148: impl = 157; break;
                case 149: impl = 193; break;
                case 150: impl = 173; break;
                case 151: impl = 137; break;
                case 152: impl = 104; break;
                case 153: impl = 172; break;
                case 154: impl = 233; break;
                case 155: impl = 121; break;
                case 156: impl = 99; break;
                case 157: impl = 231; break;
                case 158: impl = 238; break;
                case 159: impl = 207; break;
                case 160: impl = 1; break;
                case 161: impl = 222; break;
                case 162: impl = 115; break;
                case 163: impl = 113; break;
                case 164: impl = 239; break;
                case 165: impl = 20; break;
                case 166: impl = 67; break;
                case 167: impl = 58; break;
                case 168: impl = 15; break;
                case 169: impl = 124; break;
                case 170: impl = 229; break;
                case 171: impl = 236; break;
                case 172: impl = 145; break;
                case 173: impl = 161; break;
                case 174: impl = 196; break;
                case 175: impl = 174; break;
                case 176: impl = 42; break;
                case 177: impl = 5; break;
                case 178: impl = 111; break;
                case 179: impl = 170; break;
                case 180: impl = 209; break;
                case 181: impl = 70; break;
                case 182: impl = 60; break;
                case 183: impl = 154; break;
                case 184: impl = 114; break;
                case 185: impl = 163; break;
                case 186: impl = 232; break;
                case 187: impl = 94; break;
                case 188: impl = 68; break;
                case 189: impl = 69; break;
                case 190: impl = 101; break;
                case 191: impl = 61; break;
                case 192: impl = 179; break;
                case 193: impl = 151; break;
                case 194: impl = 246; break;
                case 195: impl = 215; break;
                case 196: impl = 71; break;
                case 197: impl = 150; break;
                case 198: impl = 211; break;
                case 199: impl = 181; break;
                case 200: impl = 2; break;
                case 201: impl = 4; break;
                case 202: impl = 214; break;
                case 203: impl = 159; break;
                case 204: impl = 225; break;
                case 205: impl = 146; break;
                case 206: impl = 22; break;
                case 207: impl = 247; break;
                case 208: impl = 27; break;
                case 209: impl = 66; break;
                case 210: impl = 89; break;
                case 211: impl = 138; break;
                case 212: impl = 59; break;
                case 213: impl = 11; break;
                case 214: impl = 79; break;
                case 215: impl = 178; break;
                case 216: impl = 52; break;
                case 217: impl = 183; break;
                case 218: impl = 53; break;
                case 219: impl = 96; break;
                case 220: impl = 251; break;
                case 221: impl = 10; break;
                case 222: impl = 241; break;
                case 223: impl = 136; break;
                case 224: impl = 116; break;
                case 225: impl = 206; break;
                case 226: impl = 86; break;
                case 227: impl = 219; break;
                case 228: impl = 188; break;
                case 229: impl = 62; break;
                case 230: impl = 54; break;
                case 231: impl = 36; break;
                case 232: impl = 216; break;
                case 233: impl = 109; break;
                case 234: impl = 8; break;
                case 235: impl = 24; break;
                case 236: impl = 93; break;
                case 237: impl = 226; break;
                case 238: impl = 92; break;
                case 239: impl = 7; break;
                case 240: impl = 252; break;
                case 241: impl = 12; break;
                case 242: impl = 78; break;
                case 243: impl = 250; break;
                case 244: impl = 237; break;
                case 245: impl = 118; break;
                case 246: impl = 72; break;
                case 247: impl = 213; break;
                case 248: impl = 48; break;
                case 249: impl = 195; break;
                case 250: impl = 131; break;
                case 251: impl = 47; break;
                case 252: impl = 200; break;
                case 253: impl = 97; break;
                case 254: impl = 95; break;
                case 255: impl = 98; break;
            }
            // The two starting keys come from the two low bytes of `magic ^ seed`, each reduced by
            // `impl` and wrapped into 0..255. For example, with low 16 bits 0x1234 and `impl`
            // 0x40, `a = 0x12 - 0x40 = -46`, which becomes 210, and `b = 0x34 - 0x40 = -12`, which
            // becomes 244.
            int mixed = magic ^ seed;
            int a = ((mixed &0xFFFF)>>>8) - impl, b = (mixed &0xFF) - impl;
            if (b<0){b+= 256;}
            if (a<0){a+= 256;}
            // Even positions are decrypted with `b` and odd positions with `a`, so the two keys
            // advance independently, one for each alternating character.
            for (int y = 0; y < chars.length; y++) {
                if ((y % 2) == 0) {
                    chars[y] = (char)(chars[y] ^ b);
                    // `b >>> 3 | b << 5`, masked to 8 bits, rotates `b` right by three. It is then
                    // mixed with the character just decrypted, so each key depends on all earlier
                    // plaintext of its parity, and one wrong character corrupts every later
                    // character of the same parity.
                    b = ((b >>>3 | b <<5) ^ chars[y]) & 255;
                } else {
                    chars[y] = (char)(chars[y] ^ a);
                    a = ((a >>>3 | a <<5) ^ chars[y]) & 255;
                }
            }
            // The decrypted string is interned before it is cached, so repeated tag comparisons
            // and messages reuse one instance.
            MC[index]= new String(chars).intern();
        }
        return MC[index];
    }

}
