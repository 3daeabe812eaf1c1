package app.format;

import app.database.dao.SegmentDao;

import com.gartetia.android.utils.MyApplication;

/**
 * Look-ups the cart rows use to show a product's price with its unit: the stored units.
 */
public final class PriceFormatter {

    public final SegmentDao units = MyApplication.database.segmentDao();
}
