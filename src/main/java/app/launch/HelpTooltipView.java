/*
 * Tooltip holder that binds the help frame, button row, button label, title and description views
 * from the layout, and lets a click on the button row dismiss the tooltip.
 */
package app.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;

public final class HelpTooltipView extends ItemHolder {
    public HelpTooltipView(View attachedView, ItemHolder.DismissListener listener) {
        super(attachedView, listener);
        // The dismiss listener is attached only when a row view is bound; with no row, the click
        // setup is skipped.
        if (this.rowLayout != null) {
            this.rowLayout.setOnClickListener(new DismissClickListener(this));
        }

    }

    @Override
    public final void initViews(View rootView) {
        this.container = (FrameLayout)rootView.findViewById(R.id.frm_help);
        this.rowLayout = (LinearLayout)rootView.findViewById(R.id.li_tooltip_button);
        this.nameText = (TextView)rootView.findViewById(R.id.txt_tooltip_button);
        this.titleText = (TextView)rootView.findViewById(R.id.txt_tooltip_title);
        this.codeText = (TextView)rootView.findViewById(R.id.txt_tooltip_description);
    }
}
