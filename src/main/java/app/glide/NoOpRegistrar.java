package app.glide;

import android.content.Context;

import com.bumptech.glide.j_2;

/**
 * An empty registrar class that registers nothing.
 */
public abstract class NoOpRegistrar implements GlideRegistrar {

    /**
     * All three arguments are ignored; nothing is added.
     */
    @Override
    public void registerComponents(Context context, com.bumptech.glide.c_2 glide, j_2 registry) {
        // Do nothing.
    }
}
