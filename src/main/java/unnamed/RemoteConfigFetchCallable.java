package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;

/**
 * Fetches the remote config once the cached values are at hand (a {@link TaskContinuation}). Within
 * {@code minimumFetchIntervalSeconds} of the last fetch the cache is used; otherwise the config
 * server is asked, which the stand-in cannot reach: the fetch brings no values.
 */
public final class RemoteConfigFetchCallable implements TaskContinuation {
    public final RemoteConfigClient client;
    public final long minimumFetchIntervalSeconds;
    public final Map headers;

    public RemoteConfigFetchCallable(RemoteConfigClient client, long minimumFetchIntervalSeconds, Map headers) {
        this.client = client;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public ConfigTask then(ConfigTask cached) {
        ConfigStorage storage = (ConfigStorage) client.storage;
        SharedPreferences prefs = storage.prefs;
        long now = System.currentTimeMillis();
        if (prefs != null && cached.isSuccessful()) {
            long last = prefs.getLong(ConfigStorage.LAST_FETCH_TIME, 0L);
            if (last > 0 && now - last < minimumFetchIntervalSeconds * 1000L) {
                return cached;
            }
        }
        ConfigFetchClient fetchClient = (ConfigFetchClient) client.configClient;
        fetchClient.put(Collections.<String, String>emptyMap());
        if (prefs != null) {
            prefs.edit().putLong(ConfigStorage.LAST_FETCH_TIME, now).apply();
        }
        return fetchClient.get();
    }
}
