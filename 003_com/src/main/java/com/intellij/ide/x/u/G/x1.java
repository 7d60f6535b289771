package com.intellij.ide.confirm.G;

import com.intellij.ide.browser.xQ;
import com.intellij.ui.components.JBPanel;
import com.jetbrains.codeWithMe.model.z;

import java.awt.CardLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class x1<T extends JBPanel<?>> extends D<com.intellij.ide.browser.E> {

    @NotNull private final T            T;
    @NotNull private final JComponent   V;
    @Nullable private final JComponent  r;
    @Nullable private final Consumer<xQ<com.intellij.ide.x.x.v>> E;
    private final boolean               m;
    private static final String[] c;
    private static final String[] d;

    // decrypts the string table
    static {
        final int STRINGS_COUNT = 17;
        final String[] rawFiles = new String[STRINGS_COUNT];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();

        char marker = '\n';
        int charPosition = -1;
        chunks:
        while (true) {
            int chunkKey = 60;
            charPosition++;
            String chunk = encoded.substring(charPosition, charPosition + marker);
            int phase = -1;
            while (true) {
                char[] charsArray = chunk.toCharArray();
                int charIndex = 0;
                // the first character is always processed, even for chunks shorter than two characters
                do {
                    char currentChar = charsArray[charIndex];
                    int mask;
                    switch (charIndex % 7) {
                        case 0:
                            mask = 51;
                            break;
                        case 1:
                            mask = 31;
                            break;
                        case 2:
                            mask = 51;
                            break;
                        case 3:
                            mask = 64;
                            break;
                        case 4:
                            mask = 21;
                            break;
                        case 5:
                            mask = 118;
                            break;
                        default:
                            mask = 27;
                            break;
                    }
                    charsArray[charIndex] = (char) (currentChar ^ (chunkKey ^ mask));
                    charIndex++;
                } while (charIndex < charsArray.length);
                String endChunk = new String(charsArray).intern();
                switch (phase) {
                    case 0:
                        rawFiles[count++] = endChunk;
                        if ((charPosition += marker) < encodedLength) {
                            marker = encoded.charAt(charPosition);
                            break;
                        }
                        c = rawFiles;
                        d = new String[STRINGS_COUNT];
                        break chunks;
                    default:
                        rawFiles[count++] = endChunk;
                        if ((charPosition += marker) < encodedLength) {
                            marker = encoded.charAt(charPosition);
                            continue chunks;
                        }
                        encoded = "";
                        encodedLength = "".length();
                        marker = '\u0006';
                        charPosition = -1;
                        break;
                }
                chunkKey = 27;
                charPosition++;
                chunk = encoded.substring(charPosition, charPosition + marker);
                phase = 0;
            }
        }
    }

    x1(@NotNull com.intellij.ide.x.u.xj options,
       @NotNull long key,
       @NotNull com.intellij.ide.browser.E cardHandler,
       @NotNull T panel,
       @NotNull @Nullable JComponent container,
       @Nullable JComponent secondary,
       @Nullable Consumer<xQ<com.intellij.ide.x.x.v>> listener,
       boolean animate) {
        super(key ^ 0x1dc8e84430efL, cardHandler);
        this.T = panel;
        this.V = container;
        this.r = secondary;
        this.E = listener;
        this.m = animate;
    }

    @NotNull
    T x(long key, char keySuffix) {
        return T;
    }

    @Override
    void G(long key) {
        try {
            long subscriptionKey = key ^ 0x2a880638f976L;
            long subscriptionKeyHigh = subscriptionKey >>> 16;
            int subscriptionKeyLow = (int) (subscriptionKey << 48 >>> 48);
            CardLayout layout = new CardLayout();
            setLayout(layout);
            add(((com.intellij.ide.x.x.v) z.c(3875905317017879021L, key).get(null)).name(), T);
            // without a card layout only one card is attached at a time, see x(...)
            if (m) {
                if (V != T) {
                    add(((com.intellij.ide.x.x.v) z.c(3875770471648262997L, key).get(null)).name(), V);
                }
                if (r != null) {
                    add(b(418506510 - (char) -7781, 418506510 - (char) -28890, (int) key), r);
                }
            }
            com.intellij.ide.browser.E cardHandler = (com.intellij.ide.browser.E) z.c(3825061038574286608L, key).get(this);
            Consumer<xQ<com.intellij.ide.x.x.v>> updateLayout = request -> {
                try {
                    long requestKey = 132518581336375L;
                    long flagKey = requestKey ^ 0x29112d0a1207L;
                    long showKey = requestKey ^ 0x4cef9945f7f5L;
                    long typeKey = requestKey ^ 0x1fa39f519e82L;
                    Object[] flagArguments = z.a(flagKey);
                    Method flagMethod = z.d(8882806212813314251L, requestKey);
                    boolean flag;
                    try {
                        flag = (Boolean) flagMethod.invoke(request, flagArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (flag) {
                        if (r != null) {
                            x(showKey, this, layout, b(1660394760 - 20800, 1660394760 - 10954, (int) requestKey), r, m);
                        } else {
                            x(showKey, this, layout,
                                    ((com.intellij.ide.x.x.v) z.c(8895721170052075351L, requestKey).get(null)).name(),
                                    T, m);
                        }
                    } else {
                        Object[] typeArguments = z.a(typeKey);
                        Method typeMethod = z.d(8888089362017563211L, requestKey);
                        com.intellij.ide.x.x.v type;
                        try {
                            type = (com.intellij.ide.x.x.v) typeMethod.invoke(request, typeArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (type != null) {
                            switch (((int[]) z.c(9018851926094011114L, requestKey).get(null))[type.ordinal()]) {
                                case 1:
                                    x(showKey, this, layout,
                                            ((com.intellij.ide.x.x.v) z.c(8895721170052075351L, requestKey).get(null)).name(),
                                            T, m);
                                    break;
                                case 2:
                                    if (V != T) {
                                        x(showKey, this, layout,
                                                ((com.intellij.ide.x.x.v) z.c(8895603952369579503L, requestKey).get(null)).name(),
                                                V, m);
                                    } else {
                                        x(showKey, this, layout,
                                                ((com.intellij.ide.x.x.v) z.c(8895721170052075351L, requestKey).get(null)).name(),
                                                T, m);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    if (E != null) {
                        E.accept(request);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
            Object[] subscribeArguments = z.a(z.c(3886877828765971808L, key).get(null), updateLayout,
                    subscriptionKeyHigh, (char) subscriptionKeyLow);
            Method subscribeMethod = z.d(3885397171218319808L, key);
            try {
                subscribeMethod.invoke(cardHandler, subscribeArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void x(@NotNull long key,
                          @NotNull JComponent container,
                          @NotNull CardLayout cardLayout,
                          @NotNull String name,
                          @NotNull JComponent panel,
                          boolean animate) {
        if (animate) {
            cardLayout.show(container, name);
            return;
        }
        container.removeAll();
        container.add(name, panel);
        container.revalidate();
        container.repaint();
    }

    // decrypts an entry of the string table and caches it
    private static String b(final int seed, int charMask, final int cacheIndex) {
        final int index = (seed ^ cacheIndex ^ 0x32fe) & 0xffff;
        if (d[index] == null) {
            final char[] val;
            val = c[index].toCharArray();
            final int lengthIsOdd;
            final char chunkStart = val[0];

            int valueChunkStart = chunkStart & 0b11111111;
            switch (valueChunkStart) {
                case 0 -> valueChunkStart = 39;
                case 1 -> valueChunkStart = 224;
                case 2 -> valueChunkStart = 222;
                case 3 -> valueChunkStart = 146;
                case 4 -> valueChunkStart = 110;
                case 5 -> valueChunkStart = 119;
                case 6 -> valueChunkStart = 177;
                case 7 -> valueChunkStart = 213;
                case 8 -> valueChunkStart = 111;
                case 9 -> valueChunkStart = 129;
                case 10 -> valueChunkStart = 41;
                case 11 -> valueChunkStart = 179;
                case 12 -> valueChunkStart = 207;
                case 13 -> valueChunkStart = 178;
                case 14 -> valueChunkStart = 87;
                case 15 -> valueChunkStart = 0;
                case 16 -> valueChunkStart = 194;
                case 17 -> valueChunkStart = 195;
                case 18 -> valueChunkStart = 204;
                case 19 -> valueChunkStart = 66;
                case 20 -> valueChunkStart = 4;
                case 21 -> valueChunkStart = 84;
                case 22 -> valueChunkStart = 172;
                case 23 -> valueChunkStart = 19;
                case 24 -> valueChunkStart = 189;
                case 25 -> valueChunkStart = 135;
                case 26 -> valueChunkStart = 18;
                case 27 -> valueChunkStart = 239;
                case 28 -> valueChunkStart = 69;
                case 29 -> valueChunkStart = 78;
                case 30 -> valueChunkStart = 130;
                case 31 -> valueChunkStart = 251;
                case 32 -> valueChunkStart = 157;
                case 33 -> valueChunkStart = 53;
                case 34 -> valueChunkStart = 95;
                case 35 -> valueChunkStart = 231;
                case 36 -> valueChunkStart = 92;
                case 37 -> valueChunkStart = 96;
                case 38 -> valueChunkStart = 43;
                case 39 -> valueChunkStart = 60;
                case 40 -> valueChunkStart = 106;
                case 41 -> valueChunkStart = 169;
                case 42 -> valueChunkStart = 159;
                case 43 -> valueChunkStart = 136;
                case 44 -> valueChunkStart = 131;
                case 45 -> valueChunkStart = 74;
                case 46 -> valueChunkStart = 91;
                case 47 -> valueChunkStart = 90;
                case 48 -> valueChunkStart = 140;
                case 49 -> valueChunkStart = 86;
                case 50 -> valueChunkStart = 28;
                case 51 -> valueChunkStart = 109;
                case 52 -> valueChunkStart = 17;
                case 53 -> valueChunkStart = 103;
                case 54 -> valueChunkStart = 37;
                case 55 -> valueChunkStart = 22;
                case 56 -> valueChunkStart = 32;
                case 57 -> valueChunkStart = 154;
                case 58 -> valueChunkStart = 62;
                case 59 -> valueChunkStart = 255;
                case 60 -> valueChunkStart = 245;
                case 61 -> valueChunkStart = 166;
                case 62 -> valueChunkStart = 147;
                case 63 -> valueChunkStart = 201;
                case 64 -> valueChunkStart = 168;
                case 65 -> valueChunkStart = 247;
                case 66 -> valueChunkStart = 241;
                case 67 -> valueChunkStart = 8;
                case 68 -> valueChunkStart = 64;
                case 69 -> valueChunkStart = 240;
                case 70 -> valueChunkStart = 10;
                case 71 -> valueChunkStart = 202;
                case 72 -> valueChunkStart = 23;
                case 73 -> valueChunkStart = 198;
                case 74 -> valueChunkStart = 181;
                case 75 -> valueChunkStart = 88;
                case 76 -> valueChunkStart = 190;
                case 77 -> valueChunkStart = 50;
                case 78 -> valueChunkStart = 47;
                case 79 -> valueChunkStart = 164;
                case 80 -> valueChunkStart = 200;
                case 81 -> valueChunkStart = 191;
                case 82 -> valueChunkStart = 3;
                case 83 -> valueChunkStart = 38;
                case 84 -> valueChunkStart = 238;
                case 85 -> valueChunkStart = 193;
                case 86 -> valueChunkStart = 120;
                case 87 -> valueChunkStart = 52;
                case 88 -> valueChunkStart = 144;
                case 89 -> valueChunkStart = 237;
                case 90 -> valueChunkStart = 83;
                case 91 -> valueChunkStart = 100;
                case 92 -> valueChunkStart = 185;
                case 93 -> valueChunkStart = 105;
                case 94 -> valueChunkStart = 12;
                case 95 -> valueChunkStart = 79;
                case 96 -> valueChunkStart = 253;
                case 97 -> valueChunkStart = 54;
                case 98 -> valueChunkStart = 11;
                case 99 -> valueChunkStart = 199;
                case 100 -> valueChunkStart = 99;
                case 101 -> valueChunkStart = 42;
                case 102 -> valueChunkStart = 220;
                case 103 -> valueChunkStart = 214;
                case 104 -> valueChunkStart = 175;
                case 105 -> valueChunkStart = 7;
                case 106 -> valueChunkStart = 152;
                case 107 -> valueChunkStart = 215;
                case 108 -> valueChunkStart = 161;
                case 109 -> valueChunkStart = 216;
                case 110 -> valueChunkStart = 2;
                case 111 -> valueChunkStart = 225;
                case 112 -> valueChunkStart = 56;
                case 113 -> valueChunkStart = 165;
                case 114 -> valueChunkStart = 72;
                case 115 -> valueChunkStart = 232;
                case 116 -> valueChunkStart = 113;
                case 117 -> valueChunkStart = 97;
                case 118 -> valueChunkStart = 31;
                case 119 -> valueChunkStart = 192;
                case 120 -> valueChunkStart = 6;
                case 121 -> valueChunkStart = 227;
                case 122 -> valueChunkStart = 82;
                case 123 -> valueChunkStart = 143;
                case 124 -> valueChunkStart = 40;
                case 125 -> valueChunkStart = 160;
                case 126 -> valueChunkStart = 9;
                case 127 -> valueChunkStart = 210;
                case 128 -> valueChunkStart = 117;
                case 129 -> valueChunkStart = 197;
                case 130 -> valueChunkStart = 205;
                case 131 -> valueChunkStart = 55;
                case 132 -> valueChunkStart = 212;
                case 133 -> valueChunkStart = 80;
                case 134 -> valueChunkStart = 176;
                case 135 -> valueChunkStart = 24;
                case 136 -> valueChunkStart = 218;
                case 137 -> valueChunkStart = 34;
                case 138 -> valueChunkStart = 21;
                case 139 -> valueChunkStart = 49;
                case 140 -> valueChunkStart = 81;
                case 141 -> valueChunkStart = 132;
                case 142 -> valueChunkStart = 223;
                case 143 -> valueChunkStart = 67;
                case 144 -> valueChunkStart = 226;
                case 145 -> valueChunkStart = 107;
                case 146 -> valueChunkStart = 162;
                case 147 -> valueChunkStart = 89;
                case 148 -> valueChunkStart = 77;
                case 149 -> valueChunkStart = 94;
                case 150 -> valueChunkStart = 158;
                case 151 -> valueChunkStart = 137;
                case 152 -> valueChunkStart = 182;
                case 153 -> valueChunkStart = 128;
                case 154 -> valueChunkStart = 254;
                case 155 -> valueChunkStart = 98;
                case 156 -> valueChunkStart = 104;
                case 157 -> valueChunkStart = 246;
                case 158 -> valueChunkStart = 139;
                case 159 -> valueChunkStart = 145;
                case 160 -> valueChunkStart = 35;
                case 161 -> valueChunkStart = 217;
                case 162 -> valueChunkStart = 153;
                case 163 -> valueChunkStart = 150;
                case 164 -> valueChunkStart = 230;
                case 165 -> valueChunkStart = 108;
                case 166 -> valueChunkStart = 208;
                case 167 -> valueChunkStart = 68;
                case 168 -> valueChunkStart = 252;
                case 169 -> valueChunkStart = 5;
                case 170 -> valueChunkStart = 115;
                case 171 -> valueChunkStart = 85;
                case 172 -> valueChunkStart = 20;
                case 173 -> valueChunkStart = 170;
                case 174 -> valueChunkStart = 122;
                case 175 -> valueChunkStart = 156;
                case 176 -> valueChunkStart = 125;
                case 177 -> valueChunkStart = 71;
                case 178 -> valueChunkStart = 75;
                case 179 -> valueChunkStart = 187;
                case 180 -> valueChunkStart = 15;
                case 181 -> valueChunkStart = 249;
                case 182 -> valueChunkStart = 174;
                case 183 -> valueChunkStart = 48;
                case 184 -> valueChunkStart = 14;
                case 185 -> valueChunkStart = 196;
                case 186 -> valueChunkStart = 248;
                case 187 -> valueChunkStart = 244;
                case 188 -> valueChunkStart = 211;
                case 189 -> valueChunkStart = 149;
                case 190 -> valueChunkStart = 27;
                case 191 -> valueChunkStart = 101;
                case 192 -> valueChunkStart = 126;
                case 193 -> valueChunkStart = 116;
                case 194 -> valueChunkStart = 148;
                case 195 -> valueChunkStart = 163;
                case 196 -> valueChunkStart = 44;
                case 197 -> valueChunkStart = 234;
                case 198 -> valueChunkStart = 219;
                case 199 -> valueChunkStart = 188;
                case 200 -> valueChunkStart = 57;
                case 201 -> valueChunkStart = 63;
                case 202 -> valueChunkStart = 102;
                case 203 -> valueChunkStart = 221;
                case 204 -> valueChunkStart = 235;
                case 205 -> valueChunkStart = 26;
                case 206 -> valueChunkStart = 228;
                case 207 -> valueChunkStart = 25;
                case 208 -> valueChunkStart = 29;
                case 209 -> valueChunkStart = 1;
                case 210 -> valueChunkStart = 184;
                case 211 -> valueChunkStart = 93;
                case 212 -> valueChunkStart = 112;
                case 213 -> valueChunkStart = 134;
                case 214 -> valueChunkStart = 142;
                case 215 -> valueChunkStart = 250;
                case 216 -> valueChunkStart = 36;
                case 217 -> valueChunkStart = 229;
                case 218 -> valueChunkStart = 203;
                case 219 -> valueChunkStart = 45;
                case 220 -> valueChunkStart = 180;
                case 221 -> valueChunkStart = 233;
                case 222 -> valueChunkStart = 206;
                case 223 -> valueChunkStart = 138;
                case 224 -> valueChunkStart = 183;
                case 225 -> valueChunkStart = 155;
                case 226 -> valueChunkStart = 151;
                case 227 -> valueChunkStart = 65;
                case 228 -> valueChunkStart = 61;
                case 229 -> valueChunkStart = 127;
                case 230 -> valueChunkStart = 76;
                case 231 -> valueChunkStart = 13;
                case 232 -> valueChunkStart = 167;
                case 233 -> valueChunkStart = 236;
                case 234 -> valueChunkStart = 141;
                case 235 -> valueChunkStart = 242;
                case 236 -> valueChunkStart = 173;
                case 237 -> valueChunkStart = 46;
                case 238 -> valueChunkStart = 209;
                case 239 -> valueChunkStart = 118;
                case 240 -> valueChunkStart = 123;
                case 241 -> valueChunkStart = 243;
                case 242 -> valueChunkStart = 30;
                case 243 -> valueChunkStart = 16;
                case 244 -> valueChunkStart = 114;
                case 245 -> valueChunkStart = 70;
                case 246 -> valueChunkStart = 59;
                case 247 -> valueChunkStart = 73;
                case 248 -> valueChunkStart = 58;
                case 249 -> valueChunkStart = 133;
                case 250 -> valueChunkStart = 33;
                case 251 -> valueChunkStart = 51;
                case 252 -> valueChunkStart = 186;
                case 253 -> valueChunkStart = 121;
                case 254 -> valueChunkStart = 124;
                default -> valueChunkStart = 171;
            }

            lengthIsOdd = charMask ^ cacheIndex;
            int evenKey = (lengthIsOdd & 0xff) - valueChunkStart;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((lengthIsOdd & 0xffff) >>> 8) - valueChunkStart;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < val.length; i++) {
                int addrParity = i % 2;
                final char codedChar = val[i];
                if (addrParity == 0) {
                    val[i] = (char) (codedChar ^ evenKey);
                    evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ val[i]) & 0xff;
                } else {
                    val[i] = (char) (codedChar ^ oddKey);
                    oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ val[i]) & 0xff;
                }
            }
            d[index] = new String(val).intern();
        }
        return d[index];
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
