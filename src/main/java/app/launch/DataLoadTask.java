package app.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.UploadSettingsDao;

/**
 * Uses permission mode 0; loadData acts only while owner.picker.enabled is true.
 */
public final class DataLoadTask extends MediaPermissionsProvider {
    public final ReceiptUploadView presenter;

    public DataLoadTask(ReceiptUploadView presenter, FragmentActivity activity) {
        super(activity, 0);
        this.presenter = presenter;
    }

    @Override
    public final void loadData() {
        ReceiptUploadView owner = presenter;
        if (owner.picker.enabled) {
            UriAttachmentHandler uriAttachmentHandler = owner.presenter;
            AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
            db.J();
            db.V();
            db.G();
            db.B();
            db.t();
            db.O();
            db.N();
            db.A();
            db.D();
            db.z();
            db.P();
            db.Q();
            db.L();
            db.F();
            db.I();
            db.s();
            db.u();
            db.r();
            db.v();
            db.K();
            db.M();
            db.S();
            db.w();
            db.E();
            db.R();
            db.H();
            db.U();
            UploadSettingsDao uploadDao = db.uploadSettingsDao();
            db.y();
            db.x();
            // Reads the "general" upload setting and marks it changed before passing it to the
            // validation dialog.
            UploadSetting uploadSetting = uploadDao.getData("general");
            uploadSetting.changed = true;
            Fragment fragment = uriAttachmentHandler.fragment;
            // Uses the fragment's activity when there is a fragment, otherwise the handler's own
            // activity; DialogCallbacks is built around the same handler.
            FragmentLauncher.showFileValidationDialog(uploadSetting,
                    fragment == null ? uriAttachmentHandler.activity : fragment.getActivity(),
                    new DialogCallbacks(uriAttachmentHandler));
        }
    }
}
