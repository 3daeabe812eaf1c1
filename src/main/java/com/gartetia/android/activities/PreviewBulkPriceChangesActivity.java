/*
 * Previews a bulk price change carried as a BulkPriceChangesResponse in the intent's
 * "previewBulkPrice" extra. onCreate sets the toolbar title and summary, then lists rejected
 * changes and then accepted changes, each under a header row. The confirm button either shows the
 * response's own dialog or builds a local confirmation whose listener applies the changes. The
 * back button just finishes. getPreviewData rereads the intent on each call, so onCreate and
 * onClick see the same response.
 */
package com.gartetia.android.activities;

import ui.ApplyPriceChangesListener;
import ui.ListLayoutHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BulkPriceChangesAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.DialogConfig;
import com.gartetia.android.model.PriceChangeItem;
import com.gartetia.android.webservice.apiresponse.BulkPriceChangesResponse;

import dialogs.ConfirmDialog;

import java.util.ArrayList;

import views.SummaryViewBinder;
import util.ActivityUtils;

public class PreviewBulkPriceChangesActivity extends AppCompatActivity implements View.OnClickListener {

    public PreviewBulkPriceChangesActivity activity;
    public RecyclerView changesList;
    public TextView summaryText;
    public FrameLayout summaryFrame;
    public TextView negativeButton;
    public TextView positiveButton;
    public BulkPriceChangesAdapter changesAdapter;
    /**
     * The adapter is given this list. It is refilled in place and then the adapter is refreshed,
     * so the reference must stay the same.
     */
    public final ArrayList<PriceChangeItem> changes = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_bulk_price_changes);
        activity = this;
        positiveButton = findViewById(R.id.txt_positiveButton);
        negativeButton = findViewById(R.id.txt_negativeButton);
        summaryText = findViewById(R.id.txt_summary);
        summaryFrame = findViewById(R.id.frm_summary);
        changesList = findViewById(R.id.rec_changes);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        changesAdapter = new BulkPriceChangesAdapter(activity, changes);
        ListLayoutHelper.setup(changesList);
        changesList.setAdapter(changesAdapter);
        // The txt_negativeButton view carries the confirm label and txt_positiveButton carries
        // back, matching how onClick treats each id.
        negativeButton.setText(ActivityUtils.getString(R.string.confirm));
        positiveButton.setText(ActivityUtils.getString(R.string.back));

        BulkPriceChangesResponse data = getPreviewData();
        // Without the extra, the list stays empty and no toolbar title is set.
        if (data != null) {
            // A response that carries a dialog gives the confirm button a lighter background.
            if (data.getDialog() != null) {
                negativeButton.setBackground(ActivityUtils.getDrawable(R.drawable.ripple_primary_light_r10));
            }
            ActivityUtils.setupToolbar(activity, ActivityUtils.getToolbar(activity), data.getTitle(), 0, true);
            SummaryViewBinder.bind(data.getSummary(), summaryText, summaryFrame);
            changes.clear();
            ArrayList<PriceChangeItem> accepted = data.getAcceptedChanges();
            ArrayList<PriceChangeItem> rejected = data.getRejectedChanges();
            // Header rows shown above each group of changes
            PriceChangeItem acceptedHint = new PriceChangeItem();
            acceptedHint.title = ActivityUtils.getString(R.string.accepted_changes);
            PriceChangeItem rejectedHint = new PriceChangeItem();
            rejectedHint.title = ActivityUtils.getString(R.string.rejected_changes);
            // A header is added only when its group is non-empty. For example, 3 accepted and 0
            // rejected gives one header followed by 3 rows.
            if (ActivityUtils.isNotEmpty(rejected)) {
                changes.add(rejectedHint);
                changes.addAll(rejected);
            }
            if (ActivityUtils.isNotEmpty(accepted)) {
                changes.add(acceptedHint);
                changes.addAll(accepted);
            }
            changesAdapter.refresh();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.txt_negativeButton){
            // A confirm tap does nothing when the intent has no preview data.
            if (getPreviewData() == null) {
                return;
            }
            // When the response requires confirmation, its own dialog config is shown with no
            // listener. Otherwise a cancelable dialog is built here and wired to
            // ApplyPriceChangesListener.
            if (getPreviewData().isConfirmRequired()){
                new ConfirmDialog(activity,getPreviewData().getDialog(),null).show();
            }else {
                // Only accepted changes are counted: 3 accepted and 2 rejected put 3 into the
                // message's format placeholder.
                int count= getPreviewData().getAcceptedChanges().size();
                String desc=String.format(ActivityUtils.getString(R.string.confirm_bulk_update_price_dialog_description),count);
                DialogConfig dialogConfig=new DialogConfig();
                dialogConfig.cancelable=true;
                dialogConfig.iconRes= R.drawable.ic_apply_bulk_price_insertion;
                dialogConfig.message=desc;
                dialogConfig.positiveText=ActivityUtils.getString(R.string.applyChanges);
                dialogConfig.negativeText=ActivityUtils.getString(R.string.cancelTitle);
                new ConfirmDialog(activity, dialogConfig, new ApplyPriceChangesListener(this)).show();
            }
        }else if (v.getId()==R.id.txt_positiveButton){
            finish();
        }
    }

    /**
     * Returns null when the activity was started without the "previewBulkPrice" extra.
     */
    public final BulkPriceChangesResponse getPreviewData(){
        return getIntent().getParcelableExtra("previewBulkPrice");
    }
}
