package com.intellij.ide.browser;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.ErrorReporter;
import com.intellij.ide.assets.LicenseException;
import com.intellij.ide.assets.ProductDescriptor;
import com.intellij.ide.assets.Provider;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionPanel;
import com.intellij.ide.confirm.ChangeListener;
import com.intellij.ide.assets.connection.ConnectionResult;
import com.intellij.ide.assets.connection.ErrorKind;
import com.intellij.ide.consentui.CardType;
import com.intellij.ide.consentui.ClientModel;
import com.intellij.ide.consentui.ConsentPresenter;
import com.intellij.ide.license.AuthClient;
import com.intellij.ide.license.AuthRequest;
import com.intellij.ide.license.ContextHolder;
import com.intellij.ide.assets.license.HandleProvider;
import com.intellij.ide.license.LicensedAsset;
import com.intellij.ide.license.ProviderBase;
import com.intellij.ide.license.RequestContext;
import com.intellij.jba.handle.ActionHandle;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Most members are reached through ReflectionBridge lookups keyed by the long constants.
public class SupportActions {
   private static final Logger LOG;
   private final List<Consumer<String>> listeners;
   @NotNull
   private final ActionContext host;
   @NotNull
   private final ClientModel service;
   @NotNull
   private final ConnectionResult errorSink;
   @NotNull
   private final Runnable onDone;
   @Nullable
   private ActionPanel panel;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   public SupportActions(@NotNull ActionContext context, @NotNull ConnectionResult connectionResult, @NotNull Runnable runnable, long key) {
      try {
         long key1 = key ^ 0x644f387798f0L;
         if (context == null) {
            raise(0);
         }

         if (connectionResult == null) {
            raise(1);
         }

         if (runnable == null) {
            raise(2);
         }

         this.listeners = new ArrayList<>();
         this.host = context;
         Object[] args = ReflectionBridge.args(key1);
         Method method = ReflectionBridge.method(-7812910639261270306L, key);
         AuthClient client;
         try {
            client = (AuthClient) method.invoke(context, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         this.service = new ConsentPresenter(client,
               (AuthRequest) ReflectionBridge.field(-7812754171482838718L, key).get(null));
         this.onDone = runnable;
         this.errorSink = connectionResult;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Nullable
   public ActionPanel getPanel(long key) {
      try {
         return (ActionPanel) ReflectionBridge.field(7591290172772742682L, key).get(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @NlsSafe
   @NotNull
   public String getProductName(long key) {
      try {
         try {
            String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
            if (key > 0L && fullApplicationName == null) {
               Object[] args = ReflectionBridge.args(3);
               Method method = ReflectionBridge.method(6604050406942583819L, key);
               try {
                  method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            return fullApplicationName;
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @NotNull
   public String getVersionName(long key, char keyPart) {
      try {
         long fullKey = key << 16 | (long) keyPart << 48 >>> 48;
         try {
            String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
            if (versionName == null) {
               Object[] args = ReflectionBridge.args(4);
               Method method = ReflectionBridge.method(6805063371310049757L, fullKey);
               try {
                  method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            return versionName;
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public List createActions(long key, char keyPart) {
      try {
         long fullKey = key << 16 | (long) keyPart << 48 >>> 48;
         long key1 = fullKey ^ 0x5ec97903cef9L;
         long high1 = key1 >>> 16;
         int low1 = (int) (key1 << 48 >>> 48);
         long key2 = fullKey ^ 0x60fd832b2631L;
         long high2 = key2 >>> 16;
         int low2 = (int) (key2 << 48 >>> 48);
         long key3 = fullKey ^ 0x62273b10b48bL;
         long key4 = fullKey ^ 0x7f257526ae6aL;
         Object[] args = ReflectionBridge.args(high1, (char) low1,
               decodeString(-1761974010 + -(char) -24916, -1761974010 + -(char) -18546, (int) fullKey), new Object[0]);
         Method method = ReflectionBridge.method(8829079400718540964L, fullKey);
         String openLabel;
         try {
            openLabel = (String) method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         AbstractAction openAction = new OpenAction(this, openLabel);
         String[] guard = EventKey.keys();
         Object[] args1 = ReflectionBridge.args(high1, (char) low1,
               decodeString(-1761974010 + -(char) -24917, -1761974010 + -(char) -25677, (int) fullKey), new Object[0]);
         Method method1 = ReflectionBridge.method(8829079400718540964L, fullKey);
         String docsLabel;
         try {
            docsLabel = (String) method1.invoke(null, args1);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         DocsAction docsAction = new DocsAction(this, docsLabel);
         String[] guard1 = guard;
         char lowChar = (char) low1;
         String format = decodeString(-1761974010 + -(char) -24914, 1761974010 + (char) -28676, (int) fullKey);
         Object[] formatArgs = new Object[1];
         Object[] args3 = ReflectionBridge.args(high2, (char) low2);
         Method method2 = ReflectionBridge.method(8682378863504211779L, fullKey);
         String versionName;
         try {
            versionName = (String) method2.invoke(this, args3);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         formatArgs[0] = versionName;
         Object[] args4 = ReflectionBridge.args(high1, lowChar, format, formatArgs);
         Method method3 = ReflectionBridge.method(8829079400718540964L, fullKey);
         String browseLabel;
         try {
            browseLabel = (String) method3.invoke(null, args4);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         AbstractAction browseAction = new BrowseAction(this, browseLabel);
         Object source = ReflectionBridge.field(8682448096000004816L, fullKey).get(this);
         Object[] args5 = ReflectionBridge.args(key3);
         Method method4 = ReflectionBridge.method(8789897329875004452L, fullKey);
         ClientId2 clientId;
         try {
            clientId = (ClientId2) method4.invoke(source, args5);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         int size;
         sized: {
            noGuard: {
               openDefault: {
                  IllegalArgumentException outerError;
                  IllegalArgumentException lastError;
                  rethrowOuter: {
                     IllegalArgumentException innerError;
                     rethrowInner: {
                        try {
                           if (guard1 == null) {
                              break noGuard;
                           }

                           if (clientId == null) {
                              break openDefault;
                           }
                        } catch (IllegalArgumentException e) {
                           try {
                              throw passThrough(e);
                           } catch (IllegalArgumentException nested) {
                              innerError = nested;
                              break rethrowInner;
                           }
                        }

                        try {
                           try {
                              Object[] args6 = ReflectionBridge.args(key4);
                              Method method5 = ReflectionBridge.method(8733875033933843897L, fullKey);
                              try {
                                 size = ((Boolean) method5.invoke(clientId, args6)).booleanValue() ? 1 : 0;
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }

                              if (guard1 == null) {
                                 break sized;
                              }
                           } catch (IllegalArgumentException e) {
                              innerError = e;
                              break rethrowInner;
                           }

                           if (size == 0) {
                              break openDefault;
                           }
                        } catch (IllegalArgumentException e) {
                           outerError = e;
                           break rethrowOuter;
                        }

                        try {
                           browseAction.putValue(decodeString(-1761974010 + -(char) -24915, 1761974010 + (char) -21063,
                                 (int) fullKey), true);
                           Object[] args6 = ReflectionBridge.args(new Action[]{openAction, docsAction, browseAction});
                           Method method5 = ReflectionBridge.method(8786095499120252978L, fullKey);
                           try {
                              return (List) method5.invoke(null, args6);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (IllegalArgumentException e) {
                           lastError = e;
                           throw passThrough(lastError);
                        }
                     }

                     try {
                        throw passThrough(innerError);
                     } catch (IllegalArgumentException e) {
                        outerError = e;
                     }
                  }

                  try {
                     throw passThrough(outerError);
                  } catch (IllegalArgumentException e) {
                     lastError = e;
                  }

                  throw passThrough(lastError);
               }

               openAction.putValue(decodeString(-1761974010 + -(char) -24920, 1761974010 + 28501, (int) fullKey), true);
            }

            size = 2;
         }

         Action[] actions = new Action[size];
         actions[0] = openAction;
         actions[1] = docsAction;
         Object[] args6 = ReflectionBridge.args(actions);
         Method method5 = ReflectionBridge.method(8786095499120252978L, fullKey);
         try {
            return (List) method5.invoke(null, args6);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void openUrl(long key) {
      try {
         long key1 = key ^ 0x2d8b5d6dad3dL;
         long key2 = key ^ 0xf8044fa0aefL;
         long key3 = key ^ 0x212b7f8f6016L;
         long key4 = key ^ 0x604435095d83L;
         long key5 = key ^ 0xc0a6821f120L;
         Object target = ReflectionBridge.field(-7977508039785096663L, key).get(this);
         Object[] args = ReflectionBridge.args(key1,
               ReflectionBridge.field(-7977125544418529298L, key).get(null),
               ReflectionBridge.field(-7977177028629239369L, key).get(null));
         Method method = ReflectionBridge.method(-7977067477847209817L, key);
         try {
            method.invoke(target, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args1 = ReflectionBridge.args(key2);
         Method method1 = ReflectionBridge.method(-7809293414155839222L, key);
         Object registry;
         try {
            registry = method1.invoke(null, args1);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args2 = ReflectionBridge.args(key3);
         Method method2 = ReflectionBridge.method(-7822974843330562720L, key);
         ErrorReporter reporter;
         try {
            reporter = (ErrorReporter) method2.invoke(registry, args2);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         ErrorReporter reporter2 = reporter;
         Object holder = ReflectionBridge.field(-7965105319766311976L, key).get(this);
         Object[] args3 = ReflectionBridge.args(key4);
         Method method3 = ReflectionBridge.method(-8001771256518851284L, key);
         Object value;
         try {
            value = method3.invoke(holder, args3);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args4 = ReflectionBridge.args(key5, value, false);
         Method method4 = ReflectionBridge.method(-7823346082650558926L, key);
         String url;
         try {
            url = (String) method4.invoke(reporter2, args4);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         BrowserUtil.browse(url);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void runAsync(Runnable beforeAction, long key, Runnable afterAction) {
      try {
         long key1 = key ^ 0x258ae4df7517L;
         long key2 = key ^ 0x11a79096c404L;
         Object target = ReflectionBridge.field(4268701753688977502L, key).get(this);
         Object[] args = ReflectionBridge.args(key1);
         Method method = ReflectionBridge.method(4268886399261710303L, key);
         try {
            method.invoke(target, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         beforeAction.run();
         Object[] asyncArgs = ReflectionBridge.args(key2, (Callable<ActionPair>) () -> {
            try {
               long key3 = 111619714412736L;
               Object[] args2 = ReflectionBridge.args(key3 ^ 0x73a3dbe7395eL);
               Method method2 = ReflectionBridge.method(8314540792168731075L, key3);
               try {
                  return (ActionPair) method2.invoke(this, args2);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }, (Consumer<ActionPair>) pair -> {
            try {
               long key3 = 30976962150905L;
               long key4 = key3 ^ 0x61e172d6f4e3L;
               long high1 = key4 >>> 16;
               int low1 = (int) (key4 << 48 >>> 48);
               long key6 = key3 ^ 0x7451c3413c8fL;
               long key7 = key3 ^ 0x5d0f30c58e91L;
               long key8 = key3 ^ 0x4fbc86e9409aL;
               long high2 = key8 >>> 16;
               int low2 = (int) (key8 << 48 >>> 48);
               long key10 = key3 ^ 0x153ed8644aa5L;
               long key11 = key3 ^ 0x3eef11d2d5f8L;
               long high3 = key11 >>> 16;
               int low3 = (int) (key11 << 48 >>> 48);
               String[] guard = EventKey.keys();
               handled: {
                  Exception failure;
                  try {
                     if (guard == null) {
                        return;
                     }

                     try {
                        if ((ActionHandle) ReflectionBridge.field(4784582707384752311L, key3).get(pair) == null) {
                           ((Logger) ReflectionBridge.field(4785067312290824720L, key3).get(null))
                                 .error(decodeString(-1658035500 - -(char) -29325, -1658035500 - -29713, (int) key3));
                           Object[] args2 = ReflectionBridge.args(high1, (char) low1,
                                 decodeString(-1658035500 - -(char) -29324, 1658035500 - (char) -30690, (int) key3),
                                 new Object[0]);
                           Method method2 = ReflectionBridge.method(4655894940203162302L, key3);
                           Object message;
                           try {
                              message = method2.invoke(null, args2);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }

                           Object[] args3 = ReflectionBridge.args(message,
                                 ReflectionBridge.field(4784900164978052377L, key3).get(null), key6);
                           Method method3 = ReflectionBridge.method(4784545358514425907L, key3);
                           try {
                              method3.invoke(this, args3);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        }

                        break handled;
                     } catch (Exception e) {
                        failure = e;
                     }
                  } catch (Exception e) {
                     try {
                        throw passThrough(e);
                     } catch (Exception nested) {
                        failure = nested;
                     }
                  }

                  throw passThrough(failure);
               }

               try {
                  Object model = ReflectionBridge.field(4784089040704891082L, key3).get(this);
                  Object model2 = ReflectionBridge.field(4784089040704891082L, key3).get(this);
                  Object[] args2 = ReflectionBridge.args(key7);
                  Method method2 = ReflectionBridge.method(4891404134412949054L, key3);
                  Object state;
                  try {
                     state = method2.invoke(model2, args2);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  Object[] args3 = ReflectionBridge.args(state,
                        ReflectionBridge.field(4784716538486236482L, key3).get(pair), high2, (char) low2);
                  Method method3 = ReflectionBridge.method(4627170861901224743L, key3);
                  try {
                     method3.invoke(model, args3);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  ((Runnable) ReflectionBridge.field(4784771319829646362L, key3).get(this)).run();
                  Object[] args4 = ReflectionBridge.args(key10);
                  Method method4 = ReflectionBridge.method(4780864017798839834L, key3);
                  try {
                     method4.invoke(this, args4);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  Object model3 = ReflectionBridge.field(4784089040704891082L, key3).get(this);
                  Object[] args5 = ReflectionBridge.args(false, high3, (char) low3);
                  Method method5 = ReflectionBridge.method(4784960074238083422L, key3);
                  try {
                     method5.invoke(model3, args5);
                     return;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Exception e) {
                  ((Logger) ReflectionBridge.field(4785067312290824720L, key3).get(null)).error(e);
                  Object[] args2 = ReflectionBridge.args(e.getMessage(),
                        ReflectionBridge.field(4784900164978052377L, key3).get(null), key6);
                  Method method2 = ReflectionBridge.method(4784545358514425907L, key3);
                  try {
                     method2.invoke(this, args2);
                  } catch (InvocationTargetException nested) {
                     throw nested.getTargetException();
                  }
               } finally {
                  afterAction.run();
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }, (Consumer<Exception>) error -> {
            try {
               long key3 = 47438962794102L;
               long key4 = key3 ^ 0x112fa033e951L;
               long key5 = key3 ^ 0x43589f14e300L;
               ((Logger) ReflectionBridge.field(-7068172740435878497L, key3).get(null)).error(error);
               String[] guard = EventKey.keys();
               String message = error.getMessage();
               String[] guard1 = guard;
               boolean flag;
               resolved: {
                  checked: {
                     try {
                        flag = error instanceof LicenseException;
                        if (guard1 == null) {
                           break resolved;
                        }

                        if (!flag) {
                           break checked;
                        }
                     } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                     }

                     LicenseException licenseError = (LicenseException) error;
                     try {
                        Object[] args2 = ReflectionBridge.args(key4);
                        Method method2 = ReflectionBridge.method(-6931233916977108867L, key3);
                        String detail;
                        try {
                           detail = (String) method2.invoke(licenseError, args2);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }

                        flag = StringUtil.isEmpty(detail);
                        if (guard1 == null) {
                           break resolved;
                        }

                        if (flag) {
                           break checked;
                        }
                     } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                     }

                     Object[] args2 = ReflectionBridge.args(key4);
                     Method method2 = ReflectionBridge.method(-6931233916977108867L, key3);
                     try {
                        message = (String) method2.invoke(licenseError, args2);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }

                  flag = error instanceof RestrictedException;
               }

               ErrorKind kind;
               chosen: {
                  try {
                     if (flag) {
                        kind = (ErrorKind) ReflectionBridge.field(-7073072127188643023L, key3).get(null);
                        break chosen;
                     }
                  } catch (IllegalArgumentException e) {
                     throw passThrough(e);
                  }

                  kind = (ErrorKind) ReflectionBridge.field(-7068304711825468778L, key3).get(null);
               }

               ErrorKind kind2 = kind;
               Object[] args2 = ReflectionBridge.args(message, kind2, key5);
               Method method2 = ReflectionBridge.method(-7068072311979847748L, key3);
               try {
                  method2.invoke(this, args2);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               afterAction.run();
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });
         Method method1 = ReflectionBridge.method(4269096970073286877L, key);
         try {
            method1.invoke(null, asyncArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private void openProductUrl(long key) {
      try {
         long key1 = key ^ 0x27f599529358L;
         long key2 = key ^ 0x2a13fb56446fL;
         long high1 = key2 >>> 16;
         int low1 = (int) (key2 << 48 >>> 48);
         long key4 = key ^ 0x5b0c5ab44aa1L;
         long key5 = key ^ 0x4831e8a1c434L;
         long key6 = key ^ 0x6efe10743779L;
         long key7 = key ^ 0x751cd6170483L;
         long key8 = key ^ 0x608ade9aa673L;
         long high2 = key8 >>> 16;
         int low2 = (int) (key8 << 48 >>> 48);
         long key10 = key ^ 0x95ea227f9a1L;
         long key11 = key ^ 0x2fe74fafcb3bL;
         long key12 = key ^ 0x1d2cb5d536e8L;
         String[] guard = EventKey.keys();
         Object[] args = ReflectionBridge.args(key1);
         Method method = ReflectionBridge.method(732109225653239997L, key);
         ProductDescriptor descriptor;
         try {
            descriptor = (ProductDescriptor) method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         ProductDescriptor descriptor2 = descriptor;
         String[] guard1 = guard;
         Object[] args1 = ReflectionBridge.args(high1, (char) low1);
         Method method1 = ReflectionBridge.method(731979345710232816L, key);
         Object build;
         try {
            build = method1.invoke(descriptor2, args1);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args2 = ReflectionBridge.args(key4);
         Method method2 = ReflectionBridge.method(790563719852379435L, key);
         int number;
         try {
            number = (Integer) method2.invoke(build, args2);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         String numberText = Integer.toString(number);
         Object source = ReflectionBridge.field(630902643160097391L, key).get(this);
         Object[] args3 = ReflectionBridge.args(key5);
         Method method3 = ReflectionBridge.method(667895152046234779L, key);
         ClientId2 clientId;
         try {
            clientId = (ClientId2) method3.invoke(source, args3);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         String clientText;
         resolved: {
            ClientId2 clientId2;
            Object[] args4;
            withArgs: {
               fromGuard: {
                  present: {
                     IllegalArgumentException failure;
                     try {
                        clientId2 = clientId;
                        args4 = guard1;
                        if (key <= 0L) {
                           break withArgs;
                        }

                        if (args4 == null) {
                           break fromGuard;
                        }

                        if (clientId2 != null) {
                           break present;
                        }
                     } catch (IllegalArgumentException e) {
                        try {
                           throw passThrough(e);
                        } catch (IllegalArgumentException nested) {
                           failure = nested;
                           throw passThrough(failure);
                        }
                     }

                     try {
                        clientText = null;
                        break resolved;
                     } catch (IllegalArgumentException e) {
                        failure = e;
                     }

                     throw passThrough(failure);
                  }

                  clientId2 = clientId;
               }

               args4 = ReflectionBridge.args(key6);
            }

            Method method4 = ReflectionBridge.method(731956378525358793L, key);
            ClientId2 clientId3 = clientId2;
            Object[] args5 = args4;
            try {
               clientText = (String) method4.invoke(clientId3, args5);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         String clientText2 = clientText;
         Object holder = ReflectionBridge.field(630992742161168206L, key).get(this);
         Object[] args4 = ReflectionBridge.args(key7);
         Method method4 = ReflectionBridge.method(681083154594055862L, key);
         Object part;
         try {
            part = method4.invoke(holder, args4);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args5 = ReflectionBridge.args(high2, (char) low2);
         Method method5 = ReflectionBridge.method(671570960945310982L, key);
         String partText;
         try {
            partText = (String) method5.invoke(part, args5);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         String partText2 = partText;
         Object[] args6 = ReflectionBridge.args(key10);
         Method method6 = ReflectionBridge.method(781407134920109271L, key);
         Object links;
         try {
            links = method6.invoke(descriptor2, args6);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args7 = ReflectionBridge.args(key11);
         Method method7 = ReflectionBridge.method(677338673286585740L, key);
         Object factory;
         try {
            factory = method7.invoke(links, args7);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args8 = ReflectionBridge.args(clientText2, key12, numberText, partText2);
         Method method8 = ReflectionBridge.method(651971737299934371L, key);
         String url;
         try {
            url = (String) method8.invoke(factory, args8);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         String url2;
         try {
            url2 = url;
            if (guard1 != null) {
               if (url2 == null) {
                  return;
               }

               url2 = url;
            }
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }

         BrowserUtil.browse(url2);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void configureProxy(JComponent component, long key) {
      try {
         long key1 = key ^ 0x4551491854ddL;
         Object target = ReflectionBridge.field(5601201096333756120L, key).get(this);
         Object[] args = ReflectionBridge.args(key1,
               ReflectionBridge.field(5601011844353684255L, key).get(null));
         Method method = ReflectionBridge.method(5601314934392906201L, key);
         try {
            method.invoke(target, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         HttpConfigurable.editConfigurable(component);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void addListener(Consumer consumer, long key, char keyPart) {
      try {
         long fullKey = key << 16 | (long) keyPart << 48 >>> 48;
         Object target = ReflectionBridge.field(-4247250764667551470L, fullKey).get(this);
         Object[] args = ReflectionBridge.args(consumer);
         Method method = ReflectionBridge.method(-4090007367494719656L, fullKey);
         try {
            method.invoke(target, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private ActionPair resolveActionPair(long key) throws LicenseException {
      try {
         long key1 = key ^ 0x3d3741d08588L;
         long key2 = key ^ 0x6b9a12e1ff93L;
         long key3 = key ^ 0x6beab68ffc84L;
         long high = key3 >>> 16;
         int low = (int) (key3 << 48 >>> 48);
         long key5 = key ^ 0x500f3886699bL;
         long key6 = key ^ 0x6a29ca2a4641L;
         long key7 = key ^ 0x6c8250737c80L;
         long key8 = key ^ 0x53b0848229d5L;
         long key9 = key ^ 0x31bc9858aa12L;
         long key10 = key ^ 0x31d2f685444fL;
         long key11 = key ^ 0x383c71057100L;
         long key12 = key ^ 0x38348f88c18eL;
         String[] guard = EventKey.keys();
         SupportActions self;
         handleBranch: {
            providerBranch: {
               try {
                  self = this;
                  if (guard == null) {
                     break handleBranch;
                  }

                  Object holder = ReflectionBridge.field(5333286408639542668L, key).get(self);
                  Object[] args = ReflectionBridge.args(key1);
                  Method method = ReflectionBridge.method(5463250775179562748L, key);
                  CardType cardType;
                  try {
                     cardType = (CardType) method.invoke(holder, args);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  if (cardType != (CardType) ReflectionBridge.field(5465934020606002502L, key).get(null)) {
                     break providerBranch;
                  }
               } catch (LicenseException ex) {
                  throw passThrough(ex);
               }

               Object[] args = ReflectionBridge.args(ReflectionBridge.field(5333235754079674541L, key).get(this), key2);
               Method method = ReflectionBridge.method(5333374072153650730L, key);
               ProviderBase provider;
               try {
                  provider = (ProviderBase) method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               try {
                  if (provider == null) {
                     Object[] args1 = ReflectionBridge.args(high, (char) low,
                           decodeString(1500882570 + 20888, 1500882570 + 6251, (int) key), new Object[0]);
                     Method method1 = ReflectionBridge.method(5258521890552550105L, key);
                     String message;
                     try {
                        message = (String) method1.invoke(null, args1);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     throw new RestrictedException(message, key5);
                  }
               } catch (LicenseException ex) {
                  throw passThrough(ex);
               }

               Object holder = ReflectionBridge.field(5333286408639542668L, key).get(this);
               Object[] args1 = ReflectionBridge.args(key6);
               Method method1 = ReflectionBridge.method(5454332696138974324L, key);
               ChangeListener listener;
               try {
                  listener = (ChangeListener) method1.invoke(holder, args1);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               ContextHolder contextHolder = (ContextHolder) ReflectionBridge.field(5192293734838397170L, key).get(null);
               Object[] args2 = ReflectionBridge.noArgs();
               Method method2 = ReflectionBridge.method(5205426497199681207L, key);
               List list;
               try {
                  list = (List) method2.invoke(null, args2);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] args3 = ReflectionBridge.args(new RequestContext(key7, listener, contextHolder, list), key8);
               Method method3 = ReflectionBridge.method(5192409022377630953L, key);
               try {
                  method3.invoke(provider, args3);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] args4 = ReflectionBridge.args(key9);
               Method method4 = ReflectionBridge.method(5192465944202975166L, key);
               LicensedAsset asset;
               try {
                  asset = (LicensedAsset) method4.invoke(provider, args4);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               return new ActionPair(provider, asset);
            }

            self = this;
         }

         Object[] args = ReflectionBridge.args(ReflectionBridge.field(5333235754079674541L, key).get(self), key10);
         Method method = ReflectionBridge.method(5332325228581223338L, key);
         HandleProvider handleProvider;
         try {
            handleProvider = (HandleProvider) method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         HandleProvider handleProvider2;
         Object[] args1;
         withArgs: {
            prepared: {
               present: {
                  LicenseException failure;
                  try {
                     if (false) {
                        throw (LicenseException) null;
                     }

                     handleProvider2 = handleProvider;
                     args1 = guard;
                     if (key < 0L) {
                        break withArgs;
                     }

                     if (args1 == null) {
                        break prepared;
                     }

                     if (handleProvider2 != null) {
                        break present;
                     }
                  } catch (LicenseException ex) {
                     try {
                        throw passThrough(ex);
                     } catch (LicenseException nested) {
                        failure = nested;
                        throw passThrough(failure);
                     }
                  }

                  try {
                     Object[] args2 = ReflectionBridge.args(high, (char) low,
                           decodeString(1500882570 + 20887, -1500882570 - 2583, (int) key), new Object[0]);
                     Method method1 = ReflectionBridge.method(5258521890552550105L, key);
                     String message;
                     try {
                        message = (String) method1.invoke(null, args2);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     throw new RestrictedException(message, key5);
                  } catch (LicenseException ex) {
                     failure = ex;
                  }

                  throw passThrough(failure);
               }

               Object[] args2 = ReflectionBridge.args(key11);
               Method method1 = ReflectionBridge.method(5193411606941541144L, key);
               Object value;
               try {
                  value = method1.invoke(handleProvider, args2);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] args3 = ReflectionBridge.args(key12, value);
               Method method2 = ReflectionBridge.method(5193428583049466916L, key);
               try {
                  method2.invoke(handleProvider, args3);
                  handleProvider2 = handleProvider;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            args1 = ReflectionBridge.noArgs();
         }

         Method method1 = ReflectionBridge.method(5193304711861227170L, key);
         HandleProvider handleProvider3 = handleProvider2;
         Object[] args2 = args1;
         ActionHandle handle;
         try {
            handle = (ActionHandle) method1.invoke(handleProvider3, args2);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         return new ActionPair(handleProvider, handle);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private void reportError(String message, ErrorKind kind, long key) {
      try {
         long key1 = key ^ 0x39947b4ced96L;
         long high = key1 >>> 16;
         int low = (int) (key1 << 48 >>> 48);
         Object target = ReflectionBridge.field(9139909958463436212L, key).get(this);
         Object[] args = ReflectionBridge.args(high, (char) low, kind);
         Method method = ReflectionBridge.method(9139132449862370726L, key);
         try {
            method.invoke(target, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         ((List) ReflectionBridge.field(9145345670974126838L, key).get(this))
               .forEach((Consumer<Consumer>) consumer -> {
            try {
               long key2 = 16349610862384L;
               Object[] args1 = ReflectionBridge.args(message);
               Method method1 = ReflectionBridge.method(7369018103494853033L, key2);
               try {
                  method1.invoke(consumer, args1);
                  return;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static ProviderBase findProvider(ActionContext context, long key) {
      try {
         long key1 = key ^ 0x3c9ee67d7965L;
         long key2 = key ^ 0x28c8b66d5a6bL;
         long high = key2 >>> 16;
         int low = (int) (key2 << 48 >>> 48);
         Object[] args = ReflectionBridge.args(key1);
         Method method = ReflectionBridge.method(-5470286173878918710L, key);
         Object value;
         try {
            value = method.invoke(context, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args1 = ReflectionBridge.args(high, value, (char) low);
         Method method1 = ReflectionBridge.method(-5466236668047842873L, key);
         Object candidates;
         try {
            candidates = method1.invoke(context, args1);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args2 = ReflectionBridge.noArgs();
         Method method2 = ReflectionBridge.method(-5198508054864527740L, key);
         Object stream;
         try {
            stream = method2.invoke(candidates, args2);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args3 = ReflectionBridge.args((Predicate<Provider>) candidate -> candidate instanceof ProviderBase);
         Method method3 = ReflectionBridge.method(-5199217474570016739L, key);
         Object filtered;
         try {
            filtered = method3.invoke(stream, args3);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args4 = ReflectionBridge.args((Function<Provider, ProviderBase>) candidate -> (ProviderBase) candidate);
         Method method4 = ReflectionBridge.method(-5203088330845648735L, key);
         Object mapped;
         try {
            mapped = method4.invoke(filtered, args4);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args5 = ReflectionBridge.noArgs();
         Method method5 = ReflectionBridge.method(-5363309216906099123L, key);
         Object first;
         try {
            first = method5.invoke(mapped, args5);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args6 = ReflectionBridge.args(null);
         Method method6 = ReflectionBridge.method(-5395635298758808718L, key);
         Object result;
         try {
            result = method6.invoke(first, args6);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         return (ProviderBase) result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static HandleProvider findHandleProvider(ActionContext context, long key) {
      try {
         long key1 = key ^ 0x66d60219c2b9L;
         long key2 = key ^ 0x72805209e1b7L;
         long high = key2 >>> 16;
         int low = (int) (key2 << 48 >>> 48);
         Object[] args = ReflectionBridge.args(key1);
         Method method = ReflectionBridge.method(1137715249371404822L, key);
         Object value;
         try {
            value = method.invoke(context, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args1 = ReflectionBridge.args(high, value, (char) low);
         Method method1 = ReflectionBridge.method(1150771954319333915L, key);
         Object candidates;
         try {
            candidates = method1.invoke(context, args1);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args2 = ReflectionBridge.noArgs();
         Method method2 = ReflectionBridge.method(866778273981285720L, key);
         Object stream;
         try {
            stream = method2.invoke(candidates, args2);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args3 = ReflectionBridge.args((Predicate<Provider>) candidate -> candidate instanceof HandleProvider);
         Method method3 = ReflectionBridge.method(866082045059961793L, key);
         Object filtered;
         try {
            filtered = method3.invoke(stream, args3);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args4 = ReflectionBridge.args((Function<Provider, HandleProvider>) candidate -> (HandleProvider) candidate);
         Method method4 = ReflectionBridge.method(871078131716567933L, key);
         Object mapped;
         try {
            mapped = method4.invoke(filtered, args4);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args5 = ReflectionBridge.noArgs();
         Method method5 = ReflectionBridge.method(1030735964510584209L, key);
         Object first;
         try {
            first = method5.invoke(mapped, args5);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] args6 = ReflectionBridge.args(null);
         Method method6 = ReflectionBridge.method(1063553201976414382L, key);
         Object result;
         try {
            result = method6.invoke(first, args6);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         return (HandleProvider) result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Runs the callable off the UI thread and hands its result or failure back on the Swing thread.
   private static void runInBackground(long key, Callable callable, Consumer onSuccess, Consumer onError) {
      try {
         Application application = ApplicationManager.getApplication();
         Object[] args = ReflectionBridge.args((Runnable) () -> {
            try {
               long key1 = 63004369945984L;
               try {
                  Object[] args1 = ReflectionBridge.noArgs();
                  Method method1 = ReflectionBridge.method(442231076115746230L, key1);
                  Object result;
                  try {
                     result = (Object) method1.invoke(callable, args1);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  SwingUtilities.invokeLater(() -> {
                     try {
                        long key2 = 409268055084L;
                        Object[] args2 = ReflectionBridge.args(result);
                        Method method2 = ReflectionBridge.method(-1344310822842512715L, key2);
                        try {
                           method2.invoke(onSuccess, args2);
                           return;
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                     }
                  });
               } catch (Exception failure) {
                  SwingUtilities.invokeLater(() -> {
                     try {
                        long key2 = 34061032974407L;
                        Object[] args2 = ReflectionBridge.args(failure);
                        Method method2 = ReflectionBridge.method(7580423251776622302L, key2);
                        try {
                           method2.invoke(onError, args2);
                           return;
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                     }
                  });
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });
         Method method = ReflectionBridge.method(-133741423949721415L, key);
         try {
            method.invoke(application, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Builds and throws the error for a null argument (0-2) or a null return value (3-4).
   private static void raise(int i) {
      try {
         long key = 50905469004547L;
         String[] guard = EventKey.keys();
         String format;
         chosen: {
            try {
               switch (i) {
                  case 3:
                  case 4:
                     break;
                  default:
                     format = decodeString(-1516610970 - 16310, -1516610970 - -1058, (int) key);
                     break chosen;
               }
            } catch (IllegalArgumentException e) {
               throw passThrough(e);
            }

            format = decodeString(-1516610970 - 16309, 1516610970 + 18726, (int) key);
         }

         int size;
         sized: {
            IllegalArgumentException failure;
            try {
               size = i;
               if (guard == null) {
                  break sized;
               }

               switch (size) {
                  case 3:
                  case 4:
                     size = 2;
                     break sized;
                  default:
                     break;
               }
            } catch (IllegalArgumentException e) {
               try {
                  throw passThrough(e);
               } catch (IllegalArgumentException nested) {
                  failure = nested;
                  throw passThrough(failure);
               }
            }

            try {
               size = 3;
               break sized;
            } catch (IllegalArgumentException e) {
               failure = e;
            }

            throw passThrough(failure);
         }

         Object[] formatArgs;
         filled: {
            IllegalArgumentException failure;
            caseThreeOrFour: {
               IllegalArgumentException secondFailure;
               rethrowSecond: {
                  caseTwo: {
                     IllegalArgumentException thirdFailure;
                     rethrowThird: {
                        caseOne: {
                           IllegalArgumentException fourthFailure;
                           rethrowFourth: {
                              try {
                                 formatArgs = new Object[size];
                                 if (guard == null) {
                                    break filled;
                                 }

                                 switch (i) {
                                    case 1:
                                       break caseOne;
                                    case 2:
                                       break caseTwo;
                                    case 3:
                                    case 4:
                                       break caseThreeOrFour;
                                    default:
                                       break;
                                 }
                              } catch (IllegalArgumentException e) {
                                 try {
                                    throw passThrough(e);
                                 } catch (IllegalArgumentException nested) {
                                    fourthFailure = nested;
                                    break rethrowFourth;
                                 }
                              }

                              try {
                                 try {
                                    formatArgs[0] = decodeString(-1516610970 - 16304, -1516610970 - -2945, (int) key);
                                    if (guard == null) {
                                       break caseOne;
                                    }

                                    break filled;
                                 } catch (IllegalArgumentException e) {
                                    fourthFailure = e;
                                 }
                              } catch (IllegalArgumentException e) {
                                 thirdFailure = e;
                                 break rethrowThird;
                              }
                           }

                           try {
                              throw passThrough(fourthFailure);
                           } catch (IllegalArgumentException e) {
                              thirdFailure = e;
                              break rethrowThird;
                           }
                        }

                        try {
                           try {
                              formatArgs[0] = decodeString(-1516610970 - 16303, 1516610970 + 19494, (int) key);
                              if (guard == null) {
                                 break caseTwo;
                              }

                              break filled;
                           } catch (IllegalArgumentException e) {
                              thirdFailure = e;
                           }
                        } catch (IllegalArgumentException e) {
                           secondFailure = e;
                           break rethrowSecond;
                        }
                     }

                     try {
                        throw passThrough(thirdFailure);
                     } catch (IllegalArgumentException e) {
                        secondFailure = e;
                        break rethrowSecond;
                     }
                  }

                  try {
                     try {
                        formatArgs[0] = decodeString(-1516610970 - 16306, 1516610970 - 4564, (int) key);
                        if (guard == null) {
                           break caseThreeOrFour;
                        }

                        break filled;
                     } catch (IllegalArgumentException e) {
                        secondFailure = e;
                     }
                  } catch (IllegalArgumentException e) {
                     failure = e;
                     throw passThrough(failure);
                  }
               }

               try {
                  throw passThrough(secondFailure);
               } catch (IllegalArgumentException e) {
                  failure = e;
                  throw passThrough(failure);
               }
            }

            try {
               formatArgs[0] = decodeString(-1516610970 - 16305, 1516610970 + 6332, (int) key);
               break filled;
            } catch (IllegalArgumentException e) {
               failure = e;
            }

            throw passThrough(failure);
         }

         secondFilled: {
            IllegalArgumentException failure;
            caseFour: {
               IllegalArgumentException secondFailure;
               rethrowSecond: {
                  try {
                     switch (i) {
                        case 3:
                           break;
                        case 4:
                           break caseFour;
                        default:
                           formatArgs[1] = decodeString(-1516610970 - 16316, 1516610970 + 15661, (int) key);
                           if (guard == null) {
                              break;
                           }

                           break secondFilled;
                     }
                  } catch (IllegalArgumentException e) {
                     try {
                        throw passThrough(e);
                     } catch (IllegalArgumentException nested) {
                        secondFailure = nested;
                        break rethrowSecond;
                     }
                  }

                  try {
                     try {
                        formatArgs[1] = decodeString(-1516610970 - 16315, 1516610970 - 1504, (int) key);
                        if (guard == null) {
                           break caseFour;
                        }

                        break secondFilled;
                     } catch (IllegalArgumentException e) {
                        secondFailure = e;
                     }
                  } catch (IllegalArgumentException e) {
                     failure = e;
                     throw passThrough(failure);
                  }
               }

               try {
                  throw passThrough(secondFailure);
               } catch (IllegalArgumentException e) {
                  failure = e;
                  throw passThrough(failure);
               }
            }

            try {
               formatArgs[1] = decodeString(-1516610970 - 16318, 1516610970 + 23015, (int) key);
               break secondFilled;
            } catch (IllegalArgumentException e) {
               failure = e;
            }

            throw passThrough(failure);
         }

         try {
            switch (i) {
               case 3:
               case 4:
                  break;
               default:
                  formatArgs[2] = decodeString(-1516610970 - 16317, 1516610970 + 14637, (int) key);
                  break;
            }
         } catch (IllegalArgumentException e) {
            try {
               throw passThrough(e);
            } catch (IllegalArgumentException nested) {
               throw passThrough(nested);
            }
         }

         RuntimeException error;
         built: {
            String message;
            try {
               message = String.format(format, formatArgs);
               switch (i) {
                  case 3:
                  case 4:
                     break;
                  default:
                     error = new IllegalArgumentException(message);
                     break built;
               }
            } catch (IllegalArgumentException e) {
               throw passThrough(e);
            }

            error = new IllegalStateException(message);
         }

         throw error;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static Exception passThrough(Exception e) {
      return e;
   }

   // Decodes an entry of the string table once and caches it.
   private static String decodeString(int id, int seed, int key) {
      int slot = (id ^ key ^ 0xffffb1b9) & 0xffff;
      if (decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int shift;
         switch (chars[0] & 0xff) {
         case 0:
            shift = 245;
            break;
         case 1:
            shift = 18;
            break;
         case 2:
            shift = 67;
            break;
         case 3:
            shift = 167;
            break;
         case 4:
            shift = 36;
            break;
         case 5:
            shift = 42;
            break;
         case 6:
            shift = 112;
            break;
         case 7:
            shift = 124;
            break;
         case 8:
            shift = 46;
            break;
         case 9:
            shift = 60;
            break;
         case 10:
            shift = 225;
            break;
         case 11:
            shift = 242;
            break;
         case 12:
            shift = 193;
            break;
         case 13:
            shift = 240;
            break;
         case 14:
            shift = 55;
            break;
         case 15:
            shift = 188;
            break;
         case 16:
            shift = 171;
            break;
         case 17:
            shift = 232;
            break;
         case 18:
            shift = 194;
            break;
         case 19:
            shift = 184;
            break;
         case 20:
            shift = 22;
            break;
         case 21:
            shift = 189;
            break;
         case 22:
            shift = 11;
            break;
         case 23:
            shift = 152;
            break;
         case 24:
            shift = 238;
            break;
         case 25:
            shift = 82;
            break;
         case 26:
            shift = 29;
            break;
         case 27:
            shift = 133;
            break;
         case 28:
            shift = 61;
            break;
         case 29:
            shift = 77;
            break;
         case 30:
            shift = 162;
            break;
         case 31:
            shift = 3;
            break;
         case 32:
            shift = 98;
            break;
         case 33:
            shift = 39;
            break;
         case 34:
            shift = 93;
            break;
         case 35:
            shift = 90;
            break;
         case 36:
            shift = 80;
            break;
         case 37:
            shift = 170;
            break;
         case 38:
            shift = 5;
            break;
         case 39:
            shift = 17;
            break;
         case 40:
            shift = 151;
            break;
         case 41:
            shift = 246;
            break;
         case 42:
            shift = 175;
            break;
         case 43:
            shift = 213;
            break;
         case 44:
            shift = 19;
            break;
         case 45:
            shift = 154;
            break;
         case 46:
            shift = 134;
            break;
         case 47:
            shift = 16;
            break;
         case 48:
            shift = 138;
            break;
         case 49:
            shift = 123;
            break;
         case 50:
            shift = 156;
            break;
         case 51:
            shift = 117;
            break;
         case 52:
            shift = 165;
            break;
         case 53:
            shift = 96;
            break;
         case 54:
            shift = 200;
            break;
         case 55:
            shift = 109;
            break;
         case 56:
            shift = 218;
            break;
         case 57:
            shift = 10;
            break;
         case 58:
            shift = 221;
            break;
         case 59:
            shift = 186;
            break;
         case 60:
            shift = 50;
            break;
         case 61:
            shift = 159;
            break;
         case 62:
            shift = 222;
            break;
         case 63:
            shift = 161;
            break;
         case 64:
            shift = 7;
            break;
         case 65:
            shift = 192;
            break;
         case 66:
            shift = 23;
            break;
         case 67:
            shift = 86;
            break;
         case 68:
            shift = 120;
            break;
         case 69:
            shift = 104;
            break;
         case 70:
            shift = 9;
            break;
         case 71:
            shift = 209;
            break;
         case 72:
            shift = 229;
            break;
         case 73:
            shift = 204;
            break;
         case 74:
            shift = 226;
            break;
         case 75:
            shift = 53;
            break;
         case 76:
            shift = 195;
            break;
         case 77:
            shift = 58;
            break;
         case 78:
            shift = 105;
            break;
         case 79:
            shift = 155;
            break;
         case 80:
            shift = 69;
            break;
         case 81:
            shift = 83;
            break;
         case 82:
            shift = 166;
            break;
         case 83:
            shift = 37;
            break;
         case 84:
            shift = 84;
            break;
         case 85:
            shift = 140;
            break;
         case 86:
            shift = 81;
            break;
         case 87:
            shift = 116;
            break;
         case 88:
            shift = 62;
            break;
         case 89:
            shift = 241;
            break;
         case 90:
            shift = 125;
            break;
         case 91:
            shift = 41;
            break;
         case 92:
            shift = 74;
            break;
         case 93:
            shift = 149;
            break;
         case 94:
            shift = 239;
            break;
         case 95:
            shift = 148;
            break;
         case 96:
            shift = 187;
            break;
         case 97:
            shift = 157;
            break;
         case 98:
            shift = 208;
            break;
         case 99:
            shift = 160;
            break;
         case 100:
            shift = 250;
            break;
         case 101:
            shift = 87;
            break;
         case 102:
            shift = 191;
            break;
         case 103:
            shift = 139;
            break;
         case 104:
            shift = 102;
            break;
         case 105:
            shift = 14;
            break;
         case 106:
            shift = 153;
            break;
         case 107:
            shift = 224;
            break;
         case 108:
            shift = 158;
            break;
         case 109:
            shift = 220;
            break;
         case 110:
            shift = 137;
            break;
         case 111:
            shift = 198;
            break;
         case 112:
            shift = 30;
            break;
         case 113:
            shift = 26;
            break;
         case 114:
            shift = 129;
            break;
         case 115:
            shift = 203;
            break;
         case 116:
            shift = 181;
            break;
         case 117:
            shift = 227;
            break;
         case 118:
            shift = 253;
            break;
         case 119:
            shift = 38;
            break;
         case 120:
            shift = 107;
            break;
         case 121:
            shift = 64;
            break;
         case 122:
            shift = 207;
            break;
         case 123:
            shift = 126;
            break;
         case 124:
            shift = 146;
            break;
         case 125:
            shift = 91;
            break;
         case 126:
            shift = 100;
            break;
         case 127:
            shift = 219;
            break;
         case 128:
            shift = 65;
            break;
         case 129:
            shift = 121;
            break;
         case 130:
            shift = 4;
            break;
         case 131:
            shift = 230;
            break;
         case 132:
            shift = 228;
            break;
         case 133:
            shift = 45;
            break;
         case 134:
            shift = 223;
            break;
         case 135:
            shift = 63;
            break;
         case 136:
            shift = 89;
            break;
         case 137:
            shift = 215;
            break;
         case 138:
            shift = 56;
            break;
         case 139:
            shift = 13;
            break;
         case 140:
            shift = 251;
            break;
         case 141:
            shift = 197;
            break;
         case 142:
            shift = 78;
            break;
         case 143:
            shift = 237;
            break;
         case 144:
            shift = 177;
            break;
         case 145:
            shift = 76;
            break;
         case 146:
            shift = 196;
            break;
         case 147:
            shift = 2;
            break;
         case 148:
            shift = 179;
            break;
         case 149:
            shift = 248;
            break;
         case 150:
            shift = 249;
            break;
         case 151:
            shift = 130;
            break;
         case 152:
            shift = 247;
            break;
         case 153:
            shift = 202;
            break;
         case 154:
            shift = 231;
            break;
         case 155:
            shift = 217;
            break;
         case 156:
            shift = 190;
            break;
         case 157:
            shift = 119;
            break;
         case 158:
            shift = 132;
            break;
         case 159:
            shift = 94;
            break;
         case 160:
            shift = 103;
            break;
         case 161:
            shift = 8;
            break;
         case 162:
            shift = 79;
            break;
         case 163:
            shift = 66;
            break;
         case 164:
            shift = 51;
            break;
         case 165:
            shift = 135;
            break;
         case 166:
            shift = 136;
            break;
         case 167:
            shift = 59;
            break;
         case 168:
            shift = 28;
            break;
         case 169:
            shift = 150;
            break;
         case 170:
            shift = 25;
            break;
         case 171:
            shift = 172;
            break;
         case 172:
            shift = 168;
            break;
         case 173:
            shift = 21;
            break;
         case 174:
            shift = 48;
            break;
         case 175:
            shift = 235;
            break;
         case 176:
            shift = 101;
            break;
         case 177:
            shift = 201;
            break;
         case 178:
            shift = 128;
            break;
         case 179:
            shift = 254;
            break;
         case 180:
            shift = 233;
            break;
         case 181:
            shift = 31;
            break;
         case 182:
            shift = 113;
            break;
         case 183:
            shift = 142;
            break;
         case 184:
            shift = 180;
            break;
         case 185:
            shift = 1;
            break;
         case 186:
            shift = 211;
            break;
         case 187:
            shift = 145;
            break;
         case 188:
            shift = 85;
            break;
         case 189:
            shift = 92;
            break;
         case 190:
            shift = 205;
            break;
         case 191:
            shift = 49;
            break;
         case 192:
            shift = 131;
            break;
         case 193:
            shift = 72;
            break;
         case 194:
            shift = 176;
            break;
         case 195:
            shift = 163;
            break;
         case 196:
            shift = 88;
            break;
         case 197:
            shift = 95;
            break;
         case 198:
            shift = 71;
            break;
         case 199:
            shift = 70;
            break;
         case 200:
            shift = 127;
            break;
         case 201:
            shift = 57;
            break;
         case 202:
            shift = 169;
            break;
         case 203:
            shift = 185;
            break;
         case 204:
            shift = 122;
            break;
         case 205:
            shift = 111;
            break;
         case 206:
            shift = 6;
            break;
         case 207:
            shift = 73;
            break;
         case 208:
            shift = 54;
            break;
         case 209:
            shift = 34;
            break;
         case 210:
            shift = 106;
            break;
         case 211:
            shift = 212;
            break;
         case 212:
            shift = 27;
            break;
         case 213:
            shift = 47;
            break;
         case 214:
            shift = 141;
            break;
         case 215:
            shift = 214;
            break;
         case 216:
            shift = 206;
            break;
         case 217:
            shift = 216;
            break;
         case 218:
            shift = 75;
            break;
         case 219:
            shift = 40;
            break;
         case 220:
            shift = 199;
            break;
         case 221:
            shift = 33;
            break;
         case 222:
            shift = 144;
            break;
         case 223:
            shift = 15;
            break;
         case 224:
            shift = 0;
            break;
         case 225:
            shift = 210;
            break;
         case 226:
            shift = 178;
            break;
         case 227:
            shift = 147;
            break;
         case 228:
            shift = 32;
            break;
         case 229:
            shift = 244;
            break;
         case 230:
            shift = 143;
            break;
         case 231:
            shift = 43;
            break;
         case 232:
            shift = 118;
            break;
         case 233:
            shift = 108;
            break;
         case 234:
            shift = 44;
            break;
         case 235:
            shift = 68;
            break;
         case 236:
            shift = 173;
            break;
         case 237:
            shift = 234;
            break;
         case 238:
            shift = 174;
            break;
         case 239:
            shift = 243;
            break;
         case 240:
            shift = 252;
            break;
         case 241:
            shift = 236;
            break;
         case 242:
            shift = 110;
            break;
         case 243:
            shift = 183;
            break;
         case 244:
            shift = 255;
            break;
         case 245:
            shift = 164;
            break;
         case 246:
            shift = 52;
            break;
         case 247:
            shift = 24;
            break;
         case 248:
            shift = 97;
            break;
         case 249:
            shift = 20;
            break;
         case 250:
            shift = 35;
            break;
         case 251:
            shift = 114;
            break;
         case 252:
            shift = 115;
            break;
         case 253:
            shift = 99;
            break;
         case 254:
            shift = 12;
            break;
         default:
            shift = 182;
            break;
         }

         int base = shift;
         int mixed;
         int evenKey = ((mixed = seed ^ key) & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((mixed & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int at = pos;
            char current = chars[at];
            if (parity == 0) {
               chars[at] = (char) (current ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[at] = (char) (current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }

         decodedStrings[slot] = new String(chars).intern();
      }

      return decodedStrings[slot];
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Fills the encoded string table, then creates the logger.
   static {
      long key = 15894056559514L;
      String[] decoded = new String[20];
      int count = 0;
      String blob = "";
      int blobLength = ""
            .length();
      char chunkLength = '\u0018';
      int position = -1;
      outer: while (true) {
         int mask = 19;
         position++;
         String chunk = blob.substring(position, position + chunkLength);
         int stage = -1;
         while (true) {
            int currentStage = stage;
            int stageCopy = stage;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int roundMask = mask;
            int pending;
            if (charCount <= 1) {
               pending = 0;
            } else {
               pending = 1;
            }

            while (true) {
               if (pending != 0) {
                  int limitCopy = limit;
                  char[] bufferCopy = buffer;
                  int maskCopy = roundMask;
                  limit = limitCopy;
                  if (limitCopy <= index) {
                     String text = new String(buffer).intern();
                     int limitCopy2 = limit;
                     switch (currentStage) {
                        case 0:
                           decoded[count++] = text;
                           if ((position += chunkLength) < blobLength) {
                              chunkLength = blob.charAt(position);
                              break;
                           }

                           encodedStrings = decoded;
                           decodedStrings = new String[20];
                           LOG = Logger.getInstance(decodeString(1617403800 + 12946, 1617403800 - 3766, (int) key));
                           break outer;
                        default:
                           decoded[count++] = text;
                           if ((position += chunkLength) < blobLength) {
                              chunkLength = blob.charAt(position);
                              continue outer;
                           }

                           blob = "";
                           blobLength = ""
                                 .length();
                           chunkLength = '\u000f';
                           position = -1;
                           break;
                     }

                     mask = 11;
                     position++;
                     chunk = blob.substring(position, position + chunkLength);
                     stage = 0;
                     break;
                  }

                  pending = 0;
                  continue;
               }

               int xorBase = roundMask;
               char[] work = buffer;
               int offset = index;
               while (true) {
                  char[] target = work;
                  int at = offset;
                  int xorMask = xorBase;
                  char current = work[offset];
                  int salt;
                  switch (index % 7) {
                     case 0:
                        salt = 42;
                        break;
                     case 1:
                        salt = 99;
                        break;
                     case 2:
                        salt = 34;
                        break;
                     case 3:
                        salt = 22;
                        break;
                     case 4:
                        salt = 62;
                        break;
                     case 5:
                        salt = 32;
                        break;
                     default:
                        salt = 123;
                        break;
                  }

                  target[at] = (char) (current ^ (xorMask ^ salt));
                  index++;
                  if (roundMask != 0) {
                     pending = 1;
                     break;
                  }

                  xorBase = roundMask;
                  work = buffer;
                  offset = roundMask;
               }
            }
         }
      }
   }
}
