/*
 * Declares checking whether a dialog type is recorded, and recording one.
 */
package app.database.dao;

import app.entity.DialogStatus;

public interface DialogStatusDao {

    boolean isDialogShowing(String type);

    void insert(DialogStatus dialogStatus);

}
