// Stand-in for the platform's product web addresses: the support address is the host setting "host.supportUrl", if set.
package com.intellij.platform.ide.customization

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.util.Url
import com.intellij.util.Urls

@Service
open class ExternalProductResourceUrls {
  /** A function of the description text, as the platform gives it; the address is read from the system property "host.supportUrl". */
  open val technicalSupportUrl: ((description: String) -> Url)? =
    System.getProperty("host.supportUrl")?.let { address -> { _: String -> Urls.newFromEncoded(address) } }

  companion object {
    @JvmStatic
    fun getInstance(): ExternalProductResourceUrls = service()
  }
}
