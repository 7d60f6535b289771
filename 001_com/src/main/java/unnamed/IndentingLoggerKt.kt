/*
 * Holds a module-wide logger and a settable array of debug categories.
 */
package unnamed

import com.intellij.openapi.diagnostic.Logger

internal val LOG: Logger = Logger.getInstance(VerboseIndentingLogger::class.java)

/**
 * Starts null; any code may replace it.
 */
var debugCategories: Array<String>? = null
