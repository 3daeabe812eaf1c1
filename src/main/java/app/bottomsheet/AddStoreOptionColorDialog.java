/*
 * Collects a name and a colour for a new store option value in two steps inside one dialog, then
 * creates the value through the API. onCreateView inflates the root view, and onViewCreated
 * inflates the name and picker layouts unattached and shows the name step first. onClick swaps the
 * two steps inside contentFrame and, on the final submit, sends savedColorName and the typed name.
 * Both step layouts are inflated once per view and reused, so the typed name stays in the field
 * when the user switches back and forth.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.AttributeType;

import app.launch.UiUtils;
import app.listener.StoreOptionValueListener;
import app.network.ApiFactory;
import app.request.ResponseCallback;

import top.defaults.colorpicker.ColorPickerView;

public class AddStoreOptionColorDialog extends DialogFragment implements View.OnClickListener {
    public FragmentActivity activity;
    public FrameLayout contentFrame;
    public View rootView;
    public ImageView closeButton = null;
    public ImageView editButton = null;
    public ColorPickerView colorPicker = null;
    public TextView colorNameText = null;
    public EditText colorNameInput = null;
    public CardView selectedColorCard = null;
    public View colorPickerLayout = null;
    public View colorNameLayout = null;
    /**
     * Read only on the final submit, where it is sent as the second argument of
     * createStoreOptionValue; this class never assigns it, and it must be non-empty by then or an
     * error is shown.
     */
    public String savedColorName = null;
    public StoreOptionValueListener presenter = null;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 and -2 are the layout parameters MATCH_PARENT and WRAP_CONTENT, so the window
            // spans the full width and is as tall as its content; this is done here because the
            // dialog's window is set up by the time onStart runs.
            dialog.getWindow().setLayout(-1, -2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Back presses and outside taps do not close the dialog, so the close icon is the way out.
        setCancelable(false);
        this.activity = getActivity();
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.img_close);
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_addColorPicker);
        LinearLayout linearLayout2 = (LinearLayout) this.rootView.findViewById(R.id.ll_addColorName);
        this.contentFrame = (FrameLayout) this.rootView.findViewById(R.id.frm_viewParent);
        this.closeButton.setOnClickListener(this);
        // Inflated with no parent so that each can be added to and removed from contentFrame as
        // the steps change.
        this.colorPickerLayout = getLayoutInflater().inflate(R.layout.color_picker_layout, (ViewGroup) null, false);
        this.colorNameLayout = getLayoutInflater().inflate(R.layout.color_name_layout, (ViewGroup) null, false);
        // The name step comes first; the picker is reached only after a non-empty name is
        // submitted.
        showNameEditor();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.add_store_option_color_dialog, viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    // Replaces the colour picker with the colour name input and focuses it
    public final void showNameEditor() {
        // On the first call the picker layout is not attached, so removing it leaves the frame
        // unchanged; this lets the same method serve both start-up and the edit button.
        this.contentFrame.removeView(this.colorPickerLayout);
        this.contentFrame.addView(this.colorNameLayout);
        // Looked up after addView because rootView.findViewById only finds views in the attached
        // tree; the submit listener is set again on each call.
        this.colorNameInput = (EditText) this.rootView.findViewById(R.id.edt_colorName);
        ((TextView) this.rootView.findViewById(R.id.txt_colorNameSubmit)).setOnClickListener(this);
        UiUtils.showKeyboard(this.activity, this.colorNameInput);
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_edit:
                showNameEditor();
                this.colorNameInput.setText(getColorName());
                break;
            case R.id.txt_colorNameSubmit:
                // An empty name keeps the user on the name step and shows an error.
                if (UiUtils.isNotEmpty(getColorName())) {
                    ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.rootView.getWindowToken(), 0);
                    this.contentFrame.removeView(this.colorNameLayout);
                    this.contentFrame.addView(this.colorPickerLayout);
                    // Picker views can only be found once colorPickerLayout is attached, so these
                    // fields stay null until the first valid name submit.
                    this.colorPicker = (ColorPickerView) this.rootView.findViewById(R.id.colorPicker);
                    this.colorNameText = (TextView) this.rootView.findViewById(R.id.txt_colorName);
                    this.selectedColorCard = (CardView) this.rootView.findViewById(R.id.crd_selectedColor);
                    this.editButton = (ImageView) this.rootView.findViewById(R.id.img_edit);
                    ((TextView) this.rootView.findViewById(R.id.txt_colorPickerSubmit)).setOnClickListener(this);
                    this.editButton.setOnClickListener(this);
                    // Each valid name submit resets the picker to this starting colour and
                    // subscribes a new ColorChangeListener bound to this dialog.
                    this.colorPicker.setInitialColor(-16777216);
                    this.colorPicker.subscribe(new ColorChangeListener(this));
                    this.colorNameText.setText(getColorName());
                    break;
                } else {
                    UiUtils.showError(this.activity, UiUtils.getString(R.string.color_store_option_name_error));
                    break;
                }
            case R.id.txt_colorPickerSubmit:
                // This step checks savedColorName rather than the name field, but shows the same
                // name error string when it is empty.
                if (UiUtils.isNotEmpty(this.savedColorName)) {
                    z = true;
                } else {
                    UiUtils.showError(this.activity, UiUtils.getString(R.string.color_store_option_name_error));
                    z = false;
                }
                if (z) {
                    // Loading is turned on before the request is queued, and
                    // StoreOptionColorSaveCallback receives the reply.
                    UiUtils.setLoading(this.rootView, true);
                    Bundle arguments = getArguments();
                    // The attribute id comes from the AttributeType stored under "storeOption" in
                    // the arguments.
                    int attributeId = (arguments != null ? (AttributeType) arguments.getParcelable("storeOption") : null).getAttributeId();
                    UiUtils.enqueue(ApiFactory.getApi().createStoreOptionValue(attributeId, this.savedColorName, getColorName()), new ResponseCallback(new StoreOptionColorSaveCallback(this)), this.activity, false);
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Every step reads the name through this method, so the picker label, the edit prefill and the
     * request all use the same text.
     */
    public final String getColorName() {
        return UiUtils.getText(this.colorNameInput);
    }
}
