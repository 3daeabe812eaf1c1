/*
 * Gives Gson the generic type List of SampleWebsite at runtime.
 */
package com.gartetia.android.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WebsiteListTypeToken extends TypeToken<List<SampleWebsite>> {
}
