package com.intellij.ide.license;

import com.intellij.ide.Prefs;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.confirm.ChangeListener;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.crypto.ParsedConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthClient {
  private static final Charset charset;
  private static final byte[] encodedKey;
  @NotNull
  private final SettingsService service;
  @NotNull
  private final Map<@NotNull String, @NotNull String> settings;
  @NotNull
  private volatile ChangeListener session;
  private static final String[] strings;
  private static final String[] stringCache;

  // Decodes the string table read by decodeLiteral.
  static {
    try {
      long key = 103861155558663L;
      String[] decoded = new String[25];
      int count = 0;
      String blob = "";
      int blobLength = blob.length();
      char chunkLength = '\u0007';
      int position = -1;
      int mask = 102;
      boolean lastBlob = false;
      while (true) {
        position++;
        char[] chars = blob.substring(position, position + chunkLength).toCharArray();
        int index = 0;
        do {
          int salt = switch (index % 7) {
            case 0 -> 64;
            case 1 -> 60;
            case 2 -> 119;
            case 3 -> 11;
            case 4 -> 72;
            case 5 -> 95;
            default -> 73;
          };
          chars[index] = (char) (chars[index] ^ (mask ^ salt));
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
        blob = "";
        blobLength = blob.length();
        chunkLength = '\u0019';
        position = -1;
        mask = 84;
        lastBlob = true;
      }
      strings = decoded;
      stringCache = new String[25];
      charset = StandardCharsets.UTF_8;
      encodedKey = decodeLiteral(256372920 + 10977, 256372920 + 4156, (int) key)
          .getBytes((Charset) ReflectionBridge.field(8512656981237238344L, key).get(null));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public AuthClient(@NotNull long key, @NotNull SettingsService service) {
    try {
      long sessionKey = key ^ 0x605dfc0d918eL;
      long sessionKeyHigh = sessionKey >>> 16;
      int sessionKeyLow = (int) (sessionKey << 48 >>> 48);
      if (service == null) {
        throwIllegalState(0);
      }
      Object initial = ReflectionBridge.field(-3609316674550784870L, key).get(null);
      ReflectionBridge.field(-3610802392973160859L, key).set(this, initial);
      this.service = service;
      BuildNumber build = ApplicationInfoImpl.getShadowInstance().getBuild();
      Object[] settingsArgs = ReflectionBridge.args(decodeLiteral(-876202950 + -(char) -27681, -876202950 - 21128, (int) key),
          build.getProductCode(), decodeLiteral(-876202950 + -(char) -27680, -876202950 - 20540, (int) key),
          build.asStringWithoutProductCodeAndSnapshot());
      Method createSettings = ReflectionBridge.method(-3609252541709931357L, key);
      Map map;
      try {
        map = (Map) createSettings.invoke(null, settingsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.settings = map;
      Object[] sessionArgs = ReflectionBridge.args(sessionKeyHigh, (char) sessionKeyLow);
      Method createSession = ReflectionBridge.method(-3609182541398381390L, key);
      Object created;
      try {
        created = createSession.invoke(null, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectionBridge.field(-3610802392973160859L, key).set(this, created);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static ChangeListener createSession(long key, char keyTail) {
    try {
      long seed = key << 16 | (long) keyTail << 48 >>> 48;
      long storedKey = seed ^ 0x5dd03bfab2bfL;
      long parseKey = seed ^ 0x62d928f612ceL;
      long parseKeyHigh = parseKey >>> 16;
      int parseKeyLow = (int) (parseKey << 48 >>> 48);
      long wrapKey = seed ^ 0x4d4def150a7bL;
      long fallbackKey = seed ^ 0x5d4b4424fbeL;
      long extraKey = seed ^ 0x7031a112dc39L;
      long extraKeyHigh = extraKey >>> 16;
      int extraKeyLow = (int) (extraKey << 48 >>> 48);
      long createKey = seed ^ 0x7f34f2a5250cL;
      Object[] storedArgs = ReflectionBridge.args(storedKey);
      Method readStored = ReflectionBridge.method(6657770954725782862L, seed);
      String stored;
      try {
        stored = (String) readStored.invoke(null, storedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object source = stored;
      resolved: {
        if (key > 0L) {
          if (source != null) {
            Object[] parseArgs = ReflectionBridge.args(parseKeyHigh, (char) parseKeyLow, stored);
            Method parse = ReflectionBridge.method(6658008497784653609L, seed);
            ChangeListener parsed;
            try {
              parsed = (ChangeListener) parse.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            source = parsed;
            if (key < 0L) {
              break resolved;
            }
            if (source != null) {
              return new WrappedChangeListener(parsed, wrapKey);
            }
          }
          Object[] fallbackArgs = ReflectionBridge.args(fallbackKey);
          Method fallback = ReflectionBridge.method(6657928457803851529L, seed);
          try {
            source = fallback.invoke(null, fallbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] extraArgs = ReflectionBridge.args(extraKeyHigh, (char) extraKeyLow);
      Method readExtra = ReflectionBridge.method(6656975211073308208L, seed);
      Object extra;
      try {
        extra = readExtra.invoke(null, extraArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] createArgs = ReflectionBridge.args(source, createKey, extra);
      Method create = ReflectionBridge.method(6656908379870361169L, seed);
      ChangeListener created;
      try {
        created = (ChangeListener) create.invoke(null, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && created == null) {
        Object[] reportArgs = ReflectionBridge.args(1);
        Method report = ReflectionBridge.method(6660223646618211349L, seed);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return created;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public SettingsService getService(long key, char keyTail) {
    try {
      long seed = key << 16 | (long) keyTail << 48 >>> 48;
      SettingsService current = (SettingsService) ReflectionBridge.field(6845019880110157290L, seed).get(this);
      if (current == null) {
        Object[] reportArgs = ReflectionBridge.args(2);
        Method report = ReflectionBridge.method(6843407068985349760L, seed);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return current;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean hasCredentials(long key) {
    try {
      Object holder = ReflectionBridge.field(-164965110265119181L, key).get(this);
      Object[] emptyArgs = ReflectionBridge.noArgs();
      Method read = ReflectionBridge.method(-70324957295378873L, key);
      try {
        return (String) read.invoke(holder, emptyArgs) != null;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public ChangeListener getSession(long key) {
    try {
      ChangeListener current = (ChangeListener) ReflectionBridge.field(-8620828915400504358L, key).get(this);
      if (key > 0L && current == null) {
        Object[] reportArgs = ReflectionBridge.args(3);
        Method report = ReflectionBridge.method(-8620789228868009948L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return current;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void setSession(@NotNull long key, @NotNull ChangeListener listener) {
    try {
      long dataKey = key ^ 0x7c0fce4a57a6L;
      long applyKey = key ^ 0x5263d66643f8L;
      String state = AuthUtils.getState();
      ChangeListener current;
      stored: {
        current = listener;
        if (state == null) {
          break stored;
        }
        if (current == null) {
          Object[] reportArgs = ReflectionBridge.args(4);
          Method report = ReflectionBridge.method(-8098669524443330589L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ReflectionBridge.field(-8098638848622719971L, key).set(this, listener);
        current = listener;
      }
      Object[] dataArgs = ReflectionBridge.args(current, dataKey);
      Method toData = ReflectionBridge.method(-8101199356886892398L, key);
      JBAccountInfoService.JBAData data;
      try {
        data = (JBAccountInfoService.JBAData) toData.invoke(null, dataArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = ReflectionBridge.args(applyKey, data);
      Method apply = ReflectionBridge.method(-8101063387605916376L, key);
      try {
        apply.invoke(null, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public CompletableFuture loadProfileAsync(long key) {
    try {
      Object[] asyncArgs = ReflectionBridge.args((Supplier<List>) () -> {
        try {
          long lambdaKey = 95130222600089L;
          long sourceKey = lambdaKey ^ 0x7f8804d71ee7L;
          long listKey = lambdaKey ^ 0x58935a19f499L;
          try {
            Object[] sourceArgs = ReflectionBridge.args(sourceKey);
            Method getSource = ReflectionBridge.method(2104543010450596009L, lambdaKey);
            Object source;
            try {
              source = getSource.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] listArgs = ReflectionBridge.args(listKey);
            Method getList = ReflectionBridge.method(2071011988826154510L, lambdaKey);
            try {
              return (List) getList.invoke(source, listArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] emptyArgs = ReflectionBridge.noArgs();
            Method emptyList = ReflectionBridge.method(2178092347828762800L, lambdaKey);
            try {
              return (List) emptyList.invoke(null, emptyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method startAsync = ReflectionBridge.method(3168811917253785923L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) startAsync.invoke(null, asyncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && future == null) {
        Object[] reportArgs = ReflectionBridge.args(5);
        Method report = ReflectionBridge.method(3005869507736871374L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return future;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public AuthResult resolveRemote(long key, char keyTail) {
    try {
      long seed = key << 16 | (long) keyTail << 48 >>> 48;
      long valueKey = seed ^ 0x7827c4908e60L;
      long awaitKey = seed ^ 0x3ac1ca371ddcL;
      long awaitKeyHigh = awaitKey >>> 16;
      int awaitKeyLow = (int) (awaitKey << 48 >>> 48);
      Object holder = ReflectionBridge.field(453149680527377871L, seed).get(this);
      Object[] valueArgs = ReflectionBridge.args(valueKey);
      Method readValue = ReflectionBridge.method(560453083555046959L, seed);
      String value;
      try {
        value = (String) readValue.invoke(holder, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object pending;
      started: {
        pending = value;
        if (key <= 0L) {
          break started;
        }
        if (pending == null) {
          Object[] emptyArgs = ReflectionBridge.args(null);
          Method createEmpty = ReflectionBridge.method(290143150803431115L, seed);
          AuthResult result;
          try {
            result = (AuthResult) createEmpty.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (result != null) {
            return result;
          }
          Object[] reportArgs = ReflectionBridge.args(6);
          Method report = ReflectionBridge.method(453048414897606193L, seed);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return result;
        }
        Object[] asyncArgs = ReflectionBridge.args((Supplier<AuthResult>) () -> {
          try {
            long lambdaKey = 98212515683561L;
            long sourceKey = lambdaKey ^ 0x73e3057bffc2L;
            long resultKey = lambdaKey ^ 0x3ff767551f00L;
            try {
              Object target = ReflectionBridge.field(2291248175529766104L, lambdaKey).get(this);
              Object[] sourceArgs = ReflectionBridge.args(sourceKey);
              Method getSource = ReflectionBridge.method(2164509794129395294L, lambdaKey);
              Object source;
              try {
                source = getSource.invoke(null, sourceArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] resultArgs = ReflectionBridge.args(resultKey, source, value);
              Method fetch = ReflectionBridge.method(2288158865308447573L, lambdaKey);
              try {
                return (AuthResult) fetch.invoke(target, resultArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable failure) {
              Object[] emptyArgs = ReflectionBridge.args(null);
              Method createEmpty = ReflectionBridge.method(2127299577255147336L, lambdaKey);
              try {
                return (AuthResult) createEmpty.invoke(null, emptyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, AppExecutorUtil.getAppExecutorService());
        Method startAsync = ReflectionBridge.method(290080718833096380L, seed);
        try {
          pending = startAsync.invoke(null, asyncArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      CompletableFuture future = (CompletableFuture) pending;
      Object[] awaitArgs = ReflectionBridge.args(awaitKeyHigh, future, (char) awaitKeyLow, (Supplier<String>) () -> null);
      Method awaitResult = ReflectionBridge.method(454300756493380356L, seed);
      AuthResult result;
      try {
        result = (AuthResult) awaitResult.invoke(null, awaitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (keyTail > '\0' && result == null) {
        Object[] reportArgs = ReflectionBridge.args(7);
        Method report = ReflectionBridge.method(453048414897606193L, seed);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public AuthResult authenticate(@Nullable long key, @Nullable @NotNull String login, @NotNull AuthRequest request, Map options) {
    try {
      long awaitKey = key ^ 0x1d0f7edcade0L;
      long awaitKeyHigh = awaitKey >>> 16;
      int awaitKeyLow = (int) (awaitKey << 48 >>> 48);
      if (request == null) {
        Object[] reportArgs = ReflectionBridge.args(8);
        Method report = ReflectionBridge.method(-5299141452839961075L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] asyncArgs = ReflectionBridge.args((Supplier<ListenerList>) () -> {
        try {
          long lambdaKey = 54790390879983L;
          long configKey = lambdaKey ^ 0x18d9de3e1791L;
          long contextKey = lambdaKey ^ 0x1b6506aef5c4L;
          long firstOptionKey = lambdaKey ^ 0x39422d791c6L;
          long secondOptionKey = lambdaKey ^ 0x6352afb54fe9L;
          long thirdOptionKey = lambdaKey ^ 0xc38b255ad08L;
          long fourthOptionKey = lambdaKey ^ 0x4285a23c5b31L;
          long mergeKey = lambdaKey ^ 0xeda9844a8e8L;
          long buildKey = lambdaKey ^ 0x611898633a98L;
          long startKey = lambdaKey ^ 0x6ee4ad9bfa3aL;
          long errorKey = lambdaKey ^ 0x250166da5eedL;
          long resultKey = lambdaKey ^ 0x3e3d3e535230L;
          try {
            Object[] configArgs = ReflectionBridge.args(configKey);
            Method loadConfig = ReflectionBridge.method(1459924832276277727L, lambdaKey);
            ParsedConfig config;
            try {
              config = (ParsedConfig) loadConfig.invoke(null, configArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object factory = ReflectionBridge.field(1570153823985706718L, lambdaKey).get(this);
            Object[] contextArgs = ReflectionBridge.args(contextKey);
            Method getContext = ReflectionBridge.method(1445526522050557016L, lambdaKey);
            Object context;
            try {
              context = getContext.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] firstOptionArgs = ReflectionBridge.args(firstOptionKey);
            Method readFirstOption = ReflectionBridge.method(1570264165102081707L, lambdaKey);
            Object firstOption;
            try {
              firstOption = readFirstOption.invoke(config, firstOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondOptionArgs = ReflectionBridge.args(secondOptionKey);
            Method readSecondOption = ReflectionBridge.method(1459995849523980820L, lambdaKey);
            Object secondOption;
            try {
              secondOption = readSecondOption.invoke(config, secondOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] thirdOptionArgs = ReflectionBridge.args(thirdOptionKey);
            Method readThirdOption = ReflectionBridge.method(1570348167451256463L, lambdaKey);
            Object thirdOption;
            try {
              thirdOption = readThirdOption.invoke(config, thirdOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] fourthOptionArgs = ReflectionBridge.args(fourthOptionKey);
            Method readFourthOption = ReflectionBridge.method(1569839806265565110L, lambdaKey);
            Object fourthOption;
            try {
              fourthOption = readFourthOption.invoke(config, fourthOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Consumer consumer = (Consumer<Endpoint>) this::setCallback;
            Object[] mergeArgs = ReflectionBridge.args(options, mergeKey);
            Method merge = ReflectionBridge.method(1569880053066554603L, lambdaKey);
            Object merged;
            try {
              merged = merge.invoke(this, mergeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionBridge.args(context, firstOption, secondOption, thirdOption, true, fourthOption, login,
                consumer, request, buildKey, merged);
            Method build = ReflectionBridge.method(1569993684810450778L, lambdaKey);
            ListenerList listeners;
            try {
              listeners = (ListenerList) build.invoke(factory, buildArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] startArgs = ReflectionBridge.args(startKey);
            Method start = ReflectionBridge.method(1569512307083858025L, lambdaKey);
            try {
              start.invoke(listeners, startArgs);
              return listeners;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] errorArgs = ReflectionBridge.args(errorKey, failure);
            Method toError = ReflectionBridge.method(1570115336623685754L, lambdaKey);
            ChangeEvent event;
            try {
              event = (ChangeEvent) toError.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new ListenerList<>(resultKey, event, null);
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method startAsync = ReflectionBridge.method(-5459852385589975424L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) startAsync.invoke(null, asyncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] awaitArgs = ReflectionBridge.args(awaitKeyHigh, future, (char) awaitKeyLow, (Supplier<ChangeEvent>) ChangeEvent::empty);
      Method awaitEvent = ReflectionBridge.method(-5300129902952899784L, key);
      Object awaited;
      try {
        awaited = awaitEvent.invoke(null, awaitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ReflectionBridge.args(awaited, (Function<ChangeEvent, ChangeEvent>) event -> {
        try {
          long lambdaKey = 102243654083553L;
          Object[] mapperArgs = ReflectionBridge.args((Function<Endpoint, ChangeListener>) endpoint -> {
            try {
              long innerKey = 68566784293806L;
              long sessionKey = innerKey ^ 0x2e6b017de5c8L;
              String state = AuthUtils.getState();
              Endpoint target = endpoint;
              if (state != null) {
                if (target == null) {
                  return null;
                }
                target = endpoint;
              }
              Object[] sessionArgs = ReflectionBridge.args(sessionKey);
              Method toSession = ReflectionBridge.method(4072012476707423854L, innerKey);
              try {
                return (ChangeListener) toSession.invoke(target, sessionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, lambdaKey ^ 0x60e400fb3f05L);
          Method mapEvent = ReflectionBridge.method(-6862795365491818872L, lambdaKey);
          try {
            return (ChangeEvent) mapEvent.invoke(event, mapperArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method finish = ReflectionBridge.method(-5466435448383303750L, key);
      AuthResult result;
      try {
        result = (AuthResult) finish.invoke(null, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && result == null) {
        Object[] reportArgs = ReflectionBridge.args(9);
        Method report = ReflectionBridge.method(-5299141452839961075L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public AuthResult authenticateAsync(@Nullable String login, @NotNull AuthRequest request, long key, Map options) {
    try {
      long fallbackKey = key ^ 0xac397355d41L;
      if (request == null) {
        Object[] reportArgs = ReflectionBridge.args(10);
        Method report = ReflectionBridge.method(8320399769806174991L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] asyncArgs = ReflectionBridge.args((Supplier<ListenerList>) () -> {
        try {
          long lambdaKey = 57817757627736L;
          long configKey = lambdaKey ^ 0x1d988110b426L;
          long contextKey = lambdaKey ^ 0x1e2459805673L;
          long firstOptionKey = lambdaKey ^ 0x6d57df93271L;
          long secondOptionKey = lambdaKey ^ 0x6613f09bec5eL;
          long thirdOptionKey = lambdaKey ^ 0x979ed7b0ebfL;
          long fourthOptionKey = lambdaKey ^ 0x47c4fd12f886L;
          long mergeKey = lambdaKey ^ 0xb9bc76a0b5fL;
          long buildKey = lambdaKey ^ 0x6459c74d992fL;
          long mapKey = lambdaKey ^ 0x32ad89ce626eL;
          long mapKeyHigh = mapKey >>> 16;
          int mapKeyLow = (int) (mapKey << 48 >>> 48);
          long errorKey = lambdaKey ^ 0x204039f4fd5aL;
          long resultKey = lambdaKey ^ 0x3b7c617df187L;
          try {
            Object[] configArgs = ReflectionBridge.args(configKey);
            Method loadConfig = ReflectionBridge.method(-5191044365086635416L, lambdaKey);
            ParsedConfig config;
            try {
              config = (ParsedConfig) loadConfig.invoke(null, configArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object factory = ReflectionBridge.field(-5296994212170103447L, lambdaKey).get(this);
            Object[] contextArgs = ReflectionBridge.args(contextKey);
            Method getContext = ReflectionBridge.method(-5208254674492975121L, lambdaKey);
            Object context;
            try {
              context = getContext.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] firstOptionArgs = ReflectionBridge.args(firstOptionKey);
            Method readFirstOption = ReflectionBridge.method(-5296875615423433444L, lambdaKey);
            Object firstOption;
            try {
              firstOption = readFirstOption.invoke(config, firstOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondOptionArgs = ReflectionBridge.args(secondOptionKey);
            Method readSecondOption = ReflectionBridge.method(-5190971157343024733L, lambdaKey);
            Object secondOption;
            try {
              secondOption = readSecondOption.invoke(config, secondOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] thirdOptionArgs = ReflectionBridge.args(thirdOptionKey);
            Method readThirdOption = ReflectionBridge.method(-5296802606642854600L, lambdaKey);
            Object thirdOption;
            try {
              thirdOption = readThirdOption.invoke(config, thirdOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] fourthOptionArgs = ReflectionBridge.args(fourthOptionKey);
            Method readFourthOption = ReflectionBridge.method(-5296737022225630207L, lambdaKey);
            Object fourthOption;
            try {
              fourthOption = readFourthOption.invoke(config, fourthOptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Consumer consumer = (Consumer<Endpoint>) this::setCallback;
            Object[] mergeArgs = ReflectionBridge.args(options, mergeKey);
            Method merge = ReflectionBridge.method(-5296707229940023460L, lambdaKey);
            Object merged;
            try {
              merged = merge.invoke(this, mergeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionBridge.args(context, firstOption, secondOption, thirdOption, false, fourthOption, login,
                consumer, request, buildKey, merged);
            Method build = ReflectionBridge.method(-5296591939908049683L, lambdaKey);
            Object built;
            try {
              built = build.invoke(factory, buildArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] mapArgs = ReflectionBridge.args(mapKeyHigh, (char) mapKeyLow,
                (Function<Endpoint, ChangeListener>) endpoint -> {
              try {
                long innerKey = 52688004025649L;
                long sessionKey = innerKey ^ 0x3fdc126c5357L;
                String state = AuthUtils.getState();
                Endpoint target = endpoint;
                if (state != null) {
                  if (target == null) {
                    return null;
                  }
                  target = endpoint;
                }
                Object[] sessionArgs = ReflectionBridge.args(sessionKey);
                Method toSession = ReflectionBridge.method(-8206226530350960399L, innerKey);
                try {
                  return (ChangeListener) toSession.invoke(target, sessionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            Method map = ReflectionBridge.method(-5296573318370426203L, lambdaKey);
            try {
              return (ListenerList) map.invoke(built, mapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] errorArgs = ReflectionBridge.args(errorKey, failure);
            Method toError = ReflectionBridge.method(-5297026093533387827L, lambdaKey);
            ChangeEvent event;
            try {
              event = (ChangeEvent) toError.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new ListenerList<>(resultKey, event, null);
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method startAsync = ReflectionBridge.method(8158517306213000066L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) startAsync.invoke(null, asyncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = ReflectionBridge.args(future, (Supplier<ListenerList>) () -> {
        try {
          long lambdaKey = 104264609604917L;
          long resultKey = lambdaKey ^ 0x513a209ee1eaL;
          Object[] eventArgs = ReflectionBridge.noArgs();
          Method createEvent = ReflectionBridge.method(-6375564990610915196L, lambdaKey);
          ChangeEvent event;
          try {
            event = (ChangeEvent) createEvent.invoke(null, eventArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new ListenerList<>(resultKey, event, null);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, fallbackKey);
      Method finish = ReflectionBridge.method(8156228777223875904L, key);
      AuthResult result;
      try {
        result = (AuthResult) finish.invoke(null, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && result == null) {
        Object[] reportArgs = ReflectionBridge.args(11);
        Method report = ReflectionBridge.method(8320399769806174991L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void setCallback(Endpoint endpoint) {
    try {
      long key = 17093373329521L;
      long sessionKey = key ^ 0x1fbcafddde17L;
      long saveKey = key ^ 0x24f1ed78b88L;
      long saveKeyHigh = saveKey >>> 16;
      int saveKeyLow = (int) (saveKey << 48 >>> 48);
      if (endpoint != null) {
        Object[] sessionArgs = ReflectionBridge.args(sessionKey);
        Method toSession = ReflectionBridge.method(242490770915524017L, key);
        Object listener;
        try {
          listener = toSession.invoke(endpoint, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] saveArgs = ReflectionBridge.args(saveKeyHigh, listener, (char) saveKeyLow);
        Method save = ReflectionBridge.method(242570950775074651L, key);
        try {
          save.invoke(this, saveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void saveSession(long key, ChangeListener listener, char keyTail) {
    try {
      long seed = key << 16 | (long) keyTail << 48 >>> 48;
      long storeKey = seed ^ 0x354927e0741L;
      long firstValueKey = seed ^ 0x523344e8271aL;
      long secondValueKey = seed ^ 0x48a8b8ae00f3L;
      long writeKey = seed ^ 0x5990a41884d5L;
      long checkKey = seed ^ 0x72efee4e8972L;
      long contextKey = seed ^ 0x2323e14013fdL;
      long notifyKey = seed ^ 0x4044abab7a00L;
      long notifyKeyHigh = notifyKey >>> 16;
      int notifyKeyLow = (int) (notifyKey << 48 >>> 48);
      String state = AuthUtils.getState();
      ChangeListener current;
      applied: {
        current = listener;
        if (state == null) {
          break applied;
        }
        if (current == null) {
          return;
        }
        Object[] storeArgs = ReflectionBridge.args(storeKey, listener);
        Method store = ReflectionBridge.method(-8584142638118836168L, seed);
        try {
          store.invoke(this, storeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        current = listener;
      }
      Object[] emptyArgs = ReflectionBridge.noArgs();
      Method readName = ReflectionBridge.method(-8473219794549339352L, seed);
      Object name;
      try {
        name = readName.invoke(current, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstValueArgs = ReflectionBridge.args(firstValueKey);
      Method readFirstValue = ReflectionBridge.method(-8480875683551371574L, seed);
      Object firstValue;
      try {
        firstValue = readFirstValue.invoke(listener, firstValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondValueArgs = ReflectionBridge.args(secondValueKey);
      Method readSecondValue = ReflectionBridge.method(-8551190468024817476L, seed);
      Object secondValue;
      try {
        secondValue = readSecondValue.invoke(listener, secondValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] writeArgs = ReflectionBridge.args(name, writeKey, firstValue, secondValue);
      Method write = ReflectionBridge.method(-8588050599845936336L, seed);
      try {
        write.invoke(null, writeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = ReflectionBridge.args(checkKey);
      Method check = ReflectionBridge.method(-8557378286810023472L, seed);
      boolean enabled;
      try {
        enabled = (Boolean) check.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (enabled) {
        Object[] contextArgs = ReflectionBridge.args(contextKey);
        Method getContext = ReflectionBridge.method(-8462829259985289192L, seed);
        SessionContext context;
        try {
          context = (SessionContext) getContext.invoke(null, contextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        SessionContext target = context;
        if (keyTail <= '\0') {
          return;
        }
        if (state != null) {
          if (target == null) {
            return;
          }
          target = context;
        }
        Object[] notifyArgs = ReflectionBridge.args(notifyKeyHigh, (char) notifyKeyLow);
        Method notify = ReflectionBridge.method(-8479837923388631166L, seed);
        try {
          notify.invoke(target, notifyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void clearPreferences(long key) {
    try {
      long valueKey = key ^ 0x112e80eee568L;
      long resetKey = key ^ 0x5ad2aa3ee2daL;
      long firstPrefKey = key ^ 0x2ffb1d19101cL;
      long firstPrefKeyHigh = firstPrefKey >>> 16;
      int firstPrefKeyLow = (int) (firstPrefKey << 48 >>> 48);
      long secondPrefKey = key ^ 0x44897bca0c62L;
      long thirdPrefKey = key ^ 0x167259498633L;
      long restoreKey = key ^ 0x16afe8a72871L;
      Object holder = ReflectionBridge.field(7872714578232405703L, key).get(this);
      Object[] valueArgs = ReflectionBridge.args(valueKey);
      Method readValue = ReflectionBridge.method(7840564733100707111L, key);
      String value;
      try {
        value = (String) readValue.invoke(holder, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resetArgs = ReflectionBridge.args(resetKey,
          ReflectionBridge.field(7875524659991624760L, key).get(null));
      Method reset = ReflectionBridge.method(7873882344747470243L, key);
      try {
        reset.invoke(this, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstPrefArgs = ReflectionBridge.args(firstPrefKeyHigh, (char) firstPrefKeyLow);
      Method readFirstPref = ReflectionBridge.method(7875579724386230555L, key);
      String firstPref;
      try {
        firstPref = (String) readFirstPref.invoke(null, firstPrefArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(firstPref);
      Object[] secondPrefArgs = ReflectionBridge.args(secondPrefKey);
      Method readSecondPref = ReflectionBridge.method(7874638303717334015L, key);
      String secondPref;
      try {
        secondPref = (String) readSecondPref.invoke(null, secondPrefArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(secondPref);
      Object[] thirdPrefArgs = ReflectionBridge.args(thirdPrefKey);
      Method readThirdPref = ReflectionBridge.method(7874609518603512960L, key);
      String thirdPref;
      try {
        thirdPref = (String) readThirdPref.invoke(null, thirdPrefArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(thirdPref);
      Object target = ReflectionBridge.field(7874309767014899283L, key).get(this);
      Object[] restoreArgs = ReflectionBridge.args(restoreKey, value);
      Method restore = ReflectionBridge.method(7874782356424556114L, key);
      try {
        restore.invoke(target, restoreArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private static String readPreference(long key) {
    try {
      long nameKey = key ^ 0x7b6802a572f0L;
      long decodeKey = key ^ 0xf7b9a35eed8L;
      Object[] nameArgs = ReflectionBridge.args(nameKey);
      Method readName = ReflectionBridge.method(1430572593327301997L, key);
      String name;
      try {
        name = (String) readName.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = ReflectionBridge.args(Prefs.get(name, null), decodeKey);
      Method decode = ReflectionBridge.method(1431434970067720880L, key);
      try {
        return (String) decode.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private static String readStoredValue(long key, char keyTail) {
    try {
      long seed = key << 16 | (long) keyTail << 48 >>> 48;
      long nameKey = seed ^ 0x65ff7126fd09L;
      long nameKeyHigh = nameKey >>> 16;
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long decodeKey = seed ^ 0x7a9e8f657d5fL;
      Object[] nameArgs = ReflectionBridge.args(nameKeyHigh, (char) nameKeyLow);
      Method readName = ReflectionBridge.method(-9196662648644531186L, seed);
      String name;
      try {
        name = (String) readName.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = ReflectionBridge.args(Prefs.get(name, null), decodeKey);
      Method decode = ReflectionBridge.method(-9198022381935408841L, seed);
      try {
        return (String) decode.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private static String readLegacyValue(long key) {
    try {
      long nameKey = key ^ 0x7197af9e05a0L;
      long decodeKey = key ^ 0x577f158d13d9L;
      Object[] nameArgs = ReflectionBridge.args(nameKey);
      Method readName = ReflectionBridge.method(-1235292211502764269L, key);
      String name;
      try {
        name = (String) readName.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = ReflectionBridge.args(Prefs.get(name, null), decodeKey);
      Method decode = ReflectionBridge.method(-1235074256563492943L, key);
      try {
        return (String) decode.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void writePreference(String first, long key, String second, String third) {
    try {
      long nameKey = key ^ 0x2fed81417152L;
      long nameKeyHigh = nameKey >>> 16;
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long encodeKey = key ^ 0x35f6852df417L;
      long encodeKeyHigh = encodeKey >>> 16;
      int encodeKeyLow = (int) (encodeKey << 48 >>> 48);
      long secondNameKey = key ^ 0x449fe7926d2cL;
      long thirdNameKey = key ^ 0x1664c511e77dL;
      String state = AuthUtils.getState();
      Object[] nameArgs = ReflectionBridge.args(nameKeyHigh, (char) nameKeyLow);
      Method readName = ReflectionBridge.method(866289951440306261L, key);
      String name;
      try {
        name = (String) readName.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] encodeArgs = ReflectionBridge.args(encodeKeyHigh, first, (char) encodeKeyLow);
      Method encode = ReflectionBridge.method(865018657657598153L, key);
      String encoded;
      try {
        encoded = (String) encode.invoke(null, encodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.put(name, encoded);
      String pending = second;
      if (key >= 0L && state != null) {
        if (second != null) {
          Object[] secondNameArgs = ReflectionBridge.args(secondNameKey);
          Method readSecondName = ReflectionBridge.method(866474288676993713L, key);
          String secondName;
          try {
            secondName = (String) readSecondName.invoke(null, secondNameArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secondEncodeArgs = ReflectionBridge.args(encodeKeyHigh, second, (char) encodeKeyLow);
          Method encodeSecond = ReflectionBridge.method(865018657657598153L, key);
          String secondEncoded;
          try {
            secondEncoded = (String) encodeSecond.invoke(null, secondEncodeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Prefs.put(secondName, secondEncoded);
        }
        pending = third;
      }
      if (state != null) {
        if (pending != null) {
          Object[] thirdNameArgs = ReflectionBridge.args(thirdNameKey);
          Method readThirdName = ReflectionBridge.method(866445623151152590L, key);
          String thirdName;
          try {
            thirdName = (String) readThirdName.invoke(null, thirdNameArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] thirdEncodeArgs = ReflectionBridge.args(encodeKeyHigh, third, (char) encodeKeyLow);
          Method encodeThird = ReflectionBridge.method(865018657657598153L, key);
          String thirdEncoded;
          try {
            thirdEncoded = (String) encodeThird.invoke(null, thirdEncodeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Prefs.put(thirdName, thirdEncoded);
          return;
        }
        Object[] thirdNameArgs = ReflectionBridge.args(thirdNameKey);
        Method readThirdName = ReflectionBridge.method(866445623151152590L, key);
        try {
          pending = (String) readThirdName.invoke(null, thirdNameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Prefs.remove(pending);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String getLiteral(long key, char keyTail) {
    return decodeLiteral(-402909180 - 1821, 402909180 - 2493, (int) (key << 16 | (long) keyTail << 48 >>> 48));
  }

  private static String getTokenKey(long key) {
    return decodeLiteral(-2127659310 - -(char) -29242, -2127659310 - -(char) -16211, (int) key);
  }

  private static String getPrefKey(long key) {
    return decodeLiteral(-1548985260 - -10874, -1548985260 - -20669, (int) key);
  }

  private static String encryptString(long key, String value, char keyTail) {
    try {
      long seed = key << 16 | (long) keyTail << 48 >>> 48;
      long xorKey = seed ^ 0x191aa77ceb42L;
      long xorKeyHigh = xorKey >>> 16;
      int xorKeyLow = (int) (xorKey << 48 >>> 48);
      String state = AuthUtils.getState();
      if (state == null) {
        return value;
      }
      if (value == null) {
        return null;
      }
      Object[] encoderArgs = ReflectionBridge.noArgs();
      Method getEncoder = ReflectionBridge.method(-570910012296329470L, seed);
      Object encoder;
      try {
        encoder = getEncoder.invoke(null, encoderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] xorArgs = ReflectionBridge.args(value.getBytes((Charset) ReflectionBridge.field(-567673761227242380L,
          seed).get(null)), xorKeyHigh, (char) xorKeyLow);
      Method xor = ReflectionBridge.method(-567515234594594689L, seed);
      byte[] masked;
      try {
        masked = (byte[]) xor.invoke(null, xorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] encodeArgs = ReflectionBridge.args(masked);
      Method encode = ReflectionBridge.method(-570866538422010238L, seed);
      byte[] encoded;
      try {
        encoded = (byte[]) encode.invoke(encoder, encodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new String(encoded, (Charset) ReflectionBridge.field(-567673761227242380L, seed).get(null));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  static String decryptString(String value, long key) {
    try {
      long xorKey = key ^ 0x1c605d53ee51L;
      long xorKeyHigh = xorKey >>> 16;
      int xorKeyLow = (int) (xorKey << 48 >>> 48);
      if (value != null) {
        Object[] decoderArgs = ReflectionBridge.noArgs();
        Method getDecoder = ReflectionBridge.method(-223176993475343905L, key);
        Object decoder;
        try {
          decoder = getDecoder.invoke(null, decoderArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] decodeArgs = ReflectionBridge.args(value.getBytes((Charset) ReflectionBridge.field(-212739272722972313L,
            key).get(null)));
        Method decode = ReflectionBridge.method(-51830054555601805L, key);
        byte[] decoded;
        try {
          decoded = (byte[]) decode.invoke(decoder, decodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] xorArgs = ReflectionBridge.args(decoded, xorKeyHigh, (char) xorKeyLow);
        Method xor = ReflectionBridge.method(-212581105521203860L, key);
        byte[] plain;
        try {
          plain = (byte[]) xor.invoke(null, xorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new String(plain,
            (Charset) ReflectionBridge.field(-212739272722972313L, key).get(null));
      }
      return null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static byte[] xorBytes(byte[] data, long key, char keyTail) {
    try {
      byte[] mask = (byte[]) ReflectionBridge.field(1393014810735048850L,
          key << 16 | (long) keyTail << 48 >>> 48).get(null);
      int i = 0;
      for (; i < data.length; i++) {
        if (keyTail < '\0') {
          return data;
        }
        data[i] ^= mask[i % mask.length];
      }
      return data;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private Map mergeSettings(Map map, long key) {
    try {
      String state = AuthUtils.getState();
      Map result;
      merged: {
        result = map;
        if (key <= 0L || state == null) {
          break merged;
        }
        Object[] emptyArgs = ReflectionBridge.noArgs();
        Method isEmpty = ReflectionBridge.method(-4654716910083611788L, key);
        boolean empty;
        try {
          empty = (Boolean) isEmpty.invoke(result, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (empty) {
          result = (Map) ReflectionBridge.field(-4818749712318990376L, key).get(this);
          break merged;
        }
        HashMap combined = new HashMap<>(map);
        Object[] putArgs = ReflectionBridge.args(ReflectionBridge.field(-4818749712318990376L,
            key).get(this));
        Method putAll = ReflectionBridge.method(-4818650545950199094L, key);
        try {
          putAll.invoke(combined, putArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] wrapArgs = ReflectionBridge.args(combined);
        Method wrap = ReflectionBridge.method(-4896955444615672260L, key);
        Map wrapped;
        try {
          wrapped = (Map) wrap.invoke(null, wrapArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && wrapped == null) {
          Object[] reportArgs = ReflectionBridge.args(13);
          Method report = ReflectionBridge.method(-4817568025428347556L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return wrapped;
      }
      if (key > 0L && result == null) {
        Object[] reportArgs = ReflectionBridge.args(12);
        Method report = ReflectionBridge.method(-4817568025428347556L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Reports a broken null contract: bad arguments throw IllegalArgumentException, null results IllegalStateException.
  private static void throwIllegalState(int code) {
    long key = 21995591070126L;
    String format = switch (code) {
      case 1, 2, 3, 5, 6, 7, 9, 11, 12, 13 -> decodeLiteral(1063501980 + 24214, 1063501980 + 16488, (int) key);
      default -> decodeLiteral(1063501980 + 24215, -1063501980 + -(char) -18088, (int) key);
    };

    Object[] details = new Object[switch (code) {
      case 1, 2, 3, 5, 6, 7, 9, 11, 12, 13 -> 2;
      default -> 3;
    }];

    details[0] = switch (code) {
      case 1, 2, 3, 5, 6, 7, 9, 11, 12, 13 -> decodeLiteral(1063501980 + 24224, -1063501980 + -(char) -25954, (int) key);
      case 4 -> decodeLiteral(1063501980 + 24227, 1063501980 + (char) -20867, (int) key);
      case 8, 10 -> decodeLiteral(1063501980 + 24226, -1063501980 - 19151, (int) key);
      default -> decodeLiteral(1063501980 + 24225, 1063501980 + (char) -30987, (int) key);
    };

    details[1] = switch (code) {
      case 1 -> decodeLiteral(1063501980 + 24220, 1063501980 + (char) -26549, (int) key);
      case 2 -> decodeLiteral(1063501980 + 24223, 1063501980 + 16533, (int) key);
      case 3 -> decodeLiteral(1063501980 + 24222, 1063501980 + 31150, (int) key);
      case 5 -> decodeLiteral(1063501980 + 24201, 1063501980 + 27130, (int) key);
      case 6, 7 -> decodeLiteral(1063501980 + 24200, 1063501980 + (char) -31935, (int) key);
      case 9 -> decodeLiteral(1063501980 + 24203, -1063501980 - 27412, (int) key);
      case 11 -> decodeLiteral(1063501980 + 24202, -1063501980 + -(char) -23445, (int) key);
      case 12, 13 -> decodeLiteral(1063501980 + 24197, -1063501980 - 21154, (int) key);
      default -> decodeLiteral(1063501980 + 24221, -1063501980 + -(char) -24635, (int) key);
    };

    switch (code) {
      case 1, 2, 3, 5, 6, 7, 9, 11, 12, 13 -> {
      }
      case 4 -> details[2] = decodeLiteral(1063501980 + 24199, 1063501980 + (char) -29686, (int) key);
      case 8 -> details[2] = decodeLiteral(1063501980 + 24198, 1063501980 + (char) -23631, (int) key);
      case 10 -> details[2] = decodeLiteral(1063501980 + 24209, 1063501980 + 26369, (int) key);
      default -> details[2] = decodeLiteral(1063501980 + 24196, -1063501980 + -(char) -17814, (int) key);
    }

    String message = String.format(format, details);
    switch (code) {
      case 1, 2, 3, 5, 6, 7, 9, 11, 12, 13 -> throw new IllegalStateException(message);
      default -> throw new IllegalArgumentException(message);
    }
  }

  private static String decodeLiteral(int literal, int part1, int part2) {
      int cacheIndex = (literal ^ part2 ^ 0x6e9b) & 0xffff;
      if (stringCache[cacheIndex] == null) {
          var val = strings[cacheIndex].toCharArray();
          // decryption constant
          var cons = switch (val[0] & 0xff) {
              case 0 -> 11;
              case 1 -> 79;
              case 2 -> 34;
              case 3 -> 170;
              case 4 -> 119;
              case 5 -> 176;
              case 6 -> 182;
              case 7 -> 247;
              case 8 -> 157;
              case 9 -> 211;
              case 10 -> 172;
              case 11 -> 101;
              case 12 -> 129;
              case 13 -> 162;
              case 14 -> 139;
              case 15 -> 254;
              case 16 -> 68;
              case 17 -> 160;
              case 18 -> 29;
              case 19 -> 38;
              case 20 -> 201;
              case 21 -> 161;
              case 22 -> 242;
              case 23 -> 202;
              case 24 -> 22;
              case 25 -> 147;
              case 26 -> 90;
              case 27 -> 37;
              case 28 -> 36;
              case 29 -> 163;
              case 30 -> 209;
              case 31 -> 154;
              case 32 -> 171;
              case 33 -> 5;
              case 34 -> 78;
              case 35 -> 13;
              case 36 -> 61;
              case 37 -> 234;
              case 38 -> 217;
              case 39 -> 237;
              case 40 -> 195;
              case 41 -> 54;
              case 42 -> 102;
              case 43 -> 224;
              case 44 -> 56;
              case 45 -> 135;
              case 46 -> 148;
              case 47 -> 222;
              case 48 -> 89;
              case 49 -> 249;
              case 50 -> 95;
              case 51 -> 75;
              case 52 -> 43;
              case 53 -> 191;
              case 54 -> 244;
              case 55 -> 14;
              case 56 -> 120;
              case 57 -> 58;
              case 58 -> 178;
              case 59 -> 221;
              case 60 -> 15;
              case 61 -> 223;
              case 62 -> 213;
              case 63 -> 186;
              case 64 -> 149;
              case 65 -> 49;
              case 66 -> 19;
              case 67 -> 184;
              case 68 -> 62;
              case 69 -> 77;
              case 70 -> 85;
              case 71 -> 218;
              case 72 -> 133;
              case 73 -> 166;
              case 74 -> 67;
              case 75 -> 188;
              case 76 -> 122;
              case 77 -> 27;
              case 78 -> 158;
              case 79 -> 196;
              case 80 -> 134;
              case 81 -> 63;
              case 82 -> 136;
              case 83 -> 216;
              case 84 -> 1;
              case 85 -> 130;
              case 86 -> 190;
              case 87 -> 2;
              case 88 -> 206;
              case 89 -> 87;
              case 90 -> 60;
              case 91 -> 117;
              case 92 -> 151;
              case 93 -> 41;
              case 94 -> 107;
              case 95 -> 137;
              case 96 -> 197;
              case 97 -> 97;
              case 98 -> 109;
              case 99 -> 91;
              case 100 -> 125;
              case 101 -> 118;
              case 102 -> 70;
              case 103 -> 199;
              case 104 -> 220;
              case 105 -> 131;
              case 106 -> 65;
              case 107 -> 132;
              case 108 -> 17;
              case 109 -> 110;
              case 110 -> 83;
              case 111 -> 92;
              case 112 -> 64;
              case 113 -> 57;
              case 114 -> 59;
              case 115 -> 98;
              case 116 -> 6;
              case 117 -> 24;
              case 118 -> 145;
              case 119 -> 39;
              case 120 -> 203;
              case 121 -> 84;
              case 122 -> 215;
              case 123 -> 144;
              case 124 -> 96;
              case 125 -> 10;
              case 126 -> 138;
              case 127 -> 121;
              case 128 -> 239;
              case 129 -> 82;
              case 130 -> 127;
              case 131 -> 26;
              case 132 -> 35;
              case 133 -> 245;
              case 134 -> 177;
              case 135 -> 52;
              case 136 -> 31;
              case 137 -> 212;
              case 138 -> 111;
              case 139 -> 226;
              case 140 -> 12;
              case 141 -> 169;
              case 142 -> 114;
              case 143 -> 175;
              case 144 -> 142;
              case 145 -> 194;
              case 146 -> 250;
              case 147 -> 231;
              case 148 -> 76;
              case 149 -> 115;
              case 150 -> 100;
              case 151 -> 185;
              case 152 -> 252;
              case 153 -> 20;
              case 154 -> 33;
              case 155 -> 248;
              case 156 -> 165;
              case 157 -> 183;
              case 158 -> 174;
              case 159 -> 69;
              case 160 -> 214;
              case 161 -> 80;
              case 162 -> 200;
              case 163 -> 40;
              case 164 -> 187;
              case 165 -> 48;
              case 166 -> 47;
              case 167 -> 159;
              case 168 -> 28;
              case 169 -> 168;
              case 170 -> 0;
              case 171 -> 55;
              case 172 -> 219;
              case 173 -> 167;
              case 174 -> 25;
              case 175 -> 123;
              case 176 -> 156;
              case 177 -> 253;
              case 178 -> 241;
              case 179 -> 141;
              case 180 -> 204;
              case 181 -> 50;
              case 182 -> 146;
              case 183 -> 208;
              case 184 -> 8;
              case 185 -> 113;
              case 186 -> 255;
              case 187 -> 238;
              case 188 -> 93;
              case 189 -> 243;
              case 190 -> 99;
              case 191 -> 207;
              case 192 -> 180;
              case 193 -> 73;
              case 194 -> 112;
              case 195 -> 126;
              case 196 -> 103;
              case 197 -> 32;
              case 198 -> 198;
              case 199 -> 153;
              case 200 -> 152;
              case 201 -> 9;
              case 202 -> 7;
              case 203 -> 235;
              case 204 -> 140;
              case 205 -> 210;
              case 206 -> 94;
              case 207 -> 105;
              case 208 -> 251;
              case 209 -> 229;
              case 210 -> 106;
              case 211 -> 228;
              case 212 -> 108;
              case 213 -> 30;
              case 214 -> 128;
              case 215 -> 124;
              case 216 -> 51;
              case 217 -> 4;
              case 218 -> 143;
              case 219 -> 240;
              case 220 -> 181;
              case 221 -> 42;
              case 222 -> 116;
              case 223 -> 88;
              case 224 -> 21;
              case 225 -> 86;
              case 226 -> 150;
              case 227 -> 232;
              case 228 -> 193;
              case 229 -> 246;
              case 230 -> 189;
              case 231 -> 23;
              case 232 -> 3;
              case 233 -> 227;
              case 234 -> 104;
              case 235 -> 230;
              case 236 -> 46;
              case 237 -> 45;
              case 238 -> 16;
              case 239 -> 81;
              case 240 -> 179;
              case 241 -> 66;
              case 242 -> 236;
              case 243 -> 155;
              case 244 -> 233;
              case 245 -> 173;
              case 246 -> 18;
              case 247 -> 205;
              case 248 -> 72;
              case 249 -> 225;
              case 250 -> 71;
              case 251 -> 164;
              case 252 -> 53;
              case 253 -> 192;
              case 254 -> 74;
              default -> 44;
          };
          var mixed = part1 ^ part2;
          var low = (mixed & 0xff) - cons;
          if (low < 0) {
              low += 256;
          }
          var high = ((mixed & 0xffff) >>> 8) - cons;
          if (high < 0) {
              high += 256;
          }
          // decryption algorithm
          for (var i = 0; i < val.length; i++) {
              if (i % 2 == 0) {
                  val[i] = (char) (val[i] ^ low);
                  low = ((low >>> 3 | low << 5) ^ val[i]) & 0xff;
              } else {
                  val[i] = (char) (val[i] ^ high);
                  high = ((high >>> 3 | high << 5) ^ val[i]) & 0xff;
              }
          }
          stringCache[cacheIndex] = new String(val).intern();
      }
      return stringCache[cacheIndex];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
