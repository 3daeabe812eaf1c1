package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One sample website on the website introduction page: its title, colour, icon and link. The
 * list is kept as JSON in websiteIntroduction's sample_websites_json.
 */
public final class SampleWebsite {
    @SerializedName("title")
    private String title;

    @SerializedName("color")
    private String color;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
