/*
 * Checks a user certificate against a trusted root and a CRL list, both held in the source pair,
 * and returns a ValidationResult for it or throws. validate parses the CRLs and the user
 * certificate, loads the root through loadCertificate, and builds and validates a PKIX path from
 * the user certificate and the given intermediates. It then re-verifies each signature link by
 * hand and runs probablePrimeTest, backed by modularPow, on RSA keys. Message and algorithm
 * strings come from decodeString, whose tables the static initializer fills through readSegments.
 * Most library calls go through call with method handles that ReflectionCache looks up from a key
 * and the caller's mask.
 */
package com.jetbrains.certificates;

import com.jetbrains.hub.http.Pair;
import com.jetbrains.hub.http.ServerType;
import com.jetbrains.hub.http.ValidationResult;
import com.jetbrains.security.model.crypto.engine.params.keys.RSA;
import com.runtime.support.internal.ControlState;
import com.runtime.support.internal.reflect.ReflectionCache;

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

public class CertificateChainVerifier {
    /**
     * Raw bytes read by this class: first holds the encoded trusted root certificate (read by
     * loadCertificate) and second the encoded CRLs (read by validate).
     */
    private final Pair source;

    /**
     * Failure codes appended to the chain error message: none (0) adds no suffix, a failed key
     * check is 1, and any exception during path checks is 2; the static initializer assigns them.
     */
    private static int statusNone;
    private static int statusKeyCheckFailed;
    private static int statusError;

    /**
     * Shared array read by getCache at the start of validate, probablePrimeTest and modularPow;
     * the static initializer sets a fresh three-element array and validate may set a new one after
     * success.
     */
    private static int[] cache;

    /**
     * Parallel to decodedStrings: slot i of encodedStrings holds the masked form and slot i of
     * decodedStrings caches its decoded text, both arrays having eight slots.
     */
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Per-position masks applied to the packed string segments
    private static final int[] SEGMENT_MASK = {9, 38, 10, 69, 29, 106, 113};

    // Substitution table selected by the first character of an encoded string
    private static final int[] KEY_TABLE = {
            59, 107, 99, 45, 21, 67, 46, 4, 92, 103, 63, 184, 94, 110, 222, 153,
            26, 80, 44, 255, 31, 104, 229, 194, 198, 125, 142, 176, 138, 69, 226, 85,
            127, 135, 24, 251, 129, 245, 88, 183, 146, 246, 200, 211, 51, 41, 207, 35,
            23, 145, 231, 64, 56, 192, 124, 1, 174, 77, 50, 182, 62, 53, 82, 17,
            36, 5, 151, 235, 76, 102, 137, 140, 6, 216, 3, 73, 114, 152, 91, 122,
            170, 228, 157, 7, 165, 22, 86, 101, 154, 84, 112, 219, 42, 18, 158, 32,
            54, 143, 209, 234, 213, 233, 16, 117, 177, 217, 29, 227, 2, 141, 115, 240,
            60, 134, 199, 13, 150, 214, 144, 221, 181, 210, 72, 180, 249, 163, 10, 33,
            9, 100, 156, 43, 230, 25, 123, 254, 96, 12, 169, 215, 155, 149, 40, 232,
            191, 239, 20, 30, 128, 8, 247, 113, 237, 224, 11, 108, 241, 111, 130, 81,
            98, 61, 166, 178, 66, 120, 173, 58, 242, 218, 188, 206, 189, 126, 28, 212,
            248, 244, 160, 204, 37, 131, 106, 208, 168, 89, 74, 201, 179, 118, 136, 162,
            223, 205, 75, 147, 68, 83, 253, 121, 193, 109, 119, 148, 38, 14, 57, 171,
            116, 48, 159, 225, 47, 93, 164, 78, 236, 202, 71, 197, 79, 203, 187, 252,
            243, 250, 190, 87, 97, 172, 15, 220, 167, 95, 132, 52, 161, 175, 34, 27,
            49, 0, 238, 185, 133, 186, 19, 195, 70, 65, 90, 139, 105, 39, 196, 55
    };

    static {
        // Both segment reads write into the same array; the second starts at the count the first
        // returns, so its strings follow the first group's.
        String[] encoded = new String[8];
        setCache(new int[3]);
        int count = readSegments("", 5, 58, encoded, 0);
        readSegments("", 'P', 121, encoded, count);
        encodedStrings = encoded;
        decodedStrings = new String[8];
        statusNone = 0;
        statusKeyCheckFailed = 1;
        statusError = 2;
    }

    public CertificateChainVerifier(Pair source) {
        this.source = source;
    }

    @NotNull
    protected Object loadCertificate(long key, char keyLow) throws Exception {
        try {
            // Builds a 48-bit mask from the high part shifted left 16 and the 16 bits of keyLow;
            // for key 0x1234 and keyLow 0xABCD the mask is 0x1234ABCD.
            long mask = key << 16 | (long) keyLow << 48 >>> 48;
            // The first reflective call yields the factory object, and the second parses
            // source.first with it, so the result is the root certificate stored in the pair.
            Object cf = call(null,
                    ReflectionCache.args(decodeString(1100988000 + (char) -21511, -1100988000 + -(char) -23305, (int) mask)),
                    ReflectionCache.method(8940924140063267019L, mask));
            return (Certificate) call(cf,
                    ReflectionCache.args(new ByteArrayInputStream((byte[]) source.first)),
                    ReflectionCache.method(8940983845080832626L, mask));
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public final Object validate(byte[] certRaw, Collection intermediates, long keyHigh, boolean crlCheck, char keyLow) throws Exception {
        try {
            // Same mask layout as loadCertificate; each sub-key below is this mask XORed with its
            // own constant, so one key pair drives every later lookup.
            long mask = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long rootKey = mask ^ 0x5a348158ac0fL;
            // Split back into the high and low form callers expect; loadCertificate recombines
            // rootSerial and rootSalt into exactly rootKey, because shifting right then left by 16
            // loses no bits here.
            long rootSerial = rootKey >>> 16;
            int rootSalt = (int) (rootKey << 48 >>> 48);
            long algorithmKey = mask ^ 0x382de201a8daL;
            long algorithmSerial = algorithmKey >>> 16;
            int algorithmSalt = (int) (algorithmKey << 48 >>> 48);
            long rsaKey = mask ^ 0xa82ef4ff4a9L;
            long verifyKey = mask ^ 0x5d922eff182eL;

            CertificateFactory cf = (CertificateFactory) call(null,
                    ReflectionCache.args(decodeString(-1057472760 - -(char) -30897, 1057472760 - (char) -19293, (int) mask)),
                    ReflectionCache.method(-3450934793180072764L, mask));
            // The CRLs are parsed before any chain work, so malformed CRL bytes fail here, outside
            // the status-tracking try block.
            Collection crlList = (Collection) call(cf,
                    ReflectionCache.args(new ByteArrayInputStream((byte[]) source.second)),
                    ReflectionCache.method(-3451324119588974187L, mask));
            X509Certificate usr = (X509Certificate) call(cf,
                    ReflectionCache.args(new ByteArrayInputStream(certRaw)),
                    ReflectionCache.method(-3450993874073012611L, mask));

            // The pool starts with the user certificate and gains each intermediate; it feeds the
            // cert store for path building and later the CRL checks, but the trusted root is never
            // added.
            Set<Certificate> pool = new HashSet<>();
            pool.add(usr);

            int[] cacheState = getCache();
            boolean trustedChain = false;
            int failureStatus = statusNone;
            try {
                chain:
                {
                    // The root becomes the single trust anchor, and the selector is configured
                    // with the user certificate, so a path can only be built from it to this root.
                    X509Certificate trustedRoot = (X509Certificate) loadCertificate(rootSerial, (char) rootSalt);
                    X509CertSelector selector = new X509CertSelector();
                    call(selector, ReflectionCache.args(usr), ReflectionCache.method(-3451411313141516722L, mask));
                    PKIXBuilderParameters validParms = new PKIXBuilderParameters(
                            Collections.singleton(new TrustAnchor(trustedRoot, null)), selector);

                    if (cacheState != null) {
                        call(validParms, ReflectionCache.args(false), ReflectionCache.method(-3451176603041462126L, mask));
                    }
                    // When crlCheck is false, a value read from the user certificate is passed to
                    // the parameters before building.
                    if (cacheState == null || !crlCheck) {
                        Object value = call(usr, ReflectionCache.noArgs(), ReflectionCache.method(-3451240770904252543L, mask));
                        call(validParms, ReflectionCache.args(value), ReflectionCache.method(-3451607514743162592L, mask));
                    }

                    Iterator interIterator = intermediates.iterator();
                    boolean addStore = true;
                    while (interIterator.hasNext()) {
                        byte[] certRaw1 = (byte[]) interIterator.next();
                        // Intermediates are parsed with the same reflective method as the user
                        // certificate; since the pool is a HashSet, an intermediate equal to one
                        // already present is kept once.
                        Certificate cert = (Certificate) call(cf,
                                ReflectionCache.args(new ByteArrayInputStream(certRaw1)),
                                ReflectionCache.method(-3450993874073012611L, mask));
                        pool.add(cert);
                        if (cacheState == null) {
                            addStore = false;
                            break;
                        }
                    }
                    // The cert store is made from the whole pool and attached to the parameters,
                    // so the builder can only use the user certificate and the given
                    // intermediates.
                    if (addStore) {
                        Object usrCrt = call(null,
                                ReflectionCache.args(decodeString(-1057472760 - -(char) -30900, 1057472760 - (char) -23802, (int) mask),
                                        new CollectionCertStoreParameters(pool)),
                                ReflectionCache.method(-3451684708171720821L, mask));
                        call(validParms, ReflectionCache.args(usrCrt), ReflectionCache.method(-3451498707472609808L, mask));
                    }

                    Object builder = call(null,
                            ReflectionCache.args(decodeString(-1057472760 - -(char) -30899, 1057472760 - (char) -27457, (int) mask)),
                            ReflectionCache.method(-3451585722451416633L, mask));
                    Object buildResult = call(builder, ReflectionCache.args(validParms),
                            ReflectionCache.method(-3451936947837078092L, mask));
                    CertPath path = (CertPath) call(buildResult, ReflectionCache.noArgs(),
                            ReflectionCache.method(-3451993901828055174L, mask));
                    // A null path leaves trustedChain false with failureStatus still none, so the
                    // error thrown below carries no status suffix.
                    if (path == null) {
                        break chain;
                    }
                    Object alg = call(null,
                            ReflectionCache.args(decodeString(-1057472760 - -(char) -30902, 1057472760 - (char) -19202, (int) mask)),
                            ReflectionCache.method(-3451749460712840766L, mask));
                    // The validator's result only counts as trust when non-null; a rejected path
                    // throws instead, which the catch below turns into statusError.
                    trustedChain = (CertPathValidatorResult) call(alg, ReflectionCache.args(path, validParms),
                            ReflectionCache.method(-3451820787313816935L, mask)) != null;

                    List<? extends Certificate> certChain = (List<? extends Certificate>) call(path,
                            ReflectionCache.noArgs(), ReflectionCache.method(-3449963419239718595L, mask));
                    // An empty certificate list skips the manual walk, leaving trust as the
                    // validator set it.
                    if (cacheState != null && certChain == null) {
                        break chain;
                    }
                    if (!certChain.isEmpty()) {
                        // The root is appended so the last path certificate is also checked. For a
                        // path [user, intermediate], the walk checks user against the
                        // intermediate's key and then the intermediate against the root's key; the
                        // first pass only records its certificate as subjectCert.
                        List<Certificate> chainToVerify = new ArrayList<>(certChain);
                        chainToVerify.add(trustedRoot);
                        // Each certificate is checked against the key of the one that follows it
                        X509Certificate subjectCert = null;
                        Iterator<Certificate> chainIterator = chainToVerify.iterator();
                        do {
                            if (!chainIterator.hasNext()) {
                                break;
                            }
                            X509Certificate cert = X509Certificate.class.cast(chainIterator.next());
                            if (cacheState == null) {
                                break;
                            }
                            if (subjectCert == null) {
                                subjectCert = cert;
                                continue;
                            }

                            PublicKey key = cert.getPublicKey();
                            String oidName = (String) call(subjectCert, ReflectionCache.noArgs(),
                                    ReflectionCache.method(-3449998454765842684L, mask));
                            // The descriptor is looked up from the subject's algorithm name and
                            // the algorithm sub-key; only when it is found and the issuer key is
                            // RSA does the RSA wrapper path run, otherwise java.security.Signature
                            // verifies by that algorithm name.
                            Pair descriptor = ServerType.forAlgorithm(oidName, algorithmSerial,
                                    (char) algorithmSalt);
                            if (descriptor != null && key instanceof RSAPublicKey) {
                                RSA rsaPublicKey = new RSA(false,
                                        RSAPublicKey.class.cast(key).getModulus(),
                                        RSAPublicKey.class.cast(key).getPublicExponent(),
                                        rsaKey);
                                byte[] tbsCert = (byte[]) call(subjectCert, ReflectionCache.noArgs(),
                                        ReflectionCache.method(-3449797431487368288L, mask));
                                byte[] signature = (byte[]) call(subjectCert, ReflectionCache.noArgs(),
                                        ReflectionCache.method(-3449864842905607144L, mask));
                                trustedChain = ServerType.verify(descriptor, verifyKey, rsaPublicKey,
                                        tbsCert, signature);
                            } else {
                                Signature vrf = Signature.getInstance(oidName);
                                call(vrf, ReflectionCache.args(key), ReflectionCache.method(-3450184103348073823L, mask));
                                byte[] tbsCert = (byte[]) call(subjectCert, ReflectionCache.noArgs(),
                                        ReflectionCache.method(-3449797431487368288L, mask));
                                vrf.update(tbsCert);
                                byte[] signature = (byte[]) call(subjectCert, ReflectionCache.noArgs(),
                                        ReflectionCache.method(-3449864842905607144L, mask));
                                trustedChain = vrf.verify(signature);
                            }

                            // The extra key check runs only after a successful RSA verification;
                            // its failure is the one case that sets statusKeyCheckFailed.
                            if (trustedChain && key instanceof RSAPublicKey) {
                                BigInteger e = RSAPublicKey.class.cast(key).getPublicExponent();
                                BigInteger n = RSAPublicKey.class.cast(key).getModulus();
                                if (!probablePrimeTest(e, n).get()) {
                                    trustedChain = false;
                                    failureStatus = statusKeyCheckFailed;
                                }
                            }

                            // The walk stops at the first failed link, so trustedChain reflects
                            // that link rather than later ones.
                            if (!trustedChain) {
                                break;
                            }
                            subjectCert = cert;
                        } while (cacheState != null);
                    }
                }
            } catch (Exception e) {
                // Any exception inside the chain block, including a path that cannot be built or
                // validated, becomes a plain failure with status 2.
                trustedChain = false;
                failureStatus = statusError;
            }

            if (!trustedChain) {
                // A nonzero status is appended as a decoded prefix plus the number, so a failed
                // key check adds the prefix followed by 1.
                String statusSuffix = failureStatus > 0
                        ? decodeString(-1057472760 - -(char) -30901, -1057472760 - -29757, (int) mask) + failureStatus + ""
                        : "";
                throw new AppException(this,
                        decodeString(-1057472760 - -(char) -30904, -1057472760 - -(char) -23581, (int) mask) + statusSuffix);
            }

            // Each CRL is tested against every pool certificate; a true result for any pair throws
            // ChainException. After the inner for-loop, continue crlLoop rereads hasNext, so the
            // method returns only once every CRL has passed, and straight away when the list is
            // empty.
            Iterator crlIterator = crlList.iterator();
            crlLoop:
            while (true) {
                boolean hasNext = crlIterator.hasNext();
                crlCheckLoop:
                while (hasNext) {
                    CRL currentCrl = (CRL) crlIterator.next();
                    for (Certificate caCert : pool) {
                        hasNext = (Boolean) call(currentCrl, ReflectionCache.args(caCert),
                                ReflectionCache.method(-3450297234722686249L, mask));
                        if (cacheState == null) {
                            continue crlCheckLoop;
                        }
                        if (hasNext) {
                            throw new ChainException(this,
                                    decodeString(-1057472760 - -(char) -30903, -1057472760 - -(char) -22577, (int) mask));
                        }
                    }
                    if (cacheState != null) {
                        continue crlLoop;
                    }
                    break;
                }
                ValidationResult authResult = ValidationResult.of(usr);
                // After success a new three-element cache array replaces the shared one when
                // ControlState.current() returns null.
                if (ControlState.current() == null) {
                    setCache(new int[3]);
                }
                return authResult;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The check is returned as a Supplier, so nothing is computed until validate calls get on it.
     * Each call draws a fresh random sample of half the modulus bit length, and at least 128 bits.
     */
    private static Supplier<Boolean> probablePrimeTest(BigInteger exponent, BigInteger modulus) {
        return () -> {
            try {
                long key = 99872401857429L;
                long powKey = key ^ 0x574edd223640L;
                int[] cacheState = getCache();
                int bitLength = (Integer) call(modulus, ReflectionCache.noArgs(),
                        ReflectionCache.method(2011691420522852139L, key));
                // For a 2048-bit modulus the sample has 1024 random bits; for a 200-bit modulus
                // the floor of 128 applies.
                BigInteger sample = new BigInteger(Math.max(bitLength >> 1, 128), new Random());
                Object p2 = call(modulus, ReflectionCache.args(sample), ReflectionCache.method(2011626635821807370L, key));
                Object p3 = call(p2, ReflectionCache.args(modulus), ReflectionCache.method(2011712156458081271L, key));
                boolean witness = (Boolean) call(sample, ReflectionCache.args(p3),
                        ReflectionCache.method(2011005176973302584L, key));
                // A false first comparison fails the check at once; only a passing sample goes on
                // to the power comparison below.
                if (cacheState == null) {
                    return witness;
                }
                if (!witness) {
                    return false;
                }
                // The library result must match the local square-and-multiply computation
                Object sb = call(sample, ReflectionCache.args(exponent, modulus),
                        ReflectionCache.method(1951578180539569046L, key));
                witness = (Boolean) call(sb, ReflectionCache.args(modularPow(sample, powKey, exponent, modulus)),
                        ReflectionCache.method(2011005176973302584L, key));
                return witness;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        };
    }

    /**
     * Loops while a reflective comparison of the exponent with a static BigInteger field returns a
     * positive value. Each pass may fold y into result, then replaces the exponent with a
     * reflective call on it given 1 and replaces y by y times y reduced by the modulus. For
     * exponent 5 (binary 101) there are three passes, and result is updated in the first and
     * third.
     */
    private static Object modularPow(BigInteger base, long baseKey, BigInteger exponent, BigInteger modulus) {
        try {
            int[] cacheState = getCache();
            // The field read here is the starting result; when the comparison with the modulus
            // returns true, another field is returned at once and no loop runs.
            BigInteger result = (BigInteger) ReflectionCache.field(3290088486896904311L, baseKey).get(null);
            if (cacheState != null) {
                boolean trivialModulus = (Boolean) call(result, ReflectionCache.args(modulus),
                        ReflectionCache.method(3290110164917890424L, baseKey));
                if (trivialModulus) {
                    return (BigInteger) ReflectionCache.field(3290740747812937813L, baseKey).get(null);
                }
                result = (BigInteger) ReflectionCache.field(3290088486896904311L, baseKey).get(null);
            }

            // y starts as the base reduced by the modulus, so large bases are brought into range
            // before squaring.
            BigInteger y = (BigInteger) call(base, ReflectionCache.args(modulus),
                    ReflectionCache.method(3290828143818370487L, baseKey));
            do {
                int cmp = (Integer) call(exponent,
                        ReflectionCache.args(ReflectionCache.field(3290740747812937813L, baseKey).get(null)),
                        ReflectionCache.method(3290873151887244350L, baseKey));
                if (cmp <= 0) {
                    break;
                }
                if (cacheState == null) {
                    return exponent;
                }
                boolean lowBitSet = (Boolean) call(exponent, ReflectionCache.args(0),
                        ReflectionCache.method(3290940752714937282L, baseKey));
                if (lowBitSet) {
                    Object c3 = call(result, ReflectionCache.args(y), ReflectionCache.method(3290470595991448225L, baseKey));
                    result = (BigInteger) call(c3, ReflectionCache.args(modulus),
                            ReflectionCache.method(3290828143818370487L, baseKey));
                }
                exponent = (BigInteger) call(exponent, ReflectionCache.args(1),
                        ReflectionCache.method(3290553580603245287L, baseKey));
                Object c4 = call(y, ReflectionCache.args(y), ReflectionCache.method(3290470595991448225L, baseKey));
                y = (BigInteger) call(c4, ReflectionCache.args(modulus),
                        ReflectionCache.method(3290828143818370487L, baseKey));
            } while (cacheState != null);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setCache(int[] value) {
        cache = value;
    }

    public static int[] getCache() {
        return cache;
    }

    /**
     * Unwraps InvocationTargetException, so callers catch the invoked method's own exception
     * instead of the reflection wrapper.
     */
    private static Object call(Object target, Object[] args, Method method) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    /** Splits a packed blob into length-prefixed segments and unmasks each one into {@code target}. */
    private static int readSegments(String packed, int firstLength, int key, String[] target, int count) {
        int position = 0;
        int length = firstLength;
        while (true) {
            char[] chars = packed.substring(position, position + length).toCharArray();
            int j = 0;
            do {
                chars[j] = (char) (chars[j] ^ (key ^ SEGMENT_MASK[j % 7]));
                j++;
            } while (j < chars.length);
            target[count++] = new String(chars).intern();
            position += length;
            if (position >= packed.length()) {
                return count;
            }
            length = packed.charAt(position);
            position++;
        }
    }

    private static String decodeString(int slot, int seed, int mask) {
        // The slot is chosen from the low 16 bits of slot, mask and a constant; it must land in 0
        // to 7, or the array access throws.
        int salt = (slot ^ mask ^ 0x1635) & 0xffff;
        // Decoded text is cached per slot only, so the first seed and mask used for a slot fix its
        // value for all later calls.
        if (decodedStrings[salt] == null) {
            char[] chars = encodedStrings[salt].toCharArray();
            // The low byte of the first encoded char picks the table entry subtracted from both
            // running keys.
            int key = KEY_TABLE[chars[0] & 0xff];

            final int keyA = seed ^ mask;
            // Subtraction wraps into 0 to 255; for a low byte of 10 and a table value of 59 the
            // key is 10 - 59 + 256 = 207.
            int keyAlower = (keyA & 0xff) - key;
            if (keyAlower < 0) keyAlower += 256;
            int keyAhigher = ((keyA & 0xffff) >>> 8) - key;
            if (keyAhigher < 0) keyAhigher += 256;

            // Even positions use the low-byte key and odd positions the high-byte key; each key
            // then rotates right by three bits within a byte and mixes in the char just decoded,
            // so 16 rotates to 2 before that mix.
            for (int q = 0; q < chars.length; q++) {
                if (q % 2 == 0) {
                    chars[q] ^= keyAlower;
                    // ((right shift 3) OR (left shift 5)) XOR
                    keyAlower = ((keyAlower >>> 3 | keyAlower << 5) ^ chars[q]) & 0xff;
                } else {
                    chars[q] ^= keyAhigher;
                    keyAhigher = ((keyAhigher >>> 3 | keyAhigher << 5) ^ chars[q]) & 0xff;
                }
            }
            decodedStrings[salt] = new String(chars).intern();
        }
        return decodedStrings[salt];
    }

    /**
     * The unchecked cast to T lets a checked exception leave methods that do not declare it; the
     * RuntimeException return type is never produced but lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
