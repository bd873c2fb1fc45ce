/*
 * Describes one seat as parsed by Gson: its number under "nomor" and whether it is available under
 * "tersedia".
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatLayoutStatus {

    @SerializedName("nomor")
    @Expose
    private int nomor;

    /**
     * This is a primitive, so a reply that omits "tersedia" leaves the seat reported as not
     * available (false).
     */
    @SerializedName("tersedia")
    @Expose
    private boolean tersedia;

    public int getNomor() {
        return nomor;
    }

    public void setNomor(int nomor) {
        this.nomor = nomor;
    }

    public boolean isTersedia() {
        return tersedia;
    }

    public void setTersedia(boolean tersedia) {
        this.tersedia = tersedia;
    }

}
