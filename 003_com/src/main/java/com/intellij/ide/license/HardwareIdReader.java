/*
 * Builds identifier strings and reads pairs of hardware strings, with most calls resolved at
 * runtime through ReflectionBridge. ReflectionBridge turns a long id plus a key into a Method or
 * Field, and the same key also picks the table slot for each string through decode. getMachineId
 * turns a supplied id into a prefixed string. The private readers return a Pair of two strings
 * taken from a WMI query, an IOKit service, or two text files. Most steps branch on whether
 * AuthUtils.getToken() is null, and the static strings and cache tables are shared by every decode
 * call.
 */
package com.intellij.ide.license;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds only static members; the string table is built once, when the class is initialised, and
 * later calls only read it or fill the cache.
 */
final class HardwareIdReader {

  private static final Logger log;
  /**
   * Encoded entries, 27 slots filled in order by the static block; decode reads them by index and
   * never writes to them.
   */
  private static final String[] strings;
  /**
   * Decoded copies that parallel strings and are filled lazily; once a slot is set, it is returned
   * as is to every later decode call that maps to the same index.
   */
  private static final String[] cache;

  // Builds the encoded string table from two blobs; each chunk is followed by the length of the next one.
  static {
    // The size matches cache, so the index that decode computes must stay below 27.
    String[] decoded = new String[27];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // The first chunk length of each blob is set here rather than read from the blob: 25 chars for
    // the first blob, and 10 when switching to the second.
    int chunkLength = '\u0019';
    int position = -1;
    int chunkKey = 73;
    boolean firstBlob = true;
    while (true) {
      // position starts at -1 so this increment lands on the first char; after that it steps past
      // the length char that came before the chunk.
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period 7 and restarts for each chunk, then is combined with the
        // blob's chunkKey. For example, char 9 of a first-blob chunk uses 9 % 7 = 2, so it is
        // XORed with 73 ^ 43 = 98.
        switch (index % 7) {
          case 0: mask = 111; break;
          case 1: mask = 91; break;
          case 2: mask = 43; break;
          case 3: mask = 24; break;
          case 4: mask = 6; break;
          case 5: mask = 112; break;
          default: mask = 6; break;
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      // Entries are stored in chunk order, first blob then second, so an entry's slot is fixed by
      // its place across both blobs.
      decoded[count++] = new String(chars).intern();
      // While the blob has more chars, the char at position gives the next chunk's length; when it
      // runs out, the loop switches to the second blob once and then stops.
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
      }
      else if (firstBlob) {
        firstBlob = false;
        blob = "";
        blobLength = "".length();
        chunkLength = '\n';
        position = -1;
        chunkKey = 27;
      }
      else {
        break;
      }
    }
    strings = decoded;
    cache = new String[27];
    log = Logger.getInstance(HardwareIdReader.class);
  }

  // Helper methods are resolved by id through ReflectionBridge.
  static String getMachineId(String nmb, long canary) {
    // key is only passed to the check call at the end; canary itself selects each reflective
    // target and each decode slot.
    final var key = canary ^ 0x6d15e87569baL;
    final var token = AuthUtils.getToken();

    String idSingleton;
    // A null token leaves nmb as it is. Otherwise nmb must be non-empty and is replaced by
    // MachineIdManager's anonymized form, and an empty nmb fails with IllegalArgumentException.
    if (token == null) {
      idSingleton = nmb;
    }
    else if (!nmb.isEmpty()) {
      idSingleton = MachineIdManager.INSTANCE.getAnonymizedMachineId(nmb);
    }
    else {
      throw new IllegalArgumentException(decode(-1082638200 + -(char) -3698, 1082638200 + (char) -9431, (int) canary));
    }

    String encodedId;
    if (token == null) {
      encodedId = idSingleton;
    }
    else if (idSingleton != null) {
      // With a token, the id's UTF-8 bytes go to a static method resolved by id, and a no-argument
      // method called on its result yields the string; both methods are resolved with the same
      // canary.
      Object[] bytesArgs = ReflectionBridge.args(idSingleton.getBytes(StandardCharsets.UTF_8));
      Method wrapMethod = ReflectionBridge.method(-2135060914049618793L, canary);
      Object wrapped = invoke(wrapMethod, null, bytesArgs);
      Object[] noArgs = ReflectionBridge.noArgs();
      Method asStringMethod = ReflectionBridge.method(-2305620237364789893L, canary);
      encodedId = (String) invoke(asStringMethod, wrapped, noArgs);
    }
    else {
      // Reached only when the anonymized id came back null, in which case a decoded constant is
      // used instead.
      encodedId = decode(-1082638200 + -(char) -3699, 1082638200 + (char) -16078, (int) canary);
    }

    Object[] checkArgs = ReflectionBridge.args(key);
    Method checkMethod = ReflectionBridge.method(-2134883321198580306L, canary);
    String prefix;
    // A static Boolean check that takes key picks one of two decoded prefixes; the returned value
    // is always that prefix followed by encodedId.
    if ((Boolean) invoke(checkMethod, null, checkArgs)) {
      prefix = decode(-1082638200 + -(char) -3696, -1082769270 - -(char) -11884, (int) canary);
    }
    else {
      prefix = decode(-1082638200 + -(char) -3697, 1082638200 + (char) -16078, (int) canary);
    }
    return prefix + encodedId;
  }

  @SuppressWarnings("unchecked")
  private static boolean isVirtualMachine(long key) {
    // pairKey goes to a static method resolved by id whose result is cast to a Pair of two
    // strings.
    final var pairKey = key ^ 0x39b40eb1a79bL;
    final var token = AuthUtils.getToken();
    Object[] pairArgs = ReflectionBridge.args(pairKey);
    Method pairMethod = ReflectionBridge.method(-8366557291541394537L, key);
    final var platformPair = (Pair<String, String>) invoke(pairMethod, null, pairArgs);
    // With a token, a null pair ends the check with false.
    if (token != null && platformPair == null) {
      return false;
    }
    // With a token, vmId is the pair's first string and machSpec its second; the tests below run
    // in a fixed order and return true at the first hit.
    final var vmId = (String) (token == null ? platformPair : platformPair.first);
    final var machSpec = platformPair.second;

    // Six decoded strings go to a static method resolved by id, and a second resolved method then
    // asks its result whether it matches vmId.
    Object[] firstSetArgs = ReflectionBridge.args(decode(1459726590 + 32326, -1459726590 - 31696, (int) key),
                                                  decode(1459726590 + 32327, 1459726590 + (char) -23382, (int) key),
                                                  decode(1459726590 + 32328, 1459726590 + (char) -25811, (int) key),
                                                  decode(1459726590 + 32329, -1459726590 + -(char) -28210, (int) key),
                                                  decode(1459726590 + 32330, -1459726590 - 22405, (int) key),
                                                  decode(1459726590 + 32331, -1459726590 + -(char) -20174, (int) key));
    Method firstSetMethod = ReflectionBridge.method(-8366473001468230516L, key);
    Object firstSet = invoke(firstSetMethod, null, firstSetArgs);
    Object[] vmIdArgs = ReflectionBridge.args(vmId);
    Method matchMethod = ReflectionBridge.method(-8483468494436669471L, key);
    if ((Boolean) invoke(matchMethod, firstSet, vmIdArgs)) {
      return true;
    }

    // Four more decoded strings are tested against machSpec, using the same match method id as the
    // first set.
    Object[] secondSetArgs = ReflectionBridge.args(decode(1459726590 + 32332, 1459726590 + (char) -19504, (int) key),
                                                   decode(1459726590 + 32333, -1459726590 + -(char) -28230, (int) key),
                                                   decode(1459726590 + 32334, -1459726590 - 29539, (int) key),
                                                   decode(1459726590 + 32335, 1459726590 + (char) -11051, (int) key));
    Method secondSetMethod = ReflectionBridge.method(-8366398951367347027L, key);
    Object secondSet = invoke(secondSetMethod, null, secondSetArgs);
    Object[] machSpecArgs = ReflectionBridge.args(machSpec);
    Method secondMatchMethod = ReflectionBridge.method(-8483468494436669471L, key);
    if ((Boolean) invoke(secondMatchMethod, secondSet, machSpecArgs)) {
      return true;
    }

    // What follows depends on the sign of key. For key < 0 the answer is whether vmId starts with
    // the first prefix. For key == 0, a vmId and machSpec prefix pair can match, and otherwise a
    // second vmId prefix decides. For key > 0, one more pair test runs, and then the answer is
    // whether machSpec starts with the last decoded prefix.
    boolean matches = vmId.startsWith(decode(1459726590 + 32336, -1459726590 - 25575, (int) key));
    if (key >= 0L) {
      if (matches && machSpec.startsWith(decode(1459726590 + 32337, 1459726590 + (char) -21548, (int) key))) {
        return true;
      }
      matches = vmId.startsWith(decode(1459726590 + 32338, 1459726590 + (char) -26463, (int) key));
    }
    if (key > 0L) {
      if (matches && (machSpec.startsWith(decode(1459726590 + 32339, 1459726590 + (char) -24248, (int) key)) ||
                      machSpec.contains(decode(1459726590 + 32340, 1459726590 + 32695, (int) key)))) {
        return true;
      }
      matches = machSpec.startsWith(decode(1459726590 + 32341, 1459726590 + (char) -27224, (int) key));
    }
    return matches;
  }

  @SuppressWarnings("unchecked")
  private static Pair<String, String> readPlatformPair(long key) {
    // Each platform reader gets its own key, derived from key with a distinct XOR constant.
    final var firstReaderKey = key ^ 0x3a9faa0ef37eL;
    final var secondReaderKey = key ^ 0x7dc5e258aa82L;
    final var thirdReaderKey = key ^ 0x4f279fdc6862L;
    try {
      // the OS switch table is looked up by id as well
      int[] osSwitchMap = (int[]) ReflectionBridge.field(3206121374423570142L, key).get(null);
      // The array maps the ordinal of OS.CURRENT to case 1, 2 or 3; any other value, including 0,
      // gives null.
      switch (osSwitchMap[OS.CURRENT.ordinal()]) {
        case 1: {
          Object[] args = ReflectionBridge.args(firstReaderKey);
          Method method = ReflectionBridge.method(3206150391598827722L, key);
          return (Pair<String, String>) invoke(method, null, args);
        }
        case 2: {
          Object[] args = ReflectionBridge.args(secondReaderKey);
          Method method = ReflectionBridge.method(3206276483183393755L, key);
          return (Pair<String, String>) invoke(method, null, args);
        }
        case 3: {
          Object[] args = ReflectionBridge.args(thirdReaderKey);
          Method method = ReflectionBridge.method(3204621694341131722L, key);
          return (Pair<String, String>) invoke(method, null, args);
        }
        default:
          return null;
      }
    }
    catch (Throwable e) {
      ((Logger) readStatic(ReflectionBridge.field(3204683428319447057L, key))).debug(e);
      // Any Throwable from the lookup, the reflection or the reader, errors included, has been
      // logged at debug level through a Logger read from a resolved static field. The caller gets
      // null, the same result as an unmatched OS.
      return null;
    }
  }

  private static Pair<String, String> readWmiPair(long key) throws Exception {
    final var token = AuthUtils.getToken();
    // COM is initialised in apartment-threaded mode on the calling thread before the WMI query
    // runs, and the query waits up to 2000 ms.
    Ole32.INSTANCE.CoInitializeEx(null, Ole32.COINIT_APARTMENTTHREADED);

    WbemcliUtil.WmiResult<WmiProperty> result =
      new WbemcliUtil.WmiQuery<>(decode(-205648830 + -(char) -26479, 205648830 + (char) -5460, (int) key), WmiProperty.class)
        .execute(2000);
    Object firstValue;
    if (token == null) {
      firstValue = result;
    }
    else {
      // With a token, an empty result set yields null; only row 0 is ever read.
      if (result.getResultCount() <= 0) {
        return null;
      }
      // The property to read is an enum constant taken from a static field resolved by id, then
      // looked up in row 0.
      firstValue = result.getValue((WmiProperty) ReflectionBridge.field(-2375729799020517305L, key).get(null), 0);
    }
    Object secondValue = result.getValue((WmiProperty) ReflectionBridge.field(-2375673524429617316L, key).get(null), 0);
    // instanceof also rejects null, so with a token a missing or non-string value makes the whole
    // result null.
    if (token != null && !(firstValue instanceof String)) {
      return null;
    }
    if (token != null && !(secondValue instanceof String)) {
      return null;
    }
    return new Pair<>((String) firstValue, (String) secondValue);
  }

  private static Pair<String, String> readMacIoKitPair(long key) {
    final var token = AuthUtils.getToken();
    // The IOKit service is looked up by a decoded name; with a token and key >= 0, a missing
    // service returns null before any property is read.
    IOKit.IOService iounit = IOKitUtil.getMatchingService(decode(-1142275050 - -(char) -6602, 1142275050 - (char) -1309, (int) key));
    String firstProperty;
    if (key < 0L) {
      firstProperty = token;
    }
    else {
      if (token != null && iounit == null) {
        return null;
      }
      firstProperty = decode(-1142275050 - -(char) -6599, 1142275050 - (char) -15135, (int) key);
    }
    byte[] firstBytes = iounit.getByteArrayProperty(firstProperty);
    // Native.toString reads the bytes as UTF-8 up to the first zero byte; with a token, a missing
    // property becomes null instead of being converted.
    String firstValue = token != null && firstBytes == null ? null : Native.toString(firstBytes, StandardCharsets.UTF_8);
    byte[] secondBytes = iounit.getByteArrayProperty(decode(-1142275050 - -(char) -6600, -1142275050 - -(char) -1931, (int) key));
    String secondValue = token != null && secondBytes == null ? null : Native.toString(secondBytes, StandardCharsets.UTF_8);
    // release frees the IOKit reference once both properties are read; the only earlier return
    // happens when there is no service to free.
    iounit.release();

    // For key >= 0 with a token, both values must be non-null to get a pair; in every other case
    // only the first value must be non-null.
    String required = firstValue;
    if (key >= 0L && token != null) {
      if (firstValue == null) {
        return null;
      }
      required = secondValue;
    }
    return required != null ? new Pair<>(firstValue, secondValue) : null;
  }

  private static Pair<String, String> readLinuxTheory(long key) throws Exception {
    // Both values come from text files in one decoded directory and are trimmed of surrounding
    // whitespace; a missing or unreadable file throws IOException to the caller.
    final var directory = Path.of(decode(-965723760 - 20719, 965723760 + (char) -28527, (int) key));
    String firstValue = Files.readString(directory.resolve(decode(-965723760 - 20720, 965723760 + 30528, (int) key))).trim();
    String secondValue = Files.readString(directory.resolve(decode(-965723760 - 20717, -965723760 + -(char) -25064, (int) key))).trim();
    return new Pair<>(firstValue, secondValue);
  }

  /**
   * Calls a reflected method and rethrows the callee's own exception, unwrapped from
   * InvocationTargetException, so callers see the same exception a direct call would raise.
   * IllegalAccessException is rethrown unchanged and is not declared.
   */
  private static Object invoke(Method method, Object target, Object[] args) {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads a static field by passing a null receiver, and rethrows IllegalAccessException without
   * declaring it.
   */
  private static Object readStatic(Field field) {
    try {
      return field.get(null);
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * T is inferred as an unchecked type at each call site and the cast is erased, so any Throwable,
   * checked or not, leaves without a throws clause. The RuntimeException return type only lets
   * callers write throw sneakyThrow(e); the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Returns the string in a table slot chosen from id and key, decoding and caching it on first
   * use; salt and key together set the two starting XOR keys.
   */
  private static String decode(int id, int salt, int key) {
    // Only the low 16 bits of id ^ key ^ 0xffffaf0e count, and the result must be below 27, or the
    // array access throws.
    final var index = (id ^ key ^ 0xffffaf0e) & 0xffff;
    // A filled slot is returned without looking at salt, so the first salt used for an index
    // decides its decoded text.
    if (cache[index] == null) {
      final var chars = strings[index].toCharArray();
      int seed;
      // The entry's first char, masked to a byte, selects a seed from this table; the value 255
      // falls through to the default of 230.
      switch (chars[0] & 0xff) {
        case 0: seed = 203; break;
        case 1: seed = 125; break;
        case 2: seed = 112; break;
        case 3: seed = 179; break;
        case 4: seed = 255; break;
        case 5: seed = 202; break;
        case 6: seed = 122; break;
        case 7: seed = 53; break;
        case 8: seed = 58; break;
        case 9: seed = 7; break;
        case 10: seed = 129; break;
        case 11: seed = 27; break;
        case 12: seed = 23; break;
        case 13: seed = 190; break;
        case 14: seed = 16; break;
        case 15: seed = 128; break;
        case 16: seed = 3; break;
        case 17: seed = 10; break;
        case 18: seed = 205; break;
        case 19: seed = 224; break;
        case 20: seed = 0; break;
        case 21: seed = 13; break;
        case 22: seed = 124; break;
        case 23: seed = 106; break;
        case 24: seed = 140; break;
        case 25: seed = 166; break;
        case 26: seed = 62; break;
        case 27: seed = 19; break;
        case 28: seed = 57; break;
        case 29: seed = 108; break;
        case 30: seed = 96; break;
        case 31: seed = 247; break;
        case 32: seed = 231; break;
        case 33: seed = 158; break;
        case 34: seed = 101; break;
        case 35: seed = 51; break;
        case 36: seed = 189; break;
        case 37: seed = 236; break;
        case 38: seed = 249; break;
        case 39: seed = 41; break;
        case 40: seed = 169; break;
        case 41: seed = 244; break;
        case 42: seed = 210; break;
        case 43: seed = 254; break;
        case 44: seed = 95; break;
        case 45: seed = 206; break;
        case 46: seed = 240; break;
        case 47: seed = 39; break;
        case 48: seed = 79; break;
        case 49: seed = 218; break;
        case 50: seed = 82; break;
        case 51: seed = 184; break;
        case 52: seed = 155; break;
        case 53: seed = 89; break;
        case 54: seed = 46; break;
        case 55: seed = 134; break;
        case 56: seed = 67; break;
        case 57: seed = 4; break;
        case 58: seed = 59; break;
        case 59: seed = 130; break;
        case 60: seed = 131; break;
        case 61: seed = 168; break;
        case 62: seed = 235; break;
        case 63: seed = 48; break;
        case 64: seed = 238; break;
        case 65: seed = 98; break;
        case 66: seed = 75; break;
        case 67: seed = 110; break;
        case 68: seed = 242; break;
        case 69: seed = 156; break;
        case 70: seed = 177; break;
        case 71: seed = 29; break;
        case 72: seed = 141; break;
        case 73: seed = 25; break;
        case 74: seed = 81; break;
        case 75: seed = 54; break;
        case 76: seed = 201; break;
        case 77: seed = 146; break;
        case 78: seed = 11; break;
        case 79: seed = 119; break;
        case 80: seed = 228; break;
        case 81: seed = 84; break;
        case 82: seed = 90; break;
        case 83: seed = 175; break;
        case 84: seed = 174; break;
        case 85: seed = 111; break;
        case 86: seed = 49; break;
        case 87: seed = 220; break;
        case 88: seed = 99; break;
        case 89: seed = 239; break;
        case 90: seed = 115; break;
        case 91: seed = 44; break;
        case 92: seed = 6; break;
        case 93: seed = 217; break;
        case 94: seed = 225; break;
        case 95: seed = 72; break;
        case 96: seed = 170; break;
        case 97: seed = 185; break;
        case 98: seed = 208; break;
        case 99: seed = 65; break;
        case 100: seed = 180; break;
        case 101: seed = 20; break;
        case 102: seed = 188; break;
        case 103: seed = 221; break;
        case 104: seed = 121; break;
        case 105: seed = 251; break;
        case 106: seed = 147; break;
        case 107: seed = 197; break;
        case 108: seed = 136; break;
        case 109: seed = 42; break;
        case 110: seed = 151; break;
        case 111: seed = 113; break;
        case 112: seed = 211; break;
        case 113: seed = 178; break;
        case 114: seed = 192; break;
        case 115: seed = 132; break;
        case 116: seed = 105; break;
        case 117: seed = 50; break;
        case 118: seed = 145; break;
        case 119: seed = 250; break;
        case 120: seed = 245; break;
        case 121: seed = 160; break;
        case 122: seed = 5; break;
        case 123: seed = 163; break;
        case 124: seed = 149; break;
        case 125: seed = 102; break;
        case 126: seed = 74; break;
        case 127: seed = 40; break;
        case 128: seed = 216; break;
        case 129: seed = 93; break;
        case 130: seed = 200; break;
        case 131: seed = 26; break;
        case 132: seed = 209; break;
        case 133: seed = 21; break;
        case 134: seed = 248; break;
        case 135: seed = 172; break;
        case 136: seed = 212; break;
        case 137: seed = 214; break;
        case 138: seed = 103; break;
        case 139: seed = 68; break;
        case 140: seed = 153; break;
        case 141: seed = 17; break;
        case 142: seed = 83; break;
        case 143: seed = 237; break;
        case 144: seed = 1; break;
        case 145: seed = 186; break;
        case 146: seed = 88; break;
        case 147: seed = 47; break;
        case 148: seed = 43; break;
        case 149: seed = 60; break;
        case 150: seed = 195; break;
        case 151: seed = 28; break;
        case 152: seed = 135; break;
        case 153: seed = 52; break;
        case 154: seed = 139; break;
        case 155: seed = 234; break;
        case 156: seed = 215; break;
        case 157: seed = 92; break;
        case 158: seed = 182; break;
        case 159: seed = 91; break;
        case 160: seed = 144; break;
        case 161: seed = 198; break;
        case 162: seed = 226; break;
        case 163: seed = 104; break;
        case 164: seed = 18; break;
        case 165: seed = 171; break;
        case 166: seed = 165; break;
        case 167: seed = 193; break;
        case 168: seed = 45; break;
        case 169: seed = 123; break;
        case 170: seed = 167; break;
        case 171: seed = 127; break;
        case 172: seed = 154; break;
        case 173: seed = 161; break;
        case 174: seed = 116; break;
        case 175: seed = 33; break;
        case 176: seed = 85; break;
        case 177: seed = 55; break;
        case 178: seed = 69; break;
        case 179: seed = 2; break;
        case 180: seed = 213; break;
        case 181: seed = 181; break;
        case 182: seed = 64; break;
        case 183: seed = 9; break;
        case 184: seed = 109; break;
        case 185: seed = 159; break;
        case 186: seed = 30; break;
        case 187: seed = 97; break;
        case 188: seed = 143; break;
        case 189: seed = 137; break;
        case 190: seed = 38; break;
        case 191: seed = 15; break;
        case 192: seed = 253; break;
        case 193: seed = 78; break;
        case 194: seed = 22; break;
        case 195: seed = 107; break;
        case 196: seed = 219; break;
        case 197: seed = 183; break;
        case 198: seed = 229; break;
        case 199: seed = 196; break;
        case 200: seed = 227; break;
        case 201: seed = 120; break;
        case 202: seed = 87; break;
        case 203: seed = 70; break;
        case 204: seed = 37; break;
        case 205: seed = 142; break;
        case 206: seed = 232; break;
        case 207: seed = 77; break;
        case 208: seed = 32; break;
        case 209: seed = 162; break;
        case 210: seed = 204; break;
        case 211: seed = 36; break;
        case 212: seed = 152; break;
        case 213: seed = 194; break;
        case 214: seed = 56; break;
        case 215: seed = 176; break;
        case 216: seed = 223; break;
        case 217: seed = 126; break;
        case 218: seed = 199; break;
        case 219: seed = 243; break;
        case 220: seed = 34; break;
        case 221: seed = 114; break;
        case 222: seed = 118; break;
        case 223: seed = 164; break;
        case 224: seed = 80; break;
        case 225: seed = 191; break;
        case 226: seed = 246; break;
        case 227: seed = 35; break;
        case 228: seed = 14; break;
        case 229: seed = 148; break;
        case 230: seed = 63; break;
        case 231: seed = 187; break;
        case 232: seed = 150; break;
        case 233: seed = 73; break;
        case 234: seed = 61; break;
        case 235: seed = 100; break;
        case 236: seed = 8; break;
        case 237: seed = 71; break;
        case 238: seed = 86; break;
        case 239: seed = 233; break;
        case 240: seed = 173; break;
        case 241: seed = 31; break;
        case 242: seed = 76; break;
        case 243: seed = 133; break;
        case 244: seed = 207; break;
        case 245: seed = 241; break;
        case 246: seed = 138; break;
        case 247: seed = 252; break;
        case 248: seed = 12; break;
        case 249: seed = 117; break;
        case 250: seed = 222; break;
        case 251: seed = 24; break;
        case 252: seed = 157; break;
        case 253: seed = 66; break;
        case 254: seed = 94; break;
        default: seed = 230; break;
      }

      // Each starting key is a byte of salt ^ key minus the seed, taken modulo 256: the low byte
      // for even positions and the next byte for odd ones. For example, a low byte of 16 with seed
      // 203 gives 16 - 203 = -187, which wraps to 69.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate rolling keys. After each char, its key is rotated
      // right by 3 within 8 bits and XORed with the char just decoded, so a wrong starting key
      // spoils every later char of that parity, including the first char.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The interned result is stored so that later calls for the same index skip decoding.
      cache[index] = new String(chars).intern();
    }
    return cache[index];
  }
}
