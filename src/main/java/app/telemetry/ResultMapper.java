/*
 * Picks one of several small conversions by kind: apply either turns a timeout into a thrown
 * SyncException, joins the blobs of a cursor into one byte array, or serializes a messaging event.
 * The other interface methods hand their argument to library helpers, with extract choosing its
 * helper by kind 3 versus all others.
 */
package app.telemetry;

import android.content.Context;
import android.database.Cursor;

import api.Encoding;
import api.Transformer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import common.Converter;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.ArrayList;

import persistence.EventStore;

import sync.SyncException;

public final class ResultMapper implements EventStore.Function, LibraryVersionComponent.VersionExtractor, Continuation, Transformer, Sentry.OptionsConfiguration, Converter {

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 1: {
                // Kind 1 never returns; the given throwable becomes the cause of the
                // SyncException.
                Throwable throwable = (Throwable) result;
                Encoding encoding = EventStore.ENCODING;
                throw new SyncException("Timed out while trying to open db.", throwable);
            }
            case 2: {
                Encoding encoding = EventStore.ENCODING;
                ArrayList<byte[]> arrayList = new ArrayList<>();
                Cursor cursor = (Cursor) result;
                // Two passes: first total the blob lengths, then copy each at the running offset;
                // blobs of 3 and 2 bytes give a 5-byte array with the second at index 3, and an
                // empty cursor gives an empty array.
                int i = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] bytes = new byte[i];
                i = 0;
                for (byte[] elem : arrayList) {
                    System.arraycopy(elem, 0, bytes, i, elem.length);
                    i += elem.length;
                }
                return bytes;
            }
            default:
                // Every kind other than 1 and 2 lands here, so its argument must be a
                // MessagingClientEventExtension.
                return ((MessagingClientEventExtension) result).toByteArray();
        }
    }

    @Override
    public void configure(SentryOptions options) {
        // The options must be SentryAndroidOptions, or the cast fails.
        SentryAndroid.a((SentryAndroidOptions) options);
    }

    @Override
    public String extract(Object context) {
        switch (kind) {
            case 3:
                return FirebaseCommonRegistrar.b((Context) context);
            default:
                return FirebaseCommonRegistrar.a((Context) context);
        }
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }
}
