/*
 * Records a list of work items together with their ids as strings. The public constructor fixes
 * name to null, policy to 2 and parents to null. hasCycle walks the parent chain using
 * getPrerequisiteIds, which collects the ids of direct parents.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuation extends k.c_2 {
    public static final String TAG = r1.h_2.e("WorkContinuationImpl");
    public final ArrayList allIds;
    public final String name;
    public final int policy;
    public final List<? extends r1.n> work;
    public final k_2 workManager;
    public final List<WorkContinuation> parents;
    public final ArrayList ids;
    public boolean enqueued;

    public WorkContinuation(k_2 workManager, List<? extends r1.n> work) {
        this.workManager = workManager;
        this.name = null;
        this.policy = 2;
        this.work = work;
        this.parents = null;
        // ids and allIds both receive each item's id in list order; ids is presized to the item
        // count.
        this.ids = new ArrayList(work.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < work.size(); i++) {
            // Each id comes from the item's field a converted with toString.
            String uuid = work.get(i).a.toString();
            this.ids.add(uuid);
            this.allIds.add(uuid);
        }
    }

    /**
     * Adds this continuation's ids to visited, then returns true if any visited id appears among
     * its direct parents' ids. For example, ids {x} with a parent holding {x} gives true. It then
     * recurses into each parent and removes its own ids on the way back, so a sibling branch
     * doesn't see them.
     */
    public static boolean hasCycle(WorkContinuation workContinuation, HashSet visited) {
        visited.addAll(workContinuation.ids);
        HashSet prerequisiteIds = getPrerequisiteIds(workContinuation);
        for (String id : (HashSet<String>) visited) {
            if (prerequisiteIds.contains(id)) {
                return true;
            }
        }
        List<WorkContinuation> list = workContinuation.parents;
        if (list != null && !list.isEmpty()) {
            for (WorkContinuation parent : list) {
                if (hasCycle(parent, visited)) {
                    return true;
                }
            }
        }
        visited.removeAll(workContinuation.ids);
        return false;
    }

    /**
     * Collects only direct parents' ids, not those of grandparents; the result is an empty set
     * when parents is null or empty.
     */
    public static HashSet getPrerequisiteIds(WorkContinuation workContinuation) {
        HashSet hashSet = new HashSet();
        List<WorkContinuation> list = workContinuation.parents;
        if (list != null && !list.isEmpty()) {
            for (WorkContinuation parent : list) {
                hashSet.addAll(parent.ids);
            }
        }
        return hashSet;
    }

    // Always throws; this constructor is not meant to be used.
    public WorkContinuation() {
        throw null;
    }
}
