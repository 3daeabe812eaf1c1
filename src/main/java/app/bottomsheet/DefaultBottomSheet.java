package app.bottomsheet;

/**
 * A concrete BaseSheet that adds nothing and uses only inherited behaviour.
 */
public class DefaultBottomSheet extends BaseSheet {
}
