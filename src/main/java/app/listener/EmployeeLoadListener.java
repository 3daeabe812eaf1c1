package app.listener;

import com.gartetia.android.model.Employee;

/**
 * Outcome of loading one employee: the employee, the server's error code, or a failed request.
 */
public interface EmployeeLoadListener {
    void onLoaded(Employee employee);

    void onError(int errorCode);

    void onFailure();
}
