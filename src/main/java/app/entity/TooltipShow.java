package app.entity;

/**
 * A tooltip that has been shown, a row of tooltipsShowingStatus.
 */
public class TooltipShow extends BaseDialogStatus {
}
