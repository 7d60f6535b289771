/*
 * Implements the ErrorReporter interface by forwarding each call to a reporter that is looked up
 * at call time. Most public methods work in two reflective steps: they first call a resolving
 * method on this instance with a seed derived from the caller's seed, then call the matching
 * method on the returned object. The getter-style methods skip the first step and read a field of
 * this instance instead. resolveProxy and resolveTarget look up the reporter in the owner's
 * registry and fall back to an ErrorDialogs field. A static string table, unmasked once at class
 * load and decoded lazily per entry, supplies the message format and arguments that reportNull
 * uses when a non-null contract is broken.
 */
package com.intellij.ide.license;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.ErrorReporter;
import com.intellij.ide.assets.PluginItemInfo;
import com.intellij.ide.assets.ReportResult;
import com.intellij.ide.confirm.ErrorDialogs;
import com.intellij.ide.confirm.RemoteNameProvider;
import com.intellij.jba.action.ActionHandle;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

// Forwards every call to the reporter resolved for the given client; members are reached through seeded reflective lookups.
class ReflectiveProxy implements ErrorReporter {
    /**
     * Default messages given to the constructor. Stored as is, without any null check.
     */
    final ErrorDialogs defaultMessages;
    /**
     * Service whose registry resolveTarget walks to find the reporter for a client id. Stored as
     * given, without any null check.
     */
    final CodeWithMeService owner;
    /**
     * Masked string table filled by the static initializer, with 11 slots. decodeString reads an
     * entry from it the first time that slot is requested.
     */
    private static final String[] encodedStrings;
    /**
     * Cache that runs parallel to encodedStrings. A null slot means that entry has not been
     * decoded yet. Entries are written once and never cleared.
     */
    private static final String[] decodedStrings;

    // Unmasks the packed string table: each blob holds length-prefixed chunks, XOR-masked with a per-blob key.
    static {
        // The table has a fixed size of 11. count moves forward by one for each chunk that is
        // unmasked, across both blobs.
        String[] strings = new String[11];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        // Only the first chunk of each blob uses a preset length. Each later chunk reads its
        // length from the char that comes just before it.
        int chunkLength = 42;
        // Starts at -1 so that the increment at the top of the loop lands on index 0 for the first
        // chunk. On later passes, the same increment steps past the length char that position
        // points at.
        int position = -1;
        // The per-blob key. It is combined with the cycling mask below, so the mask alone never
        // decides the XOR value.
        int key = 41;
        boolean lastBlob = false;
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                // The mask repeats every 7 chars. The XOR applied is key ^ mask. For example, with
                // key 41 at index 0 the char is XORed with 41 ^ 86 = 127. At index 7 the same
                // value is used again.
                int mask = switch (index % 7) {
                    case 0 -> 86;
                    case 1 -> 109;
                    case 2 -> 13;
                    case 3 -> 108;
                    case 4 -> 28;
                    case 5 -> 46;
                    default -> 74;
                };
                // XOR undoes itself, so applying the same key ^ mask sequence to the output would
                // give back the input chunk.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interning makes equal table entries share one String instance.
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            // If chars remain after this chunk, the char at position is the length of the next
            // chunk, and the loop continues within the same blob.
            if (position < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            // lastBlob is set only after the first blob is used up, so the loop handles exactly
            // two blobs and then stops.
            if (lastBlob) {
                break;
            }
            lastBlob = true;
            blob = "";
            blobLength = blob.length();
            // The second blob starts again with its own preset length and key. position is reset
            // to -1 for the same reason as above.
            chunkLength = 20;
            position = -1;
            key = 126;
        }
        encodedStrings = strings;
        // Starts empty. decodeString fills each slot on first use.
        decodedStrings = new String[11];
    }

    /**
     * Package-private and stores both references only. No lookups or table access happen here.
     */
    ReflectiveProxy(CodeWithMeService owner, ErrorDialogs defaultMessages) {
        this.owner = owner;
        this.defaultMessages = defaultMessages;
    }

    /**
     * Combines the seed and seedTail into one 64-bit value. A resolving method is called on this
     * instance to pick the target, then the forwarded method is called on that target. The result
     * is cast to ReportResult.
     */
    @Override
    public ReportResult invokeObject(ClientId2 clientId, long seed, char seedTail, boolean firstFlag, boolean secondFlag) {
        try {
            // Shifts the seed up 16 bits and puts the char in the low 16 bits. For example, seed 1
            // with seedTail 2 gives 0x10002. Any bits above bit 47 of the seed are lost in the
            // shift.
            long combinedSeed = seed << 16 | (long) seedTail << 48 >>> 48;
            // This derived value goes only to the resolving call. The forwarded call gets
            // callSeed.
            long resolveSeed = combinedSeed ^ 0x73dfb29bf352L;
            // XOR with 0 leaves combinedSeed unchanged.
            long callSeed = combinedSeed ^ 0L;
            // Splits the value back for the forwarded call. With 0x10002, callSeedHigh is 1 and
            // callSeedLow is 2. callSeedHigh equals the original seed only when the seed's top 16
            // bits are zero, because the unsigned shift fills them with zeros.
            long callSeedHigh = callSeed >>> 16;
            int callSeedLow = (int) (callSeed << 48 >>> 48);
            // The resolving call gets the client id, firstFlag and the derived seed in that order.
            // The order has to match the parameter list of the method that is looked up.
            Object[] resolveArgs = ReflectionBridge.args(clientId, firstFlag, resolveSeed);
            // Which method this is depends on both the constant and combinedSeed. The same pair is
            // used on every call, so the lookup is repeatable.
            Method method = ReflectionBridge.findMethod(8155807142195713062L, combinedSeed);
            // Invoked on this, so the target object is produced by this instance and not by the
            // caller.
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(clientId, callSeedHigh, (char) callSeedLow, firstFlag, secondFlag);
            method = ReflectionBridge.findMethod(8165226462219862485L, combinedSeed);
            // A non-ReportResult return would raise ClassCastException. That exception is caught
            // below and rethrown unchanged.
            return (ReportResult) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword is there only to satisfy the compiler
            // about a result, and the original exception reaches the caller unwrapped and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same resolve-then-forward pattern with the raw seed. The Boolean result is
     * unboxed, so a null from the forwarded method would raise NullPointerException, which is then
     * rethrown.
     */
    @Override
    public boolean invokeBoolean(ClientId2 clientId, boolean firstFlag, long seed, boolean secondFlag) {
        try {
            long resolveSeed = seed ^ 0x3b06b078594fL;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(clientId, firstFlag, resolveSeed);
            Method method = ReflectionBridge.findMethod(-2651925583683322309L, seed);
            Object target = invoke(method, this, resolveArgs);
            // Unlike the resolving call, this passes secondFlag as well. The resolving arguments
            // never include it.
            Object[] callArgs = ReflectionBridge.args(clientId, firstFlag, callSeed, secondFlag);
            method = ReflectionBridge.findMethod(-2641838386961078629L, seed);
            return (Boolean) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves the target, then forwards both flags and the seed. No result is returned, so only
     * exceptions from either step reach the caller.
     */
    @Override
    public void invokeVoidWithFlags(ClientId2 clientId, boolean firstFlag, boolean secondFlag, long seed) {
        try {
            long resolveSeed = seed ^ 0x3749b4e5b2efL;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(clientId, firstFlag, resolveSeed);
            Method method = ReflectionBridge.findMethod(3499996150089717147L, seed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(clientId, firstFlag, secondFlag, callSeed);
            method = ReflectionBridge.findMethod(3527583392192214353L, seed);
            invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Here the resolving arguments put the seed first, the reverse of the forwarded call, which
     * puts the client id first.
     */
    @Override
    public void invokeVoid(ClientId2 clientId, long seed) {
        try {
            long resolveSeed = seed ^ 0x33c27b2dc163L;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(resolveSeed, clientId);
            Method method = ReflectionBridge.findMethod(4060164088020211477L, seed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(clientId, callSeed);
            method = ReflectionBridge.findMethod(4046289936608621675L, seed);
            invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The ExceptionInfo is passed only to the forwarded call. The resolving step sees just the
     * seed and the client id.
     */
    @Override
    public void invokeVoidWithCallback(long seed, ClientId2 clientId, ExceptionInfo info) {
        try {
            long resolveSeed = seed ^ 0xb3ae48ce244L;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(resolveSeed, clientId);
            Method method = ReflectionBridge.findMethod(1981479663416849458L, seed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(callSeed, clientId, info);
            method = ReflectionBridge.findMethod(1965435814717787446L, seed);
            invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the forwarded method's List without copying it, so the caller gets whatever object
     * the target returned.
     */
    @Override
    public List invokeList(ClientId2 clientId, long seed, ActionHandle action) {
        try {
            long resolveSeed = seed ^ 0x728997b20087L;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(resolveSeed, clientId);
            Method method = ReflectionBridge.findMethod(-451247328336947471L, seed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(clientId, callSeed, action);
            method = ReflectionBridge.findMethod(-432668908274515496L, seed);
            return (List) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same seed and char packing as invokeObject. The forwarded call gets the seed half,
     * the flag and the char, in that order.
     */
    @Override
    public String invokeStringWithFlag(ClientId2 clientId, long seed, boolean flag, char seedTail) {
        try {
            long combinedSeed = seed << 16 | (long) seedTail << 48 >>> 48;
            long resolveSeed = combinedSeed ^ 0x42309b4d78aL;
            long callSeed = combinedSeed ^ 0L;
            long callSeedHigh = callSeed >>> 16;
            int callSeedLow = (int) (callSeed << 48 >>> 48);
            Object[] resolveArgs = ReflectionBridge.args(resolveSeed, clientId);
            Method method = ReflectionBridge.findMethod(3364662091861918204L, combinedSeed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(clientId, callSeedHigh, flag, (char) callSeedLow);
            method = ReflectionBridge.findMethod(3372936434722035802L, combinedSeed);
            return (String) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The flag goes to both the resolving and the forwarded call, so it can affect which target is
     * chosen.
     */
    @Override
    public String invokeStringWithFlagFirst(long seed, ClientId2 clientId, boolean flag) {
        try {
            long resolveSeed = seed ^ 0x12f668e5e057L;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(clientId, flag, resolveSeed);
            Method method = ReflectionBridge.findMethod(7073569843996608291L, seed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(callSeed, clientId, flag);
            method = ReflectionBridge.findMethod(7083573126416211730L, seed);
            return (String) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like invokeStringWithFlag, but the flag comes before the split seed in the forwarded
     * arguments.
     */
    @Override
    public String invokeStringWithChar(ClientId2 clientId, boolean flag, long seed, char seedTail) {
        try {
            long combinedSeed = seed << 16 | (long) seedTail << 48 >>> 48;
            long resolveSeed = combinedSeed ^ 0x5186e26fc1c6L;
            long callSeed = combinedSeed ^ 0L;
            long callSeedHigh = callSeed >>> 16;
            int callSeedLow = (int) (callSeed << 48 >>> 48);
            Object[] resolveArgs = ReflectionBridge.args(clientId, flag, resolveSeed);
            Method method = ReflectionBridge.findMethod(4880526761497945778L, combinedSeed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(clientId, flag, callSeedHigh, (char) callSeedLow);
            method = ReflectionBridge.findMethod(4880646269061601933L, combinedSeed);
            return (String) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No resolving step. The target is the value of a field of this instance, read through a
     * reflective Field lookup, and the forwarded method is called on it.
     */
    @Override
    public String getStringField(ClientId2 clientId, boolean flag, long seed) {
        try {
            long callSeed = seed ^ 0L;
            // Field.get on this reads the current value on every call, so later changes to the
            // field are picked up.
            Object target = ReflectionBridge.findField(3713963294538615978L, seed).get(this);
            Object[] callArgs = ReflectionBridge.args(clientId, flag, callSeed);
            Method method = ReflectionBridge.findMethod(3713560329496182993L, seed);
            return (String) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same field-then-call pattern as getStringField, but the seed comes first in the forwarded
     * arguments.
     */
    @Override
    public String getStringFieldWithFlag(long seed, ClientId2 clientId, boolean flag) {
        try {
            long callSeed = seed ^ 0L;
            Object target = ReflectionBridge.findField(-3226103881003717606L, seed).get(this);
            Object[] callArgs = ReflectionBridge.args(callSeed, clientId, flag);
            Method method = ReflectionBridge.findMethod(-3226307708768462757L, seed);
            return (String) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a field of this instance and calls a method on it that takes only the seed. The result
     * is cast to RemoteNameProvider.
     */
    @Override
    public RemoteNameProvider getOwnerObject(long seed) {
        try {
            long callSeed = seed ^ 0L;
            Object target = ReflectionBridge.findField(-4501378840425480537L, seed).get(this);
            Object[] callArgs = ReflectionBridge.args(callSeed);
            Method method = ReflectionBridge.findMethod(-4502216835882946198L, seed);
            return (RemoteNameProvider) invoke(method, target, callArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * After the forward, a null result with a non-negative seed triggers a static reflective call
     * with slot 0. This matches how reportNull is called. A negative seed skips the check and can
     * return null.
     */
    @Override
    public @NotNull String invokeNonNullString(@Nullable ClientId2 clientId, long seed) {
        try {
            long resolveSeed = seed ^ 0x21727385030dL;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(resolveSeed, clientId);
            Method method = ReflectionBridge.findMethod(-416993040476482181L, seed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(clientId, callSeed);
            method = ReflectionBridge.findMethod(-417419618689717947L, seed);
            String result = (String) invoke(method, target, callArgs);
            // The check uses seed >= 0, so a seed of exactly 0 still gets the null check.
            if (seed >= 0L && result == null) {
                Object[] reportArgs = ReflectionBridge.args(0);
                method = ReflectionBridge.findMethod(-417311847123528623L, seed);
                // A null target means the looked-up method must be static. Otherwise Method.invoke
                // would fail.
                invoke(method, null, reportArgs);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public @NotNull String invokeNonNullStringSwapped(@Nullable long seed, @Nullable ClientId2 clientId) {
        try {
            long resolveSeed = seed ^ 0x1b5a3addbc24L;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(resolveSeed, clientId);
            Method method = ReflectionBridge.findMethod(4980894471237298770L, seed);
            Object target = invoke(method, this, resolveArgs);
            Object[] callArgs = ReflectionBridge.args(callSeed, clientId);
            method = ReflectionBridge.findMethod(4980032170537648494L, seed);
            String result = (String) invoke(method, target, callArgs);
            if (seed > 0L && result == null) {
                Object[] reportArgs = ReflectionBridge.args(1);
                method = ReflectionBridge.findMethod(4979946815043103608L, seed);
                invoke(method, null, reportArgs);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same flow with slot 2 and the seed >= 0 test.
     */
    @Override
    public @NotNull String invokeNonNullStringChecked(@Nullable ClientId2 clientId, long seed) {
        try {
            long resolveSeed = seed ^ 0x15e69dee99b6L;
            long callSeed = seed ^ 0L;
            Object[] resolveArgs = ReflectionBridge.args(resolveSeed, clientId);
            Method method = ReflectionBridge.findMethod(6957427680706645952L, seed);
            Object target = invoke(method, this, resolveArgs);
            Object[] args = ReflectionBridge.args(clientId, callSeed);
            method = ReflectionBridge.findMethod(6957776697381796699L, seed);
            String result = (String) invoke(method, target, args);
            if (seed >= 0L && result == null) {
                Object[] slotArgs = ReflectionBridge.args(2);
                method = ReflectionBridge.findMethod(6957601291183345386L, seed);
                invoke(method, null, slotArgs);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When Environment.getFlag() returns null, the name is returned as is and no forward happens.
     * Otherwise a null name is reported with slot 3 before the resolve-and-forward step. The
     * result is then checked with slot 4 when the seed is positive.
     */
    @Override
    public @NotNull String invokeStringWithName(@Nullable ClientId2 clientId, @NotNull String name, long seed) {
        try {
            long resolveSeed = seed ^ 0x75c3f5cb17a5L;
            long callSeed = seed ^ 0L;
            String flag = Environment.getFlag();
            // result starts as the caller's name, so the no-flag path returns it unchanged.
            String result = name;
            if (flag != null) {
                if (result == null) {
                    // Slot 3 is the only slot that checks an argument rather than a result.
                    // reportNull turns it into an IllegalArgumentException instead of an
                    // IllegalStateException.
                    Object[] slotArgs = ReflectionBridge.args(3);
                    Method method = ReflectionBridge.findMethod(-1252777331690454791L, seed);
                    invoke(method, null, slotArgs);
                }
                Object[] ownerArgs = ReflectionBridge.args(resolveSeed, clientId);
                Method method = ReflectionBridge.findMethod(-1252317662934416941L, seed);
                Object owner = invoke(method, this, ownerArgs);
                Object[] callArgs = ReflectionBridge.args(clientId, name, callSeed);
                method = ReflectionBridge.findMethod(-1253009412739583023L, seed);
                result = (String) invoke(method, owner, callArgs);
            }
            // This runs on both paths. With no flag and a null name, a positive seed reports slot
            // 4, and a zero or negative seed returns null.
            if (seed > 0L && result == null) {
                Object[] slotArgs = ReflectionBridge.args(4);
                Method method = ReflectionBridge.findMethod(-1252777331690454791L, seed);
                invoke(method, null, slotArgs);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Packs the seed and char like invokeObject, reads a field of this instead of resolving, and
     * reports slot 5 for a null result when the seed is non-negative.
     */
    @Override
    public @NotNull String invokeStringWithNameChar(long seed, String name, char seedTail) {
        try {
            // The caller's seed is shifted, so the field and method lookups below are keyed by the
            // combined value, not the raw seed.
            long combinedSeed = seed << 16 | (long) seedTail << 48 >>> 48;
            long callSeed = combinedSeed ^ 0L;
            long callSeedHigh = callSeed >>> 16;
            int callSeedLow = (int) (callSeed << 48 >>> 48);
            Object target = ReflectionBridge.findField(863477885961336027L, combinedSeed).get(this);
            Object[] callArgs = ReflectionBridge.args(callSeedHigh, name, (char) callSeedLow);
            Method method = ReflectionBridge.findMethod(864530020109947143L, combinedSeed);
            String result = (String) invoke(method, target, callArgs);
            if (seed >= 0L && result == null) {
                Object[] slotArgs = ReflectionBridge.args(5);
                method = ReflectionBridge.findMethod(862768162183980445L, combinedSeed);
                invoke(method, null, slotArgs);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Called reflectively; retries the lookup with holders when it only yields the default messages.
    private ErrorReporter resolveProxy(long seed, ClientId2 clientId) {
        try {
            // One derived seed is shared by the first lookup and the retry, so both calls differ
            // only in the boolean.
            long resolveSeed = seed ^ 0x295cd8407b46L;
            String flag = Environment.getFlag();
            // The arguments are the client id, false and the seed, the same shape as
            // resolveTarget. The first attempt passes false.
            Object[] resolveArgs = ReflectionBridge.args(clientId, false, resolveSeed);
            Method method = ReflectionBridge.findMethod(-487684117497848782L, seed);
            ErrorReporter reporter = (ErrorReporter) invoke(method, this, resolveArgs);
            Object marker = flag;
            // With a positive seed and no flag, the first result is returned without any
            // comparison.
            if (seed > 0L) {
                if (marker == null) {
                    return reporter;
                }
                // With a positive seed and a flag, the comparison value becomes a field of this
                // instance read reflectively.
                marker = ReflectionBridge.findField(-487844543040223718L, seed).get(this);
            }
            // This is a reference comparison. A new lookup is made only when the first result is
            // that exact object.
            if (reporter != (ErrorDialogs) marker) {
                return reporter;
            }
            // The retry repeats the same lookup with true as the boolean and returns its result as
            // is, even if it is the same object again.
            resolveArgs = ReflectionBridge.args(clientId, true, resolveSeed);
            method = ReflectionBridge.findMethod(-487684117497848782L, seed);
            return (ErrorReporter) invoke(method, this, resolveArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Called reflectively; finds the owner's entry whose primary (or any holder's) client id matches.
    private ErrorReporter resolveTarget(ClientId2 clientId, boolean useHolders, long seed) {
        try {
            // Each sub-call gets its own derived seed. All of them come from the caller's seed by
            // a fixed XOR.
            long holdersSeed = seed ^ 0x220f29a94077L;
            long idSeed = seed ^ 0xbade5dd1fafL;
            long reporterSeed = seed ^ 0x3fd77f4b7161L;
            long primarySeed = seed ^ 0x3fce69c2d33eL;
            String flag = Environment.getFlag();
            // A null client id returns an ErrorDialogs field of this instance straight away,
            // without touching the registry.
            if (clientId == null) {
                return (ErrorDialogs) ReflectionBridge.findField(-9044078361563234980L, seed).get(this);
            }
            // Reads a field of this instance and then a field of that object. The second value is
            // the registry whose entries are searched.
            Object owner = ReflectionBridge.findField(-9044041487061761458L, seed).get(this);
            Object registry = ReflectionBridge.findField(-9061219999745455286L, seed).get(owner);
            Object[] iterArgs = ReflectionBridge.noArgs();
            Method method = ReflectionBridge.findMethod(-9061100998357964458L, seed);
            Object iterable = invoke(method, registry, iterArgs);
            Object[] iteratorArgs = ReflectionBridge.noArgs();
            method = ReflectionBridge.findMethod(-9024261217967839678L, seed);
            // Gets an iterator from the registry through two reflective no-argument calls. hasNext
            // and next are also called reflectively.
            Iterator iterator = (Iterator) invoke(method, iterable, iteratorArgs);

            nextEntry:
            while (true) {
                Object[] hasNextArgs = ReflectionBridge.noArgs();
                method = ReflectionBridge.findMethod(-9022479338871539696L, seed);
                // Each pass of the labelled loop takes at most one registry entry. exhausted marks
                // that none was left.
                boolean outerHasNext = (Boolean) invoke(method, iterator, hasNextArgs);
                Object pendingInfo = null;
                boolean exhausted = true;
                if (outerHasNext) {
                    Object[] nextArgs = ReflectionBridge.noArgs();
                    method = ReflectionBridge.findMethod(-9022411901175583428L, seed);
                    pendingInfo = invoke(method, iterator, nextArgs);
                    exhausted = false;
                }

                while (true) {
                    // When the registry is used up, the fallback field is returned, but only for a
                    // non-negative seed.
                    if (exhausted) {
                        pendingInfo = (ErrorDialogs) ReflectionBridge.findField(-9044078361563234980L, seed).get(this);
                        if (seed >= 0L) {
                            return (ErrorReporter) pendingInfo;
                        }
                        exhausted = false;
                        continue;
                    }

                    // Each registry entry is cast to Environment. An entry of another type raises
                    // ClassCastException, which is rethrown to the caller.
                    Environment environment = (Environment) pendingInfo;
                    // If the seed is negative or there is no flag, no ids are compared and matched
                    // is just useHolders. In that case the first entry wins whenever useHolders is
                    // true.
                    boolean matched = useHolders;
                    if (seed >= 0L && flag != null) {
                        if (matched) {
                            Object[] holdersArgs = ReflectionBridge.args(holdersSeed);
                            method = ReflectionBridge.findMethod(-9070983311372129970L, seed);
                            // Asks the entry for its holders with a derived seed and walks them.
                            // The first holder whose id equals clientId returns this entry's
                            // reporter.
                            Iterator innerIter = ((Iterable) invoke(method, environment, holdersArgs)).iterator();
                            while (true) {
                                Object[] innerHasNextArgs = ReflectionBridge.noArgs();
                                method = ReflectionBridge.findMethod(-9022479338871539696L, seed);
                                boolean innerHasNext = (Boolean) invoke(method, innerIter, innerHasNextArgs);
                                Object innerInfo;
                                if (innerHasNext) {
                                    Object[] innerNextArgs = ReflectionBridge.noArgs();
                                    method = ReflectionBridge.findMethod(-9022411901175583428L, seed);
                                    innerInfo = invoke(method, innerIter, innerNextArgs);
                                } else if (seed > 0L) {
                                    continue nextEntry;
                                } else {
                                    // with a zero seed the flag itself is taken as the next holder
                                    innerInfo = flag;
                                }
                                PluginItemInfo holder = (PluginItemInfo) innerInfo;
                                Object[] idArgs = ReflectionBridge.args(idSeed);
                                method = ReflectionBridge.findMethod(-9014365808100227322L, seed);
                                ClientId2 otherId = (ClientId2) invoke(method, holder, idArgs);
                                // clientId is not null here, because that case returned earlier.
                                // equals is called on it, so a null id from a holder is just a
                                // non-match.
                                if (clientId.equals(otherId)) {
                                    Object[] reporterArgs = ReflectionBridge.args(reporterSeed);
                                    method = ReflectionBridge.findMethod(-9072453964436151273L, seed);
                                    return (ErrorReporter) invoke(method, environment, reporterArgs);
                                }
                            }
                        }
                        // Reached only when useHolders is false. The entry's primary object is
                        // asked for its id, and a match decides the result.
                        Object[] primaryArgs = ReflectionBridge.args(primarySeed);
                        method = ReflectionBridge.findMethod(-9071313523687907019L, seed);
                        Object primary = invoke(method, environment, primaryArgs);
                        Object[] idArgs = ReflectionBridge.args(idSeed);
                        method = ReflectionBridge.findMethod(-9014365808100227322L, seed);
                        ClientId2 otherId = (ClientId2) invoke(method, primary, idArgs);
                        matched = clientId.equals(otherId);
                    }

                    if (matched) {
                        Object[] reporterArgs = ReflectionBridge.args(reporterSeed);
                        method = ReflectionBridge.findMethod(-9072453964436151273L, seed);
                        return (ErrorReporter) invoke(method, environment, reporterArgs);
                    }
                    // When there is no flag, the first non-matching entry leads to the fallback
                    // path instead of checking further entries.
                    if (flag == null) {
                        exhausted = true;
                        continue;
                    }
                    continue nextEntry;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Called reflectively to report a null argument or result for the given slot.
    private static void reportNull(int slot) {
        // The seed is a fixed constant. Only its low 32 bits reach decodeString, through the int
        // cast.
        long seed = 93202746145136L;
        String flag = Environment.getFlag();
        String format;
        // Slot 3 chooses a different format entry from the other slots, matching the different
        // exception thrown at the end.
        if (slot == 3) {
            format = decodeString(-1955826540 - -7550, 1955826540 - 31151, (int) seed);
        } else {
            format = decodeString(-1955826540 - -7551, -1955826540 - -(char) -32684, (int) seed);
        }

        int size;
        // With no flag, the argument array size equals the slot number. With a flag, the size is 3
        // for slot 3 and 2 for every other slot.
        if (flag == null) {
            size = slot;
        } else if (slot == 3) {
            size = 3;
        } else {
            size = 2;
        }

        Object[] formatArgs = new Object[size];
        // Only with a flag is index 0 filled, again split between slot 3 and the other slots.
        if (flag != null) {
            if (slot == 3) {
                formatArgs[0] = decodeString(-1955826540 - -7548, -1955826540 - -13588, (int) seed);
            } else {
                formatArgs[0] = decodeString(-1955826540 - -7549, -1955826540 - -9209, (int) seed);
            }
        }

        // without the flag every later assignment runs as well
        switch (slot) {
            // With a flag, exactly one case writes index 1 and then breaks. Slot 0 and any slot
            // above 5 go to default. Slot 4, for example, writes the case 4 entry and stops.
            default:
                formatArgs[1] = decodeString(-1955826540 - -7555, 1955826540 - 19460, (int) seed);
                if (flag != null) {
                    break;
                }
            case 1:
                formatArgs[1] = decodeString(-1955826540 - -7554, -1955826540 - -18699, (int) seed);
                if (flag != null) {
                    break;
                }
            case 2:
                formatArgs[1] = decodeString(-1955826540 - -7553, -1955826540 - -16714, (int) seed);
                if (flag != null) {
                    break;
                }
            case 3:
                formatArgs[1] = decodeString(-1955826540 - -7552, -1955826540 - -7981, (int) seed);
                if (flag != null) {
                    break;
                }
            case 4:
                formatArgs[1] = decodeString(-1955826540 - -7559, 1955826540 - 11802, (int) seed);
                if (flag != null) {
                    break;
                }
            case 5:
                formatArgs[1] = decodeString(-1955826540 - -7558, 1955826540 - 30205, (int) seed);
        }

        // Index 2 is filled for slot 3, and for every slot when there is no flag.
        if (slot == 3 || flag == null) {
            formatArgs[2] = decodeString(-1955826540 - -7557, -1955826540 - -8354, (int) seed);
        }

        // String.format receives the decoded format and the array built above, so the number of
        // placeholders must match what the array holds.
        String message = String.format(format, formatArgs);
        // This always throws, so callers never continue past a report. Slot 3 raises
        // IllegalArgumentException and all other slots raise IllegalStateException.
        switch (slot) {
            case 3:
                throw new IllegalArgumentException(message);
            default:
                throw new IllegalStateException(message);
        }
    }

    // Decodes and caches an entry of the string table.
    private static String decodeString(int index, int mask, int seed) {
        // Only the low 16 bits of index, seed and the fixed constant are used to pick the slot.
        // The result must be below 11, or the array access throws.
        int slot = (index ^ seed ^ 0xffffeb63) & 0xffff;
        // Decoding happens once per slot. Later calls return the cached interned string, even if
        // they pass a different mask.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            // The low byte of the first masked char selects a starting offset from a fixed table.
            // Cases 0 to 254 plus the default cover all 256 byte values.
            int offset = switch (chars[0] & 0xff) {
                case 0 -> 134;
                case 1 -> 148;
                case 2 -> 165;
                case 3 -> 158;
                case 4 -> 152;
                case 5 -> 213;
                case 6 -> 169;
                case 7 -> 115;
                case 8 -> 50;
                case 9 -> 200;
                case 10 -> 0;
                case 11 -> 31;
                case 12 -> 24;
                case 13 -> 82;
                case 14 -> 101;
                case 15 -> 186;
                case 16 -> 120;
                case 17 -> 67;
                case 18 -> 70;
                case 19 -> 71;
                case 20 -> 202;
                case 21 -> 29;
                case 22 -> 108;
                case 23 -> 171;
                case 24 -> 55;
                case 25 -> 38;
                case 26 -> 107;
                case 27 -> 74;
                case 28 -> 234;
                case 29 -> 56;
                case 30 -> 187;
                case 31 -> 170;
                case 32 -> 250;
                case 33 -> 95;
                case 34 -> 66;
                case 35 -> 111;
                case 36 -> 65;
                case 37 -> 235;
                case 38 -> 85;
                case 39 -> 161;
                case 40 -> 135;
                case 41 -> 125;
                case 42 -> 91;
                case 43 -> 110;
                case 44 -> 136;
                case 45 -> 128;
                case 46 -> 41;
                case 47 -> 126;
                case 48 -> 215;
                case 49 -> 174;
                case 50 -> 40;
                case 51 -> 106;
                case 52 -> 251;
                case 53 -> 1;
                case 54 -> 233;
                case 55 -> 137;
                case 56 -> 104;
                case 57 -> 114;
                case 58 -> 220;
                case 59 -> 242;
                case 60 -> 192;
                case 61 -> 5;
                case 62 -> 232;
                case 63 -> 211;
                case 64 -> 57;
                case 65 -> 20;
                case 66 -> 249;
                case 67 -> 17;
                case 68 -> 131;
                case 69 -> 140;
                case 70 -> 34;
                case 71 -> 254;
                case 72 -> 138;
                case 73 -> 7;
                case 74 -> 11;
                case 75 -> 191;
                case 76 -> 118;
                case 77 -> 44;
                case 78 -> 52;
                case 79 -> 210;
                case 80 -> 63;
                case 81 -> 244;
                case 82 -> 206;
                case 83 -> 10;
                case 84 -> 181;
                case 85 -> 143;
                case 86 -> 230;
                case 87 -> 26;
                case 88 -> 93;
                case 89 -> 58;
                case 90 -> 39;
                case 91 -> 196;
                case 92 -> 105;
                case 93 -> 90;
                case 94 -> 130;
                case 95 -> 236;
                case 96 -> 61;
                case 97 -> 185;
                case 98 -> 139;
                case 99 -> 2;
                case 100 -> 9;
                case 101 -> 59;
                case 102 -> 238;
                case 103 -> 151;
                case 104 -> 166;
                case 105 -> 144;
                case 106 -> 49;
                case 107 -> 231;
                case 108 -> 12;
                case 109 -> 100;
                case 110 -> 159;
                case 111 -> 183;
                case 112 -> 37;
                case 113 -> 48;
                case 114 -> 217;
                case 115 -> 15;
                case 116 -> 154;
                case 117 -> 142;
                case 118 -> 19;
                case 119 -> 117;
                case 120 -> 18;
                case 121 -> 189;
                case 122 -> 75;
                case 123 -> 3;
                case 124 -> 188;
                case 125 -> 199;
                case 126 -> 121;
                case 127 -> 109;
                case 128 -> 203;
                case 129 -> 98;
                case 130 -> 172;
                case 131 -> 27;
                case 132 -> 225;
                case 133 -> 84;
                case 134 -> 124;
                case 135 -> 45;
                case 136 -> 239;
                case 137 -> 164;
                case 138 -> 80;
                case 139 -> 132;
                case 140 -> 46;
                case 141 -> 103;
                case 142 -> 102;
                case 143 -> 127;
                case 144 -> 119;
                case 145 -> 60;
                case 146 -> 30;
                case 147 -> 129;
                case 148 -> 180;
                case 149 -> 94;
                case 150 -> 243;
                case 151 -> 222;
                case 152 -> 163;
                case 153 -> 150;
                case 154 -> 190;
                case 155 -> 241;
                case 156 -> 36;
                case 157 -> 245;
                case 158 -> 157;
                case 159 -> 62;
                case 160 -> 176;
                case 161 -> 223;
                case 162 -> 83;
                case 163 -> 221;
                case 164 -> 99;
                case 165 -> 255;
                case 166 -> 69;
                case 167 -> 33;
                case 168 -> 116;
                case 169 -> 51;
                case 170 -> 212;
                case 171 -> 8;
                case 172 -> 205;
                case 173 -> 6;
                case 174 -> 219;
                case 175 -> 246;
                case 176 -> 145;
                case 177 -> 81;
                case 178 -> 155;
                case 179 -> 214;
                case 180 -> 42;
                case 181 -> 156;
                case 182 -> 123;
                case 183 -> 112;
                case 184 -> 47;
                case 185 -> 168;
                case 186 -> 86;
                case 187 -> 147;
                case 188 -> 79;
                case 189 -> 229;
                case 190 -> 224;
                case 191 -> 175;
                case 192 -> 92;
                case 193 -> 77;
                case 194 -> 247;
                case 195 -> 227;
                case 196 -> 28;
                case 197 -> 173;
                case 198 -> 216;
                case 199 -> 133;
                case 200 -> 43;
                case 201 -> 182;
                case 202 -> 97;
                case 203 -> 22;
                case 204 -> 72;
                case 205 -> 122;
                case 206 -> 149;
                case 207 -> 68;
                case 208 -> 88;
                case 209 -> 21;
                case 210 -> 54;
                case 211 -> 64;
                case 212 -> 252;
                case 213 -> 240;
                case 214 -> 194;
                case 215 -> 153;
                case 216 -> 25;
                case 217 -> 207;
                case 218 -> 193;
                case 219 -> 4;
                case 220 -> 178;
                case 221 -> 162;
                case 222 -> 53;
                case 223 -> 228;
                case 224 -> 167;
                case 225 -> 253;
                case 226 -> 113;
                case 227 -> 87;
                case 228 -> 89;
                case 229 -> 78;
                case 230 -> 14;
                case 231 -> 13;
                case 232 -> 32;
                case 233 -> 184;
                case 234 -> 237;
                case 235 -> 146;
                case 236 -> 195;
                case 237 -> 179;
                case 238 -> 177;
                case 239 -> 23;
                case 240 -> 218;
                case 241 -> 198;
                case 242 -> 197;
                case 243 -> 96;
                case 244 -> 248;
                case 245 -> 141;
                case 246 -> 16;
                case 247 -> 76;
                case 248 -> 35;
                case 249 -> 226;
                case 250 -> 208;
                case 251 -> 73;
                case 252 -> 204;
                case 253 -> 201;
                case 254 -> 209;
                default -> 160;
            };
            // mask and seed together give two 8-bit starting keys: the low byte for even positions
            // and the next byte for odd positions.
            int mixed = mask ^ seed;
            // Subtracting the offset can go negative, so 256 is added. For example, a low byte of
            // 16 with offset 50 gives -34, which becomes 222.
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys, and each key changes after every char it
            // handles.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The key is rotated right by 3 within 8 bits and then XORed with the char
                    // just decoded. For example, key 1 rotates to 32. Each later char therefore
                    // depends on every earlier decoded char at the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // The cache write is not synchronized. Two threads may both decode the same slot, but
            // they store equal interned strings.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Invokes reflectively and rethrows the target's own exception.
    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, including a checked one, is
     * thrown without being declared. The method never actually returns a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
