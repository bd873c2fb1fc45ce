/*
 * One banner, mapped by Gson from the image and link keys; a missing key leaves null.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("link")
    @Expose
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
