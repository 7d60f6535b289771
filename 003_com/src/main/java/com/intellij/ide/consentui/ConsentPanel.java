package com.intellij.ide.consentui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.confirm.SessionLinkPanel;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.crypto.ConfigItem;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel with polymorphic content depending on consent state
 */
public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG = Logger.getInstance(ConsentPanel.class);
  private final @NotNull ClientModel model;
  private ChangeDispatcher handler;

  private ConsentPresenter presenter;
  private final @NotNull @NlsSafe String key;
  private final @NotNull Runnable callback;
  private final @Nullable ConsentHolder consentHolder;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Fills the encoded string table from two blobs of length-prefixed chunks.
  static {
    String[] strings = new String[39];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\r';
    int xorKey = 39;
    boolean lastBlob = false;
    int position = -1;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      for (int i = 0; i < chars.length; i++) {
        int mix;
        switch (i % 7) {
          case 0: mix = 74; break;
          case 1: mix = 25; break;
          case 2: mix = 43; break;
          case 3: mix = 86; break;
          case 4: mix = 117; break;
          case 5: mix = 55; break;
          default: mix = 83; break;
        }
        chars[i] = (char)(chars[i] ^ (xorKey ^ mix));
      }
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      xorKey = 62;
      lastBlob = true;
    }
    ENCODED_STRINGS = strings;
    DECODED_STRINGS = new String[39];
  }

  public ConsentPanel(final @NotNull ClientModel clientModel,
                      final @NotNull Runnable callback,
                      final ConsentTarget target,
                      @NotNull @NlsSafe long seed,
                      final @NotNull @NlsSafe String key) {
    super();
    this.key = key;
    this.model = clientModel;
    this.callback = callback;
    try {
      long seed1 = seed ^ 0x31295ff41fb4L;
      long seed2 = seed ^ 0x46ff0a577d47L;
      long seed3 = seed ^ 0x4733fb43c397L;
      long seed4 = seed ^ 0x5fd6c7e04179L;
      boolean flag = PresenterState.primaryFlag();
      Object consentValue = target;
      if (seed > 0L) {
        if (consentValue == (ConsentTarget)ReflectionBridge.field(-2463403732588191062L, seed).get(null)) {
          consentValue = null;
        }
        else {
          consentValue = invoke(null, ReflectionBridge.args(seed1), ReflectionBridge.method(-2570994006508487925L, seed));
        }
      }
      Consent consent = (Consent)consentValue;
      consentHolder = consent != null ? new ConsentHolder(seed2, consent) : null;
      Object listenerTarget = ReflectionBridge.field(-2461526446526216258L, seed).get(this);
      invoke(listenerTarget, ReflectionBridge.args(new PanelModelListener(this), seed3),
             ReflectionBridge.method(-2571427376761768594L, seed));
      invoke(this, ReflectionBridge.args(seed4, target), ReflectionBridge.method(-2463371975647525928L, seed));
      setBackground(JBColor.background());
      invoke(clientModel, ReflectionBridge.args(new ClientListener(this), seed3),
             ReflectionBridge.method(-2571427376761768594L, seed));
      if (SessionContext.current() == null) {
        return;
      }
      PresenterState.updateFlag(!flag);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void dispose() {
    try {
      long seed = 54659450318509L;
      long seed1 = seed ^ 0x68891b29644L;
      long seed2 = seed ^ 0x688f2f2a5dc1L;
      long seed3 = seed ^ 0x688f2f2a5dc1L;
      boolean flag = PresenterState.primaryFlag();
      boolean allowed = (Boolean)invoke(null,
                                        ReflectionBridge.args(ReflectionBridge.field(-5962902822243916527L, seed).get(this), seed1),
                                        ReflectionBridge.method(-5963441704313748037L, seed));
      if (!flag) {
        if (allowed) {
          invoke(ReflectionBridge.field(-5962902822243916527L, seed).get(this), ReflectionBridge.args(seed2),
                 ReflectionBridge.method(-5962817387621299694L, seed));
        }
        ChangeDispatcher dispatcher = (ChangeDispatcher)ReflectionBridge.field(-5963387786433541567L, seed).get(this);
        allowed = (Boolean)invoke(null, ReflectionBridge.args(dispatcher, seed1),
                                  ReflectionBridge.method(-5963441704313748037L, seed));
      }
      if (!allowed) {
        return;
      }
      ChangeDispatcher dispatcher = (ChangeDispatcher)ReflectionBridge.field(-5963387786433541567L, seed).get(this);
      invoke(dispatcher, ReflectionBridge.args(seed3), ReflectionBridge.method(-5965688250148448586L, seed));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void layoutContent(long seed0, final ConsentTarget target) {
    try {
      long seed1 = seed0 ^ 0x55723b2a589L;
      long seed2 = seed0 ^ 0x5bbe443061f1L;
      long seed3 = seed0 ^ 0x1e6e3b54a9fL;
      long seed4 = seed0 ^ 0x2e559e283fe4L;
      long seed5 = seed0 ^ 0x62619cbdb461L;
      long seed6 = seed0 ^ 0x5fbcfc290218L;
      long seed7 = seed0 ^ 0x6a8cbef35a1L;
      long seed8 = seed0 ^ 0x18e53ca382eeL;
      setLayout(new GridBagLayout());
      GridBagConstraints constraints = new GridBagConstraints();
      boolean modelFlag = PresenterState.secondaryFlag();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      constraints.insets = JBInsets.emptyInsets();
      constraints.fill = GridBagConstraints.HORIZONTAL;
      JComponent consentList = (JComponent)invoke(this, ReflectionBridge.args(seed1),
                                                  ReflectionBridge.method(-7156887120864203115L, seed0));
      add(consentList, constraints);
      constraints.fill = GridBagConstraints.NONE;
      Icon ideLogoIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      Icon accepted = AllIcons.General.SuccessLogin;
      JLabel image = new JLabel();
      if (modelFlag) {
        if (ideLogoIcon != null) {
          constraints.gridy++;
          constraints.insets = JBUI.insetsBottom(24);
          image.setIcon(ideLogoIcon);
          add(image, constraints);
        }
        constraints.gridy++;
        constraints.insets = JBInsets.emptyInsets();
      }
      String headerLabel = (String)invoke(target,
                                          ReflectionBridge.args(ReflectionBridge.field(-7157783868777465118L, seed0).get(this), seed2),
                                          ReflectionBridge.method(-7156829813813382636L, seed0));
      JLabel applicationName = new JLabel(headerLabel);
      applicationName.setFont(JBFont.h1());
      add(applicationName, constraints);
      Object uiState = ReflectionBridge.field(-7156297410125035833L, seed0).get(this);
      invoke(uiState, ReflectionBridge.args(seed3, (StateListener)presenterState -> {
        try {
          long listenerSeed = 139208440298107L;
          Icon icon = presenterState == (PresenterState)ReflectionBridge.field(4053115095362434723L, listenerSeed).get(null)
                      ? accepted
                      : ideLogoIcon;
          image.setIcon(icon);
          String text = presenterState == (PresenterState)ReflectionBridge.field(4053115095362434723L, listenerSeed).get(null)
                        ? IdeBundle.message(decodeString(-39714210 - -19864, 39714210 - 3475, (int)listenerSeed),
                                            new Object[]{(String)ReflectionBridge.field(4174665030413770663L, listenerSeed).get(this)})
                        : headerLabel;
          applicationName.setText(text);
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }), ReflectionBridge.method(-7132298649267179632L, seed0));
      JComponent inputPanel = (JComponent)invoke(this, ReflectionBridge.args(seed4),
                                                 ReflectionBridge.method(-7157872811302252801L, seed0));
      JComponent linkBox = (JComponent)invoke(this, ReflectionBridge.args(seed5),
                                              ReflectionBridge.method(-7157669043916631514L, seed0));
      JComponent linksPanel = (JComponent)invoke(this, ReflectionBridge.args(seed6),
                                                 ReflectionBridge.method(-7157738291935506390L, seed0));
      CardLayout switcherLayout = new CardLayout();
      JPanel panelSwitcher = new JPanel(switcherLayout);
      panelSwitcher.setOpaque(false);
      panelSwitcher.add(((PresenterState)ReflectionBridge.field(-7099107201255167650L, seed0).get(null)).name(), inputPanel);
      panelSwitcher.add(((PresenterState)ReflectionBridge.field(-7099189854178094106L, seed0).get(null)).name(), linkBox);
      panelSwitcher.add(decodeString(1574150700 + 18559, 1574150700 - 1049, (int)seed0), linksPanel);
      String shownCard = (String)invoke(target,
                                        ReflectionBridge.args(seed7, ReflectionBridge.field(-7156297410125035833L, seed0).get(this)),
                                        ReflectionBridge.method(-7157530183030384405L, seed0));
      switcherLayout.show(panelSwitcher, shownCard);
      if (modelFlag && seed0 >= 0L &&
          target == (ConsentTarget)ReflectionBridge.field(-7122416600774749499L, seed0).get(null)) {
        invoke(ReflectionBridge.field(-7156297410125035833L, seed0).get(this), ReflectionBridge.args(new RetryHandler(this), seed8),
               ReflectionBridge.method(-7122113257753136105L, seed0));
      }
      else if (!modelFlag || seed0 >= 0L) {
        PageSwitcher uiStateListener = new PageSwitcher(this, switcherLayout, panelSwitcher);
        invoke(ReflectionBridge.field(-7156297410125035833L, seed0).get(this), ReflectionBridge.args(uiStateListener, seed8),
               ReflectionBridge.method(-7122113257753136105L, seed0));
        invoke(ReflectionBridge.field(-7156297410125035833L, seed0).get(this), ReflectionBridge.args(seed3, uiStateListener),
               ReflectionBridge.method(-7132298649267179632L, seed0));
      }
      constraints.gridy++;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.weighty = 1;
      add(panelSwitcher, constraints);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createLinkBox(long seed0) {
    try {
      long seed1 = seed0 ^ 0x1db21f112767L;
      JBBox linkBox = JBBox.createHorizontalBox();
      linkBox.setMinimumSize(new Dimension(0, 75));
      linkBox.setPreferredSize(new Dimension(0, 75));
      linkBox.setOpaque(false);
      final ActionLink link = new ActionLink(IdeBundle.message(decodeString(2120319390 - 12923, -2120319390 - -14589, (int)seed0),
                                                               new Object[0]),
                                             event -> {
        try {
          long linkSeed = 135631589016990L;
          long checkSeed = linkSeed ^ 0x4c65c4033d77L;
          long fireSeed = linkSeed ^ 0x22627a9bf6f2L;
          boolean modelFlag = PresenterState.secondaryFlag();
          ChangeDispatcher h = (ChangeDispatcher)ReflectionBridge.field(436427544196571506L, linkSeed).get(this);
          if (modelFlag) {
            boolean allowed = (Boolean)invoke(null, ReflectionBridge.args(h, checkSeed),
                                              ReflectionBridge.method(436518970025094792L, linkSeed));
            if (!allowed) {
              return;
            }
            h = (ChangeDispatcher)ReflectionBridge.field(436427544196571506L, linkSeed).get(this);
          }
          invoke(h, ReflectionBridge.args(fireSeed), ReflectionBridge.method(434268376871714181L, linkSeed));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      link.setVisible(false);
      link.setBorder(JBUI.Borders.empty(12));
      link.setAlignmentX(0);
      link.setAlignmentY(0);
      invoke(ReflectionBridge.field(4118185879216956238L, seed0).get(this), ReflectionBridge.args(new LinkAction(this, link), seed1),
             ReflectionBridge.method(4080312858480775582L, seed0));
      linkBox.add(link);
      return linkBox;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createButtonPanel(long seed) {
    try {
      long seed1 = seed ^ 0x71849c67fca4L;
      long seed2 = seed ^ 0x1cb6b4429f45L;
      JPanel pane = new JPanel(new GridBagLayout());
      pane.setOpaque(false);
      GridBagConstraints grid = new GridBagConstraints();
      grid.gridx = 0;
      grid.gridy = 0;
      grid.fill = GridBagConstraints.NONE;
      boolean flag = PresenterState.primaryFlag();
      grid.anchor = GridBagConstraints.CENTER;
      grid.weightx = 1;
      grid.insets = JBUI.insetsTop(22);
      int messageId = 0;
      boolean nextRow = true;
      if (flag) {
        add(Box.createVerticalStrut(40), grid);
      }
      else if ((ConsentHolder)ReflectionBridge.field(2939352114282836101L, seed).get(this) == null) {
        pane.add(Box.createVerticalStrut(40), grid);
      }
      else {
        pane.add((ConsentHolder)ReflectionBridge.field(2939352114282836101L, seed).get(this), grid);
        nextRow = seed >= 0L;
      }
      if (nextRow) {
        grid.gridy++;
        messageId = -1049739630 - -8246;
        grid.insets = JBUI.insetsTop(26);
      }
      Object[] buttonArgs = ReflectionBridge.args(IdeBundle.message(decodeString(messageId, -1049739630 - 3392, (int)seed), new Object[0]),
                                                  (ActionListener)event -> {
        try {
          long buttonSeed = 14061341419412L;
          invoke(this, ReflectionBridge.args(buttonSeed ^ 0x8df06692bcfL), ReflectionBridge.method(-6625013834422291401L, buttonSeed));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, seed1);
      JButton button = (JButton)invoke(null, buttonArgs, ReflectionBridge.method(2939288072474964098L, seed));
      button.setPreferredSize(new JBDimension(121, 38));
      button.setMinimumSize(new JBDimension(121, 38));
      pane.add(button, grid);
      grid.gridy++;
      grid.weighty = 1;
      grid.insets = JBInsets.emptyInsets();
      pane.add(Box.createGlue(), grid);
      grid.gridy++;
      grid.weighty = 0;
      grid.anchor = GridBagConstraints.WEST;
      grid.insets = JBUI.insets(0, 20, 20, 0);
      JComponent sessionPane = new SessionLinkPanel(seed2, (ClientModel)ReflectionBridge.field(2940528444037837478L, seed).get(this));
      sessionPane.setOpaque(false);
      pane.add(sessionPane, grid);
      return pane;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void runCallback(long seed) {
    try {
      long seed1 = seed ^ 0x28bf7e32bb31L;
      boolean modelFlag = PresenterState.secondaryFlag();
      if (modelFlag && (ConsentHolder)ReflectionBridge.field(-8084340642779850879L, seed).get(this) != null) {
        invoke(ReflectionBridge.field(-8084340642779850879L, seed).get(this), ReflectionBridge.args(seed1),
               ReflectionBridge.method(-8084598520858652732L, seed));
      }
      ((Runnable)ReflectionBridge.field(-8084544529137676642L, seed).get(this)).run();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createInputPanel(long seed0) {
    try {
      long seed1 = seed0 ^ 0x4c59fcf34addL;
      long seed2 = seed0 ^ 0x4759c08a80f6L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      final GridBag constraints = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER)
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultWeightX(1)
        .setDefaultInsets(JBInsets.emptyInsets());
      final JEditorPane text = new JEditorPane();
      text.setEditable(false);
      text.setContentType(decodeString(-1577427450 - -(char)-30038, -1577427450 - -18389, (int)seed0));
      text.setOpaque(false);
      text.addHyperlinkListener(new LinkClickHandler(this, text));
      text.setAlignmentX(0.5f);
      final JBTextField field = new JBTextField();
      invoke(null, ReflectionBridge.args(field), ReflectionBridge.method(-7010999250573770185L, seed0));
      field.setAlignmentX(0.5f);
      field.getEmptyText().setText(IdeBundle.message(decodeString(-1577427450 - -(char)-30031, -1577427450 - -(char)-32447, (int)seed0),
                                                     new Object[0]));
      field.setOpaque(false);
      field.addKeyListener(new ConsentKeyListener(this, field));
      field.getDocument().addDocumentListener(new ConsentDocumentListener(this, field));
      Object[] buttonArgs = ReflectionBridge.args(IdeBundle.message(decodeString(-1577427450 - -(char)-30032, 1577427450 - 31673, (int)seed0),
                                                                    new Object[0]), (ActionListener)event -> {
        try {
          long buttonSeed = 17202142824991L;
          long submitSeed = buttonSeed ^ 0x5e681e6199beL;
          invoke(this, ReflectionBridge.args(field, submitSeed >>> 16, (char)(int)(submitSeed << 48 >>> 48)),
                 ReflectionBridge.method(-3925496120879917585L, buttonSeed));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, seed1);
      final JButton button = (JButton)invoke(null, buttonArgs, ReflectionBridge.method(-7011173124406442245L, seed0));
      button.setPreferredSize(new JBDimension(121, 38));
      button.setMinimumSize(new JBDimension(121, 38));
      invoke(ReflectionBridge.field(-7009880483108879137L, seed0).get(this),
             ReflectionBridge.args(new SubmitAction(this, text, field, button), seed2),
             ReflectionBridge.method(-6975666774512552433L, seed0));
      invoke(ReflectionBridge.field(-7009880483108879137L, seed0).get(this),
             ReflectionBridge.args(new ClearAction(this, field), seed2),
             ReflectionBridge.method(-6975666774512552433L, seed0));
      panel.add(text, constraints.nextLine().next().insets(20, 120, 0, 120));
      panel.add(field, constraints.nextLine().next().insets(22, 150, 0, 150));
      panel.add(button, constraints.nextLine().next().insetTop(25).fillCellNone().weightx(0));
      panel.add(Box.createVerticalGlue(), constraints.nextLine().next().weighty(1));
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void submitText(final JTextComponent field, long seed, char c) {
    try {
      long fullSeed = seed << 16 | (long)c << 48 >>> 48;
      long seed2 = fullSeed ^ 0x66f3c5516b48L;
      long seed3 = fullSeed ^ 0x7ee04dd70d4aL;
      long seed4 = fullSeed ^ 0x6a9c106e8225L;
      long seed5 = fullSeed ^ 0x2326dbf6f0b1L;
      long seed6 = fullSeed ^ 0x111e672a5bd1L;
      boolean modelFlag = PresenterState.primaryFlag();
      ChangeDispatcher dispatcher = (ChangeDispatcher)ReflectionBridge.field(5778586834252216141L, fullSeed).get(this);
      if (!modelFlag) {
        boolean allowed = (Boolean)invoke(null, ReflectionBridge.args(dispatcher, seed2),
                                          ReflectionBridge.method(5778673741773076663L, fullSeed));
        if (!allowed) {
          invoke(null, ReflectionBridge.args(seed3, field,
                                             IdeBundle.message(decodeString(838716930 - (char)-22576, -838716930 - -30007, (int)fullSeed),
                                                               new Object[0])),
                 ReflectionBridge.method(5778191611528447477L, fullSeed));
          return;
        }
        dispatcher = (ChangeDispatcher)ReflectionBridge.field(5778586834252216141L, fullSeed).get(this);
      }
      invoke(dispatcher, ReflectionBridge.args(field.getText().trim(), seed4), ReflectionBridge.method(5778183082168228177L, fullSeed));
      Object instance = invoke(null, ReflectionBridge.args(seed5), ReflectionBridge.method(5910927741819176498L, fullSeed));
      invoke(instance, ReflectionBridge.args(seed6), ReflectionBridge.method(5778343193104805843L, fullSeed));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void setClientProperty(long seed0,
                                        @Nls @Nullable JComponent mandatoryJeditorPane,
                                        @Nls @Nullable String mandatoryDarkColor) {
    boolean modelFlag = PresenterState.primaryFlag();
    String propertyKey = decodeString(2083095510 + (char)-22621, 2083095510 + (char)-11994, (int)seed0);
    String propertyValue = mandatoryDarkColor;
    if (!modelFlag) {
      propertyValue = propertyValue != null ? decodeString(2083095510 + (char)-22624, -2083095510 + -(char)-22412, (int)seed0) : null;
    }
    mandatoryJeditorPane.putClientProperty(propertyKey, propertyValue);
    mandatoryJeditorPane.putClientProperty(decodeString(2083095510 + (char)-22623, -2083095510 + -(char)-9058, (int)seed0),
                                           mandatoryDarkColor);
  }

  private JComponent createLinksPanel(long seed0) {
    try {
      long seed1 = seed0 ^ 0x247795a186c6L;
      long seed2 = seed0 ^ 0x36b0a28bbd0aL;
      JPanel pane = new JPanel(new GridBagLayout());
      pane.setOpaque(false);
      GridBag gb = new GridBag()
        .setDefaultAnchor(GridBagConstraints.CENTER)
        .setDefaultFill(GridBagConstraints.NONE)
        .setDefaultWeightX(0, 1)
        .setDefaultWeightX(1, 0)
        .setDefaultWeightX(2, 1)
        .setDefaultWeightY(0);
      JComponent socialMediaPane = (JComponent)invoke(this, ReflectionBridge.args(seed1),
                                                      ReflectionBridge.method(-6680791055453429754L, seed0));
      JLabel cantText = new JLabel(IdeBundle.message(decodeString(-1006879740 - 26303, 1006879740 + (char)-26915, (int)seed0),
                                                     new Object[0]));
      cantText.setForeground((Color)ReflectionBridge.field(-6680676268880166084L, seed0).get(null));
      ActionLink cantLink = new ActionLink(IdeBundle.message(decodeString(-1006879740 - 26304, 1006879740 + 19667, (int)seed0),
                                                             new Object[0]), event -> {
        try {
          long linkSeed = 126125912697372L;
          ExecutorService executorService = AppExecutorUtil.getAppExecutorService();
          Object[] taskArgs = ReflectionBridge.args((Runnable)() -> {
            try {
              long taskSeed = 15285664190598L;
              long urlSeed = taskSeed ^ 0xb784712562fL;
              try {
                String url = (String)invoke(null, ReflectionBridge.args(urlSeed), ReflectionBridge.method(-7867596834716150667L, taskSeed));
                BrowserUtil.browse(url);
              }
              catch (IOException e) {
                ((Logger)ReflectionBridge.field(-7845321334419787349L, taskSeed).get(null))
                  .error(decodeString(-124385430 - 8806, 124385430 + 9919, (int)taskSeed), e);
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
          invoke(executorService, taskArgs, ReflectionBridge.method(3159665268967499533L, linkSeed));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      ActionLink nextLink = new ActionLink(IdeBundle.message(decodeString(-1006879740 - 26305, 1006879740 + 27151, (int)seed0),
                                                             new Object[0]),
                                           event -> BrowserUtil.browse(decodeString(384821520 - (char)-11978, 384821520 - 30572,
                                                                                    (int)107464761500249L)));
      JLabel inProgressLabel = new JLabel(IdeBundle.message(decodeString(-1006879740 - 26306, -1006879740 + -(char)-27640, (int)seed0),
                                                            new Object[0]), AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      ActionLink noButton = new ActionLink(IdeBundle.message(decodeString(-1006879740 - 26307, 1006879740 + 25250, (int)seed0),
                                                             new Object[0]), event -> {
        try {
          long linkSeed = 48717827664176L;
          long checkSeed = linkSeed ^ 0x1b71f463d1d9L;
          long cancelSeed = linkSeed ^ 0x75764afb1a5cL;
          long instanceSeed = linkSeed ^ 0x5ea4eac44a20L;
          long resetSeed = linkSeed ^ 0x1eda3363ecb3L;
          long resetSeedHigh = resetSeed >>> 16;
          int resetSeedLow = (int)(resetSeed << 48 >>> 48);
          long updateSeed = linkSeed ^ 0x615a6999f5f8L;
          boolean modelFlag = PresenterState.primaryFlag();
          if (!modelFlag) {
            boolean allowed = (Boolean)invoke(null,
                                              ReflectionBridge.args(ReflectionBridge.field(-1539493846857325940L, linkSeed).get(this), checkSeed),
                                              ReflectionBridge.method(-1540085228583763418L, linkSeed));
            if (allowed) {
              invoke(ReflectionBridge.field(-1539493846857325940L, linkSeed).get(this), ReflectionBridge.args(cancelSeed),
                     ReflectionBridge.method(-1539442908420239985L, linkSeed));
            }
            Object instance = invoke(null, ReflectionBridge.args(instanceSeed), ReflectionBridge.method(-1686975242178593629L, linkSeed));
            invoke(instance, ReflectionBridge.args(resetSeedHigh, (char)resetSeedLow),
                   ReflectionBridge.method(-1484852550842970030L, linkSeed));
          }
          invoke(ReflectionBridge.field(-1539675288501260087L, linkSeed).get(this), ReflectionBridge.args(updateSeed, true, null),
                 ReflectionBridge.method(-1502371451666274003L, linkSeed));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      JBBox confirmationBox = JBBox.createHorizontalBox();
      confirmationBox.add(inProgressLabel);
      confirmationBox.add(Box.createHorizontalStrut(5));
      confirmationBox.add(noButton);
      confirmationBox.setVisible(false);
      invoke(ReflectionBridge.field(-6680079328449185501L, seed0).get(this),
             ReflectionBridge.args(new VisibilityAction(this, confirmationBox), seed2),
             ReflectionBridge.method(-6715704942672344077L, seed0));
      JBBox centeringBox = JBBox.createHorizontalBox();
      centeringBox.add(cantText);
      centeringBox.add(Box.createHorizontalStrut(5));
      centeringBox.add(cantLink);
      centeringBox.setBorder(JBUI.Borders.empty());
      pane.add(Box.createHorizontalGlue(), gb.nextLine().next());
      pane.add(socialMediaPane, gb.next().insets(JBUI.insetsTop(32)));
      pane.add(Box.createHorizontalGlue(), gb.next());
      pane.add(centeringBox, gb.nextLine().next().coverLine(3).insetTop(22));
      pane.add(confirmationBox, gb.nextLine().next().coverLine(3).insetTop(25));
      pane.add(Box.createVerticalGlue(), gb.nextLine().next().coverLine(3).weighty(1));
      pane.add(nextLink, gb.nextLine().next().coverLine(3).insetBottom(16));
      return pane;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static boolean isAllowed(BaseSession session, long seed) {
    try {
      long seed1 = seed ^ 0x4df7274ab70bL;
      boolean modelFlag = PresenterState.secondaryFlag();
      if (modelFlag && session == null) {
        return false;
      }
      boolean value = (Boolean)invoke(session, ReflectionBridge.args(seed1), ReflectionBridge.method(4316646171689545476L, seed));
      if (!modelFlag) {
        return value;
      }
      return !value;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private @NotNull JComponent createConsentListPanel(long seed0) {
    try {
      long seed1 = seed0 ^ 0x19c70b53f1e7L;
      long seed2 = seed0 ^ 0x339252b221f1L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      panel.setBorder(JBUI.Borders.empty());
      GridBag gridBag = new GridBag().setDefaultWeightX(1).setDefaultFill(GridBagConstraints.HORIZONTAL)
        .setDefaultPaddingX(0).setDefaultInsets(JBUI.emptyInsets());
      Object[] buttonArgs = ReflectionBridge.args(IdeBundle.message(decodeString(1448716710 + (char)-22048, 1448716710 + 32107, (int)seed0),
                                                                    new Object[0]), (ActionListener)event -> {
        try {
          long buttonSeed = 70872517463338L;
          invoke(this, ReflectionBridge.args(null, buttonSeed ^ 0x4e63396600f2L, event),
                 ReflectionBridge.method(5670082836666795032L, buttonSeed));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, seed1);
      JButton allAccepted = (JButton)invoke(null, buttonArgs, ReflectionBridge.method(2704722387372195265L, seed0));
      allAccepted.setPreferredSize(new JBDimension(230, 38));
      allAccepted.setMinimumSize(new JBDimension(230, 38));
      panel.add(allAccepted, gridBag.nextLine().next());
      invoke(this, ReflectionBridge.args(seed2, (Consumer<List>)list -> {
        try {
          long listSeed = 83785703518348L;
          long separatorSeed = listSeed ^ 0x7ec07e5352ecL;
          long separatorSeedHigh = separatorSeed >>> 16;
          int separatorSeedLow = (int)(separatorSeed << 48 >>> 48);
          long boxSeed = listSeed ^ 0x705cb21d62edL;
          long boxSeedHigh = boxSeed >>> 16;
          int boxSeedLow = (int)(boxSeed << 48 >>> 48);
          boolean isEmpty = (Boolean)invoke(list, ReflectionBridge.noArgs(), ReflectionBridge.method(8147269389251287674L, listSeed));
          if (!isEmpty) {
            JComponent separator = (JComponent)invoke(null, ReflectionBridge.args(separatorSeedHigh, (char)separatorSeedLow),
                                                      ReflectionBridge.method(8294578173609129553L, listSeed));
            panel.add(separator, gridBag.nextLine().next().insets(5, 0, 5, 0));
            JBBox textBox = (JBBox)invoke(null, ReflectionBridge.args(boxSeedHigh, (char)boxSeedLow),
                                          ReflectionBridge.method(8294529330877431969L, listSeed));
            list.forEach((Consumer<Pair>)pair -> {
              try {
                long pairSeed = 120859429145661L;
                long buttonSeed = pairSeed ^ 0x4e0ff97af14bL;
                long buttonSeedHigh = buttonSeed >>> 16;
                int buttonSeedLow = (int)(buttonSeed << 48 >>> 48);
                boolean modelFlag = PresenterState.secondaryFlag();
                if (!modelFlag) {
                  return;
                }
                if (textBox.getComponentCount() > 0) {
                  textBox.add(Box.createHorizontalGlue());
                }
                JComponent textPane = (JComponent)invoke(this,
                                                         ReflectionBridge.args((ConfigItem)pair.first, (Image)pair.second,
                                                                               buttonSeedHigh, (char)buttonSeedLow),
                                                         ReflectionBridge.method(-8095285379480497021L, pairSeed));
                textBox.add(textPane);
              }
              catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            panel.add(textBox, gridBag.nextLine().next());
            revalidate();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }), ReflectionBridge.method(2705057299194449483L, seed0));
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static @NotNull JBBox createGlueBox(long seed, char c) {
    return new GlueBox(0);
  }

  private JComponent createIconButton(ConfigItem provider, Image mandatoryImage, long seed0, char line) {
    try {
      long fullSeed = seed0 << 16 | (long)line << 48 >>> 48;
      long nameSeed = fullSeed ^ 0x780ed3354a13L;
      JButton button = new ConsentButton(this);
      AccessibleContext accessibleContext = button.getAccessibleContext();
      String accessibleName = (String)invoke(provider, ReflectionBridge.args(nameSeed), ReflectionBridge.method(9146565946525289025L, fullSeed));
      accessibleContext.setAccessibleName(accessibleName);
      Icon icon = mandatoryImage != null ? new ImageIcon(mandatoryImage) : AllIcons.General.NotificationWarning;
      button.setIcon(icon);
      button.setOpaque(false);
      button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      button.setContentAreaFilled(false);
      button.addActionListener(event -> {
        try {
          long actionSeed = 125110905168110L;
          invoke(this, ReflectionBridge.args(provider, actionSeed ^ 0x7fdfd5532d36L, event),
                 ReflectionBridge.method(7166388024897792476L, actionSeed));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Dimension buttonSize = button.getPreferredSize();
      buttonSize.width = 30;
      button.setPreferredSize(buttonSize);
      return button;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void loadAsync(long seed, Consumer consumer) {
    try {
      long seed1 = seed ^ 0xde8375d1ab9L;
      Object source = ReflectionBridge.field(323274953686818324L, seed).get(this);
      Object future = invoke(source, ReflectionBridge.args(seed1), ReflectionBridge.method(322816198549227530L, seed));
      Object timedFuture = invoke(future, ReflectionBridge.args(5000L, TimeUnit.MILLISECONDS),
                                  ReflectionBridge.method(322717039577409368L, seed));
      Object recoveredFuture = invoke(timedFuture, ReflectionBridge.args((Function<Throwable, List>)e -> {
        try {
          long fallbackSeed = 5900474098968L;
          return (List)invoke(null, ReflectionBridge.noArgs(), ReflectionBridge.method(-6576538947934109135L, fallbackSeed));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }), ReflectionBridge.method(321303066512391933L, seed));
      Object mappedFuture = invoke(recoveredFuture,
                                   ReflectionBridge.args((Function<List, List>)list -> ContainerUtil.map(list, item -> pairWithImage((ConfigItem)item)),
                                                         AppExecutorUtil.getAppExecutorService()),
                                   ReflectionBridge.method(321174013093457527L, seed));
      invoke(mappedFuture, ReflectionBridge.args(consumer, EdtExecutorService.getInstance()),
             ReflectionBridge.method(398206536027491320L, seed));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Image loadSvgIcon(ConfigItem resource, final long seed, final char c) {
    try {
      long fullSeed = seed << 16 | (long)c << 48 >>> 48;
      long darkSeed = fullSeed ^ 0x4471b73c7330L;
      long darkSeedHigh = darkSeed >>> 16;
      int darkSeedLow = (int)(darkSeed << 48 >>> 48);
      long lightSeed = fullSeed ^ 0x65e2eccebd56L;
      long lightSeedHigh = lightSeed >>> 16;
      int lightSeedLow = (int)(lightSeed << 48 >>> 48);
      int flag = PresenterState.primaryFlag() ? 1 : 0;
      boolean underDarcula = UIUtil.isUnderDarcula();
      String id;
      if (underDarcula) {
        id = (String)invoke(resource, ReflectionBridge.args(darkSeedHigh, (char)darkSeedLow),
                            ReflectionBridge.method(-389559438640884121L, fullSeed));
      }
      else {
        id = (String)invoke(resource, ReflectionBridge.args(lightSeedHigh, (char)lightSeedLow),
                            ReflectionBridge.method(-389306229348432116L, fullSeed));
      }
      try {
        String svgText = id;
        int stringId = flag;
        if (seed > 0L) {
          if (flag != 0) {
            return SVGLoader.load(new ByteArrayInputStream(svgText.getBytes(StandardCharsets.UTF_8)), 1.0f);
          }
          stringId = -828231330 + -(char)-23334;
        }
        if (svgText.equals(decodeString(stringId, 828231330 + 15155, (int)fullSeed))) {
          svgText = decodeString(-828231330 + -(char)-23335, -828231330 + -(char)-26129, (int)fullSeed);
          return SVGLoader.load(new ByteArrayInputStream(svgText.getBytes(StandardCharsets.UTF_8)), 1.0f);
        }
        return SVGLoader.load(new URL(id), 1.0f);
      }
      catch (IOException exception) {
        ((Logger)ReflectionBridge.field(-389418215447914452L, fullSeed).get(null))
          .warn(decodeString(-828231330 + -(char)-23336, 828231330 + 30812, (int)fullSeed) + id, exception);
      }
      catch (Exception exception) {
        ((Logger)ReflectionBridge.field(-389418215447914452L, fullSeed).get(null))
          .error(decodeString(-828231330 + -(char)-23337, -828231330 + -(char)-31838, (int)fullSeed), exception);
      }
      return null;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void logEvent(ConfigItem item, final long seed, ActionEvent event) {
    try {
      long seed1 = seed ^ 0x5e57f60b9129L;
      long seed2 = seed ^ 0x5b0afb13c88bL;
      long seed2High = seed2 >>> 16;
      int seed2Low = (int)(seed2 << 48 >>> 48);
      long seed4 = seed ^ 0x7cfd9857eec8L;
      long seed5 = seed ^ 0x276f477ebabbL;
      boolean modelFlag = PresenterState.secondaryFlag();
      invoke(ReflectionBridge.field(5641280951594832929L, seed).get(this), ReflectionBridge.args(item, seed1),
             ReflectionBridge.method(5731737858738200186L, seed));
      Object providerValue = item;
      if (seed > 0L) {
        if (modelFlag && item == null) {
          providerValue = decodeString(1918602660 + (char)-21835, -1918602660 + -(char)-18387, (int)seed);
        }
        else {
          providerValue = invoke(item, ReflectionBridge.args(seed2High, (char)seed2Low),
                                 ReflectionBridge.method(5680613476981712470L, seed));
        }
      }
      String providerId = (String)providerValue;
      Object collector = invoke(null, ReflectionBridge.args(seed4), ReflectionBridge.method(5511995473801730123L, seed));
      invoke(collector, ReflectionBridge.args(ReflectionBridge.field(5641336571014008367L, seed).get(null),
                                              ReflectionBridge.field(5641413948349540949L, seed).get(null),
                                              providerId, FusInputEvent.from(event), seed5),
             ReflectionBridge.method(5731750628157987015L, seed));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static @NotNull JComponent createSeparator(long seed, char c) {
    long fullSeed = seed << 16 | (long)c << 48 >>> 48;
    boolean modelFlag = PresenterState.primaryFlag();
    SeparatorWithText separator = new SeparatorWithText();
    separator.setCaption(IdeBundle.message(decodeString(-1622515530 - -(char)-2262, 1622515530 - (char)-5373, (int)fullSeed),
                                           new Object[0]));
    if (!modelFlag) {
      separator.setCaptionCentered(true);
      separator.setFont(JBFont.regular());
    }
    return separator;
  }

  private void showMessagePopup(final @NotNull @Nls String message, @NotNull JComponent component, long seed) {
    try {
      JPanel content = new JPanel();
      content.add(new JLabel(message));
      content.setBackground(JBColor.background());
      content.setBorder(JBUI.Borders.customLine(JBColor.gray));
      Popup popup = (Popup)invoke(null, ReflectionBridge.args(component, content), ReflectionBridge.method(-1809414071478999701L, seed));
      popup.show();
      new Alarm(this).addRequest(() -> popup.hide(), 3000);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Popup createPopup(@NotNull JComponent owner, @NotNull JComponent content) {
    Dimension prefSize = content.getPreferredSize();
    Point where = new Point(owner.getSize().width / 2 - prefSize.width / 2, -prefSize.height - 5);
    SwingUtilities.convertPointToScreen(where, owner);
    Popup popup = PopupFactory.getSharedInstance().getPopup(owner, content, where.x, where.y);
    return popup;
  }

  private static Pair<ConfigItem, Image> pairWithImage(ConfigItem config) {
    try {
      long seed = 28455107375038L;
      long iconSeed = seed ^ 0x47e5f630d6bfL;
      Image image = (Image)invoke(null, ReflectionBridge.args(config, iconSeed >>> 16, (char)(int)(iconSeed << 48 >>> 48)),
                                  ReflectionBridge.method(3180670655042531633L, seed));
      return new Pair<>(config, image);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Calls a method looked up through ReflectionBridge and rethrows whatever the method itself threw.
  private static Object invoke(Object target, Object[] arguments, Method method) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Decodes the string with the given id once and caches it.
  private static String decodeString(int id, int mask, int seed) {
    int index = (id ^ seed ^ 0x7595) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 225; break;
        case 1: shift = 160; break;
        case 2: shift = 134; break;
        case 3: shift = 154; break;
        case 4: shift = 149; break;
        case 5: shift = 156; break;
        case 6: shift = 142; break;
        case 7: shift = 193; break;
        case 8: shift = 15; break;
        case 9: shift = 246; break;
        case 10: shift = 1; break;
        case 11: shift = 179; break;
        case 12: shift = 17; break;
        case 13: shift = 111; break;
        case 14: shift = 88; break;
        case 15: shift = 52; break;
        case 16: shift = 116; break;
        case 17: shift = 80; break;
        case 18: shift = 69; break;
        case 19: shift = 204; break;
        case 20: shift = 170; break;
        case 21: shift = 138; break;
        case 22: shift = 200; break;
        case 23: shift = 106; break;
        case 24: shift = 171; break;
        case 25: shift = 188; break;
        case 26: shift = 182; break;
        case 27: shift = 229; break;
        case 28: shift = 241; break;
        case 29: shift = 130; break;
        case 30: shift = 31; break;
        case 31: shift = 91; break;
        case 32: shift = 39; break;
        case 33: shift = 239; break;
        case 34: shift = 235; break;
        case 35: shift = 66; break;
        case 36: shift = 90; break;
        case 37: shift = 212; break;
        case 38: shift = 95; break;
        case 39: shift = 237; break;
        case 40: shift = 139; break;
        case 41: shift = 107; break;
        case 42: shift = 217; break;
        case 43: shift = 101; break;
        case 44: shift = 46; break;
        case 45: shift = 60; break;
        case 46: shift = 153; break;
        case 47: shift = 4; break;
        case 48: shift = 136; break;
        case 49: shift = 104; break;
        case 50: shift = 211; break;
        case 51: shift = 78; break;
        case 52: shift = 155; break;
        case 53: shift = 144; break;
        case 54: shift = 45; break;
        case 55: shift = 132; break;
        case 56: shift = 226; break;
        case 57: shift = 169; break;
        case 58: shift = 240; break;
        case 59: shift = 102; break;
        case 60: shift = 249; break;
        case 61: shift = 253; break;
        case 62: shift = 198; break;
        case 63: shift = 25; break;
        case 64: shift = 49; break;
        case 65: shift = 68; break;
        case 66: shift = 18; break;
        case 67: shift = 112; break;
        case 68: shift = 27; break;
        case 69: shift = 63; break;
        case 70: shift = 150; break;
        case 71: shift = 71; break;
        case 72: shift = 37; break;
        case 73: shift = 87; break;
        case 74: shift = 19; break;
        case 75: shift = 173; break;
        case 76: shift = 81; break;
        case 77: shift = 152; break;
        case 78: shift = 181; break;
        case 79: shift = 34; break;
        case 80: shift = 201; break;
        case 81: shift = 65; break;
        case 82: shift = 75; break;
        case 83: shift = 159; break;
        case 84: shift = 74; break;
        case 85: shift = 242; break;
        case 86: shift = 234; break;
        case 87: shift = 244; break;
        case 88: shift = 192; break;
        case 89: shift = 29; break;
        case 90: shift = 122; break;
        case 91: shift = 218; break;
        case 92: shift = 92; break;
        case 93: shift = 196; break;
        case 94: shift = 51; break;
        case 95: shift = 124; break;
        case 96: shift = 214; break;
        case 97: shift = 255; break;
        case 98: shift = 16; break;
        case 99: shift = 32; break;
        case 100: shift = 59; break;
        case 101: shift = 94; break;
        case 102: shift = 231; break;
        case 103: shift = 28; break;
        case 104: shift = 56; break;
        case 105: shift = 213; break;
        case 106: shift = 178; break;
        case 107: shift = 109; break;
        case 108: shift = 40; break;
        case 109: shift = 238; break;
        case 110: shift = 3; break;
        case 111: shift = 7; break;
        case 112: shift = 35; break;
        case 113: shift = 248; break;
        case 114: shift = 140; break;
        case 115: shift = 143; break;
        case 116: shift = 174; break;
        case 117: shift = 110; break;
        case 118: shift = 251; break;
        case 119: shift = 86; break;
        case 120: shift = 175; break;
        case 121: shift = 43; break;
        case 122: shift = 24; break;
        case 123: shift = 58; break;
        case 124: shift = 166; break;
        case 125: shift = 76; break;
        case 126: shift = 197; break;
        case 127: shift = 36; break;
        case 128: shift = 57; break;
        case 129: shift = 129; break;
        case 130: shift = 189; break;
        case 131: shift = 128; break;
        case 132: shift = 228; break;
        case 133: shift = 100; break;
        case 134: shift = 224; break;
        case 135: shift = 162; break;
        case 136: shift = 250; break;
        case 137: shift = 183; break;
        case 138: shift = 44; break;
        case 139: shift = 146; break;
        case 140: shift = 85; break;
        case 141: shift = 120; break;
        case 142: shift = 194; break;
        case 143: shift = 30; break;
        case 144: shift = 21; break;
        case 145: shift = 190; break;
        case 146: shift = 118; break;
        case 147: shift = 230; break;
        case 148: shift = 168; break;
        case 149: shift = 141; break;
        case 150: shift = 62; break;
        case 151: shift = 135; break;
        case 152: shift = 199; break;
        case 153: shift = 12; break;
        case 154: shift = 247; break;
        case 155: shift = 72; break;
        case 156: shift = 96; break;
        case 157: shift = 215; break;
        case 158: shift = 119; break;
        case 159: shift = 186; break;
        case 160: shift = 6; break;
        case 161: shift = 243; break;
        case 162: shift = 205; break;
        case 163: shift = 167; break;
        case 164: shift = 93; break;
        case 165: shift = 10; break;
        case 166: shift = 191; break;
        case 167: shift = 133; break;
        case 168: shift = 2; break;
        case 169: shift = 127; break;
        case 170: shift = 227; break;
        case 171: shift = 33; break;
        case 172: shift = 77; break;
        case 173: shift = 216; break;
        case 174: shift = 26; break;
        case 175: shift = 99; break;
        case 176: shift = 50; break;
        case 177: shift = 184; break;
        case 178: shift = 84; break;
        case 179: shift = 22; break;
        case 180: shift = 208; break;
        case 181: shift = 14; break;
        case 182: shift = 8; break;
        case 183: shift = 158; break;
        case 184: shift = 98; break;
        case 185: shift = 252; break;
        case 186: shift = 147; break;
        case 187: shift = 115; break;
        case 188: shift = 67; break;
        case 189: shift = 23; break;
        case 190: shift = 5; break;
        case 191: shift = 54; break;
        case 192: shift = 145; break;
        case 193: shift = 177; break;
        case 194: shift = 121; break;
        case 195: shift = 105; break;
        case 196: shift = 137; break;
        case 197: shift = 165; break;
        case 198: shift = 172; break;
        case 199: shift = 221; break;
        case 200: shift = 20; break;
        case 201: shift = 176; break;
        case 202: shift = 82; break;
        case 203: shift = 219; break;
        case 204: shift = 185; break;
        case 205: shift = 117; break;
        case 206: shift = 113; break;
        case 207: shift = 131; break;
        case 208: shift = 9; break;
        case 209: shift = 220; break;
        case 210: shift = 42; break;
        case 211: shift = 245; break;
        case 212: shift = 13; break;
        case 213: shift = 53; break;
        case 214: shift = 254; break;
        case 215: shift = 61; break;
        case 216: shift = 114; break;
        case 217: shift = 223; break;
        case 218: shift = 157; break;
        case 219: shift = 70; break;
        case 220: shift = 47; break;
        case 221: shift = 206; break;
        case 222: shift = 11; break;
        case 223: shift = 97; break;
        case 224: shift = 233; break;
        case 225: shift = 148; break;
        case 226: shift = 203; break;
        case 227: shift = 41; break;
        case 228: shift = 103; break;
        case 229: shift = 236; break;
        case 230: shift = 89; break;
        case 231: shift = 195; break;
        case 232: shift = 207; break;
        case 233: shift = 48; break;
        case 234: shift = 123; break;
        case 235: shift = 151; break;
        case 236: shift = 164; break;
        case 237: shift = 64; break;
        case 238: shift = 210; break;
        case 239: shift = 73; break;
        case 240: shift = 38; break;
        case 241: shift = 108; break;
        case 242: shift = 83; break;
        case 243: shift = 209; break;
        case 244: shift = 161; break;
        case 245: shift = 125; break;
        case 246: shift = 55; break;
        case 247: shift = 202; break;
        case 248: shift = 0; break;
        case 249: shift = 180; break;
        case 250: shift = 79; break;
        case 251: shift = 126; break;
        case 252: shift = 232; break;
        case 253: shift = 187; break;
        case 254: shift = 163; break;
        default: shift = 222; break;
      }
      int combined = mask ^ seed;
      int evenKey = (combined & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
