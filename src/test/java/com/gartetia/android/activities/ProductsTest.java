/*
 * Drives the products tab of MainActivity under Robolectric against a per-test server account,
 * checking both what the screens show and what the server stores when read back through the app's
 * own API. Each test logs in a new owner phone and seeds a fresh database with one upload setting,
 * one unit and two product types. Helpers then open the add form through the add sheet, click
 * RecyclerView rows after forcing a layout, and find bottom sheets by type. Activities the app
 * starts are not launched by themselves, so each step pops the next started intent from the shadow
 * and builds that activity in the order the screens would open. Where a server reply must arrive
 * after a local step, the test holds the server's monitor around that step.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accounting.ui.AddProductTypeListener;
import accounting.ui.ProductListFragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.AddProductBottomSheet;
import app.bottomsheet.AddProductCategoryBottomSheet;
import app.bottomsheet.CategoryPickerSheet;
import app.bottomsheet.DescriptionSheet;
import app.bottomsheet.SortBottomSheet;
import app.bottomsheet.StoreOptionPriceBottomSheet;
import app.bottomsheet.StoreOptionValuesSheet;
import app.network.ApiFactory;
import app.bottomsheet.UnitSheet;
import app.options.ProductSort;
import app.options.ProductType;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.Unit;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** Products and services against the stand-in server: add, show, edit, remove, sort and filter, the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * Shared by every test in the run, so each login gets a phone no earlier test used and starts
     * with an empty server account; the first test gets suffix 3001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(3000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        // For example, "0914400" + 3001 gives "09144003001".
        phone = "0914400" + PHONES.incrementAndGet();
        // Registers the phone as an owner on the server and logs the app in with the account it
        // returns, before any activity is built.
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // A database of this test's own, as a fresh install has (the singleton outlives each test's files),
        // with the look-up tables that initialize caches at the start.
        AppTest.freshDatabase();
        // Gson fills the model classes straight from JSON, so the keys must match the models'
        // serialized names.
        Gson gson = new Gson();
        AppDatabase db = MyApplication.database;
        // The upload limit for product images (five jpg files of up to 2000 KB); the add form
        // turns it into the text that the first test checks.
        db.uploadSettingsDao().insertAll(List.of(gson.fromJson(
                "{\"type\":\"products\",\"formats\":\"jpg\",\"count\":5,\"size_in_kb\":2000}", UploadSetting.class)));
        // Unit id 4, "Piece", is the only unit, so row 0 of every UnitSheet selects it, and the
        // saved product is expected to carry unit id 4.
        db.segmentDao().insert(List.of(gson.fromJson("{\"id\":4,\"title\":\"Piece\"}", Unit.class)));
        // Rows of the add sheet follow these types: the tests use row 0 to reach AddStuffActivity
        // and row 1 to reach AddServicesActivity.
        db.productTypeDao().insertAll(List.of(
                gson.fromJson("{\"id\":1,\"title\":\"Goods\",\"type\":\"PRODUCT\"}", ProductType.class),
                gson.fromJson("{\"id\":2,\"title\":\"Service\",\"type\":\"SERVICE\"}", ProductType.class)));
    }

    private MainActivity productsTab() {
        // setup() takes the activity through create, start and resume before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.product_manager);
        return main;
    }

    /**
     * Robolectric gives no real layout pass, so the list is measured and laid out in a fixed
     * 1000x2000 box to make it bind view holders. The method then waits until the holder for the
     * position exists, since adapter data may still be loading, and clicks the whole row. A row
     * that falls outside that box never gets a holder, and the wait fails.
     */
    private static void clickRow(RecyclerView list, int position) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The add sheet of the products tab (the tab's add button is behind the licence gate) opens the form. */
    private AddStuffActivity openAddForm(MainActivity main) throws Exception {
        // Row 0 is the goods type, so the started form is an AddStuffActivity and the cast holds.
        return (AddStuffActivity) openAddForm(main, 0);
    }

    private BaseAddOrEditProductActivity openAddForm(MainActivity main, int typeRow) throws Exception {
        // The tab's fragment is attached after the bottom navigation switch, so the test waits for
        // its tag before looking it up.
        assertTrue(AppTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("productManager") != null));
        ProductListFragment tab = (ProductListFragment) main.getSupportFragmentManager().findFragmentByTag("productManager");
        // The sheet is shown by hand with a listener bound to the tab, which is the path the tab
        // itself would take once past the licence dialog.
        AddProductBottomSheet sheet = new AddProductBottomSheet();
        sheet.listener = new AddProductTypeListener(tab);
        sheet.show(main.getSupportFragmentManager(), null);
        // The result of this wait is not checked; if the list never appears, the wait inside
        // clickRow fails instead.
        AppTest.waitFor(() -> sheet.recyclerView != null);
        clickRow(sheet.recyclerView, typeRow);
        // The intent's class name decides which form subclass is built, so one helper serves both
        // goods and services.
        Intent next = shadowOf(main).getNextStartedActivity();
        BaseAddOrEditProductActivity form = (BaseAddOrEditProductActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(BaseAddOrEditProductActivity.class), next)
                .setup().get();
        // The form sets its product asynchronously, and later steps read its id for server
        // look-ups and for the images screen.
        assertTrue(AppTest.waitFor(() -> form.product != null));
        return form;
    }

    private static void submit(BaseAddOrEditProductActivity form) {
        // Every form uses the same submit view id, so one helper covers the add forms.
        form.findViewById(R.id.txt_submit).performClick();
    }

    /** The bottom sheet of this type that the screen shows. */
    private static <T> T sheet(AddStuffActivity form, Class<T> type) throws Exception {
        // The sheet is found by type among the attached fragments; if more than one of that type
        // is attached, the first in the manager's list is returned.
        assertTrue(AppTest.waitFor(() -> form.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance)));
        return type.cast(form.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void addedProductReachesTheServerAndShowsInTheList() throws Exception {
        // One published category, so the picker is expected to list exactly one row.
        server.put(phone, "product_categories", "{\"id\":80,\"title\":\"Clothes\",\"published\":true}");
        MainActivity main = productsTab();
        AddStuffActivity form = openAddForm(main);
        assertFalse(form.uploadMaxText.getText().toString().contains("%")); // the size limit reads as words
        form.productNameInput.setText("Red shirt");
        form.findViewById(R.id.frm_selectCategory).performClick();
        CategoryPickerSheet categories = sheet(form, CategoryPickerSheet.class);
        assertTrue(AppTest.waitFor(() -> categories.categories.size() == 1));
        clickRow(categories.categoryList, 0);
        categories.getView().findViewById(R.id.txt_submit).performClick();
        assertEquals("Clothes", form.selectedCategories.get(0).getTitle());
        form.findViewById(R.id.li_product_desc_data).performClick();
        DescriptionSheet description = sheet(form, DescriptionSheet.class);
        description.descriptionInput.setText("Cotton, size M");
        description.getView().findViewById(R.id.txt_submit).performClick();
        // Row 1 of the model choice gives the single-model price form used on the next line; row 0
        // leads to store options.
        clickRow(form.haveModelRecycler, 1);
        form.singleModel.priceForm.originalPriceEdit.setText("1500");
        form.findViewById(R.id.li_select_product_unit).performClick();
        clickRow(sheet(form, UnitSheet.class).recyclerView, 0);
        assertEquals("Piece", ((TextView) form.findViewById(R.id.txt_unit)).getText().toString());
        submit(form);
        // The form finishes only after a successful save, so a failed request makes this wait
        // fail.
        assertTrue(AppTest.waitFor(form::isFinishing));
        assertTrue(AppTest.waitFor(() -> AppTest.texts(main.getWindow().getDecorView()).contains("Red shirt")));
        // The product is read back from the server by the form's product id, so these checks cover
        // what was stored, not what the form holds.
        Product saved = ApiFactory.getApi().showProduct(form.product.getId()).execute().body().getResult().getProduct();
        assertEquals("Cotton, size M", saved.getDescription());
        assertEquals("Clothes", saved.getProductCategories().get(0).getTitle());
        assertEquals(4, saved.getUnit().getId());
        assertEquals(1500L, (long) saved.getProductModels().get(0).getOriginalPrice());
    }

    @Test
    public void modelsMadeOnTheOptionPriceSheetAreSavedWithTheirPricesAndStock() throws Exception {
        // One option with two values, ids 61 and 62, so choosing both on the values sheet yields
        // two models.
        server.put(phone, "store_options", "{\"title\":\"Size\",\"plural_title\":\"Sizes\",\"input_type\":\"INPUT\","
                + "\"icon_media\":{\"url\":\"\"},\"store_option_values\":[{\"id\":61,\"title\":\"Small\",\"value\":\"S\"},"
                + "{\"id\":62,\"title\":\"Large\",\"value\":\"L\"}]}");
        // Each pass opens a new form and saves a separate product with the same option prices;
        // only the after-discount field differs.
        for (String discount : new String[]{"800000", ""}) { // one attempt with a discount, one without
            AddStuffActivity form = openAddForm(productsTab());
            form.productNameInput.setText("Shirt");
            // Row 0 of the model choice enables models and shows the store option button.
            clickRow(form.haveModelRecycler, 0);
            form.findViewById(R.id.li_select_product_unit).performClick();
            clickRow(sheet(form, UnitSheet.class).recyclerView, 0);
            form.findViewById(R.id.frm_storeOption).performClick();
            // The option screen is built from the intent the form started.
            StoreOptionListActivity options = AppTest.next(form, StoreOptionListActivity.class);
            AppTest.row(options.optionsRecycler, 0).findViewById(R.id.ll_addButton).performClick();
            StoreOptionValuesSheet values = AppTest.shown(options, StoreOptionValuesSheet.class);
            // Both values are picked, which gives the models "Small" and "Large" in that order.
            AppTest.row(values.recyclerView, 0).performClick();
            AppTest.row(values.recyclerView, 1).performClick();
            values.getView().findViewById(R.id.txt_submit).performClick();
            options.findViewById(R.id.txt_submit).performClick();
            // Submitting the chosen options opens the price sheet, whose prices apply to the
            // models it generates.
            StoreOptionPriceBottomSheet prices = AppTest.shown(options, StoreOptionPriceBottomSheet.class);
            prices.presenter.originalPriceEdit.setText("850000");
            prices.presenter.purchasePriceEdit.setText("600000");
            prices.presenter.afterDiscountPriceEdit.setText(discount);
            prices.getView().findViewById(R.id.txt_submit).performClick();
            assertTrue(AppTest.waitFor(options::isFinishing));
            // The option screen's result is handed back to the form, which fills its models list
            // from it.
            AppTest.returnResult(form, options);
            AppTest.row(form.modelsRecycler, 1).findViewById(R.id.ll_plusStock).performClick(); // Large: 1 in stock
            submit(form);
            // The latest toast text becomes the failure message, so a rejected save shows the
            // reason.
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppTest.waitFor(form::isFinishing));
            List<InvoiceProduct> models = ApiFactory.getApi().showProduct(form.product.getId()).execute().body().getResult()
                    .getProduct().getProductModels();
            assertEquals(2, models.size());
            assertEquals("Large", models.get(1).getTitle()); // the combinator's title stays
            assertEquals(850000L, (long) models.get(1).getOriginalPrice());
            assertEquals(600000L, (long) models.get(1).getPurchasePrice());
            // With "800000" the saved value is 800000; with an empty field it is 0.
            assertEquals(discount.isEmpty() ? 0 : 800000, models.get(1).getAfterDiscountPrice());
            // Stock is compared with a delta of 0, so it must be exactly 1.
            assertEquals(1, models.get(1).getStock(), 0);
        }
    }

    @Test
    public void categoryAddedFromThePickerIsStoredAndListed() throws Exception {
        AddStuffActivity form = openAddForm(productsTab());
        form.findViewById(R.id.frm_selectCategory).performClick();
        CategoryPickerSheet categories = sheet(form, CategoryPickerSheet.class);
        // No categories were put on the server for this test, so the picker starts empty.
        categories.getView().findViewById(R.id.crd_add_new_category).performClick();
        AddProductCategoryBottomSheet add = sheet(form, AddProductCategoryBottomSheet.class);
        // An empty title shows the error in the sheet itself.
        add.getView().findViewById(R.id.txt_submitCategory).performClick(); // no title yet
        assertEquals(form.getString(R.string.addProductCategoryTitleToastError), add.errorText.getText().toString());

        add.inputField.setText("Shoes");
        add.getView().findViewById(R.id.txt_submitCategory).performClick();
        // The new category reaches the picker's list and the server.
        assertTrue(AppTest.waitFor(() -> categories.categories.size() == 1));
        assertEquals("Shoes", categories.categories.get(0).getTitle());
        assertEquals("Shoes", server.items(phone, "product_categories").get(0).get("title").getAsString());
    }

    @Test
    public void addedServiceReachesTheServerAndShowsInTheList() throws Exception {
        MainActivity main = productsTab();
        // Row 1 of the add sheet is the service type.
        BaseAddOrEditProductActivity form = openAddForm(main, 1);
        assertTrue(form instanceof AddServicesActivity);
        assertTrue(form.product.isService());
        form.productNameInput.setText("Haircut");
        // Row 1 chooses a single model, as for goods.
        clickRow(form.haveModelRecycler, 1);
        form.singleModel.priceForm.originalPriceEdit.setText("800");
        submit(form);
        assertTrue(AppTest.waitFor(form::isFinishing));
        assertTrue(AppTest.waitFor(() -> AppTest.texts(main.getWindow().getDecorView()).contains("Haircut")));
    }

    @Test
    public void addButtonOfTheTabStaysBehindTheLicenceGate() throws Exception {
        MainActivity main = productsTab();
        assertTrue(AppTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("productManager") != null));
        // The tab's own add button, unlike the sheet that openAddForm shows by hand.
        main.getSupportFragmentManager().findFragmentByTag("productManager").getView().findViewById(R.id.txt_submit)
                .performClick();
        // Runs the queued main-thread work so that any dialog is actually shown.
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddProductBottomSheet));
    }

    @Test
    public void formChecksNameModelChoiceAndUnitBeforeSending() throws Exception {
        AddStuffActivity form = openAddForm(productsTab());
        // Each submit stops at the first missing field, in the order name, model choice, unit.
        submit(form);
        assertNotNull(form.productNameInput.getError());

        form.productNameInput.setText("Blue cap");
        submit(form);
        assertEquals(View.VISIBLE, form.haveModelError.getVisibility());

        // The name and a single model are set but no unit, so the unit toast appears and the form
        // stays open.
        clickRow(form.haveModelRecycler, 1);
        submit(form);
        assertEquals(form.getString(R.string.productUnitToastError), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** A product the server holds, opened from its row in the products tab. */
    private ShowStuffActivity openShown(MainActivity main) throws Exception {
        // One category and one product with a single model, id 71, titled "Mug", which the edit
        // test later expects to keep.
        server.put(phone, "product_categories", "{\"id\":70,\"title\":\"Kitchen\",\"published\":true}");
        server.put(phone, "products", "{\"title\":\"Green mug\",\"type\":\"PRODUCT\",\"code\":\"G7\","
                + "\"description\":\"Ceramic, 300 ml\",\"unit\":{\"id\":4,\"title\":\"Piece\"},"
                + "\"product_categories\":[{\"id\":70,\"title\":\"Kitchen\"}],\"product_models\":"
                + "[{\"id\":71,\"title\":\"Mug\",\"original_price\":2000,\"is_limited\":false}]}");
        // The tab's list reloads from the server, so the test waits for the product's title to
        // appear.
        assertTrue(AppTest.waitFor(() -> AppTest.texts(main.getWindow().getDecorView()).contains("Green mug")));
        ProductListFragment tab = (ProductListFragment) main.getSupportFragmentManager().findFragmentByTag("productManager");
        // Row 0 is the only product in the list.
        clickRow(tab.dataRecyclerView, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        ShowStuffActivity shown;
        // The server answers once the screen is laid out, as a real network's delay lets it be.
        synchronized (server) {
            shown = Robolectric.buildActivity(ShowStuffActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The product is filled in only once the held reply arrives after the block.
        assertTrue(AppTest.waitFor(() -> shown.product != null));
        return shown;
    }

    @Test
    public void shownProductIsTheOneTheServerHolds() throws Exception {
        ShowStuffActivity shown = openShown(productsTab());
        List<String> texts = AppTest.texts(shown.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Green mug"));
        assertTrue(texts.toString(), texts.contains("Kitchen"));
        // The code appears inside a longer text, so a substring match is used.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("G7")));
    }

    @Test
    public void editedProductIsSavedOnTheServer() throws Exception {
        MainActivity main = productsTab();
        ShowStuffActivity shown = openShown(main);
        // The edit button starts EditStuffActivity, which is built here from that intent.
        shown.findViewById(R.id.frm_edit).performClick();
        Intent next = shadowOf(shown).getNextStartedActivity();
        EditStuffActivity form = Robolectric.buildActivity(EditStuffActivity.class, next).setup().get();
        // The form fills its name field after loading the product, so the test waits for the old
        // title.
        assertTrue(AppTest.waitFor(() -> "Green mug".equals(form.productNameInput.getText().toString())));
        form.productNameInput.setText("Green mug XL");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        assertTrue(AppTest.waitFor(() -> AppTest.texts(main.getWindow().getDecorView()).contains("Green mug XL")));
        assertEquals("Mug", ApiFactory.getApi().showProduct(form.product.getId()).execute().body().getResult().getProduct()
                .getProductModels().get(0).getTitle()); // the model's title, which the app does not send, stays
    }

    @Test
    public void editOfAProductRemovedMeanwhileKeepsTheFormOpen() throws Exception {
        MainActivity main = productsTab();
        ShowStuffActivity shown = openShown(main);
        shown.findViewById(R.id.frm_edit).performClick();
        Intent next = shadowOf(shown).getNextStartedActivity();
        EditStuffActivity form = Robolectric.buildActivity(EditStuffActivity.class, next).setup().get();
        assertTrue(AppTest.waitFor(() -> "Green mug".equals(form.productNameInput.getText().toString())));
        // Deleted directly through the API, so the form still holds a product that is gone.
        ApiFactory.getApi().removeProduct(form.product.getId()).execute(); // from another device
        form.findViewById(R.id.txt_submit).performClick();
        // The server's error comes back as a toast, and the form stays open so the typed changes
        // are not lost.
        assertTrue(AppTest.waitFor(() -> "No such product".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());

        // Back asks for confirmation; the dialog's negative button is the one that leaves the
        // form.
        form.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void removedProductLeavesTheList() throws Exception {
        MainActivity main = productsTab();
        ShowStuffActivity shown = openShown(main);
        // Delete asks for confirmation, and the dialog's negative button carries out the removal.
        shown.findViewById(R.id.frm_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick();
        assertTrue(AppTest.waitFor(shown::isFinishing));
        assertTrue(AppTest.waitFor(() -> !AppTest.texts(main.getWindow().getDecorView()).contains("Green mug")));
    }

    private ProductListFragment tabWithThreeProducts() throws Exception {
        // Mid costs 1000, Low 900 marked down to 300, and High is a 2000 service; the list first
        // shows them as "High Low Mid", the reverse of the order they were put.
        server.put(phone, "products", "{\"title\":\"Mid\",\"type\":\"PRODUCT\",\"product_models\":[{\"original_price\":1000}]}");
        server.put(phone, "products", "{\"title\":\"Low\",\"type\":\"PRODUCT\",\"product_models\":"
                + "[{\"original_price\":900,\"after_discount_price\":300}]}");
        server.put(phone, "products", "{\"title\":\"High\",\"type\":\"SERVICE\",\"product_models\":[{\"original_price\":2000}]}");
        MainActivity main = productsTab();
        assertTrue(AppTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("productManager") != null));
        ProductListFragment tab = (ProductListFragment) main.getSupportFragmentManager().findFragmentByTag("productManager");
        // Both conditions are checked so that the list has settled before sorting or filtering.
        assertTrue(AppTest.waitFor(() -> tab.items.size() == 3 && !tab.isLoadingData));
        return tab;
    }

    /**
     * For example, the unsorted list yields "High Low Mid".
     */
    private static String titles(ProductListFragment tab) {
        StringBuilder out = new StringBuilder();
        tab.items.forEach(p -> out.append(p.getTitle()).append(' '));
        return out.toString().trim();
    }

    @Test
    public void sortSheetOrdersTheListByTheChosenSort() throws Exception {
        Gson gson = new Gson();
        AppDatabase db = MyApplication.database;
        // "Newest" is the default sort; row 1 of the sort sheet is "Cheapest".
        db.productSortDao().insertAll(List.of(
                gson.fromJson("{\"id\":1,\"title\":\"Newest\",\"type\":\"newest\",\"is_default\":true}", ProductSort.class),
                gson.fromJson("{\"id\":2,\"title\":\"Cheapest\",\"type\":\"cheapest\"}", ProductSort.class)));
        ProductListFragment tab = tabWithThreeProducts();
        MainActivity main = (MainActivity) tab.getActivity();
        assertEquals("High Low Mid", titles(tab));
        tab.getView().findViewById(R.id.frm_sort).performClick();
        assertTrue(AppTest.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SortBottomSheet)));
        SortBottomSheet sorts = (SortBottomSheet) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SortBottomSheet).findFirst().get();
        clickRow(sorts.recyclerView, 1);
        // Cheapest first: Low at 300 (or 900), Mid at 1000, High at 2000.
        assertTrue(AppTest.waitFor(() -> "Low Mid High".equals(titles(tab))));
    }

    @Test
    public void typeFilterKeepsOnlyServices() throws Exception {
        ProductListFragment tab = tabWithThreeProducts();
        // Row 0 of the filters opens the type filter, whose own list holds the types.
        clickRow(tab.filtersRecyclerView, 0);
        RecyclerView types = tab.filtersRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_titles);
        // Row 1 of the type list is the service type, so applying it leaves only High.
        clickRow(types, 1);
        tab.getView().findViewById(R.id.txt_submit_filter_and_sort).performClick();
        assertTrue(AppTest.waitFor(() -> "High".equals(titles(tab))));
    }

    @Test
    public void searchTypedWhileTheFirstPageLoadsEndsWithTheSearchedProducts() throws Exception {
        server.put(phone, "products", "{\"title\":\"Mid\",\"type\":\"PRODUCT\",\"product_models\":[{\"original_price\":1000}]}");
        server.put(phone, "products", "{\"title\":\"Low\",\"type\":\"PRODUCT\",\"product_models\":[{\"original_price\":900}]}");
        ProductListFragment tab;
        synchronized (server) { // the first page's answer waits until the search is sent
            tab = AppTest.shown(productsTab(), ProductListFragment.class);
            // The first page is still loading when the search is typed, so the search has to win
            // over the first page's late reply.
            assertTrue(tab.isLoadingData);
            tab.searchHelper.queryInput.setText("Mid");
            tab.searchHelper.searchButton.performClick();
        }
        // The list ends with only Mid, so the first page's reply did not overwrite the search
        // result.
        assertTrue(AppTest.waitFor(() -> "Mid".equals(titles(tab))));
    }

    @Test
    public void priceFilterNarrowsTheListAndRejectsAnEmptyRange() throws Exception {
        ProductListFragment tab = tabWithThreeProducts();
        // A range from 500 to 500 is rejected with a toast and no request, so all three items
        // remain.
        tab.priceFromInput.setText("500");
        tab.priceToInput.setText("500");
        tab.getView().findViewById(R.id.txt_submit_filter_and_sort).performClick();
        assertEquals(tab.getString(R.string.priceFilterError), ShadowToast.getTextOfLatestToast());
        assertEquals(3, tab.items.size());

        // For 500 to 1500 only Mid (1000) remains: High at 2000 is above the range, and Low counts
        // at its discounted 300 rather than its 900, which would have been inside it.
        tab.priceToInput.setText("1500");
        tab.getView().findViewById(R.id.txt_submit_filter_and_sort).performClick();
        assertTrue(AppTest.waitFor(() -> "Mid".equals(titles(tab))));
    }

    @Test
    public void imagesScreenOpensFromTheForm() throws Exception {
        AddStuffActivity form = openAddForm(productsTab());
        form.findViewById(R.id.ll_uploadImages).performClick();
        // The image button starts the upload screen with the form's product id as the "productId"
        // extra.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(UploadProductImagesActivity.class.getName(), next.getComponent().getClassName());
        UploadProductImagesActivity images = Robolectric.buildActivity(UploadProductImagesActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // getIntExtra returns 0 when the extra is missing, so a missing id fails this check.
        assertEquals(form.product.getId(), images.getIntent().getIntExtra("productId", 0));
    }

    @Test
    public void serviceIsShownAndEditedLikeAProduct() throws Exception {
        // A service with one model, id 91, priced 800.
        server.put(phone, "products", "{\"title\":\"Haircut\",\"type\":\"SERVICE\",\"code\":\"S1\","
                + "\"product_models\":[{\"id\":91,\"original_price\":800}]}");
        MainActivity main = productsTab();
        assertTrue(AppTest.waitFor(() -> AppTest.texts(main.getWindow().getDecorView()).contains("Haircut")));
        ProductListFragment tab = (ProductListFragment) main.getSupportFragmentManager().findFragmentByTag("productManager");
        clickRow(tab.dataRecyclerView, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        ShowServiceActivity shown;
        // As in openShown, the reply is held until the screen is laid out.
        synchronized (server) {
            shown = Robolectric.buildActivity(ShowServiceActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(AppTest.waitFor(() -> shown.product != null));
        assertTrue(AppTest.texts(shown.getWindow().getDecorView()).contains("Haircut"));

        shown.findViewById(R.id.frm_edit).performClick();
        // A service's edit button starts EditServicesActivity rather than EditStuffActivity.
        EditServicesActivity form = Robolectric.buildActivity(EditServicesActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        assertTrue(AppTest.waitFor(() -> "Haircut".equals(form.productNameInput.getText().toString())));
        form.productNameInput.setText("Haircut and wash");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        assertTrue(AppTest.waitFor(() -> AppTest.texts(main.getWindow().getDecorView()).contains("Haircut and wash")));
    }
}
