package unnamed

/** The logger whose category the fragment's helpers write under (see IndentingLoggerKt.kt). */
class VerboseIndentingLogger
