package com.gartetia.android.webservice.apiresponse;

import com.google.gson.annotations.SerializedName;

/** Result of Api.importExcelProducts: the server's word on the prices it changed. */
public final class ExcelUploadResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
