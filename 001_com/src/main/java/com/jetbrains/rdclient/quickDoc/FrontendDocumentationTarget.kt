package com.jetbrains.rdclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.presentation.TargetPresentation
import com.intellij.psi.PsiFile
import com.jetbrains.rd.ide.model.LightweightQuickDocSession

/** What a backend quick-doc session found, for the project it was asked in. */
class FrontendDocumentationLightweightSessionData(val project: Project, val session: LightweightQuickDocSession)

/** The documentation of a session, in the terms the platform's target asks for. */
class FrontendDocumentationSessionWrapper(val data: FrontendDocumentationLightweightSessionData) {
  val presentableText: String get() = data.session.presentableText

  val html: String? get() = data.session.descriptionHtml
}

/** Documentation the backend found, shown by the platform like any other target. */
class FrontendDocumentationTarget(val wrapper: FrontendDocumentationSessionWrapper, val project: Project, val file: PsiFile) : DocumentationTarget {
  override fun createPointer(): Pointer<out DocumentationTarget> = Pointer { this }

  override fun computePresentation(): TargetPresentation = object : TargetPresentation {
    override fun getPresentableText() = wrapper.presentableText
    override fun getBackgroundColor() = null
    override fun getIcon() = null
    override fun getPresentableTextAttributes() = null
    override fun getContainerText() = null
    override fun getContainerTextAttributes() = null
    override fun getLocationText() = null
    override fun getLocationIcon() = null
  }

  override fun computeDocumentation(): DocumentationResult? = wrapper.html?.let { DocumentationResult.documentation(it) }
}
