package app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice or product type, a row of invoiceTypes or productTypes (id is the key).
 */
public class InvoiceItem {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("type")
    private String type;

    @SerializedName("image_url")
    public String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** A service type ("SERVICE", as createProduct is sent); any other type is a product. */
    public boolean isService() {
        return "SERVICE".equals(type);
    }
}
