/*
 * One booking's detail under the "tiket" key. It is Serializable, so UserHistoryActivity can pass
 * it whole to BookingCheckActivity in an Intent.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TiketDetailResponse implements Serializable {
    @SerializedName("tiket")
    @Expose
    private TiketDetailTiket tiketDetailTiket;

    public TiketDetailTiket getTiketDetailTiket() {
        return tiketDetailTiket;
    }
}
