/*
 * Builds a bottom-aligned exit dialog with a transparent, window-filling background. It offers
 * staying, leaving the app, or opening the Instagram link stored in the app texts. onCreateDialog
 * sets the style and drops the title. onCreateView inflates exit_dialog, onViewCreated binds the
 * four views and makes this fragment their click listener, and onActivityCreated sizes and places
 * the window. In onClick, the background and stay tap both dismiss, exit finishes the task's
 * activities, and the link row opens the URL and then dismisses.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.database.dao.AppTextDao;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

public class ExitDialogFragment extends DialogFragment implements View.OnClickListener {

    public View dialogView;
    public LinearLayout parentLayout;
    public LinearLayout instaLayout;
    public LinearLayout exitLayout;
    public TextView stayText;

    /**
     * Reads from dialogView, so it must run after onCreateView has set that field.
     */
    private void initLayout() {
        parentLayout = (LinearLayout) dialogView.findViewById(R.id.ll_parent);
        instaLayout = (LinearLayout) dialogView.findViewById(R.id.ll_insta);
        exitLayout = (LinearLayout) dialogView.findViewById(R.id.ll_exit);
        stayText = (TextView) dialogView.findViewById(R.id.txt_stay);

        instaLayout.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        stayText.setOnClickListener(this);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // setStyle has to come before super.onCreateDialog, which builds the dialog with the theme
        // that setStyle chose.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.exitDialogStyle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window.requestFeature must be called before the window gets its content, which is why it
        // is done here while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's XML layout parameters are not applied. The window's size
        // is set in onActivityCreated instead.
        dialogView = View.inflate(getActivity(), R.layout.exit_dialog, null);
        return dialogView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The transparent background leaves only the layout's own drawing visible. MATCH_PARENT on
        // both axes lets the layout cover the whole screen, and Gravity.BOTTOM anchors the window
        // to the bottom.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // A tap on ll_parent closes the dialog just as the stay text does.
            case R.id.ll_parent:
                dismiss();
                break;
            case R.id.ll_insta:
                // every DAO accessor is called once before the app texts are read
                AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
                database.employeePermissionDao();
                database.invoiceStatusDao();
                database.licenseDao();
                database.modelDao();
                AppTextDao appTextDao = database.appTextDao();
                database.recordDao();
                database.productTypeDao();
                database.arrayListDao();
                database.imageSettingDao();
                database.dialogStatusDao();
                database.servicePlanDao();
                database.invoiceSortDao();
                database.stockStatusDao();
                database.itemListDao();
                database.storeDataDao();
                database.tooltipDao();
                database.keyValueDao();
                database.segmentDao();
                database.arrayListTableDao();
                database.websiteIntroductionDao();
                database.productSortDao();
                database.aboutUsDao();
                database.accountingTimePeriodDao();
                database.listDao();
                database.trackingStatusDao();
                database.smsPlanDao();
                database.settingsEditor();
                database.uploadSettingsDao();
                database.contactUseDao();
                database.contactActionDao();
                // The link is read from the database at tap time, not when the dialog opens, and
                // the dialog closes after openUrl returns.
                String insta = appTextDao.getData().getInstagramLink();
                UiUtils.openUrl(getActivity(), insta);
                dismiss();
                break;
            case R.id.txt_stay:
                dismiss();
                break;
            case R.id.ll_exit:
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity. No dismiss is needed because the dialog goes with its
                // activity.
                getActivity().finishAffinity();
                break;
        }
    }
}
