/*
 * Reply of the banner call. Gson fills the list from the "banner" array and keeps it empty if the
 * key is absent.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListBannerResponse {
    @SerializedName("banner")
    @Expose
    private List<Banner> banner = new ArrayList<>();

    public List<Banner> getBanner() {
        return banner;
    }
}
