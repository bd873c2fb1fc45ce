/*
 * Reply of the booking POST. Gson maps its "tiket" object into bookingTiket, which is left null
 * when the key is missing.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingResponse implements Serializable {
    @SerializedName("tiket")
    @Expose
    private BookingTiket bookingTiket;

    public BookingTiket getBookingTiket() {
        return bookingTiket;
    }
}
