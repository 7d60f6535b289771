/*
 * Implements ActionContext over a set of PluginNode entries that the constructor collects from an
 * outer ClientSessionManager and files by a key taken from each node. Nearly every field read and
 * method call goes through ReflectionBridge, which resolves a Field or Method from a numeric id
 * plus a long key that callers pass in or derive from their own key by XOR. A String from
 * FlowFlags.marker() is read at the start of most methods, and many branches depend only on
 * whether it is null. Lookup methods such as findItem, collectItems, resolveItem and describeItem
 * first compare the requested id with an owner id, then fall back to a keyed lookup. startSession
 * hands runStartup to the application executor, and removeItem walks collected items and resolves
 * the first one whose handle check fails.
 */
package com.intellij.ide.license;

import com.intellij.ide.assets.ActionDescriptor;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.license.PluginDescriptor;
import com.intellij.ide.assets.PluginItemInfo;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionPanel;
import com.intellij.ide.confirm.ProtocolInfo;
import com.intellij.jba.model.ActionHandle;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

/**
 * Most interface methods take a call key, sometimes split into a long and a char, and every
 * resolved member below is looked up with that key. Callers must therefore pass the same key a
 * method was built for. A different key makes ReflectionBridge resolve with different input, and
 * this class does not check the outcome.
 */
public class ClientSessionHost extends AbstractPluginSupport implements ActionContext {
  /**
   * Stored exactly as passed to the constructor, including null; the class never checks it.
   */
  @NlsSafe private final String title;
  private final ClientId2 owner;
  @NotNull
  private final ActionPanel settings;
  @NotNull
  private final ProtocolInfo options;
  private final ActionDescriptor listener;
  private final ClientId2 component;
  /**
   * Created empty with the object. The constructor's loop fills a map that it reads through a
   * resolved field of this object, calling put once per node with the key that the node itself
   * returns.
   */
  private final Map<ClientId2, PluginNode> componentsByKey = new HashMap<>();
  /**
   * Set in the constructor after the settings and options checks pass. The constructor also reads
   * the node collection from the same outer object it receives.
   */
  final ClientSessionManager outer;
  /**
   * Holds the 10 raw entries unpacked by the static initializer; decryptString turns one entry
   * into readable text on first use.
   */
  private static final String[] encryptedStrings;
  /**
   * A lazily filled cache with the same 10 slots as encryptedStrings; a slot stays null until
   * decryptString has decoded that index once.
   */
  private static final String[] decryptedStrings;

  static {
    // Unpacks the encoded string table; single entries are decoded on demand by decryptString.
    String[] table = new String[10];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The length of the first chunk is fixed here at 62 ('>'); each later chunk's length is read
    // from the character just before that chunk.
    char chunkLength = '>';
    int pos = -1;
    // Each pass has its own mask: 61 for the first pass and 106 for the second, which is set
    // further down.
    int mask = 61;
    boolean lastPart = false;
    while(true) {
      // pos starts at -1, so the first increment lands on index 0. On later rounds pos points at
      // the length character, and the increment skips past it to the chunk's first character.
      pos++;
      char[] chunk = data.substring(pos, pos + chunkLength).toCharArray();
      int j = 0;
      do {
        int salt;
        // The salt cycles through seven values by position within the chunk. For example, at j = 0
        // the salt is 118, and with mask 61 the character is XORed with 61 ^ 118 = 75.
        switch(j % 7) {
          case 0:
            salt = 118;
            break;
          case 1:
            salt = 118;
            break;
          case 2:
            salt = 115;
            break;
          case 3:
            salt = 63;
            break;
          case 4:
            salt = 57;
            break;
          case 5:
            salt = 32;
            break;
          default:
            salt = 13;
            break;
        }
        // The pad is mask ^ salt, so the same mask gives a repeating seven-character pattern.
        // Applying the XOR again would restore the input.
        chunk[j] = (char)(chunk[j] ^ (mask ^ salt));
        j++;
      }
      while(j < chunk.length);
      // Interning makes equal decoded chunks share one String instance.
      table[count++] = new String(chunk).intern();
      // pos moves to the character after the chunk. If that is still inside data, that character
      // gives the next chunk's length, and the next loop turn skips it.
      pos += chunkLength;
      if(pos < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      // The loop ends only after the second pass is used up. The first time data runs out, the
      // second source is set up instead.
      if(lastPart)
        break;
      data = "";
      dataLength = "".length();
      // The second pass starts with a chunk length of 26 and mask 106. pos resets to -1 so its
      // first chunk starts at index 0.
      chunkLength = '\u001a';
      pos = -1;
      mask = 106;
      lastPart = true;
    }
    encryptedStrings = table;
    // The cache starts all null, so each index is decoded at most once and later calls return the
    // stored instance.
    decryptedStrings = new String[10];
  }

  ClientSessionHost(ClientSessionManager outer, String title, final @NotNull long key, final @NotNull ClientId2 owner, final @NotNull ActionPanel settings,
                    @NlsContexts.DetailedDescription final ProtocolInfo options,
                    @NlsContexts.DetailedDescription final ActionDescriptor listener, String solution) {
    // The superclass receives outer and solution before any checks here run. A null settings or
    // options therefore fails only after the superclass constructor has finished.
    super(outer, solution);
    try {
      // The marker is read once and decides whether the node loop below runs to the end or stops
      // after one round.
      String flag = FlowFlags.marker();
      // Argument checks come before any field is assigned. formatError always throws, so a null
      // settings (code 0) or null options (code 1) leaves this object unfinished and sends an
      // IllegalArgumentException out through the catch below.
      if(settings == null)
        formatError(0);
      if(options == null)
        formatError(1);
      this.outer = outer;
      this.title = title;
      this.owner = owner;
      this.settings = settings;
      this.options = options;
      this.listener = listener;
      // The argument list for the factory call is built from the constructor key XORed with a
      // constant. Each later call derives its own arguments the same way, so they all depend on
      // the one key the caller passes.
      Object[] factoryArgs = ReflectionBridge.args(key ^ 0x5bfbc3bfb9d1L);
      Method factoryMethod = ReflectionBridge.method(-1670084704216393645L, key);
      Object factory;
      try {
        // The resolved method is invoked on outer, and its result is the target of the next call.
        factory = factoryMethod.invoke(outer, factoryArgs);
      }
      catch(InvocationTargetException e) {
        // Reflection wraps anything the called method throws in InvocationTargetException.
        // Rethrowing the target gives callers the original exception, and the same pattern follows
        // every invoke in this class.
        throw e.getTargetException();
      }
      Object[] componentArgs = ReflectionBridge.args(key ^ 0x6f984fa07540L);
      Method componentMethod = ReflectionBridge.method(-1726587043091370519L, key);
      ClientId2 componentId;
      try {
        // The result is cast to ClientId2 and later stored as the component field. A result of
        // another type fails here with ClassCastException.
        componentId = (ClientId2)componentMethod.invoke(factory, componentArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.component = componentId;
      // The node collection is read from a resolved field of outer, not of this. Its iterator then
      // drives the loop below.
      Object nodes = ReflectionBridge.field(-1663084493231185834L, key).get(outer);
      Object[] iteratorArgs = ReflectionBridge.noArgs();
      Method iteratorMethod = ReflectionBridge.method(-1718935139245446497L, key);
      Iterator iterator;
      try {
        iterator = (Iterator)iteratorMethod.invoke(nodes, iteratorArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each round fetches hasNext, next, the node's key and the target map afresh through
      // ReflectionBridge.
      do {
        Object[] hasNextArgs = ReflectionBridge.noArgs();
        Method hasNextMethod = ReflectionBridge.method(-1718454290177076481L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean)hasNextMethod.invoke(iterator, hasNextArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        // An exhausted iterator is the normal way out, so the constructor returns from inside the
        // loop once every node has been filed.
        if(!hasNext)
          return;
        Object[] nextArgs = ReflectionBridge.noArgs();
        Method nextMethod = ReflectionBridge.method(-1718527774650447917L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Every element must be a PluginNode; any other type stops construction with
        // ClassCastException.
        PluginNode info = (PluginNode)next;
        Object byKey = ReflectionBridge.field(-1667697768216439504L, key).get(this);
        Object[] keyArgs = ReflectionBridge.args(key ^ 0x5002628f2adcL);
        Method keyMethod = ReflectionBridge.method(-1664317602775342454L, key);
        Object nodeKey;
        try {
          nodeKey = keyMethod.invoke(info, keyArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The key comes first and the node second, matching a Map.put call. A second node that
        // returns an equal key replaces the first one under that key.
        Object[] putArgs = ReflectionBridge.args(nodeKey, info);
        Method putMethod = ReflectionBridge.method(-1718695239591471251L, key);
        try {
          putMethod.invoke(byKey, putArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      while(flag != null);
    }
    catch(Throwable thrown) {
      // Any failure, checked or not, leaves the constructor unchanged through sneakyThrow, so
      // callers see the original exception type.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ClientId2 getOwner(final long key) {
    try {
      String flag = FlowFlags.marker();
      // The stored owner id is read through a resolved field, not through the owner field
      // directly.
      ClientId2 id = (ClientId2)ReflectionBridge.field(-3850553828966279262L, key).get(this);
      // A non-null stored id is returned as is. With a null marker even a null id is returned
      // without trying the fallback.
      if(flag == null || id != null)
        return id;
      // Only when the marker is set and the stored id is null does the method ask a resolved
      // method on this for the id.
      Object[] fallbackArgs = ReflectionBridge.args(key ^ 0x6de2f7a80456L);
      Method fallbackMethod = ReflectionBridge.method(-3849392092139357520L, key);
      try {
        return (ClientId2)fallbackMethod.invoke(this, fallbackArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public ActionPanel getSettings(final long key) {
    try {
      // Returns the value even when it is null. The resolved static method is only called as a
      // report, so any exception it throws is what ends the call.
      ActionPanel settings = (ActionPanel)ReflectionBridge.field(-2824512099632992608L, key).get(this);
      // The report only happens for a strictly positive key. A key of 0 or less returns null
      // silently, even though the method is marked @NotNull.
      if(key > 0L && settings == null) {
        Object[] reportArgs = ReflectionBridge.args(2);
        Method reportMethod = ReflectionBridge.method(-2825514573741881544L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return settings;
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public ProtocolInfo getOptions(final long key) {
    try {
      ProtocolInfo options = (ProtocolInfo)ReflectionBridge.field(-3422490163210660784L, key).get(this);
      // Unlike getSettings, the check here also fires for key 0, because the test is key >= 0.
      if(key >= 0L && options == null) {
        // The value 3 sent to the report differs from the 2 sent by getSettings, so the two cases
        // can be told apart.
        Object[] reportArgs = ReflectionBridge.args(3);
        Method reportMethod = ReflectionBridge.method(-3421467642247180427L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return options;
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ClientId2 getComponent(final long key) {
    try {
      // Returns whatever the resolved field holds, with no null check and no fallback.
      return (ClientId2)ReflectionBridge.field(-3547006488021244728L, key).get(this);
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Collection getEntries(final long key) {
    try {
      // The values come from a resolved method on the keyed-map field, then go to a static
      // resolved method. Its result, cast to Collection, is returned.
      Object byKey = ReflectionBridge.field(1153264335935548906L, key).get(this);
      Object[] valuesArgs = ReflectionBridge.noArgs();
      Method valuesMethod = ReflectionBridge.method(1154408569385522706L, key);
      Object values;
      try {
        values = valuesMethod.invoke(byKey, valuesArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] copyArgs = ReflectionBridge.args(values);
      Method copyMethod = ReflectionBridge.method(1154335455383444453L, key);
      try {
        // The static call receives the values view as its only argument, so callers get its result
        // and not the map's live view.
        return (Collection)copyMethod.invoke(null, copyArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public PluginItemInfo findItem(final long key, final ClientId2 componentKey) {
    try {
      // catalogKey is derived before the marker is read. It is used only on the found-node path,
      // where it is split into its high bits and its low 16 bits.
      long catalogKey = key ^ 0x7d1ff6b80a09L;
      String flag = FlowFlags.marker();
      // found starts as the requested id and is replaced by the map lookup only when the marker is
      // set.
      Object found = componentKey;
      if(flag != null) {
        Object[] ownerArgs = ReflectionBridge.args(key ^ 0x397298b771c4L);
        Method ownerMethod = ReflectionBridge.method(-4681946074468151518L, key);
        ClientId2 ownerId;
        try {
          ownerId = (ClientId2)ownerMethod.invoke(this, ownerArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        // equals is called on componentKey, so a null componentKey throws here when the marker is
        // set. A match returns the host's own info and skips the node lookup entirely.
        if(found.equals(ownerId)) {
          Object host = ReflectionBridge.field(-4682418007748632803L, key).get(this);
          Object[] infoArgs = ReflectionBridge.args(key ^ 0x7804c4b8ee0eL);
          Method infoMethod = ReflectionBridge.method(-4679933596984078452L, key);
          try {
            return (PluginItemInfo)infoMethod.invoke(host, infoArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // For any id other than the owner, the node is looked up in the keyed-map field, and a
        // missing entry becomes null.
        Object byKey = ReflectionBridge.field(-4682610805383363857L, key).get(this);
        Object[] lookupArgs = ReflectionBridge.args(componentKey);
        Method lookupMethod = ReflectionBridge.method(-4625348295440304254L, key);
        try {
          found = lookupMethod.invoke(byKey, lookupArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // With a null marker found is still the requested id, and the cast to PluginNode is applied
      // to it as is.
      PluginNode component = (PluginNode)found;
      if(component != null) {
        Object[] descriptorArgs = ReflectionBridge.args(key ^ 0x56eca687db83L);
        Method descriptorMethod = ReflectionBridge.method(-4679785631735632078L, key);
        PluginDescriptor descriptor;
        try {
          descriptor = (PluginDescriptor)descriptorMethod.invoke(component, descriptorArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The derived key is passed split in two. For example, 0x0000123456789ABCL becomes the
        // long 0x123456789L (key >>> 16) and the char 0x9ABC (the low 16 bits kept by << 48 >>>
        // 48).
        Object[] catalogArgs = ReflectionBridge.args(catalogKey >>> 16, (char)(catalogKey << 48 >>> 48));
        Method catalogMethod = ReflectionBridge.method(-4681988566399335633L, key);
        Object catalog;
        try {
          catalog = catalogMethod.invoke(component, catalogArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] stateArgs = ReflectionBridge.args(key ^ 0x2e3e0c069192L);
        Method stateMethod = ReflectionBridge.method(-4682135188649742830L, key);
        boolean catalogState;
        try {
          catalogState = (Boolean)stateMethod.invoke(catalog, stateArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The result always carries true as its fourth argument. The state flag comes from the
        // catalog object that the node returned.
        return new PluginItemInfo(componentKey, descriptor, key ^ 0x675a8cd83933L, true, catalogState);
      }
      // A null result means the id was neither the owner nor found in the map.
      return null;
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isActive(final long keyHigh, final char keyLow, final ClientId2 componentKey) {
    try {
      // the call key is split across the long and char parameters
      long key = keyHigh << 16 | (long)keyLow << 48 >>> 48;
      String flag = FlowFlags.marker();
      Object byKey = ReflectionBridge.field(8549568844938005325L, key).get(this);
      Object[] lookupArgs = ReflectionBridge.args(componentKey);
      Method lookupMethod = ReflectionBridge.method(8533577895915601440L, key);
      Object found;
      try {
        found = lookupMethod.invoke(byKey, lookupArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      PluginNode component = (PluginNode)found;
      Object result = component;
      // A zero keyLow skips the state call, so the looked-up node itself becomes the result and
      // goes to the Boolean cast.
      if(keyLow > '\0') {
        // With the marker set, a missing node means false without any further call.
        if(flag != null && component == null)
          return false;
        Object[] activeArgs = ReflectionBridge.args(key ^ 0x7972e3282651L);
        Method activeMethod = ReflectionBridge.method(8549172097845035575L, key);
        try {
          result = activeMethod.invoke(component, activeArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The result must be a Boolean; a result of any other type fails here with
      // ClassCastException.
      return (Boolean)result;
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public Collection collectItems(final long keyHigh, final ClientId2 componentKey, final char keyLow) {
    try {
      // Same key rebuild as isActive, but the char comes last in this method's parameters. Callers
      // must use that order.
      long key = keyHigh << 16 | (long)keyLow << 48 >>> 48;
      String flag = FlowFlags.marker();
      Object found = componentKey;
      boolean own = false;
      if(flag != null) {
        Object[] ownerArgs = ReflectionBridge.args(key ^ 0x14565010230eL);
        Method ownerMethod = ReflectionBridge.method(-1311585442798379544L, key);
        ClientId2 ownerId;
        try {
          ownerId = (ClientId2)ownerMethod.invoke(this, ownerArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A null componentKey throws NullPointerException here when the marker is set, because
        // equals is called on it.
        own = found.equals(ownerId);
        if(!own) {
          Object byKey = ReflectionBridge.field(-1311062694448639963L, key).get(this);
          Object[] lookupArgs = ReflectionBridge.args(componentKey);
          Method lookupMethod = ReflectionBridge.method(-1367586718983314104L, key);
          try {
            found = lookupMethod.invoke(byKey, lookupArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      PluginGroup group;
      // For the owner id, the group is read from a field of the host object. Other ids use the
      // node found in the map, which is then treated as a PluginGroup.
      if(own) {
        Object host = ReflectionBridge.field(-1310942741585769001L, key).get(this);
        group = (PluginGroup)ReflectionBridge.field(-1301568628068502057L, key).get(host);
      }
      else
        group = (PluginGroup)found;
      Collection collection;
      // A missing group with the marker set produces the result of a static no-argument method,
      // cast to List, instead of calling into the group.
      if(flag != null && group == null) {
        Object[] emptyArgs = ReflectionBridge.noArgs();
        Method emptyMethod = ReflectionBridge.method(-1313607967392494769L, key);
        try {
          collection = (List)emptyMethod.invoke(null, emptyArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        // A present group supplies the collection through a resolved method that takes a derived
        // key.
        Object[] nodesArgs = ReflectionBridge.args(key ^ 0x602099d5cbc5L);
        Method nodesMethod = ReflectionBridge.method(-1303560328175972360L, key);
        Object nodes;
        try {
          nodes = nodesMethod.invoke(group, nodesArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        collection = (Collection)nodes;
      }
      // A null collection triggers a report with code 4. The null is still returned if that report
      // returns normally.
      if(collection == null) {
        Object[] reportArgs = ReflectionBridge.args(4);
        Method reportMethod = ReflectionBridge.method(-1311506238892985795L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return collection;
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public PluginItemInfo resolveItem(final ClientId2 id, final PluginDescriptor descriptor, final long keyHigh, final char keyLow) {
    try {
      // Same key rebuild as the methods above; keyHigh and keyLow are also tested on their own
      // below to choose branches.
      long key = keyHigh << 16 | (long)keyLow << 48 >>> 48;
      // notifyKey is derived once and later split again, in the same way, for both notify calls,
      // so the two calls get identical arguments.
      long notifyKey = key ^ 0x1e108d34f09aL;
      String flag = FlowFlags.marker();
      Object[] ownerArgs = ReflectionBridge.args(key ^ 0x12b3b62cce0bL);
      Method ownerMethod = ReflectionBridge.method(56656841023762669L, key);
      ClientId2 ownerId;
      try {
        ownerId = (ClientId2)ownerMethod.invoke(this, ownerArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Unlike findItem, the owner comparison here happens whatever the marker is. A null id
      // throws NullPointerException before any lookup.
      boolean own = id.equals(ownerId);
      PluginGroup group;
      // The owner's group is read from a field of the host, and other ids go through the keyed
      // map. The host is the same resolved field, 57313556648665298L, that is read again before
      // each later host call.
      if(own) {
        Object host = ReflectionBridge.field(57313556648665298L, key).get(this);
        group = (PluginGroup)ReflectionBridge.field(66112394930411730L, key).get(host);
      }
      else {
        Object byKey = ReflectionBridge.field(57189487194914080L, key).get(this);
        Object[] lookupArgs = ReflectionBridge.args(id);
        Method lookupMethod = ReflectionBridge.method(103328613255245L, key);
        try {
          group = (PluginGroup)lookupMethod.invoke(byKey, lookupArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Every break out of this block jumps to the final call below, which builds the returned
      // info from id. The method therefore returns that result whether or not any step inside ran.
      resolve:
      {
        // With a positive keyLow, a missing group skips all work, and the method goes straight to
        // building the result.
        if(keyLow > '\0' && group == null)
          break resolve;
        // useNode starts from the descriptor's type. Outside the gated branch below this is what
        // decides how metrics are built; inside that branch it is replaced by the group's type.
        boolean useNode = descriptor instanceof ExtendedPluginDescriptor;
        // This branch runs only when keyLow is positive, the marker is set and keyHigh is not
        // negative. All three must hold, or the metrics path below runs with useNode left as
        // computed above.
        if(keyLow > '\0' && flag != null && keyHigh >= 0L) {
          // For an ExtendedPluginDescriptor the branch runs up to three host checks in order:
          // enabled, then acceptance for ids other than the owner, then compatibility. The first
          // one that fails ends the work.
          if(useNode) {
            Object enabledHost = ReflectionBridge.field(57313556648665298L, key).get(this);
            Object[] enabledArgs = ReflectionBridge.args(key ^ 0x5ed848790e64L);
            Method enabledMethod = ReflectionBridge.method(65901126078354094L, key);
            boolean enabled;
            try {
              enabled = (Boolean)enabledMethod.invoke(enabledHost, enabledArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
            if(!enabled)
              break resolve;
            // The owner id skips the acceptance check. Any other id first yields a value from a
            // resolved method on id, and that value is what the host checks.
            if(!own) {
              Object acceptingHost = ReflectionBridge.field(57313556648665298L, key).get(this);
              Object[] codeArgs = ReflectionBridge.args(key ^ 0x347c4ef93d46L);
              Method codeMethod = ReflectionBridge.method(6532133679583478L, key);
              Object code;
              try {
                code = codeMethod.invoke(id, codeArgs);
              }
              catch(InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] acceptArgs = ReflectionBridge.args(code);
              Method acceptMethod = ReflectionBridge.method(65441017320545561L, key);
              boolean accepted;
              try {
                accepted = (Boolean)acceptMethod.invoke(acceptingHost, acceptArgs);
              }
              catch(InvocationTargetException e) {
                throw e.getTargetException();
              }
              if(!accepted)
                break resolve;
            }
            Object checkingHost = ReflectionBridge.field(57313556648665298L, key).get(this);
            // The build time of the running application comes from ApplicationInfoImpl's shadow
            // instance and is turned into a Date through epoch milliseconds. It is passed with the
            // group and a derived key.
            Object[] compatibleArgs = ReflectionBridge.args(group,
                    new Date(ApplicationInfoImpl.getShadowInstance().getBuildTime().toInstant().toEpochMilli()),
                    key ^ 0x62bd0880bb28L);
            Method compatibleMethod = ReflectionBridge.method(67592869857720976L, key);
            boolean compatible;
            try {
              compatible = (Boolean)compatibleMethod.invoke(checkingHost, compatibleArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
            if(!compatible)
              break resolve;
            // After all checks pass, only the notify call runs. The metrics path below is skipped
            // by the break that follows.
            Object notifyingHost = ReflectionBridge.field(57313556648665298L, key).get(this);
            Object[] notifyArgs = ReflectionBridge.args(notifyKey >>> 16, (char)(notifyKey << 48 >>> 48));
            Method notifyMethod = ReflectionBridge.method(57365928544263448L, key);
            try {
              notifyMethod.invoke(notifyingHost, notifyArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
            break resolve;
          }
          // For other descriptors, the choice between the two metrics builders depends on whether
          // the group itself is a PluginNode.
          useNode = group instanceof PluginNode;
        }
        Object metricsHost = ReflectionBridge.field(57313556648665298L, key).get(this);
        PluginMetrics metrics;
        // The node path passes the group cast to PluginNode, the descriptor, null and a derived
        // key. The other path first asks the group for its own descriptor and passes both
        // descriptors.
        if(useNode) {
          Object[] nodeArgs = ReflectionBridge.args((PluginNode)group, descriptor, null, key ^ 0x71362c3ce215L);
          Method nodeMethod = ReflectionBridge.method(56402911515586294L, key);
          try {
            metrics = (PluginMetrics)nodeMethod.invoke(metricsHost, nodeArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          Object[] groupDescriptorArgs = ReflectionBridge.args(key ^ 0x3e6d311f98cbL);
          Method groupDescriptorMethod = ReflectionBridge.method(56005080626336779L, key);
          Object groupDescriptor;
          try {
            groupDescriptor = groupDescriptorMethod.invoke(group, groupDescriptorArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] descriptorArgs = ReflectionBridge.args(key ^ 0x4bcbbeb1813eL, groupDescriptor, descriptor);
          Method descriptorMethod = ReflectionBridge.method(66548866586533729L, key);
          try {
            metrics = (PluginMetrics)descriptorMethod.invoke(metricsHost, descriptorArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // If metrics do not apply, nothing else runs and the method builds its result directly.
        Object[] appliesArgs = ReflectionBridge.args(key ^ 0x6ade687ccd0aL);
        Method appliesMethod = ReflectionBridge.method(65608343907408001L, key);
        boolean applies;
        try {
          applies = (Boolean)appliesMethod.invoke(metrics, appliesArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        if(applies) {
          Object[] handleArgs = ReflectionBridge.noArgs();
          Method handleMethod = ReflectionBridge.method(67361176281862889L, key);
          ActionHandle handle;
          try {
            // The handle is read from the descriptor before the keyLow check, so this call also
            // runs when keyLow is zero.
            handle = (ActionHandle)handleMethod.invoke(descriptor, handleArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A zero keyLow stops after the handle read: no group update, no finish and no notify.
          if(keyLow <= '\0')
            break resolve;
          if(flag != null) {
            boolean skipGroup = false;
            // Identity comparison (==) against the value of a static resolved field. Only that
            // exact metrics instance, for the owner id, takes the special handling.
            if(own && metrics == (PluginMetrics)ReflectionBridge.field(71881864885701909L, key).get(null)) {
              // A keyHigh of 0 or less skips the group update for that instance. A positive
              // keyHigh records the handle with the tracker instead, when the handle is not null.
              if(keyHigh <= 0L)
                skipGroup = true;
              else if(handle != null) {
                Object trackingHost = ReflectionBridge.field(57313556648665298L, key).get(this);
                Object tracker = ReflectionBridge.field(70215883010550854L, key).get(trackingHost);
                Object[] codeArgs = ReflectionBridge.args(key ^ 0x347c4ef93d46L);
                Method codeMethod = ReflectionBridge.method(6532133679583478L, key);
                Object code;
                try {
                  code = codeMethod.invoke(id, codeArgs);
                }
                catch(InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // The tracker gets the id's value from the same resolved method used for
                // acceptance, the handle, the current time as a new Date, and a derived key.
                Object[] trackArgs = ReflectionBridge.args(code, handle, new Date(), key ^ 0x442245883511L);
                Method trackMethod = ReflectionBridge.method(8364985985750662L, key);
                try {
                  trackMethod.invoke(tracker, trackArgs);
                }
                catch(InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            // Unless skipped, the group receives the descriptor with true. The host's finish call
            // then runs in every case inside the marker branch.
            if(!skipGroup) {
              Object[] groupArgs = ReflectionBridge.args(key ^ 0x97c8cc2b26L, descriptor, true);
              Method groupMethod = ReflectionBridge.method(66450091049164647L, key);
              try {
                groupMethod.invoke(group, groupArgs);
              }
              catch(InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object finishingHost = ReflectionBridge.field(57313556648665298L, key).get(this);
            Object[] finishArgs = ReflectionBridge.args(true, null, key ^ 0xd55456375eL);
            Method finishMethod = ReflectionBridge.method(70570520421874078L, key);
            try {
              finishMethod.invoke(finishingHost, finishArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // The notify call sits outside the marker check, so it runs whenever metrics apply and
          // keyLow is positive.
          Object notifyingHost = ReflectionBridge.field(57313556648665298L, key).get(this);
          Object[] notifyArgs = ReflectionBridge.args(notifyKey >>> 16, (char)(notifyKey << 48 >>> 48));
          Method notifyMethod = ReflectionBridge.method(57365928544263448L, key);
          try {
            notifyMethod.invoke(notifyingHost, notifyArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // The returned info always comes from a resolved method on this, called with a derived key
      // and id, after all the steps above.
      Object[] resultArgs = ReflectionBridge.args(key ^ 0x2bc12e9bbfcfL, id);
      Method resultMethod = ReflectionBridge.method(56347931663389913L, key);
      try {
        return (PluginItemInfo)resultMethod.invoke(this, resultArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String describeItem(final ClientId2 handle) {
    try {
      // The key is fixed here and not passed in, so every resolved member in this method depends
      // only on this constant.
      long key = 86719154803095L;
      // entryKey is derived once and split, in the same way, for the entry call.
      long entryKey = key ^ 0x4b90dc736532L;
      String flag = FlowFlags.marker();
      String name = null;
      lookup:
      {
        Object found = handle;
        if(flag != null) {
          Object[] ownerArgs = ReflectionBridge.args(key ^ 0xffdb27c1effL);
          Method ownerMethod = ReflectionBridge.method(-3441501808558481383L, key);
          ClientId2 ownerId;
          try {
            ownerId = (ClientId2)ownerMethod.invoke(this, ownerArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          // For the owner id, the name is read straight from a resolved field, and the node steps
          // are skipped.
          if(found.equals(ownerId)) {
            name = (String)ReflectionBridge.field(-3441699577731639717L, key).get(this);
            break lookup;
          }
          Object byKey = ReflectionBridge.field(-3440977958604149292L, key).get(this);
          Object[] lookupArgs = ReflectionBridge.args(handle);
          Method lookupMethod = ReflectionBridge.method(-3390013477310883655L, key);
          try {
            found = lookupMethod.invoke(byKey, lookupArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        PluginNode component = (PluginNode)found;
        // With the marker set, an id missing from the map leaves name null, which sends the method
        // to the fallback below.
        if(flag != null && component == null)
          break lookup;
        // The entry comes from the node with the split entryKey, and the name is then read from
        // that entry.
        Object[] entryArgs = ReflectionBridge.args(entryKey >>> 16, (char)(entryKey << 48 >>> 48));
        Method entryMethod = ReflectionBridge.method(-3441582739087119340L, key);
        Object entry;
        try {
          entry = entryMethod.invoke(component, entryArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nameArgs = ReflectionBridge.args(key ^ 0x306b477a5a65L);
        Method nameMethod = ReflectionBridge.method(-3441627571152974160L, key);
        try {
          name = (String)nameMethod.invoke(entry, nameArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A non-null name is returned directly. With a null marker even a null name is returned
      // without the fallback.
      if(flag == null || name != null)
        return name;
      // The fallback asks the handle argument itself for a String, using a derived key.
      Object[] fallbackArgs = ReflectionBridge.args(key ^ 0x464a50ced76eL);
      Method fallbackMethod = ReflectionBridge.method(-3452986744375483171L, key);
      try {
        return (String)fallbackMethod.invoke(handle, fallbackArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void removeItem(final long key, final ClientId2 item) {
    try {
      // Three keys are derived up front: one for collecting the items, one for resolving an item
      // and one for the release call that ends the method on both the normal and the failing path.
      long collectKey = key ^ 0x4a287c12ad69L;
      long resolveKey = key ^ 0x4ccd9a2e406cL;
      long releaseKey = key ^ 0x52dd171ab0f6L;
      String flag = FlowFlags.marker();
      try {
        // The arguments follow the long, ClientId2, char order of collectItems' parameters, and
        // the call is made on this.
        Object[] collectArgs = ReflectionBridge.args(collectKey >>> 16, item, (char)(collectKey << 48 >>> 48));
        Method collectMethod = ReflectionBridge.method(4658451547355188004L, key);
        Collection items;
        try {
          items = (Collection)collectMethod.invoke(this, collectArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] iteratorArgs = ReflectionBridge.noArgs();
        Method iteratorMethod = ReflectionBridge.method(4634277658199237841L, key);
        Object iterator;
        try {
          iterator = (Iterator)iteratorMethod.invoke(items, iteratorArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        // These two locals carry a cached hasNext answer from the first pass into the second, so
        // the second pass can skip one query.
        Object hasNextResult = null;
        boolean hasNextKnown = false;
        // First pass: prepares every item, failures are ignored
        prepare:
        while(true) {
          Object[] hasNextArgs = ReflectionBridge.noArgs();
          Method hasNextMethod = ReflectionBridge.method(4637183822806219395L, key);
          boolean hasNext;
          try {
            hasNext = (Boolean)hasNextMethod.invoke(iterator, hasNextArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object element = null;
          boolean exhausted;
          if(hasNext) {
            Object[] nextArgs = ReflectionBridge.noArgs();
            Method nextMethod = ReflectionBridge.method(4637252874880151471L, key);
            try {
              element = nextMethod.invoke(iterator, nextArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = false;
          }
          else
            exhausted = true;
          while(true) {
            if(!exhausted) {
              PluginDescriptor descriptor = (PluginDescriptor)element;
              // Starts as true and becomes false only when the prepare call throws. Such failures
              // are swallowed, and iteration carries on.
              boolean prepared = true;
              try {
                Object[] prepareArgs = ReflectionBridge.args(key ^ 0x6691ce6feafaL);
                Method prepareMethod = ReflectionBridge.method(4658505642196642924L, key);
                try {
                  prepareMethod.invoke(descriptor, prepareArgs);
                }
                catch(InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch(Throwable ignored) {
                prepared = false;
              }
              // A prepared item copies the marker into hasNextResult. A key of 0 or less ends the
              // first pass right away, and a null marker also ends it with the cache marked stale.
              if(prepared) {
                hasNextResult = flag;
                if(key <= 0L) {
                  hasNextKnown = true;
                  break prepare;
                }
                if(hasNextResult == null) {
                  hasNextKnown = false;
                  break prepare;
                }
              }
              // With the marker set and a positive key, control goes back to fetch the next
              // element, so each item is prepared in order.
              if(flag == null) {
                exhausted = true;
                continue;
              }
              continue prepare;
            }
            // When the first iterator runs out, a fresh one is taken from the same collection
            // through the same resolved method, so the second pass starts again from the first
            // item.
            Object[] restartArgs = ReflectionBridge.noArgs();
            Method restartMethod = ReflectionBridge.method(4634277658199237841L, key);
            Object restarted;
            try {
              restarted = (Iterator)restartMethod.invoke(items, restartArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
            if(key < 0L) {
              element = restarted;
              exhausted = false;
              continue;
            }
            // For a non-negative key the fresh iterator replaces the used one. hasNextKnown is
            // cleared, so the second pass asks hasNext before its first item.
            iterator = restarted;
            hasNextKnown = false;
            break prepare;
          }
        }
        // Second pass: walks the items again and resolves the first one whose handle check fails
        while(true) {
          // A stale cache triggers one hasNext query. The loop then returns to the top and checks
          // the stored answer.
          if(!hasNextKnown) {
            Object[] hasNextArgs = ReflectionBridge.noArgs();
            Method hasNextMethod = ReflectionBridge.method(4637183822806219395L, key);
            try {
              hasNextResult = hasNextMethod.invoke(iterator, hasNextArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
            hasNextKnown = true;
            continue;
          }
          if(!(Boolean)hasNextResult)
            break;
          Object[] nextArgs = ReflectionBridge.noArgs();
          Method nextMethod = ReflectionBridge.method(4637252874880151471L, key);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          PluginDescriptor descriptor = (PluginDescriptor)next;
          // Each descriptor gets the release call first, and its handle is read afterwards, so the
          // handle check sees the descriptor after release.
          Object[] releaseItemArgs = ReflectionBridge.args(key ^ 0x61a754e26a73L);
          Method releaseItemMethod = ReflectionBridge.method(4648223992336939513L, key);
          try {
            releaseItemMethod.invoke(descriptor, releaseItemArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] handleArgs = ReflectionBridge.noArgs();
          Method handleMethod = ReflectionBridge.method(4648590506090074757L, key);
          ActionHandle handle;
          try {
            handle = (ActionHandle)handleMethod.invoke(descriptor, handleArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A null marker ends the method after the first item is processed. This return is inside
          // the try, so the release call after the try block does not run on this path.
          if(flag == null)
            return;
          Object state = handle;
          // With a positive key, a null handle just moves on to the next item. For a key of 0 or
          // less the handle itself is what is tested as a Boolean.
          if(key > 0L) {
            if(handle == null) {
              hasNextKnown = false;
              continue;
            }
            Object[] stateArgs = ReflectionBridge.args(key ^ 0x2aadc5fc9d30L);
            Method stateMethod = ReflectionBridge.method(4644856743326979586L, key);
            try {
              state = stateMethod.invoke(handle, stateArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // The first item whose state is false is resolved, through a method on this, with item,
          // the descriptor and the split resolveKey. These are in the order of resolveItem's
          // parameters.
          if(!(Boolean)state) {
            Object[] resolveArgs = ReflectionBridge.args(item, descriptor, resolveKey >>> 16, (char)(resolveKey << 48 >>> 48));
            Method resolveMethod = ReflectionBridge.method(4658579833350913460L, key);
            try {
              resolveMethod.invoke(this, resolveArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
            if(key < 0L)
              return;
            // Only one item is resolved; the loop ends after the first one whose check fails.
            break;
          }
          hasNextKnown = false;
        }
      }
      catch(Throwable failure) {
        // On any failure the host's release runs first, and the original failure is then rethrown.
        // This gives the effect of a finally block.
        Object releasingHost = ReflectionBridge.field(4658923983548571838L, key).get(this);
        Object[] releaseArgs = ReflectionBridge.args(releaseKey >>> 16, (char)(releaseKey << 48 >>> 48));
        Method releaseMethod = ReflectionBridge.method(4658836167443684724L, key);
        try {
          releaseMethod.invoke(releasingHost, releaseArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw failure;
      }
      // The normal path ends with the same release call, using identical arguments.
      Object releasingHost = ReflectionBridge.field(4658923983548571838L, key).get(this);
      Object[] releaseArgs = ReflectionBridge.args(releaseKey >>> 16, (char)(releaseKey << 48 >>> 48));
      Method releaseMethod = ReflectionBridge.method(4658836167443684724L, key);
      try {
        releaseMethod.invoke(releasingHost, releaseArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void startSession(final boolean triggerImmediately, final long keyHigh, final char keyLow) {
    try {
      long key = keyHigh << 16 | (long)keyLow << 48 >>> 48;
      String flag = FlowFlags.marker();
      // The deferred is read before the marker check, but it is only used when the marker is set.
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      // A null marker returns before anything is scheduled, so no startup work runs.
      if(flag == null)
        return;
      if(triggerImmediately) {
        // With a positive keyLow, the deferred is touched only when it is not null. A zero keyLow
        // touches it unconditionally.
        if(keyLow <= '\0' || isInitialStart != null) {
          // complete(false) is called only if the deferred is not already completed, so an
          // existing result is never replaced.
          if(!isInitialStart.isCompleted())
            isInitialStart.complete(false);
        }
      }
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // The lambda captures triggerImmediately. runStartup runs later on an application executor
      // thread, not on the caller's thread.
      Object[] submitArgs = ReflectionBridge.args((Runnable)() -> this.runStartup(triggerImmediately));
      Method submitMethod = ReflectionBridge.method(-7661164961258685560L, key);
      try {
        submitMethod.invoke(appExecutorService, submitArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void runStartup(final boolean triggerImmediately) {
    try {
      // The key is fixed inside the method; startSession's key only selects how the task is
      // submitted.
      long key = 102639126304168L;
      long stateKey = key ^ 0x70da924a85aL;
      long failedKey = key ^ 0x5d94df8c6530L;
      String flag = FlowFlags.marker();
      // The resolved field -3170375081536228327L is read as the host throughout this method, and
      // later code casts it to ClientSessionManager.
      Object stateHost = ReflectionBridge.field(-3170375081536228327L, key).get(this);
      Object[] stateArgs = ReflectionBridge.args(stateKey >>> 16, (char)(stateKey << 48 >>> 48));
      Method stateMethod = ReflectionBridge.method(-3169261269603560933L, key);
      Object state;
      try {
        state = stateMethod.invoke(stateHost, stateArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The state object from the host is prepared before any branching, so the prepare call runs
      // on every path.
      Object[] prepareArgs = ReflectionBridge.args(key ^ 0x701c478af6acL);
      Method prepareMethod = ReflectionBridge.method(-3169042548256393282L, key);
      try {
        prepareMethod.invoke(state, prepareArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      // An immediate trigger with the marker set schedules through the host and returns, skipping
      // the record checks and the scan.
      if(flag != null && triggerImmediately) {
        Object scheduleHost = ReflectionBridge.field(-3170375081536228327L, key).get(this);
        Object[] scheduleArgs = ReflectionBridge.args(key ^ 0x3c4221564022L);
        Method scheduleMethod = ReflectionBridge.method(-3110033601216024601L, key);
        try {
          scheduleMethod.invoke(scheduleHost, scheduleArgs);
        }
        catch(InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }
      // The predicate wraps isFinished. It is used both to test the binding here and to filter the
      // scan further down.
      Predicate predicate = (Predicate<ActionHandle>)ClientSessionHost::isFinished;
      Object infoHost = ReflectionBridge.field(-3170375081536228327L, key).get(this);
      Object[] infoArgs = ReflectionBridge.args(key ^ 0x5d0c86b0850aL);
      Method infoMethod = ReflectionBridge.method(-3167811505935522680L, key);
      PluginItemInfo record;
      try {
        // The record comes from the host, and the binding is read from the record; both casts must
        // succeed for the checks below.
        record = (PluginItemInfo)infoMethod.invoke(infoHost, infoArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] handleArgs = ReflectionBridge.args(key ^ 0x236ab39cc99L);
      Method handleMethod = ReflectionBridge.method(-3111503820168301839L, key);
      ActionHandle binding;
      try {
        binding = (ActionHandle)handleMethod.invoke(record, handleArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      if(flag != null) {
        // proceed stays false unless the binding exists and passes the predicate, so a null
        // binding leads to the schedule-and-return path.
        boolean proceed = false;
        if(binding != null) {
          Object[] testArgs = ReflectionBridge.args(binding);
          Method testMethod = ReflectionBridge.method(-3169183650227046825L, key);
          boolean matches;
          try {
            matches = (Boolean)testMethod.invoke(predicate, testArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          if(matches) {
            Object[] checkArgs = ReflectionBridge.args(key ^ 0x68a933410997L);
            Method checkMethod = ReflectionBridge.method(-3111254390033841499L, key);
            boolean needsCheck;
            try {
              needsCheck = (Boolean)checkMethod.invoke(binding, checkArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
            proceed = true;
            // When the binding asks for a check, the registry's answer replaces proceed. The
            // registry receives a code read from the record's product, the binding and a derived
            // key.
            if(needsCheck) {
              Object checkHost = ReflectionBridge.field(-3170375081536228327L, key).get(this);
              Object registry = ReflectionBridge.field(-3156326040897521523L, key).get(checkHost);
              Object[] productArgs = ReflectionBridge.args(key ^ 0x696f0aaf499bL);
              Method productMethod = ReflectionBridge.method(-3111168428955659982L, key);
              Object product;
              try {
                product = productMethod.invoke(record, productArgs);
              }
              catch(InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] codeArgs = ReflectionBridge.args(key ^ 0x3ab5226ae98dL);
              Method codeMethod = ReflectionBridge.method(-3108545623905074115L, key);
              Object code;
              try {
                code = codeMethod.invoke(product, codeArgs);
              }
              catch(InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] acceptArgs = ReflectionBridge.args(code, binding, key ^ 0x4748b6992cedL);
              Method acceptMethod = ReflectionBridge.method(-3169080308041124142L, key);
              try {
                proceed = (Boolean)acceptMethod.invoke(registry, acceptArgs);
              }
              catch(InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
        }
        // Not proceeding schedules through the host, with the same arguments as the
        // immediate-trigger path, and returns.
        if(!proceed) {
          Object scheduleHost = ReflectionBridge.field(-3170375081536228327L, key).get(this);
          Object[] scheduleArgs = ReflectionBridge.args(key ^ 0x3c4221564022L);
          Method scheduleMethod = ReflectionBridge.method(-3110033601216024601L, key);
          try {
            scheduleMethod.invoke(scheduleHost, scheduleArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
      }
      ClientSessionManager manager;
      // The block and its catch act like try/finally: the release call runs after the scan,
      // whether it succeeds, fails or is skipped.
      release:
      {
        try {
          manager = (ClientSessionManager)ReflectionBridge.field(-3170375081536228327L, key).get(this);
          // A null marker skips the scan but still reaches the release call after the block,
          // because manager is already set.
          if(flag == null)
            break release;
          Object scanHost = ReflectionBridge.field(-3170375081536228327L, key).get(this);
          // The scan starts with false and the isFinished predicate. Its result is passed to the
          // manager together with a derived key.
          Object[] scanArgs = ReflectionBridge.args(false, predicate, key ^ 0xe1c38c5e395L);
          Method scanMethod = ReflectionBridge.method(-3156538132609897131L, key);
          Object scan;
          try {
            scan = scanMethod.invoke(scanHost, scanArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] startArgs = ReflectionBridge.args(scan, key ^ 0x5eb461bf56a2L);
          Method startMethod = ReflectionBridge.method(-3168107759924345778L, key);
          Object start;
          try {
            start = startMethod.invoke(manager, startArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] doneArgs = ReflectionBridge.noArgs();
          Method doneMethod = ReflectionBridge.method(-3110183026970753053L, key);
          boolean started;
          try {
            started = (Boolean)doneMethod.invoke(start, doneArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          // If the start object does not report started, the host is told of the failure with a
          // split derived key. No exception is thrown for it.
          if(!started) {
            Object failedHost = ReflectionBridge.field(-3170375081536228327L, key).get(this);
            Object[] failedArgs = ReflectionBridge.args(failedKey >>> 16, (char)(failedKey << 48 >>> 48));
            Method failedMethod = ReflectionBridge.method(-3168876932895726372L, key);
            try {
              failedMethod.invoke(failedHost, failedArgs);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch(Throwable failure) {
          // On failure the release runs with a value read from a field of this and a derived key,
          // and the failure is then rethrown.
          Object releasingHost = ReflectionBridge.field(-3170375081536228327L, key).get(this);
          Object[] releaseArgs = ReflectionBridge.args(ReflectionBridge.field(-3168983063781635774L, key).get(this),
                  key ^ 0x1e6429652ce3L);
          Method releaseMethod = ReflectionBridge.method(-3153396244520624872L, key);
          try {
            releaseMethod.invoke(releasingHost, releaseArgs);
          }
          catch(InvocationTargetException e) {
            throw e.getTargetException();
          }
          throw failure;
        }
        // manager is read again after the try, so the release call after the block always has it
        // set.
        manager = (ClientSessionManager)ReflectionBridge.field(-3170375081536228327L, key).get(this);
      }
      Object[] releaseArgs = ReflectionBridge.args(ReflectionBridge.field(-3168983063781635774L, key).get(this),
              key ^ 0x1e6429652ce3L);
      Method releaseMethod = ReflectionBridge.method(-3153396244520624872L, key);
      try {
        releaseMethod.invoke(manager, releaseArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static boolean isFinished(final ActionHandle entry) {
    try {
      long key = 18823391075819L;
      String flag = FlowFlags.marker();
      // Only PluginFilter entries are tested further; the instanceof result is computed before the
      // marker check.
      boolean filter = entry instanceof PluginFilter;
      // With a null marker the method returns the type test itself, so any non-filter entry counts
      // as not finished.
      if(flag == null)
        return filter;
      // With the marker set, a non-filter entry counts as finished, and a filter entry is answered
      // by a resolved method on the filter.
      if(!filter)
        return true;
      PluginFilter pluginFilter = (PluginFilter)entry;
      Object[] finishedArgs = ReflectionBridge.args(key ^ 0x7d7f4bcc21f6L);
      Method finishedMethod = ReflectionBridge.method(-2560018762554666281L, key);
      try {
        return (Boolean)finishedMethod.invoke(pluginFilter, finishedArgs);
      }
      catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Never returns: it always ends by throwing. Codes 2, 3 and 4 give an IllegalStateException, and
   * any other code gives an IllegalArgumentException.
   */
  private static void formatError(final int pos) {
    long key = 122864782233762L;
    String flag = FlowFlags.marker();
    String format;
    // The format string comes from the string table and is shared by codes 2 to 4; the other codes
    // use a second entry.
    switch(pos) {
      case 2:
      case 3:
      case 4:
        format = decryptString(-1347137460 + -(char) -10217, -1347137460 + -(char) -3836, (int)key);
        break;
      default:
        format = decryptString(-1347137460 + -(char) -10216, -1347137460 + -(char) -1286, (int)key);
        break;
    }
    int size;
    // With the marker set, codes 2 to 4 get two format arguments and other codes get three.
    if(flag == null)
      size = pos;
    else {
      switch(pos) {
        case 2:
        case 3:
        case 4:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    // The array size must match what the format string expects; String.format ignores extra
    // arguments but fails on missing ones.
    Object[] arguments = new Object[size];
    if(flag != null) {
      switch(pos) {
        case 1:
          // The first argument differs for code 1, for codes 2 to 4, and for all other codes.
          arguments[0] = decryptString(-1347137460 + -(char) -10219, 1347268530 - (char) -7772, (int)key);
          break;
        case 2:
        case 3:
        case 4:
          arguments[0] = decryptString(-1347137460 + -(char) -10212, -1347268530 - -(char) -9351, (int)key);
          break;
        default:
          arguments[0] = decryptString(-1347137460 + -(char) -10218, 1347268530 - (char) -17140, (int)key);
          break;
      }
    }
    // This switch falls through on purpose when the marker is null. With the marker set, each case
    // stores one entry at index 1 and stops.
    switch(pos) {
      default:
        arguments[1] = decryptString(-1347137460 + -(char) -10213, 1347268530 - (char) -192, (int)key);
        if(flag != null)
          break;
      case 2:
        arguments[1] = decryptString(-1347137460 + -(char) -10214, 1347268530 - (char) -19651, (int)key);
        if(flag != null)
          break;
      case 3:
        arguments[1] = decryptString(-1347137460 + -(char) -10215, -1347137460 + -(char) -5062, (int)key);
        if(flag != null)
          break;
      case 4:
        arguments[1] = decryptString(-1347137460 + -(char) -10224, -1347137460 + -(char) -2100, (int)key);
        break;
    }
    // Only the three-argument codes get a third argument.
    switch(pos) {
      case 2:
      case 3:
      case 4:
        break;
      default:
        arguments[2] = decryptString(-1347137460 + -(char) -10225, -1347137460 + -(char) -7987, (int)key);
        break;
    }
    String message = String.format(format, arguments);
    RuntimeException exception;
    // The exception type follows the code. For example, the constructor's codes 0 and 1 give
    // IllegalArgumentException, and codes 2 to 4 give IllegalStateException.
    switch(pos) {
      case 2:
      case 3:
      case 4:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  // Decodes one entry of the string table and caches it.
  private static String decryptString(final int id, final int seed, final int key) {
    // The index depends only on id and key, never on seed. For example, id 0x2897 with key 0 gives
    // (0x2897 ^ 0x2896) & 0xffff = 1. The result must fall below 10, the size of both tables.
    int index = (id ^ key ^ 0x2896) & 0xffff;
    // A cached entry is returned without decoding again, so seed and key only matter on the first
    // call for an index.
    if(decryptedStrings[index] == null) {
      char[] dst = encryptedStrings[index].toCharArray();
      int shift;
      // The low byte of the first stored character picks a shift from a fixed table of 256
      // entries. The default case covers value 255.
      switch(dst[0] & 0xff) {
        case 0:
          shift = 240;
          break;
        case 1:
          shift = 224;
          break;
        case 2:
          shift = 113;
          break;
        case 3:
          shift = 177;
          break;
        case 4:
          shift = 170;
          break;
        case 5:
          shift = 25;
          break;
        case 6:
          shift = 174;
          break;
        case 7:
          shift = 126;
          break;
        case 8:
          shift = 43;
          break;
        case 9:
          shift = 16;
          break;
        case 10:
          shift = 166;
          break;
        case 11:
          shift = 46;
          break;
        case 12:
          shift = 54;
          break;
        case 13:
          shift = 231;
          break;
        case 14:
          shift = 56;
          break;
        case 15:
          shift = 31;
          break;
        case 16:
          shift = 44;
          break;
        case 17:
          shift = 225;
          break;
        case 18:
          shift = 202;
          break;
        case 19:
          shift = 60;
          break;
        case 20:
          shift = 192;
          break;
        case 21:
          shift = 122;
          break;
        case 22:
          shift = 62;
          break;
        case 23:
          shift = 72;
          break;
        case 24:
          shift = 80;
          break;
        case 25:
          shift = 154;
          break;
        case 26:
          shift = 189;
          break;
        case 27:
          shift = 146;
          break;
        case 28:
          shift = 76;
          break;
        case 29:
          shift = 73;
          break;
        case 30:
          shift = 175;
          break;
        case 31:
          shift = 186;
          break;
        case 32:
          shift = 114;
          break;
        case 33:
          shift = 145;
          break;
        case 34:
          shift = 116;
          break;
        case 35:
          shift = 49;
          break;
        case 36:
          shift = 15;
          break;
        case 37:
          shift = 0;
          break;
        case 38:
          shift = 35;
          break;
        case 39:
          shift = 67;
          break;
        case 40:
          shift = 187;
          break;
        case 41:
          shift = 4;
          break;
        case 42:
          shift = 217;
          break;
        case 43:
          shift = 45;
          break;
        case 44:
          shift = 138;
          break;
        case 45:
          shift = 212;
          break;
        case 46:
          shift = 63;
          break;
        case 47:
          shift = 11;
          break;
        case 48:
          shift = 89;
          break;
        case 49:
          shift = 149;
          break;
        case 50:
          shift = 204;
          break;
        case 51:
          shift = 104;
          break;
        case 52:
          shift = 223;
          break;
        case 53:
          shift = 253;
          break;
        case 54:
          shift = 68;
          break;
        case 55:
          shift = 20;
          break;
        case 56:
          shift = 156;
          break;
        case 57:
          shift = 250;
          break;
        case 58:
          shift = 167;
          break;
        case 59:
          shift = 134;
          break;
        case 60:
          shift = 198;
          break;
        case 61:
          shift = 101;
          break;
        case 62:
          shift = 108;
          break;
        case 63:
          shift = 180;
          break;
        case 64:
          shift = 226;
          break;
        case 65:
          shift = 158;
          break;
        case 66:
          shift = 18;
          break;
        case 67:
          shift = 115;
          break;
        case 68:
          shift = 19;
          break;
        case 69:
          shift = 137;
          break;
        case 70:
          shift = 203;
          break;
        case 71:
          shift = 190;
          break;
        case 72:
          shift = 58;
          break;
        case 73:
          shift = 243;
          break;
        case 74:
          shift = 110;
          break;
        case 75:
          shift = 178;
          break;
        case 76:
          shift = 39;
          break;
        case 77:
          shift = 9;
          break;
        case 78:
          shift = 23;
          break;
        case 79:
          shift = 86;
          break;
        case 80:
          shift = 91;
          break;
        case 81:
          shift = 13;
          break;
        case 82:
          shift = 107;
          break;
        case 83:
          shift = 200;
          break;
        case 84:
          shift = 64;
          break;
        case 85:
          shift = 47;
          break;
        case 86:
          shift = 194;
          break;
        case 87:
          shift = 117;
          break;
        case 88:
          shift = 173;
          break;
        case 89:
          shift = 125;
          break;
        case 90:
          shift = 69;
          break;
        case 91:
          shift = 238;
          break;
        case 92:
          shift = 112;
          break;
        case 93:
          shift = 244;
          break;
        case 94:
          shift = 12;
          break;
        case 95:
          shift = 118;
          break;
        case 96:
          shift = 21;
          break;
        case 97:
          shift = 129;
          break;
        case 98:
          shift = 222;
          break;
        case 99:
          shift = 82;
          break;
        case 100:
          shift = 230;
          break;
        case 101:
          shift = 128;
          break;
        case 102:
          shift = 155;
          break;
        case 103:
          shift = 71;
          break;
        case 104:
          shift = 130;
          break;
        case 105:
          shift = 81;
          break;
        case 106:
          shift = 163;
          break;
        case 107:
          shift = 99;
          break;
        case 108:
          shift = 195;
          break;
        case 109:
          shift = 241;
          break;
        case 110:
          shift = 70;
          break;
        case 111:
          shift = 248;
          break;
        case 112:
          shift = 205;
          break;
        case 113:
          shift = 124;
          break;
        case 114:
          shift = 235;
          break;
        case 115:
          shift = 38;
          break;
        case 116:
          shift = 96;
          break;
        case 117:
          shift = 209;
          break;
        case 118:
          shift = 201;
          break;
        case 119:
          shift = 48;
          break;
        case 120:
          shift = 143;
          break;
        case 121:
          shift = 144;
          break;
        case 122:
          shift = 215;
          break;
        case 123:
          shift = 10;
          break;
        case 124:
          shift = 40;
          break;
        case 125:
          shift = 183;
          break;
        case 126:
          shift = 106;
          break;
        case 127:
          shift = 152;
          break;
        case 128:
          shift = 179;
          break;
        case 129:
          shift = 220;
          break;
        case 130:
          shift = 150;
          break;
        case 131:
          shift = 119;
          break;
        case 132:
          shift = 95;
          break;
        case 133:
          shift = 50;
          break;
        case 134:
          shift = 216;
          break;
        case 135:
          shift = 136;
          break;
        case 136:
          shift = 14;
          break;
        case 137:
          shift = 193;
          break;
        case 138:
          shift = 103;
          break;
        case 139:
          shift = 5;
          break;
        case 140:
          shift = 111;
          break;
        case 141:
          shift = 169;
          break;
        case 142:
          shift = 33;
          break;
        case 143:
          shift = 57;
          break;
        case 144:
          shift = 151;
          break;
        case 145:
          shift = 213;
          break;
        case 146:
          shift = 221;
          break;
        case 147:
          shift = 120;
          break;
        case 148:
          shift = 135;
          break;
        case 149:
          shift = 2;
          break;
        case 150:
          shift = 83;
          break;
        case 151:
          shift = 26;
          break;
        case 152:
          shift = 102;
          break;
        case 153:
          shift = 52;
          break;
        case 154:
          shift = 94;
          break;
        case 155:
          shift = 32;
          break;
        case 156:
          shift = 197;
          break;
        case 157:
          shift = 255;
          break;
        case 158:
          shift = 160;
          break;
        case 159:
          shift = 181;
          break;
        case 160:
          shift = 24;
          break;
        case 161:
          shift = 162;
          break;
        case 162:
          shift = 132;
          break;
        case 163:
          shift = 41;
          break;
        case 164:
          shift = 159;
          break;
        case 165:
          shift = 17;
          break;
        case 166:
          shift = 245;
          break;
        case 167:
          shift = 1;
          break;
        case 168:
          shift = 22;
          break;
        case 169:
          shift = 84;
          break;
        case 170:
          shift = 233;
          break;
        case 171:
          shift = 6;
          break;
        case 172:
          shift = 176;
          break;
        case 173:
          shift = 153;
          break;
        case 174:
          shift = 207;
          break;
        case 175:
          shift = 30;
          break;
        case 176:
          shift = 74;
          break;
        case 177:
          shift = 161;
          break;
        case 178:
          shift = 214;
          break;
        case 179:
          shift = 121;
          break;
        case 180:
          shift = 97;
          break;
        case 181:
          shift = 105;
          break;
        case 182:
          shift = 251;
          break;
        case 183:
          shift = 93;
          break;
        case 184:
          shift = 237;
          break;
        case 185:
          shift = 66;
          break;
        case 186:
          shift = 247;
          break;
        case 187:
          shift = 100;
          break;
        case 188:
          shift = 210;
          break;
        case 189:
          shift = 141;
          break;
        case 190:
          shift = 234;
          break;
        case 191:
          shift = 79;
          break;
        case 192:
          shift = 232;
          break;
        case 193:
          shift = 98;
          break;
        case 194:
          shift = 27;
          break;
        case 195:
          shift = 8;
          break;
        case 196:
          shift = 78;
          break;
        case 197:
          shift = 77;
          break;
        case 198:
          shift = 139;
          break;
        case 199:
          shift = 85;
          break;
        case 200:
          shift = 3;
          break;
        case 201:
          shift = 182;
          break;
        case 202:
          shift = 140;
          break;
        case 203:
          shift = 131;
          break;
        case 204:
          shift = 123;
          break;
        case 205:
          shift = 196;
          break;
        case 206:
          shift = 148;
          break;
        case 207:
          shift = 147;
          break;
        case 208:
          shift = 127;
          break;
        case 209:
          shift = 90;
          break;
        case 210:
          shift = 51;
          break;
        case 211:
          shift = 252;
          break;
        case 212:
          shift = 87;
          break;
        case 213:
          shift = 29;
          break;
        case 214:
          shift = 164;
          break;
        case 215:
          shift = 55;
          break;
        case 216:
          shift = 92;
          break;
        case 217:
          shift = 28;
          break;
        case 218:
          shift = 109;
          break;
        case 219:
          shift = 236;
          break;
        case 220:
          shift = 208;
          break;
        case 221:
          shift = 218;
          break;
        case 222:
          shift = 59;
          break;
        case 223:
          shift = 34;
          break;
        case 224:
          shift = 165;
          break;
        case 225:
          shift = 61;
          break;
        case 226:
          shift = 36;
          break;
        case 227:
          shift = 191;
          break;
        case 228:
          shift = 227;
          break;
        case 229:
          shift = 239;
          break;
        case 230:
          shift = 185;
          break;
        case 231:
          shift = 37;
          break;
        case 232:
          shift = 206;
          break;
        case 233:
          shift = 188;
          break;
        case 234:
          shift = 142;
          break;
        case 235:
          shift = 88;
          break;
        case 236:
          shift = 246;
          break;
        case 237:
          shift = 254;
          break;
        case 238:
          shift = 172;
          break;
        case 239:
          shift = 211;
          break;
        case 240:
          shift = 249;
          break;
        case 241:
          shift = 53;
          break;
        case 242:
          shift = 168;
          break;
        case 243:
          shift = 75;
          break;
        case 244:
          shift = 7;
          break;
        case 245:
          shift = 219;
          break;
        case 246:
          shift = 157;
          break;
        case 247:
          shift = 228;
          break;
        case 248:
          shift = 171;
          break;
        case 249:
          shift = 65;
          break;
        case 250:
          shift = 184;
          break;
        case 251:
          shift = 229;
          break;
        case 252:
          shift = 242;
          break;
        case 253:
          shift = 133;
          break;
        case 254:
          shift = 199;
          break;
        default:
          shift = 42;
          break;
      }
      // seed and key are combined once, and the shift is taken from both bytes. For example, mixed
      // 0x1234 with shift 16 gives evenKey 0x34 - 16 = 36 and oddKey 0x12 - 16 = 2.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      // A negative difference wraps into 0 to 255. For example, 52 - 200 = -148 becomes 108.
      if(evenKey < 0)
        evenKey += 256;
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if(oddKey < 0)
        oddKey += 256;
      // Even and odd positions use separate running keys, so each half of the string is decoded
      // with its own sequence.
      for(int i = 0; i < dst.length; i++) {
        if(i % 2 == 0) {
          dst[i] = (char)(dst[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and then XORed with the character just
          // decoded. For example, 0x24 rotates to 0x84, so every later character depends on all
          // earlier ones at the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ dst[i]) & 0xff;
        }
        else {
          dst[i] = (char)(dst[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ dst[i]) & 0xff;
        }
      }
      // The decoded text is interned and cached; later calls for this index return the same
      // instance.
      decryptedStrings[index] = new String(dst).intern();
    }
    return decryptedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is unchecked and is not enforced at run time, so the throwable passes through
    // unchanged. Callers write throw sneakyThrow(x) so the compiler treats the path as ending, yet
    // the method never returns normally.
    throw (T)thrown;
  }
}
