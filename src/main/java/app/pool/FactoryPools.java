/*
 * Builds object pools that reuse instances from a bounded LimitedPool and create new ones through
 * a Factory when none is free. FactoryPool.acquire takes an instance from the backing pool or
 * calls the factory. release runs a Resetter before handing the object back. For Poolable objects,
 * acquire clears the isReleased flag in their state object and release sets it, so the flag tracks
 * whether an instance is currently handed out.
 */
package app.pool;

import android.util.Log;

import app.util.LimitedPool;
import app.util.ObjectPool;

public final class FactoryPools {

    public static interface Poolable
    {
        StateTracker.Default getState();
    }

    /**
     * The unchecked cast lets the one no-op resetter serve any T; its reset never reads the object
     * it receives.
     */
    @SuppressWarnings("unchecked")
    public static <T> FactoryPool<T> createPool( int maxPoolSize,
                                                 Factory<T> factory) {
        LimitedPool<T> pool=new LimitedPool<>( maxPoolSize );
        Resetter<T> resetter=(Resetter<T>) noOpResetter;
        return new FactoryPool<T>( pool, factory, resetter );
    }

    public static final Resetter<Object> noOpResetter=new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public static final class FactoryPool<T> implements ObjectPool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final ObjectPool<T> pool;

        public FactoryPool( LimitedPool<T> pool,
                Factory<T> factory,
                Resetter<T> resetter) {
            this.pool=pool;
            this.factory=factory;
            this.resetter=resetter;
        }

        @Override
        public T acquire() {
            T result=pool.acquire();
            // A null from the backing pool means no stored instance is free, so the factory makes
            // a new one.
            if(result==null) {
                result=factory.create();
                if(Log.isLoggable("FactoryPools",Log.VERBOSE)) {
                    Log.v( "FactoryPools", "Created new "+result.getClass() );
                }
            }
            if(result instanceof Poolable) {
                ( (Poolable) result ).getState().isReleased=false;
            }
            return result;
        }

        @Override
        public boolean release(T instance)
        {
            // flag the instance as released before it goes back into the pool
            if (instance instanceof Poolable)
            {
                ((Poolable) instance).getState().isReleased=true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

}
