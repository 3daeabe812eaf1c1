package app.network;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the common response envelope: a done flag, an ErrorResponse and a typed result.
 * BaseCallback reads done to choose between onSuccess and handleErrorBody.
 */
public class ApiResponse<T> {

    @SerializedName("done")
    private boolean done;

    public ErrorResponse getError() {
        return error;
    }

    @SerializedName("error")
    private ErrorResponse error;

    public T getResult() {
        return result;
    }

    @SerializedName("result")
    private T result;

    public boolean isDone() {
        return done;
    }
}
