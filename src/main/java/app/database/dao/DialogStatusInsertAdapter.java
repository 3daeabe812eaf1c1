package app.database.dao;

import entity.BaseDialogStatus;
import entity.DialogStatus;

public final class DialogStatusInsertAdapter extends d1.d {

    public DialogStatusInsertAdapter(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // An id of 0 is sent as NULL through nullif. A null type leaves the type column NULL.
        return "INSERT OR ABORT INTO `dialogsShowingStatus` (`id`,`type`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void d(final h1.f_2 stmt,
            final Object o) {
        // Only DialogStatus passes this cast. Other objects throw ClassCastException.
        final BaseDialogStatus value = (DialogStatus) o;
        stmt.E(1, value.id);
        if (value.type == null) {
            stmt.a0(2);
        } else {
            stmt.j(2, value.type);
        }
    }
}
