package com.intellij.ide.license;

import com.intellij.ide.assets.ActionDescriptor;
import com.intellij.ide.assets.Candidate;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.PluginItemInfo;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionPanel;
import com.intellij.ide.plugins.DynamicPaidPluginsService;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.jba.actions.ActionHandle;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public class PaidPluginLoader extends BaseRegistry implements ActionContext {

  private final @NlsSafe String pluginName;
  private final ClientId2 owner;
  private final @NotNull ActionPanel descriptor;
  private final ActionDescriptor pluginDescriptor;
  private final ClientId2 pluginState;
  private final Map<ClientId2, EntryHolder> stateCache = new HashMap<>();
  private final boolean trialActive;
  private final boolean licensed;
  private boolean initialized;
  final PluginHost host;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Builds the table of encoded strings; entries are decoded lazily by decodeString
  static {
    String[] strings = new String[14];
    int index = 0;
    String data = "";
    int dataLength = ""
      .length();
    char chunkLength = ')';
    int position = -1;
    int key = 117;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int k = 0;
      do {
        int mask;
        switch (k % 7) {
          case 0:
            mask = 6;
            break;
          case 1:
            mask = 86;
            break;
          case 2:
            mask = 30;
            break;
          case 3:
            mask = 111;
            break;
          case 4:
            mask = 67;
            break;
          case 5:
            mask = 104;
            break;
          default:
            mask = 15;
            break;
        }
        chars[k] = (char) (chars[k] ^ (key ^ mask));
        k++;
      } while (k < chars.length);
      strings[index++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock)
        break;
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\u001a';
      position = -1;
      key = 38;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[14];
  }

  public PaidPluginLoader(final PluginHost host,
                          final long loadMode,
                          @NotNull final String license,
                          final @NotNull ClientId2 owner,
                          final @NlsContexts.DetailedDescription ActionPanel descriptor,
                          final @NlsContexts.DetailedDescription ActionDescriptor pluginDescriptor,
                          final String rawLicense) {
    long expiryKey = loadMode ^ 0x2e6ec28e156fL;
    long trialKey = loadMode ^ 0x7e574bf5a081L;
    long licensedKey = loadMode ^ 0x1a0c3d208abdL;
    long licensedHigh = licensedKey >>> 16;
    int licensedLow = (int) (licensedKey << 48 >>> 48);
    long stateSourceKey = loadMode ^ 0x41bc0c9e1063L;
    long stateKey = loadMode ^ 0x75df8081dcf2L;
    long entryIdKey = loadMode ^ 0x4a45adae836eL;
    String guard = GuardToken.value();
    if (descriptor == null) {
      buildMessage(0);
    }
    this.host = host;
    super(host, isTrialExpired(rawLicense, expiryKey) ? null : rawLicense);
    try {
      Object[] trialArgs = ReflectionBridge.args(rawLicense, trialKey);
      Method trialCall = ReflectionBridge.method(4812022912712557946L, loadMode);
      boolean trial;
      try {
        trial = (Boolean) trialCall.invoke(null, trialArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      trialActive = trial;
      Object[] licensedArgs = ReflectionBridge.args(rawLicense, licensedHigh, (char) licensedLow);
      Method licensedCall = ReflectionBridge.method(4811635802785925446L, loadMode);
      boolean pluginLicensed;
      try {
        pluginLicensed = (Boolean) licensedCall.invoke(null, licensedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      licensed = pluginLicensed;
      pluginName = license;
      this.owner = owner;
      this.descriptor = descriptor;
      this.pluginDescriptor = pluginDescriptor;
      Object[] stateSourceArgs = ReflectionBridge.args(stateSourceKey);
      Method stateSourceCall = ReflectionBridge.method(4811586703048641989L, loadMode);
      Object stateSource;
      try {
        stateSource = stateSourceCall.invoke(host, stateSourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] stateArgs = ReflectionBridge.args(stateKey);
      Method stateCall = ReflectionBridge.method(4736648249234850907L, loadMode);
      ClientId2 state;
      try {
        state = (ClientId2) stateCall.invoke(stateSource, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      pluginState = state;
      Object entries = ReflectionBridge.field(4708956724900334052L, loadMode).get(host);
      Object[] iteratorArgs = ReflectionBridge.noArgs();
      Method iteratorCall = ReflectionBridge.method(4726254988013536045L, loadMode);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorCall.invoke(entries, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      do {
        Object[] hasNextArgs = ReflectionBridge.noArgs();
        Method hasNextCall = ReflectionBridge.method(4725622542698445645L, loadMode);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextCall.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = ReflectionBridge.noArgs();
        Method nextCall = ReflectionBridge.method(4725554053276298849L, loadMode);
        Object next;
        try {
          next = nextCall.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        EntryHolder entry = (EntryHolder) next;
        Object[] idArgs = ReflectionBridge.args(entryIdKey);
        Method idCall = ReflectionBridge.method(4707736822380546872L, loadMode);
        ClientId2 id;
        try {
          id = (ClientId2) idCall.invoke(entry, idArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object cache = ReflectionBridge.field(4811771513305235368L, loadMode).get(this);
        Object[] putArgs = ReflectionBridge.args(id, entry);
        Method putCall = ReflectionBridge.method(4726507531610848991L, loadMode);
        try {
          putCall.invoke(cache, putArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (guard != null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static boolean isTrialExpired(String rawLicense, final long loadMode) {
    try {
      long licenseFlagKey = loadMode ^ 0x5039897bb5eeL;
      long pluginFlagKey = loadMode ^ 0x3462ffae9fd2L;
      long pluginFlagHigh = pluginFlagKey >>> 16;
      int pluginFlagLow = (int) (pluginFlagKey << 48 >>> 48);
      String guard = GuardToken.value();
      Object[] licenseArgs = ReflectionBridge.args(rawLicense, licenseFlagKey);
      Method licenseCall = ReflectionBridge.method(6316460340910215189L, loadMode);
      boolean expired;
      try {
        expired = (Boolean) licenseCall.invoke(null, licenseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (guard == null)
        return expired;
      if (expired)
        return true;
      Object[] pluginArgs = ReflectionBridge.args(rawLicense, pluginFlagHigh, (char) pluginFlagLow);
      Method pluginCall = ReflectionBridge.method(6316706577648016425L, loadMode);
      try {
        expired = (Boolean) pluginCall.invoke(null, pluginArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return expired;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static boolean checkLicenseFlag(String rawLicense, long loadMode) {
    try {
      Object[] callArgs = ReflectionBridge.args(
        decodeString(1232320140 - (char) -18093, -1232320140 - -(char) -8323, (int) loadMode),
        rawLicense);
      Method call = ReflectionBridge.method(-2164921282901948925L, loadMode);
      try {
        return (Boolean) call.invoke(null, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static boolean checkPluginFlag(String rawLicense, long loadMode, char flag) {
    try {
      long key = loadMode << 16 | (long) flag << 48 >>> 48;
      Object[] callArgs = ReflectionBridge.args(
        decodeString(1067958360 + 5804, -1067958360 - 14751, (int) key),
        rawLicense);
      Method call = ReflectionBridge.method(-3762542210761397185L, key);
      try {
        return (Boolean) call.invoke(null, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private boolean refreshLicenseState(final long loadMode) {
    try {
      long entryKey = loadMode ^ 0x71b1f93dc00eL;
      long candidateKey = loadMode ^ 0xbb76e3faa90L;
      long entryIdKey = loadMode ^ 0x48f7d73c5617L;
      long bindingKey = loadMode ^ 0x17f9ed82cc2fL;
      long checkKey = loadMode ^ 0x1c448e5f03d6L;
      String guard = GuardToken.value();
      Object entrySource = ReflectionBridge.field(-3622868834832754573L, loadMode).get(this);
      Object[] entryArgs = ReflectionBridge.args(entryKey);
      Method entryCall = ReflectionBridge.method(-3568802622448538896L, loadMode);
      EntryHolder entry;
      try {
        entry = (EntryHolder) entryCall.invoke(entrySource, entryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object source = entry;
      if (loadMode >= 0L) {
        if (guard != null && source == null)
          return false;
        Object[] candidateArgs = ReflectionBridge.args(candidateKey);
        Method candidateCall = ReflectionBridge.method(-3594626110558314975L, loadMode);
        try {
          source = candidateCall.invoke(source, candidateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Candidate candidate = (Candidate) source;
      BindingHandle binding;
      bound:
      {
        fallback:
        {
          Object handle = candidate;
          if (loadMode >= 0L) {
            if (guard != null && handle == null)
              break fallback;
            Object[] actionArgs = ReflectionBridge.noArgs();
            Method actionCall = ReflectionBridge.method(-3588482452335813579L, loadMode);
            try {
              handle = actionCall.invoke(handle, actionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          ActionHandle action = (ActionHandle) handle;
          if (action == null)
            break fallback;
          Object bindingSource = ReflectionBridge.field(-3622868834832754573L, loadMode).get(this);
          Object[] idArgs = ReflectionBridge.args(entryIdKey);
          Method idCall = ReflectionBridge.method(-3595404362345981225L, loadMode);
          Object entryId;
          try {
            entryId = idCall.invoke(entry, idArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] bindingArgs = ReflectionBridge.args(entryId, bindingKey, candidate);
          Method bindingCall = ReflectionBridge.method(-3584768885112348211L, loadMode);
          try {
            binding = (BindingHandle) bindingCall.invoke(bindingSource, bindingArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          break bound;
        }
        binding = (BindingHandle) ReflectionBridge.field(-3589039328578707959L, loadMode).get(null);
      }
      Object[] checkArgs = ReflectionBridge.args(checkKey);
      Method checkCall = ReflectionBridge.method(-3587854969610119587L, loadMode);
      boolean valid;
      try {
        valid = (Boolean) checkCall.invoke(binding, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (loadMode > 0L && guard != null) {
        if (!valid)
          return false;
        valid = candidate instanceof TrustedCandidate;
      }
      return valid;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean askForPurchase(final long loadMode, final char flag) {
    try {
      long key = loadMode << 16 | (long) flag << 48 >>> 48;
      long stateKey = key ^ 0x91389c87e3cL;
      long messageKey = key ^ 0x51d49bd40499L;
      long messageHigh = messageKey >>> 16;
      int messageLow = (int) (messageKey << 48 >>> 48);
      String guard = GuardToken.value();
      Object[] stateArgs = ReflectionBridge.args(stateKey);
      Method stateCall = ReflectionBridge.method(-5510012822589572786L, key);
      boolean needsConfirmation;
      try {
        needsConfirmation = (Boolean) stateCall.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (guard == null)
        return needsConfirmation;
      if (!needsConfirmation) {
        ReflectionBridge.field(-5509921999387241730L, key).setBoolean(this, false);
        return true;
      }
      Object[] titleArgs = ReflectionBridge.args(messageHigh, (char) messageLow,
                                                 decodeString(-1949141970 + -(char) -14538, 1949141970 + (char) -17506, (int) key),
                                                 new Object[0]);
      Method titleCall = ReflectionBridge.method(-5699516493199578428L, key);
      String title;
      try {
        title = (String) titleCall.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] textArgs = ReflectionBridge.args(messageHigh, (char) messageLow,
                                                decodeString(-1949141970 + -(char) -14539, 1949141970 + (char) -4643, (int) key),
                                                new Object[0]);
      Method textCall = ReflectionBridge.method(-5699516493199578428L, key);
      String text;
      try {
        text = (String) textCall.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      MessageDialogBuilder.YesNo builder = MessageDialogBuilder.yesNo(title, text);
      Object[] yesArgs = ReflectionBridge.args(messageHigh, (char) messageLow,
                                               decodeString(-1949141970 + -(char) -14544, -1949141970 + -(char) -21720, (int) key),
                                               new Object[0]);
      Method yesCall = ReflectionBridge.method(-5699516493199578428L, key);
      String yesText;
      try {
        yesText = (String) yesCall.invoke(null, yesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      MessageDialogBuilder.YesNo withYes = builder.yesText(yesText);
      Object[] noArgs = ReflectionBridge.args(messageHigh, (char) messageLow,
                                              decodeString(-1949141970 + -(char) -14545, -1949141970 + -(char) -10625, (int) key),
                                              new Object[0]);
      Method noCall = ReflectionBridge.method(-5699516493199578428L, key);
      String noText;
      try {
        noText = (String) noCall.invoke(null, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean answer = withYes.noText(noText).guessWindowAndAsk();
      ReflectionBridge.field(-5509921999387241730L, key).setBoolean(this, answer);
      return answer;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void clearTrialState(final long loadMode) {
    try {
      long updateKey = loadMode ^ 0x500bd414edd5L;
      if (ReflectionBridge.field(-3904079537955297113L, loadMode).getBoolean(this)) {
        Object[] updateArgs = ReflectionBridge.args(updateKey);
        Method updateCall = ReflectionBridge.method(-3904055670611302391L, loadMode);
        try {
          updateCall.invoke(null, updateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean isPaidPlugin(final long loadMode) {
    try {
      long paidKey = loadMode ^ 0x4a9ebc407aL;
      Object[] paidArgs = ReflectionBridge.args(paidKey >>> 16, (char) (int) (paidKey << 48 >>> 48));
      Method paidCall = ReflectionBridge.method(-4830101711785056323L, loadMode);
      try {
        return (Boolean) paidCall.invoke(null, paidArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public ClientId2 getPluginOwner(final long loadMode) {
    try {
      long ownerKey = loadMode ^ 0x6de2f7a80456L;
      String guard = GuardToken.value();
      ClientId2 current = (ClientId2) ReflectionBridge.field(-3949086314169393400L, loadMode)
        .get(this);
      if (guard == null)
        return current;
      if (current != null)
        return current;
      Object[] ownerArgs = ReflectionBridge.args(ownerKey);
      Method ownerCall = ReflectionBridge.method(-3947895092709073119L, loadMode);
      try {
        return (ClientId2) ownerCall.invoke(this, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public @NotNull ActionPanel getDescriptor(final long loadMode) {
    try {
      ActionPanel descriptor = (ActionPanel) ReflectionBridge.field(-2634776932903676333L, loadMode).get(this);
      if (loadMode >= 0L && descriptor == null) {
        Object[] failArgs = ReflectionBridge.args(1);
        Method failCall = ReflectionBridge.method(-2636059047201798760L, loadMode);
        try {
          failCall.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return descriptor;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public ClientId2 getState(final long loadMode) {
    try {
      return (ClientId2) ReflectionBridge.field(-3646514163579359364L, loadMode).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Collection getPluginList(final long loadMode) {
    try {
      Object source = ReflectionBridge.field(1418300248872758976L, loadMode).get(this);
      Object[] valuesArgs = ReflectionBridge.noArgs();
      Method valuesCall = ReflectionBridge.method(1154408569385522706L, loadMode);
      Object values;
      try {
        values = valuesCall.invoke(source, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] listArgs = ReflectionBridge.args(values);
      Method listCall = ReflectionBridge.method(1154335455383444453L, loadMode);
      try {
        return (Collection) listCall.invoke(null, listArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public PluginItemInfo findLicenseInfo(final long loadMode, ClientId2 plugin) {
    try {
      long ownerKey = loadMode ^ 0x397298b771c4L;
      long ownInfoKey = loadMode ^ 0x7804c4b8ee0eL;
      long candidateKey = loadMode ^ 0x56eca687db83L;
      long infoKey = loadMode ^ 0x7d1ff6b80a09L;
      long infoHigh = infoKey >>> 16;
      int infoLow = (int) (infoKey << 48 >>> 48);
      long validKey = loadMode ^ 0x2e3e0c069192L;
      long itemKey = loadMode ^ 0x675a8cd83933L;
      String guard = GuardToken.value();
      Object source = plugin;
      if (guard != null) {
        Object[] ownerArgs = ReflectionBridge.args(ownerKey);
        Method ownerCall = ReflectionBridge.method(-4853729467001066829L, loadMode);
        ClientId2 ownerId;
        try {
          ownerId = (ClientId2) ownerCall.invoke(this, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (source.equals(ownerId)) {
          Object ownInfoSource = ReflectionBridge.field(-4851600939396781728L, loadMode).get(this);
          Object[] ownInfoArgs = ReflectionBridge.args(ownInfoKey);
          Method ownInfoCall = ReflectionBridge.method(-4851774115401174104L, loadMode);
          try {
            return (PluginItemInfo) ownInfoCall.invoke(ownInfoSource, ownInfoArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object entries = ReflectionBridge.field(-4851536739308666427L, loadMode).get(this);
        Object[] lookupArgs = ReflectionBridge.args(plugin);
        Method lookupCall = ReflectionBridge.method(-4625348295440304254L, loadMode);
        try {
          source = lookupCall.invoke(entries, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      EntryHolder entry = (EntryHolder) source;
      if (entry != null) {
        Object[] candidateArgs = ReflectionBridge.args(candidateKey);
        Method candidateCall = ReflectionBridge.method(-4679785631735632078L, loadMode);
        Candidate candidate;
        try {
          candidate = (Candidate) candidateCall.invoke(entry, candidateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] infoArgs = ReflectionBridge.args(infoHigh, (char) infoLow);
        Method infoCall = ReflectionBridge.method(-4681988566399335633L, loadMode);
        Object info;
        try {
          info = infoCall.invoke(entry, infoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] validArgs = ReflectionBridge.args(validKey);
        Method validCall = ReflectionBridge.method(-4682135188649742830L, loadMode);
        boolean valid;
        try {
          valid = (Boolean) validCall.invoke(info, validArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new PluginItemInfo(plugin, candidate, itemKey, true, valid);
      }
      return null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean isOwnedBy(final long loadMode, char entry,
                           ClientId2 plugin) {
    try {
      long key = loadMode << 16 | (long) entry << 48 >>> 48;
      long ownerKey = key ^ 0x14ab8a49b866L;
      long ownedKey = key ^ 0x7972e3282651L;
      String guard = GuardToken.value();
      Object source = plugin;
      if (guard != null) {
        Object[] ownerArgs = ReflectionBridge.args(ownerKey);
        Method ownerCall = ReflectionBridge.method(8432492348062098193L, key);
        ClientId2 ownerId;
        try {
          ownerId = (ClientId2) ownerCall.invoke(this, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (source.equals(ownerId))
          return false;
        Object entries = ReflectionBridge.field(8433496985251530855L, key).get(this);
        Object[] lookupArgs = ReflectionBridge.args(plugin);
        Method lookupCall = ReflectionBridge.method(8533577895915601440L, key);
        try {
          source = lookupCall.invoke(entries, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      EntryHolder holder = (EntryHolder) source;
      Object state = holder;
      if (entry > '\0') {
        if (guard != null && state == null)
          return false;
        Object[] ownedArgs = ReflectionBridge.args(ownedKey);
        Method ownedCall = ReflectionBridge.method(8549172097845035575L, key);
        try {
          state = ownedCall.invoke(state, ownedArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (Boolean) state;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public @NotNull Collection getPluginsFor(final long loadMode, ClientId2 plugin, char entry) {
    try {
      long key = loadMode << 16 | (long) entry << 48 >>> 48;
      long ownerKey = key ^ 0x14565010230eL;
      long providersKey = key ^ 0x602099d5cbc5L;
      String guard = GuardToken.value();
      HandlerRegistry2 registry;
      Object source = plugin;
      if (guard != null) {
        Object[] ownerArgs = ReflectionBridge.args(ownerKey);
        Method ownerCall = ReflectionBridge.method(-1266008608308889479L, key);
        ClientId2 ownerId;
        try {
          ownerId = (ClientId2) ownerCall.invoke(this, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (source.equals(ownerId)) {
          Object ownEntry = ReflectionBridge.field(-1269580228138959958L, key).get(this);
          registry = (HandlerRegistry2) ReflectionBridge.field(-1326127999651158846L, key).get(ownEntry);
        } else {
          Object entries = ReflectionBridge.field(-1269509119612071153L, key).get(this);
          Object[] lookupArgs = ReflectionBridge.args(plugin);
          Method lookupCall = ReflectionBridge.method(-1367586718983314104L, key);
          try {
            source = lookupCall.invoke(entries, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          registry = (HandlerRegistry2) source;
        }
      } else {
        registry = (HandlerRegistry2) source;
      }
      Collection providers;
      Object handlers = registry;
      if (entry > '\0') {
        if (guard != null && handlers == null) {
          Object[] emptyArgs = ReflectionBridge.noArgs();
          Method emptyCall = ReflectionBridge.method(-1313607967392494769L, key);
          try {
            providers = (List) emptyCall.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object[] providersArgs = ReflectionBridge.args(providersKey);
          Method providersCall = ReflectionBridge.method(-1303560328175972360L, key);
          try {
            handlers = providersCall.invoke(handlers, providersArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          providers = (Collection) handlers;
        }
      } else {
        providers = (Collection) handlers;
      }
      if (loadMode > 0L && providers == null) {
        Object[] failArgs = ReflectionBridge.args(2);
        Method failCall = ReflectionBridge.method(-1265635524032647011L, key);
        try {
          failCall.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return providers;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public PluginItemInfo resolveLicense(final ClientId2 plugin,
                                       final Candidate provider, final long loadMode,
                                       final char flag) {
    try {
      long key = loadMode << 16 | (long) flag << 48 >>> 48;
      long ownerKey = key ^ 0x12b3b62cce0bL;
      long registeredKey = key ^ 0x5ed848790e64L;
      long pluginIdKey = key ^ 0x347c4ef93d46L;
      long buildCheckKey = key ^ 0x28141fdfcc1fL;
      long notifyKey = key ^ 0x1e108d34f09aL;
      long notifyHigh = notifyKey >>> 16;
      int notifyLow = (int) (notifyKey << 48 >>> 48);
      long entryIdKey = key ^ 0x3e6d311f98cbL;
      long bindingKey = key ^ 0x61630ba102f3L;
      long fallbackBindingKey = key ^ 0x71362c3ce215L;
      long checkKey = key ^ 0x6ade687ccd0aL;
      long stampKey = key ^ 0x442245883511L;
      long approveKey = key ^ 0x97c8cc2b26L;
      long confirmKey = key ^ 0xd55456375eL;
      long resultKey = key ^ 0x2bc12e9bbfcfL;
      String guard = GuardToken.value();
      Object[] ownerArgs = ReflectionBridge.args(ownerKey);
      Method ownerCall = ReflectionBridge.method(246357697330779516L, key);
      ClientId2 ownerId;
      try {
        ownerId = (ClientId2) ownerCall.invoke(this, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean isOwner = plugin.equals(ownerId);
      Object entries = ReflectionBridge.field(244543254762864138L, key).get(this);
      Object[] lookupArgs = ReflectionBridge.args(plugin);
      Method lookupCall = ReflectionBridge.method(103328613255245L, key);
      Object found;
      try {
        found = lookupCall.invoke(entries, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      EntryHolder entry = (EntryHolder) found;
      HandlerRegistry2 registry;
      if (entry != null || !isOwner) {
        registry = entry;
      } else {
        Object ownerHost = ReflectionBridge.field(244475756155377327L, key).get(this);
        registry = (HandlerRegistry2) ReflectionBridge.field(44371314117118407L, key).get(ownerHost);
      }
      Object result;
      convert:
      {
        lookupOwn:
        {
          finish:
          {
            boolean useRegistry;
            decide:
            {
              if (flag > '\0' && registry == null)
                break finish;
              useRegistry = provider instanceof RegisteredCandidate;
              if (flag < '\0' || guard == null || flag < '\0')
                break decide;
              checks:
              {
                if (!useRegistry)
                  break checks;
                result = this;
                if (guard == null)
                  break lookupOwn;
                Object registeredHost = ReflectionBridge.field(244475756155377327L, key).get(result);
                Object[] registeredArgs = ReflectionBridge.args(registeredKey);
                Method registeredCall = ReflectionBridge.method(65901126078354094L, key);
                boolean registered;
                try {
                  registered = (Boolean) registeredCall.invoke(registeredHost, registeredArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!registered)
                  break finish;
                result = this;
                if (guard == null)
                  break lookupOwn;
                Object knownHost = ReflectionBridge.field(244475756155377327L, key).get(result);
                Object[] pluginIdArgs = ReflectionBridge.args(pluginIdKey);
                Method pluginIdCall = ReflectionBridge.method(6532133679583478L, key);
                Object pluginIdValue;
                try {
                  pluginIdValue = pluginIdCall.invoke(plugin, pluginIdArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] knownArgs = ReflectionBridge.args(pluginIdValue);
                Method knownCall = ReflectionBridge.method(42924027718992016L, key);
                boolean known;
                try {
                  known = (Boolean) knownCall.invoke(knownHost, knownArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!known)
                  break finish;
                result = this;
                if (loadMode <= 0L)
                  break convert;
                if (guard == null)
                  break lookupOwn;
                Object buildHost = ReflectionBridge.field(244475756155377327L, key).get(result);
                Object[] buildArgs = ReflectionBridge.args(buildCheckKey,
                                                           registry,
                                                           new Date(ApplicationInfoImpl.getShadowInstance()
                                                                      .getBuildTime().toInstant()
                                                                      .toEpochMilli()));
                Method buildCall = ReflectionBridge.method(44885388851068380L, key);
                boolean current;
                try {
                  current = (Boolean) buildCall.invoke(buildHost, buildArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!current)
                  break finish;
                Object notifyHost = ReflectionBridge.field(244475756155377327L, key).get(this);
                Object[] notifyArgs = ReflectionBridge.args(notifyHigh, (char) notifyLow);
                Method notifyCall = ReflectionBridge.method(57365928544263448L, key);
                try {
                  notifyCall.invoke(notifyHost, notifyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (guard != null)
                  break finish;
              }
              useRegistry = isOwner;
            }
            BindingHandle binding;
            if (useRegistry) {
              Object bindingHost = ReflectionBridge.field(244475756155377327L, key).get(this);
              Object[] entryIdArgs = ReflectionBridge.args(entryIdKey);
              Method entryIdCall = ReflectionBridge.method(56005080626336779L, key);
              Object entryId;
              try {
                entryId = entryIdCall.invoke(registry, entryIdArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] bindingArgs = ReflectionBridge.args(entryId, bindingKey, provider);
              Method bindingCall = ReflectionBridge.method(43946568275111697L, key);
              try {
                binding = (BindingHandle) bindingCall.invoke(bindingHost, bindingArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } else {
              Object bindingHost = ReflectionBridge.field(244475756155377327L, key).get(this);
              Object[] bindingArgs = ReflectionBridge.args(entry, provider, null, fallbackBindingKey);
              Method bindingCall = ReflectionBridge.method(56402911515586294L, key);
              try {
                binding = (BindingHandle) bindingCall.invoke(bindingHost, bindingArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] checkArgs = ReflectionBridge.args(checkKey);
            Method checkCall = ReflectionBridge.method(65608343907408001L, key);
            boolean approved;
            try {
              approved = (Boolean) checkCall.invoke(binding, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (approved) {
              Object[] actionArgs = ReflectionBridge.noArgs();
              Method actionCall = ReflectionBridge.method(67361176281862889L, key);
              ActionHandle action;
              try {
                action = (ActionHandle) actionCall.invoke(provider, actionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              confirm:
              {
                approve:
                {
                  record:
                  {
                    if (flag <= '\0')
                      break finish;
                    if (guard == null)
                      break confirm;
                    if (!isOwner)
                      break record;
                    if (flag <= '\0')
                      break approve;
                    if (binding != (BindingHandle) ReflectionBridge.field(71881864885701909L, key).get(null))
                      break record;
                    if (flag <= '\0')
                      break approve;
                    if (action == null)
                      break record;
                    Object stampHost = ReflectionBridge.field(244475756155377327L, key).get(this);
                    Object stamps = ReflectionBridge.field(70215883010550854L, key).get(stampHost);
                    Object[] stampIdArgs = ReflectionBridge.args(pluginIdKey);
                    Method stampIdCall = ReflectionBridge.method(6532133679583478L, key);
                    Object stampId;
                    try {
                      stampId = stampIdCall.invoke(plugin, stampIdArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] stampArgs = ReflectionBridge.args(stampId, action, new Date(), stampKey);
                    Method stampCall = ReflectionBridge.method(8364985985750662L, key);
                    try {
                      stampCall.invoke(stamps, stampArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  Object[] approveArgs = ReflectionBridge.args(approveKey, provider, true);
                  Method approveCall = ReflectionBridge.method(66450091049164647L, key);
                  try {
                    approveCall.invoke(registry, approveArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                Object confirmHost = ReflectionBridge.field(244475756155377327L, key).get(this);
                Object[] confirmArgs = ReflectionBridge.args(true, null, confirmKey);
                Method confirmCall = ReflectionBridge.method(70570520421874078L, key);
                try {
                  confirmCall.invoke(confirmHost, confirmArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              Object notifyHost = ReflectionBridge.field(244475756155377327L, key).get(this);
              Object[] notifyArgs = ReflectionBridge.args(notifyHigh, (char) notifyLow);
              Method notifyCall = ReflectionBridge.method(57365928544263448L, key);
              try {
                notifyCall.invoke(notifyHost, notifyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          result = this;
        }
        Object[] resultArgs = ReflectionBridge.args(resultKey, plugin);
        Method resultCall = ReflectionBridge.method(245812979838938977L, key);
        Object target = result;
        try {
          result = resultCall.invoke(target, resultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (PluginItemInfo) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String getPluginName(ClientId2 plugin) {
    try {
      long key = 86719154803095L;
      long ownerKey = key ^ 0xffdb27c1effL;
      long infoKey = key ^ 0x4b90dc736532L;
      long infoHigh = infoKey >>> 16;
      int infoLow = (int) (infoKey << 48 >>> 48);
      long nameKey = key ^ 0x306b477a5a65L;
      long fallbackKey = key ^ 0x464a50ced76eL;
      String guard = GuardToken.value();
      String name = null;
      resolved:
      {
        Object source = plugin;
        if (guard != null) {
          Object[] ownerArgs = ReflectionBridge.args(ownerKey);
          Method ownerCall = ReflectionBridge.method(-3197801702954285688L, key);
          ClientId2 ownerId;
          try {
            ownerId = (ClientId2) ownerCall.invoke(this, ownerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (source.equals(ownerId)) {
            name = (String) ReflectionBridge.field(-3198343295228908565L, key).get(this);
            break resolved;
          }
          Object entries = ReflectionBridge.field(-3201822367017111810L, key).get(this);
          Object[] lookupArgs = ReflectionBridge.args(plugin);
          Method lookupCall = ReflectionBridge.method(-3390013477310883655L, key);
          try {
            source = lookupCall.invoke(entries, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        EntryHolder entry = (EntryHolder) source;
        if (guard != null && entry == null)
          break resolved;
        Object[] infoArgs = ReflectionBridge.args(infoHigh, (char) infoLow);
        Method infoCall = ReflectionBridge.method(-3441582739087119340L, key);
        Object info;
        try {
          info = infoCall.invoke(entry, infoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nameArgs = ReflectionBridge.args(nameKey);
        Method nameCall = ReflectionBridge.method(-3441627571152974160L, key);
        try {
          name = (String) nameCall.invoke(info, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (guard == null)
        return name;
      if (name != null)
        return name;
      Object[] fallbackArgs = ReflectionBridge.args(fallbackKey);
      Method fallbackCall = ReflectionBridge.method(-3452986744375483171L, key);
      try {
        return (String) fallbackCall.invoke(plugin, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void updateLicense(final long loadMode, ClientId2 plugin) {
    try {
      long ownerKey = loadMode ^ 0x5e7e2c028e67L;
      long providersKey = loadMode ^ 0x4a287c12ad69L;
      long providersHigh = providersKey >>> 16;
      int providersLow = (int) (providersKey << 48 >>> 48);
      long resetKey = loadMode ^ 0x6691ce6feafaL;
      long prepareKey = loadMode ^ 0x61a754e26a73L;
      long checkKey = loadMode ^ 0x2aadc5fc9d30L;
      long resolveKey = loadMode ^ 0x4ccd9a2e406cL;
      long resolveHigh = resolveKey >>> 16;
      int resolveLow = (int) (resolveKey << 48 >>> 48);
      long releaseKey = loadMode ^ 0x52dd171ab0f6L;
      long releaseHigh = releaseKey >>> 16;
      int releaseLow = (int) (releaseKey << 48 >>> 48);
      long refreshKey = loadMode ^ 0x5c350af56700L;
      String guard = GuardToken.value();
      Object[] ownerArgs = ReflectionBridge.args(ownerKey);
      Method ownerCall = ReflectionBridge.method(4829954231991260432L, loadMode);
      ClientId2 ownerId;
      try {
        ownerId = (ClientId2) ownerCall.invoke(this, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean isOwner = plugin.equals(ownerId);
      finish:
      {
        scan:
        {
          try {
            Object[] providersArgs = ReflectionBridge.args(providersHigh, plugin, (char) providersLow);
            Method providersCall = ReflectionBridge.method(4830038500665465242L, loadMode);
            Collection providers;
            try {
              providers = (Collection) providersCall.invoke(this, providersArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] iteratorArgs = ReflectionBridge.noArgs();
            Method iteratorCall = ReflectionBridge.method(4634277658199237841L, loadMode);
            Object iterator;
            try {
              iterator = (Iterator) iteratorCall.invoke(providers, iteratorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            while (true) {
              Object[] hasNextArgs = ReflectionBridge.noArgs();
              Method hasNextCall = ReflectionBridge.method(4637183822806219395L, loadMode);
              boolean hasNext;
              try {
                hasNext = (Boolean) hasNextCall.invoke(iterator, hasNextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object current = null;
              boolean rescan;
              if (hasNext) {
                Object[] nextArgs = ReflectionBridge.noArgs();
                Method nextCall = ReflectionBridge.method(4637252874880151471L, loadMode);
                try {
                  current = nextCall.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                rescan = false;
              } else {
                rescan = true;
              }
              step:
              while (true) {
                Object pending = null;
                boolean checkPending;
                phase:
                {
                  if (!rescan) {
                    Candidate candidate = (Candidate) current;
                    reset:
                    {
                      // failures while resetting a provider are ignored
                      try {
                        Object[] resetArgs = ReflectionBridge.args(resetKey);
                        Method resetCall = ReflectionBridge.method(4658505642196642924L, loadMode);
                        try {
                          resetCall.invoke(candidate, resetArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (Throwable ignored) {
                        break reset;
                      }
                      pending = guard;
                      if (loadMode <= 0L) {
                        checkPending = true;
                        break phase;
                      }
                      if (pending == null) {
                        checkPending = false;
                        break phase;
                      }
                    }
                    if (guard == null) {
                      rescan = true;
                      continue step;
                    }
                    break step;
                  }
                  Object[] restartArgs = ReflectionBridge.noArgs();
                  Method restartCall = ReflectionBridge.method(4634277658199237841L, loadMode);
                  try {
                    current = (Iterator) restartCall.invoke(providers, restartArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (loadMode < 0L) {
                    rescan = false;
                    continue step;
                  }
                  iterator = current;
                  checkPending = false;
                }
                check:
                while (true) {
                  if (checkPending) {
                    if ((Boolean) pending) {
                      Object[] nextArgs = ReflectionBridge.noArgs();
                      Method nextCall = ReflectionBridge.method(4637252874880151471L, loadMode);
                      Object next;
                      try {
                        next = nextCall.invoke(iterator, nextArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Candidate candidate = (Candidate) next;
                      Object[] prepareArgs = ReflectionBridge.args(prepareKey);
                      Method prepareCall = ReflectionBridge.method(4648223992336939513L, loadMode);
                      try {
                        prepareCall.invoke(candidate, prepareArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] actionArgs = ReflectionBridge.noArgs();
                      Method actionCall = ReflectionBridge.method(4648590506090074757L, loadMode);
                      ActionHandle action;
                      try {
                        action = (ActionHandle) actionCall.invoke(candidate, actionArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (loadMode <= 0L)
                        break finish;
                      if (guard == null)
                        break finish;
                      advance:
                      {
                        Object state = action;
                        if (loadMode >= 0L) {
                          if (guard != null && state == null)
                            break advance;
                          Object[] checkArgs = ReflectionBridge.args(checkKey);
                          Method checkCall = ReflectionBridge.method(4644856743326979586L, loadMode);
                          try {
                            state = checkCall.invoke(state, checkArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                        }
                        boolean valid = (Boolean) state;
                        if (!valid) {
                          Object[] resolveArgs = ReflectionBridge.args(plugin, candidate, resolveHigh, (char) resolveLow);
                          Method resolveCall = ReflectionBridge.method(4830061575884862891L, loadMode);
                          try {
                            resolveCall.invoke(this, resolveArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (loadMode > 0L) {
                            if (guard == null)
                              break advance;
                            break check;
                          }
                          break finish;
                        }
                      }
                      if (guard == null)
                        break check;
                      checkPending = false;
                      continue check;
                    }
                    break check;
                  }
                  Object[] hasMoreArgs = ReflectionBridge.noArgs();
                  Method hasMoreCall = ReflectionBridge.method(4637183822806219395L, loadMode);
                  try {
                    pending = hasMoreCall.invoke(iterator, hasMoreArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  checkPending = true;
                }
                break scan;
              }
            }
          } catch (Throwable failure) {
            Object tracker = ReflectionBridge.field(4830323537115371203L, loadMode).get(this);
            Object[] releaseArgs = ReflectionBridge.args(releaseHigh, (char) releaseLow);
            Method releaseCall = ReflectionBridge.method(4658836167443684724L, loadMode);
            try {
              releaseCall.invoke(tracker, releaseArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (loadMode > 0L && isOwner) {
              Object[] refreshArgs = ReflectionBridge.args(refreshKey);
              Method refreshCall = ReflectionBridge.method(4829844739853165276L, loadMode);
              try {
                refreshCall.invoke(null, refreshArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            throw failure;
          }
        }
        Object tracker = ReflectionBridge.field(4830323537115371203L, loadMode).get(this);
        Object[] releaseArgs = ReflectionBridge.args(releaseHigh, (char) releaseLow);
        Method releaseCall = ReflectionBridge.method(4658836167443684724L, loadMode);
        try {
          releaseCall.invoke(tracker, releaseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (guard != null && isOwner) {
        Object[] refreshArgs = ReflectionBridge.args(refreshKey);
        Method refreshCall = ReflectionBridge.method(4829844739853165276L, loadMode);
        try {
          refreshCall.invoke(null, refreshArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void disableInvalidPlugins(final long loadMode) {
    try {
      Object[] checkArgs = ReflectionBridge.args(loadMode ^ 0x54cb050d78c4L);
      Method checkCall = ReflectionBridge.method(2595995041870176493L, loadMode);
      try {
        checkCall.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      PluginManagerCore.disablePlugin((PluginId) ReflectionBridge.field(2867569711566600199L, loadMode)
        .get(null));
      Application application = ApplicationManager.getApplication();
      Object[] laterArgs = ReflectionBridge.args((Runnable) () -> enableDynamicPlugins(application), ModalityState.any());
      Method laterCall = ReflectionBridge.method(2851643449175052414L, loadMode);
      try {
        laterCall.invoke(application, laterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void scheduleCheck(final boolean initial, final long loadMode, final char flag) {
    try {
      long key = loadMode << 16 | (long) flag << 48 >>> 48;
      long entryKey = key ^ 0x767888259bb0L;
      long candidateKey = key ^ 0xc7e1f27f12eL;
      long entryIdKey = key ^ 0x4f3ea6240da9L;
      long bindingKey = key ^ 0x10309c9a9791L;
      long checkKey = key ^ 0x1b8dff475868L;
      String guard = GuardToken.value();
      direct:
      {
        boolean pending;
        forced:
        {
          set:
          {
            pending = ReflectionBridge.field(-7635842900398061770L, key).getBoolean(this);
            if (guard == null)
              break forced;
            if (pending)
              break set;
            pending = ReflectionBridge.field(-7635765328790956458L, key).getBoolean(this);
            if (guard == null)
              break forced;
            if (pending)
              break set;
            break direct;
          }
          pending = true;
        }
        boolean refresh = pending;
        Object entrySource = ReflectionBridge.field(-7636138816835845171L, key).get(this);
        Object[] entryArgs = ReflectionBridge.args(entryKey);
        Method entryCall = ReflectionBridge.method(-7654123593367768754L, key);
        EntryHolder entry;
        try {
          entry = (EntryHolder) entryCall.invoke(entrySource, entryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        evaluate:
        {
          Object source = entry;
          if (flag >= '\0') {
            if (guard != null && source == null)
              break evaluate;
            Object[] candidateArgs = ReflectionBridge.args(candidateKey);
            Method candidateCall = ReflectionBridge.method(-7664188332145146465L, key);
            try {
              source = candidateCall.invoke(source, candidateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Candidate candidate = (Candidate) source;
          BindingHandle binding;
          bound:
          {
            fallback:
            {
              Object handle = candidate;
              if (flag >= '\0') {
                if (guard != null && handle == null)
                  break fallback;
                Object[] actionArgs = ReflectionBridge.noArgs();
                Method actionCall = ReflectionBridge.method(-7670437268941355125L, key);
                try {
                  handle = actionCall.invoke(handle, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              ActionHandle action = (ActionHandle) handle;
              if (action == null)
                break fallback;
              Object bindingSource = ReflectionBridge.field(-7636138816835845171L, key)
                .get(this);
              Object[] idArgs = ReflectionBridge.args(entryIdKey);
              Method idCall = ReflectionBridge.method(-7663850026621075095L, key);
              Object entryId;
              try {
                entryId = idCall.invoke(entry, idArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] bindingArgs = ReflectionBridge.args(entryId, bindingKey, candidate);
              Method bindingCall = ReflectionBridge.method(-7638579440303654285L, key);
              try {
                binding = (BindingHandle) bindingCall.invoke(bindingSource, bindingArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              break bound;
            }
            binding = (BindingHandle) ReflectionBridge.field(-7669862753088010825L, key).get(null);
          }
          Object[] checkArgs = ReflectionBridge.args(checkKey);
          Method checkCall = ReflectionBridge.method(-7670924138531484189L, key);
          boolean valid;
          try {
            valid = (Boolean) checkCall.invoke(binding, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (guard != null) {
            valid = !valid;
          }
          refresh = valid;
        }
        if (loadMode < 0L) {
          return;
        }
        if (refresh) {
          Application application = ApplicationManager.getApplication();
          Object[] refreshArgs = ReflectionBridge.args((Runnable) this::refreshState);
          Method refreshCall = ReflectionBridge.method(-7645544907463557247L, key);
          try {
            refreshCall.invoke(application, refreshArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
      }
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      startup:
      {
        if (guard == null) {
          return;
        }
        if (!initial)
          break startup;
        CompletableDeferred deferred;
        checked:
        {
          deferred = isInitialStart;
          if (loadMode <= 0L || guard == null)
            break checked;
          if (deferred == null)
            break startup;
          deferred = isInitialStart;
        }
        boolean completed = deferred.isCompleted();
        if (guard == null || completed)
          break startup;
        isInitialStart.complete(false);
      }
      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      Object[] submitArgs = ReflectionBridge.args((Runnable) () -> runScheduledCheck(initial));
      Method submitCall = ReflectionBridge.method(-7654937783365347056L, key);
      try {
        submitCall.invoke(executor, submitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void runScheduledCheck(final boolean startup) {
    try {
      long key = 79226952122904L;
      long progressKey = key ^ 0x125a57dbffeaL;
      long progressHigh = progressKey >>> 16;
      int progressLow = (int) (progressKey << 48 >>> 48);
      long beginKey = key ^ 0x654bb975a11cL;
      long officialKey = key ^ 0x55211d597c91L;
      long officialHigh = officialKey >>> 16;
      int officialLow = (int) (officialKey << 48 >>> 48);
      long offlineKey = key ^ 0x2915dfa91792L;
      long entryKey = key ^ 0x1cb58d728da9L;
      long approvedKey = key ^ 0x1b4bc63ab425L;
      long descriptorKey = key ^ 0x4d404a4f36bdL;
      long descriptorHigh = descriptorKey >>> 16;
      int descriptorLow = (int) (descriptorKey << 48 >>> 48);
      long enabledKey = key ^ 0x3dc0fd04bff6L;
      long defaultCheckKey = key ^ 0x7f3c74640692L;
      long pluginIdKey = key ^ 0x29f6b3e1afd2L;
      long removeKey = key ^ 0x4be39f400112L;
      long noticeKey = key ^ 0x5fad07badcd3L;
      long scheduleKey = key ^ 0x14e426c56acaL;
      long restartKey = key ^ 0x48c321733280L;
      long restartHigh = restartKey >>> 16;
      int restartLow = (int) (restartKey << 48 >>> 48);
      long candidateKey = key ^ 0x66b31a70e737L;
      long reloadKey = key ^ 0x69e62efc8331L;
      long reportKey = key ^ 0x40d65195defdL;
      long finishKey = key ^ 0xb33d79a7b53L;
      String guard = GuardToken.value();
      PluginHost currentHost = (PluginHost) ReflectionBridge.field(-9214480315383638572L, key).get(this);
      done:
      {
        Throwable failure;
        failed:
        {
          if (guard != null) {
            Object[] progressArgs = ReflectionBridge.args(progressHigh, (char) progressLow);
            Method progressCall = ReflectionBridge.method(-8956374341321292373L, key);
            Object progress;
            try {
              progress = progressCall.invoke(currentHost, progressArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] beginArgs = ReflectionBridge.args(beginKey);
            Method beginCall = ReflectionBridge.method(-8956153601581162482L, key);
            try {
              beginCall.invoke(progress, beginArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            try {
              if (startup) {
                Object[] officialArgs = ReflectionBridge.args(officialHigh, (char) officialLow);
                Method officialCall = ReflectionBridge.method(-9217921216349824170L, key);
                boolean official;
                try {
                  official = (Boolean) officialCall.invoke(null, officialArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!official) {
                  Object offlineHost = ReflectionBridge.field(-9214480315383638572L, key).get(this);
                  Object[] offlineArgs = ReflectionBridge.args(offlineKey);
                  Method offlineCall = ReflectionBridge.method(-8978236206516914089L, key);
                  try {
                    offlineCall.invoke(offlineHost, offlineArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (guard != null)
                    break done;
                }
              }
              currentHost = (PluginHost) ReflectionBridge.field(-9214480315383638572L, key).get(this);
            } catch (Throwable error) {
              failure = error;
              break failed;
            }
          }
          try {
            Object[] entryArgs = ReflectionBridge.args(entryKey);
            Method entryCall = ReflectionBridge.method(-8944573373934491817L, key);
            EntryHolder entry;
            try {
              entry = (EntryHolder) entryCall.invoke(currentHost, entryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object approvedHost = ReflectionBridge.field(-9214480315383638572L, key).get(this);
            Object[] approvedArgs = ReflectionBridge.args(false, (Predicate<ActionHandle>) PaidPluginLoader::isDynamicPlugin,
                                                          approvedKey);
            Method approvedCall = ReflectionBridge.method(-8970699741600892187L, key);
            Collection approved;
            try {
              approved = (Collection) approvedCall.invoke(approvedHost, approvedArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ArrayList applicable = new ArrayList<>(approved);
            boolean changed = false;
            boolean contained;
            containment:
            {
              absent:
              {
                if (entry == null)
                  break absent;
                Object[] containsArgs = ReflectionBridge.args(entry);
                Method containsCall = ReflectionBridge.method(-9218064742088086089L, key);
                try {
                  contained = (Boolean) containsCall.invoke(applicable, containsArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (guard != null) {
                  if (!contained)
                    break absent;
                  contained = true;
                }
                break containment;
              }
              contained = false;
            }
            boolean wasContained = contained;
            boolean state;
            evaluated:
            {
              removal:
              {
                decided:
                {
                  fallback:
                  {
                    EntryHolder target;
                    read:
                    {
                      direct:
                      {
                        state = wasContained;
                        if (guard == null)
                          break decided;
                        if (!state) {
                          target = entry;
                          if (guard == null)
                            break read;
                          if (target != null)
                            break direct;
                        }
                        break fallback;
                      }
                      target = entry;
                    }
                    Object[] descriptorArgs = ReflectionBridge.args(descriptorHigh, (char) descriptorLow);
                    Method descriptorCall = ReflectionBridge.method(-8957083054151237733L, key);
                    Object entryDescriptor;
                    try {
                      entryDescriptor = descriptorCall.invoke(target, descriptorArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] enabledArgs = ReflectionBridge.args(enabledKey);
                    Method enabledCall = ReflectionBridge.method(-9215652669780633256L, key);
                    try {
                      state = (Boolean) enabledCall.invoke(entryDescriptor, enabledArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (guard == null)
                      break evaluated;
                    if (state)
                      break removal;
                  }
                  Object[] defaultArgs = ReflectionBridge.args(defaultCheckKey, false);
                  Method defaultCall = ReflectionBridge.method(-9214893966159061188L, key);
                  try {
                    state = (Boolean) defaultCall.invoke(null, defaultArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                if (guard == null)
                  break evaluated;
                if (!state)
                  break removal;
                changed = true;
                state = wasContained;
                if (guard == null)
                  break evaluated;
                if (state) {
                  Object[] removeEntryArgs = ReflectionBridge.args(entry);
                  Method removeEntryCall = ReflectionBridge.method(-9218157157099250235L, key);
                  try {
                    removeEntryCall.invoke(applicable, removeEntryArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] descriptorArgs = ReflectionBridge.args(descriptorHigh, (char) descriptorLow);
                  Method descriptorCall = ReflectionBridge.method(-8957083054151237733L, key);
                  Object entryDescriptor;
                  try {
                    entryDescriptor = descriptorCall.invoke(entry, descriptorArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] pluginIdArgs = ReflectionBridge.args(pluginIdKey);
                  Method pluginIdCall = ReflectionBridge.method(-8945503906808460074L, key);
                  PluginId id;
                  try {
                    id = (PluginId) pluginIdCall.invoke(entryDescriptor, pluginIdArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  PluginManagerCore.disablePlugin(id);
                }
              }
              Object removalHost = ReflectionBridge.field(-9214480315383638572L, key).get(this);
              Object[] removeArgs = ReflectionBridge.args(applicable, removeKey);
              Method removeCall = ReflectionBridge.method(-8955254404518095874L, key);
              Object removed;
              try {
                removed = removeCall.invoke(removalHost, removeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] emptyArgs = ReflectionBridge.noArgs();
              Method emptyCall = ReflectionBridge.method(-8978352106695372717L, key);
              try {
                state = (Boolean) emptyCall.invoke(removed, emptyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            if (guard != null) {
              if (!state) {
                changed = true;
              }
              state = changed;
            }
            startupNotice:
            {
              if (guard == null)
                break startupNotice;
              if (state) {
                state = wasContained;
                if (guard == null)
                  break startupNotice;
                if (state) {
                  Object[] noticeArgs = ReflectionBridge.args(noticeKey);
                  Method noticeCall = ReflectionBridge.method(-9218348529155619590L, key);
                  try {
                    noticeCall.invoke(null, noticeArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object scheduleHost = ReflectionBridge.field(-9214480315383638572L, key).get(this);
                  Object[] scheduleArgs = ReflectionBridge.args(scheduleKey,
                                                                (Runnable) PaidPluginLoader::showStartupNotice);
                  Method scheduleCall = ReflectionBridge.method(-8950164965816845442L, key);
                  try {
                    scheduleCall.invoke(scheduleHost, scheduleArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (guard != null)
                    break done;
                }
              }
              state = changed;
            }
            if (state) {
              Object restartHost = ReflectionBridge.field(-9214480315383638572L, key).get(this);
              Object[] restartArgs = ReflectionBridge.args(restartHigh, (char) restartLow);
              Method restartCall = ReflectionBridge.method(-8955981323274718356L, key);
              try {
                restartCall.invoke(restartHost, restartArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (guard != null)
                break done;
            }
            Object candidateHost = ReflectionBridge.field(-9214480315383638572L, key).get(this);
            Object candidateSource = ReflectionBridge.field(-8942256706977035588L, key).get(candidateHost);
            Object[] candidateArgs = ReflectionBridge.args(candidateKey);
            Method candidateCall = ReflectionBridge.method(-8954774967415958650L, key);
            Candidate candidate;
            try {
              candidate = (Candidate) candidateCall.invoke(candidateSource, candidateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (guard == null) {
              return;
            }
            if (candidate != null) {
              Object[] actionArgs = ReflectionBridge.noArgs();
              Method actionCall = ReflectionBridge.method(-8965458234609348206L, key);
              ActionHandle action;
              try {
                action = (ActionHandle) actionCall.invoke(candidate, actionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (action != null) {
                Object reloadHost = ReflectionBridge.field(-9214480315383638572L, key)
                  .get(this);
                Object[] reloadArgs = ReflectionBridge.args(reloadKey);
                Method reloadCall = ReflectionBridge.method(-9215813759528219791L, key);
                try {
                  reloadCall.invoke(reloadHost, reloadArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                DynamicPaidPluginsService.getInstance().loadPaidPlugins();
                Object[] reportArgs = ReflectionBridge.args(reportKey);
                Method reportCall = ReflectionBridge.method(-9215739151277416383L, key);
                try {
                  reportCall.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            break done;
          } catch (Throwable error) {
            failure = error;
          }
        }
        Object finishHost = ReflectionBridge.field(-9214480315383638572L, key).get(this);
        Object[] finishArgs = ReflectionBridge.args(ReflectionBridge.field(-9218023582276566311L,
                                                                           key).get(this), finishKey);
        Method finishCall = ReflectionBridge.method(-8942771067859820072L, key);
        try {
          finishCall.invoke(finishHost, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw failure;
      }
      Object finishHost = ReflectionBridge.field(-9214480315383638572L, key).get(this);
      Object[] finishArgs = ReflectionBridge.args(ReflectionBridge.field(-9218023582276566311L,
                                                                         key).get(this), finishKey);
      Method finishCall = ReflectionBridge.method(-8942771067859820072L, key);
      try {
        finishCall.invoke(finishHost, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void showStartupNotice() {
    try {
      long key = 104974552167508L;
      Object[] noticeArgs = ReflectionBridge.args(key ^ 0x57a16d2728b1L);
      Method noticeCall = ReflectionBridge.method(8527294755653146125L, key);
      try {
        noticeCall.invoke(null, noticeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static boolean isDynamicPlugin(ActionHandle action) {
    try {
      long key = 101819689459843L;
      long loaderKey = key ^ 0x30fb5c2e1c9eL;
      String guard = GuardToken.value();
      boolean dynamic = action instanceof Document2;
      if (guard == null)
        return dynamic;
      if (dynamic) {
        Document2 document = (Document2) action;
        Object[] loaderArgs = ReflectionBridge.args(loaderKey);
        Method loaderCall = ReflectionBridge.method(-2229086121126907969L, key);
        try {
          dynamic = (Boolean) loaderCall.invoke(document, loaderArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (guard == null)
          return dynamic;
        if (!dynamic)
          return false;
      }
      return true;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void refreshState() {
    try {
      long key = 75527214469616L;
      long refreshKey = key ^ 0x847bfe3e2aeL;
      Object target = ReflectionBridge.field(1438788232499562044L, key).get(this);
      Object[] refreshArgs = ReflectionBridge.args(refreshKey,
                                                   ReflectionBridge.field(1439227262072279975L, key).getBoolean(this));
      Method refreshCall = ReflectionBridge.method(1186520631585073857L, key);
      try {
        refreshCall.invoke(target, refreshArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void enableDynamicPlugins(Application application) {
    try {
      long key = 59981557533699L;
      Object[] loadArgs = ReflectionBridge.args(true, true, true, 7);
      Method loadCall = ReflectionBridge.method(995355638509698787L, key);
      try {
        loadCall.invoke(application, loadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws the argument check failure for the given parameter index
  private static void buildMessage(int type) {
    try {
      long key = 118204500622980L;
      String guard = GuardToken.value();
      String messagePattern;
      switch (type) {
        case 1:
        case 2:
          messagePattern = decodeString(-1589354820 - -(char) -15042, -1589354820 - -(char) -17488, (int) key);
          break;
        default:
          messagePattern = decodeString(-1589354820 - -(char) -15041, 1589354820 - (char) -13209, (int) key);
          break;
      }

      int count = type;
      if (guard != null) {
        switch (type) {
          case 1:
          case 2:
            count = 2;
            break;
          default:
            count = 3;
            break;
        }
      }

      Object[] args = new Object[count];

      if (guard != null) {
        switch (type) {
          case 1:
          case 2:
            args[0] = decodeString(-1589354820 - -(char) -15048, -1589354820 - -(char) -1830, (int) key);
            break;
          default:
            args[0] = decodeString(-1589354820 - -(char) -15047, 1589354820 - (char) -512, (int) key);
            break;
        }
      }

      switch (type) {
        case 1:
          args[1] = decodeString(-1589354820 - -(char) -15046, -1589354820 - -(char) -4856, (int) key);
          if (guard == null)
            args[1] = decodeString(-1589354820 - -(char) -15051, -1589354820 - -(char) -20385, (int) key);
          break;
        case 2:
          args[1] = decodeString(-1589354820 - -(char) -15051, -1589354820 - -(char) -20385, (int) key);
          break;
        default:
          args[1] = decodeString(-1589354820 - -(char) -15045, 1589354820 - (char) -7378, (int) key);
          if (guard == null) {
            args[1] = decodeString(-1589354820 - -(char) -15046, -1589354820 - -(char) -4856, (int) key);
            args[1] = decodeString(-1589354820 - -(char) -15051, -1589354820 - -(char) -20385, (int) key);
          }
          break;
      }

      switch (type) {
        case 1:
        case 2:
          break;
        default:
          args[2] = decodeString(-1589354820 - -(char) -15052, 1589223750 + (char) -3912, (int) key);
          break;
      }

      String message = String.format(messagePattern, args);

      RuntimeException ex;
      switch (type) {
        case 1:
        case 2:
          ex = new IllegalStateException(message);
          break;
        default:
          ex = new IllegalArgumentException(message);
          break;
      }

      throw ex;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes an entry of the string table on first use and caches it
  private static String decodeString(int index, int mask, int seed) {
    int slot = (index ^ seed ^ 0x1d79) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 171; break;
        case 1: shift = 22; break;
        case 2: shift = 176; break;
        case 3: shift = 244; break;
        case 4: shift = 73; break;
        case 5: shift = 34; break;
        case 6: shift = 3; break;
        case 7: shift = 55; break;
        case 8: shift = 241; break;
        case 9: shift = 86; break;
        case 10: shift = 83; break;
        case 11: shift = 180; break;
        case 12: shift = 252; break;
        case 13: shift = 67; break;
        case 14: shift = 149; break;
        case 15: shift = 117; break;
        case 16: shift = 163; break;
        case 17: shift = 224; break;
        case 18: shift = 112; break;
        case 19: shift = 11; break;
        case 20: shift = 162; break;
        case 21: shift = 24; break;
        case 22: shift = 2; break;
        case 23: shift = 36; break;
        case 24: shift = 185; break;
        case 25: shift = 37; break;
        case 26: shift = 97; break;
        case 27: shift = 38; break;
        case 28: shift = 33; break;
        case 29: shift = 137; break;
        case 30: shift = 234; break;
        case 31: shift = 156; break;
        case 32: shift = 196; break;
        case 33: shift = 126; break;
        case 34: shift = 211; break;
        case 35: shift = 147; break;
        case 36: shift = 166; break;
        case 37: shift = 78; break;
        case 38: shift = 177; break;
        case 39: shift = 235; break;
        case 40: shift = 220; break;
        case 41: shift = 161; break;
        case 42: shift = 167; break;
        case 43: shift = 247; break;
        case 44: shift = 60; break;
        case 45: shift = 92; break;
        case 46: shift = 216; break;
        case 47: shift = 240; break;
        case 48: shift = 0; break;
        case 49: shift = 70; break;
        case 50: shift = 155; break;
        case 51: shift = 21; break;
        case 52: shift = 136; break;
        case 53: shift = 158; break;
        case 54: shift = 141; break;
        case 55: shift = 198; break;
        case 56: shift = 101; break;
        case 57: shift = 62; break;
        case 58: shift = 228; break;
        case 59: shift = 203; break;
        case 60: shift = 254; break;
        case 61: shift = 107; break;
        case 62: shift = 120; break;
        case 63: shift = 242; break;
        case 64: shift = 175; break;
        case 65: shift = 121; break;
        case 66: shift = 50; break;
        case 67: shift = 85; break;
        case 68: shift = 57; break;
        case 69: shift = 130; break;
        case 70: shift = 19; break;
        case 71: shift = 75; break;
        case 72: shift = 82; break;
        case 73: shift = 138; break;
        case 74: shift = 44; break;
        case 75: shift = 4; break;
        case 76: shift = 133; break;
        case 77: shift = 154; break;
        case 78: shift = 205; break;
        case 79: shift = 194; break;
        case 80: shift = 208; break;
        case 81: shift = 187; break;
        case 82: shift = 209; break;
        case 83: shift = 69; break;
        case 84: shift = 47; break;
        case 85: shift = 65; break;
        case 86: shift = 210; break;
        case 87: shift = 80; break;
        case 88: shift = 197; break;
        case 89: shift = 30; break;
        case 90: shift = 118; break;
        case 91: shift = 245; break;
        case 92: shift = 251; break;
        case 93: shift = 146; break;
        case 94: shift = 206; break;
        case 95: shift = 104; break;
        case 96: shift = 231; break;
        case 97: shift = 15; break;
        case 98: shift = 9; break;
        case 99: shift = 13; break;
        case 100: shift = 125; break;
        case 101: shift = 173; break;
        case 102: shift = 145; break;
        case 103: shift = 226; break;
        case 104: shift = 72; break;
        case 105: shift = 144; break;
        case 106: shift = 142; break;
        case 107: shift = 12; break;
        case 108: shift = 150; break;
        case 109: shift = 105; break;
        case 110: shift = 174; break;
        case 111: shift = 88; break;
        case 112: shift = 230; break;
        case 113: shift = 96; break;
        case 114: shift = 116; break;
        case 115: shift = 89; break;
        case 116: shift = 249; break;
        case 117: shift = 52; break;
        case 118: shift = 87; break;
        case 119: shift = 59; break;
        case 120: shift = 81; break;
        case 121: shift = 246; break;
        case 122: shift = 184; break;
        case 123: shift = 214; break;
        case 124: shift = 172; break;
        case 125: shift = 131; break;
        case 126: shift = 27; break;
        case 127: shift = 40; break;
        case 128: shift = 233; break;
        case 129: shift = 134; break;
        case 130: shift = 51; break;
        case 131: shift = 68; break;
        case 132: shift = 14; break;
        case 133: shift = 207; break;
        case 134: shift = 95; break;
        case 135: shift = 237; break;
        case 136: shift = 61; break;
        case 137: shift = 63; break;
        case 138: shift = 39; break;
        case 139: shift = 110; break;
        case 140: shift = 90; break;
        case 141: shift = 200; break;
        case 142: shift = 168; break;
        case 143: shift = 66; break;
        case 144: shift = 221; break;
        case 145: shift = 253; break;
        case 146: shift = 229; break;
        case 147: shift = 77; break;
        case 148: shift = 199; break;
        case 149: shift = 16; break;
        case 150: shift = 250; break;
        case 151: shift = 79; break;
        case 152: shift = 222; break;
        case 153: shift = 28; break;
        case 154: shift = 202; break;
        case 155: shift = 225; break;
        case 156: shift = 100; break;
        case 157: shift = 108; break;
        case 158: shift = 139; break;
        case 159: shift = 195; break;
        case 160: shift = 48; break;
        case 161: shift = 109; break;
        case 162: shift = 6; break;
        case 163: shift = 49; break;
        case 164: shift = 239; break;
        case 165: shift = 111; break;
        case 166: shift = 113; break;
        case 167: shift = 123; break;
        case 168: shift = 192; break;
        case 169: shift = 236; break;
        case 170: shift = 193; break;
        case 171: shift = 74; break;
        case 172: shift = 179; break;
        case 173: shift = 160; break;
        case 174: shift = 182; break;
        case 175: shift = 25; break;
        case 176: shift = 103; break;
        case 177: shift = 213; break;
        case 178: shift = 218; break;
        case 179: shift = 127; break;
        case 180: shift = 58; break;
        case 181: shift = 223; break;
        case 182: shift = 189; break;
        case 183: shift = 151; break;
        case 184: shift = 201; break;
        case 185: shift = 106; break;
        case 186: shift = 170; break;
        case 187: shift = 18; break;
        case 188: shift = 114; break;
        case 189: shift = 143; break;
        case 190: shift = 43; break;
        case 191: shift = 23; break;
        case 192: shift = 7; break;
        case 193: shift = 159; break;
        case 194: shift = 169; break;
        case 195: shift = 10; break;
        case 196: shift = 204; break;
        case 197: shift = 102; break;
        case 198: shift = 98; break;
        case 199: shift = 64; break;
        case 200: shift = 219; break;
        case 201: shift = 46; break;
        case 202: shift = 31; break;
        case 203: shift = 188; break;
        case 204: shift = 54; break;
        case 205: shift = 215; break;
        case 206: shift = 157; break;
        case 207: shift = 42; break;
        case 208: shift = 41; break;
        case 209: shift = 248; break;
        case 210: shift = 152; break;
        case 211: shift = 181; break;
        case 212: shift = 255; break;
        case 213: shift = 135; break;
        case 214: shift = 32; break;
        case 215: shift = 191; break;
        case 216: shift = 99; break;
        case 217: shift = 20; break;
        case 218: shift = 71; break;
        case 219: shift = 5; break;
        case 220: shift = 8; break;
        case 221: shift = 243; break;
        case 222: shift = 1; break;
        case 223: shift = 122; break;
        case 224: shift = 183; break;
        case 225: shift = 91; break;
        case 226: shift = 238; break;
        case 227: shift = 129; break;
        case 228: shift = 94; break;
        case 229: shift = 29; break;
        case 230: shift = 26; break;
        case 231: shift = 35; break;
        case 232: shift = 124; break;
        case 233: shift = 212; break;
        case 234: shift = 153; break;
        case 235: shift = 119; break;
        case 236: shift = 148; break;
        case 237: shift = 227; break;
        case 238: shift = 45; break;
        case 239: shift = 128; break;
        case 240: shift = 165; break;
        case 241: shift = 186; break;
        case 242: shift = 17; break;
        case 243: shift = 132; break;
        case 244: shift = 217; break;
        case 245: shift = 56; break;
        case 246: shift = 140; break;
        case 247: shift = 115; break;
        case 248: shift = 84; break;
        case 249: shift = 53; break;
        case 250: shift = 190; break;
        case 251: shift = 164; break;
        case 252: shift = 76; break;
        case 253: shift = 93; break;
        case 254: shift = 178; break;
        default: shift = 232; break;
      }
      int offset;
      int low = ((offset = mask ^ seed) & 0xff) - shift;
      if (low < 0) {
        low += 256;
      }
      int high = ((offset & 0xffff) >>> 8) - shift;
      if (high < 0) {
        high += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char c = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (c ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (c ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
