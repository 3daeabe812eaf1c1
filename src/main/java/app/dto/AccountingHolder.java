/*
 * Wraps the AccountingSettings object that Gson reads from the "accounting" key of a response.
 */
package app.dto;

import com.gartetia.android.model.AccountingSettings;
import com.google.gson.annotations.SerializedName;

public final class AccountingHolder {
    @SerializedName("accounting")
    private AccountingSettings accounting;

    public final AccountingSettings getAccounting() {
        return accounting;
    }
}
