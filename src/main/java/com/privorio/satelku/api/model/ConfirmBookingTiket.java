package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfirmBookingTiket {
    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("bookingCode")
    @Expose
    private String bookingCode;
    @SerializedName("jadwal")
    @Expose
    private String jadwal;
    /**
     * Seat numbers as Integers. An absent kursi key keeps the empty list created here, while a
     * setter call can swap in any list, including null.
     */
    @SerializedName("kursi")
    @Expose
    private List<Integer> kursi = new ArrayList<Integer>();
    /**
     * A String here, so code that copies tarif between this class and BookingTiket must convert
     * between text and int. For example, Integer.parseInt on "5" gives 5, and parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    @SerializedName("tarif")
    @Expose
    private String tarif;
    /**
     * Reads false both for an explicit false and for a missing konfirmasi key.
     */
    @SerializedName("konfirmasi")
    @Expose
    private boolean konfirmasi;

    @SerializedName("waktuBerangkat")
    @Expose
    private String waktuBerangkat;
    @SerializedName("waktuSampai")
    @Expose
    private String waktuSampai;
    /**
     * The JSON agenNaik goes into this differently named field, which is null when the key is
     * absent.
     */
    @SerializedName("agenNaik")
    @Expose
    private ConfirmBookingAgenNaik confirmBookingAgenNaik;
    @SerializedName("agenTurun")
    @Expose
    private ConfirmBookingAgenTurun confirmBookingAgenTurun;

    /**
     * Filled from penumpang and null if the JSON leaves it out, so guard before use.
     */
    @SerializedName("penumpang")
    @Expose
    private ConfirmBookingPenumpang confirmBookingPenumpang;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public String getJadwal() {
        return jadwal;
    }

    public void setJadwal(String jadwal) {
        this.jadwal = jadwal;
    }

    public List<Integer> getKursi() {
        return kursi;
    }

    public void setKursi(List<Integer> kursi) {
        this.kursi = kursi;
    }

    public String getTarif() {
        return tarif;
    }

    public void setTarif(String tarif) {
        this.tarif = tarif;
    }

    public boolean isKonfirmasi() {
        return konfirmasi;
    }

    public void setKonfirmasi(boolean konfirmasi) {
        this.konfirmasi = konfirmasi;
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

    public ConfirmBookingAgenNaik getConfirmBookingAgenNaik() {
        return confirmBookingAgenNaik;
    }

    public void setConfirmBookingAgenNaik(ConfirmBookingAgenNaik confirmBookingAgenNaik) {
        this.confirmBookingAgenNaik = confirmBookingAgenNaik;
    }

    public ConfirmBookingAgenTurun getConfirmBookingAgenTurun() {
        return confirmBookingAgenTurun;
    }

    public void setConfirmBookingAgenTurun(ConfirmBookingAgenTurun confirmBookingAgenTurun) {
        this.confirmBookingAgenTurun = confirmBookingAgenTurun;
    }

    public ConfirmBookingPenumpang getConfirmBookingPenumpang() {
        return confirmBookingPenumpang;
    }

    public void setConfirmBookingPenumpang(ConfirmBookingPenumpang confirmBookingPenumpang) {
        this.confirmBookingPenumpang = confirmBookingPenumpang;
    }
}
