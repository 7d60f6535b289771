/*
 * PSI element for field usage roles, with no members beyond CSharpPsiElementBase.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

class CSharpFieldUsageRole(type: CSharpElementType) : CSharpPsiElementBase(type)
