/*
 * Turns each colour reported by the picker into a "#RRGGBB" string, stores it on the dialog as
 * savedColorName and updates the preview.
 */
package app.bottomsheet;

import top.defaults.colorpicker.ColorObserver;
import app.launch.UiUtils;

public final class ColorChangeListener implements ColorObserver {
    public final AddStoreOptionColorDialog sheet;

    public ColorChangeListener(AddStoreOptionColorDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onColorChanged(int colorValue, boolean fromUser, boolean isFinal) {
        String color = String.format("0x%08X",(colorValue & 0xFFFFFFFF));
        // drop the "0x" prefix and the alpha byte
        color = "#" + color.substring(4);
        AddStoreOptionColorDialog sheet = this.sheet;
        sheet.savedColorName = color;
        UiUtils.setColorPreview(sheet.activity, color);
    }
}
