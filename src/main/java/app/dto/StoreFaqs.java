package app.dto;

import com.gartetia.android.model.Faq;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for the store's "faqs" list, in the server's order; null when the key is absent.
 */
public final class StoreFaqs {
    @SerializedName("faqs")
    private ArrayList<Faq> faqs;

    public final ArrayList<Faq> getFaqs() {
        return faqs;
    }
}
