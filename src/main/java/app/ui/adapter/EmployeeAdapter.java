/*
 * Shows one row per employee with the full name, the activity text and an online or offline look.
 * The look is a colour, an icon and a background, all picked from isOnline. Binding sizes the
 * state icon from the screen width and attaches an EmployeeClickListener that holds this adapter
 * and the employee. That listener reads the adapter's listener field to reach the employees
 * screen.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Employee;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.launch.UiUtils;
import app.listeners.EmployeesListener;

public final class EmployeeAdapter extends RecyclerView.Adapter {

    /**
     * The constructor takes an EmployeesListener and stores it here as the EmployeeListener
     * interface, which the click listener later casts back.
     */
    public final EmployeeListener listener;
    public final Context context;
    /**
     * The list is held by reference, so getItemCount and binding always read whatever the list
     * holds now.
     */
    public final List<Employee> employees;

    public EmployeeAdapter(FragmentActivity context, ArrayList<Employee> employees, EmployeesListener listener) {
        this.listener = listener;
        this.context = context;
        this.employees = employees;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.employee_item, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeViewHolder viewHolder = (EmployeeViewHolder) holder;
        Employee employee = employees.get(position);
        viewHolder.nameText.setText(employee.getFullName());
        // setStates reassigns every styled property on each bind, so a recycled row never keeps
        // the previous employee's online or offline look.
        setStates(employee, viewHolder);
        setupClickListener(viewHolder, employee);
    }

    private void setStates(Employee employee, EmployeeViewHolder viewHolder) {
        int colorRes, backgroundRes, iconRes;
        if (employee.isOnline()){
            colorRes = R.color.colorTypicalGreen;
            iconRes = R.drawable.online_employee_icon;
            backgroundRes = R.drawable.ripple_white_r10_with_typical_green_border;
        } else {
            colorRes = R.color.colorGray3;
            iconRes = R.drawable.offline_employee_icon;
            backgroundRes = R.drawable.ripple_white_r10;
        }

        // The icon is made square at one ninth of the screen width, truncated to an int. For
        // example, a 1080 px wide screen gives 120 px and a 1000 px one gives 111 px.
        viewHolder.stateIcon.getLayoutParams().width = (int) (MyApplication.instance.getResources().getDisplayMetrics().widthPixels / 9f);
        viewHolder.stateIcon.getLayoutParams().height = (int) (MyApplication.instance.getResources().getDisplayMetrics().widthPixels / 9f);

        viewHolder.activityText.setText(employee.getActivity());
        viewHolder.activityText.setTextColor(UiUtils.getColor(colorRes));
        viewHolder.stateIcon.setImageDrawable(UiUtils.getDrawable(iconRes));
        viewHolder.container.setBackground(UiUtils.getDrawable(backgroundRes));
    }

    private void setupClickListener(EmployeeViewHolder viewHolder, Employee employee) {
        // A fresh listener is created per bind and replaces any earlier one on the recycled row,
        // so a tap always targets the employee shown.
        EmployeeClickListener clickListener = new EmployeeClickListener(this, employee);
        viewHolder.itemView.setOnClickListener(clickListener);
    }


    @Override
    public int getItemCount() {
        return employees.size();
    }


    public final class EmployeeViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final TextView nameText;
        public final ImageView stateIcon;
        public final TextView activityText;

        public EmployeeViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.ll_parent);
            nameText = view.findViewById(R.id.txt_name);
            stateIcon = view.findViewById(R.id.img_onlineState);
            activityText = view.findViewById(R.id.txt_activityState);
        }
    }

    /**
     * This interface has no methods; the click listener gets what it needs by casting to
     * EmployeesListener.
     */
    public interface EmployeeListener {
    }

}
