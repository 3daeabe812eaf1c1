/*
 * Abstract base that registers nothing, applies no options, and reports whether this instance is
 * an SvgModule.
 */
package app.glide;

import com.github.twocoffeesoneteam.glidetovectoryou.SvgModule;

public abstract class BaseSvgModule extends NoOpRegistrar implements OptionsApplier {
    @Override
    public void applyOptions() {
    }

    public boolean isNotSvgModule() {
        return !(((Object) this) instanceof SvgModule);
    }
}
