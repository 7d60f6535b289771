/*
 * Registers a single file type object that ties CSharpLanguage to the "cs" extension, with a
 * bundle-localized description and a C# icon. isReadOnly returns false, so files of this type can
 * be edited.
 */
package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.openapi.fileTypes.LanguageFileType
import com.jetbrains.rider.languages.RiderLanguageSharedBundle
import icons.ReSharperIcons
import javax.swing.Icon

object CSharpFileType : LanguageFileType(CSharpLanguage) {
    override fun getName(): String {
        // A fixed name that identifies this file type across the platform.
        return "C#"
    }

    override fun getDescription(): String {
        return RiderLanguageSharedBundle.message("CSharpFileType.label.csharp.file")
    }

    override fun getDefaultExtension(): String {
        return "cs"
    }

    override fun getIcon(): Icon {
        return ReSharperIcons.PsiCSharp.Csharp
    }

    override fun isReadOnly(): Boolean {
        return false
    }
}
