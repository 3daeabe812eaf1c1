package app.entity;

/**
 * A "shown once" record: the type of a dialog or tooltip that has been shown (id is the key).
 */
public class BaseDialogStatus {
    public int id;

    public String type;
}
