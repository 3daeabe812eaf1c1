package app.util2;

/**
 * Caches hashCode and clears the cache before each overridden mutating call, so the next hashCode
 * recomputes it. A hash that really is 0 is recomputed on every call, because 0 means "not
 * cached".
 */
public final class MemoHashMap<K, V> extends p.b_2<K, V> {
    public int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0)
            cachedHash = super.hashCode();
        return cachedHash;
    }

    @Override
    public void j(p.b_2 from) {
        cachedHash = 0;
        super.j(from);
    }

    @Override
    public V k(int index) {
        cachedHash = 0;
        return super.k(index);
    }

    @Override
    public V l(int index, V value) {
        cachedHash = 0;
        return super.l(index, value);
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }
}
