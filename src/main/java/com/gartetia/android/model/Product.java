/*
 * Holds one product as Gson parses it from server JSON: its identity, website flags, categories,
 * media, unit, and a list of models stored as InvoiceProduct entries. It moves between components
 * as a Parcelable and also declares Serializable and Cloneable. Both constructors start with empty
 * model, gallery and category lists and with the list type product_manager_list. The Parcel
 * constructor then overwrites these with the values it reads, which may be null. Several methods
 * near the end are extra names over the same fields, and getStockLabel reads only the first model.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.launch.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;

public final class Product implements Parcelable, Serializable, Cloneable {
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    @SerializedName("cover_media")
    private MediaFile coverMedia;
    @SerializedName("description")
    private String description;
    @SerializedName("exists_in_special_sale")
    private boolean existsInSpecialSale;
    @SerializedName("gallery_medias")
    private ArrayList<MediaFile> galleryMedias;
    @SerializedName("has_multiple_models")
    private boolean hasMultipleModels;
    @SerializedName("id")
    private int id;
    @SerializedName("is_favourite_in_website")
    private boolean favouriteInWebsite;
    @SerializedName("is_visible_in_website")
    private boolean visibleInWebsite;
    @SerializedName("necessary_information")
    private String necessaryInformation;
    @SerializedName("product_categories")
    private ArrayList<ProductCategory> productCategories;
    @SerializedName("product_category_ids")
    private ArrayList<Integer> productCategoryIds;
    @SerializedName("product_models")
    private ArrayList<InvoiceProduct> productModels;
    @SerializedName("product_models_count")
    private int productModelsCount;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("unit")
    private Unit unit;
    @SerializedName("used_store_option_value_ids")
    private ArrayList<Integer> usedStoreOptionValueIds;
    @SerializedName("website_link")
    private HelpSection websiteLink;
    /**
     * Has no serialized-name annotation, so Gson would match a JSON key named selected. The value
     * is carried through the Parcel.
     */
    public boolean selected;
    @SerializedName("code")
    private String code;
    /**
     * Defaults to product_manager_list and is written to the Parcel, so a value the sender sets
     * reaches the receiver.
     */
    public String listType;
    /**
     * Boxed so it can be null, separate from the unit object. In the Parcel form, a flag byte
     * marks whether a value is present.
     */
    @SerializedName("unit_id")
    private Integer unitId;

    /**
     * Gson runs this no-argument constructor, so a list key missing from the JSON leaves an empty
     * list rather than null. A key sent as explicit null still sets the field to null.
     */
    public Product() {
        this.productModels = new ArrayList<>();
        this.galleryMedias = new ArrayList<>();
        this.productCategories = new ArrayList<>();
        this.listType = "product_manager_list";
    }

    public Product(Parcel in) {
        this.productModels = new ArrayList<>();
        this.galleryMedias = new ArrayList<>();
        this.productCategories = new ArrayList<>();
        this.listType = "product_manager_list";
        this.id = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        // Nested Parcelables need a class loader that can see the app's own classes.
        this.unit = in.readParcelable(Unit.class.getClassLoader());
        this.visibleInWebsite = in.readByte() != 0;
        this.productModelsCount = in.readInt();
        this.code = in.readString();
        // A list written as null (count -1) reads back as null and replaces the empty default set
        // above.
        this.productModels = in.createTypedArrayList(InvoiceProduct.CREATOR);
        this.galleryMedias = in.createTypedArrayList(MediaFile.CREATOR);
        this.productCategories = in.createTypedArrayList(ProductCategory.CREATOR);
        this.description = in.readString();
        this.necessaryInformation = in.readString();
        this.coverMedia = in.readParcelable(MediaFile.class.getClassLoader());
        this.hasMultipleModels = in.readByte() != 0;
        this.websiteLink = in.readParcelable(HelpSection.class.getClassLoader());
        this.favouriteInWebsite = in.readByte() != 0;
        this.existsInSpecialSale = in.readByte() != 0;
        this.listType = in.readString();
        this.selected = in.readByte() != 0;
        // A presence byte comes before unitId: 0 means null, and any other value means an int
        // follows. For example, unitId 7 travels as byte 1 then int 7 and reads back as 7, while
        // null travels as a single 0 byte.
        if (in.readByte() == 0) {
            this.unitId = null;
        } else {
            this.unitId = in.readInt();
        }
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setExistsInSpecialSale(boolean z) {
        this.existsInSpecialSale = z;
    }

    public final void setFavouriteInWebsite(boolean z) {
        this.favouriteInWebsite = z;
    }

    public final void setHasMultipleModels(boolean z) {
        this.hasMultipleModels = z;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNecessaryInformation(String str) {
        this.necessaryInformation = str;
    }

    public final void setProductCategoryIds(ArrayList<Integer> arrayList) {
        this.productCategoryIds = arrayList;
    }

    /**
     * Replaces the list reference. getFirstProductModel, getStockLabel and the other model getters
     * then read the new list.
     */
    public final void setProductModels(ArrayList<InvoiceProduct> arrayList) {
        this.productModels = arrayList;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final void setUnitId(Integer num) {
        this.unitId = num;
    }

    public final void setVisibleInWebsite(boolean z) {
        this.visibleInWebsite = z;
    }

    public final String getCode() {
        return this.code;
    }

    public final MediaFile getCoverMedia() {
        return this.coverMedia;
    }

    public final String getDescription() {
        return this.description;
    }

    public int describeContents() {
        return 0;
    }

    public final ArrayList<MediaFile> getGalleryMedias() {
        return this.galleryMedias;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNecessaryInformation() {
        return this.necessaryInformation;
    }

    public final ArrayList<ProductCategory> getProductCategories() {
        return this.productCategories;
    }

    public final ArrayList<InvoiceProduct> getProductModels() {
        return this.productModels;
    }

    public final int getProductModelsCount() {
        return this.productModelsCount;
    }

    public final HelpSection getWebsiteLink() {
        return this.websiteLink;
    }

    public final boolean hasCoverMedia() {
        return (this.coverMedia == null) ? false : true;
    }

    /**
     * A case-sensitive match against SERVICE. The type must already be set, because a null type
     * throws NullPointerException here.
     */
    public final boolean isService() {
        return this.type.equals("SERVICE");
    }

    public final boolean isVisibleInWebsite() {
        return this.visibleInWebsite;
    }

    public final boolean hasMultipleModels() {
        return this.hasMultipleModels;
    }

    public final boolean isExistsInSpecialSale() {
        return this.existsInSpecialSale;
    }

    public final boolean isFavouriteInWebsite() {
        return this.favouriteInWebsite;
    }

    /**
     * Returns element 0 when UiUtils.hasItems accepts the list and returns null otherwise, so
     * callers must handle a product with no models.
     */
    public final InvoiceProduct getFirstProductModel() {
        if (UiUtils.hasItems(this.productModels)) {
            return this.productModels.get(0);
        }
        return null;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Unit getUnit() {
        return this.unit;
    }

    public final ArrayList<Integer> getUsedStoreOptionValueIds() {
        return this.usedStoreOptionValueIds;
    }

    /**
     * Each value must be written at the same position the Parcel constructor reads it from.
     * Changing the order on one side alone shifts every later field.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeParcelable(this.unit, flags);
        dest.writeByte(this.visibleInWebsite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.productModelsCount);
        dest.writeString(this.code);
        // Each list is written with its element count, and a null list is written as -1.
        dest.writeTypedList(this.productModels);
        dest.writeTypedList(this.galleryMedias);
        dest.writeTypedList(this.productCategories);
        dest.writeString(this.description);
        dest.writeString(this.necessaryInformation);
        dest.writeParcelable(this.coverMedia, flags);
        dest.writeByte(this.hasMultipleModels ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.websiteLink, flags);
        dest.writeByte(this.favouriteInWebsite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.existsInSpecialSale ? (byte) 1 : (byte) 0);
        dest.writeString(this.listType);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // Must stay in step with the presence-byte check in the Parcel constructor. Writing the
        // int without the flag byte would misalign every read after it.
        if (this.unitId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.unitId);
        }
    }

    // The product model sheet's names for the model flag and list.
    public final boolean hasModels() {
        return hasMultipleModels();
    }

    /**
     * Returns the same list object as getProductModels, so changes made through it change this
     * product.
     */
    public final ArrayList<InvoiceProduct> getModels() {
        return getProductModels();
    }

    /**
     * A third name for that same list object.
     */
    public final ArrayList<InvoiceProduct> getInvoiceProducts() {
        return getProductModels();
    }

    // The stock the product model sheet shows when it opens: the first model's, as onStockRefresh formats it.
    public final String getStockLabel() {
        // Only model 0 is consulted, so with several models the label reflects the first one
        // alone. With no models, the result is null.
        InvoiceProduct model = getFirstProductModel();
        return model == null ? null : model.getStockText();
    }

    // The stock sheet's names (ChooseProductModelBottomSheet) for the cover image and for whether the
    // image placeholder shows, as ProductModelSheet shows them.
    public final MediaFile getImage() {
        return getCoverMedia();
    }

    /**
     * True exactly when isService is true, so it also needs a non-null type.
     */
    public final boolean getPlaceholder() {
        return isService();
    }
}
