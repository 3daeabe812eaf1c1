/*
 * Bottom sheet that lists product categories for selection and writes the confirmed selection back
 * into the product screen. onViewCreated binds the list to the categories field and starts a load,
 * and CategoryLoadCallback fills that same list. The add button opens
 * AddProductCategoryBottomSheet, whose save triggers another load through CategoryAddedListener.
 * Previously chosen categories arrive in the arguments under lastSelectedItems and are re-marked
 * after every load.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditProductActivity;
import com.gartetia.android.model.ProductCategory;

import helpers.CategoriesRequest;
import app.launch.UiUtils;
import app.listeners.ProductPickListener;
import app.ui.adapter.FilterAdapter2;

import java.util.ArrayList;

public class CategoryPickerSheet extends BaseBottomSheet implements View.OnClickListener {

    /**
     * The adapter and CategoryLoadCallback share this same instance, and the callback clears and
     * refills it in place.
     */
    public final ArrayList<ProductCategory> categories = new ArrayList<ProductCategory>();
    public static final int defaultId = 0;
    public FragmentActivity activity;
    public CardView addCategoryButton;
    public RecyclerView categoryList;
    public FilterAdapter2 adapter;
    public CategoryListener listener;

    /**
     * Returns null when the sheet has no arguments; the load callback checks the result with
     * UiUtils.isNotEmpty before using it.
     */
    public final ArrayList<ProductCategory> getSelectedCategories() {
        Bundle args = getArguments();
        return args != null ? (ArrayList<ProductCategory>) args.getSerializable("lastSelectedItems") : null;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.crd_add_new_category) {
            FragmentActivity activity = this.activity;
            CategoryAddedListener addedListener = new CategoryAddedListener(this);
            AddProductCategoryBottomSheet addSheet = new AddProductCategoryBottomSheet();
            addSheet.listener = addedListener;
            addSheet.show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.select_product_category_bottom_sheet, container, false);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        addCategoryButton = view.findViewById(R.id.crd_add_new_category);
        categoryList = view.findViewById(R.id.rec_category);
        addCategoryButton.setOnClickListener(this);
        UiUtils.setSheetTitle(this.getDialog(), view, UiUtils.getString(R.string.addToCategoryTitle));
        UiUtils.setupConfirmButton(UiUtils.getString(R.string.confirm), activity, view, R.drawable.ripple_primary_r10, new UiUtils.ConfirmCallback() {
            @Override
            public final void onConfirm() {
                // Confirm requires at least one selected item; otherwise a toast is shown and the
                // sheet stays open.
                if (adapter.getSelectedItems().size() > 0) {
                    dismiss();
                    ArrayList<ProductCategory> selected = adapter.getSelectedItems();
                    // listener must be a ProductPickListener, because the selection is written
                    // straight into its activity's selectedCategories list.
                    BaseAddOrEditProductActivity productActivity = ((ProductPickListener) listener).activity;
                    ArrayList<ProductCategory> productCategories = productActivity.selectedCategories;
                    // Clearing before addAll replaces the previous selection instead of appending
                    // to it, so a second confirm does not duplicate earlier entries.
                    productCategories.clear();
                    productCategories.addAll(selected);
                    productActivity.categoryAdapter.notifyDataSetChanged();
                } else {
                    String text = UiUtils.getString(R.string.chooseProductCategoryErrorToast);
                    UiUtils.showToast(activity, text);
                }
            }
        });
        // The adapter is attached before the request starts, so the list stays empty until
        // CategoryLoadCallback fills categories and notifies the adapter.
        adapter = new FilterAdapter2(activity, categories);
        UiUtils.setLinearLayout(1, categoryList);
        categoryList.setAdapter(adapter);
        UiUtils.setLoading(getView(), true);
        CategoriesRequest.load(activity, false, new CategoryLoadCallback(this));
    }

    public interface CategoryListener {
    }
}
