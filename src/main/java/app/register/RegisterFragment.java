/*
 * Collects a store name and a store template before starting the demo account process. Tapping the
 * template row fetches the template list; StoreTemplatesCallback then opens a bottom sheet, and
 * StoreTemplateSelectedListener writes the chosen id and title back into this fragment's fields.
 * Submit checks the name first and then the selection. Only when both pass does it start
 * DemoAccountProcessActivity, with the name, template id and full template response as extras.
 */
package app.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.activities.login.DemoAccountProcessActivity;

import app.dto.StoreTemplates;
import app.launch.UiUtils;
import app.network.ApiFactory;

public class RegisterFragment extends Fragment implements View.OnClickListener {
    public static final int defaultIndex = 0;
    public TextView submitButton;
    public EditText nameEditText;
    public TextView nameErrorText;
    public View rootView;
    public TextView selectedTemplateText;
    public LinearLayout templateLayout;
    /**
     * Holds the whole fetched template response, set by StoreTemplatesCallback; it is passed on
     * because the demo process screen reads its steps from it.
     */
    public StoreTemplates selectedTemplate;
    public FragmentActivity activity;
    /**
     * Zero, the int default, means no template has been picked yet, and submit rejects it.
     */
    public int selectedTemplateId;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_register, viewGroup, false);
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        this.activity = getActivity();
        this.submitButton = (TextView) this.rootView.findViewById(R.id.txt_submit);
        this.nameEditText = (EditText) this.rootView.findViewById(R.id.edt_name);
        this.selectedTemplateText = (TextView) this.rootView.findViewById(R.id.txt_selectedStoreTemplate);
        this.templateLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_selectedStoreTemplate);
        this.nameErrorText = (TextView) this.rootView.findViewById(R.id.txt_nameError);
        this.submitButton.setOnClickListener(this);
        this.templateLayout.setOnClickListener(this);
        UiUtils.setupToolbar(this.activity, view, UiUtils.getString(R.string.lunching_demo_version), 0, false);
        UiUtils.setTextChangeListener(this.nameEditText, new NameInputWatcher(this));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_submit) {
            // Trimming makes a name of only spaces count as empty, so "  " fails here and shows
            // the insert-name error.
            if (this.nameEditText.getText().toString().trim().isEmpty()) {
                UiUtils.showError(this.nameEditText, this.nameErrorText, UiUtils.getString(R.string.insert_name));
                return;
            } else if (this.selectedTemplateId == 0) {
                // The template row is marked as an error with no error text view and no message;
                // the message is shown in a toast instead.
                UiUtils.showError(this.templateLayout, null, null);
                String errorText = UiUtils.getString(R.string.selected_store_template);
                UiUtils.showToast(this.activity, errorText);
                return;
            } else {
                Context context = this.activity;
                StoreTemplates templates = this.selectedTemplate;
                String name = UiUtils.getText(this.nameEditText);
                int templateId = this.selectedTemplateId;
                // These extra keys match the ones DemoAccountProcessFragment reads from its
                // arguments.
                Intent intent = new Intent(context, DemoAccountProcessActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("selectedStoreTemplateId", templateId);
                intent.putExtra("storeTemplateResponse", templates);
                context.startActivity(intent);
                return;
            }
        } else if (id == R.id.ll_selectedStoreTemplate) {
            // StoreTemplatesCallback clears this loading state on success and on both error paths.
            UiUtils.setLoading(this.rootView, true);
            UiUtils.enqueue(ApiFactory.getApi().getStoreTemplateList(), new StoreTemplatesCallback(this), this.activity, true);
        }
    }


}
