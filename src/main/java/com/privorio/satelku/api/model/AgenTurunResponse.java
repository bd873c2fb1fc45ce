/*
 * Reply of the drop-off agent call. The "agenTurun" array fills agenTurunList, which stays an
 * empty list when the key is absent.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AgenTurunResponse {
    @SerializedName("agenTurun")
    @Expose
    private List<AgenTurun> agenTurunList = new ArrayList<>();

    public List<AgenTurun> getAgenTurunList() {
        return agenTurunList;
    }
}
