package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A city. agenNaiks and agenTuruns are not in the reply: they start empty and the pickers fill
 * them with the city's agents.
 */
public class Kota {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("nama")
    @Expose
    private String nama;

    private List<AgenNaik> agenNaiks = new ArrayList<>();
    private List<AgenTurun> agenTuruns = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public List<AgenNaik> getAgenNaiks() {
        return agenNaiks;
    }

    public List<AgenTurun> getAgenTuruns() {
        return agenTuruns;
    }
}
