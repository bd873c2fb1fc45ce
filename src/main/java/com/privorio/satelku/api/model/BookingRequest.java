package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingRequest {
    @SerializedName("jadwal")
    @Expose
    private String jadwal;
    @SerializedName("agenAsal")
    @Expose
    private String agenAsal;
    @SerializedName("agenTujuan")
    @Expose
    private String agenTujuan;
    /**
     * Held as text even though it is a count, so a count of 2 goes out as "2", and the caller must
     * format it.
     */
    @SerializedName("jumlahPenumpang")
    @Expose
    private String jumlahPenumpang;
    /**
     * A single string for all seats, unlike the List<Integer> kursi of BookingTiket, so the caller
     * has to join several seat numbers into this one value.
     */
    @SerializedName("nomorKursi")
    @Expose
    private String nomorKursi;
    @SerializedName("namaPenumpang")
    @Expose
    private String namaPenumpang;
    @SerializedName("kontakPenumpang")
    @Expose
    private String kontakPenumpang;
    @SerializedName("metodePembayaran")
    @Expose
    private String metodePembayaran;

    /**
     * Sent with the other booking fields under the key firebaseToken; this class only carries the
     * value.
     */
    @SerializedName("firebaseToken")
    @Expose
    private String firebaseToken;

    public String getJadwal() {
        return jadwal;
    }

    public void setJadwal(String jadwal) {
        this.jadwal = jadwal;
    }

    public String getAgenAsal() {
        return agenAsal;
    }

    public void setAgenAsal(String agenAsal) {
        this.agenAsal = agenAsal;
    }

    public String getAgenTujuan() {
        return agenTujuan;
    }

    public void setAgenTujuan(String agenTujuan) {
        this.agenTujuan = agenTujuan;
    }

    public String getJumlahPenumpang() {
        return jumlahPenumpang;
    }

    public void setJumlahPenumpang(String jumlahPenumpang) {
        this.jumlahPenumpang = jumlahPenumpang;
    }

    public String getNomorKursi() {
        return nomorKursi;
    }

    public void setNomorKursi(String nomorKursi) {
        this.nomorKursi = nomorKursi;
    }

    public String getNamaPenumpang() {
        return namaPenumpang;
    }

    public void setNamaPenumpang(String namaPenumpang) {
        this.namaPenumpang = namaPenumpang;
    }

    public String getKontakPenumpang() {
        return kontakPenumpang;
    }

    public void setKontakPenumpang(String kontakPenumpang) {
        this.kontakPenumpang = kontakPenumpang;
    }

    public String getMetodePembayaran() {
        return metodePembayaran;
    }

    public void setMetodePembayaran(String metodePembayaran) {
        this.metodePembayaran = metodePembayaran;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
