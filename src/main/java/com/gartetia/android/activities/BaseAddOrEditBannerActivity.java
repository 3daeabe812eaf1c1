/*
 * Runs the shared screen for adding or editing a banner image with an optional link. onCreate
 * binds the views, routes their clicks to this activity, shows a tooltip, and builds the
 * upload-size hint from the banner settings in ImageSettingDao. A cropped image arrives through
 * onActivityResult. It is checked by validateImage against the stored banner width and a
 * landscape-or-square ratio, then handed to onImageCropped, which shows it. The crop, image-tap,
 * submit, exit-confirmation and link-required hooks do nothing or return defaults in this class.
 * The activity field is set in onCreate, and showImage, validateImage and the click handlers pass
 * it to helpers, so they rely on onCreate having run.
 */
package com.gartetia.android.activities;

import app.dialog.DialogModel;
import app.launch.DialogUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ValidationCallback;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.TextStyle;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.utils.MyApplication;
import com.yalantis.ucrop.UCrop;

import app.database.dao.ImageSettingDao;

import app.dialog.ConfirmationDialog;

import app.launch.ImageLoader;
import app.launch.ImageResizer;
import app.launch.ItemHolder;
import app.launch.MediaCountErrorView;
import app.launch.TooltipHelper;
import app.launch.UiUtils;
import app.launch.ViewSizeUtils;

import app.listeners.AddBannerImageCallback;
import app.listeners.AddBannerRefreshCallback;
import app.listeners.AddBannerTooltipDismissListener;
import app.listeners.BannerUrlListener;
import app.listeners.BannerValidator;
import listeners.ExitConfirmListener;

import app.util.SpanPair;

/**
 * Implements View.OnClickListener itself, so every clickable view registered in onCreate routes to
 * the single onClick switch below.
 */
public class BaseAddOrEditBannerActivity extends AppCompatActivity implements View.OnClickListener {

    final static public int NO_REQUEST = 0;
    /**
     * Set to this in onCreate and passed to helpers and dialogs as their context, so it is null
     * until onCreate runs.
     */
    public BaseAddOrEditBannerActivity activity;
    public EditText linkInput;
    public TextView linkText;
    public TextView editLinkText;
    public TextView linkErrorText;
    public TextView bannerErrorText;
    public TextView uploadMaxText;
    public LinearLayout chooseImageLayout;
    public FrameLayout selectedImageFrame;
    public FrameLayout cropImageFrame;
    public FrameLayout editLinkFrame;
    public FrameLayout addLinkFrame;
    public FrameLayout deleteImageFrame;
    public FrameLayout errorFrame;
    public LinearLayout linkInputLayout;
    public ImageView bannerImage;
    public ImageView clearLinkImage;
    public AddBannerRefreshCallback imageChooser;
    public AddBannerImageCallback sizeHelper;
    public Uri imageUri;
    public TooltipHelper tooltipView;
    public MediaCountErrorView sizeValidator;
    /**
     * Last result from validateImage or removeImage; the empty string means no error, which is why
     * UiUtils.isNotEmpty is the test for a failed image.
     */
    public String errorMessage;

    /**
     * Reads the MediaFile stored under the "banner" extra of the starting intent;
     * getParcelableExtra returns null when the intent carries no such extra.
     */
    public final MediaFile getBanner() {
        return getIntent().getParcelableExtra("banner");
    }

    public final String getLinkText() {
        return UiUtils.getText(linkInput);
    }

    /**
     * Called by onActivityResult after validation has finished; the image is shown whether or not
     * validation set an error.
     */
    public void onImageCropped(Uri uri) {
        showImage(uri);
    }

    /**
     * Empty in this class, like onCropClick, onImageClick and onSubmitClick below.
     */
    public void onBannerUpdated(Uri uri, MediaFile media) {
    }

    public void onCropClick() {
    }

    /**
     * Returns false here, so the link counts as optional unless an overriding class returns true.
     */
    public boolean isLinkRequired() {
        return false;
    }

    public void onImageClick() {
    }

    public void onSubmitClick() {
    }

    public boolean shouldConfirmExit() {
        return false;
    }

    /**
     * Resets to the empty state: clears the error message and frame, drops the bitmap, swaps the
     * preview frame back for the chooser and forgets imageUri.
     */
    public void removeImage() {
        errorMessage = "";
        errorFrame.setVisibility(View.GONE);
        bannerImage.setImageBitmap(null);
        selectedImageFrame.setVisibility(View.GONE);
        chooseImageLayout.setVisibility(View.VISIBLE);
        imageUri = null;
    }

    /**
     * Loads the uri into bannerImage, swaps the chooser for the preview frame and makes the crop
     * button visible; removeImage reverses the frame swap but leaves cropImageFrame's visibility
     * unchanged.
     */
    public final void showImage(Uri uri) {
        ImageLoader.loadUri(activity, uri, bannerImage, null);
        selectedImageFrame.setVisibility(View.VISIBLE);
        chooseImageLayout.setVisibility(View.GONE);
        cropImageFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Width is checked before the ratio, so a narrow image gets only the width message even if it
     * is also portrait. Examples: 1200 x 900 passes (900/1200 = 0.75), 1000 x 1000 passes (ratio
     * exactly 1), and 900 x 1200 fails with the orientation message if its width meets the
     * setting.
     */
    public final void validateImage(Uri uri, ValidationCallback callback) {
        int width = (int) ImageResizer.readImageSize(activity, uri).get("width");
        int height = (int) ImageResizer.readImageSize(activity, uri).get("height");
        // Opens every DAO of the database before reading the banner size settings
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
        database.tooltipDao();
        database.contactUseDao();
        database.contactActionDao();
        // The stored banner width is a string parsed here, so a non-numeric value throws
        // NumberFormatException.
        int minWidth = Integer.parseInt(imageSettingDao.getData().getBannerWidth());
        String errorMessage;
        // Example: an image 800 px wide against a stored width of 1080 fails, and the message is
        // formatted with that same stored width, read again below.
        if (width < minWidth) {
            String message = UiUtils.getString(R.string.banner_width_error_text);
            AppDatabase settingsDatabase = AppDatabase.getInstance(MyApplication.appContext);
            settingsDatabase.employeePermissionDao();
            settingsDatabase.invoiceStatusDao();
            settingsDatabase.licenseDao();
            settingsDatabase.modelDao();
            settingsDatabase.appTextDao();
            settingsDatabase.recordDao();
            settingsDatabase.productTypeDao();
            settingsDatabase.arrayListDao();
            ImageSettingDao settingsDao = settingsDatabase.imageSettingDao();
            settingsDatabase.dialogStatusDao();
            settingsDatabase.servicePlanDao();
            settingsDatabase.invoiceSortDao();
            settingsDatabase.stockStatusDao();
            settingsDatabase.itemListDao();
            settingsDatabase.storeDataDao();
            settingsDatabase.tooltipDao();
            settingsDatabase.keyValueDao();
            settingsDatabase.segmentDao();
            settingsDatabase.arrayListTableDao();
            settingsDatabase.websiteIntroductionDao();
            settingsDatabase.productSortDao();
            settingsDatabase.aboutUsDao();
            settingsDatabase.accountingTimePeriodDao();
            settingsDatabase.listDao();
            settingsDatabase.trackingStatusDao();
            settingsDatabase.smsPlanDao();
            settingsDatabase.settingsEditor();
            settingsDatabase.tooltipDao();
            settingsDatabase.contactUseDao();
            settingsDatabase.contactActionDao();
            int maxWidth = Integer.parseInt(settingsDao.getData().getBannerWidth());
            errorMessage = UiUtils.formatValue(maxWidth, message);
        } else if (!((float) height / width <= 1)) {
            errorMessage = UiUtils.getString(R.string.banner_orientation_error_text);
        } else {
            errorMessage = "";
        }
        // The outcome goes both to the field and to the error frame. The callback runs either way,
        // so a caller learns whether the image passed only by reading errorMessage.
        if (UiUtils.isNotEmpty(errorMessage)) {
            this.errorMessage = errorMessage;
            errorFrame.setVisibility(View.VISIBLE);
            bannerErrorText.setText(errorMessage);
        } else {
            this.errorMessage = "";
            errorFrame.setVisibility(View.GONE);
        }
        callback.onComplete();
    }

    /**
     * Only a successful UCrop result is handled; any other request code, or a cancelled crop,
     * stops after the superclass call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ImageResizer.isCropSuccess(requestCode, resultCode, data)) {
            Uri output = UCrop.getOutput(data);
            // Validation runs before onImageCropped, so the error frame is already set when the
            // image appears.
            validateImage(output, new ValidationCallback() {
                @Override
                public final void onComplete() {
                    onImageCropped(output);
                }
            });
        }
    }

    @Override
    public final void onBackPressed() {
        // onBackPressed is final, so subclasses steer it only through shouldConfirmExit; when that
        // is true, the return keeps the superclass from closing the screen and the confirmation
        // dialog is shown instead.
        if (shouldConfirmExit()) {
            DialogModel message = DialogUtils.exitModel(R.string.defaultExitDialogDescription);
            ConfirmationDialog confirmDialog = new ConfirmationDialog(activity, message, new ExitConfirmListener(this));
            confirmDialog.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_add_or_edit_banner);
        activity = this;
        // Every view field is looked up here, so none of them can be used before setContentView
        // and these lookups have run.
        bannerErrorText = findViewById(R.id.txt_bannerErrorText);
        errorFrame = findViewById(R.id.frm_error);
        linkErrorText = findViewById(R.id.txt_linkError);
        clearLinkImage = findViewById(R.id.img_clearLink);
        chooseImageLayout = findViewById(R.id.ll_chooseImage);
        linkInputLayout = findViewById(R.id.ll_linkInput);
        linkInput = findViewById(R.id.edt_link);
        linkText = findViewById(R.id.txt_link);
        editLinkText = findViewById(R.id.txt_editLink);
        uploadMaxText = findViewById(R.id.txt_uploadMaxValue);
        bannerImage = findViewById(R.id.img_image);
        selectedImageFrame = findViewById(R.id.frm_selectedImage);
        cropImageFrame = findViewById(R.id.frm_cropImage);
        editLinkFrame = findViewById(R.id.frm_editLink);
        addLinkFrame = findViewById(R.id.frm_addLink);
        deleteImageFrame = findViewById(R.id.frm_deleteImage);
        // All seven click targets report to onClick, which switches on the view id.
        chooseImageLayout.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
        clearLinkImage.setOnClickListener(this);
        cropImageFrame.setOnClickListener(this);
        deleteImageFrame.setOnClickListener(this);
        editLinkText.setOnClickListener(this);
        linkText.setOnClickListener(this);
        // The clear icon's visibility is decided once, from the text present at creation.
        if (getLinkText().isEmpty()) {
            clearLinkImage.setVisibility(View.GONE);
        } else {
            clearLinkImage.setVisibility(View.VISIBLE);
        }
        // The tooltip with code tooltip-add-banner is looked up from ItemHolder and shown over the
        // root view each time the activity is created.
        tooltipView = new TooltipHelper(UiUtils.getRootView(this.activity), new AddBannerTooltipDismissListener(this));
        Tooltip tooltip = ItemHolder.findByCode("tooltip-add-banner");
        tooltipView.show(tooltip);
        imageChooser = new AddBannerRefreshCallback(this, this.activity);
        sizeHelper = new AddBannerImageCallback(this, this.activity);
        sizeHelper.multiSelect = false;
        sizeValidator = new MediaCountErrorView(UiUtils.getRootView(this.activity));
        int minSize = sizeHelper.getFileSizeLimitProvider().t();
        sizeValidator.maxCount = minSize;
        sizeValidator.showErrorMessage();
        // Opens every DAO of the database before reading the banner size settings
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
        database.tooltipDao();
        database.contactUseDao();
        database.contactActionDao();
        // The height comes from this first settings lookup and the width from the second; both are
        // parsed from strings.
        int bannerHeight = Integer.parseInt(imageSettingDao.getData().getBannerHeight());
        AppDatabase settingsDatabase = AppDatabase.getInstance(MyApplication.appContext);
        settingsDatabase.employeePermissionDao();
        settingsDatabase.invoiceStatusDao();
        settingsDatabase.licenseDao();
        settingsDatabase.modelDao();
        settingsDatabase.appTextDao();
        settingsDatabase.recordDao();
        settingsDatabase.productTypeDao();
        settingsDatabase.arrayListDao();
        ImageSettingDao settingsDao = settingsDatabase.imageSettingDao();
        settingsDatabase.dialogStatusDao();
        settingsDatabase.servicePlanDao();
        settingsDatabase.invoiceSortDao();
        settingsDatabase.stockStatusDao();
        settingsDatabase.itemListDao();
        settingsDatabase.storeDataDao();
        settingsDatabase.tooltipDao();
        settingsDatabase.keyValueDao();
        settingsDatabase.segmentDao();
        settingsDatabase.arrayListTableDao();
        settingsDatabase.websiteIntroductionDao();
        settingsDatabase.productSortDao();
        settingsDatabase.aboutUsDao();
        settingsDatabase.accountingTimePeriodDao();
        settingsDatabase.listDao();
        settingsDatabase.trackingStatusDao();
        settingsDatabase.smsPlanDao();
        settingsDatabase.settingsEditor();
        settingsDatabase.tooltipDao();
        settingsDatabase.contactUseDao();
        settingsDatabase.contactActionDao();
        // The value is written height first: a stored height of 400 and width of 1152 give "400 *
        // 1152". That text is embedded in the label, and SpanPair then styles it, not bold, with
        // font size 1.20.
        String uploadMaxValue = bannerHeight + " * " + Integer.parseInt(settingsDao.getData().getBannerWidth());
        String uploadMaxLabel = UiUtils.getString(R.string.maxYourBannerSize);
        uploadMaxLabel = uploadMaxLabel + " " + uploadMaxValue + " " + UiUtils.getString(R.string.is_with_dot);
        SpanPair uploadSpanPair = new SpanPair(uploadMaxLabel);
        TextStyle textStyle = new TextStyle();
        textStyle.setText(uploadMaxValue);
        textStyle.setBold(false);
        textStyle.setColor(null);
        textStyle.setFontSize(1.20f);
        uploadSpanPair.applyStyle(uploadMaxText, textStyle);
        ViewSizeUtils.setAspectHeight(bannerImage, 40, 2.88f);
        String label = UiUtils.getString(R.string.submit);
        // Submit taps go to a BannerValidator holding this activity; changes to linkInput go to a
        // BannerUrlListener in the same way.
        UiUtils.setupSubmitButton(label, activity, UiUtils.getRootView(activity), R.drawable.ripple_primary_r10, new BannerValidator(this));
        UiUtils.addTextListener(linkInput, new BannerUrlListener(this));
    }

    /**
     * true shows the error text and the error background on the link box; false hides the text and
     * restores the normal background.
     */
    public final void showLinkError(boolean value) {
        if (value) {
            linkErrorText.setVisibility(View.VISIBLE);
        } else {
            linkErrorText.setVisibility(View.GONE);
        }
        if (value) {
            linkInputLayout.setBackground(UiUtils.getDrawable(R.drawable.round_input_error_r10));
        } else {
            linkInputLayout.setBackground(UiUtils.getDrawable(R.drawable.round_input_r10));
        }
    }

    @Override
    public void onClick(View view) {
        // Crop and image taps go to the hooks, the chooser asks imageChooser to check permission,
        // and tapping the link text opens the link of the banner from the intent, not what is
        // typed in linkInput.
        switch (view.getId()) {
            case R.id.frm_cropImage:
                onCropClick();
                break;
            case R.id.ll_chooseImage:
                imageChooser.checkPermission();
                break;
            case R.id.img_image:
                onImageClick();
                break;
            case R.id.frm_deleteImage:
                removeImage();
                break;
            case R.id.img_clearLink:
                // Only the text is cleared on this path; no visibility changes here.
                linkInput.setText("");
                break;
            case R.id.txt_editLink:
                showLinkEditor();
                break;
            case R.id.txt_link:
                MediaFile banner = getBanner();
                String link = banner.getLink();
                UiUtils.openLink(activity, link);
                break;
        }
    }

    /**
     * Hides the existing-link frame, shows the input frame and opens the keyboard on linkInput.
     */
    public void showLinkEditor() {
        editLinkFrame.setVisibility(View.GONE);
        addLinkFrame.setVisibility(View.VISIBLE);
        EditText editText = linkInput;
        UiUtils.showKeyboard(activity, editText);
    }

    /**
     * A null banner does nothing and leaves the screen open; otherwise the banner goes back under
     * the "banner" extra, with requestCode 27 and RESULT_OK.
     */
    public final void finishWithBanner(MediaFile banner) {
        if (banner != null) {
            Intent intent = new Intent();
            intent.putExtra("banner", (Parcelable) banner);
            intent.putExtra("requestCode", 27);
            activity.setResult(RESULT_OK, intent);
            finish();
        }
    }
}
