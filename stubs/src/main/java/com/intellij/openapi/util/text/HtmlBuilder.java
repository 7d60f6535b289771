// Stand-in for the platform's builder of HTML from chunks.
package com.intellij.openapi.util.text;

public class HtmlBuilder {
  private final StringBuilder html = new StringBuilder();

  public HtmlBuilder append(HtmlChunk chunk) {
    html.append(chunk);
    return this;
  }

  public HtmlChunk.Element wrapWith(HtmlChunk.Element element) {
    return element.child(html.toString());
  }

  @Override
  public String toString() {
    return html.toString();
  }
}
