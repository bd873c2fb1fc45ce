/*
 * Reply of the schedule search. The "jadwal" array fills the list, which stays empty when the
 * server leaves the key out.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JadwalByAgenResponse {
    @SerializedName("jadwal")
    @Expose
    private List<JadwalByAgen> jadwal = new ArrayList<>();

    public List<JadwalByAgen> getJadwal() {
        return jadwal;
    }
}
