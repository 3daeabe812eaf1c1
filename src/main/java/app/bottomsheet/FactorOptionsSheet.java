/*
 * Base options sheet for an invoice. The layout comes from getLayoutId, and bindViews wires the
 * close, edit and description rows to onClick. Each option calls the matching
 * FactorOptionsListener method and then dismisses the sheet. Subclasses override getLayoutId and
 * may extend bindViews and onClick, calling super so the shared rows keep working.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gartetia.android.R;

public class FactorOptionsSheet extends BaseBottomSheet implements View.OnClickListener {
    public View rootView;
    public ImageView closeButton = null;
    public LinearLayout descriptionOption = null;
    public LinearLayout editOption = null;
    public FactorOptionsListener listener = null;

    /**
     * Only onEditClick and onDescriptionClick are called in this class; the other two are used by
     * a subclass.
     */
    public interface FactorOptionsListener {
        void onAddProductClick();

        void onDescriptionClick();

        void onEditClick();

        void onUserInfoClick();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has set rootView, which bindViews searches.
        bindViews();
    }

    public int getLayoutId() {
        // Returns 0 here; SubmitServiceInvoiceOptionsSheet and SubmitStuffInvoiceOptionsSheet
        // override it with their own layouts.
        return 0;
    }

    public void bindViews() {
        // The layout must contain all three ids; otherwise findViewById returns null and setting
        // the listener throws.
        this.descriptionOption = (LinearLayout) this.rootView.findViewById(R.id.li_factor_description);
        this.editOption = (LinearLayout) this.rootView.findViewById(R.id.li_edit_factor);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.img_close);
        this.descriptionOption.setOnClickListener(this);
        this.editOption.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                return;
            case R.id.li_edit_factor:
                // listener must be set before a row is tapped; the callback runs before the sheet
                // dismisses.
                this.listener.onEditClick();
                dismiss();
                return;
            case R.id.li_factor_description:
                this.listener.onDescriptionClick();
                dismiss();
                return;
            default:
                // Unknown ids are ignored so that subclasses can call super and then handle their
                // own rows.
                return;
        }
    }
}
