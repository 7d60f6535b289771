// Stand-in for the protocol library's pretty printer.
package com.jetbrains.rd.util.string

/** Collects text; lines printed inside [indent] are indented by two spaces per level. */
class PrettyPrinter {
    private val text = StringBuilder()
    private var lineStart = true
    private var singleLine = false

    /** Prints on one line from now on: line breaks become single spaces, none after "(" or before ")". */
    fun singleLine(): PrettyPrinter = apply { singleLine = true }

    @PublishedApi
    internal var level = 0

    fun print(s: String) = s.split('\n').forEachIndexed { i, part ->
        if (i > 0) println()
        if (part.isNotEmpty()) {
            if (lineStart && singleLine) {
                if (text.isNotEmpty() && !text.endsWith("(") && !part.startsWith(")")) text.append(' ')
            } else if (lineStart) text.append("  ".repeat(level))
            text.append(part)
            lineStart = false
        }
    }

    fun println() {
        if (!singleLine) text.append('\n')
        lineStart = true
    }

    fun println(s: String) {
        print(s)
        println()
    }

    inline fun indent(block: PrettyPrinter.() -> Unit) {
        level++
        try { block() } finally { level-- }
    }

    override fun toString() = text.toString()
}

interface IPrintable {
    fun print(printer: PrettyPrinter)
}

/** Printables print themselves, strings are quoted, collections print their elements, anything else its toString(). */
fun Any?.print(printer: PrettyPrinter) {
    val elements = when (this) {
        is IPrintable -> return print(printer)
        is String -> return printer.print("\"$this\"")
        is Iterable<*> -> toList()
        is Array<*> -> toList()
        else -> return printer.print(toString())
    }
    if (elements.isEmpty()) return printer.print("[]")
    printer.print("[")
    printer.indent { elements.forEach { println(); it.print(printer) } }
    printer.println()
    printer.print("]")
}

fun IPrintable.printToString(): String = PrettyPrinter().also { print(it) }.toString()
