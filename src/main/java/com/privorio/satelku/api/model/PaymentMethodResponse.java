package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethodResponse implements Serializable {
    /**
     * A fixed serialVersionUID, so Java serialization still accepts earlier copies after
     * compatible field changes, unlike the classes here that leave the value to be computed.
     */
    private final static long serialVersionUID = 931764410032759157L;
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Empty, not null, when the key is absent, because the initializer runs before Gson fills the
     * fields.
     */
    @SerializedName("metodePembayaran")
    @Expose
    private List<MetodePembayaran> metodePembayaran = new ArrayList<MetodePembayaran>();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<MetodePembayaran> getMetodePembayaran() {
        return metodePembayaran;
    }

    public void setMetodePembayaran(List<MetodePembayaran> metodePembayaran) {
        this.metodePembayaran = metodePembayaran;
    }
}
