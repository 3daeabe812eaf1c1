/*
 * Contract for storing a TooltipShow entry and checking whether an entry with a given key exists.
 */
package app.database.dao;

import app.entity.TooltipShow;

public interface KeyValueDao {

    void insert(TooltipShow keyValue);

    boolean exists(String keyId);
}
