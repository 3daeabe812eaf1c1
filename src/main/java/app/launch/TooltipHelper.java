/*
 * Item holder that binds the tooltip error title, container and description views.
 */
package app.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartetia.android.R;

public final class TooltipHelper extends ItemHolder {
    public TooltipHelper(View itemView) {
        // The one-argument form passes a null DismissListener to the base holder.
        super(itemView, null);
    }

    public TooltipHelper(View itemView, DismissListener listener) {
        super(itemView, listener);
    }

    @Override
    public final void initViews(View v) {
        titleText = (TextView) v.findViewById(R.id.txt_tooltip_title_error);
        container = (FrameLayout) v.findViewById(R.id.frm_tooltip_error);
        codeText = (TextView) v.findViewById(R.id.txt_tooltip_description_error);
    }
}
