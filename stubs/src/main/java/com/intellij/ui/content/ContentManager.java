// Stand-in for the platform's content manager: the tabs of a tool window, one of them selected.
// Selecting a tab reports the old one's deselection (remove) and then the new one's selection (add).
package com.intellij.ui.content;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentManager implements Disposable {
  private final List<Content> contents = new ArrayList<>();
  private final List<ContentManagerListener> listeners = new CopyOnWriteArrayList<>();
  private Content selectedContent;

  public void addContentManagerListener(ContentManagerListener listener) {
    listeners.add(listener);
  }

  public List<Content> getContents() {
    return List.copyOf(contents);
  }

  public Content getSelectedContent() {
    return selectedContent;
  }

  public void addContent(Content content) {
    contents.add(content);
    content.manager = this;
    ContentManagerEvent event = new ContentManagerEvent(this, content, contents.size() - 1, ContentManagerEvent.ContentOperation.add);
    for (ContentManagerListener listener : listeners) listener.contentAdded(event);
  }

  public void setSelectedContent(Content content) {
    if (content == selectedContent) return;
    Content old = selectedContent;
    selectedContent = content;
    if (old != null) fireSelection(old, ContentManagerEvent.ContentOperation.remove);
    if (content != null) fireSelection(content, ContentManagerEvent.ContentOperation.add);
  }

  public boolean removeContent(Content content) {
    int index = contents.indexOf(content);
    if (index < 0) return false;
    if (content == selectedContent) setSelectedContent(null);
    contents.remove(index);
    ContentManagerEvent event = new ContentManagerEvent(this, content, index, ContentManagerEvent.ContentOperation.remove);
    for (ContentManagerListener listener : listeners) listener.contentRemoved(event);
    return true;
  }

  /** Closing the tabs disposes the manager. */
  @Override
  public void dispose() {
  }

  private void fireSelection(Content content, ContentManagerEvent.ContentOperation operation) {
    ContentManagerEvent event = new ContentManagerEvent(this, content, contents.indexOf(content), operation);
    for (ContentManagerListener listener : listeners) listener.selectionChanged(event);
  }
}
