package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.lang.Language

/**
 * The C# language; its id keys the language's registrations.
 */
object CSharpLanguage : Language("C#")
