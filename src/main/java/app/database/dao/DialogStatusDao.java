package app.database.dao;

import entity.DialogStatus;

public interface DialogStatusDao {

    /**
     * True when at least one stored row has exactly this type.
     */
    boolean isDialogShowing(String type);

    void insert(DialogStatus dialogStatus);

}
