/*
 * Lists the FAQs stored in the local app database. onCreate sets up the recycler and adapter over
 * the faqs list, then reads modelDao synchronously on the main thread and appends the rows.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Faq;
import com.gartetia.android.utils.MyApplication;

import app.ui.adapter.FaqAdapter;
import app.database.dao.ModelDao;
import app.launch.UiUtils;

import java.util.ArrayList;

public class FaqActivity extends AppCompatActivity {

    public final ArrayList<Faq> faqs = new ArrayList<>();
    public RecyclerView faqRecycler;
    public FaqAdapter faqAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        UiUtils.setupToolbar(this, null,getString(R.string.faqTitle), 0, true);

        faqRecycler = findViewById(R.id.recycler_faq);
        faqAdapter = new FaqAdapter(this, faqs);
        UiUtils.setLinearLayout(1, faqRecycler);
        faqRecycler.setAdapter(faqAdapter);

        // Cleared first so the list holds only this read.
        faqs.clear();
        final AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        // Every DAO getter is called; only the FAQ DAO is used here
        database.employeePermissionDao();
        database.invoiceStatusDao();
        database.licenseDao();
        final ModelDao faqDao = database.modelDao();
        database.appTextDao();
        database.invoiceStatusDao();
        database.productTypeDao();
        database.arrayListDao();
        database.imageSettingDao();
        database.dialogStatusDao();
        database.servicePlanDao();
        database.invoiceSortDao();
        database.stockStatusDao();
        database.itemListDao();
        database.tooltipDao();
        database.tooltipDao();
        database.keyValueDao();
        database.segmentDao();
        database.arrayListTableDao();
        database.websiteIntroductionDao();
        database.productTypeDao();
        database.aboutUsDao();
        database.accountingTimePeriodDao();
        database.listDao();
        database.trackingStatusDao();
        database.smsPlanDao();
        database.settingsEditor();
        database.uploadSettingsDao();
        database.contactUseDao();
        database.contactActionDao();
        // The DAO's raw list is appended straight into the adapter's backing list.
        ArrayList data = faqDao.getData();
        UiUtils.appendItems(faqAdapter, faqs, data);
    }
}
