package app.entity;

/**
 * A dialog that has been shown, a row of dialogsShowingStatus.
 */
public class DialogStatus extends BaseDialogStatus {
}
