/*
 * Declares clearing, inserting and reading back one LocalizedStrings record.
 */
package app.database.dao;

import com.gartetia.android.model.LocalizedStrings;

public interface AppTextDao {
    void deleteAll();

    void insert(LocalizedStrings localizedStrings);

    LocalizedStrings getData();
}
