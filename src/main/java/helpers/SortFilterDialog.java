package helpers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.entity.SortEntity;
import app.launch.FilterDialog;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import java.util.List;

/**
 * Sort picker of the invoice list; its options are the invoice sorts stored in the app database.
 */
public final class SortFilterDialog extends FilterDialog {

    public SortFilterDialog(View view, FragmentActivity activity) {
        super(view, activity);
    }

    @Override
    public final List<SortEntity> loadSorts() {
        return AppDatabase.getInstance(MyApplication.appContext).invoiceSortDao().getAll();
    }
}
