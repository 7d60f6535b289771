// Stand-in for the platform's lens: a provider's text and icon.
package com.intellij.codeInsight.codeVision

import javax.swing.Icon

open class CodeVisionEntry(val providerId: String, val icon: Icon?, val longPresentation: String)
