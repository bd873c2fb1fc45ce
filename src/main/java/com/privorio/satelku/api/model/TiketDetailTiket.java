/*
 * Holds one ticket as Gson reads it from JSON: booking identifiers, schedule, seats, fare,
 * confirmation and expiry flags, times, and three nested objects for boarding agent, drop-off
 * agent and passenger. The class is Serializable, so every non-null nested object must be
 * Serializable too, or serializing the ticket throws NotSerializableException. Primitive fields
 * fall back to 0 or false when their key is missing from the reply.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TiketDetailTiket implements Serializable{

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
     * Starts as an empty list, so when Gson builds the object through the no-argument constructor
     * and the key is absent, callers get an empty list rather than null. An explicit JSON null
     * still overwrites it with null.
     */
    @SerializedName("kursi")
    @Expose
    private List<Integer> kursi = new ArrayList<>();

    /**
     * The fare is stored as a plain int with no currency or scaling applied here. A missing key
     * leaves it at 0.
     */
    @SerializedName("tarif")
    @Expose
    private int tarif;

    /**
     * Missing keys leave this and the next flag false, which a caller cannot tell apart from an
     * explicit false.
     */
    @SerializedName("konfirmasi")
    @Expose
    private boolean konfirmasi;

    @SerializedName("hangus")
    @Expose
    private boolean hangus;

    @SerializedName("waktuBerangkat")
    @Expose
    private String waktuBerangkat;

    @SerializedName("waktuSampai")
    @Expose
    private String waktuSampai;

    /**
     * The JSON key is "agenNaik", while the field and accessors use the longer class-style name.
     */
    @SerializedName("agenNaik")
    @Expose
    private TiketDetailAgenNaik tiketDetailAgenNaik;

    @SerializedName("agenTurun")
    @Expose
    private TiketDetailAgenTurun tiketDetailAgenTurun;

    /**
     * Passenger details come from the "penumpang" key; serializing a ticket with a non-null value
     * here requires that type to be Serializable as well.
     */
    @SerializedName("penumpang")
    @Expose
    private TiketDetailPenumpang tiketDetailPenumpang;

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

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter this ticket.
     */
    public List<Integer> getKursi() {
        return kursi;
    }

    public void setKursi(List<Integer> kursi) {
        this.kursi = kursi;
    }

    public int getTarif() {
        return tarif;
    }

    public void setTarif(int tarif) {
        this.tarif = tarif;
    }

    public boolean isKonfirmasi() {
        return konfirmasi;
    }

    public void setKonfirmasi(boolean konfirmasi) {
        this.konfirmasi = konfirmasi;
    }

    public boolean isHangus() {
        return hangus;
    }

    public void setHangus(boolean hangus) {
        this.hangus = hangus;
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

    public TiketDetailAgenNaik getTiketDetailAgenNaik() {
        return tiketDetailAgenNaik;
    }

    public void setTiketDetailAgenNaik(TiketDetailAgenNaik tiketDetailAgenNaik) {
        this.tiketDetailAgenNaik = tiketDetailAgenNaik;
    }

    public TiketDetailAgenTurun getTiketDetailAgenTurun() {
        return tiketDetailAgenTurun;
    }

    public void setTiketDetailAgenTurun(TiketDetailAgenTurun tiketDetailAgenTurun) {
        this.tiketDetailAgenTurun = tiketDetailAgenTurun;
    }

    public TiketDetailPenumpang getTiketDetailPenumpang() {
        return tiketDetailPenumpang;
    }

    public void setTiketDetailPenumpang(TiketDetailPenumpang tiketDetailPenumpang) {
        this.tiketDetailPenumpang = tiketDetailPenumpang;
    }

}
