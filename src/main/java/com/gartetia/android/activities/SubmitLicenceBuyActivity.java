/*
 * Builds the licence purchase screen from the ServiceOffer row read through AppDatabase's
 * licenseDao, with two boolean intent extras choosing which optional sections appear.
 * "isExpiredDemoOrPendingPayment" shows the contact-us and logout rows with their click listeners,
 * and "isExpiredDemo" shows the coloured warning text. While the activity is alive, the toolbar
 * title, prices, discount values and button text are filled from the same row, and the buy button
 * gets an invoice click listener. The screen is tracked under the name "license" at the end.
 */
package com.gartetia.android.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.ServiceOffer;
import com.gartetia.android.utils.MyApplication;

import app.launch.ScreenTracker;
import app.launch.UiUtils;
import app.listeners.SubmitLicenceBuyClickListener;
import app.listeners.SubmitLicenceInvoiceClickListener;
import app.listeners.SubmitLicenceLinkClickListener;

public class SubmitLicenceBuyActivity extends AppCompatActivity {

    public final static int initialValue = 0;

    public SubmitLicenceBuyActivity activityContext;

    public TextView licenseTitle, licenseSubtitle, licensePrice, licensePriceUnit, serviceTitle, finalTitle, phoneNumber;
    public TextView finalPrice, finalPriceUnit, buyButton, contactUsText,oldFinalPrice;
    public TextView expiredDemoText,discountPercent,discountPriceTitle,discountPrice,discountPriceUnit,servicePrice;

    public LinearLayout contactUsLayout, logoutLayout, giftServiceLayout,oldFinalPriceLayout,discountPriceLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_licence_buy);
        activityContext = this;

        contactUsText = findViewById(R.id.txt_contactUs);
        expiredDemoText = findViewById(R.id.txt_expiredDemoText);
        phoneNumber = findViewById(R.id.txt_phoneNumber);
        licenseTitle = findViewById(R.id.txt_licenseTitle);
        licenseSubtitle = findViewById(R.id.txt_licenseSubtitle);
        licensePrice = findViewById(R.id.txt_licensePrice);
        licensePriceUnit = findViewById(R.id.txt_licensePriceUnit);
        serviceTitle = findViewById(R.id.txt_serviceTitle);
        servicePrice=findViewById(R.id.txt_servicePrice);
        finalTitle = findViewById(R.id.txt_finalTitle);
        finalPrice = findViewById(R.id.txt_finalPrice);
        finalPriceUnit = findViewById(R.id.txt_finalPriceUnit);

        giftServiceLayout=findViewById(R.id.ll_giftService);
        contactUsLayout = findViewById(R.id.lin_contactUs);
        logoutLayout = findViewById(R.id.li_logout);
        buyButton = findViewById(R.id.txt_buy);

        oldFinalPriceLayout=findViewById(R.id.ll_oldFinalPrice);
        oldFinalPrice=findViewById(R.id.txt_oldFinalPrice);

        discountPriceTitle=findViewById(R.id.txt_discountPriceTitle);
        discountPrice=findViewById(R.id.txt_discountPrice);
        discountPriceUnit=findViewById(R.id.txt_discountPriceUnit);
        discountPercent=findViewById(R.id.txt_discountPercent);
        discountPriceLayout=findViewById(R.id.ll_discountPrice);

        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        // Every later step dereferences data, so a stored row is a precondition for opening this
        // screen.
        ServiceOffer data = db.licenseDao().getData();
        // getIntent() is checked for null before either flag is read, and a missing extra reads as
        // false, so without extras the contact, logout and warning sections all stay hidden.
        boolean isCanceledLicense = getIntent() != null && getIntent().getBooleanExtra("isExpiredDemoOrPendingPayment", false);

        boolean isDemo = getIntent() != null && getIntent().getBooleanExtra("isExpiredDemo", false);
        String contactNumber = data.getContactUsPhone();
        String contactText = data.getContactUsText();


        //set contact layout
        if (isCanceledLicense) {
            contactUsLayout.setVisibility(View.VISIBLE);
            UiUtils.setText(phoneNumber,contactNumber);
            UiUtils.setText(contactUsText,contactText);

            // The listener gets the same contact number that is displayed, so the shown number and
            // the one acted on always match.
            contactUsLayout.setOnClickListener(new SubmitLicenceLinkClickListener(this, contactNumber));
        } else {
            contactUsLayout.setVisibility(View.GONE);
        }

        //set if exist demo expired text
        String text = data.getDemoWarnText();
        String fontColor = data.getDemoWarnColor();
        String backColor = data.getDemoWarnBackgroundColor();
        if (isDemo) {
            expiredDemoText.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // whenever the expired-demo flag is set the row's background colour must be a valid
            // colour string.
            expiredDemoText.setBackgroundColor(Color.parseColor(backColor));
            UiUtils.setColoredText(expiredDemoText,text,fontColor);

        } else {
            expiredDemoText.setVisibility(View.GONE);
        }

        //set logout layout
        if (isCanceledLicense) {
            logoutLayout.setVisibility(View.VISIBLE);
            logoutLayout.setOnClickListener(new SubmitLicenceBuyClickListener(this));
        } else {
            logoutLayout.setVisibility(View.GONE);
        }



        // When UiUtils.isAlive returns false, only the contact, warning and logout sections above
        // are configured; the toolbar, prices and buy button keep their inflated state.
        if (UiUtils.isAlive(activityContext)) {

            //set screen data
            UiUtils.setupToolbar(activityContext,getRootView(),data.getPageTitle(),0,true);
            UiUtils.setText(licenseTitle,data.getLicenseTitle());
            UiUtils.setText(licenseSubtitle,data.getLicenseSubtitle());
            UiUtils.setText(licensePrice,data.getLicensePrice());
            UiUtils.setText(licensePriceUnit,data.getLicensePriceUnit());
            UiUtils.setText(serviceTitle,data.getServiceTitle());
            UiUtils.setText(finalTitle,data.getFinalTitle());
            UiUtils.setText(finalPrice,data.getFinalPrice());
            UiUtils.setText(finalPriceUnit,data.getFinalPriceUnit());
            UiUtils.setText(servicePrice,data.getServicePrice());

            UiUtils.setText(discountPercent,data.getDiscountPercent());
            UiUtils.setText(discountPrice,data.getDiscountPrice());
            UiUtils.setText(discountPriceTitle,data.getDiscountPriceTitle());
            UiUtils.setText(discountPriceUnit,data.getDiscountPriceUnit());

            UiUtils.setText(oldFinalPrice,data.getFinalOldPrice());



            // The button text is set directly instead of through UiUtils.setText, unlike the other
            // fields.
            buyButton.setText(data.getButtonText());
            buyButton.setOnClickListener(new SubmitLicenceInvoiceClickListener(this));


            // Each optional row gets the one value that fills it, so its visibility follows that
            // value and not its title or unit; for example, the discount row depends on
            // getDiscountPrice alone.
            UiUtils.showIfNotEmpty(oldFinalPriceLayout,data.getFinalOldPrice());
            UiUtils.showIfNotEmpty(discountPriceLayout,data.getDiscountPrice());
            UiUtils.showIfNotEmpty(giftServiceLayout,data.getServicePrice());

        }

        // Runs whether or not the alive check passed.
        ScreenTracker.trackScreen(this, getRootView(), "license");

    }

    /**
     * Reads activityContext, so it only works after onCreate has assigned that field.
     */
    public final View getRootView() {
        return UiUtils.getRootView(activityContext);
    }


}
