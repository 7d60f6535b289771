/*
 * Implements ActionContext2 by producing display strings (titles, descriptions, messages and date
 * text) for an ActionHandle or ClientId2. Nearly every step runs through ReflectionBridge, which
 * hands back a Method or field for a numeric id plus a key built from the caller's long and char
 * arguments. Those members are invoked on this object, the context, objects returned by earlier
 * calls, or statically. Constant text comes from decode, which lazily fills a cache from the table
 * the static initializer builds. Null checks report an index, and many branches change with
 * whether InProductNotifications.getGuard() returns null; every Throwable leaves each method
 * through rethrow.
 */
package com.intellij.ide.confirm;

import com.intellij.ide.assets.ClientId2;
import com.intellij.ide.assets.PluginListUtil.DisplayKey;
import com.intellij.ide.assets.PluginListUtil.EmptyMarker;
import com.intellij.ide.assets.PluginListUtil.KeyedValue;
import com.intellij.ide.assets.PluginListUtil.LicenseSource;
import com.intellij.ide.assets.PluginListUtil.ReportData;
import com.intellij.ide.assets.PluginListUtil.TypeResolver;
import com.intellij.ide.assets.PluginListUtil.ValueKey;
import com.intellij.jba.action.ActionHandle;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReflectiveProxy implements ActionContext2 {
    /**
     * Set once in the constructor and never reassigned; a null argument is first handed to
     * reportNull(0).
     */
    @NotNull
    private final ActionContext session;
    // Encrypted string table and the lazily filled table of decoded strings.
    private static final String[] encrypted;
    private static final String[] decoded;

    static {
        // Builds the table in two passes over a data string, cutting it into chunks and unmasking
        // each chunk into one slot of this 33-entry array; count is the next free slot.
        String[] table = new String[33];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // Length of the first chunk of the first pass; after that, each chunk length is read from
        // the data itself.
        int chunkLength = '\u0018';
        int index = -1;
        int key = 65;
        boolean secondBlock = false;
        // The loop runs until the second pass reaches the end of its data; the first pass switches
        // the variables over to the second pass instead of exiting.
        while (true) {
            index++;
            // index starts at -1 and is bumped here, so the first chunk starts at 0 and each later
            // chunk starts one past its length character. Example: with length 24, the chunk is
            // [0, 24); index becomes 24, the length is read at 24, and the next chunk starts at
            // 25.
            String chunk = data.substring(index, index + chunkLength);
            char[] chars = chunk.toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask depends only on the position inside the chunk, cycling with period 7,
                // so positions 0, 7 and 14 share a mask.
                switch (j % 7) {
                    case 0:
                        mask = 60;
                        break;
                    case 1:
                        mask = 52;
                        break;
                    case 2:
                        mask = 27;
                        break;
                    case 3:
                        mask = 38;
                        break;
                    case 4:
                        mask = 92;
                        break;
                    case 5:
                        mask = 71;
                        break;
                    default:
                        mask = 2;
                        break;
                }
                // Each char is XORed with the pass key combined with the position mask; the pass
                // key is 65 in the first pass and 82 in the second.
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            // Interning makes equal entries share one String instance.
            table[count++] = new String(chars).intern();
            // Each following chunk starts with its own length.
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }
            // Reaching the end of the second pass stops the loop; reaching the end of the first
            // pass falls through to the reset below.
            if (secondBlock) {
                break;
            }
            // Resets the cursor, data, first chunk length and key for the second pass, and sets
            // the flag so the next end of data exits the loop.
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\f';
            index = -1;
            key = 82;
            secondBlock = true;
        }
        // Only now are the static fields assigned, so the table is visible only after both passes
        // finish.
        encrypted = table;
        // Parallel cache with the same 33 slots; a null slot means decode has not yet produced
        // that entry.
        decoded = new String[33];
    }

    /**
     * Stores the session. The two key parts are packed the same way as in the other methods, but
     * the packed value does not affect the stored state.
     */
    public ReflectiveProxy(@NotNull long key, @NotNull ActionContext session2, char keyLow) {
        // Packs key into the high bits and keyLow into the low 16 bits. Example: key 3 and keyLow
        // 5 give 3 * 65536 + 5 = 196613.
        long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
        // A null session goes to reportNull with index 0 before it is assigned.
        if (session2 == null) {
            reportNull(0);
        }
        this.session = session2;
    }

    /**
     * For a non-negative key, reads a field of this object through the bridge and invokes a
     * bridged method on it with the initiator; the returned String is the result. A positive key
     * with a null result reports index 2, and reportNull treats 2 as an IllegalStateException
     * case.
     */
    @Override
    @NlsSafe
    @NotNull
    public String describe(@NotNull long key, @NotNull ClientId2 initiator) {
        try {
            Object result = initiator;
            // Only a non-negative key runs the lookup; a negative key skips it and uses the
            // initiator object itself as the result.
            if (key >= 0L) {
                if (result == null) {
                    Object[] reportArgs = ReflectionBridge.args(1);
                    // The same method id is used for both null reports in this method, and only
                    // the reported index (1 for the argument, 2 for the result) differs.
                    Method report = ReflectionBridge.method(-3211052672001768213L, key);
                    try {
                        // Static invocation with a null target. An InvocationTargetException is
                        // unwrapped so the caller sees the exception the invoked method threw, not
                        // the reflection wrapper.
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // The target is read from a field of this instance, so the actual work is handed
                // to whatever object that field holds.
                Object target = ReflectionBridge.field(-3208954782581873946L, key).get(this);
                Object[] args = ReflectionBridge.args(initiator);
                Method method = ReflectionBridge.method(-3257957755177894748L, key);
                try {
                    result = method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String text = (String) result;
            // Zero is excluded here, although the lookup above ran for zero, so a null result is
            // reported only when the key is strictly positive.
            if (key > 0L && text == null) {
                Object[] reportArgs = ReflectionBridge.args(2);
                Method report = ReflectionBridge.method(-3211052672001768213L, key);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards to a bridged method on an object read from a field of this instance, passing a key
     * derived from entropy together with the provenance. A null provenance is first reported with
     * index 3. The result may be null.
     */
    @Override
    @Nullable
    public String findName(@NotNull ClientId2 provenance, long entropy) {
        try {
            // XORing with a fixed constant gives the key the delegated method receives; the bridge
            // lookups below use the raw entropy instead.
            long threeBytes = entropy ^ 0x41da6aba7f96L;
            if (provenance == null) {
                Object[] reportArgs = ReflectionBridge.args(3);
                Method report = ReflectionBridge.method(-4573351199813396717L, entropy);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Field read and method lookup both use entropy, so target and method must be resolved
            // with the same key.
            Object target = ReflectionBridge.field(-4571226827625156322L, entropy).get(this);
            Object[] args = ReflectionBridge.args(threeBytes, provenance);
            Method method = ReflectionBridge.method(-4571587116039523821L, entropy);
            try {
                return (String) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs up to three boolean checks on this object, each through the bridge, and builds a
     * formatted string from the outcome. With a guard present, a match in the first two checks
     * jumps past the labelled block and formats one decoded string. A match only in the third
     * check formats a different decoded string, and no match returns null. Without a guard, only
     * the first check runs and its result picks the second string or null.
     */
    @Override
    @Nullable
    public String resolveKind(@NotNull long shortValue, @NotNull ActionHandle context, char charValue) {
        try {
            // Packs the argument pair into one key, then XORs it with separate constants to derive
            // a key for each later call.
            long threeBytes = shortValue << 16 | (long) charValue << 48 >>> 48;
            long entropy = threeBytes ^ 0x6851eb9f8e75L;
            long threeBytes2 = threeBytes ^ 0x2b59184e3a45L;
            // Splits a derived key back into a long high part and a 16-bit low part, matching the
            // (long, char) form the second check takes.
            long shortValue2 = threeBytes2 >>> 16;
            int charValue2 = (int) (threeBytes2 << 48 >>> 48);
            long threeBytes3 = threeBytes ^ 0x40ec126a1654L;
            long shortValue3 = threeBytes3 >>> 16;
            int charValue3 = (int) (threeBytes3 << 48 >>> 48);
            long threeBytes4 = threeBytes ^ 0x6efab7b301dL;
            // Read once per call, so every branch in this method sees the same guard value.
            int[] guard = InProductNotifications.getGuard();
            if (context == null) {
                Object[] reportArgs = ReflectionBridge.args(4);
                Method report = ReflectionBridge.method(-6861992443179141282L, threeBytes);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean matched;
            // Breaking out of this labelled block skips the null return and goes to the format
            // call after the block.
            found:
            {
                Object[] readyArgs = ReflectionBridge.args(context, entropy);
                Method ready = ReflectionBridge.method(-6862900375153242407L, threeBytes);
                try {
                    matched = (Boolean) ready.invoke(this, readyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The second check runs only for a positive shortValue with a guard present; the
                // first check's match short-circuits it.
                if (shortValue > 0L && guard != null) {
                    if (matched) {
                        break found;
                    }
                    Object[] visibleArgs = ReflectionBridge.args(context, shortValue2, (char) charValue2);
                    Method visible = ReflectionBridge.method(-6862817061120119361L, threeBytes);
                    try {
                        matched = (Boolean) visible.invoke(this, visibleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // A char is never negative, so this condition always holds and the third check
                // depends only on the guard and the earlier match.
                if (shortValue <= 0L || charValue >= '\0') {
                    if (guard != null) {
                        if (matched) {
                            break found;
                        }
                        Object[] enabledArgs = ReflectionBridge.args(context, threeBytes4);
                        Method enabled = ReflectionBridge.method(-6862717014311082816L, threeBytes);
                        try {
                            matched = (Boolean) enabled.invoke(this, enabledArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                // Reached only when no earlier break fired. A true flag here means the last check
                // that ran matched, and the result is formatted with a string different from the
                // one used after the block.
                if (matched) {
                    Object[] formatArgs = ReflectionBridge.args(shortValue3, (char) charValue3,
                            decode(-40893840 - -10843, 40893840 - 31177, (int) threeBytes), new Object[0]);
                    Method format = ReflectionBridge.method(-6761540441819711479L, threeBytes);
                    try {
                        return (String) format.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return null;
            }
            // Target of the break found jumps: formats a decoded string with no extra arguments
            // through a static bridged method.
            Object[] formatArgs = ReflectionBridge.args(shortValue3, (char) charValue3,
                    decode(-40893840 - -10842, -40893840 - -24248, (int) threeBytes), new Object[0]);
            Method format = ReflectionBridge.method(-6761540441819711479L, threeBytes);
            try {
                return (String) format.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the Boolean from a bridged method invoked on the context with a key derived by XOR.
     * A null context is reported with index 5, but only when a guard is present.
     */
    protected boolean isReady(@NotNull ActionHandle context, long shortValue) {
        try {
            // Derived key passed to the context call; the bridge lookup itself uses the raw
            // shortValue.
            long threeBytes = shortValue ^ 0x73afcc63ca91L;
            int[] guard = InProductNotifications.getGuard();
            if (guard != null && context == null) {
                Object[] reportArgs = ReflectionBridge.args(5);
                Method report = ReflectionBridge.method(3364231164251076907L, shortValue);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionBridge.args(threeBytes);
            Method method = ReflectionBridge.method(3398082908027808041L, shortValue);
            try {
                // The invoked method's result is cast to Boolean and unboxed, so it has to return
                // a Boolean.
                return (Boolean) method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the Boolean from a bridged method on the context, passing a (long, char) key derived
     * from the argument pair. A null context is reported with index 6, only when a guard is
     * present.
     */
    protected boolean isVisible(@NotNull ActionHandle context, long shortValue, char charValue) {
        try {
            // Packing example: shortValue 2 and charValue 1 give 2 * 65536 + 1 = 131073.
            long threeBytes = shortValue << 16 | (long) charValue << 48 >>> 48;
            long threeBytes2 = threeBytes ^ 0x6479b6691ac9L;
            long shortValue2 = threeBytes2 >>> 16;
            // Shifting left then right by 48 keeps only the low 16 bits, which become the char
            // argument of the call below.
            int charValue2 = (int) (threeBytes2 << 48 >>> 48);
            int[] guard = InProductNotifications.getGuard();
            if (guard != null && context == null) {
                Object[] reportArgs = ReflectionBridge.args(6);
                Method report = ReflectionBridge.method(-7313734316076675813L, threeBytes);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionBridge.args(shortValue2, (char) charValue2);
            Method method = ReflectionBridge.method(-7270980635173868285L, threeBytes);
            try {
                return (Boolean) method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a data object from the context through the bridge, looks up a value in it with an
     * EmptyMarker key, and answers whether that value equals Boolean.TRUE. With a guard present, a
     * context that is not a LicenseSource answers false without any lookup. A null context is
     * reported with index 7 when a guard is present.
     */
    protected boolean isEnabledFor(@NotNull ActionHandle context, long shortValue) {
        try {
            long threeBytes = shortValue ^ 0x5419ac47b96cL;
            long threeBytes2 = shortValue ^ 0x5d28f54a19e1L;
            int[] guard = InProductNotifications.getGuard();
            if (guard != null && context == null) {
                Object[] reportArgs = ReflectionBridge.args(7);
                Method report = ReflectionBridge.method(-8009571857082661053L, shortValue);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Without a guard the cast is attempted for any context. With a guard, only
            // LicenseSource contexts reach the lookups.
            if (guard == null || context instanceof LicenseSource) {
                LicenseSource source = (LicenseSource) context;
                Boolean expected = Boolean.TRUE;
                Object[] dataArgs = ReflectionBridge.args(threeBytes);
                Method data = ReflectionBridge.method(-7914726456942017260L, shortValue);
                Object info;
                try {
                    info = data.invoke(source, dataArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] valueArgs = ReflectionBridge.args(threeBytes2, new EmptyMarker());
                Method value = ReflectionBridge.method(-7914675632087657331L, shortValue);
                Object flag;
                try {
                    flag = value.invoke(info, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Boolean.TRUE.equals is false for null and for any non-Boolean value, so a
                // missing entry counts as not enabled.
                boolean equals = expected.equals(flag);
                // Both guard cases return the same comparison result; the split only changes the
                // control flow.
                if (guard == null) {
                    return equals;
                }
                if (equals) {
                    return true;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a title string for the context and formats it through the bridge. A LicenseSource
     * with a guard gets a value text, plus a decoded separator and a display text when the display
     * text is not empty. Other non-negative cases ask the context for its text. A negative key
     * returns the decoded format string unformatted. A null context is reported with index 8, a
     * null formatted result with index 9, and the no-guard path reports index 1.
     */
    @Override
    @NlsSafe
    @NotNull
    public String getTitle(@NotNull ActionHandle context, long shortValue) {
        try {
            // Four keys are derived from one argument, each for a different bridged call; the
            // fourth is split into a long and a char for the format call.
            long threeBytes = shortValue ^ 0x72d4451bae8eL;
            long threeBytes2 = shortValue ^ 0x7be51c160e03L;
            long threeBytes3 = shortValue ^ 0x3309b4bc3f9aL;
            long threeBytes4 = shortValue ^ 0x60ce504d31abL;
            long entropy = threeBytes4 >>> 16;
            int charValue = (int) (threeBytes4 << 48 >>> 48);
            // Read once; it decides the null check, the branch used and whether formatting
            // happens.
            int[] guard = InProductNotifications.getGuard();
            Object value = context;
            if (guard != null) {
                if (value == null) {
                    Object[] reportArgs = ReflectionBridge.args(8);
                    Method report = ReflectionBridge.method(-8702522276441796447L, shortValue);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                value = context;
            }
            String result;
            // A negative key takes the context object itself as the result instead of querying
            // anything.
            if (shortValue < 0L) {
                result = (String) value;
            } else if (guard != null && value instanceof LicenseSource) {
                LicenseSource source = (LicenseSource) context;
                Object[] dataArgs = ReflectionBridge.args(threeBytes);
                Method data = ReflectionBridge.method(-8805917204659186954L, shortValue);
                ReportData info;
                try {
                    info = (ReportData) data.invoke(source, dataArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] displayArgs = ReflectionBridge.args(threeBytes2, new DisplayKey());
                Method display = ReflectionBridge.method(-8805862459280358545L, shortValue);
                Object displayValue;
                try {
                    displayValue = display.invoke(info, displayArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // String.valueOf turns a null display value into the text "null", which is not
                // empty, so the separator branch below still runs for it.
                String title = String.valueOf(displayValue);
                Object[] valueArgs = ReflectionBridge.args(threeBytes2, new ValueKey());
                Method valueMethod = ReflectionBridge.method(-8805862459280358545L, shortValue);
                Object keyValue;
                try {
                    keyValue = valueMethod.invoke(info, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String prefix = String.valueOf(keyValue);
                String suffix;
                // An empty title adds nothing. Example: value text "A" and title "" give "A",
                // while title "B" gives "A", then the decoded separator, then "B".
                if (StringUtil.isEmpty(title)) {
                    suffix = "";
                } else {
                    suffix = decode(-1078575030 - -(char) -13587, -1078443960 + -(char) -1770, (int) shortValue) + title;
                }
                // The value text always comes first; the optional suffix follows it.
                result = prefix + suffix;
            } else {
                Object[] textArgs = ReflectionBridge.args(threeBytes3);
                Method text = ReflectionBridge.method(-8850029014435155199L, shortValue);
                try {
                    result = (String) text.invoke(value, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The default result. It is returned unchanged for negative keys and replaced by the
            // formatted text otherwise.
            String presentation = decode(-1078575030 - -(char) -13588, -1078575030 - -(char) -8, (int) shortValue);
            // Only non-negative keys go through formatting or reporting; negative keys return
            // straight away.
            if (shortValue >= 0L) {
                int reportIndex = 1;
                if (guard != null) {
                    // The title computed above is the single format argument, and the decoded
                    // string is the pattern.
                    Object[] formatArgs = ReflectionBridge.args(entropy, (char) charValue, presentation,
                            new Object[]{result});
                    Method format = ReflectionBridge.method(-8803113504534765578L, shortValue);
                    try {
                        presentation = (String) format.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (presentation != null) {
                        return presentation;
                    }
                    // A null formatted result falls through to a report with index 9 instead of
                    // returning null.
                    reportIndex = 9;
                }
                Object[] reportArgs = ReflectionBridge.args(reportIndex);
                Method report = ReflectionBridge.method(-8702522276441796447L, shortValue);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Reached for negative keys, or after the report call returns normally.
            return presentation;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads two Dates through bridged methods on this object, compares one value against the
     * second Date, and returns one of two formatted decoded strings chosen by the Boolean outcome.
     * With a guard present, a null first or second Date returns null early, and the comparison is
     * made from the current time (new Date()). Without a guard, the first Date is compared
     * directly. A null context is reported with index 10.
     */
    @Override
    @NlsSafe
    @Nullable
    public String formatDate(@NotNull long location, @NotNull ActionHandle context) {
        try {
            // Derived keys: one for the first date call, two split into (long, char) pairs for the
            // second date call and the format calls.
            long fiveBytes = location ^ 0x608f0a2679c2L;
            long fiveBytes2 = location ^ 0x6b9048a55a43L;
            long fiveBytes3 = fiveBytes2 >>> 16;
            int charValue = (int) (fiveBytes2 << 48 >>> 48);
            long threeBytes = location ^ 0x3f68bc0f7368L;
            long fiveBytes4 = threeBytes >>> 16;
            int charValue2 = (int) (threeBytes << 48 >>> 48);
            int[] guard = InProductNotifications.getGuard();
            if (context == null) {
                Object[] reportArgs = ReflectionBridge.args(10);
                Method report = ReflectionBridge.method(-4181256086478581150L, location);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Both lookups run before any null test, so both bridged calls happen even when the
            // first returns null.
            Object[] foundArgs = ReflectionBridge.args(fiveBytes, context);
            Method found = ReflectionBridge.method(-4181097296683701889L, location);
            Date foundDate;
            try {
                foundDate = (Date) found.invoke(this, foundArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] expiryArgs = ReflectionBridge.args(fiveBytes3, context, (char) charValue);
            Method expiry = ReflectionBridge.method(-4181106298814087196L, location);
            Date expiryDate;
            try {
                expiryDate = (Date) expiry.invoke(this, expiryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // value is the comparison receiver. It starts as the first Date and, with a guard, is
            // checked and replaced step by step.
            Object value = foundDate;
            if (location > 0L && guard != null) {
                if (value == null) {
                    return null;
                }
                value = expiryDate;
            }
            // With a guard, value here is the second Date, so a null second Date returns null; it
            // is then replaced by the current time.
            if (guard != null) {
                if (value == null) {
                    return null;
                }
                value = new Date();
            }
            // The second Date is always the argument, whatever the receiver ended up being.
            Object[] compareArgs = ReflectionBridge.args(expiryDate);
            Method compare = ReflectionBridge.method(-4304403499483505431L, location);
            try {
                value = compare.invoke(value, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The bridged comparison has to return a Boolean; true and false select different
            // decoded patterns, both formatted with no arguments.
            boolean padding = (Boolean) value;
            if (padding) {
                Object[] formatArgs = ReflectionBridge.args(fiveBytes4, (char) charValue2,
                        decode(1408609290 - 25112, -1408609290 - -(char) -21914, (int) location),
                        new Object[]{});
                Method format = ReflectionBridge.method(-4101001013203264203L, location);
                try {
                    return (String) format.invoke(null, formatArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] formatArgs = ReflectionBridge.args(fiveBytes4, (char) charValue2,
                    decode(1408609290 - 25111, -1408609290 - -(char) -31575, (int) location),
                    new Object[]{});
            Method format = ReflectionBridge.method(-4101001013203264203L, location);
            try {
                return (String) format.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the Date from a bridged method on the context, called with a (long, char) pair split
     * from a key derived by XOR. A null context is reported with index 11, only with a guard.
     */
    @Nullable
    protected Date getDate(@NotNull long location, @NotNull ActionHandle context) {
        try {
            // Splitting example: a derived value of 0x30005 gives high part 3 and low char 5.
            long threeBytes = location ^ 0x5709a91755dL;
            long fiveBytes = threeBytes >>> 16;
            int charValue = (int) (threeBytes << 48 >>> 48);
            int[] guard = InProductNotifications.getGuard();
            if (guard != null && context == null) {
                Object[] reportArgs = ReflectionBridge.args(11);
                Method report = ReflectionBridge.method(-4883220099778516064L, location);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionBridge.args(fiveBytes, (char) charValue);
            Method method = ReflectionBridge.method(-4774716008109479790L, location);
            try {
                return (Date) method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a data object from a LicenseSource context, asks the same context for a key name, and
     * looks up a KeyedValue built from that name in the data object; the result is returned as a
     * Date. With a guard, any context that is not a LicenseSource returns null. A null context is
     * reported with index 12 regardless of the guard.
     */
    @Nullable
    protected Date getTimestamp(@NotNull long shortValue, @NotNull ActionHandle context, char charValue) {
        try {
            // Packed key; four XOR variants feed the data call, name call, KeyedValue and value
            // lookup.
            long threeBytes = shortValue << 16 | (long) charValue << 48 >>> 48;
            long threeBytes2 = threeBytes ^ 0x46e2e1fcb60eL;
            long threeBytes3 = threeBytes ^ 0x143a27eb322cL;
            long threeBytes4 = threeBytes ^ 0x728be8273687L;
            long threeBytes5 = threeBytes ^ 0x4fd3b8f11683L;
            int[] guard = InProductNotifications.getGuard();
            if (context == null) {
                Object[] reportArgs = ReflectionBridge.args(12);
                Method report = ReflectionBridge.method(-6937133121017722847L, threeBytes);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Date date = null;
            // Returns the still-null date before the cast below, so with a guard only a
            // LicenseSource reaches the casting code.
            if (guard != null && !(context instanceof LicenseSource)) {
                return date;
            }
            LicenseSource source = (LicenseSource) context;
            Object[] dataArgs = ReflectionBridge.args(threeBytes2);
            Method data = ReflectionBridge.method(-7112541966676604298L, threeBytes);
            ReportData info;
            try {
                info = (ReportData) data.invoke(source, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] nameArgs = ReflectionBridge.args(threeBytes3);
            Method name = ReflectionBridge.method(-7111725505731296456L, threeBytes);
            String keyName;
            try {
                keyName = (String) name.invoke(source, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The key name from the context and a derived key together form the lookup key for the
            // data object.
            Object[] valueArgs = ReflectionBridge.args(threeBytes5, new KeyedValue(keyName, threeBytes4));
            Method value = ReflectionBridge.method(-7112452059470586897L, threeBytes);
            Object result;
            try {
                result = value.invoke(info, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            date = (Date) result;
            return date;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the String from a bridged method on the context, called with a key derived from the
     * packed argument pair. A null context is reported with index 13 only when a guard is present.
     * The result may be null.
     */
    @Override
    @NlsSafe
    @Nullable
    public String getText(@NotNull long location, @NotNull ActionHandle context, char charValue) {
        try {
            // Packs location and charValue; lookup and report use this packed value, while the
            // call receives an XOR variant of it.
            long threeBytes = location << 16 | (long) charValue << 48 >>> 48;
            long threeBytes2 = threeBytes ^ 0x1cbb8b59e434L;
            int[] guard = InProductNotifications.getGuard();
            if (guard != null && context == null) {
                Object[] reportArgs = ReflectionBridge.args(13);
                Method report = ReflectionBridge.method(-2869302003942879307L, threeBytes);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionBridge.args(threeBytes2);
            Method method = ReflectionBridge.method(-2767722290493862738L, threeBytes);
            try {
                return (String) method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a data object from a LicenseSource context, resolves a type value in it with a
     * TypeResolver, and formats its text through the bridge. With a guard present, a null or
     * non-LicenseSource case returns null before formatting, and otherwise a decoded pattern is
     * used with the description as its argument. Without a guard, the description itself is passed
     * as the pattern. A null context is reported with index 14 when a guard is present.
     */
    @Override
    @NlsSafe
    @Nullable
    public String getDescription(@NotNull ActionHandle context, long shortValue, char charValue) {
        try {
            // Packed key; XOR variants feed the data call, type lookup and format call, the last
            // split into (long, char).
            long threeBytes = shortValue << 16 | (long) charValue << 48 >>> 48;
            long threeBytes2 = threeBytes ^ 0xc11b94e98b9L;
            long threeBytes3 = threeBytes ^ 0x520e0433834L;
            long threeBytes4 = threeBytes ^ 0x1e0bac18079cL;
            long entropy = threeBytes4 >>> 16;
            int entropy2 = (int) (threeBytes4 << 48 >>> 48);
            int[] guard = InProductNotifications.getGuard();
            if (guard != null && context == null) {
                Object[] reportArgs = ReflectionBridge.args(14);
                Method report = ReflectionBridge.method(-5688872212747622762L, threeBytes);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String description;
            // Without a guard the LicenseSource branch is taken for any context; with a guard only
            // real LicenseSource contexts enter it.
            if (guard == null || context instanceof LicenseSource) {
                LicenseSource source = (LicenseSource) context;
                Object[] dataArgs = ReflectionBridge.args(threeBytes2);
                Method data = ReflectionBridge.method(-5477390687314058047L, threeBytes);
                ReportData info;
                try {
                    info = (ReportData) data.invoke(source, dataArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] typeArgs = ReflectionBridge.args(threeBytes3, new TypeResolver());
                Method type = ReflectionBridge.method(-5477445346823981736L, threeBytes);
                Object typeValue;
                try {
                    typeValue = type.invoke(info, typeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String text;
                // With a guard a null type value yields a null description; otherwise its toString
                // text is used.
                if (guard != null && typeValue == null) {
                    text = null;
                } else {
                    text = typeValue.toString();
                }
                description = text;
                // Without a guard a non-negative key discards the text, so only negative keys keep
                // a description on that path.
                if (shortValue >= 0L && guard == null) {
                    description = null;
                }
            } else {
                description = null;
            }
            String format = description;
            // With a guard a null description ends the method with null; a non-null one is
            // formatted with a decoded pattern instead of being used as the pattern.
            if (guard != null) {
                if (format == null) {
                    return null;
                }
                format = decode(1138867230 + (char) -32538, -1138867230 + -(char) -23188, (int) threeBytes);
            }
            // The description is always the only format argument, and the pattern is whatever
            // format holds now.
            Object[] formatArgs = ReflectionBridge.args(entropy, (char) entropy2, format, new Object[]{description});
            Method method = ReflectionBridge.method(-5484698055853217343L, threeBytes);
            try {
                return (String) method.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a message only when a bridged visibility check on this object returns true. It then
     * gets a provider statically, a service from it, and text from the service for the initiator,
     * and returns a formatted decoded string; otherwise it returns null. A null context reports
     * index 15, and a null initiator reports 16 when location is non-negative.
     */
    @Override
    @Nullable
    public String getMessage(@NotNull ActionHandle context, @NotNull long location, char charValue, @NotNull ClientId2 initiator) {
        try {
            // All keys below are XOR variants of this packed value. The visibility and format keys
            // are split back into (long, char) pairs to match those calls' parameters.
            long fullKey = location << 16 | (long) charValue << 48 >>> 48;
            long visibleMix = fullKey ^ 0x116172509a27L;
            long visibleKey = visibleMix >>> 16;
            int visibleKeyLow = (int) (visibleMix << 48 >>> 48);
            long providerKey = fullKey ^ 0x29fe4b949b28L;
            long serviceKey = fullKey ^ 0x75570e1f1d1L;
            long textKey = fullKey ^ 0x2a74674f60e7L;
            long formatMix = fullKey ^ 0x7ad47874b636L;
            long formatKey = formatMix >>> 16;
            int formatKeyLow = (int) (formatMix << 48 >>> 48);
            if (context == null) {
                Object[] reportArgs = ReflectionBridge.args(15);
                Method report = ReflectionBridge.method(47133876790417212L, fullKey);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object visible = initiator;
            // For a negative location the visibility check is skipped and the initiator object
            // itself is unboxed as the Boolean below.
            if (location >= 0L) {
                if (visible == null) {
                    Object[] reportArgs = ReflectionBridge.args(16);
                    Method report = ReflectionBridge.method(47133876790417212L, fullKey);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] visibleArgs = ReflectionBridge.args(context, visibleKey, (char) visibleKeyLow);
                Method visibleMethod = ReflectionBridge.method(45134978281852381L, fullKey);
                try {
                    visible = visibleMethod.invoke(this, visibleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The bridged check's result is cast and unboxed, so it has to be a Boolean.
            boolean thirdByte = (Boolean) visible;
            if (thirdByte) {
                Object[] providerArgs = ReflectionBridge.args(providerKey);
                Method providerMethod = ReflectionBridge.method(169157106180491469L, fullKey);
                Object provider;
                try {
                    // Static call with a null target; its result is the receiver for the next
                    // lookup.
                    provider = providerMethod.invoke(null, providerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] serviceArgs = ReflectionBridge.args(serviceKey);
                Method serviceMethod = ReflectionBridge.method(191424622193304743L, fullKey);
                Object service;
                try {
                    service = serviceMethod.invoke(provider, serviceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Passes the initiator with a false flag to the service; the returned text is not
                // one of the format arguments below.
                Object[] textArgs = ReflectionBridge.args(textKey, initiator, false);
                Method textMethod = ReflectionBridge.method(192179574443212789L, fullKey);
                String text;
                try {
                    text = (String) textMethod.invoke(service, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Formats a decoded pattern with an empty argument array, so the output comes from
                // the pattern and the bridged format method alone.
                Object[] formatArgs = ReflectionBridge.args(formatKey, (char) formatKeyLow,
                        decode(-1752274830 - -9277, 1752274830 - 22604, (int) fullKey),
                        new Object[]{});
                Method format = ReflectionBridge.method(164404419184253035L, fullKey);
                try {
                    return (String) format.invoke(null, formatArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds and throws the exception for a null argument or a null result.
    private static void reportNull(int index) {
        // Fixed key passed to every decode call here, so the strings chosen depend only on the
        // slot and mix arguments.
        long key = 95356437602219L;
        int[] guard = InProductNotifications.getGuard();
        String format;
        // Indices 2 and 9 use one pattern and every other index uses another, matching the later
        // choice of IllegalStateException for 2 and 9.
        switch (index) {
            case 2:
            case 9:
                format = decode(426239640 + (char) -22130, -426239640 + -(char) -17120, (int) key);
                break;
            default:
                format = decode(426239640 + (char) -22129, -426239640 + -(char) -606, (int) key);
                break;
        }
        int size;
        // Without a guard the argument array length equals the index itself; with a guard it is 2
        // for indices 2 and 9 and 3 for all others.
        if (guard == null) {
            size = index;
        } else {
            switch (index) {
                case 2:
                case 9:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        Object[] args = new Object[size];
        // The first argument is chosen by groups of indices; unlisted indices, including 0, use
        // the default entry.
        if (guard != null) {
            switch (index) {
                case 1:
                case 3:
                    args[0] = decode(426239640 + (char) -22132, 426239640 + (char) -25747, (int) key);
                    break;
                case 2:
                case 9:
                    args[0] = decode(426239640 + (char) -22133, 426370710 - (char) -2935, (int) key);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 15:
                    args[0] = decode(426239640 + (char) -22134, 426239640 + (char) -17466, (int) key);
                    break;
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    args[0] = decode(426239640 + (char) -22135, -426239640 + -(char) -15326, (int) key);
                    break;
                case 16:
                    args[0] = decode(426239640 + (char) -22136, -426239640 + -(char) -7710, (int) key);
                    break;
                default:
                    args[0] = decode(426239640 + (char) -22131, 426239640 + (char) -23619, (int) key);
                    break;
            }
        }
        // Without a guard each assignment falls through to the next one.
        switch (index) {
            // With a guard each case stops after its own assignment. Without one, control falls
            // through, so args[1] always ends with the case 9 entry: default runs into 2, which
            // runs into 9.
            default:
                args[1] = decode(426239640 + (char) -22105, 426239640 + (char) -19524, (int) key);
                if (guard != null) {
                    break;
                }
            case 2:
                args[1] = decode(426239640 + (char) -22106, -426239640 + -(char) -24665, (int) key);
                if (guard != null) {
                    break;
                }
            case 9:
                args[1] = decode(426239640 + (char) -22107, -426370710 - -(char) -4159, (int) key);
                break;
        }
        // Same pattern for the third argument. With a guard, indices 2 and 9 assign nothing here,
        // matching their two-element array. Without a guard every path falls through to the final
        // assignment for 15 and 16.
        switch (index) {
            default:
                args[2] = decode(426239640 + (char) -22108, -426239640 + -(char) -9596, (int) key);
                if (guard != null) {
                    break;
                }
            case 1:
                args[2] = decode(426239640 + (char) -22109, 426239640 + (char) -9633, (int) key);
                if (guard != null) {
                    break;
                }
            case 2:
            case 9:
                if (guard != null) {
                    break;
                }
            case 3:
                args[2] = decode(426239640 + (char) -22110, 426370710 - (char) -2486, (int) key);
                if (guard != null) {
                    break;
                }
            case 4:
                args[2] = decode(426239640 + (char) -22111, -426239640 + -(char) -16868, (int) key);
                if (guard != null) {
                    break;
                }
            case 5:
                args[2] = decode(426239640 + (char) -22112, -426239640 + -(char) -12360, (int) key);
                if (guard != null) {
                    break;
                }
            case 6:
                args[2] = decode(426239640 + (char) -22113, 426239640 + (char) -4375, (int) key);
                if (guard != null) {
                    break;
                }
            case 7:
                args[2] = decode(426239640 + (char) -22114, -426370710 - -(char) -6280, (int) key);
                if (guard != null) {
                    break;
                }
            case 8:
                args[2] = decode(426239640 + (char) -22115, 426239640 + (char) -1068, (int) key);
                if (guard != null) {
                    break;
                }
            case 10:
                args[2] = decode(426239640 + (char) -22116, -426239640 + -(char) -7719, (int) key);
                if (guard != null) {
                    break;
                }
            case 11:
                args[2] = decode(426239640 + (char) -22117, 426239640 + (char) -6623, (int) key);
                if (guard != null) {
                    break;
                }
            case 12:
                args[2] = decode(426239640 + (char) -22118, -426370710 - -(char) -4825, (int) key);
                if (guard != null) {
                    break;
                }
            case 13:
                args[2] = decode(426239640 + (char) -22119, 426239640 + (char) -8757, (int) key);
                if (guard != null) {
                    break;
                }
            case 14:
                args[2] = decode(426239640 + (char) -22120, -426239640 + -(char) -1691, (int) key);
                if (guard != null) {
                    break;
                }
            case 15:
            case 16:
                args[2] = decode(426239640 + (char) -22153, 426239640 + (char) -11163, (int) key);
                break;
        }
        // The pattern chosen at the top is filled with the collected arguments.
        String message = String.format(format, args);
        RuntimeException exception;
        // Indices 2 and 9 become IllegalStateException and all others IllegalArgumentException;
        // the method always ends by throwing.
        switch (index) {
            case 2:
            case 9:
                exception = new IllegalStateException(message);
                break;
            default:
                exception = new IllegalArgumentException(message);
                break;
        }
        throw exception;
    }

    // Decodes an entry of the string table once and caches it.
    private static String decode(int slotKey, int mixKey, int key) {
        // The slot comes from the low 16 bits of slotKey, the caller's key and a constant, so the
        // same slotKey gives a different slot if the caller's key changes.
        int slot = (slotKey ^ key ^ 0xffff8f84) & 0xffff;
        if (decoded[slot] == null) {
            char[] chars = encrypted[slot].toCharArray();
            int seed;
            // The low byte of the entry's first char selects a seed from a fixed 256-way table;
            // any byte outside 0..254 falls to the default.
            switch (chars[0] & 0xff) {
                case 0: seed = 29; break;
                case 1: seed = 122; break;
                case 2: seed = 22; break;
                case 3: seed = 67; break;
                case 4: seed = 99; break;
                case 5: seed = 183; break;
                case 6: seed = 87; break;
                case 7: seed = 11; break;
                case 8: seed = 157; break;
                case 9: seed = 55; break;
                case 10: seed = 71; break;
                case 11: seed = 255; break;
                case 12: seed = 75; break;
                case 13: seed = 64; break;
                case 14: seed = 30; break;
                case 15: seed = 41; break;
                case 16: seed = 141; break;
                case 17: seed = 173; break;
                case 18: seed = 239; break;
                case 19: seed = 32; break;
                case 20: seed = 9; break;
                case 21: seed = 34; break;
                case 22: seed = 253; break;
                case 23: seed = 251; break;
                case 24: seed = 153; break;
                case 25: seed = 139; break;
                case 26: seed = 176; break;
                case 27: seed = 19; break;
                case 28: seed = 120; break;
                case 29: seed = 236; break;
                case 30: seed = 114; break;
                case 31: seed = 245; break;
                case 32: seed = 170; break;
                case 33: seed = 162; break;
                case 34: seed = 38; break;
                case 35: seed = 202; break;
                case 36: seed = 6; break;
                case 37: seed = 164; break;
                case 38: seed = 25; break;
                case 39: seed = 252; break;
                case 40: seed = 96; break;
                case 41: seed = 172; break;
                case 42: seed = 249; break;
                case 43: seed = 17; break;
                case 44: seed = 203; break;
                case 45: seed = 248; break;
                case 46: seed = 113; break;
                case 47: seed = 58; break;
                case 48: seed = 118; break;
                case 49: seed = 93; break;
                case 50: seed = 13; break;
                case 51: seed = 220; break;
                case 52: seed = 108; break;
                case 53: seed = 105; break;
                case 54: seed = 145; break;
                case 55: seed = 24; break;
                case 56: seed = 138; break;
                case 57: seed = 95; break;
                case 58: seed = 197; break;
                case 59: seed = 217; break;
                case 60: seed = 132; break;
                case 61: seed = 1; break;
                case 62: seed = 211; break;
                case 63: seed = 27; break;
                case 64: seed = 94; break;
                case 65: seed = 200; break;
                case 66: seed = 131; break;
                case 67: seed = 128; break;
                case 68: seed = 165; break;
                case 69: seed = 244; break;
                case 70: seed = 169; break;
                case 71: seed = 237; break;
                case 72: seed = 14; break;
                case 73: seed = 83; break;
                case 74: seed = 124; break;
                case 75: seed = 233; break;
                case 76: seed = 111; break;
                case 77: seed = 56; break;
                case 78: seed = 103; break;
                case 79: seed = 156; break;
                case 80: seed = 213; break;
                case 81: seed = 115; break;
                case 82: seed = 76; break;
                case 83: seed = 179; break;
                case 84: seed = 49; break;
                case 85: seed = 92; break;
                case 86: seed = 225; break;
                case 87: seed = 73; break;
                case 88: seed = 185; break;
                case 89: seed = 186; break;
                case 90: seed = 28; break;
                case 91: seed = 52; break;
                case 92: seed = 107; break;
                case 93: seed = 229; break;
                case 94: seed = 45; break;
                case 95: seed = 121; break;
                case 96: seed = 3; break;
                case 97: seed = 154; break;
                case 98: seed = 230; break;
                case 99: seed = 184; break;
                case 100: seed = 5; break;
                case 101: seed = 148; break;
                case 102: seed = 54; break;
                case 103: seed = 4; break;
                case 104: seed = 226; break;
                case 105: seed = 142; break;
                case 106: seed = 23; break;
                case 107: seed = 79; break;
                case 108: seed = 140; break;
                case 109: seed = 136; break;
                case 110: seed = 8; break;
                case 111: seed = 146; break;
                case 112: seed = 97; break;
                case 113: seed = 101; break;
                case 114: seed = 210; break;
                case 115: seed = 242; break;
                case 116: seed = 190; break;
                case 117: seed = 106; break;
                case 118: seed = 250; break;
                case 119: seed = 207; break;
                case 120: seed = 80; break;
                case 121: seed = 12; break;
                case 122: seed = 85; break;
                case 123: seed = 84; break;
                case 124: seed = 232; break;
                case 125: seed = 238; break;
                case 126: seed = 234; break;
                case 127: seed = 224; break;
                case 128: seed = 221; break;
                case 129: seed = 112; break;
                case 130: seed = 78; break;
                case 131: seed = 188; break;
                case 132: seed = 126; break;
                case 133: seed = 77; break;
                case 134: seed = 151; break;
                case 135: seed = 223; break;
                case 136: seed = 163; break;
                case 137: seed = 241; break;
                case 138: seed = 247; break;
                case 139: seed = 228; break;
                case 140: seed = 215; break;
                case 141: seed = 133; break;
                case 142: seed = 82; break;
                case 143: seed = 187; break;
                case 144: seed = 137; break;
                case 145: seed = 161; break;
                case 146: seed = 2; break;
                case 147: seed = 235; break;
                case 148: seed = 182; break;
                case 149: seed = 116; break;
                case 150: seed = 174; break;
                case 151: seed = 47; break;
                case 152: seed = 7; break;
                case 153: seed = 37; break;
                case 154: seed = 181; break;
                case 155: seed = 74; break;
                case 156: seed = 51; break;
                case 157: seed = 63; break;
                case 158: seed = 44; break;
                case 159: seed = 135; break;
                case 160: seed = 110; break;
                case 161: seed = 144; break;
                case 162: seed = 152; break;
                case 163: seed = 175; break;
                case 164: seed = 196; break;
                case 165: seed = 21; break;
                case 166: seed = 100; break;
                case 167: seed = 66; break;
                case 168: seed = 42; break;
                case 169: seed = 125; break;
                case 170: seed = 246; break;
                case 171: seed = 26; break;
                case 172: seed = 192; break;
                case 173: seed = 48; break;
                case 174: seed = 40; break;
                case 175: seed = 72; break;
                case 176: seed = 88; break;
                case 177: seed = 10; break;
                case 178: seed = 178; break;
                case 179: seed = 18; break;
                case 180: seed = 50; break;
                case 181: seed = 180; break;
                case 182: seed = 205; break;
                case 183: seed = 254; break;
                case 184: seed = 204; break;
                case 185: seed = 227; break;
                case 186: seed = 209; break;
                case 187: seed = 177; break;
                case 188: seed = 201; break;
                case 189: seed = 168; break;
                case 190: seed = 43; break;
                case 191: seed = 160; break;
                case 192: seed = 39; break;
                case 193: seed = 20; break;
                case 194: seed = 149; break;
                case 195: seed = 155; break;
                case 196: seed = 212; break;
                case 197: seed = 231; break;
                case 198: seed = 123; break;
                case 199: seed = 0; break;
                case 200: seed = 91; break;
                case 201: seed = 86; break;
                case 202: seed = 214; break;
                case 203: seed = 15; break;
                case 204: seed = 159; break;
                case 205: seed = 36; break;
                case 206: seed = 134; break;
                case 207: seed = 167; break;
                case 208: seed = 218; break;
                case 209: seed = 61; break;
                case 210: seed = 59; break;
                case 211: seed = 16; break;
                case 212: seed = 46; break;
                case 213: seed = 219; break;
                case 214: seed = 68; break;
                case 215: seed = 243; break;
                case 216: seed = 90; break;
                case 217: seed = 171; break;
                case 218: seed = 127; break;
                case 219: seed = 147; break;
                case 220: seed = 65; break;
                case 221: seed = 158; break;
                case 222: seed = 206; break;
                case 223: seed = 81; break;
                case 224: seed = 35; break;
                case 225: seed = 60; break;
                case 226: seed = 199; break;
                case 227: seed = 62; break;
                case 228: seed = 193; break;
                case 229: seed = 194; break;
                case 230: seed = 33; break;
                case 231: seed = 89; break;
                case 232: seed = 143; break;
                case 233: seed = 70; break;
                case 234: seed = 166; break;
                case 235: seed = 119; break;
                case 236: seed = 129; break;
                case 237: seed = 216; break;
                case 238: seed = 53; break;
                case 239: seed = 195; break;
                case 240: seed = 198; break;
                case 241: seed = 31; break;
                case 242: seed = 222; break;
                case 243: seed = 208; break;
                case 244: seed = 104; break;
                case 245: seed = 191; break;
                case 246: seed = 189; break;
                case 247: seed = 98; break;
                case 248: seed = 102; break;
                case 249: seed = 57; break;
                case 250: seed = 150; break;
                case 251: seed = 130; break;
                case 252: seed = 117; break;
                case 253: seed = 69; break;
                case 254: seed = 109; break;
                default: seed = 240; break;
            }
            // Combining mixKey with the caller's key makes the two starting keystream bytes depend
            // on both.
            int mixed = mixKey ^ key;
            // Subtracting the seed wraps into 0..255. Example: a low byte of 10 and a seed of 30
            // give -20, corrected to 236.
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use two independent running keys, each updated only at its
            // own positions.
            for (int j = 0; j < chars.length; j++) {
                if (j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ evenKey);
                    // After each char the key is rotated right by 3 within 8 bits and mixed with
                    // the char just produced. Example: key 1 rotates to 32, before the XOR with
                    // the char.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
                } else {
                    chars[j] = (char) (chars[j] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
                }
            }
            // Cached in the slot, so later calls for the same slot skip the work and return the
            // same interned instance.
            decoded[slot] = new String(chars).intern();
        }
        // A slot that is already filled is returned as is, even if a later call supplies a
        // different mixKey or key.
        return decoded[slot];
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original Throwable, checked or not, be thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats the branch as ending there.
        throw (T) thrown;
    }
}
