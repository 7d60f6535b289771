package com.intellij.ide.browser;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.ErrorReporter;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.Descriptor;
import com.intellij.ide.confirm.RemoteSessionBridge2;
import com.intellij.ide.consentui.CardType;
import com.intellij.ide.consentui.ClientModel;
import com.intellij.ide.statistics.ProxyEvent;
import com.intellij.jba.actions.ActionHandle;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.z;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class SurveyNotificationService extends BaseSurvey implements SurveyCallbacks {
  // @formatter:off
  private static final Logger LOG;

  private final List<MessageView> listeners;
  private final RemoteSessionBridge2 surveyModel;
  private final Executor executor;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the masked string table used by decodeString
  static {
    String[] strings = new String[22];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u001b';
    int offset = -1;
    int mask = 85;
    boolean lastBlock = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int salt = switch (position % 7) {
          case 0 -> 120;
          case 1 -> 33;
          case 2 -> 49;
          case 3 -> 118;
          case 4 -> 57;
          case 5 -> 2;
          default -> 96;
        };
        chars[position] = (char) (chars[position] ^ (mask ^ salt));
        position++;
      } while (position < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      mask = 108;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[22];
    LOG = Logger.getInstance(SurveyNotificationService.class);
  }

  public SurveyNotificationService(@NotNull SessionContext sessionContext, @NotNull ClientId2 clientId,
                                   @NotNull ActionContext clientSessionContext, @NotNull ClientModel clientModel,
                                   @NotNull ConnectionModel connectionModel, @NotNull List entries,
                                   @NotNull Executor executor, long seed) throws IllegalAccessException {
    super(sessionContext, seed ^ 0x7302674c82ccL, clientId, clientSessionContext, clientModel,
          (ActionOptions) z.c(5533414611231898830L, seed).get(null));
    long listKey = seed ^ 0x218379cdfd00L;
    long registrationSeed = seed ^ 0x643e335804fL;
    long registrationKey = registrationSeed >>> 16;
    int registrationSalt = (int) (registrationSeed << 48 >>> 48);
    long subscriptionSeed = seed ^ 0x643e335804fL;
    long subscriptionKey = subscriptionSeed >>> 16;
    int subscriptionSalt = (int) (subscriptionSeed << 48 >>> 48);
    long modelKey = seed ^ 0x3496427f097eL;
    long initKey = seed ^ 0xcef33cc34bbL;
    String[] flow = FlowGuard.token();
    try {
      this.executor = executor;
      Object[] checkArgs = z.a(entries, listKey);
      Method checkMethod = z.d(5486894220174766045L, seed);
      try {
        checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      listeners = new ArrayList<>();
      Object[] registerArgs = z.a(z.c(5533562745805968872L, seed).get(null), (Consumer<StateEvent>) event -> {
        try {
          long eventKey = 67101501760645L;
          Object[] eventArgs = z.a(z.c(2808637210365591513L, eventKey).get(null), eventKey ^ 0x713bb002311dL, event);
          Method eventMethod = z.d(2804997127664077925L, eventKey);
          try {
            eventMethod.invoke(connectionModel, eventArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, registrationKey, (char) registrationSalt);
      Method registerMethod = z.d(5547530660113068600L, seed);
      try {
        registerMethod.invoke(this, registerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] subscribeArgs = z.a(z.c(5533562745805968872L, seed).get(null), (Consumer<StateEvent>) event -> {
        try {
          long eventKey = 133375703086824L;
          Object[] eventArgs = z.a(z.c(8401197802209848756L, eventKey).get(null), eventKey ^ 0x35710a486370L, event);
          Method eventMethod = z.d(8419549088305541237L, eventKey);
          try {
            eventMethod.invoke(this, eventArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, subscriptionKey, (char) subscriptionSalt);
      Method subscribeMethod = z.d(5535655047960719609L, seed);
      try {
        subscribeMethod.invoke(connectionModel, subscribeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object holder = z.c(5486836511945665147L, seed).get(this);
      Object[] connectionArgs = z.a(connectionModel);
      Method connectionMethod = z.d(5700179809527443326L, seed);
      try {
        connectionMethod.invoke(holder, connectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object entriesHolder = z.c(5486836511945665147L, seed).get(this);
      Object[] entriesArgs = z.a(entries);
      Method entriesMethod = z.d(5715669538554077615L, seed);
      try {
        entriesMethod.invoke(entriesHolder, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      surveyModel = new RemoteSessionBridge2(clientModel, clientSessionContext, modelKey, clientId);
      Object[] initArgs = z.a(initKey, clientId);
      Method initMethod = z.d(5487012591220350820L, seed);
      try {
        initMethod.invoke(this, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = z.d();
      Method iteratorMethod = z.d(5756192299407904088L, seed);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(entries, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = z.d();
        Method hasNextMethod = z.d(5756116075119211832L, seed);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        Object[] nextArgs = z.d();
        Method nextMethod = z.d(5756048817804533780L, seed);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        MessageView entry = (MessageView) next;
        try {
          Object[] statusArgs = z.a(z.c(5538042841417819159L, seed).get(null), (Consumer<SurveyStatus>) status -> {
            try {
              long statusKey = 6379719503096L;
              Object[] handlerArgs = z.a(z.c(3357236725738686043L, statusKey).get(null), statusKey ^ 0x49f19dc53960L, status);
              Method handlerMethod = z.d(3371018852038552165L, statusKey);
              try {
                handlerMethod.invoke(this, handlerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, subscriptionKey, (char) subscriptionSalt);
          Method statusMethod = z.d(5535655047960719609L, seed);
          try {
            statusMethod.invoke(entry, statusArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] stateArgs = z.a(z.c(5533562745805968872L, seed).get(null), (Consumer<StateEvent>) event -> {
            try {
              long eventKey = 121632325420019L;
              Object[] handlerArgs = z.a(z.c(-4500192028094031697L, eventKey).get(null), eventKey ^ 0x22a342a3d66bL, event);
              Method handlerMethod = z.d(-4484696154365115026L, eventKey);
              try {
                handlerMethod.invoke(this, handlerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, subscriptionKey, (char) subscriptionSalt);
          Method stateMethod = z.d(5535655047960719609L, seed);
          try {
            stateMethod.invoke(entry, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] proxyArgs = z.a(z.c(5535297321906583329L, seed).get(null), (Consumer<ProxyEvent>) proxyEvent -> {
            try {
              long proxyKey = 7355497911597L;
              Object[] handlerArgs = z.a(z.c(1677601268677405880L, proxyKey).get(null), proxyKey ^ 0x4a8c6cf800b5L, proxyEvent);
              Method handlerMethod = z.d(1665558582925071280L, proxyKey);
              try {
                handlerMethod.invoke(this, handlerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, subscriptionKey, (char) subscriptionSalt);
          Method proxyMethod = z.d(5535655047960719609L, seed);
          try {
            proxyMethod.invoke(entry, proxyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flow == null) {
            if (seed >= 0L) {
              return;
            }
            break;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      }
      Object[] descriptorArgs = z.a(z.c(5535471607716641691L, seed).get(null), (Consumer<Descriptor>) descriptor -> {
        try {
          long descriptorKey = 98176974170433L;
          long optionsKey = descriptorKey ^ 0x56b491feb4d0L;
          long connectionKey = descriptorKey ^ 0x15766284bcd9L;
          Object[] optionsArgs = z.a(z.c(-6068809954883919347L, descriptorKey).get(null), optionsKey,
              (Supplier<ActionOptions>) () -> {
                try {
                  return (ActionOptions) z.c(-560815479448254413L, 116954213972553L).get(null);
                } catch (Throwable t) {
                  throw sneakyThrow(t);
                }
              });
          Method optionsMethod = z.d(-6113792542618099642L, descriptorKey);
          try {
            optionsMethod.invoke(descriptor, optionsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] modelArgs = z.a(z.c(-6114490805087232914L, descriptorKey).get(null), connectionKey, descriptor);
          Method modelMethod = z.d(-6113286525239295583L, descriptorKey);
          try {
            modelMethod.invoke(connectionModel, modelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          entries.forEach((Consumer<MessageView>) listener -> {
            try {
              long listenerKey = 16105412279969L;
              Object[] listenerArgs = z.a(z.c(-4844570357452436594L, listenerKey).get(null), listenerKey ^ 0x42992c4fab39L, descriptor);
              Method listenerMethod = z.d(-4843223770323413439L, listenerKey);
              try {
                listenerMethod.invoke(listener, listenerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, registrationKey, (char) registrationSalt);
      Method descriptorMethod = z.d(5547530660113068600L, seed);
      try {
        descriptorMethod.invoke(this, descriptorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void checkHasEntries(List entries, long seed) {
    try {
      String[] flow = FlowGuard.token();
      Object[] conditionArgs = z.d();
      Method conditionMethod = z.d(-5608991758767269566L, seed);
      boolean condition;
      try {
        condition = (Boolean) conditionMethod.invoke(entries, conditionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flow != null) {
        if (condition) {
          throw new IllegalArgumentException(decodeString(2077066290 + (char) -4672, 2077066290 + (char) -24770, (int) seed));
        }
        condition = ContainerUtil.exists(entries, entry -> entry instanceof RemoteDocument);
      }
      if (!condition) {
        throw new IllegalStateException(decodeString(2077066290 + (char) -4671, 2077066290 + (char) -15065, (int) seed));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void initListeners(long seed, ClientId2 clientId) {
    try {
      long listenerKey = seed ^ 0x37e59799de74L;
      long connectionKey = seed ^ 0x1c82371f6f97L;
      Object[] factoryArgs = z.a(z.c(8685810557908208593L, seed).get(null), listenerKey,
          z.c(8687022921676643416L, seed).get(null), (Function<MessageView, Runnable>) listener -> {
            if (listener instanceof ConnectionModel) {
              return null;
            }
            return () -> {
              try {
                long runKey = 37108130346920L;
                Object[] runArgs = z.a(z.c(8442543217583018495L, runKey).get(null), runKey ^ 0x6d8311c26230L,
                    (MessageView) ContainerUtil.find((List) z.c(8446876389574644583L, runKey).get(this),
                        entry -> entry instanceof ConnectionModel));
                Method runMethod = z.d(8473636754352533813L, runKey);
                try {
                  runMethod.invoke(this, runArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            };
          });
      Method factoryMethod = z.d(8690879333435209201L, seed);
      try {
        factoryMethod.invoke(this, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] clientArgs = z.a(z.c(8680393643595076163L, seed).get(null), connectionKey, clientId);
      Method clientMethod = z.d(8664669199361997970L, seed);
      try {
        clientMethod.invoke(this, clientArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] connectionArgs = z.a(z.c(8687022921676643416L, seed).get(null), connectionKey,
          (MessageView) ContainerUtil.find((List) z.c(8691424271935086272L, seed).get(this),
              entry -> entry instanceof ConnectionModel));
      Method connectionMethod = z.d(8664669199361997970L, seed);
      try {
        connectionMethod.invoke(this, connectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Builds a survey step for each module, project and document entry
  static List filterListeners(@NotNull long seed, char shift, @NotNull SurveyCallbacks callbacks, List list) {
    try {
      long key = seed << 16 | (long) shift << 48 >>> 48;
      long messageSeed = key ^ 0x780cad86bfd9L;
      long messageKey = messageSeed >>> 16;
      int messageSalt = (int) (messageSeed << 48 >>> 48);
      long stepKey = key ^ 0x6111e4b26c54L;
      String[] flow = FlowGuard.token();
      ArrayList steps = new ArrayList<>();
      Object[] iteratorArgs = z.d();
      Method iteratorMethod = z.d(834648031154620719L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(list, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = z.d();
        Method hasNextMethod = z.d(835009275043131727L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object current = null;
        boolean exhausted;
        if (hasNext) {
          Object[] nextArgs = z.d();
          Method nextMethod = z.d(835081793155933283L, key);
          try {
            current = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          exhausted = false;
        } else {
          exhausted = true;
        }
        while (true) {
          if (exhausted) {
            current = steps;
            if (seed > 0L) {
              return (List) current;
            }
            exhausted = false;
            continue;
          }
          MessageView entry = (MessageView) current;
          boolean matches = entry instanceof RemoteModule;
          if (seed >= 0L && flow != null) {
            if (matches) {
              Object[] nameArgs = z.a(messageKey, (char) messageSalt,
                  decodeString(1115536770 - (char) -2821, 1115536770 - (char) -13279, (int) key), new Object[0]);
              Method nameMethod = z.d(839664226934542724L, key);
              Object name;
              try {
                name = nameMethod.invoke(null, nameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] stepArgs = z.a(name, (Supplier<CompletionStage>) callbacks::runModuleStep, stepKey);
              Method stepMethod = z.d(599297620051603794L, key);
              Object step;
              try {
                step = stepMethod.invoke(null, stepArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] addArgs = z.a(step);
              Method addMethod = z.d(823106248978459401L, key);
              try {
                addMethod.invoke(steps, addArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            matches = entry instanceof RemoteProject;
          }
          if (shift > '\0' && flow != null) {
            if (matches) {
              Object[] nameArgs = z.a(messageKey, (char) messageSalt,
                  decodeString(1115536770 - (char) -2820, -1115405700 + -(char) -5268, (int) key), new Object[0]);
              Method nameMethod = z.d(839664226934542724L, key);
              Object name;
              try {
                name = nameMethod.invoke(null, nameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] displayNameArgs = z.a(messageKey, (char) messageSalt,
                  decodeString(1115536770 - (char) -2815, -1115405700 + -(char) -8103, (int) key), new Object[0]);
              Method displayNameMethod = z.d(839664226934542724L, key);
              Object displayName;
              try {
                displayName = displayNameMethod.invoke(null, displayNameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] stepArgs = z.a(name, displayName, (Supplier<CompletionStage>) callbacks::runProjectStep);
              Method stepMethod = z.d(599331425061610732L, key);
              Object step;
              try {
                step = stepMethod.invoke(null, stepArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] addArgs = z.a(step);
              Method addMethod = z.d(823106248978459401L, key);
              try {
                addMethod.invoke(steps, addArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            matches = entry instanceof RemoteDocument;
          }
          if (flow != null && matches) {
            Object[] nameArgs = z.a(messageKey, (char) messageSalt,
                decodeString(1115536770 - (char) -2814, -1115405700 + -(char) -9245, (int) key), new Object[0]);
            Method nameMethod = z.d(839664226934542724L, key);
            Object name;
            try {
              name = nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] stepArgs = z.a(name, (Supplier<CompletionStage>) callbacks::runDocumentStep, stepKey);
            Method stepMethod = z.d(599297620051603794L, key);
            Object step;
            try {
              step = stepMethod.invoke(null, stepArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] addArgs = z.a(step);
            Method addMethod = z.d(823106248978459401L, key);
            try {
              addMethod.invoke(steps, addArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (flow == null) {
            exhausted = true;
            continue;
          }
          break;
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> runDocumentStep() {
    try {
      long seed = 138136759914554L;
      long showKey = seed ^ 0x319e81ae45a2L;
      long statusKey = seed ^ 0x393aa61f4994L;
      long stateKey = seed ^ 0x1a878527b78fL;
      long finishKey = seed ^ 0x2cf09543702eL;
      String[] flow = FlowGuard.token();
      RemoteDocument document = (RemoteDocument) ContainerUtil.find((List) z.c(5956865167946364149L, seed).get(this),
          entry -> entry instanceof RemoteDocument);
      Object[] showArgs = z.a(z.c(5961547986999146093L, seed).get(null), showKey, document);
      Method showMethod = z.d(5911603045204776615L, seed);
      try {
        showMethod.invoke(this, showArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean finish = true;
      if (flow != null) {
        Object[] statusArgs = z.a(z.c(5928984454690214615L, seed).get(null), statusKey);
        Method statusMethod = z.d(5935238406717246194L, seed);
        Object statusResult;
        try {
          statusResult = statusMethod.invoke(document, statusArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        SurveyStatus status = (SurveyStatus) statusResult;
        Object[] stateArgs = z.a(stateKey);
        Method stateMethod = z.d(5932880128740301638L, seed);
        Object state;
        try {
          state = stateMethod.invoke(status, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        finish = state == (CardType) z.c(5944344198965271778L, seed).get(null);
      }
      if (finish) {
        Object[] finishArgs = z.a(finishKey);
        Method finishMethod = z.d(5962238740365648941L, seed);
        try {
          finishMethod.invoke(document, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] resultArgs = z.a(null);
      Method resultMethod = z.d(5920510850737565584L, seed);
      try {
        return (CompletableFuture) resultMethod.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> runModuleStep() {
    try {
      long seed = 38697967698825L;
      long messageSeed = seed ^ 0x5eff029bf693L;
      long messageKey = messageSeed >>> 16;
      int messageSalt = (int) (messageSeed << 48 >>> 48);
      long errorKey = seed ^ 0x9e4679ad2aL;
      long runKey = seed ^ 0x6f0eebb15611L;
      String[] flow = FlowGuard.token();
      MessageView module = (MessageView) ContainerUtil.find((List) z.c(4690595628743927622L, seed).get(this),
          entry -> entry instanceof RemoteModule);
      if (flow != null) {
        if (module == null) {
          Object[] messageArgs = z.a(messageKey, (char) messageSalt,
              decodeString(-312339810 + -(char) -28459, -312339810 - 30016, (int) seed), new Object[0]);
          Method messageMethod = z.d(4822564487872911566L, seed);
          String message;
          try {
            message = (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] errorArgs = z.a(z.c(4755695191540994032L, seed).get(null), errorKey, message, new MessageAction[0]);
          Method errorMethod = z.d(4755309158154150126L, seed);
          try {
            errorMethod.invoke(this, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] failedArgs = z.a(new IllegalArgumentException(message));
          Method failedMethod = z.d(4691514909525620254L, seed);
          try {
            return (CompletableFuture) failedMethod.invoke(null, failedArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] runArgs = z.a(z.c(4686262450102232542L, seed).get(null), runKey, module);
        Method runMethod = z.d(4735927767379690772L, seed);
        try {
          runMethod.invoke(this, runArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] resultArgs = z.a(null);
      Method resultMethod = z.d(4727301660178775075L, seed);
      try {
        return (CompletableFuture) resultMethod.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> runProjectStep() {
    try {
      long seed = 95206728710133L;
      long optionKey = seed ^ 0x52e387310d7L;
      long reportKey = seed ^ 0x1aabf211a26dL;
      long statusKey = seed ^ 0x120fd5a0ae5bL;
      long stateKey = seed ^ 0x31b2f6985040L;
      long surveySeed = seed ^ 0x4f9a57d53d0aL;
      long surveyKey = surveySeed >>> 16;
      int surveySalt = (int) (surveySeed << 48 >>> 48);
      long fallbackKey = seed ^ 0x76d8e13260e6L;
      String[] flow = FlowGuard.token();
      Object state = null;
      boolean trialEnabled = ShowTrialSurveyOption.isTrialSurveyEnabled();
      if (trialEnabled) {
        Object[] optionArgs = z.a(optionKey);
        Method optionMethod = z.d(-5370733889684969373L, seed);
        try {
          state = (ActionOptions) optionMethod.invoke(this, optionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flow != null && state == (ActionOptions) z.c(-5365008148834024049L, seed).get(null)) {
          RemoteProject project = (RemoteProject) ContainerUtil.find((List) z.c(-5376134146619288774L, seed).get(this),
              entry -> entry instanceof RemoteProject);
          Object[] reportArgs = z.a(z.c(-5371519490792582750L, seed).get(null), reportKey, project);
          Method reportMethod = z.d(-5348850756852928152L, seed);
          try {
            reportMethod.invoke(this, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] doneArgs = z.a(null);
          Method doneMethod = z.d(-5339357702987380641L, seed);
          try {
            return (CompletableFuture) doneMethod.invoke(null, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (!trialEnabled || flow != null) {
        Object[] statusArgs = z.a(z.c(-5365809399688301288L, seed).get(null), statusKey);
        Method statusMethod = z.d(-5351480041273341132L, seed);
        Object statusResult;
        try {
          statusResult = statusMethod.invoke(this, statusArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        SurveyStatus status = (SurveyStatus) statusResult;
        Object[] stateArgs = z.a(stateKey);
        Method stateMethod = z.d(-5360699459460793207L, seed);
        try {
          state = stateMethod.invoke(status, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean completed = state == (CardType) z.c(-5354315170577024211L, seed).get(null);
      CompletableFuture future = null;
      boolean useFallback = true;
      if (flow != null) {
        Object reportEvent = z.c(-5360939035888427690L, seed).get(null);
        Object[] detailsArgs = z.d();
        Method detailsMethod = z.d(-5364528396578486825L, seed);
        Object details;
        try {
          details = detailsMethod.invoke(null, detailsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] reportArgs = z.a(reportEvent, reportKey, details);
        Method reportMethod = z.d(-5348850756852928152L, seed);
        try {
          reportMethod.invoke(this, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (completed) {
          Object surveys = z.c(-5375142152219192486L, seed).get(this);
          Object[] inputArgs = z.d();
          Method inputMethod = z.d(-5308016209272581924L, seed);
          Object surveyInput;
          try {
            surveyInput = inputMethod.invoke(null, inputArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] surveyArgs = z.a(surveyKey, (char) surveySalt, surveyInput);
          Method surveyMethod = z.d(-5370558871298773672L, seed);
          try {
            future = (CompletableFuture) surveyMethod.invoke(surveys, surveyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          useFallback = false;
        }
      }
      if (useFallback) {
        Object surveys = z.c(-5375142152219192486L, seed).get(this);
        Object[] fallbackArgs = z.a(fallbackKey);
        Method fallbackMethod = z.d(-5370663643293421573L, seed);
        try {
          future = (CompletableFuture) fallbackMethod.invoke(surveys, fallbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] handlerArgs = z.a((BiFunction<ActionHandle, Throwable, Void>) (result, error) -> {
        try {
          long handlerSeed = 64702983883745L;
          long eventSeed = handlerSeed ^ 0x6e404b3b5c78L;
          long eventKey = eventSeed >>> 16;
          int eventSalt = (int) (eventSeed << 48 >>> 48);
          long recordKey = handlerSeed ^ 0x76e42f71de79L;
          long closeSeed = handlerSeed ^ 0x5c4ddc5211fcL;
          long closeKey = closeSeed >>> 16;
          int closeSalt = (int) (closeSeed << 48 >>> 48);
          long errorKey = handlerSeed ^ 0x45b1d7fb0e9bL;
          String[] handlerFlow = FlowGuard.token();
          if (handlerFlow != null) {
            if (error == null) {
              ProxyEvent event = completed
                  ? (ProxyEvent) z.c(-3919571539063989486L, handlerSeed).get(null)
                  : (ProxyEvent) z.c(-3934544627504067913L, handlerSeed).get(null);
              Object[] eventArgs = z.a(eventKey, event, (char) eventSalt);
              Method eventMethod = z.d(-3919472282579235833L, handlerSeed);
              try {
                eventMethod.invoke(this, eventArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object resultField = z.c(-3923072784661995198L, handlerSeed).get(null);
              Object[] wrapArgs = z.a(result);
              Method wrapMethod = z.d(-3922175778903655339L, handlerSeed);
              Object wrapped;
              try {
                wrapped = wrapMethod.invoke(null, wrapArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] recordArgs = z.a(resultField, recordKey, wrapped);
              Method recordMethod = z.d(-3904202114861904516L, handlerSeed);
              try {
                recordMethod.invoke(this, recordArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] closeArgs = z.a(z.c(-3920517071874226280L, handlerSeed).get(null), closeKey, (char) closeSalt, null);
              Method closeMethod = z.d(-3919358374263855394L, handlerSeed);
              try {
                closeMethod.invoke(this, closeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return null;
            }
            Object resultField = z.c(-3923072784661995198L, handlerSeed).get(null);
            Object[] wrapArgs = z.a(null);
            Method wrapMethod = z.d(-3922175778903655339L, handlerSeed);
            Object wrapped;
            try {
              wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] recordArgs = z.a(resultField, recordKey, wrapped);
            Method recordMethod = z.d(-3904202114861904516L, handlerSeed);
            try {
              recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object errorField = z.c(-3920517071874226280L, handlerSeed).get(null);
          Object[] errorArgs = z.a(errorKey, error);
          Method errorMethod = z.d(-3919465704623398721L, handlerSeed);
          Object errorValue;
          try {
            errorValue = errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] recordArgs = z.a(errorField, recordKey, errorValue);
          Method recordMethod = z.d(-3904202114861904516L, handlerSeed);
          try {
            recordMethod.invoke(this, recordArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return null;
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, z.c(-5375471503843795120L, seed).get(this));
      Method handlerMethod = z.d(-5367518980527706804L, seed);
      try {
        return (CompletableFuture) handlerMethod.invoke(future, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static SurveyStep createStep(String name, Supplier supplier, long seed) {
    try {
      Object[] stepArgs = z.a(name, name, supplier);
      Method stepMethod = z.d(7207203958349416632L, seed);
      SurveyStep step;
      try {
        step = (SurveyStep) stepMethod.invoke(null, stepArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return step;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static SurveyStep newStep(String name, String displayName, Supplier<CompletionStage<Void>> supplier) {
    return new SupplierStep(supplier, name, displayName);
  }

  @Override
  public void openInBrowser(long seed, char shift) {
    try {
      long key = seed << 16 | (long) shift << 48 >>> 48;
      long reporterKey = key ^ 0x120a71901b02L;
      long clientKey = key ^ 0x56deb79ef051L;
      long urlKey = key ^ 0x3f2b663e8a34L;
      Object reporterSource = z.c(-1473237309915693421L, key).get(this);
      Object[] reporterArgs = z.a(reporterKey);
      Method reporterMethod = z.d(-1694753194054676876L, key);
      ErrorReporter errorReporter;
      try {
        errorReporter = (ErrorReporter) reporterMethod.invoke(reporterSource, reporterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] clientArgs = z.a(z.c(-1475290619130969677L, key).get(null), clientKey);
      Method clientMethod = z.d(-1463109608474077890L, key);
      Object client;
      try {
        client = clientMethod.invoke(this, clientArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = z.a(urlKey, (ClientId2) client, false);
      Method urlMethod = z.d(-1695087316668508890L, key);
      String url;
      try {
        url = (String) urlMethod.invoke(errorReporter, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  // @formatter:on
  // Decodes an entry of the string table on first use and caches it
  private static String decodeString(int hash, int seed, int key) {
    int index = (hash ^ key ^ 0xffffc246) & 0xffff;
    if (decodedStrings[index] == null) {
      final char[] chars = encodedStrings[index].toCharArray();
      int flag = switch (chars[0] & 0xff) {
        case 0 -> 148;
        case 1 -> 161;
        case 2 -> 114;
        case 3 -> 44;
        case 4 -> 96;
        case 5 -> 143;
        case 6 -> 144;
        case 7 -> 207;
        case 8 -> 31;
        case 9 -> 179;
        case 10 -> 250;
        case 11 -> 43;
        case 12 -> 10;
        case 13 -> 240;
        case 14 -> 106;
        case 15 -> 213;
        case 16 -> 98;
        case 17 -> 151;
        case 18 -> 208;
        case 19 -> 176;
        case 20 -> 122;
        case 21 -> 197;
        case 22 -> 55;
        case 23 -> 83;
        case 24 -> 37;
        case 25 -> 76;
        case 26 -> 146;
        case 27 -> 28;
        case 28 -> 238;
        case 29 -> 162;
        case 30 -> 57;
        case 31 -> 156;
        case 32 -> 196;
        case 33 -> 91;
        case 34 -> 67;
        case 35 -> 192;
        case 36 -> 166;
        case 37 -> 165;
        case 38 -> 228;
        case 39 -> 133;
        case 40 -> 51;
        case 41 -> 74;
        case 42 -> 110;
        case 43 -> 33;
        case 44 -> 224;
        case 45 -> 124;
        case 46 -> 237;
        case 47 -> 9;
        case 48 -> 241;
        case 49 -> 216;
        case 50 -> 210;
        case 51 -> 20;
        case 52 -> 145;
        case 53 -> 217;
        case 54 -> 201;
        case 55 -> 233;
        case 56 -> 87;
        case 57 -> 231;
        case 58 -> 41;
        case 59 -> 88;
        case 60 -> 174;
        case 61 -> 47;
        case 62 -> 254;
        case 63 -> 29;
        case 64 -> 25;
        case 65 -> 19;
        case 66 -> 21;
        case 67 -> 8;
        case 68 -> 77;
        case 69 -> 220;
        case 70 -> 52;
        case 71 -> 157;
        case 72 -> 194;
        case 73 -> 94;
        case 74 -> 5;
        case 75 -> 0;
        case 76 -> 230;
        case 77 -> 102;
        case 78 -> 86;
        case 79 -> 167;
        case 80 -> 149;
        case 81 -> 227;
        case 82 -> 48;
        case 83 -> 236;
        case 84 -> 219;
        case 85 -> 147;
        case 86 -> 245;
        case 87 -> 75;
        case 88 -> 36;
        case 89 -> 127;
        case 90 -> 22;
        case 91 -> 39;
        case 92 -> 123;
        case 93 -> 195;
        case 94 -> 139;
        case 95 -> 248;
        case 96 -> 2;
        case 97 -> 178;
        case 98 -> 50;
        case 99 -> 80;
        case 100 -> 206;
        case 101 -> 111;
        case 102 -> 193;
        case 103 -> 188;
        case 104 -> 182;
        case 105 -> 64;
        case 106 -> 185;
        case 107 -> 105;
        case 108 -> 160;
        case 109 -> 215;
        case 110 -> 107;
        case 111 -> 115;
        case 112 -> 15;
        case 113 -> 3;
        case 114 -> 170;
        case 115 -> 59;
        case 116 -> 99;
        case 117 -> 117;
        case 118 -> 103;
        case 119 -> 35;
        case 120 -> 65;
        case 121 -> 116;
        case 122 -> 173;
        case 123 -> 171;
        case 124 -> 253;
        case 125 -> 198;
        case 126 -> 200;
        case 127 -> 159;
        case 128 -> 242;
        case 129 -> 225;
        case 130 -> 26;
        case 131 -> 226;
        case 132 -> 132;
        case 133 -> 93;
        case 134 -> 249;
        case 135 -> 13;
        case 136 -> 180;
        case 137 -> 155;
        case 138 -> 203;
        case 139 -> 232;
        case 140 -> 27;
        case 141 -> 229;
        case 142 -> 136;
        case 143 -> 72;
        case 144 -> 205;
        case 145 -> 119;
        case 146 -> 168;
        case 147 -> 186;
        case 148 -> 137;
        case 149 -> 142;
        case 150 -> 214;
        case 151 -> 129;
        case 152 -> 222;
        case 153 -> 1;
        case 154 -> 154;
        case 155 -> 79;
        case 156 -> 71;
        case 157 -> 30;
        case 158 -> 16;
        case 159 -> 58;
        case 160 -> 34;
        case 161 -> 24;
        case 162 -> 181;
        case 163 -> 101;
        case 164 -> 128;
        case 165 -> 104;
        case 166 -> 49;
        case 167 -> 53;
        case 168 -> 184;
        case 169 -> 70;
        case 170 -> 118;
        case 171 -> 6;
        case 172 -> 66;
        case 173 -> 246;
        case 174 -> 7;
        case 175 -> 152;
        case 176 -> 18;
        case 177 -> 32;
        case 178 -> 82;
        case 179 -> 204;
        case 180 -> 218;
        case 181 -> 247;
        case 182 -> 68;
        case 183 -> 243;
        case 184 -> 73;
        case 185 -> 92;
        case 186 -> 112;
        case 187 -> 126;
        case 188 -> 172;
        case 189 -> 177;
        case 190 -> 211;
        case 191 -> 97;
        case 192 -> 56;
        case 193 -> 89;
        case 194 -> 183;
        case 195 -> 14;
        case 196 -> 62;
        case 197 -> 138;
        case 198 -> 140;
        case 199 -> 12;
        case 200 -> 212;
        case 201 -> 175;
        case 202 -> 251;
        case 203 -> 69;
        case 204 -> 63;
        case 205 -> 209;
        case 206 -> 108;
        case 207 -> 221;
        case 208 -> 85;
        case 209 -> 130;
        case 210 -> 90;
        case 211 -> 125;
        case 212 -> 153;
        case 213 -> 109;
        case 214 -> 4;
        case 215 -> 38;
        case 216 -> 11;
        case 217 -> 45;
        case 218 -> 40;
        case 219 -> 169;
        case 220 -> 46;
        case 221 -> 134;
        case 222 -> 234;
        case 223 -> 244;
        case 224 -> 189;
        case 225 -> 84;
        case 226 -> 135;
        case 227 -> 23;
        case 228 -> 131;
        case 229 -> 95;
        case 230 -> 164;
        case 231 -> 191;
        case 232 -> 78;
        case 233 -> 199;
        case 234 -> 42;
        case 235 -> 60;
        case 236 -> 223;
        case 237 -> 255;
        case 238 -> 120;
        case 239 -> 239;
        case 240 -> 113;
        case 241 -> 163;
        case 242 -> 81;
        case 243 -> 17;
        case 244 -> 150;
        case 245 -> 141;
        case 246 -> 121;
        case 247 -> 158;
        case 248 -> 187;
        case 249 -> 54;
        case 250 -> 252;
        case 251 -> 190;
        case 252 -> 100;
        case 253 -> 235;
        case 254 -> 202;
        default -> 61;
      };
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - flag;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - flag;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
