package com.intellij.ide.license;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import org.jetbrains.annotations.NotNull;

/**
 * Listener for dynamic plugin loading and unloading.
 * Calls are made through {@link ReflectionBridge}, which resolves methods and fields from numeric keys.
 */
public class PluginStateListener implements DynamicPluginListener {
  private final AtomicBoolean myPluginsLoaded;
  private final AtomicBoolean myUpdateScheduled;
  private final Set<PluginId> myPluginsId;
  final Environment myEnv;

  protected PluginStateListener(long key, char keySuffix, Environment env) {
    try {
      long fullKey = key << 16 | (long) keySuffix << 48 >>> 48;
      myEnv = env;
      myPluginsLoaded = new AtomicBoolean(false);
      myUpdateScheduled = new AtomicBoolean(false);
      Object[] args = ReflectionBridge.args(new HashSet());
      Method method = ReflectionBridge.lookupMethod(-2746411834724169531L, fullKey);
      Set set;
      try {
        set = (Set) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      myPluginsId = set;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public void pluginLoaded(@NotNull IdeaPluginDescriptor pluginDescriptor) {
    try {
      long key = 1159472480509L;
      long updateKey = key ^ 0x32a8cc43f450L;
      if (pluginDescriptor == null) {
        Object[] args = ReflectionBridge.args(0);
        Method method = ReflectionBridge.lookupMethod(158762546075294011L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionBridge.args(pluginDescriptor.getPluginId());
      Method method = ReflectionBridge.lookupMethod(215928784294990634L, key);
      Object plugins;
      try {
        plugins = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionBridge.args(updateKey, plugins);
      Method updateMethod = ReflectionBridge.lookupMethod(160542568698230513L, key);
      try {
        updateMethod.invoke(this, updateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }


  @Override
  public void pluginUnloaded(@NotNull IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
    try {
      long key = 93030703474620L;
      long updateKey = key ^ 0x67395fb95311L;
      if (pluginDescriptor == null) {
        Object[] args = ReflectionBridge.args(1);
        Method method = ReflectionBridge.lookupMethod(-6524207191165043078L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionBridge.args(pluginDescriptor.getPluginId());
      Method method = ReflectionBridge.lookupMethod(-6503629401860213653L, key);
      Object plugins;
      try {
        plugins = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionBridge.args(updateKey, plugins);
      Method updateMethod = ReflectionBridge.lookupMethod(-6522609688013663824L, key);
      try {
        updateMethod.invoke(this, updateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  void handlePluginUpdate(long key, Set set) {
    try {
      long queueKey = key ^ 0x561c05186ac0L;
      Object target = ReflectionBridge.lookupField(-690582663070608386L, key).get(this);
      Object[] args = ReflectionBridge.args(set);
      Method method = ReflectionBridge.lookupMethod(-692317532274923444L, key);
      long delay;
      try {
        delay = (Long) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] queueArgs = ReflectionBridge.args(queueKey, set, delay);
      Method queueMethod = ReflectionBridge.lookupMethod(-671219175067039270L, key);
      try {
        queueMethod.invoke(this, queueArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  void queueUpdate(long key, Set set, long delay) {
    try {
      long scheduleKey = key ^ 0x108875c5a5cL;
      String token = Environment.token();
      boolean result;
      Object target = ReflectionBridge.lookupField(-7157600305812237183L, key).get(this);
      Object[] args = ReflectionBridge.args(set);
      Method method = ReflectionBridge.lookupMethod(-7157371787962678887L, key);
      try {
        result = (Boolean) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        if (!result) {
          return;
        }
        Object flag = ReflectionBridge.lookupField(-7157417157521621128L, key).get(this);
        Object[] flagArgs = ReflectionBridge.args(true);
        Method flagMethod = ReflectionBridge.lookupMethod(-6987357839171263537L, key);
        try {
          result = (Boolean) flagMethod.invoke(flag, flagArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!result) {
        // Hands runPendingUpdate to the static method resolved by key.
        Object[] scheduleArgs = ReflectionBridge.args(delay, scheduleKey, (Runnable) this::runPendingUpdate);
        Method scheduleMethod = ReflectionBridge.lookupMethod(-7185375678591375338L, key);
        try {
          scheduleMethod.invoke(null, scheduleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void processUpdate(long key, Set set, char keySuffix) {
    try {
      long fullKey = key << 16 | (long) keySuffix << 48 >>> 48;
      long checkKey = fullKey ^ 0x2b7c44686c7bL;
      long applyKey = fullKey ^ 0x6d4f65a9a7cbL;
      long retryKey = fullKey ^ 0x67f251329a5dL;
      String token = Environment.token();
      boolean empty;
      Object[] emptyArgs = ReflectionBridge.noArgs();
      Method emptyMethod = ReflectionBridge.lookupMethod(8038467994170375355L, fullKey);
      try {
        empty = (Boolean) emptyMethod.invoke(set, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token != null) {
        if (empty) {
          return;
        }
        empty = false;
      }
      boolean retry = empty;
      try {
        Object busyFlag = ReflectionBridge.lookupField(7797908434443838568L, fullKey).get(this);
        Object[] busyArgs = ReflectionBridge.args(true);
        Method busyMethod = ReflectionBridge.lookupMethod(8041980871387714386L, fullKey);
        boolean busy;
        try {
          busy = (Boolean) busyMethod.invoke(busyFlag, busyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (token == null) {
          retry = busy;
        } else if (busy) {
          retry = true;
        } else {
          // The flag stays set when the key is negative and the check passed.
          boolean release = true;
          try {
            Object[] checkArgs = ReflectionBridge.args(checkKey);
            Method checkMethod = ReflectionBridge.lookupMethod(7797785232805649625L, fullKey);
            boolean ready;
            try {
              ready = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (ready) {
              Environment env = (Environment) ReflectionBridge.lookupField(7797957776848751011L, fullKey).get(this);
              if (key >= 0L) {
                Object owner = ReflectionBridge.lookupField(8015254267591535299L, fullKey).get(env);
                Object[] stateArgs = ReflectionBridge.noArgs();
                Method stateMethod = ReflectionBridge.lookupMethod(8042211409325323808L, fullKey);
                Object state;
                try {
                  state = stateMethod.invoke(owner, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (state != (State) ReflectionBridge.lookupField(8015064274815542161L, fullKey).get(null)) {
                  retry = true;
                } else {
                  env = (Environment) ReflectionBridge.lookupField(7797957776848751011L, fullKey).get(this);
                  Object[] applyArgs = ReflectionBridge.args(applyKey, set);
                  Method applyMethod = ReflectionBridge.lookupMethod(7798089766917169266L, fullKey);
                  try {
                    applyMethod.invoke(env, applyArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              } else {
                release = false;
              }
            } else {
              retry = true;
            }
          } catch (Throwable e) {
            Object flag = ReflectionBridge.lookupField(7797908434443838568L, fullKey).get(this);
            Object[] releaseArgs = ReflectionBridge.args(false);
            Method releaseMethod = ReflectionBridge.lookupMethod(8030529751417357649L, fullKey);
            try {
              releaseMethod.invoke(flag, releaseArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            throw e;
          }
          if (release) {
            Object flag = ReflectionBridge.lookupField(7797908434443838568L, fullKey).get(this);
            Object[] releaseArgs = ReflectionBridge.args(false);
            Method releaseMethod = ReflectionBridge.lookupMethod(8030529751417357649L, fullKey);
            try {
              releaseMethod.invoke(flag, releaseArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      } catch (Throwable e) {
        if (key >= 0L && retry) {
          Object[] retryArgs = ReflectionBridge.args(retryKey, set);
          Method retryMethod = ReflectionBridge.lookupMethod(7797712030251047164L, fullKey);
          try {
            retryMethod.invoke(this, retryArgs);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        throw e;
      }
      if (keySuffix >= '\0' && retry) {
        Object[] retryArgs = ReflectionBridge.args(retryKey, set);
        Method retryMethod = ReflectionBridge.lookupMethod(7797712030251047164L, fullKey);
        try {
          retryMethod.invoke(this, retryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void runPendingUpdate() {
    try {
      long key = 25252676921361L;
      long processKey = key ^ 0x42a0f05506e1L;
      long processKeyHigh = processKey >>> 16;
      int processKeyLow = (int) (processKey << 48 >>> 48);
      Object flag = ReflectionBridge.lookupField(7698846710320908548L, key).get(this);
      Object[] args = ReflectionBridge.args(false);
      Method method = ReflectionBridge.lookupMethod(7607546112888865712L, key);
      try {
        method.invoke(flag, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet set;
      synchronized ((Set) ReflectionBridge.lookupField(7698740008012374781L, key).get(this)) {
        set = new HashSet<>((Set) ReflectionBridge.lookupField(7698740008012374781L, key).get(this));
        Object pending = ReflectionBridge.lookupField(7698740008012374781L, key).get(this);
        Object[] pendingArgs = ReflectionBridge.noArgs();
        Method pendingMethod = ReflectionBridge.lookupMethod(7699310470645827627L, key);
        try {
          pendingMethod.invoke(pending, pendingArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] processArgs = ReflectionBridge.args(processKeyHigh, set, (char) processKeyLow);
      Method processMethod = ReflectionBridge.lookupMethod(7699356527112164408L, key);
      try {
        processMethod.invoke(this, processArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static void throwInvalidArgument(int n) {
    long key = 10529435254388L;
    String token = Environment.token();
    String format = decodeString(1824625470 - (char) -25128, -1824625470 - -(char) -22016, (int) key);
    Object[] objArr = new Object[3];
    objArr[0] = decodeString(1824625470 - (char) -25129, 1824494400 + (char) -1152, (int) key);
    objArr[1] = decodeString(1824625470 - (char) -25126, 1824625470 - (char) -7617, (int) key);
    if (token != null) {
      switch (n) {
        case 1:
          objArr[2] = decodeString(1824625470 - (char) -25124, 1824625470 - (char) -4030, (int) key);
          break;
        default:
          objArr[2] = decodeString(1824625470 - (char) -25127, 1824625470 - (char) -10735, (int) key);
          break;
      }
    }
    throw new IllegalArgumentException(String.format(format, objArr));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private final static String[] decodedStrings;
  private final static String[] decodedCache;

  static {
    // Builds the encoded string table read by decodeString: two parts of length-prefixed chunks.
    String[] strings = new String[5];
    int idx = 0;
    String encoded = "";
    int len = "".length();
    char ch = '>';
    int key = -1;
    int mask = 41;
    boolean lastPart = false;
    while (true) {
      key++;
      String source = encoded.substring(key, key + ch);
      char[] val = source.toCharArray();
      int i = 0;
      do {
        int nn;
        switch (i % 7) {
          case 0: {
            nn = 86;
            break;
          }
          case 1: {
            nn = 22;
            break;
          }
          case 2: {
            nn = 64;
            break;
          }
          case 3: {
            nn = 107;
            break;
          }
          case 4: {
            nn = 22;
            break;
          }
          case 5: {
            nn = 36;
            break;
          }
          default: {
            nn = 37;
          }
        }
        val[i] = (char) (val[i] ^ (mask ^ nn));
        i++;
      } while (i < val.length);
      strings[idx++] = new String(val).intern();
      key += ch;
      if (key < len) {
        ch = encoded.charAt(key);
        continue;
      }
      if (lastPart) {
        break;
      }
      encoded = "";
      len = "".length();
      ch = '\f';
      key = -1;
      mask = 57;
      lastPart = true;
    }
    decodedStrings = strings;
    decodedCache = new String[5];
  }

  private static String decodeString(int n, int n2, int n3) {
    int n4 = (n ^ n3 ^ 0xffff8b12) & 0xffff;
    if (PluginStateListener.decodedCache[n4] == null) {
      char[] val = PluginStateListener.decodedStrings[n4].toCharArray();
      int n5;
      char c;
      switch (val[0] & 255) {
        case 0:
          n5 = 170;
          break;
        case 1:
          n5 = 106;
          break;
        case 2:
          n5 = 51;
          break;
        case 3:
          n5 = 210;
          break;
        case 4:
          n5 = 36;
          break;
        case 5:
          n5 = 40;
          break;
        case 6:
          n5 = 2;
          break;
        case 7:
          n5 = 112;
          break;
        case 8:
          n5 = 110;
          break;
        case 9:
          n5 = 216;
          break;
        case 10:
          n5 = 153;
          break;
        case 11:
          n5 = 129;
          break;
        case 12:
          n5 = 0;
          break;
        case 13:
          n5 = 33;
          break;
        case 14:
          n5 = 122;
          break;
        case 15:
          n5 = 70;
          break;
        case 16:
          n5 = 214;
          break;
        case 17:
          n5 = 223;
          break;
        case 18:
          n5 = 255;
          break;
        case 19:
          n5 = 18;
          break;
        case 20:
          n5 = 196;
          break;
        case 21:
          n5 = 76;
          break;
        case 22:
          n5 = 205;
          break;
        case 23:
          n5 = 194;
          break;
        case 24:
          n5 = 234;
          break;
        case 25:
          n5 = 203;
          break;
        case 26:
          n5 = 242;
          break;
        case 27:
          n5 = 107;
          break;
        case 28:
          n5 = 171;
          break;
        case 29:
          n5 = 54;
          break;
        case 30:
          n5 = 177;
          break;
        case 31:
          n5 = 5;
          break;
        case 32:
          n5 = 69;
          break;
        case 33:
          n5 = 53;
          break;
        case 34:
          n5 = 146;
          break;
        case 35:
          n5 = 84;
          break;
        case 36:
          n5 = 98;
          break;
        case 37:
          n5 = 151;
          break;
        case 38:
          n5 = 88;
          break;
        case 39:
          n5 = 174;
          break;
        case 40:
          n5 = 9;
          break;
        case 41:
          n5 = 201;
          break;
        case 42:
          n5 = 3;
          break;
        case 43:
          n5 = 244;
          break;
        case 44:
          n5 = 147;
          break;
        case 45:
          n5 = 192;
          break;
        case 46:
          n5 = 148;
          break;
        case 47:
          n5 = 14;
          break;
        case 48:
          n5 = 199;
          break;
        case 49:
          n5 = 226;
          break;
        case 50:
          n5 = 25;
          break;
        case 51:
          n5 = 114;
          break;
        case 52:
          n5 = 74;
          break;
        case 53:
          n5 = 92;
          break;
        case 54:
          n5 = 227;
          break;
        case 55:
          n5 = 224;
          break;
        case 56:
          n5 = 72;
          break;
        case 57:
          n5 = 49;
          break;
        case 58:
          n5 = 34;
          break;
        case 59:
          n5 = 73;
          break;
        case 60:
          n5 = 83;
          break;
        case 61:
          n5 = 62;
          break;
        case 62:
          n5 = 178;
          break;
        case 63:
          n5 = 123;
          break;
        case 64:
          n5 = 44;
          break;
        case 65:
          n5 = 20;
          break;
        case 66:
          n5 = 134;
          break;
        case 67:
          n5 = 77;
          break;
        case 68:
          n5 = 160;
          break;
        case 69:
          n5 = 61;
          break;
        case 70:
          n5 = 225;
          break;
        case 71:
          n5 = 137;
          break;
        case 72:
          n5 = 233;
          break;
        case 73:
          n5 = 39;
          break;
        case 74:
          n5 = 19;
          break;
        case 75:
          n5 = 246;
          break;
        case 76:
          n5 = 11;
          break;
        case 77:
          n5 = 140;
          break;
        case 78:
          n5 = 183;
          break;
        case 79:
          n5 = 204;
          break;
        case 80:
          n5 = 26;
          break;
        case 81:
          n5 = 86;
          break;
        case 82:
          n5 = 42;
          break;
        case 83:
          n5 = 197;
          break;
        case 84:
          n5 = 189;
          break;
        case 85:
          n5 = 163;
          break;
        case 86:
          n5 = 228;
          break;
        case 87:
          n5 = 75;
          break;
        case 88:
          n5 = 231;
          break;
        case 89:
          n5 = 209;
          break;
        case 90:
          n5 = 30;
          break;
        case 91:
          n5 = 64;
          break;
        case 92:
          n5 = 249;
          break;
        case 93:
          n5 = 105;
          break;
        case 94:
          n5 = 237;
          break;
        case 95:
          n5 = 85;
          break;
        case 96:
          n5 = 111;
          break;
        case 97:
          n5 = 126;
          break;
        case 98:
          n5 = 96;
          break;
        case 99:
          n5 = 16;
          break;
        case 100:
          n5 = 116;
          break;
        case 101:
          n5 = 91;
          break;
        case 102:
          n5 = 150;
          break;
        case 103:
          n5 = 100;
          break;
        case 104:
          n5 = 37;
          break;
        case 105:
          n5 = 241;
          break;
        case 106:
          n5 = 157;
          break;
        case 107:
          n5 = 95;
          break;
        case 108:
          n5 = 243;
          break;
        case 109:
          n5 = 10;
          break;
        case 110:
          n5 = 132;
          break;
        case 111:
          n5 = 239;
          break;
        case 112:
          n5 = 12;
          break;
        case 113:
          n5 = 152;
          break;
        case 114:
          n5 = 156;
          break;
        case 115:
          n5 = 218;
          break;
        case 116:
          n5 = 81;
          break;
        case 117:
          n5 = 250;
          break;
        case 118:
          n5 = 80;
          break;
        case 119:
          n5 = 63;
          break;
        case 120:
          n5 = 28;
          break;
        case 121:
          n5 = 48;
          break;
        case 122:
          n5 = 185;
          break;
        case 123:
          n5 = 198;
          break;
        case 124:
          n5 = 155;
          break;
        case 125:
          n5 = 248;
          break;
        case 126:
          n5 = 182;
          break;
        case 127:
          n5 = 79;
          break;
        case 128:
          n5 = 165;
          break;
        case 129:
          n5 = 193;
          break;
        case 130:
          n5 = 186;
          break;
        case 131:
          n5 = 175;
          break;
        case 132:
          n5 = 158;
          break;
        case 133:
          n5 = 7;
          break;
        case 134:
          n5 = 29;
          break;
        case 135:
          n5 = 59;
          break;
        case 136:
          n5 = 57;
          break;
        case 137:
          n5 = 78;
          break;
        case 138:
          n5 = 113;
          break;
        case 139:
          n5 = 99;
          break;
        case 140:
          n5 = 179;
          break;
        case 141:
          n5 = 89;
          break;
        case 142:
          n5 = 56;
          break;
        case 143:
          n5 = 1;
          break;
        case 144:
          n5 = 245;
          break;
        case 145:
          n5 = 206;
          break;
        case 146:
          n5 = 128;
          break;
        case 147:
          n5 = 32;
          break;
        case 148:
          n5 = 50;
          break;
        case 149:
          n5 = 211;
          break;
        case 150:
          n5 = 97;
          break;
        case 151:
          n5 = 41;
          break;
        case 152:
          n5 = 190;
          break;
        case 153:
          n5 = 124;
          break;
        case 154:
          n5 = 145;
          break;
        case 155:
          n5 = 24;
          break;
        case 156:
          n5 = 109;
          break;
        case 157:
          n5 = 15;
          break;
        case 158:
          n5 = 161;
          break;
        case 159:
          n5 = 130;
          break;
        case 160:
          n5 = 135;
          break;
        case 161:
          n5 = 235;
          break;
        case 162:
          n5 = 31;
          break;
        case 163:
          n5 = 104;
          break;
        case 164:
          n5 = 108;
          break;
        case 165:
          n5 = 102;
          break;
        case 166:
          n5 = 46;
          break;
        case 167:
          n5 = 221;
          break;
        case 168:
          n5 = 43;
          break;
        case 169:
          n5 = 254;
          break;
        case 170:
          n5 = 139;
          break;
        case 171:
          n5 = 159;
          break;
        case 172:
          n5 = 103;
          break;
        case 173:
          n5 = 169;
          break;
        case 174:
          n5 = 58;
          break;
        case 175:
          n5 = 115;
          break;
        case 176:
          n5 = 181;
          break;
        case 177:
          n5 = 8;
          break;
        case 178:
          n5 = 120;
          break;
        case 179:
          n5 = 167;
          break;
        case 180:
          n5 = 144;
          break;
        case 181:
          n5 = 118;
          break;
        case 182:
          n5 = 172;
          break;
        case 183:
          n5 = 252;
          break;
        case 184:
          n5 = 22;
          break;
        case 185:
          n5 = 55;
          break;
        case 186:
          n5 = 251;
          break;
        case 187:
          n5 = 38;
          break;
        case 188:
          n5 = 119;
          break;
        case 189:
          n5 = 164;
          break;
        case 190:
          n5 = 133;
          break;
        case 191:
          n5 = 236;
          break;
        case 192:
          n5 = 6;
          break;
        case 193:
          n5 = 94;
          break;
        case 194:
          n5 = 47;
          break;
        case 195:
          n5 = 141;
          break;
        case 196:
          n5 = 240;
          break;
        case 197:
          n5 = 17;
          break;
        case 198:
          n5 = 67;
          break;
        case 199:
          n5 = 187;
          break;
        case 200:
          n5 = 125;
          break;
        case 201:
          n5 = 136;
          break;
        case 202:
          n5 = 127;
          break;
        case 203:
          n5 = 131;
          break;
        case 204:
          n5 = 168;
          break;
        case 205:
          n5 = 65;
          break;
        case 206:
          n5 = 230;
          break;
        case 207:
          n5 = 101;
          break;
        case 208:
          n5 = 71;
          break;
        case 209:
          n5 = 162;
          break;
        case 210:
          n5 = 4;
          break;
        case 211:
          n5 = 117;
          break;
        case 212:
          n5 = 200;
          break;
        case 213:
          n5 = 188;
          break;
        case 214:
          n5 = 138;
          break;
        case 215:
          n5 = 184;
          break;
        case 216:
          n5 = 232;
          break;
        case 217:
          n5 = 154;
          break;
        case 218:
          n5 = 213;
          break;
        case 219:
          n5 = 202;
          break;
        case 220:
          n5 = 166;
          break;
        case 221:
          n5 = 87;
          break;
        case 222:
          n5 = 35;
          break;
        case 223:
          n5 = 52;
          break;
        case 224:
          n5 = 60;
          break;
        case 225:
          n5 = 23;
          break;
        case 226:
          n5 = 90;
          break;
        case 227:
          n5 = 215;
          break;
        case 228:
          n5 = 93;
          break;
        case 229:
          n5 = 121;
          break;
        case 230:
          n5 = 149;
          break;
        case 231:
          n5 = 27;
          break;
        case 232:
          n5 = 212;
          break;
        case 233:
          n5 = 176;
          break;
        case 234:
          n5 = 180;
          break;
        case 235:
          n5 = 191;
          break;
        case 236:
          n5 = 173;
          break;
        case 237:
          n5 = 253;
          break;
        case 238:
          n5 = 220;
          break;
        case 239:
          n5 = 82;
          break;
        case 240:
          n5 = 66;
          break;
        case 241:
          n5 = 143;
          break;
        case 242:
          n5 = 21;
          break;
        case 243:
          n5 = 222;
          break;
        case 244:
          n5 = 229;
          break;
        case 245:
          n5 = 207;
          break;
        case 246:
          n5 = 208;
          break;
        case 247:
          n5 = 45;
          break;
        case 248:
          n5 = 217;
          break;
        case 249:
          n5 = 195;
          break;
        case 250:
          n5 = 142;
          break;
        case 251:
          n5 = 68;
          break;
        case 252:
          n5 = 247;
          break;
        case 253:
          n5 = 13;
          break;
        case 254:
          n5 = 219;
          break;
        default:
          n5 = 238;
          break;
      }
      int n6 = n5;
      int n7;
      int n8 = ((n7 = (n2 ^ n3) & 65535) & 255) - n6;
      if (n8 < 0) {
        n8 += 256;
      }
      int n9 = (n7 >>> 8) - n6;
      if (n9 < 0) {
        n9 += 256;
      }
      for (int i = 0; i < val.length; ++i) {
        if (i % 2 == 0) {
          c = val[i];
          val[i] = (char) (c ^ n8);
          n8 = ((((n8 & 255) >>> 3) | n8 << 5) ^ val[i]) & 255;
        } else {
          c = val[i];
          val[i] = (char) (c ^ n9);
          n9 = ((((n9 & 255) >>> 3) | n9 << 5) ^ val[i]) & 255;
        }
      }
      PluginStateListener.decodedCache[n4] = new String(val).intern();
    }
    return PluginStateListener.decodedCache[n4];
  }
}
