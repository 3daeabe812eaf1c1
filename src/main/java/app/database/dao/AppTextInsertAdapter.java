package app.database.dao;

import com.gartetia.android.model.LocalizedStrings;

import d1.d;
import d1.o_2;
import h1.f_2;

public final class AppTextInsertAdapter extends d {
    public AppTextInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // There are 21 columns and 21 placeholders, in matching order. nullif(?, 0) stores a
        // position of 0 as NULL, while a position of 3 is written as 3. OR ABORT fails the
        // statement on a constraint conflict rather than replacing the existing row.
        return "INSERT OR ABORT INTO `appTexts` (`row_id`,`WEBSITE_DOMAIN_DNS_1`,`INSTAGRAM_LINK`,`EMPTY_STORE_ABOUT_TITLE`,`BACKUP_DESCRIPTION`,`WEBSITE_SUBDOMAIN_PENDING_SUBTITLE`,`BACKUP_TITLE`,`WEBSITE_DOMAIN_DNS_2`,`APARAT_LINK`,`WEBSITE_SUBDOMAIN`,`WEBSITE_SUBDOMAIN_PENDING_TITLE`,`GOOGLE_PLAY_LINK`,`TELEGRAM_LINK`,`SHARE_DESCRIPTION`,`EMPTY_STORE_ABOUT_DESCRIPTION`,`WEBSITE_DOMAIN_PENDING_SUBTITLE`,`WEBSITE_DOMAIN_PENDING_TITLE`,`EMPTY_STORE_TERMS_DESCRIPTION`,`EMPTY_STORE_TERMS_TITLE`,`SLOGAN_DESCRIPTION`,`LICENSE_PURCHASE_TITLE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        // Each bind index is the column's place in b(): 1 row_id from position, 2
        // WEBSITE_DOMAIN_DNS_1, 9 APARAT_LINK, 21 LICENSE_PURCHASE_TITLE. Adding or moving a
        // column in b() means renumbering every bind after it, and the new column must also be
        // read in AppTextDaoImpl.getData.
        LocalizedStrings localizedStrings = (LocalizedStrings) obj;
        statement.E(1, localizedStrings.position);
        // Every getter that returns null is bound as SQL NULL, and the rest are bound as text.
        if (localizedStrings.getDnsRecord1() == null) {
            statement.a0(2);
        } else {
            statement.j(2, localizedStrings.getDnsRecord1());
        }
        if (localizedStrings.getInstagramLink() == null) {
            statement.a0(3);
        } else {
            statement.j(3, localizedStrings.getInstagramLink());
        }
        if (localizedStrings.getEmptyStoreAboutTitle() == null) {
            statement.a0(4);
        } else {
            statement.j(4, localizedStrings.getEmptyStoreAboutTitle());
        }
        if (localizedStrings.getBackupDescription() == null) {
            statement.a0(5);
        } else {
            statement.j(5, localizedStrings.getBackupDescription());
        }
        if (localizedStrings.getSubdomainPendingSubtitle() == null) {
            statement.a0(6);
        } else {
            statement.j(6, localizedStrings.getSubdomainPendingSubtitle());
        }
        if (localizedStrings.getBackupTitle() == null) {
            statement.a0(7);
        } else {
            statement.j(7, localizedStrings.getBackupTitle());
        }
        if (localizedStrings.getDnsRecord2() == null) {
            statement.a0(8);
        } else {
            statement.j(8, localizedStrings.getDnsRecord2());
        }
        if (localizedStrings.getAparatLink() == null) {
            statement.a0(9);
        } else {
            statement.j(9, localizedStrings.getAparatLink());
        }
        if (localizedStrings.getSubdomain() == null) {
            statement.a0(10);
        } else {
            statement.j(10, localizedStrings.getSubdomain());
        }
        if (localizedStrings.getSubdomainPendingTitle() == null) {
            statement.a0(11);
        } else {
            statement.j(11, localizedStrings.getSubdomainPendingTitle());
        }
        if (localizedStrings.getGooglePlayLink() == null) {
            statement.a0(12);
        } else {
            statement.j(12, localizedStrings.getGooglePlayLink());
        }
        if (localizedStrings.getTelegramLink() == null) {
            statement.a0(13);
        } else {
            statement.j(13, localizedStrings.getTelegramLink());
        }
        if (localizedStrings.getShareDescription() == null) {
            statement.a0(14);
        } else {
            statement.j(14, localizedStrings.getShareDescription());
        }
        if (localizedStrings.getEmptyStoreAboutDescription() == null) {
            statement.a0(15);
        } else {
            statement.j(15, localizedStrings.getEmptyStoreAboutDescription());
        }
        if (localizedStrings.getDomainPendingSubtitle() == null) {
            statement.a0(16);
        } else {
            statement.j(16, localizedStrings.getDomainPendingSubtitle());
        }
        if (localizedStrings.getDomainPendingTitle() == null) {
            statement.a0(17);
        } else {
            statement.j(17, localizedStrings.getDomainPendingTitle());
        }
        if (localizedStrings.getEmptyStoreTermsDescription() == null) {
            statement.a0(18);
        } else {
            statement.j(18, localizedStrings.getEmptyStoreTermsDescription());
        }
        if (localizedStrings.getEmptyStoreTermsTitle() == null) {
            statement.a0(19);
        } else {
            statement.j(19, localizedStrings.getEmptyStoreTermsTitle());
        }
        if (localizedStrings.getSloganDescription() == null) {
            statement.a0(20);
        } else {
            statement.j(20, localizedStrings.getSloganDescription());
        }
        // This is the last placeholder. A 22nd bind would have no matching ? in b().
        if (localizedStrings.getLicensePurchaseTitle() == null) {
            statement.a0(21);
        } else {
            statement.j(21, localizedStrings.getLicensePurchaseTitle());
        }
    }
}
