/*
 * The signed-in user's profile screen. On creation, and each time the fragment becomes visible
 * again, it requests the user state, and UserStateCallback fills the sold amount, device count and
 * statistics. Name and phone are re-read from SubscriptionManager on every resume. An owner flag
 * read from the "USER_DATA" preferences decides whether the edit-manager control is shown and
 * clickable. Clicks handle logout, the device manager (through DeviceCountHandler, which updates
 * the count) and editing the manager.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.activities.DevicesActivity;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.activities.editManagerProfile.EditManagerActivity;
import com.gartetia.android.model.User;
import com.gartetia.android.utils.MyApplication;

import app.launch.SubscriptionManager;
import app.launch.UiUtils;
import app.launch.ViewSizeUtils;
import app.network.ApiFactory;

public class UserProfileFragment extends BaseProfileFragment {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public TextView nameText;
    public TextView phoneText;
    public ImageView backgroundImage;
    public LinearLayout logoutButton;
    public LinearLayout editManagerButton;
    public ImageView editImage;
    public TextView headerText;
    public DeviceCountHandler resultHandler;
    public TextView soldAmountText;
    public SubscriptionManager userSession;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public final void bindViews() {
        super.bindViews();

        backgroundImage = rootView.findViewById(R.id.img_backgroundRound);
        nameText = rootView.findViewById(R.id.txt_name);
        logoutButton = rootView.findViewById(R.id.li_logout);
        editManagerButton = rootView.findViewById(R.id.ll_editManager);
        phoneText = rootView.findViewById(R.id.txt_phoneNumber);
        soldAmountText = rootView.findViewById(R.id.txt_totalSoldAmount);
        editImage = rootView.findViewById(R.id.img_edit);
        headerText = rootView.findViewById(R.id.txt_header);

        // Only logout is wired here. The base class wires the devices button, and the edit-manager
        // button is wired in onViewCreated for owners only.
        logoutButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_logout:
                UiUtils.logout(activity);
                break;
            case R.id.frm_devicesManager: {
                Intent intent = new Intent(activity, DevicesActivity.class);
                // The employee extra is explicitly null, unlike the employee screen, which passes
                // its employee.
                intent.putExtra("employee", (Parcelable) null);
                resultHandler.launch(intent);
                break;
            }
            case R.id.ll_editManager:
                // Started without a result handler, so changes made there appear through onResume
                // re-reading the session.
                activity.startActivity(new Intent(activity, EditManagerActivity.class));
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here so onResume, which runs after onViewCreated, can read the user from it.
        userSession = new SubscriptionManager();

        ViewSizeUtils.setAspectHeight(backgroundImage, 0, 3.21F);

        // The last argument is true only when the host is not MainActivity.
        UiUtils.setupToolbar(activity, UiUtils.getRootView(activity), UiUtils.getString(R.string.profile), 0, !(getActivity() instanceof MainActivity));

        UiUtils.showLoading(rootView, true);
        UiUtils.enqueue(ApiFactory.getApi().showUserState(), new UserStateCallback(this), activity, true);

        resultHandler = new DeviceCountHandler(this, this);


        // Missing keys give id 0, a null name and phone, and false for suspended and owner, so a
        // user without stored data is treated as a non-owner.
        SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        User user = new User();
        user.setId(prefs.getInt("ID", 0));
        user.setFullName(prefs.getString("FULL_NAME", null));
        user.setPhone(prefs.getString("PHONE_NUMBER", null));
        user.setSuspended(prefs.getBoolean("IS_SUSPENDED", false));
        user.setOwner(prefs.getBoolean("IS_OWNER", false));

        // Owners get the edit-manager click listener and see the edit icon and header. Others have
        // both hidden and no listener.
        if (user.isOwner()) {
            editManagerButton.setOnClickListener(this);
            editImage.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.VISIBLE);
        } else {
            editImage.setVisibility(View.GONE);
            headerText.setVisibility(View.GONE);
        }
    }

    /**
     * Re-requests the user state whenever the fragment becomes visible, so the figures stay
     * current after switching tabs.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            UiUtils.showLoading(rootView, true);
            UiUtils.enqueue(ApiFactory.getApi().showUserState(), new UserStateCallback(this), activity, true);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        phoneText.setText(userSession.getUser().getPhone());
        nameText.setText(userSession.getUser().getFullName());
    }
}
