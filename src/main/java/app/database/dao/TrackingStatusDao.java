package app.database.dao;

import com.gartetia.android.model.TrackingStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Access Object for the trackingStatus.
 */
public interface TrackingStatusDao {
    /**
     * insert takes a whole list; getData returns a raw, unchecked ArrayList.
     */
    void insert(List<TrackingStatus> TrackingStatusList);

    void clear();

    ArrayList getData();
}
