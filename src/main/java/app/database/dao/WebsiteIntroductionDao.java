/*
 * Contract for clearing, storing and reading back a single ServiceInfo record.
 */
package app.database.dao;

import com.gartetia.android.model.ServiceInfo;

public interface WebsiteIntroductionDao {
    void deleteAll();

    void insert(ServiceInfo serviceInfo);

    ServiceInfo getData();
}
