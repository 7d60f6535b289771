package com.jetbrains.rider.languages.fileTypes.csharp.indenter

/**
 * How a region changes the indent of its lines.
 */
enum class IndentType {
  STANDARD,
  NEGATIVE_STANDARD,
  ABSOLUTE_ZERO,
  SAVE_RELATIVE,
  LEAVE_AS_IS,
  CANCEL,
  RESET,
  SKIP,
  ALIGNMENT,
  CUSTOM,
}
