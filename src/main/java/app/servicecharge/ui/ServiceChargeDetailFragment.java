/*
 * Shows the invoice for one service plan passed in the "serviceCharge" argument: per-month and
 * final prices with their old values, header and background images, and a coupon field.
 * onViewCreated binds the views and fills them from the plan. The apply button sends the coupon
 * through ApplyCouponCallback. The bottom button sends the invoice request through
 * ServiceChargeConfirmListener. Both callbacks write back into this fragment's public fields and
 * share state through couponApplied.
 */
package app.servicecharge.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.ServicePlan;
import com.gartetia.android.utils.MyApplication;

import app.dto.ServicePlanCoupon;
import app.launch.ImageLoader;
import app.launch.ScreenTracker;
import app.launch.UiUtils;
import app.launch.ViewSizeUtils;
import app.listener.TextChangeListener;
import app.network.ApiFactory;
import app.network.ApiResponse;

public class ServiceChargeDetailFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_ID = 0;
    /**
     * ApplyCouponCallback sets this to true after a coupon succeeds, and CreateInvoiceCallback
     * then skips its valid-coupon toast. Nothing in this class resets it.
     */
    public boolean couponApplied;
    public View rootView;
    public TextView perMonthPriceTitle;
    public TextView pricePerMonth;
    public TextView oldPricePerMonth;
    public TextView oldPricePerMonthUnitTitle;
    public TextView finalOldPriceUnitTitle;
    public TextView pricePerMonthUnitTitle;

    public FrameLayout oldPerMonthPriceLayout;
    public LinearLayout perMonthPriceLayout;
    public TextView finalOldPrice;
    public FrameLayout oldFinalPriceLayout;
    public TextView finalPriceTitle;
    public TextView finalPrice;
    public TextView oldPriceDivider;
    public TextView perMonthOldPriceDivider;


    public ImageView discountIcon;
    public TextView submitCouponButton;
    public TextView discountTitle;
    public TextView discountButtonTitle;
    public EditText couponEdit;
    public LinearLayout couponLayout;
    public ImageView arrowIcon;
    public TextView errorText;
    public LinearLayout couponInputLayout;
    public TextView subTitle;
    public TextView invoiceTitle;
    public TextView finalPriceUnitTitle;

    public ImageView headerImage;
    public ImageView backgroundImage;
    /**
     * Set in onViewCreated. Image loading, toasts, the keyboard and the loading view all depend on
     * it.
     */
    public FragmentActivity activity;

    /**
     * Static helper that the callbacks call to end the loading state on their error paths.
     */
    public static void hideLoading(ServiceChargeDetailFragment fragment) {
        UiUtils.setLoading(fragment.getLoadingView(), false);
    }

    /**
     * Looked up from the activity on every call, so it works only after onViewCreated has set
     * activity.
     */
    public final View getLoadingView() {
        return UiUtils.getContentView(activity);
    }

    /**
     * Reads the plan from the arguments on every call. Returns null when the fragment has no
     * arguments or the key is absent.
     */
    public final ServicePlan getServiceCharge() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            return bundle.getParcelable("serviceCharge");
        }

        return null;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_coupon) {
            UiUtils.showKeyboard(activity, couponEdit);
        } else if (id == R.id.txt_submitCoupon) {
            // Loading is shown before the request is queued; ApplyCouponCallback clears it on
            // success, on an error body and on an error message.
            UiUtils.setLoading(getLoadingView(), true);
            // Sends the trimmed text and requires the plan argument to be present.
            retrofit2.Call<ApiResponse<ServicePlanCoupon>> call = ApiFactory.getApi().applyCoupon(getServiceCharge().getId(), couponEdit.getText().toString().trim());
            UiUtils.enqueue(call, new ApplyCouponCallback(this),
                    activity, true);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; onViewCreated looks up views through this
        // field.
        rootView = inflater.inflate(R.layout.fragment_sub_buy_service_charge, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set first, because getLoadingView and every image load below read it.
        activity = getActivity();

        perMonthPriceLayout = (LinearLayout) rootView.findViewById(R.id.li_perMonthPrice);
        finalPriceUnitTitle = (TextView) rootView.findViewById(R.id.txt_finalPriceUnitTitle);
        finalOldPriceUnitTitle = (TextView) rootView.findViewById(R.id.txt_finalOldPriceUnitTitle);
        pricePerMonthUnitTitle = (TextView) rootView.findViewById(R.id.txt_pricePerMonthUnitTitle);
        oldPricePerMonthUnitTitle = (TextView) rootView.findViewById(R.id.txt_oldPricePerMonthUnitTitle);
        oldPerMonthPriceLayout = (FrameLayout) rootView.findViewById(R.id.frm_oldPerMonthPrice);
        perMonthPriceTitle = (TextView) rootView.findViewById(R.id.txt_perMonthPriceTitle);
        subTitle = (TextView) rootView.findViewById(R.id.txt_subTitle);
        invoiceTitle = (TextView) rootView.findViewById(R.id.txt_invoiceTitle);
        oldFinalPriceLayout = (FrameLayout) rootView.findViewById(R.id.frm_oldFinalPrice);
        finalPriceTitle = (TextView) rootView.findViewById(R.id.txt_finalPriceTitle);
        discountButtonTitle = (TextView) rootView.findViewById(R.id.txt_discountButtonTitle);
        discountTitle = (TextView) rootView.findViewById(R.id.txt_discountTitle);
        discountIcon = (ImageView) rootView.findViewById(R.id.img_discountIcon);
        submitCouponButton = (TextView) rootView.findViewById(R.id.txt_submitCoupon);
        couponEdit = (EditText) rootView.findViewById(R.id.edt_coupon);
        couponLayout = (LinearLayout) rootView.findViewById(R.id.ll_coupon);
        arrowIcon = (ImageView) rootView.findViewById(R.id.img_arrow);
        pricePerMonth = (TextView) rootView.findViewById(R.id.txt_pricePerMonth);
        oldPricePerMonth = (TextView) rootView.findViewById(R.id.txt_oldPricePerMonth);
        finalPrice = (TextView) rootView.findViewById(R.id.txt_finalPrice);
        finalOldPrice = (TextView) rootView.findViewById(R.id.txt_finalOldPrice);
        errorText = (TextView) rootView.findViewById(R.id.txt_error);
        couponInputLayout = (LinearLayout) rootView.findViewById(R.id.ll_couponInput);
        perMonthOldPriceDivider = (TextView) rootView.findViewById(R.id.txt_perMonthOldPriceDivider);
        oldPriceDivider = (TextView) rootView.findViewById(R.id.txt_oldPriceDivider);
        headerImage = (ImageView) rootView.findViewById(R.id.img_header);
        backgroundImage = (ImageView) rootView.findViewById(R.id.img_background);

        // Both the apply button and the coupon row route to onClick, which dispatches by view id.
        submitCouponButton.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        UiUtils.setupToolbar(activity, getLoadingView(), UiUtils.getString(R.string.finalFactor), 0, true);


        ServicePlan servicePlan = getServiceCharge();

        if (servicePlan != null) {
            if (servicePlan.getDiscountIcon() != null) {
                ImageLoader.loadImage(activity, servicePlan.getDiscountIcon().getUrl(), discountIcon, null);
            }

            // Sizes the header through ViewSizeUtils with a 2.33 factor; the header branch below
            // sets width and height directly when a header image exists.
            ViewSizeUtils.setAspectHeight(headerImage, 0, 2.33F);

            if (servicePlan.getBackgroundImage() != null) {
                ImageLoader.loadImage(activity, servicePlan.getBackgroundImage().getUrl(), backgroundImage, null);
            }
            if (servicePlan.getHeaderImage() != null) {
                // The header gets fixed fractions of screen width: a third wide and a ninth tall.
                // On a 1080-pixel screen that is 360 by 120, and the int cast truncates any
                // fraction.
                headerImage.getLayoutParams().width = (int) (MyApplication.instance.getResources().getDisplayMetrics().widthPixels / 3f);
                headerImage.getLayoutParams().height = (int) (MyApplication.instance.getResources().getDisplayMetrics().widthPixels / 9f);

                ImageLoader.loadImage(activity, servicePlan.getHeaderImage().getUrl(), headerImage, null);

                headerImage.setVisibility(View.VISIBLE);
            } else {
                headerImage.setVisibility(View.GONE);
            }

            // Each unit title goes to both the old and the new price label, so both rows show the
            // same unit.
            UiUtils.setText(oldPricePerMonthUnitTitle, servicePlan.getPerMonthUnitTitle());
            UiUtils.setText(pricePerMonthUnitTitle, servicePlan.getPerMonthUnitTitle());
            UiUtils.setText(finalOldPriceUnitTitle, servicePlan.getFinalUnitTitle());
            UiUtils.setText(finalPriceUnitTitle, servicePlan.getFinalUnitTitle());

            UiUtils.setText(invoiceTitle, servicePlan.getInvoiceTitle());
            UiUtils.setText(subTitle, servicePlan.getSubTitle());
            UiUtils.setText(perMonthPriceTitle, servicePlan.getPerMonthPriceTitle());
            UiUtils.setText(finalPriceTitle, servicePlan.getFinalPriceTitle());

            UiUtils.setText(oldPricePerMonth, servicePlan.getOldPricePerMonth());
            UiUtils.setText(finalOldPrice, servicePlan.getFinalOldPrice());

            UiUtils.setText(finalPrice, servicePlan.getFinalPrice());
            UiUtils.setText(pricePerMonth, servicePlan.getPricePerMonth());

            // Built by plain concatenation: an old price "120" with unit "units" gives "120
            // units". This line uses three spaces and the per-month line uses two.
            oldPriceDivider.setText(servicePlan.getFinalOldPrice() + "   " + servicePlan.getFinalUnitTitle());
            perMonthOldPriceDivider.setText(servicePlan.getOldPricePerMonth() + "  " + servicePlan.getPerMonthUnitTitle());

            // With an old per-month price the title aligns right; otherwise it is centered.
            if (UiUtils.isNotEmpty(servicePlan.getOldPricePerMonth())) {
                perMonthPriceTitle.setGravity(Gravity.RIGHT);
            } else {
                perMonthPriceTitle.setGravity(Gravity.CENTER);
            }


            String perMonth = servicePlan.getPricePerMonth();
            String oldPerMonth = servicePlan.getOldPricePerMonth();

            // The arrow between the old and new per-month prices appears only when both values are
            // non-empty.
            if (UiUtils.isNotEmpty(perMonth) && UiUtils.isNotEmpty(oldPerMonth)) {
                arrowIcon.setVisibility(View.VISIBLE);
            } else {
                arrowIcon.setVisibility(View.GONE);
            }

            // Each price row hides completely when its value is empty, so a missing old price
            // leaves no blank row.
            if (UiUtils.isNotEmpty(servicePlan.getOldPricePerMonth())) {
                oldPerMonthPriceLayout.setVisibility(View.VISIBLE);
            } else {
                oldPerMonthPriceLayout.setVisibility(View.GONE);
            }

            if (UiUtils.isNotEmpty(servicePlan.getPricePerMonth())) {
                perMonthPriceLayout.setVisibility(View.VISIBLE);
            } else {
                perMonthPriceLayout.setVisibility(View.GONE);
            }


            if (UiUtils.isNotEmpty(servicePlan.getFinalOldPrice())) {
                oldFinalPriceLayout.setVisibility(View.VISIBLE);
            } else {
                oldFinalPriceLayout.setVisibility(View.GONE);
            }

            // The bottom button is set up only when a plan was found. Its tap goes to
            // ServiceChargeConfirmListener, which reads the plan again.
            ServiceChargeConfirmListener dialogListener = new ServiceChargeConfirmListener(this);
            String confirmText = servicePlan.getInvoiceButtonText();

            UiUtils.setupBottomButton(getLoadingView(), dialogListener, confirmText);
        }


        // Attached whether or not a plan exists. Any edit clears the error style that
        // ApplyCouponCallback leaves behind.
        UiUtils.addTextWatcher(couponEdit, new TextChangeListener() {
            @Override
            public void isEmpty() {
            }

            @Override
            public void onTextChanged() {

                couponInputLayout.setBackgroundResource(R.drawable.round_input_r10);
                errorText.setVisibility(View.GONE);
                errorText.setText("");

                // Shows the apply button only while the trimmed text is non-empty.
                if (couponEdit.getText().toString().trim().isEmpty()) {
                    submitCouponButton.setVisibility(View.GONE);
                } else {
                    submitCouponButton.setVisibility(View.VISIBLE);
                }

            }
        });


        // Records the screen under the name "service_charge" once setup is done.
        ScreenTracker.trackScreen(activity, getLoadingView(), "service_charge");
    }

}
