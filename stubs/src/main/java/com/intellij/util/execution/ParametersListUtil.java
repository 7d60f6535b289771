// Stand-in for the platform's parser of parameter strings: whitespace separates parameters, double
// quotes group them, and a backslash before a quote makes it literal.
package com.intellij.util.execution;

import java.util.ArrayList;
import java.util.List;

public final class ParametersListUtil {
  private ParametersListUtil() {
  }

  public static List<String> parse(String parameters) {
    return parse(parameters, false);
  }

  /** With keepQuotes, the quotes (and the backslashes of escaped ones) stay in the parameters. */
  public static List<String> parse(String parameters, boolean keepQuotes) {
    List<String> result = new ArrayList<>();
    StringBuilder current = new StringBuilder();
    boolean inQuotes = false, started = false;
    for (int i = 0; i < parameters.length(); i++) {
      char c = parameters.charAt(i);
      if (c == '\\' && i + 1 < parameters.length() && parameters.charAt(i + 1) == '"') {
        if (keepQuotes) current.append(c);
        current.append('"');
        started = true;
        i++;
      }
      else if (c == '"') {
        if (keepQuotes) current.append(c);
        inQuotes = !inQuotes;
        started = true;
      }
      else if (!inQuotes && Character.isWhitespace(c)) {
        if (started) result.add(current.toString());
        current.setLength(0);
        started = false;
      }
      else {
        current.append(c);
        started = true;
      }
    }
    if (started) result.add(current.toString());
    return result;
  }

  /** The form that [parse] reads back as this one parameter. */
  public static String escape(String parameter) {
    String escaped = parameter.replace("\"", "\\\"");
    return parameter.isEmpty() || parameter.chars().anyMatch(Character::isWhitespace) ? '"' + escaped + '"' : escaped;
  }

  public static String join(List<String> parameters) {
    return String.join(" ", parameters.stream().map(ParametersListUtil::escape).toList());
  }
}
