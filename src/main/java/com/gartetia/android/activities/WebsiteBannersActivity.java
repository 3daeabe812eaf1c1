/*
 * Manages the website's banners. onCreate builds the toolbar, the upload and submit buttons, an
 * empty-list view, and a line showing the maximum banner size read from the local image settings.
 * It then binds a vertical list to sortAdapter.items and requests the banners from the API with
 * the page loader shown. openEditor opens the edit screen for an existing banner, or the add
 * screen for null, through resultLauncher, and records which index is being edited. The helpers
 * from app.listeners receive this activity and share its public fields, such as banners,
 * editingIndex, selectionMode and bannersLoaded.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.TextStyle;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.ImageSettingDao;

import java.util.ArrayList;

import app.util.SpanPair;

import app.launch.DialogFactory;
import app.launch.ImageResizer;
import app.launch.UiUtils;

import app.network.ApiFactory;

import app.listeners.BannerResultTask;
import app.listeners.WebsiteBannersDialogListener;
import app.listeners.WebsiteBannersRefreshListener;
import app.listeners.WebsiteBannersRetryListener;
import app.listeners.WebsiteBannersAdapterListener;
import app.listeners.WebsiteBannersUploadTask;
import app.listeners.WebsiteBannersCallback;

import app.ui.adapter.WebsiteBannersAdapter;

public class WebsiteBannersActivity extends AppCompatActivity implements View.OnClickListener {

    public final static int DEFAULT_CODE = 0;

    // list
    public final ArrayList<MediaFile> banners = new ArrayList<>();
    // sort helper
    public WebsiteBannersUploadTask sortAdapter;
    public WebsiteBannersAdapter bannersAdapter;
    public WebsiteBannersActivity self;
    public int editingIndex;
    public RecyclerView bannersRecycler;
    public BannerResultTask resultLauncher;
    /**
     * While true, back presses go to sortAdapter instead of closing the page.
     */
    public boolean selectionMode;
    /**
     * Set once the banner list has arrived from the server.
     */
    public boolean bannersLoaded;
    public TextView maxSizeText;
    public FrameLayout sortButton;


    // ════════════════════════════════════════════════════════════════════
    //  Helpers
    // ════════════════════════════════════════════════════════════════════

    public static void openEditor(WebsiteBannersActivity activity, MediaFile banner, int index) {
        // The index is stored before the launch, so it is already set when any result comes back.
        activity.editingIndex = index;
        WebsiteBannersActivity c = activity.self;

        // bannersCount is the size of sortAdapter.items, the list the recycler shows, not the size
        // of the banners field.
        int maxItems = activity.sortAdapter.items.size();

        // A null banner opens AddBannerActivity and a non-null one opens EditBannerActivity. The
        // cast to Parcelable selects the Parcelable putExtra overload, and when banner is null the
        // "banner" extra is still written, holding null.
        Intent intent = (banner != null)
                ? new Intent(c, EditBannerActivity.class)
                : new Intent(c, AddBannerActivity.class);

        intent.putExtra("banner", (Parcelable) banner);
        intent.putExtra("bannersCount", maxItems);

        activity.resultLauncher.launch(intent);
    }

    /**
     * Copies each element through UiUtils.copyMediaFile into a new list in the same order. An
     * empty source gives an empty list, and a null source throws NullPointerException at the loop.
     */
    public static ArrayList<MediaFile> copyList(ArrayList<MediaFile> src) {
        ArrayList<MediaFile> copy = new ArrayList<>();
        for (MediaFile img : src) {
            copy.add(UiUtils.copyMediaFile(img));
        }
        return copy;
    }

    public final View getRootView() {
        return UiUtils.getRootView(self);
    }

    // ════════════════════════════════════════════════════════════════════
    //  Life Cycle
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_website);
        self = this;

        // page title
        String title = UiUtils.getString(R.string.banners);
        UiUtils.setupToolbar(this, null, title, DEFAULT_CODE, true);

        sortButton = findViewById(R.id.frm_change_sort);
        bannersRecycler = findViewById(R.id.rec_banners);
        maxSizeText = findViewById(R.id.txt_maxBannerSize);

        // sort button
        sortButton.setOnClickListener(this);

        // result
        resultLauncher = new BannerResultTask(this,self);

        // float button
        String upload = UiUtils.getString(R.string.uploadNewBanner);
        UiUtils.setupFloatingButton(getRootView(), new WebsiteBannersDialogListener(this), upload);

        // submit
        String submitLabel = UiUtils.getString(R.string.submit);
        UiUtils.setupSubmitButton(submitLabel,self,getRootView(), R.drawable.ripple_primary_r10, new WebsiteBannersRefreshListener(this));

        // empty list
        String emptyTitle = UiUtils.getString(R.string.websiteBannersPageEmptyListTitle);
        // The empty-state description joins two strings with a newline, so they show on separate
        // lines.
        String emptyDesc = UiUtils.getString(R.string.toGainCustomerTrust) +
                "\n" +
                UiUtils.getString(R.string.uploadClearAndBeautifulPhotosOfYourBanner);
        UiUtils.setupEmptyList(
                getRootView(),
                emptyTitle,
                emptyDesc,
                UiUtils.getString(R.string.uploadNewBanner),
                R.drawable.ic_product_image_empty_list,
                new WebsiteBannersRetryListener(this)
        );

        // max banner size
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.employeePermissionDao();
        database.invoiceStatusDao();
        database.licenseDao();
        database.modelDao();
        database.appTextDao();
        database.recordDao();
        database.productTypeDao();
        database.arrayListDao();
        ImageSettingDao imageSettingDao = database.imageSettingDao();
        database.dialogStatusDao();
        database.servicePlanDao();
        database.invoiceSortDao();
        database.stockStatusDao();
        database.itemListDao();
        database.storeDataDao();
        database.tooltipDao();
        database.keyValueDao();
        database.segmentDao();
        database.arrayListTableDao();
        database.websiteIntroductionDao();
        database.productSortDao();
        database.aboutUsDao();
        database.accountingTimePeriodDao();
        database.listDao();
        database.trackingStatusDao();
        database.smsPlanDao();
        database.settingsEditor();
        database.uploadSettingsDao();
        database.contactUseDao();
        database.contactActionDao();
        // Banner width and height are stored as strings and sent through parseInt and back to a
        // string. A non-numeric value throws NumberFormatException, and a stored "0800" is shown
        // as "800".
        String maxWidth = String.valueOf(Integer.parseInt(imageSettingDao.getData().getBannerWidth()));
        AppDatabase database1 = AppDatabase.getInstance(MyApplication.appContext);
        database1.employeePermissionDao();
        database1.invoiceStatusDao();
        database1.licenseDao();
        database1.modelDao();
        database1.appTextDao();
        database1.recordDao();
        database1.productTypeDao();
        database1.arrayListDao();
        ImageSettingDao imageSettingDao1 = database1.imageSettingDao();
        database1.dialogStatusDao();
        database1.servicePlanDao();
        database1.invoiceSortDao();
        database1.stockStatusDao();
        database1.itemListDao();
        database1.storeDataDao();
        database1.tooltipDao();
        database1.keyValueDao();
        database1.segmentDao();
        database1.arrayListTableDao();
        database1.websiteIntroductionDao();
        database1.productSortDao();
        database1.aboutUsDao();
        database1.accountingTimePeriodDao();
        database1.listDao();
        database1.trackingStatusDao();
        database1.smsPlanDao();
        database1.settingsEditor();
        database1.uploadSettingsDao();
        database1.contactUseDao();
        database1.contactActionDao();
        String maxHeight = String.valueOf(Integer.parseInt(imageSettingDao1.getData().getBannerHeight()));
        // With a width of 1200 and a height of 400, size is "1200 * 400", which is put into the
        // bannerMaxSizeText format. The TextStyle names that same text with a font size of 1.2,
        // not bold and no colour, and applyStyle applies it to maxSizeText using the formatted
        // line.
        String size = maxWidth + " * " + maxHeight;
        String format = String.format(UiUtils.getString(R.string.bannerMaxSizeText), size);
        SpanPair original = new SpanPair(format);
        TextStyle increase = new TextStyle();
        increase.setText(size);
        increase.setBold(Boolean.FALSE);
        increase.setColor(null);
        increase.setFontSize(1.2f);
        original.applyStyle(maxSizeText, increase);

        // sort adapter
        sortAdapter = new WebsiteBannersUploadTask(this,self, getRootView());
        bannersAdapter = new WebsiteBannersAdapter(self, sortAdapter.items, new WebsiteBannersAdapterListener(this));
        bannersRecycler.setLayoutManager(new LinearLayoutManager(this));
        bannersRecycler.setAdapter(bannersAdapter);

        // banners
        UiUtils.setPageLoading(getRootView(), true);
        UiUtils.sendRequest(ApiFactory.getApi().getBannerImages(), new WebsiteBannersCallback(this), self, true);
    }

    // ════════════════════════════════════════════════════════════════════
    //  Callbacks
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onDestroy() {
        // Teardown follows the same order as the product image page: empty the adapter's images,
        // cancel the manager's pending requests, clear ImageResizer's cache, and set cancelled
        // last.
        super.onDestroy();
        // clear manager
        WebsiteBannersUploadTask manager = sortAdapter;
        manager.getAdapter().images.clear();
        manager.cancelRequests();
        ImageResizer.clearCache();
        manager.cancelled = true;
    }

    @Override
    public void onClick(View v) {
        // Only the sort frame registers this listener; its click opens the change-sort FAQ dialog
        // with a null second argument.
        if (v.getId() == R.id.frm_change_sort) {
            DialogFactory.showChangeSortFaq(self, null);
        }
    }

    @Override
    public final void onBackPressed() {
        // While selectionMode is true, back goes only to sortAdapter.onBackPressed and super is
        // not called, so this branch does not close the page itself.
        if (!selectionMode)
            super.onBackPressed();
        else
            sortAdapter.onBackPressed();
    }
}
