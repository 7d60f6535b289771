/*
 * Shows, in a New Project dialog section, which version of a NuGet package is installed, lists the
 * feed's other versions, and installs the latest or a chosen one through the backend protocol.
 * parentInit must run first: once a session exposes its NuGet management entry, requestPackageData
 * starts three backend calls whose handlers store results in observable properties and then call
 * update. update refills the placeholders and the combo model made by the Row and panel builders,
 * which may run before or after data arrives because every stored reference is null-checked.
 * Installs are tracked through TemplatesInstallService's currentlyInstalling value, and any change
 * to it re-renders; a successful install refetches everything and fires reloadTemplates.
 */
package com.jetbrains.rider.projectView.projectTemplates.components

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.observable.properties.AtomicBooleanProperty
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.observable.properties.ObservableProperty
import com.intellij.openapi.observable.util.operation
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.MessageType
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.ui.CollectionComboBoxModel
import com.intellij.ui.SimpleListCellRenderer
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.Placeholder
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.panel
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rider.model.RdNuGetFail
import com.jetbrains.rider.model.RdNuGetInstalledPackage
import com.jetbrains.rider.model.RdNuGetPackageInfo
import com.jetbrains.rider.model.RdNuGetPackagesFromFeed
import com.jetbrains.rider.model.RdNuGetResponseWrapper
import com.jetbrains.rider.model.RdNuGetSuccess
import com.jetbrains.rider.model.projectTemplatesModel
import com.jetbrains.rider.projectView.projectTemplates.NewProjectDialogContext
import com.jetbrains.rider.projectView.projectTemplates.TemplatesInstallService
import com.jetbrains.rider.projectView.projectTemplates.utils.defaultStyle
import com.jetbrains.rider.usages.RiderProjectViewBundle
import java.awt.event.ActionEvent
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JProgressBar

/**
 * Subclasses supply packageName and suggestInstallText; every subscription and backend call here
 * is bound to lifetime.
 */
abstract class InstallNuGetPackagesController(private val lifetime: Lifetime, private val context: NewProjectDialogContext, private val presentablePackageName: String) {
    private val projectTemplatesModel = context.protocolHost.protocol.projectTemplatesModel
    private var componentPlaceholder: Placeholder? = null
    private var commentOnTopPlaceholder: Placeholder? = null
    private val installedPackage = AtomicProperty<RdNuGetPackageInfo?>(null)
    private val packagesFromTheServer = AtomicProperty(emptyList<RdNuGetPackageInfo>())
    var isInstallInProgress = AtomicBooleanProperty(false)
    val isPackageInstalled = AtomicBooleanProperty(false)
    private var availablePackagesCombo: Cell<JComboBox<RdNuGetPackageInfo>>? = null
    private var latestPackage = AtomicProperty<RdNuGetPackageInfo?>(null)
    /**
     * Combo labels longer than this many characters are cut down to the version alone, see
     * setupPackageCombo.
     */
    private val PRESENTED_SYMBOL_COUNT = 45
    private val installButtonLabel = RiderProjectViewBundle.message("NewProjectDialog.actions.install.workload.button.text", presentablePackageName)
    /**
     * Install buttons are enabled only while the dialog is ready, no SDK install is running and
     * currentlyInstalling is null; for example, isReady true with another package installing gives
     * false.
     */
    private val installEnabledProperty: ObservableProperty<Boolean> = operation(
        operation(context.isReady, InstallSdkComponent.installInProgress) { isReady, sdkInstallInProgress -> isReady && !sdkInstallInProgress },
        TemplatesInstallService.instance.currentlyInstalling
    ) { isEnabled, currentlyInstalling -> isEnabled && currentlyInstalling == null }

    abstract val packageName: String

    protected abstract val suggestInstallText: String

    protected open val installButtonText: String
        get() = installButtonLabel

    fun parentInit() {
        // Any install starting or finishing through the service, including one started by another
        // controller, switches the progress placeholder between its two panels.
        TemplatesInstallService.instance.currentlyInstalling.afterChange(lifetime.createNestedDisposable()) { _ ->
            update()
        }
        // Ending the lifetime calls finishInstallation even when no install result has arrived.
        lifetime.onTermination {
            TemplatesInstallService.instance.finishInstallation()
        }

        // isPackageInstalled mirrors whether an installed version is known, and it controls
        // whether the top comment is visible.
        installedPackage.afterChange {
            isPackageInstalled.set(it != null)
        }
        context.session.advise(lifetime) { session ->
            if (session != null) {
                // Only the first value of the entry is used for each session; the testing flag is
                // set on the entry before any data is requested.
                session.nugetPackagesManagementEntry?.adviseOnce(lifetime) {
                    // The flag is true when either the system property is set or the application
                    // runs in unit test mode.
                    val isIntegrationTest = java.lang.Boolean.getBoolean("idea.is.integration.test")
                    val isUnitTest = ApplicationManager.getApplication().isUnitTestMode
                    it.isUnitTesting.set(isUnitTest || isIntegrationTest)

                    requestPackageData()
                }
            }
        }
    }

    private fun addStyledButton(row: Row, name: String, installationAction: () -> Unit) {
        row.button(name) { installationAction() }.defaultStyle().enabledIf(installEnabledProperty).gap(RightGap.SMALL)
    }

    private fun createInstallingPanel(installingPackageId: String): DialogPanel {
        return panel {
            row {
                text(RiderProjectViewBundle.message("NewProjectDialog.Install.workload.installing.title", installingPackageId)).gap(RightGap.SMALL)
            }
            row {
                cell(JProgressBar()).align(AlignX.FILL).resizableColumn().applyToComponent {
                    isIndeterminate = true
                }
            }
        }
    }

    /**
     * The created cell is kept so that the feed and installed-package handlers can replace its
     * model later; the Change button installs whatever is selected, after confirmation.
     */
    fun Row.getNuGetInfosComponent(): Cell<JComboBox<RdNuGetPackageInfo>>? {
        availablePackagesCombo = cell(JComboBox<RdNuGetPackageInfo>()).applyToComponent {
            setupPackageCombo(this)
        }.align(AlignX.FILL).resizableColumn()

        button(RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.dialog.popup.ok.text.change")) {
            confirmAndChangePackage(it)
        }

        update()
        return availablePackagesCombo
    }

    /**
     * The placeholder starts empty and is filled by update with either the progress panel or the
     * install suggestion.
     */
    fun getInstallationProgressComponent(): DialogPanel {
        val panel = panel {
            row {
                componentPlaceholder = placeholder().align(AlignX.FILL).resizableColumn()
            }
        }

        update()
        return panel
    }

    /**
     * The placeholder stays hidden until an installed package is known.
     */
    fun Row.getCommentOnTopComponent() {
        commentOnTopPlaceholder = placeholder().align(AlignX.FILL).resizableColumn()
        commentOnTopPlaceholder?.visibleIf(isPackageInstalled)
        update()
    }

    /**
     * The progress panel is picked by a substring match of packageName in the "id:version" key
     * built by installPackage; with packageName "My.Templates" and key "My.Templates:2.0.0" the
     * progress bar is shown.
     */
    fun update() {
        val installing = TemplatesInstallService.instance.currentlyInstalling.get() ?: ""
        componentPlaceholder?.component = if (installing.contains(packageName)) createInstallingPanel(installing) else createSuggestInstallPanel()

        // With no installed package known, the combo model and the top comment keep whatever they
        // last showed.
        installedPackage.get()?.let { packageInfo ->
            availablePackagesCombo?.component?.let {
                // Versions equal to the installed one are left out, so the combo only offers
                // versions to change to.
                it.model = CollectionComboBoxModel(packagesFromTheServer.get().filter { innerIt -> innerIt.version != packageInfo.version })
            }
            commentOnTopPlaceholder?.component =
                when (isInstalledVersionLatest()) {
                    null -> null
                    true -> panel { buildTopPanel(packageInfo, this) }
                    // False covers both an older installed version and a latest version that has
                    // not arrived yet, so the update link appears in both cases.
                    false -> panel { buildUpdateTopPanel(packageInfo, this@InstallNuGetPackagesController, this@panel) }
                }
        }
    }

    /**
     * The three calls run independently and may finish in any order; each handler stores its part
     * and calls update. Without a session or a ready entry nothing is requested.
     */
    private fun requestPackageData() {
        val entry = projectTemplatesModel.session.value?.nugetPackagesManagementEntry?.valueOrNull ?: return

        entry.getInstalledPackage.start(lifetime, packageName)
            .result.advise(lifetime) { handleInstalledPackageResult(it) }

        entry.getPackagesFromFeed.start(lifetime, packageName)
            .result.advise(lifetime) { handlePackagesFromFeedResult(it) }
        entry.getLatestVersionPackage.start(lifetime, packageName)
            .result.advise(lifetime) { handleLatestPackageResult(it) }
    }

    private fun createSuggestInstallPanel(): DialogPanel {
        return panel {
            row {
                text(suggestInstallText)
            }
            row {
                // The button installs the latest version through updatePackage, which does nothing
                // until that version is known.
                addStyledButton(this, installButtonText, ::updatePackage)
            }
        }
    }

    /**
     * Needs a live session and a received latest version; otherwise the click is ignored.
     */
    private fun updatePackage() {
        if (context.protocolHost.protocol.projectTemplatesModel.session.value == null) return
        val latestPackageInfo = latestPackage.get() ?: return
        installPackage(latestPackageInfo)
    }

    /**
     * Null means nothing installed, false means not latest or latest still unknown, true means the
     * installed and latest versions are equal.
     */
    private fun isInstalledVersionLatest(): Boolean? {
        val packageInfo = installedPackage.get() ?: return null
        val latestPackageInfo = latestPackage.get() ?: return false
        return packageInfo.version == latestPackageInfo.version
    }

    /**
     * The progress flag and the "id:version" key are set before the request, so the progress panel
     * and the disabled buttons show at once.
     */
    private fun installPackage(packageInfo: RdNuGetPackageInfo) {
        isInstallInProgress.set(true)
        TemplatesInstallService.instance.startInstallation("${packageInfo.id}:${packageInfo.version}")
        projectTemplatesModel.session.value?.nugetPackagesManagementEntry?.valueOrNull?.let {
            it.installPackage.start(lifetime, packageInfo)
                .result.advise(lifetime) { result -> handleInstallResult(result) }
        }
    }

    /**
     * A label is "id version" when it fits; for example "My.Templates 1.0.0" has 18 characters and
     * is kept whole, while a label of 50 characters is shown as the version only.
     */
    private fun setupPackageCombo(combo: JComboBox<RdNuGetPackageInfo>) {
        fun formatPackageLabel(info: RdNuGetPackageInfo?): String {
            info ?: return ""

            val longName = info.id + " " + info.version

            return if (longName.length > PRESENTED_SYMBOL_COUNT) info.version else longName
        }

        combo.renderer = SimpleListCellRenderer.create("", ::formatPackageLabel)
        combo.model = CollectionComboBoxModel(packagesFromTheServer.get())
    }

    /**
     * Nothing happens when the selection is not a package info or when the user cancels the
     * dialog.
     */
    private fun confirmAndChangePackage(it: ActionEvent) {
        val packageInfo = availablePackagesCombo!!.component.selectedItem as? RdNuGetPackageInfo ?: return

        if (Messages.showOkCancelDialog(context.project,
                RiderProjectViewBundle.message(
                    "NewProjectDialog.InstallNuGetPackageController.dialog.popup.message",
                    presentablePackageName,
                    packageName,
                    packageInfo.version
                ),
                RiderProjectViewBundle.message(
                    "NewProjectDialog.InstallNuGetPackageController.dialog.popup.title.change",
                    presentablePackageName
                ),
                RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.dialog.popup.ok.text.change"),
                RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.dialog.popup.cancel.text"),
                Messages.getInformationIcon()) == Messages.OK) {
            installPackage(packageInfo)
        }
    }

    private fun buildTopPanel(packageInfo: RdNuGetPackageInfo, topPanel: Panel): Unit = with(topPanel) {
        row {
            comment(RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.top.panel.first", packageInfo.id, packageInfo.version))
        }
    }

    /**
     * The link text names the installed version, but the dialog names the latest one, and OK
     * installs the latest through updatePackage.
     */
    private fun buildUpdateTopPanel(packageInfo: RdNuGetPackageInfo, params: InstallNuGetPackagesController, topPanel: Panel): Unit = with(topPanel) {
        row {
            comment(RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.top.panel.second", packageInfo.id, packageInfo.version)) {
                if (Messages.showOkCancelDialog(
                        params.context.project,
                        RiderProjectViewBundle.message(
                            "NewProjectDialog.InstallNuGetPackageController.dialog.popup.message",
                            params.presentablePackageName,
                            params.packageName, params.latestPackage.get()?.version.toString()
                        ),
                        RiderProjectViewBundle.message(
                            "NewProjectDialog.InstallNuGetPackageController.dialog.popup.title.update",
                            params.presentablePackageName
                        ),
                        RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.update.package.label.text"),
                        RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.dialog.popup.cancel.text"),
                        Messages.getInformationIcon()
                    ) == Messages.OK
                ) {
                    params.updatePackage()
                }
            }
        }
    }

    /**
     * Cancelled calls are dropped; the installed package is replaced only when its version
     * changes, which avoids needless afterChange notifications.
     */
    private fun handleInstalledPackageResult(it: RdTaskResult<RdNuGetResponseWrapper>) {
        if (it is RdTaskResult.Cancelled) return

        val result = it.unwrap()

        when (result) {
            is RdNuGetSuccess<*> -> {
                val response = result.response
                // A response of another type returns before update, so nothing is re-rendered.
                if (response !is RdNuGetInstalledPackage) return

                if (installedPackage.get()?.version != response.`package`?.version) {
                    installedPackage.set(response.`package`)
                }
            }
            is RdNuGetFail -> {
                // Backend failures are shown as a balloon anchored to the top comment area, when it is shown.
                showErrorBalloon(result.message, commentOnTopPlaceholder?.component)
            }
        }

        update()
    }

    private fun handlePackagesFromFeedResult(it: RdTaskResult<RdNuGetResponseWrapper>) {
        if (it is RdTaskResult.Cancelled) return

        val result = it.unwrap()

        when (result) {
            is RdNuGetSuccess<*> -> {
                val response = result.response
                if (response !is RdNuGetPackagesFromFeed) return

                // The installed package is dropped from the list. The rest is ordered by version,
                // part by part as numbers, with the comparison negated, so the highest version comes first in the combo.
                packagesFromTheServer.set(response.packages.filter { it != installedPackage.get() }
                    .sortedWith(Comparator { it1, it2 -> compareVersions(it1.version, it2.version) * -1 }))

                // The combo is refreshed here too because update only touches it when an installed
                // package is known.
                this.availablePackagesCombo?.component?.let {
                    it.model = CollectionComboBoxModel(packagesFromTheServer.get())
                }
            }
            is RdNuGetFail -> {
                showErrorBalloon(result.message, commentOnTopPlaceholder?.component)
            }
        }

        update()
    }

    private fun handleLatestPackageResult(it: RdTaskResult<RdNuGetResponseWrapper>) {
        if (it is RdTaskResult.Cancelled) return

        val result = it.unwrap()

        when (result) {
            is RdNuGetSuccess<*> -> {
                val response = result.response
                if (response !is RdNuGetPackageInfo) return

                // An unchanged latest version returns early and skips the re-render.
                if (latestPackage.get()?.version == response.version) return
                latestPackage.set(response)
            }
            is RdNuGetFail -> {
                showErrorBalloon(result.message, commentOnTopPlaceholder?.component)
            }
        }
        update()
    }

    /**
     * The progress flag and the service marker are cleared before the result is inspected, so they
     * end up the same way on success and on failure.
     */
    private fun handleInstallResult(it: RdTaskResult<RdNuGetResponseWrapper>) {
        isInstallInProgress.set(false)
        TemplatesInstallService.instance.finishInstallation()
        val result = it.unwrap()

        when (result) {
            is RdNuGetSuccess<*> -> {
                // After a successful install, the installed, feed and latest data are all
                // refetched, and the template list is reloaded.
                requestPackageData()
                context.reloadTemplates.fire(Unit)
            }
            is RdNuGetFail -> {
                showErrorBalloon(result.message, commentOnTopPlaceholder?.component)
            }
        }
    }

    /**
     * Errors are dropped silently when there is no component to anchor them to, for example before
     * getCommentOnTopComponent has run; the balloon fades after 7500 ms.
     */
    private fun showErrorBalloon(message: String, targetComponent: JComponent?) {
        targetComponent ?: return
        JBPopupFactory.getInstance()
            .createHtmlTextBalloonBuilder(message, MessageType.ERROR, null)
            .setFadeoutTime(7500)
            .createBalloon()
            .show(RelativePoint.getNorthEastOf(targetComponent), Balloon.Position.atRight)
    }
}

/** Orders versions by their dot-separated parts, numerically where both parts are numbers: 9.0.0 before 10.0.0; a prerelease (9.0.0-preview.1) before its release. */
private fun compareVersions(a: String, b: String): Int {
    // Tracing "9.0.0-preview.1" against "9.0.0": the release parts tie, only the first has a dash,
    // so false.compareTo(true) gives -1 and the prerelease sorts first; "1.0-beta.2" against
    // "1.0-beta.10" compares the suffixes, giving 2 before 10.
    val release = compareParts(a.substringBefore('-'), b.substringBefore('-'))
    return when {
        release != 0 -> release
        '-' !in a || '-' !in b -> ('-' !in a).compareTo('-' !in b)
        else -> compareParts(a.substringAfter('-'), b.substringAfter('-'))
    }
}

/**
 * Parts are compared pairwise until one list runs out, then the shorter list sorts first; "1.0"
 * against "1.0.1" ties on both parts and returns -1 by size.
 */
private fun compareParts(a: String, b: String): Int {
    val left = a.split('.'); val right = b.split('.')
    for (i in 0 until minOf(left.size, right.size)) {
        val l = left[i].toIntOrNull(); val r = right[i].toIntOrNull()
        // When either part is not a number, both are compared as strings, so "rc" against "beta"
        // gives positive, and "1" against "rc" gives negative because '1' comes before 'r'.
        val c = if (l != null && r != null) l.compareTo(r) else left[i].compareTo(right[i])
        if (c != 0) return c
    }
    return left.size.compareTo(right.size)
}
