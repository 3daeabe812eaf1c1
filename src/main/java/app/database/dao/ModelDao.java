/*
 * Declares reading, bulk inserting and clearing Faq items; getData returns a raw ArrayList.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;

import com.gartetia.android.model.Faq;

public interface ModelDao {

    ArrayList getData();

    void insertAll(List<Faq> faqs);

    void deleteAll();

}
