/*
 * Maps a triple of classes to a converter while holding a lock on the map. When no converter is
 * given, it stores a shared Object-to-Object default.
 */
package app.cache;

import androidx.activity.o_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import z2.k_2;
import z2.t_2;

public final class TypeConverterCache {
    public static final t_2<?, ?, ?> defaultConverter;

    public final p.b_2<s3.k_2, t_2<?, ?, ?>> converterMap = new p.b_2<>();
    public final AtomicReference<s3.k_2> lastKey = new AtomicReference<>();

    static {
        // Built once when the class loads, from a single k_2 over Object types with an empty list
        // and an o_2 instance. putConverter stores it whenever it receives null.
        defaultConverter = new t_2<>(Object.class, Object.class, Object.class,
                Collections.singletonList(new k_2<>(Object.class, Object.class, Object.class, Collections.emptyList(),
                        new o_2(),
                        null)),
                null);
    }

    public final void putConverter(
            Class<?> cls,
            Class<?> cls2,
            Class<?> cls3,
            t_2<?, ?, ?> converter) {
        // Locking on converterMap lets several threads register converters without corrupting the
        // map.
        synchronized (converterMap) {
            p.b_2<s3.k_2, t_2<?, ?, ?>> map = converterMap;
            s3.k_2 converterKey = new s3.k_2(cls, cls2, cls3);
            if (converter == null) converter = defaultConverter;
            map.put(converterKey, converter);
        }
    }
}
