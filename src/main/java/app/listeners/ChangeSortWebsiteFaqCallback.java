/*
 * Receives the store's FAQ list for the FAQ reorder screen. When the activity is alive and the
 * result is not null, it clears and refills the FAQ list through the adapter, marks the screen as
 * changed and rebuilds originalOrder from the new ids. It then shows the change-sort help dialog
 * if "changeFaqSortDialog" is not marked as showing and the activity is alive, and at the end it
 * hides the loading view on every success. A failure closes the screen; an error hides the loading
 * view and closes the screen unless the code is 403.
 */
package app.listeners;

import com.gartetia.android.activities.ChangeSortWebsiteFaqActivity;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Faq;
import com.gartetia.android.utils.MyApplication;
import app.api.ApiCallback;
import app.dto.StoreFaqs;
import app.database.dao.DialogStatusDao;
import app.launch.UiUtils;
import app.launch.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public final class ChangeSortWebsiteFaqCallback implements ApiCallback<Object> {
    public final ChangeSortWebsiteFaqActivity activity;

    public ChangeSortWebsiteFaqCallback(ChangeSortWebsiteFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.self.finish();
    }

    @Override
    public final void onError(int code, String message) {
        ChangeSortWebsiteFaqActivity activity = this.activity;
        UiUtils.setLoadingVisible(activity.getRootView(), false);
        if (code != 403) {
            activity.self.finish();
        }
    }

    @Override
    public final void onSuccess(Object response) {
        StoreFaqs holder = (StoreFaqs) response;
        ChangeSortWebsiteFaqActivity activity = this.activity;

        // Both conditions guard only the list update. A null holder skips it but still reaches the
        // dialog check and the loading-view step below.
        if (UiUtils.isActivityAlive(activity.self) && holder != null) {
            ArrayList<Faq> faqs = activity.faqs;
            // Clearing first means replaceItems starts from an empty list.
            faqs.clear();
            activity.hasChanges = true;

            List<Faq> items = holder.getFaqs();
            UiUtils.replaceItems(activity.faqAdapter, faqs, items);

            ArrayList<Integer> originalOrder = activity.originalOrder;
            // originalOrder is cleared before it is refilled, so it holds only the current ids.
            // For FAQs with ids 3, 1 and 7 it becomes [3, 1, 7].
            originalOrder.clear();
            for (Faq faq : faqs) {
                originalOrder.add(Integer.valueOf(faq.getId()));
            }
        }

        AppDatabase bd = AppDatabase.getInstance(MyApplication.appContext);
        bd.employeePermissionDao();
        bd.invoiceStatusDao();
        bd.licenseDao();
        bd.modelDao();
        bd.appTextDao();
        bd.recordDao();
        bd.productTypeDao();
        bd.arrayListDao();
        bd.imageSettingDao();
        DialogStatusDao dao = bd.dialogStatusDao();
        bd.servicePlanDao();
        bd.invoiceSortDao();
        bd.stockStatusDao();
        bd.itemListDao();
        bd.storeDataDao();
        bd.tooltipDao();
        bd.keyValueDao();
        bd.segmentDao();
        bd.arrayListTableDao();
        bd.websiteIntroductionDao();
        bd.productSortDao();
        bd.aboutUsDao();
        bd.accountingTimePeriodDao();
        bd.listDao();
        bd.trackingStatusDao();
        bd.tooltipDao();
        bd.settingsEditor();
        bd.uploadSettingsDao();
        bd.contactUseDao();
        bd.contactActionDao();
        // The alive check is repeated because this step also runs when the list update above was
        // skipped.
        if (!dao.isDialogShowing("changeFaqSortDialog") && UiUtils.isActivityAlive(activity.self)) {
            DialogFactory.showChangeSortFaq(activity.self, new ChangeSortConfirm(activity));
        }

        // This runs on every success path, including a null holder or an activity that is no
        // longer alive.
        UiUtils.setLoadingVisible(activity.getRootView(), false);
    }
}
