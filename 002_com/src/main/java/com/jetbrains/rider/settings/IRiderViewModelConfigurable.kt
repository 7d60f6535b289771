package com.jetbrains.rider.settings

/** A settings page backed by backend pages, named by their ids. */
interface IRiderViewModelConfigurable {
    val reSharperPagesId: Iterable<String>
}
