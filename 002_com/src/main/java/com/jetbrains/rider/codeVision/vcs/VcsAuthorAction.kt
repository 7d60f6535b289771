package com.jetbrains.rider.codeVision.vcs

/** What a click on the author lens does. */
enum class VcsAuthorAction { Annotate, ShowHistory }
