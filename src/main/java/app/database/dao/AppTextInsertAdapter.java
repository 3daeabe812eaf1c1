/*
 * Writes one LocalizedStrings object into the appTexts table. Room calls createQuery once for the
 * SQL, then calls bind for each object passed to insert. bind must fill the 21 placeholders in the
 * same order as the column list in createQuery, because the two are linked by position, not by
 * name. AppTextDaoImpl.getData reads the same columns back by name, so a column added here must be
 * added there too.
 */
package app.database.dao;

import com.gartetia.android.model.LocalizedStrings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppTextInsertAdapter extends EntityInsertionAdapter {
    public AppTextInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL in row_id when position is 0, so position 0 becomes NULL while
        // position 3 is stored as 3; under OR ABORT a constraint conflict throws and undoes the
        // current statement.
        return "INSERT OR ABORT INTO `appTexts` (`row_id`,`WEBSITE_DOMAIN_DNS_1`,`INSTAGRAM_LINK`,`EMPTY_STORE_ABOUT_TITLE`,`BACKUP_DESCRIPTION`,`WEBSITE_SUBDOMAIN_PENDING_SUBTITLE`,`BACKUP_TITLE`,`WEBSITE_DOMAIN_DNS_2`,`APARAT_LINK`,`WEBSITE_SUBDOMAIN`,`WEBSITE_SUBDOMAIN_PENDING_TITLE`,`GOOGLE_PLAY_LINK`,`TELEGRAM_LINK`,`SHARE_DESCRIPTION`,`EMPTY_STORE_ABOUT_DESCRIPTION`,`WEBSITE_DOMAIN_PENDING_SUBTITLE`,`WEBSITE_DOMAIN_PENDING_TITLE`,`EMPTY_STORE_TERMS_DESCRIPTION`,`EMPTY_STORE_TERMS_TITLE`,`SLOGAN_DESCRIPTION`,`LICENSE_PURCHASE_TITLE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException if anything other than a LocalizedStrings reaches
        // this adapter.
        LocalizedStrings localizedStrings = (LocalizedStrings) obj;
        // position fills the nullif placeholder and is bound as a long.
        statement.bindLong(1, localizedStrings.position);
        // Each text getter is checked for null and bound with bindNull instead, because bindString
        // does not accept null; indexes 2 onward follow the createQuery column order.
        if (localizedStrings.getDnsRecord1() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, localizedStrings.getDnsRecord1());
        }
        if (localizedStrings.getInstagramLink() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, localizedStrings.getInstagramLink());
        }
        if (localizedStrings.getEmptyStoreAboutTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, localizedStrings.getEmptyStoreAboutTitle());
        }
        if (localizedStrings.getBackupDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, localizedStrings.getBackupDescription());
        }
        if (localizedStrings.getSubdomainPendingSubtitle() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, localizedStrings.getSubdomainPendingSubtitle());
        }
        if (localizedStrings.getBackupTitle() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, localizedStrings.getBackupTitle());
        }
        if (localizedStrings.getDnsRecord2() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, localizedStrings.getDnsRecord2());
        }
        if (localizedStrings.getAparatLink() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, localizedStrings.getAparatLink());
        }
        if (localizedStrings.getSubdomain() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, localizedStrings.getSubdomain());
        }
        if (localizedStrings.getSubdomainPendingTitle() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, localizedStrings.getSubdomainPendingTitle());
        }
        if (localizedStrings.getGooglePlayLink() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, localizedStrings.getGooglePlayLink());
        }
        if (localizedStrings.getTelegramLink() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, localizedStrings.getTelegramLink());
        }
        if (localizedStrings.getShareDescription() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, localizedStrings.getShareDescription());
        }
        if (localizedStrings.getEmptyStoreAboutDescription() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, localizedStrings.getEmptyStoreAboutDescription());
        }
        if (localizedStrings.getDomainPendingSubtitle() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, localizedStrings.getDomainPendingSubtitle());
        }
        if (localizedStrings.getDomainPendingTitle() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, localizedStrings.getDomainPendingTitle());
        }
        if (localizedStrings.getEmptyStoreTermsDescription() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, localizedStrings.getEmptyStoreTermsDescription());
        }
        if (localizedStrings.getEmptyStoreTermsTitle() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, localizedStrings.getEmptyStoreTermsTitle());
        }
        if (localizedStrings.getSloganDescription() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, localizedStrings.getSloganDescription());
        }
        // Index 21 is the last placeholder; a new column needs a new entry in createQuery, a new
        // bind here and a new index lookup in getData.
        if (localizedStrings.getLicensePurchaseTitle() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, localizedStrings.getLicensePurchaseTitle());
        }
    }
}
