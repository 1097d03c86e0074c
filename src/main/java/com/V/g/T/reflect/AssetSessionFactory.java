package com.V.g.T.reflect;

import com.jetbrains.ls.responses.EncodedAsset;
import com.plugin.init.async.Entry;
import com.plugin.init.async.LicenseEnvironment;
import com.plugin.init.async.LicenseException;

import java.util.Date;
import java.util.function.Function;

public class AssetSessionFactory implements Entry {
    private final Function<LicenseRequest, AssetSession> issuer;
    private volatile AssetSession session;

    // issuer: asks the licence service for a session; answers null when it grants none.
    public AssetSessionFactory(Function<LicenseRequest, AssetSession> issuer) {
        this.issuer = issuer;
    }

    public void add(LicenseRequest request) {
        session = issuer.apply(request);
    }

    public AssetSession getSession() {
        return session;
    }

    @Override
    public void dispose() {
        session = null;
    }

    public static AssetSession create(String name, String globalId, LicenseEnvironment env, Date from, Date until,
            EncodedAsset asset) throws LicenseException {
        if (globalId == null || globalId.isEmpty() || asset == null) {
            throw new LicenseException("Incomplete licence session");
        }
        Date now = new Date();
        if (from != null && now.before(from) || until != null && now.after(until)) {
            throw new LicenseException("Licence session is not valid at this date");
        }
        return new StoredSession(name, globalId, asset);
    }

    // A session read back from the session file: it carries no session id or release.
    private static final class StoredSession implements AssetSession {
        private final String name;
        private final String globalId;
        private final EncodedAsset asset;

        StoredSession(String name, String globalId, EncodedAsset asset) {
            this.name = name;
            this.globalId = globalId;
            this.asset = asset;
        }

        @Override
        public EncodedAsset getAsset() {
            return asset;
        }

        @Override
        public String getGlobalId() {
            return globalId;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getRelease() {
            return null;
        }

        @Override
        public String getSessionId() {
            return null;
        }

        // Stored as its asset, not as licence text.
        @Override
        public String getLicenseString() {
            return null;
        }
    }
}
