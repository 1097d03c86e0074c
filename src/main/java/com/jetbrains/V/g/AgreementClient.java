/*
 * Fetches an agreement from the licence server. It reads the base URL from settings, builds a
 * query from the arguments, performs a GET, and checks that the reply came from a DEFAULT server
 * and carries a payload. It then builds an ObtainAgreementResponse from the reply's fields. A
 * reply that fails the check becomes a LicenseServerException that carries the server's message
 * when the reply has one.
 */
package com.jetbrains.V.g;

import com.jetbrains.hub.http.ApiUrls;
import com.jetbrains.hub.http.HubHttpClient;
import com.jetbrains.hub.http.RequestException;
import com.jetbrains.hub.http.ResponseFactory;
import com.jetbrains.hub.http.ResponseParser;
import com.jetbrains.hub.http.ServerType;
import com.jetbrains.ls.responses.ObtainAgreementResponse;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class AgreementClient {
    public static ObtainAgreementResponse obtainAgreement(long key, String productCode, String agreementCode, char keyLow,
                                                          String version, String release, String sessionId, Object value,
                                                          long buildDate, boolean eap) throws IOException, LicenseServerException {
        String server = ApiUrls.serverUrl(key);
        // Checked first, so no request is built without a server; a null or empty setting both
        // count as no server.
        if (server == null || server.isEmpty()) {
            throw new LicenseServerException("No licence server is configured", null);
        }
        // value and keyLow are not sent; each non-null argument adds one name=value pair in the
        // order below.
        StringBuilder query = new StringBuilder();
        append(query, "productCode", productCode);
        append(query, "agreementCode", agreementCode);
        append(query, "version", version);
        append(query, "release", release);
        append(query, "sessionId", sessionId);
        // buildDate and eap are primitives and so are always sent, while the string arguments are
        // skipped when null. For example, productCode AB, version "2 0", buildDate 0 and eap
        // false, with the other strings null, give
        // productCode=AB&version=2+0&buildDate=0&eap=false.
        append(query, "buildDate", buildDate);
        append(query, "eap", eap);
        // A slash is added only when the base does not already end in one, so either form of the
        // setting gives a single slash before obtainAgreement.
        URL url = new URL(server + (server.endsWith("/") ? "" : "/") + "obtainAgreement?" + query);
        String text = HubHttpClient.get(key, url);
        try {
            // The parsed pair is discarded; the call serves only as a check that throws on a bad
            // reply.
            ResponseParser.parse(text, key, ServerType.DEFAULT);
        } catch (RequestException e) {
            String message = ResponseFactory.readMessage(key, text);
            // The message comes from the reply's message field, and the parser's own message is
            // used only when that field is missing.
            throw new LicenseServerException(message != null ? message : e.getMessage(), e);
        }
        // The cast holds because ResponseFactory.create always builds an ObtainAgreementResponse.
        return (ObtainAgreementResponse) ResponseFactory.create(text, key);
    }

    private static void append(StringBuilder query, String name, Object value) {
        if (value != null) {
            // The value is URL-encoded as UTF-8 through toString, so a space becomes +, while
            // names are added as they are.
            query.append(query.length() > 0 ? "&" : "").append(name).append('=')
                    .append(URLEncoder.encode(value.toString(), StandardCharsets.UTF_8));
        }
    }
}
