package com.intellij.ide.license.confirm;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.license.NotificationActionSpec;
import com.intellij.ide.license.ProductNotificationSettings;
import com.intellij.ide.license.ProductNotificationSource;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.jba.action.ActionHandle;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.crypto.MutableHolder;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class FeatureFlags {
    private static int[] guard;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] strings = new String[21];
        int count = 0;
        int[] initialGuard = new int[2];
        String data = "";
        int length = ""
                .length();
        setGuard(initialGuard);
        char chunkLength = '\u000b';
        int position = -1;
        int passKey = 112;
        boolean lastPass = false;
        // the string table is stored in length-prefixed chunks, read in two passes with different keys
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 1;
                        break;
                    case 1:
                        mask = 107;
                        break;
                    case 2:
                        mask = 31;
                        break;
                    case 3:
                        mask = 44;
                        break;
                    case 4:
                        mask = 18;
                        break;
                    case 5:
                        mask = 92;
                        break;
                    default:
                        mask = 58;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (passKey ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += chunkLength) < length) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (lastPass) {
                break;
            }
            data = "";
            length = ""
                    .length();
            chunkLength = '\u0018';
            position = -1;
            passKey = 124;
            lastPass = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[21];
    }

    public static void applyFocusTraversalKeys(JTextArea textArea, long key) {
        try {
            Set forwardKeys = (Set) call(null,
                    ReflectionBridge.args(KeyStroke.getKeyStroke(decode(983680350 - 20998, 983680350 - 30620, (int) key))),
                    ReflectionBridge.method(5191647100827081177L, key));
            textArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);
            Set backwardKeys = (Set) call(null,
                    ReflectionBridge.args(KeyStroke.getKeyStroke(decode(983680350 - 20997,
                            -983680350 - -(char) -19305, (int) key))),
                    ReflectionBridge.method(5191647100827081177L, key));
            textArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void showNotification(@NlsContexts.NotificationTitle String title,
            @NlsContexts.NotificationContent long key,
            @NlsContexts.NotificationContent String content, char keySuffix, NotificationType type) {
        try {
            long fullKey = key << 16 | (long) keySuffix << 48 >>> 48;
            long parseKey = fullKey ^ 0xc13b01d17abL;
            long parseKeyHigh = parseKey >>> 16;
            int parseKeyLow = (int) (parseKey << 48 >>> 48);
            long notifyKey = fullKey ^ 0x350b73f8e435L;
            long settingsKey = fullKey ^ 0x3259b86bfe93L;
            long titleKey = fullKey ^ 0x52f212960145L;
            long titleKeyHigh = titleKey >>> 16;
            int titleKeyLow = (int) (titleKey << 48 >>> 48);
            long contentKey = fullKey ^ 0x12aae0e03a5cL;
            long typeKey = fullKey ^ 0x19d16c13d11dL;
            int[] guardState = getGuard();
            ProductNotificationSource source = (ProductNotificationSource) call(null,
                    ReflectionBridge.args(parseKeyHigh, title, content, (char) parseKeyLow),
                    ReflectionBridge.method(1823320458340292667L, fullKey));

            Object settingsValue = source;
            if (key >= 0L) {
                if (guardState != null && source == null) {
                    // the content could not be parsed: show it as plain text
                    call(null, ReflectionBridge.args(title, content, type,
                            (Function<Notification, Notification>) notification -> notification, notifyKey),
                            ReflectionBridge.method(1940034687716456632L, fullKey));
                    return;
                }
                settingsValue = call(source, ReflectionBridge.args(settingsKey),
                        ReflectionBridge.method(1822480119573364350L, fullKey));
            }
            ProductNotificationSettings settings = (ProductNotificationSettings) settingsValue;

            String notificationTitle = (String) call(source, ReflectionBridge.args(titleKeyHigh, (char) titleKeyLow),
                    ReflectionBridge.method(1822467747229763435L, fullKey));
            String notificationContent = (String) call(source, ReflectionBridge.args(contentKey),
                    ReflectionBridge.method(1823231016573076427L, fullKey));
            NotificationType notificationType;
            if (keySuffix > '\0' && guardState != null && settings == null) {
                notificationType = type;
            } else {
                Object typeValue = settings;
                if (keySuffix > '\0') {
                    typeValue = call(settings, ReflectionBridge.args(typeKey),
                            ReflectionBridge.method(1823131591640420947L, fullKey));
                }
                notificationType = (NotificationType) typeValue;
            }

            call(null, ReflectionBridge.args(notificationTitle, notificationContent, notificationType,
                    (Function<Notification, Notification>) notification -> {
                try {
                    long lambdaKey = 81111048572861L;
                    long actionsKey = lambdaKey ^ 0x4d05859304a4L;
                    long actionKey = lambdaKey ^ 0x331e5605bdfcL;
                    int[] lambdaGuard = getGuard();
                    Object actions = call(source, ReflectionBridge.args(actionsKey),
                            ReflectionBridge.method(-3629931695928865401L, lambdaKey));
                    Iterator iterator = (Iterator) call(actions, ReflectionBridge.noArgs(),
                            ReflectionBridge.method(-3539243944504841629L, lambdaKey));
                    while ((Boolean) call(iterator, ReflectionBridge.noArgs(),
                            ReflectionBridge.method(-3537365823768890319L, lambdaKey))) {
                        NotificationActionSpec spec = (NotificationActionSpec) call(iterator, ReflectionBridge.noArgs(),
                                ReflectionBridge.method(-3537434072675819235L, lambdaKey));
                        NotificationAction action = (NotificationAction) call(spec, ReflectionBridge.args(actionKey),
                                ReflectionBridge.method(-3629976921341937539L, lambdaKey));
                        Notification withAction = notification.addAction(action);
                        if (lambdaGuard == null) {
                            return withAction;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, notifyKey), ReflectionBridge.method(1940034687716456632L, fullKey));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static ProductNotificationSource parseNotification(@NlsContexts.NotificationTitle long key,
            @NlsContexts.NotificationTitle String title, String xml, char keySuffix) {
        @NlsSafe long fullKey = key << 16 | (long) keySuffix << 48 >>> 48;
        int[] guardState = getGuard();
        try {
            Element root = JDOMUtil.load(xml);
            if (!decode(-408414120 - -7486, -408414120 - -20353, (int) fullKey).equals(root.getName())) {
                return null;
            }
            Namespace namespace = root.getNamespace();
            String primaryText = root.getChildText(decode(-408414120 - -7487, 408414120 + 4798, (int) fullKey), namespace);
            String body = primaryText;
            if (guardState != null) {
                if (primaryText == null) {
                    return null;
                }
                body = root.getChildText(decode(-408414120 - -7480, 408414120 - 24166, (int) fullKey), namespace);
            }
            String kind = root.getChildText(decode(-408414120 - -7481, -408414120 - -21379, (int) fullKey), namespace);

            ProductNotificationSettings settings;
            boolean matches = decode(-408414120 - -7482, -408414120 - -1894, (int) fullKey).equals(kind);
            if (guardState == null) {
                // without a guard the looked-up settings are discarded
                if (matches) {
                    settings = (ProductNotificationSettings) ReflectionBridge.field(1072844182335052704L, fullKey).get(null);
                }
                settings = null;
            } else if (matches) {
                settings = (ProductNotificationSettings) ReflectionBridge.field(1071913249580003716L, fullKey).get(null);
            } else if (decode(-408414120 - -7483, -408414120 - -2091, (int) fullKey).equals(kind)) {
                settings = (ProductNotificationSettings) ReflectionBridge.field(1071989066260097596L, fullKey).get(null);
            } else if (decode(-408414120 - -7492, -408414120 - -1438, (int) fullKey).equals(kind)) {
                settings = (ProductNotificationSettings) ReflectionBridge.field(1072844182335052704L, fullKey).get(null);
            } else {
                settings = null;
            }

            Element linksElement = root.getChild(decode(-408414120 - -7493, 408414120 - 22188, (int) fullKey), namespace);
            Object linksValue = linksElement;
            List links;
            collect: {
                if (key >= 0L) {
                    if (linksElement != null) {
                        links = new ArrayList<>();
                        List children = linksElement.getChildren(decode(-408414120 - -7494, 408414120 + 4635,
                                (int) fullKey), namespace);
                        Iterator iterator = (Iterator) call(children, ReflectionBridge.noArgs(),
                                ReflectionBridge.method(978425234192879406L, fullKey));
                        while ((Boolean) call(iterator, ReflectionBridge.noArgs(),
                                ReflectionBridge.method(979497621522560846L, fullKey))) {
                            Element link = (Element) call(iterator, ReflectionBridge.noArgs(),
                                    ReflectionBridge.method(979424137051087458L, fullKey));
                            String label = link.getChildText(decode(-408414120 - -7495, 408414120 + 110, (int) fullKey),
                                    namespace);
                            if (guardState == null) {
                                break collect;
                            }
                            if (label != null) {
                                String url = link.getChildText(decode(-408414120 - -7488, 408414120 - 22673,
                                        (int) fullKey), namespace);
                                if (key >= 0L && url != null) {
                                    call(links, ReflectionBridge.args(new ActionLinkInfo(label, url)),
                                            ReflectionBridge.method(967448886277369096L, fullKey));
                                }
                            }
                        }
                        // a zero key suffix never yields a result
                        if (keySuffix == '\0') {
                            return null;
                        }
                        if (guardState != null) {
                            break collect;
                        }
                    }
                    linksValue = call(null, ReflectionBridge.noArgs(), ReflectionBridge.method(964090624235826155L, fullKey));
                }
                links = (List) linksValue;
            }
            return new ParsedNotification(settings, body, title, primaryText, links);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void showInProductDialog(ActionHandle entitlementActions, long key, ProductNotificationSource source) {
        try {
            long checkKey = key ^ 0x110edfa3aa49L;
            long stateKey = key ^ 0x4bf07052d7f4L;
            long titleKey = key ^ 0x3f96bf1357cfL;
            long titleKeyHigh = titleKey >>> 16;
            int titleKeyLow = (int) (titleKey << 48 >>> 48);
            long contentKey = key ^ 0x7fce4d656cd6L;
            long settingsKey = key ^ 0x5f3d15eea819L;
            long typeKey = key ^ 0x74b5c1968797L;
            long notifyKey = key ^ 0x586fde7db2bfL;
            int[] guardState = getGuard();

            Object title;
            resolved: {
                fetchTitle: {
                    int state = ((Boolean) call(entitlementActions, ReflectionBridge.args(checkKey),
                            ReflectionBridge.method(5760113577311767025L, key))).booleanValue() ? 1 : 0;
                    if (guardState != null) {
                        if (state == 0) {
                            break fetchTitle;
                        }
                        title = source;
                        if (key <= 0L) {
                            break resolved;
                        }
                        state = (Integer) call(source, ReflectionBridge.args(stateKey),
                                ReflectionBridge.method(5746692975924053529L, key));
                    }
                    if (key >= 0L) {
                        if (state < 0) {
                            break fetchTitle;
                        }
                        state = InProductNotificationDialog.enabled() ? 1 : 0;
                    }
                    if (state == 0) {
                        break fetchTitle;
                    }
                    Application application = ApplicationManager.getApplication();
                    call(application, ReflectionBridge.args((Runnable) () -> {
                        try {
                            long dialogKey = 37877688612534L;
                            int id = (Integer) call(source, ReflectionBridge.args(dialogKey ^ 0x5e529c4e2ca1L),
                                    ReflectionBridge.method(-5434350021703926452L, dialogKey));
                            long timestamp = (Long) call(null, ReflectionBridge.noArgs(),
                                    ReflectionBridge.method(-5242792557244859515L, dialogKey));
                            InProductNotificationDialog dialog = new InProductNotificationDialog(null, id, timestamp);
                            dialog.show();
                            dialog.handleAction();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, ModalityState.nonModal()), ReflectionBridge.method(5512236765961223058L, key));
                    if (guardState != null) {
                        return;
                    }
                }
                title = call(source, ReflectionBridge.args(titleKeyHigh, (char) titleKeyLow),
                        ReflectionBridge.method(5746832431742833121L, key));
            }

            Object content = call(source, ReflectionBridge.args(contentKey),
                    ReflectionBridge.method(5748571797500286273L, key));
            Object settings = call(source, ReflectionBridge.args(settingsKey),
                    ReflectionBridge.method(5746783786258196724L, key));
            Object type = call(settings, ReflectionBridge.args(typeKey),
                    ReflectionBridge.method(5748701856276694233L, key));
            call(null, ReflectionBridge.args(title, content, type,
                    (Function<Notification, Notification>) notification -> {
                try {
                    long lambdaKey = 21701742945384L;
                    long actionsKey = lambdaKey ^ 0x177c72022f71L;
                    long actionKey = lambdaKey ^ 0x6967a1949629L;
                    int[] lambdaGuard = getGuard();
                    Object actions = call(source, ReflectionBridge.args(actionsKey),
                            ReflectionBridge.method(-1852459238527621550L, lambdaKey));
                    Iterator iterator = (Iterator) call(actions, ReflectionBridge.noArgs(),
                            ReflectionBridge.method(-1929988034518384202L, lambdaKey));
                    while ((Boolean) call(iterator, ReflectionBridge.noArgs(),
                            ReflectionBridge.method(-1928214642783100956L, lambdaKey))) {
                        NotificationActionSpec spec = (NotificationActionSpec) call(iterator, ReflectionBridge.noArgs(),
                                ReflectionBridge.method(-1928147527742633272L, lambdaKey));
                        NotificationAction action = (NotificationAction) call(spec, ReflectionBridge.args(actionKey),
                                ReflectionBridge.method(-1852420627368176728L, lambdaKey));
                        Notification withAction = notification.addAction(action);
                        if (lambdaGuard == null) {
                            return withAction;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, notifyKey), ReflectionBridge.method(5505103132100865586L, key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void notifyWithFunction(@NlsContexts.NotificationTitle String title,
            @NlsContexts.NotificationContent String content,
            NotificationType type, Function function, long key) {
        try {
            call(null, ReflectionBridge.args(key ^ 0x341c8315906dL, (ApplicationCallback) application -> {
                try {
                    long callbackKey = 69048157499901L;
                    long expireKey = callbackKey ^ 0x3fa87d8e7b14L;
                    long expireKeyHigh = expireKey >>> 16;
                    int expireKeyLow = (int) (expireKey << 48 >>> 48);
                    long notificationKey = callbackKey ^ 0x51d496df146dL;
                    // expire earlier notifications with the same type, title and content
                    call(null, ReflectionBridge.args((Predicate<Notification>) notification -> {
                        try {
                            long predicateKey = 71636390881781L;
                            int[] guardState = getGuard();
                            boolean matches = (Boolean) call(null, ReflectionBridge.args(type, notification.getType()),
                                    ReflectionBridge.method(-6322533767812411466L, predicateKey));
                            if (guardState == null) {
                                return matches;
                            }
                            if (!matches) {
                                return false;
                            }
                            matches = (Boolean) call(null, ReflectionBridge.args(title, notification.getTitle()),
                                    ReflectionBridge.method(-6322533767812411466L, predicateKey));
                            if (!matches) {
                                return false;
                            }
                            return (Boolean) call(null, ReflectionBridge.args(content, notification.getContent()),
                                    ReflectionBridge.method(-6322533767812411466L, predicateKey));
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, expireKeyHigh, (char) expireKeyLow), ReflectionBridge.method(8347880626725472792L, callbackKey));
                    Object notification = call(function,
                            ReflectionBridge.args(new ProductNotification(notificationKey, title, content, type)),
                            ReflectionBridge.method(8092512358449618104L, callbackKey));
                    Notifications.Bus.notify((Notification) notification);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }), ReflectionBridge.method(-88129578418357374L, key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void expireNotifications(Predicate predicate, long key, char keySuffix) {
        try {
            long fullKey = key << 16 | (long) keySuffix << 48 >>> 48;
            ProductNotification[] notifications = NotificationsManager.getNotificationsManager()
                    .getNotificationsOfType(ProductNotification.class, null);
            int length = notifications.length;
            int[] guardState = getGuard();
            int index = 0;
            while (index < length) {
                ProductNotification notification = notifications[index];
                if (keySuffix > '\0' && guardState != null) {
                    boolean matches = (Boolean) call(predicate, ReflectionBridge.args(notification),
                            ReflectionBridge.method(812214185898043670L, fullKey));
                    if (matches) {
                        notification.expire();
                    }
                    index++;
                }
                if (guardState == null) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void scheduleCallbacks(long key, Consumer consumer, Runnable runnable) {
        try {
            call(null, ReflectionBridge.args(key ^ 0x2c547e9591e5L, new ConsumerRunnable(consumer, runnable)),
                    ReflectionBridge.method(-49822353098851830L, key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runWhenAppReady(@NotNull long key, @NotNull ApplicationCallback callback) {
        try {
            int[] guardState = getGuard();
            if (key <= 0L) {
                return;
            }
            if (guardState != null && callback == null) {
                call(null, ReflectionBridge.args(0), ReflectionBridge.method(7859432524174852986L, key));
            }
            SwingUtilities.invokeLater(() -> {
                try {
                    long laterKey = 33159311294810L;
                    long retryKey = laterKey ^ 0x7a993b0d456bL;
                    long disposedKey = laterKey ^ 0x3f1f4393dff8L;
                    int[] laterGuard = getGuard();
                    Application application = ApplicationManager.getApplication();
                    if (laterGuard == null || application == null || !LoadingState.APP_READY.isOccurred()) {
                        // not ready yet: try again later, with a longer delay while there is no application
                        call(null, ReflectionBridge.args(application == null ? 3000L : 100L, retryKey, (Runnable) () -> {
                            try {
                                long retryCallKey = 113022402970311L;
                                call(null, ReflectionBridge.args(retryCallKey ^ 0x3d69b3762df6L, callback),
                                        ReflectionBridge.method(4854299756178474521L, retryCallKey));
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }), ReflectionBridge.method(-8971432749637994719L, laterKey));
                        if (laterGuard != null) {
                            return;
                        }
                    }
                    boolean disposed = application.isDisposed();
                    if (disposed) {
                        call(callback, ReflectionBridge.args(disposedKey),
                                ReflectionBridge.method(-8971356020453922020L, laterKey));
                        if (laterGuard != null) {
                            return;
                        }
                    }
                    call(callback, ReflectionBridge.args(application),
                            ReflectionBridge.method(-9184144179949149201L, laterKey));
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runInBackground(@NotNull long key, @NotNull Runnable runnable) {
        try {
            if (key > 0L && runnable == null) {
                call(null, ReflectionBridge.args(1), ReflectionBridge.method(6565424107096126837L, key));
            }
            LoadingState state = LoadingState.APP_READY;
            if (key < 0L) {
                return;
            }
            if (state.isOccurred()) {
                Application application = ApplicationManager.getApplication();
                if (key <= 0L) {
                    return;
                }
                if (application != null) {
                    ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
                    call(appExecutorService, ReflectionBridge.args(runnable),
                            ReflectionBridge.method(6411728978445014063L, key));
                    return;
                }
            }
            ScheduledExecutorService appScheduledExecutorService = AppExecutorUtil.getAppScheduledExecutorService();
            call(appScheduledExecutorService, ReflectionBridge.args((Runnable) () -> {
                try {
                    long retryKey = 67121939380309L;
                    call(null, ReflectionBridge.args(retryKey ^ 0x24e340da216bL, runnable),
                            ReflectionBridge.method(8814943609745602653L, retryKey));
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, 3000L, TimeUnit.MILLISECONDS), ReflectionBridge.method(6364253932402468450L, key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runAfterAppStarted(@NotNull long key, @NotNull Runnable runnable) {
        try {
            long scheduleKey = key ^ 0x5ef302bbbc1fL;
            if (runnable == null) {
                call(null, ReflectionBridge.args(2), ReflectionBridge.method(8794740473748919397L, key));
            }
            LoadingState state = LoadingState.APP_READY;
            if (key < 0L) {
                return;
            }
            if (state.isOccurred() && ApplicationManager.getApplication() != null) {
                Application application = ApplicationManager.getApplication();
                if (application.isDisposed()) {
                    runnable.run();
                    return;
                }
                application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC,
                        new ExitRunnableListener(runnable));
                return;
            }
            call(null, ReflectionBridge.args(3000L, scheduleKey, (Runnable) () -> {
                try {
                    long retryKey = 65942427409907L;
                    call(null, ReflectionBridge.args(retryKey ^ 0x1bbd3b865ddL, runnable),
                            ReflectionBridge.method(2055597336586811957L, retryKey));
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }), ReflectionBridge.method(8794181076146949717L, key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean runNonModal(Runnable runnable, long key) {
        try {
            return (Boolean) call(null, ReflectionBridge.args(key ^ 0x35656d87a7d4L, runnable, ModalityState.nonModal()),
                    ReflectionBridge.method(7257138484686975744L, key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean invokeAndWaitInModality(long key, @NotNull Runnable runnable, @NotNull ModalityState state) {
        try {
            long holderKey = key ^ 0x797601dfe17fL;
            long resultKey = key ^ 0x523dc7fd0374L;
            if (state == null) {
                call(null, ReflectionBridge.args(3), ReflectionBridge.method(-4572240464323105052L, key));
            }
            MutableHolder executed = new MutableHolder<>(Boolean.TRUE, holderKey);
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    long edtKey = 6114926141790L;
                    long valueKey = edtKey ^ 0x7238e89dcab0L;
                    int[] guardState = getGuard();
                    Application application = ApplicationManager.getApplication();
                    if (!(application == null || ModalityState.current().accepts(state))) {
                        call(executed, ReflectionBridge.args(valueKey, Boolean.FALSE),
                                ReflectionBridge.method(2547803069952937290L, edtKey));
                        if (guardState != null) {
                            return;
                        }
                    }
                    runnable.run();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            return (Boolean) call(executed, ReflectionBridge.args(resultKey),
                    ReflectionBridge.method(-4563695268117234366L, key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void throwIllegalArgument(int argumentIndex) {
        try {
            long key = 61457462826760L;
            String format = decode(775803330 - 9071, -775803330 - 8663, (int) key);
            Object[] formatArgs = new Object[3];
            if (argumentIndex == 3) {
                formatArgs[0] = decode(775803330 - 9073, -775803330 - -461, (int) key);
            } else {
                formatArgs[0] = decode(775803330 - 9074, -775803330 - 1848, (int) key);
            }
            formatArgs[1] = decode(775803330 - 9076, -775803330 - -4562, (int) key);
            switch (argumentIndex) {
                case 1:
                    formatArgs[2] = decode(775803330 - 9078, -775803330 - -5693, (int) key);
                    break;
                case 2:
                    formatArgs[2] = decode(775803330 - 9077, -775803330 - 588, (int) key);
                    break;
                case 3:
                    formatArgs[2] = decode(775803330 - 9080, 775803330 + 6331, (int) key);
                    break;
                default:
                    formatArgs[2] = decode(775803330 - 9075, -775803330 - 4787, (int) key);
                    break;
            }
            throw new IllegalArgumentException(String.format(format, formatArgs));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setGuard(int[] guard) {
        FeatureFlags.guard = guard;
    }

    public static int[] getGuard() {
        return FeatureFlags.guard;
    }

    private static Object call(Object target, Object[] arguments, Method method) throws Throwable {
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    private static String decode(int index, int seed, int key) {
        int slot = (index ^ key ^ 0x3956) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 2; break;
                case 1: shift = 196; break;
                case 2: shift = 72; break;
                case 3: shift = 119; break;
                case 4: shift = 33; break;
                case 5: shift = 180; break;
                case 6: shift = 55; break;
                case 7: shift = 147; break;
                case 8: shift = 228; break;
                case 9: shift = 184; break;
                case 10: shift = 162; break;
                case 11: shift = 241; break;
                case 12: shift = 238; break;
                case 13: shift = 0; break;
                case 14: shift = 248; break;
                case 15: shift = 186; break;
                case 16: shift = 161; break;
                case 17: shift = 251; break;
                case 18: shift = 61; break;
                case 19: shift = 92; break;
                case 20: shift = 28; break;
                case 21: shift = 187; break;
                case 22: shift = 138; break;
                case 23: shift = 67; break;
                case 24: shift = 174; break;
                case 25: shift = 54; break;
                case 26: shift = 95; break;
                case 27: shift = 51; break;
                case 28: shift = 253; break;
                case 29: shift = 169; break;
                case 30: shift = 160; break;
                case 31: shift = 185; break;
                case 32: shift = 75; break;
                case 33: shift = 209; break;
                case 34: shift = 172; break;
                case 35: shift = 254; break;
                case 36: shift = 97; break;
                case 37: shift = 14; break;
                case 38: shift = 4; break;
                case 39: shift = 48; break;
                case 40: shift = 44; break;
                case 41: shift = 152; break;
                case 42: shift = 211; break;
                case 43: shift = 49; break;
                case 44: shift = 104; break;
                case 45: shift = 230; break;
                case 46: shift = 166; break;
                case 47: shift = 53; break;
                case 48: shift = 109; break;
                case 49: shift = 237; break;
                case 50: shift = 250; break;
                case 51: shift = 22; break;
                case 52: shift = 201; break;
                case 53: shift = 18; break;
                case 54: shift = 247; break;
                case 55: shift = 41; break;
                case 56: shift = 27; break;
                case 57: shift = 231; break;
                case 58: shift = 177; break;
                case 59: shift = 40; break;
                case 60: shift = 134; break;
                case 61: shift = 255; break;
                case 62: shift = 194; break;
                case 63: shift = 159; break;
                case 64: shift = 88; break;
                case 65: shift = 60; break;
                case 66: shift = 1; break;
                case 67: shift = 252; break;
                case 68: shift = 221; break;
                case 69: shift = 191; break;
                case 70: shift = 11; break;
                case 71: shift = 249; break;
                case 72: shift = 125; break;
                case 73: shift = 164; break;
                case 74: shift = 220; break;
                case 75: shift = 155; break;
                case 76: shift = 37; break;
                case 77: shift = 71; break;
                case 78: shift = 42; break;
                case 79: shift = 182; break;
                case 80: shift = 215; break;
                case 81: shift = 121; break;
                case 82: shift = 106; break;
                case 83: shift = 192; break;
                case 84: shift = 76; break;
                case 85: shift = 189; break;
                case 86: shift = 32; break;
                case 87: shift = 218; break;
                case 88: shift = 25; break;
                case 89: shift = 179; break;
                case 90: shift = 195; break;
                case 91: shift = 3; break;
                case 92: shift = 113; break;
                case 93: shift = 206; break;
                case 94: shift = 151; break;
                case 95: shift = 62; break;
                case 96: shift = 5; break;
                case 97: shift = 246; break;
                case 98: shift = 30; break;
                case 99: shift = 205; break;
                case 100: shift = 26; break;
                case 101: shift = 139; break;
                case 102: shift = 70; break;
                case 103: shift = 114; break;
                case 104: shift = 94; break;
                case 105: shift = 176; break;
                case 106: shift = 23; break;
                case 107: shift = 170; break;
                case 108: shift = 39; break;
                case 109: shift = 222; break;
                case 110: shift = 242; break;
                case 111: shift = 154; break;
                case 112: shift = 197; break;
                case 113: shift = 86; break;
                case 114: shift = 216; break;
                case 115: shift = 66; break;
                case 116: shift = 107; break;
                case 117: shift = 118; break;
                case 118: shift = 45; break;
                case 119: shift = 74; break;
                case 120: shift = 188; break;
                case 121: shift = 38; break;
                case 122: shift = 73; break;
                case 123: shift = 233; break;
                case 124: shift = 12; break;
                case 125: shift = 19; break;
                case 126: shift = 58; break;
                case 127: shift = 146; break;
                case 128: shift = 43; break;
                case 129: shift = 245; break;
                case 130: shift = 105; break;
                case 131: shift = 229; break;
                case 132: shift = 111; break;
                case 133: shift = 126; break;
                case 134: shift = 79; break;
                case 135: shift = 100; break;
                case 136: shift = 90; break;
                case 137: shift = 6; break;
                case 138: shift = 120; break;
                case 139: shift = 183; break;
                case 140: shift = 227; break;
                case 141: shift = 110; break;
                case 142: shift = 142; break;
                case 143: shift = 208; break;
                case 144: shift = 133; break;
                case 145: shift = 223; break;
                case 146: shift = 24; break;
                case 147: shift = 226; break;
                case 148: shift = 232; break;
                case 149: shift = 219; break;
                case 150: shift = 236; break;
                case 151: shift = 225; break;
                case 152: shift = 29; break;
                case 153: shift = 80; break;
                case 154: shift = 31; break;
                case 155: shift = 239; break;
                case 156: shift = 137; break;
                case 157: shift = 145; break;
                case 158: shift = 140; break;
                case 159: shift = 204; break;
                case 160: shift = 57; break;
                case 161: shift = 82; break;
                case 162: shift = 128; break;
                case 163: shift = 173; break;
                case 164: shift = 224; break;
                case 165: shift = 240; break;
                case 166: shift = 17; break;
                case 167: shift = 63; break;
                case 168: shift = 210; break;
                case 169: shift = 127; break;
                case 170: shift = 217; break;
                case 171: shift = 78; break;
                case 172: shift = 117; break;
                case 173: shift = 243; break;
                case 174: shift = 157; break;
                case 175: shift = 64; break;
                case 176: shift = 85; break;
                case 177: shift = 181; break;
                case 178: shift = 141; break;
                case 179: shift = 96; break;
                case 180: shift = 77; break;
                case 181: shift = 167; break;
                case 182: shift = 52; break;
                case 183: shift = 50; break;
                case 184: shift = 103; break;
                case 185: shift = 129; break;
                case 186: shift = 131; break;
                case 187: shift = 158; break;
                case 188: shift = 101; break;
                case 189: shift = 235; break;
                case 190: shift = 123; break;
                case 191: shift = 35; break;
                case 192: shift = 171; break;
                case 193: shift = 20; break;
                case 194: shift = 108; break;
                case 195: shift = 68; break;
                case 196: shift = 178; break;
                case 197: shift = 163; break;
                case 198: shift = 34; break;
                case 199: shift = 115; break;
                case 200: shift = 148; break;
                case 201: shift = 83; break;
                case 202: shift = 168; break;
                case 203: shift = 153; break;
                case 204: shift = 89; break;
                case 205: shift = 234; break;
                case 206: shift = 21; break;
                case 207: shift = 190; break;
                case 208: shift = 15; break;
                case 209: shift = 143; break;
                case 210: shift = 87; break;
                case 211: shift = 98; break;
                case 212: shift = 93; break;
                case 213: shift = 102; break;
                case 214: shift = 56; break;
                case 215: shift = 136; break;
                case 216: shift = 175; break;
                case 217: shift = 46; break;
                case 218: shift = 244; break;
                case 219: shift = 199; break;
                case 220: shift = 122; break;
                case 221: shift = 81; break;
                case 222: shift = 165; break;
                case 223: shift = 16; break;
                case 224: shift = 13; break;
                case 225: shift = 193; break;
                case 226: shift = 84; break;
                case 227: shift = 47; break;
                case 228: shift = 202; break;
                case 229: shift = 65; break;
                case 230: shift = 36; break;
                case 231: shift = 214; break;
                case 232: shift = 156; break;
                case 233: shift = 124; break;
                case 234: shift = 8; break;
                case 235: shift = 207; break;
                case 236: shift = 132; break;
                case 237: shift = 9; break;
                case 238: shift = 200; break;
                case 239: shift = 213; break;
                case 240: shift = 99; break;
                case 241: shift = 7; break;
                case 242: shift = 59; break;
                case 243: shift = 135; break;
                case 244: shift = 203; break;
                case 245: shift = 130; break;
                case 246: shift = 149; break;
                case 247: shift = 10; break;
                case 248: shift = 112; break;
                case 249: shift = 212; break;
                case 250: shift = 144; break;
                case 251: shift = 150; break;
                case 252: shift = 91; break;
                case 253: shift = 198; break;
                case 254: shift = 69; break;
                default: shift = 116; break;
            }
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // alternate two rolling keys over even and odd positions
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
