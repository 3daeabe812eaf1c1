/*
 * Contract for clearing, bulk-inserting and looking up tooltips by type.
 */
package app.database.dao;

import com.gartetia.android.model.Tooltip;

import java.util.List;

public interface TooltipDao {

    void deleteAll();

    void insertAll(List<Tooltip> tooltips);

    Tooltip getTooltipByType(String type);
}
