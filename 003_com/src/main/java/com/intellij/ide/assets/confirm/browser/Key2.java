package com.intellij.ide.assets.confirm.browser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.PluginItemInfo;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.ProtocolInfo;
import com.intellij.jba.model.ActionHandle;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import org.jetbrains.annotations.NotNull;

class Key2 extends RemoteProxyBase implements DaysProvider
{
    private static final String[] decryptedStrings2;

    private static final String[] stringCache;

    Key2(@NotNull SessionContext ctx, @NotNull long key, @NotNull ClientId2 c, @NotNull ActionContext context) throws IllegalAccessException
    {
        if (ctx == null)
        {
            throwInvalidArgument(0);
        }
        if (c == null)
        {
            throwInvalidArgument(1);
        }
        if (context == null)
        {
            throwInvalidArgument(2);
        }

        super(key ^ 0x21fbf65e6955L, ctx, c, context, (ActionOptions) ReflectionBridge.field(-7681310858187233950L, key)
                .get(null));

        try
        {
            final Object value = ReflectionBridge.field(-7771253157383945697L, key).get(null);

            final Object[] args = ReflectionBridge.args((key ^ 0x3697d57b843dL), c, context);
            final Method m = ReflectionBridge.method(-7841769047268494146L, key);
            final Object result = invoke(m, null, args);
            final Object[] args2 = ReflectionBridge.args(value, key ^ 0x335045db8280L, result);
            final Method m2 = ReflectionBridge.method(-7698840440678018683L, key);
            invoke(m2, this, args2);
        }
        catch (
                final Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    private static CheckResult computeRemainingDays(
            @NotNull long key,
            @NotNull ClientId2 c,
            @NotNull ActionContext context
    )
    {
        try
        {
            final long stateKey = key ^ 0x5c6c8c7c20bL;
            final long infoKey = key ^ 0x31aaa32ead89L;
            final long validKey = key ^ 0x2df7c8d0cd32L;
            final long handleKey = key ^ 0x16944a1f0a14L;
            final long skipKey = key ^ 0x7c0bd267cf1aL;
            final long dateKey = key ^ 0x6ea15532d9c8L;
            final long dateKeyHigh = dateKey >>> 16;
            final int dateKeyLow = (int) (dateKey << 48 >>> 48);
            final long referenceKey = key ^ 0x63db9d29abfaL;
            final String[] flags = Flags.current();

            if (c == null)
            {
                final Object[] errorArgs = ReflectionBridge.args(3);
                invoke(ReflectionBridge.method(1663682204205296520L, key), null, errorArgs);
            }
            if (key >= 0L && flags != null && context == null)
            {
                final Object[] errorArgs = ReflectionBridge.args(4);
                invoke(ReflectionBridge.method(1663682204205296520L, key), null, errorArgs);
            }

            // Each lookup below only runs for a positive key; otherwise the flags array is passed on as the arguments
            Object[] arguments = flags;
            if (key > 0L)
            {
                if (flags != null)
                {
                    final Object[] stateArgs = ReflectionBridge.args(stateKey);
                    final Method stateMethod = ReflectionBridge.method(1273251504184286719L, key);
                    final ProtocolInfo state = (ProtocolInfo) invoke(stateMethod, context, stateArgs);
                    if (state == (ProtocolInfo) ReflectionBridge.field(1342302112122902321L, key).get(null))
                    {
                        return new NoResult();
                    }
                }
                arguments = ReflectionBridge.args(infoKey, c);
            }
            final PluginItemInfo info = (PluginItemInfo) invoke(ReflectionBridge.method(1242814357673038806L, key), context, arguments);

            if (key >= 0L && flags != null && info == null)
            {
                return new MissingResult();
            }
            arguments = flags;
            if (key > 0L)
            {
                if (flags != null)
                {
                    final Object[] validArgs = ReflectionBridge.args(validKey);
                    final Method validMethod = ReflectionBridge.method(1342564976485923051L, key);
                    final boolean valid = (Boolean) invoke(validMethod, info, validArgs);
                    if (!valid)
                    {
                        return new MissingResult();
                    }
                }
                arguments = ReflectionBridge.args(handleKey);
            }
            final ActionHandle handle = (ActionHandle) invoke(ReflectionBridge.method(1323112024070042748L, key), info, arguments);

            if (key >= 0L && flags != null && handle == null)
            {
                return new NoResult();
            }
            arguments = flags;
            if (key > 0L)
            {
                if (flags != null)
                {
                    final Object[] skipArgs = ReflectionBridge.args(skipKey);
                    final Method skipMethod = ReflectionBridge.method(1323933217460208680L, key);
                    final boolean skip = (Boolean) invoke(skipMethod, handle, skipArgs);
                    if (skip)
                    {
                        return new NoResult();
                    }
                }
                arguments = ReflectionBridge.args(dateKeyHigh, (char) dateKeyLow);
            }
            final Date date = (Date) invoke(ReflectionBridge.method(1236702947910403079L, key), handle, arguments);

            arguments = flags;
            if (key > 0L)
            {
                if (flags != null && date == null)
                {
                    return new NoResult();
                }
                arguments = ReflectionBridge.noArgs();
            }
            final Instant dateInstant = (Instant) invoke(ReflectionBridge.method(1172477777137231575L, key), date, arguments);
            final Instant deadline = dateInstant.plus(1L, ChronoUnit.DAYS);
            final Instant now = Instant.now();

            int daysLeft = now.isAfter(deadline) ? 1 : 0;
            if (flags != null)
            {
                if (daysLeft != 0)
                {
                    return new NoResult();
                }
                daysLeft = (int) ChronoUnit.DAYS.between(now, deadline);
            }

            final ChronoUnit unit = ChronoUnit.DAYS;
            final Object[] referenceArgs = ReflectionBridge.args(referenceKey);
            final Object reference = invoke(ReflectionBridge.method(1333537823205804724L, key), handle, referenceArgs);
            final Object[] noArgs = ReflectionBridge.noArgs();
            final Instant referenceInstant = (Instant) invoke(ReflectionBridge.method(1172477777137231575L, key), reference, noArgs);
            final int days = Math.min(Math.max((int) unit.between(referenceInstant, deadline), 0), daysLeft + 1);
            return new DaysLeftResult(days);
        }
        catch (final Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // Decodes the packed string table: two blobs of length-prefixed chunks, each XOR-ed with a key and a 7-step mask
    static
    {
        final String[] strings = new String[7];
        int j = 0;
        String s = "";
        int i = s.length();
        int chunkLength = '>';
        int k = -1;
        int chunkKey = 93;
        boolean lastBlob = false;
        while (true)
        {
            k++;
            final char[] achar = s.substring(k, k + chunkLength).toCharArray();
            int l = 0;
            do
            {
                final int mask = switch (l % 7)
                {
                    case 0 -> 62;
                    case 1 -> 98;
                    case 2 -> 2;
                    case 3 -> 17;
                    case 4 -> 107;
                    case 5 -> 113;
                    default -> 95;
                };
                achar[l] ^= chunkKey ^ mask;
                l++;
            }
            while (l < achar.length);
            strings[j++] = new String(achar).intern();

            if ((k += chunkLength) < i)
            {
                chunkLength = s.charAt(k);
                continue;
            }
            if (lastBlob)
            {
                break;
            }
            s = "";
            i = "".length();
            chunkLength = '\u0006';
            k = -1;
            chunkKey = 117;
            lastBlob = true;
        }

        decryptedStrings2 = strings;

        stringCache = new String[7];

    }

    private static void throwInvalidArgument(int i)
    {
        final long l = 18162560458409L;
        final String[] flags = Flags.current();

        final String format = decryptString2(856280310 - (char) -20238, -856280310 - -23100, (int) l);
        final Object[] arguments = new Object[3];
        if (flags != null)
        {
            switch (i)
            {
                case 1:
                case 3:
                    arguments[0] = decryptString2(856280310 - (char) -20240, 856280310 - (char) -26970, (int) l);
                    break;
                case 2:
                case 4:
                    arguments[0] = decryptString2(856280310 - (char) -20241, -856280310 - -(char) -27165, (int) l);
                    break;
                default:
                    arguments[0] = decryptString2(856280310 - (char) -20239, 856280310 - (char) -17925, (int) l);
                    break;
            }
        }
        arguments[1] = decryptString2(856280310 - (char) -20234, 856280310 - (char) -26277, (int) l);
        if (flags != null)
        {
            switch (i)
            {
                case 3:
                case 4:
                    arguments[2] = decryptString2(856280310 - (char) -20236, 856280310 - (char) -30274, (int) l);
                    break;
                default:
                    arguments[2] = decryptString2(856280310 - (char) -20235, 856280310 - (char) -27135, (int) l);
                    break;
            }
        }

        throw wrapException2(new IllegalArgumentException(String.format(format, arguments)));
    }

    private static IllegalArgumentException wrapException2(IllegalArgumentException e)
    {
        return e;
    }

    private static String decryptString2(int i, int k, int j)
    {
        int l = (i ^ j ^ 0xffffc2ad) & 0xffff;
        if (stringCache[l] == null)
        {
            final char[] achar = decryptedStrings2[l].toCharArray();
            int i1 = achar[0] & 0xff;
            i1 = switch (i1)
            {
                case 0:
                    yield 173;
                case 1:
                    yield 26;
                case 2:
                    yield 120;
                case 3:
                    yield 172;
                case 4:
                    yield 81;
                case 5:
                    yield 105;
                case 6:
                    yield 88;
                case 7:
                    yield 240;
                case 8:
                    yield 220;
                case 9:
                    yield 202;
                case 10:
                    yield 142;
                case 11:
                    yield 108;
                case 12:
                    yield 189;
                case 13:
                    yield 195;
                case 14:
                    yield 90;
                case 15:
                    yield 209;
                case 16:
                    yield 80;
                case 17:
                    yield 250;
                case 18:
                    yield 60;
                case 19:
                    yield 92;
                case 20:
                    yield 89;
                case 21:
                    yield 17;
                case 22:
                    yield 74;
                case 23:
                    yield 11;
                case 24:
                    yield 177;
                case 25:
                    yield 242;
                case 26:
                    yield 73;
                case 27:
                    yield 30;
                case 28:
                    yield 225;
                case 29:
                    yield 251;
                case 30:
                    yield 84;
                case 31:
                    yield 94;
                case 32:
                    yield 93;
                case 33:
                    yield 132;
                case 34:
                    yield 223;
                case 35:
                    yield 35;
                case 36:
                    yield 43;
                case 37:
                    yield 138;
                case 38:
                    yield 59;
                case 39:
                    yield 23;
                case 40:
                    yield 186;
                case 41:
                    yield 3;
                case 42:
                    yield 111;
                case 43:
                    yield 18;
                case 44:
                    yield 123;
                case 45:
                    yield 227;
                case 46:
                    yield 8;
                case 47:
                    yield 228;
                case 48:
                    yield 15;
                case 49:
                    yield 37;
                case 50:
                    yield 133;
                case 51:
                    yield 41;
                case 52:
                    yield 206;
                case 53:
                    yield 50;
                case 54:
                    yield 152;
                case 55:
                    yield 83;
                case 56:
                    yield 212;
                case 57:
                    yield 204;
                case 58:
                    yield 102;
                case 59:
                    yield 196;
                case 60:
                    yield 176;
                case 61:
                    yield 188;
                case 62:
                    yield 9;
                case 63:
                    yield 7;
                case 64:
                    yield 201;
                case 65:
                    yield 231;
                case 66:
                    yield 192;
                case 67:
                    yield 239;
                case 68:
                    yield 47;
                case 69:
                    yield 215;
                case 70:
                    yield 135;
                case 71:
                    yield 77;
                case 72:
                    yield 42;
                case 73:
                    yield 154;
                case 74:
                    yield 230;
                case 75:
                    yield 103;
                case 76:
                    yield 168;
                case 77:
                    yield 20;
                case 78:
                    yield 107;
                case 79:
                    yield 179;
                case 80:
                    yield 101;
                case 81:
                    yield 96;
                case 82:
                    yield 194;
                case 83:
                    yield 131;
                case 84:
                    yield 66;
                case 85:
                    yield 62;
                case 86:
                    yield 86;
                case 87:
                    yield 208;
                case 88:
                    yield 255;
                case 89:
                    yield 187;
                case 90:
                    yield 200;
                case 91:
                    yield 13;
                case 92:
                    yield 14;
                case 93:
                    yield 150;
                case 94:
                    yield 205;
                case 95:
                    yield 106;
                case 96:
                    yield 95;
                case 97:
                    yield 224;
                case 98:
                    yield 121;
                case 99:
                    yield 1;
                case 100:
                    yield 149;
                case 101:
                    yield 221;
                case 102:
                    yield 229;
                case 103:
                    yield 57;
                case 104:
                    yield 39;
                case 105:
                    yield 5;
                case 106:
                    yield 117;
                case 107:
                    yield 67;
                case 108:
                    yield 114;
                case 109:
                    yield 241;
                case 110:
                    yield 100;
                case 111:
                    yield 214;
                case 112:
                    yield 53;
                case 113:
                    yield 148;
                case 114:
                    yield 237;
                case 115:
                    yield 144;
                case 116:
                    yield 167;
                case 117:
                    yield 98;
                case 118:
                    yield 24;
                case 119:
                    yield 134;
                case 120:
                    yield 4;
                case 121:
                    yield 72;
                case 122:
                    yield 156;
                case 123:
                    yield 25;
                case 124:
                    yield 27;
                case 125:
                    yield 56;
                case 126:
                    yield 64;
                case 127:
                    yield 112;
                case 128:
                    yield 246;
                case 129:
                    yield 171;
                case 130:
                    yield 2;
                case 131:
                    yield 193;
                case 132:
                    yield 55;
                case 133:
                    yield 6;
                case 134:
                    yield 253;
                case 135:
                    yield 180;
                case 136:
                    yield 211;
                case 137:
                    yield 248;
                case 138:
                    yield 164;
                case 139:
                    yield 159;
                case 140:
                    yield 82;
                case 141:
                    yield 46;
                case 142:
                    yield 218;
                case 143:
                    yield 165;
                case 144:
                    yield 91;
                case 145:
                    yield 155;
                case 146:
                    yield 210;
                case 147:
                    yield 58;
                case 148:
                    yield 126;
                case 149:
                    yield 22;
                case 150:
                    yield 71;
                case 151:
                    yield 235;
                case 152:
                    yield 207;
                case 153:
                    yield 247;
                case 154:
                    yield 181;
                case 155:
                    yield 238;
                case 156:
                    yield 49;
                case 157:
                    yield 54;
                case 158:
                    yield 28;
                case 159:
                    yield 40;
                case 160:
                    yield 233;
                case 161:
                    yield 157;
                case 162:
                    yield 185;
                case 163:
                    yield 162;
                case 164:
                    yield 38;
                case 165:
                    yield 151;
                case 166:
                    yield 140;
                case 167:
                    yield 52;
                case 168:
                    yield 145;
                case 169:
                    yield 136;
                case 170:
                    yield 139;
                case 171:
                    yield 141;
                case 172:
                    yield 160;
                case 173:
                    yield 249;
                case 174:
                    yield 0;
                case 175:
                    yield 128;
                case 176:
                    yield 70;
                case 177:
                    yield 69;
                case 178:
                    yield 169;
                case 179:
                    yield 119;
                case 180:
                    yield 99;
                case 181:
                    yield 76;
                case 182:
                    yield 243;
                case 183:
                    yield 65;
                case 184:
                    yield 51;
                case 185:
                    yield 234;
                case 186:
                    yield 33;
                case 187:
                    yield 191;
                case 188:
                    yield 163;
                case 189:
                    yield 153;
                case 190:
                    yield 19;
                case 191:
                    yield 170;
                case 192:
                    yield 44;
                case 193:
                    yield 79;
                case 194:
                    yield 146;
                case 195:
                    yield 29;
                case 196:
                    yield 213;
                case 197:
                    yield 75;
                case 198:
                    yield 115;
                case 199:
                    yield 161;
                case 200:
                    yield 10;
                case 201:
                    yield 254;
                case 202:
                    yield 63;
                case 203:
                    yield 110;
                case 204:
                    yield 252;
                case 205:
                    yield 182;
                case 206:
                    yield 232;
                case 207:
                    yield 31;
                case 208:
                    yield 36;
                case 209:
                    yield 199;
                case 210:
                    yield 129;
                case 211:
                    yield 203;
                case 212:
                    yield 198;
                case 213:
                    yield 178;
                case 214:
                    yield 113;
                case 215:
                    yield 87;
                case 216:
                    yield 16;
                case 217:
                    yield 166;
                case 218:
                    yield 222;
                case 219:
                    yield 127;
                case 220:
                    yield 219;
                case 221:
                    yield 61;
                case 222:
                    yield 183;
                case 223:
                    yield 124;
                case 224:
                    yield 175;
                case 225:
                    yield 245;
                case 226:
                    yield 85;
                case 227:
                    yield 197;
                case 228:
                    yield 116;
                case 229:
                    yield 147;
                case 230:
                    yield 137;
                case 231:
                    yield 174;
                case 232:
                    yield 45;
                case 233:
                    yield 118;
                case 234:
                    yield 109;
                case 235:
                    yield 226;
                case 236:
                    yield 12;
                case 237:
                    yield 97;
                case 238:
                    yield 184;
                case 239:
                    yield 125;
                case 240:
                    yield 130;
                case 241:
                    yield 34;
                case 242:
                    yield 216;
                case 243:
                    yield 21;
                case 244:
                    yield 236;
                case 245:
                    yield 244;
                case 246:
                    yield 32;
                case 247:
                    yield 122;
                case 248:
                    yield 143;
                case 249:
                    yield 217;
                case 250:
                    yield 190;
                case 251:
                    yield 158;
                case 252:
                    yield 78;
                case 253:
                    yield 104;
                case 254:
                    yield 48;
                default:
                    yield 68;
            };
            final int mixed = k ^ j;
            int j1 = (mixed & 0xff) - i1;
            if (j1 < 0)
            {
                j1 += 256;
            }
            int k1 = ((mixed & 0xffff) >>> 8) - i1;
            if (k1 < 0)
            {
                k1 += 256;
            }
            // Even and odd positions use separate rolling keys, each fed with the decoded character
            for (int l1 = 0; l1 < achar.length; l1++)
            {
                if (l1 % 2 == 0)
                {
                    achar[l1] ^= j1;
                    j1 = ((j1 >>> 3 | j1 << 5) ^ achar[l1]) & 0xff;
                }
                else
                {
                    achar[l1] ^= k1;
                    k1 = ((k1 >>> 3 | k1 << 5) ^ achar[l1]) & 0xff;
                }
            }

            stringCache[l] = new String(achar).intern();
        }

        return stringCache[l];
    }

    private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable
    {
        try
        {
            return method.invoke(target, arguments);
        }
        catch (InvocationTargetException e)
        {
            throw e.getTargetException();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
