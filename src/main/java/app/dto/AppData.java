/*
 * Holds the app-wide reference data that Gson fills from one JSON object: checksums, localized
 * texts, status and sort lists, plans, currencies, units, permissions, upload and image settings
 * and more. @SerializedName binds each private field to its snake_case key. Renaming a Java field
 * is harmless, but changing an annotation string breaks parsing. Callers read everything through
 * the final getters, which return the stored objects and lists as they are, with no copying or
 * defaulting.
 */
package app.dto;

import com.gartetia.android.model.AboutUs;
import com.gartetia.android.model.AccountingTimePeriod;
import com.gartetia.android.model.Banner;
import com.gartetia.android.model.Category;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.ChecksumSet;
import com.gartetia.android.model.Category2;
import com.gartetia.android.model.EmployeePermission;
import com.gartetia.android.model.Faq;
import com.gartetia.android.model.ImageSizeSettings;
import com.gartetia.android.model.Label;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.model.NamedItem;
import com.gartetia.android.model.PaymentMethod;
import com.gartetia.android.model.ProductSummary;
import com.gartetia.android.model.ServiceInfo;
import com.gartetia.android.model.ServiceOffer;
import com.gartetia.android.model.ServicePlan;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.model.TrackingStatus;
import com.gartetia.android.model.Unit;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.options.InvoiceSort;
import app.options.InvoiceType;
import app.options.ProductSort;
import app.options.ProductType;

/**
 * A key absent from the JSON leaves its field at the Java default, so every object and list getter
 * here can return null and callers must check before iterating.
 */
public final class AppData {
    /**
     * Parsed into one ChecksumSet. The getter returns that same instance, so a change made through
     * it is seen by every other reader of this AppData.
     */
    @SerializedName("checksums")
    private ChecksumSet checksums;

    public final ChecksumSet getChecksums() {
        return checksums;
    }

    /**
     * Localized app strings arrive as one LocalizedStrings object rather than as a list.
     */
    @SerializedName("app_texts")
    private LocalizedStrings appTexts;

    public final LocalizedStrings getAppTexts() {
        return appTexts;
    }

    /**
     * The contact_us key is parsed as a list of Banner objects, not as a dedicated contact type.
     */
    @SerializedName("contact_us")
    private List<Banner> contactUs;

    public final List<Banner> getContactUs() {
        return contactUs;
    }

    @SerializedName("about_us")
    private List<AboutUs> aboutUs;

    public final List<AboutUs> getAboutUs() {
        return aboutUs;
    }

    @SerializedName("service_plans")
    private List<ServicePlan> servicePlans;
    /**
     * license_plan holds a single ServiceOffer, while sms_plans is a list of ProductSummary, so
     * the two keys expect different JSON shapes.
     */
    @SerializedName("license_plan")
    private ServiceOffer licensePlan;
    @SerializedName("sms_plans")
    private List<ProductSummary> smsPlans;

    public final ServiceOffer getLicensePlan() {
        return licensePlan;
    }

    public final List<ProductSummary> getSmsPlans() {
        return smsPlans;
    }
    @SerializedName("stock_statuses")
    private List<NamedItem> stockStatuses;

    public final List<NamedItem> getStockStatuses() {
        return stockStatuses;
    }

    @SerializedName("tracking_statuses")
    private List<TrackingStatus> trackingStatuses;

    public final List<TrackingStatus> getTrackingStatuses() {
        return trackingStatuses;
    }

    @SerializedName("invoice_statuses")
    private List<Label> invoiceStatuses;

    public final List<Label> getInvoiceStatuses() {
        return invoiceStatuses;
    }

    @SerializedName("payment_methods")
    private List<PaymentMethod> paymentMethods;

    public final List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Invoice types and sorts here, and product types and sorts further down, are typed with
     * classes from app.options rather than from the shared model package.
     */
    @SerializedName("invoice_types")
    private List<InvoiceType> invoiceTypes;

    public final List<InvoiceType> getInvoiceTypes() {
        return invoiceTypes;
    }

    @SerializedName("invoice_sorts")
    private List<InvoiceSort> invoiceSorts;

    public final List<InvoiceSort> getInvoiceSorts() {
        return invoiceSorts;
    }

    @SerializedName("product_types")
    private List<ProductType> productTypes;

    public final List<ProductType> getProductTypes() {
        return productTypes;
    }

    @SerializedName("tooltips")
    private List<Tooltip> tooltips;

    public final List<Tooltip> getTooltips() {
        return tooltips;
    }

    @SerializedName("product_sorts")
    private List<ProductSort> productSorts;

    public final List<ProductSort> getProductSorts() {
        return productSorts;
    }
    @SerializedName("user")
    private User user;
    /**
     * The currencies key is read into Category2 entries.
     */
    @SerializedName("currencies")
    private List<Category2> currencies;

    public final User getUser() {
        return user;
    }

    public final List<Category2> getCurrencies() {
        return currencies;
    }


    /**
     * A single ImageSizeSettings object, unlike upload_settings below, which is a list of
     * UploadSetting entries.
     */
    @SerializedName("image_settings")
    private ImageSizeSettings imageSettings;

    public final ImageSizeSettings getImageSettings() {
        return imageSettings;
    }

    @SerializedName("upload_settings")
    private List<UploadSetting> uploadSettings;

    public final List<UploadSetting> getUploadSettings() {
        return uploadSettings;
    }

    @SerializedName("social_medias")
    private List<CategoryItem> socialMedias;

    public final List<CategoryItem> getSocialMedias() {
        return socialMedias;
    }

    @SerializedName("website_introduction")
    private ServiceInfo websiteIntroduction;

    public final ServiceInfo getWebsiteIntroduction() {
        return websiteIntroduction;
    }

    /**
     * Gson builds one AccountingTimePeriod per array element and keeps the array's order.
     */
    @SerializedName("accounting_time_periods")
    private List<AccountingTimePeriod> accountingTimePeriods;

    public final List<AccountingTimePeriod> getAccountingTimePeriods() {
        return accountingTimePeriods;
    }

    @SerializedName("units")
    private List<Unit> units;

    public final List<Unit> getUnits() {
        return units;
    }

    @SerializedName("faqs")
    private List<Faq> faqs;

    public final List<Faq> getFaqs() {
        return faqs;
    }

    @SerializedName("permissions")
    private List<EmployeePermission> permissions;

    public final List<EmployeePermission> getPermissions() {
        return permissions;
    }

    /**
     * Banks are parsed into the generic Category model.
     */
    @SerializedName("banks")
    private List<Category> banks;

    public final List<Category> getBanks() {
        return banks;
    }

}
