/*
 * Connects a list of remote entity views to this proxy: the constructor runs a fixed sequence of
 * steps whose argument lists match the private helpers here (validating the list, building the
 * handlers map, choosing the ComponentModel kept in session2, registering callbacks), then
 * subscribes listeners on each view. Every call goes through a ReflectionBridge lookup selected by
 * a numeric id and a long key derived from the caller's trace value by XOR, and each helper
 * derives its own keys from the long it receives. Exceptions from reflective targets are unwrapped
 * from InvocationTargetException and rethrown unchecked through rethrow. Messages for thrown
 * IllegalStateExceptions come from a string table that decodeString6 decodes on first use and
 * caches.
 */
package com.intellij.ide.browser;

import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.statistics.ProxyEvent;
import com.intellij.ide.consentui.CardType;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.ActionPanel;
import com.intellij.ide.remote.view.PanelState;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * refreshState is the only RemoteEventSink method overridden here; the other methods are private
 * helpers called from the constructor, from its listener lambdas or from each other.
 */
public class RemoteEntityBridge extends RemoteProxyBase implements RemoteEventSink {
    /**
     * Assigned once in the constructor from the Map returned by the step whose arguments (a long
     * key and the list) match groupByType; when groupByType builds it, it is a LinkedHashMap, so
     * iteration follows insertion order.
     */
    private final Map<ActionPanel, MessageView> handlers;
    /**
     * Set once in the constructor from the lookup result, resolved with a supplier that builds an
     * IllegalStateException naming the client id; if that exception is thrown, construction aborts
     * before this field is assigned.
     */
    private final ComponentModel session2;
    private boolean initialized2;
    /**
     * Filled by the static initializer with 22 interned entries that are still encoded;
     * decodeString6 reads them by slot.
     */
    private static final String[] encodedStrings;
    /**
     * Same size as encodedStrings; each slot stays null until decodeString6 first decodes that
     * entry, and then holds the cached result.
     */
    private static final String[] decodedStrings;

    // Unpacks the encoded string table; entries are decoded lazily by decodeString6.
    static {
        // The table holds 22 entries and count advances once per part, so the two packed strings
        // together must supply exactly that many parts.
        String[] strings = new String[22];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first part's length comes from this constant; every later length is read from the
        // character that follows the previous part.
        char partLength = '\u0012';
        int position = -1;
        // key is combined with one of seven masks chosen by the character's index modulo 7, so the
        // same character code decodes differently at different positions in a part.
        int key = 121;
        boolean lastPart = false;
        while (true) {
            // position starts at -1 so that this increment steps past the length character before
            // each part; for the first part it lands on index 0.
            position++;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 61;
                        break;
                    case 1:
                        mask = 27;
                        break;
                    case 2:
                        mask = 72;
                        break;
                    case 3:
                        mask = 79;
                        break;
                    case 4:
                        mask = 12;
                        break;
                    case 5:
                        mask = 107;
                        break;
                    default:
                        mask = 32;
                        break;
                }
                // Each character is XORed with key ^ mask; for index 9, index % 7 is 2, so the
                // mask is 72, and with key 121 the character is XORed with 121 ^ 72 = 49.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interning lets equal decoded parts share one String instance.
            strings[count++] = new String(chars).intern();
            // After a part, position points at the next length character; while that is still
            // inside the packed data, it gives the next part's length and the loop continues.
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
                continue;
            }
            // lastPart is set only when the loop switches to the second packed string, so the loop
            // ends once that second string is used up.
            if (lastPart) {
                break;
            }
            // Switches to the second packed string, with its own first part length of 10 and key
            // 81, and resets position to -1 for the same skip-on-increment step.
            packed = "";
            packedLength = "".length();
            partLength = '\n';
            position = -1;
            key = 81;
            lastPart = true;
        }
        // The tables are published only after both passes finish, so decodeString6 always sees the
        // full table.
        encodedStrings = strings;
        decodedStrings = new String[22];
    }

    /**
     * The steps must run in this order: the list is validated before the handlers map and session2
     * are taken from it, and the listeners registered at the end rely on both being assigned.
     * Every reflective lookup in the constructor is selected with the same trace value.
     */
    public RemoteEntityBridge(@NotNull SessionContext session, @NotNull ClientId2 clientId, @NotNull ActionContext context, @NotNull List sink, long trace) throws IllegalAccessException {
        // The base class receives trace XORed with a constant, plus an ActionOptions read from a
        // static field located through ReflectionBridge.
        super(trace ^ 0x536e8907b37aL, session, clientId, context, (ActionOptions) ReflectionBridge.field(5742297246430093138L, trace).get(null));
        long checkKey = trace ^ 0x2aa5a345021bL;
        long groupKey = trace ^ 0x7a908f0d28aL;
        long findKey = trace ^ 0x220bd7a057ecL;
        // The key is split into everything above its lowest 16 bits (findKey >>> 16) and its
        // lowest 16 bits; findFirstOfType takes exactly such a long and char pair and rebuilds the
        // key from them. For findKey 0x123456789ABC the parts are 0x12345678 and 0x9ABC.
        long findKeyHigh = findKey >>> 16;
        int findKeyLow = (int) (findKey << 48 >>> 48);
        long registerKey = trace ^ 0x5aac54e78f00L;
        long listenKey = trace ^ 0x57ebdd6483ccL;
        long listenKeyHigh = listenKey >>> 16;
        int listenKeyLow = (int) (listenKey << 48 >>> 48);
        // bindKey is derived with the same constant as listenKey, so the two high and low pairs
        // hold equal values.
        long bindKey = trace ^ 0x57ebdd6483ccL;
        long bindKeyHigh = bindKey >>> 16;
        int bindKeyLow = (int) (bindKey << 48 >>> 48);
        // Only whether guard is null matters later: it decides whether the per-view loop continues
        // past the first view.
        String[] guard = StringTables.stringTable();
        try {
            // A boolean field of this is cleared before any of the following steps runs.
            ReflectionBridge.field(5738869293589192562L, trace).setBoolean(this, false);
            try {
                // The first step receives checkKey and the list, the argument shape of
                // checkEntities; an IllegalStateException thrown here ends construction before
                // handlers or session2 are assigned.
                ReflectionBridge.method(5738936014296146299L, trace).invoke(this, ReflectionBridge.args(checkKey, sink));
            } catch (InvocationTargetException e) {
                // Unwrapping the InvocationTargetException lets callers see the target's own
                // exception instead of the reflection wrapper; every reflective call in this class
                // follows this pattern.
                throw e.getTargetException();
            }
            Map groups;
            try {
                // The returned Map, the same shape as groupByType's result, becomes handlers.
                groups = (Map) ReflectionBridge.method(5738472960653102276L, trace).invoke(this, ReflectionBridge.args(groupKey, sink));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.handlers = groups;
            Object found;
            try {
                // The arguments match findFirstOfType: the list, the high part of findKey, the
                // class to search for, and the low 16 bits passed as a char.
                found = ReflectionBridge.method(5738507960313342480L, trace).invoke(this, ReflectionBridge.args(sink, findKeyHigh, ComponentModel.class, (char) findKeyLow));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object component;
            try {
                // The found result is resolved with a supplier that only builds the error; its
                // message is two decoded table entries with the client id between them.
                component = ReflectionBridge.method(5738628754457902044L, trace).invoke(found, ReflectionBridge.args(
                    (Supplier<IllegalStateException>) () -> {
                        long messageKey = 44929730091197L;
                        // String.valueOf turns a null client id into the text null instead of
                        // failing while the message is built.
                        String owner = String.valueOf(clientId);
                        return new IllegalStateException(decodeString6(-77200230 - 27997, -77200230 - 22004, (int) messageKey) + owner
                            + decodeString6(-77200230 - 27995, -77200230 + -(char) -32617, (int) messageKey));
                    }
                ));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.session2 = (ComponentModel) component;
            try {
                // Called with registerKey, the client id and the action context, the argument
                // shape of registerEntities; it runs only after session2 has been set.
                ReflectionBridge.method(5738683501326218692L, trace).invoke(this, ReflectionBridge.args(registerKey, clientId, context));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // Registers a Consumer<MessageView> under a key read from a static field; each
                // view it receives is passed on with a fixed key, in the argument shape of
                // dispatchEntity, so this path does not depend on trace.
                ReflectionBridge.method(5728464473290813883L, trace).invoke(this, ReflectionBridge.args(
                    ReflectionBridge.field(5738206931437877434L, trace).get(null),
                    (Consumer<MessageView>) view -> {
                        try {
                            long dispatchKey = 31683560116483L;
                            try {
                                ReflectionBridge.method(-7812351566787692015L, dispatchKey).invoke(this, ReflectionBridge.args(view, dispatchKey ^ 0x151092da4f3fL));
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable t) {
                            // Any Throwable from the lambda body leaves unchecked through rethrow,
                            // because Consumer.accept cannot declare checked exceptions.
                            throw rethrow(t);
                        }
                    },
                    listenKeyHigh,
                    (char) listenKeyLow
                ));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Iterator iterator;
            try {
                // The iterator, and its hasNext and next calls below, are also reached through
                // ReflectionBridge and invoked on the list and on the iterator object.
                iterator = (Iterator) ReflectionBridge.method(5503763568553430747L, trace).invoke(sink, ReflectionBridge.noArgs());
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                boolean hasNext;
                try {
                    hasNext = (Boolean) ReflectionBridge.method(5504107631300867771L, trace).invoke(iterator, ReflectionBridge.noArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    break;
                }
                Object next;
                try {
                    next = ReflectionBridge.method(5504179737630270359L, trace).invoke(iterator, ReflectionBridge.noArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Every element must be a MessageView; any other element raises ClassCastException
                // here and aborts construction.
                MessageView view = (MessageView) next;
                try {
                    try {
                        // Each view gets a Consumer<ProxyEvent> that forwards the event to a
                        // method of this, together with a static field value and a fixed key.
                        ReflectionBridge.method(5715570712691536762L, trace).invoke(view, ReflectionBridge.args(
                            ReflectionBridge.field(5715633344414790818L, trace).get(null),
                            (Consumer<ProxyEvent>) event -> {
                                try {
                                    long eventKey = 101625458301992L;
                                    try {
                                        ReflectionBridge.method(-7054859773852083531L, eventKey).invoke(this, ReflectionBridge.args(
                                            ReflectionBridge.field(-7039878651847744067L, eventKey).get(null), eventKey ^ 0x10517c7889b0L, event));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable t) {
                                    throw rethrow(t);
                                }
                            },
                            bindKeyHigh,
                            (char) bindKeyLow
                        ));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // With a null guard the loop stops after the first view: a positive trace
                    // returns from the constructor at once and skips the final panel-state
                    // registration, while a zero or negative trace only leaves the loop.
                    if (guard == null) {
                        if (trace > 0L) {
                            return;
                        }
                        break;
                    }
                } catch (IllegalStateException e) {
                    // passThrough returns the same instance, so the IllegalStateException reaches
                    // the outer handler unchanged.
                    throw passThrough(e);
                }
            }
            try {
                // Registers a Consumer<PanelState> under another static key. It calls forEach on
                // the list every time a state arrives, so the state goes to whatever elements the
                // list holds at delivery time.
                ReflectionBridge.method(5728464473290813883L, trace).invoke(this, ReflectionBridge.args(
                    ReflectionBridge.field(5715810859375458328L, trace).get(null),
                    (Consumer<PanelState>) state -> sink.forEach((Consumer<MessageView>) each -> {
                        try {
                            long stateKey = 134113581076005L;
                            try {
                                ReflectionBridge.method(886398752818570949L, stateKey).invoke(each, ReflectionBridge.args(
                                    ReflectionBridge.field(882942683911666442L, stateKey).get(null), stateKey ^ 0x35c539731bbdL, state));
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }),
                    listenKeyHigh,
                    (char) listenKeyLow
                ));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            // rethrow passes the Throwable on unchecked, so checked exceptions from reflective
            // targets escape even though the constructor declares only IllegalAccessException.
            throw rethrow(t);
        }
    }

    /**
     * Validates the entity list before it is used and fails with an IllegalStateException that
     * names the owning client. With a non-null guard and a positive channel, three checks run in
     * order: a no-argument boolean method on the list must return false, some element must be a
     * ComponentModel, and some element must be a RemoteDocument. For example, a list holding only
     * a ComponentModel passes the first two checks and fails at the third.
     */
    private void checkEntities(long channel, @NotNull List entities) {
        try {
            long ownerKey = channel ^ 0x63c4be765682L;
            String[] guard = StringTables.stringTable();
            Object owner = entities;
            if (guard != null) {
                try {
                    // The owning client id comes from a method of this, called with a static field
                    // value and ownerKey; it is used only in the error messages.
                    owner = ReflectionBridge.method(5576239784048309229L, channel).invoke(this, ReflectionBridge.args(
                        ReflectionBridge.field(5572505136125912928L, channel).get(null), ownerKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            ClientId2 clientId = (ClientId2) owner;
            boolean result;
            try {
                result = (Boolean) ReflectionBridge.method(5670174010161014234L, channel).invoke(entities, ReflectionBridge.noArgs());
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A zero or negative channel skips only this first block, so result still holds the
            // list method's answer when it reaches the ComponentModel check.
            if (channel > 0L && guard != null) {
                if (result) {
                    String client = String.valueOf(clientId);
                    // Each message is two table entries around the client id; channel is passed as
                    // decodeString6's key, so it takes part in choosing the slots.
                    throw new IllegalStateException(decodeString6(-1625792280 + -(char) -24512, 1625792280 + (char) -21311, (int) channel) + client
                        + decodeString6(-1625792280 + -(char) -24513, -1625792280 + -(char) -11919, (int) channel));
                }
                // ContainerUtil.exists with instanceof also accepts subclasses of ComponentModel.
                result = ContainerUtil.exists(entities, entity -> entity instanceof ComponentModel);
            }
            if (guard != null) {
                if (!result) {
                    String client = String.valueOf(clientId);
                    throw new IllegalStateException(decodeString6(-1625792280 + -(char) -24514, -1625792280 + -(char) -18627, (int) channel) + client
                        + decodeString6(-1625792280 + -(char) -24515, -1625792280 + -(char) -16533, (int) channel));
                }
                // The last check uses instanceof in the same way, so subclasses of RemoteDocument
                // count too.
                result = ContainerUtil.exists(entities, entity -> entity instanceof RemoteDocument);
            }
            if (!result) {
                String client = String.valueOf(clientId);
                throw new IllegalStateException(decodeString6(-1625792280 + -(char) -24516, -1625792280 - 26545, (int) channel) + client
                    + decodeString6(-1625792280 + -(char) -24517, -1625792280 + -(char) -29222, (int) channel));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets up the views for one owner. It registers a resolver from card requests and panels to
     * views, and passes the keys of a view collection, and then another static value, to the same
     * method. Only when owner is the same instance as the context's owner does it pass the
     * context's title with an empty BannerItem array and link each view in both directions through
     * ViewUpdate consumers.
     */
    private void registerEntities(long session, @NotNull ClientId2 owner, @NotNull ActionContext owner2) {
        try {
            long mappingKey = session ^ 0x38695c37e1bfL;
            long mergeKey = session ^ 0x1b696e65d7afL;
            long ownerKey = session ^ 0x7b9432f40909L;
            long titleKey = session ^ 0x456ea195e260L;
            long bannerKey = session ^ 0x74f9c3ad2c94L;
            long viewsKey = session ^ 0x64143111e115L;
            long updateKey = session ^ 0xd4789830cccL;
            // Split into high and low parts in the same way as in the constructor; forwardKey uses
            // the same constant, so both pairs are equal.
            long updateKeyHigh = updateKey >>> 16;
            int updateKeyLow = (int) (updateKey << 48 >>> 48);
            long forwardKey = session ^ 0xd4789830cccL;
            long forwardKeyHigh = forwardKey >>> 16;
            int forwardKeyLow = (int) (forwardKey << 48 >>> 48);
            String[] guard = StringTables.stringTable();
            // A negative session skips the resolver registration entirely.
            if (session >= 0L) {
                try {
                    // The resolver is registered together with a static value, mappingKey and two
                    // more static values.
                    ReflectionBridge.method(-4566067319223773278L, session).invoke(this, ReflectionBridge.args(
                        ReflectionBridge.field(-4565965709025314886L, session).get(null),
                        mappingKey,
                        ReflectionBridge.field(-4586881469037926252L, session).get(null),
                        ReflectionBridge.field(-4565909335059744280L, session).get(null),
                        (BiFunction<CardRequest, ActionPanel, MessageView>) (request, panel) -> {
                            // Resolution order: if the request yields a non-null object, the
                            // answer is the ComponentModel held in a field of this, whatever the
                            // panel. Otherwise the panel is looked up through a method on another
                            // field of this, and that result is the view. With a null guard, the
                            // request's own result is returned directly.
                            try {
                                long resolveKey = 38345219445241L;
                                long lookupKey = resolveKey ^ 0x45fa0c89f64cL;
                                String[] innerGuard = StringTables.stringTable();
                                Object resolved;
                                try {
                                    resolved = ReflectionBridge.method(1411469974096337541L, resolveKey).invoke(request, ReflectionBridge.args(lookupKey));
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (innerGuard != null) {
                                    if (resolved != null) {
                                        return (ComponentModel) ReflectionBridge.field(1400556218742438504L, resolveKey).get(this);
                                    }
                                    Object entries = ReflectionBridge.field(1400475424396290902L, resolveKey).get(this);
                                    try {
                                        resolved = ReflectionBridge.method(1196317806994184407L, resolveKey).invoke(entries, ReflectionBridge.args(panel));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                return (MessageView) resolved;
                            } catch (Throwable t) {
                                throw rethrow(t);
                            }
                        }
                    ));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object mergeTarget = ReflectionBridge.field(-4566257836629767726L, session).get(null);
            Object views = ReflectionBridge.field(-4566358170038175592L, session).get(this);
            Set keys;
            try {
                // The keys are a Set returned by a no-argument method on a field of this.
                keys = (Set) ReflectionBridge.method(-4351788974823979636L, session).invoke(views, ReflectionBridge.noArgs());
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // The Set is copied into a new ArrayList, so the callee receives its own list of
                // the keys as they are at this moment.
                ReflectionBridge.method(-4609696650153704278L, session).invoke(this, ReflectionBridge.args(mergeTarget, mergeKey, new ArrayList(keys)));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // The same method is called again, with a second static value and, in place of the
                // key list, a third static value.
                ReflectionBridge.method(-4609696650153704278L, session).invoke(this, ReflectionBridge.args(
                    ReflectionBridge.field(-4565909335059744280L, session).get(null), mergeKey,
                    ReflectionBridge.field(-4345589630312631076L, session).get(null)));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientId2 contextOwner;
            try {
                // The context's owner is fetched with ownerKey and compared by reference below.
                contextOwner = (ClientId2) ReflectionBridge.method(-4599864474834321748L, session).invoke(owner2, ReflectionBridge.args(ownerKey));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // == compares identity, so a distinct but equal ClientId2 does not match; in that case
            // no title or view wiring happens and the method simply returns.
            if (owner == contextOwner) {
                String title;
                try {
                    title = (String) ReflectionBridge.method(-4605118263460238477L, session).invoke(owner2, ReflectionBridge.args(titleKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object items = title;
                if (session >= 0L) {
                    // A null title skips the BannerItem call, but the views are still collected
                    // and wired.
                    if (items != null) {
                        try {
                            // The title is passed with bannerKey and an empty BannerItem array.
                            ReflectionBridge.method(-4593614326846971568L, session).invoke(this, ReflectionBridge.args(
                                ReflectionBridge.field(-4558527732479765814L, session).get(null), bannerKey, title, new BannerItem[0]));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    try {
                        // items is replaced by the views returned from a method of this called
                        // with viewsKey; the iterator below runs over these.
                        items = ReflectionBridge.method(-4566136903755771331L, session).invoke(this, ReflectionBridge.args(viewsKey));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Iterator iterator;
                try {
                    iterator = (Iterator) ReflectionBridge.method(-4368191048892382757L, session).invoke(items, ReflectionBridge.noArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                do {
                    boolean hasNext;
                    try {
                        hasNext = (Boolean) ReflectionBridge.method(-4367684498803656261L, session).invoke(iterator, ReflectionBridge.noArgs());
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!hasNext) {
                        // Running out of views ends the whole method, not just the loop.
                        return;
                    }
                    Object next;
                    try {
                        next = ReflectionBridge.method(-4367756188520190825L, session).invoke(iterator, ReflectionBridge.noArgs());
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    MessageView view = (MessageView) next;
                    try {
                        // First link: a Consumer<ViewUpdate>, registered through this under a
                        // static key, delivers each update to this view with a fixed key.
                        ReflectionBridge.method(-4575724591693545797L, session).invoke(this, ReflectionBridge.args(
                            ReflectionBridge.field(-4558527732479765814L, session).get(null),
                            (Consumer<ViewUpdate>) update -> {
                                try {
                                    long applyKey = 3937388861538L;
                                    try {
                                        ReflectionBridge.method(1876422787375018114L, applyKey).invoke(view, ReflectionBridge.args(
                                            ReflectionBridge.field(1939239361675921567L, applyKey).get(null), applyKey ^ 0x4fa847850dfaL, update));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable t) {
                                    throw rethrow(t);
                                }
                            },
                            updateKeyHigh,
                            (char) updateKeyLow
                        ));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        // Second link, registered on the view itself under the same static key:
                        // updates from the view go to a method of this, so both directions use one
                        // key.
                        ReflectionBridge.method(-4588723904725549958L, session).invoke(view, ReflectionBridge.args(
                            ReflectionBridge.field(-4558527732479765814L, session).get(null),
                            (Consumer<ViewUpdate>) update -> {
                                try {
                                    long relayKey = 16928359231228L;
                                    try {
                                        ReflectionBridge.method(-5995336322928367519L, relayKey).invoke(this, ReflectionBridge.args(
                                            ReflectionBridge.field(-6019198216223146495L, relayKey).get(null), relayKey ^ 0x435989f9bb64L, update));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable t) {
                                    throw rethrow(t);
                                }
                            },
                            forwardKeyHigh,
                            (char) forwardKeyLow
                        ));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } while (guard != null);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a new list from two fields of this: one object taken from a field is passed to the
     * list first, then the values obtained from the collection field. The capacity of size + 1
     * leaves room for that one object plus size values, so a collection of 3 entries starts the
     * list at capacity 4.
     */
    @NotNull
    private List collectEntities(long channel) {
        try {
            Object views = ReflectionBridge.field(2428686376074090893L, channel).get(this);
            int size;
            try {
                size = (Integer) ReflectionBridge.method(2520804854448329871L, channel).invoke(views, ReflectionBridge.noArgs());
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ArrayList list = new ArrayList<>(size + 1);
            try {
                try {
                    ReflectionBridge.method(2378926201169838281L, channel).invoke(list, ReflectionBridge.args(
                        ReflectionBridge.field(2428803506420795571L, channel).get(this)));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Re-reads the field that was read for the size; the values taken from it fill the
                // rest of the list.
                Object handlerMap = ReflectionBridge.field(2428686376074090893L, channel).get(this);
                Object values;
                try {
                    values = ReflectionBridge.method(2485391431320736088L, channel).invoke(handlerMap, ReflectionBridge.noArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    ReflectionBridge.method(2428939989246475878L, channel).invoke(list, ReflectionBridge.args(values));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A new list is returned on each call, so changes to it do not affect the fields
                // it was filled from.
                return list;
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Pushes the current state for this proxy's client. It looks up the client id and returns
     * quietly when guard or the id is null; otherwise it computes a state object for that id and
     * passes it, with a static target and stateKey, to another method of this. now only seeds the
     * keys and lookups and is not otherwise read.
     */
    @Override // com.intellij.ide.browser.RemoteEventSink
    public void refreshState(long now) {
        try {
            long ownerKey = now ^ 0x3841e72b51f7L;
            long stateKey = now ^ 0x30e5c09a5dc1L;
            String[] guard = StringTables.stringTable();
            Object owner;
            try {
                owner = ReflectionBridge.method(5338897577243096216L, now).invoke(this, ReflectionBridge.args(
                    ReflectionBridge.field(5341507068153962517L, now).get(null), ownerKey));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientId2 clientId = (ClientId2) owner;
            if (guard == null) {
                return;
            }
            // A missing client id means there is nothing to refresh; it is not treated as an
            // error.
            if (clientId == null) {
                return;
            }
            Object target = ReflectionBridge.field(5347518883585827578L, now).get(null);
            Object state;
            try {
                state = ReflectionBridge.method(5390474912193701575L, now).invoke(this, ReflectionBridge.args(clientId));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                ReflectionBridge.method(5361881553493839556L, now).invoke(this, ReflectionBridge.args(target, stateKey, state));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Activates a RemoteDocument at most once: a boolean field of this, read at the start and set
     * to true at the end, makes every later call return at once. Activation also requires the
     * document's kind to be the one in a static EntityKind field, the static validity check to
     * pass, and the card request to be open. For example, a first call with such a document whose
     * request has an empty item list activates it and sets the flag; a second call stops at the
     * flag check.
     */
    private void dispatchEntity(MessageView handler, long key) {
        try {
            long kindKey = key ^ 0x4d58ab1cc792L;
            long validKey = key ^ 0x718bc91ed5d2L;
            long closedKey = key ^ 0x58573a7fb50cL;
            long itemsKey = key ^ 0x6ee588243989L;
            long activateKey = key ^ 0x58929840fe28L;
            String[] guard = StringTables.stringTable();
            // The same field is set after activation, so true means a document has already been
            // activated.
            boolean proceed = ReflectionBridge.field(-2544662368723907463L, key).getBoolean(this);
            if (guard != null) {
                if (proceed) {
                    return;
                }
                // A handler that is not a RemoteDocument is ignored.
                proceed = handler instanceof RemoteDocument;
            }
            if (!proceed) {
                return;
            }
            RemoteDocument document = (RemoteDocument) handler;
            Object kind;
            try {
                kind = ReflectionBridge.method(-2569224970376805132L, key).invoke(handler, ReflectionBridge.args(
                    ReflectionBridge.field(-2573546626089277358L, key).get(null), kindKey));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The kind is compared by reference with the static EntityKind value; any other kind
            // ends dispatch.
            if (kind != (EntityKind) ReflectionBridge.field(-2572246802086313262L, key).get(null)) {
                return;
            }
            Object source = document;
            if (guard != null) {
                boolean valid;
                try {
                    // The static check is called with a null receiver, the document and validKey,
                    // the argument shape of isValidContext; a false answer stops dispatch here.
                    valid = (Boolean) ReflectionBridge.method(-2545936515235263658L, key).invoke(null, ReflectionBridge.args(source, validKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!valid) {
                    return;
                }
                try {
                    // The card request is fetched through the same method used for the kind, but
                    // with a different static field value.
                    source = ReflectionBridge.method(-2569224970376805132L, key).invoke(handler, ReflectionBridge.args(
                        ReflectionBridge.field(-2573461899335401053L, key).get(null), kindKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            CardRequest request = (CardRequest) source;
            Object value = request;
            // A positive key with a non-null guard checks whether the request is closed and, if it
            // is open, replaces value with its item list; a closed request stops dispatch.
            if (key > 0L && guard != null) {
                boolean closed;
                try {
                    closed = (Boolean) ReflectionBridge.method(-2572293804108578880L, key).invoke(value, ReflectionBridge.args(closedKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (closed) {
                    return;
                }
                try {
                    value = ReflectionBridge.method(-2570526892523678400L, key).invoke(request, ReflectionBridge.args(itemsKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Activation happens when the request has no items or an empty item list.
            if (guard == null || value != null) {
                if (guard != null) {
                    try {
                        // The item list is fetched again so the check below always runs on the
                        // items, even when value still held the request.
                        value = ReflectionBridge.method(-2570526892523678400L, key).invoke(request, ReflectionBridge.args(itemsKey));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                List list = (List) value;
                try {
                    // A no-argument Boolean method on the list decides; false returns without
                    // activating.
                    value = ReflectionBridge.method(-2332671485935209270L, key).invoke(list, ReflectionBridge.noArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!(Boolean) value) {
                    return;
                }
            }
            try {
                // Activation happens before the flag is set, so if activation throws, the flag
                // stays false and a later call can try again.
                ReflectionBridge.method(-2542188627722327509L, key).invoke(document, ReflectionBridge.args(activateKey));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ReflectionBridge.field(-2544662368723907463L, key).setBoolean(this, true);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Decides whether a handler's card request is open and of the expected CardType. With a
     * non-negative sink and a non-null guard, a missing request returns false. With a positive
     * sink, a closed request returns false; otherwise the request's type must be the very CardType
     * instance held in a static field.
     */
    private static boolean isValidContext(@NotNull CardHandler handler, long sink) {
        try {
            long requestKey = sink ^ 0x3cd362021240L;
            long closedKey = sink ^ 0x29dcf36160deL;
            long typeKey = sink ^ 0x1f6e413aec5bL;
            String[] guard = StringTables.stringTable();
            Object source = handler;
            if (guard != null) {
                try {
                    source = ReflectionBridge.method(687421317183328550L, sink).invoke(handler, ReflectionBridge.args(
                        ReflectionBridge.field(690174559978178819L, sink).get(null), requestKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            CardRequest cardRequest = (CardRequest) source;
            Object current = cardRequest;
            Object expected = guard;
            if (sink >= 0L && guard != null && current == null) {
                return false;
            }
            // Only a positive sink fetches the closed flag and the type and loads the expected
            // CardType.
            if (sink > 0L) {
                if (expected != null) {
                    boolean closed;
                    try {
                        closed = (Boolean) ReflectionBridge.method(693292530622900754L, sink).invoke(current, ReflectionBridge.args(closedKey));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (closed) {
                        return false;
                    }
                    try {
                        current = ReflectionBridge.method(685064888188878994L, sink).invoke(cardRequest, ReflectionBridge.args(typeKey));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                expected = ReflectionBridge.field(696519056364652342L, sink).get(null);
            }
            // Compared with ==, so the type must be the identical instance, not just an equal one.
            return current == (CardType) expected;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds an insertion-ordered map from the list. It looks up a RemoteModule, a RemoteDocument
     * and a RemoteProject in that order and hands each lookup result a consumer that puts the view
     * into the map under a key read from a static field. LinkedHashMap keeps the order of those
     * puts, so iteration follows module, document, project for the entries stored.
     */
    private Map groupByType(@NotNull long phase, @NotNull List id) {
        try {
            long typeKey = phase ^ 0x25a2df508566L;
            long typeKeyHigh = typeKey >>> 16;
            int typeKeyLow = (int) (typeKey << 48 >>> 48);
            LinkedHashMap map = new LinkedHashMap<>();
            Object module;
            try {
                // The lookup arguments match findFirstOfType: the list, the high bits of typeKey,
                // the class and the low 16 bits; the same split key is reused for all three
                // classes.
                module = ReflectionBridge.method(-7122089596673148774L, phase).invoke(this, ReflectionBridge.args(id, typeKeyHigh, RemoteModule.class, (char) typeKeyLow));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // A method on the lookup result receives the consumer; the consumer's fixed key
                // does not depend on phase.
                ReflectionBridge.method(-7067723178173673524L, phase).invoke(module, ReflectionBridge.args(
                    (Consumer<MessageView>) view -> {
                        try {
                            long putKey = 78276362111813L;
                            try {
                                ReflectionBridge.method(726182723589911899L, putKey).invoke(map, ReflectionBridge.args(
                                    ReflectionBridge.field(780023866158361858L, putKey).get(null), view));
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }
                ));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object document;
            try {
                document = ReflectionBridge.method(-7122089596673148774L, phase).invoke(this, ReflectionBridge.args(id, typeKeyHigh, RemoteDocument.class, (char) typeKeyLow));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                ReflectionBridge.method(-7067723178173673524L, phase).invoke(document, ReflectionBridge.args(
                    (Consumer<MessageView>) view -> {
                        try {
                            long putKey = 72504869800621L;
                            try {
                                ReflectionBridge.method(5475231002787476659L, putKey).invoke(map, ReflectionBridge.args(
                                    ReflectionBridge.field(5416506426410449990L, putKey).get(null), view));
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }
                ));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object project;
            try {
                project = ReflectionBridge.method(-7122089596673148774L, phase).invoke(this, ReflectionBridge.args(id, typeKeyHigh, RemoteProject.class, (char) typeKeyLow));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                ReflectionBridge.method(-7067723178173673524L, phase).invoke(project, ReflectionBridge.args(
                    (Consumer<MessageView>) view -> {
                        try {
                            long putKey = 68540406950137L;
                            try {
                                ReflectionBridge.method(-1607905800150067481L, putKey).invoke(map, ReflectionBridge.args(
                                    ReflectionBridge.field(-1641732003514905586L, putKey).get(null), view));
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }
                ));
                // The map is returned only after all three consumers have been handed over.
                return map;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Applies a static method to the first list element whose class is role or a subtype of it, or
     * to null when nothing matches, since ContainerUtil.find returns null then. The key is rebuilt
     * from the split pair: request2 0x12345678 and mode 0x9ABC give 0x123456789ABC. A null element
     * in the list makes getClass throw NullPointerException.
     */
    private Optional findFirstOfType(List request, long request2, Class role, char mode) {
        try {
            // (long) mode << 48 >>> 48 keeps only the low 16 bits, which is the whole char, so the
            // OR never overlaps the shifted high part.
            long key = request2 << 16 | (long) mode << 48 >>> 48;
            try {
                return (Optional) ReflectionBridge.method(1769298558470132505L, key).invoke(
                    null,
                    ReflectionBridge.args(
                        (MessageView) ContainerUtil.find(
                            request,
                            entity -> role.isAssignableFrom(entity.getClass())
                        )
                    )
                );
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns its argument unchanged; catch blocks use it to rethrow an IllegalStateException as
     * it is.
     */
    private static IllegalStateException passThrough(IllegalStateException e) {
        return e;
    }

    // Decodes an entry of the string table and caches the result.
    private static String decodeString6(int index, int seed, int key) {
        // The slot is the low 16 bits of index ^ key ^ 0xffff8f84 and must fall between 0 and 21,
        // the table size; any other value raises ArrayIndexOutOfBoundsException.
        int slot = (index ^ key ^ 0xffff8f84) & 0xffff;
        // Each slot is decoded only once; later calls return the cached string whatever seed they
        // pass.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            // shift comes from a 256-way table indexed by the low byte of the first character; the
            // default arm covers 255.
            switch (chars[0] & 0xff) {
                case 0: shift = 31; break;
                case 1: shift = 24; break;
                case 2: shift = 106; break;
                case 3: shift = 151; break;
                case 4: shift = 122; break;
                case 5: shift = 35; break;
                case 6: shift = 55; break;
                case 7: shift = 252; break;
                case 8: shift = 159; break;
                case 9: shift = 119; break;
                case 10: shift = 245; break;
                case 11: shift = 184; break;
                case 12: shift = 123; break;
                case 13: shift = 247; break;
                case 14: shift = 207; break;
                case 15: shift = 146; break;
                case 16: shift = 177; break;
                case 17: shift = 139; break;
                case 18: shift = 187; break;
                case 19: shift = 22; break;
                case 20: shift = 126; break;
                case 21: shift = 124; break;
                case 22: shift = 69; break;
                case 23: shift = 183; break;
                case 24: shift = 197; break;
                case 25: shift = 232; break;
                case 26: shift = 78; break;
                case 27: shift = 70; break;
                case 28: shift = 97; break;
                case 29: shift = 98; break;
                case 30: shift = 172; break;
                case 31: shift = 63; break;
                case 32: shift = 36; break;
                case 33: shift = 23; break;
                case 34: shift = 156; break;
                case 35: shift = 142; break;
                case 36: shift = 149; break;
                case 37: shift = 227; break;
                case 38: shift = 212; break;
                case 39: shift = 216; break;
                case 40: shift = 253; break;
                case 41: shift = 88; break;
                case 42: shift = 81; break;
                case 43: shift = 169; break;
                case 44: shift = 242; break;
                case 45: shift = 202; break;
                case 46: shift = 128; break;
                case 47: shift = 28; break;
                case 48: shift = 150; break;
                case 49: shift = 125; break;
                case 50: shift = 161; break;
                case 51: shift = 214; break;
                case 52: shift = 90; break;
                case 53: shift = 47; break;
                case 54: shift = 228; break;
                case 55: shift = 49; break;
                case 56: shift = 174; break;
                case 57: shift = 143; break;
                case 58: shift = 20; break;
                case 59: shift = 163; break;
                case 60: shift = 175; break;
                case 61: shift = 48; break;
                case 62: shift = 134; break;
                case 63: shift = 17; break;
                case 64: shift = 53; break;
                case 65: shift = 73; break;
                case 66: shift = 129; break;
                case 67: shift = 158; break;
                case 68: shift = 224; break;
                case 69: shift = 10; break;
                case 70: shift = 120; break;
                case 71: shift = 102; break;
                case 72: shift = 46; break;
                case 73: shift = 117; break;
                case 74: shift = 145; break;
                case 75: shift = 192; break;
                case 76: shift = 25; break;
                case 77: shift = 66; break;
                case 78: shift = 204; break;
                case 79: shift = 137; break;
                case 80: shift = 246; break;
                case 81: shift = 45; break;
                case 82: shift = 60; break;
                case 83: shift = 61; break;
                case 84: shift = 11; break;
                case 85: shift = 18; break;
                case 86: shift = 105; break;
                case 87: shift = 8; break;
                case 88: shift = 180; break;
                case 89: shift = 178; break;
                case 90: shift = 200; break;
                case 91: shift = 222; break;
                case 92: shift = 195; break;
                case 93: shift = 42; break;
                case 94: shift = 226; break;
                case 95: shift = 76; break;
                case 96: shift = 255; break;
                case 97: shift = 133; break;
                case 98: shift = 103; break;
                case 99: shift = 138; break;
                case 100: shift = 206; break;
                case 101: shift = 229; break;
                case 102: shift = 99; break;
                case 103: shift = 101; break;
                case 104: shift = 112; break;
                case 105: shift = 130; break;
                case 106: shift = 176; break;
                case 107: shift = 9; break;
                case 108: shift = 15; break;
                case 109: shift = 165; break;
                case 110: shift = 82; break;
                case 111: shift = 2; break;
                case 112: shift = 19; break;
                case 113: shift = 0; break;
                case 114: shift = 217; break;
                case 115: shift = 189; break;
                case 116: shift = 1; break;
                case 117: shift = 92; break;
                case 118: shift = 114; break;
                case 119: shift = 182; break;
                case 120: shift = 118; break;
                case 121: shift = 241; break;
                case 122: shift = 77; break;
                case 123: shift = 116; break;
                case 124: shift = 213; break;
                case 125: shift = 234; break;
                case 126: shift = 74; break;
                case 127: shift = 240; break;
                case 128: shift = 93; break;
                case 129: shift = 96; break;
                case 130: shift = 80; break;
                case 131: shift = 173; break;
                case 132: shift = 147; break;
                case 133: shift = 166; break;
                case 134: shift = 230; break;
                case 135: shift = 59; break;
                case 136: shift = 21; break;
                case 137: shift = 84; break;
                case 138: shift = 89; break;
                case 139: shift = 64; break;
                case 140: shift = 208; break;
                case 141: shift = 250; break;
                case 142: shift = 186; break;
                case 143: shift = 196; break;
                case 144: shift = 16; break;
                case 145: shift = 108; break;
                case 146: shift = 115; break;
                case 147: shift = 160; break;
                case 148: shift = 168; break;
                case 149: shift = 254; break;
                case 150: shift = 85; break;
                case 151: shift = 148; break;
                case 152: shift = 14; break;
                case 153: shift = 127; break;
                case 154: shift = 50; break;
                case 155: shift = 220; break;
                case 156: shift = 39; break;
                case 157: shift = 121; break;
                case 158: shift = 4; break;
                case 159: shift = 170; break;
                case 160: shift = 203; break;
                case 161: shift = 37; break;
                case 162: shift = 248; break;
                case 163: shift = 26; break;
                case 164: shift = 131; break;
                case 165: shift = 13; break;
                case 166: shift = 132; break;
                case 167: shift = 194; break;
                case 168: shift = 179; break;
                case 169: shift = 201; break;
                case 170: shift = 71; break;
                case 171: shift = 140; break;
                case 172: shift = 62; break;
                case 173: shift = 87; break;
                case 174: shift = 107; break;
                case 175: shift = 225; break;
                case 176: shift = 235; break;
                case 177: shift = 109; break;
                case 178: shift = 67; break;
                case 179: shift = 243; break;
                case 180: shift = 91; break;
                case 181: shift = 141; break;
                case 182: shift = 210; break;
                case 183: shift = 154; break;
                case 184: shift = 104; break;
                case 185: shift = 54; break;
                case 186: shift = 164; break;
                case 187: shift = 135; break;
                case 188: shift = 95; break;
                case 189: shift = 205; break;
                case 190: shift = 231; break;
                case 191: shift = 211; break;
                case 192: shift = 249; break;
                case 193: shift = 198; break;
                case 194: shift = 75; break;
                case 195: shift = 190; break;
                case 196: shift = 233; break;
                case 197: shift = 94; break;
                case 198: shift = 153; break;
                case 199: shift = 6; break;
                case 200: shift = 155; break;
                case 201: shift = 221; break;
                case 202: shift = 162; break;
                case 203: shift = 40; break;
                case 204: shift = 237; break;
                case 205: shift = 65; break;
                case 206: shift = 239; break;
                case 207: shift = 215; break;
                case 208: shift = 209; break;
                case 209: shift = 171; break;
                case 210: shift = 136; break;
                case 211: shift = 244; break;
                case 212: shift = 33; break;
                case 213: shift = 3; break;
                case 214: shift = 68; break;
                case 215: shift = 27; break;
                case 216: shift = 191; break;
                case 217: shift = 236; break;
                case 218: shift = 30; break;
                case 219: shift = 7; break;
                case 220: shift = 32; break;
                case 221: shift = 100; break;
                case 222: shift = 110; break;
                case 223: shift = 185; break;
                case 224: shift = 144; break;
                case 225: shift = 238; break;
                case 226: shift = 72; break;
                case 227: shift = 152; break;
                case 228: shift = 113; break;
                case 229: shift = 193; break;
                case 230: shift = 29; break;
                case 231: shift = 83; break;
                case 232: shift = 5; break;
                case 233: shift = 44; break;
                case 234: shift = 111; break;
                case 235: shift = 188; break;
                case 236: shift = 51; break;
                case 237: shift = 157; break;
                case 238: shift = 86; break;
                case 239: shift = 56; break;
                case 240: shift = 12; break;
                case 241: shift = 52; break;
                case 242: shift = 41; break;
                case 243: shift = 199; break;
                case 244: shift = 43; break;
                case 245: shift = 34; break;
                case 246: shift = 219; break;
                case 247: shift = 58; break;
                case 248: shift = 167; break;
                case 249: shift = 181; break;
                case 250: shift = 251; break;
                case 251: shift = 57; break;
                case 252: shift = 38; break;
                case 253: shift = 218; break;
                case 254: shift = 223; break;
                default: shift = 79; break;
            }
            // The two starting keys are the low byte and the second byte of seed ^ key, each
            // reduced by shift modulo 256.
            int mixed = seed ^ key;
            int even = (mixed & 0xff) - shift;
            // Wraps the result into 0 to 255: a low byte of 10 with a shift of 31 gives -21, which
            // becomes 235.
            if (even < 0) {
                even += 256;
            }
            int odd = ((mixed & 0xffff) >>> 8) - shift;
            if (odd < 0) {
                odd += 256;
            }
            // Even and odd positions use separate running keys.
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ even);
                    // After each character, the key is rotated right by 3 within 8 bits and XORed
                    // with the newly decoded character; a key of 1 rotates to 32. Because each key
                    // depends on characters already decoded, positions must be processed in order.
                    even = ((even >>> 3 | even << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ odd);
                    odd = ((odd >>> 3 | odd << 5) ^ chars[position]) & 0xff;
                }
            }
            // The decoded text is interned and cached in the same slot.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * Throws its argument without wrapping it. The cast to T is unchecked and erased, so a checked
     * exception passes through without a throws clause at the call site. The declared
     * RuntimeException return type lets callers write throw rethrow(t), which tells the compiler
     * that control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
