/*
 * Converts a held resource of type Z into a held resource of type R, given the load options.
 */
package app.transcode;

import app.engine.ResourceHolder;
import app.load.LoadOptions;

public interface ResourceTranscoder<Z, R> {
    ResourceHolder<R> transcode(ResourceHolder<Z> toTranscode, LoadOptions options);
}
