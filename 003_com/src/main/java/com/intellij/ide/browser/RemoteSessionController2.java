package com.intellij.ide.browser;

import com.intellij.icons.AllIcons;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.RemoteNameProvider;
import com.intellij.ide.consentui.CardType;
import com.intellij.ide.consentui.ClientModel;
import com.intellij.openapi.util.Pair;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class RemoteSessionController2 extends BaseSurvey implements SharingState {
  @NotNull
  private static final EventKey<@NotNull Boolean> enabledFlag;
  @NotNull
  private static final EventKey<@NotNull Boolean> visibleFlag;
  @Nullable
  private ModelBridge listener;
  private static final String[] strings;
  private static final String[] decodedCache;

  static {
    String[] decoded = new String[11];
    int count = 0;
    String buffer = "";
    int bufferLength = ""
        .length();
    char partLength = '\u0019';
    int pos = -1;
    int key = 31;
    boolean lastBuffer = false;
    while (true) {
      pos++;
      char[] array = buffer.substring(pos, pos + partLength).toCharArray();
      int j = 0;
      // every part decodes at least its first character
      do {
        int mask;
        switch (j % 7) {
          case 0:
            mask = 121;
            break;
          case 1:
            mask = 54;
            break;
          case 2:
            mask = 85;
            break;
          case 3:
            mask = 115;
            break;
          case 4:
            mask = 9;
            break;
          case 5:
            mask = 53;
            break;
          default:
            mask = 74;
            break;
        }
        array[j] = (char) (array[j] ^ (key ^ mask));
        j++;
      } while (j < array.length);
      decoded[count++] = new String(array).intern();
      if ((pos += partLength) < bufferLength) {
        partLength = buffer.charAt(pos);
        continue;
      }
      if (lastBuffer) {
        break;
      }
      buffer = "";
      bufferLength = ""
          .length();
      partLength = '\u0006';
      pos = -1;
      key = 41;
      lastBuffer = true;
    }
    strings = decoded;
    decodedCache = new String[11];
    enabledFlag = new EventKey<>();
    visibleFlag = new EventKey<>();
  }

  RemoteSessionController2(@NotNull long key, @NotNull SessionContext context, @NotNull ClientId2 clientId,
      @NotNull ActionContext actions, @NotNull ClientModel model, @NotNull ActionOptions options) {
    super(context, key ^ 0x3a8d28c6a1bbL, clientId, actions, model, options);
    try {
      Object[] args = ReflectionBridge.pack(key ^ 0x58a53ab2042eL);
      Method init = ReflectionBridge.method(7939593210362468684L, key);
      try {
        init.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Calls, fields and their targets are resolved by id through ReflectionBridge.
  private void initializeComponents(long key) {
    try {
      long stateKey = key ^ 0x14771eb7c75L;
      long namesKey = key ^ 0x26a7d62707beL;
      long namesHigh = namesKey >>> 16;
      int namesLow = (int) (namesKey << 48 >>> 48);
      long labelKey = key ^ 0x30b698c1dcf7L;
      long labelHigh = labelKey >>> 16;
      int labelLow = (int) (labelKey << 48 >>> 48);
      long linkKey = key ^ 0x5127d5312cf7L;
      long filterKey = key ^ 0x2a20d16dcd96L;
      long selectionKey = key ^ 0x224743b94a65L;
      long watcherKey = key ^ 0x1769960da716L;
      long watcherHigh = watcherKey >>> 16;
      int watcherLow = (int) (watcherKey << 48 >>> 48);
      long pairKey = key ^ 0x6480bb11ef4aL;
      long pairHigh = pairKey >>> 16;
      int pairLow = (int) (pairKey << 48 >>> 48);

      Object[] args = ReflectionBridge.pack(ReflectionBridge.field(7731535944611389360L, key).get(null), stateKey,
          Boolean.valueOf(false));
      Method call = ReflectionBridge.method(7772381176207601520L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.pack(ReflectionBridge.field(7639406117978813247L, key).get(null), stateKey,
          Boolean.valueOf(false));
      call = ReflectionBridge.method(7772381176207601520L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.pack(ReflectionBridge.field(7640178713214449351L, key).get(null), stateKey,
          Boolean.valueOf(false));
      call = ReflectionBridge.method(7772381176207601520L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object flagField = ReflectionBridge.field(7730577735144641079L, key).get(null);
      args = ReflectionBridge.noArgs();
      call = ReflectionBridge.method(7506254753252496145L, key);
      Object initialValue;
      try {
        initialValue = call.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(flagField, stateKey, initialValue);
      call = ReflectionBridge.method(7772381176207601520L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object source = ReflectionBridge.field(7754357729041387508L, key).get(this);
      args = ReflectionBridge.pack(namesHigh, (char) namesLow);
      call = ReflectionBridge.method(7640587550921481849L, key);
      Object names;
      try {
        names = call.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(names);
      call = ReflectionBridge.method(7762988751557517359L, key);
      Object stream;
      try {
        stream = call.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack((Function<RemoteNameProvider, String>) RemoteNameProvider::getName);
      call = ReflectionBridge.method(7762598173919306377L, key);
      Object mapped;
      try {
        mapped = call.invoke(stream, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack("");
      call = ReflectionBridge.method(7709857508973868178L, key);
      Object joined;
      try {
        joined = call.invoke(mapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String joinedNames = (String) joined;

      Object linkField = ReflectionBridge.field(7729680500534950585L, key).get(null);
      args = ReflectionBridge.pack(labelHigh, (char) labelLow,
          decodeString(-2000390340 - 15480, 2000390340 + 6949, (int) key), new Object[0]);
      call = ReflectionBridge.method(7532655825870795434L, key);
      String label;
      try {
        label = (String) call.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(linkField, stateKey,
          new LinkItem(linkKey, label, AllIcons.Ide.External_link_arrow, joinedNames));
      call = ReflectionBridge.method(7772381176207601520L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object optionsField = ReflectionBridge.field(7730440138992395062L, key).get(null);
      args = ReflectionBridge.pack(ReflectionBridge.field(7711563978084408018L, key).get(null),
          ReflectionBridge.field(7711449641705958885L, key).get(null),
          ReflectionBridge.field(7712248575323856794L, key).get(null),
          ReflectionBridge.field(7712137626939614945L, key).get(null));
      call = ReflectionBridge.method(7658337769595704590L, key);
      Object options;
      try {
        options = call.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(optionsField, stateKey, options);
      call = ReflectionBridge.method(7772381176207601520L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.pack(ReflectionBridge.field(7731418119561407959L, key).get(null), filterKey,
          ReflectionBridge.field(7730577735144641079L, key).get(null),
          (Function<Set, Boolean>) set -> {
            try {
              long filterLambdaKey = 104113964315340L;
              String[] filterTags = EventKey.tags();
              Object[] queryArgs = ReflectionBridge.noArgs();
              Method query = ReflectionBridge.method(-886528620942090105L, filterLambdaKey);
              boolean result;
              try {
                result = (Boolean) query.invoke(set, queryArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (filterTags != null) {
                result = !result;
              }
              return result;
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            } catch (Throwable thrown) {
              throw rethrowUnchecked(thrown);
            }
          });
      call = ReflectionBridge.method(7745673971642951187L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.pack(ReflectionBridge.field(7731535944611389360L, key).get(null), selectionKey,
          ReflectionBridge.field(7750918345269619456L, key).get(null),
          ReflectionBridge.field(7730577735144641079L, key).get(null),
          (BiFunction<SessionMember, Set, Boolean>) (member, selection) -> {
            try {
              long memberLambdaKey = 44127955821944L;
              long memberCheckKey = memberLambdaKey ^ 0x79b518dcce48L;
              long memberTypeKey = memberLambdaKey ^ 0x4f07aa8742cdL;
              String[] memberTags = EventKey.tags();
              boolean accepted;
              decided:
              {
                rejected:
                {
                  Object current = member;
                  if (memberTags != null) {
                    if (current == null) {
                      break rejected;
                    }
                    Object[] checkArgs = ReflectionBridge.pack(memberCheckKey);
                    Method check = ReflectionBridge.method(-6410520525863910268L, memberLambdaKey);
                    boolean matches;
                    try {
                      matches = (Boolean) check.invoke(current, checkArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (matches) {
                      break rejected;
                    }
                    Object[] typeArgs = ReflectionBridge.pack(memberTypeKey);
                    Method typeGetter = ReflectionBridge.method(-6406504012427104764L, memberLambdaKey);
                    try {
                      current = typeGetter.invoke(member, typeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  if (current != (CardType) ReflectionBridge.field(-6395999816696305248L, memberLambdaKey).get(null)) {
                    break rejected;
                  }
                  Object[] queryArgs = ReflectionBridge.noArgs();
                  Method query = ReflectionBridge.method(-6627578499144222925L, memberLambdaKey);
                  try {
                    accepted = (Boolean) query.invoke(selection, queryArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (memberTags == null) {
                    break decided;
                  }
                  if (accepted) {
                    break rejected;
                  }
                  accepted = true;
                  break decided;
                }
                accepted = false;
              }
              return accepted;
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            } catch (Throwable thrown) {
              throw rethrowUnchecked(thrown);
            }
          });
      call = ReflectionBridge.method(7743952586011262072L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.pack(ReflectionBridge.field(7738311780009717098L, key).get(null),
          (Consumer<ModelController>) controller -> {
            try {
              long watchLambdaKey = 85451771692347L;
              long watchKey = watchLambdaKey ^ 0x17a5d4b68bc0L;
              long watchHigh = watchKey >>> 16;
              int watchLow = (int) (watchKey << 48 >>> 48);
              String[] watchTags = EventKey.tags();
              ModelController target = controller;
              if (watchTags != null) {
                if (target == null) {
                  return;
                }
                target = controller;
              }
              Object[] watchArgs = ReflectionBridge.pack(ReflectionBridge.field(5168615438333600620L, watchLambdaKey).get(null),
                  (Consumer<ModelBridge>) bridge -> {
                    try {
                      long bridgeLambdaKey = 50410743116167L;
                      long sharedKey = bridgeLambdaKey ^ 0x100b2e35292bL;
                      long sharedHigh = sharedKey >>> 16;
                      int sharedLow = (int) (sharedKey << 48 >>> 48);
                      long fallbackKey = bridgeLambdaKey ^ 0x55adeeb8d221L;
                      long fallbackHigh = fallbackKey >>> 16;
                      int fallbackLow = (int) (fallbackKey << 48 >>> 48);
                      String[] bridgeTags = EventKey.tags();
                      if (bridgeTags != null && bridge instanceof SharingState) {
                        Object[] sharedArgs = ReflectionBridge.pack(sharedHigh, (char) sharedLow);
                        Method sharedHandler = ReflectionBridge.method(-5590279385997951515L, bridgeLambdaKey);
                        try {
                          sharedHandler.invoke(this, sharedArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } else {
                        Object[] fallbackArgs = ReflectionBridge.pack(fallbackHigh, (char) fallbackLow);
                        Method fallbackHandler = ReflectionBridge.method(-5590181069067963879L, bridgeLambdaKey);
                        try {
                          fallbackHandler.invoke(this, fallbackArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      }
                      ReflectionBridge.field(-5589676345663763986L, bridgeLambdaKey).set(this, bridge);
                    } catch (IllegalArgumentException e) {
                      throw passThrough(e);
                    } catch (Throwable thrown) {
                      throw rethrowUnchecked(thrown);
                    }
                  }, watchHigh, (char) watchLow);
              Method watch = ReflectionBridge.method(5142417025222114166L, watchLambdaKey);
              try {
                watch.invoke(target, watchArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            } catch (Throwable thrown) {
              throw rethrowUnchecked(thrown);
            }
          }, watcherHigh, (char) watcherLow);
      call = ReflectionBridge.method(7756844064415716705L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.pack(pairHigh, ReflectionBridge.field(7731535944611389360L, key).get(null), (char) pairLow,
          ReflectionBridge.field(7639406117978813247L, key).get(null), (Consumer<Pair>) pair -> {
            try {
              long pairLambdaKey = 57324709621972L;
              long confirmKey = pairLambdaKey ^ 0x70ba2c6a297aL;
              long applyKey = pairLambdaKey ^ 0x1fd8ad462301L;
              String[] pairTags = EventKey.tags();
              boolean proceed = (Boolean) pair.getFirst();
              if (pairTags != null) {
                if (!proceed) {
                  return;
                }
                proceed = (Boolean) pair.getSecond();
              }
              if (pairTags != null) {
                if (!proceed) {
                  return;
                }
                Object[] confirmArgs = ReflectionBridge.pack(ReflectionBridge.field(3692431995206742014L, pairLambdaKey).get(null),
                    confirmKey);
                Method confirm = ReflectionBridge.method(3646468691551702037L, pairLambdaKey);
                Object confirmed;
                try {
                  confirmed = confirm.invoke(this, confirmArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                proceed = (Boolean) confirmed;
              }
              if (!proceed) {
                return;
              }
              Object[] applyArgs = ReflectionBridge.pack(applyKey);
              Method apply = ReflectionBridge.method(3692760392462191397L, pairLambdaKey);
              try {
                apply.invoke(this, applyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            } catch (Throwable thrown) {
              throw rethrowUnchecked(thrown);
            }
          });
      call = ReflectionBridge.method(7759866529886106413L, key);
      try {
        call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // The key arrives split into its high part and a low char.
  private void refreshState(long key, char keyPart) {
    try {
      long fullKey = key << 16 | (long) keyPart << 48 >>> 48;
      long stateKey = fullKey ^ 0x71eefd758d34L;
      long lookupKey = fullKey ^ 0x794adac48102L;
      long typeKey = fullKey ^ 0x5af7f9fc7f19L;
      String[] tags = EventKey.tags();
      boolean hasLinks = ReflectionBridge.field(-7257996163163627323L, fullKey).get(this) instanceof LinkProvider;
      EventKey<?> flag = (EventKey<?>) ReflectionBridge.field(-7258062455182784634L, fullKey).get(null);
      if (tags != null) {
        Object[] enableArgs = ReflectionBridge.pack(flag, stateKey, Boolean.valueOf(true));
        Method setter = ReflectionBridge.method(-7305828334463115727L, fullKey);
        try {
          setter.invoke(this, enableArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasLinks) {
          Object linkFlag = ReflectionBridge.field(-7347068825306012810L, fullKey).get(null);
          Object[] noArgs = ReflectionBridge.noArgs();
          Method factory = ReflectionBridge.method(-7391847055923273136L, fullKey);
          Object linkValue;
          try {
            linkValue = factory.invoke(null, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] linkArgs = ReflectionBridge.pack(linkFlag, stateKey, linkValue);
          Method linkSetter = ReflectionBridge.method(-7305828334463115727L, fullKey);
          try {
            linkSetter.invoke(this, linkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        flag = (EventKey<?>) ReflectionBridge.field(-7290840151758710207L, fullKey).get(null);
      }
      Object[] lookupArgs = ReflectionBridge.pack(flag, lookupKey);
      Method getter = ReflectionBridge.method(-7286030330594892691L, fullKey);
      Object found;
      try {
        found = getter.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionMember member = (SessionMember) found;
      boolean matchesType;
      Object current = member;
      Object expected = tags;
      if (key >= 0L && expected != null && current == null) {
        matchesType = false;
      } else {
        if (key >= 0L) {
          if (expected != null) {
            Object[] typeArgs = ReflectionBridge.pack(typeKey);
            Method typeGetter = ReflectionBridge.method(-7294824813236726832L, fullKey);
            try {
              current = typeGetter.invoke(member, typeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          expected = ReflectionBridge.field(-7284345908393585548L, fullKey).get(null);
        }
        matchesType = current == (CardType) expected;
      }
      EventKey<?> visibleKey = (EventKey<?>) ReflectionBridge.field(-7258131573146631554L, fullKey).get(null);
      boolean visible = matchesType;
      if (tags != null) {
        visible = !visible;
      }
      Object[] visibleArgs = ReflectionBridge.pack(visibleKey, stateKey, Boolean.valueOf(visible));
      Method visibleSetter = ReflectionBridge.method(-7305828334463115727L, fullKey);
      try {
        visibleSetter.invoke(this, visibleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException e) {
      throw passThrough(e);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  private void resetState(long key, char keyPart) {
    try {
      long fullKey = key << 16 | (long) keyPart << 48 >>> 48;
      Object[] args = ReflectionBridge.pack(ReflectionBridge.field(6939038774180904076L, fullKey).get(null),
          fullKey ^ 0x34483df8763eL, Boolean.valueOf(false));
      Method setter = ReflectionBridge.method(7031876522010633531L, fullKey);
      try {
        setter.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void collectItems(@NotNull long key, @NotNull Participant participant, boolean selected) {
    try {
      long readKey = key ^ 0x43962cebda6L;
      long writeKey = key ^ 0xc9d457fb190L;
      String[] tags = EventKey.tags();
      Object[] args = ReflectionBridge.pack(ReflectionBridge.field(-6436335838966849582L, key).get(null), readKey);
      Method getter = ReflectionBridge.method(-6465287286016616247L, key);
      Object current;
      try {
        current = getter.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet selection = new HashSet<>((Collection) current);
      if (tags != null) {
        if (selected) {
          Object[] includeArgs = ReflectionBridge.pack(participant);
          Method include = ReflectionBridge.method(-6349355142778266234L, key);
          try {
            include.invoke(selection, includeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (key < 0L) {
            return;
          }
        } else {
          Object[] excludeArgs = ReflectionBridge.pack(participant);
          Method exclude = ReflectionBridge.method(-6349114624436805384L, key);
          try {
            ((Boolean) exclude.invoke(selection, excludeArgs)).booleanValue();
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] storeArgs = ReflectionBridge.pack(ReflectionBridge.field(-6436335838966849582L, key).get(null), writeKey,
          selection);
      Method setter = ReflectionBridge.method(-6469413555516104043L, key);
      try {
        setter.invoke(this, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException e) {
      throw passThrough(e);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void notifyListener(long key) {
    try {
      long lookupKey = key ^ 0x78966e7b0045L;
      long notifyKey = key ^ 0x54ca2311c0a8L;
      long notifyHigh = notifyKey >>> 16;
      int notifyLow = (int) (notifyKey << 48 >>> 48);
      String[] tags = EventKey.tags();
      Object[] args = ReflectionBridge.pack(lookupKey, this);
      Method lookup = ReflectionBridge.method(1170581274539923799L, key);
      ModelController controller;
      try {
        controller = (ModelController) lookup.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] notifyArgs = tags;
      if (key > 0L) {
        if (tags != null && controller == null) {
          return;
        }
        notifyArgs = ReflectionBridge.pack(notifyHigh, (char) notifyLow);
      }
      Method callback = ReflectionBridge.method(1170606445171304055L, key);
      try {
        callback.invoke(controller, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException e) {
      throw passThrough(e);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  private static String decodeString(int m1, int m2, int fragment) {
    int slot = (m1 ^ fragment ^ 21289) & '\uffff';
    if (decodedCache[slot] != null) {
      return decodedCache[slot];
    } else {
      char[] parts = strings[slot].toCharArray();
      int b = 0;
      switch (parts[b] & 255) {
        case 0:
          b = 219;
          break;
        case 1:
          b = 140;
          break;
        case 2:
          b = 255;
          break;
        case 3:
          b = 125;
          break;
        case 4:
          b = 198;
          break;
        case 5:
          b = 168;
          break;
        case 6:
          b = 176;
          break;
        case 7:
          b = 141;
          break;
        case 8:
          b = 61;
          break;
        case 9:
          b = 193;
          break;
        case 10:
          b = 228;
          break;
        case 11:
          b = 58;
          break;
        case 12:
          b = 231;
          break;
        case 13:
          b = 34;
          break;
        case 14:
          b = 186;
          break;
        case 15:
          b = 183;
          break;
        case 16:
          b = 164;
          break;
        case 17:
          b = 202;
          break;
        case 18:
          b = 124;
          break;
        case 19:
          b = 163;
          break;
        case 20:
          b = 252;
          break;
        case 21:
          b = 253;
          break;
        case 22:
          b = 155;
          break;
        case 23:
          b = 239;
          break;
        case 24:
          b = 15;
          break;
        case 25:
          b = 165;
          break;
        case 26:
          b = 16;
          break;
        case 27:
          b = 13;
          break;
        case 28:
          b = 91;
          break;
        case 29:
          b = 116;
          break;
        case 30:
          b = 230;
          break;
        case 31:
          b = 117;
          break;
        case 32:
          b = 223;
          break;
        case 33:
          b = 181;
          break;
        case 34:
          b = 195;
          break;
        case 35:
          b = 169;
          break;
        case 36:
          b = 60;
          break;
        case 37:
          b = 123;
          break;
        case 38:
          b = 27;
          break;
        case 39:
          b = 84;
          break;
        case 40:
          b = 158;
          break;
        case 41:
          b = 197;
          break;
        case 42:
          b = 41;
          break;
        case 43:
          b = 233;
          break;
        case 44:
          b = 188;
          break;
        case 45:
          b = 44;
          break;
        case 46:
          b = 64;
          break;
        case 47:
          b = 226;
          break;
        case 48:
          b = 118;
          break;
        case 49:
          b = 206;
          break;
        case 50:
          b = 133;
          break;
        case 51:
          b = 154;
          break;
        case 52:
          b = 237;
          break;
        case 53:
          b = 17;
          break;
        case 54:
          b = 196;
          break;
        case 55:
          b = 139;
          break;
        case 56:
          b = 42;
          break;
        case 57:
          b = 33;
          break;
        case 58:
          b = 18;
          break;
        case 59:
          b = 218;
          break;
        case 60:
          b = 113;
          break;
        case 61:
          b = 247;
          break;
        case 62:
          b = 216;
          break;
        case 63:
          b = 1;
          break;
        case 64:
          b = 153;
          break;
        case 65:
          b = 104;
          break;
        case 66:
          b = 156;
          break;
        case 67:
          b = 54;
          break;
        case 68:
          b = 24;
          break;
        case 69:
          b = 67;
          break;
        case 70:
          b = 30;
          break;
        case 71:
          b = 115;
          break;
        case 72:
          b = 227;
          break;
        case 73:
          b = 150;
          break;
        case 74:
          b = 11;
          break;
        case 75:
          b = 174;
          break;
        case 76:
          b = 182;
          break;
        case 77:
          b = 7;
          break;
        case 78:
          b = 207;
          break;
        case 79:
          b = 185;
          break;
        case 80:
          b = 14;
          break;
        case 81:
          b = 2;
          break;
        case 82:
          b = 127;
          break;
        case 83:
          b = 62;
          break;
        case 84:
          b = 179;
          break;
        case 85:
          b = 229;
          break;
        case 86:
          b = 178;
          break;
        case 87:
          b = 192;
          break;
        case 88:
          b = 135;
          break;
        case 89:
          b = 109;
          break;
        case 90:
          b = 50;
          break;
        case 91:
          b = 246;
          break;
        case 92:
          b = 20;
          break;
        case 93:
          b = 31;
          break;
        case 94:
          b = 236;
          break;
        case 95:
          b = 37;
          break;
        case 96:
          b = 225;
          break;
        case 97:
          b = 79;
          break;
        case 98:
          b = 122;
          break;
        case 99:
          b = 65;
          break;
        case 100:
          b = 172;
          break;
        case 101:
          b = 132;
          break;
        case 102:
          b = 157;
          break;
        case 103:
          b = 234;
          break;
        case 104:
          b = 110;
          break;
        case 105:
          b = 167;
          break;
        case 106:
          b = 251;
          break;
        case 107:
          b = 134;
          break;
        case 108:
          b = 87;
          break;
        case 109:
          b = 203;
          break;
        case 110:
          b = 240;
          break;
        case 111:
          b = 55;
          break;
        case 112:
          b = 81;
          break;
        case 113:
          b = 201;
          break;
        case 114:
          b = 170;
          break;
        case 115:
          b = 106;
          break;
        case 116:
          b = 6;
          break;
        case 117:
          b = 121;
          break;
        case 118:
          b = 166;
          break;
        case 119:
          b = 248;
          break;
        case 120:
          b = 211;
          break;
        case 121:
          b = 245;
          break;
        case 122:
          b = 35;
          break;
        case 123:
          b = 249;
          break;
        case 124:
          b = 149;
          break;
        case 125:
          b = 243;
          break;
        case 126:
          b = 205;
          break;
        case 127:
          b = 215;
          break;
        case 128:
          b = 66;
          break;
        case 129:
          b = 26;
          break;
        case 130:
          b = 90;
          break;
        case 131:
          b = 25;
          break;
        case 132:
          b = 52;
          break;
        case 133:
          b = 187;
          break;
        case 134:
          b = 48;
          break;
        case 135:
          b = 160;
          break;
        case 136:
          b = 43;
          break;
        case 137:
          b = 131;
          break;
        case 138:
          b = 108;
          break;
        case 139:
          b = 220;
          break;
        case 140:
          b = 57;
          break;
        case 141:
          b = 119;
          break;
        case 142:
          b = 184;
          break;
        case 143:
          b = 28;
          break;
        case 144:
          b = 142;
          break;
        case 145:
          b = 224;
          break;
        case 146:
          b = 244;
          break;
        case 147:
          b = 45;
          break;
        case 148:
          b = 39;
          break;
        case 149:
          b = 159;
          break;
        case 150:
          b = 46;
          break;
        case 151:
          b = 3;
          break;
        case 152:
          b = 151;
          break;
        case 153:
          b = 114;
          break;
        case 154:
          b = 96;
          break;
        case 155:
          b = 38;
          break;
        case 156:
          b = 0;
          break;
        case 157:
          b = 146;
          break;
        case 158:
          b = 190;
          break;
        case 159:
          b = 29;
          break;
        case 160:
          b = 232;
          break;
        case 161:
          b = 86;
          break;
        case 162:
          b = 88;
          break;
        case 163:
          b = 250;
          break;
        case 164:
          b = 77;
          break;
        case 165:
          b = 217;
          break;
        case 166:
          b = 32;
          break;
        case 167:
          b = 70;
          break;
        case 168:
          b = 47;
          break;
        case 169:
          b = 199;
          break;
        case 170:
          b = 36;
          break;
        case 171:
          b = 63;
          break;
        case 172:
          b = 12;
          break;
        case 173:
          b = 175;
          break;
        case 174:
          b = 105;
          break;
        case 175:
          b = 8;
          break;
        case 176:
          b = 49;
          break;
        case 177:
          b = 161;
          break;
        case 178:
          b = 194;
          break;
        case 179:
          b = 95;
          break;
        case 180:
          b = 73;
          break;
        case 181:
          b = 69;
          break;
        case 182:
          b = 136;
          break;
        case 183:
          b = 138;
          break;
        case 184:
          b = 107;
          break;
        case 185:
          b = 147;
          break;
        case 186:
          b = 51;
          break;
        case 187:
          b = 100;
          break;
        case 188:
          b = 210;
          break;
        case 189:
          b = 130;
          break;
        case 190:
          b = 40;
          break;
        case 191:
          b = 4;
          break;
        case 192:
          b = 254;
          break;
        case 193:
          b = 68;
          break;
        case 194:
          b = 143;
          break;
        case 195:
          b = 221;
          break;
        case 196:
          b = 72;
          break;
        case 197:
          b = 59;
          break;
        case 198:
          b = 171;
          break;
        case 199:
          b = 23;
          break;
        case 200:
          b = 10;
          break;
        case 201:
          b = 126;
          break;
        case 202:
          b = 94;
          break;
        case 203:
          b = 5;
          break;
        case 204:
          b = 129;
          break;
        case 205:
          b = 85;
          break;
        case 206:
          b = 144;
          break;
        case 207:
          b = 56;
          break;
        case 208:
          b = 145;
          break;
        case 209:
          b = 191;
          break;
        case 210:
          b = 83;
          break;
        case 211:
          b = 204;
          break;
        case 212:
          b = 189;
          break;
        case 213:
          b = 101;
          break;
        case 214:
          b = 97;
          break;
        case 215:
          b = 92;
          break;
        case 216:
          b = 173;
          break;
        case 217:
          b = 71;
          break;
        case 218:
          b = 19;
          break;
        case 219:
          b = 80;
          break;
        case 220:
          b = 78;
          break;
        case 221:
          b = 112;
          break;
        case 222:
          b = 21;
          break;
        case 223:
          b = 75;
          break;
        case 224:
          b = 111;
          break;
        case 225:
          b = 128;
          break;
        case 226:
          b = 241;
          break;
        case 227:
          b = 74;
          break;
        case 228:
          b = 99;
          break;
        case 229:
          b = 53;
          break;
        case 230:
          b = 9;
          break;
        case 231:
          b = 208;
          break;
        case 232:
          b = 235;
          break;
        case 233:
          b = 177;
          break;
        case 234:
          b = 222;
          break;
        case 235:
          b = 214;
          break;
        case 236:
          b = 213;
          break;
        case 237:
          b = 89;
          break;
        case 238:
          b = 137;
          break;
        case 239:
          b = 102;
          break;
        case 240:
          b = 238;
          break;
        case 241:
          b = 152;
          break;
        case 242:
          b = 212;
          break;
        case 243:
          b = 103;
          break;
        case 244:
          b = 82;
          break;
        case 245:
          b = 162;
          break;
        case 246:
          b = 76;
          break;
        case 247:
          b = 148;
          break;
        case 248:
          b = 242;
          break;
        case 249:
          b = 22;
          break;
        case 250:
          b = 200;
          break;
        case 251:
          b = 209;
          break;
        case 252:
          b = 120;
          break;
        case 253:
          b = 180;
          break;
        case 254:
          b = 98;
          break;
        default:
          b = 93;
      }

      int g = b;
      b = (m2 ^ fragment) & 255;
      b -= g;
      if (b < 0) {
        b += 256;
      }

      int r = ((m2 ^ fragment) & '\uffff') >>> 8;
      r -= g;
      if (r < 0) {
        r += 256;
      }

      for (int idx = 0; idx < parts.length; ++idx) {
        if (idx % 2 == 0) {
          int current = parts[idx];
          parts[idx] = (char) (current ^ b);
          b = ((b >>> 3 | b << 5) ^ parts[idx]) & 255;
        } else {
          int current = parts[idx];
          parts[idx] = (char) (current ^ r);
          r = ((r >>> 3 | r << 5) ^ parts[idx]) & 255;
        }
      }

      decodedCache[slot] = new String(parts).intern();
      return decodedCache[slot];
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
