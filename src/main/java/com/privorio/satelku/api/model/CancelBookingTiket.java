package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelBookingTiket {
    @SerializedName("bookingCode")
    @Expose
    private String bookingCode;
    @SerializedName("tarif")
    @Expose
    private int tarif;
    /**
     * Primitive, so a missing cancel key decodes as false.
     */
    @SerializedName("cancel")
    @Expose
    private boolean cancel;

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public int getTarif() {
        return tarif;
    }

    public void setTarif(int tarif) {
        this.tarif = tarif;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
