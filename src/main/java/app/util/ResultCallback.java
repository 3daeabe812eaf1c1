/*
 * Two callbacks: one delivers a ResultValue with an extra object, the other reports an updated
 * Entry.
 */
package app.util;

import java.util.ArrayList;

import app.result.ResultValue;

public interface ResultCallback {
    public void onResult(ResultValue result, Object extra);

    public void onEntryUpdated(Entry entry, int pane, ArrayList allEntries, Entry callingEntry);
}
