package app.database.dao;

import com.gartetia.android.model.Faq;

import d1.o_2;
import h1.f_2;

/**
 * Bind positions 1 to 3 follow the column list in b(). A new column needs a matching bind at the
 * same index.
 */
public final class FaqInsertAdapter extends d1.d {
    public FaqInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif turns a rowId of 0 into NULL, so rowId 0 stores NULL and rowId 4 stores 4.
        return "INSERT OR ABORT INTO `faqs` (`row_id`,`question`,`answer`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void d(f_2 statement, Object o) {
        Faq _object = (Faq) o;
        statement.E(1, _object.rowId);
        if (_object.getQuestion() == null) {
            statement.a0(2);
        } else {
            statement.j(2, _object.getQuestion());
        }
        if (_object.getAnswer() == null) {
            statement.a0(3);
        } else {
            statement.j(3, _object.getAnswer());
        }
    }
}
