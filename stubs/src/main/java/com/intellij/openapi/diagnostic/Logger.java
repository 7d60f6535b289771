// Stand-in for the platform's logger: warnings and errors go to stderr, trace and debug only when
// the system property "host.trace" is set or the category is one the log settings trace.
package com.intellij.openapi.diagnostic;

import java.util.Collection;
import java.util.Set;

public class Logger {
  private static final boolean traceEnabled = Boolean.getBoolean("host.trace");
  private static volatile Set<String> traceCategories = Set.of();
  private final String category;

  protected Logger(String category) {
    this.category = category;
  }

  /** Makes the logger of a category; a test may set its own. */
  public interface Factory {
    Logger getLoggerInstance(String category);
  }

  private static volatile Factory factory = Logger::new;

  public static void setFactory(Factory value) {
    factory = value;
  }

  public static Logger getInstance(Class<?> cl) {
    return getInstance(cl.getName());
  }

  public static Logger getInstance(String category) {
    return factory.getLoggerInstance(category);
  }

  /** The log settings: categories (a class name, or "#" and a class name) logged at trace level. */
  public static void setTraceCategories(Collection<String> categories) {
    traceCategories = Set.copyOf(categories);
  }

  public boolean isTraceEnabled() {
    return traceEnabled || traceCategories.contains(category) || traceCategories.contains("#" + category);
  }

  public boolean isDebugEnabled() {
    return isTraceEnabled();
  }

  public void trace(String message) {
    if (isTraceEnabled()) log("TRACE", message, null);
  }

  public void trace(Throwable t) {
    if (isTraceEnabled()) log("TRACE", "", t);
  }

  public void debug(String message) {
    if (isDebugEnabled()) log("DEBUG", message, null);
  }

  public void debug(Throwable t) {
    if (isDebugEnabled()) log("DEBUG", String.valueOf(t), t);
  }

  public void info(String message) {
    if (traceEnabled) log("INFO", message, null);
  }

  public void info(String message, Throwable t) {
    if (traceEnabled) log("INFO", message, t);
  }

  public void warn(String message) {
    log("WARN", message, null);
  }

  public void warn(String message, Throwable t) {
    log("WARN", message, t);
  }

  public void warn(Throwable t) {
    log("WARN", String.valueOf(t), t);
  }

  public void error(String message) {
    log("ERROR", message, null);
  }

  public void error(String message, Throwable t) {
    log("ERROR", message, t);
  }

  public void error(Throwable t) {
    log("ERROR", String.valueOf(t), t);
  }

  private void log(String level, String message, Throwable t) {
    System.err.println(level + " [" + category + "] " + message);
    if (t != null) t.printStackTrace();
  }
}
