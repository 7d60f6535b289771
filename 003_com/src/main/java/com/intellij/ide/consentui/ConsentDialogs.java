/*
 * Opens consent and feedback dialogs and builds futures that request or wait for consent changes,
 * with nearly every internal call made through ReflectionBridge lookups chosen by a long id plus a
 * per-call seed. Public entry points derive keys for their callees by XORing the seed with
 * constants, or they pack a (long key, char salt) pair into one long as key << 16 | salt. Many
 * callee argument lists have the shape of the private factories further down, and those factories
 * hand a Supplier to createDialog, which sizes, titles and wires up the resulting DialogWrapper.
 * Exceptions raised inside reflective calls are unwrapped to their target and rethrown undeclared
 * through sneakyThrow. The only shared state is a 15-entry string table, unmasked in the static
 * initializer and decoded again with caching by decryptString.
 */
package com.intellij.ide.consentui;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.license.AuthClient;
import com.intellij.ide.license.AuthRequest;
import com.intellij.ide.license.ChangeEvent;
import com.intellij.ide.license.ChangeHandle;
import com.intellij.ide.confirm.ChangeListener;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentDialogs {
    /**
     * Holds the 15 strings produced by the static initializer, one per segment across both blobs,
     * in the order they were read; decryptString indexes this table by its computed index.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings, same length. A null entry means that index has not been
     * decoded yet; decryptString fills each entry on first use and returns the stored string on
     * every later call.
     */
    private static final String[] decodedStrings;

    // Splits the two packed blobs into length-prefixed segments and unmasks each one.
    static {
        // The capacity of 15 bounds how many segments the two blobs may hold together; cursor
        // keeps rising across both blobs, so a sixteenth segment would index past the end of this
        // array.
        String[] parts = new String[15];
        int cursor = 0;
        String blob = "";
        // blobLength is the bound tested after each segment; once index reaches or passes it, the
        // current blob is finished and the loop either switches blobs or exits.
        int blobLength = ""
                .length();
        // Only the first segment's length comes from this char; the length of each later segment
        // is the blob char that sits directly after the previous segment.
        char segmentLength = '\u0012';
        // Starting at -1 makes the increment at the top of the loop land on 0 for the first
        // segment, and for each later segment that same increment steps over the length char.
        int index = -1;
        // The mask differs per blob (113 here, 11 for the second) and is combined with a
        // per-position salt, so equal chars in the two blobs are unmasked with different values.
        int mask = 113;
        // The loop covers exactly two blobs; this flag is what lets the end of the second blob
        // break out instead of switching again.
        boolean secondBlob = false;

        while (true) {
            index++;
            // Copies segmentLength chars starting at index; after unmasking, index is advanced by
            // the same length so it points at the char that holds the next segment's length.
            char[] chars = blob.substring(index, index + segmentLength).toCharArray();
            int pos = 0;
            do {
                int salt;
                // The salt cycles with period 7 over the position inside the segment: positions 0
                // and 7 both get 57, positions 1 and 8 both get 14, and so on. pos resets to 0 for
                // each segment, so the cycle restarts per segment.
                switch (pos % 7) {
                    case 0:
                        salt = 57;
                        break;
                    case 1:
                        salt = 14;
                        break;
                    case 2:
                        salt = 69;
                        break;
                    case 3:
                        salt = 34;
                        break;
                    case 4:
                        salt = 19;
                        break;
                    case 5:
                        salt = 10;
                        break;
                    default:
                        salt = 36;
                        break;
                }
                // Each char is XORed with mask ^ salt. XOR is its own inverse, so applying the
                // same pass a second time would restore the input.
                chars[pos] = (char) (chars[pos] ^ (mask ^ salt));
                pos++;
            } while (pos < chars.length);

            // Interning lets equal strings share one instance. cursor is not reset between blobs,
            // so the second blob's segments are stored after the first blob's.
            parts[cursor++] = new String(chars).intern();
            index += segmentLength;
            // More chars remain in the current blob: the char at index is the next segment's
            // length, and the loop continues with the index++ at its top stepping past it.
            if (index < blobLength) {
                segmentLength = blob.charAt(index);
                continue;
            }
            // End of a blob. After the second one the table is complete; after the first, the
            // state is switched below.
            if (secondBlob) {
                break;
            }
            // Switching blobs resets every per-blob value together: the source text, its length,
            // the first segment length (20), the start index of -1 and the mask of 11. Leaving any
            // of them over from the first blob would misalign the segment boundaries.
            blob = "";
            blobLength = ""
                    .length();
            segmentLength = '\u0014';
            index = -1;
            mask = 11;
            secondBlob = true;
        }

        // Publishes the unmasked table; the decode cache starts with all entries null, at the same
        // length, so any index valid in one array is valid in the other.
        encodedStrings = parts;
        decodedStrings = new String[15];
    }

    /**
     * Packs key and salt into one seed: key << 16 fills bits 16 and up, dropping the top 16 bits
     * of key, and the salt fills the low 16 bits. For example key 1 and salt 'A' (65) give 65536 |
     * 65 = 65601. After a null check on note, a static field's value, the client and the note go
     * to a static target whose argument list has the shape of openConsentDialog's parameters.
     */
    public static void invokeConsentAction(AuthClient client, @NotNull @NlsSafe long key, char salt,
            @NotNull @NlsSafe String note) {
        try {
            // Shifting the salt left 48 and back unsigned keeps only its low 16 bits so it cannot
            // spill into the key bits; for a char that is the whole value.
            long seed = key << 16 | (long) salt << 48 >>> 48;
            // XOR with a constant derives the callee's own seed, which is then split back into the
            // same (long, char) form: the upper 48 bits become callKey and the low 16 bits become
            // callSalt, ready for a callee that packs them again as key << 16 | salt.
            long mixed = seed ^ 0x6d500e3b1854L;
            long callKey = mixed >>> 16;
            int callSalt = (int) (mixed << 48 >>> 48);
            try {
                // A null note is reported through a static call carrying code 0. Each method here
                // uses its own code (0, 1, 2, 3, 5 to 11), so the code identifies which check
                // fired.
                if (note == null) {
                    Object[] arguments = ReflectionBridge.args(0);
                    Method reporter = ReflectionBridge.method(-5050814873087733046L, seed);
                    try {
                        // Passing null as the receiver to Method.invoke is how a static method is
                        // called.
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        // Rethrowing the target of InvocationTargetException lets callers see the
                        // callee's own exception instead of the reflection wrapper.
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                // This catch sees two kinds of IllegalArgumentException: one that Method.invoke
                // throws for mismatched arguments, and one that the reporter itself threw, since
                // the unwrapped target is rethrown inside this try. unwrapException hands it back
                // unchanged, and the outer Throwable catch passes it on.
                throw unwrapException(ex);
            }
            // Field.get(null) reads a static field. Its value takes the third slot, where an
            // openConsentDialog-shaped callee expects a ConsentTarget, and the note stays last.
            Object[] arguments = ReflectionBridge.args(callKey, client,
                    ReflectionBridge.field(-5051075074765225159L, seed).get(null), (char) callSalt, note);
            Method target = ReflectionBridge.method(-5051623343243329530L, seed);
            try {
                target.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows any Throwable, checked or not, without wrapping it and without
            // a throws clause; writing throw before the call tells the compiler the block ends
            // here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Looks up a Consent through a one-argument static call shaped like findEapConsent. For a
     * positive seed, a null Consent makes the method return without showing anything; otherwise a
     * dialog is built from the text and that Consent by a call shaped like createConsentDialog,
     * the splash is hidden and the dialog is shown.
     */
    public static void showConsentDialog(@NotNull @NlsSafe String consentText, long seed) {
        try {
            // Two independent keys come from the same seed by XOR with different constants, one
            // for the consent lookup and one for the dialog factory.
            long consentKey = seed ^ 0x5bf1c41aa524L;
            long dialogKey = seed ^ 0x9d15e282c91L;
            try {
                // A null consentText is reported with code 1 before any lookup is made.
                if (consentText == null) {
                    Object[] arguments = ReflectionBridge.args(1);
                    Method reporter = ReflectionBridge.method(7404932600978886126L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            Object[] arguments = ReflectionBridge.args(consentKey);
            Method consentLookup = ReflectionBridge.method(7404362308887609755L, seed);
            Consent consent;
            try {
                // The reflective result is cast straight to Consent; a result of another type
                // fails here with ClassCastException, which the outer catch rethrows.
                consent = (Consent) consentLookup.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object window = consent;
            // The factory branch is taken only for a positive seed, and there a missing Consent
            // ends the method quietly.
            if (seed > 0L) {
                if (window == null) {
                    return;
                }
                // Arguments are passed in the order (long key, text, Consent), the parameter order
                // of createConsentDialog.
                Object[] dialogArguments = ReflectionBridge.args(dialogKey, consentText, consent);
                Method dialogFactory = ReflectionBridge.method(7404042593406571681L, seed);
                try {
                    window = dialogFactory.invoke(null, dialogArguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            DialogWrapper dialog = (DialogWrapper) window;
            // The splash is hidden only after a dialog has been obtained, right before it is
            // shown; if a lookup or the factory throws, this line is never reached and the splash
            // stays as it was.
            SplashManagerKt.hideSplash();
            dialog.show();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Performs no null checks. The seed is mixed and split into a (long, char) pair as in
     * invokeConsentAction; the result of a no-argument static call is then passed as the last
     * argument to a static call shaped like openConsentDialog (long key, client, target, char
     * salt, text).
     */
    public static void updateConsent(AuthClient client, ConsentTarget target, long seed) {
        try {
            long mixed = seed ^ 0x6a71d2c1af22L;
            long callKey = mixed >>> 16;
            int callSalt = (int) (mixed << 48 >>> 48);
            // noArgs supplies the empty argument array for a method that takes no parameters.
            Object[] arguments = ReflectionBridge.noArgs();
            Method versionLookup = ReflectionBridge.method(1053092366527387940L, seed);
            Object version;
            try {
                version = versionLookup.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] openArguments = ReflectionBridge.args(callKey, client, target, (char) callSalt, version);
            Method opener = ReflectionBridge.method(1050183639042865008L, seed);
            try {
                opener.invoke(null, openArguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds the seed from key and salt as key << 16 | low 16 bits of salt; for example key 2
     * and salt 3 give 131072 | 3 = 131075. A null consentText is reported with code 2, then a
     * factory shaped like createPlaceholderCard (client, target, long, text) builds the dialog,
     * the splash is hidden and the dialog is shown.
     */
    public static void openConsentDialog(long key, AuthClient client, @NotNull @NlsSafe ConsentTarget target, char salt,
            @NotNull @NlsSafe String consentText) {
        try {
            long seed = key << 16 | (long) salt << 48 >>> 48;
            long dialogKey = seed ^ 0x50a6efaa1829L;
            try {
                if (consentText == null) {
                    Object[] arguments = ReflectionBridge.args(2);
                    Method reporter = ReflectionBridge.method(-6794933540981863778L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            Object[] arguments = ReflectionBridge.args(client, target, dialogKey, consentText);
            Method dialogFactory = ReflectionBridge.method(-6795767502896239524L, seed);
            DialogWrapper dialog;
            try {
                // The factory result is cast to DialogWrapper before the splash is hidden, so a
                // wrong result type fails before any UI changes.
                dialog = (DialogWrapper) dialogFactory.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            SplashManagerKt.hideSplash();
            dialog.show();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes model, accepted, errorId, a derived key and the result of a no-argument static call
     * to a static call shaped like showConsentWindow (model, boolean, String, long, String), so
     * the fetched value fills the message slot. There is no null check here; accepted is boxed to
     * Boolean when placed in the argument array.
     */
    public static void notifyConsentChange(long seed, ClientModel model, @Nullable boolean accepted,
            @Nullable String errorId) {
        try {
            long dialogKey = seed ^ 0x7291911643acL;
            Object[] arguments = ReflectionBridge.noArgs();
            Method versionLookup = ReflectionBridge.method(1498701075803161461L, seed);
            Object version;
            try {
                version = versionLookup.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] showArguments = ReflectionBridge.args(model, accepted, errorId, dialogKey, version);
            Method shower = ReflectionBridge.method(1496188393707480094L, seed);
            try {
                shower.invoke(null, showArguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A null message is reported with code 3. The dialog is built by a factory shaped like
     * createModelDialog, with a static field's value in the ConsentTarget slot; then a method on
     * the model instance receives (updateKey, active, clientLabel); only after that is the dialog
     * shown. Unlike the other show paths, this one does not hide the splash.
     */
    public static void showConsentWindow(ClientModel model, boolean active, @Nullable String clientLabel,
            @NotNull @NlsSafe long seed, @NotNull @NlsSafe String message) {
        try {
            // dialogKey and updateKey are two separate XOR derivations of the seed, one per
            // reflective call.
            long dialogKey = seed ^ 0x5726aaf5141L;
            long updateKey = seed ^ 0x3cfc100549b0L;
            try {
                if (message == null) {
                    Object[] arguments = ReflectionBridge.args(3);
                    Method reporter = ReflectionBridge.method(6299606034570837057L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            Object[] arguments = ReflectionBridge.args(dialogKey, model,
                    ReflectionBridge.field(6299984337730869379L, seed).get(null), message);
            Method dialogFactory = ReflectionBridge.method(6299793568494663999L, seed);
            DialogWrapper dialog;
            try {
                dialog = (DialogWrapper) dialogFactory.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] updateArguments = ReflectionBridge.args(updateKey, active, clientLabel);
            Method updater = ReflectionBridge.method(6300215618534823269L, seed);
            try {
                // The model is the receiver of an instance method here, so it must not be null:
                // Method.invoke throws NullPointerException for a null receiver of an instance
                // method.
                updater.invoke(model, updateArguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // show() runs after the model update, so the update has completed before the dialog is
            // displayed.
            dialog.show();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The seed is packed from key and salt and a derived key is passed with consentId, request and
     * map to an instance method on client, which returns a ChangeHandle synchronously. A supplier
     * that waits on that handle is then passed, together with the application executor, to a
     * static call whose result is returned as the future; the wait happens only when that call
     * runs the supplier.
     */
    public static CompletableFuture requestConsentAsync(@Nullable long key, @Nullable String consentId,
            AuthClient client, AuthRequest request, char salt, Map map) {
        try {
            long seed = key << 16 | (long) salt << 48 >>> 48;
            Object[] arguments = ReflectionBridge.args(seed ^ 0x39717c288652L, consentId, request, map);
            Method starter = ReflectionBridge.method(3535500919983038826L, seed);
            ChangeHandle handle;
            try {
                // client is the receiver of the reflective call, so a null client fails here with
                // NullPointerException from Method.invoke.
                handle = (ChangeHandle) starter.invoke(client, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // AppExecutorUtil.getAppExecutorService() is the platform's shared application pool;
            // the supplier and this executor are the two arguments of the static call below.
            Object[] supplyArguments = ReflectionBridge.args((Supplier<ChangeEvent>) () -> {
                try {
                    // The lambda uses a constant seed rather than the caller's, so the wait method
                    // is looked up the same way for every request.
                    long waitSeed = 66369038728152L;
                    Object[] waitArguments = ReflectionBridge.noArgs();
                    Method waiter = ReflectionBridge.method(4230394242806768902L, waitSeed);
                    Object event;
                    try {
                        // The handle captured from the enclosing call is the receiver; this
                        // no-argument call's result is the value the supplier yields.
                        event = waiter.invoke(handle, waitArguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // A result that is not a ChangeEvent fails the cast, and the exception is
                    // rethrown through sneakyThrow inside the supplier.
                    return (ChangeEvent) event;
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, AppExecutorUtil.getAppExecutorService());
            Method supplier = ReflectionBridge.method(3632307442127184082L, seed);
            try {
                return (CompletableFuture) supplier.invoke(null, supplyArguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A null purpose is reported with code 5. The arguments follow createConsentFuture's parameter
     * order (client, request, initial, label, purpose, map, seed), with initial set to true and
     * label to null, and the returned future is handed back as is.
     */
    public static CompletableFuture fetchConsentFuture(AuthClient client, AuthRequest request,
            @NotNull @NlsSafe String purpose, long seed, Map map) {
        try {
            // futureKey is passed last, in the slot where createConsentFuture takes its seed, so
            // the callee sees a value derived from this caller's seed.
            long futureKey = seed ^ 0x404c7886e2L;
            try {
                if (purpose == null) {
                    Object[] arguments = ReflectionBridge.args(5);
                    Method reporter = ReflectionBridge.method(-3348566248578614614L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            Object[] arguments = ReflectionBridge.args(client, request, true, null, purpose, map, futureKey);
            Method futureFactory = ReflectionBridge.method(-3348574583645570961L, seed);
            try {
                return (CompletableFuture) futureFactory.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns an incomplete future immediately and queues the UI work with
     * SwingUtilities.invokeLater, so it runs later on the event dispatch thread. There, a
     * ConsentPresenter is made for client and request, a ConsentCallback holding the future is
     * bound to it, and a static call shows it with initial, label and purpose. This code never
     * completes the future itself; an exception in the queued task is rethrown on the event thread
     * and not passed to the future.
     */
    private static CompletableFuture createConsentFuture(AuthClient client, AuthRequest request, boolean initial,
            @Nullable String label, @NotNull @NlsSafe String purpose, Map map, long seed) {
        try {
            try {
                // The purpose check runs only for a positive seed and reports with code 6.
                if (seed > 0L && purpose == null) {
                    Object[] arguments = ReflectionBridge.args(6);
                    Method reporter = ReflectionBridge.method(6297581479319010376L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            // The raw CompletableFuture is shared with the queued task through the
            // ConsentCallback, which is the only shown holder of it after this method returns.
            CompletableFuture future = new CompletableFuture<>();
            SwingUtilities.invokeLater(() -> {
                try {
                    // The queued task uses a fixed seed, independent of the caller's, and derives
                    // the callback, bind and show keys from it by XOR.
                    long uiSeed = 138554525325835L;
                    long callbackKey = uiSeed ^ 0x98c5fbf05f0L;
                    long bindKey = uiSeed ^ 0xab9dc3387dbL;
                    long showKey = uiSeed ^ 0xfeac410cf73L;
                    ConsentPresenter presenter = new ConsentPresenter(client, request);
                    Object[] bindArguments = ReflectionBridge.args(new ConsentCallback(callbackKey, future), bindKey);
                    Method binder = ReflectionBridge.method(-7486044816747908830L, uiSeed);
                    try {
                        // The presenter is the receiver of the bind call. Binding comes before the
                        // show call so the callback holding the future is attached before the
                        // presenter is shown.
                        binder.invoke(presenter, bindArguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The argument order is (presenter, initial, label, long key, purpose).
                    Object[] showArguments = ReflectionBridge.args(presenter, initial, label, showKey, purpose);
                    Method shower = ReflectionBridge.method(-7485833525665879871L, uiSeed);
                    try {
                        shower.invoke(null, showArguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            return future;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the version name reported by ApplicationInfoImpl.getShadowInstance().
     */
    @NlsSafe
    private static String getAppVersion() {
        return ApplicationInfoImpl.getShadowInstance().getVersionName();
    }

    /**
     * With CardType.isEnabled() true and a positive seed, returns true when the event is null,
     * when the value looked up from the event is null, or when the label looked up from that
     * listener is null; otherwise returns the Boolean from a check called on the event with a
     * (long, char) pair split from the seed. The final three statements return that Boolean
     * unchanged whether the flag is set or not.
     */
    private static boolean shouldPrompt(ChangeEvent event, long seed) {
        try {
            // The split works as elsewhere: the upper 48 bits of the mixed value become the long
            // key, the low 16 bits become the char salt.
            long mixed = seed ^ 0x183ed2fd55c3L;
            long checkKey = mixed >>> 16;
            int checkSalt = (int) (mixed << 48 >>> 48);
            boolean enabled = CardType.isEnabled();
            Object value = event;
            if (enabled) {
                // A null event yields true before any lookup is attempted on it.
                if (value == null) {
                    return true;
                }
                Object[] arguments = ReflectionBridge.noArgs();
                Method listenerLookup = ReflectionBridge.method(9008616365536785010L, seed);
                try {
                    value = listenerLookup.invoke(event, arguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            Object target = event;
            // Labelled blocks: break resolved skips the checker and leaves target holding the
            // event itself; break check skips the listener and label lookups and goes straight to
            // the checker.
            resolved: {
                check: {
                    if (seed > 0L) {
                        if (enabled) {
                            // A null value from the first lookup on the event returns true before
                            // the lookup is repeated.
                            if (value == null) {
                                return true;
                            }
                            target = event;
                            if (seed < 0L) {
                                break resolved;
                            }
                            if (!enabled) {
                                break check;
                            }
                            Object[] arguments = ReflectionBridge.noArgs();
                            // The lookup on the event is made again; the value from this call, not
                            // the first one, is what gets cast to ChangeListener below.
                            Method listenerLookup = ReflectionBridge.method(9008616365536785010L, seed);
                            try {
                                value = listenerLookup.invoke(target, arguments);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        ChangeListener listener = (ChangeListener) value;
                        Object[] arguments = ReflectionBridge.noArgs();
                        // The label comes from a no-argument call on the listener.
                        Method labelLookup = ReflectionBridge.method(9115372904886763457L, seed);
                        try {
                            value = labelLookup.invoke(listener, arguments);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                    String label = (String) value;
                    // A missing label counts as needing a prompt.
                    if (label == null) {
                        return true;
                    }
                    target = event;
                }
                Object[] arguments = ReflectionBridge.args(checkKey, (char) checkSalt);
                // The checker is called on the event with the derived key and salt; its result
                // replaces target and must be a Boolean for the unboxing below.
                Method checker = ReflectionBridge.method(9008873364021300697L, seed);
                try {
                    target = checker.invoke(target, arguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            boolean result = (Boolean) target;
            if (!enabled) {
                return result;
            }
            if (result) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the consents for ConsentOptions.condEAPFeedbackConsent() and takes the first component
     * of what getConsents returns, as a List. For a non-negative seed with CardType.isSuppressed()
     * false, it gets an iterator from the list through reflection and returns null when the
     * iterator is empty, otherwise only the first element; later elements are never examined.
     */
    @Nullable
    static Consent findEapConsent(long seed) {
        try {
            boolean suppressed = CardType.isSuppressed();
            List consents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
                    .getFirst();
            Object[] arguments = ReflectionBridge.noArgs();
            // The iterator is obtained by a reflective no-argument call with the list as receiver.
            Method iteratorLookup = ReflectionBridge.method(-4565167231247875553L, seed);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorLookup.invoke(consents, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object value = iterator;
            found: {
                if (seed >= 0L) {
                    if (suppressed) {
                        break found;
                    }
                    Object[] hasNextArguments = ReflectionBridge.noArgs();
                    Method hasNextMethod = ReflectionBridge.method(-4564807362814215553L, seed);
                    try {
                        value = hasNextMethod.invoke(value, hasNextArguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                boolean hasNext = (Boolean) value;
                // An empty list gives null, which showConsentDialog's positive-seed path treats as
                // nothing to show.
                if (!hasNext) {
                    return null;
                }
                Object[] nextArguments = ReflectionBridge.noArgs();
                Method nextMethod = ReflectionBridge.method(-4564740075443687597L, seed);
                try {
                    // next() is called on the iterator saved earlier, not on value, which at this
                    // point holds the hasNext result.
                    value = nextMethod.invoke(iterator, nextArguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            return (Consent) value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A null consentText is reported with code 7. The ConsentPresenter is built from the client
     * and an AuthRequest read from a static field, since the method takes no request parameter.
     * The factory receives (dialogKey, presenter, target, text) and its result is returned as the
     * dialog.
     */
    private static DialogWrapper createPlaceholderCard(AuthClient client, ConsentTarget target,
            @NotNull @NlsSafe long seed, @NotNull @NlsSafe String consentText) {
        try {
            long dialogKey = seed ^ 0x6c695fe6bfb7L;
            try {
                if (consentText == null) {
                    Object[] arguments = ReflectionBridge.args(7);
                    Method reporter = ReflectionBridge.method(-5072500872181083465L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            Object[] arguments = ReflectionBridge.args(dialogKey, new ConsentPresenter(client,
                    (AuthRequest) ReflectionBridge.field(-4978041456095735489L, seed).get(null)), target, consentText);
            Method dialogFactory = ReflectionBridge.method(-5072401438212892727L, seed);
            try {
                return (DialogWrapper) dialogFactory.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The null check on message (code 8) is skipped when CardType.isSuppressed() is true. The
     * dialog itself comes from a factory shaped like createDialog (long, String, Supplier), so
     * construction is deferred to the supplier.
     */
    private static DialogWrapper createModelDialog(long seed, ClientModel model, @NotNull @NlsSafe ConsentTarget target,
            @NotNull @NlsSafe String message) {
        try {
            long dialogKey = seed ^ 0x311c46649de0L;
            boolean suppressed = CardType.isSuppressed();
            String title = message;
            try {
                if (!suppressed && title == null) {
                    Object[] arguments = ReflectionBridge.args(8);
                    Method reporter = ReflectionBridge.method(445213413504658688L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            // The lambda captures model, target and message. A ConsentClient is constructed only
            // when the supplier is called, and each call makes a new one. Its long argument is
            // fixed by XORing two constants and does not depend on the seed.
            Object[] arguments = ReflectionBridge.args(dialogKey, title,
                    (Supplier<DialogWrapper>) () -> new ConsentClient(model, 0x5cda17221c35L ^ 0x3b10c3f1860aL, target,
                            message));
            Method dialogFactory = ReflectionBridge.method(441771566690471268L, seed);
            try {
                return (DialogWrapper) dialogFactory.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The null check on consentText (code 9) is skipped when CardType.isSuppressed() is true. As
     * with createModelDialog, the factory is shaped like createDialog and receives a supplier,
     * which here builds a SendFeedbackDialog from the text and the Consent.
     */
    private static DialogWrapper createConsentDialog(@NotNull @NlsSafe long seed, @NotNull @NlsSafe String consentText,
            Consent consent) {
        try {
            long dialogKey = seed ^ 0x15070a6dd19fL;
            boolean suppressed = CardType.isSuppressed();
            String title = consentText;
            try {
                if (!suppressed && title == null) {
                    Object[] arguments = ReflectionBridge.args(9);
                    Method reporter = ReflectionBridge.method(5355504702293696895L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            Object[] arguments = ReflectionBridge.args(dialogKey, title, (Supplier<DialogWrapper>) () -> {
                // The constant is split the same way as the packed seeds: mode >>> 16 gives the
                // long argument and the low 16 bits give the char argument. Both are fixed and
                // independent of the caller's seed.
                long mode = 0x7ee1fc4226beL ^ 0x582c2b99260dL;
                return new SendFeedbackDialog(consentText, mode >>> 16, consent, (char) (int) (mode << 48 >>> 48));
            });
            Method dialogFactory = ReflectionBridge.method(5358818452221804827L, seed);
            try {
                return (DialogWrapper) dialogFactory.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Obtains the dialog from the supplier through a reflective no-argument call when
     * CardType.isSuppressed() is false, then fixes its size at 600 by 500, sets the background,
     * disables resizing, sets a title and attaches a close listener. A null purpose is reported
     * with code 10, and only for a positive seed; a null supplier is reported with code 11; both
     * go through the same reporter.
     */
    private static DialogWrapper createDialog(@NotNull @NlsSafe long seed, @NotNull @NlsSafe String purpose,
            @NotNull Supplier dialogFactory) {
        try {
            boolean suppressed = CardType.isSuppressed();
            try {
                if (seed > 0L && purpose == null) {
                    Object[] arguments = ReflectionBridge.args(10);
                    Method reporter = ReflectionBridge.method(-7219967147432496928L, seed);
                    try {
                        reporter.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrapException(ex);
            }
            Object value = dialogFactory;
            if (!suppressed) {
                try {
                    if (value == null) {
                        Object[] arguments = ReflectionBridge.args(11);
                        Method reporter = ReflectionBridge.method(-7219967147432496928L, seed);
                        try {
                            reporter.invoke(null, arguments);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    throw unwrapException(ex);
                }
                Object[] arguments = ReflectionBridge.noArgs();
                // The supplier is the receiver of this no-argument call, and its result is what is
                // cast to DialogWrapper below.
                Method getter = ReflectionBridge.method(-7447073140035568550L, seed);
                try {
                    value = getter.invoke(dialogFactory, arguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            DialogWrapper wrapper = (DialogWrapper) value;
            // The size is set before the dialog is returned and shown; together with
            // setResizable(false), the user cannot change the 600 wide by 500 high bounds.
            wrapper.setSize(600, 500);
            // The content panel and the root pane both get JBColor.background(), so both layers
            // show the same theme background.
            wrapper.getContentPanel().setBackground(JBColor.background());
            wrapper.getRootPane().setBackground(JBColor.background());
            wrapper.setResizable(false);
            // The title comes from IdeBundle.message with purpose as its only parameter. The
            // bundle key is chosen by decryptString using the low 32 bits of the seed as key, so a
            // different seed can select a different table entry; the resulting index must fall
            // within 0 to 14.
            wrapper.setTitle(IdeBundle.message(
                    decryptString(-1436002920 + -(char) -9347, 1436133990 - (char) -3692, (int) seed),
                    new Object[]{purpose}));
            // WindowCloseListener gets the wrapper itself, and a new listener is added for each
            // dialog this method creates.
            wrapper.getWindow().addWindowListener(new WindowCloseListener(wrapper));
            return wrapper;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Calls a method on the handle with a bound of 30000 milliseconds (30 seconds), using a fixed
     * seed for the lookup, and casts the result to ChangeEvent. Whatever that call throws, for
     * example when the bound runs out, is rethrown unchanged through sneakyThrow.
     */
    private static ChangeEvent getWithTimeout(ChangeHandle handle) {
        try {
            long seed = 116943324403998L;
            Object[] arguments = ReflectionBridge.args(30000L, TimeUnit.MILLISECONDS);
            Method getter = ReflectionBridge.method(6373691912664336169L, seed);
            Object event;
            try {
                event = getter.invoke(handle, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return (ChangeEvent) event;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * With CardType.isEnabled() true, a check shaped like shouldPrompt(event, key) decides whether
     * to prompt; if it does, a label is read from the event and a future comes from a call shaped
     * like createConsentFuture with initial set to false and that label. Otherwise, and every time
     * the flag is false, the event is wrapped in a future by a one-argument static call.
     */
    private static CompletionStage continueWithConsent(AuthClient client, AuthRequest request, String purpose, Map map,
            ChangeEvent event) {
        try {
            long seed = 85393505206650L;
            // Both keys derive from a fixed seed, so this step does not depend on any caller's
            // key.
            long promptKey = seed ^ 0x1c4f07c43e6aL;
            long futureKey = seed ^ 0xef1c1bb140bL;
            boolean enabled = CardType.isEnabled();
            ChangeEvent result = event;
            if (enabled) {
                Object[] promptArguments = ReflectionBridge.args(result, promptKey);
                Method promptCheck = ReflectionBridge.method(4858881274213256711L, seed);
                boolean prompt;
                try {
                    prompt = (Boolean) promptCheck.invoke(null, promptArguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // A prompt replaces the direct result: the future returned here is the one the
                // consent UI path completes, not one already holding the event.
                if (prompt) {
                    Object[] labelArguments = ReflectionBridge.noArgs();
                    Method labelLookup = ReflectionBridge.method(4857557942953938132L, seed);
                    Object label;
                    try {
                        label = labelLookup.invoke(event, labelArguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] futureArguments = ReflectionBridge.args(client, request, false, label, purpose, map,
                            futureKey);
                    Method futureFactory = ReflectionBridge.method(4858952550485125766L, seed);
                    try {
                        return (CompletableFuture) futureFactory.invoke(null, futureArguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                result = event;
            }
            // The unchanged event is the only argument; the static call's result is cast to
            // CompletableFuture and returned as a CompletionStage.
            Object[] arguments = ReflectionBridge.args(result);
            Method completed = ReflectionBridge.method(4857643781908135632L, seed);
            try {
                return (CompletableFuture) completed.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a message from a template and three arguments, then throws IllegalArgumentException;
     * it never returns normally. args[1] is always set, while args[0] and args[2] are set only
     * when CardType.isEnabled() is true and otherwise stay null. For args[2], codes 1 to 6 each
     * have their own entry, 7 and 8 share one, 9 has its own, 10 and 11 share one, and any other
     * code uses the default; args[0] separates only code 11 from the rest.
     */
    private static void throwFormattedError(int errorCode) {
        long stateId = 90664377635316L;
        boolean enabled = CardType.isEnabled();
        // Every lookup in this method uses the low 32 bits of the same stateId as key, so all
        // entries are taken from the one table through decryptString.
        String template = decryptString(-1912966650 - 16335, -1912966650 - 23278, (int) stateId);
        Object[] args = new Object[3];
        if (enabled) {
            switch (errorCode) {
                case 11:
                    args[0] = decryptString(-1912966650 - 16337, -1912966650 - 13633, (int) stateId);
                    break;
                default:
                    args[0] = decryptString(-1912966650 - 16338, 1912966650 + 22538, (int) stateId);
                    break;
            }
        }

        args[1] = decryptString(-1912966650 - 16340, -1912966650 - 7032, (int) stateId);
        if (enabled) {
            switch (errorCode) {
                case 1:
                    args[2] = decryptString(-1912966650 - 16342, -1912966650 - 5176, (int) stateId);
                    break;
                case 2:
                    args[2] = decryptString(-1912966650 - 16341, -1912966650 - 798, (int) stateId);
                    break;
                case 3:
                    args[2] = decryptString(-1912966650 - 16328, 1912966650 + 2148, (int) stateId);
                    break;
                case 4:
                    args[2] = decryptString(-1912966650 - 16327, -1912966650 - 21788, (int) stateId);
                    break;
                case 5:
                    args[2] = decryptString(-1912966650 - 16330, -1912966650 - 18726, (int) stateId);
                    break;
                case 6:
                    args[2] = decryptString(-1912966650 - 16329, -1912966650 - 16446, (int) stateId);
                    break;
                case 7:
                case 8:
                    args[2] = decryptString(-1912966650 - 16332, 1912966650 + 5762, (int) stateId);
                    break;
                case 9:
                    args[2] = decryptString(-1912966650 - 16331, 1912966650 + 2364, (int) stateId);
                    break;
                case 10:
                case 11:
                    args[2] = decryptString(-1912966650 - 16334, -1912966650 - 26988, (int) stateId);
                    break;
                default:
                    args[2] = decryptString(-1912966650 - 16339, 1912966650 + 28907, (int) stateId);
                    break;
            }
        }

        // String.format ignores arguments beyond those the template refers to, so all three slots
        // can be filled whatever the template uses.
        String message = String.format(template, args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Both branches of the conditional give ex, so the argument is returned unchanged and the
     * caller's throw rethrows the same exception object.
     */
    private static IllegalArgumentException unwrapException(final IllegalArgumentException ex) {
        return ex instanceof IllegalArgumentException ? ex : ex;
    }

    // Lazily unmasks an entry of the string table, caching the result.
    private static String decryptString(int maskA, int maskB, int key) {
        // The index is the low 16 bits of maskA ^ key ^ 0xffffe3c2, and it must land in 0 to 14 to
        // fit the 15-entry tables. For example, if that XOR gives 0x12340003, masking keeps
        // 0x0003, which is index 3.
        final int index = (maskA ^ key ^ 0xffffe3c2) & 0xffff;
        // Each index is decoded once; later calls return the cached string, so maskB only affects
        // the first call for a given index.
        if (decodedStrings[index] == null) {
            final char[] chars = encodedStrings[index].toCharArray();
            final int base;
            // The low byte of the first char picks base from a 256-way table: cases 0 to 254 are
            // listed and the default covers 255. The first char is then decoded along with the
            // rest.
            switch (chars[0] & 255) {
                case 0:
                    base = 181;
                    break;
                case 1:
                    base = 188;
                    break;
                case 2:
                    base = 97;
                    break;
                case 3:
                    base = 14;
                    break;
                case 4:
                    base = 155;
                    break;
                case 5:
                    base = 32;
                    break;
                case 6:
                    base = 87;
                    break;
                case 7:
                    base = 165;
                    break;
                case 8:
                    base = 207;
                    break;
                case 9:
                    base = 234;
                    break;
                case 10:
                    base = 185;
                    break;
                case 11:
                    base = 76;
                    break;
                case 12:
                    base = 243;
                    break;
                case 13:
                    base = 241;
                    break;
                case 14:
                    base = 225;
                    break;
                case 15:
                    base = 203;
                    break;
                case 16:
                    base = 100;
                    break;
                case 17:
                    base = 68;
                    break;
                case 18:
                    base = 253;
                    break;
                case 19:
                    base = 81;
                    break;
                case 20:
                    base = 190;
                    break;
                case 21:
                    base = 124;
                    break;
                case 22:
                    base = 106;
                    break;
                case 23:
                    base = 162;
                    break;
                case 24:
                    base = 163;
                    break;
                case 25:
                    base = 133;
                    break;
                case 26:
                    base = 7;
                    break;
                case 27:
                    base = 169;
                    break;
                case 28:
                    base = 214;
                    break;
                case 29:
                    base = 183;
                    break;
                case 30:
                    base = 24;
                    break;
                case 31:
                    base = 149;
                    break;
                case 32:
                    base = 58;
                    break;
                case 33:
                    base = 56;
                    break;
                case 34:
                    base = 197;
                    break;
                case 35:
                    base = 245;
                    break;
                case 36:
                    base = 194;
                    break;
                case 37:
                    base = 89;
                    break;
                case 38:
                    base = 8;
                    break;
                case 39:
                    base = 125;
                    break;
                case 40:
                    base = 108;
                    break;
                case 41:
                    base = 95;
                    break;
                case 42:
                    base = 222;
                    break;
                case 43:
                    base = 229;
                    break;
                case 44:
                    base = 31;
                    break;
                case 45:
                    base = 122;
                    break;
                case 46:
                    base = 79;
                    break;
                case 47:
                    base = 34;
                    break;
                case 48:
                    base = 38;
                    break;
                case 49:
                    base = 103;
                    break;
                case 50:
                    base = 240;
                    break;
                case 51:
                    base = 57;
                    break;
                case 52:
                    base = 202;
                    break;
                case 53:
                    base = 213;
                    break;
                case 54:
                    base = 159;
                    break;
                case 55:
                    base = 233;
                    break;
                case 56:
                    base = 13;
                    break;
                case 57:
                    base = 78;
                    break;
                case 58:
                    base = 254;
                    break;
                case 59:
                    base = 12;
                    break;
                case 60:
                    base = 70;
                    break;
                case 61:
                    base = 143;
                    break;
                case 62:
                    base = 112;
                    break;
                case 63:
                    base = 147;
                    break;
                case 64:
                    base = 154;
                    break;
                case 65:
                    base = 6;
                    break;
                case 66:
                    base = 48;
                    break;
                case 67:
                    base = 45;
                    break;
                case 68:
                    base = 117;
                    break;
                case 69:
                    base = 55;
                    break;
                case 70:
                    base = 52;
                    break;
                case 71:
                    base = 218;
                    break;
                case 72:
                    base = 2;
                    break;
                case 73:
                    base = 118;
                    break;
                case 74:
                    base = 128;
                    break;
                case 75:
                    base = 178;
                    break;
                case 76:
                    base = 111;
                    break;
                case 77:
                    base = 71;
                    break;
                case 78:
                    base = 9;
                    break;
                case 79:
                    base = 255;
                    break;
                case 80:
                    base = 26;
                    break;
                case 81:
                    base = 168;
                    break;
                case 82:
                    base = 3;
                    break;
                case 83:
                    base = 15;
                    break;
                case 84:
                    base = 205;
                    break;
                case 85:
                    base = 130;
                    break;
                case 86:
                    base = 239;
                    break;
                case 87:
                    base = 231;
                    break;
                case 88:
                    base = 47;
                    break;
                case 89:
                    base = 182;
                    break;
                case 90:
                    base = 249;
                    break;
                case 91:
                    base = 135;
                    break;
                case 92:
                    base = 193;
                    break;
                case 93:
                    base = 74;
                    break;
                case 94:
                    base = 120;
                    break;
                case 95:
                    base = 179;
                    break;
                case 96:
                    base = 93;
                    break;
                case 97:
                    base = 11;
                    break;
                case 98:
                    base = 80;
                    break;
                case 99:
                    base = 136;
                    break;
                case 100:
                    base = 104;
                    break;
                case 101:
                    base = 184;
                    break;
                case 102:
                    base = 191;
                    break;
                case 103:
                    base = 21;
                    break;
                case 104:
                    base = 116;
                    break;
                case 105:
                    base = 144;
                    break;
                case 106:
                    base = 164;
                    break;
                case 107:
                    base = 192;
                    break;
                case 108:
                    base = 210;
                    break;
                case 109:
                    base = 59;
                    break;
                case 110:
                    base = 109;
                    break;
                case 111:
                    base = 244;
                    break;
                case 112:
                    base = 110;
                    break;
                case 113:
                    base = 19;
                    break;
                case 114:
                    base = 140;
                    break;
                case 115:
                    base = 36;
                    break;
                case 116:
                    base = 0;
                    break;
                case 117:
                    base = 30;
                    break;
                case 118:
                    base = 72;
                    break;
                case 119:
                    base = 27;
                    break;
                case 120:
                    base = 101;
                    break;
                case 121:
                    base = 20;
                    break;
                case 122:
                    base = 236;
                    break;
                case 123:
                    base = 173;
                    break;
                case 124:
                    base = 63;
                    break;
                case 125:
                    base = 28;
                    break;
                case 126:
                    base = 237;
                    break;
                case 127:
                    base = 177;
                    break;
                case 128:
                    base = 151;
                    break;
                case 129:
                    base = 60;
                    break;
                case 130:
                    base = 119;
                    break;
                case 131:
                    base = 220;
                    break;
                case 132:
                    base = 54;
                    break;
                case 133:
                    base = 46;
                    break;
                case 134:
                    base = 141;
                    break;
                case 135:
                    base = 35;
                    break;
                case 136:
                    base = 146;
                    break;
                case 137:
                    base = 223;
                    break;
                case 138:
                    base = 99;
                    break;
                case 139:
                    base = 65;
                    break;
                case 140:
                    base = 158;
                    break;
                case 141:
                    base = 25;
                    break;
                case 142:
                    base = 127;
                    break;
                case 143:
                    base = 206;
                    break;
                case 144:
                    base = 235;
                    break;
                case 145:
                    base = 134;
                    break;
                case 146:
                    base = 131;
                    break;
                case 147:
                    base = 137;
                    break;
                case 148:
                    base = 230;
                    break;
                case 149:
                    base = 39;
                    break;
                case 150:
                    base = 33;
                    break;
                case 151:
                    base = 62;
                    break;
                case 152:
                    base = 115;
                    break;
                case 153:
                    base = 61;
                    break;
                case 154:
                    base = 201;
                    break;
                case 155:
                    base = 85;
                    break;
                case 156:
                    base = 215;
                    break;
                case 157:
                    base = 16;
                    break;
                case 158:
                    base = 83;
                    break;
                case 159:
                    base = 252;
                    break;
                case 160:
                    base = 50;
                    break;
                case 161:
                    base = 105;
                    break;
                case 162:
                    base = 96;
                    break;
                case 163:
                    base = 37;
                    break;
                case 164:
                    base = 86;
                    break;
                case 165:
                    base = 114;
                    break;
                case 166:
                    base = 157;
                    break;
                case 167:
                    base = 10;
                    break;
                case 168:
                    base = 224;
                    break;
                case 169:
                    base = 242;
                    break;
                case 170:
                    base = 129;
                    break;
                case 171:
                    base = 77;
                    break;
                case 172:
                    base = 171;
                    break;
                case 173:
                    base = 172;
                    break;
                case 174:
                    base = 219;
                    break;
                case 175:
                    base = 176;
                    break;
                case 176:
                    base = 73;
                    break;
                case 177:
                    base = 1;
                    break;
                case 178:
                    base = 98;
                    break;
                case 179:
                    base = 102;
                    break;
                case 180:
                    base = 148;
                    break;
                case 181:
                    base = 90;
                    break;
                case 182:
                    base = 216;
                    break;
                case 183:
                    base = 88;
                    break;
                case 184:
                    base = 161;
                    break;
                case 185:
                    base = 107;
                    break;
                case 186:
                    base = 53;
                    break;
                case 187:
                    base = 44;
                    break;
                case 188:
                    base = 49;
                    break;
                case 189:
                    base = 43;
                    break;
                case 190:
                    base = 17;
                    break;
                case 191:
                    base = 139;
                    break;
                case 192:
                    base = 66;
                    break;
                case 193:
                    base = 187;
                    break;
                case 194:
                    base = 51;
                    break;
                case 195:
                    base = 160;
                    break;
                case 196:
                    base = 121;
                    break;
                case 197:
                    base = 145;
                    break;
                case 198:
                    base = 189;
                    break;
                case 199:
                    base = 150;
                    break;
                case 200:
                    base = 226;
                    break;
                case 201:
                    base = 152;
                    break;
                case 202:
                    base = 246;
                    break;
                case 203:
                    base = 126;
                    break;
                case 204:
                    base = 228;
                    break;
                case 205:
                    base = 211;
                    break;
                case 206:
                    base = 23;
                    break;
                case 207:
                    base = 238;
                    break;
                case 208:
                    base = 204;
                    break;
                case 209:
                    base = 196;
                    break;
                case 210:
                    base = 42;
                    break;
                case 211:
                    base = 22;
                    break;
                case 212:
                    base = 4;
                    break;
                case 213:
                    base = 41;
                    break;
                case 214:
                    base = 40;
                    break;
                case 215:
                    base = 174;
                    break;
                case 216:
                    base = 84;
                    break;
                case 217:
                    base = 5;
                    break;
                case 218:
                    base = 92;
                    break;
                case 219:
                    base = 166;
                    break;
                case 220:
                    base = 227;
                    break;
                case 221:
                    base = 250;
                    break;
                case 222:
                    base = 75;
                    break;
                case 223:
                    base = 142;
                    break;
                case 224:
                    base = 247;
                    break;
                case 225:
                    base = 199;
                    break;
                case 226:
                    base = 175;
                    break;
                case 227:
                    base = 212;
                    break;
                case 228:
                    base = 156;
                    break;
                case 229:
                    base = 251;
                    break;
                case 230:
                    base = 209;
                    break;
                case 231:
                    base = 67;
                    break;
                case 232:
                    base = 69;
                    break;
                case 233:
                    base = 195;
                    break;
                case 234:
                    base = 64;
                    break;
                case 235:
                    base = 248;
                    break;
                case 236:
                    base = 200;
                    break;
                case 237:
                    base = 170;
                    break;
                case 238:
                    base = 221;
                    break;
                case 239:
                    base = 180;
                    break;
                case 240:
                    base = 123;
                    break;
                case 241:
                    base = 167;
                    break;
                case 242:
                    base = 82;
                    break;
                case 243:
                    base = 186;
                    break;
                case 244:
                    base = 153;
                    break;
                case 245:
                    base = 217;
                    break;
                case 246:
                    base = 29;
                    break;
                case 247:
                    base = 18;
                    break;
                case 248:
                    base = 91;
                    break;
                case 249:
                    base = 232;
                    break;
                case 250:
                    base = 94;
                    break;
                case 251:
                    base = 138;
                    break;
                case 252:
                    base = 198;
                    break;
                case 253:
                    base = 113;
                    break;
                case 254:
                    base = 132;
                    break;
                default:
                    base = 208;
                    break;
            }

            // The low byte of maskB ^ key seeds the even-position mask and the next byte seeds the
            // odd-position mask, each reduced by base modulo 256. For example, a low byte of 10
            // with base 20 gives 10 - 20 = -10, and adding 256 gives 246.
            final int combined = maskB ^ key;
            int evenMask = (combined & 255) - base;
            if (evenMask < 0) {
                evenMask += 256;
            }
            // (combined & 65535) >>> 8 isolates bits 8 to 15, so the odd mask starts from a value
            // between 0 and 255 before base is subtracted.
            int oddMask = ((combined & 65535) >>> 8) - base;
            if (oddMask < 0) {
                oddMask += 256;
            }

            // Even positions use one rolling mask and odd positions the other. Each mask is
            // updated from the chars it has already decoded, so decoding must run from index 0
            // forward.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenMask);
                    // After the XOR, the mask is rotated right by 3 within 8 bits and XORed with
                    // the char just decoded, keeping the low byte. For example, a mask of 1 gives
                    // 1 >>> 3 = 0 and 1 << 5 = 32, so the rotation yields 32 before the XOR.
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 255;
                }
            }

            // The decoded string is interned and cached at its index; the return below reads it
            // from the cache, whether it was decoded just now or earlier.
            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

    /**
     * T is inferred as RuntimeException at each call site, and the unchecked cast is erased, so a
     * checked Throwable leaves without a throws clause and without wrapping. The method never
     * returns; its RuntimeException return type lets callers write throw sneakyThrow(t) as a
     * terminal statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
