/*
 * A shared singleton that owns one LimitedCache of CachedResource values keyed by String,
 * constructed with 20.
 */
package app.util;

import app.cache.LimitedCache;
import app.resource.CachedResource;

public final class ResourceCache {

    public static final ResourceCache instance = new ResourceCache();
    public final LimitedCache<String, CachedResource> cache = new LimitedCache<>(20);

}
