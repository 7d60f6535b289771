package com.intellij.ide.license;

import com.intellij.ide.assets.ActionDescriptor;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.ComponentProvider;
import com.intellij.ide.assets.ErrorReporter;
import com.intellij.ide.assets.PluginItemInfo;
import com.intellij.ide.confirm.ApplicationCallback;
import com.intellij.ide.confirm.ErrorDialogs;
import com.intellij.ide.x.session.PluginInfo;
import com.intellij.ide.x.session.ProcessorConfig;
import com.intellij.ide.x.session.SessionInfo;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

/**
 * Fields and methods are reached through {@link ReflectionBridge} by encoded ids; the long key
 * parameters of each member feed those lookups.
 */
public class RemoteProjectSession extends Environment {
  private final PluginItemInfo sessionHandler;
  private final ComponentProvider dispatcher;
  private final ErrorReporter connection;
  private final Future<? extends Project> projectFuture;
  private final ClientId2 context;
  private final String name;
  private final File rootFile;
  private final String label;
  private final BiConsumer<? super Project, ? super LicensingFacade> licenseHandler;
  private final BiConsumer<? super Project, Boolean> projectHandler;
  private final Collection<PluginInfo> entries;
  private volatile boolean disposed;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] decoded = new String[13];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0015';
    int position = -1;
    chunks:
    while (true) {
      int seed = 68;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mixSeed = seed;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        }
        else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int seedCopy = mixSeed;
            limit = limitCopy;
            if (limitCopy <= index) {
              String value = new String(buffer).intern();
              int finalLimit = limit;
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  encodedStrings = decoded;
                  decodedStrings = new String[13];
                  break chunks;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue chunks;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              seed = 20;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int key = mixSeed;
          char[] target = buffer;
          int at = index;
          while (true) {
            char[] targetCopy = target;
            int atCopy = at;
            int keyCopy = key;
            char ch = target[at];
            int mask;
            switch (index % 7) {
              case 0:
                mask = 10;
                break;
              case 1:
                mask = 71;
                break;
              case 2:
                mask = 91;
                break;
              case 3:
                mask = 64;
                break;
              case 4:
                mask = 116;
                break;
              case 5:
                mask = 36;
                break;
              default:
                mask = 25;
                break;
            }
            targetCopy[atCopy] = (char) (ch ^ (keyCopy ^ mask));
            index++;
            if (mixSeed != 0) {
              pending = 1;
              break;
            }
            key = mixSeed;
            target = buffer;
            at = mixSeed;
          }
        }
      }
    }
  }

  public RemoteProjectSession(ClientId2 clientId, int s, String label, Collection entries, String host, Future future,
      BiConsumer projectHandler, long i, @NotNull BiConsumer licenseHandler, @NotNull File rootFile) {
    super(i ^ 0x55438731d30aL, new NullableSupplier(() -> null));
    long providerSeed = i ^ 0x2dcc995a22bcL;
    long providerKey = providerSeed >>> 16;
    int providerKeyLow = (int) (providerSeed << 48 >>> 48);
    long handlerKey = i ^ 0x76c1faa3242L;
    long hostNameKey = i ^ 0x488c36cae158L;
    long configKey = i ^ 0x416c0d74f9e3L;
    long reporterKey = i ^ 0xa02f429fffaL;
    try {
      ReflectionBridge.field(-1942376282088663399L, i).setBoolean(this, true);
      this.context = clientId;
      this.name = host;
      Object[] copyArgs = ReflectionBridge.args(entries);
      Method copyMethod = ReflectionBridge.method(-1869824836484518419L, i);
      Collection copy;
      try {
        copy = (Collection) copyMethod.invoke(null, copyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.entries = copy;
      this.projectFuture = future;
      this.label = label;
      this.rootFile = rootFile;
      this.dispatcher = new ProviderHolder(clientId, label, providerKey, (char) providerKeyLow, s);
      this.sessionHandler = new PluginItemInfo(handlerKey, clientId);
      Object[] nameArgs = ReflectionBridge.args(hostNameKey);
      Method nameMethod = ReflectionBridge.method(-1863777626345581845L, i);
      String clientName;
      try {
        clientName = (String) nameMethod.invoke(clientId, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.connection = new ErrorDialogs(new ProcessorConfig(configKey, clientName), reporterKey);
      this.projectHandler = projectHandler;
      this.licenseHandler = licenseHandler;
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  protected boolean isReady(long key) {
    try {
      return ReflectionBridge.field(-6567544300949186743L, key).getBoolean(this);
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  public ErrorReporter getConnection(long key) {
    try {
      return (ErrorReporter) ReflectionBridge.field(-1128153975740727770L, key).get(this);
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  @NotNull
  public PluginItemInfo getHandler(long key) {
    try {
      try {
        PluginItemInfo handler = (PluginItemInfo) ReflectionBridge.field(5911295650290629991L, key).get(this);
        if (key > 0L && handler == null) {
          Object[] reportArgs = ReflectionBridge.args(1);
          Method report = ReflectionBridge.method(5911932095129032070L, key);
          try {
            report.invoke(null, reportArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return handler;
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  public String describe(long key) {
    try {
      long formatSeed = key ^ 0x13936f0f9a04L;
      Object[] formatArgs = ReflectionBridge.args(formatSeed >>> 16, (char) (int) (formatSeed << 48 >>> 48),
          decodeString(-2131329270 + -(char) -9613, 2131329270 + (char) -15246, (int) key),
          new Object[]{});
      Method format = ReflectionBridge.method(3349127492123259993L, key);
      try {
        return (String) format.invoke(null, formatArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  @NotNull
  public ComponentProvider getDispatcher(long key, char keyLow) {
    try {
      long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
      try {
        ComponentProvider provider = (ComponentProvider) ReflectionBridge.field(5591320139562778188L, fullKey).get(this);
        if (provider == null) {
          Object[] reportArgs = ReflectionBridge.args(2);
          Method report = ReflectionBridge.method(5591858572861213207L, fullKey);
          try {
            report.invoke(null, reportArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return provider;
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  protected final boolean isTerminated(long key) {
    return false;
  }

  @Override
  public void attachTo(@NotNull ActionDescriptor actionDescriptor, long key) {
    try {
      long iterableKey = key ^ 0x5e36f5a746d8L;
      long collectKey = key ^ 0x24a3b8926d28L;
      long emptyKey = key ^ 0x34dba932a25eL;
      long delayKey = key ^ 0x324af5f62b97L;
      long scheduleSeed = key ^ 0x4a686947e0ddL;
      long scheduleKey = scheduleSeed >>> 16;
      int scheduleKeyLow = (int) (scheduleSeed << 48 >>> 48);
      long entryKey = key ^ 0x7c4aa7d798baL;
      long runKey = key ^ 0x8999108b6b1L;
      String tag = Environment.currentTag();
      Throwable failure;
      // when the call on the descriptor fails, the same steps run after this block and the failure is rethrown
      guarded:
      {
        ActionDescriptor target;
        checked:
        {
          nullChecked:
          {
            IllegalArgumentException pending;
            try {
              target = actionDescriptor;
              if (tag == null) {
                break checked;
              }
              try {
                if (target == null) {
                  Object[] reportArgs = ReflectionBridge.args(3);
                  Method report = ReflectionBridge.method(6466062243049152049L, key);
                  try {
                    report.invoke(null, reportArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                break nullChecked;
              }
              catch (IllegalArgumentException e) {
                pending = e;
              }
            }
            catch (IllegalArgumentException e) {
              try {
                throw passThrough(e);
              }
              catch (IllegalArgumentException rethrown) {
                pending = rethrown;
              }
            }
            throw passThrough(pending);
          }
          try {
            target = actionDescriptor;
          }
          catch (Throwable e) {
            failure = e;
            break guarded;
          }
        }
        try {
          Object[] callArgs = ReflectionBridge.noArgs();
          Method call = ReflectionBridge.method(6524837064931362337L, key);
          ActionDescriptor receiver = target;
          try {
            call.invoke(receiver, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable e) {
          failure = e;
          break guarded;
        }
        Object[] entryArgs = ReflectionBridge.args((Iterable<Object>) () -> {
          try {
            long lambdaKey = 135465549576582L;
            Object[] sourceArgs = ReflectionBridge.args(ReflectionBridge.field(4264253861382752824L,
                lambdaKey).get(this), lambdaKey ^ 0x15c9ec81e9d4L);
            Method source = ReflectionBridge.method(4066377668826170293L, lambdaKey);
            Object plugins;
            try {
              plugins = source.invoke(null, sourceArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] mapArgs = ReflectionBridge.args(plugins,
                (Function<PluginInfo, SessionEntry>) plugin -> {
                  try {
                    long entryLambdaKey = 108254320814039L;
                    return new SessionEntry(this, plugin, entryLambdaKey ^ 0x11b4001d5d77L,
                        new SessionInfo(plugin, entryLambdaKey ^ 0x59e78b503301L,
                            (String) ReflectionBridge.field(7312522881854478816L, entryLambdaKey).get(this),
                            (File) ReflectionBridge.field(7312470562030782743L, entryLambdaKey).get(this)));
                  }
                  catch (Throwable ex) {
                    throw rethrow(ex);
                  }
                });
            Method map = ReflectionBridge.method(4045797479194001658L, lambdaKey);
            try {
              return (Iterator) map.invoke(null, mapArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable ex) {
            throw rethrow(ex);
          }
        }, iterableKey);
        Method applyEntries = ReflectionBridge.method(6547435866145681300L, key);
        try {
          applyEntries.invoke(this, entryArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] collectArgs = ReflectionBridge.args(true, null, collectKey);
        Method collect = ReflectionBridge.method(6524752642199544808L, key);
        Collection collection;
        try {
          collection = (Collection) collect.invoke(this, collectArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object current;
        resolved:
        {
          firstEntry:
          {
            IllegalArgumentException caught;
            rethrowFirst:
            {
              schedule:
              {
                IllegalArgumentException pending;
                try {
                  ReflectionBridge.field(6524648676264228992L, key).setBoolean(this, true);
                  current = collection;
                  if (key <= 0L) {
                    break resolved;
                  }
                  if (tag == null) {
                    break firstEntry;
                  }
                  try {
                    Object[] checkArgs = ReflectionBridge.noArgs();
                    Method check = ReflectionBridge.method(6529167474548613879L, key);
                    Object receiver = current;
                    boolean empty;
                    try {
                      empty = (Boolean) check.invoke(receiver, checkArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (empty) {
                      try {
                        Object[] notifyArgs = ReflectionBridge.args(ReflectionBridge.field(6521590508908444699L,
                            key).get(null), emptyKey);
                        Method notifier = ReflectionBridge.method(6547645168820266507L, key);
                        try {
                          notifier.invoke(this, notifyArgs);
                        }
                        catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        if (tag != null) {
                          return;
                        }
                      }
                      catch (IllegalArgumentException e) {
                        caught = e;
                        break rethrowFirst;
                      }
                    }
                    break schedule;
                  }
                  catch (IllegalArgumentException e) {
                    pending = e;
                  }
                }
                catch (IllegalArgumentException e) {
                  try {
                    throw passThrough(e);
                  }
                  catch (IllegalArgumentException rethrown) {
                    pending = rethrown;
                  }
                }
                try {
                  throw passThrough(pending);
                }
                catch (IllegalArgumentException e) {
                  caught = e;
                  break rethrowFirst;
                }
              }
              try {
                Object scheduler = ReflectionBridge.field(6525522963694581296L, key).get(this);
                Object[] delayArgs = ReflectionBridge.args(delayKey);
                Method delayMethod = ReflectionBridge.method(6525481587008861625L, key);
                long delay;
                try {
                  delay = (Long) delayMethod.invoke(null, delayArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // the delay is kept between 5 seconds and 15 minutes
                Object[] scheduleArgs = ReflectionBridge.args(Math.min(Math.max(5000L, delay),
                    900000L), this, scheduleKey, (char) scheduleKeyLow);
                Method scheduleMethod = ReflectionBridge.method(6527154109352200679L, key);
                try {
                  scheduleMethod.invoke(scheduler, scheduleArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] iteratorArgs = ReflectionBridge.noArgs();
                Method iteratorMethod = ReflectionBridge.method(6506059072256917195L, key);
                Object iterator;
                try {
                  iterator = iteratorMethod.invoke(collection, iteratorArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] nextArgs = ReflectionBridge.noArgs();
                Method nextMethod = ReflectionBridge.method(6503404917230269877L, key);
                try {
                  current = nextMethod.invoke(iterator, nextArgs);
                  break firstEntry;
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (IllegalArgumentException e) {
                caught = e;
              }
            }
            throw passThrough(caught);
          }
          SessionEntry entry = (SessionEntry) current;
          Object[] clientArgs = ReflectionBridge.args(entryKey);
          Method clientMethod = ReflectionBridge.method(6521506644075860204L, key);
          try {
            current = clientMethod.invoke(entry, clientArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ClientId2 client = (ClientId2) current;
        Object[] runArgs = ReflectionBridge.args(ReflectionBridge.field(6466275552317038131L,
            key).get(this), runKey, (ApplicationCallback) application -> {
          try {
            long callbackKey = 34848570428307L;
            long callbackSeed = callbackKey ^ 0x2893a18281d5L;
            Object[] callbackArgs = ReflectionBridge.args(application, callbackSeed >>> 16,
                (char) (int) (callbackSeed << 48 >>> 48), client, null);
            Method callback = ReflectionBridge.method(5350901459725204995L, callbackKey);
            try {
              callback.invoke(this, callbackArgs);
              return;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable ex) {
            throw rethrow(ex);
          }
        });
        Method run = ReflectionBridge.method(6553188569483196801L, key);
        try {
          run.invoke(null, runArgs);
          return;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] entryArgs = ReflectionBridge.args((Iterable<Object>) () -> {
        try {
          long lambdaKey = 135465549576582L;
          Object[] sourceArgs = ReflectionBridge.args(ReflectionBridge.field(4264253861382752824L,
              lambdaKey).get(this), lambdaKey ^ 0x15c9ec81e9d4L);
          Method source = ReflectionBridge.method(4066377668826170293L, lambdaKey);
          Object plugins;
          try {
            plugins = source.invoke(null, sourceArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] mapArgs = ReflectionBridge.args(plugins, (Function<PluginInfo, SessionEntry>) plugin -> {
            try {
              long entryLambdaKey = 108254320814039L;
              return new SessionEntry(this, plugin, entryLambdaKey ^ 0x11b4001d5d77L,
                  new SessionInfo(plugin, entryLambdaKey ^ 0x59e78b503301L,
                      (String) ReflectionBridge.field(7312522881854478816L, entryLambdaKey).get(this),
                      (File) ReflectionBridge.field(7312470562030782743L, entryLambdaKey).get(this)));
            }
            catch (Throwable ex) {
              throw rethrow(ex);
            }
          });
          Method map = ReflectionBridge.method(4045797479194001658L, lambdaKey);
          try {
            return (Iterator) map.invoke(null, mapArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable ex) {
          throw rethrow(ex);
        }
      }, iterableKey);
      Method applyEntries = ReflectionBridge.method(6547435866145681300L, key);
      try {
        applyEntries.invoke(this, entryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectArgs = ReflectionBridge.args(true, null, collectKey);
      Method collect = ReflectionBridge.method(6524752642199544808L, key);
      Collection collection;
      try {
        collection = (Collection) collect.invoke(this, collectArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      finish:
      {
        Object current;
        resolved:
        {
          firstEntry:
          {
            IllegalArgumentException caught;
            schedule:
            {
              IllegalArgumentException pending;
              rethrowPending:
              {
                try {
                  ReflectionBridge.field(6524648676264228992L, key).setBoolean(this, true);
                  current = collection;
                  if (key <= 0L) {
                    break resolved;
                  }
                  if (tag == null) {
                    break firstEntry;
                  }
                  Object[] checkArgs = ReflectionBridge.noArgs();
                  Method check = ReflectionBridge.method(6529167474548613879L, key);
                  Object receiver = current;
                  boolean empty;
                  try {
                    empty = (Boolean) check.invoke(receiver, checkArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (!empty) {
                    break schedule;
                  }
                }
                catch (IllegalArgumentException e) {
                  try {
                    throw passThrough(e);
                  }
                  catch (IllegalArgumentException rethrown) {
                    pending = rethrown;
                    break rethrowPending;
                  }
                }
                try {
                  try {
                    Object[] notifyArgs = ReflectionBridge.args(ReflectionBridge.field(6521590508908444699L,
                        key).get(null), emptyKey);
                    Method notifier = ReflectionBridge.method(6547645168820266507L, key);
                    try {
                      notifier.invoke(this, notifyArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (tag == null) {
                      break schedule;
                    }
                    break finish;
                  }
                  catch (IllegalArgumentException e) {
                    pending = e;
                  }
                }
                catch (IllegalArgumentException e) {
                  caught = e;
                  throw passThrough(caught);
                }
              }
              try {
                throw passThrough(pending);
              }
              catch (IllegalArgumentException e) {
                caught = e;
                throw passThrough(caught);
              }
            }
            try {
              Object scheduler = ReflectionBridge.field(6525522963694581296L, key).get(this);
              Object[] delayArgs = ReflectionBridge.args(delayKey);
              Method delayMethod = ReflectionBridge.method(6525481587008861625L, key);
              long delay;
              try {
                delay = (Long) delayMethod.invoke(null, delayArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // the delay is kept between 5 seconds and 15 minutes
              Object[] scheduleArgs = ReflectionBridge.args(Math.min(Math.max(5000L, delay),
                  900000L), this, scheduleKey, (char) scheduleKeyLow);
              Method scheduleMethod = ReflectionBridge.method(6527154109352200679L, key);
              try {
                scheduleMethod.invoke(scheduler, scheduleArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = ReflectionBridge.noArgs();
              Method iteratorMethod = ReflectionBridge.method(6506059072256917195L, key);
              Object iterator;
              try {
                iterator = iteratorMethod.invoke(collection, iteratorArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nextArgs = ReflectionBridge.noArgs();
              Method nextMethod = ReflectionBridge.method(6503404917230269877L, key);
              try {
                current = nextMethod.invoke(iterator, nextArgs);
                break firstEntry;
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (IllegalArgumentException e) {
              caught = e;
            }
            throw passThrough(caught);
          }
          SessionEntry entry = (SessionEntry) current;
          Object[] clientArgs = ReflectionBridge.args(entryKey);
          Method clientMethod = ReflectionBridge.method(6521506644075860204L, key);
          try {
            current = clientMethod.invoke(entry, clientArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ClientId2 client = (ClientId2) current;
        Object[] runArgs = ReflectionBridge.args(ReflectionBridge.field(6466275552317038131L,
            key).get(this), runKey, (ApplicationCallback) application -> {
          try {
            long callbackKey = 34848570428307L;
            long callbackSeed = callbackKey ^ 0x2893a18281d5L;
            Object[] callbackArgs = ReflectionBridge.args(application, callbackSeed >>> 16,
                (char) (int) (callbackSeed << 48 >>> 48), client, null);
            Method callback = ReflectionBridge.method(5350901459725204995L, callbackKey);
            try {
              callback.invoke(this, callbackArgs);
              return;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable ex) {
            throw rethrow(ex);
          }
        });
        Method run = ReflectionBridge.method(6553188569483196801L, key);
        try {
          run.invoke(null, runArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      throw failure;
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  protected final void onStop(long key) {
    try {
      Object[] refreshArgs = ReflectionBridge.args(false, key ^ 0x5f207b1b8d54L);
      Method refresh = ReflectionBridge.method(-7556481070388805422L, key);
      try {
        refresh.invoke(this, refreshArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  protected final void onInitialize(long key, char keyLow) {
    try {
      long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
      Object[] refreshArgs = ReflectionBridge.args(true, fullKey ^ 0x3a9dc8415e38L);
      Method refresh = ReflectionBridge.method(4921758455810347966L, fullKey);
      try {
        refresh.invoke(this, refreshArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  private void refreshProject(boolean refresh, long key) {
    String tag = Environment.currentTag();
    try {
      Object holder = ReflectionBridge.field(1907162872794586616L, key).get(this);
      Object[] getArgs = ReflectionBridge.args(10L, TimeUnit.MILLISECONDS);
      Method get = ReflectionBridge.method(1818234674509025361L, key);
      Object resolved;
      try {
        resolved = get.invoke(holder, getArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Project project = (Project) resolved;
      Project checkedProject;
      try {
        checkedProject = project;
        if (tag != null) {
          if (checkedProject == null) {
            return;
          }
          checkedProject = project;
        }
      }
      catch (Throwable e) {
        throw passThrough(e);
      }
      if (!checkedProject.isDisposed()) {
        Application application = ApplicationManager.getApplication();
        Application checkedApplication;
        try {
          checkedApplication = application;
          if (key <= 0L) {
            return;
          }
          if (tag != null) {
            if (checkedApplication == null) {
              return;
            }
            checkedApplication = application;
          }
        }
        catch (Throwable e) {
          throw passThrough(e);
        }
        Object[] laterArgs = ReflectionBridge.args((Runnable) () -> {
          try {
            long runnableKey = 74231057250839L;
            try {
              if (!project.isDisposed()) {
                Object consumer = ReflectionBridge.field(8700371176772263161L, runnableKey).get(this);
                Object[] acceptArgs = ReflectionBridge.args(project, Boolean.valueOf(refresh));
                Method accept = ReflectionBridge.method(8894972669170496957L, runnableKey);
                try {
                  accept.invoke(consumer, acceptArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              return;
            }
            catch (IllegalArgumentException e) {
              throw passThrough(e);
            }
          }
          catch (Throwable ex) {
            throw rethrow(ex);
          }
        }, ModalityState.nonModal());
        Method later = ReflectionBridge.method(1820140104600202927L, key);
        Application target = checkedApplication;
        try {
          later.invoke(target, laterArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable e) {}
  }

  @Override
  @NotNull
  public Deferred launchAsync(long key, char keyLow) {
    try {
      long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
      long superSeed = fullKey ^ 0L;
      long superKey = superSeed >>> 16;
      int superKeyLow = (int) (superSeed << 48 >>> 48);
      long mapKey = fullKey ^ 0x916b8830b65L;
      String tag = Environment.currentTag();
      Deferred deferred = super.launchAsync(superKey, (char) superKeyLow);
      String tagCopy = tag;
      IllegalArgumentException failure;
      IllegalArgumentException rethrown;
      done:
      {
        keepDeferred:
        {
          boolean flag;
          checked:
          {
            IllegalArgumentException caught;
            try {
              Object target = ReflectionBridge.field(-913974278262164257L, fullKey).get(this);
              Object[] checkArgs = ReflectionBridge.noArgs();
              Method check = ReflectionBridge.method(-1110898564897552619L, fullKey);
              try {
                flag = (Boolean) check.invoke(target, checkArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (tagCopy == null) {
                break checked;
              }
              if (!flag) {
                break keepDeferred;
              }
            }
            catch (IllegalArgumentException e) {
              try {
                throw passThrough(e);
              }
              catch (IllegalArgumentException again) {
                caught = again;
                throw passThrough(caught);
              }
            }
            try {
              Object target = ReflectionBridge.field(-913974278262164257L, fullKey).get(this);
              Object[] checkArgs = ReflectionBridge.noArgs();
              Method check = ReflectionBridge.method(-1148071925442259098L, fullKey);
              try {
                flag = (Boolean) check.invoke(target, checkArgs);
                break checked;
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (IllegalArgumentException e) {
              caught = e;
            }
            throw passThrough(caught);
          }
          try {
            if (flag) {
              break keepDeferred;
            }
          }
          catch (IllegalArgumentException e) {
            failure = e;
            break done;
          }
          try {
            Object[] mapArgs = ReflectionBridge.args(GlobalScope.INSTANCE, deferred, mapKey,
                (Function<Object, Object>) result -> {
                  try {
                    long lambdaKey = 18673942288898L;
                    String lambdaTag = Environment.currentTag();
                    Object value;
                    licensed:
                    {
                      try {
                        value = result;
                        if (lambdaTag == null) {
                          return value;
                        }
                        if (!(value instanceof LicensingFacade)) {
                          break licensed;
                        }
                      }
                      catch (Throwable e) {
                        throw passThrough(e);
                      }
                      try {
                        Object futureHolder = ReflectionBridge.field(6389398714312187684L, lambdaKey)
                            .get(this);
                        Object[] getArgs = ReflectionBridge.noArgs();
                        Method get = ReflectionBridge.method(6622480192956353565L, lambdaKey);
                        Object resolved;
                        try {
                          resolved = get.invoke(futureHolder, getArgs);
                        }
                        catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Project project = (Project) resolved;
                        Application application = ApplicationManager.getApplication();
                        Object[] laterArgs = ReflectionBridge.args((Runnable) () -> {
                          try {
                            long runnableKey = 15163414558282L;
                            Object consumer = ReflectionBridge.field(3810182893734032606L, runnableKey)
                                .get(this);
                            Object[] acceptArgs = ReflectionBridge.args(project,
                                (LicensingFacade) result);
                            Method accept = ReflectionBridge.method(3975557837136558560L,
                                runnableKey);
                            try {
                              accept.invoke(consumer, acceptArgs);
                              return;
                            }
                            catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                          }
                          catch (Throwable ex) {
                            throw rethrow(ex);
                          }
                        }, ModalityState.any());
                        Method later = ReflectionBridge.method(6601785606780841075L, lambdaKey);
                        try {
                          later.invoke(application, laterArgs);
                        }
                        catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      }
                      catch (Throwable e) {}
                    }
                    value = result;
                    return value;
                  }
                  catch (Throwable ex) {
                    throw rethrow(ex);
                  }
                });
            Method map = ReflectionBridge.method(-1147858982631982127L, fullKey);
            Deferred mapped;
            try {
              mapped = (Deferred) map.invoke(null, mapArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (keyLow >= '\0' && mapped == null) {
              Object[] reportArgs = ReflectionBridge.args(5);
              Method report = ReflectionBridge.method(-914183172265986851L, fullKey);
              try {
                report.invoke(null, reportArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            return mapped;
          }
          catch (IllegalArgumentException e) {
            throw passThrough(e);
          }
        }
        try {
          try {
            if (deferred != null) {
              return deferred;
            }
          }
          catch (IllegalArgumentException e) {
            failure = e;
            break done;
          }
          Object[] reportArgs = ReflectionBridge.args(4);
          Method report = ReflectionBridge.method(-914183172265986851L, fullKey);
          try {
            report.invoke(null, reportArgs);
            return deferred;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (IllegalArgumentException e) {
          rethrown = e;
          throw passThrough(rethrown);
        }
      }
      try {
        throw passThrough(failure);
      }
      catch (IllegalArgumentException e) {
        rethrown = e;
      }
      throw passThrough(rethrown);
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  @Override
  protected void reset(long key) {
    try {
      long stopKey = key ^ 0x3ddc52dc08c6L;
      long superKey = key ^ 0L;
      try {
        ReflectionBridge.field(-9069077329520791114L, key).setBoolean(this, false);
        Object[] stopArgs = ReflectionBridge.args(stopKey,
            ReflectionBridge.field(-9144853812515845717L, key).get(this));
        Method stop = ReflectionBridge.method(-9129623892076071891L, key);
        try {
          stop.invoke(null, stopArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      finally {
        super.reset(superKey);
      }
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  private static void fail(int step) {
    try {
      long key = 104278643259269L;
      String tag = Environment.currentTag();
      String format;
      pickFormat:
      {
        try {
          switch (step) {
            case 1:
            case 2:
            case 4:
            case 5:
              break;
            default:
              format = decodeString(-1132313730 - -30864, 1132313730 - (char) -23130, (int) key);
              break pickFormat;
          }
        }
        catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        format = decodeString(-1132313730 - -30865, 1132313730 - 29154, (int) key);
      }
      int argCount;
      countArgs:
      {
        IllegalArgumentException error;
        try {
          argCount = step;
          if (tag == null) {
            break countArgs;
          }
          switch (argCount) {
            case 1:
            case 2:
            case 4:
            case 5:
              argCount = 2;
              break countArgs;
            default:
              break;
          }
        }
        catch (IllegalArgumentException e) {
          try {
            throw passThrough(e);
          }
          catch (IllegalArgumentException rethrown) {
            error = rethrown;
            throw passThrough(error);
          }
        }
        try {
          argCount = 3;
          break countArgs;
        }
        catch (IllegalArgumentException e) {
          error = e;
        }
        throw passThrough(error);
      }
      Object[] args;
      fillFirst:
      {
        IllegalArgumentException error;
        thirdCase:
        {
          IllegalArgumentException pending;
          rethrowSecond:
          {
            stateCase:
            {
              IllegalArgumentException caught;
              rethrowFirst:
              {
                try {
                  args = new Object[argCount];
                  if (tag == null) {
                    break fillFirst;
                  }
                  switch (step) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                      break stateCase;
                    case 3:
                      break thirdCase;
                    default:
                      break;
                  }
                }
                catch (IllegalArgumentException e) {
                  try {
                    throw passThrough(e);
                  }
                  catch (IllegalArgumentException rethrown) {
                    caught = rethrown;
                    break rethrowFirst;
                  }
                }
                try {
                  try {
                    args[0] = decodeString(-1132313730 - -30858, -1132313730 - -27398, (int) key);
                    if (tag == null) {
                      break stateCase;
                    }
                    break fillFirst;
                  }
                  catch (IllegalArgumentException e) {
                    caught = e;
                  }
                }
                catch (IllegalArgumentException e) {
                  pending = e;
                  break rethrowSecond;
                }
              }
              try {
                throw passThrough(caught);
              }
              catch (IllegalArgumentException e) {
                pending = e;
                break rethrowSecond;
              }
            }
            try {
              try {
                args[0] = decodeString(-1132313730 - -30859, 1132313730 - 29902, (int) key);
                if (tag == null) {
                  break thirdCase;
                }
                break fillFirst;
              }
              catch (IllegalArgumentException e) {
                pending = e;
              }
            }
            catch (IllegalArgumentException e) {
              error = e;
              throw passThrough(error);
            }
          }
          try {
            throw passThrough(pending);
          }
          catch (IllegalArgumentException e) {
            error = e;
            throw passThrough(error);
          }
        }
        try {
          args[0] = decodeString(-1132313730 - -30860, -1132313730 - -(char) -19633, (int) key);
          break fillFirst;
        }
        catch (IllegalArgumentException e) {
          error = e;
        }
        throw passThrough(error);
      }
      fillSecond:
      {
        IllegalArgumentException error;
        fourthCase:
        {
          IllegalArgumentException pending;
          rethrowSecond:
          {
            secondCase:
            {
              IllegalArgumentException caught;
              rethrowFirst:
              {
                try {
                  switch (step) {
                    case 1:
                      break;
                    case 2:
                      break secondCase;
                    case 4:
                    case 5:
                      break fourthCase;
                    default:
                      args[1] = decodeString(-1132313730 - -30861, -1132313730 - -(char) -31713, (int) key);
                      if (tag == null) {
                        break;
                      }
                      break fillSecond;
                  }
                }
                catch (IllegalArgumentException e) {
                  try {
                    throw passThrough(e);
                  }
                  catch (IllegalArgumentException rethrown) {
                    caught = rethrown;
                    break rethrowFirst;
                  }
                }
                try {
                  try {
                    args[1] = decodeString(-1132313730 - -30854, 1132313730 - 20960, (int) key);
                    if (tag == null) {
                      break secondCase;
                    }
                    break fillSecond;
                  }
                  catch (IllegalArgumentException e) {
                    caught = e;
                  }
                }
                catch (IllegalArgumentException e) {
                  pending = e;
                  break rethrowSecond;
                }
              }
              try {
                throw passThrough(caught);
              }
              catch (IllegalArgumentException e) {
                pending = e;
                break rethrowSecond;
              }
            }
            try {
              try {
                args[1] = decodeString(-1132313730 - -30855, 1132313730 - 30193, (int) key);
                if (tag == null) {
                  break fourthCase;
                }
                break fillSecond;
              }
              catch (IllegalArgumentException e) {
                pending = e;
              }
            }
            catch (IllegalArgumentException e) {
              error = e;
              throw passThrough(error);
            }
          }
          try {
            throw passThrough(pending);
          }
          catch (IllegalArgumentException e) {
            error = e;
            throw passThrough(error);
          }
        }
        try {
          args[1] = decodeString(-1132313730 - -30856, -1132313730 - -(char) -19352, (int) key);
          break fillSecond;
        }
        catch (IllegalArgumentException e) {
          error = e;
        }
        throw passThrough(error);
      }
      fillThird:
      {
        IllegalArgumentException error;
        thirdValue:
        {
          IllegalArgumentException pending;
          rethrowPending:
          {
            try {
              switch (step) {
                case 1:
                case 2:
                case 4:
                case 5:
                  break;
                case 3:
                  break thirdValue;
                default:
                  args[2] = decodeString(-1132313730 - -30857, 1132313730 - 30340, (int) key);
                  if (tag == null) {
                    break;
                  }
                  break fillThird;
              }
            }
            catch (IllegalArgumentException e) {
              try {
                throw passThrough(e);
              }
              catch (IllegalArgumentException rethrown) {
                pending = rethrown;
                break rethrowPending;
              }
            }
            try {
              try {
                if (tag == null) {
                  break thirdValue;
                }
                break fillThird;
              }
              catch (IllegalArgumentException e) {
                pending = e;
              }
            }
            catch (IllegalArgumentException e) {
              error = e;
              throw passThrough(error);
            }
          }
          try {
            throw passThrough(pending);
          }
          catch (IllegalArgumentException e) {
            error = e;
            throw passThrough(error);
          }
        }
        try {
          args[2] = decodeString(-1132313730 - -30850, -1132313730 - -(char) -18755, (int) key);
          break fillThird;
        }
        catch (IllegalArgumentException e) {
          error = e;
        }
        throw passThrough(error);
      }
      RuntimeException failure;
      build:
      {
        String message;
        try {
          message = String.format(format, args);
          switch (step) {
            case 1:
            case 2:
            case 4:
            case 5:
              break;
            default:
              failure = new IllegalArgumentException(message);
              break build;
          }
        }
        catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        failure = new IllegalStateException(message);
      }
      throw failure;
    }
    catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  private static Throwable passThrough(Throwable e) {
    return e;
  }

  private static String decodeString(int id, int mask, int seed) {
    int slot = (id ^ seed ^ 0xffff8b89) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 166;
          break;
        case 1:
          offset = 240;
          break;
        case 2:
          offset = 26;
          break;
        case 3:
          offset = 48;
          break;
        case 4:
          offset = 203;
          break;
        case 5:
          offset = 232;
          break;
        case 6:
          offset = 67;
          break;
        case 7:
          offset = 108;
          break;
        case 8:
          offset = 50;
          break;
        case 9:
          offset = 215;
          break;
        case 10:
          offset = 11;
          break;
        case 11:
          offset = 211;
          break;
        case 12:
          offset = 77;
          break;
        case 13:
          offset = 237;
          break;
        case 14:
          offset = 103;
          break;
        case 15:
          offset = 74;
          break;
        case 16:
          offset = 130;
          break;
        case 17:
          offset = 209;
          break;
        case 18:
          offset = 15;
          break;
        case 19:
          offset = 206;
          break;
        case 20:
          offset = 47;
          break;
        case 21:
          offset = 251;
          break;
        case 22:
          offset = 24;
          break;
        case 23:
          offset = 226;
          break;
        case 24:
          offset = 208;
          break;
        case 25:
          offset = 126;
          break;
        case 26:
          offset = 155;
          break;
        case 27:
          offset = 184;
          break;
        case 28:
          offset = 22;
          break;
        case 29:
          offset = 179;
          break;
        case 30:
          offset = 63;
          break;
        case 31:
          offset = 76;
          break;
        case 32:
          offset = 53;
          break;
        case 33:
          offset = 8;
          break;
        case 34:
          offset = 159;
          break;
        case 35:
          offset = 118;
          break;
        case 36:
          offset = 198;
          break;
        case 37:
          offset = 151;
          break;
        case 38:
          offset = 242;
          break;
        case 39:
          offset = 202;
          break;
        case 40:
          offset = 133;
          break;
        case 41:
          offset = 200;
          break;
        case 42:
          offset = 160;
          break;
        case 43:
          offset = 2;
          break;
        case 44:
          offset = 111;
          break;
        case 45:
          offset = 30;
          break;
        case 46:
          offset = 101;
          break;
        case 47:
          offset = 234;
          break;
        case 48:
          offset = 56;
          break;
        case 49:
          offset = 13;
          break;
        case 50:
          offset = 35;
          break;
        case 51:
          offset = 178;
          break;
        case 52:
          offset = 125;
          break;
        case 53:
          offset = 230;
          break;
        case 54:
          offset = 58;
          break;
        case 55:
          offset = 70;
          break;
        case 56:
          offset = 106;
          break;
        case 57:
          offset = 127;
          break;
        case 58:
          offset = 80;
          break;
        case 59:
          offset = 54;
          break;
        case 60:
          offset = 37;
          break;
        case 61:
          offset = 78;
          break;
        case 62:
          offset = 57;
          break;
        case 63:
          offset = 172;
          break;
        case 64:
          offset = 109;
          break;
        case 65:
          offset = 181;
          break;
        case 66:
          offset = 27;
          break;
        case 67:
          offset = 185;
          break;
        case 68:
          offset = 139;
          break;
        case 69:
          offset = 150;
          break;
        case 70:
          offset = 153;
          break;
        case 71:
          offset = 0;
          break;
        case 72:
          offset = 117;
          break;
        case 73:
          offset = 239;
          break;
        case 74:
          offset = 12;
          break;
        case 75:
          offset = 162;
          break;
        case 76:
          offset = 189;
          break;
        case 77:
          offset = 114;
          break;
        case 78:
          offset = 51;
          break;
        case 79:
          offset = 81;
          break;
        case 80:
          offset = 17;
          break;
        case 81:
          offset = 73;
          break;
        case 82:
          offset = 157;
          break;
        case 83:
          offset = 85;
          break;
        case 84:
          offset = 25;
          break;
        case 85:
          offset = 115;
          break;
        case 86:
          offset = 116;
          break;
        case 87:
          offset = 52;
          break;
        case 88:
          offset = 88;
          break;
        case 89:
          offset = 158;
          break;
        case 90:
          offset = 99;
          break;
        case 91:
          offset = 84;
          break;
        case 92:
          offset = 193;
          break;
        case 93:
          offset = 229;
          break;
        case 94:
          offset = 107;
          break;
        case 95:
          offset = 29;
          break;
        case 96:
          offset = 187;
          break;
        case 97:
          offset = 236;
          break;
        case 98:
          offset = 210;
          break;
        case 99:
          offset = 190;
          break;
        case 100:
          offset = 191;
          break;
        case 101:
          offset = 18;
          break;
        case 102:
          offset = 220;
          break;
        case 103:
          offset = 254;
          break;
        case 104:
          offset = 104;
          break;
        case 105:
          offset = 246;
          break;
        case 106:
          offset = 136;
          break;
        case 107:
          offset = 96;
          break;
        case 108:
          offset = 171;
          break;
        case 109:
          offset = 207;
          break;
        case 110:
          offset = 41;
          break;
        case 111:
          offset = 175;
          break;
        case 112:
          offset = 92;
          break;
        case 113:
          offset = 163;
          break;
        case 114:
          offset = 255;
          break;
        case 115:
          offset = 46;
          break;
        case 116:
          offset = 79;
          break;
        case 117:
          offset = 183;
          break;
        case 118:
          offset = 6;
          break;
        case 119:
          offset = 43;
          break;
        case 120:
          offset = 174;
          break;
        case 121:
          offset = 250;
          break;
        case 122:
          offset = 5;
          break;
        case 123:
          offset = 42;
          break;
        case 124:
          offset = 165;
          break;
        case 125:
          offset = 44;
          break;
        case 126:
          offset = 149;
          break;
        case 127:
          offset = 245;
          break;
        case 128:
          offset = 59;
          break;
        case 129:
          offset = 192;
          break;
        case 130:
          offset = 66;
          break;
        case 131:
          offset = 235;
          break;
        case 132:
          offset = 182;
          break;
        case 133:
          offset = 75;
          break;
        case 134:
          offset = 167;
          break;
        case 135:
          offset = 169;
          break;
        case 136:
          offset = 148;
          break;
        case 137:
          offset = 241;
          break;
        case 138:
          offset = 62;
          break;
        case 139:
          offset = 20;
          break;
        case 140:
          offset = 32;
          break;
        case 141:
          offset = 140;
          break;
        case 142:
          offset = 186;
          break;
        case 143:
          offset = 196;
          break;
        case 144:
          offset = 227;
          break;
        case 145:
          offset = 137;
          break;
        case 146:
          offset = 238;
          break;
        case 147:
          offset = 87;
          break;
        case 148:
          offset = 161;
          break;
        case 149:
          offset = 216;
          break;
        case 150:
          offset = 219;
          break;
        case 151:
          offset = 122;
          break;
        case 152:
          offset = 138;
          break;
        case 153:
          offset = 110;
          break;
        case 154:
          offset = 249;
          break;
        case 155:
          offset = 142;
          break;
        case 156:
          offset = 173;
          break;
        case 157:
          offset = 214;
          break;
        case 158:
          offset = 64;
          break;
        case 159:
          offset = 95;
          break;
        case 160:
          offset = 170;
          break;
        case 161:
          offset = 3;
          break;
        case 162:
          offset = 19;
          break;
        case 163:
          offset = 228;
          break;
        case 164:
          offset = 222;
          break;
        case 165:
          offset = 221;
          break;
        case 166:
          offset = 124;
          break;
        case 167:
          offset = 144;
          break;
        case 168:
          offset = 45;
          break;
        case 169:
          offset = 195;
          break;
        case 170:
          offset = 31;
          break;
        case 171:
          offset = 123;
          break;
        case 172:
          offset = 233;
          break;
        case 173:
          offset = 194;
          break;
        case 174:
          offset = 121;
          break;
        case 175:
          offset = 4;
          break;
        case 176:
          offset = 7;
          break;
        case 177:
          offset = 120;
          break;
        case 178:
          offset = 128;
          break;
        case 179:
          offset = 71;
          break;
        case 180:
          offset = 224;
          break;
        case 181:
          offset = 72;
          break;
        case 182:
          offset = 231;
          break;
        case 183:
          offset = 68;
          break;
        case 184:
          offset = 83;
          break;
        case 185:
          offset = 82;
          break;
        case 186:
          offset = 131;
          break;
        case 187:
          offset = 135;
          break;
        case 188:
          offset = 39;
          break;
        case 189:
          offset = 164;
          break;
        case 190:
          offset = 129;
          break;
        case 191:
          offset = 100;
          break;
        case 192:
          offset = 28;
          break;
        case 193:
          offset = 201;
          break;
        case 194:
          offset = 152;
          break;
        case 195:
          offset = 199;
          break;
        case 196:
          offset = 154;
          break;
        case 197:
          offset = 134;
          break;
        case 198:
          offset = 86;
          break;
        case 199:
          offset = 105;
          break;
        case 200:
          offset = 98;
          break;
        case 201:
          offset = 112;
          break;
        case 202:
          offset = 113;
          break;
        case 203:
          offset = 61;
          break;
        case 204:
          offset = 204;
          break;
        case 205:
          offset = 146;
          break;
        case 206:
          offset = 243;
          break;
        case 207:
          offset = 177;
          break;
        case 208:
          offset = 93;
          break;
        case 209:
          offset = 180;
          break;
        case 210:
          offset = 141;
          break;
        case 211:
          offset = 33;
          break;
        case 212:
          offset = 168;
          break;
        case 213:
          offset = 223;
          break;
        case 214:
          offset = 91;
          break;
        case 215:
          offset = 38;
          break;
        case 216:
          offset = 10;
          break;
        case 217:
          offset = 65;
          break;
        case 218:
          offset = 1;
          break;
        case 219:
          offset = 34;
          break;
        case 220:
          offset = 147;
          break;
        case 221:
          offset = 212;
          break;
        case 222:
          offset = 213;
          break;
        case 223:
          offset = 60;
          break;
        case 224:
          offset = 218;
          break;
        case 225:
          offset = 253;
          break;
        case 226:
          offset = 49;
          break;
        case 227:
          offset = 16;
          break;
        case 228:
          offset = 14;
          break;
        case 229:
          offset = 248;
          break;
        case 230:
          offset = 145;
          break;
        case 231:
          offset = 55;
          break;
        case 232:
          offset = 252;
          break;
        case 233:
          offset = 188;
          break;
        case 234:
          offset = 23;
          break;
        case 235:
          offset = 90;
          break;
        case 236:
          offset = 36;
          break;
        case 237:
          offset = 40;
          break;
        case 238:
          offset = 119;
          break;
        case 239:
          offset = 102;
          break;
        case 240:
          offset = 156;
          break;
        case 241:
          offset = 247;
          break;
        case 242:
          offset = 225;
          break;
        case 243:
          offset = 205;
          break;
        case 244:
          offset = 69;
          break;
        case 245:
          offset = 97;
          break;
        case 246:
          offset = 143;
          break;
        case 247:
          offset = 244;
          break;
        case 248:
          offset = 176;
          break;
        case 249:
          offset = 132;
          break;
        case 250:
          offset = 9;
          break;
        case 251:
          offset = 89;
          break;
        case 252:
          offset = 21;
          break;
        case 253:
          offset = 94;
          break;
        case 254:
          offset = 197;
          break;
        default:
          offset = 217;
          break;
      }
      int shift = offset;
      int combined;
      int evenKey = ((combined = mask ^ seed) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int at = index;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        }
        else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // throws any Throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
