/*
 * Shows product images for upload on top of BaseBannersAdapter. Position 0 is marked as the cover
 * with a dashed border and a title, and each row gets a crop click listener. The crop/delete
 * controls are hidden while an overlay shows or the file is busy. bindState replaces the base
 * display for cancelled files with an error message formatted with the minimum product image size
 * from the local database. StatusViewBinder serves as the action handler and also shows that
 * error.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;

import app.database.dao.ImageSettingDao;
import app.launch.BannerLayoutHelper;
import app.launch.StatusViewBinder;
import app.launch.UiUtils;
import app.launch.BannerLayoutHelper;
import app.launch.StatusViewBinder;
import app.listeners.UploadProductImagesListener;

public final class UploadImageAdapter extends BaseBannersAdapter {

    /**
     * The same listener also goes to the base class. Keeping it here with this type lets
     * ImageCropClickListener reach it through the adapter.
     */
    public final UploadImageListener listener;


    public UploadImageAdapter(FragmentActivity activity, ArrayList<MediaFile> items,
                              UploadProductImagesListener listener) {
        super(activity, items, listener);

        this.listener = listener;
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseBannersViewHolder viewHolder = (BaseBannersViewHolder) holder;

        // The base class binds the image first; the upload-specific state is then applied on top.
        super.bindImage(viewHolder, position);

        UploadImageViewHolder uploadImageViewHolder = (UploadImageViewHolder) viewHolder;

        // images belongs to the base class; each entry is cast to MediaFile.
        MediaFile savedImage = (MediaFile) images.get(position);

        // use to check position is cover or not
        updateCoverState(uploadImageViewHolder);

        // A new crop listener is made on each bind so that it refers to this row's media file and
        // holder.
        ImageCropClickListener imageCropClickListener = new ImageCropClickListener(this,
                savedImage, uploadImageViewHolder);
        uploadImageViewHolder.cropImage.setOnClickListener(imageCropClickListener);
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_product_image_item,
                parent, false);
        return new UploadImageViewHolder(layoutView);
    }


    @Override
    public final BannerLayoutHelper getActionHandler() {
        // create uploader
        return new StatusViewBinder();
    }


    @Override
    public final void hideOverlay(BaseBannersViewHolder holder) {
        super.hideOverlay(holder);

        // Every holder this adapter creates is an UploadImageViewHolder, which is what makes this
        // cast hold.
        UploadImageViewHolder uploadImageHolder = (UploadImageViewHolder) holder;

        // get adapterPosition
        int position = holder.getAdapterPosition();

        // get media file at item position
        MediaFile mediaFile = (MediaFile) images.get(position);

        // check transfer state
        if (mediaFile.isBusy()) {
            // hide crop and delete buttons while busy
            uploadImageHolder.cropAndDelete.setVisibility(View.GONE);
        }
    }


    @Override
    public final void bindState(BaseBannersViewHolder holder, MediaFile mediaFile) {

        UploadImageViewHolder uploadImageHolder = (UploadImageViewHolder) holder;

        // A cancelled file gets an error view in place of the base binding; any other file is
        // bound by the base class.
        if (mediaFile.cancelled) {

            // create uploader
            StatusViewBinder uploader = new StatusViewBinder();

            // create message
            String message = UiUtils.getString(R.string.image_width_have_to_more_than);

            // get image setting from db
            AppDatabase database = AppDatabase.getInstance(MyApplication.instance);
            ImageSettingDao settingDao = database.imageSettingDao();

            // get the given value from db data
            int value = Integer.parseInt(settingDao.getData().getProductImageMinimumSize());

            // formatWithValue combines the minimum size with the message text.
            String format = UiUtils.formatWithValue(value, message);

            // hide upload progress
            uploadImageHolder.uploadProgressFrame.setVisibility(View.GONE);

            // show error message
            uploader.showErrorState(uploadImageHolder, format);

        } else {
            // show off the image
            super.bindState(holder, mediaFile);
        }
    }


    /**
     * Both branches set both the background and the cover title, so a recycled row never keeps the
     * other state. Position 0 gets the dashed border and a visible title; position 2, for example,
     * gets the solid border and no title.
     */
    public static void updateCoverState(UploadImageViewHolder holder) {
        // get click item position
        int position = holder.getAdapterPosition();

        if (position == 0) {
            // set border as a dash line for the first item
            holder.uploadImageParent.setBackgroundResource(R.drawable.round_dash_upload_image);

            // make cover title visible to describe that this position is for cover image
            holder.coverTitle.setVisibility(View.VISIBLE);

        } else {
            // make cover title gone to tell that this position isn't for cover image
            holder.coverTitle.setVisibility(View.GONE);

            // set border as a solid line for other items
            holder.uploadImageParent.setBackgroundResource(R.drawable.round_upload_image);
        }
    }


    @Override
    public final void showOverlay(BaseBannersViewHolder holder) {
        // The overlay hides the crop/delete controls in every case, not only for busy files.
        super.showOverlay(holder);

        ((UploadImageViewHolder) holder).cropAndDelete.setVisibility(View.GONE);
    }


    /**
     * Holder for upload_product_image_item with the frame, crop control, crop/delete bar and cover
     * title used in binding.
     */
    public final class UploadImageViewHolder extends BaseBannersViewHolder {

        public final FrameLayout uploadImageParent;
        public final FrameLayout cropImage;
        public final LinearLayout cropAndDelete;
        public final TextView coverTitle;


        public UploadImageViewHolder(View itemView) {
            super(itemView);

            uploadImageParent = itemView.findViewById(R.id.frm_uploadImageParent);
            cropImage = itemView.findViewById(R.id.frm_cropImage);
            cropAndDelete = itemView.findViewById(R.id.ll_cropAndDelete);
            coverTitle = itemView.findViewById(R.id.txt_coverTitle);

            // set border for parent
            UiUtils.applyBorder(uploadImageParent, context, 48, 2);
        }
    }


    /**
     * Adds no methods to ImageListener; it is the type ImageCropClickListener reads from the
     * adapter before casting to UploadProductImagesListener.
     */
    public interface UploadImageListener extends ImageListener {
    }
}
