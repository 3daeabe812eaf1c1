/*
 * One page of Employee entries plus the "end" flag that marks the final page. An absent flag
 * leaves end false, and an absent list leaves employees null.
 */
package app.dto;

import com.gartetia.android.model.Employee;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class EmployeesPage {
    @SerializedName("employees")
    private ArrayList<Employee> employees;

    public final ArrayList<Employee> getEmployees() {
        return employees;
    }
    @SerializedName("end")
    private boolean end;

    public final boolean isEnd() {
        return end;
    }
}
