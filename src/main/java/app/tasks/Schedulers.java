/*
 * Reads two lists of work specs from the database between the c() and l() calls and stamps every
 * spec in the first, size-capped list with the current time. It then hands those lists out to the
 * given schedulers, split by each scheduler's a() result. Marking happens before any scheduler
 * sees the specs.
 */
package app.tasks;

import a2.p_2;
import a2.q_2;
import a2.r_2;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class Schedulers {
    public static final String TAG = r1.h_2.e("Schedulers");

    public static void scheduleWork(androidx.work.a_2 configuration, WorkDatabase workDatabase, List<e_2> schedulers) {
        // A null or empty scheduler list skips everything, so nothing is read or marked.
        if (schedulers != null && schedulers.size() != 0) {
            q_2 dao = workDatabase.w();
            workDatabase.c();
            ArrayList<p_2> eligibleWork;
            ArrayList<p_2> allEligibleWork;
            try {
                int limit = configuration.h;
                // On API 23 the cap is halved with integer division, e.g. 20 becomes 10 and 5
                // becomes 2.
                if (Build.VERSION.SDK_INT == 23) {
                    limit /= 2;
                }
                r_2 daoImpl = (r_2) dao;
                eligibleWork = daoImpl.c(limit);
                allEligibleWork = daoImpl.b();
                if (eligibleWork.size() > 0) {
                    // The time is read once, so every spec in the batch gets the same value.
                    long currentTimeMillis = System.currentTimeMillis();
                    for (p_2 spec : eligibleWork) {
                        daoImpl.j(currentTimeMillis, spec.a);
                    }
                }
                workDatabase.p();
            } finally {
                // l() runs in finally even when a query throws, while p() is reached only if every
                // step before it succeeded.
                workDatabase.l();
            }
            // Limited schedulers get the marked batch, the others get all eligible work.
            if (eligibleWork.size() > 0) {
                p_2[] specs = (p_2[]) eligibleWork.toArray(new p_2[eligibleWork.size()]);
                for (e_2 scheduler : schedulers) {
                    if (scheduler.a()) {
                        scheduler.e(specs);
                    }
                }
            }
            if (allEligibleWork.size() > 0) {
                p_2[] allSpecs = (p_2[]) allEligibleWork.toArray(new p_2[allEligibleWork.size()]);
                for (e_2 scheduler : schedulers) {
                    if (!scheduler.a()) {
                        scheduler.e(allSpecs);
                    }
                }
            }
        }
    }
}
