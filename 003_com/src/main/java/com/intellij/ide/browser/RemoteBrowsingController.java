/*
 * Links a remote session's client model and action context. The constructor stores four
 * collaborators and runs two set-up calls. Each public callback finds a target field and method
 * through ReflectionBridge from a numeric id and a long key, invokes it, and unwraps
 * InvocationTargetException so the target's own exception leaves through rethrow. syncPanels
 * pushes values into properties through one shared setter, registers a per-client bridge factory,
 * wires listeners on an event sink, picks a client id and forwards descriptors to a bridge
 * collection. Messages come from a twelve-slot string table that the static initializer builds
 * once and decodeString decodes lazily.
 */
package com.intellij.ide.browser;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.ErrorReporter;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.ActionPanel;
import com.intellij.ide.confirm.Descriptor;
import com.intellij.ide.consentui.ClientModel;
import com.intellij.ide.assets.events.ProxyEvent;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.jba.actions.ActionHandle;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Every public entry point takes a long key, sometimes with a char, and derives each further key
 * from it by XOR with a fixed constant; each id lookup in a method is paired with that method's
 * key or a value derived from it.
 */
public class RemoteBrowsingController extends ReflectiveModelBridge implements RemoteCallbacks {
    /**
     * Assigned as the last step of the static initializer, after encodedStrings and decodedStrings
     * are set.
     */
    private static final Logger LOG;
    /**
     * Session context passed to the constructor; it is final, assigned once, and only after the
     * null checks have passed.
     */
    @NotNull
    private final SessionContext session;
    /**
     * The constructor keeps the caller's map reference rather than a copy, so entries added or
     * removed through either reference are visible to both.
     */
    private final Map<ClientId2, ModelBridge> handlers;
    /**
     * Action context argument, stored as given and never reassigned.
     */
    private final ActionContext clientProxy;
    private final ClientModel peer;
    /**
     * Shared application executor obtained from AppExecutorUtil when the instance is created.
     */
    private final Executor executor = AppExecutorUtil.getAppExecutorService();
    /**
     * Raw entries produced by the static initializer, one per message slot; decodeString reads an
     * entry only on the first request for its slot.
     */
    private static final String[] encodedStrings;
    /**
     * Cache with the same twelve slots as encodedStrings; a null slot means the entry has not been
     * decoded yet, and decodeString fills it once.
     */
    private static final String[] decodedStrings;

    // Fills the encoded string table and sets up the logger.
    static {
        // Twelve slots, matching decodedStrings; tableIndex counts how many finished chunks have
        // been stored so far.
        String[] table = new String[12];
        int tableIndex = 0;
        String encoded = "";
        int encodedLength = "".length();
        // ch holds the length of the next chunk; pos starts at -1 because each round first steps
        // past the length character.
        char ch = '+';
        int pos = -1;
        block1:
        while (true) {
            // seed is the XOR base for the current text; it is switched for the second text at the
            // reassignment further down.
            int seed = 0x35;
            pos++;
            // Takes the ch characters that follow the length character at pos.
            String chunk = encoded.substring(pos, pos + ch);
            // mask marks which text is being read, -1 for the first and 0 for the second; it is
            // copied into mode, which chooses the switch branch once the chunk is finished.
            int mask = -1;
            while (true) {
                int mode = mask;
                int mode2 = mask;
                char[] chars = chunk.toCharArray();
                int len = chars.length;
                int offset = 0;
                int charCount = len;
                char[] chars1 = chars;
                int keyBits = seed;
                int hasChars;
                // A chunk of zero or one character is stored as it is, without the XOR pass;
                // longer chunks go through the transform loop first.
                if (len <= 1) {
                    hasChars = 0;
                } else {
                    hasChars = 1;
                }
                while (true) {
                    if (hasChars != 0) {
                        int count2 = charCount;
                        char[] chars2 = chars1;
                        int bits2 = keyBits;
                        charCount = count2;
                        // offset counts transformed characters; once it reaches the chunk length,
                        // the chunk is complete and is interned and stored.
                        if (count2 <= offset) {
                            String decoded = new String(chars1).intern();
                            int index2 = charCount;
                            switch (mode) {
                                // First text: store the chunk and read the next length character;
                                // when this text is used up, switch to the second text by
                                // resetting encoded, its length, ch and pos.
                                default:
                                    table[tableIndex++] = decoded;
                                    if ((pos += ch) < encodedLength) {
                                        ch = encoded.charAt(pos);
                                        continue block1;
                                    }
                                    encoded = "";
                                    encodedLength = "".length();
                                    ch = '\u0010';
                                    pos = -1;
                                    break;
                                // Second text: store the chunk and go on to the next one; when
                                // this text is also used up, assign encodedStrings, create an
                                // empty decodedStrings of twelve slots, create the logger and
                                // leave the outer loop.
                                case 0:
                                    table[tableIndex++] = decoded;
                                    if ((pos += ch) < encodedLength) {
                                        ch = encoded.charAt(pos);
                                        break;
                                    }
                                    encodedStrings = table;
                                    decodedStrings = new String[12];
                                    LOG = Logger.getInstance(RemoteBrowsingController.class);
                                    break block1;
                            }
                            // Reached from either branch whenever another chunk of the second text
                            // follows, so seed and mask are set for that text before its chunk is
                            // cut.
                            seed = 87;
                            pos++;
                            chunk = encoded.substring(pos, pos + ch);
                            mask = 0;
                            break;
                        }
                        hasChars = 0;
                        continue;
                    }
                    int count3 = keyBits;
                    char[] chars4 = chars1;
                    int index3 = offset;
                    while (true) {
                        char[] chars5 = chars4;
                        int index4 = index3;
                        int bits3 = count3;
                        char c = chars4[index3];
                        int salt;
                        // The per-character salt cycles through seven values by position: offsets
                        // 0 to 5 each have their own case, offset 6 uses the default, and offset 7
                        // starts over at the first.
                        switch (offset % 7) {
                            default:
                                salt = 9;
                                break;
                            case 0:
                                salt = 96;
                                break;
                            case 1:
                                salt = 50;
                                break;
                            case 2:
                                salt = 108;
                                break;
                            case 3:
                                salt = 13;
                                break;
                            case 4:
                                salt = 20;
                                break;
                            case 5:
                                salt = 87;
                                break;
                        }
                        // Each character is XORed with keyBits combined with the salt; the chunk's
                        // array is changed in place, so the String built on completion holds the
                        // transformed characters.
                        chars5[index4] = (char) (c ^ (bits3 ^ salt));
                        offset++;
                        // seed is only ever assigned nonzero values here, so after each character
                        // control returns to the completion check instead of staying in this inner
                        // loop.
                        if (seed != 0) {
                            hasChars = 1;
                            break;
                        }
                        count3 = seed;
                        chars4 = chars1;
                        index3 = seed;
                    }
                }
            }
        }
    }

    /**
     * The four collaborators must be non-null, and key drives every lookup. IllegalAccessException
     * is declared because the first field read happens before the try block.
     */
    RemoteBrowsingController(@NotNull final SessionContext sessionContext,
                             @NotNull final ClientModel clientModel,
                             @NotNull final ActionContext actionContext,
                             @NotNull final Map<ClientId2, ModelBridge> handlerMap,
                             long key) throws IllegalAccessException {
        // The superclass receives ActionOptions read from a static field found by id, plus a key
        // derived by XOR; a failure in this lookup escapes directly rather than through rethrow.
        super((ActionOptions) ReflectionBridge.field(4609061569495183124L, key).get(null), key ^ 0x25d3f2aaa717L);
        // key2 and key3 are the argument keys for the two set-up calls below, each being key XORed
        // with its own constant.
        long key2 = key ^ 0x5922b0ab3571L;
        final long key3 = key ^ 0x4e55fded2879L;
        // reportNullArgument always throws IllegalArgumentException, so a null argument ends
        // construction before any field is assigned; the index 0 to 3 selects the parameter named
        // in the message.
        if (sessionContext == null) {
            reportNullArgument(0);
        }
        if (clientModel == null) {
            reportNullArgument(1);
        }
        if (actionContext == null) {
            reportNullArgument(2);
        }
        if (handlerMap == null) {
            reportNullArgument(3);
        }
        try {
            // The fields are assigned before the two calls that receive this, so those calls run
            // on an instance whose four fields are already set.
            this.session = sessionContext;
            this.handlers = handlerMap;
            this.clientProxy = actionContext;
            this.peer = clientModel;
            // pack builds the Object[] argument list that Method.invoke expects from the given
            // values.
            Object[] initArgs = ReflectionBridge.pack(key2);
            Method initMethod = ReflectionBridge.method(4488945133765849881L, key);
            try {
                // Unwrapping InvocationTargetException makes the called method's own exception the
                // one that leaves the constructor.
                initMethod.invoke(this, initArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] initArgs2 = ReflectionBridge.pack(key3);
            // The second set-up call runs only after the first one has completed without throwing.
            Method initMethod2 = ReflectionBridge.method(4488445997416552792L, key);
            try {
                initMethod2.invoke(this, initArgs2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads an instance field found by id, then invokes a method found by id on that field's value
     * with a null first argument and a derived key; any result is discarded.
     */
    @Override
    public void dispatchAction(long key) {
        try {
            // key2 is the argument key for the call; the field and method lookups use the
            // unmodified key.
            long key2 = key ^ 0x14571948cb8cL;
            Object target = ReflectionBridge.field(1462005450991418940L, key).get(this);
            Object[] args = ReflectionBridge.pack(null, key2);
            Method method = ReflectionBridge.method(1526283999641388255L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Invokes a static method (receiver null) with four arguments: a derived key, the current
     * value of an instance field, true and null; nothing is read back.
     */
    @Override
    public void refreshState(long key) {
        try {
            Object[] args = ReflectionBridge.pack(key ^ 0x6fb82f3151c8L,
                    ReflectionBridge.field(4912088952324517469L, key).get(this), true, null);
            Method method = ReflectionBridge.method(4992434488206007550L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Rebuilds one long from key and ch, optionally asks the context field whether to proceed, and
     * then invokes a final method on the context. A false answer from that check ends the call
     * with nothing further done.
     */
    @Override
    public void processCommand(long key, char ch) {
        try {
            // key moves up 16 bits and ch fills the low 16. For key 1 and ch 'A' (0x41) the result
            // is 0x10041; the shift pair on ch keeps exactly its 16 bits.
            long key2 = key << 16 | ((long) ch << 48) >>> 48;
            long key3 = key2 ^ 0x653ab5f2b8cL;
            // key3 is split back into a (long, char) pair, its upper 48 bits becoming param and
            // its low 16 bits index, the same shape as this method's own parameters.
            long param = key3 >>> 16;
            int index = (int) (key3 << 48 >>> 48);
            long key4 = key2 ^ 0x72bfb1c53858L;
            long key5 = key2 ^ 0x3929807b51d5L;
            // Whether StateKey.flags() returns null decides the branch below; with a null result
            // the acceptance check and the owner call are skipped.
            String[] flags = StateKey.flags();
            ActionContext context;
            try {
                context = (ActionContext) ReflectionBridge.field(-7405983140512908651L, key2).get(this);
                if (flags != null) {
                    Object[] acceptArgs = ReflectionBridge.pack(param, (char) index);
                    Method acceptMethod = ReflectionBridge.method(-7407174963073353700L, key2);
                    boolean accepted;
                    try {
                        // The Boolean result is unboxed here, so a null return would raise
                        // NullPointerException, which the outer catch passes on through rethrow.
                        accepted = (Boolean) acceptMethod.invoke(context, acceptArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Returning here skips both the owner call and the final context call.
                    if (!accepted) {
                        return;
                    }
                    Object owner = ReflectionBridge.field(-7406037188072787122L, key2).get(this);
                    Object[] ownerArgs = ReflectionBridge.pack(key4);
                    Method ownerMethod = ReflectionBridge.method(-7467759473203089776L, key2);
                    try {
                        ownerMethod.invoke(owner, ownerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The context field is read again after the owner call, so the final call
                    // targets the field's value as it is now, not the one read before.
                    context = (ActionContext) ReflectionBridge.field(-7405983140512908651L, key2).get(this);
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object[] args = ReflectionBridge.pack(key5);
            Method method = ReflectionBridge.method(-7407124713773322545L, key2);
            try {
                // The final context call runs on every path that reaches here, whether or not
                // flags were present.
                method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Hands a Runnable to a method invoked on an instance field; this method does not run it. When
     * run, the Runnable fetches a URL from a static method and opens it with BrowserUtil.browse.
     */
    @Override
    public void browseUrl(long key) {
        try {
            Object target = ReflectionBridge.field(-6435957036681203821L, key).get(this);
            Object[] args = ReflectionBridge.pack((Runnable) () -> {
                try {
                    // The Runnable takes no arguments, so its lookup keys are fixed constants
                    // instead of values derived from this method's key.
                    long innerKey = 101436201438475L;
                    long innerKey2 = innerKey ^ 0x5adfcb46cba2L;
                    try {
                        Object[] urlArgs = ReflectionBridge.pack(innerKey2);
                        Method urlMethod = ReflectionBridge.method(1107322538961471992L, innerKey);
                        String url;
                        try {
                            url = (String) urlMethod.invoke(null, urlArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Any Exception from fetching the URL or from browse is logged as an error
                        // through a Logger read from a static field, instead of reaching whoever
                        // runs the Runnable.
                        BrowserUtil.browse(url);
                    } catch (Exception e) {
                        ((Logger) ReflectionBridge.field(1022644761085831373L, innerKey).get(null)).error(e);
                    }
                } catch (Throwable t) {
                    // Only Throwables outside the inner Exception catch, such as an Error or a
                    // failure while reading the Logger field, reach this rethrow.
                    throw rethrow(t);
                }
            });
            Method method = ReflectionBridge.method(-6346851561538362425L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * With a positive key, fetches a client id from an instance field and returns quietly when it
     * is null; otherwise a registry field is asked about the id, a true answer returns and a false
     * one throws IllegalStateException.
     */
    private void resolveEntry(long key) {
        try {
            long key2 = key ^ 0x4000c91c768L;
            Object source = ReflectionBridge.field(808333443757484186L, key).get(this);
            Object[] args = ReflectionBridge.pack(key2);
            Method method = ReflectionBridge.method(727501952041869255L, key);
            ClientId2 clientId;
            try {
                clientId = (ClientId2) method.invoke(source, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object registered = clientId;
            // The registry lookup happens only for a positive key.
            if (key > 0L) {
                if (registered == null) {
                    return;
                }
                Object registry = ReflectionBridge.field(808301798759780368L, key).get(this);
                Object[] args2 = ReflectionBridge.pack(clientId);
                Method method2 = ReflectionBridge.method(685649291644685934L, key);
                try {
                    registered = method2.invoke(registry, args2);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The registry's Boolean result is unboxed here; true ends the method normally.
            if ((Boolean) registered) {
                return;
            }
            // The message text comes from decodeString; its slot is derived from the constant
            // arguments and the low 32 bits of key.
            throw new IllegalStateException(decodeString(1585947000 - 16535, -1585947000 - -(char) -31009, (int) key));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Refreshes published state in a fixed order: two converted model values, a factory that
     * builds a bridge per client id, listeners on an event sink, the handler list, the selected
     * client id, and finally descriptor forwarding and a static call that receives this. With
     * StateKey.flags() null, the method returns before the descriptor step and the closing static
     * call.
     */
    private void syncPanels(long key) {
        try {
            // Each derived key is key XORed with its own constant; key3 and key15 use the same
            // constant and are equal, as do key9 and key16, so key10 equals key17 and index2
            // equals index3.
            long key2 = key ^ 0x7944f49bd91eL;
            long key3 = key ^ 0x1e68eaee0090L;
            long key4 = key ^ 0x2e5a7f611ad7L;
            long key5 = key ^ 0x350f4a68b173L;
            long key6 = key ^ 0x137741d7da60L;
            long key7 = key ^ 0x7baf201493afL;
            // key7 is split into a 48-bit long and a 16-bit char, the (long, char) shape that
            // processCommand also takes apart; key9, key16 and key18 are split the same way.
            long key8 = key7 >>> 16;
            int index = (int) (key7 << 48 >>> 48);
            long key9 = key ^ 0x8460d08dbf3L;
            long key10 = key9 >>> 16;
            int index2 = (int) (key9 << 48 >>> 48);
            long key11 = key ^ 0x7e95b67fde36L;
            long key12 = key ^ 0x670c019e68a9L;
            long key13 = key ^ 0x5e500bb9cc6bL;
            long key14 = key ^ 0x16cccd5f0ca6L;
            long key15 = key ^ 0x1e68eaee0090L;
            long key16 = key ^ 0x8460d08dbf3L;
            long key17 = key16 >>> 16;
            int index3 = (int) (key16 << 48 >>> 48);
            long key18 = key ^ 0x63b7acaddcf0L;
            long key19 = key18 >>> 16;
            int index4 = (int) (key18 << 48 >>> 48);
            // Several branches below test this flags value; the lambdas call StateKey.flags()
            // again themselves instead of capturing it.
            String[] flags = StateKey.flags();

            // First update: read a raw value from the model field with key2, pass it through a
            // static conversion method, and store the result under a static property object
            // through the setter on this.
            Object property1 = ReflectionBridge.field(1690490351608911845L, key).get(null);
            Object model1 = ReflectionBridge.field(1603000493281983561L, key).get(this);
            Object[] args1 = ReflectionBridge.pack(key2);
            Method method1 = ReflectionBridge.method(1677337775285719658L, key);
            Object rawValue1;
            try {
                rawValue1 = method1.invoke(model1, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = ReflectionBridge.pack(rawValue1);
            Method method2 = ReflectionBridge.method(1691323091853091516L, key);
            Object value1;
            try {
                value1 = method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The setter on this takes (property, key3, value); the same method id and key3 are
            // used for all five property updates in this method.
            Object[] args3 = ReflectionBridge.pack(property1, key3, value1);
            Method method3 = ReflectionBridge.method(1673109597038842773L, key);
            try {
                method3.invoke(this, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Second update, same three steps with a different property and getter; the conversion
            // method is the one used above.
            Object property2 = ReflectionBridge.field(1686519695140781887L, key).get(null);
            Object model2 = ReflectionBridge.field(1603000493281983561L, key).get(this);
            Object[] args4 = ReflectionBridge.pack(key4);
            Method method4 = ReflectionBridge.method(1668560314186258658L, key);
            Object rawValue2;
            try {
                rawValue2 = method4.invoke(model2, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args5 = ReflectionBridge.pack(rawValue2);
            Method method5 = ReflectionBridge.method(1691323091853091516L, key);
            Object value2;
            try {
                value2 = method5.invoke(null, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args6 = ReflectionBridge.pack(property2, key3, value2);
            Method method6 = ReflectionBridge.method(1673109597038842773L, key);
            try {
                method6.invoke(this, args6);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Registers, through a method on this, a function that builds a ModelBridge for a
            // given ClientId2; the second static field passed here is the same one later used as
            // the property for the selected client id.
            Object[] args7 = ReflectionBridge.pack(ReflectionBridge.field(1598874991688537043L, key).get(null), key5,
                    ReflectionBridge.field(1598830817086759392L, key).get(null),
                    (Function<ClientId2, ModelBridge>) clientId -> {
                try {
                    // The function receives only the client id, so its keys are fixed constants.
                    long factoryKey = 140582671393268L;
                    long factoryKey2 = factoryKey ^ 0x302cd85e9adL;
                    String[] factoryFlags = StateKey.flags();
                    Object factory = ReflectionBridge.field(-6718367010157921820L, factoryKey).get(this);
                    Object[] createArgs = ReflectionBridge.pack(clientId);
                    Method createMethod = ReflectionBridge.method(-6874901301113427750L, factoryKey);
                    Object created;
                    try {
                        created = createMethod.invoke(factory, createArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    ModelBridge createdBridge = (ModelBridge) created;
                    // The extra call on the created bridge happens only when flags are present and
                    // the bridge also implements RemoteEventSink; otherwise it is returned as
                    // created.
                    if (factoryFlags != null && createdBridge instanceof RemoteEventSink) {
                        RemoteEventSink createdSink = (RemoteEventSink) createdBridge;
                        Object[] sinkArgs = ReflectionBridge.pack(factoryKey2);
                        Method sinkMethod = ReflectionBridge.method(-6715432303594359502L, factoryKey);
                        try {
                            sinkMethod.invoke(createdSink, sinkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return createdBridge;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            });
            Method method7 = ReflectionBridge.method(1701013069179722486L, key);
            try {
                method7.invoke(this, args7);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Reads the current client id from the client-source field; it may be null, which the
            // next condition handles.
            Object clientSource = ReflectionBridge.field(1603230394587395474L, key).get(this);
            Object[] args8 = ReflectionBridge.pack(key6);
            Method method8 = ReflectionBridge.method(1661982591640519375L, key);
            ClientId2 currentId;
            try {
                currentId = (ClientId2) method8.invoke(clientSource, args8);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Both stay true when the listener block is skipped, so the enabled property is then
            // set and the handler list is fetched.
            boolean listHandlers = true;
            boolean markEnabled = true;
            // The listener block runs when flags are absent, or when flags are present and there
            // is a current client id; with flags present the sink is the object the handler-map
            // field returns for that id.
            if (flags == null || currentId != null) {
                Object handler = currentId;
                if (flags != null) {
                    Object handlerMap = ReflectionBridge.field(1603208089423891736L, key).get(this);
                    Object[] args9 = ReflectionBridge.pack(currentId);
                    Method method9 = ReflectionBridge.method(1471371128494808102L, key);
                    try {
                        handler = method9.invoke(handlerMap, args9);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // The cast needs the looked-up object to implement RemoteEventSink; a null result
                // passes the cast, and Method.invoke then throws NullPointerException for the
                // instance call.
                RemoteEventSink sink = (RemoteEventSink) handler;
                // Registers on the sink a Consumer of Pair together with two static field values
                // and a split (long, char) key; the consumer turns each pair into one boolean
                // state.
                Object[] args10 = ReflectionBridge.pack(key8,
                        ReflectionBridge.field(1686345837282066347L, key).get(null), (char) index,
                        ReflectionBridge.field(1689283296912152611L, key).get(null),
                        (Consumer<Pair>) pair -> {
                    try {
                        long pairKey = 17254128579419L;
                        long pairKey2 = pairKey ^ 0x5e2605c9186bL;
                        long pairKey3 = pairKey ^ 0x6894b79294eeL;
                        long pairKey4 = pairKey ^ 0x438db31b66c3L;
                        // pair.first is used as a CardRequest and pair.second as an ActionHandle;
                        // any other element type fails the cast with ClassCastException.
                        CardRequest first = (CardRequest) pair.first;
                        String[] pairFlags = StateKey.flags();
                        ActionHandle second = (ActionHandle) pair.second;
                        StateKey stateKey = (StateKey) ReflectionBridge.field(8160517230576040930L, pairKey).get(null);
                        Object detail = first;
                        boolean skipDetail = false;
                        // With flags present, a request for which the first boolean call answers
                        // true drops its detail; otherwise the detail becomes whatever a second
                        // call on the request returns.
                        if (pairFlags != null) {
                            Object[] doneArgs = ReflectionBridge.pack(pairKey2);
                            Method doneMethod = ReflectionBridge.method(8154442332123288231L, pairKey);
                            boolean done;
                            try {
                                done = (Boolean) doneMethod.invoke(first, doneArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (done) {
                                skipDetail = true;
                            } else {
                                Object[] detailArgs = ReflectionBridge.pack(pairKey3);
                                Method detailMethod = ReflectionBridge.method(8157321950234884135L, pairKey);
                                try {
                                    detail = detailMethod.invoke(first, detailArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        }
                        // With flags present and the request done, only a non-null handle makes
                        // ready true; otherwise a non-null detail or a non-null handle does. With
                        // flags absent the detail is the request itself, so either element being
                        // non-null is enough.
                        boolean ready = !skipDetail && detail != null || second != null;
                        // The result is stored under a static StateKey through a method on this,
                        // with fixed keys because the consumer receives only the pair.
                        Object[] stateArgs = ReflectionBridge.pack(stateKey, pairKey4, Boolean.valueOf(ready));
                        Method stateMethod = ReflectionBridge.method(8172706991475094982L, pairKey);
                        try {
                            stateMethod.invoke(this, stateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                });
                Method method10 = ReflectionBridge.method(1698409646594606226L, key);
                try {
                    method10.invoke(sink, args10);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Second listener: every ProxyEvent the sink delivers is forwarded unchanged to a
                // method on this, together with a static field value and a fixed key.
                Object[] args11 = ReflectionBridge.pack(ReflectionBridge.field(1688108324099517597L, key).get(null),
                        (Consumer<ProxyEvent>) event -> {
                    try {
                        long eventKey = 93761419467072L;
                        Object[] eventArgs = ReflectionBridge.pack(
                                ReflectionBridge.field(-2655616894302936875L, eventKey).get(null),
                                eventKey ^ 0x197a7136ccd8L, event);
                        Method eventMethod = ReflectionBridge.method(-2634584603627298851L, eventKey);
                        try {
                            eventMethod.invoke(this, eventArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }, key10, (char) index2);
                Method method11 = ReflectionBridge.method(1688452842932054853L, key);
                try {
                    method11.invoke(sink, args11);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // From here on the enabled property is set only for a non-negative key with flags
                // absent, and the handler list is fetched only for a non-negative key.
                listHandlers = key >= 0L;
                markEnabled = flags == null;
            }
            // Stores Boolean true under a static property through the shared setter.
            if (listHandlers && markEnabled) {
                Object[] args12 = ReflectionBridge.pack(ReflectionBridge.field(1687907347105914289L, key).get(null),
                        key3, Boolean.valueOf(true));
                Method method12 = ReflectionBridge.method(1673109597038842773L, key);
                try {
                    method12.invoke(this, args12);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // When listing is off, the flags array itself is handed to the list conversion in
            // place of the handler map's contents.
            Object handlerSource = flags;
            if (listHandlers) {
                // Fetches a collection from the handler-map field with a no-argument call.
                Object handlerMap = ReflectionBridge.field(1603208089423891736L, key).get(this);
                Object[] args13 = ReflectionBridge.noArgs();
                Method method13 = ReflectionBridge.method(1487406112137024179L, key);
                try {
                    handlerSource = method13.invoke(handlerMap, args13);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // A static method turns the source into a List, which is published under its own
            // property and reused below for choosing the client id.
            Object[] args14 = ReflectionBridge.pack(handlerSource);
            Method method14 = ReflectionBridge.method(1599006623800914977L, key);
            List handlerList;
            try {
                handlerList = (List) method14.invoke(null, args14);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args15 = ReflectionBridge.pack(ReflectionBridge.field(1598932963831255083L, key).get(null),
                    key3, handlerList);
            Method method15 = ReflectionBridge.method(1673109597038842773L, key);
            try {
                method15.invoke(this, args15);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // preferredId comes from a further call on the client-source field; it takes priority
            // over currentId in the choice below.
            Object clientSource2 = ReflectionBridge.field(1603230394587395474L, key).get(this);
            Object[] args16 = ReflectionBridge.pack(key11);
            Method method16 = ReflectionBridge.method(1663792677965293971L, key);
            ClientId2 preferredId;
            try {
                preferredId = (ClientId2) method16.invoke(clientSource2, args16);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The choice is published only for a non-negative key. With flags present the order is
            // preferredId, then currentId, then the list's entry at index 0; if all are missing
            // the published value is null.
            if (key >= 0L) {
                ClientId2 selectedId = preferredId;
                boolean checkListed = true;
                if (flags == null) {
                    Object candidate = handlerList;
                    selectedId = (ClientId2) candidate;
                } else if (selectedId == null) {
                    checkListed = false;
                    selectedId = currentId;
                    if (selectedId == null) {
                        // This boolean call on the list gates the index-0 lookup: an element is
                        // fetched only when it answers false.
                        Object[] args17 = ReflectionBridge.noArgs();
                        Method method17 = ReflectionBridge.method(1483078664733458430L, key);
                        boolean empty;
                        try {
                            empty = (Boolean) method17.invoke(handlerList, args17);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!empty) {
                            Object[] args18 = ReflectionBridge.pack(0);
                            Method method18 = ReflectionBridge.method(1670157978048218204L, key);
                            try {
                                selectedId = (ClientId2) method18.invoke(handlerList, args18);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    }
                }
                // Only a preferredId, or the value set when flags are absent, is checked against
                // the list.
                if (checkListed) {
                    Object[] args19 = ReflectionBridge.pack(selectedId);
                    Method method19 = ReflectionBridge.method(1658099469584890535L, key);
                    boolean listed;
                    try {
                        listed = (Boolean) method19.invoke(handlerList, args19);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    boolean useDefault;
                    // With flags present a listed id is kept, and an unlisted one is replaced by
                    // the default only if the static check on (id, key12) returns true. For
                    // example, an unlisted P with the check false is published as P; with the
                    // check true, the default is published.
                    if (flags == null) {
                        useDefault = listed;
                    } else {
                        useDefault = false;
                        if (!listed) {
                            Object[] args20 = ReflectionBridge.pack(selectedId, key12);
                            Method method20 = ReflectionBridge.method(1599195424343911902L, key);
                            try {
                                useDefault = (Boolean) method20.invoke(null, args20);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    }
                    if (useDefault) {
                        // The default id is read from a static field at the moment of replacement.
                        selectedId = (ClientId2) ReflectionBridge.field(1663351837217036308L, key).get(null);
                    }
                }
                // Publishes the chosen id under the same property object that was passed when the
                // factory was registered.
                Object[] args21 = ReflectionBridge.pack(ReflectionBridge.field(1598830817086759392L, key).get(null),
                        key3, selectedId);
                Method method21 = ReflectionBridge.method(1673109597038842773L, key);
                try {
                    method21.invoke(this, args21);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // Reads an ActionPanel from the client-source field; it is used only if the new bridge
            // turns out to be an event sink.
            Object clientSource3 = ReflectionBridge.field(1603230394587395474L, key).get(this);
            Object[] args22 = ReflectionBridge.pack(key13);
            Method method22 = ReflectionBridge.method(1599071323002661265L, key);
            ActionPanel actionPanel;
            try {
                actionPanel = (ActionPanel) method22.invoke(clientSource3, args22);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Obtains a bridge through a method on this, passing the static field used for factory
            // registration and key14.
            Object[] args23 = ReflectionBridge.pack(ReflectionBridge.field(1598874991688537043L, key).get(null), key14);
            Method method23 = ReflectionBridge.method(1677236278991579593L, key);
            Object newModel;
            try {
                newModel = method23.invoke(this, args23);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ModelBridge newBridge = (ModelBridge) newModel;
            // Without flags the method stops here, skipping the descriptor listener and the
            // closing static call.
            if (flags == null) {
                return;
            }
            // Descriptor wiring happens only for a positive key; the closing static call below
            // runs for any key once flags are present.
            if (key > 0L) {
                if (newBridge instanceof RemoteEventSink) {
                    RemoteEventSink newRemoteEventSink = (RemoteEventSink) newBridge;
                    // A sink bridge receives the action panel together with a static field value
                    // and key15.
                    Object[] args24 = ReflectionBridge.pack(ReflectionBridge.field(1701697271979339479L, key).get(null),
                            key15, actionPanel);
                    Method method24 = ReflectionBridge.method(1684404903927397864L, key);
                    try {
                        method24.invoke(newRemoteEventSink, args24);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Registers a Consumer of Descriptor on this; each descriptor first gets a
                // supplier of ActionOptions and is then passed to every bridge in a registry
                // collection.
                Object[] args25 = ReflectionBridge.pack(ReflectionBridge.field(1688282635543552039L, key).get(null),
                        (Consumer<Descriptor>) descriptor -> {
                    try {
                        long descriptorKey = 39607618070288L;
                        Object[] optionArgs = ReflectionBridge.pack(
                                ReflectionBridge.field(7320104424286776412L, descriptorKey).get(null),
                                descriptorKey ^ 0x2bfbd4547a81L, (Supplier<ActionOptions>) () -> {
                            try {
                                return (ActionOptions) ReflectionBridge.field(3209531274076044392L,
                                        64469292625421L).get(null);
                            } catch (Throwable t) {
                                throw rethrow(t);
                            }
                        });
                        Method optionMethod = ReflectionBridge.method(7311047934630047255L, descriptorKey);
                        try {
                            optionMethod.invoke(descriptor, optionArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // The bridge collection is fetched again for each descriptor, so the loop
                        // uses the registry's contents at the time the descriptor arrives.
                        Object registry = ReflectionBridge.field(7216960208518823680L, descriptorKey).get(this);
                        Object[] registryArgs = ReflectionBridge.noArgs();
                        Method registryMethod = ReflectionBridge.method(7372380576310252906L, descriptorKey);
                        Collection bridges;
                        try {
                            bridges = (Collection) registryMethod.invoke(registry, registryArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Each bridge is handed the descriptor with a static field value and a
                        // fixed key; an exception from one bridge leaves forEach and the remaining
                        // bridges are not called.
                        bridges.forEach((Consumer<ModelBridge>) item -> {
                            try {
                                long itemKey = 86075368961006L;
                                Object[] itemArgs = ReflectionBridge.pack(
                                        ReflectionBridge.field(8181879440197011137L, itemKey).get(null),
                                        itemKey ^ 0x27402e56676L, descriptor);
                                Method itemMethod = ReflectionBridge.method(8180271167153625870L, itemKey);
                                try {
                                    itemMethod.invoke(item, itemArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable t) {
                                throw rethrow(t);
                            }
                        });
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }, key17, (char) index3);
                Method method25 = ReflectionBridge.method(1675558670150003076L, key);
                try {
                    method25.invoke(this, args25);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Closing static call, given the split key pair around this and the current value of
            // the model field.
            Object[] args26 = ReflectionBridge.pack(key19, this, (char) index4,
                    ReflectionBridge.field(1603000493281983561L, key).get(this));
            Method method26 = ReflectionBridge.method(1603112042451461456L, key);
            try {
                method26.invoke(null, args26);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Checks if an installed plugin matches the client ID by product code.
     *
     * @param clientId the client ID to check
     * @param key      the reflection key
     * @return true if the client ID has a matching plugin, false otherwise
     */
    private static boolean hasMatchingPlugin(@NotNull ClientId2 clientId, long key) {
        // key2 is the argument key for the static list lookup; the null check and the lookups use
        // key itself.
        try {
            long key2 = key ^ 0x715901f5b968L;
            // A null clientId is reported by passing index 4 to a static method found by id.
            if (clientId == null) {
                Object[] nullArgs = ReflectionBridge.pack(4);
                Method report = ReflectionBridge.method(9123051930692078976L, key);
                try {
                    report.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Fetches the candidate list from a static method; an empty list makes the result
            // false.
            Object[] args = ReflectionBridge.pack(key2);
            Method method = ReflectionBridge.method(9204749862508875848L, key);
            List list;
            try {
                list = (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // ContainerUtil.exists stops at the first element for which the predicate returns
            // true.
            return ContainerUtil.exists(list, it -> {
                try {
                    // The predicate receives only the element, so its keys are fixed constants.
                    long lookupKey = 120435562768089L;
                    long lookupKey2 = lookupKey ^ 0xa65bc2cdafcL;
                    // Each element is cast to IdeaPluginDescriptor, and its product code is
                    // compared with a code obtained from clientId by a static two-argument boolean
                    // method.
                    String productCode = ((IdeaPluginDescriptor) it).getProductCode();
                    Object[] codeArgs = ReflectionBridge.pack(lookupKey2);
                    Method codeMethod = ReflectionBridge.method(-1752732683843324084L, lookupKey);
                    Object clientCode;
                    try {
                        clientCode = codeMethod.invoke(clientId, codeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] compareArgs = ReflectionBridge.pack(productCode, clientCode);
                    Method compareMethod = ReflectionBridge.method(-1770488979226935142L, lookupKey);
                    try {
                        return (Boolean) compareMethod.invoke(null, compareArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a URL from an ErrorReporter, the selected client id and a flag saying whether it is
     * the current one, then opens it with BrowserUtil.browse. Unlike browseUrl, a failure in
     * browse is not logged here but reaches the caller through rethrow.
     */
    @Override
    public void openLink(long key, char ch) {
        try {
            // Same packing as in processCommand: key shifted up 16 bits with ch in the low 16.
            long key2 = key << 16 | ((long) ch << 48) >>> 48;
            long key3 = key2 ^ 0x120a71901b02L;
            long key4 = key2 ^ 0x56deb79ef051L;
            long key5 = key2 ^ 0x2649b794adfaL;
            long key6 = key2 ^ 0x3f2b663e8a34L;
            String[] flags = StateKey.flags();
            Object source = ReflectionBridge.field(-1529291870688143122L, key2).get(this);
            Object[] args = ReflectionBridge.pack(key3);
            Method method = ReflectionBridge.method(-1694753194054676876L, key2);
            ErrorReporter reporter;
            try {
                // The reporter comes from an instance field through a method taking key3.
                reporter = (ErrorReporter) method.invoke(source, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = ReflectionBridge.pack(ReflectionBridge.field(-1529130152873255657L, key2).get(null), key4);
            Method method2 = ReflectionBridge.method(-1463109608474077890L, key2);
            Object selected;
            try {
                // The selected client id is read through a method on this keyed by a static field
                // value; it may be null.
                selected = method2.invoke(this, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientId2 clientId = (ClientId2) selected;
            boolean current;
            try {
                Object[] args3 = ReflectionBridge.pack(clientId, key5);
                Method method3 = ReflectionBridge.method(-1529773706489473184L, key2);
                try {
                    // The Boolean from the check on (clientId, key5) is unboxed here.
                    current = (Boolean) method3.invoke(this, args3);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // With flags present the check's answer is inverted before use, so a check
                // returning true gives current as false.
                if (flags != null) {
                    current = !current;
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            // The reporter builds the URL from key6, the client id and the resulting flag.
            Object[] args4 = ReflectionBridge.pack(key6, clientId, current);
            Method method4 = ReflectionBridge.method(-1695087316668508890L, key2);
            String url;
            try {
                url = (String) method4.invoke(reporter, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Tells whether the given client id equals the one fetched from an instance field.
     */
    private boolean matchesCurrent(@NotNull ClientId2 clientId, long key) {
        try {
            long key2 = key ^ 0x752c8c828b6dL;
            String[] flags = StateKey.flags();
            // The null check runs only when flags are present; it passes index 5 to a static
            // method found by id.
            if (flags != null && clientId == null) {
                Object[] nullArgs = ReflectionBridge.pack(5);
                Method report = ReflectionBridge.method(5133987245218133028L, key);
                try {
                    report.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object source = ReflectionBridge.field(5130365061707654303L, key).get(this);
            Object[] args = ReflectionBridge.pack(key2);
            Method method = ReflectionBridge.method(5052451673852122050L, key);
            ClientId2 current;
            try {
                current = (ClientId2) method.invoke(source, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // equals is called on the given id, so a null fetched id is passed as an argument
            // rather than dereferenced.
            return clientId.equals(current);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws the IllegalArgumentException for a null @NotNull argument.
    private static void reportNullArgument(int param) {
        // The key is a fixed constant, so every slot index below depends only on constants.
        long key = 68189070187030L;
        final String[] flags = StateKey.flags();
        // fmt is the format string, and args holds the three values chosen by param.
        String fmt = decodeString(-2125562190 - 19388, 2125562190 + 12089, (int) key);
        Object[] args = new Object[3];
        // args[0] varies with param: 1 to 5 have their own entries, and every other value,
        // including 0, uses the default entry.
        if (flags != null) {
            switch (param) {
                case 1:
                    args[0] = decodeString(-2125562190 - 19390, -2125562190 - 3190, (int) key);
                    break;
                case 2:
                    args[0] = decodeString(-2125562190 - 19391, -2125562190 - 12379, (int) key);
                    break;
                case 3:
                    args[0] = decodeString(-2125562190 - 19392, -2125562190 - 8240, (int) key);
                    break;
                case 4:
                    args[0] = decodeString(-2125562190 - 19393, 2125562190 + 30275, (int) key);
                    break;
                case 5:
                    args[0] = decodeString(-2125562190 - 19394, -2125562190 - 24912, (int) key);
                    break;
                default:
                    args[0] = decodeString(-2125562190 - 19389, -2125562190 - 19786, (int) key);
                    break;
            }
        }
        // args[1] is the same for every param.
        args[1] = decodeString(-2125562190 - 19379, -2125562190 - 18800, (int) key);
        // args[2] has separate entries for params 4 and 5 and a shared one for all others.
        if (flags != null) {
            switch (param) {
                case 4:
                    args[2] = decodeString(-2125562190 - 19381, 2125562190 + 5861, (int) key);
                    break;
                case 5:
                    args[2] = decodeString(-2125562190 - 19382, -2125562190 - 27421, (int) key);
                    break;
                default:
                    args[2] = decodeString(-2125562190 - 19380, -2125562190 - 1040, (int) key);
                    break;
            }
        }
        // When flags are absent args[0] and args[2] stay null, and a %s conversion in
        // String.format renders a null argument as the text null.
        String message = String.format(fmt, args);
        // The method never returns normally; every call ends in this exception.
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns the given exception unchanged; callers write throw passThrough(e), so the same
     * IllegalStateException instance is thrown with its original stack trace.
     */
    private static IllegalStateException passThrough(IllegalStateException illegalState) {
        return illegalState;
    }

    /**
     * Returns the string for one table slot, decoding and interning it on the first request and
     * serving the cached copy afterwards. The slot is the low 16 bits of i ^ i3 ^ 0x68E1, and the
     * two key bytes come from i2 ^ i3.
     */
    private static String decodeString(int i, int i2, int i3) {
        // Keeping only the low 16 bits makes the slot non-negative; a value of 12 or more would
        // throw ArrayIndexOutOfBoundsException on the lookup.
        int mask = (i ^ i3 ^ 0x68E1) & 0xFFFF;
        if (decodedStrings[mask] == null) {
            // toCharArray returns a fresh array, so decoding in place leaves encodedStrings
            // untouched.
            char[] chars = encodedStrings[mask].toCharArray();
            int mode;
            // The low 8 bits of the first character pick a mode byte through the table below; the
            // entry must not be empty, since chars[0] is read unconditionally.
            switch (chars[0] & 0xFF) {
                default:
                    mode = 133;
                    break;
                case 0:
                    mode = 27;
                    break;
                case 1:
                    mode = 104;
                    break;
                case 2:
                    mode = 182;
                    break;
                case 3:
                    mode = 61;
                    break;
                case 4:
                    mode = 184;
                    break;
                case 5:
                    mode = 194;
                    break;
                case 6:
                    mode = 110;
                    break;
                case 7:
                    mode = 219;
                    break;
                case 8:
                    mode = 205;
                    break;
                case 9:
                    mode = 155;
                    break;
                case 10:
                    mode = 229;
                    break;
                case 11:
                    mode = 48;
                    break;
                case 12:
                    mode = 123;
                    break;
                case 13:
                    mode = 14;
                    break;
                case 14:
                    mode = 31;
                    break;
                case 15:
                    mode = 80;
                    break;
                case 16:
                    mode = 90;
                    break;
                case 17:
                    mode = 130;
                    break;
                case 18:
                    mode = 101;
                    break;
                case 19:
                    mode = 139;
                    break;
                case 20:
                    mode = 188;
                    break;
                case 21:
                    mode = 108;
                    break;
                case 22:
                    mode = 77;
                    break;
                case 23:
                    mode = 164;
                    break;
                case 24:
                    mode = 64;
                    break;
                case 25:
                    mode = 221;
                    break;
                case 26:
                    mode = 244;
                    break;
                case 27:
                    mode = 0;
                    break;
                case 28:
                    mode = 202;
                    break;
                case 29:
                    mode = 86;
                    break;
                case 30:
                    mode = 117;
                    break;
                case 31:
                    mode = 253;
                    break;
                case 32:
                    mode = 247;
                    break;
                case 33:
                    mode = 203;
                    break;
                case 34:
                    mode = 68;
                    break;
                case 35:
                    mode = 210;
                    break;
                case 36:
                    mode = 250;
                    break;
                case 37:
                    mode = 81;
                    break;
                case 38:
                    mode = 245;
                    break;
                case 39:
                    mode = 89;
                    break;
                case 40:
                    mode = 107;
                    break;
                case 41:
                    mode = 42;
                    break;
                case 42:
                    mode = 222;
                    break;
                case 43:
                    mode = 138;
                    break;
                case 44:
                    mode = 9;
                    break;
                case 45:
                    mode = 71;
                    break;
                case 46:
                    mode = 66;
                    break;
                case 47:
                    mode = 125;
                    break;
                case 48:
                    mode = 52;
                    break;
                case 49:
                    mode = 154;
                    break;
                case 50:
                    mode = 243;
                    break;
                case 51:
                    mode = 151;
                    break;
                case 52:
                    mode = 215;
                    break;
                case 53:
                    mode = 216;
                    break;
                case 54:
                    mode = 170;
                    break;
                case 55:
                    mode = 199;
                    break;
                case 56:
                    mode = 91;
                    break;
                case 57:
                    mode = 197;
                    break;
                case 58:
                    mode = 83;
                    break;
                case 59:
                    mode = 112;
                    break;
                case 60:
                    mode = 192;
                    break;
                case 61:
                    mode = 17;
                    break;
                case 62:
                    mode = 135;
                    break;
                case 63:
                    mode = 171;
                    break;
                case 64:
                    mode = 161;
                    break;
                case 65:
                    mode = 190;
                    break;
                case 66:
                    mode = 16;
                    break;
                case 67:
                    mode = 157;
                    break;
                case 68:
                    mode = 126;
                    break;
                case 69:
                    mode = 224;
                    break;
                case 70:
                    mode = 121;
                    break;
                case 71:
                    mode = 84;
                    break;
                case 72:
                    mode = 56;
                    break;
                case 73:
                    mode = 38;
                    break;
                case 74:
                    mode = 213;
                    break;
                case 75:
                    mode = 37;
                    break;
                case 76:
                    mode = 220;
                    break;
                case 77:
                    mode = 79;
                    break;
                case 78:
                    mode = 183;
                    break;
                case 79:
                    mode = 13;
                    break;
                case 80:
                    mode = 226;
                    break;
                case 81:
                    mode = 88;
                    break;
                case 82:
                    mode = 129;
                    break;
                case 83:
                    mode = 218;
                    break;
                case 84:
                    mode = 10;
                    break;
                case 85:
                    mode = 191;
                    break;
                case 86:
                    mode = 78;
                    break;
                case 87:
                    mode = 211;
                    break;
                case 88:
                    mode = 72;
                    break;
                case 89:
                    mode = 156;
                    break;
                case 90:
                    mode = 174;
                    break;
                case 91:
                    mode = 35;
                    break;
                case 92:
                    mode = 231;
                    break;
                case 93:
                    mode = 177;
                    break;
                case 94:
                    mode = 238;
                    break;
                case 95:
                    mode = 200;
                    break;
                case 96:
                    mode = 248;
                    break;
                case 97:
                    mode = 239;
                    break;
                case 98:
                    mode = 162;
                    break;
                case 99:
                    mode = 32;
                    break;
                case 100:
                    mode = 118;
                    break;
                case 101:
                    mode = 144;
                    break;
                case 102:
                    mode = 55;
                    break;
                case 103:
                    mode = 189;
                    break;
                case 104:
                    mode = 111;
                    break;
                case 105:
                    mode = 180;
                    break;
                case 106:
                    mode = 44;
                    break;
                case 107:
                    mode = 73;
                    break;
                case 108:
                    mode = 46;
                    break;
                case 109:
                    mode = 106;
                    break;
                case 110:
                    mode = 36;
                    break;
                case 111:
                    mode = 8;
                    break;
                case 112:
                    mode = 120;
                    break;
                case 113:
                    mode = 114;
                    break;
                case 114:
                    mode = 75;
                    break;
                case 115:
                    mode = 143;
                    break;
                case 116:
                    mode = 236;
                    break;
                case 117:
                    mode = 15;
                    break;
                case 118:
                    mode = 165;
                    break;
                case 119:
                    mode = 212;
                    break;
                case 120:
                    mode = 187;
                    break;
                case 121:
                    mode = 58;
                    break;
                case 122:
                    mode = 113;
                    break;
                case 123:
                    mode = 102;
                    break;
                case 124:
                    mode = 148;
                    break;
                case 125:
                    mode = 85;
                    break;
                case 126:
                    mode = 206;
                    break;
                case 127:
                    mode = 26;
                    break;
                case 128:
                    mode = 11;
                    break;
                case 129:
                    mode = 172;
                    break;
                case 130:
                    mode = 54;
                    break;
                case 131:
                    mode = 4;
                    break;
                case 132:
                    mode = 186;
                    break;
                case 133:
                    mode = 127;
                    break;
                case 134:
                    mode = 103;
                    break;
                case 135:
                    mode = 63;
                    break;
                case 136:
                    mode = 147;
                    break;
                case 137:
                    mode = 153;
                    break;
                case 138:
                    mode = 128;
                    break;
                case 139:
                    mode = 240;
                    break;
                case 140:
                    mode = 28;
                    break;
                case 141:
                    mode = 254;
                    break;
                case 142:
                    mode = 34;
                    break;
                case 143:
                    mode = 7;
                    break;
                case 144:
                    mode = 41;
                    break;
                case 145:
                    mode = 242;
                    break;
                case 146:
                    mode = 67;
                    break;
                case 147:
                    mode = 223;
                    break;
                case 148:
                    mode = 115;
                    break;
                case 149:
                    mode = 109;
                    break;
                case 150:
                    mode = 235;
                    break;
                case 151:
                    mode = 70;
                    break;
                case 152:
                    mode = 30;
                    break;
                case 153:
                    mode = 23;
                    break;
                case 154:
                    mode = 179;
                    break;
                case 155:
                    mode = 209;
                    break;
                case 156:
                    mode = 33;
                    break;
                case 157:
                    mode = 225;
                    break;
                case 158:
                    mode = 237;
                    break;
                case 159:
                    mode = 76;
                    break;
                case 160:
                    mode = 131;
                    break;
                case 161:
                    mode = 163;
                    break;
                case 162:
                    mode = 82;
                    break;
                case 163:
                    mode = 228;
                    break;
                case 164:
                    mode = 53;
                    break;
                case 165:
                    mode = 249;
                    break;
                case 166:
                    mode = 173;
                    break;
                case 167:
                    mode = 19;
                    break;
                case 168:
                    mode = 99;
                    break;
                case 169:
                    mode = 69;
                    break;
                case 170:
                    mode = 168;
                    break;
                case 171:
                    mode = 93;
                    break;
                case 172:
                    mode = 2;
                    break;
                case 173:
                    mode = 201;
                    break;
                case 174:
                    mode = 160;
                    break;
                case 175:
                    mode = 208;
                    break;
                case 176:
                    mode = 47;
                    break;
                case 177:
                    mode = 122;
                    break;
                case 178:
                    mode = 152;
                    break;
                case 179:
                    mode = 98;
                    break;
                case 180:
                    mode = 246;
                    break;
                case 181:
                    mode = 49;
                    break;
                case 182:
                    mode = 181;
                    break;
                case 183:
                    mode = 65;
                    break;
                case 184:
                    mode = 178;
                    break;
                case 185:
                    mode = 40;
                    break;
                case 186:
                    mode = 145;
                    break;
                case 187:
                    mode = 175;
                    break;
                case 188:
                    mode = 3;
                    break;
                case 189:
                    mode = 22;
                    break;
                case 190:
                    mode = 94;
                    break;
                case 191:
                    mode = 87;
                    break;
                case 192:
                    mode = 204;
                    break;
                case 193:
                    mode = 59;
                    break;
                case 194:
                    mode = 255;
                    break;
                case 195:
                    mode = 142;
                    break;
                case 196:
                    mode = 141;
                    break;
                case 197:
                    mode = 95;
                    break;
                case 198:
                    mode = 43;
                    break;
                case 199:
                    mode = 233;
                    break;
                case 200:
                    mode = 134;
                    break;
                case 201:
                    mode = 217;
                    break;
                case 202:
                    mode = 214;
                    break;
                case 203:
                    mode = 230;
                    break;
                case 204:
                    mode = 57;
                    break;
                case 205:
                    mode = 124;
                    break;
                case 206:
                    mode = 12;
                    break;
                case 207:
                    mode = 166;
                    break;
                case 208:
                    mode = 185;
                    break;
                case 209:
                    mode = 5;
                    break;
                case 210:
                    mode = 39;
                    break;
                case 211:
                    mode = 140;
                    break;
                case 212:
                    mode = 51;
                    break;
                case 213:
                    mode = 169;
                    break;
                case 214:
                    mode = 24;
                    break;
                case 215:
                    mode = 25;
                    break;
                case 216:
                    mode = 116;
                    break;
                case 217:
                    mode = 207;
                    break;
                case 218:
                    mode = 119;
                    break;
                case 219:
                    mode = 234;
                    break;
                case 220:
                    mode = 50;
                    break;
                case 221:
                    mode = 137;
                    break;
                case 222:
                    mode = 96;
                    break;
                case 223:
                    mode = 241;
                    break;
                case 224:
                    mode = 100;
                    break;
                case 225:
                    mode = 167;
                    break;
                case 226:
                    mode = 62;
                    break;
                case 227:
                    mode = 193;
                    break;
                case 228:
                    mode = 251;
                    break;
                case 229:
                    mode = 252;
                    break;
                case 230:
                    mode = 198;
                    break;
                case 231:
                    mode = 136;
                    break;
                case 232:
                    mode = 21;
                    break;
                case 233:
                    mode = 29;
                    break;
                case 234:
                    mode = 105;
                    break;
                case 235:
                    mode = 176;
                    break;
                case 236:
                    mode = 74;
                    break;
                case 237:
                    mode = 97;
                    break;
                case 238:
                    mode = 6;
                    break;
                case 239:
                    mode = 60;
                    break;
                case 240:
                    mode = 227;
                    break;
                case 241:
                    mode = 158;
                    break;
                case 242:
                    mode = 149;
                    break;
                case 243:
                    mode = 195;
                    break;
                case 244:
                    mode = 196;
                    break;
                case 245:
                    mode = 20;
                    break;
                case 246:
                    mode = 1;
                    break;
                case 247:
                    mode = 232;
                    break;
                case 248:
                    mode = 146;
                    break;
                case 249:
                    mode = 45;
                    break;
                case 250:
                    mode = 92;
                    break;
                case 251:
                    mode = 150;
                    break;
                case 252:
                    mode = 159;
                    break;
                case 253:
                    mode = 18;
                    break;
                case 254:
                    mode = 132;
                    break;
            }
            int mode2 = mode;
            int keyA;
            // keyB starts as the low byte of i2 ^ i3 minus mode, wrapped into 0 to 255. For a low
            // byte of 10 and a mode of 30, 10 - 30 = -20 becomes 236.
            int keyB = ((keyA = i2 ^ i3) & 0xFF) - mode2;
            if (keyB < 0) {
                keyB += 256;
            }
            // keyC does the same with the second byte of i2 ^ i3.
            int keyC = ((keyA & 0xFFFF) >>> 8) - mode2;
            if (keyC < 0) {
                keyC += 256;
            }
            // Even positions use keyB and odd positions use keyC, so the two keys advance
            // independently.
            for (int index = 0; index < chars.length; index++) {
                int parity = index % 2;
                int slot = index;
                char ch = chars[slot];
                if (parity == 0) {
                    chars[slot] = (char) (ch ^ keyB);
                    // After each character the key is rotated right by 3 within 8 bits, for
                    // example 1 becomes 32, then XORed with the character just produced and masked
                    // to a byte; each output therefore depends on every earlier output of the same
                    // parity.
                    keyB = ((keyB >>> 3 | keyB << 5) ^ chars[index]) & 0xFF;
                } else {
                    chars[slot] = (char) (ch ^ keyC);
                    keyC = ((keyC >>> 3 | keyC << 5) ^ chars[index]) & 0xFF;
                }
            }
            // The decoded string is interned and cached, so later calls for the slot return the
            // same instance.
            decodedStrings[mask] = new String(chars).intern();
        }
        return decodedStrings[mask];
    }

    /**
     * Throws t unchanged: the cast to the type variable is erased at run time, so a checked
     * Throwable escapes without being declared or wrapped. The RuntimeException return type only
     * lets callers write throw rethrow(t), which the compiler treats as ending the path; no value
     * is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
