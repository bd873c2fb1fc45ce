/*
 * Serializable state of a booking in progress, passed between screens as an intent extra. It holds
 * the origin and destination agents and cities, the departure date as text and as a Calendar, the
 * chosen schedule and fare, passengers, seats and payment. Most members are plain accessors; reset
 * clears the state and dataValid checks that the required fields are filled. Serializing it also
 * writes calendarBerangkat and personList, so the list and its Person elements must be
 * serializable at that point.
 */
package com.privorio.satelku.other;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class BookInformation implements Serializable {

    private int agenAsalId;
    private int agenTujuanId;
    private int rute;
    /**
     * Filled from the schedule the user taps in ScheduleActivity, together with jadwalBerangkat
     * and tarif.
     */
    private int jadwalId;
    private String kotaAsal;
    private String kotaTujuan;
    /**
     * Text form of the date, kept apart from calendarBerangkat; no method here keeps the two in
     * step.
     */
    private String tanggalBerangkat;
    /**
     * Holds display text such as "Pukul 08:00" rather than a raw time when set from
     * ScheduleActivity.
     */
    private String jadwalBerangkat;
    private String penumpang;
    private int tarif;
    private String paymentMethodCode;
    private String paymentMethod;
    private String seatNumbers;
    /**
     * ScheduleActivity formats this Calendar, not tanggalBerangkat, as the date of the schedule
     * query.
     */
    private Calendar calendarBerangkat;
    private List<Person> personList;

    /**
     * Sets every int field except tarif back to 0 and every other field to null, so tarif keeps
     * its last value.
     */
    public void reset() {
        agenAsalId = 0;
        agenTujuanId = 0;
        rute = 0;
        jadwalId = 0;
        kotaAsal = null;
        kotaTujuan = null;
        tanggalBerangkat = null;
        jadwalBerangkat = null;
        penumpang = null;
        personList = null;
        calendarBerangkat = null;
        seatNumbers = null;
        paymentMethodCode = null;
        paymentMethod = null;
    }

    public int getAgenAsalId() {
        return agenAsalId;
    }

    public void setAgenAsalId(int agenAsalId) {
        this.agenAsalId = agenAsalId;
    }

    public int getAgenTujuanId() {
        return agenTujuanId;
    }

    public void setAgenTujuanId(int agenTujuanId) {
        this.agenTujuanId = agenTujuanId;
    }

    public int getRute() {
        return rute;
    }

    public void setRute(int rute) {
        this.rute = rute;
    }

    public String getKotaAsal() {
        return kotaAsal;
    }

    public void setKotaAsal(String kotaAsal) {
        this.kotaAsal = kotaAsal;
    }

    public String getKotaTujuan() {
        return kotaTujuan;
    }

    public void setKotaTujuan(String kotaTujuan) {
        this.kotaTujuan = kotaTujuan;
    }

    public String getTanggalBerangkat() {
        return tanggalBerangkat;
    }

    public void setTanggalBerangkat(String tanggalBerangkat) {
        this.tanggalBerangkat = tanggalBerangkat;
    }

    public Calendar getCalendarBerangkat() {
        return calendarBerangkat;
    }

    public void setCalendarBerangkat(Calendar calendarBerangkat) {
        this.calendarBerangkat = calendarBerangkat;
    }

    public int getTarif() {
        return tarif;
    }

    public void setTarif(int tarif) {
        this.tarif = tarif;
    }

    public int getJadwalId() {
        return jadwalId;
    }

    public void setJadwalId(int jadwalId) {
        this.jadwalId = jadwalId;
    }

    public String getJadwalBerangkat() {
        return jadwalBerangkat;
    }

    public void setJadwalBerangkat(String jadwalBerangkat) {
        this.jadwalBerangkat = jadwalBerangkat;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPenumpang() {
        return penumpang;
    }

    public void setPenumpang(String penumpang) {
        this.penumpang = penumpang;
    }

    public List<Person> getPersonList() {
        return personList;
    }

    public void setPersonList(List<Person> personList) {
        this.personList = personList;
    }

    /**
     * True only when the four strings are non-null and not empty and at least one person is
     * listed. For example, kotaAsal "" gives false. Ids, route, fare, seats and payment are not
     * checked.
     */
    public boolean dataValid() {
        return kotaAsal != null && !kotaAsal.equals("") &&
                kotaTujuan != null && !kotaTujuan.equals("") &&
                tanggalBerangkat != null && !tanggalBerangkat.equals("") &&
                jadwalBerangkat != null && !jadwalBerangkat.equals("") &&
                personList != null && personList.size() != 0;
    }

    public String getSeatNumbers() {
        return seatNumbers;
    }

    public void setSeatNumbers(String seatNumbers) {
        this.seatNumbers = seatNumbers;
    }

}
