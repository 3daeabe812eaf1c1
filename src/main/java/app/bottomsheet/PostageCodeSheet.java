/*
 * Bottom sheet for entering or changing a postage code. The arguments supply the current code,
 * which prefills the input, and the isPostageCodeChange flag, which chooses between two modes. In
 * change mode an unchanged code just closes the sheet, the description is hidden and the cancel
 * frame only dismisses. Otherwise the cancel frame asks presenter to cancel. In both modes a
 * non-blank code goes to presenter together with the apply progress view, the title view and this
 * sheet, and a blank one shows a toast.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PostageCodeSheet extends BaseBottomSheet {

    public View rootView;
    public TextView descriptionText, titleText;
    public EditText codeInput;
    public AVLoadingIndicatorView applyProgress;
    public FrameLayout cancelFrame;
    /**
     * The code passed in the arguments, or null when it is absent.
     */
    public String postage_code;
    public TextView cancelTitleText;
    public AVLoadingIndicatorView cancelProgress;
    public PostageCodeListener presenter;
    /**
     * True when an existing code is being edited. It changes what submit and the cancel frame do.
     */
    public boolean isPostageCodeChange = false;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.postage_code_bottomsheet, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeInput = rootView.findViewById(R.id.edt_shipping_code);
        descriptionText = rootView.findViewById(R.id.txt_desc);
        applyProgress = rootView.findViewById(R.id.prg_buttons);
        titleText = rootView.findViewById(R.id.txt_title);
        cancelFrame = rootView.findViewById(R.id.frm_notCode);
        cancelTitleText = rootView.findViewById(R.id.txt_notCodeTitle);
        cancelProgress = rootView.findViewById(R.id.prg_notCodeButtons);


        // Without arguments the input stays empty and the sheet runs in the non-change mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            postage_code = bundle.getString("postageCode", null);
            isPostageCodeChange = bundle.getBoolean("isPostageCodeChange", false);
            codeInput.setText(postage_code);
        }

        UiUtils.setupSubmitButton(
                getString(R.string.confirm),
                getActivity(),
                view,
                R.drawable.ripple_primary_r10,
                new UiUtils.SubmitCallback() {
                    @Override
                    public void onSubmit() {

                        if (isPostageCodeChange) {

                            // oldCode is read from the arguments again instead of from
                            // postage_code, and falls back to an empty string when there are no
                            // arguments.
                            String editTextUpdatedCode = UiUtils.getText(codeInput);
                            Bundle bundle = getArguments();
                            String oldCode = "";
                            if (bundle != null) {
                                oldCode = bundle.getString("postageCode", "");
                            }

                            // an unchanged code needs no request
                            if (editTextUpdatedCode.equals(oldCode)) {
                                dismiss();
                            } else if (codeInput.getText().toString().trim().length() > 0) {

                                // presenter must be set. On this path isPostageCodeChange is
                                // always true, and the sheet does not dismiss itself after the
                                // call.
                                presenter.onApplyRequested(
                                        UiUtils.getText(codeInput),
                                        applyProgress,
                                        titleText,
                                        PostageCodeSheet.this,
                                        isPostageCodeChange);

                            } else {
                                String message = getString(R.string.postageCodeErrorToast);
                                UiUtils.showToast(getActivity(), message);
                            }

                            // Returning keeps a change-mode submit from also running the plain
                            // apply branch below.
                            return;

                        }


                        // Non-change mode has no check for an unchanged code, so any non-blank
                        // code is sent, the prefilled one included.
                        if (codeInput.getText().toString().trim().length() > 0) {

                            // isPostageCodeChange is always false on this path.
                            presenter.onApplyRequested(
                                    UiUtils.getText(codeInput),
                                    applyProgress,
                                    titleText,
                                    PostageCodeSheet.this,
                                    isPostageCodeChange);
                        } else {
                            String message = getString(R.string.postageCodeErrorToast);
                            UiUtils.showToast(getActivity(), message);
                        }

                    }
                });

        // Outside change mode the cancel title keeps the text from the layout.
        if (isPostageCodeChange) {
            cancelTitleText.setText(getString(R.string.cancelTitle));
        }

        if (isPostageCodeChange) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
        }


        // In change mode cancel only closes the sheet. Otherwise presenter handles the cancel
        // request and gets the cancel button's own progress and title views.
        cancelFrame.setOnClickListener(view12 -> {
            if (isPostageCodeChange) {
                dismiss();
            } else {

                presenter.onCancelRequested(cancelProgress,
                        cancelTitleText,
                        PostageCodeSheet.this);
            }

        });
    }

    /**
     * The sheet calls these methods on apply and cancel, and it never dismisses itself after
     * either call.
     */
    public interface PostageCodeListener {
        /**
         * param carries isPostageCodeChange.
         */
        public void onApplyRequested(String code, AVLoadingIndicatorView prgApplyButton, TextView txtTitle, PostageCodeSheet postageCodeSheet, boolean param);

        public void onCancelRequested(AVLoadingIndicatorView cancelProgress, TextView cancelTitleText, PostageCodeSheet sheet);
    }

}
