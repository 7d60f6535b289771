/*
 * Builds license exceptions from license-server responses and attaches an error code when the
 * response yields one. `create` picks the code through `describeResponse`-style logic: a rejected
 * trial gives its reason name, and a license response passes a boolean check. It then returns this
 * subclass with the code, or a plain `LicenseException` without one. Fields and methods are
 * reached through `ReflectionBridge` by a numeric id plus a long key, and keys travel as a high
 * part with a 16-bit low char that callee code joins back together. Strings come from a table the
 * static initializer unpacks and `decode` decrypts lazily, and every checked failure is passed
 * upward unchanged through `rethrow`.
 */
package com.intellij.ide.license;

import com.intellij.ide.assets.LicenseException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.TrialRejectedReason;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances exist only when a response produced a non-null error code; responses without one
 * become a plain `LicenseException` in `create`.
 */
public final class LicenseResponseInfo extends LicenseException {
  /**
   * Set once in the constructor and read back by `getCode` through a reflective field lookup, not
   * directly.
   */
  private final @NotNull String code;

  /**
   * The key is XORed with a fixed mask before splitting, so callers pass the unmasked key;
   * `create` supplies `infoKey` here.
   */
  public LicenseResponseInfo(@NotNull @NlsContexts.DetailedDescription String title,
                             @Nullable @NlsContexts.DetailedDescription String message,
                             @NotNull String code,
                             long key) {
    // The key is split into its high part and its low 16 bits for the superclass.
    super(title, message, (key ^ 0x6801d6e4c31fL) >>> 16, (char) ((key ^ 0x6801d6e4c31fL) << 48 >>> 48));
    this.code = code;
  }

  /**
   * Returns the stored code by reading a field that `ReflectionBridge` resolves from a fixed id
   * and the rejoined key, rather than reading `code` directly.
   */
  public @NotNull String getCode(long keyHigh, char keyLow) {
    try {
      // Rejoins the split key; the shifts keep only the low 16 bits of `keyLow`, so `keyHigh` 0x1
      // and `keyLow` 0x0002 give 0x10002.
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      return (String) ReflectionBridge.field(3609018671051531345L, key).get(this);
    }
    catch (Throwable e) {
      // Any failure, including checked reflection errors, leaves unchanged and unwrapped.
      throw rethrow(e);
    }
  }

  /**
   * Produces a description by invoking a reflectively resolved method on this instance, with
   * arguments also built from the key, and returns its string result.
   */
  public @Nullable @NlsContexts.DetailedDescription String describe(long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      // The argument array comes from the rejoined key masked by a second constant, so arguments
      // and method are derived from the same key.
      Object[] args = ReflectionBridge.args(key ^ 0x5be7eae07239L);
      Method method = ReflectionBridge.method(335242957204697877L, key);
      try {
        return (String) method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper so callers see the invoked method's own exception, not
        // `InvocationTargetException`.
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Factory used to turn a server response into an exception; the result is never null, and any
   * failure inside propagates through `rethrow`.
   */
  public static @NotNull LicenseException create(long key,
                                                 @NotNull @NlsContexts.DetailedDescription String title,
                                                 @NotNull AbstractResponse response) {
    try {
      // Three independent keys come from one input: one for the code lookup, one for the subclass
      // constructor and one for the plain exception.
      long describeKey = key ^ 0x49c8e49ca410L;
      long infoKey = key ^ 0x5ac46559afaaL;
      long exceptionKey = key ^ 0x32c5b3bd6cb5L;
      String marker = AuthUtils.getMarker();
      String cleanedMessage = response.getMessage();
      // Only when a marker is present is a blank or whitespace-only message turned into null;
      // otherwise the message passes through as is, blank included.
      if (marker != null) {
        cleanedMessage = StringUtil.isEmptyOrSpaces(cleanedMessage) ? null : response.getMessage();
      }
      // The static method resolved below receives the derived key and the response, matching the
      // `(long, AbstractResponse)` shape of `describeResponse`.
      Object[] args = ReflectionBridge.args(describeKey, response);
      Method method = ReflectionBridge.method(-2125564800983513022L, key);
      String errorCode;
      try {
        // A null target is passed because the method is static.
        errorCode = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A non-null code selects the subclass so the code travels with the exception; null falls
      // back to the base type.
      if (errorCode != null) {
        return new LicenseResponseInfo(title, cleanedMessage, errorCode, infoKey);
      }
      // The base constructor takes the key already split into its high part and low 16 bits, the
      // same form the subclass constructor produces.
      return new LicenseException(title, cleanedMessage, exceptionKey >>> 16, (char) (exceptionKey << 48 >>> 48));
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Returns a code string or null; the path depends on the sign of `key`, whether a marker exists
   * and the response's runtime type.
   */
  private static @Nullable String describeResponse(long key, @NotNull AbstractResponse response) {
    try {
      long licenseKey = key ^ 0x4cf3bcda2465L;
      String marker = AuthUtils.getMarker();
      // `result` starts as a 0/1 flag for trial responses and is later reused as the flag for
      // license responses and then as a table index for `decode`.
      int result = response instanceof ObtainTrialResponse ? 1 : 0;
      // Only a strictly positive key with a marker takes the trial path; a zero key skips it and
      // reaches the marker check below with the trial flag still set.
      if (key > 0L && marker != null) {
        if (result != 0) {
          ObtainTrialResponse trialResponse = (ObtainTrialResponse) response;
          Object[] args = ReflectionBridge.noArgs();
          Method method = ReflectionBridge.method(5084659043627618775L, key);
          TrialRejectedReason reason;
          try {
            // The invoked no-arg method yields the trial's rejection reason.
            reason = (TrialRejectedReason) method.invoke(trialResponse, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A rejected trial reports the reason's `name()`, and no reason means no code, so a
          // trial response never reaches `decode` on this path.
          return reason == null ? null : reason.name();
        }
        // For a non-trial response the flag now reflects whether it is a license response.
        result = response instanceof ObtainLicenseResponse ? 1 : 0;
      }
      // With a marker, a non-license response ends here with null; a license response is replaced
      // by the boolean outcome of a reflective check.
      if (marker != null) {
        if (result == 0) {
          return null;
        }
        // The cast relies on `result` being 1, which here means the response was an
        // `ObtainLicenseResponse`.
        Object[] args = ReflectionBridge.args(licenseKey, (ObtainLicenseResponse) response);
        Method method = ReflectionBridge.method(5084740372158017796L, key);
        try {
          // The Boolean result is unboxed, so the invoked check must return a non-null value.
          result = ((Boolean) method.invoke(null, args)).booleanValue() ? 1 : 0;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // For a non-negative key, a zero flag means no code; a set flag is swapped for a fixed table
      // index before decoding.
      if (key >= 0L) {
        if (result == 0) {
          return null;
        }
        // The arithmetic yields a constant int; together with `key` it selects which table entry
        // `decode` returns.
        result = 988792080 - (char) -18481;
      }
      // A negative key skips the check above and decodes with `result` used directly as the first
      // index input.
      return decode(result, 988792080 - (char) -15467, (int) key);
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Performs a check on the response message through a chain of three reflective calls and reports
   * any failure inside that chain as false after logging it.
   */
  private static boolean isLicensed(long key, ObtainLicenseResponse response) {
    try {
      try {
        // The first call's argument is a string decrypted from the table, with the low 32 bits of
        // `key` as the XOR input.
        Object[] args = ReflectionBridge.args(decode(-2043381300 - -(char) -20647,
                                                     -2043381300 - -(char) -10798, (int) key));
        Method method = ReflectionBridge.method(7132016974495766571L, key);
        Object target;
        try {
          // A static call returns the object on which the message-based call is made.
          target = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The response's message is the only data from the response that enters the check.
        Object[] messageArgs = ReflectionBridge.args(response.getMessage());
        Method messageMethod = ReflectionBridge.method(7465503096647785015L, key);
        Object value;
        try {
          value = messageMethod.invoke(target, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] checkArgs = ReflectionBridge.noArgs();
        // The last call takes no arguments and is made on the value returned by the message-based
        // call.
        Method checkMethod = ReflectionBridge.method(7465488451049245798L, key);
        try {
          // The Boolean is returned as boxed and unboxed to the primitive return type; a null here
          // would throw and be caught as a failure.
          return (Boolean) checkMethod.invoke(value, checkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable e) {
        ((Logger) ReflectionBridge.field(7481882351480663832L, key).get(null)).error(e);
        // The logger comes from a static field read by reflection, and the inner catch turns every
        // failure of the chain into false; a failure while logging goes to the outer catch and is
        // rethrown.
        return false;
      }
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Decrypts an entry of the string table, caching the result.
  private static String decode(int x, int y, int z) {
    // The table index comes from the first and third arguments XORed with a mask, and must fall
    // within the 13 entries or the array access throws.
    int i = (x ^ z ^ 0x4f49) & 0xFFFF;
    // Each entry is decrypted at most once per initialisation of the class; later calls return the
    // cached interned string.
    if (decodedCache[i] == null) {
      char[] chars = encodedStrings[i].toCharArray();
      int key;
      // The low byte of the first encrypted char picks a per-entry base key from a 256-way table,
      // so the same `y` and `z` decrypt different entries differently.
      switch (chars[0] & 255) {
        case 0:
          key = 62;
          break;
        case 1:
          key = 85;
          break;
        case 2:
          key = 47;
          break;
        case 3:
          key = 34;
          break;
        case 4:
          key = 236;
          break;
        case 5:
          key = 66;
          break;
        case 6:
          key = 219;
          break;
        case 7:
          key = 182;
          break;
        case 8:
          key = 97;
          break;
        case 9:
          key = 252;
          break;
        case 10:
          key = 67;
          break;
        case 11:
          key = 198;
          break;
        case 12:
          key = 18;
          break;
        case 13:
          key = 78;
          break;
        case 14:
          key = 29;
          break;
        case 15:
          key = 249;
          break;
        case 16:
          key = 148;
          break;
        case 17:
          key = 60;
          break;
        case 18:
          key = 187;
          break;
        case 19:
          key = 128;
          break;
        case 20:
          key = 208;
          break;
        case 21:
          key = 9;
          break;
        case 22:
          key = 101;
          break;
        case 23:
          key = 162;
          break;
        case 24:
          key = 156;
          break;
        case 25:
          key = 153;
          break;
        case 26:
          key = 58;
          break;
        case 27:
          key = 202;
          break;
        case 28:
          key = 52;
          break;
        case 29:
          key = 163;
          break;
        case 30:
          key = 206;
          break;
        case 31:
          key = 192;
          break;
        case 32:
          key = 26;
          break;
        case 33:
          key = 65;
          break;
        case 34:
          key = 89;
          break;
        case 35:
          key = 22;
          break;
        case 36:
          key = 35;
          break;
        case 37:
          key = 223;
          break;
        case 38:
          key = 199;
          break;
        case 39:
          key = 244;
          break;
        case 40:
          key = 136;
          break;
        case 41:
          key = 53;
          break;
        case 42:
          key = 72;
          break;
        case 43:
          key = 15;
          break;
        case 44:
          key = 79;
          break;
        case 45:
          key = 234;
          break;
        case 46:
          key = 195;
          break;
        case 47:
          key = 0;
          break;
        case 48:
          key = 125;
          break;
        case 49:
          key = 41;
          break;
        case 50:
          key = 239;
          break;
        case 51:
          key = 138;
          break;
        case 52:
          key = 4;
          break;
        case 53:
          key = 196;
          break;
        case 54:
          key = 48;
          break;
        case 55:
          key = 13;
          break;
        case 56:
          key = 30;
          break;
        case 57:
          key = 242;
          break;
        case 58:
          key = 132;
          break;
        case 59:
          key = 6;
          break;
        case 60:
          key = 170;
          break;
        case 61:
          key = 61;
          break;
        case 62:
          key = 129;
          break;
        case 63:
          key = 180;
          break;
        case 64:
          key = 161;
          break;
        case 65:
          key = 110;
          break;
        case 66:
          key = 171;
          break;
        case 67:
          key = 68;
          break;
        case 68:
          key = 73;
          break;
        case 69:
          key = 150;
          break;
        case 70:
          key = 59;
          break;
        case 71:
          key = 50;
          break;
        case 72:
          key = 57;
          break;
        case 73:
          key = 137;
          break;
        case 74:
          key = 142;
          break;
        case 75:
          key = 251;
          break;
        case 76:
          key = 31;
          break;
        case 77:
          key = 205;
          break;
        case 78:
          key = 141;
          break;
        case 79:
          key = 238;
          break;
        case 80:
          key = 113;
          break;
        case 81:
          key = 90;
          break;
        case 82:
          key = 11;
          break;
        case 83:
          key = 224;
          break;
        case 84:
          key = 114;
          break;
        case 85:
          key = 159;
          break;
        case 86:
          key = 70;
          break;
        case 87:
          key = 131;
          break;
        case 88:
          key = 75;
          break;
        case 89:
          key = 106;
          break;
        case 90:
          key = 253;
          break;
        case 91:
          key = 96;
          break;
        case 92:
          key = 119;
          break;
        case 93:
          key = 45;
          break;
        case 94:
          key = 215;
          break;
        case 95:
          key = 133;
          break;
        case 96:
          key = 76;
          break;
        case 97:
          key = 155;
          break;
        case 98:
          key = 143;
          break;
        case 99:
          key = 225;
          break;
        case 100:
          key = 123;
          break;
        case 101:
          key = 152;
          break;
        case 102:
          key = 2;
          break;
        case 103:
          key = 188;
          break;
        case 104:
          key = 243;
          break;
        case 105:
          key = 102;
          break;
        case 106:
          key = 184;
          break;
        case 107:
          key = 94;
          break;
        case 108:
          key = 100;
          break;
        case 109:
          key = 173;
          break;
        case 110:
          key = 77;
          break;
        case 111:
          key = 157;
          break;
        case 112:
          key = 230;
          break;
        case 113:
          key = 140;
          break;
        case 114:
          key = 42;
          break;
        case 115:
          key = 8;
          break;
        case 116:
          key = 245;
          break;
        case 117:
          key = 210;
          break;
        case 118:
          key = 240;
          break;
        case 119:
          key = 51;
          break;
        case 120:
          key = 5;
          break;
        case 121:
          key = 145;
          break;
        case 122:
          key = 44;
          break;
        case 123:
          key = 203;
          break;
        case 124:
          key = 82;
          break;
        case 125:
          key = 154;
          break;
        case 126:
          key = 103;
          break;
        case 127:
          key = 134;
          break;
        case 128:
          key = 179;
          break;
        case 129:
          key = 172;
          break;
        case 130:
          key = 241;
          break;
        case 131:
          key = 193;
          break;
        case 132:
          key = 80;
          break;
        case 133:
          key = 108;
          break;
        case 134:
          key = 104;
          break;
        case 135:
          key = 99;
          break;
        case 136:
          key = 166;
          break;
        case 137:
          key = 40;
          break;
        case 138:
          key = 185;
          break;
        case 139:
          key = 200;
          break;
        case 140:
          key = 222;
          break;
        case 141:
          key = 12;
          break;
        case 142:
          key = 164;
          break;
        case 143:
          key = 248;
          break;
        case 144:
          key = 254;
          break;
        case 145:
          key = 27;
          break;
        case 146:
          key = 117;
          break;
        case 147:
          key = 95;
          break;
        case 148:
          key = 7;
          break;
        case 149:
          key = 86;
          break;
        case 150:
          key = 216;
          break;
        case 151:
          key = 146;
          break;
        case 152:
          key = 25;
          break;
        case 153:
          key = 3;
          break;
        case 154:
          key = 28;
          break;
        case 155:
          key = 204;
          break;
        case 156:
          key = 21;
          break;
        case 157:
          key = 46;
          break;
        case 158:
          key = 127;
          break;
        case 159:
          key = 169;
          break;
        case 160:
          key = 178;
          break;
        case 161:
          key = 109;
          break;
        case 162:
          key = 33;
          break;
        case 163:
          key = 209;
          break;
        case 164:
          key = 135;
          break;
        case 165:
          key = 191;
          break;
        case 166:
          key = 111;
          break;
        case 167:
          key = 201;
          break;
        case 168:
          key = 194;
          break;
        case 169:
          key = 64;
          break;
        case 170:
          key = 107;
          break;
        case 171:
          key = 116;
          break;
        case 172:
          key = 237;
          break;
        case 173:
          key = 147;
          break;
        case 174:
          key = 246;
          break;
        case 175:
          key = 177;
          break;
        case 176:
          key = 190;
          break;
        case 177:
          key = 183;
          break;
        case 178:
          key = 87;
          break;
        case 179:
          key = 158;
          break;
        case 180:
          key = 144;
          break;
        case 181:
          key = 115;
          break;
        case 182:
          key = 247;
          break;
        case 183:
          key = 17;
          break;
        case 184:
          key = 207;
          break;
        case 185:
          key = 36;
          break;
        case 186:
          key = 213;
          break;
        case 187:
          key = 189;
          break;
        case 188:
          key = 181;
          break;
        case 189:
          key = 235;
          break;
        case 190:
          key = 55;
          break;
        case 191:
          key = 43;
          break;
        case 192:
          key = 1;
          break;
        case 193:
          key = 151;
          break;
        case 194:
          key = 105;
          break;
        case 195:
          key = 220;
          break;
        case 196:
          key = 38;
          break;
        case 197:
          key = 214;
          break;
        case 198:
          key = 217;
          break;
        case 199:
          key = 92;
          break;
        case 200:
          key = 93;
          break;
        case 201:
          key = 56;
          break;
        case 202:
          key = 174;
          break;
        case 203:
          key = 227;
          break;
        case 204:
          key = 69;
          break;
        case 205:
          key = 139;
          break;
        case 206:
          key = 91;
          break;
        case 207:
          key = 74;
          break;
        case 208:
          key = 233;
          break;
        case 209:
          key = 120;
          break;
        case 210:
          key = 32;
          break;
        case 211:
          key = 23;
          break;
        case 212:
          key = 212;
          break;
        case 213:
          key = 16;
          break;
        case 214:
          key = 126;
          break;
        case 215:
          key = 84;
          break;
        case 216:
          key = 121;
          break;
        case 217:
          key = 176;
          break;
        case 218:
          key = 49;
          break;
        case 219:
          key = 24;
          break;
        case 220:
          key = 231;
          break;
        case 221:
          key = 39;
          break;
        case 222:
          key = 112;
          break;
        case 223:
          key = 228;
          break;
        case 224:
          key = 54;
          break;
        case 225:
          key = 168;
          break;
        case 226:
          key = 130;
          break;
        case 227:
          key = 226;
          break;
        case 228:
          key = 165;
          break;
        case 229:
          key = 98;
          break;
        case 230:
          key = 250;
          break;
        case 231:
          key = 218;
          break;
        case 232:
          key = 221;
          break;
        case 233:
          key = 10;
          break;
        case 234:
          key = 37;
          break;
        case 235:
          key = 124;
          break;
        case 236:
          key = 149;
          break;
        case 237:
          key = 160;
          break;
        case 238:
          key = 122;
          break;
        case 239:
          key = 88;
          break;
        case 240:
          key = 211;
          break;
        case 241:
          key = 197;
          break;
        case 242:
          key = 118;
          break;
        case 243:
          key = 255;
          break;
        case 244:
          key = 232;
          break;
        case 245:
          key = 20;
          break;
        case 246:
          key = 229;
          break;
        case 247:
          key = 175;
          break;
        case 248:
          key = 81;
          break;
        case 249:
          key = 186;
          break;
        case 250:
          key = 14;
          break;
        case 251:
          key = 71;
          break;
        case 252:
          key = 19;
          break;
        case 253:
          key = 167;
          break;
        case 254:
          key = 83;
          break;
        default:
          key = 63;
      }

      // The even-position stream key is the low byte of `y ^ z` minus the base key, wrapped into
      // 0..255: low byte 16 and base key 40 give -24, then 232.
      int evenKey = ((y ^ z) & 0xFF) - key;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // The odd-position key uses the second byte of `y ^ z` the same way, so even and odd chars
      // run two separate keystreams.
      int oddKey = (((y ^ z) & '\uffff') >>> 8) - key;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Position 0 is decrypted too, even though its raw value already chose the base key above.
      for (int j = 0; j < chars.length; ++j) {
        if (j % 2 == 0) {
          chars[j] ^= (char) evenKey;
          // After each char, the stream key is rotated right by 3 bits within a byte and mixed
          // with the decrypted char: key 1 becomes 32, and XOR with 'A' (65) gives 97.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 255;
        }
        else {
          chars[j] ^= (char) oddKey;
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 255;
        }
      }

      // Interning makes repeated decodes and equal table strings share one instance.
      decodedCache[i] = (new String(chars)).intern();
    }

    // Returns the cached value, which is filled on first use above.
    return decodedCache[i];
  }

  /**
   * The cast to `T` is unchecked and erased, so any `Throwable`, including checked exceptions, is
   * thrown as is without wrapping.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Nothing is ever returned; the `RuntimeException` return type lets callers write `throw
    // rethrow(e)` so the compiler treats the catch block as ending.
    throw (T) thrown;
  }

  /**
   * Holds the still-encrypted entries, filled once by the static initializer and indexed by
   * `decode`.
   */
  private static final String[] encodedStrings;
  /**
   * Parallel to `encodedStrings` with the same length of 13; null marks an entry not yet
   * decrypted.
   */
  private static final String[] decodedCache;

  // Unpacks the two encrypted blocks of the string table.
  static {
    // Room for 13 entries, the same size as `decodedCache`; the two blocks together must not yield
    // more.
    String[] values = new String[13];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Each block starts with its first segment length given here in code; every later length is
    // the char stored just after the previous segment.
    char segmentLength = '\u001e';
    int position = -1;
    int key = 72;
    boolean lastBlock = false;

    // Runs over two blocks in turn; each segment read becomes one table entry.
    while (true) {
      position++;
      // `position` points at the length char before this step, so incrementing it first skips that
      // char; with a first length of 30 the chars 0–29 are read, char 30 holds the next length L,
      // and the next read covers 31 to 30+L.
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // The salt cycles through seven values by position within the segment, so index 8 uses the
        // same salt as index 1.
        switch (index % 7) {
          case 0:
            salt = 94;
            break;
          case 1:
            salt = 118;
            break;
          case 2:
            salt = 100;
            break;
          case 3:
            salt = 91;
            break;
          case 4:
            salt = 6;
            break;
          case 5:
            salt = 37;
            break;
          default:
            salt = 52;
        }
        // Each char is XORed with the block key combined with the salt; this outer layer is
        // removed here, and `decode` later removes the inner one.
        chars[index] = (char) (chars[index] ^ (key ^ salt));
        index++;
      }
      while (index < chars.length);

      // Entries are stored in reading order, first block then second, and that order fixes the
      // indices `decode` uses.
      values[count++] = new String(chars).intern();
      // More data after this segment means the char at `position` is the next segment's length.
      if ((position += segmentLength) < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      // Once the second block is exhausted the loop ends; the first time the block is used up,
      // control falls through to switch blocks.
      if (lastBlock) {
        break;
      }
      // Switches to the second block with its own first-segment length and key, and resets
      // `position` to -1 so the increment starts reading at 0.
      data = "";
      dataLength = "".length();
      segmentLength = '\u0011';
      position = -1;
      key = 25;
      lastBlock = true;
    }

    // Published only after both blocks are unpacked, so `decode` sees the complete table.
    encodedStrings = values;
    // The cache starts empty, and entries are decrypted on demand.
    decodedCache = new String[13];
  }
}
