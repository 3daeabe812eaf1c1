/*
 * Holds the single Employee that Gson reads from the "employee" key.
 */
package app.dto;

import com.gartetia.android.model.Employee;
import com.google.gson.annotations.SerializedName;

public final class EmployeeHolder {
    @SerializedName("employee")
    private Employee employee;

    public final Employee getEmployee() {
        return employee;
    }
}
