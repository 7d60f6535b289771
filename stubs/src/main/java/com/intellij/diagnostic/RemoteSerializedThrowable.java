// Stand-in for the platform's throwable rebuilt from another process: it keeps the remote class
// name, stack trace, a header prefix for its report and the attachments sent with it.
package com.intellij.diagnostic;

import com.intellij.openapi.diagnostic.Attachment;

public class RemoteSerializedThrowable extends Throwable {
  private final String localizedMessage;
  private final String classFqn;
  private final String headerPrefix;
  private final Attachment[] attachments;

  public RemoteSerializedThrowable(String message, String localizedMessage, String classFqn, StackTraceElement[] stackTrace,
                                   Throwable cause, String headerPrefix, Attachment[] attachments) {
    super(message, cause);
    this.localizedMessage = localizedMessage;
    this.classFqn = classFqn;
    this.headerPrefix = headerPrefix;
    this.attachments = attachments;
    setStackTrace(stackTrace);
  }

  @Override
  public String getLocalizedMessage() {
    return localizedMessage;
  }

  public String getClassFqn() {
    return classFqn;
  }

  public String getHeaderPrefix() {
    return headerPrefix;
  }

  public Attachment[] getAttachments() {
    return attachments;
  }

  @Override
  public String toString() {
    String header = (headerPrefix == null ? "" : headerPrefix + " ") + classFqn;
    return localizedMessage == null ? header : header + ": " + localizedMessage;
  }
}
