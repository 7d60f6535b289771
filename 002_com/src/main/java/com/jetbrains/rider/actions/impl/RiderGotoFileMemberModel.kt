/*
 * Supplies the data behind the file-member popup from a single ProtocolGotoFileMemberContributor.
 * Pattern matching is left to the contributor: matches() accepts every string and filterNames
 * passes names through unchanged. filterElements asks the contributor for names using the full
 * pattern, then asks for each name's elements. Each element passes through acceptItem, the
 * persistent language filter, before it reaches the popup's consumer. The model is also the
 * disposable passed to those contributor calls, and it adds a Language.ANY entry to the filter
 * choices.
 */
package com.jetbrains.rider.actions.impl

import com.intellij.ide.IdeBundle
import com.intellij.ide.util.gotoByName.ChooseByNameItemProvider
import com.intellij.ide.util.gotoByName.ChooseByNameViewModel
import com.intellij.ide.util.gotoByName.CustomMatcherModel
import com.intellij.ide.util.gotoByName.DisposableGotoModelWithPersistentFilter
import com.intellij.ide.util.gotoByName.GotoClassModel2
import com.intellij.ide.util.gotoByName.LanguageRef
import com.intellij.lang.Language
import com.intellij.navigation.GotoClassContributor
import com.intellij.navigation.NavigationItem
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.presentation.java.SymbolPresentationUtil
import com.intellij.util.Processor
import com.intellij.util.indexing.FindSymbolParameters
import com.jetbrains.rider.actions.RiderActionsBundle
import com.jetbrains.rider.globalNavigation.ProtocolGotoContributorBase
import com.jetbrains.rider.globalNavigation.ProtocolGotoFileMemberContributor

class RiderGotoFileMemberModel(project: Project) :
  DisposableGotoModelWithPersistentFilter<LanguageRef>(project, listOf(ProtocolGotoFileMemberContributor())),
  CustomMatcherModel {

  /**
   * Every popup string counts as a match, so the popup does not filter the contributor's results a
   * second time.
   */
  override fun matches(popupItem: String, userPattern: String): Boolean = true

  /**
   * Filled by getSeparators on its first call and reused afterwards.
   */
  private var mySeparators: Array<String>? = null

  override fun willOpenEditor(): Boolean = true

  override fun getItemProvider(context: PsiElement?): ChooseByNameItemProvider =
    object : ChooseByNameItemProvider {
      override fun filterNames(base: ChooseByNameViewModel, names: Array<String>, pattern: String): List<String> {
        // names are not filtered here; contributors are used directly in filterElements()
        return names.toMutableList()
      }

      override fun filterElements(base: ChooseByNameViewModel, pattern: String, everywhere: Boolean, cancelled: ProgressIndicator,
                                  consumer: Processor<Any>): Boolean {

        val contributors = contributors
        // Throws IllegalStateException unless there is exactly one contributor and it is a
        // ProtocolGotoContributorBase.
        val contributor = contributors.singleOrNull() as? ProtocolGotoContributorBase ?: throw java.lang.IllegalStateException("Must be a single contributor")

        // The whole user pattern travels in the parameters, together with the everywhere flag the
        // popup passes in.
        val parameters = FindSymbolParameters.simple(project, everywhere).withCompletePattern(pattern)
        // Each reported name is expanded into its elements at once. processSymbolName always
        // returns true, so this name processor never asks the contributor to stop.
        val nameStoringConsumer = Processor { className: String ?->
          processSymbolName(contributor, this@RiderGotoFileMemberModel, parameters, consumer, className!!)
        }

        contributor.processNamesWithDisposable(this@RiderGotoFileMemberModel, nameStoringConsumer, parameters)
        // Returns true regardless of what the consumers returned.
        return true
      }

      private fun processSymbolName(contributor: ProtocolGotoContributorBase, model: RiderGotoFileMemberModel, parameters: FindSymbolParameters,
                                    consumer: Processor<Any>, className: String): Boolean {
        val elementsConsumer = Processor {item: NavigationItem ->

          fun processItemIfAccepted(): Boolean {
            // An item rejected by the language filter yields false, and a false from the popup's
            // consumer is passed through as well; what the contributor does with false is up to
            // processElementsWithNameWithDisposable.
            return if (model.acceptItem(item)) consumer.process(item) else false
          }

          processItemIfAccepted()
        }

        contributor.processElementsWithNameWithDisposable(model, className, elementsConsumer, parameters)

        // Always true, so the next name is still offered even if the element pass ended early.
        return true
      }
    }

  override fun getCheckBoxName(): String {
    return RiderActionsBundle.message("RiderGotoFileMemberModel.checkbox.label.include.from.related")
  }

  override fun getCheckBoxMnemonic(): Char  = 'I'

  /**
   * The checkbox starts unchecked every time, and saveInitialCheckBoxState below keeps nothing.
   */
  override fun loadInitialCheckBoxState(): Boolean = false

  override fun saveInitialCheckBoxState(state: Boolean) {}

  /**
   * Groups each item under its language for the language filter; a null result leaves the item
   * without a filter value.
   */
  override fun filterValueFor(item: NavigationItem): LanguageRef? = LanguageRef.forNavigationitem(item)

  /**
   * Copies the base items into a new HashSet and adds Language.ANY, so the base collection is left
   * unchanged; a null from the base is returned as is. For example, a base of {C#, XML} gives {C#,
   * XML, ANY}.
   */
  @Synchronized
  override fun getFilterItems(): MutableCollection<LanguageRef>? {
    val result = super.getFilterItems()
    if (result == null) {
      return null
    }

    val hashSet = HashSet(result)
    hashSet.add(LanguageRef.forLanguage(Language.ANY))
    return hashSet
  }

  override fun getPromptText(): String = IdeBundle.message("prompt.gotosymbol.enter.symbol.name")

  override fun getNotInMessage(): String {
    return RiderActionsBundle.message("RiderGotoFileMemberModel.label.nothing.found")
  }

  override fun getNotFoundMessage(): String = RiderActionsBundle.message("RiderGotoFileMemberModel.label.nothing.found")

  /**
   * Returns the first non-null qualified name from any GotoClassContributor, casting element to
   * NavigationItem. Otherwise it uses the element name, prefixed with the container text for PSI
   * elements: container "Foo" and name "Bar" give "Foo.Bar". Other elements get the bare name.
   */
  override fun getFullName(element: Any): String? {
    for (contributor in contributors) {
      if (contributor is GotoClassContributor) {
        val qname = contributor.getQualifiedName(element as NavigationItem)
        if (qname != null) return qname
      }
    }

    val name = getElementName(element) ?: return null
    return if (element is PsiElement) {
      val containerText = SymbolPresentationUtil.getSymbolContainerText(element)
      "$containerText.$name"
    } else name
  }

  override fun getSeparators(): Array<String> {
    // Computed from the contributors once and cached for later calls.
    if (mySeparators == null) {
      mySeparators = GotoClassModel2.getSeparatorsFromContributors(contributors)
    }
    return mySeparators!!
  }

  override fun getHelpId(): String = "procedures.navigating.goto.class"
}
