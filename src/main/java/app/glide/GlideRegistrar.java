/*
 * A single-method contract that receives the context, the Glide instance and its Registry, so
 * components can be added to it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Registers components with Glide.
 */
@Deprecated
public interface GlideRegistrar {

    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry);
}
