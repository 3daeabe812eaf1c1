/*
 * Offers two sources for ticket attachments: a gallery row and a files row. Each click dismisses
 * the sheet and starts a picker intent through a launcher of the FilePickerHelper2 that is reached
 * through the listener. When the view is created, it also loads the "tickets" upload setting from
 * the local database, marks it enabled and passes it with a title to UiUtils.setupUploadInfo.
 */
package app.bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;

import app.launch.FilePickerHelper2;
import app.launch.OwnerCallback;
import app.launch.UiUtils;

public class FilePickerBottomSheet extends BaseBottomSheet implements View.OnClickListener {
    /**
     * Declares no methods. The picked results go through the helper reached from the listener, not
     * through this interface.
     */
    public interface FilePickerListener {
    }

    public View rootView;

    public LinearLayout filesLayout;

    /**
     * onClick casts this to OwnerCallback. Any other implementation throws ClassCastException, and
     * a null listener throws NullPointerException.
     */
    public FilePickerListener listener;

    public FilePickerBottomSheet() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.choose_ticket_file_bottomsheet,container,false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        filesLayout = rootView.findViewById(R.id.li_files);
        LinearLayout liGallery = rootView.findViewById(R.id.li_gallery);

        liGallery.setOnClickListener(this);
        filesLayout.setOnClickListener(this);

        View sheetView = getView();
        String title = UiUtils.getString(R.string.uploadFromWithQotation);
        // A stored "tickets" setting is required, since the returned object is written to at once.
        // enabled is changed on that object before it is passed on.
        UploadSetting uploadSetting = AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao().getData("tickets");
        uploadSetting.enabled = true;
        UiUtils.setupUploadInfo(this, sheetView, title, uploadSetting);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.li_gallery) {
            dismiss();
            FilePickerHelper2 filePicker = ((OwnerCallback) listener).owner.helper;
            // pick several images from the gallery
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // The gallery intent is fired through captureLauncher, and the files intent below
            // through pickLauncher.
            filePicker.captureLauncher.launch(intent);
            // Setting the flag after launch still precedes the result, because the picker result
            // is delivered later and not during launch(). The files branch leaves the flag as it
            // is.
            filePicker.multipleMode = true;
        }
        else if(id == R.id.li_files) {
            dismiss();
            FilePickerHelper2 filePicker = ((OwnerCallback) listener).owner.helper;
            // pick several files of any type
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            filePicker.pickLauncher.launch(intent);
        }
    }
}
