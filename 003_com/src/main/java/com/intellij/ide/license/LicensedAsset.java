package com.intellij.ide.license;

import com.intellij.licensing.model.LicenseDescriptor;
import com.jetbrains.codeWithMe.model.ReflectionDispatcher;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract public class LicensedAsset extends LicenseDescriptor {
  protected final String displayName;
  protected final String description;

  @NotNull
  private final EncodedAsset asset;

  @NotNull
  private final License license;

  public LicensedAsset(@NotNull String displayName, String description, @NotNull EncodedAsset asset, @NotNull long key, @NotNull License license) {
    if (displayName == null) throwError(0);
    if (asset == null) throwError(1);
    if (license == null) throwError(2);
    this.asset = asset;
    this.license = license;
    this.displayName = displayName;
    this.description = description;
  }

  @NotNull
  public String readString(long key) {
    try {
      long argumentKey = key ^ 0x57e917214114L;
      // both accessors are resolved reflectively from their keys
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(-4939126370001376470L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] noArgs = ReflectionDispatcher.noArguments();
      Method getter = ReflectionDispatcher.resolveMethod(-5154108136246861216L, key);
      String result;
      try {
        result = (String) getter.invoke(target, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && result == null) {
        Object[] errorArgs = ReflectionDispatcher.errorArguments(3);
        Method reporter = ReflectionDispatcher.resolveMethod(-4754357870443026825L, key);
        try {
          reporter.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public EncodedAsset getAsset(long key, char separator) {
    try {
      long combined = key << 16 | (long) separator << 48 >>> 48;
      EncodedAsset result = (EncodedAsset) ReflectionDispatcher.resolveField(1915054568429044024L, combined).get(this);
      if (result == null) {
        Object[] errorArgs = ReflectionDispatcher.errorArguments(4);
        Method reporter = ReflectionDispatcher.resolveMethod(1914969740102697697L, combined);
        try {
          reporter.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final String getPrefix(long key) {
    return "";
  }

  @NotNull
  protected License getLicense(long key) {
    try {
      License license = (License) ReflectionDispatcher.resolveField(-67005931845045187L, key).get(this);
      if (key > 0L && license == null) {
        Object[] errorArgs = ReflectionDispatcher.errorArguments(5);
        Method reporter = ReflectionDispatcher.resolveMethod(-67141274728634525L, key);
        try {
          reporter.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return license;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  public String getTitle(long key, char separator) {
    try {
      return (String) ReflectionDispatcher.resolveField(5630632008060660351L, key << 16 | (long) separator << 48 >>> 48).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public String getSubtitle(long key) {
    try {
      String subtitle = (String) ReflectionDispatcher.resolveField(617891675013356130L, key).get(this);
      if (key > 0L && subtitle == null) {
        Object[] errorArgs = ReflectionDispatcher.errorArguments(6);
        Method reporter = ReflectionDispatcher.resolveMethod(643009661023916190L, key);
        try {
          reporter.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return subtitle;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Date getDate(long key) {
    return new Date();
  }

  public char getSeparator(long key) {
    return 0;
  }

  public char getTerminator(long key) {
    return 0;
  }

  public boolean hasFlagA(long key) {
    try {
      long argumentKey = key ^ 0x7ad1ec8a310fL;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(1782555634901454146L, key);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'A' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public boolean hasFlagC(long key) {
    try {
      long argumentKey = key ^ 0x33a006d52159L;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(-2729228672167342933L, key);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'C' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasFlagE(long key) {
    try {
      long argumentKey = key ^ 0x439e2eb8182cL;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(-2059652710385666594L, key);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'E' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasFlagF(long key, char separator) {
    try {
      long combined = key << 16 | (long) separator << 48 >>> 48;
      long argumentKey = combined ^ 0x1740a7637c44L;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(-8718141928990715466L, combined);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'F' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasFlagL(long key) {
    try {
      long argumentKey = key ^ 0x3e89d64cef4cL;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(1444206127636955838L, key);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'L' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasFlagO(long key) {
    try {
      long argumentKey = key ^ 0x1c861bf6e874L;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(1383444964469654918L, key);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'O' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasFlagP(long key) {
    try {
      long argumentKey = key ^ 0x59d19503413aL;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(-5008919185503163192L, key);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'P' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public boolean hasFlagS(long key) {
    try {
      long argumentKey = key ^ 0x58b95c469871L;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(-5637721066334804932L, key);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'S' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public boolean hasFlagD(long key, char separator) {
    try {
      long combined = key << 16 | (long) separator << 48 >>> 48;
      long argumentKey = combined ^ 0x29c7abcddc8aL;
      String token = StateToken.get();
      Object[] args = ReflectionDispatcher.argumentsFor(argumentKey);
      Method method = ReflectionDispatcher.resolveMethod(-776382814467923769L, combined);
      char code;
      try {
        code = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        code = code == 'D' ? '\u0001' : '\0';
      }
      return (code & 1) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] decoded = new String[12];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '>';
    int position = -1;
    int key = 83;
    boolean lastBlob = false;
    // each blob is a run of chunks, every chunk followed by the length of the next one
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mix;
        switch (index % 7) {
          case 0: mix = 72; break;
          case 1: mix = 117; break;
          case 2: mix = 5; break;
          case 3: mix = 43; break;
          case 4: mix = 48; break;
          case 5: mix = 39; break;
          default: mix = 3; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mix));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      // the second blob uses its own key
      lastBlob = true;
      blob = "";
      blobLength = "".length();
      chunkLength = '\t';
      position = -1;
      key = 21;
    }
    encodedStrings = decoded;
    decodedStrings = new String[12];
  }

  private static void throwError(int i) {
    long seed = 48390302587219L;
    String token = StateToken.get();

    String format;
    switch (i) {
      case 3: case 4: case 5: case 6:
        format = decodeString(-1093910220 - 30103, 1093910220 + 30357, (int) seed);
        break;
      default:
        format = decodeString(-1093910220 - 30104, -1093910220 - 28925, (int) seed);
        break;
    }

    int size;
    if (token == null) {
      size = i;
    } else {
      switch (i) {
        case 3: case 4: case 5: case 6:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }

    Object[] argArray = new Object[size];

    if (token != null) {
      switch (i) {
        case 1:
          argArray[0] = decodeString(-1093910220 - 30101, 1093910220 + 32413, (int) seed);
          break;
        case 2:
          argArray[0] = decodeString(-1093910220 - 30108, -1093910220 + -(char) -18684, (int) seed);
          break;
        case 3: case 4: case 5: case 6:
          argArray[0] = decodeString(-1093910220 - 30107, 1093910220 + (char) -28235, (int) seed);
          break;
        default:
          argArray[0] = decodeString(-1093910220 - 30102, -1093910220 + -(char) -32739, (int) seed);
          break;
      }
    }

    // without a token every following entry is written in turn
    switch (i) {
      default:
        argArray[1] = decodeString(-1093910220 - 30106, -1093910220 - 26254, (int) seed);
        if (token != null) break;
      case 3:
        argArray[1] = decodeString(-1093910220 - 30105, 1093910220 + (char) -27385, (int) seed);
        if (token != null) break;
      case 4:
        argArray[1] = decodeString(-1093910220 - 30112, 1093910220 + (char) -22429, (int) seed);
        if (token != null) break;
      case 5:
        argArray[1] = decodeString(-1093910220 - 30111, 1093910220 + 19946, (int) seed);
        if (token != null) break;
      case 6:
        argArray[1] = decodeString(-1093910220 - 30110, -1093910220 + -(char) -29087, (int) seed);
    }

    switch (i) {
      case 3: case 4: case 5: case 6:
        break;
      default:
        argArray[2] = decodeString(-1093910220 - 30109, -1093910220 - 19321, (int) seed);
        break;
    }

    String message = String.format(format, argArray);

    switch (i) {
      case 3: case 4: case 5: case 6:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  private static String decodeString(int offsetAndCount, int offsetXor, int mask) {
    int index = (offsetAndCount ^ mask ^ 0x12cf) & 0xffff;

    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int key1, key2;

      switch (chars[0] & 255) {
        case 0: key1 = 170; break;
        case 1: key1 = 23; break;
        case 2: key1 = 120; break;
        case 3: key1 = 166; break;
        case 4: key1 = 99; break;
        case 5: key1 = 202; break;
        case 6: key1 = 48; break;
        case 7: key1 = 127; break;
        case 8: key1 = 222; break;
        case 9: key1 = 233; break;
        case 10: key1 = 245; break;
        case 11: key1 = 157; break;
        case 12: key1 = 62; break;
        case 13: key1 = 96; break;
        case 14: key1 = 91; break;
        case 15: key1 = 227; break;
        case 16: key1 = 131; break;
        case 17: key1 = 77; break;
        case 18: key1 = 94; break;
        case 19: key1 = 108; break;
        case 20: key1 = 213; break;
        case 21: key1 = 244; break;
        case 22: key1 = 208; break;
        case 23: key1 = 88; break;
        case 24: key1 = 169; break;
        case 25: key1 = 102; break;
        case 26: key1 = 229; break;
        case 27: key1 = 55; break;
        case 28: key1 = 85; break;
        case 29: key1 = 17; break;
        case 30: key1 = 193; break;
        case 31: key1 = 1; break;
        case 32: key1 = 204; break;
        case 33: key1 = 160; break;
        case 34: key1 = 53; break;
        case 35: key1 = 49; break;
        case 36: key1 = 112; break;
        case 37: key1 = 107; break;
        case 38: key1 = 73; break;
        case 39: key1 = 216; break;
        case 40: key1 = 119; break;
        case 41: key1 = 81; break;
        case 42: key1 = 19; break;
        case 43: key1 = 74; break;
        case 44: key1 = 172; break;
        case 45: key1 = 54; break;
        case 46: key1 = 177; break;
        case 47: key1 = 110; break;
        case 48: key1 = 28; break;
        case 49: key1 = 0; break;
        case 50: key1 = 66; break;
        case 51: key1 = 15; break;
        case 52: key1 = 20; break;
        case 53: key1 = 47; break;
        case 54: key1 = 240; break;
        case 55: key1 = 194; break;
        case 56: key1 = 35; break;
        case 57: key1 = 130; break;
        case 58: key1 = 207; break;
        case 59: key1 = 247; break;
        case 60: key1 = 76; break;
        case 61: key1 = 220; break;
        case 62: key1 = 70; break;
        case 63: key1 = 37; break;
        case 64: key1 = 241; break;
        case 65: key1 = 26; break;
        case 66: key1 = 134; break;
        case 67: key1 = 203; break;
        case 68: key1 = 138; break;
        case 69: key1 = 18; break;
        case 70: key1 = 95; break;
        case 71: key1 = 209; break;
        case 72: key1 = 11; break;
        case 73: key1 = 38; break;
        case 74: key1 = 98; break;
        case 75: key1 = 104; break;
        case 76: key1 = 58; break;
        case 77: key1 = 248; break;
        case 78: key1 = 179; break;
        case 79: key1 = 238; break;
        case 80: key1 = 57; break;
        case 81: key1 = 114; break;
        case 82: key1 = 75; break;
        case 83: key1 = 168; break;
        case 84: key1 = 150; break;
        case 85: key1 = 246; break;
        case 86: key1 = 249; break;
        case 87: key1 = 133; break;
        case 88: key1 = 105; break;
        case 89: key1 = 24; break;
        case 90: key1 = 83; break;
        case 91: key1 = 87; break;
        case 92: key1 = 228; break;
        case 93: key1 = 239; break;
        case 94: key1 = 3; break;
        case 95: key1 = 159; break;
        case 96: key1 = 12; break;
        case 97: key1 = 253; break;
        case 98: key1 = 145; break;
        case 99: key1 = 205; break;
        case 100: key1 = 86; break;
        case 101: key1 = 250; break;
        case 102: key1 = 30; break;
        case 103: key1 = 186; break;
        case 104: key1 = 115; break;
        case 105: key1 = 158; break;
        case 106: key1 = 41; break;
        case 107: key1 = 140; break;
        case 108: key1 = 218; break;
        case 109: key1 = 236; break;
        case 110: key1 = 103; break;
        case 111: key1 = 251; break;
        case 112: key1 = 109; break;
        case 113: key1 = 40; break;
        case 114: key1 = 195; break;
        case 115: key1 = 6; break;
        case 116: key1 = 132; break;
        case 117: key1 = 42; break;
        case 118: key1 = 97; break;
        case 119: key1 = 190; break;
        case 120: key1 = 9; break;
        case 121: key1 = 167; break;
        case 122: key1 = 65; break;
        case 123: key1 = 171; break;
        case 124: key1 = 117; break;
        case 125: key1 = 154; break;
        case 126: key1 = 122; break;
        case 127: key1 = 84; break;
        case 128: key1 = 100; break;
        case 129: key1 = 189; break;
        case 130: key1 = 31; break;
        case 131: key1 = 45; break;
        case 132: key1 = 235; break;
        case 133: key1 = 50; break;
        case 134: key1 = 72; break;
        case 135: key1 = 34; break;
        case 136: key1 = 8; break;
        case 137: key1 = 124; break;
        case 138: key1 = 82; break;
        case 139: key1 = 182; break;
        case 140: key1 = 225; break;
        case 141: key1 = 79; break;
        case 142: key1 = 234; break;
        case 143: key1 = 231; break;
        case 144: key1 = 129; break;
        case 145: key1 = 188; break;
        case 146: key1 = 14; break;
        case 147: key1 = 63; break;
        case 148: key1 = 174; break;
        case 149: key1 = 232; break;
        case 150: key1 = 139; break;
        case 151: key1 = 101; break;
        case 152: key1 = 25; break;
        case 153: key1 = 185; break;
        case 154: key1 = 32; break;
        case 155: key1 = 36; break;
        case 156: key1 = 210; break;
        case 157: key1 = 144; break;
        case 158: key1 = 123; break;
        case 159: key1 = 153; break;
        case 160: key1 = 215; break;
        case 161: key1 = 162; break;
        case 162: key1 = 4; break;
        case 163: key1 = 46; break;
        case 164: key1 = 5; break;
        case 165: key1 = 176; break;
        case 166: key1 = 155; break;
        case 167: key1 = 89; break;
        case 168: key1 = 33; break;
        case 169: key1 = 7; break;
        case 170: key1 = 184; break;
        case 171: key1 = 161; break;
        case 172: key1 = 69; break;
        case 173: key1 = 219; break;
        case 174: key1 = 10; break;
        case 175: key1 = 68; break;
        case 176: key1 = 146; break;
        case 177: key1 = 191; break;
        case 178: key1 = 252; break;
        case 179: key1 = 206; break;
        case 180: key1 = 78; break;
        case 181: key1 = 16; break;
        case 182: key1 = 51; break;
        case 183: key1 = 224; break;
        case 184: key1 = 223; break;
        case 185: key1 = 151; break;
        case 186: key1 = 199; break;
        case 187: key1 = 111; break;
        case 188: key1 = 67; break;
        case 189: key1 = 116; break;
        case 190: key1 = 90; break;
        case 191: key1 = 93; break;
        case 192: key1 = 136; break;
        case 193: key1 = 44; break;
        case 194: key1 = 143; break;
        case 195: key1 = 142; break;
        case 196: key1 = 152; break;
        case 197: key1 = 80; break;
        case 198: key1 = 141; break;
        case 199: key1 = 148; break;
        case 200: key1 = 211; break;
        case 201: key1 = 201; break;
        case 202: key1 = 126; break;
        case 203: key1 = 39; break;
        case 204: key1 = 175; break;
        case 205: key1 = 212; break;
        case 206: key1 = 192; break;
        case 207: key1 = 255; break;
        case 208: key1 = 187; break;
        case 209: key1 = 164; break;
        case 210: key1 = 173; break;
        case 211: key1 = 197; break;
        case 212: key1 = 61; break;
        case 213: key1 = 183; break;
        case 214: key1 = 163; break;
        case 215: key1 = 21; break;
        case 216: key1 = 181; break;
        case 217: key1 = 128; break;
        case 218: key1 = 242; break;
        case 219: key1 = 60; break;
        case 220: key1 = 214; break;
        case 221: key1 = 200; break;
        case 222: key1 = 59; break;
        case 223: key1 = 13; break;
        case 224: key1 = 52; break;
        case 225: key1 = 106; break;
        case 226: key1 = 198; break;
        case 227: key1 = 27; break;
        case 228: key1 = 137; break;
        case 229: key1 = 180; break;
        case 230: key1 = 113; break;
        case 231: key1 = 22; break;
        case 232: key1 = 165; break;
        case 233: key1 = 226; break;
        case 234: key1 = 230; break;
        case 235: key1 = 147; break;
        case 236: key1 = 43; break;
        case 237: key1 = 254; break;
        case 238: key1 = 29; break;
        case 239: key1 = 64; break;
        case 240: key1 = 156; break;
        case 241: key1 = 149; break;
        case 242: key1 = 2; break;
        case 243: key1 = 118; break;
        case 244: key1 = 56; break;
        case 245: key1 = 178; break;
        case 246: key1 = 243; break;
        case 247: key1 = 196; break;
        case 248: key1 = 92; break;
        case 249: key1 = 125; break;
        case 250: key1 = 71; break;
        case 251: key1 = 237; break;
        case 252: key1 = 221; break;
        case 253: key1 = 217; break;
        case 254: key1 = 135; break;
        default: key1 = 121; break;
      }

      int seed = offsetXor ^ mask;
      key2 = (seed & 255) - key1;
      if (key2 < 0) key2 += 256;
      key1 = ((seed & 65535) >>> 8) - key1;
      if (key1 < 0) key1 += 256;

      for (int count = 0; count < chars.length; count++) {
        if (count % 2 == 0) {
          chars[count] ^= key2;
          key2 = ((key2 << 5) | (key2 >>> 3)) & 255;
          key2 ^= chars[count];
          key2 &= 255;
        } else {
          chars[count] ^= key1;
          key1 = ((key1 << 5) | (key1 >>> 3)) & 255;
          key1 ^= chars[count];
          key1 &= 255;
        }
      }

      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
