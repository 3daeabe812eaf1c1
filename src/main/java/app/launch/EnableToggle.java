/*
 * Keeps an enable/disable pair of CheckedTextViews inside two CardViews in sync. Exactly one of
 * them is checked at a time, and each is restyled to match. The constructor looks up the four
 * views, attaches click listeners and loads default colors, drawables and labels. setChecked,
 * reached directly or through enable() and disable(), applies the state. The style fields are
 * public and read on every setChecked call, so changing them only takes effect on the next call.
 */
package app.launch;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import androidx.core.content.ContextCompat;

/**
 * Two-state toggle that checks one of two CheckedTextViews and updates their colors, labels
 * and card elevations.
 */
public class EnableToggle {

    // UI references
    public final FragmentActivity context;
    /**
     * These views are looked up once in the constructor. The root passed in must contain
     * crd_enable, crd_disable, cb_enable and cb_disable, or these stay null and setChecked fails.
     */
    public CardView disableCard;
    public CardView enableCard;
    public CheckedTextView disableCheck;
    public CheckedTextView enableCheck;

    // Style and label configuration
    public int neutralBackground, neutralTextColor;
    /**
     * Color and drawable resource ids, not resolved values. They are resolved in applyStyle
     * through the activity's resources.
     */
    public int negativeBackground, negativeTextColor;
    public int positiveBackground, positiveTextColor;

    public String enableLabel;
    public String disableLabel;

    /**
     * @param root View containing the two CardViews and their inner CheckedTextViews
     */
    public EnableToggle(View root, FragmentActivity context) {
        this.context = context;
        this.enableCard = root.findViewById(R.id.crd_enable);
        this.disableCard = root.findViewById(R.id.crd_disable);
        this.enableCheck = root.findViewById(R.id.cb_enable);
        this.disableCheck = root.findViewById(R.id.cb_disable);

        // The click listeners receive this toggle, so a click can call back into setChecked.
        this.disableCheck.setOnClickListener(new CheckedClickListener2(this));
        this.enableCheck.setOnClickListener(new EnableCheckClickListener(this));

        // The constructor does not call setChecked. Until it is first called, the checked state
        // and look come from the layout.
        this.neutralBackground = R.drawable.round_transparent;
        this.neutralTextColor = R.color.colorGray3;
        this.negativeTextColor = R.color.colorRed;
        this.negativeBackground = R.drawable.round_white_r10;
        this.positiveTextColor = R.color.colorWhite;
        this.positiveBackground = R.drawable.round_primary_r10;
        this.enableLabel = UiUtils.getString(R.string.enable);
        this.disableLabel = UiUtils.getString(R.string.disable);
    }

    /** Activates the disable state. */
    public void disable() {
        setChecked(false);
    }

    /** Activates the enable state. */
    public void enable() {
        setChecked(true);
    }

    /**
     * Configures a CheckedTextView with color, label, and background.
     */
    public final void applyStyle(CheckedTextView target, int colorRes, int bgDrawable, String label) {
        // Colors and drawables are resolved on each call, so the fields may hold any valid
        // resource id.
        target.setTextColor(context.getResources().getColor(colorRes));
        target.setText(label);
        target.setBackground(ContextCompat.getDrawable(context, bgDrawable));
    }

    public final void setChecked(boolean enabled) {
        // The two boxes are always set opposite, so one of the two branches below always runs.
        enableCheck.setChecked(enabled);
        disableCheck.setChecked(!enabled);

        if (enableCheck.isChecked()) {
            // Enabled state: the enable box gets the positive colors and is raised, while the
            // disable box turns neutral and flat.
            applyStyle(disableCheck, neutralTextColor, neutralBackground, disableLabel);
            applyStyle(enableCheck, positiveTextColor, positiveBackground, enableLabel);
            // setElevation takes pixels, so 4 here means 4 px, not 4 dp.
            disableCard.setElevation(0);
            enableCard.setElevation(4);
        } else if (disableCheck.isChecked()) {
            // Disabled state: the disable box gets the negative text color on the white drawable
            // and is raised, while the enable box turns neutral.
            applyStyle(disableCheck, negativeTextColor, negativeBackground, disableLabel);
            applyStyle(enableCheck, neutralTextColor, neutralBackground, enableLabel);
            disableCard.setElevation(4);
            enableCard.setElevation(0);
        }
    }
}
