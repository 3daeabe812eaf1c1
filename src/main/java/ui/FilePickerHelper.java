package ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.EditPriceWithExcelActivity;
import com.gartetia.android.model.AttachedFile;
import com.gartetia.android.model.MediaFile;

/**
 * Picks the Excel file of prices for the upload screen; the picked file is read as the app's other
 * attachments are (app.launch.FilePickerHelper.createAttachment) and shown as the attached file.
 */
public final class FilePickerHelper extends app.launch.FilePickerHelper {

    public static final String EXCEL_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    public final EditPriceWithExcelActivity owner;
    public final ActivityResultLauncher<Intent> launcher;

    public FilePickerHelper(EditPriceWithExcelActivity owner, FragmentActivity activity) {
        this.owner = owner;
        // Registered here, in the screen's onCreate, as AndroidX requires.
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() != -1 || result.getData() == null) {
                            return;
                        }
                        MediaFile media = createAttachment(result.getData().getData());
                        if (media != null) {
                            FilePickerHelper.this.owner.showAttachedFile(new AttachedFile(media));
                        }
                    }
                });
    }

    public void pickFile() {
        launcher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType(EXCEL_TYPE));
    }
}
