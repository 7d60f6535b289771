/*
 * Builds a session host whose checks and steps run through reflective lookups keyed by 64-bit
 * numbers. Each method packs a long and a char into one key, XORs it with constants to get
 * per-call keys, and passes these to ReflectionBridge to get the Method or Field to use and its
 * argument array. The constructor settles two flags and the product code handed to the base class.
 * startSession either hands off to the base implementation, returns early, or schedules
 * applyChanges on the Application. Every reflective call unwraps InvocationTargetException and
 * sends any Throwable through rethrow, so checked exceptions leave these methods undeclared.
 */
package com.intellij.ide.license;

import com.intellij.ide.assets.ActionDescriptor;
import com.intellij.ide.license.ClientId;
import com.intellij.ide.license.RemoteSession;
import com.intellij.ide.confirm.ProtocolInfo;
import com.intellij.ide.license.TicketFailedException;
import com.intellij.license.project.SessionProject;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

final class RemoteAppHandler extends ClientSessionHost {
  /**
   * Set once in the constructor from the result of the first reflective boolean check on the
   * product code.
   */
  private final boolean clientOnly;
  /**
   * Set once in the constructor from the second reflective boolean check, which uses its own
   * derived key.
   */
  private final boolean serverOnly;
  /**
   * Kept alongside the copy passed to the base constructor.
   */
  private final RemoteSessionManager sessionManager;
  /**
   * Seven-entry table filled by the static initializer; decodeString reads its entries by slot.
   */
  private static final String[] strings;
  /**
   * Lazily filled cache, same size as strings, so each slot is transformed at most once and later
   * calls return the interned result.
   */
  private static final String[] stringCache;

  // Decrypts the encoded string table: two data blocks, each split into length-prefixed chunks.
  static {
    // Sized for seven entries; count tracks how many chunks have been stored across both blocks.
    String[] decoded = new String[7];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // Length of the first chunk; later lengths are read from the data itself, as the char just
    // after each chunk.
    char chunkLength = ')';
    int offset = -1;
    chunks:
    while (true) {
      int key = 29;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int pass = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int mask;
          // The XOR mask cycles with period seven over character positions, and each mask is
          // combined with the block key before use.
          switch (index % 7) {
            case 0:
              mask = 26;
              break;
            case 1:
              mask = 53;
              break;
            case 2:
              mask = 25;
              break;
            case 3:
              mask = 3;
              break;
            case 4:
              mask = 57;
              break;
            case 5:
              mask = 21;
              break;
            default:
              mask = 107;
              break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        String value = new String(chars).intern();
        // pass is -1 while reading the first block and 0 once the second block is being read, so
        // the default branch handles the first block and case 0 the second.
        switch (pass) {
          case 0:
            decoded[count++] = value;
            // Advancing past the chunk lands on its length prefix; if data remains, that char is
            // the next chunk length.
            if ((offset += chunkLength) < dataLength) {
              chunkLength = data.charAt(offset);
              break;
            }
            // Both tables are published only after the last chunk of the second block, which is
            // also the only exit from the loop.
            strings = decoded;
            stringCache = new String[7];
            break chunks;
          default:
            decoded[count++] = value;
            // More chunks in the first block restart the outer loop with key 29 again.
            if ((offset += chunkLength) < dataLength) {
              chunkLength = data.charAt(offset);
              continue chunks;
            }
            // The first block is used up, so the loop switches to the second block with a new
            // first chunk length and rewinds the offset.
            data = "";
            dataLength = data.length();
            chunkLength = '\u0017';
            offset = -1;
            break;
        }
        // Chunks of the second block use key 70 and are read by this inner loop instead of the
        // outer one.
        key = 70;
        offset++;
        chunk = data.substring(offset, offset + chunkLength);
        pass = 0;
      }
    }
  }

  RemoteAppHandler(RemoteSessionManager sessionManager, long sessionId, @NotNull String lifetimeId, @NotNull char keyPart,
                   @NotNull ClientId clientId, @NotNull @NlsContexts.DetailedDescription TicketFailedException capabilityFailure,
                   ProtocolInfo protocolInfo, @NlsContexts.DetailedDescription ActionDescriptor startupAction, String rdProductCode) {
    // The same packed key as below is XORed with two different constants: one result goes to the
    // base class, the other into isSupported. When isSupported returns true the base class gets
    // null instead of the product code.
    super(sessionManager, lifetimeId, (sessionId << 16 | (long) keyPart << 48 >>> 48) ^ 0x40f14c9fcc3cL, clientId,
          capabilityFailure, protocolInfo, startupAction,
          isSupported((sessionId << 16 | (long) keyPart << 48 >>> 48) ^ 0x58d05e626aedL, rdProductCode) ? null : rdProductCode);
    this.sessionManager = sessionManager;

    // The long and char parameters together form the key for the reflective lookups.
    long key = sessionId << 16 | (long) keyPart << 48 >>> 48;
    long clientOnlyKey = key ^ 0x51e68e8ac636L;
    long serverOnlyKey = key ^ 0x4b706f323e0fL;
    try {
      // The derived key goes first in the argument array, followed by the product code; the method
      // itself is looked up with the undisturbed key.
      Object[] clientOnlyArgs = ReflectionBridge.arguments(clientOnlyKey, rdProductCode);
      Method clientOnlyCheck = ReflectionBridge.method(2861968714815689434L, key);
      boolean clientOnlyValue;
      try {
        // The reflected method is invoked as static (null receiver) and its result unboxed; a null
        // result would fail the unboxing.
        clientOnlyValue = (Boolean) clientOnlyCheck.invoke(null, clientOnlyArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping surfaces the exception thrown by the called method itself rather than the
        // reflection wrapper.
        throw e.getTargetException();
      }
      this.clientOnly = clientOnlyValue;
      Object[] serverOnlyArgs = ReflectionBridge.arguments(serverOnlyKey, rdProductCode);
      Method serverOnlyCheck = ReflectionBridge.method(2861502993524002068L, key);
      boolean serverOnlyValue;
      try {
        serverOnlyValue = (Boolean) serverOnlyCheck.invoke(null, serverOnlyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.serverOnly = serverOnlyValue;
    }
    catch (Throwable thrown) {
      // Any failure in either check, checked or not, aborts construction through rethrow, leaving
      // both final flags unset.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the string for a slot, transforming it on first use. The slot must fall within the
   * seven-entry tables or the array access throws.
   */
  private static String decodeString(int index, int seed, int key) {
    // index and key are XORed together with a constant and cut to 16 bits to pick the slot.
    int slot = (index ^ key ^ 0xb2d) & 65535;
    if (stringCache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      // The low byte of the entry's first character selects a base value from a fixed permutation
      // of 0 to 255.
      int selector = chars[0] & 255;
      int shift = 0;
      switch (selector) {
        case 0:
          shift = 83;
          break;
        case 1:
          shift = 17;
          break;
        case 2:
          shift = 109;
          break;
        case 3:
          shift = 217;
          break;
        case 4:
          shift = 229;
          break;
        case 5:
          shift = 3;
          break;
        case 6:
          shift = 74;
          break;
        case 7:
          shift = 122;
          break;
        case 8:
          shift = 9;
          break;
        case 9:
          shift = 120;
          break;
        case 10:
          shift = 90;
          break;
        case 11:
          shift = 255;
          break;
        case 12:
          shift = 210;
          break;
        case 13:
          shift = 25;
          break;
        case 14:
          shift = 163;
          break;
        case 15:
          shift = 248;
          break;
        case 16:
          shift = 212;
          break;
        case 17:
          shift = 19;
          break;
        case 18:
          shift = 131;
          break;
        case 19:
          shift = 62;
          break;
        case 20:
          shift = 149;
          break;
        case 21:
          shift = 252;
          break;
        case 22:
          shift = 240;
          break;
        case 23:
          shift = 89;
          break;
        case 24:
          shift = 164;
          break;
        case 25:
          shift = 59;
          break;
        case 26:
          shift = 201;
          break;
        case 27:
          shift = 49;
          break;
        case 28:
          shift = 180;
          break;
        case 29:
          shift = 242;
          break;
        case 30:
          shift = 223;
          break;
        case 31:
          shift = 124;
          break;
        case 32:
          shift = 134;
          break;
        case 33:
          shift = 191;
          break;
        case 34:
          shift = 167;
          break;
        case 35:
          shift = 98;
          break;
        case 36:
          shift = 174;
          break;
        case 37:
          shift = 118;
          break;
        case 38:
          shift = 132;
          break;
        case 39:
          shift = 111;
          break;
        case 40:
          shift = 6;
          break;
        case 41:
          shift = 116;
          break;
        case 42:
          shift = 58;
          break;
        case 43:
          shift = 24;
          break;
        case 44:
          shift = 142;
          break;
        case 45:
          shift = 188;
          break;
        case 46:
          shift = 39;
          break;
        case 47:
          shift = 41;
          break;
        case 48:
          shift = 197;
          break;
        case 49:
          shift = 249;
          break;
        case 50:
          shift = 234;
          break;
        case 51:
          shift = 169;
          break;
        case 52:
          shift = 226;
          break;
        case 53:
          shift = 222;
          break;
        case 54:
          shift = 18;
          break;
        case 55:
          shift = 224;
          break;
        case 56:
          shift = 63;
          break;
        case 57:
          shift = 53;
          break;
        case 58:
          shift = 77;
          break;
        case 59:
          shift = 235;
          break;
        case 60:
          shift = 179;
          break;
        case 61:
          shift = 10;
          break;
        case 62:
          shift = 40;
          break;
        case 63:
          shift = 84;
          break;
        case 64:
          shift = 209;
          break;
        case 65:
          shift = 168;
          break;
        case 66:
          shift = 71;
          break;
        case 67:
          shift = 193;
          break;
        case 68:
          shift = 205;
          break;
        case 69:
          shift = 12;
          break;
        case 70:
          shift = 105;
          break;
        case 71:
          shift = 232;
          break;
        case 72:
          shift = 133;
          break;
        case 73:
          shift = 221;
          break;
        case 74:
          shift = 145;
          break;
        case 75:
          shift = 46;
          break;
        case 76:
          shift = 135;
          break;
        case 77:
          shift = 103;
          break;
        case 78:
          shift = 93;
          break;
        case 79:
          shift = 75;
          break;
        case 80:
          shift = 38;
          break;
        case 81:
          shift = 60;
          break;
        case 82:
          shift = 196;
          break;
        case 83:
          shift = 112;
          break;
        case 84:
          shift = 29;
          break;
        case 85:
          shift = 204;
          break;
        case 86:
          shift = 28;
          break;
        case 87:
          shift = 65;
          break;
        case 88:
          shift = 166;
          break;
        case 89:
          shift = 200;
          break;
        case 90:
          shift = 158;
          break;
        case 91:
          shift = 211;
          break;
        case 92:
          shift = 178;
          break;
        case 93:
          shift = 207;
          break;
        case 94:
          shift = 146;
          break;
        case 95:
          shift = 171;
          break;
        case 96:
          shift = 237;
          break;
        case 97:
          shift = 34;
          break;
        case 98:
          shift = 32;
          break;
        case 99:
          shift = 107;
          break;
        case 100:
          shift = 153;
          break;
        case 101:
          shift = 152;
          break;
        case 102:
          shift = 198;
          break;
        case 103:
          shift = 139;
          break;
        case 104:
          shift = 141;
          break;
        case 105:
          shift = 245;
          break;
        case 106:
          shift = 95;
          break;
        case 107:
          shift = 20;
          break;
        case 108:
          shift = 137;
          break;
        case 109:
          shift = 101;
          break;
        case 110:
          shift = 244;
          break;
        case 111:
          shift = 26;
          break;
        case 112:
          shift = 104;
          break;
        case 113:
          shift = 44;
          break;
        case 114:
          shift = 110;
          break;
        case 115:
          shift = 0;
          break;
        case 116:
          shift = 27;
          break;
        case 117:
          shift = 213;
          break;
        case 118:
          shift = 94;
          break;
        case 119:
          shift = 21;
          break;
        case 120:
          shift = 175;
          break;
        case 121:
          shift = 136;
          break;
        case 122:
          shift = 23;
          break;
        case 123:
          shift = 56;
          break;
        case 124:
          shift = 254;
          break;
        case 125:
          shift = 190;
          break;
        case 126:
          shift = 117;
          break;
        case 127:
          shift = 35;
          break;
        case 128:
          shift = 11;
          break;
        case 129:
          shift = 50;
          break;
        case 130:
          shift = 241;
          break;
        case 131:
          shift = 33;
          break;
        case 132:
          shift = 228;
          break;
        case 133:
          shift = 144;
          break;
        case 134:
          shift = 227;
          break;
        case 135:
          shift = 123;
          break;
        case 136:
          shift = 16;
          break;
        case 137:
          shift = 250;
          break;
        case 138:
          shift = 47;
          break;
        case 139:
          shift = 160;
          break;
        case 140:
          shift = 82;
          break;
        case 141:
          shift = 208;
          break;
        case 142:
          shift = 156;
          break;
        case 143:
          shift = 48;
          break;
        case 144:
          shift = 177;
          break;
        case 145:
          shift = 236;
          break;
        case 146:
          shift = 55;
          break;
        case 147:
          shift = 143;
          break;
        case 148:
          shift = 45;
          break;
        case 149:
          shift = 54;
          break;
        case 150:
          shift = 51;
          break;
        case 151:
          shift = 8;
          break;
        case 152:
          shift = 147;
          break;
        case 153:
          shift = 239;
          break;
        case 154:
          shift = 70;
          break;
        case 155:
          shift = 192;
          break;
        case 156:
          shift = 186;
          break;
        case 157:
          shift = 157;
          break;
        case 158:
          shift = 238;
          break;
        case 159:
          shift = 115;
          break;
        case 160:
          shift = 214;
          break;
        case 161:
          shift = 4;
          break;
        case 162:
          shift = 129;
          break;
        case 163:
          shift = 195;
          break;
        case 164:
          shift = 99;
          break;
        case 165:
          shift = 170;
          break;
        case 166:
          shift = 68;
          break;
        case 167:
          shift = 184;
          break;
        case 168:
          shift = 92;
          break;
        case 169:
          shift = 185;
          break;
        case 170:
          shift = 67;
          break;
        case 171:
          shift = 172;
          break;
        case 172:
          shift = 15;
          break;
        case 173:
          shift = 114;
          break;
        case 174:
          shift = 206;
          break;
        case 175:
          shift = 43;
          break;
        case 176:
          shift = 5;
          break;
        case 177:
          shift = 52;
          break;
        case 178:
          shift = 30;
          break;
        case 179:
          shift = 154;
          break;
        case 180:
          shift = 173;
          break;
        case 181:
          shift = 97;
          break;
        case 182:
          shift = 72;
          break;
        case 183:
          shift = 22;
          break;
        case 184:
          shift = 151;
          break;
        case 185:
          shift = 246;
          break;
        case 186:
          shift = 64;
          break;
        case 187:
          shift = 150;
          break;
        case 188:
          shift = 176;
          break;
        case 189:
          shift = 251;
          break;
        case 190:
          shift = 161;
          break;
        case 191:
          shift = 66;
          break;
        case 192:
          shift = 189;
          break;
        case 193:
          shift = 80;
          break;
        case 194:
          shift = 121;
          break;
        case 195:
          shift = 233;
          break;
        case 196:
          shift = 100;
          break;
        case 197:
          shift = 225;
          break;
        case 198:
          shift = 57;
          break;
        case 199:
          shift = 37;
          break;
        case 200:
          shift = 14;
          break;
        case 201:
          shift = 218;
          break;
        case 202:
          shift = 183;
          break;
        case 203:
          shift = 199;
          break;
        case 204:
          shift = 36;
          break;
        case 205:
          shift = 181;
          break;
        case 206:
          shift = 148;
          break;
        case 207:
          shift = 69;
          break;
        case 208:
          shift = 253;
          break;
        case 209:
          shift = 113;
          break;
        case 210:
          shift = 155;
          break;
        case 211:
          shift = 73;
          break;
        case 212:
          shift = 162;
          break;
        case 213:
          shift = 13;
          break;
        case 214:
          shift = 187;
          break;
        case 215:
          shift = 91;
          break;
        case 216:
          shift = 130;
          break;
        case 217:
          shift = 219;
          break;
        case 218:
          shift = 61;
          break;
        case 219:
          shift = 125;
          break;
        case 220:
          shift = 126;
          break;
        case 221:
          shift = 1;
          break;
        case 222:
          shift = 231;
          break;
        case 223:
          shift = 127;
          break;
        case 224:
          shift = 216;
          break;
        case 225:
          shift = 220;
          break;
        case 226:
          shift = 138;
          break;
        case 227:
          shift = 7;
          break;
        case 228:
          shift = 86;
          break;
        case 229:
          shift = 85;
          break;
        case 230:
          shift = 108;
          break;
        case 231:
          shift = 96;
          break;
        case 232:
          shift = 81;
          break;
        case 233:
          shift = 102;
          break;
        case 234:
          shift = 79;
          break;
        case 235:
          shift = 159;
          break;
        case 236:
          shift = 165;
          break;
        case 237:
          shift = 42;
          break;
        case 238:
          shift = 215;
          break;
        case 239:
          shift = 140;
          break;
        case 240:
          shift = 230;
          break;
        case 241:
          shift = 194;
          break;
        case 242:
          shift = 119;
          break;
        case 243:
          shift = 247;
          break;
        case 244:
          shift = 31;
          break;
        case 245:
          shift = 87;
          break;
        case 246:
          shift = 106;
          break;
        case 247:
          shift = 203;
          break;
        case 248:
          shift = 78;
          break;
        case 249:
          shift = 2;
          break;
        case 250:
          shift = 128;
          break;
        case 251:
          shift = 202;
          break;
        case 252:
          shift = 182;
          break;
        case 253:
          shift = 76;
          break;
        case 254:
          shift = 88;
          break;
        default:
          shift = 243;
      }
      // The two byte halves of seed ^ key, each minus base and wrapped into 0..255, seed the two
      // rolling keys. For seed ^ key = 0x1234 and base 0x50: low = 0x34 - 0x50 + 256 = 228 and
      // high = 0x12 - 0x50 + 256 = 194.
      int base = shift;
      int lowSeed = (seed ^ key) & 255;
      int low = lowSeed - base;
      if (low < 0) {
        low+=256;
      }
      int highSeed = ((seed ^ key) & 65535) >>> 8;
      int high = highSeed - base;
      if (high < 0) {
        high+=256;
      }
      // Even and odd characters use separate rolling keys.
      int position = 0;
      while (position < chars.length) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ low);
          // After XORing, the key is rotated left by five bits within a byte and mixed with the
          // character just produced, so each output depends on every earlier one of the same
          // parity. Rotating 0x01 gives 0x20, and rotating 0x80 gives 0x10.
          low = ((low << 5 | low >>> 3) ^ chars[position]) & 255;
        } else {
          chars[position] = (char) (chars[position] ^ high);
          high = ((high << 5 | high >>> 3) ^ chars[position]) & 255;
        }
        ++position;
      }
      // Interning before caching makes repeat calls for the same slot return the identical String
      // instance.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  /**
   * Runs up to two reflective boolean checks on the product code, each with its own derived key.
   * When the marker is non-null the result is true if either check is true, and the second runs
   * only if the first failed.
   */
  private static boolean isSupported(long sessionId, String productCode) {
    try {
      long firstKey = sessionId ^ 0x936d0e8acdbL;
      long secondKey = sessionId ^ 0x13a0315054e2L;
      String marker = Environment.getMarker();
      try {
        Object[] firstArgs = ReflectionBridge.arguments(firstKey, productCode);
        Method firstCheck = ReflectionBridge.method(5573936477042948151L, sessionId);
        boolean supported;
        try {
          supported = (Boolean) firstCheck.invoke(null, firstArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With a null marker only the first check decides, and the second is never invoked.
        if (marker == null) {
          return supported;
        }
        if (supported) {
          return true;
        }
        Object[] secondArgs = ReflectionBridge.arguments(secondKey, productCode);
        Method secondCheck = ReflectionBridge.method(5574120567664371705L, sessionId);
        try {
          supported = (Boolean) secondCheck.invoke(null, secondArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (marker == null) {
          return supported;
        }
        if (supported) {
          return true;
        }
        return false;
      }
      catch (IllegalArgumentException e) {
        // poopErasureSickle returns the exception unchanged, so the same IllegalArgumentException
        // is thrown again.
        throw poopErasureSickle(e);
      }
    }
    catch (Throwable thrown) {
      // Anything else, including exceptions unwrapped from the invoked checks, leaves through
      // rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Invokes one static boolean method with a table string and the product code as arguments, and
   * returns its result unboxed.
   */
  private static boolean checkAccess(long sessionId, String rdProductCode) {
    try {
      // Part of the session id is used as the key into decodeString, so the table slot and
      // transform depend on it.
      Object[] args = ReflectionBridge.arguments(decodeString(263450700 - 2040, -263450700 - -4771, (int) sessionId), rdProductCode);
      Method method = ReflectionBridge.method(-2103793902863301318L, sessionId);
      try {
        return (Boolean) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same shape as checkAccess but with a different table entry and reflected method, so the two
   * can disagree for the same inputs.
   */
  private static boolean isAllowed(long sessionId, String rdProductCode) {
    try {
      Object[] args = ReflectionBridge.arguments(decodeString(-301329930 - -(char) -394, 301198860 + (char) -26265,
                                                              (int) sessionId), rdProductCode);
      Method method = ReflectionBridge.method(1942397248516898051L, sessionId);
      try {
        return (Boolean) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void startSession(boolean rdTerminal, long sessionId, char streamPermissionChallengeNumber) {
    try {
      // Packs the id and challenge as in the constructor; each derived key below goes only into
      // the argument array of one reflective call.
      long key = sessionId << 16 | (long) streamPermissionChallengeNumber << 48 >>> 48;
      long sessionKey = key ^ 0xc7e1f27f12eL;
      long stateKey = key ^ 0x4f3ea6240da9L;
      long accessKey = key ^ 0x3a98298a145cL;
      long decisionKey = key ^ 0x1b8dff475868L;
      long superKey = key ^ 0L;
      // XOR with zero leaves the key unchanged, so these recover the original pair. For sessionId
      // 3 and challenge 5, key 196613 gives 196613 >>> 16 = 3 and a low 16 bits of 5.
      long superSessionId = superKey >>> 16;
      int superChallenge = (int) (superKey << 48 >>> 48);
      String marker = Environment.getMarker();
      // Leaving this block delegates to the base implementation.
      delegate:
      {
        try {
          if (marker == null) {
            return;
          }
          // A terminal start skips every lookup and goes straight to the base implementation.
          if (rdTerminal) {
            break delegate;
          }
          // With a zero challenge the handler itself stands in as the session, and the cast below
          // requires that it is one.
          Object sessionSource = this;
          if (streamPermissionChallengeNumber > '\0') {
            if (marker != null && sessionId > 0L
                && !ReflectionBridge.field(-7568008155588754889L, key).getBoolean(this)) {
              if (sessionId < 0L) {
                return;
              }
              if (marker == null) {
                break delegate;
              }
              if (!ReflectionBridge.field(-7567887668107180174L, key).getBoolean(this)) {
                break delegate;
              }
            }
            // The owner object is read from a field of this, and the registry from a field of that
            // owner; the session is then looked up in the registry with its own derived key.
            Object owner = ReflectionBridge.field(-7567815328814437952L, key).get(this);
            Object registry = ReflectionBridge.field(-7671721930983453264L, key).get(owner);
            Object[] sessionArgs = ReflectionBridge.arguments(sessionKey);
            Method findSession = ReflectionBridge.method(-7664188332145146465L, key);
            try {
              sessionSource = findSession.invoke(registry, sessionArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          RemoteSession session = (RemoteSession) sessionSource;

          AccessState access;
          found:
          {
            lookup:
            {
              Object projectSource = session;
              // A non-negative session id takes the project from the session through a reflected
              // no-argument method; a null session skips to the shared default. For a negative id
              // the session object itself is cast to the project type.
              if (sessionId >= 0L) {
                if (marker != null) {
                  if (projectSource == null) {
                    break lookup;
                  }
                  projectSource = session;
                }
                Object[] projectArgs = ReflectionBridge.noArguments();
                Method getProject = ReflectionBridge.method(-7670437268941355125L, key);
                try {
                  projectSource = getProject.invoke(projectSource, projectArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              SessionProject project = (SessionProject) projectSource;
              // With a project, access comes from a method on the owner given the registry's state
              // and the session; without one, control falls to the static default below.
              if (project != null) {
                Object owner = ReflectionBridge.field(-7567815328814437952L, key).get(this);
                Object stateOwner = ReflectionBridge.field(-7567815328814437952L, key).get(this);
                Object registry = ReflectionBridge.field(-7671721930983453264L, key).get(stateOwner);
                Object[] stateArgs = ReflectionBridge.arguments(stateKey);
                Method getState = ReflectionBridge.method(-7663850026621075095L, key);
                Object state;
                try {
                  state = getState.invoke(registry, stateArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] accessArgs = ReflectionBridge.arguments(accessKey, state, session);
                Method resolveAccess = ReflectionBridge.method(-7670161758243010045L, key);
                try {
                  access = (AccessState) resolveAccess.invoke(owner, accessArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                break found;
              }
            }
            // No session or project: fall back to the shared default.
            access = (AccessState) ReflectionBridge.field(-7669862753088010825L, key).get(null);
          }

          Object decision = marker;
          // With a positive challenge the decision comes from a reflected method on the access
          // object; a null marker returns before that call.
          if (streamPermissionChallengeNumber > '\0') {
            if (decision == null) {
              return;
            }
            Object[] decisionArgs = ReflectionBridge.arguments(decisionKey);
            Method decide = ReflectionBridge.method(-7670924138531484189L, key);
            try {
              decision = decide.invoke(access, decisionArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // A true decision lets the base implementation start the session as usual.
          if ((Boolean) decision) {
            break delegate;
          }

          Application application = ApplicationManager.getApplication();
          // On a false decision applyChanges is passed to the application as a Runnable through a
          // reflected method, and the base implementation is not called.
          Object[] scheduleArgs = ReflectionBridge.arguments((Runnable) this::applyChanges);
          Method schedule = ReflectionBridge.method(-7645544907463557247L, key);
          try {
            schedule.invoke(application, scheduleArgs);
            return;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (IllegalArgumentException e) {
          throw poopErasureSickle(e);
        }
      }

      // Reached only by leaving the delegate block; gets the id and challenge recovered from the
      // packed key.
      superStartSession(rdTerminal, superSessionId, (char) superChallenge);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged; callers throw the result, so the original
   * IllegalArgumentException propagates.
   */
  private static IllegalArgumentException poopErasureSickle(IllegalArgumentException cISEException) {
    return cISEException;
  }

  /**
   * Runs as the Runnable handed to the application by startSession. It takes a target from the
   * owner object, a source from the owner's registry, then calls a method on the target with the
   * source and a flag read from this.
   */
  private void applyChanges() {
    try {
      // The key is a fixed constant here, not derived from any parameter, so the same fields and
      // methods are resolved on every run.
      long key = 25779296067269L;
      long targetKey = key ^ 0x173e2d582c38L;
      long sourceKey = key ^ 0x1cde9ae11d6aL;
      long applyKey = key ^ 0x1fa0e6f6efb6L;
      Object owner = ReflectionBridge.field(-2576747570130115836L, key).get(this);
      Object[] targetArgs = ReflectionBridge.arguments(targetKey);
      Method getTarget = ReflectionBridge.method(-2365411871544211746L, key);
      Object target;
      try {
        target = getTarget.invoke(owner, targetArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The owner field is read a second time to reach the registry that supplies the source.
      Object sourceOwner = ReflectionBridge.field(-2576747570130115836L, key).get(this);
      Object registry = ReflectionBridge.field(-2356327920321886348L, key).get(sourceOwner);
      Object[] sourceArgs = ReflectionBridge.arguments(sourceKey);
      Method getSource = ReflectionBridge.method(-2354983303258614468L, key);
      Object source;
      try {
        source = getSource.invoke(registry, sourceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The arguments are passed in order as the source, a literal false, a boolean field of this
      // instance, and the derived key.
      Object[] applyArgs = ReflectionBridge.arguments(source, false,
                                                      ReflectionBridge.field(-2576828703436649034L, key).getBoolean(this), applyKey);
      Method apply = ReflectionBridge.method(-2359215745954882841L, key);
      try {
        apply.invoke(target, applyArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at each call site, so the cast is erased and the original
    // Throwable is thrown as is. The RuntimeException return type lets callers write throw
    // rethrow(x) so the compiler sees the path end, but the method never returns.
    throw (T) thrown;
  }

  /**
   * Gives the override a way to reach the inherited startSession, which a reflected or lambda call
   * on this would dispatch back to the override.
   */
  private void superStartSession(boolean rdTerminal, long sessionId, char challenge) {
    super.startSession(rdTerminal, sessionId, challenge);
  }
}
