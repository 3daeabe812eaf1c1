/*
 * Startup screen that decides where the app goes first. onCreate shows a loader and calls
 * checkNetworkAndStart. Without a connection that method shows the retry panel; with one it checks
 * the saved login token and the subscription state. A qualifying user triggers one initialize
 * request carrying the app version and the cached checksum of each reference data set, and any
 * other user goes to LoginActivity. storeSyncData writes the returned AppData into CacheManager,
 * records the checksums, then routes by launch bundle or deep link through openMain.
 */
package com.gartetia.android.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.activities.login.LoginActivity;
import com.gartetia.android.model.AboutUs;
import com.gartetia.android.model.AccountingTimePeriod;
import com.gartetia.android.model.Banner;
import com.gartetia.android.model.Category;
import com.gartetia.android.model.Category2;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.ChecksumSet;
import com.gartetia.android.model.ContentBlock;
import com.gartetia.android.model.EmployeePermission;
import com.gartetia.android.model.Faq;
import com.gartetia.android.model.ImageSizeSettings;
import com.gartetia.android.model.Label;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.model.NamedItem;
import com.gartetia.android.model.Offer;
import com.gartetia.android.model.PaymentMethod;
import com.gartetia.android.model.ProductSummary;
import com.gartetia.android.model.ServiceInfo;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.model.TrackingStatus;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.model.Unit;
import com.gartetia.android.utils.MyApplication;

import app.options.InvoiceSort;
import app.options.InvoiceType;
import app.options.ProductSort;
import app.options.ProductType;

import java.util.ArrayList;
import java.util.List;

import app.cache.CacheManager;

import app.launch.SubscriptionManager;
import app.launch.UiUtils;

import app.dto.AppData;

import app.listeners.SplashScreenLoader;

import app.network.ApiFactory;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashScreenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Zero, the value of Context.MODE_PRIVATE, used as the SharedPreferences mode.
     */
    public static final int DEFAULT_STATE = 0;
    public TextView versionText;
    public TextView errorText;
    public LinearLayout loadingLayout;
    public LinearLayout networkErrorLayout;
    /**
     * Gives access to the cached reference data and the stored checksums. It is created in
     * onCreate, so getCurrentAccount and storeSyncData need onCreate to have run.
     */
    public CacheManager cacheManager;
    /**
     * Self-reference used to finish the screen and passed as the owner of the initialize request.
     */
    public SplashScreenActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        versionText = findViewById(R.id.txt_app_version);
        loadingLayout = findViewById(R.id.li_loading);
        networkErrorLayout = findViewById(R.id.li_network_error_container);
        LinearLayout retryButton = findViewById(R.id.li_retry_connect_button);
        errorText = findViewById(R.id.txt_errorConnection);
        retryButton.setOnClickListener(this);
        // Clears the application-wide initialized flag each time this screen is created.
        MyApplication.instance.isInitialized = false;
        activity = this;
        cacheManager = new CacheManager();
        versionText.setText(UiUtils.getAppVersion());
        // The loader is shown before the check, so the error panel stays hidden while it runs.
        showLoading(true);
        checkNetworkAndStart();
    }

    /**
     * Runs from onCreate and again on each retry tap. Offline, it only switches to the error
     * panel. Online, it decides whether the user counts as logged in, then either starts the
     * initialize request or opens login and finishes.
     */
    public final void checkNetworkAndStart() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            showLoading(true);
            boolean isLoggedIn = false;
            SharedPreferences loginPreferences = MyApplication.appContext.getSharedPreferences("USER_DATA", DEFAULT_STATE);
            SharedPreferences tooltipPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", DEFAULT_STATE);
            String token = loginPreferences.getString("TOKEN", "");
            // An empty saved token skips this whole block, so isLoggedIn stays false and login
            // opens.
            if (UiUtils.isNotEmpty(token)) {
                // Requests the messaging token asynchronously; its result goes to
                // FirebaseTokenListener and does not hold up the decision below.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FirebaseTokenListener(this, new SplashTokenCallback(this)));
                // Subscription or trial access counts as logged in. Failing both, a license status
                // of PENDING_PAYMENT also lets the user through, while an empty status keeps the
                // user out.
                if (UiUtils.hasActiveSubscription() || UiUtils.hasTrialAccess()) {
                    isLoggedIn = true;
                } else {
                    String licenseStatus = new SubscriptionManager().getLicenseInfo().getLicenseStatus();
                    if (UiUtils.isNotEmpty(licenseStatus)) {
                        isLoggedIn = licenseStatus.equals("PENDING_PAYMENT");
                    }
                }
            }

            if (isLoggedIn) {
                String appTextsChecksum = null;
                String unitsChecksum = null;
                String faqsChecksum = null;
                String socialMediasChecksum = null;
                String invoiceStatusesChecksum = null;
                String paymentMethodsChecksum = null;
                String trackingStatusesChecksum = null;
                String banksChecksum = null;
                String accountingTimePeriodsChecksum = null;
                String aboutUsChecksum = null;
                String invoiceTypesChecksum = null;
                String productTypesChecksum = null;
                String productSortsChecksum = null;
                String stockStatusesChecksum = null;
                String tooltipsChecksum = null;
                String uploadSettingsChecksum = null;
                String imageSettingsChecksum = null;
                String invoiceSortsChecksum = null;
                String contactUsChecksum = null;
                String permissionsChecksum = null;
                String currenciesChecksum = null;

                // Without a cached ChecksumSet, every checksum in the request stays null. Each
                // getCurrentAccount call below is a separate DAO read.
                if (getCurrentAccount() != null) {
                    appTextsChecksum = getCurrentAccount().getAppTextsChecksum();
                    unitsChecksum = getCurrentAccount().getUnitsChecksum();
                    faqsChecksum = getCurrentAccount().getFaqsChecksum();
                    socialMediasChecksum = getCurrentAccount().getSocialMediasChecksum();
                    invoiceStatusesChecksum = getCurrentAccount().getInvoiceStatusesChecksum();
                    paymentMethodsChecksum = getCurrentAccount().getPaymentMethodsChecksum();
                    trackingStatusesChecksum = getCurrentAccount().getTrackingStatusesChecksum();
                    banksChecksum = getCurrentAccount().getBanksChecksum();
                    accountingTimePeriodsChecksum = getCurrentAccount().getAccountingTimePeriodsChecksum();
                    aboutUsChecksum = getCurrentAccount().getAboutUsChecksum();
                    invoiceTypesChecksum = getCurrentAccount().getInvoiceTypesChecksum();
                    productTypesChecksum = getCurrentAccount().getProductTypesChecksum();
                    productSortsChecksum = getCurrentAccount().getProductSortsChecksum();
                    stockStatusesChecksum = getCurrentAccount().getStockStatusesChecksum();
                    tooltipsChecksum = getCurrentAccount().getTooltipsChecksum();
                    uploadSettingsChecksum = getCurrentAccount().getUploadSettingsChecksum();
                    imageSettingsChecksum = getCurrentAccount().getImageSettingsChecksum();
                    invoiceSortsChecksum = getCurrentAccount().getInvoiceSortsChecksum();
                    contactUsChecksum = getCurrentAccount().getContactUsChecksum();
                    permissionsChecksum = getCurrentAccount().getPermissionsChecksum();
                    currenciesChecksum = getCurrentAccount().getCurrenciesChecksum();
                }

                // A single request carries all the checksums, and its outcome is handed to
                // SplashScreenLoader along with this activity.
                UiUtils.enqueueRequest(ApiFactory.getApi().initializeRequest(UiUtils.getAppVersion(), appTextsChecksum,
                        unitsChecksum, faqsChecksum, socialMediasChecksum, invoiceStatusesChecksum, paymentMethodsChecksum, trackingStatusesChecksum, banksChecksum, accountingTimePeriodsChecksum, aboutUsChecksum,
                        invoiceTypesChecksum, productTypesChecksum, productSortsChecksum, stockStatusesChecksum,
                        tooltipsChecksum, uploadSettingsChecksum, imageSettingsChecksum, invoiceSortsChecksum, contactUsChecksum,
                        permissionsChecksum, currenciesChecksum), new SplashScreenLoader(this), activity, true);
            } else {
                // Login opens and the splash finishes, so back does not return to it.
                startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                activity.finish();
            }
        } else {
            // Offline: the loader is removed and the error panel with the retry button is shown.
            showLoading(false);
        }
    }

    /**
     * Returns the ChecksumSet held by checksumDao; callers here treat null as none cached.
     */
    public final ChecksumSet getCurrentAccount() {
        return cacheManager.checksumDao.getViewState();
    }

    /**
     * Maps an error type key to a message; an unrecognised key leaves the error text empty.
     */
    public final void showErrorMessage(String type) {
        String message;
        switch (type) {
            case "network_error":
                message = UiUtils.getString(R.string.noInternetConnection);
                break;
            case "server_error":
                message = UiUtils.getString(R.string.errorToConnectServerToast);
                break;
            case "json_error":
                message = UiUtils.getString(R.string.anErrorHasOccurred);
                break;
            default:
                message = "";
                break;
        }
        errorText.setText(message);
    }

    /**
     * True shows the loader and makes the error panel invisible while it keeps its space; false
     * removes the loader from the layout and shows the error panel.
     */
    public final void showLoading(boolean state) {
        if (state) {
            loadingLayout.setVisibility(View.VISIBLE);
            networkErrorLayout.setVisibility(View.INVISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every list is read from appData first. Each non-null set is then replaced whole, with old
     * rows removed before new ones are inserted, so a set left null in the response keeps its
     * cached copy. All but four sets then record their new checksum from checks; a response
     * holding such a set must therefore also hold checks. Routing runs last, after the cache is
     * written.
     */
    public static void storeSyncData(SplashScreenActivity activity, AppData appData) {
        final List<InvoiceType> invoiceTypes = appData.getInvoiceTypes();
        final List<ProductType> productTypes = appData.getProductTypes();
        final List<CategoryItem> posts = appData.getSocialMedias();
        final List<AccountingTimePeriod> periods = appData.getAccountingTimePeriods();
        final List<Unit> units = appData.getUnits();
        final List<Label> labels = appData.getInvoiceStatuses();
        final List<TrackingStatus> trackingStatuses = appData.getTrackingStatuses();
        final List<PaymentMethod> paymentMethods = appData.getPaymentMethods();
        final List<ProductSummary> productsSummary = appData.getSmsPlans();
        final List<Category> banks = appData.getBanks();
        final List<AboutUs> aboutUsItems = appData.getAboutUs();
        final List<InvoiceSort> invoiceSorts = appData.getInvoiceSorts();
        final List<ProductSort> productSorts = appData.getProductSorts();
        final List<Tooltip> tooltips = appData.getTooltips();
        final List<NamedItem> stockStatuses = appData.getStockStatuses();
        final List<EmployeePermission> employeePermissions = appData.getPermissions();
        // getUser, and getStore below, are read without null checks, so the
        // response must always carry them.
        final ArrayList<ContentBlock> contentBlocks = appData.getUser().getPermissions();
        final List<Faq> faqs = appData.getFaqs();
        final List<Category2> currencies = appData.getCurrencies();
        final List<UploadSetting> uploadSettings = appData.getUploadSettings();
        final List<Banner> banners = appData.getContactUs();
        final ArrayList<Offer> offers = appData.getUser().getStore().getShippingMethods();
        final ImageSizeSettings imageSizeSettings = appData.getImageSettings();
        final ChecksumSet checks = appData.getChecksums();
        final LocalizedStrings appTexts = appData.getAppTexts();
        final ServiceInfo serviceInfo = appData.getWebsiteIntroduction();

        // The full ChecksumSet is stored only when none is cached; after that, the per-set setters
        // below record each new checksum.
        if (activity.getCurrentAccount() == null && checks != null) {
            activity.cacheManager.checksumDao.setViewState(checks);
        }

        if (serviceInfo != null) {
            activity.cacheManager.serviceInfoDao.deleteAll();
            activity.cacheManager.serviceInfoDao.insert(serviceInfo);
        }

        if (aboutUsItems != null) {
            activity.cacheManager.aboutUsDao.clear();
            activity.cacheManager.aboutUsDao.insert(aboutUsItems);
            // Each setter stores the checksum of the set just written, whatever its name; here the
            // about-us checksum goes through setCountry.
            activity.cacheManager.checksumDao.setCountry(checks.getAboutUsChecksum());
        }

        if (periods != null) {
            activity.cacheManager.accountingTimePeriodDao.clear();
            activity.cacheManager.accountingTimePeriodDao.insert(periods);
            activity.cacheManager.checksumDao.setHeader(checks.getAccountingTimePeriodsChecksum());
        }

        if (posts != null) {
            activity.cacheManager.categoryItemDao.deleteAll();
            activity.cacheManager.categoryItemDao.insert(posts);
            activity.cacheManager.checksumDao.setPostalCode(checks.getSocialMediasChecksum());
        }

        if (labels != null) {
            activity.cacheManager.labelDao.deleteAll();
            activity.cacheManager.labelDao.insertAll(labels);
            activity.cacheManager.checksumDao.setEmail(checks.getInvoiceStatusesChecksum());
        }

        if (trackingStatuses != null) {
            activity.cacheManager.trackingStatusDao.clear();
            activity.cacheManager.trackingStatusDao.insert(trackingStatuses);
            activity.cacheManager.checksumDao.setButtonText(checks.getTrackingStatusesChecksum());
        }

        if (units != null) {
            activity.cacheManager.unitDao.clear();
            activity.cacheManager.unitDao.insert(units);
            activity.cacheManager.checksumDao.setFax(checks.getUnitsChecksum());
        }

        if (paymentMethods != null) {
            activity.cacheManager.paymentMethodDao.clear();
            activity.cacheManager.paymentMethodDao.insert(paymentMethods);
            activity.cacheManager.checksumDao.setHint(checks.getPaymentMethodsChecksum());
        }

        if (banks != null) {
            activity.cacheManager.bankDao.deleteAll();
            activity.cacheManager.bankDao.insertAll(banks);
            activity.cacheManager.checksumDao.setTitle(checks.getBanksChecksum());
        }

        // Replaced like the other sets, but no checksum is recorded for productsSummary; the same
        // holds for serviceInfo above and employeePermissions and offers below.
        if (productsSummary != null) {
            activity.cacheManager.productSummaryDao.deleteAll();
            activity.cacheManager.productSummaryDao.insert(productsSummary);
        }

        if (invoiceTypes != null) {
            activity.cacheManager.invoiceTypeDao.deleteAll();
            activity.cacheManager.invoiceTypeDao.insertAll(invoiceTypes);
            activity.cacheManager.checksumDao.setWebsite(checks.getInvoiceTypesChecksum());
        }
        if (productTypes != null) {
            activity.cacheManager.productTypeDao.deleteAll();
            activity.cacheManager.productTypeDao.insertAll(productTypes);
            activity.cacheManager.checksumDao.setDescription(checks.getProductTypesChecksum());
        }

        if (uploadSettings != null) {
            activity.cacheManager.uploadSettingDao.deleteAll();
            activity.cacheManager.uploadSettingDao.insertAll(uploadSettings);
            activity.cacheManager.checksumDao.setCompany(checks.getUploadSettingsChecksum());
        }

        if (invoiceSorts != null) {
            activity.cacheManager.invoiceSortDao.deleteAll();
            activity.cacheManager.invoiceSortDao.insertAll(invoiceSorts);
            activity.cacheManager.checksumDao.setLabel(checks.getInvoiceSortsChecksum());
        }

        if (productSorts != null) {
            activity.cacheManager.productSortDao.deleteAll();
            activity.cacheManager.productSortDao.insertAll(productSorts);
            activity.cacheManager.checksumDao.setMobile(checks.getProductSortsChecksum());
        }

        if (tooltips != null) {
            activity.cacheManager.tooltipDao.deleteAll();
            activity.cacheManager.tooltipDao.insertAll(tooltips);
            activity.cacheManager.checksumDao.setPlaceholder(checks.getTooltipsChecksum());
        }
        if (stockStatuses != null) {
            activity.cacheManager.stockStatusDao.deleteAll();
            activity.cacheManager.stockStatusDao.insertAll(stockStatuses);
            activity.cacheManager.checksumDao.setPhone(checks.getStockStatusesChecksum());
        }
        if (imageSizeSettings != null) {
            activity.cacheManager.imageSizeSettingsDao.deleteAll();
            activity.cacheManager.imageSizeSettingsDao.insert(imageSizeSettings);
            activity.cacheManager.checksumDao.setTag(checks.getImageSettingsChecksum());
        }
        if (employeePermissions != null) {
            activity.cacheManager.employeePermissionDao.deleteAll();
            activity.cacheManager.employeePermissionDao.insertAll(employeePermissions);
        }
        // contentBlocks come from the user's permissions and record the permissions checksum,
        // while employeePermissions above record none.
        if (contentBlocks != null) {
            activity.cacheManager.contentBlockDao.deleteAll();
            activity.cacheManager.contentBlockDao.insertAll(contentBlocks);
            activity.cacheManager.checksumDao.setSubtitle(checks.getPermissionsChecksum());
        }
        if (appTexts != null) {
            activity.cacheManager.appTextsDao.deleteAll();
            activity.cacheManager.appTextsDao.insert(appTexts);
            activity.cacheManager.checksumDao.setFooter(checks.getAppTextsChecksum());
        }
        if (faqs != null) {
            activity.cacheManager.faqDao.deleteAll();
            activity.cacheManager.faqDao.insertAll(faqs);
            activity.cacheManager.checksumDao.setAddress(checks.getFaqsChecksum());
        }
        if (currencies != null) {
            activity.cacheManager.currencyDao.deleteAll();
            activity.cacheManager.currencyDao.insert(currencies);
            activity.cacheManager.checksumDao.setCity(checks.getCurrenciesChecksum());
        }
        if (banners != null) {
            activity.cacheManager.bannerDao.deleteAll();
            activity.cacheManager.bannerDao.insert(banners);
            activity.cacheManager.checksumDao.setNote(checks.getContactUsChecksum());
        }
        // Offers come from the user's store shipping methods.
        if (offers != null) {
            activity.cacheManager.offerDao.deleteAll();
            activity.cacheManager.offerDao.insertAll(offers);
        }
        // A cloudMassagingData bundle in the launch intent takes priority over any deep link and
        // is forwarded to MainActivity.
        if (activity.getIntent().getBundleExtra("cloudMassagingData") != null) {
            activity.openMain(activity.getIntent().getBundleExtra("cloudMassagingData"));
        } else {
            Intent intent = activity.getIntent();
            String deepLinkUrl = null;
            if (intent != null && intent.getData() != null) {
                deepLinkUrl = intent.getData().toString();
            }
            // With a deep link, only the success links for service and license open MainActivity.
            // The failure links and the SMS success link finish the splash without opening
            // anything, and an unrecognised link leaves the splash showing its loader.
            if (deepLinkUrl != null) {
                // The intent is read a second time, so urll here equals deepLinkUrl.
                Intent intent2 = activity.getIntent();
                String urll = null;
                if (intent2 != null && intent2.getData() != null) {
                    urll = intent2.getData().toString();
                }
                if (urll != null) {
                    switch (urll) {
                        case "storeapp.example://success-service":
                            activity.openMain(null);
                            break;
                        case "storeapp.example://fail-service":
                        case "storeapp.example://fail-license":
                        case "storeapp.example://fail-sms":
                        case "storeapp.example://success-sms":
                            activity.activity.finish();
                            break;
                        case "storeapp.example://success-license":
                            activity.openMain(null);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // With neither a launch bundle nor a deep link, the app starts normally in
                // MainActivity.
                activity.openMain(null);
            }
        }
    }

    /**
     * Does nothing if the activity is no longer valid. The bundle, possibly null, is passed on
     * under the same cloudMassagingData key it was read from, and the splash finishes so back
     * skips it.
     */
    public final void openMain(Bundle bundle) {
        if (UiUtils.isActivityValid(SplashScreenActivity.this)) {
            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
            intent.putExtra("cloudMassagingData", bundle);
            startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.li_retry_connect_button) {
            checkNetworkAndStart();
        }
    }

    public interface SplashListener {
    }
}
