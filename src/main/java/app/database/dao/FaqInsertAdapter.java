/*
 * Binds one Faq to an INSERT into faqs, with parameters in row_id, question, answer order;
 * FaqDao.insertAll runs it for each element of a list.
 */
package app.database.dao;

import com.gartetia.android.model.Faq;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FaqInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public FaqInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif sends a sortOrder of 0 as NULL, so SQLite picks the next rowid when row_id is an
        // integer primary key. Any other value is inserted as given, and a key already present
        // aborts the statement.
        return "INSERT OR ABORT INTO `faqs` (`row_id`,`question`,`answer`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        Faq _object = (Faq) o;
        statement.bindLong(1, _object.sortOrder);
        // A null field is bound as SQL NULL, so bindString is only given non-null text.
        if (_object.getQuestion() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _object.getQuestion());
        }
        if (_object.getAnswer() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _object.getAnswer());
        }
    }
}
