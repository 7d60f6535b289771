/*
 * Chooses which popup menu the solution view shows by looking at the selected nodes and returning
 * the id of a registered action group. It then hands back that group's children as this group's
 * own. getActionGroup works only from the data context, and getChildren calls it on every menu
 * request, so the menu follows the current selection. The rules are tried in order, the first
 * match wins, and the general menu is the fallback.
 */
package com.jetbrains.rider.projectView.views.impl

import com.intellij.ide.ui.customization.CustomActionsSchema
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.jetbrains.rider.projectView.views.getSolutionViewNodes
import com.jetbrains.rider.projectView.views.solutionExplorer.nodes.SolutionExplorerModelNode
import com.jetbrains.rider.projectView.views.solutionExplorer.nodes.SolutionExplorerXcAssetsItem
import com.jetbrains.rider.projectView.views.solutionExplorer.nodes.SolutionExplorerXcAssetsNode
import com.jetbrains.rider.projectView.workspace.isAnalyzerReference
import com.jetbrains.rider.projectView.workspace.isAnalyzersFolder
import com.jetbrains.rider.projectView.workspace.isAnyDependencyFolder
import com.jetbrains.rider.projectView.workspace.isArtifactReference
import com.jetbrains.rider.projectView.workspace.isDependency
import com.jetbrains.rider.projectView.workspace.isImportFolder
import com.jetbrains.rider.projectView.workspace.isImportItem
import com.jetbrains.rider.projectView.workspace.isReference
import com.jetbrains.rider.projectView.workspace.isRoslynAnalyzerDiagnostic
import com.jetbrains.rider.projectView.workspace.isSourceGeneratorFile
import com.jetbrains.rider.projectView.workspace.isSourceGeneratorFolder
import com.jetbrains.rider.projectView.workspace.isSourceGeneratorsFolder
import com.jetbrains.rider.projectView.workspace.isSqlCmdVariable
import com.jetbrains.rider.projectView.workspace.isTargetFrameworkFolder
import com.jetbrains.rider.projectView.workspace.isUnresolvedReference
import com.jetbrains.rider.projectView.workspace.isWebReference

class SolutionViewContextMenu : DefaultActionGroup() {
    companion object {
        /**
         * Id of this dispatching group itself; the other constants are ids of the groups it can
         * hand off to.
         */
        const val Id = "SolutionViewContextMenu"
        const val GeneralGroupId = "SolutionExplorerPopupMenu"
        const val EmptyGroupId = "SolutionExplorerEmptyPopupMenu"
        const val ReferencesGroupId = "SolutionExplorerPopupMenuForReference"
        const val ReferenceFolderGroupId = "SolutionExplorerPopupMenuForReferenceFolder"
        const val WebReferenceGroupId = "SolutionExplorerPopupMenuForWebReference"
        const val DatabaseReferenceGroupId = "SolutionExplorerPopupMenuForDatabaseReference"
        const val ImportsReferenceGroupId = "SolutionExplorerPopupMenuForImports"
        const val SourceGeneratorsGroupId = "SolutionExplorerPopupMenuForSourceGenerators"
        const val XamarinXcAssetsGroupId = "XamarinXcAssetsPopupMenu"
        const val XamarinXcAssetItemGroupId = "XamarinXcAssetItemPopupMenu"
        const val RoslynAnalyzerDiagnosticGroupId = "RoslynAnalyzerDiagnostic"
        const val SqlCmdVariableGroupId = "SqlCmdVariable"

        fun getActionGroup(context : DataContext) : String {
            val solutionViewNodes = context.getSolutionViewNodes()

            // Xcode asset nodes are checked before anything else and win even in a mixed
            // selection: one asset catalog node among ordinary files still yields the
            // asset-catalog menu.
            if (solutionViewNodes.filterIsInstance<SolutionExplorerXcAssetsNode>().isNotEmpty()) return XamarinXcAssetsGroupId
            if (solutionViewNodes.filterIsInstance<SolutionExplorerXcAssetsItem>().isNotEmpty()) return XamarinXcAssetItemGroupId

            // Nodes that are not model nodes, or that have no entity, drop out here, so the size
            // comparison below can tell that something was lost.
            val entities = solutionViewNodes
                .filterIsInstance<SolutionExplorerModelNode>()
                .mapNotNull { it.entity }

            // The specific menus apply only when every selected node gave an entity; for example,
            // three selected nodes with one lacking an entity give 2 != 3, so the general menu is
            // used.
            if (entities.isNotEmpty() && entities.size == solutionViewNodes.size) {

                if (entities.all{entity -> entity.isRoslynAnalyzerDiagnostic()}) return RoslynAnalyzerDiagnosticGroupId

                // A selection made only of import, analyzer or source-generator folders gets the
                // empty menu.
                if (entities.all { entity ->
                        entity.isImportFolder() ||
                        entity.isAnalyzersFolder() ||
                        entity.isSourceGeneratorsFolder() ||
                        entity.isSourceGeneratorFolder()
                                                }) return EmptyGroupId

                // Order matters: if an entity passes both this test and a later one, this group
                // wins because it is returned first.
                if (entities.all{entity ->
                        entity.isReference() ||
                        entity.isDependency() ||
                        entity.isTargetFrameworkFolder() ||
                        entity.isUnresolvedReference() ||
                        entity.isAnalyzerReference() ||
                        entity.isArtifactReference()}) return ReferencesGroupId

                if (entities.all{entity -> entity.isImportItem()}) return ImportsReferenceGroupId

                if (entities.all{entity -> entity.isAnyDependencyFolder()}) return ReferenceFolderGroupId

                if (entities.all{entity -> entity.isWebReference()}) return WebReferenceGroupId

                if (entities.all{entity -> entity.isSourceGeneratorFile()}) return SourceGeneratorsGroupId

                if (entities.all{entity -> entity.isSqlCmdVariable()}) return SqlCmdVariableGroupId
            }

            // Reached for an empty selection, for mixed kinds of entity, and whenever any node
            // lacks an entity.
            return GeneralGroupId
        }
    }

    override fun getChildren(e: AnActionEvent?): Array<AnAction> {

        e?.dataContext?.let {
            val actionId = getActionGroup(it)
            // The id goes through the custom actions schema, so user customizations of the target
            // menu apply. The cast throws if the result is not an ActionGroup.
            val action = CustomActionsSchema.getInstance().getCorrectedAction(actionId) as ActionGroup
            return action.getChildren(e)
        }

        // With no event or no data context, the menu has no items.
        return arrayOf()
    }
}
