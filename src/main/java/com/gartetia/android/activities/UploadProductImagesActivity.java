/*
 * Lets the user pick, crop and upload product images. onCreate wires a tooltip, several helper
 * objects, a two-column grid backed by imageManager.items, an empty-list view, an upload button
 * and a submit button, then loads any images passed in the "productImages" extra. The helpers from
 * app.listeners each receive this activity and share its public fields, above all
 * imageManager.items, imageNames and selectedIndex. After a crop, onActivityResult writes the
 * cropped URI into the item at selectedIndex and sets that item's cancelled flag from the
 * minimum-size check. onDestroy cancels pending requests and clears the image cache.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.MyApplication;
import com.yalantis.ucrop.UCrop;

import app.database.dao.ImageSettingDao;

import java.util.ArrayList;

import app.launch.ImageResizer;
import app.launch.HelpTooltipView;
import app.launch.MediaCountErrorView;
import app.launch.ItemHolder;
import app.launch.UiUtils;

import app.listeners.UploadImagesDismissListener;
import app.listeners.UploadImagesTask;
import app.listeners.UploadImagesCallback;
import app.listeners.DeleteImagesDialog;
import app.listeners.UploadProductImagesListener;
import app.listeners.UploadProductImagesDialogListener;
import app.listeners.UploadProductImagesSaveListener;
import app.listeners.UploadProductImagesCallback;

import app.ui.adapter.UploadImageAdapter;

public class UploadProductImagesActivity extends AppCompatActivity {

    /**
     * Holds one uuid per entry in imageManager.items, rebuilt in the same order when images arrive
     * through the intent.
     */
    public final ArrayList<String> imageNames = new ArrayList<>();
    /**
     * The item that a crop result is written to. It must be a valid index into imageManager.items
     * when onActivityResult runs, or get throws IndexOutOfBoundsException.
     */
    public int selectedIndex = 0;
    public DeleteImagesDialog imageManager;
    public UploadProductImagesActivity self;

    public RecyclerView imagesRecycler;
    public UploadImageAdapter imagesAdapter;
    public HelpTooltipView tooltip;
    public UploadImagesTask emptyHelper;
    public UploadImagesCallback tooltipAdapter;
    public MediaCountErrorView submitHelper;

    /**
     * Builds a new MediaFile field by field. The copy is always marked paused, and it carries over
     * the path, thumbnail, size, name, error message and the uploading, failed and cancelled
     * flags. Object fields are shared by reference, and localUri is not copied, so it keeps the
     * value of a fresh MediaFile.
     */
    public static MediaFile copyImage(MediaFile old) {
        MediaFile result = new MediaFile();
        result.thumbUri = old.thumbUri;
        result.localPath = old.localPath;
        result.paused = true;
        result.sizeBytes = old.sizeBytes;
        result.setFileName(old.getFileName());
        result.errorMessage = old.errorMessage;
        result.uploading = old.uploading;
        result.failed = old.failed;
        result.cancelled = old.cancelled;
        return result;
    }
    // ════════════════════════════════════════════════════════════════════
    //  Life Cycle
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_upload_images);
        self = this;

        // app bar
        String pageTitle = UiUtils.getString(R.string.uploadNewImages);
        UiUtils.setupToolbar(this, null, pageTitle, 0, true);

        // tooltip
        imagesRecycler = findViewById(R.id.rec_images);
        tooltip = new HelpTooltipView(
                UiUtils.getRootView(this),
                new UploadImagesDismissListener(this)
        );
        Tooltip filter = ItemHolder.findByCode("tooltip-product-image");
        tooltip.setTooltip(filter);

        // empty list helper
        emptyHelper = new UploadImagesTask(this, self);

        // multiSelect is set right after construction, before the adapter, buttons and permission
        // check below are created.
        tooltipAdapter = new UploadImagesCallback(this, self);
        tooltipAdapter.multiSelect = true;

        // images recycler
        imageManager = new DeleteImagesDialog(
                this,
                self,
                UiUtils.getRootView(self)
        );
        // The adapter is given imageManager.items itself rather than a copy, so the clear and
        // addAll below change what it shows once notified.
        imagesAdapter = new UploadImageAdapter(
                self,
                imageManager.items,
                new UploadProductImagesListener(this)
        );
        imagesRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        imagesRecycler.setAdapter(imagesAdapter);

        // empty list view
        UiUtils.setupEmptyList(
                UiUtils.getRootView(self),
                UiUtils.getString(R.string.productImagePageEmptyListTitle),
                UiUtils.getString(R.string.productImagePageEmptyListDescription),
                UiUtils.getString(R.string.uploadNewImages),
                R.drawable.ic_product_image_empty_list,
                new UploadProductImagesDialogListener(this)
        );

        // old images
        ArrayList<MediaFile> old = (ArrayList<MediaFile>) getIntent().getSerializableExtra("productImages");
        // When the extra is present, the list is replaced rather than appended to and the adapter
        // is refreshed. imageNames is rebuilt from each item's uuid so both lists line up index
        // for index.
        if (old != null) {
            imageManager.items.clear();
            imageManager.items.addAll(old);
            imageManager.getAdapter().notifyDataSetChanged();
            imageNames.clear();
            for (MediaFile item : imageManager.items) {
                imageNames.add(item.getUuid());
            }
            imageManager.onAttachedToView();
        }

        // upload button
        String save = UiUtils.getString(R.string.uploadNewImages);
        UiUtils.ButtonAction listener = new UploadProductImagesSaveListener(this);
        UiUtils.setupFloatingButton(UiUtils.getRootView(self), listener, save);

        // submit button
        String submit = UiUtils.getString(R.string.submit);
        UiUtils.setupSubmitButton(submit,self,UiUtils.getRootView(self), R.drawable.ripple_primary_r10, new UploadProductImagesCallback(this));
        submitHelper = new MediaCountErrorView(UiUtils.getRootView(self));
        int maxItems = tooltipAdapter.getFileSizeLimitProvider().t();
        submitHelper.maxCount = maxItems;
        submitHelper.showErrorMessage();

        // show empty message
        if (imageManager.items.isEmpty()) {
            emptyHelper.checkPermission();
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Callbacks
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onDestroy() {
        // Teardown runs in a fixed order: empty the adapter's image list, cancel the manager's
        // requests, clear ImageResizer's cache, and set cancelled last.
        super.onDestroy();
        // clear manager
        DeleteImagesDialog manager = imageManager;
        manager.getAdapter().images.clear();
        manager.cancelRequests();
        ImageResizer.clearCache();
        manager.cancelled = true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for which isCropSuccess returns false leaves the list untouched.
        if (ImageResizer.isCropSuccess(requestCode, resultCode, data)) {
            Uri uri = UCrop.getOutput(data);

            MediaFile image = imageManager.items.get(selectedIndex);
            image.localUri = uri;
            // Here the cancelled flag records the size check: it is true when isImageTooSmall
            // finds the cropped image's width or height below the minimum.
            image.cancelled = isImageTooSmall(uri);
            imagesAdapter.notifyItemChanged(selectedIndex);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is handed entirely to imageManager and super.onBackPressed is not called here, so
        // whether the page closes depends on that manager.
        imageManager.onBackPressed();
    }

    // ════════════════════════════════════════════════════════════════════
    //  Actions
    // ════════════════════════════════════════════════════════════════════

    /**
     * Determine if a selected image is smaller than the allowed minimum
     * size defined in application settings.
     *
     * @param uri the URI of the image to validate
     * @return {@code true} if the image width or height is smaller than
     * the minimum size; {@code false} otherwise
     */
    public final boolean isImageTooSmall(Uri uri) {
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
        // The minimum is stored as a string and parsed, so a non-numeric value makes parseInt
        // throw NumberFormatException. For example, with a minimum of 500, an 800 by 400 image
        // returns true because 400 < 500.
        int size = Integer.parseInt(imageSettingDao.getData().getProductImageMinimumSize());
        // readImageSize is called once per dimension, and each result is read from the returned
        // map by key and cast to Integer.
        int width = (Integer) ImageResizer.readImageSize(self, uri).get("width");
        int height = (Integer) ImageResizer.readImageSize(self, uri).get("height");
        return width < size || height < size;
    }
}
