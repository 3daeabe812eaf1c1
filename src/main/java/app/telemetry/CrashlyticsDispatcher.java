/*
 * Bundles several small callbacks into one class whose behaviour is picked by the kind field and
 * whose target object is cast to whatever each callback needs. As an EventStore function it either
 * groups schema metadata rows from a cursor into a map or, for kind 0, sends one gzipped JSON POST
 * for a TransportBackend and turns the HTTP reply into a Response. As a critical section it
 * schedules active contexts, resets metrics or loads metrics. The remaining methods pass the
 * target to library helpers; a target of the wrong type for the chosen kind fails with a
 * ClassCastException.
 */
package app.telemetry;

import android.database.Cursor;
import android.util.Log;

import api.Encoding;

import backend.ResponseBody;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.Logger;

import persistence.EventStore;
import persistence.ItemViewHolder;
import persistence.MetricsStore;

import runtime.ProductInfoAdapter;

import scheduling.Uploader;
import scheduling.WorkScheduler;

import sync.SyncGuard;

public final class CrashlyticsDispatcher implements SyncGuard.CriticalSection, EventStore.Function, BreadcrumbSource, Continuation {

    /**
     * Selects the branch in apply, run and then; the same value is read by each method, and apply
     * treats every non-zero value alike.
     */
    public final int kind;
    public final Object target;

    public CrashlyticsDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object result) {
        // Rows are read as (version, table name, SQL); each row is added to the set for its
        // version, creating the set on first sight, and null is returned because the target map
        // itself holds the result.
        if (kind != 0) {
            Map map = (Map) target;
            Cursor cursor = (Cursor) result;
            Encoding encoding = EventStore.ENCODING;
            while (cursor.moveToNext()) {
                long schemaVersion = cursor.getLong(0);
                Set sets = (Set) map.get(schemaVersion);
                if (sets == null) {
                    sets = new HashSet();
                    map.put(schemaVersion, sets);
                }
                String tableName = cursor.getString(1);
                String sql = cursor.getString(2);
                sets.add(new EventStore.Metadata(tableName, sql));
            }
            return null;
        }
        TransportBackend schema = (TransportBackend) target;
        TransportBackend.Request schemaVersion = (TransportBackend.Request) result;
        try {
            URL first = schemaVersion.url;
            if (Log.isLoggable(Logger.tag("CctTransportBackend"), 4))
                Log.i(Logger.tag("CctTransportBackend"), String.format("Making request to: %s", first));
            HttpURLConnection httpURLConnection = (HttpURLConnection)
                    schemaVersion.url.openConnection();
            // The connect timeout is fixed at 30 seconds while the read timeout comes from the
            // backend; redirects are not followed, so 301, 302 and 307 reach the status checks
            // below.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(schema.readTimeout);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent",
                    String.format("datatransport/%s android/", "3.1.8"));
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            if (schemaVersion.apiKey != null)
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", schemaVersion.apiKey);
            try {
                // Opening the output stream is where the connection is made, which is why
                // connection and unknown-host failures are caught around this block.
                OutputStream outputStream = httpURLConnection.getOutputStream();
                // The nested handlers behave like try-with-resources: the gzip stream is closed
                // first so its trailer is written, then the raw stream, with close failures
                // attached as suppressed exceptions.
                try {
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        schema.encoder.encode(schemaVersion.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (Throwable throwable) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                        throw throwable;
                    }
                    gZIPOutputStream.close();
                } catch (Throwable throwable) {
                    if (outputStream != null)
                        try {
                            outputStream.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                    throw throwable;
                }
                if (outputStream != null)
                    outputStream.close();
            } catch (ConnectException | UnknownHostException connectException) {
                Logger.logError("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
                return new TransportBackend.Response(500, null, 0L);
            } catch (EncodingException | IOException encodingException) {
                Logger.logError("CctTransportBackend", "Couldn't encode request, returning with 400", encodingException);
                return new TransportBackend.Response(400, null, 0L);
            }
            int i = httpURLConnection.getResponseCode();
            Integer integer = Integer.valueOf(i);
            if (Log.isLoggable(Logger.tag("CctTransportBackend"), 4))
                Log.i(Logger.tag("CctTransportBackend"), String.format("Status Code: %d", new Object[]{integer}));
            Logger.log("CctTransportBackend", "Content-Type: %s",
                    httpURLConnection.getHeaderField("Content-Type"));
            Logger.log("CctTransportBackend", "Content-Encoding: %s",
                    httpURLConnection.getHeaderField("Content-Encoding"));
            // A redirect returns its Location header as a URL and no body is read; for example a
            // 307 to another host yields Response(307, thatUrl, 0).
            if (i == 302 || i == 301 || i == 307) {
                String str = httpURLConnection.getHeaderField("Location");
                return new TransportBackend.Response(i, new URL(str), 0L);
            }
            // Any other non-200 status, such as 404, is returned with no URL and a zero wait.
            if (i != 200)
                return new TransportBackend.Response(i, null, 0L);
            InputStream inputStream = httpURLConnection.getInputStream();
            TransportBackend.Response response;
            try {
                InputStream inputStream1 = inputStream;
                // Decompression follows the response's own Content-Encoding header, not the gzip
                // requested in Accept-Encoding.
                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")))
                    inputStream1 = new GZIPInputStream(inputStream);
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream1));
                    ResponseBody responseBody = ResponseBody.parse(bufferedReader);
                    // Only on 200 is the body parsed, and its wait in milliseconds is the one
                    // value carried back.
                    response = new TransportBackend.Response(i, null, responseBody.waitMillis);
                } catch (Throwable throwable) {
                    if (inputStream1 != null)
                        try {
                            inputStream1.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                    throw throwable;
                }
                if (inputStream1 != null)
                    inputStream1.close();
            } catch (Throwable throwable) {
                if (inputStream != null)
                    try {
                        inputStream.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                throw throwable;
            }
            if (inputStream != null)
                inputStream.close();
            return response;
        } catch (Throwable throwable) {
            // Any other failure, such as an IOException from reading the status, escapes unchecked
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object run() {
        WorkScheduler workScheduler;
        Uploader uploader;
        switch (kind) {
            case 0:
            // Kind 0 and any unlisted kind reschedule every context the event store reports as
            // active, passing 1 to the scheduler for each.
            default:
                workScheduler = (WorkScheduler) target;
                for (ProductInfoAdapter context : workScheduler.eventStore.loadActiveContexts())
                    workScheduler.scheduler.schedule(context, 1);
                return null;
            case 1:
                uploader = (Uploader) target;
                uploader.metricsStore.resetMetrics();
                return null;
            case 2:
                // Only kind 2 returns a value; the other branches return null.
                return ((MetricsStore) target).loadMetrics();
        }
    }

    /**
     * Requires an ItemViewHolder target regardless of kind.
     */
    public Object getDatabase() {
        return ((ItemViewHolder) target).getWritableDatabase();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Requires an AnalyticsDeferredProxy target; the handler is passed through unchanged.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) target, breadcrumbHandler);
    }

    @Override
    public Object then(Task task) {
        // Kind 7 needs a SessionReportingCoordinator target; every other kind needs a
        // TaskCompletionSource.
        if (kind != 7)
            return Utils.a((TaskCompletionSource) target, task);
        SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
        return SessionReportingCoordinator.a(coordinator, task);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased the cast is unchecked and the original throwable is rethrown as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
