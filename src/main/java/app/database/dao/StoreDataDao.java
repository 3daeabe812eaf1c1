/*
 * Contract for the single stored store-data record: read, clear, insert, or change only its navbar
 * setting status.
 */
package app.database.dao;

import app.database.entity.StoreNecessaryData;

public interface StoreDataDao {

    StoreNecessaryData getData();
    void deleteAll();

    void insert(StoreNecessaryData storeData);

    void updateNavbarStatus(String settingStatus);

    /**
     * Passes the status straight to updateNavbarStatus, so both names have the same effect.
     */
    default void saveNavbarSettingStatus(String settingStatus) {
        updateNavbarStatus(settingStatus);
    }
}
