package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * An empty registrar class that registers nothing.
 */
public abstract class NoOpRegistrar implements GlideRegistrar {

    /**
     * All three arguments are ignored; nothing is added.
     */
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // Do nothing.
    }
}
