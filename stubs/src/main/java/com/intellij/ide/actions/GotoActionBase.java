// Stand-in for the platform's base of go-to actions: performing one opens its popup.
package com.intellij.ide.actions;

import com.intellij.ide.util.gotoByName.ChooseByNameFilter;
import com.intellij.ide.util.gotoByName.ChooseByNamePopup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.Pair;
import com.intellij.psi.PsiElement;

public abstract class GotoActionBase extends AnAction {
  protected static Class<?> myInAction;
  private ChooseByNamePopup lastPopup;

  @Override
  public void actionPerformed(AnActionEvent e) {
    myInAction = getClass();
    gotoActionPerformed(e);
  }

  protected abstract void gotoActionPerformed(AnActionEvent e);

  protected boolean hasContributors(DataContext dataContext) {
    return true;
  }

  /** The text selected in the editor, with no index to select. */
  protected Pair<String, Integer> getInitialText(boolean useEditorSelection, AnActionEvent e) {
    Editor editor = e.getData(CommonDataKeys.EDITOR);
    String selected = useEditorSelection && editor != null ? editor.getSelectionModel().getSelectedText(editor) : null;
    return Pair.create(selected == null ? "" : selected, 0);
  }

  public static PsiElement getPsiContext(AnActionEvent e) {
    return e.getData(CommonDataKeys.PSI_FILE);
  }

  protected <T> void showNavigationPopup(GotoActionCallback<T> callback, String findUsagesTitle, ChooseByNamePopup popup,
                                         boolean allowMultipleSelection) {
    callback.createFilter(popup);
    lastPopup = popup;
  }

  /** The popup shown last; the stand-in shows none on screen. */
  public ChooseByNamePopup getLastPopup() {
    return lastPopup;
  }

  protected abstract static class GotoActionCallback<T> {
    protected ChooseByNameFilter<T> createFilter(ChooseByNamePopup popup) {
      return null;
    }

    public abstract void elementChosen(ChooseByNamePopup popup, Object element);
  }
}
