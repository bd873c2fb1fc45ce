/*
 * Holds the reply Gson maps from a seat-layout request: a success flag, a server message, the
 * nested seat layout and a bus-type string. Each field is bound to its JSON key through
 * @SerializedName, and it is read back through the plain getters.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatLayoutResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The JSON key is "seating" while the Java field is seatLayout, so renaming the field is
     * harmless but changing the annotation value breaks parsing.
     */
    @SerializedName("seating")
    @Expose
    private SeatLayout seatLayout;

    @SerializedName("tipeBus")
    @Expose
    private String tipeBus;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SeatLayout getSeatLayout() {
        return seatLayout;
    }

    public void setSeatLayout(SeatLayout seatLayout) {
        this.seatLayout = seatLayout;
    }

    public String getTipeBus() {
        return tipeBus;
    }

    public void setTipeBus(String tipeBus) {
        this.tipeBus = tipeBus;
    }
}
