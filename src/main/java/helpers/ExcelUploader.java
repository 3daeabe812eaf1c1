package helpers;

import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.model.AttachedFile;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.webservice.apiresponse.ExcelUploadResponse;

import java.io.IOException;
import java.io.InputStream;

import api.ApiResponse;
import app.launch.HelpTooltipView;
import app.launch.ItemHolder;
import app.launch.UiUtils;
import app.network.ApiFactory;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import retrofit2.Call;
import ui.ExcelUploadCallback;
import ui.FilePickerHelper;

/**
 * The upload box of the price upload screen: sends the picked Excel file (Api.importExcelProducts)
 * with the callback it was made with, and shows the screen's help tooltip (the help views of the
 * root), which a dismiss click marks as shown.
 */
public final class ExcelUploader implements ItemHolder.DismissListener {

    public final View root;
    public final ExcelUploadCallback callback;
    public final HelpTooltipView tooltipView;
    public Tooltip tooltip;

    public ExcelUploader(View root, ExcelUploadCallback callback) {
        this.root = root;
        this.callback = callback;
        this.tooltipView = new HelpTooltipView(root, this);
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
        tooltipView.setTooltip(tooltip);
    }

    @Override
    public void onDismiss() {
        tooltipView.markShown(tooltip.getType());
    }

    /** Returns the call in flight, or null when the file could not be read (the error is shown). */
    public Call<ApiResponse<ExcelUploadResponse>> upload(AttachedFile file) {
        byte[] bytes;
        try (InputStream in = root.getContext().getContentResolver().openInputStream(file.media.localUri)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException | RuntimeException e) {
            callback.showError(UiUtils.getString(R.string.errorInUploadFileProgress));
            return null;
        }
        Call<ApiResponse<ExcelUploadResponse>> call = ApiFactory.getApi().importExcelProducts(MultipartBody.Part.createFormData("file",
                file.getName(), RequestBody.create(bytes, MediaType.parse(FilePickerHelper.EXCEL_TYPE))));
        UiUtils.enqueue(call, callback, root, false);
        return call;
    }
}
