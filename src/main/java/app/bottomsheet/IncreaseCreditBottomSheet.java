/*
 * Bottom sheet for topping up SMS credit. It shows the current credit, a three-column grid of
 * credit plans read from the local database, an amount field with plus and minus buttons, and a
 * payment button handled by CreateSmsPaymentConfirm. The buttons move the amount by the configured
 * step and refuse to cross the configured minimum or maximum, showing a toast that states the
 * limit instead. Amounts are always read back from the field's text, so the field is the only
 * place the chosen amount is held.
 */
package app.bottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.EditTextWithDecimalPoint;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;

import app.database.dao.SmsPlanDao;
import app.launch.ThousandsSeparatorWatcher;
import app.launch.UiUtils;
import app.ui.adapter.CreditPlanAdapter;

@SuppressLint("NonConstantResourceId")
public class IncreaseCreditBottomSheet extends BaseBottomSheet implements View.OnClickListener {


    /**
     * Kept from onCreateView because the views are looked up through it and ValueRequestCallback
     * turns progress on and off on it.
     */
    public View rootView;

    public TextViewWithDecimalPoint creditText;
    public EditTextWithDecimalPoint priceInput;
    public RecyclerView recyclerView;
    public CreditPlanAdapter priceAdapter;
    public ImageView closeButton, plusButton, minusButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.increase_sms_credit_bottomsheet, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);

        closeButton = (ImageView) rootView.findViewById(R.id.img_close);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_inventory_price);
        priceInput = (EditTextWithDecimalPoint) rootView.findViewById(R.id.edt_price);
        plusButton = (ImageView) rootView.findViewById(R.id.img_price_plus);
        minusButton = (ImageView) rootView.findViewById(R.id.img_price_mines);
        creditText = (TextViewWithDecimalPoint) rootView.findViewById(R.id.txt_credit);

        closeButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

        FragmentActivity activity = getActivity();
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        SmsPlanDao smsPlanDao = database.smsPlanDao();
        // Plans are read synchronously from the SMS plan table and handed to the adapter as a raw
        // list.
        ArrayList data = smsPlanDao.getData();
        PriceItemClickListener listener = new PriceItemClickListener(IncreaseCreditBottomSheet.this);
        priceAdapter = new CreditPlanAdapter(activity, data, listener);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(priceAdapter);

        // Shows the credit from settings followed by a space and the currency label.
        creditText.setText(UiUtils.getSettings().smsCredit + " " + UiUtils.getCurrency());

        UiUtils.setupConfirmButton(getString(R.string.payment), getActivity(), rootView, R.drawable.ripple_primary_r10, new CreateSmsPaymentConfirm(this));

    }

    /**
     * With true the amount drops by one step, but only while the result stays at least minimumCharge;
     * otherwise the minimum message is shown. With false it rises by one step while below
     * maximumCharge; otherwise the maximum message is shown.
     */
    public void adjustPrice(boolean isIncrease) {
        // Example with a minimum of 20,000 and a step setting of 0: the fallback step of 10,000
        // applies, so 50,000 becomes 40,000. Starting from 25,000 the result would be 15,000, so
        // the minimum toast shows instead.
        if (isIncrease) {
            long step = UiUtils.getSettings().smsCreditStep;
            long increaseValue = getPriceValue() - (step > 0 ? step : 10_000);
            if (increaseValue >= UiUtils.getSettings().minSmsCreditPaymentAmount) {
                priceInput.setText(String.valueOf(increaseValue));
            } else {
                String msg = buildLimitMessage(true);
                UiUtils.showToast(getActivity(), msg);
            }
        } else {
            // The maximum is checked against the amount before the step is added. With a maximum
            // of 100,000 and a step of 5,000, 90,000 becomes 95,000, and at 100,000 the maximum
            // toast shows.
            if (getPriceValue() < UiUtils.getSettings().maxSmsCreditPaymentAmount) {
                long step = UiUtils.getSettings().smsCreditStep;
                long decreaseValue = getPriceValue() + (step > 0 ? step : 10_000);
                priceInput.setText(String.valueOf(decreaseValue));
            } else {
                String msg = buildLimitMessage(false);
                UiUtils.showToast(getActivity(), msg);
            }
        }

    }

    /**
     * Reads the field's text with its formatting stripped. Null text, or text that does not parse
     * as a long, yields 0, so an empty field counts as 0.
     */
    public long getPriceValue() {
        String plainPrice = priceInput.getTextWithoutDecimalFormats();
        long finalPrice = 0;

        if (plainPrice != null) {
            try {
                finalPrice = Long.parseLong(plainPrice);
            } catch (Exception ignored) {
            }

        }

        return finalPrice;
    }

    @NonNull
    public static String buildLimitMessage(boolean isIncrease) {

        String message;

        if (isIncrease)
            message = "" +
                    UiUtils.getString(R.string.minimum_charge_amount) + " " +
                    ThousandsSeparatorWatcher.addThousandsSeparators(String.valueOf(UiUtils.getSettings().minSmsCreditPaymentAmount)) + " " +
                    UiUtils.getCurrency() + " " +
                    UiUtils.getString(R.string.is_with_dot);
        else
            message = "" +
                    UiUtils.getString(R.string.maximum_charge_amount) + " " +
                    ThousandsSeparatorWatcher.addThousandsSeparators(String.valueOf(UiUtils.getSettings().maxSmsCreditPaymentAmount)) + " " +
                    UiUtils.getCurrency() + " " +
                    UiUtils.getString(R.string.is_with_dot);

        return message;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_close:
                dismiss();
                break;

            // The plus image raises the amount and the minus image lowers it, following the flag
            // meaning described on adjustPrice.
            case R.id.img_price_plus:
                adjustPrice(false);
                break;

            case R.id.img_price_mines:
                adjustPrice(true);
                break;

        }
    }

}
