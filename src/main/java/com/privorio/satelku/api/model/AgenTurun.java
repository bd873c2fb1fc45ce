/*
 * Holds one record that Gson decodes from a JSON object whose keys match the @SerializedName
 * values, with one plain getter and setter per field and no logic between them. @Expose keeps
 * every field in play when the Gson instance is built to skip unannotated fields.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgenTurun {

    /**
     * Primitive int, so a missing id key leaves it at 0, which callers cannot tell apart from a
     * real 0; the same holds for rute and kota.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("agen")
    @Expose
    private String agen;
    @SerializedName("rute")
    @Expose
    private int rute;
    @SerializedName("namaRute")
    @Expose
    private String namaRute;
    @SerializedName("kota")
    @Expose
    private int kota;
    @SerializedName("namaKota")
    @Expose
    private String namaKota;
    @SerializedName("alamat")
    @Expose
    private String alamat;
    @SerializedName("nomorTelepon")
    @Expose
    private String nomorTelepon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAgen() {
        return agen;
    }

    public void setAgen(String agen) {
        this.agen = agen;
    }

    public int getRute() {
        return rute;
    }

    public void setRute(int rute) {
        this.rute = rute;
    }

    public String getNamaRute() {
        return namaRute;
    }

    public void setNamaRute(String namaRute) {
        this.namaRute = namaRute;
    }

    public int getKota() {
        return kota;
    }

    public void setKota(int kota) {
        this.kota = kota;
    }

    public String getNamaKota() {
        return namaKota;
    }

    public void setNamaKota(String namaKota) {
        this.namaKota = namaKota;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getNomorTelepon() {
        return nomorTelepon;
    }

    public void setNomorTelepon(String nomorTelepon) {
        this.nomorTelepon = nomorTelepon;
    }
}
