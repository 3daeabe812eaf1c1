package app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One sort option, a row of sortInvoice or sortProduct. rowId is the local key; id is the server's.
 */
public class SortEntity {
    public int rowId;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("is_default")
    public boolean isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
