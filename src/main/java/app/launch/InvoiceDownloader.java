/*
 * Queues an invoice file with the system DownloadManager after checking connectivity. The folder,
 * file extension and notification title depend on whether the given URL is the invoice's PDF URL
 * or its image URL. The download itself runs outside the app; this class only builds and enqueues
 * the request.
 */
package app.launch;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;

public final class InvoiceDownloader {

    public final FragmentActivity activity;

    public InvoiceDownloader(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * downloadIsImageOrPdf is the URL to fetch. It must exactly equal invoice.getPdfUrl() or
     * invoice.getImageUrl() for the file name and title to be chosen.
     */
    public void downloadInvoice(Invoice invoice, String downloadIsImageOrPdf) {

        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
        // The offline check comes first, so the no-internet toast shows even when the URL is null.
        if (!isConnected) {
            UiUtils.showToast(activity, UiUtils.getString(R.string.noInternetConnection));
            return;
        }
        // A null URL returns silently, before the start toast and before Uri.parse.
        if (downloadIsImageOrPdf == null) return;


        UiUtils.showToast(activity, UiUtils.getString(R.string.start_download));
        Uri uri = Uri.parse(downloadIsImageOrPdf);

        DownloadManager.Request request = new DownloadManager.Request(uri);

        // For invoice code A17 and the PDF URL, the file lands in Downloads/Storefront/Invoice
        // PDF/A17.pdf; the image URL gives Downloads/Storefront/Invoice Images/A17.jpeg.
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "Storefront/" +
                        (downloadIsImageOrPdf.equals(invoice.getPdfUrl()) ? "Invoice PDF" :
                                downloadIsImageOrPdf.equals(invoice.getImageUrl()) ? "Invoice Images" : null) +
                        "/" +
                        (downloadIsImageOrPdf.equals(invoice.getPdfUrl()) ? invoice.getInvoiceCode() + ".pdf" :
                                downloadIsImageOrPdf.equals(invoice.getImageUrl()) ? invoice.getInvoiceCode() + ".jpeg" : null));
        // The title repeats the same PDF-first comparison and joins the localized type and invoice
        // words, with the code between '' marks.
        request.setTitle(downloadIsImageOrPdf.equals(invoice.getPdfUrl()) ?
                UiUtils.getString(R.string.pdf) + " " + UiUtils.getString(R.string.invoice) + " '' " +
                        invoice.getInvoiceCode() + " '' " :
                downloadIsImageOrPdf.equals(invoice.getImageUrl()) ? UiUtils.getString(R.string.image) + " " + UiUtils.getString(R.string.invoice) + " '' " +
                        invoice.getInvoiceCode() + " '' " : null);

        // Media scanning lets the saved file appear in gallery and file apps once it is complete.
        request.allowScanningByMediaScanner();
        // Keeps the system notification visible while downloading and after the download
        // completes.
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager)
                activity.getSystemService(
                        Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
