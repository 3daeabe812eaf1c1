package app.util2;

import androidx.activity.o_2;

/**
 * Computes the delegate's value on the first get and caches it in a volatile field, so later calls
 * skip the lock. The second null check inside the lock keeps two threads that both saw null from
 * calling the delegate twice. A null result is never cached.
 */
public final class LazySupplier implements ValueSupplier<Object> {
    public final ValueSupplier delegate;
    public volatile Object value;

    public LazySupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (value == null)
            synchronized (this) {
                if (value == null) {
                    Object result = delegate.get();
                    o_2.j(result);
                    value = result;
                }
            }

        return value;
    }
}
