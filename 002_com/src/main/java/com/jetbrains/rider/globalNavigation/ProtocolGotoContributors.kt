package com.jetbrains.rider.globalNavigation

import com.intellij.navigation.ChooseByNameContributorWithDisposableCleanup
import com.intellij.navigation.NavigationItem
import com.intellij.openapi.Disposable
import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.intellij.util.Processor
import com.intellij.util.indexing.FindSymbolParameters

/**
 * A go-to contributor whose names and items come from the backend.
 */
abstract class ProtocolGotoContributorBase : ChooseByNameContributorWithDisposableCleanup {
    protected abstract fun items(parameters: FindSymbolParameters): List<NavigationItem>

    override fun processNamesWithDisposable(disposable: Disposable, processor: Processor<in String>, parameters: FindSymbolParameters) {
        for (name in items(parameters).map { it.name }.distinct()) if (!processor.process(name)) return
    }

    override fun processElementsWithNameWithDisposable(disposable: Disposable, name: String, processor: Processor<in NavigationItem>,
                                                       parameters: FindSymbolParameters) {
        for (item in items(parameters).filter { it.name == name }) if (!processor.process(item)) return
    }
}

/** The members of the current file, as the backend lists them for the pattern. */
class ProtocolGotoFileMemberContributor : ProtocolGotoContributorBase() {
    override fun items(parameters: FindSymbolParameters): List<NavigationItem> =
        parameters.project.getService(GotoFileMemberHost::class.java).members(parameters.completePattern)
}

/** The backend's answer to a file member search. */
@Service(Service.Level.PROJECT)
class GotoFileMemberHost {
    var members: (pattern: String) -> List<NavigationItem> = { emptyList() }

    companion object {
        fun getInstance(project: Project): GotoFileMemberHost = project.getService(GotoFileMemberHost::class.java)
    }
}
