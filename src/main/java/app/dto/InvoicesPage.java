package app.dto;

import com.gartetia.android.model.Invoice;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of invoices; isEnd returns false when the "end" key is absent.
 */
public final class InvoicesPage {
    @SerializedName("invoices")
    private List<Invoice> invoices;

    public final List<Invoice> getInvoices() {
        return invoices;
    }
    @SerializedName("end")
    private boolean end;

    public final boolean isEnd() {
        return end;
    }
}
