package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookingTiket implements Serializable {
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
     * Each seat is one Integer element, so JSON [3, 4] gives a two-element list. When the key is
     * absent, the empty list from the initializer stays, so getKursi() returns an empty list
     * rather than null.
     */
    @SerializedName("kursi")
    @Expose
    private List<Integer> kursi = new ArrayList<Integer>();
    /**
     * Plain int holding the decoded tarif, or 0 when the key is missing; ConfirmBookingTiket keeps
     * the same key as a String.
     */
    @SerializedName("tarif")
    @Expose
    private int tarif;
    /**
     * Primitive boolean, so an absent konfirmasi key reads as false, the same as an explicit
     * false.
     */
    @SerializedName("konfirmasi")
    @Expose
    private boolean konfirmasi;
    @SerializedName("hangus")
    @Expose
    private String hangus;
    @SerializedName("waktuBerangkat")
    @Expose
    private String waktuBerangkat;
    @SerializedName("waktuSampai")
    @Expose
    private String waktuSampai;
    /**
     * The JSON key agenNaik fills this BookingAgenNaik field. When the key is missing the field
     * stays null, so callers must check it before reading its members, as with the other three
     * nested objects.
     */
    @SerializedName("agenNaik")
    @Expose
    private BookingAgenNaik bookingAgenNaik;
    @SerializedName("agenTurun")
    @Expose
    private BookingAgenTurun bookingAgenTurun;

    @SerializedName("penumpang")
    @Expose
    private BookingPenumpang bookingPenumpang;
    @SerializedName("pembayaran")
    @Expose
    private BookingPembayaran bookingPembayaran;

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

    public String getHangus() {
        return hangus;
    }

    public void setHangus(String hangus) {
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

    public BookingAgenNaik getBookingAgenNaik() {
        return bookingAgenNaik;
    }

    public void setBookingAgenNaik(BookingAgenNaik bookingAgenNaik) {
        this.bookingAgenNaik = bookingAgenNaik;
    }

    public BookingAgenTurun getBookingAgenTurun() {
        return bookingAgenTurun;
    }

    public void setBookingAgenTurun(BookingAgenTurun bookingAgenTurun) {
        this.bookingAgenTurun = bookingAgenTurun;
    }

    public BookingPenumpang getBookingPenumpang() {
        return bookingPenumpang;
    }

    public void setBookingPenumpang(BookingPenumpang bookingPenumpang) {
        this.bookingPenumpang = bookingPenumpang;
    }

    public BookingPembayaran getBookingPembayaran() {
        return bookingPembayaran;
    }

    public void setBookingPembayaran(BookingPembayaran bookingPembayaran) {
        this.bookingPembayaran = bookingPembayaran;
    }
}
