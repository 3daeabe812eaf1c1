package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.Faq;

import java.util.ArrayList;
import java.util.List;

import d1.o_2;
import d1.q_2;
import h1.f_2;

/**
 * Reads and writes the faqs table as a list of Faq rows. Each write runs between database.c() and
 * database.l().
 */
public final class FaqDao implements ModelDao {
    public final o_2 database;
    public final FaqInsertAdapter insertAdapter;
    public final FaqDeleteAllQuery deleteAllQuery;
    public FaqDao(o_2 database) {
        this.database = database;
        this.insertAdapter = new FaqInsertAdapter(database);
        this.deleteAllQuery = new FaqDeleteAllQuery(database);
    }

    @Override
    public void deleteAll() {
        // p() is reached only when the write returns without throwing. The finally block runs l()
        // and deleteAllQuery.c(_stmt) either way.
        this.database.b();
        f_2 _stmt = this.deleteAllQuery.a();
        this.database.c();
        try {
            _stmt.n();
            this.database.p();
        } finally {
            this.database.l();
            this.deleteAllQuery.c(_stmt);
        }
    }

    /**
     * The whole list goes in one c()/l() pair. If any item throws, p() is skipped for the entire
     * batch.
     */
    @Override
    public void insertAll(List<Faq> arg0) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(arg0);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * Returns every row, or an empty list when the table is empty. The query has no ORDER BY.
     */
    @Override
    public ArrayList getData() {
        String _sql = "SELECT * FROM faqs ";
        q_2 _statement = q_2.m(0, _sql);
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int _cursorIndexOfRowId = m_2.u(_cursor, "row_id");
            int _cursorIndexOfQuestion = m_2.u(_cursor, "question");
            int _cursorIndexOfAnswer = m_2.u(_cursor, "answer");

            ArrayList<Faq> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Faq _item;
                final String _tmpQuestion;
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _tmpQuestion = null;
                } else {
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                }
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                // The constructor takes only question and answer, so rowId is set afterwards. A
                // NULL column reaches Faq as a Java null.
                _item = new Faq(_tmpQuestion, _tmpAnswer);
                _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
