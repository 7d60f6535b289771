package com.jetbrains.cert;

import com.intellij.ide.session.SessionState;
import com.intellij.jba.core.errors.TicketException;
import com.jetbrains.crypto.CertificateKey;
import com.jetbrains.crypto.MutableHolder;
import com.jetbrains.cert.crypto.shaded.engine.core.params.RsaKeyParams;
import com.jetbrains.codeWithMe.model.ReflectionCache;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainValidator {
    private final CertificateKey certificateKey;

    public CertificateChainValidator(CertificateKey certificateKey) {
        this.certificateKey = certificateKey;
    }

    @NotNull
    protected Object loadCertificate(long key) throws Exception {
        try {
            Object[] factoryArgs = ReflectionCache.args(decodeString(-836881950 - -4917, -836881950 - -2805, (int) key));
            Method factoryMethod = ReflectionCache.method(-8674392340879763171L, key);
            Object factory;
            try {
                factory = factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
            }
            Object storedKey = ReflectionCache.field(-8674567576370266979L, key).get(this);
            Object[] generateArgs = ReflectionCache.args(new ByteArrayInputStream((byte[]) ReflectionCache.field(-8822690123903997805L, key).get(storedKey)));
            Method generateMethod = ReflectionCache.method(-8674236205992692393L, key);
            try {
                return (Certificate) generateMethod.invoke(factory, generateArgs);
            } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Builds and validates the path of the given certificate up to the trusted certificate,
    // checks each signature in it and then checks the certificates against the revocation lists.
    @NotNull
    public final Object validateChain(byte[] certificateChainBytes, Collection certificateRevocationListBytes, boolean checkRevocation, long key) throws Exception {
        try {
            long loadKey = key ^ 0x410903c04de0L;
            long algorithmKey = key ^ 0x25810d5326c7L;
            long paramsBits = key ^ 0xfb694d27bb0L;
            long paramsHigh = paramsBits >>> 16;
            int paramsLow = (int) (paramsBits << 48 >>> 48);
            long verifyKey = key ^ 0x13f9d28d0ee3L;
            long holderBits = key ^ 0x58438761c0bcL;
            long holderHigh = holderBits >>> 16;
            int holderLow = (int) (holderBits << 48 >>> 48);
            int lenientValue = isLenient() ? 1 : 0;
            Object[] factoryArgs = ReflectionCache.args(decodeString(-841076190 - 10540, 841076190 + 7493, (int) key));
            Method factoryMethod = ReflectionCache.method(-3855610047526710019L, key);
            CertificateFactory factory;
            try {
                factory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
            }
            CertificateFactory certFactory = factory;
            Object storedKey = ReflectionCache.field(-3855644545495305859L, key).get(this);
            Object[] trustedArgs = ReflectionCache.args(new ByteArrayInputStream((byte[]) ReflectionCache.field(-4004405417358004365L, key).get(storedKey)));
            Method generateAllMethod = ReflectionCache.method(-3855413260745522513L, key);
            Collection generated;
            try {
                generated = (Collection) generateAllMethod.invoke(certFactory, trustedArgs);
            } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
            }
            Collection revocationLists = generated;
            int lenient = lenientValue;
            Object[] certificateArgs = ReflectionCache.args(new ByteArrayInputStream(certificateChainBytes));
            Method generateMethod = ReflectionCache.method(-3855453835347003209L, key);
            Object generatedCertificate;
            try {
                generatedCertificate = generateMethod.invoke(certFactory, certificateArgs);
            } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
            }
            X509Certificate certificate = (X509Certificate) generatedCertificate;
            Set certificates = new HashSet<>();
            certificates.add(certificate);
            int valid = 0;
            int errorCode = 0;
            Exception failure;
            failed: {
                Exception stateFailure;
                stateError: {
                    int validFlag;
                    afterCheck: {
                        try {
                            Object[] loadArgs = ReflectionCache.args(loadKey);
                            Method loadMethod = ReflectionCache.method(-3855762926596540760L, key);
                            Object loaded;
                            try {
                                loaded = loadMethod.invoke(this, loadArgs);
                            } catch (InvocationTargetException invocation) {
                                throw invocation.getTargetException();
                            }
                            X509Certificate trustedCertificate = (X509Certificate) loaded;
                            X509CertSelector selector = new X509CertSelector();
                            Object[] selectorArgs = ReflectionCache.args(certificate);
                            Method selectorMethod = ReflectionCache.method(-3855246784942166426L, key);
                            try {
                                selectorMethod.invoke(selector, selectorArgs);
                            } catch (InvocationTargetException invocation) {
                                throw invocation.getTargetException();
                            }
                            PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(trustedCertificate,
                                    null)), selector);
                            afterDate: {
                                PKIXBuilderParameters dateParameters;
                                setDate: {
                                    Exception revocationFailure;
                                    revocationError: {
                                        try {
                                            dateParameters = parameters;
                                            int revocation = lenient;
                                            if (key > 0L) {
                                                if (revocation == 0) {
                                                    break setDate;
                                                }
                                                try {
                                                    revocation = 0;
                                                } catch (Exception caught) {
                                                    revocationFailure = caught;
                                                    break revocationError;
                                                }
                                            }
                                            try {
                                                Object[] revocationArgs = ReflectionCache.args(revocation != 0);
                                                Method revocationMethod = ReflectionCache.method(-3855333143042068923L, key);
                                                PKIXBuilderParameters target = dateParameters;
                                                try {
                                                    revocationMethod.invoke(target, revocationArgs);
                                                } catch (InvocationTargetException invocation) {
                                                    throw invocation.getTargetException();
                                                }
                                                if (!checkRevocation) {
                                                    dateParameters = parameters;
                                                    break setDate;
                                                }
                                                break afterDate;
                                            } catch (Exception caught) {
                                                revocationFailure = caught;
                                            }
                                        } catch (Exception caught) {
                                            try {
                                                throw unwrapException(caught);
                                            } catch (Exception rethrown) {
                                                revocationFailure = rethrown;
                                            }
                                        }
                                    }
                                    throw unwrapException(revocationFailure);
                                }
                                Object[] dateArgs = ReflectionCache.noArgs();
                                Method dateSourceMethod = ReflectionCache.method(-3855129758336051758L, key);
                                Object date;
                                try {
                                    date = dateSourceMethod.invoke(certificate, dateArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Object[] setDateArgs = ReflectionCache.args(date);
                                Method setDateMethod = ReflectionCache.method(-3855214380383757787L, key);
                                PKIXBuilderParameters target = dateParameters;
                                try {
                                    setDateMethod.invoke(target, setDateArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                            }
                            Iterator extraIterator = certificateRevocationListBytes.iterator();
                            extraLoop: while (true) {
                                int builderIndex;
                                afterStore: {
                                    addStore: {
                                        if (extraIterator.hasNext()) {
                                            byte[] extraBytes = (byte[]) extraIterator.next();
                                            do {
                                                try {
                                                    Object[] extraArgs = ReflectionCache.args(new ByteArrayInputStream(extraBytes));
                                                    Method extraMethod = ReflectionCache.method(-3855453835347003209L, key);
                                                    Certificate extraCertificate;
                                                    try {
                                                        extraCertificate = (Certificate) extraMethod.invoke(certFactory, extraArgs);
                                                    } catch (InvocationTargetException invocation) {
                                                        throw invocation.getTargetException();
                                                    }
                                                    certificates.add(extraCertificate);
                                                    builderIndex = lenient;
                                                    if (key < 0L) {
                                                        break afterStore;
                                                    }
                                                    if (builderIndex == 0) {
                                                        break addStore;
                                                    }
                                                    if (lenient != 0) {
                                                        continue extraLoop;
                                                    }
                                                } catch (Exception caught) {
                                                    throw unwrapException(caught);
                                                }
                                            } while (key < 0L);
                                        }
                                        Object[] storeArgs = ReflectionCache.args(decodeString(-841076190 - 10541, -841076190 - -6046, (int) key),
                                                new CollectionCertStoreParameters(certificates));
                                        Method storeMethod = ReflectionCache.method(-3856697489704392585L, key);
                                        Object store;
                                        try {
                                            store = storeMethod.invoke(null, storeArgs);
                                        } catch (InvocationTargetException invocation) {
                                            throw invocation.getTargetException();
                                        }
                                        Object[] addStoreArgs = ReflectionCache.args(store);
                                        Method addStoreMethod = ReflectionCache.method(-3856089699447462848L, key);
                                        try {
                                            addStoreMethod.invoke(parameters, addStoreArgs);
                                        } catch (InvocationTargetException invocation) {
                                            throw invocation.getTargetException();
                                        }
                                    }
                                    builderIndex = -841076190 - 10542;
                                }
                                Object[] builderArgs = ReflectionCache.args(decodeString(builderIndex, -841076190 - 344, (int) key));
                                Method builderMethod = ReflectionCache.method(-3856735738733066766L, key);
                                Object builder;
                                try {
                                    builder = builderMethod.invoke(null, builderArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Object[] buildArgs = ReflectionCache.args(parameters);
                                Method buildMethod = ReflectionCache.method(-3856192336171566556L, key);
                                Object buildResult;
                                try {
                                    buildResult = buildMethod.invoke(builder, buildArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Object[] pathArgs = ReflectionCache.noArgs();
                                Method pathMethod = ReflectionCache.method(-3855956234591620868L, key);
                                CertPath path;
                                try {
                                    path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Exception pathFailure;
                                pathError: {
                                    int pathValid;
                                    try {
                                        Object validator = path;
                                        if (key > 0L) {
                                            if (validator == null) {
                                                break;
                                            }
                                            try {
                                                Object[] validatorArgs = ReflectionCache.args(decodeString(-841076190 - 10543, 841076190 - 15061, (int) key));
                                                Method validatorMethod = ReflectionCache.method(-3856494874590743021L, key);
                                                try {
                                                    validator = validatorMethod.invoke(null, validatorArgs);
                                                } catch (InvocationTargetException invocation) {
                                                    throw invocation.getTargetException();
                                                }
                                            } catch (Exception caught) {
                                                pathFailure = caught;
                                                break pathError;
                                            }
                                        }
                                        try {
                                            Object[] validateArgs = ReflectionCache.args(path, parameters);
                                            Method validateMethod = ReflectionCache.method(-3855998654583402383L, key);
                                            Object validatorTarget = validator;
                                            try {
                                                pathValid = (CertPathValidatorResult) validateMethod.invoke(validatorTarget, validateArgs) != null ? 1 : 0;
                                            } catch (InvocationTargetException invocation) {
                                                throw invocation.getTargetException();
                                            }
                                        } catch (Exception caught) {
                                            pathFailure = caught;
                                            break pathError;
                                        }
                                    } catch (Exception caught) {
                                        try {
                                            throw unwrapException(caught);
                                        } catch (Exception rethrown) {
                                            pathFailure = rethrown;
                                            break pathError;
                                        }
                                    }
                                    valid = pathValid;
                                    Object[] certificatesArgs = ReflectionCache.noArgs();
                                    Method certificatesMethod = ReflectionCache.method(-3855814939594951626L, key);
                                    List pathCertificates;
                                    try {
                                        pathCertificates = (List) certificatesMethod.invoke(path, certificatesArgs);
                                    } catch (InvocationTargetException invocation) {
                                        throw invocation.getTargetException();
                                    }
                                    List checkedList;
                                    try {
                                        checkedList = pathCertificates;
                                        if (lenient != 0) {
                                            if (checkedList == null) {
                                                break;
                                            }
                                            checkedList = pathCertificates;
                                        }
                                    } catch (Exception caught) {
                                        throw unwrapException(caught);
                                    }
                                    if (!checkedList.isEmpty()) {
                                        List chain = new ArrayList<>(pathCertificates);
                                        chain.add(trustedCertificate);
                                        X509Certificate previous = null;
                                        Iterator chainIterator = chain.iterator();
                                        int continueFlag;
                                        do {
                                            if (!chainIterator.hasNext()) {
                                                break;
                                            }
                                            Certificate chainEntry = (Certificate) chainIterator.next();
                                            X509Certificate current = (X509Certificate) X509Certificate.class
                                                    .cast(chainEntry);
                                            nextEntry: {
                                                Object keySource;
                                                InvocationTargetException pendingInvocation;
                                                keyReady: {
                                                    readKey: {
                                                        Exception entryFailure;
                                                        useCurrent: {
                                                            firstEntry: {
                                                                Exception checkFailure;
                                                                try {
                                                                    validFlag = lenient;
                                                                    if (key < 0L) {
                                                                        break afterCheck;
                                                                    }
                                                                    if (validFlag == 0) {
                                                                        break;
                                                                    }
                                                                    try {
                                                                        keySource = previous;
                                                                        if (key > 0L) {
                                                                            if (lenient != 0) {
                                                                                if (keySource == null) {
                                                                                    break firstEntry;
                                                                                }
                                                                                break useCurrent;
                                                                            }
                                                                            break readKey;
                                                                        }
                                                                        break keyReady;
                                                                    } catch (Exception caught) {
                                                                        checkFailure = caught;
                                                                    }
                                                                } catch (Exception caught) {
                                                                    try {
                                                                        throw unwrapException(caught);
                                                                    } catch (Exception rethrown) {
                                                                        checkFailure = rethrown;
                                                                    }
                                                                }
                                                                throw unwrapException(checkFailure);
                                                            }
                                                            previous = current;
                                                            try {
                                                                continueFlag = lenient;
                                                                if (key < 0L) {
                                                                    continue;
                                                                }
                                                                if (continueFlag != 0) {
                                                                    break nextEntry;
                                                                }
                                                            } catch (Exception caught) {
                                                                entryFailure = caught;
                                                                throw unwrapException(entryFailure);
                                                            }
                                                        }
                                                        try {
                                                            keySource = current;
                                                            break readKey;
                                                        } catch (Exception caught) {
                                                            entryFailure = caught;
                                                        }
                                                        throw unwrapException(entryFailure);
                                                    }
                                                    Object[] keyArgs = ReflectionCache.noArgs();
                                                    Method keyMethod = ReflectionCache.method(-3889649861273415804L, key);
                                                    Object keyTarget = keySource;
                                                    try {
                                                        keySource = keyMethod.invoke(keyTarget, keyArgs);
                                                    } catch (InvocationTargetException invocation) {
                                                        pendingInvocation = invocation;
                                                        throw pendingInvocation.getTargetException();
                                                    }
                                                }
                                                PublicKey castKey;
                                                try {
                                                    if (false) {
                                                        throw (InvocationTargetException) null;
                                                    }
                                                    castKey = (PublicKey) keySource;
                                                } catch (InvocationTargetException invocation) {
                                                    pendingInvocation = invocation;
                                                    throw pendingInvocation.getTargetException();
                                                }
                                                PublicKey publicKey = castKey;
                                                X509Certificate algorithmCertificate = previous;
                                                Object[] algorithmArgs = ReflectionCache.noArgs();
                                                Method algorithmMethod = ReflectionCache.method(-3856592735781357114L, key);
                                                String algorithmResult;
                                                try {
                                                    algorithmResult = (String) algorithmMethod.invoke(algorithmCertificate, algorithmArgs);
                                                } catch (InvocationTargetException invocation) {
                                                    throw invocation.getTargetException();
                                                }
                                                String algorithm = algorithmResult;
                                                Object[] verifierArgs = ReflectionCache.args(algorithm, algorithmKey);
                                                Method verifierMethod = ReflectionCache.method(-3869820636205145791L, key);
                                                CertificateKey verifier;
                                                try {
                                                    verifier = (CertificateKey) verifierMethod.invoke(null, verifierArgs);
                                                } catch (InvocationTargetException invocation) {
                                                    throw invocation.getTargetException();
                                                }
                                                Exception signatureFailure;
                                                signatureError: {
                                                    Exception keyFailure;
                                                    keyError: {
                                                        Exception rsaFailure;
                                                        rsaError: {
                                                            Exception matchFailure;
                                                            matchError: {
                                                                Exception resultFailure;
                                                                resultError: {
                                                                    int verified;
                                                                    checkResult: {
                                                                        afterSignature: {
                                                                            Object signatureSource;
                                                                            InvocationTargetException signatureInvocation;
                                                                            castSignature: {
                                                                                createSignature: {
                                                                                    storeVerified: {
                                                                                        afterRsa: {
                                                                                            verifyRsa: {
                                                                                                Exception entryError;
                                                                                                try {
                                                                                                    signatureSource = verifier;
                                                                                                    if (key < 0L) {
                                                                                                        break castSignature;
                                                                                                    }
                                                                                                    if (signatureSource == null) {
                                                                                                        break createSignature;
                                                                                                    }
                                                                                                    try {
                                                                                                        verified = publicKey instanceof RSAPublicKey ? 1 : 0;
                                                                                                        if (key >= 0L) {
                                                                                                            if (lenient != 0) {
                                                                                                                if (verified != 0) {
                                                                                                                    break verifyRsa;
                                                                                                                }
                                                                                                                break createSignature;
                                                                                                            }
                                                                                                            break afterRsa;
                                                                                                        }
                                                                                                        break storeVerified;
                                                                                                    } catch (Exception caught) {
                                                                                                        entryError = caught;
                                                                                                    }
                                                                                                } catch (Exception caught) {
                                                                                                    try {
                                                                                                        throw unwrapException(caught);
                                                                                                    } catch (Exception rethrown) {
                                                                                                        entryError = rethrown;
                                                                                                    }
                                                                                                }
                                                                                                throw unwrapException(entryError);
                                                                                            }
                                                                                            RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                    .cast(publicKey);
                                                                                            Object[] modulusArgs = ReflectionCache.noArgs();
                                                                                            Method modulusMethod = ReflectionCache.method(-3870832315744872288L, key);
                                                                                            BigInteger modulus;
                                                                                            try {
                                                                                                modulus = (BigInteger) modulusMethod.invoke(modulusKey,
                                                                                                        modulusArgs);
                                                                                            } catch (InvocationTargetException invocation) {
                                                                                                throw invocation.getTargetException();
                                                                                            }
                                                                                            RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                    .cast(publicKey);
                                                                                            Object[] exponentArgs = ReflectionCache.noArgs();
                                                                                            Method exponentMethod = ReflectionCache.method(-3870572607138693585L, key);
                                                                                            BigInteger exponent;
                                                                                            try {
                                                                                                exponent = (BigInteger) exponentMethod.invoke(exponentKey,
                                                                                                        exponentArgs);
                                                                                            } catch (InvocationTargetException invocation) {
                                                                                                throw invocation.getTargetException();
                                                                                            }
                                                                                            RsaKeyParams rsaParams = new RsaKeyParams(false,
                                                                                                    paramsHigh, modulus, (char) paramsLow, exponent);
                                                                                            X509Certificate tbsCertificate = previous;
                                                                                            Object[] tbsArgs = ReflectionCache.noArgs();
                                                                                            Method tbsMethod = ReflectionCache.method(-3856416002996801353L, key);
                                                                                            byte[] tbs;
                                                                                            try {
                                                                                                tbs = (byte[]) tbsMethod.invoke(tbsCertificate,
                                                                                                        tbsArgs);
                                                                                            } catch (InvocationTargetException invocation) {
                                                                                                throw invocation.getTargetException();
                                                                                            }
                                                                                            X509Certificate signedCertificate = previous;
                                                                                            Object[] signatureBytesArgs = ReflectionCache.noArgs();
                                                                                            Method signatureBytesMethod = ReflectionCache.method(-3856482455284698459L, key);
                                                                                            byte[] signatureBytes;
                                                                                            try {
                                                                                                signatureBytes = (byte[]) signatureBytesMethod.invoke(signedCertificate,
                                                                                                        signatureBytesArgs);
                                                                                            } catch (InvocationTargetException invocation) {
                                                                                                throw invocation.getTargetException();
                                                                                            }
                                                                                            Object[] verifyArgs = ReflectionCache.args(verifier, verifyKey, rsaParams, tbs, signatureBytes);
                                                                                            Method verifyMethod = ReflectionCache.method(-3870658606662128010L, key);
                                                                                            try {
                                                                                                verified = ((Boolean) verifyMethod.invoke(null, verifyArgs))
                                                                                                        .booleanValue() ? 1 : 0;
                                                                                            } catch (InvocationTargetException invocation) {
                                                                                                throw invocation.getTargetException();
                                                                                            }
                                                                                        }
                                                                                        valid = verified;
                                                                                        verified = lenient;
                                                                                    }
                                                                                    if (key <= 0L) {
                                                                                        break checkResult;
                                                                                    }
                                                                                    if (verified != 0) {
                                                                                        break afterSignature;
                                                                                    }
                                                                                }
                                                                                Object[] signatureArgs = ReflectionCache.args(algorithm);
                                                                                Method signatureMethod = ReflectionCache.method(-3760002976272432568L, key);
                                                                                try {
                                                                                    signatureSource = signatureMethod.invoke(null, signatureArgs);
                                                                                } catch (InvocationTargetException invocation) {
                                                                                    signatureInvocation = invocation;
                                                                                    throw signatureInvocation.getTargetException();
                                                                                }
                                                                            }
                                                                            Signature signatureValue;
                                                                            try {
                                                                                if (false) {
                                                                                    throw (InvocationTargetException) null;
                                                                                }
                                                                                signatureValue = (Signature) signatureSource;
                                                                            } catch (InvocationTargetException invocation) {
                                                                                signatureInvocation = invocation;
                                                                                throw signatureInvocation.getTargetException();
                                                                            }
                                                                            Signature signature = signatureValue;
                                                                            Object[] initArgs = ReflectionCache.args(publicKey);
                                                                            Method initMethod = ReflectionCache.method(-3856222663136027138L, key);
                                                                            try {
                                                                                initMethod.invoke(signature, initArgs);
                                                                            } catch (InvocationTargetException invocation) {
                                                                                throw invocation.getTargetException();
                                                                            }
                                                                            X509Certificate tbsCertificate = previous;
                                                                            Object[] tbsArgs = ReflectionCache.noArgs();
                                                                            Method tbsMethod = ReflectionCache.method(-3856416002996801353L, key);
                                                                            byte[] tbs;
                                                                            try {
                                                                                tbs = (byte[]) tbsMethod.invoke(tbsCertificate,
                                                                                        tbsArgs);
                                                                            } catch (InvocationTargetException invocation) {
                                                                                throw invocation.getTargetException();
                                                                            }
                                                                            Object[] updateArgs = ReflectionCache.args(tbs);
                                                                            Method updateMethod = ReflectionCache.method(-3760656464227160327L, key);
                                                                            try {
                                                                                updateMethod.invoke(signature, updateArgs);
                                                                            } catch (InvocationTargetException invocation) {
                                                                                throw invocation.getTargetException();
                                                                            }
                                                                            X509Certificate signedCertificate = previous;
                                                                            Object[] signatureBytesArgs = ReflectionCache.noArgs();
                                                                            Method signatureBytesMethod = ReflectionCache.method(-3856482455284698459L, key);
                                                                            byte[] signatureBytes;
                                                                            try {
                                                                                signatureBytes = (byte[]) signatureBytesMethod.invoke(signedCertificate,
                                                                                        signatureBytesArgs);
                                                                            } catch (InvocationTargetException invocation) {
                                                                                throw invocation.getTargetException();
                                                                            }
                                                                            Object[] verifyArgs = ReflectionCache.args(signatureBytes);
                                                                            Method verifyMethod = ReflectionCache.method(-3760780781963478011L, key);
                                                                            try {
                                                                                valid = ((Boolean) verifyMethod.invoke(signature,
                                                                                        verifyArgs)).booleanValue() ? 1 : 0;
                                                                            } catch (InvocationTargetException invocation) {
                                                                                throw invocation.getTargetException();
                                                                            }
                                                                        }
                                                                        try {
                                                                            verified = valid;
                                                                        } catch (Exception caught) {
                                                                            resultFailure = caught;
                                                                            break resultError;
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (lenient != 0) {
                                                                            try {
                                                                                if (verified == 0) {
                                                                                    verified = valid;
                                                                                } else {
                                                                                    try {
                                                                                        verified = publicKey instanceof RSAPublicKey ? 1 : 0;
                                                                                        if (lenient != 0) {
                                                                                            try {
                                                                                                if (verified == 0) {
                                                                                                    verified = valid;
                                                                                                } else {
                                                                                                    try {
                                                                                                        RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                                .cast(publicKey);
                                                                                                        Object[] exponentArgs = ReflectionCache.noArgs();
                                                                                                        Method exponentMethod = ReflectionCache.method(-3870572607138693585L, key);
                                                                                                        Object exponentValue;
                                                                                                        try {
                                                                                                            exponentValue = exponentMethod.invoke(exponentKey, exponentArgs);
                                                                                                        } catch (InvocationTargetException invocation) {
                                                                                                            throw invocation.getTargetException();
                                                                                                        }
                                                                                                        RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                                .cast(publicKey);
                                                                                                        Object[] modulusArgs = ReflectionCache.noArgs();
                                                                                                        Method modulusMethod = ReflectionCache.method(-3870832315744872288L, key);
                                                                                                        Object modulusValue;
                                                                                                        try {
                                                                                                            modulusValue = modulusMethod.invoke(modulusKey, modulusArgs);
                                                                                                        } catch (InvocationTargetException invocation) {
                                                                                                            throw invocation.getTargetException();
                                                                                                        }
                                                                                                        Object[] checkArgs = ReflectionCache.args(exponentValue, modulusValue);
                                                                                                        Method checkMethod = ReflectionCache.method(-3856330996699087163L, key);
                                                                                                        Supplier supplier;
                                                                                                        try {
                                                                                                            supplier = (Supplier) checkMethod.invoke(null,
                                                                                                                    checkArgs);
                                                                                                        } catch (InvocationTargetException invocation) {
                                                                                                            throw invocation.getTargetException();
                                                                                                        }
                                                                                                        verified = ((Boolean) supplier.get()).booleanValue()
                                                                                                                ? 1 : 0;
                                                                                                        if (lenient != 0) {
                                                                                                            if (verified == 0) {
                                                                                                                valid = 0;
                                                                                                                errorCode = 1;
                                                                                                            }
                                                                                                            verified = valid;
                                                                                                        }
                                                                                                    } catch (Exception caught) {
                                                                                                        signatureFailure = caught;
                                                                                                        break signatureError;
                                                                                                    }
                                                                                                }
                                                                                            } catch (Exception caught) {
                                                                                                keyFailure = caught;
                                                                                                break keyError;
                                                                                            }
                                                                                        }
                                                                                    } catch (Exception caught) {
                                                                                        rsaFailure = caught;
                                                                                        break rsaError;
                                                                                    }
                                                                                }
                                                                            } catch (Exception caught) {
                                                                                matchFailure = caught;
                                                                                break matchError;
                                                                            }
                                                                        }
                                                                    } catch (Exception caught) {
                                                                        resultFailure = caught;
                                                                        break resultError;
                                                                    }
                                                                    if (verified != 0) {
                                                                        previous = current;
                                                                        break nextEntry;
                                                                    }
                                                                    break;
                                                                }
                                                                try {
                                                                    throw unwrapException(resultFailure);
                                                                } catch (Exception rethrown) {
                                                                    matchFailure = rethrown;
                                                                }
                                                            }
                                                            try {
                                                                throw unwrapException(matchFailure);
                                                            } catch (Exception rethrown) {
                                                                rsaFailure = rethrown;
                                                            }
                                                        }
                                                        try {
                                                            throw unwrapException(rsaFailure);
                                                        } catch (Exception rethrown) {
                                                            keyFailure = rethrown;
                                                        }
                                                    }
                                                    try {
                                                        throw unwrapException(keyFailure);
                                                    } catch (Exception rethrown) {
                                                        signatureFailure = rethrown;
                                                    }
                                                }
                                                throw unwrapException(signatureFailure);
                                            }
                                            continueFlag = lenient;
                                        } while (continueFlag != 0);
                                    }
                                    break;
                                }
                                throw unwrapException(pathFailure);
                            }
                        } catch (Exception caught) {
                            valid = 0;
                            errorCode = 2;
                        }
                        try {
                            if (key < 0L) {
                                break failed;
                            }
                            validFlag = valid;
                        } catch (Exception caught) {
                            stateFailure = caught;
                            break stateError;
                        }
                    }
                    try {
                        if (validFlag == 0) {
                            break failed;
                        }
                    } catch (Exception caught) {
                        stateFailure = caught;
                        break stateError;
                    }
                    Iterator crlIterator = revocationLists.iterator();
                    crlLoop: while (true) {
                        int hasNext = crlIterator.hasNext() ? 1 : 0;
                        nextCrl: while (true) {
                            Object entry = null;
                            int finished;
                            if (hasNext != 0) {
                                entry = crlIterator.next();
                                finished = 0;
                            } else {
                                finished = 1;
                            }
                            resultLoop: while (true) {
                                if (finished != 0) {
                                    try {
                                        Object[] holderArgs = ReflectionCache.args(holderHigh, certificate, (char) holderLow);
                                        Method holderMethod = ReflectionCache.method(-3811343011143498423L, key);
                                        try {
                                            entry = (MutableHolder) holderMethod.invoke(null, holderArgs);
                                        } catch (InvocationTargetException invocation) {
                                            throw invocation.getTargetException();
                                        }
                                        if (key <= 0L) {
                                            finished = 0;
                                            continue;
                                        }
                                        if (SessionState.current() == null) {
                                            return entry;
                                        }
                                    } catch (Exception caught) {
                                        try {
                                            throw unwrapException(caught);
                                        } catch (Exception rethrown) {
                                            throw unwrapException(rethrown);
                                        }
                                    }
                                    setStrict(lenient == 0);
                                    return entry;
                                }
                                CRL crl = (CRL) entry;
                                Iterator certificateIterator = certificates.iterator();
                                while (true) {
                                    hasNext = certificateIterator.hasNext() ? 1 : 0;
                                    while (true) {
                                        if (hasNext != 0) {
                                            Object[] revokedArgs = ReflectionCache.args((Certificate) certificateIterator.next());
                                            Method revokedMethod = ReflectionCache.method(-3855881137729395642L, key);
                                            try {
                                                hasNext = ((Boolean) revokedMethod.invoke(crl, revokedArgs)).booleanValue() ? 1 : 0;
                                            } catch (InvocationTargetException invocation) {
                                                throw invocation.getTargetException();
                                            }
                                            if (lenient == 0) {
                                                continue nextCrl;
                                            }
                                            try {
                                                if (key <= 0L) {
                                                    continue;
                                                }
                                                if (hasNext != 0) {
                                                    throw new RevokedCertificateException(this, decodeString(-841076190 - 10546, 841076190 + 7067, (int) key));
                                                }
                                            } catch (Exception caught) {
                                                throw unwrapException(caught);
                                            }
                                            if (lenient != 0) {
                                                break;
                                            }
                                        }
                                        hasNext = lenient;
                                        if (key > 0L) {
                                            if (hasNext == 0) {
                                                finished = 1;
                                                continue resultLoop;
                                            }
                                            continue crlLoop;
                                        }
                                        continue nextCrl;
                                    }
                                }
                            }
                        }
                    }
                }
                try {
                    throw unwrapException(stateFailure);
                } catch (Exception caught) {
                    failure = caught;
                    throw unwrapException(failure);
                }
            }
            String suffix;
            try {
                suffix = errorCode > 0 ? decodeString(-841076190 - 10544, -841076190 - -2794, (int) key) + errorCode + "" : "";
            } catch (Exception caught) {
                failure = caught;
                throw unwrapException(failure);
            }
            throw new CertificateValidationException(this, decodeString(-841076190 - 10545, 841076190 - 19263, (int) key) + suffix);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Compares the results of the key arithmetic for a random probe value with modularPower.
    private static Supplier<Boolean> createPrimeCheck(BigInteger p, BigInteger e) {
        return () -> {
            try {
                long key = 107168260481354L;
                long powerKey = key ^ 0x3be6b9010996L;
                boolean lenientValue = isLenient();
                Object[] lengthArgs = ReflectionCache.noArgs();
                Method lengthMethod = ReflectionCache.method(-2152045459514066487L, key);
                int intValue;
                try {
                    intValue = (Integer) lengthMethod.invoke(e, lengthArgs);
                } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                }
                BigInteger random = new BigInteger(Math.max(intValue >> 1, 128), new Random());
                boolean lenient = lenientValue;
                boolean booleanValue;
                done: {
                    mismatch: {
                        compare: {
                            TicketException ticketFailure;
                            try {
                                Object[] combineArgs = ReflectionCache.args(random);
                                Method combineMethod = ReflectionCache.method(-2152124048186435223L, key);
                                Object combined;
                                try {
                                    combined = combineMethod.invoke(e, combineArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Object[] reduceArgs = ReflectionCache.args(e);
                                Method reduceMethod = ReflectionCache.method(-2149202030488315097L, key);
                                Object reduced;
                                try {
                                    reduced = reduceMethod.invoke(combined, reduceArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Object[] compareArgs = ReflectionCache.args(reduced);
                                Method compareMethod = ReflectionCache.method(-2149326995215311307L, key);
                                try {
                                    booleanValue = (Boolean) compareMethod.invoke(random, compareArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                if (!lenient) {
                                    break compare;
                                }
                                if (!booleanValue) {
                                    break mismatch;
                                }
                            } catch (TicketException caught) {
                                try {
                                    throw unwrapException(caught);
                                } catch (TicketException rethrown) {
                                    ticketFailure = rethrown;
                                    throw unwrapException(ticketFailure);
                                }
                            }
                            try {
                                Object[] powerArgs = ReflectionCache.args(p, e);
                                Method powerMethod = ReflectionCache.method(-2151929492047449617L, key);
                                Object expected;
                                try {
                                    expected = powerMethod.invoke(random, powerArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Object[] manualArgs = ReflectionCache.args(random, p, e, powerKey);
                                Method manualMethod = ReflectionCache.method(-2151981456843049924L, key);
                                Object computed;
                                try {
                                    computed = manualMethod.invoke(null, manualArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Object[] compareArgs = ReflectionCache.args(computed);
                                Method compareMethod = ReflectionCache.method(-2149326995215311307L, key);
                                try {
                                    booleanValue = (Boolean) compareMethod.invoke(expected, compareArgs);
                                    break compare;
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                            } catch (TicketException caught) {
                                ticketFailure = caught;
                            }
                            throw unwrapException(ticketFailure);
                        }
                        try {
                            if (!lenient) {
                                break done;
                            }
                            if (booleanValue) {
                                booleanValue = true;
                                break done;
                            }
                        } catch (TicketException caught) {
                            throw unwrapException(caught);
                        }
                    }
                    booleanValue = false;
                }
                return booleanValue;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        };
    }

    // Square-and-multiply over the bits of the exponent, reduced by t.
    private static Object modularPower(BigInteger modulus, BigInteger exponent, BigInteger t, long key) {
        try {
            int strictValue = isStrict() ? 1 : 0;
            Object result;
            compute: {
                checkOne: {
                    TicketException ticketFailure;
                    try {
                        result = (BigInteger) ReflectionCache.field(-1460769911256422481L, key).get(null);
                        InvocationTargetException pendingInvocation;
                        if (key > 0L) {
                            if (strictValue != 0) {
                                break compute;
                            }
                            Object[] equalsArgs = ReflectionCache.args(t);
                            Method equalsMethod = ReflectionCache.method(-1460796189543131229L, key);
                            Object target = result;
                            try {
                                result = equalsMethod.invoke(target, equalsArgs);
                            } catch (InvocationTargetException invocation) {
                                pendingInvocation = invocation;
                                throw pendingInvocation.getTargetException();
                            }
                        }
                        boolean booleanValue;
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            booleanValue = (Boolean) result;
                        } catch (InvocationTargetException invocation) {
                            pendingInvocation = invocation;
                            throw pendingInvocation.getTargetException();
                        }
                        if (!booleanValue) {
                            break checkOne;
                        }
                    } catch (TicketException caught) {
                        try {
                            throw unwrapException(caught);
                        } catch (TicketException rethrown) {
                            ticketFailure = rethrown;
                            throw unwrapException(ticketFailure);
                        }
                    }
                    try {
                        return (BigInteger) ReflectionCache.field(-1460600390406594874L, key).get(null);
                    } catch (TicketException caught) {
                        ticketFailure = caught;
                    }
                    throw unwrapException(ticketFailure);
                }
                result = (BigInteger) ReflectionCache.field(-1460769911256422481L, key).get(null);
            }
            Object accumulator = result;
            Object[] reduceArgs = ReflectionCache.args(t);
            Method reduceMethod = ReflectionCache.method(-1460648672748170575L, key);
            BigInteger base;
            try {
                base = (BigInteger) reduceMethod.invoke(modulus, reduceArgs);
            } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
            }
            while (true) {
                BigInteger remaining = exponent;
                Object[] compareArgs = ReflectionCache.args(ReflectionCache.field(-1460600390406594874L, key).get(null));
                Method compareMethod = ReflectionCache.method(-1460487094950601330L, key);
                int intValue;
                try {
                    intValue = (Integer) compareMethod.invoke(remaining, compareArgs);
                } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                }
                int finished;
                if (intValue > 0) {
                    finished = 0;
                } else {
                    finished = 1;
                }
                while (true) {
                    Object current;
                    if (finished == 0) {
                        int bitArgument;
                        shift: {
                            TicketException ticketFailure;
                            try {
                                current = exponent;
                                bitArgument = strictValue;
                                if (key > 0L) {
                                    if (bitArgument != 0) {
                                        return current;
                                    }
                                    bitArgument = 0;
                                }
                                if (strictValue != 0) {
                                    break shift;
                                }
                            } catch (TicketException caught) {
                                try {
                                    throw unwrapException(caught);
                                } catch (TicketException rethrown) {
                                    ticketFailure = rethrown;
                                    throw unwrapException(ticketFailure);
                                }
                            }
                            skipMultiply: {
                                try {
                                    Object[] testArgs = ReflectionCache.args(bitArgument);
                                    Method testMethod = ReflectionCache.method(-1460568894216132184L, key);
                                    Object testTarget = current;
                                    boolean booleanValue;
                                    try {
                                        booleanValue = (Boolean) testMethod.invoke(testTarget, testArgs);
                                    } catch (InvocationTargetException invocation) {
                                        throw invocation.getTargetException();
                                    }
                                    if (!booleanValue) {
                                        break skipMultiply;
                                    }
                                } catch (TicketException caught) {
                                    ticketFailure = caught;
                                    throw unwrapException(ticketFailure);
                                }
                                Object multiplyTarget = accumulator;
                                Object[] multiplyArgs = ReflectionCache.args(base);
                                Method multiplyMethod = ReflectionCache.method(-1460356322261988291L, key);
                                Object product;
                                try {
                                    product = multiplyMethod.invoke(multiplyTarget, multiplyArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                                Object[] modArgs = ReflectionCache.args(t);
                                Method modMethod = ReflectionCache.method(-1460648672748170575L, key);
                                try {
                                    accumulator = (BigInteger) modMethod.invoke(product, modArgs);
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                            }
                            current = exponent;
                            bitArgument = 1;
                        }
                        Object[] shiftArgs = ReflectionCache.args(bitArgument);
                        Method shiftMethod = ReflectionCache.method(-1460412119801533407L, key);
                        Object shiftTarget = current;
                        BigInteger shifted;
                        try {
                            shifted = (BigInteger) shiftMethod.invoke(shiftTarget, shiftArgs);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                        exponent = shifted;
                        BigInteger squareTarget = base;
                        Object[] squareArgs = ReflectionCache.args(base);
                        Method squareMethod = ReflectionCache.method(-1460356322261988291L, key);
                        Object square;
                        try {
                            square = squareMethod.invoke(squareTarget, squareArgs);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                        Object[] squareModArgs = ReflectionCache.args(t);
                        Method squareModMethod = ReflectionCache.method(-1460648672748170575L, key);
                        BigInteger reducedSquare;
                        try {
                            reducedSquare = (BigInteger) squareModMethod.invoke(square, squareModArgs);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                        base = reducedSquare;
                        if (strictValue != 0) {
                            finished = 1;
                            continue;
                        }
                        break;
                    }
                    if (key > 0L) {
                        current = accumulator;
                        return current;
                    }
                    finished = 0;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void setStrict(boolean value) {
        strict = value;
    }

    public static boolean isStrict() {
        return strict;
    }

    public static boolean isLenient() {
        return !isStrict();
    }

    private static Exception unwrapException(Exception exception) {
        return exception;
    }

    // Decodes the string table entry selected by the keys and caches it.
    private static String decodeString(int indexBits, int seedBits, int key) {
        int bits = (indexBits ^ key ^ 0xffffc1e9) & 0xffff;
        if (decodedStrings[bits] == null) {
            char[] chars_ = encodedStrings[bits].toCharArray();
            int shift;
            switch (chars_[0] & 255) {
                case 0:
                    shift = 47;
                    break;
                case 1:
                    shift = 0;
                    break;
                case 2:
                    shift = 65;
                    break;
                case 3:
                    shift = 88;
                    break;
                case 4:
                    shift = 2;
                    break;
                case 5:
                    shift = 106;
                    break;
                case 6:
                    shift = 77;
                    break;
                case 7:
                    shift = 124;
                    break;
                case 8:
                    shift = 8;
                    break;
                case 9:
                    shift = 38;
                    break;
                case 10:
                    shift = 215;
                    break;
                case 11:
                    shift = 240;
                    break;
                case 12:
                    shift = 30;
                    break;
                case 13:
                    shift = 229;
                    break;
                case 14:
                    shift = 169;
                    break;
                case 15:
                    shift = 134;
                    break;
                case 16:
                    shift = 223;
                    break;
                case 17:
                    shift = 71;
                    break;
                case 18:
                    shift = 172;
                    break;
                case 19:
                    shift = 187;
                    break;
                case 20:
                    shift = 142;
                    break;
                case 21:
                    shift = 50;
                    break;
                case 22:
                    shift = 128;
                    break;
                case 23:
                    shift = 54;
                    break;
                case 24:
                    shift = 94;
                    break;
                case 25:
                    shift = 72;
                    break;
                case 26:
                    shift = 150;
                    break;
                case 27:
                    shift = 80;
                    break;
                case 28:
                    shift = 35;
                    break;
                case 29:
                    shift = 135;
                    break;
                case 30:
                    shift = 190;
                    break;
                case 31:
                    shift = 233;
                    break;
                case 32:
                    shift = 7;
                    break;
                case 33:
                    shift = 58;
                    break;
                case 34:
                    shift = 141;
                    break;
                case 35:
                    shift = 231;
                    break;
                case 36:
                    shift = 102;
                    break;
                case 37:
                    shift = 151;
                    break;
                case 38:
                    shift = 74;
                    break;
                case 39:
                    shift = 26;
                    break;
                case 40:
                    shift = 19;
                    break;
                case 41:
                    shift = 91;
                    break;
                case 42:
                    shift = 201;
                    break;
                case 43:
                    shift = 53;
                    break;
                case 44:
                    shift = 21;
                    break;
                case 45:
                    shift = 33;
                    break;
                case 46:
                    shift = 156;
                    break;
                case 47:
                    shift = 107;
                    break;
                case 48:
                    shift = 51;
                    break;
                case 49:
                    shift = 105;
                    break;
                case 50:
                    shift = 153;
                    break;
                case 51:
                    shift = 189;
                    break;
                case 52:
                    shift = 173;
                    break;
                case 53:
                    shift = 97;
                    break;
                case 54:
                    shift = 4;
                    break;
                case 55:
                    shift = 37;
                    break;
                case 56:
                    shift = 209;
                    break;
                case 57:
                    shift = 160;
                    break;
                case 58:
                    shift = 73;
                    break;
                case 59:
                    shift = 179;
                    break;
                case 60:
                    shift = 129;
                    break;
                case 61:
                    shift = 131;
                    break;
                case 62:
                    shift = 246;
                    break;
                case 63:
                    shift = 100;
                    break;
                case 64:
                    shift = 254;
                    break;
                case 65:
                    shift = 40;
                    break;
                case 66:
                    shift = 212;
                    break;
                case 67:
                    shift = 55;
                    break;
                case 68:
                    shift = 219;
                    break;
                case 69:
                    shift = 186;
                    break;
                case 70:
                    shift = 25;
                    break;
                case 71:
                    shift = 146;
                    break;
                case 72:
                    shift = 234;
                    break;
                case 73:
                    shift = 49;
                    break;
                case 74:
                    shift = 174;
                    break;
                case 75:
                    shift = 162;
                    break;
                case 76:
                    shift = 199;
                    break;
                case 77:
                    shift = 207;
                    break;
                case 78:
                    shift = 181;
                    break;
                case 79:
                    shift = 67;
                    break;
                case 80:
                    shift = 1;
                    break;
                case 81:
                    shift = 118;
                    break;
                case 82:
                    shift = 104;
                    break;
                case 83:
                    shift = 15;
                    break;
                case 84:
                    shift = 194;
                    break;
                case 85:
                    shift = 132;
                    break;
                case 86:
                    shift = 211;
                    break;
                case 87:
                    shift = 208;
                    break;
                case 88:
                    shift = 163;
                    break;
                case 89:
                    shift = 236;
                    break;
                case 90:
                    shift = 253;
                    break;
                case 91:
                    shift = 230;
                    break;
                case 92:
                    shift = 143;
                    break;
                case 93:
                    shift = 192;
                    break;
                case 94:
                    shift = 95;
                    break;
                case 95:
                    shift = 235;
                    break;
                case 96:
                    shift = 217;
                    break;
                case 97:
                    shift = 48;
                    break;
                case 98:
                    shift = 171;
                    break;
                case 99:
                    shift = 175;
                    break;
                case 100:
                    shift = 82;
                    break;
                case 101:
                    shift = 23;
                    break;
                case 102:
                    shift = 101;
                    break;
                case 103:
                    shift = 3;
                    break;
                case 104:
                    shift = 24;
                    break;
                case 105:
                    shift = 108;
                    break;
                case 106:
                    shift = 60;
                    break;
                case 107:
                    shift = 39;
                    break;
                case 108:
                    shift = 115;
                    break;
                case 109:
                    shift = 10;
                    break;
                case 110:
                    shift = 84;
                    break;
                case 111:
                    shift = 13;
                    break;
                case 112:
                    shift = 225;
                    break;
                case 113:
                    shift = 86;
                    break;
                case 114:
                    shift = 110;
                    break;
                case 115:
                    shift = 224;
                    break;
                case 116:
                    shift = 113;
                    break;
                case 117:
                    shift = 45;
                    break;
                case 118:
                    shift = 119;
                    break;
                case 119:
                    shift = 20;
                    break;
                case 120:
                    shift = 87;
                    break;
                case 121:
                    shift = 123;
                    break;
                case 122:
                    shift = 205;
                    break;
                case 123:
                    shift = 125;
                    break;
                case 124:
                    shift = 120;
                    break;
                case 125:
                    shift = 116;
                    break;
                case 126:
                    shift = 180;
                    break;
                case 127:
                    shift = 232;
                    break;
                case 128:
                    shift = 149;
                    break;
                case 129:
                    shift = 76;
                    break;
                case 130:
                    shift = 79;
                    break;
                case 131:
                    shift = 193;
                    break;
                case 132:
                    shift = 62;
                    break;
                case 133:
                    shift = 68;
                    break;
                case 134:
                    shift = 178;
                    break;
                case 135:
                    shift = 96;
                    break;
                case 136:
                    shift = 218;
                    break;
                case 137:
                    shift = 255;
                    break;
                case 138:
                    shift = 59;
                    break;
                case 139:
                    shift = 114;
                    break;
                case 140:
                    shift = 164;
                    break;
                case 141:
                    shift = 176;
                    break;
                case 142:
                    shift = 133;
                    break;
                case 143:
                    shift = 204;
                    break;
                case 144:
                    shift = 188;
                    break;
                case 145:
                    shift = 198;
                    break;
                case 146:
                    shift = 157;
                    break;
                case 147:
                    shift = 43;
                    break;
                case 148:
                    shift = 148;
                    break;
                case 149:
                    shift = 222;
                    break;
                case 150:
                    shift = 57;
                    break;
                case 151:
                    shift = 122;
                    break;
                case 152:
                    shift = 99;
                    break;
                case 153:
                    shift = 85;
                    break;
                case 154:
                    shift = 140;
                    break;
                case 155:
                    shift = 83;
                    break;
                case 156:
                    shift = 227;
                    break;
                case 157:
                    shift = 111;
                    break;
                case 158:
                    shift = 70;
                    break;
                case 159:
                    shift = 182;
                    break;
                case 160:
                    shift = 103;
                    break;
                case 161:
                    shift = 18;
                    break;
                case 162:
                    shift = 22;
                    break;
                case 163:
                    shift = 44;
                    break;
                case 164:
                    shift = 226;
                    break;
                case 165:
                    shift = 241;
                    break;
                case 166:
                    shift = 14;
                    break;
                case 167:
                    shift = 145;
                    break;
                case 168:
                    shift = 203;
                    break;
                case 169:
                    shift = 121;
                    break;
                case 170:
                    shift = 202;
                    break;
                case 171:
                    shift = 138;
                    break;
                case 172:
                    shift = 126;
                    break;
                case 173:
                    shift = 93;
                    break;
                case 174:
                    shift = 247;
                    break;
                case 175:
                    shift = 216;
                    break;
                case 176:
                    shift = 191;
                    break;
                case 177:
                    shift = 52;
                    break;
                case 178:
                    shift = 89;
                    break;
                case 179:
                    shift = 46;
                    break;
                case 180:
                    shift = 185;
                    break;
                case 181:
                    shift = 220;
                    break;
                case 182:
                    shift = 27;
                    break;
                case 183:
                    shift = 17;
                    break;
                case 184:
                    shift = 31;
                    break;
                case 185:
                    shift = 177;
                    break;
                case 186:
                    shift = 81;
                    break;
                case 187:
                    shift = 12;
                    break;
                case 188:
                    shift = 200;
                    break;
                case 189:
                    shift = 41;
                    break;
                case 190:
                    shift = 61;
                    break;
                case 191:
                    shift = 238;
                    break;
                case 192:
                    shift = 250;
                    break;
                case 193:
                    shift = 183;
                    break;
                case 194:
                    shift = 228;
                    break;
                case 195:
                    shift = 221;
                    break;
                case 196:
                    shift = 117;
                    break;
                case 197:
                    shift = 66;
                    break;
                case 198:
                    shift = 206;
                    break;
                case 199:
                    shift = 170;
                    break;
                case 200:
                    shift = 69;
                    break;
                case 201:
                    shift = 152;
                    break;
                case 202:
                    shift = 251;
                    break;
                case 203:
                    shift = 16;
                    break;
                case 204:
                    shift = 213;
                    break;
                case 205:
                    shift = 42;
                    break;
                case 206:
                    shift = 90;
                    break;
                case 207:
                    shift = 158;
                    break;
                case 208:
                    shift = 244;
                    break;
                case 209:
                    shift = 36;
                    break;
                case 210:
                    shift = 34;
                    break;
                case 211:
                    shift = 184;
                    break;
                case 212:
                    shift = 248;
                    break;
                case 213:
                    shift = 252;
                    break;
                case 214:
                    shift = 6;
                    break;
                case 215:
                    shift = 78;
                    break;
                case 216:
                    shift = 127;
                    break;
                case 217:
                    shift = 237;
                    break;
                case 218:
                    shift = 75;
                    break;
                case 219:
                    shift = 242;
                    break;
                case 220:
                    shift = 168;
                    break;
                case 221:
                    shift = 161;
                    break;
                case 222:
                    shift = 147;
                    break;
                case 223:
                    shift = 28;
                    break;
                case 224:
                    shift = 5;
                    break;
                case 225:
                    shift = 197;
                    break;
                case 226:
                    shift = 11;
                    break;
                case 227:
                    shift = 245;
                    break;
                case 228:
                    shift = 32;
                    break;
                case 229:
                    shift = 154;
                    break;
                case 230:
                    shift = 109;
                    break;
                case 231:
                    shift = 167;
                    break;
                case 232:
                    shift = 29;
                    break;
                case 233:
                    shift = 130;
                    break;
                case 234:
                    shift = 210;
                    break;
                case 235:
                    shift = 166;
                    break;
                case 236:
                    shift = 137;
                    break;
                case 237:
                    shift = 9;
                    break;
                case 238:
                    shift = 63;
                    break;
                case 239:
                    shift = 139;
                    break;
                case 240:
                    shift = 214;
                    break;
                case 241:
                    shift = 159;
                    break;
                case 242:
                    shift = 249;
                    break;
                case 243:
                    shift = 239;
                    break;
                case 244:
                    shift = 98;
                    break;
                case 245:
                    shift = 64;
                    break;
                case 246:
                    shift = 56;
                    break;
                case 247:
                    shift = 165;
                    break;
                case 248:
                    shift = 112;
                    break;
                case 249:
                    shift = 144;
                    break;
                case 250:
                    shift = 92;
                    break;
                case 251:
                    shift = 243;
                    break;
                case 252:
                    shift = 155;
                    break;
                case 253:
                    shift = 195;
                    break;
                case 254:
                    shift = 196;
                    break;
                default:
                    shift = 136;
                    break;
            }

            int mixed = seedBits ^ key;
            int y = (mixed & 255) - shift;
            if (y < 0) {
                y += 256;
            }
            int z = ((mixed & '\uffff') >>> 8) - shift;
            if (z < 0) {
                z += 256;
            }
            for (int i = 0; i < chars_.length; ++i) {
                if (i % 2 == 0) {
                    chars_[i] = (char) (chars_[i] ^ y);
                    y = ((y >>> 3 | y << 5) ^ chars_[i]) & 255;
                } else {
                    chars_[i] = (char) (chars_[i] ^ z);
                    z = ((z >>> 3 | z << 5) ^ chars_[i]) & 255;
                }
            }

            decodedStrings[bits] = new String(chars_).intern();
        }

        return decodedStrings[bits];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static boolean strict;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Fills the encoded string table from the packed chunks.
    static {
        String[] encoded = new String[8];
        int ie = 0;
        String effect = "";
        int currentEffect = ""
                .length();
        setStrict(false);
        char len_ = '\u0005';
        int j_ = -1;
        outer: while (true) {
            int salt = 65;
            j_++;
            String chunk = effect.substring(j_, j_ + len_);
            int stage = -1;
            while (true) {
                int mode = stage;
                int modeCopy = stage;
                char[] chars = chunk.toCharArray();
                int len = chars.length;
                int pos = 0;
                int limit = len;
                char[] target = chars;
                int mask = salt;
                int pending;
                if (len <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] targetCopy = target;
                        int maskCopy = mask;
                        limit = limitCopy;
                        if (limitCopy <= pos) {
                            String decoded = new String(target).intern();
                            int limitValue = limit;
                            switch (mode) {
                                case 0:
                                    encoded[ie++] = decoded;
                                    if ((j_ += len_) < currentEffect) {
                                        len_ = effect.charAt(j_);
                                        break;
                                    }
                                    encodedStrings = encoded;
                                    decodedStrings = new String[8];
                                    break outer;
                                default:
                                    encoded[ie++] = decoded;
                                    if ((j_ += len_) < currentEffect) {
                                        len_ = effect.charAt(j_);
                                        continue outer;
                                    }
                                    effect = "";
                                    currentEffect = ""
                                            .length();
                                    len_ = 'P';
                                    j_ = -1;
                                    break;
                            }
                            salt = 75;
                            j_++;
                            chunk = effect.substring(j_, j_ + len_);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int maskValue = mask;
                    char[] source = target;
                    int index = pos;
                    while (true) {
                        char[] dest = source;
                        int destIndex = index;
                        int xorMask = maskValue;
                        char value = source[index];
                        int step;
                        switch (pos % 7) {
                            case 0:
                                step = 40;
                                break;
                            case 1:
                                step = 55;
                                break;
                            case 2:
                                step = 118;
                                break;
                            case 3:
                                step = 51;
                                break;
                            case 4:
                                step = 82;
                                break;
                            case 5:
                                step = 76;
                                break;
                            default:
                                step = 85;
                                break;
                        }
                        dest[destIndex] = (char) (value ^ (xorMask ^ step));
                        pos++;
                        if (mask != 0) {
                            pending = 1;
                            break;
                        }
                        maskValue = mask;
                        source = target;
                        index = mask;
                    }
                }
            }
        }
    }
}
