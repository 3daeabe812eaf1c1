package com.gartetia.android.activities.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.AddProductCategoryBottomSheet;
import app.launch.UiUtils;
import app.listeners.ReorderListener;

import com.gartetia.android.R;
import com.gartetia.android.activities.AddWebsiteFaqActivity;
import com.gartetia.android.activities.ChangeSortWebsiteFaqActivity;
import com.gartetia.android.activities.ChangeWebsiteCategoriesSortActivity;
import com.gartetia.android.activities.WebsiteCategoryActivity;
import com.gartetia.android.activities.WebsiteFaqSettingActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The website's FAQ and product categories: add, edit, remove and sort, kept by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteContentTest {
    /**
     * Static, so the count carries across the tests of this class; each login takes the next
     * number, giving the phone "09272001001" for the first test.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0927200" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    /**
     * Peeking first lets the wait spin without consuming the intent; getNextStartedActivity then
     * takes it, and the new screen is built from that same intent so its extras arrive.
     */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        assertTrue(AppTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void confirmDialog() {
        // Idling the main looper runs the work the button click posts, so callers can wait on its
        // effects.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick(); // the action button
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects every text shown under the window's decor view, so a row counts as shown once it is
     * bound in the list.
     */
    private static boolean shows(Activity screen, String text) {
        return AppTest.texts(screen.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void faqIsAddedEditedAndRemoved() throws Exception {
        WebsiteFaqSettingActivity list = Robolectric.buildActivity(WebsiteFaqSettingActivity.class).setup().get();
        // With no FAQs on the server, the screen ends up on its empty layout, which also shows the
        // load has finished.
        assertTrue(AppTest.waitFor(() -> list.emptyLayout.isShown()));
        list.addNewItemButton.performClick();
        AddWebsiteFaqActivity add = next(AddWebsiteFaqActivity.class);
        add.questionInput.setText("Do you ship?");
        add.findViewById(R.id.txt_submit).performClick(); // the answer is missing
        // The missing answer is flagged on the answer field itself, and the screen stays open with
        // nothing sent.
        assertEquals(add.getString(R.string.fillRequireFieldsErrorTitle), add.answerInput.getError().toString());
        assertFalse(add.isFinishing());
        add.answerInput.setText("Everywhere.");
        add.findViewById(R.id.txt_submit).performClick();
        // The save goes to the server asynchronously, and the screen finishes only after it
        // succeeds.
        assertTrue(AppTest.waitFor(add::isFinishing));

        // A new list screen is built so the FAQs are read again from the server, including the one
        // just added.
        WebsiteFaqSettingActivity shown = Robolectric.buildActivity(WebsiteFaqSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> shows(shown, "Do you ship?")));
        // Clicking the answer text of the first row opens the editor for that FAQ.
        shown.itemsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_answer).performClick();
        AddWebsiteFaqActivity edit = next(AddWebsiteFaqActivity.class);
        edit.answerInput.setText("Only in town.");
        edit.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(edit::isFinishing));
        // The edit replaces the answer in place: the server still holds a single FAQ, now with the
        // new answer.
        assertEquals("Only in town.", faqs().get(0).get("answer").getAsString());

        // The editor finished after saving, so a new one is built from the same intent to reach
        // the delete button for the same FAQ.
        AddWebsiteFaqActivity remove = Robolectric.buildActivity(AddWebsiteFaqActivity.class,
                edit.getIntent()).setup().get();
        remove.deleteButton.performClick();
        confirmDialog();
        assertTrue(AppTest.waitFor(() -> faqs().isEmpty()));
    }

    /**
     * The server's live list for this owner, so each call reflects the latest saves and deletions.
     */
    private List<JsonObject> faqs() {
        return server.items(phone, "faqs");
    }

    @Test
    public void faqOrderIsChangedBySorting() throws Exception {
        // Seeded in this order, so "First?" is first on the server before sorting.
        for (String question : new String[]{"First?", "Second?"}) {
            server.put(phone, "faqs", "{\"question\":\"" + question + "\",\"answer\":\"Yes\"}");
        }
        ChangeSortWebsiteFaqActivity sort = Robolectric.buildActivity(ChangeSortWebsiteFaqActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> sort.faqs.size() == 2));
        // Moving position 0 to 1 on the screen's own list and adapter swaps the two items, as a
        // drag would.
        new ReorderListener(sort, sort.faqs, sort.faqAdapter).onMove(0, 1);
        sort.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(sort::isFinishing));
        // The submit sends the new order, so "Second?" becomes first on the server.
        assertEquals("Second?", faqs().get(0).get("question").getAsString());
    }

    /**
     * The sheet is added asynchronously; the wait requires its view to exist so its fields can be
     * used, then the first matching fragment is returned.
     */
    private AddProductCategoryBottomSheet sheet(FragmentActivity screen) throws Exception {
        assertTrue(AppTest.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AddProductCategoryBottomSheet && f.getView() != null)));
        return (AddProductCategoryBottomSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddProductCategoryBottomSheet).findFirst().get();
    }

    @Test
    public void categoryIsAddedEditedAndRemoved() throws Exception {
        WebsiteCategoryActivity screen = Robolectric.buildActivity(WebsiteCategoryActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.emptyLayout.isShown()));
        screen.addNewItemButton.performClick();
        AddProductCategoryBottomSheet add = sheet(screen);
        add.submitButton.performClick(); // no title
        // An empty title is refused inside the sheet, with the error shown in the sheet.
        assertEquals(screen.getString(R.string.addProductCategoryTitleToastError), add.errorText.getText().toString());
        add.inputField.setText("Tea");
        add.submitButton.performClick();
        assertTrue(AppTest.waitFor(() -> shows(screen, "Tea")));
        // This object is the one the server holds, so later edits show up on it without reading
        // the list again.
        JsonObject stored = server.items(phone, "product_categories").get(0);
        // A category added from the sheet is stored as published.
        assertTrue(stored.get("published").getAsBoolean());

        screen.itemsRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddProductCategoryBottomSheet edit = sheet(screen);
        edit.inputField.setText("Green tea");
        // Switching to the disabled state makes the edit store the category as unpublished, as the
        // check on the same object below shows.
        edit.statusSwitchHolder.disableCheck.performClick();
        edit.submitButton.performClick();
        assertTrue(AppTest.waitFor(() -> shows(screen, "Green tea")));
        assertFalse(stored.get("published").getAsBoolean());

        screen.itemsRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The sheet opened from a row offers deletion, which acts only after the dialog is
        // confirmed.
        sheet(screen).deleteLayout.performClick();
        confirmDialog();
        assertTrue(AppTest.waitFor(() -> screen.emptyLayout.isShown()));
        // The empty layout returns only once the list is empty, and the server's list is empty
        // too.
        assertTrue(server.items(phone, "product_categories").isEmpty());
    }

    @Test
    public void categoryOrderIsChangedBySorting() throws Exception {
        for (String title : new String[]{"Tea", "Coffee"}) {
            server.put(phone, "product_categories", "{\"title\":\"" + title + "\",\"published\":true}");
        }
        WebsiteCategoryActivity screen = Robolectric.buildActivity(WebsiteCategoryActivity.class).setup().get();
        // The sort button appears once the categories have loaded, so it doubles as the load
        // signal.
        assertTrue(AppTest.waitFor(() -> screen.changeSortButton.isShown()));
        screen.changeSortButton.performClick();
        ChangeWebsiteCategoriesSortActivity sort = next(ChangeWebsiteCategoriesSortActivity.class);
        // The sort screen loads its list itself, so the test waits until both categories are in
        // its adapter.
        assertTrue(AppTest.waitFor(() -> sort.recyclerView.getAdapter().getItemCount() == 2));
        // The listener works on the same categories list the adapter shows, so moving 0 to 1 puts
        // "Coffee" first.
        new ReorderListener(sort, sort.categories, sort.recyclerView.getAdapter()).onMove(0, 1);
        sort.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(sort::isFinishing));
        assertEquals("Coffee", server.items(phone, "product_categories").get(0).get("title").getAsString());
    }

    @Test
    public void editsOfItemsRemovedMeanwhileAreRefused() throws Exception {
        // One FAQ and one category are seeded so that both editors can be opened on existing
        // items.
        server.put(phone, "faqs", "{\"question\":\"Old?\",\"answer\":\"Yes\"}");
        server.put(phone, "product_categories", "{\"title\":\"Tea\",\"published\":true}");
        WebsiteFaqSettingActivity faqs = Robolectric.buildActivity(WebsiteFaqSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> shows(faqs, "Old?")));
        faqs.itemsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_answer).performClick();
        AddWebsiteFaqActivity edit = next(AddWebsiteFaqActivity.class);
        // Both editors are opened before the removal, so each still holds an item the server no
        // longer has.
        WebsiteCategoryActivity categories = Robolectric.buildActivity(WebsiteCategoryActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> shows(categories, "Tea")));
        categories.itemsRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddProductCategoryBottomSheet sheet = sheet(categories);
        server.items(phone, "faqs").clear(); // removed on another device
        server.items(phone, "product_categories").clear();

        edit.answerInput.setText("No");
        edit.findViewById(R.id.txt_submit).performClick();
        // The refusal comes back from the server as a toast, and the editor stays open instead of
        // finishing.
        assertTrue(AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("No such question")));
        assertFalse(edit.isFinishing());
        sheet.inputField.setText("Black tea");
        sheet.submitButton.performClick();
        // The category sheet shows the server's refusal in its own error text and stays added for
        // another try.
        assertTrue(AppTest.waitFor(() -> sheet.errorText.getText().toString().startsWith("Unknown product category")));
        assertTrue(sheet.isAdded());
    }

    /** The store settings this class loads stay with it. */
    @After
    public void forgetStoreSettings() {
        // The store config is static, so it is cleared here or the next test would start with the
        // config this one loaded.
        UiUtils.storeConfig = null;
    }
}
