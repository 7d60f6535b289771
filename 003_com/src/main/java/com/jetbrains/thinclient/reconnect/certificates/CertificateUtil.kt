package com.jetbrains.thinclient.reconnect.certificates

import java.security.cert.X509Certificate

object CertificateUtil {
  /** The text of a certificate's extension; empty when the certificate has none. */
  fun extensionValue(certificate: X509Certificate?, oid: String): String {
    val value = certificate?.getExtensionValue(oid) ?: return ""
    // an octet string wrapping a string: skip both tags and their short lengths
    return if (value.size > 4) String(value, 4, value.size - 4, Charsets.UTF_8) else ""
  }
}
