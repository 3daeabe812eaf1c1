package app.database.dao;

import com.gartetia.android.model.TrackingStatus;

import d1.o_2;
import h1.f_2;

/**
 * InsertAdapter for the trackingStatus.
 */
public final class TrackingStatusInsertAdapter extends d1.d {
    public TrackingStatusInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // A rowId of 0 is stored as NULL. The column order here fixes the parameter indices used
        // in d.
        return "INSERT OR ABORT INTO `trackingStatus` (`row_id`,`subtitle`,`sms_title`,`id`,`title`,`image_url`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void d(f_2 statement, Object object) {
        TrackingStatus trackingStatus = (TrackingStatus) object;
        statement.E(1, trackingStatus.rowId);
        if (trackingStatus.getSubtitle() == null) {
            statement.a0(2);
        } else {
            statement.j(2, trackingStatus.getSubtitle());
        }
        if (trackingStatus.getSmsTitle() == null) {
            statement.a0(3);
        } else {
            statement.j(3, trackingStatus.getSmsTitle());
        }
        // id at index 4 is bound unconditionally, unlike the nullable text fields.
        statement.E(4, trackingStatus.getId());
        if (trackingStatus.getTitle() == null) {
            statement.a0(5);
        } else {
            statement.j(5, trackingStatus.getTitle());
        }
        if (trackingStatus.getImageUrl() == null) {
            statement.a0(6);
        } else {
            statement.j(6, trackingStatus.getImageUrl());
        }
    }
}
