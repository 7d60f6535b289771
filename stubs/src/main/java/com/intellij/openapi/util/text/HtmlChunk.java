// Stand-in for the platform's piece of HTML: raw text or an element with attributes and children.
package com.intellij.openapi.util.text;

public class HtmlChunk {
  private final String html;

  HtmlChunk(String html) {
    this.html = html;
  }

  public static HtmlChunk raw(String html) {
    return new HtmlChunk(html);
  }

  public static Element tag(String name) {
    return new Element(name, "");
  }

  public static Element div(String style) {
    return new Element("div style=\"" + style + "\"", "");
  }

  public static Element body() {
    return tag("body");
  }

  public static Element html() {
    return tag("html");
  }

  public HtmlChunk wrapWith(Element element) {
    return element.child(html);
  }

  @Override
  public String toString() {
    return html;
  }

  public static class Element extends HtmlChunk {
    private final String open;
    private final String content;

    Element(String open, String content) {
      super("<" + open + ">" + content + "</" + open.split(" ")[0] + ">");
      this.open = open;
      this.content = content;
    }

    Element child(String html) {
      return new Element(open, content + html);
    }

    public Element addRaw(String html) {
      return child(html);
    }
  }
}
