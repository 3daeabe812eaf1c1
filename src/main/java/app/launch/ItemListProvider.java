/*
 * Supplies FilterDialog with its sort options, read through invoiceSortDao().getAll(). The view
 * and activity pass unchanged to the FilterDialog constructor.
 */
package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.entity.SortEntity;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import java.util.List;

public final class ItemListProvider extends FilterDialog {

    public ItemListProvider(View view, FragmentActivity activity) {
        super(view, activity);
    }

    @Override
    public List<SortEntity> loadSorts() {
        return AppDatabase.getInstance(MyApplication.appContext)
                .invoiceSortDao()
                .getAll();
    }
}
