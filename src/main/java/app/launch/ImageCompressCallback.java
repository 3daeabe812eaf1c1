package app.launch;

import android.graphics.Bitmap;
import android.net.Uri;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.ImageSizeSettings;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.ImageSettingDao;

public final class ImageCompressCallback implements ImageResizer.BitmapLoadCallback {
    public final ImageResizer imageResizer;
    public final MediaFile image;

    public ImageCompressCallback(ImageResizer imageResizer, MediaFile mediaObject) {
        this.imageResizer = imageResizer;
        this.image = mediaObject;
    }

    @Override
    public final void onFailure() {
        this.imageResizer.callback.onFailure();
    }

    @Override
    public final void onLoaded(Bitmap bitmap, int width, int height) {
        ImageResizer imageResizer = this.imageResizer;
        String path = this.image.localPath;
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
        // If no settings row exists, the HEIC/HEIF list below is used as the default list of
        // formats to convert.
        ImageSizeSettings data = imageSettingDao.getData();
        // formats that have to be converted before resizing
        if (androidx.databinding.a_2.k(path, data != null ? data.getConvertableFormats() : "heic,HEIC,heif,HEIF")) {
            ImageResizer.saveBitmapToCache(imageResizer, bitmap, new ImageResizer.ResizeResultCallback() {
                @Override
                public final void onSuccess(Uri uri) {
                    ImageResizer resizer = ImageCompressCallback.this.imageResizer;
                    resizer.imageUri = uri;
                    ImageResizer.applyImageSize(resizer, width, height);
                }

                @Override
                public final void onFailure() {
                    ImageCompressCallback.this.imageResizer.callback.onFailure();
                }
            });
        } else {
            ImageResizer.applyImageSize(imageResizer, width, height);
        }
    }
}
