package com.jetbrains.rider.languages.fileTypes.csharp.assists

/**
 * The user's choice for Tab in C# code: jump between structural elements, or only indent.
 */
data class TabNavigationBehaviour(var navigateOnTab: Boolean = true)
