package api;

/**
 * The app's response envelope (app.network.ApiResponse) under the name the bulk price screens use;
 * getData is its result.
 */
public class ApiResponse<T> extends app.network.ApiResponse<T> {

    public T getData() {
        return getResult();
    }
}
