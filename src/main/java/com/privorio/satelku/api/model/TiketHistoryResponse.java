package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookings made with one contact phone, newest last.
 */
public class TiketHistoryResponse {
    @SerializedName("history")
    @Expose
    private List<TiketDetailResponse> history = new ArrayList<>();

    public List<TiketDetailResponse> getHistory() {
        return history;
    }
}
