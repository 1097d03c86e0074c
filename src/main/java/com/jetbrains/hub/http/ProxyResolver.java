/*
 * Chooses the proxy that the default ProxySelector assigns to a URL, and falls back to a direct
 * connection when there is no selector or the selector offers nothing.
 */
package com.jetbrains.hub.http;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

public final class ProxyResolver {
    public static Proxy resolve(URL url) throws IOException {
        ProxySelector selector = ProxySelector.getDefault();
        if (selector == null) {
            return Proxy.NO_PROXY;
        }
        try {
            List<Proxy> proxies = selector.select(url.toURI());
            // Only the first proxy in the list is used.
            return proxies == null || proxies.isEmpty() ? Proxy.NO_PROXY : proxies.get(0);
        } catch (URISyntaxException | IllegalArgumentException e) {
            // A URL that cannot become a URI, or a URI that the selector rejects, is reported as
            // an IOException.
            throw new IOException(e);
        }
    }
}
