/*
 * GalleryPicker for the shop information screen, using CategoryDataSource(1) for size limits.
 * saveGeneral opens the file-validation dialog for the stored "general" upload setting. The camera
 * or gallery choice from that dialog comes back to ShopInfoCallback, which sets the activity's
 * cropType from its pickerType and then starts the matching pick.
 */
package app.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ChooseImageSheet;
import app.database.dao.UploadSettingsDao;
import app.listeners.MyShopImagePickerCallback;

import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;

public class ShopInfoPageHelper extends GalleryPicker {

    public ShopInfoPageHelper(FragmentActivity activity) {
        super(activity, null);
    }

    @Override
    public final androidx.databinding.a_2 getFileSizeLimitProvider() {
        return new CategoryDataSource(1);
    }

    public final void saveGeneral(boolean removeFile) {
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        UploadSettingsDao uploadSettingsDao = db.uploadSettingsDao();
        // The setting is read on the calling thread. enabled is overwritten from removeFile on the
        // loaded object only and is not saved back here.
        UploadSetting uploadSetting = uploadSettingsDao.getData("general");
        uploadSetting.enabled = removeFile;
        Fragment fragment1 = fragment;
        FragmentActivity fragmentActivity = fragment1 == null ? activity : fragment1.getActivity();
        // The cast requires this helper to be a MyShopImagePickerCallback at run time; otherwise
        // it throws ClassCastException.
        FragmentLauncher.showFileValidationDialog(uploadSetting, fragmentActivity, new ShopInfoCallback((MyShopImagePickerCallback) this));
    }

    public static final class ShopInfoCallback implements ChooseImageSheet.ImageSourceListener {

        public final ShopInfoPageHelper picker;

        public ShopInfoCallback(MyShopImagePickerCallback picker) {
            this.picker = picker;
        }

        /**
         * cropType is set before pickFromCamera, so the activity already holds it when the pick
         * starts. Camera picks map pickerType 6 to 4, 7 to 2 and 62 to 34; any other type,
         * including 5, leaves cropType unchanged.
         */
        @Override
        public final void onCameraClick() {
            MyShopInformationActivity myShopInformationActivity = ((MyShopImagePickerCallback) picker).activity;
            int profileImageTag = myShopInformationActivity.pickerType;
            switch (profileImageTag) {
                case 6:
                    myShopInformationActivity.cropType = 4;
                    break;
                case 7:
                    myShopInformationActivity.cropType = 2;
                    break;
                case 62:
                    myShopInformationActivity.cropType = 34;
                    break;
            }
            picker.pickFromCamera();
        }

        /**
         * Gallery picks map 5 to 10, 6 to 3, 7 to 1 and 62 to 12, so type 5 gets a gallery crop
         * type but no camera one; other types keep the previous cropType.
         */
        @Override
        public final void onGalleryClick() {
            MyShopInformationActivity myShopInformationActivity = ((MyShopImagePickerCallback) picker).activity;
            int profileImageTag = myShopInformationActivity.pickerType;
            switch (profileImageTag) {
                case 5:
                    myShopInformationActivity.cropType = 10;
                    break;
                case 6:
                    myShopInformationActivity.cropType = 3;
                    break;
                case 7:
                    myShopInformationActivity.cropType = 1;
                    break;
                case 62:
                    myShopInformationActivity.cropType = 12;
                    break;
            }
            picker.pickFromGallery();
        }
    }
}
