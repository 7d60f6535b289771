package com.jetbrains.rider.projectView.projectTemplates.generators

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rider.model.RdProjectTemplate
import com.jetbrains.rider.projectView.projectTemplates.NewProjectDialogContext
import com.jetbrains.rider.projectView.projectTemplates.ProjectTemplatesSharedModel
import com.jetbrains.rider.projectView.projectTemplates.components.InstallNuGetPackagesController
import com.jetbrains.rider.usages.RiderProjectViewBundle

/**
 * Templates that come from one NuGet package, with the package's install row.
 */
class NuGetTemplatePackageGenerator(
    lifetime: Lifetime,
    context: NewProjectDialogContext,
    sharedModel: ProjectTemplatesSharedModel,
    projectTemplates: IOptProperty<Set<RdProjectTemplate>>,
    packageName: String,
    presentableName: String
) : NuGetProjectTemplateGenerator(lifetime, context, sharedModel, projectTemplates) {
    override val installNuGetPackageController: InstallNuGetPackagesController =
        NuGetTemplatePackageController(lifetime, context, packageName, presentableName)

    override val contextHelpTitle: String = presentableName

    init {
        installNuGetPackageController.parentInit()
        parentInit()
    }
}

/** The install row of one template package. */
class NuGetTemplatePackageController(lifetime: Lifetime, context: NewProjectDialogContext, override val packageName: String, presentableName: String) :
    InstallNuGetPackagesController(lifetime, context, presentableName) {
    override val suggestInstallText: String = RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.suggest.install", presentableName)
}
