package app.database.dao;

import app.database.entity.KeyValue;

/**
 * insert takes one KeyValue, and exists returns a boolean for a keyId.
 */
public interface KeyValueDao {

    void insert(KeyValue keyValue);

    boolean exists(String keyId);
}
