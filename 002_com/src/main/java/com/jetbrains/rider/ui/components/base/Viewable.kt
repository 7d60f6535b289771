package com.jetbrains.rider.ui.components.base

/** Something that shows itself as a component. */
interface Viewable<out T> {
    fun getView(): T
}
