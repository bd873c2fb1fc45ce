package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * html is a table whose cells may hold <seat class="supir|available|..." id="number">.
 */
public class SeatLayout {
    @SerializedName("html")
    @Expose
    private String html;

    public String getHtml() {
        return html;
    }
}
