/*
 * Looks up transcoders in a list of TranscoderEntry records, each pairing a source class, a target
 * class and a transcoder. getTranscoder returns the first fitting entry in list order and throws
 * IllegalArgumentException when none fits. getTranscodeClasses lists the distinct target classes
 * of all fitting entries. Both methods are synchronized on the registry.
 */
package app.transcode;

import androidx.activity.o_2;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList transcoders = new ArrayList();

    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> fromClass, Class<R> toClass) {
        // No conversion is needed when the source type already fits the target type
        if (toClass.isAssignableFrom(fromClass)) {
            return o_2.m;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) transcoders) {
            // An entry fits when its source class is the requested source or a supertype of it,
            // and its target class is the requested target or a subtype of it. For example, an
            // entry from Bitmap to byte[] fits a request from Bitmap to byte[], but not a request
            // from Object.
            if ((entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass) ? 1 : 0) != 0) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }

    public final synchronized ArrayList getTranscodeClasses(Class fromClass, Class toClass) {
        ArrayList list = new ArrayList();
        // When no conversion is needed, the list holds only the target class itself; for example,
        // a request from Bitmap to Object gives just Object.
        if (toClass.isAssignableFrom(fromClass)) {
            list.add(toClass);
            return list;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) transcoders) {
            // The contains check keeps each target class once, even when several entries produce
            // it.
            if ((entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass) ? 1 : 0) != 0 && !list.contains(entry.toClass)) {
                list.add(entry.toClass);
            }
        }
        return list;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }
}
