package app.listener;

/**
 * This package's name for the request result listener: the same type as app.api.ApiCallback.
 */
public interface ApiCallback<T> extends app.api.ApiCallback<T> {
}
