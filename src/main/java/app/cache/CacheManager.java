package app.cache;

import com.gartetia.android.utils.MyApplication;

import app.database.dao.AboutUsDao;
import app.database.dao.AccountingTimePeriodDao;
import app.database.dao.AppTextDao;
import app.database.dao.ArrayListDao;
import app.database.dao.ArrayListTableDao;
import app.database.dao.ContactActionDao;
import app.database.dao.ContactUseDao;
import app.database.dao.EmployeePermissionDao;
import app.database.dao.ImageSettingDao;
import app.database.dao.InvoiceSortDao;
import app.database.dao.InvoiceStatusDao;
import app.database.dao.ItemListDao;
import app.database.dao.ListDao;
import app.database.dao.ModelDao;
import app.database.dao.ProductSortDao;
import app.database.dao.ProductTypeDao;
import app.database.dao.RecordDao;
import app.database.dao.SegmentDao;
import app.database.dao.ServicePlanDao;
import app.database.dao.SettingsEditor;
import app.database.dao.SmsPlanDao;
import app.database.dao.StockStatusDao;
import app.database.dao.TooltipDao;
import app.database.dao.TrackingStatusDao;
import app.database.dao.UploadSettingsDao;
import app.database.dao.WebsiteIntroductionDao;

/**
 * The DAOs of the look-up tables that the splash screen caches from the initialize answer, each
 * named after what it stores, taken from the app's database.
 */
public final class CacheManager {
    /**
     * ChecksumDao: getViewState/setViewState read and save the whole set; each other setter
     * updates one column (setCountry about us, setHeader accounting time periods, setPostalCode
     * social medias, setEmail invoice statuses, setButtonText tracking statuses, setFax units,
     * setHint payment methods, setTitle banks, setWebsite invoice types, setDescription product
     * types, setCompany upload settings, setLabel invoice sorts, setMobile product sorts,
     * setPlaceholder tooltips, setPhone stock statuses, setTag image settings, setSubtitle
     * permissions, setFooter app texts, setAddress faqs, setCity currencies, setNote contact us).
     */
    public final SettingsEditor checksumDao = MyApplication.database.settingsEditor();
    public final WebsiteIntroductionDao serviceInfoDao = MyApplication.database.websiteIntroductionDao();
    public final AboutUsDao aboutUsDao = MyApplication.database.aboutUsDao();
    public final AccountingTimePeriodDao accountingTimePeriodDao = MyApplication.database.accountingTimePeriodDao();
    public final ServicePlanDao categoryItemDao = MyApplication.database.servicePlanDao();
    public final InvoiceStatusDao labelDao = MyApplication.database.invoiceStatusDao();
    public final TrackingStatusDao trackingStatusDao = MyApplication.database.trackingStatusDao();
    public final SegmentDao unitDao = MyApplication.database.segmentDao();
    public final RecordDao paymentMethodDao = MyApplication.database.recordDao();
    public final ListDao bankDao = MyApplication.database.listDao();
    public final SmsPlanDao productSummaryDao = MyApplication.database.smsPlanDao();
    public final ItemListDao invoiceTypeDao = MyApplication.database.itemListDao();
    public final ProductTypeDao productTypeDao = MyApplication.database.productTypeDao();
    public final UploadSettingsDao uploadSettingDao = MyApplication.database.uploadSettingsDao();
    public final InvoiceSortDao invoiceSortDao = MyApplication.database.invoiceSortDao();
    public final ProductSortDao productSortDao = MyApplication.database.productSortDao();
    public final TooltipDao tooltipDao = MyApplication.database.tooltipDao();
    public final StockStatusDao stockStatusDao = MyApplication.database.stockStatusDao();
    public final ImageSettingDao imageSizeSettingsDao = MyApplication.database.imageSettingDao();
    public final EmployeePermissionDao employeePermissionDao = MyApplication.database.employeePermissionDao();
    public final ArrayListTableDao contentBlockDao = MyApplication.database.arrayListTableDao();
    public final AppTextDao appTextsDao = MyApplication.database.appTextDao();
    public final ModelDao faqDao = MyApplication.database.modelDao();
    public final ContactActionDao currencyDao = MyApplication.database.contactActionDao();
    public final ContactUseDao bannerDao = MyApplication.database.contactUseDao();
    public final ArrayListDao offerDao = MyApplication.database.arrayListDao();
}
