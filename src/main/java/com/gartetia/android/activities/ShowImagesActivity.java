/*
 * Shows the intent's image list in a slider with previous, next and optional delete buttons, and
 * hands the list back to the caller, minus any deleted entries. onCreate reads the list, start
 * position, type and delete permission, then sets the toolbar title, the slider and button
 * visibility. Deleting goes through a confirmation dialog and edits imageUploads in place; the
 * adapter was built with that list. Back, the toolbar button and deleting the last image all leave
 * through finishWithResult.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import app.dialog.DialogModel;
import com.gartetia.android.model.MediaFile;
import com.smarteist.autoimageslider.SliderView;

import java.io.Serializable;
import java.util.ArrayList;

import app.launch.DialogFactory;
import app.launch.UiUtils;
import app.ui.adapter.ImageSliderAdapter;

public class ShowImagesActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView previousButton, deleteButton, nextButton;
    public LinearLayout buttonsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_images);

        slider = findViewById(R.id.image_preview);
        buttonsLayout = findViewById(R.id.li_buttons);
        backButton = findViewById(R.id.img_backToolbar);
        previousButton = findViewById(R.id.img_previous);
        deleteButton = findViewById(R.id.img_delete);
        nextButton = findViewById(R.id.img_next);

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);

        context = this;
        Serializable ss = getIntent().getSerializableExtra("imageUploadList");
        // A missing extra gives null, and the check below then ends the screen before any view
        // uses the list.
        imageUploads = ss != null ? (ArrayList<MediaFile>) ss : null;
        int type = getIntent().getIntExtra("type", 0);
        int position = getIntent().getIntExtra("position", 0);
        boolean canDelete = getIntent().getBooleanExtra("isCanDelete", false);

        // When UiUtils.isNotEmpty rejects the list, the activity finishes and none of the slider
        // setup below runs.
        if (!UiUtils.isNotEmpty(imageUploads))
            finish();
        else {
            if (canDelete) deleteButton.setVisibility(View.VISIBLE);
            else deleteButton.setVisibility(View.GONE);

            // The type extra chooses the toolbar title; any value other than the six listed falls
            // through to the generic image title.
            UiUtils.setupToolbar(this, null, type == 13 ? UiUtils.getResString(R.string.seePermissionsTitle)
                    : type == 2 ? UiUtils.getResString(R.string.seeRecipetTitle)
                    : type == 5 ? UiUtils.getResString(R.string.otherProductImages)
                    : type == 4 ? UiUtils.getResString(R.string.mainProductImage)
                    : type == 23 ? UiUtils.getResString(R.string.showStamp)
                    : type == 14 ? UiUtils.getResString(R.string.showSignature)
                    : UiUtils.getResString(R.string.showImage), 0, true);

            imageAdapter = new ImageSliderAdapter(this, imageUploads);
            slider.setSliderAdapter(imageAdapter);
            slider.setAutoCycle(false);
            slider.setInfiniteAdapterEnabled(false);
            slider.setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
            // Auto cycling and infinite wrapping are off; the slider starts at the intent's
            // position, which defaults to 0.
            slider.setCurrentPagePosition(position);
            slider.setIndicatorPadding(5);
            slider.setIndicatorRadius(6);
            // With a single image the arrows become INVISIBLE, which hides them but keeps their
            // space in the layout.
            if (imageUploads.size() == 1) {
                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
            }

            // The whole button row is hidden only when deleting is off and there is one image;
            // with several images and no delete, the row keeps its layout visibility, so the
            // arrows stay usable.
            if (!canDelete) {
                if (imageUploads.size() == 1) {
                    buttonsLayout.setVisibility(View.GONE);
                }

            } else {
                buttonsLayout.setVisibility(View.VISIBLE);
            }


        }
    }


    public ShowImagesActivity context;
    public SliderView slider;
    public ArrayList<MediaFile> imageUploads = new ArrayList<>();
    public ImageSliderAdapter imageAdapter;

    @Override
    public final void onBackPressed() {
            // Back never runs the default finish; it always returns the current list, so the
            // caller sees any deletions.
            finishWithResult();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_backToolbar:
                onBackPressed();
                break;
            case R.id.img_previous:
                // Moves one page back from the slider's current position; the next button does the
                // same in the other direction.
                slider.setCurrentPagePosition(slider.getCurrentPagePosition() - 1);
                break;
            case R.id.img_delete:

                DialogFactory.showWebsiteDialog(context, new DialogModel(UiUtils.getResString(R.string.wannaDeletingTitle), UiUtils.getResString(R.string.delete), UiUtils.getResString(R.string.cancelTitle), R.drawable.ic_delete_red, null), new UiUtils.ConfirmDialogListener() {
                    @Override
                    public final void onConfirm() {
                        // Removes the entry at the current page index and refreshes the adapter.
                        // Example: with 3 images, one delete leaves 2 and the arrows stay. Another
                        // delete leaves 1 and the arrows hide. Deleting the last leaves 0, and
                        // finishWithResult closes the screen.
                        imageUploads.remove(slider.getCurrentPagePosition());
                        imageAdapter.notifyDataSetChanged();
                        UiUtils.showToast(context, getString(R.string.hasBeenDeletedToast));
                        if (imageUploads.size() == 1) {
                            previousButton.setVisibility(View.INVISIBLE);
                            nextButton.setVisibility(View.INVISIBLE);
                        }
                        if (imageUploads.size() == 0)
                            finishWithResult();

                    }

                    @Override
                    public final void onCancel() {

                    }

                    @Override
                    public final void onDismiss() {

                    }
                });

                break;
            case R.id.img_next:
                slider.setCurrentPagePosition(slider.getCurrentPagePosition() + 1);
                break;
        }
    }

    /**
     * Returns RESULT_OK with the type extra echoed as "requestCode" and the current imageUploads
     * under "imageUploads", then finishes.
     */
    public final void finishWithResult(){
        Intent res = new Intent();
        res.putExtra("requestCode", getIntent().getIntExtra("type", 0));
        res.putExtra("imageUploads", imageUploads);
        context.setResult(RESULT_OK, res);
        finish();
    }
}
