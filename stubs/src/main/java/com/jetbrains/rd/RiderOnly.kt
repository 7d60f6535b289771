// Stand-in for the platform's marker of classes used only in one IDE edition.
package com.jetbrains.rd

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class RiderOnly
