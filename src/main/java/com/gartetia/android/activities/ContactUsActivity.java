/*
 * Shows the store's contact entries, read from the local database, in a vertical list, together
 * with a tooltip card that links to the FAQ screen. onCreate binds the views, hides the tooltip's
 * close icon, attaches a ContactUsAdapter over faqItems, and fills that list from contactUseDao
 * before notifying the adapter. The tooltip's title, text, button label and icon come from app
 * resources. Tapping the tooltip button starts FaqActivity.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ContactUsAdapter;
import app.launch.UiUtils;
import app.listeners.ContactUsListener;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Banner;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Backs contactAdapter; it holds the rows returned by contactUseDao().getData().
     */
    public final ArrayList<Banner> faqItems = new ArrayList<>();

    // =======================
    // UI Components
    // =======================
    public ImageView closeTooltipIcon;  // دکمه بستن تولتیپ
    public ImageView tooltipIcon;       // آیکون تولتیپ
    public TextView tooltipTitle;       // عنوان تولتیپ
    public TextView tooltipDescription; // توضیحات تولتیپ
    public TextView tooltipButton;      // متن دکمه
    public RecyclerView contactList;    // لیست تماس‌ها
    public ContactUsAdapter contactAdapter;
    // =======================
    // Lifecycle Methods
    // =======================

    @Override
    public void onClick(View v) {
        // Only the tooltip button is handled; it always opens FaqActivity.
        int id = v.getId();
        if (id == R.id.txt_tooltip_button) {
            Intent intent = new Intent(this, FaqActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        closeTooltipIcon = findViewById(R.id.img_close_tooltip);
        tooltipIcon = findViewById(R.id.img_tooltip);
        tooltipTitle = findViewById(R.id.txt_tooltip_title);
        contactList = findViewById(R.id.rec_contact_us);
        tooltipDescription = findViewById(R.id.txt_tooltip_description);
        tooltipButton = findViewById(R.id.txt_tooltip_button);

        // Hiding the close icon keeps the tooltip card on screen.
        closeTooltipIcon.setVisibility(View.GONE);

        // تنظیم رویداد کلیک روی دکمه اصلی تولتیپ
        tooltipButton.setOnClickListener(this);

        // تنظیمات لیست
        contactAdapter = new ContactUsAdapter(faqItems, this, new ContactUsListener(this));
        UiUtils.setLinearLayout(1, contactList);
        contactList.setAdapter(contactAdapter);

        UiUtils.setupToolbar(this, null, getString(R.string.callUsTitle), 0, true);

        // Cleared before filling so the list holds only the rows just read from the database.
        faqItems.clear();

        // Reads the database singleton through the application context; only contactUseDao's data
        // is used for the list.
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        db.dialogStatusDao();
        db.tooltipDao();

        faqItems.addAll(db.contactUseDao().getData());
        // Needed because the rows are added after the adapter was built over the same list.
        contactAdapter.notifyDataSetChanged();

        tooltipDescription.setText(MyApplication.appContext.getResources().getString(R.string.callUsFaqDesc));
        tooltipButton.setText(MyApplication.appContext.getResources().getString(R.string.see));
        // تنظیم عنوان و آیکون
        tooltipTitle.setText(MyApplication.appContext.getResources().getString(R.string.faqTitle));
        // The tooltip icon is set from the application's resources rather than the activity's.
        tooltipIcon.setImageDrawable(MyApplication.appContext.getResources().getDrawable(R.drawable.ic_faq_call_us));

    }
}
