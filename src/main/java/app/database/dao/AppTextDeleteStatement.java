package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * There is no WHERE clause, so every appTexts row is removed.
 */
public final class AppTextDeleteStatement extends s_2 {
    public AppTextDeleteStatement(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM appTexts";
    }
}
