/*
 * Reply of the boarding-agent call. Gson fills the list from the "agenNaik" array, and a missing
 * key leaves it empty.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AgenNaikResponse {
    @SerializedName("agenNaik")
    @Expose
    private List<AgenNaik> agenNaiks = new ArrayList<>();

    public List<AgenNaik> getAgenNaiks() {
        return agenNaiks;
    }
}
