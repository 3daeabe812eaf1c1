/*
 * Bottom sheet for creating a product category, or for editing one passed in as the
 * "productCategory" argument. Whether that argument is present decides the title, the prefilled
 * text, whether the delete row shows and the publish switch's starting state. Submit checks the
 * title, turns on loading and sends an add or update request; AddCategoryCallback handles the
 * result and reaches back into the public fields here. Delete asks for confirmation through a
 * dialog handled by DeleteCategoryConfirm. Views and the activity are bound in onViewCreated, so
 * the click handler depends on it having run.
 */
package app.bottomsheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import app.dialog.DialogModel;
import com.gartetia.android.model.ProductCategory;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import retrofit2.Call;
import app.api.ApiCallback;
import app.api.ApiCallbackAdapter;
import app.api.ApiResponseCallbackAdapter;
import app.dto.CategoryHolder;
import app.launch.DialogFactory;
import app.launch.EnableToggle;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

@SuppressLint("NonConstantResourceId")
public class AddProductCategoryBottomSheet extends BaseBottomSheet implements View.OnClickListener {


    public EditText inputField;
    public TextView submitButton;
    public LinearLayout deleteLayout;
    /**
     * Called by AddCategoryCallback after a successful save, so whoever shows the sheet must set
     * it before a submit.
     */
    public AddCategoryListener listener;
    public TextView errorText;
    public FragmentActivity activity;
    public EnableToggle statusSwitchHolder;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_product_category_bottom_sheet, container, false);
    }

    /**
     * Null in add mode; in edit mode it supplies the id for the update request and the title for
     * the delete message.
     */
    public ProductCategory category;


    public interface AddCategoryListener {

        void onCategorySaved();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        inputField = (EditText) view.findViewById(R.id.edt_title);
        submitButton = (TextView) view.findViewById(R.id.txt_submitCategory);
        errorText = view.findViewById(R.id.txt_error);
        deleteLayout = (LinearLayout) view.findViewById(R.id.ll_deleteCategory);
        submitButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        ProductCategory productCategory = getArguments() != null ? getArguments().getParcelable("productCategory") : null;
        String title = productCategory != null ? UiUtils.getString(R.string.editProductCategoryBottomSheetTitle) : UiUtils.getString(R.string.addToCategory);
        UiUtils.setupDialogTitle(getDialog(), view, title);

        // Any edit to the title hides an earlier validation or server error.
        UiUtils.addTextWatcher(inputField, new ErrorHideCallback(this));
        category = getArguments() != null ? getArguments().getParcelable("productCategory") : null;
        if (category != null) {
            inputField.setText(category.getTitle());
        }

        // The delete row is hidden in add mode, so its click case is only reached with a non-null
        // category.
        if (category == null)
            deleteLayout.setVisibility(View.GONE);
        else
            deleteLayout.setVisibility(View.VISIBLE);

        // New categories start published; edited ones show their stored published flag.
        statusSwitchHolder = new EnableToggle(getView(), activity);
        if (category != null)
            statusSwitchHolder.setChecked(category.isPublished());
        else
            statusSwitchHolder.setChecked(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_submitCategory:

                // A title made only of spaces or line breaks counts as empty and shows the inline
                // error instead of sending a request.
                if (!inputField.getText().toString().trim().isEmpty()) {
                    errorText.setVisibility(View.GONE);
                    UiUtils.setLoading(getView(), true);
                    FragmentActivity localActivity = AddProductCategoryBottomSheet.this.activity;
                    // Line breaks become spaces before trimming: "Shoes", a line break, then "Kids
                    // " is sent as "Shoes Kids".
                    String localTitle = inputField.getText().toString().replace("\n", " ").trim();
                    Call<ApiResponse<CategoryHolder>> call;
                    if (category == null) {
                        // The switch state is sent as 1 for checked and 0 for unchecked, in both
                        // the add and the update request.
                        call = ApiFactory.getApi().addProductCategory(localTitle, statusSwitchHolder.enableCheck.isChecked() ? 1 : 0);
                    } else {
                        call = ApiFactory.getApi().updateProductCategory(category.getId(), localTitle, statusSwitchHolder.enableCheck.isChecked() ? 1 : 0);
                    }
                    ApiCallback<ApiResponse<CategoryHolder>> callback = new AddCategoryCallback(AddProductCategoryBottomSheet.this);
                    UiUtils.executeCall(call, new ApiResponseCallbackAdapter<>(callback), localActivity, false);

                } else {
                    String message = UiUtils.getString(R.string.addProductCategoryTitleToastError);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(message);
                }

                break;

            case R.id.ll_deleteCategory:
                FragmentActivity act = activity;
                // The category title is put into the confirmation text through the format
                // placeholder of the string resource.
                String message = String.format(UiUtils.getString(R.string.deleteProductCategoryDesc), category.getTitle());
                int icon = R.drawable.ic_delete_red;
                String okText = UiUtils.getString(R.string.delete);
                String cancelText = UiUtils.getString(R.string.cancelTitle);
                DialogModel dialogContent = new DialogModel(message, okText, cancelText, icon, null);
                DialogFactory.showWebsiteDialog(act, dialogContent, new DeleteCategoryConfirm(this));
                break;
        }
    }


}
