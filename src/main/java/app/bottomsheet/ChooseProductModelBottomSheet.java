/*
 * Shows a sheet for entering a quantity for the product passed in the arguments under "product".
 * onCreateView inflates the layout and keeps the root view and activity. onViewCreated then looks
 * up the widgets, wires the close, plus and minus rows, and sets up a confirm button that
 * validates the typed count and passes the parsed number to priceController. Without a product the
 * sheet dismisses itself. Otherwise the edit, model-data and delete rows are hidden, so only the
 * image, title, unit, stock text and count controls remain.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Product;
import com.gartetia.android.utils.EditTextWithDecimalPoint;

import app.launch.CountValidator;
import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.launch.UnitTextHelper;
import app.listeners.ProductCountListener;

public class ChooseProductModelBottomSheet extends BaseBottomSheet implements View.OnClickListener
{
    public View rootView;

    /**
     * Assigned in onViewCreated after the confirm listener is registered. It is read only when
     * confirm is pressed, so it is set by then.
     */
    public CountValidator presenter;

    public EditTextWithDecimalPoint edtProductCount;

    public FragmentActivity activity;

    public TextView txtProductNumber;

    public LinearLayout liModelData,liEditProduct,liPricePlus,liPriceMines,liDeleteProduct;
    public TextView txtProductTitle ,txtUnit;

    public ImageView imgClose,imgProduct,imgPlaceholder;
    public TextView txtModelValueAvailable,txtModelValueAvailableText;

    /**
     * Must be set by whoever shows the sheet before confirm is pressed, because onConfirm calls it
     * without a null check.
     */
    public ProductCountListener priceController;

    @Override
    public void onClick(View view)
    {
        // Only these three ids are handled; clicks from any other view fall through and do
        // nothing. Plus passes true and minus passes false to the same count helper.
        switch (view.getId())
        {
            case R.id.img_close:
                dismiss();
                break;

            case R.id.li_price_plus:
                UiUtils.changeCount(activity,edtProductCount,true);
                break;

            case R.id.li_price_mines:
                UiUtils.changeCount(activity,edtProductCount,false);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Kept for the click handlers and the confirm listener, which use it for count changes and
        // toasts.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.choose_product_model_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtModelValueAvailable = rootView.findViewById(R.id.txt_model_value_available);
        txtModelValueAvailableText = rootView.findViewById(R.id.txt_modelValueAvailableText);
        txtUnit = rootView.findViewById(R.id.txt_unit);
        liModelData = rootView.findViewById(R.id.li_model_data);
        TextView txtModel = rootView.findViewById(R.id.txt_product_model_with_price);
        imgProduct = rootView.findViewById(R.id.img_product_image);
        imgPlaceholder = rootView.findViewById(R.id.img_product_image_placeholder);
        txtProductNumber = rootView.findViewById(R.id.txt_product_number);
        txtProductTitle = rootView.findViewById(R.id.txt_product_title);
        imgClose = rootView.findViewById(R.id.img_close);
        liEditProduct = rootView.findViewById(R.id.li_edit_product);
        edtProductCount = rootView.findViewById(R.id.edt_product_count);
        liDeleteProduct = rootView.findViewById(R.id.li_delete_product);
        liPricePlus = rootView.findViewById(R.id.li_price_plus);
        liPriceMines = rootView.findViewById(R.id.li_price_mines);

        imgClose.setOnClickListener(this);
        liPricePlus.setOnClickListener(this);
        liPriceMines.setOnClickListener(this);
        String text = UiUtils.getString(R.string.increase_stock);
        UiUtils.setupConfirmButton(text, activity, view, R.drawable.ripple_primary_r10, new UiUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The trimmed text is what gets validated, but the number handed on is parsed from
                // getTextWithoutDecimalFormats. Double.parseDouble throws NumberFormatException on
                // text it cannot read, and that branch is reached only when the validator accepted
                // the input.
                presenter.setValue(edtProductCount.getText().toString().trim());
                if (presenter.isValid()) {
                    priceController.onCountConfirmed(Double.parseDouble(edtProductCount.getTextWithoutDecimalFormats()), getDialog(), getView());
                } else {
                    String errorMessage = UiUtils.getString(R.string.productValueInvalidErrorToast);
                    UiUtils.showToast(activity, errorMessage);
                }
            }
        });

        presenter = new CountValidator();
        Product product = getProduct();
        // Everything below reads fields of the product, so a missing product ends the setup with a
        // dismiss.
        if (product == null) {
            dismiss();
        } else {
            // With no image the drawable is cleared, so the view shows nothing rather than an
            // earlier picture.
            if (getProduct().getImage() != null) {
                ImageLoader.loadImage(activity, getProduct().getImage().getUrl(), imgProduct,null);
            } else {
                imgProduct.setImageDrawable(null);
            }
            txtProductTitle.setText(getProduct().getTitle());
            UiUtils.showPlaceholder(imgPlaceholder,getProduct().getPlaceholder());
            // The number label and stock text come from the optional "title" and "stockText"
            // arguments. Without arguments they get null, which a TextView shows as empty.
            txtProductNumber.setText(getArguments() != null ? getArguments().getString("title") : null);
            txtProductNumber.setText(getArguments() != null ? getArguments().getString("title") : null);
            liEditProduct.setVisibility(View.GONE);
            liModelData.setVisibility(View.GONE);
            liDeleteProduct.setVisibility(View.GONE);
            txtModelValueAvailableText.setText(getArguments() != null ? getArguments().getString("stockText") : null);
            // The numeric availability is left empty; only the stock text from the arguments is
            // shown.
            txtModelValueAvailable.setText("");
            UiUtils.showPlaceholder(imgPlaceholder,product.getPlaceholder());
            UnitTextHelper.setUnit(txtUnit, product.getUnit());
        }
    }

    /**
     * Reads the bundle again on every call. It returns null when there are no arguments or no
     * "product" entry.
     */
    public final Product getProduct() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getParcelable("product");
        }
        return null;
    }
}
