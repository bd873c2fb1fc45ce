/*
 * Reply of the city call. The "kota" array becomes the list, and without the key the list stays
 * empty.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KotaResponse {
    @SerializedName("kota")
    @Expose
    private List<Kota> kota = new ArrayList<>();

    public List<Kota> getKota() {
        return kota;
    }
}
