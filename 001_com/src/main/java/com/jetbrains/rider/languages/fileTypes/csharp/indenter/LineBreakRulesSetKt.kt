/*
 * Builds a LineBreakRulesSet from a DSL lambda, converting the builders in push order, and tests
 * whether a node's text contains a newline.
 */
@file:JvmName("LineBreakRulesSetKt")

package com.jetbrains.rider.languages.fileTypes.csharp.indenter

internal inline fun lineBreakRules(builder: LineBreakRulesBuilder.() -> Unit) = LineBreakRulesSet(LineBreakRulesBuilder().apply(builder).builders.map { it.toRule() }.toList())

internal fun TreeWalker<*>.containsNewLine() = text.contains("\n")
