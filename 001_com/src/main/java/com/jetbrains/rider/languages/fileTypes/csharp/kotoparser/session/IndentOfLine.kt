package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.session

/**
 * The spaces and tabs a line starts with.
 */
fun indentOfLine(line: CharSequence): String = line.takeWhile { it == ' ' || it == '\t' }.toString()
