package top.defaults.colorpicker;

/**
 * Stand-in for the ColorPicker library's observer (no registry serves the library): told of each
 * colour that the picker takes.
 */
public interface ColorObserver {
    void onColorChanged(int color, boolean fromUser, boolean isFinal);
}
