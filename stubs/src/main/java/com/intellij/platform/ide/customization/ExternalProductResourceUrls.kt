// Stand-in for the platform's product web addresses; the host product names none unless a test sets one.
package com.intellij.platform.ide.customization

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.util.Url

@Service
open class ExternalProductResourceUrls {
  /** A function of the description text, as the platform gives it. */
  open var technicalSupportUrl: ((description: String) -> Url)? = null

  companion object {
    @JvmStatic
    fun getInstance(): ExternalProductResourceUrls = service()
  }
}
