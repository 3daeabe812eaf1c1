package app.bottomsheet;

/**
 * The stock value sheet that DefaultBottomSheet builds on: SetProductModelValueBottomSheet, which
 * keeps a DefaultBottomSheet open after choosing unlimited.
 */
public class BaseSheet extends SetProductModelValueBottomSheet {
}
