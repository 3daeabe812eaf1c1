package app.launch;

import ui.dialog.EditFullNameDialog;

/**
 * What opens EditFullNameDialog hands it this callback; the dialog keeps it and calls nothing on it.
 */
public class EditFullNameCallback implements EditFullNameDialog.FullNameCallback {
}
