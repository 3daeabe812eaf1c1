/*
 * Edits the store's profile: shop name, two phones, address, web, Instagram and Telegram fields,
 * plus a logo, a signature image, a stamp image and a list of license images. onCreate binds the
 * views, routes every click to onClick, and shows a progress indicator while StoreConfigLoader
 * fetches the current settings into a load listener. Image actions either start the picker after
 * setting pickerType, or open an image viewer whose intent carries a "type" extra. Crop results
 * come back through onActivityResult and are routed by cropType. Save sends the text values and
 * the image UUIDs in one updateStoreSetting call, and only when hasChanges finds a difference from
 * the loaded storeProfile. The uploadEnabled flag on the upload panel gates saving and every
 * picker and viewer action.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gartetia.android.R;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.StoreProfile;
import app.dialog.DialogModel;
import com.gartetia.android.webservice.Api;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import app.config.StoreConfigLoader;

import app.launch.UploadPanel;
import app.dialog.ConfirmationDialog;
import app.launch.ImageResizer;
import app.launch.TooltipHelper;
import app.launch.ImageLoader;
import app.launch.IntentLauncher;
import app.launch.ItemHolder;
import app.launch.UiUtils;

import app.listeners.ShopInformationHandler;
import app.listeners.MyShopImagePickerCallback;
import app.listeners.MyShopUploadCallback;
import app.listeners.ShopStampPickListener;
import app.listeners.CertificateUploadListener;
import app.listeners.ShopLogoUploadListener;
import app.listeners.MyShopInformationRequestCallback;
import app.listeners.MyShopInformationLoadListener;
import app.listeners.MyShopInformationItemListener;
import app.listeners.MyShopInformationDialogCallback;
import callbacks.SignDeleteDialogCallback;
import app.listeners.MyShopPagerAdapter;
import app.listeners.MyShopTooltipListener;
import app.listeners.MyShopInformationCallback2;
import listeners.ExitConfirmListener;

import app.ui.adapter.ImageUploadAdapter;

import app.network.ApiFactory;

/**
 * Acts as the single click listener for every tappable view in the layout and switches on the view
 * id.
 */
public class MyShopInformationActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public LinearLayout signLoader;
    public LinearLayout stampLoader;
    public LottieAnimationView licenseLottieLoader;
    public LinearLayout licenseMoreThanOneContainer;
    public ImageView addLicenseButton;
    public ImageView deleteLicenseButton;
    public EditText shopNameInput;
    public EditText phone1Input;
    public EditText phone2Input;
    public EditText addressInput;
    public EditText webInput;
    public EditText instagramInput;
    public EditText telegramInput;
    public ImageView shopLogoImage;
    public RecyclerView licenseRecycler;
    /**
     * Adapter for licenseRecycler, built over the licenseFiles list.
     */
    public ImageUploadAdapter licenseAdapter;
    /**
     * Its uploadEnabled flag blocks saving and every add or view action while it is false.
     */
    public UploadPanel uploadHelper;
    public LinearLayout addWhenEmptyLayout;
    public LinearLayout addSignLayout;
    public LinearLayout addStampLayout;
    public CardView signImageCard;
    public CardView stampImageCard;
    public ImageView stampDeleteButton;
    public ImageView signDeleteButton;
    /**
     * Baseline profile that hasChanges compares the current field values against.
     */
    public StoreProfile storeProfile;
    public TextView titleText;
    /**
     * Final, so the list is only ever changed in place; the adapter, the save request and
     * hasChanges all read this same list.
     */
    public final ArrayList<MediaFile> licenseFiles = new ArrayList<>();
    public MyShopImagePickerCallback imagePickerCallback;
    public ImageView signImageView;
    public ImageView stampImageView;
    public LinearLayout licenseEmptyLoader;
    /**
     * Current signature image; null means none, and then the save request sends null for it.
     */
    public MediaFile signImage;
    public MediaFile stampImage;
    public TooltipHelper tooltipController;
    /**
     * Read only by onBackPressed: when true, leaving with changes asks for confirmation instead of
     * finishing straight away.
     */
    public boolean hasUnsavedChanges;
    public FrameLayout submitFrame;
    public MyShopPagerAdapter imagePicker;
    /**
     * Records which button started the picker: 7 for licenses, 5 for the logo, 62 for the stamp
     * and 6 for the signature.
     */
    public int pickerType;
    public ImageView editLogoButton;
    public ImageView logoIndicator;
    public CardView chooseImageCard;
    public boolean shouldSelectStoreTemplate;
    public boolean hasShopLogo;
    public MyShopInformationActivity hostActivity;
    public AVLoadingIndicatorView buttonLoader;
    /**
     * Read by onActivityResult to choose the upload listener for a finished crop.
     */
    public int cropType;
    /**
     * Current logo; its UUID is sent on save, or null if there is none.
     */
    public MediaFile logoImage;
    public ShopInformationHandler shopInformationHandler;
    public boolean isRefreshing;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_information);
        hostActivity = this;

        signLoader = findViewById(R.id.li_addSignLoader);
        stampLoader = findViewById(R.id.li_addStampLoader);
        licenseLottieLoader = findViewById(R.id.lottie_addLicenseWhenMoreThanOneLicenseImageLoader);
        licenseMoreThanOneContainer = findViewById(R.id.li_addLicenseWhenMoreThanOneLicenseImage);
        addLicenseButton = findViewById(R.id.img_addLicense);
        deleteLicenseButton = findViewById(R.id.img_deleteLicense);
        licenseEmptyLoader = findViewById(R.id.li_addLicenseLoaderWhenLicensesIsEmpty);
        titleText = findViewById(R.id.txt_title);
        buttonLoader = findViewById(R.id.prg_buttons);
        stampImageView = findViewById(R.id.img_stamp);
        signImageView = findViewById(R.id.img_sign);
        addStampLayout = findViewById(R.id.ll_addStamp);
        addSignLayout = findViewById(R.id.ll_addSign);
        stampImageCard = findViewById(R.id.crd_stampImage);
        signImageCard = findViewById(R.id.crd_signImage);
        stampDeleteButton = findViewById(R.id.img_deleteStampImage);
        signDeleteButton = findViewById(R.id.img_deleteSignImage);
        addWhenEmptyLayout = findViewById(R.id.li_addWhenLicensesIsEmpty);
        editLogoButton = findViewById(R.id.img_edit_logo);
        logoIndicator = findViewById(R.id.img_logo_indicator);
        chooseImageCard = findViewById(R.id.crd_choose_image);
        shopLogoImage = findViewById(R.id.img_shop_logo);
        telegramInput = findViewById(R.id.edt_shop_telegram);
        instagramInput = findViewById(R.id.edt_shop_insta);
        webInput = findViewById(R.id.edt_shop_web);
        addressInput = findViewById(R.id.edt_shop_address);
        phone2Input = findViewById(R.id.edt_phone2);
        shopNameInput = findViewById(R.id.edt_shop_name);
        phone1Input = findViewById(R.id.edt_phone1);
        licenseRecycler = findViewById(R.id.rec_license);
        submitFrame = findViewById(R.id.frm_submit);

        addWhenEmptyLayout.setOnClickListener(this);
        chooseImageCard.setOnClickListener(this);
        submitFrame.setOnClickListener(this);
        addSignLayout.setOnClickListener(this);
        addStampLayout.setOnClickListener(this);
        signImageCard.setOnClickListener(this);
        stampImageCard.setOnClickListener(this);
        signDeleteButton.setOnClickListener(this);
        stampDeleteButton.setOnClickListener(this);
        addLicenseButton.setOnClickListener(this);
        deleteLicenseButton.setOnClickListener(this);

        // Created first so the uploadEnabled flag exists before any click can read it; it starts
        // out true.
        uploadHelper = new UploadPanel(hostActivity, getRootView(), new MyShopInformationCallback2(this));
        uploadHelper.uploadEnabled = true;
        UiUtils.setupToolbar(this, null, getString(R.string.myShopTitle), 0, true);

        licenseAdapter = new ImageUploadAdapter(hostActivity, licenseFiles, new MyShopInformationItemListener(this));
        UiUtils.setLinearLayout(0, licenseRecycler);
        licenseRecycler.setAdapter(licenseAdapter);

        // The progress overlay stays visible until hideLoading turns it off.
        UiUtils.setProgressVisible(getRootView(), true);

        // Loads the current store settings; the result goes to the load listener, not back to this
        // method.
        StoreConfigLoader.load(hostActivity, true, new MyShopInformationLoadListener(this));
        imagePickerCallback = new MyShopImagePickerCallback(this, hostActivity);
        shopInformationHandler = new ShopInformationHandler(this, hostActivity);
        tooltipController = new TooltipHelper(getRootView(), new MyShopTooltipListener(this));
        // Looks up the tooltip for this screen by its code and hands it to the tooltip helper to
        // show.
        Tooltip tooltip = ItemHolder.findByCode("tooltip-my-shop-setting");
        tooltipController.show(tooltip);

        UiUtils.setupBottomButton(getString(R.string.saveChanges), this, null, R.drawable.ripple_primary_r10, new UiUtils.ButtonClickListener() {
            @Override
            public void onClick() {
                // Saving is refused with a toast while an upload is not allowed; this check runs
                // before field validation.
                if (!uploadHelper.uploadEnabled) {
                    String error = getString(R.string.fileNotUploadedToastError);
                    UiUtils.showToast(hostActivity, error);
                    return;
                }
                ArrayList<EditText> input = new ArrayList<>();
                // Only the shop name is checked as required; every other field may be empty.
                input.add(shopNameInput);

                boolean isValid = UiUtils.validateRequired(input);
                if (!isValid) {
                    return;
                }

                if (hasChanges()) {
                    // Passes true before the request; hideLoading passes false for the same root
                    // view.
                    UiUtils.setButtonsEnabled(getRootView(), true);

                    Api call = ApiFactory.getApi();
                    String shopName = UiUtils.getText(shopNameInput);
                    String phone1 = UiUtils.getText(phone1Input);
                    String phone2 = UiUtils.getText(phone2Input);
                    String address = UiUtils.getText(addressInput);
                    String web = UiUtils.getText(webInput);
                    String insta = UiUtils.getText(instagramInput);
                    String telegram = UiUtils.getText(telegramInput);
                    String sign = signImage != null ? signImage.getUuid() : null;
                    String stamp = stampImage != null ? stampImage.getUuid() : null;
                    String logo = logoImage != null ? logoImage.getUuid() : null;

                    // License UUIDs keep the list order, and a null entry is sent as null rather
                    // than skipped.
                    ArrayList<String> licenses = new ArrayList<>();
                    for (MediaFile m : licenseFiles) {
                        String licenseId = m != null ? m.getUuid() : null;
                        licenses.add(licenseId);
                    }

                    UiUtils.callApi(call.updateStoreSetting(
                            shopName, phone1, phone2, address, web, insta, telegram, sign, stamp, logo, licenses),
                            new MyShopInformationRequestCallback(MyShopInformationActivity.this), hostActivity, true);
                } else {
                    hostActivity.finish();
                }
            }
        });

        imagePicker = new MyShopPagerAdapter(this, hostActivity);
    }

    @Override
    public void onClick(View v) {
        ArrayList<MediaFile> mediaFiles;
        int requestCode;
        Intent intent;

        switch (v.getId()) {
            // Both the empty-state layout and the add icon start the license picker, but only
            // while uploads are allowed.
            case R.id.li_addWhenLicensesIsEmpty:
            case R.id.img_addLicense:
                if (uploadHelper.uploadEnabled) {
                    pickerType = 7;
                    imagePicker.checkPermission();
                }
                break;

            // Opens the viewer on all licenses from position 0 with type 13; the viewer's result
            // is handled through shopInformationHandler.
            case R.id.img_deleteLicense:
                mediaFiles = licenseFiles;
                requestCode = 13;
                if (uploadHelper.uploadEnabled) {
                    intent = IntentLauncher.createShowImagesIntent(hostActivity, mediaFiles, 0, true);
                    intent.putExtra("type", requestCode);
                    shopInformationHandler.launch(intent);
                }
                break;

            case R.id.crd_choose_image:
                if (uploadHelper.uploadEnabled) {
                    pickerType = 5;
                    imagePicker.checkPermission();
                }
                break;

            case R.id.crd_signImage:
                // Wraps the single signature image in a one-item list so it can use the same
                // viewer as licenses, with type 14.
                MediaFile sign = signImage;
                mediaFiles = new ArrayList<>();
                mediaFiles.add(sign);

                if (uploadHelper.uploadEnabled) {
                    intent = IntentLauncher.createShowImagesIntent(hostActivity, mediaFiles, 0, true);
                    intent.putExtra("type", 14);
                    shopInformationHandler.launch(intent);
                }
                break;

            case R.id.crd_stampImage:
                // Same as the signature case, for the stamp, with type 23.
                MediaFile stamp = stampImage;
                mediaFiles = new ArrayList<>();
                mediaFiles.add(stamp);

                if (uploadHelper.uploadEnabled) {
                    intent = IntentLauncher.createShowImagesIntent(hostActivity, mediaFiles, 0, true);
                    intent.putExtra("type", 23);
                    shopInformationHandler.launch(intent);
                }
                break;

            case R.id.ll_addStamp:
                if (uploadHelper.uploadEnabled) {
                    pickerType = 62;
                    imagePicker.checkPermission();
                }
                break;

            case R.id.ll_addSign:
                if (uploadHelper.uploadEnabled) {
                    pickerType = 6;
                    imagePicker.checkPermission();
                }
                break;

            // Deletion happens only if the user confirms; the dialog callback does the actual
            // removal.
            case R.id.img_deleteStampImage:
                MyShopInformationDialogCallback callback1 = new MyShopInformationDialogCallback(this);
                new ConfirmationDialog(hostActivity, new DialogModel(
                        UiUtils.getString(R.string.deleteStampImageDialogConfirmDesc),
                        UiUtils.getString(R.string.delete),
                        UiUtils.getString(R.string.cancelTitle),
                        R.drawable.ic_delete_red, null), callback1).show();
                break;

            case R.id.img_deleteSignImage:
                SignDeleteDialogCallback callback2 = new SignDeleteDialogCallback(this);
                new ConfirmationDialog(hostActivity, new DialogModel(
                        UiUtils.getString(R.string.deleteSignatureImageDialogConfirmDesc),
                        UiUtils.getString(R.string.delete),
                        UiUtils.getString(R.string.cancelTitle),
                        R.drawable.ic_delete_red, null), callback2).show();
                break;

            default:
                break;
        }
    }

    /**
     * Null hides the stamp card and its delete button and shows the add layout. A non-null stamp
     * loads its 250-pixel thumbnail and reverses that visibility.
     */
    public final void setStampImage(MediaFile stamp) {
        stampImage = stamp;

        if (stamp != null) {
            ImageView target = stampImageView;
            String imageUrl = stamp.getThumb250Url();

            ImageLoader.load(hostActivity, imageUrl, target, null);
            stampImageCard.setVisibility(View.VISIBLE);
            addStampLayout.setVisibility(View.GONE);
            stampDeleteButton.setVisibility(View.VISIBLE);
        } else {
            stampImageCard.setVisibility(View.GONE);
            addStampLayout.setVisibility(View.VISIBLE);
            stampDeleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setStampImage for the signature: null shows the add layout, a value loads its
     * 250-pixel thumbnail into the card.
     */
    public final void setSignImage(MediaFile sign) {
        signImage = sign;

        if (sign != null) {
            ImageView target = signImageView;
            String imageUrl = sign.getThumb250Url();

            ImageLoader.load(hostActivity, imageUrl, target, null);
            signImageCard.setVisibility(View.VISIBLE);
            addSignLayout.setVisibility(View.GONE);
            signDeleteButton.setVisibility(View.VISIBLE);
        } else {
            signImageCard.setVisibility(View.GONE);
            addSignLayout.setVisibility(View.VISIBLE);
            signDeleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * True shows the plus icon on the logo edit button; false shows the edit icon.
     */
    public final void updateEditLogoIcon(boolean shouldChange) {
        if (shouldChange) {
            Drawable plusIcon = getDrawable(R.drawable.ic_plus_edit_logo);
            editLogoButton.setImageDrawable(plusIcon);
        } else {
            Drawable editIcon = getDrawable(R.drawable.ic_edit_logo);
            editLogoButton.setImageDrawable(editIcon);
        }
    }

    /**
     * An empty license list shows only the add-when-empty layout; any license shows the list
     * container and hides that layout.
     */
    public final void updateLicenseVisibility() {
        if (licenseFiles.isEmpty()) {
            licenseMoreThanOneContainer.setVisibility(View.GONE);
            addWhenEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            licenseMoreThanOneContainer.setVisibility(View.VISIBLE);
            addWhenEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the progress overlay and calls setButtonsEnabled with false on the same root view.
     */
    public final void hideLoading() {
        UiUtils.setProgressVisible(getRootView(), false);
        UiUtils.setButtonsEnabled(getRootView(), false);
    }

    public final View getRootView() {
        return UiUtils.getRootView(hostActivity);
    }

    /**
     * Builds a snapshot of the current form and lets UiUtils.hasProfileChanged compare it with
     * storeProfile. Every text field is trimmed and passed through trimToNull before comparison.
     * The snapshot holds those seven values, a copy of the license list,
     * shouldSelectStoreTemplate, and the stamp and signature images; logoImage is not passed in.
     */
    public final boolean hasChanges() {
        String webInput = UiUtils.trimToNull(this.webInput.getText().toString().trim());
        String addressInput = UiUtils.trimToNull(this.addressInput.getText().toString().trim());
        String phone2Input = UiUtils.trimToNull(this.phone2Input.getText().toString().trim());
        String shopNameInput = UiUtils.trimToNull(this.shopNameInput.getText().toString().trim());
        String telegramInput = UiUtils.trimToNull(this.telegramInput.getText().toString().trim());
        String phone1Input = UiUtils.trimToNull(this.phone1Input.getText().toString().trim());
        String insta = UiUtils.trimToNull(instagramInput.getText().toString().trim());
        // The license list is copied twice, and only the second copy goes into the snapshot.
        List<MediaFile> listCopy = UiUtils.copyList(licenseFiles);
        ArrayList<MediaFile> copiedList = UiUtils.copyList(listCopy);

        StoreProfile currentProfile = new StoreProfile(
                webInput,
                addressInput,
                phone2Input,
                shopNameInput,
                telegramInput,
                phone1Input,
                insta,
                copiedList,
                shouldSelectStoreTemplate,
                stampImage,
                signImage);

        return UiUtils.hasProfileChanged(storeProfile, currentProfile);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful crop; the cropped image URI is then resized and handed to a
        // listener chosen by cropType.
        if (ImageResizer.isCropSuccess(requestCode, resultCode, data)) {
            final Uri imageUri = UCrop.getOutput(data);
            String namespace;

            // Values 1 or 2 go to the certificate listener, 12 or 34 to the stamp listener, 3 or 4
            // to the upload callback, and 10 to the logo listener. All but 10 use the
            // "general_image_size" setting; the logo uses "shop_logo_size". Any other cropType
            // leaves the result unused.
            if (cropType == 1 || cropType == 2) {
                namespace = "general_image_size";
                new ImageResizer(namespace, imageUri, new CertificateUploadListener(MyShopInformationActivity.this));
            } else if (cropType == 12 || cropType == 34) {
                namespace = "general_image_size";
                new ImageResizer(namespace, imageUri, new ShopStampPickListener(MyShopInformationActivity.this));
            } else if (cropType == 4 || cropType == 3) {
                namespace = "general_image_size";
                new ImageResizer(namespace, imageUri, new MyShopUploadCallback(MyShopInformationActivity.this));
            } else if (cropType == 10) {
                namespace = "shop_logo_size";
                new ImageResizer(namespace, imageUri, new ShopLogoUploadListener(MyShopInformationActivity.this));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With changes present, the flag hasUnsavedChanges decides between a confirmation dialog
        // and finishing directly.
        if (hasChanges()) {
            if (hasUnsavedChanges) {
                new ConfirmationDialog(hostActivity, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(MyShopInformationActivity.this)).show();
            } else {
                hostActivity.finish();
            }
        } else {
            // With no changes and uploads allowed, the default back handling runs; while uploads
            // are blocked, the same flag decides between confirming and finishing.
            if (uploadHelper.uploadEnabled) {
                super.onBackPressed();
            } else {
                if (hasUnsavedChanges) {
                    new ConfirmationDialog(hostActivity, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(MyShopInformationActivity.this)).show();
                } else {
                    hostActivity.finish();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels pending uploads on the panel and clears the resizer cache when the activity is
        // destroyed.
        uploadHelper.cancel();
        ImageResizer.clearCache();
    }

}
