// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.cert;

public class RevokedCertificateException extends RuntimeException {
    public RevokedCertificateException(CertificateChainValidator p0, String p1) {
        throw new UnsupportedOperationException();
    }
}
