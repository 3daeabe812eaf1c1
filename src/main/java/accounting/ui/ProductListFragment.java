/*
 * Lists products with search, sort, type and stock-status filters and a price range, loaded page
 * by page from the API into one items list. Every reload goes through reloadList, which loads page
 * 0 through loadProducts. If a request is still in flight, reloadList instead sets reloadPending,
 * and hideLoading reruns the reload when that request finishes. loadProducts returns early while
 * isLoadingData is set, so at most one request is started at a time. Submitting the filter parses
 * the price inputs into fromPrice/toPrice, which are sent with the sort, the search text and the
 * first selected id of each filter group.
 */
package accounting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.FilterItem;
import com.gartetia.android.model.ChoiceItem;
import com.gartetia.android.model.NamedItem;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.IdSelection;
import com.gartetia.android.utils.EditTextWithDecimalPoint;
import com.gartetia.android.utils.MyApplication;

import app.bottomsheet.AddProductBottomSheet;
import app.database.dao.StockStatusDao;
import app.dto.ProductsPage;
import app.launch.DatabaseSorts;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.ui.adapter.ProductManagerAdapter;

import java.util.ArrayList;

public class ProductListFragment extends FilterListFragment {

    public static final int REQUEST_CODE = 0;
    /**
     * Cleared when the view is created and on every first-page result; ProductListCallback adds
     * each page's products to it.
     */
    public final ArrayList<Product> items = new ArrayList<>();
    public ProductManagerAdapter adapter;
    /**
     * Bound to filter group 3. Only the first value is sent: [1] sends "SERVICE", [0] sends
     * "PRODUCT", an empty list sends null.
     */
    public final ArrayList<Integer> productTypeFilters = new ArrayList<>();
    /**
     * Bound to filter group 5; the first stock-status id is sent as is, or null when nothing is
     * selected.
     */
    public final ArrayList<Integer> stockStatusFilters = new ArrayList<>();
    public TextView priceText;
    public ImageView priceArrow;
    /**
     * Submit and the from-delete button always set pendingFromPrice to the same value as
     * fromPrice.
     */
    public Long fromPrice, pendingFromPrice;
    public Long toPrice;
    public ImageView deleteFromIcon;
    public ImageView deleteToIcon;
    public TextView priceFromText;
    public TextView priceToText;
    public LinearLayout priceFilterLayout;
    public LinearLayout priceFromLayout;
    public LinearLayout priceToLayout;
    public boolean priceExpanded;
    public EditTextWithDecimalPoint priceFromInput;
    public EditTextWithDecimalPoint priceToInput;
    public LinearLayout filteredPriceFromLayout;
    public LinearLayout filteredPriceToLayout;
    public FrameLayout priceFrame;
    public FragmentActivity activity;
    /**
     * Set by reloadList while a request is in flight; cleared and acted on by hideLoading.
     */
    private boolean reloadPending;

    /**
     * Builds two filter sections, both shown expanded. The product-type section has two fixed
     * choices in group 3 (stuff = 0, service = 1). The stock-status section is built from the
     * local database in group 5, using each item's id. The IdSelection groups tie those group ids
     * to the two lists that loadProducts reads.
     */
    @Override
    public final void setupExtras() {
        FilterItem productOptions;
        {
            String title = UiUtils.getString(R.string.productType);
            ArrayList<ChoiceItem> options = new ArrayList<>();
            options.add(new ChoiceItem(UiUtils.getString(R.string.stuff), 3, 0));
            options.add(new ChoiceItem(UiUtils.getString(R.string.service), 3, 1));
            productOptions = new FilterItem(title, options, 3);
        }
        FilterItem statusOptions;
        {
            String title = UiUtils.getString(R.string.stockStatuses);
            ArrayList<ChoiceItem> options = new ArrayList<>();
            StockStatusDao dao = AppDatabase.getInstance(MyApplication.appContext).stockStatusDao();
            for (NamedItem item : (ArrayList<NamedItem>) dao.getAll()) {
                options.add(new ChoiceItem(item.getTitle(), 5, item.getItemId()));
            }
            statusOptions = new FilterItem(title, options, 5);
        }
        productOptions.expanded = true;
        statusOptions.expanded = true;
        filterModel.sections.add(productOptions);
        filterModel.sections.add(statusOptions);
        filterModel.addGroup(new IdSelection(5, stockStatusFilters));
        filterModel.addGroup(new IdSelection(3, productTypeFilters));
    }

    @Override
    public final void onRefresh() {
        // Swipe refresh passes showLoading = false, because the swipe spinner already shows
        // progress.
        reloadList(false, false);
    }

    @Override
    public final void onSearch(String query) {
        // searchText is stored before the reload, because loadProducts reads it when building the
        // request.
        searchText = query;
        reloadList(false, true);
    }

    @Override
    public final void bindViews(View view) {
        super.bindViews(view);
        priceFromText = view.findViewById(R.id.txt_price_filter_from);
        priceToText = view.findViewById(R.id.txt_price_filter_to);
        priceToInput = view.findViewById(R.id.edt_price_to);
        priceFromInput = view.findViewById(R.id.edt_price_from);
        priceFrame = view.findViewById(R.id.frm_price);
        priceArrow = view.findViewById(R.id.img_price_arrow);
        deleteFromIcon = view.findViewById(R.id.img_delete_price_filter_from);
        deleteToIcon = view.findViewById(R.id.img_delete_price_filter_to);
        priceText = view.findViewById(R.id.txt_price);
        priceFilterLayout = view.findViewById(R.id.li_price_filter);
        priceToLayout = view.findViewById(R.id.li_price_to);
        priceFromLayout = view.findViewById(R.id.li_price_from);
        filteredPriceFromLayout = view.findViewById(R.id.li_filtered_price_from);
        filteredPriceToLayout = view.findViewById(R.id.li_filtered_price_to);
        // These views route to this fragment's onClick, which hands each click to the base class
        // first.
        deleteFromIcon.setOnClickListener(this);
        deleteToIcon.setOnClickListener(this);
        priceFromLayout.setOnClickListener(this);
        priceToLayout.setOnClickListener(this);
        priceFrame.setOnClickListener(this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public final void onFilterChanged() {
        reloadList(false, true);
    }

    @Override
    public final void onSortChanged() {
        reloadList(false, true);
    }

    @Override
    public final void onResultsReady() {
        sortHelper.showSortDialog();
    }

    /**
     * Clears the loading flag, then hides the shimmer, the overlay, the load-more footer and the
     * swipe spinner. A queued reload then runs. reloadPending is cleared before reloadList so that
     * reload is not queued again, and isLoadingData is already false, so it starts at once.
     */
    public static void hideLoading(ProductListFragment productList) {
        productList.isLoadingData = false;
        UiUtils.setShimmerVisible(productList.rootView, false);
        UiUtils.setLoadingVisible(productList.rootView, false);
        UiUtils.setLoadMoreVisible(productList.rootView, false);
        productList.swipeRefreshLayout.setRefreshing(false);
        if (productList.reloadPending) {
            productList.reloadPending = false;
            productList.reloadList(false, true);
        }
    }

    @Override
    public final void onSubmitFilter() {
        // The flag is set before validation and stays set even when the range is rejected.
        isSubmitted = true;
        Long enteredFrom = parseLongOrNull(priceFromInput.getTextWithoutDecimalFormats());
        Long enteredTo = parseLongOrNull(priceToInput.getTextWithoutDecimalFormats());
        // an empty side of the range is always accepted
        boolean isValidPriceFilter = enteredFrom == null || enteredTo == null || enteredTo > enteredFrom;
        if (isValidPriceFilter) {
            setFilterVisible(true);
            drawerLayout.closeDrawers();
            pendingFromPrice = parseLongOrNull(priceFromInput.getTextWithoutDecimalFormats());
            toPrice = parseLongOrNull(priceToInput.getTextWithoutDecimalFormats());
            fromPrice = pendingFromPrice;
            if (fromPrice != null) {
                filteredPriceFromLayout.setVisibility(View.VISIBLE);
            } else {
                filteredPriceFromLayout.setVisibility(View.GONE);
            }
            if (toPrice != null) {
                filteredPriceToLayout.setVisibility(View.VISIBLE);
            } else {
                filteredPriceToLayout.setVisibility(View.GONE);
            }
            reloadData();
            // Each label is the localized prefix, the formatted price and the currency. A null
            // side sets null text, which empties that label.
            String fromString = fromPrice != null ? UiUtils.getString(R.string.fromPrice) + " " + UiUtils.formatPrice(fromPrice) + " " + UiUtils.getCurrency() : null;
            priceFromText.setText(fromString);
            String toString = toPrice != null ? UiUtils.getString(R.string.toPrice) + " " + UiUtils.formatPrice(toPrice) + " " + UiUtils.getCurrency() : null;
            priceToText.setText(toString);
            reloadList(false, true);
        } else {
            String message = UiUtils.getString(R.string.priceFilterError);
            UiUtils.showError(hostActivity, message);
        }
    }

    /**
     * Empty input gives null, meaning no bound. Any other text must be a plain integer such as
     * "1500", or Long.parseLong throws NumberFormatException.
     */
    public static Long parseLongOrNull(String s) {
        return UiUtils.isNotEmpty(s) ? Long.parseLong(s) : null;
    }

    public final void reloadList(boolean isFiltered, boolean showLoading) {
        // isFiltering is cleared so loadProducts keeps the load-more footer hidden for this first
        // page.
        isFiltering = false;
        if (isLoadingData) {
            reloadPending = true;
            return;
        }
        // Page 0 with refresh true replaces the whole list once the response arrives.
        loadProducts(0, true, showLoading);
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.frm_price: {
                // Toggles the price section. The expand state passed to updateExpandState is the
                // state before the toggle.
                if (priceExpanded) {
                    UiUtils.collapse(priceFilterLayout);
                    priceExpanded = false;
                    UiUtils.updateExpandState(activity, true, priceText, priceArrow);
                } else {
                    priceExpanded = true;
                    UiUtils.updateExpandState(activity, false, priceText, priceArrow);
                    UiUtils.expand(priceFilterLayout);
                }
                break;
            }

            case R.id.img_delete_price_filter_from: {
                // Clearing the lower bound resets both from fields and the input, then reloads.
                // The upper bound keeps its value.
                pendingFromPrice = null;
                fromPrice = null;
                priceFromInput.setText("");
                reloadList(false, true);
                filteredPriceFromLayout.setVisibility(View.GONE);
                break;
            }

            case R.id.img_delete_price_filter_to: {
                // Clearing the upper bound leaves the lower bound in place.
                toPrice = null;
                priceToInput.setText("");
                reloadList(false, true);
                filteredPriceToLayout.setVisibility(View.GONE);
                break;
            }

            case R.id.li_price_from: {
                UiUtils.showKeyboard(hostActivity, priceFromInput);
                break;
            }

            case R.id.li_price_to: {
                UiUtils.showKeyboard(hostActivity, priceToInput);
                break;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // items is emptied before the adapter is built, so a recreated view does not show products
        // from an earlier view.
        items.clear();
        adapter = new ProductManagerAdapter("product_manager_list", items, activity, new ProductClickListener(this));
        UiUtils.setLinearLayout(1, dataRecyclerView);
        dataRecyclerView.setAdapter(adapter);
        dataRecyclerView.addOnScrollListener(new PagingScrollListener(this));
        sortHelper = new DatabaseSorts(rootView, hostActivity);
        sortHelper.listener = new ProductListRefreshCallback(this);
        // Restores the stored sort. Its title is shown when one exists; otherwise the sort label
        // is hidden.
        sortHelper.selectedSort = sortHelper.getSelectedSort();
        if (sortHelper.selectedSort == null) {
            sortHelper.selectedSortView.setVisibility(View.GONE);
        } else {
            sortHelper.selectedSortView.setVisibility(View.VISIBLE);
            sortHelper.selectedSortView.setText(sortHelper.selectedSort.title);
        }
        searchText = "";
        // The shimmer stays until hideLoading hides it after the first response.
        UiUtils.setShimmerVisible(view, true);
        reloadList(false, true);
        UiUtils.setupEmptyView(view, UiUtils.getString(R.string.productManagmentEmptyListTitle), UiUtils.getString(R.string.productManagmentEmptyListDesc), R.drawable.ic_product_managment_empty_list);
        String actionTitle = MyApplication.appContext.getString(R.string.addProductTitle);
        // The add button checks permission first. Without it, a no-access dialog is shown; with
        // it, the add-product sheet opens with AddProductTypeListener.
        UiUtils.setupAddButton(view, () -> {
            if (UiUtils.hasPermission()) {
                AddProductBottomSheet addProductBottomSheet = new AddProductBottomSheet();
                addProductBottomSheet.listener = new AddProductTypeListener(ProductListFragment.this);
                addProductBottomSheet.show(hostActivity.getSupportFragmentManager(), null);
            } else {
                UiUtils.showMessageDialog(hostActivity, UiUtils.noAccessMessage());
            }
        }, actionTitle);
        String searchTitle = UiUtils.getString(R.string.searchInProducts);
        searchHelper.queryInput.setHint(searchTitle);
        UiUtils.setupPage(view, activity);
    }

    /**
     * ordersList is passed on as the callback's refresh flag. An empty search is sent as null, and
     * the sort type is sent only when a sort is selected.
     */
    public final void loadProducts(int page, boolean ordersList, boolean showLoading) {
        if (isLoadingData) return;
        isLoadingData = true;
        if (showLoading) {
            UiUtils.setLoadingVisible(rootView, true);
        }
        retrofit2.Call<ApiResponse<ProductsPage>> call;
        call = ApiFactory.getApi().productsList(page, (UiUtils.emptyToNull(searchText)), (sortHelper.selectedSort == null) ? null : sortHelper.selectedSort.type, (!UiUtils.hasItems(productTypeFilters)) ? null : (productTypeFilters.get(0) == 1) ? "SERVICE" : "PRODUCT", fromPrice, toPrice, (!UiUtils.hasItems(stockStatusFilters)) ? null : stockStatusFilters.get(0));
        if (call == null) return;
        // The load-more footer is shown only when isFiltering is set, which reloadList clears for
        // page 0.
        UiUtils.setLoadMoreVisible(rootView, isFiltering);
        UiUtils.enqueue(call, new ProductListCallback(this, ordersList), hostActivity, false);
    }
}
