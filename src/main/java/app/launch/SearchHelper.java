/*
 * Wires a search bar's input, search button, search icon and clear icon. Their events go through
 * listener classes that each receive this helper and reach the caller through SearchListener. The
 * constructor sets the initial visibility from any text already in the field, and only then
 * attaches the listeners.
 */
package app.launch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

public final class SearchHelper {
    public final FragmentActivity activity;
    public EditText queryInput;

    public TextView searchButton;
    public ImageView searchIcon;

    public ImageView clearIcon;
    public final SearchListener listener;


    /**
     * Callbacks for a search click, for each text change and for a submitted query.
     */
    public interface SearchListener {
        void onSearchClick();

        void onQueryChanged(String query);

        void onQuerySubmit(String query);
    }

    public SearchHelper(FragmentActivity activity, View searchRootView, SearchListener listener) {
        this.activity = activity;
        this.listener = listener;
        searchButton = (TextView) searchRootView.findViewById(R.id.txt_searchButton);
        searchIcon = (ImageView) searchRootView.findViewById(R.id.img_searchIcon);
        clearIcon = (ImageView) searchRootView.findViewById(R.id.img_deleteSearchText);
        EditText edt_searchQuery = (EditText) searchRootView.findViewById(R.id.edt_SearchQuery);
        queryInput = edt_searchQuery;
        // Text already in the field shows the search button and clear icon and hides the search
        // icon. An empty field shows only the search icon.
        if (edt_searchQuery.getText().toString().length() != 0) {
            searchButton.setVisibility(View.VISIBLE);
            clearIcon.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        } else {
            searchButton.setVisibility(View.GONE);
            clearIcon.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
        }
        queryInput.addTextChangedListener(new SearchTextWatcher(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        clearIcon.setOnClickListener(new ClearSearchClickListener2(this));
        queryInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchIcon.setOnClickListener(new SearchIconClickListener(this));
    }
}
