/*
 * Builds an abstract settings panel with a BorderLayout that holds a bold title label, a
 * subclass-supplied content panel and an optional bordered panel that shows inline banners. Nearly
 * every call between these methods goes through a Method or Field looked up by a numeric key. A
 * long key is passed through these calls, often split into its upper 48 bits and a 16-bit char so
 * the callee can rebuild it exactly. The bordered panel hands a consumer of item pairs to another
 * object, and each pair it receives leads to a reflective call with showBanner's argument list.
 * That call rebuilds the banner, its actions, its close button and a screen reader announcement.
 * Strings such as layout constraints and HTML fragments are stored encoded in a static table and
 * decoded on first use, and the try blocks rethrow failures unchanged through sneakyThrow.
 */
package com.intellij.ide.x.u.settings;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.Descriptor;
import com.intellij.ide.browser.BannerAction;
import com.intellij.ide.browser.BannerItem;
import com.intellij.ide.browser.EventKey;
import com.intellij.ide.browser.ModelBridge;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel with a title label and inline notification banners.
 */
abstract class NotificationPanel<T extends ModelBridge> extends BasePanel<T> {

  /**
   * Nullable dialog title, fixed at construction; the shorter constructor leaves it null.
   */
  @NlsContexts.DialogTitle
  @Nullable
  private final String title;

  private JLabel label;

  /**
   * Filled once by the static initializer with 17 entries and read by index in decodeString.
   */
  private static final String[] encodedStrings;
  /**
   * Cache with the same slots as encodedStrings; a slot stays null until decodeString first
   * decodes it.
   */
  private static final String[] decodedStrings;

  // Decodes the string table read by decodeString.
  static {
    // Holds 17 entries; count advances once per decoded segment across both tables, so the tables
    // together supply the entries in order.
    String[] strings = new String[17];
    int count = 0;
    String table = "";
    int tableLength = table.length();
    int segmentLength = 5;
    // Starts at -1 because the loop pre-increments: the first segment begins at index 0, and each
    // later increment steps over the length character that comes before the next segment.
    int position = -1;
    // The table-wide mask is combined with a per-position salt below; the second table uses a
    // different mask.
    int mask = 74;
    boolean lastTable = false;
    // Runs once per segment; when the first table ends it switches to the second table with its
    // own segment length and mask, and when the second ends it stops.
    while (true) {
      position++;
      char[] chars = table.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // The salt repeats every 7 positions within a segment, so equal stored characters at
        // different positions decode to different results.
        switch (index % 7) {
          case 0:
            salt = 87;
            break;
          case 1:
            salt = 51;
            break;
          case 2:
            salt = 98;
            break;
          case 3:
            salt = 96;
            break;
          case 4:
            salt = 49;
            break;
          case 5:
            salt = 123;
            break;
          default:
            salt = 83;
            break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      // Interning means equal decoded strings share one instance.
      strings[count++] = new String(chars).intern();
      // Moves past the segment; if characters remain, the one at the new position is the next
      // segment's length, and the pre-increment at the loop top skips it.
      if ((position += segmentLength) < tableLength) {
        segmentLength = table.charAt(position);
        continue;
      }
      // Stops only after the second table has also been used up.
      if (lastTable) {
        break;
      }
      lastTable = true;
      table = "";
      tableLength = table.length();
      segmentLength = 6;
      position = -1;
      mask = 103;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  /**
   * Derives the full constructor's key by XOR with a constant and passes a null title.
   */
  NotificationPanel(
    long key,
    @NotNull T model
  ) {
    this(key ^ 0x632b0bc97e43L, model, null);
  }

  /**
   * Applies another XOR constant and passes the result to BasePanel split into its upper 48 bits
   * and low 16 bits. For example, a transformed key of 0x123456789ABC becomes 0x12345678 and the
   * char 0x9ABC. BorderLayout is set here so the constraint-based add calls in buildLayout place
   * each region.
   */
  NotificationPanel(
    long key,
    @NotNull T model,
    @NlsContexts.DialogTitle @Nullable String title
  ) {
    super((key ^ 0x5ea79f7bd2ebL) >>> 16, (char) ((key ^ 0x5ea79f7bd2ebL) << 48 >>> 48), model);
    this.title = title;
    setLayout(new BorderLayout());
  }

  /**
   * Ignores both key arguments; the font is the regular UI font enlarged by 7 and made bold.
   */
  static @NotNull JBFont getTitleFont(long keyHigh, char keyLow) {
    return JBFont.regular().biggerOn(7.0F).asBold();
  }

  /**
   * Shows the label read from a reflectively chosen field only when visible is true and the
   * label's text is non-null, so a label without text stays hidden even when asked to show. The
   * field is read twice, once for setVisible and once for the text check.
   */
  void setLabelVisible(long keyHigh, char keyLow, boolean visible) {
    try {
      // callers pass the key split into a high part and a 16-bit low part
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      ((JLabel) ReflectionBridge.field(-8790586260665405088L, key).get(this)).setVisible(visible && ((JLabel) ReflectionBridge.field(-8790586260665405088L, key).get(this)).getText() != null);
    } catch (Throwable t) {
      // Rethrows the original failure unchanged, including checked exceptions from the reflective
      // field access.
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds the regions in a fixed order: a label from a reflective call, then the content panel,
   * then an optional third panel that receives the content panel as its argument. The label is
   * written to a field and read back before it is added, so the add uses whatever the field holds
   * after the write. Each region is added with a constraint string decoded at that moment.
   */
  @Override
  final void buildLayout(long key) {
    try {
      // Each sub-call gets its own key, derived from this method's key by XOR with a distinct
      // constant.
      long labelKey = key ^ 0xd948dfe6aceL;
      long contentKey = key ^ 0x47027600f0adL;
      long bannerKey = key ^ 0x2efc34d1a1f3L;
      Object titleLabel = invoke(this, ReflectionBridge.args(labelKey), ReflectionBridge.method(3715886629229824392L, key));
      ReflectionBridge.field(3717334239526012151L, key).set(this, titleLabel);
      add((JLabel) ReflectionBridge.field(3717334239526012151L, key).get(this), decodeString(418506510 - 32727, -418506510 - -(char) -19289, (int) key));
      JPanel contentPanel = (JPanel) invoke(this, ReflectionBridge.args(contentKey), ReflectionBridge.method(3715784330960485763L, key));
      add(contentPanel, decodeString(418506510 - 32728, -418506510 - -(char) -17553, (int) key));
      // The third call's key is split into its upper 48 bits and low char so the callee can
      // rebuild it, and the content panel is passed along with it.
      JPanel buttonPanel = (JPanel) invoke(this, ReflectionBridge.args(bannerKey >>> 16, (char) (bannerKey << 48 >>> 48), contentPanel), ReflectionBridge.method(3716015571862755479L, key));
      // A negative key or a null result leaves the third region empty.
      if (key >= 0L && buttonPanel != null) {
        add(buttonPanel, decodeString(418506510 - 32729, -418506510 - -29569, (int) key));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Creates a label whose text comes from a reflectively chosen field (null text is allowed), with
   * a font and left inset from reflective calls and a border of 24 top, 20 bottom and 0 right. A
   * negative key or a null title key returns the label visible, and a non-null title key returns
   * it hidden.
   */
  @NotNull
  JLabel createTitleLabel(long key) {
    try {
      long fontKey = key ^ 0x2e1523916349L;
      long offsetKey = key ^ 0x14ee9301a9bL;
      // Read once at the start; both later branches test this single value.
      String titleKey = Resources.titleKey();
      JLabel jLabel = new JLabel((String) ReflectionBridge.field(6438112502335837641L, key).get(this));
      // The font comes from a static method that takes the split key, which is why the target is
      // null.
      jLabel.setFont((JBFont) invoke(null, ReflectionBridge.args(fontKey >>> 16, (char) (fontKey << 48 >>> 48)), ReflectionBridge.method(6778952853041483570L, key)));
      // Only the left inset varies; it is the Integer result of an instance method, unboxed here.
      jLabel.setBorder(JBUI.Borders.empty(24, ((Integer) invoke(this, ReflectionBridge.args(offsetKey), ReflectionBridge.method(6907336342418292251L, key))).intValue(), 20, 0));
      if (key < 0L) {
        return jLabel;
      }
      if (titleKey == null) {
        // Calls a static method with argument 0 before returning the label in its default visible
        // state.
        invoke(null, ReflectionBridge.args(0), ReflectionBridge.method(6438707407123351579L, key));
        return jLabel;
      }
      jLabel.setVisible(false);
      return jLabel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Subclasses supply the main content, which must not be null; buildLayout adds it and then
   * passes it to the third call.
   */
  @NotNull
  abstract JPanel createContentPanel(long key);

  /**
   * Subclasses may override this to report a compact layout; the default is false.
   */
  protected boolean isCompact() {
    return false;
  }

  /**
   * Creates a JBPanel through a static reflective call and hands another object a consumer of
   * BannerItem pairs. It then gives the panel a 1-pixel empty border and returns it. Despite the
   * nullable declaration, this body either returns that panel or throws.
   */
  @Nullable
  JPanel createBorderedPanel(
    long keyHigh,
    char keyLow,
    @Nullable JPanel contentPanel) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x1db8a96fe1bcL;
      long listenerKey = key ^ 0x779d1ff510d9L;
      JBPanel panel = (JBPanel) invoke(null, ReflectionBridge.args(panelKey), ReflectionBridge.method(-7717025526481063820L, key));
      // The consumer is passed, with the split key and two static field values, to a method
      // invoked on the object read from this panel's field; nothing here calls the consumer
      // directly.
      Object source = ReflectionBridge.field(-7717350878822689053L, key).get(this);
      invoke(source, ReflectionBridge.args(listenerKey >>> 16, ReflectionBridge.field(-7781890542593028830L, key).get(null), (char) (listenerKey << 48 >>> 48), ReflectionBridge.field(-7778203647108973112L, key).get(null), (Consumer<Pair>) interval -> {
        try {
          // The lambda uses a fixed key of its own rather than the enclosing one, and derives the
          // banner key from it by XOR.
          long lambdaKey = 109027654829779L;
          long bannerKey = lambdaKey ^ 0x7b84718c4d9fL;
          String titleKey = Resources.titleKey();
          // The pair's first element is shown with Error status and the second with Info status,
          // each with its own static event key.
          BannerItem primaryItem = (BannerItem) interval.first;
          BannerItem secondaryItem = (BannerItem) interval.second;
          BannerItem shownItem = primaryItem;
          // With a non-null title key, a present first item is shown at once and the lambda
          // returns; otherwise the second item becomes the candidate.
          if (titleKey != null) {
            if (primaryItem != null) {
              invoke(this, ReflectionBridge.args(primaryItem, bannerKey >>> 16, panel, contentPanel,
                                                 (char) (bannerKey << 48 >>> 48),
                                                 ReflectionBridge.field(336668840304237967L, lambdaKey).get(null),
                                                 EditorNotificationPanel.Status.Error),
                     ReflectionBridge.method(200973967624666282L, lambdaKey));
              return;
            }
            shownItem = secondaryItem;
          }
          // Shows the second item with Info status; with a non-null title key it returns, so the
          // final call runs only when neither item is present.
          if (shownItem != null) {
            invoke(this, ReflectionBridge.args(secondaryItem, bannerKey >>> 16, panel, contentPanel,
                                               (char) (bannerKey << 48 >>> 48),
                                               ReflectionBridge.field(334244596490464613L, lambdaKey).get(null),
                                               EditorNotificationPanel.Status.Info),
                   ReflectionBridge.method(200973967624666282L, lambdaKey));
            if (titleKey != null) {
              return;
            }
          }
          // Has the same argument shape as showBanner but with null item, event key and status; in
          // showBanner such a call empties the component and adds no banner.
          invoke(this, ReflectionBridge.args(null, bannerKey >>> 16, panel, contentPanel,
                                             (char) (bannerKey << 48 >>> 48), null, null),
                 ReflectionBridge.method(200973967624666282L, lambdaKey));
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }), ReflectionBridge.method(-7716923866882258972L, key));
      // The border is set after the consumer is handed over and before the panel is returned.
      panel.setBorder(JBUI.Borders.empty(1));
      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Rebuilds the given component to hold at most one InlineBanner for bannerItem, and nothing when
   * the item or event key is null. The component is emptied and given a fresh GroupLayout each
   * time, so repeated calls replace the previous banner instead of adding to it. The parent's
   * horizontal padding is set before any banner work, and revalidate and repaint at the end make
   * Swing lay out and redraw the changed children. keyHigh and keyLow together rebuild the key
   * used for every reflective lookup.
   */
  private void showBanner(
    @Nullable @NlsSafe BannerItem bannerItem,
    long keyHigh,
    @NotNull JPanel component,
    @Nullable JComponent parentComponent,
    char keyLow,
    @Nullable EventKey eventKey,
    @Nullable EditorNotificationPanel.Status status) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      // Sub-keys for the offset call and the banner registration are derived by XOR from the
      // rebuilt key.
      long offsetKey = key ^ 0x64ecf7100c94L;
      long registerKey = key ^ 0x7f4225afd8e1L;
      String titleKey = Resources.titleKey();
      // Clearing first means a call with a null item leaves the component empty.
      component.removeAll();
      GroupLayout layout = new GroupLayout(component);
      component.setLayout(layout);
      // Both axes get a sequential group, so the banner is the only element laid out along each
      // axis.
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      // When keyHigh is non-negative, offset becomes 0 if the title key is set and a no-argument
      // boolean method returns true, and otherwise the int from another reflective call.
      Object offset = this;
      if (keyHigh >= 0L) {
        if (titleKey != null && (Boolean) invoke(this, ReflectionBridge.noArgs(), ReflectionBridge.method(5716735243845829030L, key))) {
          offset = 0;
        } else {
          offset = invoke(this, ReflectionBridge.args(offsetKey), ReflectionBridge.method(5320066642235680788L, key));
        }
      }
      int xOffset = (Integer) offset;
      // Gives the parent equal empty left and right insets of xOffset.
      if (titleKey == null || parentComponent != null) parentComponent.setBorder(JBUI.Borders.empty(0, xOffset));
      // Returning here also skips revalidate and repaint, so a non-positive keyHigh leaves the
      // cleared component without a refresh.
      if (keyHigh <= 0L) return;
      if (bannerItem != null && eventKey != null) {
        // A zero keyLow stops here, and a null status skips the banner block below; both happen
        // before any banner is built.
        if (keyLow <= 0) return;
        if (status != null) {
          // The widths depend on the int stored in a static array at the ordinal of this panel's
          // ActionOptions value. A value of 1 gives a hint width of 450 and an ideal width of 660,
          // 2 gives 320 and 480, and any other value throws MatchException. Both switches read the
          // array and the field again, so the two widths match as long as neither changes between
          // the reads.
          int typingHintWidth = switch (((int[]) ReflectionBridge.field(5716757219837037215L, key).get(null))[((ActionOptions) ReflectionBridge.field(5320518252772733718L, key).get(this)).ordinal()]) {
            case 1 -> 450;
            case 2 -> 320;
            default -> throw new MatchException(null, null);
          };
          int idealWidth = switch (((int[]) ReflectionBridge.field(5716757219837037215L, key).get(null))[((ActionOptions) ReflectionBridge.field(5320518252772733718L, key).get(this)).ordinal()]) {
            case 1 -> 660;
            case 2 -> 480;
            default -> throw new MatchException(null, null);
          };
          // Only the ideal width is scaled by JBUI for the current UI scale; typingHintWidth goes
          // into the HTML unscaled.
          int dIdealWidth = JBUI.scale(idealWidth);
          String bannerText = (String) invoke(bannerItem, ReflectionBridge.noArgs(), ReflectionBridge.method(5716850442985591261L, key));
          // The banner text goes in through HtmlChunk.raw, so any markup in it is kept. It sits
          // inside a div whose attribute text is two decoded fragments placed around
          // typingHintWidth, and the div is then wrapped in an html element.
          String html = HtmlChunk.raw(bannerText).wrapWith(HtmlChunk.div(decodeString(-1959889710 - -(char) -22749, -1959889710 - -(char) -11442, (int) key) + typingHintWidth + decodeString(-1959889710 - -(char) -22752, -1959889710 - -(char) -6048, (int) key))).wrapWith(HtmlChunk.html()).toString();
          InlineBanner inlineBanner = new HtmlBanner(this, html, status);
          BannerAction[] bannerActions = (BannerAction[]) invoke(bannerItem, ReflectionBridge.noArgs(), ReflectionBridge.method(5716937106398220412L, key));
          // Adds one action per BannerAction in array order; with a null title key the loop stops
          // after the first one.
          for (BannerAction bannerAction : bannerActions) {
            String actionName = (String) invoke(bannerAction, ReflectionBridge.noArgs(), ReflectionBridge.method(5716987864336444416L, key));
            // Each click fetches the action's handler at click time, builds a Descriptor through a
            // method on the object read from this panel's field, and passes it to the handler.
            inlineBanner.addAction(actionName, () -> {
              try {
                // The lambda carries its own fixed key, because the enclosing key is not stored
                // anywhere the lambda could read it.
                long actionKey = 136161380062477L;
                long handlerKey = actionKey ^ 0x3f4e542ecca3L;
                Object handler = invoke(bannerAction, ReflectionBridge.noArgs(), ReflectionBridge.method(-3380983238801150393L, actionKey));
                Object source = ReflectionBridge.field(-2912329280041396848L, actionKey).get(this);
                Object descriptor = invoke(source, ReflectionBridge.args(ReflectionBridge.field(-2924853082632658910L, actionKey).get(null), handlerKey), ReflectionBridge.method(-2924747562297421883L, actionKey));
                invoke(handler, ReflectionBridge.args((Descriptor) descriptor), ReflectionBridge.method(-3136343843944500332L, actionKey));
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            if (titleKey == null) break;
          }
          // The banner is passed to a static method with the registration key when the title key
          // is set or when the item has no actions.
          if (titleKey != null || bannerActions.length == 0) {
            invoke(null, ReflectionBridge.args(registerKey, inlineBanner), ReflectionBridge.method(5320884316029228529L, key));
          }
          boolean closable = (Boolean) invoke(bannerItem, ReflectionBridge.noArgs(), ReflectionBridge.method(5717081343399613256L, key));
          // Close handling and placement in the layout groups happen only with a non-null title
          // key; otherwise the banner is built but never added to the component.
          if (titleKey != null) {
            // Closing calls a method on the object read from this panel's field, passing the event
            // key, a derived key and null.
            if (closable) inlineBanner.setCloseAction(() -> {
              try {
                long closeKey = 134973981479776L;
                long dismissKey = closeKey ^ 0x36feed1746f8L;
                Object source = ReflectionBridge.field(5906562066283582461L, closeKey).get(this);
                invoke(source, ReflectionBridge.args(eventKey, dismissKey, null), ReflectionBridge.method(5838949644326796160L, closeKey));
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            inlineBanner.showCloseButton(closable);
            // Minimum, preferred and maximum are all dIdealWidth, so the banner never grows or
            // shrinks horizontally.
            horizontal.addComponent(inlineBanner, dIdealWidth, dIdealWidth, dIdealWidth);
            vertical.addComponent(inlineBanner);
          }
          boolean shouldAnnounce;
          // The announcement decision depends on the parent, on a boolean reflective call and on
          // the title key.
          if (parentComponent != null) {
            boolean offsetBelowPanel = (Boolean) invoke(this, ReflectionBridge.noArgs(), ReflectionBridge.method(5717137960253272000L, key));
            if (titleKey == null) {
              shouldAnnounce = offsetBelowPanel;
            } else {
              if (offsetBelowPanel) {
                // The top inset is supplied by a lambda that reads the component's current height,
                // so the parent's top padding follows the banner panel's height; left and right
                // keep xOffset.
                parentComponent.setBorder(JBUI.Borders.empty(JBInsets.create(() -> new Insets(component.getHeight(), xOffset, 0, xOffset), new Insets(0, 0, 0, 0))));
              }
              shouldAnnounce = AccessibleAnnouncerUtil.isAnnouncingAvailable();
            }
          } else {
            // Without a parent, the announcement depends only on whether the accessibility
            // announcer is available.
            shouldAnnounce = AccessibleAnnouncerUtil.isAnnouncingAvailable();
          }
          if (shouldAnnounce) {
            // The spoken text is a bundle message, then a decoded separator, then the banner text
            // without its HTML wrapper, announced against the banner component.
            String alertText = IdeBundle.message(decodeString(-1959889710 - -(char) -22751, -1959889710 - -(char) -26866, (int) key));
            String announcementText = alertText + decodeString(-1959889710 - -(char) -22754, -1959889710 - -(char) -8912, (int) key) + bannerText;
            AccessibleAnnouncerUtil.announce(inlineBanner, announcementText, false);
          }
        }
      }
      // Reached whenever keyHigh is positive, whether or not a banner was built, so the emptied or
      // rebuilt component is laid out again.
      revalidate();
      repaint();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Invokes the method and rethrows the exception raised inside it.
  private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Callers catch Throwable and rethrow it, so unwrapping here makes them see the invoked
      // method's own exception instead of InvocationTargetException.
      throw e.getTargetException();
    }
  }

  // Decodes the table entry selected by the keys and caches the result.
  private static String decodeString(int keyA, int keyB, int keyC) {
    // Combines the first and third keys into a slot index; callers must pick keys that give a
    // value from 0 to 16, the size of both arrays.
    int id = (keyA ^ keyC ^ 20666) & 65535;
    // Each slot is decoded at most once, and later calls return the cached interned string.
    if (NotificationPanel.decodedStrings[id] == null) {
      char[] chars = NotificationPanel.encodedStrings[id].toCharArray();
      int prefix;
      // The low byte of the first stored character selects a starting value from a fixed mapping
      // that covers all 256 byte values, with the default handling 255.
      switch (chars[0] & 255) {
        case 254:
          prefix = 91;
          break;
        case 253:
          prefix = 89;
          break;
        case 252:
          prefix = 223;
          break;
        case 251:
          prefix = 67;
          break;
        case 250:
          prefix = 123;
          break;
        case 249:
          prefix = 222;
          break;
        case 248:
          prefix = 144;
          break;
        case 247:
          prefix = 52;
          break;
        case 246:
          prefix = 252;
          break;
        case 245:
          prefix = 21;
          break;
        case 244:
          prefix = 185;
          break;
        case 243:
          prefix = 147;
          break;
        case 242:
          prefix = 151;
          break;
        case 241:
          prefix = 108;
          break;
        case 240:
          prefix = 35;
          break;
        case 239:
          prefix = 227;
          break;
        case 238:
          prefix = 139;
          break;
        case 237:
          prefix = 206;
          break;
        case 236:
          prefix = 246;
          break;
        case 235:
          prefix = 251;
          break;
        case 234:
          prefix = 168;
          break;
        case 233:
          prefix = 90;
          break;
        case 232:
          prefix = 54;
          break;
        case 231:
          prefix = 136;
          break;
        case 230:
          prefix = 186;
          break;
        case 229:
          prefix = 204;
          break;
        case 228:
          prefix = 225;
          break;
        case 227:
          prefix = 184;
          break;
        case 226:
          prefix = 122;
          break;
        case 225:
          prefix = 103;
          break;
        case 224:
          prefix = 134;
          break;
        case 223:
          prefix = 120;
          break;
        case 222:
          prefix = 175;
          break;
        case 221:
          prefix = 127;
          break;
        case 220:
          prefix = 72;
          break;
        case 219:
          prefix = 176;
          break;
        case 218:
          prefix = 74;
          break;
        case 217:
          prefix = 77;
          break;
        case 216:
          prefix = 220;
          break;
        case 215:
          prefix = 241;
          break;
        case 214:
          prefix = 104;
          break;
        case 213:
          prefix = 132;
          break;
        case 212:
          prefix = 205;
          break;
        case 211:
          prefix = 24;
          break;
        case 210:
          prefix = 174;
          break;
        case 209:
          prefix = 53;
          break;
        case 208:
          prefix = 28;
          break;
        case 207:
          prefix = 33;
          break;
        case 206:
          prefix = 198;
          break;
        case 205:
          prefix = 25;
          break;
        case 204:
          prefix = 244;
          break;
        case 203:
          prefix = 59;
          break;
        case 202:
          prefix = 82;
          break;
        case 201:
          prefix = 247;
          break;
        case 200:
          prefix = 9;
          break;
        case 199:
          prefix = 178;
          break;
        case 198:
          prefix = 233;
          break;
        case 197:
          prefix = 20;
          break;
        case 196:
          prefix = 10;
          break;
        case 195:
          prefix = 173;
          break;
        case 194:
          prefix = 182;
          break;
        case 193:
          prefix = 76;
          break;
        case 192:
          prefix = 200;
          break;
        case 191:
          prefix = 219;
          break;
        case 190:
          prefix = 40;
          break;
        case 189:
          prefix = 2;
          break;
        case 188:
          prefix = 80;
          break;
        case 187:
          prefix = 141;
          break;
        case 186:
          prefix = 1;
          break;
        case 185:
          prefix = 150;
          break;
        case 184:
          prefix = 197;
          break;
        case 183:
          prefix = 218;
          break;
        case 182:
          prefix = 98;
          break;
        case 181:
          prefix = 158;
          break;
        case 180:
          prefix = 97;
          break;
        case 179:
          prefix = 209;
          break;
        case 178:
          prefix = 137;
          break;
        case 177:
          prefix = 215;
          break;
        case 176:
          prefix = 84;
          break;
        case 175:
          prefix = 191;
          break;
        case 174:
          prefix = 27;
          break;
        case 173:
          prefix = 170;
          break;
        case 172:
          prefix = 202;
          break;
        case 171:
          prefix = 18;
          break;
        case 170:
          prefix = 69;
          break;
        case 169:
          prefix = 224;
          break;
        case 168:
          prefix = 124;
          break;
        case 167:
          prefix = 68;
          break;
        case 166:
          prefix = 3;
          break;
        case 165:
          prefix = 30;
          break;
        case 164:
          prefix = 254;
          break;
        case 163:
          prefix = 195;
          break;
        case 162:
          prefix = 240;
          break;
        case 161:
          prefix = 92;
          break;
        case 160:
          prefix = 229;
          break;
        case 159:
          prefix = 63;
          break;
        case 158:
          prefix = 249;
          break;
        case 157:
          prefix = 159;
          break;
        case 156:
          prefix = 234;
          break;
        case 155:
          prefix = 7;
          break;
        case 154:
          prefix = 44;
          break;
        case 153:
          prefix = 86;
          break;
        case 152:
          prefix = 112;
          break;
        case 151:
          prefix = 88;
          break;
        case 150:
          prefix = 160;
          break;
        case 149:
          prefix = 131;
          break;
        case 148:
          prefix = 248;
          break;
        case 147:
          prefix = 45;
          break;
        case 146:
          prefix = 126;
          break;
        case 145:
          prefix = 190;
          break;
        case 144:
          prefix = 6;
          break;
        case 143:
          prefix = 17;
          break;
        case 142:
          prefix = 135;
          break;
        case 141:
          prefix = 4;
          break;
        case 140:
          prefix = 130;
          break;
        case 139:
          prefix = 166;
          break;
        case 138:
          prefix = 0;
          break;
        case 137:
          prefix = 42;
          break;
        case 136:
          prefix = 232;
          break;
        case 135:
          prefix = 216;
          break;
        case 134:
          prefix = 34;
          break;
        case 133:
          prefix = 38;
          break;
        case 132:
          prefix = 162;
          break;
        case 131:
          prefix = 207;
          break;
        case 130:
          prefix = 121;
          break;
        case 129:
          prefix = 140;
          break;
        case 128:
          prefix = 36;
          break;
        case 127:
          prefix = 12;
          break;
        case 126:
          prefix = 48;
          break;
        case 125:
          prefix = 32;
          break;
        case 124:
          prefix = 118;
          break;
        case 123:
          prefix = 37;
          break;
        case 122:
          prefix = 85;
          break;
        case 121:
          prefix = 61;
          break;
        case 120:
          prefix = 41;
          break;
        case 119:
          prefix = 203;
          break;
        case 118:
          prefix = 125;
          break;
        case 117:
          prefix = 83;
          break;
        case 116:
          prefix = 188;
          break;
        case 115:
          prefix = 143;
          break;
        case 114:
          prefix = 109;
          break;
        case 113:
          prefix = 167;
          break;
        case 112:
          prefix = 60;
          break;
        case 111:
          prefix = 152;
          break;
        case 110:
          prefix = 13;
          break;
        case 109:
          prefix = 179;
          break;
        case 108:
          prefix = 64;
          break;
        case 107:
          prefix = 157;
          break;
        case 106:
          prefix = 19;
          break;
        case 105:
          prefix = 183;
          break;
        case 104:
          prefix = 187;
          break;
        case 103:
          prefix = 235;
          break;
        case 102:
          prefix = 154;
          break;
        case 101:
          prefix = 153;
          break;
        case 100:
          prefix = 177;
          break;
        case 99:
          prefix = 79;
          break;
        case 98:
          prefix = 228;
          break;
        case 97:
          prefix = 94;
          break;
        case 96:
          prefix = 110;
          break;
        case 95:
          prefix = 231;
          break;
        case 94:
          prefix = 23;
          break;
        case 93:
          prefix = 211;
          break;
        case 92:
          prefix = 239;
          break;
        case 91:
          prefix = 43;
          break;
        case 90:
          prefix = 164;
          break;
        case 89:
          prefix = 8;
          break;
        case 88:
          prefix = 5;
          break;
        case 87:
          prefix = 55;
          break;
        case 86:
          prefix = 238;
          break;
        case 85:
          prefix = 29;
          break;
        case 84:
          prefix = 105;
          break;
        case 83:
          prefix = 117;
          break;
        case 82:
          prefix = 22;
          break;
        case 81:
          prefix = 73;
          break;
        case 80:
          prefix = 169;
          break;
        case 79:
          prefix = 192;
          break;
        case 78:
          prefix = 26;
          break;
        case 77:
          prefix = 245;
          break;
        case 76:
          prefix = 78;
          break;
        case 75:
          prefix = 212;
          break;
        case 74:
          prefix = 250;
          break;
        case 73:
          prefix = 115;
          break;
        case 72:
          prefix = 149;
          break;
        case 71:
          prefix = 49;
          break;
        case 70:
          prefix = 96;
          break;
        case 69:
          prefix = 129;
          break;
        case 68:
          prefix = 194;
          break;
        case 67:
          prefix = 226;
          break;
        case 66:
          prefix = 113;
          break;
        case 65:
          prefix = 214;
          break;
        case 64:
          prefix = 145;
          break;
        case 63:
          prefix = 56;
          break;
        case 62:
          prefix = 99;
          break;
        case 61:
          prefix = 47;
          break;
        case 60:
          prefix = 11;
          break;
        case 59:
          prefix = 57;
          break;
        case 58:
          prefix = 189;
          break;
        case 57:
          prefix = 102;
          break;
        case 56:
          prefix = 65;
          break;
        case 55:
          prefix = 16;
          break;
        case 54:
          prefix = 14;
          break;
        case 53:
          prefix = 71;
          break;
        case 52:
          prefix = 221;
          break;
        case 51:
          prefix = 199;
          break;
        case 50:
          prefix = 146;
          break;
        case 49:
          prefix = 155;
          break;
        case 48:
          prefix = 93;
          break;
        case 47:
          prefix = 201;
          break;
        case 46:
          prefix = 213;
          break;
        case 45:
          prefix = 114;
          break;
        case 44:
          prefix = 81;
          break;
        case 43:
          prefix = 70;
          break;
        case 42:
          prefix = 148;
          break;
        case 41:
          prefix = 253;
          break;
        case 40:
          prefix = 171;
          break;
        case 39:
          prefix = 95;
          break;
        case 38:
          prefix = 172;
          break;
        case 37:
          prefix = 237;
          break;
        case 36:
          prefix = 75;
          break;
        case 35:
          prefix = 58;
          break;
        case 34:
          prefix = 66;
          break;
        case 33:
          prefix = 39;
          break;
        case 32:
          prefix = 208;
          break;
        case 31:
          prefix = 138;
          break;
        case 30:
          prefix = 100;
          break;
        case 29:
          prefix = 101;
          break;
        case 28:
          prefix = 210;
          break;
        case 27:
          prefix = 161;
          break;
        case 26:
          prefix = 243;
          break;
        case 25:
          prefix = 46;
          break;
        case 24:
          prefix = 156;
          break;
        case 23:
          prefix = 128;
          break;
        case 22:
          prefix = 111;
          break;
        case 21:
          prefix = 163;
          break;
        case 20:
          prefix = 181;
          break;
        case 19:
          prefix = 193;
          break;
        case 18:
          prefix = 255;
          break;
        case 17:
          prefix = 106;
          break;
        case 16:
          prefix = 242;
          break;
        case 15:
          prefix = 142;
          break;
        case 14:
          prefix = 31;
          break;
        case 13:
          prefix = 165;
          break;
        case 12:
          prefix = 196;
          break;
        case 11:
          prefix = 50;
          break;
        case 10:
          prefix = 133;
          break;
        case 9:
          prefix = 107;
          break;
        case 8:
          prefix = 87;
          break;
        case 7:
          prefix = 180;
          break;
        case 6:
          prefix = 116;
          break;
        case 5:
          prefix = 230;
          break;
        case 4:
          prefix = 51;
          break;
        case 3:
          prefix = 62;
          break;
        case 2:
          prefix = 15;
          break;
        case 1:
          prefix = 217;
          break;
        case 0:
          prefix = 236;
          break;
        default:
          prefix = 119;
      }
      int key = prefix;
      // lo is the low byte of keyB ^ keyC minus that starting value, wrapped into 0..255; for a
      // low byte of 10 and a starting value of 200, 10 - 200 = -190 becomes 66.
      int lo = ((prefix = keyB ^ keyC) & 255) - key;
      if (lo < 0) {
        lo += 256;
      }
      // Masking to 16 bits and shifting right by 8 takes the second byte of keyB ^ keyC, which is
      // wrapped the same way to form hi.
      int hi = ((prefix & 65535) >>> 8) - key;
      if (hi < 0) {
        hi += 256;
      }
      // Even positions use lo and odd positions use hi. After a character is decoded, its lane's
      // state byte is rotated right by 3 within 8 bits and mixed with that decoded character, so
      // each output depends on all earlier ones in its lane. For lo = 1 the rotation gives 32
      // before the mix.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ lo);
          lo = ((lo >>> 3 | lo << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (chars[i] ^ hi);
          hi = ((hi >>> 3 | hi << 5) ^ chars[i]) & 255;
        }
      }
      // The decoded string is interned and stored so every later call for this slot returns the
      // same instance.
      NotificationPanel.decodedStrings[id] = new String(chars).intern();
    }
    return NotificationPanel.decodedStrings[id];
  }

  /**
   * Throws any Throwable without declaring it, because the cast to T is erased and the compiler
   * infers an unchecked T at each call site. It never returns; the RuntimeException return type
   * only lets callers write throw sneakyThrow(t) so the compiler treats that branch as ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
