package app.launch;

import android.os.Bundle;

/**
 * Arguments of the payment deadline PickerSheet: hours in the first picker, minutes in the second,
 * days in the extra one.
 */
public final class ExpireTimeArguments {

    public static Bundle create(int days, int hours, int minutes) {
        Bundle bundle = new Bundle();
        bundle.putInt("first", hours);
        bundle.putInt("second", minutes);
        bundle.putInt("extra", days);
        return bundle;
    }
}
