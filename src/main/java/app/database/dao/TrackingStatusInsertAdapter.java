/*
 * Binds one TrackingStatus to a six-parameter INSERT into trackingStatus; Room's insertion adapter
 * calls bind once per entity and then executes the compiled statement.
 */
package app.database.dao;

import com.gartetia.android.model.TrackingStatus;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * InsertAdapter for the trackingStatus.
 */
public final class TrackingStatusInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TrackingStatusInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes a position of 0 as NULL and any other position as is, so 2 stays 2.
        // OR ABORT raises an exception on a constraint conflict.
        return "INSERT OR ABORT INTO `trackingStatus` (`row_id`,`subtitle`,`sms_title`,`id`,`title`,`image_url`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        TrackingStatus trackingStatus = (TrackingStatus) object;
        // Parameter numbers follow createQuery's column order: 1 row_id, 2 subtitle, 3 sms_title,
        // 4 id, 5 title, 6 image_url.
        statement.bindLong(1, trackingStatus.position);
        // An absent string is bound with bindNull so that the column holds SQL NULL, which getData
        // maps back to null.
        if (trackingStatus.getSubtitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, trackingStatus.getSubtitle());
        }
        if (trackingStatus.getSmsTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, trackingStatus.getSmsTitle());
        }
        statement.bindLong(4, trackingStatus.getId());
        if (trackingStatus.getTitle() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, trackingStatus.getTitle());
        }
        if (trackingStatus.getImageUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, trackingStatus.getImageUrl());
        }
    }
}
