package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.LocalizedStrings;

import d1.o_2;
import d1.q_2;
import h1.f_2;

/**
 * DAO for appTexts. Unlike the list DAOs, insert and getData each handle a single LocalizedStrings
 * object.
 */
public final class AppTextDaoImpl implements AppTextDao {
    public final o_2 __db;
    public final AppTextInsertAdapter __insertionAdapterOfLocalizedStrings;
    public final AppTextDeleteStatement deleteStatement;

    public AppTextDaoImpl(o_2 database) {
        this.__db = database;
        this.__insertionAdapterOfLocalizedStrings = new AppTextInsertAdapter(database);
        this.deleteStatement = new AppTextDeleteStatement(database);
    }

    /**
     * Deletes all app texts. The statement is passed to c() in finally even if n() throws.
     */
    @Override
    public final void deleteAll() {
        this.__db.b();
        f_2 statement = this.deleteStatement.a();
        this.__db.c();
        try {
            statement.n();
            this.__db.p();
        } finally {
            this.__db.l();
            this.deleteStatement.c(statement);
        }
    }

    /**
     * Writes one object with f() instead of the list-taking e(). If it throws, p() is skipped and
     * l() still runs.
     */
    @Override
    public final void insert(LocalizedStrings localizedStrings) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfLocalizedStrings.f(localizedStrings);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    // Reads only the first stored row; null when the table is empty.
    @Override
    public final LocalizedStrings getData() {
        q_2 query = q_2.m(0, "SELECT * FROM appTexts ");
        this.__db.b();
        Cursor cursor = androidx.activity.o_2.P(this.__db, query);
        try {
            // All 21 column indices are resolved once, before any row is read. The row_id value is
            // later stored in the position field, not in a field named rowId.
            int rowIdIndex = m_2.u(cursor, "row_id");
            int dnsRecord1Index = m_2.u(cursor, "WEBSITE_DOMAIN_DNS_1");
            int instagramLinkIndex = m_2.u(cursor, "INSTAGRAM_LINK");
            int emptyStoreAboutTitleIndex = m_2.u(cursor, "EMPTY_STORE_ABOUT_TITLE");
            int backupDescriptionIndex = m_2.u(cursor, "BACKUP_DESCRIPTION");
            int subdomainPendingSubtitleIndex = m_2.u(cursor, "WEBSITE_SUBDOMAIN_PENDING_SUBTITLE");
            int backupTitleIndex = m_2.u(cursor, "BACKUP_TITLE");
            int dnsRecord2Index = m_2.u(cursor, "WEBSITE_DOMAIN_DNS_2");
            int aparatLinkIndex = m_2.u(cursor, "APARAT_LINK");
            int subdomainIndex = m_2.u(cursor, "WEBSITE_SUBDOMAIN");
            int subdomainPendingTitleIndex = m_2.u(cursor, "WEBSITE_SUBDOMAIN_PENDING_TITLE");
            int googlePlayLinkIndex = m_2.u(cursor, "GOOGLE_PLAY_LINK");
            int telegramLinkIndex = m_2.u(cursor, "TELEGRAM_LINK");
            int shareDescriptionIndex = m_2.u(cursor, "SHARE_DESCRIPTION");
            int emptyStoreAboutDescriptionIndex = m_2.u(cursor, "EMPTY_STORE_ABOUT_DESCRIPTION");
            int domainPendingSubtitleIndex = m_2.u(cursor, "WEBSITE_DOMAIN_PENDING_SUBTITLE");
            int domainPendingTitleIndex = m_2.u(cursor, "WEBSITE_DOMAIN_PENDING_TITLE");
            int emptyStoreTermsDescriptionIndex = m_2.u(cursor, "EMPTY_STORE_TERMS_DESCRIPTION");
            int emptyStoreTermsTitleIndex = m_2.u(cursor, "EMPTY_STORE_TERMS_TITLE");
            int sloganDescriptionIndex = m_2.u(cursor, "SLOGAN_DESCRIPTION");
            int licensePurchaseTitleIndex = m_2.u(cursor, "LICENSE_PURCHASE_TITLE");
            // This is always null. It serves as the fallback below when LICENSE_PURCHASE_TITLE is
            // NULL.
            String licensePurchaseTitle = null;
            LocalizedStrings localizedStrings = null;
            // With no ORDER BY, SQLite decides which row comes first. Calling deleteAll before
            // insert keeps the table to the single row this method expects.
            if (cursor.moveToFirst()) {
                localizedStrings = new LocalizedStrings();
                // row_id is read without a null check. Every text column below maps NULL to null.
                localizedStrings.position = cursor.getInt(rowIdIndex);
                localizedStrings.setDnsRecord1(cursor.isNull(dnsRecord1Index) ? null : cursor.getString(dnsRecord1Index));
                localizedStrings.setInstagramLink(cursor.isNull(instagramLinkIndex) ? null : cursor.getString(instagramLinkIndex));
                localizedStrings.setEmptyStoreAboutTitle(cursor.isNull(emptyStoreAboutTitleIndex) ? null : cursor.getString(emptyStoreAboutTitleIndex));
                localizedStrings.setBackupDescription(cursor.isNull(backupDescriptionIndex) ? null : cursor.getString(backupDescriptionIndex));
                localizedStrings.setSubdomainPendingSubtitle(cursor.isNull(subdomainPendingSubtitleIndex) ? null : cursor.getString(subdomainPendingSubtitleIndex));
                localizedStrings.setBackupTitle(cursor.isNull(backupTitleIndex) ? null : cursor.getString(backupTitleIndex));
                localizedStrings.setDnsRecord2(cursor.isNull(dnsRecord2Index) ? null : cursor.getString(dnsRecord2Index));
                localizedStrings.setAparatLink(cursor.isNull(aparatLinkIndex) ? null : cursor.getString(aparatLinkIndex));
                localizedStrings.setSubdomain(cursor.isNull(subdomainIndex) ? null : cursor.getString(subdomainIndex));
                localizedStrings.setSubdomainPendingTitle(cursor.isNull(subdomainPendingTitleIndex) ? null : cursor.getString(subdomainPendingTitleIndex));
                localizedStrings.setGooglePlayLink(cursor.isNull(googlePlayLinkIndex) ? null : cursor.getString(googlePlayLinkIndex));
                localizedStrings.setTelegramLink(cursor.isNull(telegramLinkIndex) ? null : cursor.getString(telegramLinkIndex));
                localizedStrings.setShareDescription(cursor.isNull(shareDescriptionIndex) ? null : cursor.getString(shareDescriptionIndex));
                localizedStrings.setEmptyStoreAboutDescription(cursor.isNull(emptyStoreAboutDescriptionIndex) ? null : cursor.getString(emptyStoreAboutDescriptionIndex));
                localizedStrings.setDomainPendingSubtitle(cursor.isNull(domainPendingSubtitleIndex) ? null : cursor.getString(domainPendingSubtitleIndex));
                localizedStrings.setDomainPendingTitle(cursor.isNull(domainPendingTitleIndex) ? null : cursor.getString(domainPendingTitleIndex));
                localizedStrings.setEmptyStoreTermsDescription(cursor.isNull(emptyStoreTermsDescriptionIndex) ? null : cursor.getString(emptyStoreTermsDescriptionIndex));
                localizedStrings.setEmptyStoreTermsTitle(cursor.isNull(emptyStoreTermsTitleIndex) ? null : cursor.getString(emptyStoreTermsTitleIndex));
                localizedStrings.setSloganDescription(cursor.isNull(sloganDescriptionIndex) ? null : cursor.getString(sloganDescriptionIndex));
                // Applies the same NULL-to-null rule as the lines above, with the condition
                // reversed and the local null as the fallback.
                localizedStrings.setLicensePurchaseTitle(!cursor.isNull(licensePurchaseTitleIndex) ? cursor.getString(licensePurchaseTitleIndex) : licensePurchaseTitle);
            }
            return localizedStrings;
        } finally {
            // The cursor is closed and the query released even when a read throws.
            cursor.close();
            query.release();
        }
    }
}
