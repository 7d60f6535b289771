/*
 * Declares a page class that hands "C#" to RiderInspectionsConfigurable.
 */
package com.jetbrains.rider.settings.inspections

class RiderCSharpInspectionsPage : RiderInspectionsConfigurable("C#")
