/*
 * Describes the state of a shop website. It holds the address, the domain and subdomain with their
 * full URLs and status strings, published and address-filled flags, a special-sale Promotion and
 * an invoice expiration string. Gson fills it from JSON, and it is Parcelable. The status checks
 * compare the domain or subdomain status with NOT_FILLED, PENDING and VERIFIED. The expiration
 * getters read parts of the stored string through UiUtils.datePart.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;


import app.dto.Promotion;
import app.launch.UiUtils;

import com.google.gson.annotations.SerializedName;

public final class WebsiteInfo implements Parcelable {

    public static final Creator<WebsiteInfo> CREATOR = new Creator() {
        public WebsiteInfo createFromParcel(Parcel parcel) {
            return new WebsiteInfo(parcel);
        }

        public WebsiteInfo[] newArray(int size) {
            return new WebsiteInfo[size];
        }
    };
    @SerializedName("website_domain_status")
    private String domainStatus;
    @SerializedName("is_website_address_filled")
    private boolean addressFilled;
    @SerializedName("website_special_sale")
    private Promotion specialSale;
    @SerializedName("website_domain_full_url")
    private String fullUrl;
    @SerializedName("website_address")
    private String address;
    @SerializedName("website_subdomain")
    private String subdomain;
    @SerializedName("website_subdomain_full_url")
    private String subdomainFullUrl;
    @SerializedName("website_published")
    private boolean published;
    @SerializedName("website_subdomain_status")
    private String subdomainStatus;
    @SerializedName("website_has_reachable_special_sale")
    private boolean hasReachableSpecialSale;
    /**
     * Kept as the raw string from JSON. The days, hours and minutes getters derive their numbers
     * from it on every call.
     */
    @SerializedName("website_invoice_expiration")
    private String invoiceExpiration;
    @SerializedName("website_domain")
    private String domain;

    public int describeContents() {
        return 0;
    }

    /**
     * Passes selector 1 and the raw expiration string to UiUtils.datePart. The hours and minutes
     * getters below pass selectors 2 and 3 on the same string.
     */
    public int getInvoiceExpirationDays() {
        return UiUtils.datePart(1, invoiceExpiration);
    }

    public int getInvoiceExpirationHours() {
        return UiUtils.datePart(2, invoiceExpiration);
    }

    public int getInvoiceExpirationMinutes() {
        return UiUtils.datePart(3, invoiceExpiration);
    }

    /**
     * Strings and flag bytes are interleaved here, ending with the Promotion Parcelable. The three
     * booleans are written as 1 or 0 bytes at fixed positions, so any change here needs the same
     * change in the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(address);
        parcel.writeString(fullUrl);
        parcel.writeString(domain);
        parcel.writeByte((byte) (hasReachableSpecialSale ? 1 : 0));
        parcel.writeByte((byte) (published ? 1 : 0));
        parcel.writeString(subdomainStatus);
        parcel.writeString(invoiceExpiration);
        parcel.writeString(subdomainFullUrl);
        parcel.writeByte((byte) (addressFilled ? 1 : 0));
        parcel.writeString(subdomain);
        parcel.writeString(domainStatus);
        parcel.writeParcelable(specialSale, flags);
    }

    public WebsiteInfo(Parcel parcel) {
        address = parcel.readString();
        fullUrl = parcel.readString();
        domain = parcel.readString();
        hasReachableSpecialSale = parcel.readByte() != 0;
        published = parcel.readByte() != 0;
        subdomainStatus = parcel.readString();
        invoiceExpiration = parcel.readString();
        subdomainFullUrl = parcel.readString();
        addressFilled = parcel.readByte() != 0;
        subdomain = parcel.readString();
        domainStatus = parcel.readString();
        // The Promotion is read last, using its own class loader, and a null specialSale comes
        // back as null.
        specialSale = (Promotion) parcel.readParcelable(Promotion.class.getClassLoader());

    }

    public String getAddress() {
        return address;
    }

    public String getDomain() {
        return domain;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public WebsiteInfo() {
    }

    public boolean isAddressFilled() {
        return addressFilled;
    }

    public String getDomainStatus() {
        return domainStatus;
    }

    public Promotion getSpecialSale() {
        return specialSale;
    }

    /**
     * The status must pass UiUtils.isNotEmpty before the exact, case-sensitive comparison. With
     * domainStatus "PENDING", this method returns false, isDomainPending returns true and
     * isDomainVerified returns false.
     */
    public boolean isDomainNotFilled() {
        return UiUtils.isNotEmpty(domainStatus) && domainStatus.equals("NOT_FILLED");
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getSubdomainFullUrl() {
        return subdomainFullUrl;
    }

    public boolean isDomainPending() {
        return UiUtils.isNotEmpty(domainStatus) && domainStatus.equals("PENDING");
    }

    public boolean isDomainVerified() {
        return UiUtils.isNotEmpty(domainStatus) && domainStatus.equals("VERIFIED");
    }

    /**
     * These run the same checks as the domain methods but on subdomainStatus, so domain and
     * subdomain states are independent. Any other status, such as lowercase "pending", makes all
     * three subdomain methods return false.
     */
    public boolean isSubdomainNotFilled() {
        return UiUtils.isNotEmpty(subdomainStatus) && subdomainStatus.equals("NOT_FILLED");
    }

    public boolean isSubdomainPending() {
        return UiUtils.isNotEmpty(subdomainStatus) && subdomainStatus.equals("PENDING");
    }

    public boolean isSubdomainVerified() {
        return UiUtils.isNotEmpty(subdomainStatus) && subdomainStatus.equals("VERIFIED");
    }

    public boolean isPublished() {
        return published;
    }

    /**
     * The setters change only their own field, and fullUrl, subdomainFullUrl and the status
     * strings are not recomputed.
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }
}
