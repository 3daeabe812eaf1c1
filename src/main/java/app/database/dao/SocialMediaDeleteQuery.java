/*
 * Supplies the SQL that empties the socialMedias table, reused by SocialMediaDaoImpl.deleteAll.
 */
package app.database.dao;

public final class SocialMediaDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public SocialMediaDeleteQuery(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM socialMedias";
    }
}
