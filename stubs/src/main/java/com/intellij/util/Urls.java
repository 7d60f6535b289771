// Stand-in for the platform's URL factory: parameters are appended as an encoded query.
package com.intellij.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Urls {
  private Urls() {
  }

  public static Url newFromEncoded(String url) {
    return new UrlImpl(url);
  }

  private record UrlImpl(String external) implements Url {
    @Override
    public Url addParameters(Map<String, String> parameters) {
      if (parameters.isEmpty()) return this;
      StringBuilder result = new StringBuilder(external).append(external.contains("?") ? '&' : '?');
      boolean first = true;
      for (Map.Entry<String, String> entry : parameters.entrySet()) {
        if (!first) result.append('&');
        first = false;
        result.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
          .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
      }
      return new UrlImpl(result.toString());
    }

    @Override
    public String toExternalForm() {
      return external;
    }
  }
}
