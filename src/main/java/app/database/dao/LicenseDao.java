package app.database.dao;

import com.gartetia.android.model.ServiceOffer;

/**
 * Data Access Object for the license.
 */
public interface LicenseDao {
    /**
     * getData returns one ServiceOffer rather than a list of rows.
     */
    void insert(ServiceOffer serviceOffer);

    void clear();

    ServiceOffer getData();
}
