package com.jetbrains.rider.fileStructure

import com.intellij.lang.Language
import com.intellij.openapi.extensions.ExtensionPointName

/**
 * Marks a language whose file structure the frontend builds itself.
 */
interface RiderExtendedFileStructureSupport {
    companion object {
        val EP_NAME = ExtensionPointName<LanguageBean>("com.intellij.frontend.extendedFileStructureSupport")

        fun forLanguage(language: Language): RiderExtendedFileStructureSupport? =
            EP_NAME.extensions.firstOrNull { it.language == language.id }?.instance
    }

    /** Registration: the language id and the implementing class. */
    class LanguageBean {
        var language: String = ""
        var implementationClass: String = ""

        val instance: RiderExtendedFileStructureSupport by lazy {
            Class.forName(implementationClass).getDeclaredConstructor().newInstance() as RiderExtendedFileStructureSupport
        }
    }
}
