/*
 * Sends HTTP(S) requests to an authorization server and turns the replies into typed response
 * objects. Each public entry point derives a per-call long key by XOR with a constant and then
 * reaches connect through requestWithHandler or fetchText, openWithRetry and openWithProxy.
 * connect opens the connection and applies the shared socket factory, timeouts, fixed headers,
 * basic credentials and a form body, and returns a Pair of status code and reader. The static
 * initializer sets the string tables, the timeout and the SSL factory before any call; an SSL
 * setup failure is kept in initError and rethrown on each HTTPS connect. Constant strings come
 * from decryptString, which decodes a table entry on first use and caches it.
 */
package com.jetbrains.hub.http;

import com.V.g.T.reflect.ReflectCache;
import com.jetbrains.ls.requests.AbstractRequest;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.HubAuthTokenResponse;
import com.jetbrains.ls.responses.ObtainUserIdResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every member shown is static, so callers use the class directly and all requests share the state
 * set up in the static initializer.
 */
public class HubHttpClient {
    /**
     * Used as both the read and the connect timeout of each connection. It comes from a system
     * property and falls back to 30000 when the property is absent or does not parse as an int.
     */
    private static final int timeoutMillis;
    /**
     * Built from the SSLContext in the static initializer. It stays null when that setup failed,
     * and in that case initError is set instead.
     */
    private static SSLSocketFactory socketFactory;
    /**
     * Assigned together with socketFactory, and only after ctx.init has succeeded.
     */
    private static SSLContext sslContext;
    /**
     * Holds the GeneralSecurityException or IOException caught during SSL setup. connect rethrows
     * an IOException as it is and wraps the other kind in a new IOException.
     */
    private static Throwable initError;
    /**
     * Encoded string table with 39 slots, filled once by the static initializer and indexed by
     * decryptString.
     */
    private static final String[] strings;
    /**
     * Lazy cache parallel to strings. A null slot means that entry has not been decoded yet.
     */
    private static final String[] decodedStrings;

    /**
     * Reads the reader to its end in chunks of up to 1024 chars. An empty stream yields "". The
     * reader is always closed, so callers must not use it afterwards.
     */
    @NotNull
    private static String readAll(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];
        int len;
        // try-with-resources on the existing variable closes the reader whether reading succeeds
        // or throws.
        try (reader) {
            // read returns -1 only at end of stream, so the loop stops there and appends exactly
            // len chars each time.
            while ((len = reader.read(buf)) >= 0) {
                sb.append(buf, 0, len);
            }

            return sb.toString();
        }
    }

    /**
     * Opens the URL, retrying as needed, and reads the whole body. A non-200 status becomes an
     * IOException. For such a status the text is the HTTP reason phrase rather than the body,
     * because connect does not read error bodies.
     */
    private static String fetchText(long seed, URL url, Map<String, String> headers, boolean acceptGzip) throws IOException {
        long key = seed ^ 0x6fa7834b4db4L;
        // The 48-bit high part and the low 16 bits travel separately and are joined again in
        // openWithRetry. For example, a key of 0x123456789ABC gives 0x12345678 and 0x9ABC, and
        // (0x12345678 << 16) | 0x9ABC restores 0x123456789ABC.
        Pair response = openWithRetry(key >>> 16, url, headers, (char) (int) (key << 48 >>> 48), acceptGzip);
        BufferedReader reader = (BufferedReader) response.second;
        String responseText = readAll(reader);
        // The status is boxed in the Pair's first slot. connect puts 200 there for any non-HTTP
        // connection.
        if ((Integer) response.first != HttpURLConnection.HTTP_OK) {
            // The exception message is a decoded prefix followed by the response text.
            throw new IOException(decryptString(295300710 + 27056, -295300710 - 20824, (int) seed) + responseText);
        } else {
            return responseText;
        }
    }

    /**
     * Performs a request with no extra headers, so no body is written. The handler returns the
     * text on 200; otherwise it returns an IOException object, and the code after the call throws
     * it.
     */
    public static String get(long seed, URL url) throws IOException {
        long key = seed ^ 0x2ad37cae3781L;
        Object requestResult = request(url, Collections.emptyMap(), key >>> 16, (statusCode, responseText) -> {
            // A fixed key whose int truncation selects the two message fragments below.
            long textKey = 22677928447090L;
            if (statusCode == HttpURLConnection.HTTP_OK) {
                return responseText;
            } else {
                // The message starts with a decoded prefix and the numeric status, for example the
                // prefix followed by 404.
                StringBuilder errorMessage = new StringBuilder(decryptString(-501080610 + -(char) -10816, 501080610 + (char) -12982, (int) textKey)).append(statusCode);
                // The response text is appended after a second decoded fragment, and only when the
                // text is non-null and non-empty.
                if (responseText != null && !responseText.isEmpty()) {
                    errorMessage.append(decryptString(-501080610 + -(char) -10819, 501080610 + (char) -4312, (int) textKey)).append(responseText);
                }
                return new IOException(errorMessage.toString());
            }
        }, (char) (int) (key << 48 >>> 48));
        // The handler's result is either the body String or the IOException built above. It is
        // told apart here by type and either thrown or returned.
        if (requestResult instanceof IOException) {
            throw (IOException) requestResult;
        } else {
            return (String) requestResult;
        }
    }

    /**
     * Joins seed and seedLow into one 64-bit value, XORs it with a constant and always passes true
     * for acceptGzip. That flag only affects retry decisions and the TLS factory wrapping, not
     * decompression. The handler's return value is passed back unchanged.
     */
    public static Object request(URL url, Map<String, String> headers, long seed, ResponseHandler handler, char seedLow) throws IOException {
        return requestWithHandler(url, headers, true, (seed << 16 | (long) seedLow << 48 >>> 48) ^ 0x2842d98d9f5eL, handler);
    }

    private static Object requestWithHandler(URL url, Map<String, String> headers, boolean acceptGzip, long seed, ResponseHandler handler) throws IOException {
        // The key is split again for openWithRetry in the same high/low form used throughout the
        // class.
        long key = seed ^ 0x51e0fc54097fL;
        Pair response = openWithRetry(key >>> 16, url, headers, (char) (int) (key << 48 >>> 48), acceptGzip);

        BufferedReader reader = (BufferedReader) response.second;
        StringBuilder sb = new StringBuilder();
        String line;
        // Lines are joined with "\n" only between lines. A body "a\r\nb\n" therefore becomes
        // "a\nb": line terminators are normalized and a trailing newline is dropped.
        try {
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(line);
            }
        } finally {
            // Closing in finally releases the connection stream even when readLine fails, before
            // the handler runs.
            reader.close();
        }

        // The handler receives the status and the joined text and decides what to return or throw.
        return handler.handle((Integer) response.first, sb.toString());
    }

    /**
     * First tries with direct false. On an IOException it asks shouldRetryDirect whether to try
     * again with direct true, which makes connect wrap the socket factory in TlsSocketFactory. If
     * the second attempt fails too, that second exception propagates.
     */
    @NotNull
    private static Pair openWithRetry(long seed, URL url, Map<String, String> headers, char seedLow, boolean acceptGzip) throws IOException {
        // Rebuilds the 64-bit value from the high part and the 16 low bits, then XORs it with a
        // constant before passing it on.
        seed = (seed << 16 | (long) seedLow << 48 >>> 48) ^ 0x54c445cf1393L;
        try {
            return openWithProxy(url, false, seed, headers, acceptGzip);
        } catch (IOException e) {
            if (!shouldRetryDirect(url, acceptGzip, e)) {
                throw e;
            }
            return openWithProxy(url, true, seed, headers, acceptGzip);
        }
    }


    /**
     * Tries the resolved proxy first and then, on failure, the opposite choice. A proxy other than
     * NO_PROXY is retried with NO_PROXY, and NO_PROXY is retried with null, meaning the default
     * selection. If both tries fail, the first exception is thrown so callers see the original
     * cause.
     */
    @NotNull
    private static Pair openWithProxy(URL url, boolean direct, long key, Map<String, String> headers, boolean acceptGzip) throws IOException {
        // The XOR-adjusted key is what connect truncates to int for its decryptString calls.
        key ^= 0x2a63a6d1c6a4L;
        Proxy proxy = null;
        try {
            try {
                // A resolver failure is swallowed and leaves proxy null, so url.openConnection()
                // uses the JVM's default proxy selection.
                proxy = ProxyResolver.resolve(url);
            } catch (IOException ignored) {
            }
            return connect(key, url, direct, proxy, headers, acceptGzip);
        } catch (IOException e) {
            // Second attempt: toggle between no proxy and the default proxy selection
            try {
                // When the resolver already failed, proxy is null, so this retry goes through
                // NO_PROXY.
                return connect(key, url, direct, proxy == Proxy.NO_PROXY ? null : Proxy.NO_PROXY, headers, acceptGzip);
            } catch (IOException retryError) {
                // The retry's exception is discarded in favour of the first one.
                throw e;
            }
        }
    }

    /**
     * Decides whether openWithRetry should make its second, direct attempt. A host that resolves
     * to more than one address always qualifies. A single address qualifies only when acceptGzip
     * is true. An unresolvable host qualifies when acceptGzip is true. An empty host and any other
     * failure do not qualify.
     */
    private static boolean shouldRetryDirect(URL url, boolean acceptGzip, Throwable throwable) {
        try {
            String host = url.getHost();
            // URLs without a host, such as file URLs, never get a retry.
            if (host == null || host.isEmpty()) return false;
            InetAddress[] addresses = InetAddress.getAllByName(host);
            // For example, a host that resolves to two addresses returns true even when acceptGzip
            // is false, which is the only retry case for postAuthToken.
            if (addresses.length > 1) {
                return true;
            } else {
                if (acceptGzip && addresses.length == 1) {
                    InetAddress address = addresses[0];
                    // Loopback and wildcard addresses qualify without looking at the error.
                    if (address.isLoopbackAddress() || address.isAnyLocalAddress()) {
                        return true;
                    }

                    // openWithRetry only passes IOExceptions, so from there this branch yields
                    // true.
                    return throwable instanceof IOException;
                }

                return false;
            }
        } catch (UnknownHostException e) {
            // From request() this gives true and from postAuthToken false.
            return acceptGzip;
        } catch (Throwable e) {
            // Any other failure during lookup, such as a SecurityException, means no retry.
            return false;
        }
    }

    /**
     * Opens one connection and sends the request. It returns a Pair of status and reader: 200 and
     * the decoded body stream on success, or the HTTP status and a reader over the reason phrase
     * otherwise. The caller owns the returned reader and must close it.
     */
    @NotNull
    private static Pair connect(long seed, URL url, @Nullable boolean direct, @Nullable Proxy proxy, Map<String, String> headers, boolean acceptGzip) throws IOException {
        // A null proxy lets openConnection pick the proxy by default rules. A non-null one,
        // including NO_PROXY, is used as given.
        URLConnection connection = proxy == null ? url.openConnection() : url.openConnection(proxy);
        HttpURLConnection http = null;
        if (connection instanceof HttpsURLConnection) {
            // SSL setup failure is reported here, before any TLS handshake is attempted, and only
            // for HTTPS URLs.
            if (initError != null) {
                if (initError instanceof IOException) {
                    throw (IOException) initError;
                }

                throw new IOException(initError);
            }

            HttpsURLConnection https = (HttpsURLConnection) connection;
            // On the direct retry the shared factory is wrapped in TlsSocketFactory together with
            // the acceptGzip flag. Otherwise the shared factory is used as it is.
            https.setSSLSocketFactory(direct ? new TlsSocketFactory(socketFactory, acceptGzip) : socketFactory);
        }

        // Both timeouts must be set before the first I/O call to take effect.
        connection.setReadTimeout(timeoutMillis);
        connection.setConnectTimeout(timeoutMillis);

        // A fixed header name and value from the string table, sent on every request. All
        // decryptString calls in this method use the int truncation of seed.
        connection.setRequestProperty(decryptString(1909427760 + 12900, 1909427760 + 14923, (int) seed), decryptString(1909427760 + 12903, -1909427760 - 3639, (int) seed));
        // The user-agent header is sent only when the provider returns non-null.
        String userAgent = UserAgentProvider.userAgent();
        if (userAgent != null) {
            connection.setRequestProperty(decryptString(1909427760 + 12902, 1909427760 + 12509, (int) seed), userAgent);
        }

        // Credentials in the URL user info are sent as a Base64 header value after a decoded
        // prefix. For example, "user:pw" encodes to "dXNlcjpwdw==".
        String basicAuth = url.getUserInfo();
        if (basicAuth != null && basicAuth.length() > 0) {
            String encodedCredentials = new String(Base64Codec.encode(basicAuth.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            connection.setRequestProperty(decryptString(1909427760 + 12897, -1909427760 - 3542, (int) seed), decryptString(1909427760 + 12896, -1909427760 - 14480, (int) seed) + encodedCredentials);
        }

        // An empty map means no extra headers and no request body.
        if (!headers.isEmpty()) {
            StringBuilder postParameters = new StringBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String name = entry.getKey();
                // Prefixed entries become request headers, the rest are sent as the request body
                if (name.startsWith(decryptString(1909427760 + 12899, -1909427760 - 25251, (int) seed))) {
                    // The prefix is removed by its decoded length, so the remainder becomes the
                    // header name.
                    connection.setRequestProperty(name.substring(decryptString(1909427760 + 12898, -1909427760 - 13010, (int) seed).length()), entry.getValue());
                } else {
                    if (postParameters.length() > 0) {
                        postParameters.append("");
                    }

                    // Only the values are URL-encoded in UTF-8; the names are appended as they
                    // are.
                    postParameters.append(name).append("").append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
                }
            }

            // A body is written only when at least one entry lacked the header prefix. setDoOutput
            // must come before getOutputStream, and writing output makes HttpURLConnection send a
            // POST instead of a GET.
            if (postParameters.length() > 0) {
                connection.setDoOutput(true);
                // The output stream is closed before the status is read, which completes the body.
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(postParameters.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }

        if (connection instanceof HttpURLConnection) {
            http = (HttpURLConnection) connection;
            // getResponseCode sends the request if it has not been sent and blocks until the
            // status line arrives.
            int responseCode = http.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String errorMessage = http.getResponseMessage();
                // The error body is not read; the reason phrase, or "" when there is none, stands
                // in as the response text.
                return new Pair(responseCode, new BufferedReader(new StringReader(errorMessage != null ? errorMessage : "")));
            }
        }

        // Reached for status 200 or for connections that are not HttpURLConnection.
        InputStream in = connection.getInputStream();
        String encoding = connection.getContentEncoding();
        // When Content-Encoding matches a decoded table entry, ignoring case, the stream is
        // wrapped in GZIPInputStream.
        if (decryptString(1909427760 + 12909, -1909427760 - 10628, (int) seed).equalsIgnoreCase(encoding)) {
            in = new GZIPInputStream(in);
        }

        // InputStreamReader without a charset decodes the body with the platform default charset.
        return new Pair(HttpURLConnection.HTTP_OK, new BufferedReader(new InputStreamReader(in)));
    }

    /**
     * Builds a map of three entries under decoded names: a fixed pair, the client id and the
     * client secret. It then hands the map to postAuthToken with the key split into its high part
     * and low 16 bits.
     */
    public static HubAuthTokenResponse requestHubAuthToken(String authServerUrl, long seed, String clientId, String clientSecret) throws IOException {
        long key = seed ^ 0x4e3878213c1L;
        Map<String, String> headers = new HashMap();
        // These names are chosen with the int truncation of seed, not of the XOR-adjusted key.
        headers.put(decryptString(879348630 - 6568, -879348630 - 11202, (int) seed), decryptString(879348630 - 6569, 879348630 - 4680, (int) seed));
        headers.put(decryptString(879348630 - 6570, -879348630 - 8012, (int) seed), clientId);
        headers.put(decryptString(879348630 - 6571, -879348630 - 355, (int) seed), clientSecret);
        return postAuthToken(key >>> 16, (char) (int) (key << 48 >>> 48), authServerUrl, headers);
    }

    /**
     * Like requestHubAuthToken but with five entries, adding login and password. The map is passed
     * on with the key split in the same way.
     */
    public static HubAuthTokenResponse requestHubAuthTokenWithCredentials(String authServerUrl, String clientId, String clientSecret, String login, long seed, String password) throws IOException {
        long key = seed ^ 0x229291d3eb7eL;
        Map<String, String> headers = new HashMap();
        headers.put(decryptString(574086600 + 27533, -574086600 + -(char) -27353, (int) seed), decryptString(574086600 + 27534, -574086600 - 12507, (int) seed));
        headers.put(decryptString(574086600 + 27535, -574086600 - 12468, (int) seed), clientId);
        headers.put(decryptString(574086600 + 27520, -574086600 + -(char) -26163, (int) seed), clientSecret);
        headers.put(decryptString(574086600 + 27521, 574086600 + (char) -29594, (int) seed), login);
        headers.put(decryptString(574086600 + 27522, -574086600 - 19049, (int) seed), password);
        return postAuthToken(key >>> 16, (char) (int) (key << 48 >>> 48), authServerUrl, headers);
    }

    /**
     * Adds two fixed entries to the caller's map, which is changed in place, and posts it to
     * authServerUrl with acceptGzip false. On a 200 status it returns an OK HubAuthTokenResponse.
     * Any other status goes to a static factory looked up through ReflectCache with the status and
     * the response text.
     */
    private static HubAuthTokenResponse postAuthToken(long seed, char seedLow, String authServerUrl, Map<String, String> headers) throws IOException {
        // Rejoins the high part and the low 16 bits. The raw key selects strings here, and
        // requestKey is passed on.
        long key = seed << 16 | (long) seedLow << 48 >>> 48;
        long requestKey = key ^ 0x10dcdd6ebefbL;
        headers.put(decryptString(-1276359660 + -(char) -22049, -1276359660 + -(char) -18922, (int) key), decryptString(-1276359660 + -(char) -22046, 1276359660 + (char) -17353, (int) key));
        headers.put(decryptString(-1276359660 + -(char) -22047, 1276359660 + (char) -26077, (int) key), decryptString(-1276359660 + -(char) -22044, 1276359660 + (char) -18939, (int) key));
        // A malformed authServerUrl throws MalformedURLException, which is an IOException, before
        // any connection is made.
        return (HubAuthTokenResponse) requestWithHandler(new URL(authServerUrl), headers, false, requestKey, (statusCode, responseText) -> {
            try {
                long errorKey = 138854323032496L;
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    // The message is empty and the HTTP status is stored with the response.
                    return new HubAuthTokenResponse(responseText, ResponseCode.OK, "", statusCode);
                }
                // The status and the text are the arguments of the reflective factory call.
                Object[] errorArgs = ReflectCache.args(statusCode, responseText);
                Method errorFactory = ReflectCache.method(-7983195523657240271L, errorKey);
                try {
                    return (HubAuthTokenResponse) errorFactory.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    // Unwrapping makes the factory's own exception surface instead of the
                    // reflection wrapper.
                    throw e.getTargetException();
                }
            } catch (Throwable t) {
                // sneakyThrow lets checked exceptions pass unchanged through a lambda that cannot
                // declare them.
                throw sneakyThrow(t);
            }
        });
    }

    /**
     * Sends the access token and the server URL as two entries to the URL from ApiUrls.userIdUrl,
     * through request(), so acceptGzip is true. A 401 status and any other non-200 status both go
     * to the same reflective factory, with a fixed decoded message for 401 and the response text
     * otherwise. A 200 status returns an OK response with id 0L.
     */
    public static ObtainUserIdResponse obtainUserId(long seed, String accessToken, String authServerUrl) throws IOException, RequestException {
        // Two independent keys come from one seed: one for building the URL and one for the
        // request.
        long urlKey = seed ^ 0x6af01a178015L;
        long requestKey = seed ^ 0x4eb1782f9200L;
        Map<String, String> headers = new HashMap();
        headers.put(decryptString(-819580710 - -(char) -8006, 819449640 + (char) -8962, (int) seed), accessToken);
        headers.put(decryptString(-819580710 - -(char) -7999, 819449640 + (char) -6239, (int) seed), authServerUrl);
        return (ObtainUserIdResponse) request(new URL(ApiUrls.userIdUrl(urlKey >>> 16, (char) (int) (urlKey << 48 >>> 48))), headers, requestKey >>> 16, (statusCode, responseText) -> {
            try {
                long errorKey = 97540248733359L;
                // 401 is checked before the general non-200 branch, so it gets the fixed message
                // instead of the response text.
                if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Object[] errorArgs = ReflectCache.args(decryptString(-1541514270 - -(char) -6432, -1541514270 - -(char) -1276, (int) errorKey));
                    Method errorFactory = ReflectCache.method(-8779166186038617142L, errorKey);
                    try {
                        return (ObtainUserIdResponse) errorFactory.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    Object[] errorArgs = ReflectCache.args(responseText);
                    Method errorFactory = ReflectCache.method(-8779166186038617142L, errorKey);
                    try {
                        return (ObtainUserIdResponse) errorFactory.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // The status is not stored here; 0L is passed in that position.
                return new ObtainUserIdResponse(responseText, ResponseCode.OK, "", 0L);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, (char) (int) (requestKey << 48 >>> 48));
    }

    /**
     * Targets the default server URL from ApiUrls.serverUrl, parses with ServerType.DEFAULT and
     * uses acceptGzip true.
     */
    public static Pair send(long key, AbstractRequest request) throws IOException, RequestException {
        return sendRequestTo(ApiUrls.serverUrl(key ^ 0x194cfce0aa30L), request, ServerType.DEFAULT, key ^ 0x1a8a9ea3febeL, true);
    }

    /**
     * Targets a caller-supplied base URL, parses with ServerType.CUSTOM and uses acceptGzip false,
     * so the direct retry only happens for hosts with several addresses.
     */
    @NotNull
    public static Pair sendRequest(String authServerUrl, AbstractRequest request, long seed) throws IOException, RequestException {
        return sendRequestTo(authServerUrl, request, ServerType.CUSTOM, seed ^ 0x71d5ac34555L, false);
    }

    /**
     * Runs one request and response exchange. It prepares the request reflectively, builds the URL
     * from the base, the path and the encoded properties, checks the host, copies and prefixes the
     * request's headers, fetches the text, parses it, builds the response object, and checks that
     * its id matches the request's id. It returns a Pair of the response object and the raw text.
     */
    @NotNull
    private static Pair sendRequestTo(String authServerUrl, AbstractRequest request, ServerType expectedServer, long seed, boolean acceptGzip) throws RequestException, IOException {
        try {
            // Each later step gets its own key derived from the same seed by a different XOR
            // constant.
            long encodeKey = seed ^ 0x6399e2795c12L;
            long fetchKey = seed ^ 0x3443913b1e7cL;
            long parseKey = seed ^ 0x3c9a1453f94dL;
            long codeKey = seed ^ 0x271929b450b1L;
            long messageKey = seed ^ 0x7b54df817165L;
            long createKey = seed ^ 0x73275d0e0ec9L;
            // A reflective call on the request with the single argument 16 runs before its
            // parameters are encoded, so it can affect the encoded values.
            Object[] setupArgs = ReflectCache.args(16);
            Method setupMethod = ReflectCache.method(-9035701203696625982L, seed);
            try {
                setupMethod.invoke(request, setupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Encodes each non-null property of the request as a query parameter.
            String requestParameters = encodeParameters(request, encodeKey);
            // The separator between base URL and path comes from the string table.
            String separator = !authServerUrl.endsWith("") ? decryptString(-2136965280 - -(char) -14576, -2136965280 - -(char) -759, (int) seed) : decryptString(-2136965280 - -(char) -14573, 2136965280 - (char) -2394, (int) seed);
            Object[] pathArgs = ReflectCache.noArgs();
            Method pathMethod = ReflectCache.method(-9034984886801176655L, seed);
            String path;
            try {
                path = (String) pathMethod.invoke(request, pathArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The URL is the base, the separator, the path and the encoded parameters
            // concatenated.
            String requestUrl = authServerUrl + separator + path + (requestParameters.isEmpty() ? "" : "") + requestParameters;
            URL url = new URL(requestUrl);
            if (!authServerUrl.contains(url.getHost())) {
                throw new RequestException();
            }

            Object[] headerArgs = ReflectCache.noArgs();
            Method headerMethod = ReflectCache.method(-9035048575240760965L, seed);
            Map<String, String> headers;
            try {
                headers = (Map<String, String>) headerMethod.invoke(request, headerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A null map from the request means no headers.
            if (null == headers) {
                headers = Collections.emptyMap();
            } else {
                // Every name is given a decoded prefix in a new map, which replaces the returned
                // one, so the request's own map is not changed.
                Map<String, String> newHeaders = new HashMap();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    newHeaders.put(decryptString(-2136965280 - -(char) -14579, 2136965280 - (char) -14177, (int) seed) + key, entry.getValue());
                }

                headers = newHeaders;
            }

            // Non-200 replies throw inside fetchText, so the code below only sees 200 bodies.
            String responseText = fetchText(fetchKey, url, headers, acceptGzip);
            // An empty 200 body is treated as an I/O failure.
            if (responseText.isEmpty()) {
                throw new IOException(decryptString(-2136965280 - -(char) -14575, -2136965280 - -(char) -8358, (int) seed));
            }

            Pair response;
            try {
                // The Pair's first slot is later read as a String and applied to the response
                // object.
                response = ResponseParser.parse(responseText, parseKey, expectedServer);
            } catch (RequestException parseError) {
                boolean expiredSession = false;
                // If the text fails the expected parse but passes as FALLBACK, the session is
                // treated as expired. For example, a CUSTOM request answered with a
                // FALLBACK-shaped body throws SessionExpiredException.
                if (expectedServer != ServerType.FALLBACK) {
                    try {
                        ResponseParser.parse(responseText, parseKey, ServerType.FALLBACK);
                        expiredSession = true;
                    } catch (RequestException ignored) {
                    }
                }

                if (expiredSession) {
                    throw new SessionExpiredException();
                } else {
                    // Otherwise a non-OK code with a non-empty message from the body becomes a
                    // RequestException carrying the parse error as its cause. Every other case
                    // rethrows the parse error itself.
                    ResponseCode code = ResponseFactory.readCode(responseText, codeKey);
                    if (code != null && code != ResponseCode.OK) {
                        String errorMessage = ResponseFactory.readMessage(messageKey, responseText);
                        if (errorMessage != null && !errorMessage.isEmpty()) {
                            throw new RequestException(errorMessage, parseError);
                        }
                    }

                    throw parseError;
                }
            }

            // The response object is built from the raw text separately from the parse result
            // above.
            AbstractResponse abstractResponse = (AbstractResponse) ResponseFactory.create(responseText, createKey);
            // The string from the parse result is applied to the response object by a reflective
            // call.
            Object[] applyArgs = ReflectCache.args((String) response.first);
            Method applyMethod = ReflectCache.method(-9034845109658170281L, seed);
            try {
                applyMethod.invoke(abstractResponse, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] responseIdArgs = ReflectCache.noArgs();
            Method responseIdMethod = ReflectCache.method(-9034911142030535746L, seed);
            long responseId;
            try {
                responseId = (Long) responseIdMethod.invoke(abstractResponse, responseIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] requestIdArgs = ReflectCache.noArgs();
            Method requestIdMethod = ReflectCache.method(-9035244831971326346L, seed);
            long requestId;
            try {
                requestId = (Long) requestIdMethod.invoke(request, requestIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A response whose id differs from the request's id is rejected even though it parsed
            // correctly.
            if (responseId != requestId) {
                throw new RequestException(decryptString(-2136965280 - -(char) -14570, 2136965280 - (char) -3468, (int) seed));
            } else {
                return new Pair(abstractResponse, responseText);
            }
        } catch (Throwable t) {
            // Every throwable, including those unwrapped from InvocationTargetException, is
            // rethrown unchanged without wrapping.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a parameter string from the accessors that FieldCollector returns for the request's
     * runtime class. Null values are skipped, so a request with all properties null yields "". Any
     * exception from collecting or invoking getters becomes a RequestException with a decoded
     * message, which is the only use of seed.
     */
    @NotNull
    public static String encodeParameters(AbstractRequest request, long seed) throws RequestException {
        StringBuilder sb = new StringBuilder();
        try {
            Iterator iterator = FieldCollector.collect(request.getClass()).iterator();

            while (iterator.hasNext()) {
                PropertyAccessor accessor = (PropertyAccessor) iterator.next();
                // The getter is invoked reflectively on the request, so exceptions from the getter
                // end up in the catch below.
                Object value = accessor.getter().invoke(request);
                if (null != value) {
                    if (sb.length() > 0) {
                        sb.append("");
                    }

                    // The name goes in unencoded; the value's toString is URL-encoded in UTF-8.
                    sb.append(accessor.name()).append("").append(URLEncoder.encode(value.toString(), StandardCharsets.UTF_8));
                }
            }

            return sb.toString();
        } catch (Exception e) {
            throw new RequestException(decryptString(1658297640 + 32061, 1658297640 + (char) -12219, (int) seed), e);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown even when it is
     * checked. The method never returns normally; its RuntimeException return type lets callers
     * write throw sneakyThrow(t) so that the compiler treats the statement as terminating.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decryptString(int key, int parameter, int caesarKey) {
        // Only the low 16 bits of caesarKey ^ key ^ the constant select the slot, which must be
        // below 39. The cache is keyed by slot alone, so a later call with the same slot returns
        // the first result whatever its parameter.
        int aziKey;
        if (decodedStrings[aziKey = ((caesarKey ^ key ^ 0xffffc473)) & 65535] == null) {
            char[] obfuscated = strings[aziKey].toCharArray();
            int blowfishId;
            // The low byte of the entry's first char picks a value from 0 to 255 from a fixed
            // table. Byte 255 falls to the default branch.
            switch (obfuscated[0] & 255) {
                case 0:
                    blowfishId = 37;
                    break;
                case 1:
                    blowfishId = 63;
                    break;
                case 2:
                    blowfishId = 178;
                    break;
                case 3:
                    blowfishId = 232;
                    break;
                case 4:
                    blowfishId = 76;
                    break;
                case 5:
                    blowfishId = 64;
                    break;
                case 6:
                    blowfishId = 224;
                    break;
                case 7:
                    blowfishId = 21;
                    break;
                case 8:
                    blowfishId = 23;
                    break;
                case 9:
                    blowfishId = 251;
                    break;
                case 10:
                    blowfishId = 198;
                    break;
                case 11:
                    blowfishId = 97;
                    break;
                case 12:
                    blowfishId = 55;
                    break;
                case 13:
                    blowfishId = 199;
                    break;
                case 14:
                    blowfishId = 172;
                    break;
                case 15:
                    blowfishId = 228;
                    break;
                case 16:
                    blowfishId = 132;
                    break;
                case 17:
                    blowfishId = 233;
                    break;
                case 18:
                    blowfishId = 66;
                    break;
                case 19:
                    blowfishId = 167;
                    break;
                case 20:
                    blowfishId = 54;
                    break;
                case 21:
                    blowfishId = 82;
                    break;
                case 22:
                    blowfishId = 231;
                    break;
                case 23:
                    blowfishId = 230;
                    break;
                case 24:
                    blowfishId = 26;
                    break;
                case 25:
                    blowfishId = 215;
                    break;
                case 26:
                    blowfishId = 53;
                    break;
                case 27:
                    blowfishId = 143;
                    break;
                case 28:
                    blowfishId = 48;
                    break;
                case 29:
                    blowfishId = 242;
                    break;
                case 30:
                    blowfishId = 73;
                    break;
                case 31:
                    blowfishId = 38;
                    break;
                case 32:
                    blowfishId = 9;
                    break;
                case 33:
                    blowfishId = 61;
                    break;
                case 34:
                    blowfishId = 140;
                    break;
                case 35:
                    blowfishId = 173;
                    break;
                case 36:
                    blowfishId = 95;
                    break;
                case 37:
                    blowfishId = 6;
                    break;
                case 38:
                    blowfishId = 40;
                    break;
                case 39:
                    blowfishId = 70;
                    break;
                case 40:
                    blowfishId = 92;
                    break;
                case 41:
                    blowfishId = 147;
                    break;
                case 42:
                    blowfishId = 50;
                    break;
                case 43:
                    blowfishId = 141;
                    break;
                case 44:
                    blowfishId = 52;
                    break;
                case 45:
                    blowfishId = 112;
                    break;
                case 46:
                    blowfishId = 79;
                    break;
                case 47:
                    blowfishId = 151;
                    break;
                case 48:
                    blowfishId = 35;
                    break;
                case 49:
                    blowfishId = 84;
                    break;
                case 50:
                    blowfishId = 149;
                    break;
                case 51:
                    blowfishId = 177;
                    break;
                case 52:
                    blowfishId = 157;
                    break;
                case 53:
                    blowfishId = 83;
                    break;
                case 54:
                    blowfishId = 219;
                    break;
                case 55:
                    blowfishId = 249;
                    break;
                case 56:
                    blowfishId = 17;
                    break;
                case 57:
                    blowfishId = 51;
                    break;
                case 58:
                    blowfishId = 156;
                    break;
                case 59:
                    blowfishId = 24;
                    break;
                case 60:
                    blowfishId = 220;
                    break;
                case 61:
                    blowfishId = 0;
                    break;
                case 62:
                    blowfishId = 227;
                    break;
                case 63:
                    blowfishId = 237;
                    break;
                case 64:
                    blowfishId = 207;
                    break;
                case 65:
                    blowfishId = 144;
                    break;
                case 66:
                    blowfishId = 180;
                    break;
                case 67:
                    blowfishId = 32;
                    break;
                case 68:
                    blowfishId = 2;
                    break;
                case 69:
                    blowfishId = 136;
                    break;
                case 70:
                    blowfishId = 210;
                    break;
                case 71:
                    blowfishId = 120;
                    break;
                case 72:
                    blowfishId = 131;
                    break;
                case 73:
                    blowfishId = 20;
                    break;
                case 74:
                    blowfishId = 192;
                    break;
                case 75:
                    blowfishId = 98;
                    break;
                case 76:
                    blowfishId = 158;
                    break;
                case 77:
                    blowfishId = 105;
                    break;
                case 78:
                    blowfishId = 104;
                    break;
                case 79:
                    blowfishId = 166;
                    break;
                case 80:
                    blowfishId = 248;
                    break;
                case 81:
                    blowfishId = 250;
                    break;
                case 82:
                    blowfishId = 34;
                    break;
                case 83:
                    blowfishId = 244;
                    break;
                case 84:
                    blowfishId = 138;
                    break;
                case 85:
                    blowfishId = 60;
                    break;
                case 86:
                    blowfishId = 87;
                    break;
                case 87:
                    blowfishId = 165;
                    break;
                case 88:
                    blowfishId = 236;
                    break;
                case 89:
                    blowfishId = 7;
                    break;
                case 90:
                    blowfishId = 62;
                    break;
                case 91:
                    blowfishId = 181;
                    break;
                case 92:
                    blowfishId = 225;
                    break;
                case 93:
                    blowfishId = 39;
                    break;
                case 94:
                    blowfishId = 194;
                    break;
                case 95:
                    blowfishId = 137;
                    break;
                case 96:
                    blowfishId = 16;
                    break;
                case 97:
                    blowfishId = 222;
                    break;
                case 98:
                    blowfishId = 106;
                    break;
                case 99:
                    blowfishId = 247;
                    break;
                case 100:
                    blowfishId = 216;
                    break;
                case 101:
                    blowfishId = 102;
                    break;
                case 102:
                    blowfishId = 124;
                    break;
                case 103:
                    blowfishId = 45;
                    break;
                case 104:
                    blowfishId = 69;
                    break;
                case 105:
                    blowfishId = 44;
                    break;
                case 106:
                    blowfishId = 241;
                    break;
                case 107:
                    blowfishId = 193;
                    break;
                case 108:
                    blowfishId = 214;
                    break;
                case 109:
                    blowfishId = 239;
                    break;
                case 110:
                    blowfishId = 57;
                    break;
                case 111:
                    blowfishId = 154;
                    break;
                case 112:
                    blowfishId = 238;
                    break;
                case 113:
                    blowfishId = 188;
                    break;
                case 114:
                    blowfishId = 160;
                    break;
                case 115:
                    blowfishId = 171;
                    break;
                case 116:
                    blowfishId = 127;
                    break;
                case 117:
                    blowfishId = 85;
                    break;
                case 118:
                    blowfishId = 13;
                    break;
                case 119:
                    blowfishId = 126;
                    break;
                case 120:
                    blowfishId = 253;
                    break;
                case 121:
                    blowfishId = 117;
                    break;
                case 122:
                    blowfishId = 29;
                    break;
                case 123:
                    blowfishId = 46;
                    break;
                case 124:
                    blowfishId = 12;
                    break;
                case 125:
                    blowfishId = 122;
                    break;
                case 126:
                    blowfishId = 118;
                    break;
                case 127:
                    blowfishId = 119;
                    break;
                case 128:
                    blowfishId = 114;
                    break;
                case 129:
                    blowfishId = 184;
                    break;
                case 130:
                    blowfishId = 185;
                    break;
                case 131:
                    blowfishId = 170;
                    break;
                case 132:
                    blowfishId = 211;
                    break;
                case 133:
                    blowfishId = 146;
                    break;
                case 134:
                    blowfishId = 182;
                    break;
                case 135:
                    blowfishId = 88;
                    break;
                case 136:
                    blowfishId = 196;
                    break;
                case 137:
                    blowfishId = 234;
                    break;
                case 138:
                    blowfishId = 81;
                    break;
                case 139:
                    blowfishId = 58;
                    break;
                case 140:
                    blowfishId = 255;
                    break;
                case 141:
                    blowfishId = 111;
                    break;
                case 142:
                    blowfishId = 189;
                    break;
                case 143:
                    blowfishId = 226;
                    break;
                case 144:
                    blowfishId = 133;
                    break;
                case 145:
                    blowfishId = 162;
                    break;
                case 146:
                    blowfishId = 15;
                    break;
                case 147:
                    blowfishId = 75;
                    break;
                case 148:
                    blowfishId = 28;
                    break;
                case 149:
                    blowfishId = 223;
                    break;
                case 150:
                    blowfishId = 115;
                    break;
                case 151:
                    blowfishId = 187;
                    break;
                case 152:
                    blowfishId = 152;
                    break;
                case 153:
                    blowfishId = 67;
                    break;
                case 154:
                    blowfishId = 148;
                    break;
                case 155:
                    blowfishId = 125;
                    break;
                case 156:
                    blowfishId = 110;
                    break;
                case 157:
                    blowfishId = 186;
                    break;
                case 158:
                    blowfishId = 41;
                    break;
                case 159:
                    blowfishId = 71;
                    break;
                case 160:
                    blowfishId = 161;
                    break;
                case 161:
                    blowfishId = 169;
                    break;
                case 162:
                    blowfishId = 96;
                    break;
                case 163:
                    blowfishId = 89;
                    break;
                case 164:
                    blowfishId = 99;
                    break;
                case 165:
                    blowfishId = 19;
                    break;
                case 166:
                    blowfishId = 107;
                    break;
                case 167:
                    blowfishId = 201;
                    break;
                case 168:
                    blowfishId = 191;
                    break;
                case 169:
                    blowfishId = 36;
                    break;
                case 170:
                    blowfishId = 93;
                    break;
                case 171:
                    blowfishId = 65;
                    break;
                case 172:
                    blowfishId = 30;
                    break;
                case 173:
                    blowfishId = 56;
                    break;
                case 174:
                    blowfishId = 78;
                    break;
                case 175:
                    blowfishId = 47;
                    break;
                case 176:
                    blowfishId = 91;
                    break;
                case 177:
                    blowfishId = 74;
                    break;
                case 178:
                    blowfishId = 128;
                    break;
                case 179:
                    blowfishId = 252;
                    break;
                case 180:
                    blowfishId = 246;
                    break;
                case 181:
                    blowfishId = 200;
                    break;
                case 182:
                    blowfishId = 205;
                    break;
                case 183:
                    blowfishId = 135;
                    break;
                case 184:
                    blowfishId = 59;
                    break;
                case 185:
                    blowfishId = 25;
                    break;
                case 186:
                    blowfishId = 213;
                    break;
                case 187:
                    blowfishId = 176;
                    break;
                case 188:
                    blowfishId = 68;
                    break;
                case 189:
                    blowfishId = 206;
                    break;
                case 190:
                    blowfishId = 209;
                    break;
                case 191:
                    blowfishId = 113;
                    break;
                case 192:
                    blowfishId = 217;
                    break;
                case 193:
                    blowfishId = 208;
                    break;
                case 194:
                    blowfishId = 31;
                    break;
                case 195:
                    blowfishId = 18;
                    break;
                case 196:
                    blowfishId = 130;
                    break;
                case 197:
                    blowfishId = 100;
                    break;
                case 198:
                    blowfishId = 121;
                    break;
                case 199:
                    blowfishId = 204;
                    break;
                case 200:
                    blowfishId = 129;
                    break;
                case 201:
                    blowfishId = 27;
                    break;
                case 202:
                    blowfishId = 175;
                    break;
                case 203:
                    blowfishId = 218;
                    break;
                case 204:
                    blowfishId = 203;
                    break;
                case 205:
                    blowfishId = 168;
                    break;
                case 206:
                    blowfishId = 77;
                    break;
                case 207:
                    blowfishId = 142;
                    break;
                case 208:
                    blowfishId = 145;
                    break;
                case 209:
                    blowfishId = 103;
                    break;
                case 210:
                    blowfishId = 254;
                    break;
                case 211:
                    blowfishId = 86;
                    break;
                case 212:
                    blowfishId = 134;
                    break;
                case 213:
                    blowfishId = 183;
                    break;
                case 214:
                    blowfishId = 80;
                    break;
                case 215:
                    blowfishId = 14;
                    break;
                case 216:
                    blowfishId = 195;
                    break;
                case 217:
                    blowfishId = 116;
                    break;
                case 218:
                    blowfishId = 155;
                    break;
                case 219:
                    blowfishId = 240;
                    break;
                case 220:
                    blowfishId = 108;
                    break;
                case 221:
                    blowfishId = 72;
                    break;
                case 222:
                    blowfishId = 1;
                    break;
                case 223:
                    blowfishId = 8;
                    break;
                case 224:
                    blowfishId = 90;
                    break;
                case 225:
                    blowfishId = 243;
                    break;
                case 226:
                    blowfishId = 221;
                    break;
                case 227:
                    blowfishId = 5;
                    break;
                case 228:
                    blowfishId = 159;
                    break;
                case 229:
                    blowfishId = 4;
                    break;
                case 230:
                    blowfishId = 174;
                    break;
                case 231:
                    blowfishId = 235;
                    break;
                case 232:
                    blowfishId = 229;
                    break;
                case 233:
                    blowfishId = 11;
                    break;
                case 234:
                    blowfishId = 190;
                    break;
                case 235:
                    blowfishId = 179;
                    break;
                case 236:
                    blowfishId = 164;
                    break;
                case 237:
                    blowfishId = 212;
                    break;
                case 238:
                    blowfishId = 153;
                    break;
                case 239:
                    blowfishId = 33;
                    break;
                case 240:
                    blowfishId = 43;
                    break;
                case 241:
                    blowfishId = 109;
                    break;
                case 242:
                    blowfishId = 163;
                    break;
                case 243:
                    blowfishId = 123;
                    break;
                case 244:
                    blowfishId = 101;
                    break;
                case 245:
                    blowfishId = 202;
                    break;
                case 246:
                    blowfishId = 150;
                    break;
                case 247:
                    blowfishId = 3;
                    break;
                case 248:
                    blowfishId = 49;
                    break;
                case 249:
                    blowfishId = 94;
                    break;
                case 250:
                    blowfishId = 42;
                    break;
                case 251:
                    blowfishId = 139;
                    break;
                case 252:
                    blowfishId = 22;
                    break;
                case 253:
                    blowfishId = 245;
                    break;
                case 254:
                    blowfishId = 10;
                    break;
                default:
                    blowfishId = 197;
            }

            int blowfishKey = blowfishId;
            // Two starting byte keys come from the low and the high byte of parameter ^ caesarKey
            // minus the table value, wrapped into 0..255. For example, 0x1234 and 64 give key1 =
            // 52 - 64 + 256 = 244 and key2 = 18 - 64 + 256 = 210.
            int baseKey = (parameter ^ caesarKey) & 255;
            int key1 = baseKey - blowfishKey;
            if (key1 < 0) {
                key1 += 256;
            }

            baseKey = (parameter ^ caesarKey) & '\uffff';
            int key2 = (baseKey >>> 8) - blowfishKey;
            if (key2 < 0) {
                key2 += 256;
            }

            // Even positions use key1 and odd positions key2. After each char its key is rotated
            // right by 3 within 8 bits and XORed with the decoded char. For example, key 1 rotates
            // to 32. Each char depends on all earlier ones, so decoding must run from index 0.
            for (int i = 0; i < obfuscated.length; ++i) {
                if (i % 2 == 0) {
                    obfuscated[i] = (char) (obfuscated[i] ^ key1);
                    key1 = ((key1 >>> 3 | key1 << 5) ^ obfuscated[i]) & 255;
                } else {
                    obfuscated[i] = (char) (obfuscated[i] ^ key2);
                    key2 = ((key2 >>> 3 | key2 << 5) ^ obfuscated[i]) & 255;
                }
            }

            // Interning makes equal decoded strings share one instance.
            decodedStrings[aziKey] = new String(obfuscated).intern();
        }

        return decodedStrings[aziKey];
    }

    static {
        // A fixed key whose int truncation selects the property names and algorithm names decoded
        // below.
        long key = 104908371296891L;
        // 39 slots, matching the size of decodedStrings.
        String[] decoded = new String[39];
        int count = 0;
        // The string table is packed in two parts; each entry is prefixed by its length
        String data = "";
        int dataLength = "".length();
        // The first chunk's length and XOR key are preset. Each later chunk's length is read from
        // the char just before that chunk.
        int partLength = 20;
        int xorKey = 120;
        boolean secondPart = false;
        int offset = -1;
        while (true) {
            offset++;
            // offset is advanced by one first, which skips the length char, or moves from -1 to 0
            // at the start of a part.
            char[] buffer = data.substring(offset, offset + partLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                // The mask cycles through seven values by position and is XORed with xorKey. For
                // example, position 8 uses mask 100, and with xorKey 120 the char is XORed with
                // 28.
                switch (pos % 7) {
                    case 0:
                        mask = 86;
                        break;
                    case 1:
                        mask = 100;
                        break;
                    case 2:
                        mask = 90;
                        break;
                    case 3:
                        mask = 10;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 16;
                        break;
                    default:
                        mask = 37;
                        break;
                }
                buffer[pos] = (char) (buffer[pos] ^ (xorKey ^ mask));
                pos++;
            } while (pos < buffer.length);

            decoded[count++] = new String(buffer).intern();
            // Another chunk follows while offset stays inside the data.
            if ((offset += partLength) < dataLength) {
                partLength = data.charAt(offset);
                continue;
            }
            // After the first part ends, the loop restarts on the second part with its own length
            // and key. After the second part it stops.
            if (secondPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            partLength = 22;
            xorKey = 101;
            offset = -1;
            secondPart = true;
        }

        // Both tables must be assigned before the first decryptString call below, otherwise that
        // call would index null arrays.
        strings = decoded;
        decodedStrings = new String[39];

        int timeout;
        try {
            // Any parse failure, including NumberFormatException, falls back to 30000 ms.
            timeout = Integer.parseInt(System.getProperty(decryptString(499900980 - (char) -25589, -499900980 - -(char) -30828, (int) key), String.valueOf(30000)));
        } catch (Throwable e) {
            timeout = 30000;
        }
        timeoutMillis = timeout;

        try {
            try {
                // The protocol name for the SSLContext comes from the string table.
                SSLContext ctx = SSLContext.getInstance(decryptString(499900980 - (char) -25590, 499900980 - (char) -9822, (int) key));
                KeyManager[] keyManagers = null;
                // The key store path and password are read from one pair of system properties, or
                // from a second pair when the first path is unset. The password defaults to "".
                String keyStorePath = System.getProperty(decryptString(499900980 - (char) -25591, 499900980 - (char) -25379, (int) key));
                String keyStorePassword;
                if (keyStorePath != null) {
                    keyStorePassword = System.getProperty(decryptString(499900980 - (char) -25592, -499900980 - -28786, (int) key), "");
                } else {
                    keyStorePath = System.getProperty(decryptString(499900980 - (char) -25593, 499900980 - (char) -17709, (int) key));
                    keyStorePassword = System.getProperty(decryptString(499900980 - (char) -25594, -499900980 - -(char) -15050, (int) key), "");
                }

                // Key managers are built only when a path was found; otherwise null lets
                // SSLContext.init use its default key manager.
                if (keyStorePath != null) {
                    Object[] typeArgs = ReflectCache.noArgs();
                    // The key store type and the KeyStore instance both come from reflective
                    // static calls, and the second result is cast to KeyStore.
                    Method typeMethod = ReflectCache.method(-9009339792790984827L, key);
                    Object storeType;
                    try {
                        storeType = typeMethod.invoke(null, typeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] storeArgs = ReflectCache.args(storeType);
                    Method storeMethod = ReflectCache.method(-9009382971476988361L, key);
                    KeyStore keyStore;
                    try {
                        keyStore = (KeyStore) storeMethod.invoke(null, storeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    // The file stream is closed as soon as the key store has been loaded, even if
                    // loading fails.
                    try (InputStream in = new BufferedInputStream(new FileInputStream(keyStorePath))) {
                        Object[] loadArgs = ReflectCache.args(in, keyStorePassword.toCharArray());
                        Method loadMethod = ReflectCache.method(-9009236439245452349L, key);
                        try {
                            loadMethod.invoke(keyStore, loadArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }

                    // The same password unlocks the store and its keys.
                    KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    factory.init(keyStore, keyStorePassword.toCharArray());
                    keyManagers = factory.getKeyManagers();
                }

                // ServerTrustManager makes all server certificate trust decisions. A null
                // SecureRandom selects the default source.
                ctx.init(keyManagers, new TrustManager[]{new ServerTrustManager()}, null);
                // The factory and the context are assigned only after init succeeds, so they stay
                // null on failure.
                socketFactory = ctx.getSocketFactory();
                sslContext = ctx;
            } catch (GeneralSecurityException | IOException e) {
                // Storing the error lets the class load anyway; the failure then surfaces on each
                // HTTPS connect.
                initError = e;
            }
        } catch (Throwable t) {
            // Any other throwable is rethrown, which makes class initialization fail; the JVM
            // wraps non-Error throwables in ExceptionInInitializerError.
            throw sneakyThrow(t);
        }
    }
}
