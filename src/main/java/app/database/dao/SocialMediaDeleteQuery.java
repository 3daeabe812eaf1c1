package app.database.dao;

public final class SocialMediaDeleteQuery extends d1.s_2 {

    public SocialMediaDeleteQuery(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // Unconditional delete that removes every socialMedias row.
        return "DELETE FROM socialMedias";
    }
}
