/*
 * Fits an image Uri to the size limit for its kind and reports the outcome through an
 * ImageLoadCallback. The constructor reads the size settings and calls onStart. It fails on an
 * empty key, a null Uri or a null attachment, and otherwise loads the bitmap so BitmapSizeCallback
 * receives its width and height. applyImageSize chooses a rule from sizeKey: it either passes the
 * original Uri to onSuccess, or reloads the image with Glide at a target size, writes it as a JPEG
 * into the cache directory and passes the callback on to PollFileRunnable. Static helpers read
 * EXIF-aware dimensions, test a crop result and empty the cache directories.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.FragmentActivity;

import app.database.dao.ImageSettingDao;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.ImageSizeSettings;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.MyApplication;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class ImageResizer {
    public Uri imageUri;
    /**
     * Selects the rule in applyImageSize; only product_image_size, shop_logo_size,
     * general_image_size and banner_image_size match, and any other key makes applyImageSize
     * return without calling the callback.
     */
    public final String sizeKey;
    public final ImageLoadCallback callback;
    /**
     * Null when the DAO returns nothing; each rule then falls back to a built-in limit of 1080,
     * 400 or 800 pixels.
     */
    public final ImageSizeSettings settings;
    public ImageResizer(String key, Uri imageUri, ImageLoadCallback callback) {
        this.sizeKey = key;
        this.imageUri = imageUri;
        this.callback = callback;
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        ImageSettingDao settingDao = database.imageSettingDao();
        database.trackingStatusDao();
        this.settings = settingDao.getData();
        // onStart fires before any check, so a caller sees onStart even when a check below fails
        // at once with onFailure.
        callback.onStart();
        if (!UiUtils.isNotEmpty(key)) {
            callback.onFailure();
            return;
        }
        if (imageUri == null) {
            callback.onFailure();
            return;
        }
        Uri resolvedUri = imageUri;
        MediaFile mediaFile = FilePickerHelper.createAttachment(resolvedUri);
        MediaFile file = mediaFile;
        if (file == null) {
            callback.onFailure();
            return;
        }
        // loadBitmap hands the loaded bitmap with its width and height to this BitmapSizeCallback,
        // or calls its onFailure.
        BitmapLoadCallback cb = new BitmapSizeCallback(this, file);
        ImageResizer.loadBitmap(MyApplication.appContext, this.imageUri, cb);
    }

    /**
     * For a known key, each path either calls onSuccess with the original Uri or starts a Glide
     * reload whose bitmap goes to saveBitmapToCache; an unknown key leaves sizeType at -1 and
     * nothing happens.
     */
    public static void applyImageSize(ImageResizer resizer, int width, int height) {
        String key = resizer.sizeKey;
        int sizeType = -1;
        switch (key) {
            case "product_image_size":
                sizeType = 0;
                break;
            case "shop_logo_size":
                sizeType = 1;
                break;
            case "general_image_size":
                sizeType = 2;
                break;
            case "banner_image_size":
                sizeType = 3;
                break;
            default:
                break;
        }
        ImageSizeSettings sizeSettings = resizer.settings;
        ImageLoadCallback resultCallback = resizer.callback;
        switch (sizeType) {
            // Banner and general images share this logic and differ only in the limit getMaxSize
            // returns. A landscape 3000x1500 image with limit 1080 goes to scaleAndLoad(3000,
            // false, 1500); a portrait one passes its height as the long side.
            case 3: {
                if (width > height) {
                    resizer.scaleAndLoad(width, false, height);
                    break;
                }
                if (width < height) {
                    resizer.scaleAndLoad(height, true, width);
                    break;
                }
                // Square image: a side above the limit is reloaded at limit x limit, so 1200x1200
                // becomes 1080x1080, while a side equal to or below the limit keeps the original
                // Uri.
                Uri uri = resizer.imageUri;
                int maxSize = resizer.getMaxSize();
                if (width > maxSize) {
                    resizer.loadResized(uri, maxSize, maxSize);
                    break;
                }
                resultCallback.onSuccess(uri);
                break;
            }
            case 2: {
                if (width > height) {
                    resizer.scaleAndLoad(width, false, height);
                    break;
                }
                if (width < height) {
                    resizer.scaleAndLoad(height, true, width);
                    break;
                }
                Uri uri = resizer.imageUri;
                int maxSize = resizer.getMaxSize();
                if (width > maxSize) {
                    resizer.loadResized(uri, maxSize, maxSize);
                    break;
                }
                resultCallback.onSuccess(uri);
                break;
            }
            case 1: {
                Uri uri = resizer.imageUri;
                // Only the width is compared with the shop logo limit (default 400), and a wider
                // image is requested inside a limit x limit box; a 600x300 logo is reloaded with
                // override(400, 400).
                int maxSize = sizeSettings != null ? Integer.parseInt(sizeSettings.getShopLogoSize()) : 400;
                if (width > maxSize) {
                    resizer.loadResized(uri, maxSize, maxSize);
                    break;
                }
                resultCallback.onSuccess(uri);
                break;
            }
            case 0: {
                // Square product images below the limit (default 800) keep the original Uri; a
                // side equal to or above the limit is reloaded at limit x limit, so 800x800 is
                // reloaded too.
                if (width == height) {
                    Uri uri = resizer.imageUri;
                    int defaultSize = 800;
                    if (width < (sizeSettings != null ? Integer.parseInt(sizeSettings.getProductImageSize()) : 800)) {
                        resultCallback.onSuccess(uri);
                        break;
                    }
                    resizer.loadResized(uri, sizeSettings != null ? Integer.parseInt(sizeSettings.getProductImageSize()) : 800,
                            sizeSettings != null ? Integer.parseInt(sizeSettings.getProductImageSize()) : defaultSize);
                    break;
                }
                // Width and height differ here, so width becomes the shorter side and no upper
                // limit applies: 1200x900 is requested as a 900x900 centre crop.
                Uri uri = resizer.imageUri;
                if (width != height) {
                    width = Math.min(width, height);
                }
                // non-square product images are cropped to a square of the shorter side
                ImageLoadCallback listener = resizer.callback;
                RequestBuilder<Bitmap> builder = Glide.with(MyApplication.appContext).asBitmap().centerCrop()
                        .override(width, width).apply(ImageLoader.defaultOptions()).load(uri);
                builder.into(new ResizeTarget(resizer, listener));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Deletes the regular files directly inside the internal cache directory and, if present, the
     * external one; subdirectories stay and failed deletes are ignored. A null listing, which
     * File.listFiles returns for an unreadable directory, skips that directory.
     */
    public static void clearCache() {
        File cacheDir = MyApplication.appContext.getCacheDir();
        File[] internalFiles = cacheDir.listFiles();
        File externalCacheDir = MyApplication.appContext.getExternalCacheDir();
        File[] externalFiles = externalCacheDir != null ? externalCacheDir.listFiles() : null;
        int index = 0;
        if (internalFiles != null) {
            int internalCount = internalFiles.length;
            for (int i = 0; i < internalCount; ++i) {
                File file = internalFiles[i];
                if (!file.isFile()) continue;
                file.delete();
            }
        }
        if (externalFiles != null) {
            int externalCount = externalFiles.length;
            for (; index < externalCount; ++index) {
                File file = externalFiles[index];
                if (!file.isFile()) continue;
                file.delete();
            }
        }
    }

    /**
     * Loads the Uri as a Bitmap with the default options and reports the width and height of the
     * bitmap Glide delivers, or calls onFailure when the load fails.
     */
    public static void loadBitmap(Context context, Uri uri, BitmapLoadCallback bitmapLoadCallback) {
        com.bumptech.glide.request.RequestOptions options = ImageLoader.defaultOptions();
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().apply(options).load(uri);
        builder.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

            @Override
            public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                bitmapLoadCallback.onLoaded(bitmap, width, height);
            }

            @Override
            public final void onLoadFailed(Drawable placeholder) {
                bitmapLoadCallback.onFailure();
            }

            @Override
            public final void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Returns the width and height under the keys width and height without decoding pixels,
     * swapped for EXIF orientation 5 to 8: a 4000x3000 file with orientation 6 gives width 3000,
     * height 4000. A missing or non-numeric orientation counts as 0, and a null descriptor or an
     * exception before the puts gives an empty map.
     */
    public static HashMap readImageSize(FragmentActivity activity, Uri uri) {
        HashMap sizes = new HashMap<>();
        try (ParcelFileDescriptor fileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
             InputStream inputStream = activity.getContentResolver().openInputStream(uri)) {
            if (fileDescriptor == null) {
                return sizes;
            }
            FileDescriptor fd = fileDescriptor.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decoding only fills outWidth and outHeight, which are
            // -1 when the data cannot be decoded.
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(inputStream);
            String orientationAttribute = exifInterface.getAttribute("Orientation");
            int orientation = 0;
            if (orientationAttribute != null) {
                try {
                    orientation = Integer.parseInt(orientationAttribute);
                }
                catch (NumberFormatException numberFormatException) {
                }
            }
            // orientations 5 to 8 are rotated by 90 degrees, so width and height swap
            if (orientation == 5 || orientation == 6 || orientation == 7 || orientation == 8) {
                sizes.put("width", imageHeight);
                sizes.put("height", imageWidth);
            } else {
                sizes.put("width", imageWidth);
                sizes.put("height", imageHeight);
            }
        }
        catch (Exception exception) {
            return sizes;
        }
        return sizes;
    }

    /**
     * True only for request code 69 with result code -1 (Activity.RESULT_OK) and a non-null
     * Intent.
     */
    public static boolean isCropSuccess(int requestCode, int resultCode, Intent intent) {
        return resultCode != 0 && intent != null && requestCode == 69 && resultCode == -1;
    }

    /**
     * Limit for banner and general images: the banner width setting for banner_image_size, the
     * general image size for other keys, and 1080 without settings. The stored text is parsed on
     * each call, so a non-numeric value throws NumberFormatException.
     */
    public final int getMaxSize() {
        boolean isBanner = this.sizeKey.equals("banner_image_size");
        ImageSizeSettings imageSettings = this.settings;
        if (isBanner) {
            return imageSettings != null ? Integer.parseInt(imageSettings.getBannerWidth()) : 1080;
        }
        return imageSettings != null ? Integer.parseInt(imageSettings.getGeneralImageSize()) : 1080;
    }

    /**
     * Reloads the Uri bounded by width and height and hands the bitmap to saveBitmapToCache with a
     * ResizedResultForwarder for this resizer; a failed load goes straight to callback.onFailure.
     */
    public final void loadResized(Uri uri, int width, int height) {
        RequestBuilder<Bitmap> builder = Glide.with(MyApplication.appContext).asBitmap()
                .apply(ImageLoader.defaultOptions().override(width, height)).load(uri);
        builder.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

            @Override
            public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                ResizedResultForwarder forwarder = new ResizedResultForwarder(ImageResizer.this);
                ImageResizer.saveBitmapToCache(ImageResizer.this, bitmap, forwarder);
            }

            @Override
            public final void onLoadFailed(Drawable placeholder) {
                ImageResizer.this.callback.onFailure();
            }

            @Override
            public final void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the app cache directory under the name from the
     * call below. It then posts PollFileRunnable after 250 ms on a Handler bound to the calling
     * thread's Looper.
     */
    public static void saveBitmapToCache(ImageResizer resizer, Bitmap bitmap, ResizeResultCallback callback) {
        String fileName = androidx.databinding.a_2.m();
        try {
            File cacheDir = new File(MyApplication.appContext.getCacheDir(), "");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File file = new File(cacheDir, fileName);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        }
        catch (IOException e2) {
            callback.onFailure();
            return;
        }
        // One-element array starting at 0, passed so PollFileRunnable can change the count in
        // place.
        int[] attempts = new int[]{0};
        Handler handler = new Handler();
        handler.postDelayed(new PollFileRunnable(attempts, fileName, callback, handler), 250L);
    }

    /**
     * Keeps the original Uri when the long side is within getMaxSize, otherwise reloads the image
     * with the long side at the limit. For portrait 1500x3000 with limit 1080, scaledShortSide =
     * round(1500 * 1080 / 3000) = 540, giving a target 540 wide and 1080 high.
     */
    public final void scaleAndLoad(int longSide, boolean isPortrait, int shortSide) {
        boolean tooLarge = longSide > this.getMaxSize();
        if (tooLarge) {
            // the long side is limited to the maximum size, the short side keeps the aspect ratio
            int scaledShortSide = Math.round((float) shortSide * ((float) this.getMaxSize() / (float) longSide));
            int targetWidth = isPortrait ? scaledShortSide : this.getMaxSize();
            int targetHeight = isPortrait ? this.getMaxSize() : scaledShortSide;
            this.loadResized(this.imageUri, targetWidth, targetHeight);
        } else {
            this.callback.onSuccess(this.imageUri);
        }
    }


    public interface BitmapLoadCallback {
        void onLoaded(Bitmap bitmap, int width, int height);

        void onFailure();
    }

    /**
     * Outcome of a whole resize: onStart once at construction, then onSuccess with a Uri or
     * onFailure.
     */
    public interface ImageLoadCallback {
        void onStart();

        void onSuccess(Uri uri);

        void onFailure();
    }


    /**
     * Result of saveBitmapToCache, passed on by ImageLoadForwarder or ResizedResultForwarder.
     */
    public interface ResizeResultCallback {
        void onSuccess(Uri uri);

        void onFailure();
    }
}
