package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.ProductSortDao;
import app.entity.SortEntity;

import java.util.List;

/**
 * Sort picker whose options come from the app database rather than a fixed list.
 */
public final class DatabaseSorts extends FilterDialog {
    public DatabaseSorts(View view, FragmentActivity activity) {
        super(view, activity);
    }

    @Override
    public final List<SortEntity> loadSorts() {
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.getDao01();
        database.getDao02();
        database.getDao03();
        database.getDao04();
        database.getDao05();
        database.getDao06();
        database.getDao07();
        database.getDao08();
        database.getDao09();
        database.getDao10();
        database.getDao11();
        database.getDao12();
        database.getDao13();
        database.getDao14();
        database.getDao15();
        database.getDao16();
        database.getDao17();
        database.getDao18();
        database.getDao19();
        database.getDao20();
        ProductSortDao productSortDao = database.getProductSortDao();
        database.getDao21();
        database.getDao22();
        database.getDao23();
        database.getDao24();
        database.getDao25();
        database.getDao26();
        database.getDao27();
        database.getDao28();
        database.getDao29();
        return productSortDao.getAll();
    }
}
