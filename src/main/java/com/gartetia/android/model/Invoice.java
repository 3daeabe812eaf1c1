/*
 * Models one invoice as the server sends it through Gson: its items, prices, payment, shipping,
 * tracking, customer, address and status flags. Besides plain getters and setters it derives a few
 * states. isLocked and isActive combine the expired, removed and finalized flags, hasPendingItems
 * inspects the item list, and the expiration helpers read the invoiceExpiration string through
 * UiUtils. The object passes between Android components as a Parcelable, whose writeToParcel and
 * Parcel constructor must handle the same fields in the same order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.launch.UiUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements both Parcelable and Serializable. Java serialization writes every non-transient
 * field, including the nested objects and lists.
 */
public final class Invoice implements Parcelable, Serializable {

    @SerializedName("id")
    private int invoiceId;

    @SerializedName("pdf_receiver_link_without_sender_url")
    private String pdfReceiverLinkWithoutSenderUrl;

    @SerializedName("pdf_receiver_link_with_sender_url")
    private String pdfReceiverLinkWithSenderUrl;

    @SerializedName("payment_method")
    private PaymentMethod paymentMethod;

    @SerializedName("receipt_medias")
    private List<MediaFile> receiptMedias;

    @SerializedName("payment_status")
    private PaymentStatus paymentStatus;

    /**
     * Amounts are plain longs that default to 0 when their JSON key is missing, except
     * shippingPrice.
     */
    @SerializedName("payment_price")
    private long paymentPrice;

    @SerializedName("service_necessary_information")
    private String serviceNecessaryInformation;

    @SerializedName("packing_price")
    private long packingPrice;

    @SerializedName("shipping_method")
    private Offer shippingMethod;

    @SerializedName("social_media")
    private CategoryItem socialMedia;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("total_invoice_items_original_price")
    private long totalInvoiceItemsOriginalPrice;

    @SerializedName("tracking_status")
    private TrackingStatus trackingStatus;

    @SerializedName("customer")
    private CustomerProfile customer;

    @SerializedName("pdf_url")
    private String pdfUrl;

    @SerializedName("total_invoice_items_discount_amount")
    private long totalInvoiceItemsDiscountAmount;

    @SerializedName("is_expired")
    private boolean isExpired;

    @SerializedName("invoice_code")
    private String invoiceCode;

    /**
     * isExpirationUnlimited reads this string whole, and the three expiration getters read it in
     * parts through UiUtils.datePart; this class never parses it itself.
     */
    @SerializedName("invoice_expiration")
    private String invoiceExpiration;

    @SerializedName("invoice_status")
    private Label invoiceStatus;

    @SerializedName("tracking_post_code")
    private String trackingPostCode;

    @SerializedName("customer_url")
    private String customerUrl;

    /**
     * Boxed, so a missing value stays null rather than 0. getShippingPrice can therefore return
     * null, and the Parcel code writes an extra presence byte for this field.
     */
    @SerializedName("shipping_price")
    private Long shippingPrice;

    @SerializedName("invoice_address")
    private InvoiceAddress invoiceAddress;

    @SerializedName("total_invoice_items_final_price")
    private long totalInvoiceItemsFinalPrice;

    @SerializedName("is_removed")
    private boolean isRemoved;

    @SerializedName("is_completed")
    private boolean isCompleted;

    @SerializedName("service_necessary_information_answer")
    private String serviceNecessaryInformationAnswer;

    @SerializedName("notes")
    private String notes;

    @SerializedName("is_finalized")
    private boolean isFinalized;

    @SerializedName("invoice_items")
    private List<CartItem> invoiceItems;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("type")
    private String type;

    @SerializedName("secondary_discount_price")
    private long secondaryDiscountPrice;

    @SerializedName("is_created_by_app")
    private boolean isCreatedByApp;

    @SerializedName("customer_sms_sent")
    private boolean customerSmsSent;

    @SerializedName("issuance_date")
    private JalaliDate issuanceDate;

    public Invoice() {
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    public String getPdfReceiverLinkWithoutSenderUrl() {
        return pdfReceiverLinkWithoutSenderUrl;
    }

    public void setTrackingStatus(TrackingStatus trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    /**
     * True when any one of three conditions holds: expired, removed, or not yet finalized. A
     * finalized, unexpired invoice that was removed is locked. So is a fresh invoice whose
     * isFinalized is false, even though isActive reports it as active.
     */
    public boolean isLocked() {
        return isExpired || isRemoved || !isFinalized;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public List<MediaFile> getReceiptMedias() {
        return receiptMedias;
    }

    public long getSecondaryDiscountPrice() {
        return secondaryDiscountPrice;
    }

    public String getServiceNecessaryInformation() {
        return serviceNecessaryInformation;
    }

    public String getServiceNecessaryInformationAnswer() {
        return serviceNecessaryInformationAnswer;
    }

    public Offer getShippingMethod() {
        return shippingMethod;
    }

    public Long getShippingPrice() {
        return shippingPrice;
    }

    public CategoryItem getSocialMedia() {
        return socialMedia;
    }

    public long getTotalInvoiceItemsDiscountAmount() {
        return totalInvoiceItemsDiscountAmount;
    }

    public long getTotalInvoiceItemsFinalPrice() {
        return totalInvoiceItemsFinalPrice;
    }

    public long getTotalInvoiceItemsOriginalPrice() {
        return totalInvoiceItemsOriginalPrice;
    }

    public String getTrackingPostCode() {
        return trackingPostCode;
    }

    public TrackingStatus getTrackingStatus() {
        return trackingStatus;
    }

    public boolean hasPendingItems() {
        // An invoice for which UiUtils.hasItems reports no items counts as pending, so the method
        // returns true before the loop runs.
        if (!UiUtils.hasItems(invoiceItems))
            return true;

        // Returns true at the first item whose getShouldRemove is true, and false only after every
        // item is checked. For flags false, true, false the loop stops at the second item.
        for (CartItem cartItem : invoiceItems) {
            if (cartItem.getShouldRemove())
                return true;
        }
        return false;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isCreatedByApp() {
        return isCreatedByApp;
    }

    public boolean isCustomerSmsSent() {
        return customerSmsSent;
    }

    /**
     * Looks only at removal and expiry, not at finalization, unlike isLocked.
     */
    public boolean isActive() {
        return !isRemoved && !isExpired;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public boolean isFinalized() {
        return isFinalized;
    }

    public CustomerProfile getCustomer() {
        return customer;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    /**
     * The three expiration getters pass part numbers 1, 2 and 3 to UiUtils.datePart for year,
     * month and day; that method does the parsing of invoiceExpiration.
     */
    public int getExpirationYear() {
        return UiUtils.datePart(1, invoiceExpiration);
    }

    public int getExpirationMonth() {
        return UiUtils.datePart(2, invoiceExpiration);
    }

    public int getExpirationDay() {
        return UiUtils.datePart(3, invoiceExpiration);
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    // The restore request's name for the invoice id.
    public int getId() {
        return getInvoiceId();
    }

    /**
     * If UiUtils.isNotEmpty rejects the type, the && stops before equals runs. The match is exact
     * and case-sensitive, so only SERVICE qualifies and service does not.
     */
    public boolean isServiceType() {
        return UiUtils.isNotEmpty(type) && type.equals("SERVICE");
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public InvoiceAddress getInvoiceAddress() {
        return invoiceAddress;
    }

    /**
     * Uses the same guard as isServiceType and is true only for the exact lowercase string
     * unlimited.
     */
    public boolean isExpirationUnlimited() {
        return UiUtils.isNotEmpty(invoiceExpiration) && invoiceExpiration.equals("unlimited");
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setCustomer(CustomerProfile customer) {
        this.customer = customer;
    }

    public String getInvoiceExpiration() {
        return invoiceExpiration;
    }

    public void setInvoiceAddress(InvoiceAddress invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes to the list show up in
     * hasPendingItems and in the next parcel write.
     */
    public List<CartItem> getInvoiceItems() {
        return invoiceItems;
    }

    public void setInvoiceExpiration(String invoiceExpiration) {
        this.invoiceExpiration = invoiceExpiration;
    }

    public Label getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setIssuanceDate(JalaliDate issuanceDate) {
        this.issuanceDate = issuanceDate;
    }

    public JalaliDate getIssuanceDate() {
        return issuanceDate;
    }

    public long getPackingPrice() {
        return packingPrice;
    }

    public void setPackingPrice(long packingPrice) {
        this.packingPrice = packingPrice;
    }

    public void setReceiptMedias(List<MediaFile> receiptMedias) {
        this.receiptMedias = receiptMedias;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setSecondaryDiscountPrice(long secondaryDiscountPrice) {
        this.secondaryDiscountPrice = secondaryDiscountPrice;
    }

    public long getPaymentPrice() {
        return paymentPrice;
    }

    public void setServiceNecessaryInformation(String serviceNecessaryInformation) {
        this.serviceNecessaryInformation = serviceNecessaryInformation;
    }

    public void setServiceNecessaryInformationAnswer(String serviceNecessaryInformationAnswer) {
        this.serviceNecessaryInformationAnswer = serviceNecessaryInformationAnswer;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void setSocialMedia(CategoryItem socialMedia) {
        this.socialMedia = socialMedia;
    }

    public String getPdfReceiverLinkWithSenderUrl() {
        return pdfReceiverLinkWithSenderUrl;
    }

    public void setTrackingPostCode(String trackingPostCode) {
        this.trackingPostCode = trackingPostCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order and must match the Parcel
        // constructor value for value. Booleans are written as bytes: 1 for true, 0 for false.
        dest.writeLong(this.paymentPrice);
        dest.writeByte((byte) (this.isRemoved ? 1 : 0));
        dest.writeByte((byte) (this.isCreatedByApp ? 1 : 0));
        dest.writeByte((byte) (this.isExpired ? 1 : 0));
        dest.writeString(this.notes);
        // Typed lists are written element by element through each item's own Parcelable code. A
        // null list is written as a length of -1, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.invoiceItems);
        dest.writeLong(this.packingPrice);
        // writeParcelable records the class name so the reader can find the right CREATOR, and it
        // also accepts null.
        dest.writeParcelable(this.trackingStatus, flags);
        dest.writeLong(this.secondaryDiscountPrice);
        dest.writeLong(this.totalInvoiceItemsFinalPrice);
        dest.writeLong(this.totalInvoiceItemsDiscountAmount);
        dest.writeString(this.pdfUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.type);
        dest.writeParcelable(this.shippingMethod, flags);
        dest.writeInt(this.invoiceId);
        dest.writeString(this.serviceNecessaryInformation);
        dest.writeString(this.invoiceExpiration);
        dest.writeParcelable(this.paymentMethod, flags);
        dest.writeTypedList(this.receiptMedias);
        dest.writeString(this.trackingPostCode);
        // A presence byte comes before the optional shipping price. Null writes only 0, while 5000
        // writes 1 followed by the long 5000; the constructor checks the same byte before reading.
        if (this.shippingPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.shippingPrice);
        }
        dest.writeString(this.createdBy);
        dest.writeLong(this.totalInvoiceItemsOriginalPrice);
        dest.writeString(this.invoiceCode);
        dest.writeParcelable(this.invoiceAddress, flags);
        dest.writeParcelable(this.issuanceDate, flags);
        dest.writeString(this.serviceNecessaryInformationAnswer);
        dest.writeParcelable(this.customer, flags);
        dest.writeParcelable(this.socialMedia, flags);
        dest.writeParcelable(this.invoiceStatus, flags);
        dest.writeString(this.pdfReceiverLinkWithoutSenderUrl);
        dest.writeString(this.pdfReceiverLinkWithSenderUrl);
        dest.writeByte((byte) (this.isCompleted ? 1 : 0));
        dest.writeByte((byte) (this.isFinalized ? 1 : 0));
        dest.writeByte((byte) (this.customerSmsSent ? 1 : 0));
        dest.writeString(this.customerUrl);
        dest.writeParcelable(this.paymentStatus, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each nested readParcelable
     * uses that type's class loader so the app's own classes can be found.
     */
    public Invoice(Parcel in) {
        this.paymentPrice = in.readLong();
        this.isRemoved = in.readByte() != 0;
        this.isCreatedByApp = in.readByte() != 0;
        this.isExpired = in.readByte() != 0;
        this.notes = in.readString();
        // CartItem.CREATOR here, and MediaFile.CREATOR below, rebuild the typed lists that
        // writeTypedList wrote.
        this.invoiceItems = in.createTypedArrayList(CartItem.CREATOR);
        this.packingPrice = in.readLong();
        this.trackingStatus = in.readParcelable(TrackingStatus.class.getClassLoader());
        this.secondaryDiscountPrice = in.readLong();
        this.totalInvoiceItemsFinalPrice = in.readLong();
        this.totalInvoiceItemsDiscountAmount = in.readLong();
        this.pdfUrl = in.readString();
        this.imageUrl = in.readString();
        this.type = in.readString();
        this.shippingMethod = in.readParcelable(Offer.class.getClassLoader());
        this.invoiceId = in.readInt();
        this.serviceNecessaryInformation = in.readString();
        this.invoiceExpiration = in.readString();
        this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        this.receiptMedias = in.createTypedArrayList(MediaFile.CREATOR);
        this.trackingPostCode = in.readString();
        // Zero means no price was written, so the following long must not be read. Otherwise the
        // next eight bytes are the price.
        if (in.readByte() == 0) {
            this.shippingPrice = null;
        } else {
            this.shippingPrice = in.readLong();
        }
        this.createdBy = in.readString();
        this.totalInvoiceItemsOriginalPrice = in.readLong();
        this.invoiceCode = in.readString();
        this.invoiceAddress = in.readParcelable(InvoiceAddress.class.getClassLoader());
        this.issuanceDate = in.readParcelable(JalaliDate.class.getClassLoader());
        this.serviceNecessaryInformationAnswer = in.readString();
        this.customer = in.readParcelable(CustomerProfile.class.getClassLoader());
        this.socialMedia = in.readParcelable(CategoryItem.class.getClassLoader());
        this.invoiceStatus = in.readParcelable(Label.class.getClassLoader());
        this.pdfReceiverLinkWithoutSenderUrl = in.readString();
        this.pdfReceiverLinkWithSenderUrl = in.readString();
        this.isCompleted = in.readByte() != 0;
        this.isFinalized = in.readByte() != 0;
        this.customerSmsSent = in.readByte() != 0;
        this.customerUrl = in.readString();
        this.paymentStatus = in.readParcelable(PaymentStatus.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to create Invoice objects and arrays from a Parcel.
     */
    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    // The print dialog's names for the receiver PDF links with and without the sender's data.
    public String getTextWithSender() {
        return getPdfReceiverLinkWithSenderUrl();
    }

    public String getTextWithoutSender() {
        return getPdfReceiverLinkWithoutSenderUrl();
    }
}
