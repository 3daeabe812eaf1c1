/*
 * Captures the generic type List<SocialLink> so Gson can parse JSON arrays into SocialLink
 * objects.
 */
package com.gartetia.android.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SocialLinkListType extends TypeToken<List<SocialLink>> {
}
