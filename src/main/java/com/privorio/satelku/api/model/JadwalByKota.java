package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JadwalByKota {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("jadwal")
    @Expose
    private String jadwal;
    @SerializedName("waktuBerangkat")
    @Expose
    private String waktuBerangkat;
    @SerializedName("waktuSampai")
    @Expose
    private String waktuSampai;
    /**
     * Primitive int: an absent tarif key leaves 0, and a fractional JSON number here fails to
     * decode because an int cannot hold it.
     */
    @SerializedName("tarif")
    @Expose
    private int tarif;
    /**
     * A count kept as int, so 0 is both a real value and the default for a missing key.
     */
    @SerializedName("jumlahKursiKosong")
    @Expose
    private int jumlahKursiKosong;
    @SerializedName("tipeBus")
    @Expose
    private String tipeBus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJadwal() {
        return jadwal;
    }

    public void setJadwal(String jadwal) {
        this.jadwal = jadwal;
    }

    public String getWaktuBerangkat() {
        return waktuBerangkat;
    }

    public void setWaktuBerangkat(String waktuBerangkat) {
        this.waktuBerangkat = waktuBerangkat;
    }

    public String getWaktuSampai() {
        return waktuSampai;
    }

    public void setWaktuSampai(String waktuSampai) {
        this.waktuSampai = waktuSampai;
    }

    public int getTarif() {
        return tarif;
    }

    public void setTarif(int tarif) {
        this.tarif = tarif;
    }

    public int getJumlahKursiKosong() {
        return jumlahKursiKosong;
    }

    public void setJumlahKursiKosong(int jumlahKursiKosong) {
        this.jumlahKursiKosong = jumlahKursiKosong;
    }

    public String getTipeBus() {
        return tipeBus;
    }

    public void setTipeBus(String tipeBus) {
        this.tipeBus = tipeBus;
    }
}
