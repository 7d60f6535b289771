/*
 * Runs the client side of a floating license ticket exchange with a server: obtaining a ticket and
 * turning it into a LicenseRecord, prolonging and releasing it, pinging the server, and refreshing
 * and storing the current record. Network work goes through an executor taken from a settings
 * field, which runs a callback that builds the typed response and a predicate that judges it;
 * response codes and exceptions are then mapped to TicketResult constants, booleans or license
 * state exceptions. Almost every step is a reflective call through invoke, identified by a numeric
 * id and a key, with sub-keys derived by XOR and often split into a long and a char. Branches
 * depend on the sign of the key and on whether AuthUtils.marker() returned null, read afresh in
 * each method, and fixed message texts come from decrypt over the table built once at class load.
 */
package com.intellij.ide.license;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.util.io.NetUtils;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.intellij.ide.assets.ComponentProvider;
import com.intellij.ide.assets.ErrorReporter;
import com.intellij.ide.assets.ExtendedHandler;
import com.intellij.ide.assets.LicenseException;
import com.intellij.ide.assets.TicketValidator;
import com.intellij.ide.product.ProductInfo;
import com.intellij.jba.action.ActionHandle;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.crypto.CryptoException;
import com.jetbrains.crypto.license.MessageKind;
import com.jetbrains.crypto.license.ResponseResult;
import com.jetbrains.crypto.license.ServerAccessException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public final class TicketClient extends LicenseContext implements ExtendedHandler {
    /**
     * Set once in the constructor from the int returned by its second reflective call; being
     * final, every later use sees the value fixed at construction.
     */
    private final int timeout;
    /**
     * Set once in the constructor from the third reflective call on the provider and cast to
     * Connection; a failing cast is rethrown unchanged through sneakyThrow.
     */
    private final Connection connection;
    /**
     * Filled by the static initializer with one string per chunk; decrypt reads an entry by slot
     * and never changes it.
     */
    private static final String[] ENCODED;
    /**
     * Lazy cache parallel to ENCODED: a slot stays null until decrypt first computes it, and later
     * calls for that slot return the stored string directly.
     */
    private static final String[] DECODED;

    // Decodes the encrypted string table: two blobs of length-prefixed chunks with different keys.
    static {
        // Room for exactly 24 entries, matching DECODED; count indexes it, so the two blobs
        // together must produce no more chunks than that.
        String[] decoded = new String[24];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        // Only the first chunk's length comes from this initial value; each later chunk's length
        // is the character that follows the previous chunk.
        char chunkLength = '\u0018';
        // Starts at -1 because the loop increments position before each read: the first read
        // covers 0 to 24, position then becomes 24, the length is read at 24, and the increment
        // moves the next read to start at 25.
        int position = -1;
        int blobKey = 23;
        boolean secondBlob = false;
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with period seven over character positions and is combined with
                // the blob key, so index 8 uses 8 % 7 = 1, mask 64, and with blobKey 23 that
                // character is XORed with 23 ^ 64 = 87.
                switch (index % 7) {
                    case 0:
                        mask = 31;
                        break;
                    case 1:
                        mask = 64;
                        break;
                    case 2:
                        mask = 68;
                        break;
                    case 3:
                        mask = 26;
                        break;
                    case 4:
                        mask = 11;
                        break;
                    case 5:
                        mask = 64;
                        break;
                    default:
                        mask = 33;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (blobKey ^ mask));
                index++;
            } while (index < chars.length);
            // Each chunk becomes one interned table entry, in the order the chunks appear, the
            // first blob's chunks before the second's.
            decoded[count++] = new String(chars).intern();
            // Advances past the chunk; if characters remain, the one at the new position is the
            // next chunk's length, and the loop's increment then skips over it.
            if ((position += chunkLength) < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            // When the first blob is exhausted the same loop is reused for the second with its own
            // starting values; exhausting the second ends the loop.
            if (secondBlob) {
                break;
            }
            blob = "";
            blobLength = "".length();
            // The second blob starts with chunk length 22 and key 52, so its position-0 mask works
            // out to 52 ^ 31 = 43.
            chunkLength = '\u0016';
            position = -1;
            blobKey = 52;
            secondBlob = true;
        }
        ENCODED = decoded;
        // Left all null here; decrypt fills slots on demand.
        DECODED = new String[24];
    }

    /**
     * Every sub-key is the caller's key XORed with a fixed constant, so the same key always yields
     * the same derived keys; the super call receives one derived key, the provider, a value
     * resolved from the provider with another derived key, and the environment.
     */
    public TicketClient(@NotNull ComponentProvider provider, AuthUtils environment, long key) {
        super(key ^ 0x1076aec24000L, provider, provider.resolve(key ^ 0x56f16850f274L), environment);
        long timeoutKey = key ^ 0x4b0049081606L;
        long durationKey = key ^ 0x7075bace9e00L;
        long connectionKey = key ^ 0x4c93e6aa0bc7L;
        long productKey = key ^ 0x5faabc7d6adcL;
        // The calls must run in this order: the first result feeds the second, whose int becomes
        // timeout, and both final fields have to be assigned before the constructor can complete.
        try {
            // The long and char arguments split timeoutKey in two: for 0x123456789ABC, timeoutKey
            // >>> 16 gives 0x12345678 and the char keeps the low 16 bits, 0x9ABC. The same split
            // recurs throughout the class.
            Object timeoutSetting = invoke(-5593918963339096751L, key, provider,
                    ReflectionBridge.args(timeoutKey >>> 16, (char) (timeoutKey << 48 >>> 48)));
            timeout = (Integer) invoke(-5606971987546980050L, key, null, ReflectionBridge.args(timeoutSetting, durationKey));
            connection = (Connection) invoke(-5677066954922366005L, key, provider,
                    ReflectionBridge.args(connectionKey >>> 16, (char) (connectionKey << 48 >>> 48)));
            // The product value is read from ProductInfo at construction time and passed with
            // productKey to a static call whose result is not kept.
            invoke(-5212576771009095218L, key, null,
                    ReflectionBridge.args(productKey, (String) ProductInfo.getInstance().getValue()));
        } catch (Throwable e) {
            // Any failure, including a ClassCastException from the casts above, leaves the
            // constructor unchanged and unchecked, so no throws clause is needed.
            throw sneakyThrow(e);
        }
    }

    @Override
    protected String sendCommand(long key, char part) {
        try {
            // Rebuilds a full key from the split form used elsewhere: key 0x12345678 with part
            // 0x9ABC gives 0x123456789ABC. The left shift drops the top 16 bits of key, and part
            // << 48 >>> 48 keeps only the char's 16 bits.
            long fullKey = key << 16 | (long) part << 48 >>> 48;
            // The rebuilt key selects the member and, XORed with a constant, is also its only
            // argument; the result is cast to String.
            return (String) invoke(-9217070234055692994L, fullKey, null, ReflectionBridge.args(fullKey ^ 0x759ef0b86c95L));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Tries up to three sources and returns the first non-null string. With a non-null marker and
     * a non-negative key the order is: this object's own source formatted, then the fallback call,
     * then a value from a settings field formatted the same way. A negative key skips the
     * fallback; a null marker stops after the first attempt and returns its result even when null.
     */
    public String getTicketInfo(long key) {
        try {
            long formatKey = key ^ 0x53b95f4ba9d3L;
            long fallbackKey = key ^ 0x499a12017ec1L;
            long settingsKey = key ^ 0xb403a44e2cbL;
            String marker = AuthUtils.marker();
            Object source = invoke(3090349757958945915L, key, this, ReflectionBridge.noArgs());
            String info = (String) invoke(3401301810193260278L, key, null,
                    ReflectionBridge.args(formatKey >>> 16, source, (char) (formatKey << 48 >>> 48)));
            String result = info;
            // On this path a non-null first result returns at once; otherwise the fallback's value
            // replaces both info and result.
            if (key >= 0L && marker != null) {
                if (info != null) {
                    return info;
                }
                info = (String) invoke(3015727708136627074L, key, null, ReflectionBridge.args(fallbackKey));
                result = info;
            }
            if (marker == null) {
                return result;
            }
            // Reached only with a non-null marker; a null result here means every earlier attempt
            // returned null, so the settings-based attempt runs.
            if (result != null) {
                return info;
            }
            // The settings object is read reflectively from a field of this instance, and the
            // final formatting call reuses formatKey, so it formats the same way as the first
            // attempt.
            Object settings = ReflectionBridge.field(3402448727925981125L, key).get(this);
            Object value = invoke(3401387329482752940L, key, settings,
                    ReflectionBridge.args(settingsKey >>> 16, (char) (settingsKey << 48 >>> 48)));
            return (String) invoke(3401301810193260278L, key, null,
                    ReflectionBridge.args(formatKey >>> 16, value, (char) (formatKey << 48 >>> 48)));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void formatMessageReleaseSession(long key) {
        try {
            long sourceKey = key ^ 0x3bbe5c1a7eabL;
            long recordKey = key ^ 0x2562cd9f937cL;
            long storedKey = key ^ 0x7964745fe2a1L;
            long enabledKey = key ^ 0x16b1008ed2ecL;
            long checkKey = key ^ 0x73b286b5247bL;
            long ticketKey = key ^ 0x6b343858c435L;
            long prolongKey = key ^ 0x6d25ddcdfc73L;
            long storeKey = key ^ 0x38690693ba4cL;
            String marker = AuthUtils.marker();
            Object source = invoke(3004031222391397352L, key, null, ReflectionBridge.args(sourceKey));
            LicenseRecord record = (LicenseRecord) invoke(2904467961552725823L, key, null,
                    ReflectionBridge.args(recordKey, source));
            if (marker != null && record == null) {
                Object storage = ReflectionBridge.field(3413059134488772527L, key).get(this);
                record = (LicenseRecord) invoke(3413260011563811782L, key, storage,
                        ReflectionBridge.args(storedKey >>> 16, (char) (storedKey << 48 >>> 48)));
            }
            if (record == null) {
                return;
            }
            // When this check is false the refresh block is skipped and the found record is stored
            // at the end of the method.
            boolean enabled = (Boolean) invoke(3091327261887146595L, key, null,
                    ReflectionBridge.args(enabledKey >>> 16, (char) (enabledKey << 48 >>> 48)));
            if (enabled) {
                try {
                    LicenseRecord updated;
                    Object ticket = marker;
                    boolean current = false;
                    // The tracker check runs only for a positive key and a non-null marker; when
                    // it reports true, the found record is stored as it is and no refresh call is
                    // made.
                    if (key > 0L && ticket != null) {
                        Object tracker = ReflectionBridge.field(3068970765961504328L, key).get(this);
                        current = (Boolean) invoke(3095395520202340529L, key, tracker, ReflectionBridge.args(checkKey));
                    }
                    if (current) {
                        updated = record;
                    } else {
                        // For a positive key the first argument of the refresh call is derived
                        // from the record itself.
                        if (key > 0L) {
                            ticket = invoke(3066633479647651264L, key, record, ReflectionBridge.args(ticketKey));
                        }
                        updated = (LicenseRecord) invoke(3065503102383053251L, key, this,
                                ReflectionBridge.args(ticket, null, prolongKey));
                    }
                    // Storing the refreshed record and returning here keeps the store at the end
                    // of the method from running on success.
                    invoke(3087251954042430418L, key, this,
                            ReflectionBridge.args(storeKey >>> 16, (char) (storeKey << 48 >>> 48), updated));
                    return;
                } catch (LicenseException e) {
                    invoke(3087251954042430418L, key, this,
                            ReflectionBridge.args(storeKey >>> 16, (char) (storeKey << 48 >>> 48), record));
                    // For a non-positive key or a non-null marker the method ends here; otherwise
                    // control falls through to the final store.
                    if (key <= 0L || marker != null) {
                        return;
                    }
                }
            }
            invoke(3087251954042430418L, key, this,
                    ReflectionBridge.args(storeKey >>> 16, (char) (storeKey << 48 >>> 48), record));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void releaseSession(long key) {
        try {
            long idKey = key ^ 0x6c02a2d544bcL;
            long hashKey = key ^ 0x5bd344deb535L;
            long releaseKey = key ^ 0x21d6f257fdcfL;
            long resetKey = key ^ 0x4a2f52aea8d1L;
            long clearKey = key ^ 0x3f5f9c1e3ac5L;
            long notifyKey = key ^ 0x6ebd8bc194e1L;
            long listenerKey = key ^ 0x239891f6d607L;
            long closeKey = key ^ 0x5d79f953ce3dL;
            String marker = AuthUtils.marker();
            LicenseRecord record = (LicenseRecord) invoke(-6196858900402275176L, key, this, ReflectionBridge.noArgs());
            String ticketId = null;
            String ticketHash = null;
            // Id and hash are read unless the key is non-negative, the marker non-null and the
            // record null; in that case both stay null and the release call receives two nulls.
            if (key < 0L || marker == null || record != null) {
                Object value = record;
                if (key >= 0L) {
                    value = invoke(-6194743273165527735L, key, record, ReflectionBridge.args(idKey));
                }
                ticketId = (String) value;
                ticketHash = (String) invoke(-6194811699308423931L, key, record,
                        ReflectionBridge.args(hashKey >>> 16, (char) (hashKey << 48 >>> 48)));
            }
            // The release uses the id and hash read above, and the two calls after it run whether
            // or not those values were null.
            invoke(-5778102563420223933L, key, this, ReflectionBridge.args(releaseKey, ticketId, ticketHash));
            invoke(-6189960259090137838L, key, this,
                    ReflectionBridge.args(resetKey >>> 16, (char) (resetKey << 48 >>> 48)));
            invoke(-6174126688757488805L, key, this,
                    ReflectionBridge.args(clearKey >>> 16, (char) (clearKey << 48 >>> 48), null));
            Object target = marker;
            // For a positive key with a non-null marker, a null ticket id ends the method before
            // any notification; otherwise the notifier runs and the final call's target is taken
            // from the listeners field.
            if (key > 0L) {
                if (target != null) {
                    if (ticketId == null) {
                        return;
                    }
                    Object notifier = ReflectionBridge.field(-5776825272517558490L, key).get(this);
                    invoke(-6247921315308913548L, key, notifier, ReflectionBridge.args(notifyKey));
                }
                Object listeners = ReflectionBridge.field(-6188460939113912639L, key).get(this);
                target = invoke(-6171724520094553018L, key, listeners,
                        ReflectionBridge.args(listenerKey >>> 16, (char) (listenerKey << 48 >>> 48)));
            }
            invoke(-5777839119639946376L, key, target, ReflectionBridge.args(ticketId, closeKey));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void handleEvent(long key, ActionHandle handle) throws HandlerException {
        try {
            long eventKey = key ^ 0x44f19b8401f9L;
            Object handler = ReflectionBridge.field(-2543982679791039421L, key).get(this);
            invoke(-2724715510999024378L, key, handler, ReflectionBridge.args(handle, eventKey));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    @NotNull
    protected TicketResult obtainConnection(long key, LicenseRecord record) {
        try {
            long idKey = key ^ 0x6547816c86aeL;
            long checkKey = key ^ 0x342edf39b76cL;
            long floatingKey = key ^ 0x1ce8718795faL;
            long requestKey = key ^ 0x2d92116d0e94L;
            long executorKey = key ^ 0x2addb24f1415L;
            long prolongKey = key ^ 0x1024dded5b74L;
            long logTextKey = key ^ 0x24ddcf3d496bL;
            long notifyKey = key ^ 0x52945a04fac9L;
            long updateKey = key ^ 0x516154d64a5fL;
            long nameKey = key ^ 0x529667677727L;
            String marker = AuthUtils.marker();
            String ticketId = (String) invoke(7500130094225270619L, key, record, ReflectionBridge.args(idKey));
            try {
                // The check runs before the floating test, so an exception from it is handled by
                // the catch clauses below even for a non-floating record.
                invoke(7496946032403287496L, key, null, ReflectionBridge.args(checkKey, ticketId));
                boolean floating = (Boolean) invoke(7526814499246155483L, key, record, ReflectionBridge.args(floatingKey));
                if (!floating) {
                    return (TicketResult) ReflectionBridge.field(7722322347028907958L, key).get(null);
                }
                ResponsePredicate predicate = (ResponsePredicate) invoke(7910557047097618914L, key, null,
                        ReflectionBridge.noArgs());
                // The request carries this client, the ticket id and the record; a boolean field
                // on it is read after the call to decide whether a retry applies.
                ProlongRequest request = new ProlongRequest(requestKey, this, ticketId, record);
                Object settings = ReflectionBridge.field(7497405779801400531L, key).get(this);
                Object executor = invoke(7515285648015355476L, key, settings,
                        ReflectionBridge.args(executorKey >>> 16, (char) (executorKey << 48 >>> 48)));
                // The executor receives the ticket id, the request, both halves of prolongKey and
                // the predicate, and its result is cast to ProlongTicketResponse.
                ProlongTicketResponse response = (ProlongTicketResponse) invoke(7910460347581162037L, key, executor,
                        ReflectionBridge.args(ticketId, request, prolongKey >>> 16, (char) (prolongKey << 48 >>> 48),
                                predicate));
                Object details = response;
                if (key > 0L) {
                    // For a positive key and a non-null marker, any code other than the one held
                    // in the static field counts as a rejection, and the method returns without
                    // touching the record.
                    if (marker != null && response.getResponseCode()
                            != (ResponseCode) ReflectionBridge.field(7547659894266046869L, key).get(null)) {
                        // A retry is reported only when both the request's flag and the predicate
                        // accept the response; the predicate receives a null error argument.
                        boolean retry = ReflectionBridge.field(7910131875864686321L, key).getBoolean(request);
                        if (retry) {
                            retry = (Boolean) invoke(7532390377248746562L, key, predicate,
                                    ReflectionBridge.args(response, null));
                        }
                        if (retry) {
                            return (TicketResult) ReflectionBridge.field(7722518480839633072L, key).get(null);
                        }
                        ResponseCode responseCode = response.getResponseCode();
                        // A rejected response carrying this second code is reported like a retry;
                        // every other rejected code gets the constant also returned for
                        // non-floating records.
                        if (responseCode == (ResponseCode) ReflectionBridge.field(7721347683027476952L, key).get(null)) {
                            return (TicketResult) ReflectionBridge.field(7722518480839633072L, key).get(null);
                        }
                        return (TicketResult) ReflectionBridge.field(7722322347028907958L, key).get(null);
                    }
                    // Reached only for an accepted response or a non-positive key; the text taken
                    // here is what the notification below shows.
                    details = invoke(7519674401228678338L, key, response, ReflectionBridge.noArgs());
                }
                String ticketText = (String) details;
                String logText = (String) invoke(7519633508694184625L, key, null,
                        ReflectionBridge.args(logTextKey >>> 16, response, (char) (logTextKey << 48 >>> 48)));
                String shown = ticketText;
                // With a non-null marker a missing text becomes the empty string, so the
                // notification never receives null.
                if (marker != null) {
                    shown = shown == null ? "" : ticketText;
                }
                // The notification takes an array of message kinds; here it holds exactly one
                // kind, read from a static field.
                MessageKind[] kinds = {(MessageKind) ReflectionBridge.field(7711977847051718335L, key).get(null)};
                invoke(7520091466241392953L, key, null,
                        ReflectionBridge.args(notifyKey >>> 16, logText, (char) (notifyKey << 48 >>> 48), shown, kinds));
                // The response's expiration is written into the record before storage listeners
                // receive it, so they are handed the already updated record.
                Object expiration = invoke(7910049063888215399L, key, response, ReflectionBridge.noArgs());
                invoke(7910235120273609055L, key, record, ReflectionBridge.args(updateKey, expiration));
                Object storage = ReflectionBridge.field(7497496482436886602L, key).get(this);
                Object listeners = invoke(7496912332692986129L, key, storage, ReflectionBridge.noArgs());
                invoke(7496832106439838227L, key, listeners, ReflectionBridge.args(record));
                return (TicketResult) ReflectionBridge.field(7722422117769983281L, key).get(null);
            } catch (CryptoException | TicketTimeoutException e) {
                return (TicketResult) ReflectionBridge.field(7722115664571797732L, key).get(null);
            } catch (Throwable e) {
                // Builds a log line from a fixed text, the record's name, another fixed text, the
                // ticket id, a third fixed text and the exception's class name, followed by a
                // separator and the message when there is one; the fixed parts come from decrypt.
                StringBuilder builder = new StringBuilder();
                // The int cast passes only the key's low 32 bits to decrypt, which mixes them into
                // both the slot choice and the character keys.
                StringBuilder header = builder.append(decrypt(-1815974850 - 3691, -1815974850 - 20840, (int) key));
                String name = (String) invoke(7500062183484577559L, key, record,
                        ReflectionBridge.args(nameKey >>> 16, (char) (nameKey << 48 >>> 48)));
                header.append(name).append(decrypt(-1815974850 - 3692, -1815974850 - 24208, (int) key)).append(ticketId)
                        .append(decrypt(-1815974850 - 3693, 1815974850 + 9167, (int) key));
                builder.append(e.getClass().getName());
                String message = e.getMessage();
                Object result = marker;
                // Logging happens only for a positive key with a non-null marker.
                if (key > 0L) {
                    if (marker != null) {
                        if (message != null) {
                            builder.append(decrypt(-1815974850 - 3694, -1815974850 - 4829, (int) key)).append(message);
                        }
                        ((Logger) ReflectionBridge.field(7500464738701345503L, key).get(null)).info(builder.toString());
                    }
                    // A positive key always yields the same constant as the retry case, whatever
                    // the exception was.
                    result = ReflectionBridge.field(7722518480839633072L, key).get(null);
                }
                return (TicketResult) result;
            }
        } catch (Throwable e) {
            // Catches failures raised inside the catch clauses above, such as a reflective lookup
            // failing while logging, and rethrows them unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    protected boolean releaseTicket(long key, String serverUrl, String ticketId) {
        try {
            long executorKey = key ^ 0x24e63a12bc8L;
            long requestKey = key ^ 0x38b70c0364a9L;
            String marker = AuthUtils.marker();
            Object value = serverUrl;
            if (marker != null) {
                if (value == null) {
                    return false;
                }
                // From here value holds ticketId, so the emptiness check below tests the ticket id
                // rather than the URL.
                value = ticketId;
                if (key >= 0L) {
                    if (value == null) {
                        return false;
                    }
                    value = ticketId;
                }
            }
            if (marker != null && ((String) value).isEmpty()) {
                return false;
            }
            try {
                if (marker != null) {
                    Object settings = ReflectionBridge.field(6327850249946389262L, key).get(this);
                    Object executor = invoke(6311373668075557257L, key, settings,
                            ReflectionBridge.args(executorKey >>> 16, (char) (executorKey << 48 >>> 48)));
                    // The callback is built here but run by the executor; it uses its own fixed
                    // lambdaKey, so its derived keys do not depend on the caller's key.
                    MapCallback request = (map, flag) -> {
                        long lambdaKey = 92320386791013L;
                        long infoKey = lambdaKey ^ 0x7dec19ad41ffL;
                        long releaseKey = lambdaKey ^ 0x73c8b22135c8L;
                        // The info sent with the release is fetched from this client each time the
                        // callback runs, not when it is built.
                        Object info = invoke(4007178438714621013L, lambdaKey, this, ReflectionBridge.args(infoKey));
                        return (ReleaseTicketResponse) invoke(3621559560649503815L, lambdaKey, null,
                                ReflectionBridge.args(serverUrl, releaseKey, ticketId, info, map));
                    };
                    // A timeout value is built from 1000L by a static call and handed to the
                    // executor together with the URL, the callback and both halves of requestKey.
                    Object timeoutValue = invoke(5917553065846712986L, key, null, ReflectionBridge.args(1000L));
                    value = invoke(5916236041325207016L, key, executor,
                            ReflectionBridge.args(serverUrl, request, requestKey >>> 16, (char) (requestKey << 48 >>> 48),
                                    timeoutValue));
                }
                ReleaseTicketResponse response = (ReleaseTicketResponse) value;
                // Codes are compared by reference, so success means the very object held in the
                // static field.
                return response.getResponseCode()
                        == (ResponseCode) ReflectionBridge.field(6297022099691050568L, key).get(null);
            } catch (Throwable e) {
                // The logger comes from a static field; the logged text interleaves three
                // decrypted fixed parts with the ticket id, the URL and the exception message,
                // which may be null.
                Logger logger = (Logger) ReflectionBridge.field(6325913032283995394L, key).get(null);
                String message = e.getMessage();
                logger.info(decrypt(1110162900 + (char) -23498, -1110162900 - 25590, (int) key) + ticketId
                        + decrypt(1110162900 + (char) -23497, 1110162900 + (char) -32092, (int) key) + serverUrl
                        + decrypt(1110162900 + (char) -23495, 1110162900 + (char) -22296, (int) key) + message);
                return false;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Asks serverUrl for a ping response and returns true only for the success code. Unlike the
     * other network methods, every Throwable, including one from the initial URL check, ends in
     * false instead of being rethrown.
     */
    public boolean ping(long key, String serverUrl) {
        long checkKey = key ^ 0x4c17b1d41537L;
        long executorKey = key ^ 0x52e4dca2b64eL;
        long requestKey = key ^ 0x681db300f92fL;
        try {
            // The URL check runs first; if it throws, no request is made and the catch returns
            // false.
            invoke(-3868037327854915693L, key, null, ReflectionBridge.args(checkKey, serverUrl));
            Object settings = ReflectionBridge.field(-3866521784930515320L, key).get(this);
            Object executor = invoke(-3886377488927536113L, key, settings,
                    ReflectionBridge.args(executorKey >>> 16, (char) (executorKey << 48 >>> 48)));
            // The callback uses a fixed lambdaKey and fetches info from this client each time it
            // runs, like the release callback.
            MapCallback request = (map, flag) -> {
                long lambdaKey = 37367567857688L;
                long infoKey = lambdaKey ^ 0xfe74aeacf82L;
                long pingKey = lambdaKey ^ 0x57b623b3603fL;
                Object info = invoke(-5052711658737634776L, lambdaKey, this, ReflectionBridge.args(infoKey));
                return (PingResponse) invoke(-4882252590973382326L, lambdaKey, null,
                        ReflectionBridge.args(pingKey, serverUrl, info, map));
            };
            // The timeout value is built from 1000L, as in releaseTicket, before being handed to
            // the executor.
            Object timeoutValue = invoke(-3487739378651711716L, key, null, ReflectionBridge.args(1000L));
            Object response = invoke(-3486663525125930898L, key, executor,
                    ReflectionBridge.args(serverUrl, request, requestKey >>> 16, (char) (requestKey << 48 >>> 48),
                            timeoutValue));
            return ((PingResponse) response).getResponseCode()
                    == (ResponseCode) ReflectionBridge.field(-3826418566901724210L, key).get(null);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    @NotNull
    protected LicenseRecord obtainTicket(long key, String serverUrl, Consumer consumer)
            throws OfflineLicenseState, ErrorLicenseState, TicketFailedException, ExpiredLicenseState {
        try {
            long checkKey = key ^ 0x2191f34fc383L;
            long executorKey = key ^ 0x3f629e3960faL;
            long requestKey = key ^ 0x59bf19b2f9bL;
            long logTextKey = key ^ 0x3162e34b3d84L;
            long notifyKey = key ^ 0x472b76728e26L;
            long recordKey = key ^ 0x7c77951a12a2L;
            long labelKey = key ^ 0x6641818e85e9L;
            long messageKey = key ^ 0x72a7e471be1L;
            long promptKey = key ^ 0x217337328c36L;
            long dialogKey = key ^ 0x35fac61e317fL;
            long selectionKey = key ^ 0x1aba2dc860f5L;
            long textKey = key ^ 0x566f84d5cacaL;
            long retryKey = key ^ 0x65842fcb2d71L;
            long reporterKey = key ^ 0x657aa724eff5L;
            long validatorKey = key ^ 0x3f55df7af573L;
            long reportKey = key ^ 0x485bb08a7ec3L;
            long escapeKey = key ^ 0x57d82811cec1L;
            String marker = AuthUtils.marker();
            LicenseRecord record;
            try {
                // The URL check runs first, so an exception from it is translated by the catch
                // clauses below like any other request failure.
                invoke(2082234285894039847L, key, null, ReflectionBridge.args(checkKey, serverUrl));
                Object settings = ReflectionBridge.field(2081568382765994044L, key).get(this);
                Object executor = invoke(2063983185330281147L, key, settings,
                        ReflectionBridge.args(executorKey >>> 16, (char) (executorKey << 48 >>> 48)));
                // The argument array holds the URL, a request callback, both halves of requestKey
                // and a response predicate, in the order the executor call below receives them.
                Object[] requestArgs = ReflectionBridge.args(serverUrl, (MapCallback<ResponseResult>) (map, flag) -> {
                    long lambdaKey = 98831111916568L;
                    long dataKey = lambdaKey ^ 0x77f9f320fb82L;
                    long valueKey = lambdaKey ^ 0x128e54978c62L;
                    long obtainKey = lambdaKey ^ 0x3b31aff331caL;
                    // The callback runs with its own fixed lambdaKey; request data, an int value
                    // and an int field of this client are read each time it runs.
                    Object requestData = invoke(-8223201718612146648L, lambdaKey, this, ReflectionBridge.args(dataKey));
                    int requestValue = (Integer) invoke(-8629376477723875467L, lambdaKey, this,
                            ReflectionBridge.args(valueKey));
                    ObtainTicketResponse obtained = (ObtainTicketResponse) invoke(-8629187867700838560L, lambdaKey, null,
                            ReflectionBridge.args(serverUrl, requestData, requestValue,
                                    ReflectionBridge.field(-8629445979667926876L, lambdaKey).getInt(this), false, map,
                                    obtainKey));
                    // Whether the callback received a map is recorded with the response; this flag
                    // is later read back as withHeaders.
                    boolean withHeaders = map != null;
                    return new ResponseResult<>(obtained, withHeaders);
                }, requestKey >>> 16, (char) (requestKey << 48 >>> 48), (ResponsePredicate<ResponseResult>) (outcome, error) -> {
                    try {
                        long lambdaKey = 99730431276980L;
                        String lambdaMarker = AuthUtils.marker();
                        // The predicate delegates to a checker obtained by a static call; with a
                        // non-null marker and outcome it first takes the response out of a field
                        // of the ResponseResult.
                        ResponsePredicate checker = (ResponsePredicate) invoke(-894849060847423567L, lambdaKey, null,
                                ReflectionBridge.noArgs());
                        Object value = outcome;
                        if (lambdaMarker != null && value != null) {
                            value = ReflectionBridge.field(-664910716958499879L, lambdaKey).get(outcome);
                        }
                        AbstractFloatingResponse floatingResponse = (AbstractFloatingResponse) value;
                        return (Boolean) invoke(-658854725930388975L, lambdaKey, checker,
                                ReflectionBridge.args(floatingResponse, error));
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                });
                ResponseResult result = (ResponseResult) invoke(1812853303467644634L, key, executor, requestArgs);
                ObtainTicketResponse response = (ObtainTicketResponse) ReflectionBridge.field(2051948986391032165L, key)
                        .get(result);
                // Boolean.TRUE.equals treats a null flag as false.
                boolean withHeaders = Boolean.TRUE.equals(ReflectionBridge.field(2052306471368801125L, key).get(result));
                ResponseCode responseCode = response.getResponseCode();
                ResponseCode code = (ResponseCode) ReflectionBridge.field(2040615586413075834L, key).get(null);
                // Success needs a non-null marker and the code held in the static field; with a
                // null marker the else branch always runs.
                if (marker != null && responseCode == code) {
                    String ticketText = (String) invoke(2068372385343672365L, key, response, ReflectionBridge.noArgs());
                    String logText = (String) invoke(2068295080881497694L, key, null,
                            ReflectionBridge.args(logTextKey >>> 16, response, (char) (logTextKey << 48 >>> 48)));
                    String shown = ticketText;
                    if (marker != null) {
                        shown = shown == null ? "" : ticketText;
                    }
                    MessageKind[] kinds = {(MessageKind) ReflectionBridge.field(2299482621492951632L, key).get(null)};
                    invoke(2068188962256958934L, key, null,
                            ReflectionBridge.args(notifyKey >>> 16, logText, (char) (notifyKey << 48 >>> 48), shown, kinds));
                    // The ticket id, validity, confirmation and signature from the response go,
                    // together with the URL and both halves of recordKey, to a call on this client
                    // that builds the record.
                    Object ticketId = invoke(1813511471034067485L, key, response, ReflectionBridge.noArgs());
                    long validity = (Long) invoke(1813429831252132754L, key, response, ReflectionBridge.noArgs());
                    Object confirmation = invoke(1813039740706990472L, key, response, ReflectionBridge.noArgs());
                    Object signature = invoke(1813661365873244741L, key, response, ReflectionBridge.noArgs());
                    record = (LicenseRecord) invoke(2082465084931832922L, key, this,
                            ReflectionBridge.args(recordKey >>> 16, serverUrl, ticketId, validity, confirmation,
                                    (char) (recordKey << 48 >>> 48), signature));
                    // Storage listeners receive the new record before it is returned.
                    Object storage = ReflectionBridge.field(2081614023263143077L, key).get(this);
                    Object listeners = invoke(2082202021902904830L, key, storage, ReflectionBridge.noArgs());
                    invoke(2082084333880966908L, key, listeners, ReflectionBridge.args(record));
                } else {
                    // Every path through this branch throws, which is why record is assigned only
                    // in the success branch and is definitely set at the final return.
                    Object details = response;
                    boolean fetchDetails = true;
                    // With a non-null marker and a non-negative key the response must carry a
                    // second code read from another static field, and any other code means
                    // offline; with a null marker the first code is required instead.
                    if (marker != null) {
                        if (key < 0L) {
                            fetchDetails = false;
                        } else {
                            responseCode = response.getResponseCode();
                            code = (ResponseCode) ReflectionBridge.field(2068095820172062326L, key).get(null);
                            if (responseCode != code) {
                                throw new OfflineLicenseState(response.getMessage());
                            }
                        }
                    } else if (responseCode != code) {
                        throw new OfflineLicenseState(response.getMessage());
                    }
                    if (fetchDetails) {
                        details = invoke(1813612056392925968L, key, response, ReflectionBridge.noArgs());
                    }
                    // The three texts decide between an error state and offline. With a positive
                    // key and a non-null marker, all three must be non-null to raise
                    // ErrorLicenseState; for example, label and message present but prompt null
                    // reaches the final OfflineLicenseState.
                    String actionLabel = (String) details;
                    String actionMessage = (String) invoke(1813784399831139167L, key, response, ReflectionBridge.noArgs());
                    String actionPrompt = (String) invoke(1813741097873385880L, key, response, ReflectionBridge.noArgs());
                    String check = actionLabel;
                    if (key >= 0L && marker != null) {
                        if (check == null) {
                            throw new OfflineLicenseState(response.getMessage());
                        }
                        check = actionMessage;
                    }
                    if (key != 0L && marker != null) {
                        if (check == null) {
                            throw new OfflineLicenseState(response.getMessage());
                        }
                        check = actionPrompt;
                    }
                    if (check != null) {
                        // The error state carries the server message, the label, prompt and
                        // message texts, and whether the response came with headers.
                        throw new ErrorLicenseState(response.getMessage(), actionLabel, actionPrompt, actionMessage,
                                withHeaders);
                    }
                    throw new OfflineLicenseState(response.getMessage());
                }
            } catch (OfflineLicenseState e) {
                // The new OfflineLicenseState carries only the message; the caught one is not
                // attached as its cause.
                throw new OfflineLicenseState(e.getMessage());
            } catch (ErrorLicenseState error) {
                // Exceptions thrown inside this clause are not matched by the sibling clauses
                // below; they go to the outer catch, which rethrows them as they are.
                Object settings = ReflectionBridge.field(2081568382765994044L, key).get(this);
                Object executor = invoke(2063983185330281147L, key, settings,
                        ReflectionBridge.args(executorKey >>> 16, (char) (executorKey << 48 >>> 48)));
                Object actionLabel = invoke(2087689378646919748L, key, error,
                        ReflectionBridge.args(labelKey >>> 16, (char) (labelKey << 48 >>> 48)));
                Object actionMessage = invoke(1813929441015246822L, key, error,
                        ReflectionBridge.args(messageKey >>> 16, (char) (messageKey << 48 >>> 48)));
                Object actionPrompt = invoke(1813832598072868995L, key, error, ReflectionBridge.args(promptKey));
                Object icon = ReflectionBridge.field(2051838520956018678L, key).get(null);
                Object project = invoke(2162834510622476112L, key, null, ReflectionBridge.noArgs());
                // The executor receives the URL, the error's three texts, a true flag, two nulls,
                // the caller's consumer, a value from a static field, dialogKey and a value from a
                // static call, and returns an ActionResult.
                ActionResult choice = (ActionResult) invoke(2174930836032769213L, key, executor,
                        ReflectionBridge.args(serverUrl, actionLabel, actionMessage, actionPrompt, true, null, null, consumer,
                                icon, dialogKey, project));
                String text;
                // For a non-negative key and non-null marker, when the boolean query on the result
                // is true, a non-null text from its selection ends the attempt with
                // TicketFailedException carrying that text.
                if (key >= 0L && marker != null
                        && (Boolean) invoke(2172993358261736168L, key, choice, ReflectionBridge.noArgs())) {
                    Object selection = invoke(2173781406673826353L, key, choice, ReflectionBridge.args(selectionKey));
                    text = (String) invoke(2241573990333862054L, key, selection, ReflectionBridge.noArgs());
                    if (text != null) {
                        throw new TicketFailedException(text);
                    }
                }
                Object value = choice;
                if (key >= 0L) {
                    value = invoke(1814094105280549042L, key, choice, ReflectionBridge.args(textKey));
                }
                text = (String) value;
                // A non-null text re-raises the error state with that text in place of the
                // original label, keeping the prompt, message and retry flag; a null text gives
                // TicketFailedException with the error's message.
                if (text != null) {
                    String message = error.getMessage();
                    String prompt = (String) invoke(1813832598072868995L, key, error, ReflectionBridge.args(promptKey));
                    String messageText = (String) invoke(1813929441015246822L, key, error,
                            ReflectionBridge.args(messageKey >>> 16, (char) (messageKey << 48 >>> 48)));
                    boolean retry = (Boolean) invoke(2087600604186274093L, key, error, ReflectionBridge.args(retryKey));
                    throw new ErrorLicenseState(message, text, prompt, messageText, retry);
                }
                throw new TicketFailedException(error.getMessage());
            } catch (ServiceException e) {
                // The message comes from a reflective call on the exception rather than from
                // getMessage.
                String message = (String) invoke(1814031454790247729L, key, e, ReflectionBridge.noArgs());
                throw new TicketFailedException(message);
            } catch (ServerAccessException e) {
                // The report comes from an error reporter taken from settings; for a positive key
                // with a non-null marker and no reporter, no report is made and a fixed decrypted
                // text is used instead.
                Object settings = ReflectionBridge.field(2081568382765994044L, key).get(this);
                ErrorReporter reporter = (ErrorReporter) invoke(2057143933646764675L, key, settings,
                        ReflectionBridge.args(reporterKey));
                decrypt(-1078706100 - 5906, 1078706100 - 13178, (int) key);
                String report;
                Object context = marker;
                if (key > 0L && context != null && reporter == null) {
                    report = null;
                } else {
                    if (key > 0L) {
                        Object storage = ReflectionBridge.field(2081614023263143077L, key).get(this);
                        context = invoke(2052870220339006767L, key, storage,
                                ReflectionBridge.args(validatorKey >>> 16, (char) (validatorKey << 48 >>> 48)));
                    }
                    // The reporter receives, for a positive key, a value from the storage field,
                    // plus whether that field holds a TicketValidator.
                    report = (String) invoke(2057758421783994833L, key, reporter,
                            ReflectionBridge.args(reportKey, context,
                                    ReflectionBridge.field(2081614023263143077L, key).get(this) instanceof TicketValidator));
                }
                String text;
                if (report == null) {
                    text = decrypt(-1078706100 - 5905, -1078706100 - -6204, (int) key);
                } else {
                    // A non-null report gets a decrypted suffix, is passed with another decrypted
                    // string to a static call, and the result is placed between a decrypted prefix
                    // and suffix.
                    String escaped = (String) invoke(1813276526602700291L, key, null,
                            ReflectionBridge.args(report + decrypt(-1078706100 - 5912, -1078706100 - 8103, (int) key),
                                    decrypt(-1078706100 - 5911, -1078706100 - -7712, (int) key), escapeKey));
                    text = decrypt(-1078706100 - 5910, 1078706100 + 3718, (int) key) + escaped
                            + decrypt(-1078706100 - 5909, 1078706100 + 1029, (int) key);
                }
                throw new TicketFailedException(text);
            } catch (CryptoException e) {
                String message = e.getMessage();
                ExpiredLicenseState failure;
                // ExpiredLicenseState gets the message when there is one and its no-argument
                // constructor otherwise.
                if (message != null) {
                    failure = new ExpiredLicenseState(message);
                } else {
                    failure = new ExpiredLicenseState();
                }
                throw failure;
            } catch (IOException e) {
                // The platform helper supplies a hint text for the network error, which becomes
                // the second argument of TicketFailedException.
                String networkErrorSolutionMessage = NetUtils.INSTANCE.getNetworkErrorSolutionMessage(e, false);
                String reason;
                // For an unknown host only its message follows a fixed prefix; other IOExceptions
                // are described by toString, which also names the class.
                if (e instanceof UnknownHostException) {
                    String message = e.getMessage();
                    reason = decrypt(-1078706100 - 5916, 1078706100 - 5769, (int) key) + message;
                } else {
                    reason = e.toString();
                }
                // initCause keeps the IOException as the cause; the cast restores the
                // TicketFailedException type that initCause returns as Throwable.
                throw (TicketFailedException) new TicketFailedException(decrypt(-1078706100 - 5915, 1078706100 + 6003, (int) key)
                        + serverUrl + decrypt(-1078706100 - 5914, -1078706100 - 1659, (int) key) + reason,
                        networkErrorSolutionMessage).initCause(e);
            } catch (Throwable e) {
                // Any other exception becomes a TicketFailedException whose text names the URL and
                // the message and whose second argument is the exception's class name.
                String message = e.getMessage();
                throw new TicketFailedException(decrypt(-1078706100 - 5913, -1078706100 - 14619, (int) key) + serverUrl
                        + decrypt(-1078706100 - 5901, -1078706100 - 4798, (int) key) + message, e.getClass().getName());
            }
            return record;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a predicate that ignores its error argument. With a non-null marker it accepts only a
     * non-null response whose code differs from the one held in a static field and whose three
     * string queries all return non-null; with a null marker only the first string query decides.
     */
    private static <R extends AbstractFloatingResponse> ResponsePredicate<R> successPredicate() {
        return (response, e) -> {
            try {
                // The key is fixed, so the lookups inside do not depend on any caller's key.
                long key = 111297613473579L;
                String marker = AuthUtils.marker();
                if (marker != null) {
                    if (response == null) {
                        return false;
                    }
                    if (response.getResponseCode()
                            == (ResponseCode) ReflectionBridge.field(2770480266505217881L, key).get(null)) {
                        return false;
                    }
                }
                String value = (String) invoke(2524336317809670451L, key, response, ReflectionBridge.noArgs());
                if (marker != null) {
                    if (value == null) {
                        return false;
                    }
                    value = (String) invoke(2524508669838080380L, key, response, ReflectionBridge.noArgs());
                    if (value == null) {
                        return false;
                    }
                    value = (String) invoke(2524465387207529403L, key, response, ReflectionBridge.noArgs());
                }
                return value != null;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        };
    }

    // Calls an obfuscated member through the reflection bridge and rethrows the target's own exception.
    private static Object invoke(long id, long key, Object target, Object[] args) throws Throwable {
        // The member is resolved from both the id and the key, so changing either value at a call
        // site changes which member is looked up.
        Method method = ReflectionBridge.method(id, key);
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping lets callers' catch clauses for CryptoException, LicenseException and
            // TicketTimeoutException match the target's own exception, which would otherwise
            // arrive wrapped in InvocationTargetException.
            throw e.getTargetException();
        }
    }

    /**
     * Returns the cached string for a slot, computing it on first use. The first character's low
     * byte selects an offset from a fixed table; seed XOR key, less that offset modulo 256, gives
     * separate starting keys for even and odd positions, and each key rolls forward using the
     * character just produced.
     */
    private static String decrypt(int index, int seed, int key) {
        // The slot keeps 16 bits of index ^ key ^ 0x3434 and must fall within the 24 table
        // entries; with key 0, an index of 0x3437 gives slot 3.
        int slot = (index ^ key ^ 0x3434) & 0xffff;
        if (DECODED[slot] == null) {
            char[] chars = ENCODED[slot].toCharArray();
            int offset;
            // Each value 0 to 255 of the low byte maps to its own offset, and the default covers
            // 255.
            switch (chars[0] & 0xff) {
                case 0: offset = 13; break;
                case 1: offset = 146; break;
                case 2: offset = 232; break;
                case 3: offset = 220; break;
                case 4: offset = 43; break;
                case 5: offset = 119; break;
                case 6: offset = 44; break;
                case 7: offset = 104; break;
                case 8: offset = 142; break;
                case 9: offset = 111; break;
                case 10: offset = 31; break;
                case 11: offset = 254; break;
                case 12: offset = 225; break;
                case 13: offset = 204; break;
                case 14: offset = 243; break;
                case 15: offset = 52; break;
                case 16: offset = 87; break;
                case 17: offset = 159; break;
                case 18: offset = 49; break;
                case 19: offset = 223; break;
                case 20: offset = 58; break;
                case 21: offset = 20; break;
                case 22: offset = 150; break;
                case 23: offset = 239; break;
                case 24: offset = 78; break;
                case 25: offset = 240; break;
                case 26: offset = 155; break;
                case 27: offset = 117; break;
                case 28: offset = 158; break;
                case 29: offset = 5; break;
                case 30: offset = 199; break;
                case 31: offset = 86; break;
                case 32: offset = 77; break;
                case 33: offset = 235; break;
                case 34: offset = 67; break;
                case 35: offset = 189; break;
                case 36: offset = 38; break;
                case 37: offset = 255; break;
                case 38: offset = 212; break;
                case 39: offset = 251; break;
                case 40: offset = 152; break;
                case 41: offset = 219; break;
                case 42: offset = 185; break;
                case 43: offset = 64; break;
                case 44: offset = 245; break;
                case 45: offset = 118; break;
                case 46: offset = 85; break;
                case 47: offset = 107; break;
                case 48: offset = 116; break;
                case 49: offset = 26; break;
                case 50: offset = 79; break;
                case 51: offset = 73; break;
                case 52: offset = 27; break;
                case 53: offset = 183; break;
                case 54: offset = 215; break;
                case 55: offset = 69; break;
                case 56: offset = 132; break;
                case 57: offset = 238; break;
                case 58: offset = 74; break;
                case 59: offset = 37; break;
                case 60: offset = 39; break;
                case 61: offset = 121; break;
                case 62: offset = 203; break;
                case 63: offset = 216; break;
                case 64: offset = 233; break;
                case 65: offset = 81; break;
                case 66: offset = 23; break;
                case 67: offset = 50; break;
                case 68: offset = 186; break;
                case 69: offset = 214; break;
                case 70: offset = 93; break;
                case 71: offset = 71; break;
                case 72: offset = 164; break;
                case 73: offset = 165; break;
                case 74: offset = 55; break;
                case 75: offset = 97; break;
                case 76: offset = 18; break;
                case 77: offset = 135; break;
                case 78: offset = 2; break;
                case 79: offset = 34; break;
                case 80: offset = 25; break;
                case 81: offset = 88; break;
                case 82: offset = 217; break;
                case 83: offset = 181; break;
                case 84: offset = 53; break;
                case 85: offset = 99; break;
                case 86: offset = 57; break;
                case 87: offset = 198; break;
                case 88: offset = 28; break;
                case 89: offset = 46; break;
                case 90: offset = 92; break;
                case 91: offset = 123; break;
                case 92: offset = 201; break;
                case 93: offset = 144; break;
                case 94: offset = 72; break;
                case 95: offset = 105; break;
                case 96: offset = 224; break;
                case 97: offset = 109; break;
                case 98: offset = 89; break;
                case 99: offset = 179; break;
                case 100: offset = 182; break;
                case 101: offset = 17; break;
                case 102: offset = 54; break;
                case 103: offset = 45; break;
                case 104: offset = 249; break;
                case 105: offset = 80; break;
                case 106: offset = 228; break;
                case 107: offset = 98; break;
                case 108: offset = 22; break;
                case 109: offset = 193; break;
                case 110: offset = 127; break;
                case 111: offset = 250; break;
                case 112: offset = 177; break;
                case 113: offset = 12; break;
                case 114: offset = 103; break;
                case 115: offset = 160; break;
                case 116: offset = 237; break;
                case 117: offset = 66; break;
                case 118: offset = 106; break;
                case 119: offset = 129; break;
                case 120: offset = 241; break;
                case 121: offset = 136; break;
                case 122: offset = 161; break;
                case 123: offset = 120; break;
                case 124: offset = 19; break;
                case 125: offset = 63; break;
                case 126: offset = 9; break;
                case 127: offset = 210; break;
                case 128: offset = 21; break;
                case 129: offset = 30; break;
                case 130: offset = 170; break;
                case 131: offset = 48; break;
                case 132: offset = 176; break;
                case 133: offset = 96; break;
                case 134: offset = 11; break;
                case 135: offset = 115; break;
                case 136: offset = 47; break;
                case 137: offset = 41; break;
                case 138: offset = 229; break;
                case 139: offset = 202; break;
                case 140: offset = 33; break;
                case 141: offset = 236; break;
                case 142: offset = 137; break;
                case 143: offset = 157; break;
                case 144: offset = 218; break;
                case 145: offset = 222; break;
                case 146: offset = 140; break;
                case 147: offset = 174; break;
                case 148: offset = 130; break;
                case 149: offset = 113; break;
                case 150: offset = 172; break;
                case 151: offset = 163; break;
                case 152: offset = 95; break;
                case 153: offset = 16; break;
                case 154: offset = 51; break;
                case 155: offset = 29; break;
                case 156: offset = 196; break;
                case 157: offset = 188; break;
                case 158: offset = 122; break;
                case 159: offset = 101; break;
                case 160: offset = 36; break;
                case 161: offset = 8; break;
                case 162: offset = 178; break;
                case 163: offset = 56; break;
                case 164: offset = 133; break;
                case 165: offset = 83; break;
                case 166: offset = 162; break;
                case 167: offset = 70; break;
                case 168: offset = 138; break;
                case 169: offset = 102; break;
                case 170: offset = 221; break;
                case 171: offset = 244; break;
                case 172: offset = 234; break;
                case 173: offset = 65; break;
                case 174: offset = 175; break;
                case 175: offset = 197; break;
                case 176: offset = 205; break;
                case 177: offset = 100; break;
                case 178: offset = 153; break;
                case 179: offset = 190; break;
                case 180: offset = 200; break;
                case 181: offset = 84; break;
                case 182: offset = 252; break;
                case 183: offset = 75; break;
                case 184: offset = 35; break;
                case 185: offset = 114; break;
                case 186: offset = 141; break;
                case 187: offset = 60; break;
                case 188: offset = 24; break;
                case 189: offset = 167; break;
                case 190: offset = 76; break;
                case 191: offset = 248; break;
                case 192: offset = 227; break;
                case 193: offset = 195; break;
                case 194: offset = 171; break;
                case 195: offset = 246; break;
                case 196: offset = 206; break;
                case 197: offset = 147; break;
                case 198: offset = 68; break;
                case 199: offset = 90; break;
                case 200: offset = 154; break;
                case 201: offset = 7; break;
                case 202: offset = 242; break;
                case 203: offset = 40; break;
                case 204: offset = 184; break;
                case 205: offset = 3; break;
                case 206: offset = 62; break;
                case 207: offset = 61; break;
                case 208: offset = 82; break;
                case 209: offset = 211; break;
                case 210: offset = 42; break;
                case 211: offset = 145; break;
                case 212: offset = 110; break;
                case 213: offset = 91; break;
                case 214: offset = 124; break;
                case 215: offset = 6; break;
                case 216: offset = 112; break;
                case 217: offset = 125; break;
                case 218: offset = 187; break;
                case 219: offset = 230; break;
                case 220: offset = 14; break;
                case 221: offset = 149; break;
                case 222: offset = 1; break;
                case 223: offset = 32; break;
                case 224: offset = 143; break;
                case 225: offset = 59; break;
                case 226: offset = 226; break;
                case 227: offset = 208; break;
                case 228: offset = 213; break;
                case 229: offset = 94; break;
                case 230: offset = 4; break;
                case 231: offset = 10; break;
                case 232: offset = 108; break;
                case 233: offset = 207; break;
                case 234: offset = 156; break;
                case 235: offset = 131; break;
                case 236: offset = 148; break;
                case 237: offset = 126; break;
                case 238: offset = 169; break;
                case 239: offset = 194; break;
                case 240: offset = 191; break;
                case 241: offset = 192; break;
                case 242: offset = 128; break;
                case 243: offset = 168; break;
                case 244: offset = 231; break;
                case 245: offset = 134; break;
                case 246: offset = 166; break;
                case 247: offset = 139; break;
                case 248: offset = 180; break;
                case 249: offset = 15; break;
                case 250: offset = 209; break;
                case 251: offset = 247; break;
                case 252: offset = 253; break;
                case 253: offset = 151; break;
                case 254: offset = 0; break;
                default: offset = 173; break;
            }
            // With mixed 0x1234 and offset 13, evenKey is 0x34 - 13 = 39 and oddKey is 0x12 - 13 =
            // 5; a low byte of 5 with offset 13 would wrap to 5 - 13 + 256 = 248.
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The key rotates right by three bits within eight and then mixes in the
                    // character just produced: 39 rotates to 228 before that XOR, so each key
                    // depends on all earlier characters of the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interning and caching mean each slot is computed once and later calls return the
            // same instance.
            DECODED[slot] = new String(chars).intern();
        }
        return DECODED[slot];
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
     * without wrapping or a throws clause. It never returns; the RuntimeException return type only
     * lets callers write throw sneakyThrow(e) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
