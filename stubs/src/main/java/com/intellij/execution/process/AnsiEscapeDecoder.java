// Stand-in for the platform's decoder of ANSI escape sequences in process output: the text between
// sequences goes to the acceptor, with the output type while no style is set and a key naming the
// style's codes otherwise; sequences other than styles are dropped.
package com.intellij.execution.process;

import com.intellij.openapi.util.Key;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnsiEscapeDecoder {
  private static final Pattern SEQUENCE = Pattern.compile("\u001B\\[([0-9;?]*)([A-Za-z])");
  private static final Map<String, Key<?>> styleKeys = new ConcurrentHashMap<>();
  private String style = "";

  public interface ColoredTextAcceptor {
    void coloredTextAvailable(String text, Key<?> attributes);
  }

  public void escapeText(String text, Key<?> outputType, ColoredTextAcceptor acceptor) {
    Matcher matcher = SEQUENCE.matcher(text);
    int start = 0;
    while (matcher.find()) {
      emit(text.substring(start, matcher.start()), outputType, acceptor);
      if (matcher.group(2).equals("m")) style = matcher.group(1).matches("0*") ? "" : matcher.group(1);
      start = matcher.end();
    }
    // Text without any sequence goes on as it is, even when empty.
    if (start == 0) acceptor.coloredTextAvailable(text, key(outputType));
    else emit(text.substring(start), outputType, acceptor);
  }

  private void emit(String text, Key<?> outputType, ColoredTextAcceptor acceptor) {
    if (!text.isEmpty()) acceptor.coloredTextAvailable(text, key(outputType));
  }

  private Key<?> key(Key<?> outputType) {
    return style.isEmpty() ? outputType : styleKeys.computeIfAbsent(outputType + ":" + style, Key::new);
  }
}
