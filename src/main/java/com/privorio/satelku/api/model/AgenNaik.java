/*
 * Gson fills a boarding agent from the keys id, agen, kota and alamat. The class offers only
 * getters, and a missing key leaves 0 for the numbers or null for the strings.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The boarding twin of AgenTurun: kota holds the city id.
 */
public class AgenNaik {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("agen")
    @Expose
    private String agen;
    @SerializedName("kota")
    @Expose
    private int kota;
    @SerializedName("alamat")
    @Expose
    private String alamat;

    public int getId() {
        return id;
    }

    public String getAgen() {
        return agen;
    }

    public int getKota() {
        return kota;
    }

    public String getAlamat() {
        return alamat;
    }
}
