package com.V.g.T.reflect;

import com.intellij.openapi.util.NlsContexts;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Verifies the signed license payload held by the wrapped value and answers
 * queries about its fields and dates.
 */
public final class LicenseVerifier {
    public static final String title;
    private static final int MAX_EXTRA_DAYS = 3;
    private final Object wrapper;
    private static final String[] rawStrings;
    private static final String[] decodedCache;

    public LicenseVerifier(Object value) {
        wrapper = new com.jetbrains.V.g.Holder<>(value);
    }

    /**
     * Checks the license signature and answers the given query; returns null
     * when the license cannot be verified or the query has no answer.
     */
    public Object resolve(Object query) {
        long key = 7809596941852L;
        long resourceSeed = key ^ 0x397d2d14f542L;
        long resourceKey = resourceSeed >>> 16;
        int resourceChar = (int) (resourceSeed << 48 >>> 48);
        long valueSeed = key ^ 0x45e13f15ecf6L;
        long valueKey = valueSeed >>> 16;
        int valueChar = (int) (valueSeed << 48 >>> 48);
        long loaderKey = key ^ 0x169769b42219L;
        long readSeed = key ^ 0x553090b8b67fL;
        long readKey = readSeed >>> 16;
        int readChar = (int) (readSeed << 48 >>> 48);
        long verifierSeed = key ^ 0x6d1d72b91ea5L;
        long verifierKey = verifierSeed >>> 16;
        int verifierChar = (int) (verifierSeed << 48 >>> 48);
        long publicKeyKey = key ^ 0x5fb27ff742d6L;
        long checkKey = key ^ 0x8a2be47ae51L;
        com.app.core.license.Marker[] markers = StateChecker.markers();
        try {
            Object[] unwrapArgs = ReflectCache.packArgs(wrapper);
            Method unwrapMethod = ReflectCache.getMethod(7360083535895220320L, key);
            Object payload;
            try {
                payload = unwrapMethod.invoke(null, unwrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object fields;
            if (markers == null) {
                fields = query;
            } else {
                if (query instanceof FallbackFormatter) {
                    return payload;
                }
                Object[] decoderArgs = ReflectCache.packArgs(null, new Class[]{Function.class}, PayloadDecoder.HANDLER);
                Method decoderMethod = ReflectCache.getMethod(7362243757972010377L, key);
                Object decoderProxy;
                try {
                    decoderProxy = decoderMethod.invoke(null, decoderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Function decoder = (Function) decoderProxy;
                Object[] decodePayloadArgs = ReflectCache.packArgs(payload);
                Method decodePayloadMethod = ReflectCache.getMethod(7361726433459259735L, key);
                try {
                    fields = decodePayloadMethod.invoke(decoder, decodePayloadArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int verifierNameSlot = -1346351040 + -(char) -19781;
            Object[] licenseFieldArgs = ReflectCache.packArgs(fields, 1);
            Method licenseFieldMethod = ReflectCache.getMethod(7360166097899473599L, key);
            Object licenseField;
            try {
                licenseField = licenseFieldMethod.invoke(null, licenseFieldArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] licenseDecodeArgs = ReflectCache.packArgs(String.valueOf(licenseField).getBytes(StandardCharsets.UTF_8));
            Method licenseDecodeMethod = ReflectCache.getMethod(7360242582873064703L, key);
            byte[] licenseBytes;
            try {
                licenseBytes = (byte[]) licenseDecodeMethod.invoke(null, licenseDecodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int verifierNameKey = -1346351040 + -(char) -32170;
            int verifierNameSalt = (int) key;
            Object[] signatureFieldArgs = ReflectCache.packArgs(fields, 2);
            Method signatureFieldMethod = ReflectCache.getMethod(7360166097899473599L, key);
            Object signatureField;
            try {
                signatureField = signatureFieldMethod.invoke(null, signatureFieldArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] signatureDecodeArgs = ReflectCache.packArgs(String.valueOf(signatureField).getBytes(StandardCharsets.UTF_8));
            Method signatureDecodeMethod = ReflectCache.getMethod(7360242582873064703L, key);
            byte[] signatureBytes;
            try {
                signatureBytes = (byte[]) signatureDecodeMethod.invoke(null, signatureDecodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.jetbrains.V.V.CertificateLoader loader = com.jetbrains.V.V.CertificateLoader.forStore(loaderKey,
                    (String) com.app.core.support.EmbeddedResources.lookup(resourceKey, (char) resourceChar).value(valueKey, (char) valueChar));
            Object[] certificateFieldArgs = ReflectCache.packArgs(fields, 3);
            Method certificateFieldMethod = ReflectCache.getMethod(7360166097899473599L, key);
            Object certificateField;
            try {
                certificateField = certificateFieldMethod.invoke(null, certificateFieldArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] certificateDecodeArgs = ReflectCache.packArgs(String.valueOf(certificateField).getBytes(StandardCharsets.UTF_8));
            Method certificateDecodeMethod = ReflectCache.getMethod(7360242582873064703L, key);
            byte[] certificateBytes;
            try {
                certificateBytes = (byte[]) certificateDecodeMethod.invoke(null, certificateDecodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] trustedArgs = ReflectCache.noArgs();
            Method trustedMethod = ReflectCache.getMethod(7360315811041315987L, key);
            Set trusted;
            try {
                trusted = (Set) trustedMethod.invoke(null, trustedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] certificateArgs = ReflectCache.packArgs((com.jetbrains.V.g.Holder)
                    loader.load(certificateBytes, trusted, readKey, false, (char) readChar));
            Method certificateMethod = ReflectCache.getMethod(7360083535895220320L, key);
            Object certificateValue;
            try {
                certificateValue = certificateMethod.invoke(null, certificateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Certificate certificate = (Certificate) certificateValue;
            Object[] verifierArgs = ReflectCache.packArgs(decrypt(verifierNameSlot, verifierNameKey, verifierNameSalt), verifierKey, (char) verifierChar);
            Method verifierMethod = ReflectCache.getMethod(7360370072473318037L, key);
            com.jetbrains.hub.http.Pair keyVerifier;
            try {
                keyVerifier = (com.jetbrains.hub.http.Pair) verifierMethod.invoke(null, verifierArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean verified;
            // RSA keys go through the key verifier; anything else falls back to a plain signature check
            verification:
            {
                if (keyVerifier != null) {
                    Object[] publicKeyArgs = ReflectCache.noArgs();
                    Method publicKeyMethod = ReflectCache.getMethod(7360448778078708713L, key);
                    Object publicKey;
                    try {
                        publicKey = publicKeyMethod.invoke(certificate, publicKeyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    boolean rsa = true;
                    if (markers != null) {
                        if (publicKey instanceof RSAPublicKey) {
                            Object[] rsaArgs = ReflectCache.noArgs();
                            Method rsaMethod = ReflectCache.getMethod(7360448778078708713L, key);
                            PublicKey rsaPublicKey;
                            try {
                                rsaPublicKey = (PublicKey) rsaMethod.invoke(certificate, rsaArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            publicKey = (RSAPublicKey) rsaPublicKey;
                        } else {
                            rsa = false;
                        }
                    }
                    if (rsa) {
                        RSAPublicKey rsaKey = (RSAPublicKey) publicKey;
                        Object[] modulusArgs = ReflectCache.noArgs();
                        Method modulusMethod = ReflectCache.getMethod(7360535362324752546L, key);
                        BigInteger modulus;
                        try {
                            modulus = (BigInteger) modulusMethod.invoke(rsaKey, modulusArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] exponentArgs = ReflectCache.noArgs();
                        Method exponentMethod = ReflectCache.getMethod(7360629918635059512L, key);
                        BigInteger exponent;
                        try {
                            exponent = (BigInteger) exponentMethod.invoke(rsaKey, exponentArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] checkArgs = ReflectCache.packArgs(keyVerifier, checkKey,
                                new com.jetbrains.security.model.crypto.engine.params.keys.RSA(false, modulus, exponent, publicKeyKey), licenseBytes, signatureBytes);
                        Method checkMethod = ReflectCache.getMethod(7360657476187289108L, key);
                        try {
                            verified = (Boolean) checkMethod.invoke(null, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (markers != null) {
                            break verification;
                        }
                    }
                }
                Object[] algorithmArgs = ReflectCache.packArgs(decrypt(-1346351040 + -(char) -19780, -1346351040 - 23639, (int) key));
                Method algorithmMethod = ReflectCache.getMethod(7360724879365843383L, key);
                Signature signature;
                try {
                    signature = (Signature) algorithmMethod.invoke(null, algorithmArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] initArgs = ReflectCache.packArgs(certificate);
                Method initMethod = ReflectCache.getMethod(7360810006198386576L, key);
                try {
                    initMethod.invoke(signature, initArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] updateArgs = ReflectCache.packArgs(licenseBytes);
                Method updateMethod = ReflectCache.getMethod(7360878104690169642L, key);
                try {
                    updateMethod.invoke(signature, updateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] verifyArgs = ReflectCache.packArgs(signatureBytes);
                Method verifyMethod = ReflectCache.getMethod(7360964613054484280L, key);
                try {
                    verified = (Boolean) verifyMethod.invoke(signature, verifyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object licenseId = null;
            if (markers != null) {
                if (!verified) {
                    return null;
                }
                licenseId = JsonStreamVisitor.parse(licenseBytes,
                        ResultFactory.of(decrypt(-1346351040 + -(char) -19783, 1346351040 + (char) -20542, (int) key)));
                Object[] idArgs = ReflectCache.packArgs(fields, 0);
                Method idMethod = ReflectCache.getMethod(7360166097899473599L, key);
                Object storedId;
                try {
                    storedId = idMethod.invoke(null, idArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                verified = storedId.equals(licenseId);
            }
            if (!verified) {
                return null;
            }
            int flag;
            if (markers == null) {
                flag = query instanceof PresenceQuery ? 1 : 0;
            } else {
                if (query instanceof PresenceQuery) {
                    return Boolean.TRUE;
                }
                if (query instanceof LicenseIdQuery) {
                    return licenseId;
                }
                if (query instanceof PrimaryFieldQuery) {
                    return JsonStreamVisitor.parse(licenseBytes,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19782, -1346351040 - 27751, (int) key)));
                }
                if (query instanceof SecondaryFieldQuery) {
                    return JsonStreamVisitor.parse(licenseBytes,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19777, 1346351040 + (char) -15609, (int) key)));
                }
                if (query instanceof TertiaryFieldQuery) {
                    return JsonStreamVisitor.parse(licenseBytes,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19776, 1346351040 + (char) -21092, (int) key)));
                }
                if (query instanceof QuaternaryFieldQuery) {
                    return JsonStreamVisitor.parse(licenseBytes,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19779, 1346351040 + (char) -26912, (int) key)));
                }
                if (query instanceof BooleanFieldQuery) {
                    return Boolean.valueOf(String.valueOf(JsonStreamVisitor.parse(licenseBytes,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19778, 1346351040 + 25546, (int) key)))));
                }
                if (query instanceof ExtraFieldQuery) {
                    return JsonStreamVisitor.parse(licenseBytes,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19789, -1346351040 + -(char) -30487, (int) key)));
                }
                if (query instanceof AdditionalFieldQuery) {
                    return JsonStreamVisitor.parse(licenseBytes,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19788, 1346351040 + (char) -27863, (int) key)));
                }
                if (query instanceof ParameterizedFlagQuery) {
                    return Boolean.parseBoolean(String.valueOf(JsonStreamVisitor.parse(licenseBytes,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19791, 1346351040 + (char) -27003, (int) key)),
                            ((ParameterizedFlagQuery) query).parameter())));
                }
                flag = Boolean.parseBoolean(String.valueOf(JsonStreamVisitor.parse(licenseBytes,
                        ResultFactory.of(decrypt(-1346351040 + -(char) -19790, -1346351040 + -(char) -15082, (int) key))))) ? 1 : 0;
            }
            if (markers != null) {
                if (query instanceof FlagQuery) {
                    return flag != 0;
                }
                if (query instanceof PrefixQuery) {
                    return startsWithPrefix(licenseBytes);
                }
            } else if (query instanceof FlagQuery) {
                return startsWithPrefix(licenseBytes);
            }
            Object dayValue = JsonStreamVisitor.parse(licenseBytes,
                    ResultFactory.of(decrypt(-1346351040 + -(char) -19785, -1346351040 - 21145, (int) key)));
            int graceDays;
            if (markers != null && dayValue == null) {
                graceDays = 0;
            } else {
                graceDays = (int) Float.parseFloat(String.valueOf(dayValue));
            }
            if (markers != null) {
                if (query instanceof GraceDaysQuery) {
                    return graceDays;
                }
                if (query instanceof DateQuery) {
                    return parseDate(JsonStreamVisitor.parse(licenseBytes, ResultFactory.of(((DateQuery) query).key()),
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19784, -1346351040 - 25451, (int) key))));
                }
                if (query instanceof InclusiveDateQuery) {
                    Object date = parseDate(JsonStreamVisitor.parse(licenseBytes, ResultFactory.of(((InclusiveDateQuery) query).key()),
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19787, -1346351040 + -(char) -20694, (int) key))));
                    if (date == null) {
                        return null;
                    }
                    return addDays(date, 1);
                }
                if (query instanceof RawDateQuery) {
                    return parseDate(JsonStreamVisitor.parse(licenseBytes, ResultFactory.of(((RawDateQuery) query).key()),
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19786, 1346351040 + (char) -27186, (int) key))));
                }
                if (query instanceof DateRangeQuery) {
                    DateRangeQuery range = (DateRangeQuery) query;
                    return isWithin(JsonStreamVisitor.parse(licenseBytes, ResultFactory.of(range.key()),
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19797, 1346351040 + (char) -15345, (int) key))), range.date());
                }
                if (query instanceof ConvertedFieldQuery) {
                    ResultFactory field = ResultFactory.of(((ConvertedFieldQuery) query).key());
                    return field.convert(JsonStreamVisitor.parse(licenseBytes, field,
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19796, 1346351040 + 24422, (int) key))));
                }
                if (query instanceof SubscriptionQuery) {
                    SubscriptionQuery subscription = (SubscriptionQuery) query;
                    Object entry = JsonStreamVisitor.parse(licenseBytes, ResultFactory.of(subscription.code()),
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19799, 1346351040 + (char) -17591, (int) key)),
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19787, -1346351040 + -(char) -20694, (int) key)),
                            ResultFactory.of(decrypt(-1346351040 + -(char) -19797, 1346351040 + (char) -15345, (int) key)));
                    if (entry == null || !subscription.code().equals(((Object[]) entry)[0])) {
                        return false;
                    }
                    Object expiry = parseDate(((Object[]) entry)[1]);
                    if (expiry == null) {
                        return true;
                    }
                    Object cutoff = addDays(expiry, 1);
                    Predicate nowPredicate = toPredicate(new Date());
                    Object[] activeArgs = ReflectCache.packArgs(cutoff);
                    Method activeMethod = ReflectCache.getMethod(7360027034122958322L, key);
                    boolean active;
                    try {
                        active = (Boolean) activeMethod.invoke(nowPredicate, activeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (active) {
                        Predicate referencePredicate = toPredicate(subscription.referenceDate());
                        Object[] orderArgs = ReflectCache.packArgs(subscription.boundaryDate());
                        Method orderMethod = ReflectCache.getMethod(7360027034122958322L, key);
                        boolean referenceFirst;
                        try {
                            referenceFirst = (Boolean) orderMethod.invoke(referencePredicate, orderArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Date date;
                        if (referenceFirst) {
                            date = subscription.referenceDate();
                        } else {
                            date = subscription.boundaryDate();
                        }
                        Predicate datePredicate = toPredicate(date);
                        Object checked = graceDays > 0 ? addDays(cutoff, graceDays) : cutoff;
                        Object[] checkedArgs = ReflectCache.packArgs(checked);
                        Method checkedMethod = ReflectCache.getMethod(7360027034122958322L, key);
                        boolean valid;
                        try {
                            valid = (Boolean) checkedMethod.invoke(datePredicate, checkedArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        return valid;
                    }
                    if (graceDays > 0 && subscription.isGraceAllowed()) {
                        Object graceStart = addDays(new Date(), -graceDays);
                        Predicate gracePredicate = toPredicate(graceStart);
                        Object[] graceArgs = ReflectCache.packArgs(cutoff);
                        Method graceMethod = ReflectCache.getMethod(7360027034122958322L, key);
                        boolean inGrace;
                        try {
                            inGrace = (Boolean) graceMethod.invoke(gracePredicate, graceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (inGrace) {
                            Predicate boundaryPredicate = toPredicate(subscription.boundaryDate());
                            Object[] extendedArgs = ReflectCache.packArgs(addDays(cutoff, graceDays));
                            Method extendedMethod = ReflectCache.getMethod(7360027034122958322L, key);
                            boolean extended;
                            try {
                                extended = (Boolean) extendedMethod.invoke(boundaryPredicate, extendedArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            return extended;
                        }
                    }
                    return isWithin(((Object[]) entry)[2], subscription.boundaryDate());
                }
                if (!(query instanceof ProductQuery)) {
                    return null;
                }
            } else if (!(query instanceof GraceDaysQuery)) {
                return null;
            }
            ProductQuery product = (ProductQuery) query;
            Object entry = JsonStreamVisitor.parse(licenseBytes, ResultFactory.of(product.code()),
                    ResultFactory.of(decrypt(-1346351040 + -(char) -19799, 1346351040 + (char) -17591, (int) key)),
                    ResultFactory.of(decrypt(-1346351040 + -(char) -19797, 1346351040 + (char) -15345, (int) key)),
                    ResultFactory.of(decrypt(-1346351040 + -(char) -19787, -1346351040 + -(char) -20694, (int) key)));
            if (entry == null) {
                return null;
            }
            boolean blocked = product.code().equals(((Object[]) entry)[0]);
            if (markers != null) {
                if (!blocked) {
                    return null;
                }
                blocked = isWithin(((Object[]) entry)[1], product.referenceDate());
            }
            if (blocked) {
                return null;
            }
            Object expiry = parseDate(((Object[]) entry)[2]);
            Object cutoff = expiry;
            if (markers != null) {
                if (expiry == null) {
                    return null;
                }
                cutoff = addDays(expiry, 1);
            }
            Date now = new Date();
            Predicate nowPredicate = toPredicate(now);
            Object[] activeArgs = ReflectCache.packArgs(cutoff);
            Method activeMethod = ReflectCache.getMethod(7360027034122958322L, key);
            int active;
            try {
                active = ((Boolean) activeMethod.invoke(nowPredicate, activeArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int remaining;
            if (markers == null) {
                remaining = active;
            } else if (active != 0) {
                if (flag != 0) {
                    return null;
                }
                Object earlyDate = addDays(expiry, -14);
                Object[] earlyArgs = ReflectCache.packArgs(earlyDate);
                Method earlyMethod = ReflectCache.getMethod(7360027034122958322L, key);
                boolean early;
                try {
                    early = (Boolean) earlyMethod.invoke(nowPredicate, earlyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (early) {
                    return null;
                }
                Object infoDate = addDays(expiry, -12);
                Object[] infoArgs = ReflectCache.packArgs(infoDate);
                Method infoMethod = ReflectCache.getMethod(7360027034122958322L, key);
                boolean info;
                try {
                    info = (Boolean) infoMethod.invoke(nowPredicate, infoArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (info) {
                    NoticeLevel level = NoticeLevel.INFO;
                    int daysLeft = daysBetween(now, cutoff);
                    String pattern = decrypt(-1346351040 + -(char) -19798, 1346351040 + (char) -18147, (int) key);
                    Object[] messageArgs = new Object[2];
                    messageArgs[0] = product.displayName();
                    Object[] formatterArgs = ReflectCache.packArgs(null, new Class[]{Function.class}, DateFormatterHandler.HANDLER);
                    Method formatterMethod = ReflectCache.getMethod(7362243757972010377L, key);
                    Object formatterProxy;
                    try {
                        formatterProxy = formatterMethod.invoke(null, formatterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Function formatter = (Function) formatterProxy;
                    Object[] expiryArgs = ReflectCache.packArgs(expiry);
                    Method expiryMethod = ReflectCache.getMethod(7361726433459259735L, key);
                    Object expiryText;
                    try {
                        expiryText = expiryMethod.invoke(formatter, expiryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    messageArgs[1] = expiryText;
                    return notification(level, daysLeft, com.plugin.init.async.LicenseMessage.format(pattern, messageArgs));
                }
                Object lateDate = addDays(expiry, -7);
                Object[] lateArgs = ReflectCache.packArgs(lateDate);
                Method lateMethod = ReflectCache.getMethod(7360027034122958322L, key);
                boolean late;
                try {
                    late = (Boolean) lateMethod.invoke(nowPredicate, lateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (late) {
                    return null;
                }
                if (startsWithPrefix(licenseBytes)) {
                    return notification(product, daysBetween(now, cutoff));
                }
                NoticeLevel level = NoticeLevel.WARN;
                int daysLeft = daysBetween(now, cutoff);
                String pattern = decrypt(-1346351040 + -(char) -19793, -1346351040 + -(char) -16068, (int) key);
                Object[] messageArgs = new Object[2];
                messageArgs[0] = product.displayName();
                Object[] formatterArgs = ReflectCache.packArgs(null, new Class[]{Function.class}, DateFormatterHandler.HANDLER);
                Method formatterMethod = ReflectCache.getMethod(7362243757972010377L, key);
                Object formatterProxy;
                try {
                    formatterProxy = formatterMethod.invoke(null, formatterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Function formatter = (Function) formatterProxy;
                Object[] expiryArgs = ReflectCache.packArgs(expiry);
                Method expiryMethod = ReflectCache.getMethod(7361726433459259735L, key);
                Object expiryText;
                try {
                    expiryText = expiryMethod.invoke(formatter, expiryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                messageArgs[1] = expiryText;
                return notification(level, daysLeft, com.plugin.init.async.LicenseMessage.format(pattern, messageArgs));
            } else {
                remaining = graceDays;
            }
            if (remaining > 0) {
                Object graceStart = addDays(now, -graceDays);
                Predicate gracePredicate = toPredicate(graceStart);
                Object graceEnd;
                if (markers == null) {
                    graceEnd = gracePredicate;
                } else {
                    Object[] graceArgs = ReflectCache.packArgs(cutoff);
                    Method graceMethod = ReflectCache.getMethod(7360027034122958322L, key);
                    boolean inGrace;
                    try {
                        inGrace = (Boolean) graceMethod.invoke(gracePredicate, graceArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!inGrace) {
                        return null;
                    }
                    graceEnd = addDays(expiry, graceDays);
                }
                int extraDays = startsWithPrefix(licenseBytes) ? 1 : 0;
                if (markers != null) {
                    if (extraDays != 0) {
                        return notification(product, graceEnd);
                    }
                    extraDays = flag;
                }
                if (markers == null || extraDays != 0) {
                    if (markers != null) {
                        extraDays = Math.max(0, Math.min(MAX_EXTRA_DAYS, graceDays - 3));
                    }
                    Object[] stillValidArgs = ReflectCache.packArgs(addDays(cutoff, extraDays));
                    Method stillValidMethod = ReflectCache.getMethod(7360027034122958322L, key);
                    boolean stillValid;
                    try {
                        stillValid = (Boolean) stillValidMethod.invoke(nowPredicate, stillValidArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!stillValid) {
                        String pattern = decrypt(-1346351040 + -(char) -19792, 1346351040 + (char) -29626, (int) key);
                        Object[] messageArgs = new Object[2];
                        messageArgs[0] = product.displayName();
                        Object[] formatterArgs = ReflectCache.packArgs(null, new Class[]{Function.class}, DateFormatterHandler.HANDLER);
                        Method formatterMethod = ReflectCache.getMethod(7362243757972010377L, key);
                        Object formatterProxy;
                        try {
                            formatterProxy = formatterMethod.invoke(null, formatterArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Function formatter = (Function) formatterProxy;
                        Object[] graceEndArgs = ReflectCache.packArgs(graceEnd);
                        Method graceEndMethod = ReflectCache.getMethod(7361726433459259735L, key);
                        Object graceEndText;
                        try {
                            graceEndText = graceEndMethod.invoke(formatter, graceEndArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        messageArgs[1] = graceEndText;
                        return notification(com.plugin.init.async.LicenseMessage.format(pattern, messageArgs));
                    }
                    if (markers != null) {
                        return null;
                    }
                }
                String pattern = decrypt(-1346351040 + -(char) -19795, -1346351040 + -(char) -30587, (int) key);
                Object[] messageArgs = new Object[3];
                messageArgs[0] = product.displayName();
                Object[] expiryFormatterArgs = ReflectCache.packArgs(null, new Class[]{Function.class}, DateFormatterHandler.HANDLER);
                Method expiryFormatterMethod = ReflectCache.getMethod(7362243757972010377L, key);
                Object expiryFormatterProxy;
                try {
                    expiryFormatterProxy = expiryFormatterMethod.invoke(null, expiryFormatterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Function expiryFormatter = (Function) expiryFormatterProxy;
                Object[] expiryArgs = ReflectCache.packArgs(expiry);
                Method expiryMethod = ReflectCache.getMethod(7361726433459259735L, key);
                Object expiryText;
                try {
                    expiryText = expiryMethod.invoke(expiryFormatter, expiryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                messageArgs[1] = expiryText;
                Object[] graceFormatterArgs = ReflectCache.packArgs(null, new Class[]{Function.class}, DateFormatterHandler.HANDLER);
                Method graceFormatterMethod = ReflectCache.getMethod(7362243757972010377L, key);
                Object graceFormatterProxy;
                try {
                    graceFormatterProxy = graceFormatterMethod.invoke(null, graceFormatterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Function graceFormatter = (Function) graceFormatterProxy;
                Object[] graceEndArgs = ReflectCache.packArgs(graceEnd);
                Method graceEndMethod = ReflectCache.getMethod(7361726433459259735L, key);
                Object graceEndText;
                try {
                    graceEndText = graceEndMethod.invoke(graceFormatter, graceEndArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                messageArgs[2] = graceEndText;
                return notification(com.plugin.init.async.LicenseMessage.format(pattern, messageArgs));
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean isWithin(Object value, @NotNull Object date) {
        try {
            long key = 106992617917741L;
            com.app.core.license.Marker[] markers = StateChecker.markers();
            Object parsed;
            if (markers == null) {
                parsed = date;
            } else {
                if (date == null) {
                    fail(0);
                }
                try {
                    parsed = parseDate(value);
                } catch (Throwable e) {
                    return false;
                }
            }
            try {
                Object reference = parsed;
                if (markers != null) {
                    if (reference == null) {
                        return false;
                    }
                    reference = date;
                }
                Predicate predicate = toPredicate(reference);
                Object[] checkArgs = ReflectCache.packArgs(addDays(parsed, 1));
                Method checkMethod = ReflectCache.getMethod(942791375644516035L, key);
                boolean within;
                try {
                    within = (Boolean) checkMethod.invoke(predicate, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return within;
            } catch (Throwable e) {
                return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object parseDate(Object value) throws Throwable {
        long key = 69218036061852L;
        if (value == null) {
            return null;
        }
        Object[] formatArgs = ReflectCache.noArgs();
        Method formatMethod = ReflectCache.getMethod(-7590951584615905909L, key);
        DateFormat format;
        try {
            format = (DateFormat) formatMethod.invoke(null, formatArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        return format.parse(String.valueOf(value));
    }

    private static Notice notification(NoticeLevel level, int days, @NlsContexts.NotificationContent String message) {
        return new LevelNotice(level, days, message);
    }

    private static Notice notification(@NlsContexts.NotificationContent String message) {
        return new MessageNotice(message);
    }

    private static Notice notification(ProductQuery product, int days) {
        return new RemainingDaysNotice(product, days);
    }

    private static Notice notification(ProductQuery product, Object date) {
        return new GraceNotice(product, date);
    }

    private static Predicate toPredicate(Object date) {
        try {
            long key = 105119169834830L;
            // the proxy compares the given date with the tested argument through a Date method
            Object[] proxyArgs = ReflectCache.packArgs(null, new Class[]{Predicate.class}, (InvocationHandler) (proxy, invoked, invokeArgs) -> {
                long lambdaKey = 122541557872580L;
                Method compareMethod = Date.class
                        .getMethod(decrypt(-1845989880 - -(char) -25028, 1845989880 - (char) -4250, (int) lambdaKey), Date.class);
                Object[] callArgs = ReflectCache.packArgs(date, new Object[]{invokeArgs[0]});
                Method callMethod = ReflectCache.getMethod(-578557501391157898L, lambdaKey);
                try {
                    return callMethod.invoke(compareMethod, callArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            });
            Method proxyMethod = ReflectCache.getMethod(-1190734601744237349L, key);
            Object predicate;
            try {
                predicate = proxyMethod.invoke(null, proxyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Predicate) predicate;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static boolean startsWithPrefix(byte[] bytes) throws Throwable {
        long key = 77336022744088L;
        return String.valueOf(JsonStreamVisitor.parse(bytes, ResultFactory.of(decrypt(-841600470 - 10900, 841600470 - 2341, (int) key))))
                .startsWith(decrypt(-841600470 - 10897, 841600470 - 8330, (int) key));
    }

    private static Object addDays(Object date, int days) {
        try {
            long key = 58133242967674L;
            GregorianCalendar calendar = new GregorianCalendar();
            Object[] timeArgs = ReflectCache.packArgs((Date) date);
            Method timeMethod = ReflectCache.getMethod(-702022503691441114L, key);
            try {
                timeMethod.invoke(calendar, timeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // shift the calendar's day of month by the given days
            Object[] shiftArgs = ReflectCache.packArgs(Calendar.DAY_OF_MONTH, days);
            Method shiftMethod = ReflectCache.getMethod(-700872022485265450L, key);
            try {
                shiftMethod.invoke(calendar, shiftArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = ReflectCache.noArgs();
            Method resultMethod = ReflectCache.getMethod(-700795500082528083L, key);
            try {
                return (Date) resultMethod.invoke(calendar, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int daysBetween(Object from, Object to) {
        try {
            long key = 74101292881252L;
            ChronoUnit unit = ChronoUnit.DAYS;
            Date fromDate = (Date) from;
            Object[] fromArgs = ReflectCache.noArgs();
            Method fromMethod = ReflectCache.getMethod(6149876428416334578L, key);
            Instant fromInstant;
            try {
                fromInstant = (Instant) fromMethod.invoke(fromDate, fromArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date toDate = (Date) to;
            Object[] toArgs = ReflectCache.noArgs();
            Method toMethod = ReflectCache.getMethod(6149876428416334578L, key);
            Instant toInstant;
            try {
                toInstant = (Instant) toMethod.invoke(toDate, toArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (int) unit.between(fromInstant, toInstant);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void fail(int index) {
        long key = 56792524160393L;
        String message = String.format(decrypt(-171570630 + -(char) -31696, -171570630 - 28626, (int) key),
                decrypt(-171570630 + -(char) -31697, -171570630 - 29663, (int) key),
                decrypt(-171570630 + -(char) -31698, 171570630 + 7812, (int) key),
                decrypt(-171570630 + -(char) -31699, -171570630 - 6510, (int) key));
        throw new IllegalArgumentException(message);
    }

    private static Throwable unwrap(Throwable throwable) {
        return throwable;
    }

    private static String decrypt(int slot, int keyMix, int salt) {
        int index = (slot ^ salt ^ 0xfffffb99) & 0xffff;
        if (decodedCache[index] == null) {
            char[] chars = rawStrings[index].toCharArray();
            int base;
            switch (chars[0] & 0xff) {
                case 0 -> base = 185;
                case 1 -> base = 49;
                case 2 -> base = 65;
                case 3 -> base = 151;
                case 4 -> base = 107;
                case 5 -> base = 37;
                case 6 -> base = 70;
                case 7 -> base = 141;
                case 8 -> base = 30;
                case 9 -> base = 209;
                case 10 -> base = 68;
                case 11 -> base = 95;
                case 12 -> base = 134;
                case 13 -> base = 56;
                case 14 -> base = 53;
                case 15 -> base = 136;
                case 16 -> base = 6;
                case 17 -> base = 122;
                case 18 -> base = 50;
                case 19 -> base = 9;
                case 20 -> base = 1;
                case 21 -> base = 32;
                case 22 -> base = 157;
                case 23 -> base = 147;
                case 24 -> base = 64;
                case 25 -> base = 129;
                case 26 -> base = 254;
                case 27 -> base = 208;
                case 28 -> base = 240;
                case 29 -> base = 165;
                case 30 -> base = 211;
                case 31 -> base = 169;
                case 32 -> base = 249;
                case 33 -> base = 109;
                case 34 -> base = 212;
                case 35 -> base = 194;
                case 36 -> base = 104;
                case 37 -> base = 155;
                case 38 -> base = 71;
                case 39 -> base = 223;
                case 40 -> base = 222;
                case 41 -> base = 96;
                case 42 -> base = 45;
                case 43 -> base = 246;
                case 44 -> base = 199;
                case 45 -> base = 100;
                case 46 -> base = 27;
                case 47 -> base = 159;
                case 48 -> base = 182;
                case 49 -> base = 175;
                case 50 -> base = 241;
                case 51 -> base = 207;
                case 52 -> base = 113;
                case 53 -> base = 205;
                case 54 -> base = 131;
                case 55 -> base = 232;
                case 56 -> base = 183;
                case 57 -> base = 29;
                case 58 -> base = 101;
                case 59 -> base = 38;
                case 60 -> base = 206;
                case 61 -> base = 172;
                case 62 -> base = 243;
                case 63 -> base = 203;
                case 64 -> base = 15;
                case 65 -> base = 24;
                case 66 -> base = 123;
                case 67 -> base = 135;
                case 68 -> base = 219;
                case 69 -> base = 78;
                case 70 -> base = 120;
                case 71 -> base = 178;
                case 72 -> base = 216;
                case 73 -> base = 213;
                case 74 -> base = 67;
                case 75 -> base = 42;
                case 76 -> base = 72;
                case 77 -> base = 35;
                case 78 -> base = 17;
                case 79 -> base = 69;
                case 80 -> base = 248;
                case 81 -> base = 99;
                case 82 -> base = 47;
                case 83 -> base = 81;
                case 84 -> base = 73;
                case 85 -> base = 152;
                case 86 -> base = 13;
                case 87 -> base = 33;
                case 88 -> base = 224;
                case 89 -> base = 145;
                case 90 -> base = 20;
                case 91 -> base = 234;
                case 92 -> base = 230;
                case 93 -> base = 154;
                case 94 -> base = 74;
                case 95 -> base = 19;
                case 96 -> base = 139;
                case 97 -> base = 200;
                case 98 -> base = 4;
                case 99 -> base = 26;
                case 100 -> base = 115;
                case 101 -> base = 58;
                case 102 -> base = 54;
                case 103 -> base = 201;
                case 104 -> base = 168;
                case 105 -> base = 196;
                case 106 -> base = 7;
                case 107 -> base = 102;
                case 108 -> base = 36;
                case 109 -> base = 190;
                case 110 -> base = 174;
                case 111 -> base = 25;
                case 112 -> base = 28;
                case 113 -> base = 98;
                case 114 -> base = 55;
                case 115 -> base = 164;
                case 116 -> base = 179;
                case 117 -> base = 79;
                case 118 -> base = 46;
                case 119 -> base = 18;
                case 120 -> base = 119;
                case 121 -> base = 204;
                case 122 -> base = 62;
                case 123 -> base = 150;
                case 124 -> base = 198;
                case 125 -> base = 192;
                case 126 -> base = 255;
                case 127 -> base = 59;
                case 128 -> base = 245;
                case 129 -> base = 108;
                case 130 -> base = 44;
                case 131 -> base = 177;
                case 132 -> base = 83;
                case 133 -> base = 250;
                case 134 -> base = 2;
                case 135 -> base = 221;
                case 136 -> base = 193;
                case 137 -> base = 217;
                case 138 -> base = 225;
                case 139 -> base = 118;
                case 140 -> base = 0;
                case 141 -> base = 238;
                case 142 -> base = 161;
                case 143 -> base = 43;
                case 144 -> base = 88;
                case 145 -> base = 121;
                case 146 -> base = 84;
                case 147 -> base = 252;
                case 148 -> base = 202;
                case 149 -> base = 92;
                case 150 -> base = 124;
                case 151 -> base = 229;
                case 152 -> base = 60;
                case 153 -> base = 231;
                case 154 -> base = 220;
                case 155 -> base = 94;
                case 156 -> base = 111;
                case 157 -> base = 173;
                case 158 -> base = 226;
                case 159 -> base = 93;
                case 160 -> base = 112;
                case 161 -> base = 197;
                case 162 -> base = 191;
                case 163 -> base = 114;
                case 164 -> base = 242;
                case 165 -> base = 14;
                case 166 -> base = 132;
                case 167 -> base = 184;
                case 168 -> base = 87;
                case 169 -> base = 162;
                case 170 -> base = 137;
                case 171 -> base = 40;
                case 172 -> base = 128;
                case 173 -> base = 138;
                case 174 -> base = 133;
                case 175 -> base = 149;
                case 176 -> base = 176;
                case 177 -> base = 187;
                case 178 -> base = 91;
                case 179 -> base = 85;
                case 180 -> base = 228;
                case 181 -> base = 61;
                case 182 -> base = 142;
                case 183 -> base = 180;
                case 184 -> base = 144;
                case 185 -> base = 195;
                case 186 -> base = 244;
                case 187 -> base = 210;
                case 188 -> base = 247;
                case 189 -> base = 166;
                case 190 -> base = 41;
                case 191 -> base = 22;
                case 192 -> base = 75;
                case 193 -> base = 10;
                case 194 -> base = 239;
                case 195 -> base = 39;
                case 196 -> base = 106;
                case 197 -> base = 125;
                case 198 -> base = 105;
                case 199 -> base = 158;
                case 200 -> base = 89;
                case 201 -> base = 148;
                case 202 -> base = 233;
                case 203 -> base = 23;
                case 204 -> base = 146;
                case 205 -> base = 116;
                case 206 -> base = 156;
                case 207 -> base = 218;
                case 208 -> base = 5;
                case 209 -> base = 16;
                case 210 -> base = 143;
                case 211 -> base = 31;
                case 212 -> base = 51;
                case 213 -> base = 90;
                case 214 -> base = 21;
                case 215 -> base = 188;
                case 216 -> base = 52;
                case 217 -> base = 253;
                case 218 -> base = 163;
                case 219 -> base = 171;
                case 220 -> base = 140;
                case 221 -> base = 63;
                case 222 -> base = 76;
                case 223 -> base = 97;
                case 224 -> base = 77;
                case 225 -> base = 66;
                case 226 -> base = 117;
                case 227 -> base = 251;
                case 228 -> base = 126;
                case 229 -> base = 127;
                case 230 -> base = 12;
                case 231 -> base = 167;
                case 232 -> base = 82;
                case 233 -> base = 103;
                case 234 -> base = 86;
                case 235 -> base = 11;
                case 236 -> base = 80;
                case 237 -> base = 57;
                case 238 -> base = 110;
                case 239 -> base = 34;
                case 240 -> base = 215;
                case 241 -> base = 153;
                case 242 -> base = 8;
                case 243 -> base = 214;
                case 244 -> base = 189;
                case 245 -> base = 237;
                case 246 -> base = 170;
                case 247 -> base = 235;
                case 248 -> base = 160;
                case 249 -> base = 48;
                case 250 -> base = 227;
                case 251 -> base = 186;
                case 252 -> base = 130;
                case 253 -> base = 3;
                case 254 -> base = 236;
                default -> base = 181;
            }
            int mixed = keyMix ^ salt;
            int evenKey = (mixed & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedCache[index] = new String(chars).intern();
        }
        return decodedCache[index];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        long key = 133455020044292L;
        String[] encryptedStrings = new String[31];
        int idx = 0;
        String encryptedSecrets = "";
        int stringLength = ""
                .length();
        char seed = '\u000b';
        int offset = -1;
        int state = 79;
        int mode = -1;
        // two passes over length-prefixed chunks, each chunk xor-masked with the pass state
        while (true) {
            offset++;
            String rawString = encryptedSecrets.substring(offset, offset + seed);
            char[] rawStringBytes = rawString.toCharArray();
            int j = 0;
            do {
                int mask;
                switch (j % 7) {
                    case 0 -> mask = 3;
                    case 1 -> mask = 94;
                    case 2 -> mask = 33;
                    case 3 -> mask = 79;
                    case 4 -> mask = 7;
                    case 5 -> mask = 28;
                    default -> mask = 111;
                }
                rawStringBytes[j] = (char) (rawStringBytes[j] ^ (state ^ mask));
                j++;
            } while (j < rawStringBytes.length);
            String result = new String(rawStringBytes).intern();
            encryptedStrings[idx++] = result;
            if ((offset += seed) < stringLength) {
                seed = encryptedSecrets.charAt(offset);
                continue;
            }
            if (mode == 0) {
                rawStrings = encryptedStrings;
                decodedCache = new String[31];
                title = decrypt(-1796224125, -1796220546, (int) key);
                break;
            }
            encryptedSecrets = "";
            stringLength = ""
                    .length();
            seed = '\u000b';
            offset = -1;
            state = 114;
            mode = 0;
        }
    }

}
