package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JadwalByAgen {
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
     * Kept beside waktuBerangkat and waktuSampai as separate text values; nothing here checks that
     * the four times agree with each other or run in order.
     */
    @SerializedName("waktuNaik")
    @Expose
    private String waktuNaik;
    @SerializedName("waktuTurun")
    @Expose
    private String waktuTurun;
    /**
     * tarif and jumlahKursiKosong are both primitive ints, so a missing key decodes to 0. A 0 can
     * therefore mean either a real zero or an absent value: a jumlahKursiKosong of 0 looks the
     * same as no seat count being sent.
     */
    @SerializedName("tarif")
    @Expose
    private int tarif;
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

    public String getWaktuNaik() {
        return waktuNaik;
    }

    public void setWaktuNaik(String waktuNaik) {
        this.waktuNaik = waktuNaik;
    }

    public String getWaktuTurun() {
        return waktuTurun;
    }

    public void setWaktuTurun(String waktuTurun) {
        this.waktuTurun = waktuTurun;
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
