/*
 * Stores and loads the LocalizedStrings record in the appTexts table on top of Room. The
 * constructor builds one insert adapter and one shared delete statement from the same
 * RoomDatabase, and every call reuses them. deleteAll and insert each run inside their own
 * transaction, so a failure rolls back that write as a whole. getData opens a cursor outside any
 * transaction and maps columns to setters by column name. Each method checks that it is off the
 * main thread before it touches the database.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.LocalizedStrings;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppTextDaoImpl implements AppTextDao {
    /**
     * The database that every statement, transaction and query in this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * Created once in the constructor and reused for every insert, so the insert SQL is not
     * rebuilt per call.
     */
    public final AppTextInsertAdapter __insertionAdapterOfLocalizedStrings;
    /**
     * Shared DELETE statement, acquired and released around each deleteAll call.
     */
    public final AppTextDeleteStatement deleteStatement;

    public AppTextDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLocalizedStrings = new AppTextInsertAdapter(database);
        this.deleteStatement = new AppTextDeleteStatement(database);
    }

    @Override
    public final void deleteAll() {
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries; the check runs before acquire, so a failure leaves nothing to release.
        this.__db.assertNotMainThread();
        // acquire hands back the shared compiled DELETE, and it must be given back with release
        // once the delete is done.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is never reached and
        // endTransaction rolls the delete back, leaving the table unchanged.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws; the transaction is ended before the statement is
            // released.
            this.__db.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final void insert(LocalizedStrings localizedStrings) {
        this.__db.assertNotMainThread();
        // Opening a transaction around a single insert means a failed insert leaves no partial row
        // behind.
        this.__db.beginTransaction();
        try {
            // The adapter binds the object's 21 values and runs INSERT OR ABORT; a constraint
            // failure throws, skips setTransactionSuccessful and so rolls back.
            this.__insertionAdapterOfLocalizedStrings.insert(localizedStrings);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Reads only the first stored row; null when the table is empty.
    @Override
    public final LocalizedStrings getData() {
        // Room keeps a pool of these query objects; 0 means there are no arguments to bind, and
        // release in the finally block returns it to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appTexts ", 0);
        this.__db.assertNotMainThread();
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal; the cursor stays open until the finally block.
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            // All 21 indexes are resolved by name before any row is read; getColumnIndexOrThrow
            // throws if the table lacks one, so a schema change must update this list.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            int dnsRecord1Index = CursorUtil.getColumnIndexOrThrow(cursor, "WEBSITE_DOMAIN_DNS_1");
            int instagramLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "INSTAGRAM_LINK");
            int emptyStoreAboutTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EMPTY_STORE_ABOUT_TITLE");
            int backupDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BACKUP_DESCRIPTION");
            int subdomainPendingSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WEBSITE_SUBDOMAIN_PENDING_SUBTITLE");
            int backupTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BACKUP_TITLE");
            int dnsRecord2Index = CursorUtil.getColumnIndexOrThrow(cursor, "WEBSITE_DOMAIN_DNS_2");
            int aparatLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "APARAT_LINK");
            int subdomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WEBSITE_SUBDOMAIN");
            int subdomainPendingTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WEBSITE_SUBDOMAIN_PENDING_TITLE");
            int googlePlayLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "GOOGLE_PLAY_LINK");
            int telegramLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TELEGRAM_LINK");
            int shareDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SHARE_DESCRIPTION");
            int emptyStoreAboutDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EMPTY_STORE_ABOUT_DESCRIPTION");
            int domainPendingSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WEBSITE_DOMAIN_PENDING_SUBTITLE");
            int domainPendingTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WEBSITE_DOMAIN_PENDING_TITLE");
            int emptyStoreTermsDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EMPTY_STORE_TERMS_DESCRIPTION");
            int emptyStoreTermsTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EMPTY_STORE_TERMS_TITLE");
            int sloganDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SLOGAN_DESCRIPTION");
            int licensePurchaseTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LICENSE_PURCHASE_TITLE");
            // Stays null, so the last setter receives null whenever LICENSE_PURCHASE_TITLE is
            // NULL, as the other text columns do.
            String licensePurchaseTitle = null;
            LocalizedStrings localizedStrings = null;
            // The query has no ORDER BY, so with several stored rows SQLite decides which one
            // comes first; calling deleteAll before insert leaves only the new row to read.
            if (cursor.moveToFirst()) {
                localizedStrings = new LocalizedStrings();
                // row_id goes into position, the same field AppTextInsertAdapter binds to row_id,
                // so the key survives a read and write round trip.
                localizedStrings.position = cursor.getInt(rowIdIndex);
                // Each text column is checked with isNull first, so a NULL column becomes a Java
                // null; the same pattern repeats for the 19 setters that follow.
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
                localizedStrings.setLicensePurchaseTitle(!cursor.isNull(licensePurchaseTitleIndex) ? cursor.getString(licensePurchaseTitleIndex) : licensePurchaseTitle);
            }
            // Returns null when moveToFirst found no row.
            return localizedStrings;
        } finally {
            // The cursor is closed and the query returned to its pool even if mapping throws.
            cursor.close();
            query.release();
        }
    }
}
