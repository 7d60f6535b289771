// Stand-in for the platform's go-to model with a filter of item kinds: items of a filtered-out kind are not accepted.
package com.intellij.ide.util.gotoByName;

import com.intellij.navigation.ChooseByNameContributor;
import com.intellij.navigation.NavigationItem;
import com.intellij.openapi.project.Project;

import java.util.Collection;
import java.util.List;

public abstract class FilteringGotoByModel<T> extends ContributorsBasedGotoByModel {
  private Collection<T> myFilterItems;

  protected FilteringGotoByModel(Project project, List<? extends ChooseByNameContributor> contributors) {
    super(project, contributors);
  }

  public synchronized void setFilterItems(Collection<T> filterItems) {
    myFilterItems = filterItems;
  }

  protected synchronized Collection<T> getFilterItems() {
    return myFilterItems;
  }

  protected abstract T filterValueFor(NavigationItem item);

  @Override
  public boolean acceptItem(NavigationItem item) {
    Collection<T> types = getFilterItems();
    if (types == null) return true;
    T value = filterValueFor(item);
    return value == null || types.contains(value);
  }
}
