// Stand-in for the platform's popup factory: balloons are not shown on screen; the messages of shown ones are kept.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.ui.MessageType;
import com.intellij.ui.awt.RelativePoint;

import javax.swing.event.HyperlinkListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JBPopupFactory {
  private static final JBPopupFactory INSTANCE = new JBPopupFactory();
  private final List<String> shown = new CopyOnWriteArrayList<>();

  public static JBPopupFactory getInstance() {
    return INSTANCE;
  }

  public BalloonBuilder createHtmlTextBalloonBuilder(String htmlContent, MessageType messageType, HyperlinkListener listener) {
    return new BalloonBuilder(htmlContent);
  }

  /** The messages of the balloons shown so far. */
  public List<String> getShownBalloons() {
    return shown;
  }

  public final class BalloonBuilder {
    private final String content;

    private BalloonBuilder(String content) {
      this.content = content;
    }

    public BalloonBuilder setFadeoutTime(long fadeoutTime) {
      return this;
    }

    public Balloon createBalloon() {
      return new Balloon() {
        @Override
        public void show(RelativePoint target, Position position) {
          shown.add(content);
        }
      };
    }
  }
}
