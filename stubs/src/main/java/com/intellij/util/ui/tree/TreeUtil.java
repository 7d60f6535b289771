// Stand-in for the platform's tree utilities: paths found by a visitor are expanded and selected.
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.AsyncTreeModel;
import com.intellij.ui.tree.TreeVisitor;
import org.jetbrains.concurrency.AsyncPromise;
import org.jetbrains.concurrency.Promise;
import org.jetbrains.concurrency.Promises;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public final class TreeUtil {
  public static void installActions(JTree tree) {
  }

  /** Finds the path the visitor stops at and makes it visible; rejected when there is none. */
  public static Promise<TreePath> promiseMakeVisible(JTree tree, TreeVisitor visitor) {
    if (!(tree.getModel() instanceof AsyncTreeModel model)) return Promises.rejectedPromise("no visitable model");
    AsyncPromise<TreePath> promise = new AsyncPromise<>();
    model.accept(visitor, true).onSuccess(path -> {
      if (path == null) promise.setError(new IllegalStateException("not found"));
      else {
        tree.makeVisible(path);
        promise.setResult(path);
      }
    });
    return promise;
  }

  public static void selectPath(JTree tree, TreePath path) {
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }
}
