package app.listeners;

/**
 * This package's name for the request result listener, app.api.ApiCallback; its listeners may name
 * the failure onCancel.
 */
public interface ApiCallback<T> extends app.api.ApiCallback<T> {

    default void onCancel() {
    }

    @Override
    default void onFailure() {
        onCancel();
    }
}
