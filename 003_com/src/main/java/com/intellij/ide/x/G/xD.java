package com.intellij.ide.assets.G;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import com.jetbrains.codeWithMe.model.z;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class xD extends com.intellij.ide.x.s {
  public static final Key<String> r;

  private com.intellij.ide.assets.H w;
  private com.intellij.ide.assets.Q p;
  private com.intellij.ide.x.u.g u;
  private final ConcurrentMap<String, xk> V;
  private static final String[] c;
  private static final String[] d;

  // Decrypts the length-prefixed segments of the two string blobs into the string table.
  static {
    long lookupSeed = 118617971325837L;
    String[] table = new String[16];
    int count = 0;
    String blob = "";
    int blobLength = ""
      .length();
    int segmentLength = '\u0005';
    int position = -1;
    int key = 14;
    while (true) {
      position++;
      String segment = blob.substring(position, position + segmentLength);
      char[] chars = segment.toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0: mask = 23;
            break;
          case 1: mask = 115;
            break;
          case 2: mask = 79;
            break;
          case 3: mask = 101;
            break;
          case 4: mask = 17;
            break;
          case 5: mask = 102;
            break;
          default: mask = 31;
        }
        chars[j] = (char)(chars[j] ^ (key ^ mask));
        j++;
      }
      while (j < chars.length);
      table[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < blobLength) {
        segmentLength = blob.charAt(position);
        continue;
      }
      if (key == 6) {
        break;
      }
      blob = "";
      blobLength = ""
        .length();
      segmentLength = '\u001c';
      position = -1;
      key = 6;
    }
    c = table;
    d = new String[16];
    r = Key.create(b(435414540 + (char) -9078, 435414540 + (char) -18838, (int) lookupSeed));
  }

  public xD() {
    long key = 1940519349004L;
    long nameKey = key ^ 0x60e68dcf3f42L;
    long nameHigh = nameKey >>> 16;
    int nameLow = (int)(nameKey << 48 >>> 48);
    long delegateKey = key ^ 0x3c48cd75f24aL;
    long handlerKey = key ^ 0x46b75633beefL;
    long idKey = key ^ 0x9577f536df5L;
    long configKey = key ^ 0xb744ed754eL;
    long connectionKey = key ^ 0x4bd9bdb07357L;
    try {
      String stringK = xk.k();
      V = new ConcurrentHashMap<>();
      xy registry = new xy();
      z.c(7685885427414859490L, key).set(null, registry);
      Object[] args = z.a(nameHigh, ApplicationNamesInfo.getInstance().getLowercaseProductName(), (char)nameLow);
      Method method = z.d(7697075973931919676L, key);
      com.intellij.ide.assets.X client;
      try {
        client = (com.intellij.ide.assets.X)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (stringK == null) {
        return;
      }
      if (client == null) {
        client = (com.intellij.ide.assets.X)z.c(7697146353465192636L, key).get(null);
      }

      p = new Gb(client, delegateKey);
      w = new com.intellij.ide.assets.H(handlerKey, client);
      args = z.a(idKey);
      method = z.d(7678577737245679174L, key);
      String id;
      try {
        id = (String)method.invoke(client, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      u = new com.intellij.ide.x.u.g(new com.intellij.ide.x.session.G(configKey, id), connectionKey);
      z.c(7680118695397066905L, key).setBoolean(this, true);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static synchronized xD x(long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long)keyLow << 48 >>> 48;
      long checkKey = key ^ 0x5e5ff2a8cb8bL;
      long lookupKey = key ^ 0x1fb0067ffa10L;
      long registerKey = key ^ 0x4d62fadb4fecL;
      String stringK = xk.k();
      com.intellij.ide.x.s instance;
      Object[] args = z.a(checkKey);
      Method method = z.d(7190697478033430456L, key);
      boolean registered;
      try {
        registered = (Boolean)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (registered) {
        args = z.a(lookupKey);
        method = z.d(7160935835074062837L, key);
        try {
          instance = (com.intellij.ide.x.s)method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        args = z.a(registerKey, new xD());
        method = z.d(7190595309043855075L, key);
        try {
          instance = (com.intellij.ide.x.s)method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (stringK != null && !(instance instanceof xD)) {
        return null;
      }
      return (xD)instance;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public xk x(String name, Function factory, long key) {
    try {
      Object owner = z.c(-947397398244967472L, key).get(this);
      Object[] args = z.a(name, factory);
      Method method = z.d(-947690512734009087L, key);
      try {
        return (xk)method.invoke(owner, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public xk G(String name, long key) {
    try {
      Object owner = z.c(-9217941561631979239L, key).get(this);
      Object[] args = z.a(name);
      Method method = z.d(-9218838882257154263L, key);
      try {
        return (xk)method.invoke(owner, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public xk x(String name, long key) {
    try {
      long entryKey = key ^ 0x3f6dca6bddb7L;
      String stringK = xk.k();
      Object owner = z.c(6693815438317721071L, key).get(this);
      Object[] args = z.a(name);
      Method method = z.d(6694197846095867418L, key);
      xk entry;
      try {
        entry = (xk)method.invoke(owner, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (stringK == null || entry == null) {
        return entry;
      }
      args = z.a(entryKey);
      method = z.d(6694261054771204790L, key);
      try {
        method.invoke(entry, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return entry;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public Iterable x_7(long key) {
    try {
      Object[] args = z.d();
      Method method = z.d(-4447189860888435518L, key);
      List entries;
      try {
        entries = (List)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && entries == null) {
        args = z.a(0);
        method = z.d(-4451965685353385790L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return entries;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean w(long key) {
    try {
      String stringK = xk.k();
      Object owner = z.c(3836917973556558901L, key).get(this);
      Object[] args = z.d();
      Method method = z.d(3820027737253116856L, key);
      boolean result;
      try {
        result = (Boolean)method.invoke(owner, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return stringK == null ? result : !result;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void x(@Nullable long key, @Nullable String name, @Nullable String value, com.intellij.ide.x.m handler) {
  }

  @Override
  public void x(@NotNull com.intellij.ide.x.j item, long key) {
    try {
      if (key > 0L && item == null) {
        Object[] args = z.a(1);
        Method method = z.d(6541789318602876988L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public com.intellij.ide.assets.E x_5(long key) {
    try {
      Object[] args = z.a(z.c(-928491121724240559L, key).get(this));
      Method method = z.d(-928407780984405092L, key);
      try {
        return (com.intellij.ide.assets.E)method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private com.intellij.ide.assets.E x(com.intellij.ide.x.u.g connection) {
    return new C(this, connection);
  }

  @Override
  @NotNull
  public com.intellij.ide.assets.H x_4(long key) {
    try {
      long handlerKey = key ^ 0L;
      String stringK = xk.k();
      Object owner = z.c(5872178952918997108L, key).get(this);
      Object[] args = z.d();
      Method method = z.d(5872341418595154536L, key);
      Object entries;
      try {
        entries = method.invoke(owner, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = z.d();
      method = z.d(5907981582147499388L, key);
      Iterator iterator;
      try {
        iterator = (Iterator)method.invoke(entries, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object current = iterator;
      if (key < 0L || stringK != null) {
        if (key >= 0L) {
          args = z.d();
          method = z.d(5906340165051247406L, key);
          try {
            current = method.invoke(current, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        if (!(Boolean)current) {
          com.intellij.ide.assets.H handler = (com.intellij.ide.assets.H)z.c(5872365210575536759L, key).get(this);
          if (key > 0L && handler == null) {
            args = z.a(3);
            method = z.d(5872250856877056907L, key);
            try {
              method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return handler;
        }

        args = z.d();
        method = z.d(5906413615710141954L, key);
        try {
          current = method.invoke(iterator, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      xk entry = (xk)current;
      args = z.a(handlerKey);
      method = z.d(5846243680517648907L, key);
      com.intellij.ide.assets.H handler;
      try {
        handler = (com.intellij.ide.assets.H)method.invoke(entry, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && handler == null) {
        args = z.a(2);
        method = z.d(5872250856877056907L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return handler;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String G_3(long key) {
    try {
      long firstKey = key ^ 0x4d5f3eeb602dL;
      long firstHigh = firstKey >>> 16;
      int firstLow = (int)(firstKey << 48 >>> 48);
      long secondKey = key ^ 0x343d1fc4c765L;
      long secondHigh = secondKey >>> 16;
      int secondLow = (int)(secondKey << 48 >>> 48);
      long thirdKey = key ^ 0x66cacfae29e7L;
      Object[] args = z.a(firstHigh, (char)firstLow);
      Method method = z.d(3368884620953163911L, key);
      Object first;
      try {
        first = method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = z.a(secondHigh, (char)secondLow);
      method = z.d(3344848505636585273L, key);
      Object second;
      try {
        second = method.invoke(first, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = z.a(thirdKey);
      method = z.d(3359023799750957652L, key);
      String name;
      try {
        name = (String)method.invoke(second, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return name + b(-2131329270 + -(char) -5882, -2131329270 + -(char) -17707, (int)key);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.assets.Q x_6(long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long)keyLow << 48 >>> 48;
      long providerKey = key ^ 0L;
      long providerHigh = providerKey >>> 16;
      int providerLow = (int)(providerKey << 48 >>> 48);
      String stringK = xk.k();
      Object owner = z.c(5687774685802727397L, key).get(this);
      Object[] args = z.d();
      Method method = z.d(5687936637797230073L, key);
      Object entries;
      try {
        entries = method.invoke(owner, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = z.d();
      method = z.d(5651030884821478125L, key);
      Iterator iterator;
      try {
        iterator = (Iterator)method.invoke(entries, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object current = iterator;
      if (keyLow < '\0' || stringK != null) {
        if (keyLow >= '\0') {
          args = z.d();
          method = z.d(5649389983219872959L, key);
          try {
            current = method.invoke(current, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        if (!(Boolean)current) {
          com.intellij.ide.assets.Q provider = (com.intellij.ide.assets.Q)z.c(5687493637438981366L, key).get(this);
          if (keyHigh >= 0L && provider == null) {
            args = z.a(5);
            method = z.d(5687851024251616282L, key);
            try {
              method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return provider;
        }

        args = z.d();
        method = z.d(5649458657861493139L, key);
        try {
          current = method.invoke(iterator, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      xk entry = (xk)current;
      args = z.a(providerHigh, (char)providerLow);
      method = z.d(5640663175489482911L, key);
      com.intellij.ide.assets.Q provider;
      try {
        provider = (com.intellij.ide.assets.Q)method.invoke(entry, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (keyLow > '\0' && provider == null) {
        args = z.a(4);
        method = z.d(5687851024251616282L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return provider;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public Deferred x_17(long keyHigh, char keyLow) {
    try {
      long key = keyHigh << 16 | (long)keyLow << 48 >>> 48;
      long loaderKey = key ^ 0x5ee518aed2e0L;
      long loaderHigh = loaderKey >>> 16;
      int loaderLow = (int)(loaderKey << 48 >>> 48);
      Object[] args = z.a(GlobalScope.INSTANCE, loaderHigh, (char)loaderLow, (Supplier<List>)() -> {
        try {
          long taskKey = 69282799315899L;
          long entryKey = taskKey ^ 0x728341aa9a42L;
          long entryHigh = entryKey >>> 16;
          int entryLow = (int)(entryKey << 48 >>> 48);
          long awaitKey = taskKey ^ 0x493c42d9ac74L;
          String stringK = xk.k();
          SmartList results = new SmartList();
          Object owner = z.c(7667119926225544045L, taskKey).get(this);
          Object[] callArgs = z.d();
          Method callMethod = z.d(7667237894826770801L, taskKey);
          Object entries;
          try {
            entries = callMethod.invoke(owner, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          callArgs = z.d();
          callMethod = z.d(7702389720597040741L, taskKey);
          Iterator iterator;
          try {
            iterator = (Iterator)callMethod.invoke(entries, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          while (true) {
            callArgs = z.d();
            callMethod = z.d(7705296400119844919L, taskKey);
            boolean hasNext;
            try {
              hasNext = (Boolean)callMethod.invoke(iterator, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            callArgs = z.d();
            callMethod = z.d(7705365074769331483L, taskKey);
            Object next;
            try {
              next = callMethod.invoke(iterator, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            xk entry = (xk)next;
            callArgs = z.a(entryHigh, (char)entryLow);
            callMethod = z.d(7643631739948578752L, taskKey);
            Deferred loaded;
            try {
              loaded = (Deferred)callMethod.invoke(entry, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = z.a(awaitKey, loaded);
            callMethod = z.d(7674008664670824517L, taskKey);
            try {
              callMethod.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (stringK == null) {
              return results;
            }
            callArgs = z.a(loaded.getCompleted());
            callMethod = z.d(7643866439751076465L, taskKey);
            try {
              callMethod.invoke(results, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (stringK == null) {
              break;
            }
          }

          return results;
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method method = z.d(-1141696717280202574L, key);
      Deferred deferred;
      try {
        deferred = (Deferred)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (keyHigh > 0L && deferred == null) {
        args = z.a(6);
        method = z.d(-1142470784775339312L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return deferred;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void x(Future future, @NotNull long key, @NotNull com.intellij.ide.x.u.xI callback) {
    try {
      if (key < 0L) {
        return;
      }
      if (callback == null) {
        Object[] args = z.a(7);
        Method method = z.d(-1407354954304430451L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      SwingUtilities.invokeLater(new xv(future, callback));
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  static Iterator x(@NotNull Collection items, long key) {
    try {
      String stringK = xk.k();
      Object source = items;
      if (stringK != null) {
        if (source == null) {
          Object[] args = z.a(8);
          Method method = z.d(-3346733475258604677L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
        Object[] args = z.d();
        Method method = z.d(-3349879147206232213L, key);
        try {
          source = method.invoke(enabledPluginRawList, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      List enabledPlugins = (List)source;
      Object[] args = z.d();
      Method method = z.d(-3349513502303282981L, key);
      Object stream;
      try {
        stream = method.invoke(items, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = z.a((Function<com.intellij.ide.x.w.k, PluginId>)item -> {
        try {
          long itemKey = 36194430865916L;
          Object[] itemArgs = z.a(itemKey ^ 0x4113e986fc36L);
          Method itemMethod = z.d(-3440953031918133454L, itemKey);
          try {
            return (PluginId)itemMethod.invoke(item, itemArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
      method = z.d(-3344492295311626498L, key);
      Object pluginIds;
      try {
        pluginIds = method.invoke(stream, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = z.d();
      method = z.d(-3346392339631421730L, key);
      Object collector;
      try {
        collector = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = z.a(collector);
      method = z.d(-3343279252005917275L, key);
      Set knownIds;
      try {
        knownIds = (Set)method.invoke(pluginIds, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ArrayList result = new ArrayList<>(items);
      args = z.d();
      method = z.d(-3385536169553456194L, key);
      Iterator iterator;
      try {
        iterator = (Iterator)method.invoke(enabledPlugins, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      while (true) {
        args = z.d();
        method = z.d(-3384481791146529826L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean)method.invoke(iterator, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Iterator current = null;
        boolean exhausted;
        if (hasNext) {
          current = iterator;
          exhausted = false;
        }
        else {
          exhausted = true;
        }

        while (true) {
          if (exhausted) {
            args = z.d();
            method = z.d(-3385536169553456194L, key);
            try {
              current = (Iterator)method.invoke(result, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (key <= 0L) {
              exhausted = false;
              continue;
            }
          }
          else if (key > 0L && stringK != null) {
            args = z.d();
            method = z.d(-3384554850426519822L, key);
            Object next;
            try {
              next = method.invoke(current, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor)next;
            args = z.a(descriptor.getPluginId());
            method = z.d(-3345996727096248291L, key);
            boolean known;
            try {
              known = (Boolean)method.invoke(knownIds, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String marker;
            if (!known) {
              marker = descriptor.getProductCode();
              if (key >= 0L) {
                if (marker != null) {
                  args = z.a(descriptor);
                  method = z.d(-3343916127490699438L, key);
                  Object converted;
                  try {
                    converted = method.invoke(null, args);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  args = z.a(converted);
                  method = z.d(-3315447599502773864L, key);
                  try {
                    method.invoke(result, args);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                marker = stringK;
              }
            }
            else {
              marker = stringK;
            }

            if (marker == null) {
              exhausted = true;
              continue;
            }
            break;
          }

          if (key > 0L && current == null) {
            args = z.a(9);
            method = z.d(-3346733475258604677L, key);
            try {
              method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return current;
        }
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Builds the message for the failed check identified by kind and throws it.
  private static void G(int kind) {
    long key = 124285590845758L;
    String stringK = xk.k();
    String str;
    switch (kind) {
      case 1:
      case 7:
      case 8: str = b(-2122154370 + -(char) -425, 2122154370 + (char) -12479, (int)key);
        break;
      default: str = b(-2122154370 + -(char) -424, -2122154370 + -(char) -17451, (int)key);
    }
    int size = kind;
    if (stringK != null) {
      switch (kind) {
        case 1:
        case 7:
        case 8: size = 3;
          break;
        default: size = 2;
      }
    }
    Object[] args = new Object[size];
    if (stringK != null) {
      switch (kind) {
        case 1:
        case 7: args[0] = b(-2122154370 + -(char) -419, 2122154370 + (char) -516, (int)key);
          break;
        case 8: args[0] = b(-2122154370 + -(char) -420, -2122154370 + -(char) -884, (int)key);
          break;
        default: args[0] = b(-2122154370 + -(char) -418, -2122154370 + -(char) -25715, (int)key);
      }
    }
    switch (kind) {
      default: {
        args[1] = b(-2122154370 + -(char) -421, 2122154370 + (char) -7039, (int)key);
        if (stringK != null) {
          break;
        }
      }
      case 1:
      case 7:
      case 8: {
        args[1] = b(-2122154370 + -(char) -430, 2122154370 + (char) -4708, (int)key);
        if (stringK != null) {
          break;
        }
      }
      case 2:
      case 3: {
        args[1] = b(-2122154370 + -(char) -431, 2122154370 + (char) -8105, (int)key);
        if (stringK != null) {
          break;
        }
      }
      case 4:
      case 5: {
        args[1] = b(-2122154370 + -(char) -432, 2122154370 + (char) -5143, (int)key);
        if (stringK != null) {
          break;
        }
      }
      case 6: {
        args[1] = b(-2122154370 + -(char) -433, -2122154370 + -(char) -10585, (int)key);
        if (stringK != null) {
          break;
        }
      }
      case 9: {
        args[1] = b(-2122154370 + -(char) -426, -2122154370 + -(char) -1981, (int)key);
        break;
      }
    }
    switch (kind) {
      default: {
        if (stringK != null) {
          break;
        }
      }
      case 1: {
        args[2] = b(-2122154370 + -(char) -427, -2122154370 + -(char) -3259, (int)key);
        if (stringK != null) {
          break;
        }
      }
      case 7: {
        args[2] = b(-2122154370 + -(char) -428, -2122154370 + -(char) -27477, (int)key);
        if (stringK != null) {
          break;
        }
      }
      case 8: {
        args[2] = b(-2122154370 + -(char) -429, 2122154370 + (char) -32485, (int)key);
        break;
      }
    }
    throw kind != 1 && kind != 7 && kind != 8
        ? new IllegalStateException(String.format(str, args))
        : new IllegalArgumentException(String.format(str, args));
  }

  private static IllegalStateException a(IllegalStateException e) {
    return e;
  }

  // Decodes the string-table entry selected by the seeds and caches it.
  private static String b(int seedA, int seedB, int seedC) {
    int index = (seedA ^ seedC ^ 0xFFFFB91A) & 65535;
    if (d[index] == null) {
      char[] chars = c[index].toCharArray();
      int key;
      switch (chars[0] & 0xFF) {
        case 0: key = 126;
          break;
        case 1: key = 217;
          break;
        case 2: key = 215;
          break;
        case 3: key = 167;
          break;
        case 4: key = 248;
          break;
        case 5: key = 82;
          break;
        case 6: key = 27;
          break;
        case 7: key = 180;
          break;
        case 8: key = 45;
          break;
        case 9: key = 61;
          break;
        case 10: key = 43;
          break;
        case 11: key = 152;
          break;
        case 12: key = 254;
          break;
        case 13: key = 35;
          break;
        case 14: key = 214;
          break;
        case 15: key = 0;
          break;
        case 16: key = 6;
          break;
        case 17: key = 41;
          break;
        case 18: key = 134;
          break;
        case 19: key = 146;
          break;
        case 20: key = 226;
          break;
        case 21: key = 219;
          break;
        case 22: key = 121;
          break;
        case 23: key = 33;
          break;
        case 24: key = 143;
          break;
        case 25: key = 119;
          break;
        case 26: key = 114;
          break;
        case 27: key = 70;
          break;
        case 28: key = 135;
          break;
        case 29: key = 181;
          break;
        case 30: key = 103;
          break;
        case 31: key = 229;
          break;
        case 32: key = 227;
          break;
        case 33: key = 25;
          break;
        case 34: key = 241;
          break;
        case 35: key = 62;
          break;
        case 36: key = 36;
          break;
        case 37: key = 237;
          break;
        case 38: key = 199;
          break;
        case 39: key = 151;
          break;
        case 40: key = 115;
          break;
        case 41: key = 31;
          break;
        case 42: key = 2;
          break;
        case 43: key = 140;
          break;
        case 44: key = 20;
          break;
        case 45: key = 69;
          break;
        case 46: key = 218;
          break;
        case 47: key = 174;
          break;
        case 48: key = 204;
          break;
        case 49: key = 145;
          break;
        case 50: key = 141;
          break;
        case 51: key = 132;
          break;
        case 52: key = 245;
          break;
        case 53: key = 129;
          break;
        case 54: key = 194;
          break;
        case 55: key = 162;
          break;
        case 56: key = 172;
          break;
        case 57: key = 177;
          break;
        case 58: key = 90;
          break;
        case 59: key = 79;
          break;
        case 60: key = 102;
          break;
        case 61: key = 196;
          break;
        case 62: key = 22;
          break;
        case 63: key = 165;
          break;
        case 64: key = 72;
          break;
        case 65: key = 224;
          break;
        case 66: key = 108;
          break;
        case 67: key = 139;
          break;
        case 68: key = 19;
          break;
        case 69: key = 142;
          break;
        case 70: key = 211;
          break;
        case 71: key = 249;
          break;
        case 72: key = 123;
          break;
        case 73: key = 251;
          break;
        case 74: key = 32;
          break;
        case 75: key = 166;
          break;
        case 76: key = 191;
          break;
        case 77: key = 247;
          break;
        case 78: key = 92;
          break;
        case 79: key = 244;
          break;
        case 80: key = 150;
          break;
        case 81: key = 8;
          break;
        case 82: key = 60;
          break;
        case 83: key = 99;
          break;
        case 84: key = 57;
          break;
        case 85: key = 222;
          break;
        case 86: key = 87;
          break;
        case 87: key = 56;
          break;
        case 88: key = 106;
          break;
        case 89: key = 104;
          break;
        case 90: key = 144;
          break;
        case 91: key = 160;
          break;
        case 92: key = 201;
          break;
        case 93: key = 9;
          break;
        case 94: key = 193;
          break;
        case 95: key = 159;
          break;
        case 96: key = 47;
          break;
        case 97: key = 10;
          break;
        case 98: key = 59;
          break;
        case 99: key = 253;
          break;
        case 100: key = 156;
          break;
        case 101: key = 76;
          break;
        case 102: key = 34;
          break;
        case 103: key = 80;
          break;
        case 104: key = 128;
          break;
        case 105: key = 50;
          break;
        case 106: key = 183;
          break;
        case 107: key = 235;
          break;
        case 108: key = 17;
          break;
        case 109: key = 53;
          break;
        case 110: key = 95;
          break;
        case 111: key = 195;
          break;
        case 112: key = 209;
          break;
        case 113: key = 223;
          break;
        case 114: key = 225;
          break;
        case 115: key = 242;
          break;
        case 116: key = 192;
          break;
        case 117: key = 252;
          break;
        case 118: key = 67;
          break;
        case 119: key = 15;
          break;
        case 120: key = 190;
          break;
        case 121: key = 230;
          break;
        case 122: key = 228;
          break;
        case 123: key = 125;
          break;
        case 124: key = 66;
          break;
        case 125: key = 54;
          break;
        case 126: key = 176;
          break;
        case 127: key = 77;
          break;
        case 128: key = 88;
          break;
        case 129: key = 91;
          break;
        case 130: key = 205;
          break;
        case 131: key = 30;
          break;
        case 132: key = 206;
          break;
        case 133: key = 238;
          break;
        case 134: key = 175;
          break;
        case 135: key = 168;
          break;
        case 136: key = 149;
          break;
        case 137: key = 105;
          break;
        case 138: key = 136;
          break;
        case 139: key = 133;
          break;
        case 140: key = 198;
          break;
        case 141: key = 137;
          break;
        case 142: key = 154;
          break;
        case 143: key = 18;
          break;
        case 144: key = 117;
          break;
        case 145: key = 112;
          break;
        case 146: key = 153;
          break;
        case 147: key = 28;
          break;
        case 148: key = 75;
          break;
        case 149: key = 52;
          break;
        case 150: key = 16;
          break;
        case 151: key = 234;
          break;
        case 152: key = 185;
          break;
        case 153: key = 233;
          break;
        case 154: key = 11;
          break;
        case 155: key = 89;
          break;
        case 156: key = 118;
          break;
        case 157: key = 186;
          break;
        case 158: key = 130;
          break;
        case 159: key = 169;
          break;
        case 160: key = 109;
          break;
        case 161: key = 255;
          break;
        case 162: key = 243;
          break;
        case 163: key = 210;
          break;
        case 164: key = 40;
          break;
        case 165: key = 39;
          break;
        case 166: key = 124;
          break;
        case 167: key = 38;
          break;
        case 168: key = 111;
          break;
        case 169: key = 98;
          break;
        case 170: key = 48;
          break;
        case 171: key = 236;
          break;
        case 172: key = 86;
          break;
        case 173: key = 51;
          break;
        case 174: key = 171;
          break;
        case 175: key = 71;
          break;
        case 176: key = 212;
          break;
        case 177: key = 110;
          break;
        case 178: key = 21;
          break;
        case 179: key = 68;
          break;
        case 180: key = 189;
          break;
        case 181: key = 65;
          break;
        case 182: key = 97;
          break;
        case 183: key = 73;
          break;
        case 184: key = 26;
          break;
        case 185: key = 58;
          break;
        case 186: key = 138;
          break;
        case 187: key = 1;
          break;
        case 188: key = 5;
          break;
        case 189: key = 63;
          break;
        case 190: key = 221;
          break;
        case 191: key = 250;
          break;
        case 192: key = 96;
          break;
        case 193: key = 37;
          break;
        case 194: key = 44;
          break;
        case 195: key = 164;
          break;
        case 196: key = 155;
          break;
        case 197: key = 208;
          break;
        case 198: key = 42;
          break;
        case 199: key = 74;
          break;
        case 200: key = 184;
          break;
        case 201: key = 131;
          break;
        case 202: key = 213;
          break;
        case 203: key = 55;
          break;
        case 204: key = 207;
          break;
        case 205: key = 46;
          break;
        case 206: key = 158;
          break;
        case 207: key = 239;
          break;
        case 208: key = 200;
          break;
        case 209: key = 170;
          break;
        case 210: key = 120;
          break;
        case 211: key = 4;
          break;
        case 212: key = 216;
          break;
        case 213: key = 93;
          break;
        case 214: key = 147;
          break;
        case 215: key = 203;
          break;
        case 216: key = 12;
          break;
        case 217: key = 173;
          break;
        case 218: key = 220;
          break;
        case 219: key = 100;
          break;
        case 220: key = 113;
          break;
        case 221: key = 231;
          break;
        case 222: key = 29;
          break;
        case 223: key = 78;
          break;
        case 224: key = 84;
          break;
        case 225: key = 161;
          break;
        case 226: key = 81;
          break;
        case 227: key = 179;
          break;
        case 228: key = 246;
          break;
        case 229: key = 85;
          break;
        case 230: key = 127;
          break;
        case 231: key = 157;
          break;
        case 232: key = 116;
          break;
        case 233: key = 148;
          break;
        case 234: key = 182;
          break;
        case 235: key = 240;
          break;
        case 236: key = 178;
          break;
        case 237: key = 188;
          break;
        case 238: key = 232;
          break;
        case 239: key = 163;
          break;
        case 240: key = 94;
          break;
        case 241: key = 24;
          break;
        case 242: key = 101;
          break;
        case 243: key = 64;
          break;
        case 244: key = 13;
          break;
        case 245: key = 187;
          break;
        case 246: key = 14;
          break;
        case 247: key = 3;
          break;
        case 248: key = 7;
          break;
        case 249: key = 107;
          break;
        case 250: key = 122;
          break;
        case 251: key = 23;
          break;
        case 252: key = 49;
          break;
        case 253: key = 83;
          break;
        case 254: key = 202;
          break;
        default: key = 197;
      }
      seedC ^= seedB;
      int seedL = (seedC & 255) - key;
      if (seedL < 0) {
        seedL += 256;
      }
      int seedH = ((seedC & 65535) >>> 8) - key;
      if (seedH < 0) {
        seedH += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ seedL);
          seedL = (seedL << 5 | seedL >>> 3) ^ chars[i];
          seedL &= 255;
        } else {
          chars[i] = (char)(chars[i] ^ seedH);
          seedH = (seedH << 5 | seedH >>> 3) ^ chars[i];
          seedH &= 255;
        }
      }
      d[index] = new String(chars).intern();
    }
    return d[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
