/*
 * Continues the ImageResizer pipeline once a bitmap has been decoded. It reads the image size
 * settings from the local database and checks the media file's local path against the list of
 * convertible formats. A match saves the bitmap to the cache and points the resizer at the cached
 * copy before applying the image size; otherwise the size is applied directly. Decode and save
 * failures are both reported through the resizer's callback.
 */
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
        // The settings are read synchronously through the image setting DAO, on whatever thread
        // delivers this callback.
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.productDao();
        database.invoiceDao();
        database.customerDao();
        database.categoryDao();
        database.bannerDao();
        database.shopDao();
        database.addressDao();
        database.cityDao();
        ImageSettingDao imageSettingDao = database.imageSettingDao();
        database.provinceDao();
        database.shippingDao();
        database.paymentDao();
        database.discountDao();
        database.couponDao();
        database.unitDao();
        database.attributeDao();
        database.brandDao();
        database.variantDao();
        database.colorDao();
        database.faqDao();
        database.ticketDao();
        database.userDao();
        database.messageDao();
        database.notificationDao();
        database.transactionDao();
        database.reportDao();
        database.walletDao();
        database.planDao();
        database.tagDao();
        database.commentDao();
        // data may be null; the check then uses the built-in list, which covers heic and heif in
        // lower and upper case.
        ImageSizeSettings data = imageSettingDao.getData();
        // formats that have to be converted before resizing
        if (androidx.databinding.a_2.k(path, data != null ? data.getConvertableFormats() : "heic,HEIC,heif,HEIF")) {
            // The cached copy's URI replaces imageUri before applyImageSize runs, so later steps
            // read the saved copy. The width and height still come from the first decode.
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
            // Other formats skip the cache step and keep the resizer's current imageUri.
            ImageResizer.applyImageSize(imageResizer, width, height);
        }
    }
}
