package app.cache;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * Maps a (cls, cls2, cls3) triple to a converter. Writes lock on converterMap itself, so readers
 * need the same lock.
 */
public final class TypeConverterCache {
    public static final LoadPath<?, ?, ?> defaultConverter;

    public final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> converterMap = new androidx.collection.ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

    static {
        // Stored in place of a null converter, so a registered triple never maps to null.
        defaultConverter = new LoadPath<>(Object.class, Object.class, Object.class,
                Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(),
                        UnitTranscoder.get(),
                        null)),
                null);
    }

    public final void putConverter(
            Class<?> cls,
            Class<?> cls2,
            Class<?> cls3,
            LoadPath<?, ?, ?> converter) {
        synchronized (converterMap) {
            androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> map = converterMap;
            MultiClassKey converterKey = new MultiClassKey(cls, cls2, cls3);
            // A null converter still registers the key, using defaultConverter.
            if (converter == null) converter = defaultConverter;
            map.put(converterKey, converter);
        }
    }
}
