package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Not marked Serializable, so unlike BookingAgenNaik, writing it through Java serialization throws
 * NotSerializableException.
 */
public class ConfirmBookingAgenNaik {
    @SerializedName("agen")
    @Expose
    private String agen;
    @SerializedName("alamat")
    @Expose
    private String alamat;
    @SerializedName("nomorTelepon")
    @Expose
    private String nomorTelepon;
    @SerializedName("waktuNaik")
    @Expose
    private String waktuNaik;

    public String getAgen() {
        return agen;
    }

    public void setAgen(String agen) {
        this.agen = agen;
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

    public String getWaktuNaik() {
        return waktuNaik;
    }

    public void setWaktuNaik(String waktuNaik) {
        this.waktuNaik = waktuNaik;
    }
}
