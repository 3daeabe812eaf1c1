/*
 * Sets up the Room database for the app's locally cached reference data. It builds an open helper
 * whose delegate creates, drops and validates thirty tables at schema version 5, registers those
 * same tables with an invalidation tracker, and hands out DAO objects that are created lazily.
 * RoomOpenHelper calls the delegate in a fixed order: createAllTables for a new file,
 * dropAllTables then createAllTables for a destructive migration, onValidateSchema after
 * migrations, and onOpen last on each open. The table names are written out separately in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added or renamed in one place has to be changed in all of them. All DAO accessors
 * cache their instance in a volatile field and create it under a lock on the database object.
 */
package com.gartetia.android.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.dao.AboutUsDao;
import app.database.dao.AboutUsDaoImpl;
import app.database.dao.AccountingTimePeriodDao;
import app.database.dao.AccountingTimePeriodDaoImpl;
import app.database.dao.AppTextDao;
import app.database.dao.AppTextDaoImpl;
import app.database.dao.ArrayListDao;
import app.database.dao.ArrayListTableDao;
import app.database.dao.BankDaoImpl;
import app.database.dao.ChecksumDao;
import app.database.dao.ContactActionDao;
import app.database.dao.ContactUseDao;
import app.database.dao.ContactUseDaoImpl;
import app.database.dao.CurrencyDaoImpl;
import app.database.dao.DialogStatusDao;
import app.database.dao.DialogStatusDaoImpl;
import app.database.dao.EmployeePermissionDao;
import app.database.dao.EmployeePermissionDaoImpl;
import app.database.dao.FaqDao;
import app.database.dao.ImageSettingDao;
import app.database.dao.ImageSettingDaoImpl;
import app.database.dao.InvoiceSortDao;
import app.database.dao.InvoiceSortDaoImpl;
import app.database.dao.InvoiceStatusDao;
import app.database.dao.InvoiceStatusDaoImpl;
import app.database.dao.ItemListDao;
import dao.ItemListDaoImpl;
import app.database.dao.KeyValueDao;
import dao.KeyValueDaoImpl;
import app.database.dao.LicenseDao;
import app.database.dao.LicenseDaoImpl;
import app.database.dao.ListDao;
import app.database.dao.ModelDao;
import app.database.dao.PaymentMethodDaoImpl;
import app.database.dao.ProductSortDao;
import app.database.dao.ProductSortDaoImpl;
import app.database.dao.ProductTypeDao;
import app.database.dao.ProductTypeDaoImpl;
import app.database.dao.RecordDao;
import app.database.dao.SegmentDao;
import app.database.dao.ServicePlanDao;
import app.database.dao.SettingsEditor;
import app.database.dao.ShippingMethodDaoImpl;
import app.database.dao.SmsPlanDao;
import app.database.dao.SmsPlanDaoImpl;
import app.database.dao.SocialMediaDaoImpl;
import app.database.dao.StockStatusDao;
import app.database.dao.StockStatusDaoImpl;
import app.database.dao.StoreDataDao;
import app.database.dao.StoreDataDaoImpl;
import app.database.dao.TooltipDao;
import app.database.dao.TooltipDaoImpl;
import app.database.dao.TrackingStatusDao;
import app.database.dao.TrackingStatusDaoImpl;
import app.database.dao.UnitDaoImpl;
import app.database.dao.UploadSettingsDao;
import app.database.dao.UploadSettingsDaoImpl;
import app.database.dao.UserPermissionDaoImpl;
import app.database.dao.WebsiteIntroductionDao;
import app.database.dao.WebsiteIntroductionDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences the unchecked and raw-type warnings caused by the untyped HashSet foreign-key and index
 * sets built in onValidateSchema, along with any deprecation warnings from the Room classes this
 * file calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, one per accessor below. Each field starts as null and is filled the
  // first time its accessor is called. volatile lets an accessor's unlocked null check see an
  // object that another thread has fully built and published. The fields are public, so assigning
  // one from outside changes what the matching accessor returns from then on.
  public volatile InvoiceSortDaoImpl invoiceSortDao;

  // Holds the object returned by arrayListTableDao(), not by a method named after user
  // permissions. UserPermissionDaoImpl therefore has to be assignable to ArrayListTableDao for
  // that accessor to compile.
  public volatile UserPermissionDaoImpl userPermissionDao;

  public volatile WebsiteIntroductionDaoImpl websiteIntroductionDao;

  public volatile TooltipDaoImpl tooltipDao;

  public volatile AppTextDaoImpl appTextDao;

  public volatile EmployeePermissionDaoImpl employeePermissionDao;

  public volatile AccountingTimePeriodDaoImpl accountingTimePeriodDao;

  // Typed as the concrete ChecksumDao class. settingsEditor() builds it with new and returns it,
  // so ChecksumDao is a concrete class assignable to SettingsEditor.
  public volatile ChecksumDao checksumDao;

  // Backs listDao(), which returns this BankDaoImpl typed as ListDao.
  public volatile BankDaoImpl bankDao;

  public volatile ProductSortDaoImpl productSortDao;

  public volatile KeyValueDaoImpl keyValueDao;

  // Backs recordDao(), which returns this PaymentMethodDaoImpl typed as RecordDao.
  public volatile PaymentMethodDaoImpl paymentMethodDao;

  public volatile SmsPlanDaoImpl smsPlanDao;

  public volatile DialogStatusDaoImpl dialogStatusDao;

  public volatile InvoiceStatusDaoImpl invoiceStatusDao;

  public volatile AboutUsDaoImpl aboutUsDao;

  public volatile LicenseDaoImpl licenseDao;

  public volatile StockStatusDaoImpl stockStatusDao;

  // Backs arrayListDao(), which returns this ShippingMethodDaoImpl typed as ArrayListDao.
  public volatile ShippingMethodDaoImpl shippingMethodDao;

  public volatile ProductTypeDaoImpl productTypeDao;

  public volatile UploadSettingsDaoImpl uploadSettingsDao;

  public volatile TrackingStatusDaoImpl trackingStatusDao;

  // Concrete FaqDao class. modelDao() creates it with new and returns it typed as ModelDao.
  public volatile FaqDao faqDao;

  // Backs contactActionDao(), which returns this CurrencyDaoImpl typed as ContactActionDao.
  public volatile CurrencyDaoImpl currencyDao;

  public volatile ContactUseDaoImpl contactUseDao;

  // Backs servicePlanDao(), which returns this SocialMediaDaoImpl typed as ServicePlanDao.
  public volatile SocialMediaDaoImpl socialMediaDao;

  // Backs segmentDao(), which returns this UnitDaoImpl typed as SegmentDao.
  public volatile UnitDaoImpl unitDao;

  public volatile ImageSettingDaoImpl imageSettingDao;

  public volatile StoreDataDaoImpl storeDataDao;

  public volatile ItemListDaoImpl itemListDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for all database access. The RoomOpenHelper
  // callback below contains the schema logic, and the factory from the builder configuration wraps
  // it in a platform helper. Room calls this while it initialises the database, before any query
  // runs. The delegate callbacks run later, when the helper actually opens the file.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is the schema version. If the file on disk is at a lower version, RoomOpenHelper
    // looks for builder-supplied migrations that cover the gap. If none exist, it falls back to
    // dropAllTables plus createAllTables when destructive fallback is enabled, and throws
    // otherwise. The two strings passed after the delegate are the identity hash and the legacy
    // hash that are checked against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs on a brand-new database and again after a destructive drop. IF NOT EXISTS stops a
      // statement from failing when its table already exists, but it does not change an existing
      // table whose columns differ. Any such difference is left for onValidateSchema to report.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Each call runs the listed statements on the database
        _db.execSQL("CREATE TABLE IF NOT EXISTS `aboutUses` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `image_url` TEXT, `socials_json` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `socialMedias` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `image_url` TEXT, `title` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `invoiceStatus` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` TEXT, `subtitle` TEXT, `id` INTEGER NOT NULL, `title` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `banks` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `image_url` TEXT)");
        // Each table keyed by INTEGER PRIMARY KEY AUTOINCREMENT row_id uses that column as an
        // alias for SQLite's rowid, and AUTOINCREMENT prevents a deleted row's key from being
        // reused. The separate id column is only NOT NULL, with no UNIQUE constraint and no index.
        // Two rows can therefore share an id; smsPlans, for example, accepts two rows with id 3
        // and different row_id values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smsPlans` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `price` INTEGER NOT NULL, `name` TEXT, `id` INTEGER NOT NULL)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentMethods` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `image_url` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `trackingStatus` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subtitle` TEXT, `sms_title` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `image_url` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `units` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT)");
        // invoiceTypes and productTypes use id itself as the autoincrement key. Unlike
        // accountingTimePeriods or sortInvoice, they have no separate row_id, and their id values
        // cannot repeat. isDefault in sortInvoice is INTEGER NOT NULL, so an insert that sets it
        // to null fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accountingTimePeriods` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `days` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `invoiceTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subtitle` TEXT, `type` TEXT, `image_url` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `productTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subtitle` TEXT, `type` TEXT, `image_url` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `sortInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `isDefault` INTEGER NOT NULL)");
        // size_in_kb is declared REAL NOT NULL, so a fractional size such as 512.5 is kept
        // exactly, while count is an integer. tooltipsShowingStatus and dialogsShowingStatus hold
        // only an autoincrement id and a nullable type, and nothing in the schema stops the same
        // type from being stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sortProduct` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `isDefault` INTEGER NOT NULL)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `uploadSettings` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `formats` TEXT, `count` INTEGER NOT NULL, `size_in_kb` REAL NOT NULL)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `tooltipsShowingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `dialogsShowingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)");
        // checksum has one nullable TEXT column per cached data set next to its row_id, and
        // nothing in the schema limits it to a single row. Column order in these CREATE statements
        // does not need to match the order in the validation maps, because validation compares
        // columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checksum` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_types_checksum` TEXT, `invoice_statuses_checksum` TEXT, `upload_settings_checksum` TEXT, `tooltips_checksum` TEXT, `invoice_sorts_checksum` TEXT, `accounting_time_periods_checksum` TEXT, `image_settings_checksum` TEXT, `social_medias_checksum` TEXT, `payment_methods_checksum` TEXT, `stock_statuses_checksum` TEXT, `faqs_checksum` TEXT, `app_texts_checksum` TEXT, `about_us_checksum` TEXT, `invoice_types_checksum` TEXT, `units_checksum` TEXT, `tracking_statuses_checksum` TEXT, `product_sorts_checksum` TEXT, `banks_checksum` TEXT, `currencies_checksum` TEXT, `contact_us_checksum` TEXT, `permissions_checksum` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `stockStatuses` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `tooltips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `closeable` INTEGER NOT NULL, `description` TEXT, `title` TEXT, `type` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `imageSetting` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `general_image_size` TEXT, `convertable_formats` TEXT, `shop_logo_size` TEXT, `banner_height` TEXT, `upkeep_image_height` TEXT, `banner_width` TEXT, `product_image_size` TEXT, `product_image_minimum_size` TEXT, `upkeep_image_width` TEXT)");
        // In license, every column except row_id and id is nullable TEXT, prices included. In
        // storeNecessaryData, every column other than navbar_setting_status,
        // selected_currency_title and demo_license_days_left_text is INTEGER NOT NULL, so an
        // insert that leaves any of those integer columns null is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employeePermissions` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `type` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `license` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `license_price_unit` TEXT, `service_title` TEXT, `service_price` TEXT, `license_price` TEXT, `page_title` TEXT, `final_title` TEXT, `final_price_unit` TEXT, `final_price` TEXT, `license_title` TEXT, `license_subtitle` TEXT, `button_text` TEXT, `demo_warn_text` TEXT, `contact_us_text` TEXT, `contact_us_phone` TEXT, `demo_warn_color` TEXT, `demo_warn_background_color` TEXT, `discount_percent` TEXT, `discount_price_title` TEXT, `discount_price` TEXT, `discount_price_unit` TEXT, `final_old_price` TEXT, `final_old_price_unit` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `userPermissions` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `type` TEXT, `active` INTEGER NOT NULL)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `storeNecessaryData` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `sms_credit` INTEGER NOT NULL, `does_required_fields_completed` INTEGER NOT NULL, `send_product_sent_sms` INTEGER NOT NULL, `send_invoice_accepted_sms` INTEGER NOT NULL, `send_product_packing_sms` INTEGER NOT NULL, `min_sms_credit` INTEGER NOT NULL, `warning_sms_credit` INTEGER NOT NULL, `min_sms_credit_payment_amount` INTEGER NOT NULL, `max_sms_credit_payment_amount` INTEGER NOT NULL, `settings_completed` INTEGER NOT NULL, `payment_methods_completed` INTEGER NOT NULL, `shipping_methods_completed` INTEGER NOT NULL, `at_least_one_sms_setting_activated` INTEGER NOT NULL, `navbar_setting_status` TEXT, `invoice_unit_id` INTEGER NOT NULL, `unread_tickets_count` INTEGER NOT NULL, `selected_currency_title` TEXT, `demo_license_days_left_text` TEXT, `sms_credit_step` INTEGER NOT NULL)");
        // appTexts stores each text key in its own nullable TEXT column, with upper-case names
        // that the validation map repeats with the same spelling. currency stores title and
        // titleFa side by side. faqs and contactUses have no id column besides row_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appTexts` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WEBSITE_DOMAIN_DNS_1` TEXT, `INSTAGRAM_LINK` TEXT, `EMPTY_STORE_ABOUT_TITLE` TEXT, `BACKUP_DESCRIPTION` TEXT, `WEBSITE_SUBDOMAIN_PENDING_SUBTITLE` TEXT, `BACKUP_TITLE` TEXT, `WEBSITE_DOMAIN_DNS_2` TEXT, `APARAT_LINK` TEXT, `WEBSITE_SUBDOMAIN` TEXT, `WEBSITE_SUBDOMAIN_PENDING_TITLE` TEXT, `GOOGLE_PLAY_LINK` TEXT, `TELEGRAM_LINK` TEXT, `SHARE_DESCRIPTION` TEXT, `EMPTY_STORE_ABOUT_DESCRIPTION` TEXT, `WEBSITE_DOMAIN_PENDING_SUBTITLE` TEXT, `WEBSITE_DOMAIN_PENDING_TITLE` TEXT, `EMPTY_STORE_TERMS_DESCRIPTION` TEXT, `EMPTY_STORE_TERMS_TITLE` TEXT, `SLOGAN_DESCRIPTION` TEXT, `LICENSE_PURCHASE_TITLE` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `faqs` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT, `answer` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `titleFa` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `contactUses` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `title` TEXT, `type` TEXT, `subtitle` TEXT, `link` TEXT, `image_url` TEXT)");
        // The last two statements create room_master_table and write the identity hash into the
        // row with id 42. INSERT OR REPLACE overwrites that row if it is already there, so
        // recreating the schema does not hit a primary-key conflict. RoomOpenHelper reads this row
        // on later opens to check that the stored schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shippingMethods` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `price` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `published` INTEGER NOT NULL, `carriage_forward` INTEGER NOT NULL, `countrywide_support` INTEGER NOT NULL)"); _db.execSQL("CREATE TABLE IF NOT EXISTS `websiteIntroduction` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `faq_json` TEXT, `sample_websites_json` TEXT, `buy_subscription_button_json` TEXT)"); _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"); _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b96cff634d1ed3262abacf36fca4765c')");
      }

      // Called by RoomOpenHelper during a destructive migration, just before createAllTables. It
      // drops the thirty entity tables but keeps room_master_table, whose row createAllTables then
      // replaces.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets each drop succeed on an older or partly created schema that lacks some of
        // these tables, so one missing table does not stop the rest from being dropped.
        _db.execSQL("DROP TABLE IF EXISTS `aboutUses`"); _db.execSQL("DROP TABLE IF EXISTS `socialMedias`"); _db.execSQL("DROP TABLE IF EXISTS `invoiceStatus`"); _db.execSQL("DROP TABLE IF EXISTS `banks`");
        _db.execSQL("DROP TABLE IF EXISTS `smsPlans`"); _db.execSQL("DROP TABLE IF EXISTS `paymentMethods`"); _db.execSQL("DROP TABLE IF EXISTS `trackingStatus`"); _db.execSQL("DROP TABLE IF EXISTS `units`");
        _db.execSQL("DROP TABLE IF EXISTS `accountingTimePeriods`"); _db.execSQL("DROP TABLE IF EXISTS `invoiceTypes`"); _db.execSQL("DROP TABLE IF EXISTS `productTypes`"); _db.execSQL("DROP TABLE IF EXISTS `sortInvoice`");
        _db.execSQL("DROP TABLE IF EXISTS `sortProduct`"); _db.execSQL("DROP TABLE IF EXISTS `uploadSettings`"); _db.execSQL("DROP TABLE IF EXISTS `tooltipsShowingStatus`"); _db.execSQL("DROP TABLE IF EXISTS `dialogsShowingStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `checksum`"); _db.execSQL("DROP TABLE IF EXISTS `stockStatuses`"); _db.execSQL("DROP TABLE IF EXISTS `tooltips`"); _db.execSQL("DROP TABLE IF EXISTS `imageSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `employeePermissions`"); _db.execSQL("DROP TABLE IF EXISTS `license`"); _db.execSQL("DROP TABLE IF EXISTS `userPermissions`"); _db.execSQL("DROP TABLE IF EXISTS `storeNecessaryData`");
        _db.execSQL("DROP TABLE IF EXISTS `appTexts`"); _db.execSQL("DROP TABLE IF EXISTS `faqs`"); _db.execSQL("DROP TABLE IF EXISTS `currency`"); _db.execSQL("DROP TABLE IF EXISTS `contactUses`");
        _db.execSQL("DROP TABLE IF EXISTS `shippingMethods`");
        _db.execSQL("DROP TABLE IF EXISTS `websiteIntroduction`");
        // Callbacks registered on the builder hear about the wipe only after all tables are gone.
        // The null check covers a builder that registered no callbacks.
        if (mCallbacks != null) {
          // The list size is read once before the loop, so a callback added to the list while the
          // loop runs is not reached in this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file. It only passes the event on to builder
      // callbacks, because the tables already exist by this point.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after the identity check and any migrations have
      // finished.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Gives the base class the open connection before tracker setup and callbacks run, so
        // queries through the database object use this connection.
        mDatabase = _db;
        // Starts change tracking for the tables named in createInvalidationTracker. A table
        // missing from that list is not reported to observers when its rows change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing has to run before migrations, but RoomOpenHelper still calls this hook, so it has
      // to exist.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations have run and passed validation. None of the tables here is a
      // virtual FTS table, which is also why the shadow-table map in createInvalidationTracker is
      // empty.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
        // Post-migration cleanup of the database
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table definition with the schema actually found in the file and
      // stops at the first mismatch. It then returns false with a message naming the table, its
      // entity class and both definitions. RoomOpenHelper turns a false result into an
      // IllegalStateException, so opening fails instead of running queries against a table that
      // does not match. Tables are checked in the same order createAllTables creates them.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The helper also takes each table's last column and returns the empty foreign-key set
        final HashMap<String, TableInfo.Column> _columnsAboutUses = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, declared type, the not-null flag and the primary-key
        // position (1 for the key, 0 otherwise), then a null default value. row_id is the only
        // column here with position 1, which matches the single-column key in the CREATE
        // statement. The map capacity 7 equals the seven columns put into it.
        _columnsAboutUses.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsAboutUses.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsAboutUses.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsAboutUses.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAboutUses.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAboutUses.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        // The foreign-key and index sets are empty because the CREATE statement declares neither.
        // An index or foreign key found in the file but missing from these sets makes the
        // comparison fail.
        _columnsAboutUses.put("socials_json", new TableInfo.Column("socials_json", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysAboutUses = new HashSet<>(0);
        final HashSet _indicesAboutUses = new HashSet<>(0);
        final TableInfo _infoAboutUses = new TableInfo("aboutUses", _columnsAboutUses, _foreignKeysAboutUses, _indicesAboutUses);
        // TableInfo.read queries the live definition of aboutUses from the open database. If the
        // table does not exist, it yields no columns, which also fails the comparison below.
        final TableInfo _existingAboutUses = TableInfo.read(_db, "aboutUses");
        // Both sides are compared by column name, declared type affinity, not-null flag and key
        // position. A mismatch in any one of these returns straight away, and the tables after
        // this one are not checked.
        if (! _infoAboutUses.equals(_existingAboutUses)) {
          // The message starts with the table name and the entity class in parentheses, followed
          // by the expected and found definitions, each on its own line after a label. Only the
          // first failing table appears in it.
          return new RoomOpenHelper.ValidationResult(false, "aboutUses(com.gartetia.android.model.AboutUs).\n Expected:\n"
                  + _infoAboutUses + "\n Found:\n" + _existingAboutUses);
        }
        // socialMedias: the row_id key, a required id, and nullable image_url and title, which is
        // four columns as the map capacity states.
        final HashMap<String, TableInfo.Column> _columnsSocialMedias = new HashMap<String, TableInfo.Column>(4);
        _columnsSocialMedias.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsSocialMedias.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsSocialMedias.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsSocialMedias.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysSocialMedias = new HashSet<>(0);
        final HashSet _indicesSocialMedias = new HashSet<>(0);
        final TableInfo _infoSocialMedias = new TableInfo("socialMedias", _columnsSocialMedias, _foreignKeysSocialMedias, _indicesSocialMedias);
        final TableInfo _existingSocialMedias = TableInfo.read(_db, "socialMedias");
        if (! _infoSocialMedias.equals(_existingSocialMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "socialMedias(com.gartetia.android.model.SocialMedia).\n Expected:\n"
                  + _infoSocialMedias + "\n Found:\n" + _existingSocialMedias);
        }
        // invoiceStatus: apart from the key, id is the only not-null column. color, subtitle and
        // title may be null.
        final HashMap<String, TableInfo.Column> _columnsInvoiceStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsInvoiceStatus.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsInvoiceStatus.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsInvoiceStatus.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsInvoiceStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsInvoiceStatus.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysInvoiceStatus = new HashSet<>(0);
        final HashSet _indicesInvoiceStatus = new HashSet<>(0);
        final TableInfo _infoInvoiceStatus = new TableInfo("invoiceStatus", _columnsInvoiceStatus, _foreignKeysInvoiceStatus, _indicesInvoiceStatus);
        final TableInfo _existingInvoiceStatus = TableInfo.read(_db, "invoiceStatus");
        if (! _infoInvoiceStatus.equals(_existingInvoiceStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "invoiceStatus(com.gartetia.android.model.InvoiceStatus).\n Expected:\n"
                  + _infoInvoiceStatus + "\n Found:\n" + _existingInvoiceStatus);
        }
        // banks checks a column called name rather than title. Renaming that column in the CREATE
        // statement without changing it here makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsBanks = new HashMap<String, TableInfo.Column>(4);
        _columnsBanks.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsBanks.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsBanks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBanks.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysBanks = new HashSet<>(0);
        final HashSet _indicesBanks = new HashSet<>(0);
        final TableInfo _infoBanks = new TableInfo("banks", _columnsBanks, _foreignKeysBanks, _indicesBanks);
        final TableInfo _existingBanks = TableInfo.read(_db, "banks");
        if (! _infoBanks.equals(_existingBanks)) {
          return new RoomOpenHelper.ValidationResult(false, "banks(com.gartetia.android.model.Bank).\n Expected:\n"
                  + _infoBanks + "\n Found:\n" + _existingBanks);
        }
        // smsPlans: price and id are both expected to be not-null integers. A file whose price
        // column was declared without NOT NULL fails this check, because the not-null flag is part
        // of the comparison.
        final HashMap<String, TableInfo.Column> _columnsSmsPlans = new HashMap<String, TableInfo.Column>(4);
        _columnsSmsPlans.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsSmsPlans.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsSmsPlans.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSmsPlans.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysSmsPlans = new HashSet<>(0);
        final HashSet _indicesSmsPlans = new HashSet<>(0);
        final TableInfo _infoSmsPlans = new TableInfo("smsPlans", _columnsSmsPlans, _foreignKeysSmsPlans, _indicesSmsPlans);
        final TableInfo _existingSmsPlans = TableInfo.read(_db, "smsPlans");
        if (! _infoSmsPlans.equals(_existingSmsPlans)) {
          return new RoomOpenHelper.ValidationResult(false, "smsPlans(com.gartetia.android.model.SmsPlan).\n Expected:\n"
                  + _infoSmsPlans + "\n Found:\n" + _existingSmsPlans);
        }
        // paymentMethods: six columns, of which row_id and id are the only not-null ones. type,
        // title, description and image_url accept null.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethods = new HashMap<String, TableInfo.Column>(6);
        _columnsPaymentMethods.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsPaymentMethods.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsPaymentMethods.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysPaymentMethods = new HashSet<>(0);
        final HashSet _indicesPaymentMethods = new HashSet<>(0);
        final TableInfo _infoPaymentMethods = new TableInfo("paymentMethods", _columnsPaymentMethods, _foreignKeysPaymentMethods, _indicesPaymentMethods);
        final TableInfo _existingPaymentMethods = TableInfo.read(_db, "paymentMethods");
        if (! _infoPaymentMethods.equals(_existingPaymentMethods)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentMethods(com.gartetia.android.model.PaymentMethod).\n Expected:\n"
                  + _infoPaymentMethods + "\n Found:\n" + _existingPaymentMethods);
        }
        // trackingStatus adds sms_title next to subtitle and title. All its text columns may be
        // null, and id is required.
        final HashMap<String, TableInfo.Column> _columnsTrackingStatus = new HashMap<String, TableInfo.Column>(6);
        _columnsTrackingStatus.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsTrackingStatus.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsTrackingStatus.put("sms_title", new TableInfo.Column("sms_title", "TEXT", false, 0, null, 1));
        _columnsTrackingStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsTrackingStatus.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTrackingStatus.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysTrackingStatus = new HashSet<>(0);
        final HashSet _indicesTrackingStatus = new HashSet<>(0);
        final TableInfo _infoTrackingStatus = new TableInfo("trackingStatus", _columnsTrackingStatus, _foreignKeysTrackingStatus, _indicesTrackingStatus);
        final TableInfo _existingTrackingStatus = TableInfo.read(_db, "trackingStatus");
        if (! _infoTrackingStatus.equals(_existingTrackingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "trackingStatus(com.gartetia.android.model.TrackingStatus).\n Expected:\n"
                  + _infoTrackingStatus + "\n Found:\n" + _existingTrackingStatus);
        }
        // units has the smallest row_id layout here: the key, a required id and a nullable title.
        final HashMap<String, TableInfo.Column> _columnsUnits = new HashMap<String, TableInfo.Column>(3);
        _columnsUnits.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsUnits.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsUnits.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysUnits = new HashSet<>(0);
        final HashSet _indicesUnits = new HashSet<>(0);
        final TableInfo _infoUnits = new TableInfo("units", _columnsUnits, _foreignKeysUnits, _indicesUnits);
        final TableInfo _existingUnits = TableInfo.read(_db, "units");
        if (! _infoUnits.equals(_existingUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "units(com.gartetia.android.model.Unit).\n Expected:\n"
                  + _infoUnits + "\n Found:\n" + _existingUnits);
        }
        // accountingTimePeriods expects days as a not-null integer next to id. A null days value
        // can never be stored in a valid file.
        final HashMap<String, TableInfo.Column> _columnsAccountingTimePeriods = new HashMap<String, TableInfo.Column>(4);
        _columnsAccountingTimePeriods.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsAccountingTimePeriods.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, 1));
        _columnsAccountingTimePeriods.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsAccountingTimePeriods.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysAccountingTimePeriods = new HashSet<>(0);
        final HashSet _indicesAccountingTimePeriods = new HashSet<>(0);
        final TableInfo _infoAccountingTimePeriods = new TableInfo("accountingTimePeriods", _columnsAccountingTimePeriods, _foreignKeysAccountingTimePeriods, _indicesAccountingTimePeriods);
        final TableInfo _existingAccountingTimePeriods = TableInfo.read(_db, "accountingTimePeriods");
        if (! _infoAccountingTimePeriods.equals(_existingAccountingTimePeriods)) {
          return new RoomOpenHelper.ValidationResult(false, "accountingTimePeriods(com.gartetia.android.model.AccountingTimePeriod).\n Expected:\n"
                  + _infoAccountingTimePeriods + "\n Found:\n" + _existingAccountingTimePeriods);
        }
        // Here id, not row_id, has primary-key position 1, to match the CREATE statement where id
        // is the autoincrement key. The entity class named in the message comes from the entities
        // package.
        final HashMap<String, TableInfo.Column> _columnsInvoiceTypes = new HashMap<String, TableInfo.Column>(5);
        _columnsInvoiceTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInvoiceTypes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypes.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypes.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypes.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysInvoiceTypes = new HashSet<>(0);
        final HashSet _indicesInvoiceTypes = new HashSet<>(0);
        final TableInfo _infoInvoiceTypes = new TableInfo("invoiceTypes", _columnsInvoiceTypes, _foreignKeysInvoiceTypes, _indicesInvoiceTypes);
        final TableInfo _existingInvoiceTypes = TableInfo.read(_db, "invoiceTypes");
        if (! _infoInvoiceTypes.equals(_existingInvoiceTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "invoiceTypes(com.gartetia.android.database.entities.InvoiceTypesEntity).\n Expected:\n"
                  + _infoInvoiceTypes + "\n Found:\n" + _existingInvoiceTypes);
        }
        // productTypes has exactly the same columns as invoiceTypes but is validated separately,
        // so each table can fail independently.
        final HashMap<String, TableInfo.Column> _columnsProductTypes = new HashMap<String, TableInfo.Column>(5);
        _columnsProductTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProductTypes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsProductTypes.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsProductTypes.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsProductTypes.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysProductTypes = new HashSet<>(0);
        final HashSet _indicesProductTypes = new HashSet<>(0);
        final TableInfo _infoProductTypes = new TableInfo("productTypes", _columnsProductTypes, _foreignKeysProductTypes, _indicesProductTypes);
        final TableInfo _existingProductTypes = TableInfo.read(_db, "productTypes");
        if (! _infoProductTypes.equals(_existingProductTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "productTypes(com.gartetia.android.database.entities.ProductTypesEntity).\n Expected:\n"
                  + _infoProductTypes + "\n Found:\n" + _existingProductTypes);
        }
        // sortInvoice expects isDefault as a not-null integer. Its row_id key sits beside a
        // separate id, as in most tables here.
        final HashMap<String, TableInfo.Column> _columnsSortInvoice = new HashMap<String, TableInfo.Column>(5);
        _columnsSortInvoice.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsSortInvoice.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsSortInvoice.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSortInvoice.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsSortInvoice.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysSortInvoice = new HashSet<>(0);
        final HashSet _indicesSortInvoice = new HashSet<>(0);
        final TableInfo _infoSortInvoice = new TableInfo("sortInvoice", _columnsSortInvoice, _foreignKeysSortInvoice, _indicesSortInvoice);
        final TableInfo _existingSortInvoice = TableInfo.read(_db, "sortInvoice");
        if (! _infoSortInvoice.equals(_existingSortInvoice)) {
          return new RoomOpenHelper.ValidationResult(false, "sortInvoice(com.gartetia.android.database.entities.SortInvoiceEntity).\n Expected:\n"
                  + _infoSortInvoice + "\n Found:\n" + _existingSortInvoice);
        }
        // sortProduct mirrors sortInvoice column for column. Changing one table's CREATE statement
        // leaves the other unchanged.
        final HashMap<String, TableInfo.Column> _columnsSortProduct = new HashMap<String, TableInfo.Column>(5);
        _columnsSortProduct.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsSortProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsSortProduct.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSortProduct.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsSortProduct.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysSortProduct = new HashSet<>(0);
        final HashSet _indicesSortProduct = new HashSet<>(0);
        final TableInfo _infoSortProduct = new TableInfo("sortProduct", _columnsSortProduct, _foreignKeysSortProduct, _indicesSortProduct);
        final TableInfo _existingSortProduct = TableInfo.read(_db, "sortProduct");
        if (! _infoSortProduct.equals(_existingSortProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "sortProduct(com.gartetia.android.database.entities.SortProductEntity).\n Expected:\n"
                  + _infoSortProduct + "\n Found:\n" + _existingSortProduct);
        }
        // size_in_kb is expected as REAL. A file that stores it as INTEGER has a different
        // affinity and fails the comparison, while count is expected as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUploadSettings = new HashMap<String, TableInfo.Column>(5);
        _columnsUploadSettings.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsUploadSettings.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUploadSettings.put("formats", new TableInfo.Column("formats", "TEXT", false, 0, null, 1));
        _columnsUploadSettings.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsUploadSettings.put("size_in_kb", new TableInfo.Column("size_in_kb", "REAL", true, 0, null, 1)); final HashSet _foreignKeysUploadSettings = new HashSet<>(0);
        final HashSet _indicesUploadSettings = new HashSet<>(0);
        final TableInfo _infoUploadSettings = new TableInfo("uploadSettings", _columnsUploadSettings, _foreignKeysUploadSettings, _indicesUploadSettings);
        final TableInfo _existingUploadSettings = TableInfo.read(_db, "uploadSettings");
        if (! _infoUploadSettings.equals(_existingUploadSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "uploadSettings(com.gartetia.android.model.UploadSetting).\n Expected:\n"
                  + _infoUploadSettings + "\n Found:\n" + _existingUploadSettings);
        }
        // tooltipsShowingStatus has only the autoincrement id and a nullable type, which is two
        // columns.
        final HashMap<String, TableInfo.Column> _columnsTooltipsShowingStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsTooltipsShowingStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTooltipsShowingStatus.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysTooltipsShowingStatus = new HashSet<>(0);
        final HashSet _indicesTooltipsShowingStatus = new HashSet<>(0);
        final TableInfo _infoTooltipsShowingStatus = new TableInfo("tooltipsShowingStatus", _columnsTooltipsShowingStatus, _foreignKeysTooltipsShowingStatus, _indicesTooltipsShowingStatus);
        final TableInfo _existingTooltipsShowingStatus = TableInfo.read(_db, "tooltipsShowingStatus");
        if (! _infoTooltipsShowingStatus.equals(_existingTooltipsShowingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "tooltipsShowingStatus(com.gartetia.android.database.entities.TooltipsShowingStatusEntity).\n Expected:\n"
                  + _infoTooltipsShowingStatus + "\n Found:\n" + _existingTooltipsShowingStatus);
        }
        // dialogsShowingStatus has the same two-column shape as tooltipsShowingStatus, with id as
        // its key.
        final HashMap<String, TableInfo.Column> _columnsDialogsShowingStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsDialogsShowingStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDialogsShowingStatus.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysDialogsShowingStatus = new HashSet<>(0);
        final HashSet _indicesDialogsShowingStatus = new HashSet<>(0);
        final TableInfo _infoDialogsShowingStatus = new TableInfo("dialogsShowingStatus", _columnsDialogsShowingStatus, _foreignKeysDialogsShowingStatus, _indicesDialogsShowingStatus);
        final TableInfo _existingDialogsShowingStatus = TableInfo.read(_db, "dialogsShowingStatus");
        if (! _infoDialogsShowingStatus.equals(_existingDialogsShowingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "dialogsShowingStatus(com.gartetia.android.database.entities.DialogsShowingStatusEntity).\n Expected:\n"
                  + _infoDialogsShowingStatus + "\n Found:\n" + _existingDialogsShowingStatus);
        }
        // The capacity of 22 is row_id plus the 21 nullable checksum columns listed below, one per
        // cached data set.
        final HashMap<String, TableInfo.Column> _columnsChecksum = new HashMap<String, TableInfo.Column>(22);
        _columnsChecksum.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsChecksum.put("product_types_checksum", new TableInfo.Column("product_types_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("invoice_statuses_checksum", new TableInfo.Column("invoice_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("upload_settings_checksum", new TableInfo.Column("upload_settings_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("tooltips_checksum", new TableInfo.Column("tooltips_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("invoice_sorts_checksum", new TableInfo.Column("invoice_sorts_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("accounting_time_periods_checksum", new TableInfo.Column("accounting_time_periods_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("image_settings_checksum", new TableInfo.Column("image_settings_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("social_medias_checksum", new TableInfo.Column("social_medias_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("payment_methods_checksum", new TableInfo.Column("payment_methods_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("stock_statuses_checksum", new TableInfo.Column("stock_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("faqs_checksum", new TableInfo.Column("faqs_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("app_texts_checksum", new TableInfo.Column("app_texts_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("about_us_checksum", new TableInfo.Column("about_us_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("invoice_types_checksum", new TableInfo.Column("invoice_types_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("units_checksum", new TableInfo.Column("units_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("tracking_statuses_checksum", new TableInfo.Column("tracking_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("product_sorts_checksum", new TableInfo.Column("product_sorts_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("banks_checksum", new TableInfo.Column("banks_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("currencies_checksum", new TableInfo.Column("currencies_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("contact_us_checksum", new TableInfo.Column("contact_us_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksum.put("permissions_checksum", new TableInfo.Column("permissions_checksum", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysChecksum = new HashSet<>(0);
        final HashSet _indicesChecksum = new HashSet<>(0);
        final TableInfo _infoChecksum = new TableInfo("checksum", _columnsChecksum, _foreignKeysChecksum, _indicesChecksum);
        final TableInfo _existingChecksum = TableInfo.read(_db, "checksum");
        if (! _infoChecksum.equals(_existingChecksum)) {
          return new RoomOpenHelper.ValidationResult(false, "checksum(com.gartetia.android.model.Checksum).\n Expected:\n"
                  + _infoChecksum + "\n Found:\n" + _existingChecksum);
        }
        // stockStatuses: the key, a required id and a nullable title, which is the same shape as
        // units.
        final HashMap<String, TableInfo.Column> _columnsStockStatuses = new HashMap<String, TableInfo.Column>(3);
        _columnsStockStatuses.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsStockStatuses.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsStockStatuses.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysStockStatuses = new HashSet<>(0);
        final HashSet _indicesStockStatuses = new HashSet<>(0);
        final TableInfo _infoStockStatuses = new TableInfo("stockStatuses", _columnsStockStatuses, _foreignKeysStockStatuses, _indicesStockStatuses);
        final TableInfo _existingStockStatuses = TableInfo.read(_db, "stockStatuses");
        if (! _infoStockStatuses.equals(_existingStockStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "stockStatuses(com.gartetia.android.model.StockStatus).\n Expected:\n"
                  + _infoStockStatuses + "\n Found:\n" + _existingStockStatuses);
        }
        // tooltips uses id as its key and expects closeable as a not-null integer. description,
        // title and type may be null.
        final HashMap<String, TableInfo.Column> _columnsTooltips = new HashMap<String, TableInfo.Column>(5);
        _columnsTooltips.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTooltips.put("closeable", new TableInfo.Column("closeable", "INTEGER", true, 0, null, 1));
        _columnsTooltips.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTooltips.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTooltips.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysTooltips = new HashSet<>(0);
        final HashSet _indicesTooltips = new HashSet<>(0);
        final TableInfo _infoTooltips = new TableInfo("tooltips", _columnsTooltips, _foreignKeysTooltips, _indicesTooltips);
        final TableInfo _existingTooltips = TableInfo.read(_db, "tooltips");
        if (! _infoTooltips.equals(_existingTooltips)) {
          return new RoomOpenHelper.ValidationResult(false, "tooltips(com.gartetia.android.model.Tooltip).\n Expected:\n"
                  + _infoTooltips + "\n Found:\n" + _existingTooltips);
        }
        // imageSetting: row_id plus nine TEXT columns. The sizes, heights and widths are all
        // stored as text, so any numeric use is left to the code that reads them.
        final HashMap<String, TableInfo.Column> _columnsImageSetting = new HashMap<String, TableInfo.Column>(10);
        _columnsImageSetting.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsImageSetting.put("general_image_size", new TableInfo.Column("general_image_size", "TEXT", false, 0, null, 1));
        _columnsImageSetting.put("convertable_formats", new TableInfo.Column("convertable_formats", "TEXT", false, 0, null, 1));
        _columnsImageSetting.put("shop_logo_size", new TableInfo.Column("shop_logo_size", "TEXT", false, 0, null, 1));
        _columnsImageSetting.put("banner_height", new TableInfo.Column("banner_height", "TEXT", false, 0, null, 1));
        _columnsImageSetting.put("upkeep_image_height", new TableInfo.Column("upkeep_image_height", "TEXT", false, 0, null, 1));
        _columnsImageSetting.put("banner_width", new TableInfo.Column("banner_width", "TEXT", false, 0, null, 1));
        _columnsImageSetting.put("product_image_size", new TableInfo.Column("product_image_size", "TEXT", false, 0, null, 1));
        _columnsImageSetting.put("product_image_minimum_size", new TableInfo.Column("product_image_minimum_size", "TEXT", false, 0, null, 1));
        _columnsImageSetting.put("upkeep_image_width", new TableInfo.Column("upkeep_image_width", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysImageSetting = new HashSet<>(0);
        final HashSet _indicesImageSetting = new HashSet<>(0);
        final TableInfo _infoImageSetting = new TableInfo("imageSetting", _columnsImageSetting, _foreignKeysImageSetting, _indicesImageSetting);
        final TableInfo _existingImageSetting = TableInfo.read(_db, "imageSetting");
        if (! _infoImageSetting.equals(_existingImageSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "imageSetting(com.gartetia.android.model.ImageSetting).\n Expected:\n"
                  + _infoImageSetting + "\n Found:\n" + _existingImageSetting);
        }
        // employeePermissions has no id column at all, only row_id, title and type.
        final HashMap<String, TableInfo.Column> _columnsEmployeePermissions = new HashMap<String, TableInfo.Column>(3);
        _columnsEmployeePermissions.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsEmployeePermissions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEmployeePermissions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysEmployeePermissions = new HashSet<>(0);
        final HashSet _indicesEmployeePermissions = new HashSet<>(0);
        final TableInfo _infoEmployeePermissions = new TableInfo("employeePermissions", _columnsEmployeePermissions, _foreignKeysEmployeePermissions, _indicesEmployeePermissions);
        final TableInfo _existingEmployeePermissions = TableInfo.read(_db, "employeePermissions");
        if (! _infoEmployeePermissions.equals(_existingEmployeePermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "employeePermissions(com.gartetia.android.model.EmployeePermissionEntity).\n Expected:\n"
                  + _infoEmployeePermissions + "\n Found:\n" + _existingEmployeePermissions);
        }
        // license expects 24 columns: row_id, a required id, and 22 nullable TEXT columns that
        // hold titles, prices, units, colours and contact details as text.
        final HashMap<String, TableInfo.Column> _columnsLicense = new HashMap<String, TableInfo.Column>(24);
        _columnsLicense.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsLicense.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsLicense.put("license_price_unit", new TableInfo.Column("license_price_unit", "TEXT", false, 0, null, 1));
        _columnsLicense.put("service_title", new TableInfo.Column("service_title", "TEXT", false, 0, null, 1));
        _columnsLicense.put("service_price", new TableInfo.Column("service_price", "TEXT", false, 0, null, 1));
        _columnsLicense.put("license_price", new TableInfo.Column("license_price", "TEXT", false, 0, null, 1));
        _columnsLicense.put("page_title", new TableInfo.Column("page_title", "TEXT", false, 0, null, 1));
        _columnsLicense.put("final_title", new TableInfo.Column("final_title", "TEXT", false, 0, null, 1));
        _columnsLicense.put("final_price_unit", new TableInfo.Column("final_price_unit", "TEXT", false, 0, null, 1));
        _columnsLicense.put("final_price", new TableInfo.Column("final_price", "TEXT", false, 0, null, 1));
        _columnsLicense.put("license_title", new TableInfo.Column("license_title", "TEXT", false, 0, null, 1));
        _columnsLicense.put("license_subtitle", new TableInfo.Column("license_subtitle", "TEXT", false, 0, null, 1));
        _columnsLicense.put("button_text", new TableInfo.Column("button_text", "TEXT", false, 0, null, 1));
        _columnsLicense.put("demo_warn_text", new TableInfo.Column("demo_warn_text", "TEXT", false, 0, null, 1));
        _columnsLicense.put("contact_us_text", new TableInfo.Column("contact_us_text", "TEXT", false, 0, null, 1));
        _columnsLicense.put("contact_us_phone", new TableInfo.Column("contact_us_phone", "TEXT", false, 0, null, 1));
        _columnsLicense.put("demo_warn_color", new TableInfo.Column("demo_warn_color", "TEXT", false, 0, null, 1));
        _columnsLicense.put("demo_warn_background_color", new TableInfo.Column("demo_warn_background_color", "TEXT", false, 0, null, 1));
        _columnsLicense.put("discount_percent", new TableInfo.Column("discount_percent", "TEXT", false, 0, null, 1));
        _columnsLicense.put("discount_price_title", new TableInfo.Column("discount_price_title", "TEXT", false, 0, null, 1));
        _columnsLicense.put("discount_price", new TableInfo.Column("discount_price", "TEXT", false, 0, null, 1));
        _columnsLicense.put("discount_price_unit", new TableInfo.Column("discount_price_unit", "TEXT", false, 0, null, 1));
        _columnsLicense.put("final_old_price", new TableInfo.Column("final_old_price", "TEXT", false, 0, null, 1));
        _columnsLicense.put("final_old_price_unit", new TableInfo.Column("final_old_price_unit", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysLicense = new HashSet<>(0);
        final HashSet _indicesLicense = new HashSet<>(0);
        final TableInfo _infoLicense = new TableInfo("license", _columnsLicense, _foreignKeysLicense, _indicesLicense);
        final TableInfo _existingLicense = TableInfo.read(_db, "license");
        if (! _infoLicense.equals(_existingLicense)) {
          return new RoomOpenHelper.ValidationResult(false, "license(com.gartetia.android.model.License).\n Expected:\n"
                  + _infoLicense + "\n Found:\n" + _existingLicense);
        }
        // userPermissions expects active as a not-null integer beside nullable title and type,
        // with no separate id column.
        final HashMap<String, TableInfo.Column> _columnsUserPermissions = new HashMap<String, TableInfo.Column>(4);
        _columnsUserPermissions.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsUserPermissions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsUserPermissions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUserPermissions.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysUserPermissions = new HashSet<>(0);
        final HashSet _indicesUserPermissions = new HashSet<>(0);
        final TableInfo _infoUserPermissions = new TableInfo("userPermissions", _columnsUserPermissions, _foreignKeysUserPermissions, _indicesUserPermissions);
        final TableInfo _existingUserPermissions = TableInfo.read(_db, "userPermissions");
        if (! _infoUserPermissions.equals(_existingUserPermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "userPermissions(com.gartetia.android.model.UserPermissionEntity).\n Expected:\n"
                  + _infoUserPermissions + "\n Found:\n" + _existingUserPermissions);
        }
        // storeNecessaryData expects 21 columns: row_id, seventeen more not-null integers and
        // three nullable text columns. Each not-null flag is compared, so a column that loses NOT
        // NULL fails validation.
        final HashMap<String, TableInfo.Column> _columnsStoreNecessaryData = new HashMap<String, TableInfo.Column>(21);
        _columnsStoreNecessaryData.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsStoreNecessaryData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("sms_credit", new TableInfo.Column("sms_credit", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("does_required_fields_completed", new TableInfo.Column("does_required_fields_completed", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("send_product_sent_sms", new TableInfo.Column("send_product_sent_sms", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("send_invoice_accepted_sms", new TableInfo.Column("send_invoice_accepted_sms", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("send_product_packing_sms", new TableInfo.Column("send_product_packing_sms", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("min_sms_credit", new TableInfo.Column("min_sms_credit", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("warning_sms_credit", new TableInfo.Column("warning_sms_credit", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("min_sms_credit_payment_amount", new TableInfo.Column("min_sms_credit_payment_amount", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("max_sms_credit_payment_amount", new TableInfo.Column("max_sms_credit_payment_amount", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("settings_completed", new TableInfo.Column("settings_completed", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("payment_methods_completed", new TableInfo.Column("payment_methods_completed", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("shipping_methods_completed", new TableInfo.Column("shipping_methods_completed", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("at_least_one_sms_setting_activated", new TableInfo.Column("at_least_one_sms_setting_activated", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("navbar_setting_status", new TableInfo.Column("navbar_setting_status", "TEXT", false, 0, null, 1));
        _columnsStoreNecessaryData.put("invoice_unit_id", new TableInfo.Column("invoice_unit_id", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("unread_tickets_count", new TableInfo.Column("unread_tickets_count", "INTEGER", true, 0, null, 1));
        _columnsStoreNecessaryData.put("selected_currency_title", new TableInfo.Column("selected_currency_title", "TEXT", false, 0, null, 1));
        _columnsStoreNecessaryData.put("demo_license_days_left_text", new TableInfo.Column("demo_license_days_left_text", "TEXT", false, 0, null, 1));
        _columnsStoreNecessaryData.put("sms_credit_step", new TableInfo.Column("sms_credit_step", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysStoreNecessaryData = new HashSet<>(0);
        final HashSet _indicesStoreNecessaryData = new HashSet<>(0);
        final TableInfo _infoStoreNecessaryData = new TableInfo("storeNecessaryData", _columnsStoreNecessaryData, _foreignKeysStoreNecessaryData, _indicesStoreNecessaryData);
        final TableInfo _existingStoreNecessaryData = TableInfo.read(_db, "storeNecessaryData");
        if (! _infoStoreNecessaryData.equals(_existingStoreNecessaryData)) {
          return new RoomOpenHelper.ValidationResult(false, "storeNecessaryData(com.gartetia.android.database.entities.StoreNecessaryDataEntity).\n Expected:\n"
                  + _infoStoreNecessaryData + "\n Found:\n" + _existingStoreNecessaryData);
        }
        // appTexts expects 21 columns: row_id plus twenty nullable TEXT columns whose upper-case
        // names must match the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsAppTexts = new HashMap<String, TableInfo.Column>(21);
        _columnsAppTexts.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsAppTexts.put("WEBSITE_DOMAIN_DNS_1", new TableInfo.Column("WEBSITE_DOMAIN_DNS_1", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("INSTAGRAM_LINK", new TableInfo.Column("INSTAGRAM_LINK", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("EMPTY_STORE_ABOUT_TITLE", new TableInfo.Column("EMPTY_STORE_ABOUT_TITLE", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("BACKUP_DESCRIPTION", new TableInfo.Column("BACKUP_DESCRIPTION", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("WEBSITE_SUBDOMAIN_PENDING_SUBTITLE", new TableInfo.Column("WEBSITE_SUBDOMAIN_PENDING_SUBTITLE", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("BACKUP_TITLE", new TableInfo.Column("BACKUP_TITLE", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("WEBSITE_DOMAIN_DNS_2", new TableInfo.Column("WEBSITE_DOMAIN_DNS_2", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("APARAT_LINK", new TableInfo.Column("APARAT_LINK", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("WEBSITE_SUBDOMAIN", new TableInfo.Column("WEBSITE_SUBDOMAIN", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("WEBSITE_SUBDOMAIN_PENDING_TITLE", new TableInfo.Column("WEBSITE_SUBDOMAIN_PENDING_TITLE", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("GOOGLE_PLAY_LINK", new TableInfo.Column("GOOGLE_PLAY_LINK", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("TELEGRAM_LINK", new TableInfo.Column("TELEGRAM_LINK", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("SHARE_DESCRIPTION", new TableInfo.Column("SHARE_DESCRIPTION", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("EMPTY_STORE_ABOUT_DESCRIPTION", new TableInfo.Column("EMPTY_STORE_ABOUT_DESCRIPTION", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("WEBSITE_DOMAIN_PENDING_SUBTITLE", new TableInfo.Column("WEBSITE_DOMAIN_PENDING_SUBTITLE", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("WEBSITE_DOMAIN_PENDING_TITLE", new TableInfo.Column("WEBSITE_DOMAIN_PENDING_TITLE", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("EMPTY_STORE_TERMS_DESCRIPTION", new TableInfo.Column("EMPTY_STORE_TERMS_DESCRIPTION", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("EMPTY_STORE_TERMS_TITLE", new TableInfo.Column("EMPTY_STORE_TERMS_TITLE", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("SLOGAN_DESCRIPTION", new TableInfo.Column("SLOGAN_DESCRIPTION", "TEXT", false, 0, null, 1));
        _columnsAppTexts.put("LICENSE_PURCHASE_TITLE", new TableInfo.Column("LICENSE_PURCHASE_TITLE", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysAppTexts = new HashSet<>(0);
        final HashSet _indicesAppTexts = new HashSet<>(0);
        final TableInfo _infoAppTexts = new TableInfo("appTexts", _columnsAppTexts, _foreignKeysAppTexts, _indicesAppTexts);
        final TableInfo _existingAppTexts = TableInfo.read(_db, "appTexts");
        if (! _infoAppTexts.equals(_existingAppTexts)) {
          return new RoomOpenHelper.ValidationResult(false, "appTexts(com.gartetia.android.model.AppText).\n Expected:\n"
                  + _infoAppTexts + "\n Found:\n" + _existingAppTexts);
        }
        // faqs holds only question and answer next to row_id, and both may be null.
        final HashMap<String, TableInfo.Column> _columnsFaqs = new HashMap<String, TableInfo.Column>(3);
        _columnsFaqs.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsFaqs.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsFaqs.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysFaqs = new HashSet<>(0);
        final HashSet _indicesFaqs = new HashSet<>(0);
        final TableInfo _infoFaqs = new TableInfo("faqs", _columnsFaqs, _foreignKeysFaqs, _indicesFaqs);
        final TableInfo _existingFaqs = TableInfo.read(_db, "faqs");
        if (! _infoFaqs.equals(_existingFaqs)) {
          return new RoomOpenHelper.ValidationResult(false, "faqs(com.gartetia.android.model.Faq).\n Expected:\n"
                  + _infoFaqs + "\n Found:\n" + _existingFaqs);
        }
        // currency expects a required id beside the nullable title and titleFa text columns.
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrency.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsCurrency.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsCurrency.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCurrency.put("titleFa", new TableInfo.Column("titleFa", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysCurrency = new HashSet<>(0);
        final HashSet _indicesCurrency = new HashSet<>(0);
        final TableInfo _infoCurrency = new TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(_db, "currency");
        if (! _infoCurrency.equals(_existingCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "currency(com.gartetia.android.model.Currency).\n Expected:\n"
                  + _infoCurrency + "\n Found:\n" + _existingCurrency);
        }
        // contactUses: seven columns, all nullable TEXT apart from the row_id key, with no id
        // column.
        final HashMap<String, TableInfo.Column> _columnsContactUses = new HashMap<String, TableInfo.Column>(7);
        _columnsContactUses.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsContactUses.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsContactUses.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsContactUses.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsContactUses.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsContactUses.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsContactUses.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysContactUses = new HashSet<>(0);
        final HashSet _indicesContactUses = new HashSet<>(0);
        final TableInfo _infoContactUses = new TableInfo("contactUses", _columnsContactUses, _foreignKeysContactUses, _indicesContactUses);
        final TableInfo _existingContactUses = TableInfo.read(_db, "contactUses");
        if (! _infoContactUses.equals(_existingContactUses)) {
          return new RoomOpenHelper.ValidationResult(false, "contactUses(com.gartetia.android.model.ContactUs).\n Expected:\n"
                  + _infoContactUses + "\n Found:\n" + _existingContactUses);
        }
        // shippingMethods expects price, id, published, carriage_forward and countrywide_support
        // as not-null integers. description and title may be null.
        final HashMap<String, TableInfo.Column> _columnsShippingMethods = new HashMap<String, TableInfo.Column>(8);
        _columnsShippingMethods.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsShippingMethods.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsShippingMethods.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsShippingMethods.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsShippingMethods.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsShippingMethods.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, 1));
        _columnsShippingMethods.put("carriage_forward", new TableInfo.Column("carriage_forward", "INTEGER", true, 0, null, 1));
        _columnsShippingMethods.put("countrywide_support", new TableInfo.Column("countrywide_support", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysShippingMethods = new HashSet<>(0);
        final HashSet _indicesShippingMethods = new HashSet<>(0);
        final TableInfo _infoShippingMethods = new TableInfo("shippingMethods", _columnsShippingMethods, _foreignKeysShippingMethods, _indicesShippingMethods);
        final TableInfo _existingShippingMethods = TableInfo.read(_db, "shippingMethods");
        if (! _infoShippingMethods.equals(_existingShippingMethods)) {
          return new RoomOpenHelper.ValidationResult(false, "shippingMethods(com.gartetia.android.model.ShippingMethod).\n Expected:\n"
                  + _infoShippingMethods + "\n Found:\n" + _existingShippingMethods);
        }
        // websiteIntroduction holds three nullable TEXT columns whose names end in _json, plus the
        // row_id key. It is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsWebsiteIntroduction = new HashMap<String, TableInfo.Column>(4);
        _columnsWebsiteIntroduction.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsWebsiteIntroduction.put("faq_json", new TableInfo.Column("faq_json", "TEXT", false, 0, null, 1));
        _columnsWebsiteIntroduction.put("sample_websites_json", new TableInfo.Column("sample_websites_json", "TEXT", false, 0, null, 1));
        _columnsWebsiteIntroduction.put("buy_subscription_button_json", new TableInfo.Column("buy_subscription_button_json", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysWebsiteIntroduction = new HashSet<>(0);
        final HashSet _indicesWebsiteIntroduction = new HashSet<>(0);
        final TableInfo _infoWebsiteIntroduction = new TableInfo("websiteIntroduction", _columnsWebsiteIntroduction, _foreignKeysWebsiteIntroduction, _indicesWebsiteIntroduction);
        final TableInfo _existingWebsiteIntroduction = TableInfo.read(_db, "websiteIntroduction");
        if (! _infoWebsiteIntroduction.equals(_existingWebsiteIntroduction)) {
          return new RoomOpenHelper.ValidationResult(false, "websiteIntroduction(com.gartetia.android.model.WebsiteIntroduction).\n Expected:\n"
                  + _infoWebsiteIntroduction + "\n Found:\n" + _existingWebsiteIntroduction);
        }
        // Reached only after all thirty tables have matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b96cff634d1ed3262abacf36fca4765c", "bd54c2d770fbde2d05d5681b60ae8894");
    // Context comes from the builder configuration, and the platform helper uses it to find the
    // database file.
    final Context _context = configuration.context;
    // Passes the builder's database name, which is null for an in-memory database, together with
    // the RoomOpenHelper as callback. The two false flags turn off the no-backup directory and
    // data loss on recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    // The factory comes from the builder configuration. The helper it returns opens the file on
    // the first request for a readable or writable database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches, so observers can be told when data in those
  // tables changes.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because none of the tables has an FTS shadow content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views that would map to underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registering an observer for a table name missing from this list makes InvalidationTracker
    // throw IllegalArgumentException. A new table therefore has to be added here as well as in
    // createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "aboutUses","socialMedias","invoiceStatus","banks","smsPlans","paymentMethods","trackingStatus","units","accountingTimePeriods","invoiceTypes","productTypes","sortInvoice","sortProduct","uploadSettings","tooltipsShowingStatus","dialogsShowingStatus","checksum","stockStatuses","tooltips","imageSetting","employeePermissions","license","userPermissions","storeNecessaryData","appTexts","faqs","currency","contactUses","shippingMethods","websiteIntroduction");
  }

  // RoomDatabase requires it; nothing in the app calls it. Empties every table in one transaction.
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed queries on the main
    // thread.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs any pending migration and
    // onOpen before the deletes start.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so readers never see some tables emptied while others
      // still hold their rows.
      super.beginTransaction();
      for (String _table : new String[] {"aboutUses","socialMedias","invoiceStatus","banks","smsPlans","paymentMethods","trackingStatus","units","accountingTimePeriods","invoiceTypes","productTypes","sortInvoice","sortProduct","uploadSettings","tooltipsShowingStatus","dialogsShowingStatus","checksum","stockStatuses","tooltips","imageSetting","employeePermissions","license","userPermissions","storeNecessaryData","appTexts","faqs","currency","contactUses","shippingMethods","websiteIntroduction"}) {
        // DELETE without WHERE empties the table but does not touch its AUTOINCREMENT counter in
        // sqlite_sequence. For example, if 12 was the highest row_id ever used in units, the next
        // insert after clearing still gets 13, not 1.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks success only after all thirty DELETE statements have returned. An exception from any
      // of them skips this line.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits if success was marked and rolls back all the deletes otherwise, so
      // a failure part way through leaves all tables as they were.
      super.endTransaction();
    }
  }

  // Maps each DAO interface to the type converter classes it needs. All thirty lists are empty, so
  // none of these DAOs needs a converter instance from the builder.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the interface types declared by the accessors, such as SettingsEditor and ModelDao,
    // not the implementation classes kept in the fields.
    _typeConvertersMap.put(InvoiceSortDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArrayListTableDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WebsiteIntroductionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TooltipDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppTextDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EmployeePermissionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountingTimePeriodDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SettingsEditor.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProductSortDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(KeyValueDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SmsPlanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DialogStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InvoiceStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AboutUsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LicenseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StockStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArrayListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProductTypeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UploadSettingsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TrackingStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ModelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContactActionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContactUseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ServicePlanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SegmentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ImageSettingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StoreDataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemListDao.class, Collections.<Class<?>>emptyList());
    // A new HashMap is built on each call, so a caller that changes the returned map does not
    // affect later calls.
    return _typeConvertersMap;
  }

  // No automatic migration needs a spec class, so the set is empty.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Supplies no automatic migrations. Moving from an older version to 5 depends on migrations
  // added to the builder or on destructive fallback.
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list, so trying to add to it
    // throws UnsupportedOperationException.
    return Arrays.asList(new Migration[0]);
  }

  // Lazy accessor. The unlocked check returns the cached instance on the fast path. Otherwise the
  // synchronized block checks the field again, so two threads arriving together create only one
  // InvoiceSortDaoImpl and both get that same object.
  @Override
  public final InvoiceSortDao invoiceSortDao() {
    if (invoiceSortDao != null) {
      return invoiceSortDao;
    } else {
      // Locks on the database object itself, which every DAO accessor here also uses. First-time
      // creation of different DAOs therefore happens one at a time.
      synchronized(this) {
        if(invoiceSortDao == null) {
          // The constructor receives this database, so the DAO runs its queries through this
          // instance and its open helper.
          invoiceSortDao = new InvoiceSortDaoImpl(this);
        }
        // Returning from inside the lock gives the thread that just created the DAO and any thread
        // that waited here the same cached instance.
        return invoiceSortDao;
      }
    }
  }

  // Returns the UserPermissionDaoImpl held in userPermissionDao, typed as ArrayListTableDao. Code
  // that reads that field directly and callers of this method share one instance.
  @Override
  public final ArrayListTableDao arrayListTableDao() {
    if (userPermissionDao != null) {
      return userPermissionDao;
    } else {
      synchronized(this) {
        if(userPermissionDao == null) {
          userPermissionDao = new UserPermissionDaoImpl(this);
        }
        return userPermissionDao;
      }
    }
  }

  // Same double-checked creation as invoiceSortDao(), caching one WebsiteIntroductionDaoImpl in
  // websiteIntroductionDao for all later callers.
  @Override
  public final WebsiteIntroductionDao websiteIntroductionDao() {
    if (websiteIntroductionDao != null) {
      return websiteIntroductionDao;
    } else {
      synchronized(this) {
        if(websiteIntroductionDao == null) {
          websiteIntroductionDao = new WebsiteIntroductionDaoImpl(this);
        }
        return websiteIntroductionDao;
      }
    }
  }

  // Creates the TooltipDaoImpl on first use and caches it in tooltipDao. Later calls skip the
  // lock.
  @Override
  public final TooltipDao tooltipDao() {
    if (tooltipDao != null) {
      return tooltipDao;
    } else {
      synchronized(this) {
        if(tooltipDao == null) {
          tooltipDao = new TooltipDaoImpl(this);
        }
        return tooltipDao;
      }
    }
  }

  // Creates the AppTextDaoImpl on first use. A second thread that blocked on the lock finds the
  // field already set and returns it without building another.
  @Override
  public final AppTextDao appTextDao() {
    if (appTextDao != null) {
      return appTextDao;
    } else {
      synchronized(this) {
        if(appTextDao == null) {
          appTextDao = new AppTextDaoImpl(this);
        }
        return appTextDao;
      }
    }
  }

  // Lazily builds one EmployeePermissionDaoImpl and returns it on each later call.
  @Override
  public final EmployeePermissionDao employeePermissionDao() {
    if (employeePermissionDao != null) {
      return employeePermissionDao;
    } else {
      synchronized(this) {
        if(employeePermissionDao == null) {
          employeePermissionDao = new EmployeePermissionDaoImpl(this);
        }
        return employeePermissionDao;
      }
    }
  }

  // Lazily builds one AccountingTimePeriodDaoImpl bound to this database.
  @Override
  public final AccountingTimePeriodDao accountingTimePeriodDao() {
    if (accountingTimePeriodDao != null) {
      return accountingTimePeriodDao;
    } else {
      synchronized(this) {
        if(accountingTimePeriodDao == null) {
          accountingTimePeriodDao = new AccountingTimePeriodDaoImpl(this);
        }
        return accountingTimePeriodDao;
      }
    }
  }

  // Creates the concrete ChecksumDao class directly, not a class named with Impl, and returns it
  // typed as SettingsEditor. Afterwards checksumDao holds that instance.
  @Override
  public final SettingsEditor settingsEditor() {
    if (checksumDao != null) {
      return checksumDao;
    } else {
      synchronized(this) {
        if(checksumDao == null) {
          checksumDao = new ChecksumDao(this);
        }
        return checksumDao;
      }
    }
  }

  // Returns the BankDaoImpl kept in bankDao, typed as ListDao. The same object is returned on each
  // call once it has been created.
  @Override
  public final ListDao listDao() {
    if (bankDao != null) {
      return bankDao;
    } else {
      synchronized(this) {
        if(bankDao == null) {
          bankDao = new BankDaoImpl(this);
        }
        return bankDao;
      }
    }
  }

  // Lazily builds one ProductSortDaoImpl. Because it locks on the same monitor as the other
  // accessors, it can wait briefly while another DAO is being created.
  @Override
  public final ProductSortDao productSortDao() {
    if (productSortDao != null) {
      return productSortDao;
    } else {
      synchronized(this) {
        if(productSortDao == null) {
          productSortDao = new ProductSortDaoImpl(this);
        }
        return productSortDao;
      }
    }
  }

  // Lazily builds one KeyValueDaoImpl and caches it in keyValueDao.
  @Override
  public final KeyValueDao keyValueDao() {
    if (keyValueDao != null) {
      return keyValueDao;
    } else {
      synchronized(this) {
        if(keyValueDao == null) {
          keyValueDao = new KeyValueDaoImpl(this);
        }
        return keyValueDao;
      }
    }
  }

  // Returns the PaymentMethodDaoImpl kept in paymentMethodDao, typed as RecordDao, and creates it
  // under the shared lock on first use.
  @Override
  public final RecordDao recordDao() {
    if (paymentMethodDao != null) {
      return paymentMethodDao;
    } else {
      synchronized(this) {
        if(paymentMethodDao == null) {
          paymentMethodDao = new PaymentMethodDaoImpl(this);
        }
        return paymentMethodDao;
      }
    }
  }

  // Lazily builds one SmsPlanDaoImpl and caches it in smsPlanDao.
  @Override
  public final SmsPlanDao smsPlanDao() {
    if (smsPlanDao != null) {
      return smsPlanDao;
    } else {
      synchronized(this) {
        if(smsPlanDao == null) {
          smsPlanDao = new SmsPlanDaoImpl(this);
        }
        return smsPlanDao;
      }
    }
  }

  // Lazily builds one DialogStatusDaoImpl. The second null check inside the lock stops two threads
  // from both creating one.
  @Override
  public final DialogStatusDao dialogStatusDao() {
    if (dialogStatusDao != null) {
      return dialogStatusDao;
    } else {
      synchronized(this) {
        if(dialogStatusDao == null) {
          dialogStatusDao = new DialogStatusDaoImpl(this);
        }
        return dialogStatusDao;
      }
    }
  }

  // Lazily builds one InvoiceStatusDaoImpl and caches it in invoiceStatusDao.
  @Override
  public final InvoiceStatusDao invoiceStatusDao() {
    if (invoiceStatusDao != null) {
      return invoiceStatusDao;
    } else {
      synchronized(this) {
        if(invoiceStatusDao == null) {
          invoiceStatusDao = new InvoiceStatusDaoImpl(this);
        }
        return invoiceStatusDao;
      }
    }
  }

  // Lazily builds one AboutUsDaoImpl bound to this database.
  @Override
  public final AboutUsDao aboutUsDao() {
    if (aboutUsDao != null) {
      return aboutUsDao;
    } else {
      synchronized(this) {
        if(aboutUsDao == null) {
          aboutUsDao = new AboutUsDaoImpl(this);
        }
        return aboutUsDao;
      }
    }
  }

  // Lazily builds one LicenseDaoImpl and caches it in licenseDao.
  @Override
  public final LicenseDao licenseDao() {
    if (licenseDao != null) {
      return licenseDao;
    } else {
      synchronized(this) {
        if(licenseDao == null) {
          licenseDao = new LicenseDaoImpl(this);
        }
        return licenseDao;
      }
    }
  }

  // Lazily builds one StockStatusDaoImpl and caches it in stockStatusDao.
  @Override
  public final StockStatusDao stockStatusDao() {
    if (stockStatusDao != null) {
      return stockStatusDao;
    } else {
      synchronized(this) {
        if(stockStatusDao == null) {
          stockStatusDao = new StockStatusDaoImpl(this);
        }
        return stockStatusDao;
      }
    }
  }

  // Returns the ShippingMethodDaoImpl kept in shippingMethodDao, typed as ArrayListDao, and
  // creates it on the first call.
  @Override
  public final ArrayListDao arrayListDao() {
    if (shippingMethodDao != null) {
      return shippingMethodDao;
    } else {
      synchronized(this) {
        if(shippingMethodDao == null) {
          shippingMethodDao = new ShippingMethodDaoImpl(this);
        }
        return shippingMethodDao;
      }
    }
  }

  // Lazily builds one ProductTypeDaoImpl and caches it in productTypeDao.
  @Override
  public final ProductTypeDao productTypeDao() {
    if (productTypeDao != null) {
      return productTypeDao;
    } else {
      synchronized(this) {
        if(productTypeDao == null) {
          productTypeDao = new ProductTypeDaoImpl(this);
        }
        return productTypeDao;
      }
    }
  }

  // Lazily builds one UploadSettingsDaoImpl and caches it in uploadSettingsDao.
  @Override
  public final UploadSettingsDao uploadSettingsDao() {
    if (uploadSettingsDao != null) {
      return uploadSettingsDao;
    } else {
      synchronized(this) {
        if(uploadSettingsDao == null) {
          uploadSettingsDao = new UploadSettingsDaoImpl(this);
        }
        return uploadSettingsDao;
      }
    }
  }

  // Lazily builds one TrackingStatusDaoImpl and caches it in trackingStatusDao.
  @Override
  public final TrackingStatusDao trackingStatusDao() {
    if (trackingStatusDao != null) {
      return trackingStatusDao;
    } else {
      synchronized(this) {
        if(trackingStatusDao == null) {
          trackingStatusDao = new TrackingStatusDaoImpl(this);
        }
        return trackingStatusDao;
      }
    }
  }

  // Creates the concrete FaqDao class with new and returns it typed as ModelDao. faqDao then holds
  // the shared instance.
  @Override
  public final ModelDao modelDao() {
    if (faqDao != null) {
      return faqDao;
    } else {
      synchronized(this) {
        if(faqDao == null) {
          faqDao = new FaqDao(this);
        }
        return faqDao;
      }
    }
  }

  // Lazily builds one ContactUseDaoImpl and caches it in contactUseDao.
  @Override
  public final ContactUseDao contactUseDao() {
    if (contactUseDao != null) {
      return contactUseDao;
    } else {
      synchronized(this) {
        if(contactUseDao == null) {
          contactUseDao = new ContactUseDaoImpl(this);
        }
        return contactUseDao;
      }
    }
  }

  // Returns the CurrencyDaoImpl kept in currencyDao, typed as ContactActionDao, and creates it on
  // the first call.
  @Override
  public final ContactActionDao contactActionDao() {
    if (currencyDao != null) {
      return currencyDao;
    } else {
      synchronized(this) {
        if(currencyDao == null) {
          currencyDao = new CurrencyDaoImpl(this);
        }
        return currencyDao;
      }
    }
  }

  // Returns the SocialMediaDaoImpl kept in socialMediaDao, typed as ServicePlanDao, and creates it
  // on the first call.
  @Override
  public final ServicePlanDao servicePlanDao() {
    if (socialMediaDao != null) {
      return socialMediaDao;
    } else {
      synchronized(this) {
        if(socialMediaDao == null) {
          socialMediaDao = new SocialMediaDaoImpl(this);
        }
        return socialMediaDao;
      }
    }
  }

  // Returns the UnitDaoImpl kept in unitDao, typed as SegmentDao, and creates it on the first
  // call.
  @Override
  public final SegmentDao segmentDao() {
    if (unitDao != null) {
      return unitDao;
    } else {
      synchronized(this) {
        if(unitDao == null) {
          unitDao = new UnitDaoImpl(this);
        }
        return unitDao;
      }
    }
  }

  // Lazily builds one ImageSettingDaoImpl and caches it in imageSettingDao.
  @Override
  public final ImageSettingDao imageSettingDao() {
    if (imageSettingDao != null) {
      return imageSettingDao;
    } else {
      synchronized(this) {
        if(imageSettingDao == null) {
          imageSettingDao = new ImageSettingDaoImpl(this);
        }
        return imageSettingDao;
      }
    }
  }

  // Lazily builds one StoreDataDaoImpl and caches it in storeDataDao.
  @Override
  public final StoreDataDao storeDataDao() {
    if (storeDataDao != null) {
      return storeDataDao;
    } else {
      synchronized(this) {
        if(storeDataDao == null) {
          storeDataDao = new StoreDataDaoImpl(this);
        }
        return storeDataDao;
      }
    }
  }

  // Lazily builds one ItemListDaoImpl with the same double-checked pattern and caches it in
  // itemListDao.
  @Override
  public final ItemListDao itemListDao() {
    if (itemListDao != null) {
      return itemListDao;
    } else {
      synchronized(this) {
        if(itemListDao == null) {
          itemListDao = new ItemListDaoImpl(this);
        }
        return itemListDao;
      }
    }
  }
}
