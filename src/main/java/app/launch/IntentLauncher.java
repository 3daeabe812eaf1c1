/*
 * Static helpers that build or start intents for the app's screens, each copying its arguments
 * into named extras that the target activity reads. Some return the intent so the caller can
 * launch it. Others start it directly on the given activity, and editing goes through a supplied
 * ActivityLauncher. Several entry points first ask UiUtils whether to drop a repeated click, skip
 * an invalid activity or refuse for lack of access.
 */
package app.launch;

import android.content.Intent;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.dto.CheckoutResult;
import app.listeners.InvoiceDetailActivity;

import com.gartetia.android.activities.AddServicesForInvoiceActivity;
import com.gartetia.android.activities.AddStuffForInvoiceActivity;
import com.gartetia.android.activities.EditServiceInvoiceActivity;
import com.gartetia.android.activities.EditStuffInvoiceActivity;
import com.gartetia.android.activities.FaqDetailActivity;
import com.gartetia.android.activities.ServiceChargeActivity;
import com.gartetia.android.activities.ShowImagesActivity;
import com.gartetia.android.activities.ShowServiceInvoiceActivity;
import com.gartetia.android.activities.ShowStuffInvoiceActivity;
import com.gartetia.android.activities.SmsActivity;
import com.gartetia.android.activities.SubmitLicenceBuyActivity;
import com.gartetia.android.activities.WebsiteSettingActivity;
import com.gartetia.android.model.Faq;
import com.gartetia.android.model.Invoice;

import java.util.ArrayList;

public final class IntentLauncher {
    /**
     * The intent is returned rather than started, which leaves the choice of how to launch it to
     * the caller.
     */
    public static Intent createShowImagesIntent(FragmentActivity context, ArrayList imageList, int startIndex, boolean isCanDelete) {
        Intent intent = new Intent(context, ShowImagesActivity.class);
        intent.putExtra("imageUploadList", imageList);
        intent.putExtra("position", startIndex);
        intent.putExtra("isCanDelete", isCanDelete);
        return intent;
    }

    public static Intent createAddInvoiceItemIntent(AppCompatActivity context, int invoiceId, boolean isService, boolean isAddProduct, boolean isFromEdit) {
        // Only isService picks between the service and goods add screens; the other two flags go
        // to either screen unchanged.
        Intent intent = isService ? new Intent(context, AddServicesForInvoiceActivity.class) : new Intent(context, AddStuffForInvoiceActivity.class);
        intent.putExtra("invoiceId", invoiceId);
        intent.putExtra("isFromEdit", isFromEdit);
        intent.putExtra("isAddProduct", isAddProduct);
        return intent;
    }

    public static void openFaqDetail(FragmentActivity context, Faq faq) {
        // A null faq, or an activity that UiUtils reports as invalid, ends the call silently with
        // no screen started.
        if (faq == null) return;
        if (!UiUtils.isActivityValid(context)) return;
        Intent intent = new Intent(context, FaqDetailActivity.class);
        intent.putExtra("faq", faq);
        context.startActivity(intent);
    }

    public static void openInvoiceDetail(FragmentActivity context, Invoice invoice, boolean isFromTodayInvoices) {
        // invoice must not be null, because its type is read to choose between the service and
        // goods detail screens.
        Intent intent = invoice.isServiceType() ? new Intent(context, ShowServiceInvoiceActivity.class) : new Intent(context, ShowStuffInvoiceActivity.class);
        // The cast selects the Parcelable overload of putExtra, so the Invoice passed in must
        // implement Parcelable or the cast throws ClassCastException.
        intent.putExtra("invoice", (Parcelable) invoice);
        intent.putExtra("isRecentlyAdded", isFromTodayInvoices);
        context.startActivity(intent);
    }

    public static void openWebsiteSettings(FragmentActivity context) {
        // A click that UiUtils reports as blocked does nothing; the service charge and SMS helpers
        // use the same guard.
        if (UiUtils.isClickBlocked()) return;
        context.startActivity(new Intent(context, WebsiteSettingActivity.class));
    }

    public static void openEditInvoice(InvoiceDetailActivity activity, CheckoutResult result, boolean isInvoiceSale, int invoiceId, ActivityLauncher launcher) {
        // An invoice id of 0 is treated as no invoice, so nothing happens, not even the no-access
        // message.
        if (invoiceId == 0) return;
        // With access, isInvoiceSale picks the editor (true gives the service editor) and the
        // intent goes through launcher instead of startActivity; without access the user sees the
        // no-access message.
        if (UiUtils.hasAccess()) {
            Class<?> cls = isInvoiceSale ? EditServiceInvoiceActivity.class : EditStuffInvoiceActivity.class;
            Intent intent = new Intent(activity, cls);
            intent.putExtra("invoiceId", invoiceId);
            intent.putExtra("showInvoiceResponse", (Parcelable) result);
            launcher.launch(intent);
            return;
        }
        UiUtils.showMessage(activity, UiUtils.noAccessMessage());
    }

    public static void openServiceCharge(FragmentActivity context) {
        if (UiUtils.isClickBlocked()) return;
        context.startActivity(new Intent(context, ServiceChargeActivity.class));
    }

    public static void openSms(FragmentActivity context) {
        if (UiUtils.isClickBlocked()) return;
        context.startActivity(new Intent(context, SmsActivity.class));
    }

    public static void openSubmitLicence(FragmentActivity context, boolean isExpiredDemoOrPendingPayment, boolean isExpiredDemo) {
        Intent intent = new Intent(context, SubmitLicenceBuyActivity.class);
        intent.putExtra("isExpiredDemoOrPendingPayment", isExpiredDemoOrPendingPayment);
        intent.putExtra("isExpiredDemo", isExpiredDemo);
        // The fixed flag set replaces the default flags only when isExpiredDemoOrPendingPayment is
        // true; otherwise the intent keeps its default flags.
        if (isExpiredDemoOrPendingPayment) {
            intent.setFlags(603979776);
        }
        context.startActivity(intent);
    }
}
