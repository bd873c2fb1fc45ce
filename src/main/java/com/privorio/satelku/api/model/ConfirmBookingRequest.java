package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmBookingRequest {
    @SerializedName("bookingCode")
    @Expose
    private String bookingCode;
    /**
     * tarif is a String, so it is sent quoted, e.g. "150000" rather than 150000.
     */
    @SerializedName("tarif")
    @Expose
    private String tarif;

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public String getTarif() {
        return tarif;
    }

    public void setTarif(String tarif) {
        this.tarif = tarif;
    }
}
