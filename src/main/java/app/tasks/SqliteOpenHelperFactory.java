/*
 * Builds a new configuration from the stored context plus the incoming name and callback with the
 * flag set to true, then passes its five fields to i1.d.
 */
package app.tasks;

import android.content.Context;

public final class SqliteOpenHelperFactory implements h1.c_2.c_3 {
    public final Context context;

    public SqliteOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final h1.c_2 a(h1.c_2.b_2 configuration) {
        Context appContext = this.context;
        l8.e_2.f(appContext, "context");
        h1.c_2.a_2 callback = configuration.c;
        l8.e_2.f(callback, "callback");
        String name = configuration.b;
        // A null or empty name throws before anything is built.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        // The incoming configuration's own context is not used; the context stored at construction
        // replaces it.
        h1.c_2.b_2 noBackupConfiguration = new h1.c_2.b_2(appContext, name, callback, true);
        return new i1.d(noBackupConfiguration.a, noBackupConfiguration.b, noBackupConfiguration.c, noBackupConfiguration.d, noBackupConfiguration.e);
    }
}
