package app.ads.cell.rule.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductOrderPayload {
    @SerializedName("pay_prd_ids")
    private List<String> payPrdIds;
    @SerializedName("prd_id")
    private int prdId;

    public final void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    public final List<String> getPayPrdIds() {
        return this.payPrdIds;
    }

    public final void setPayPrdIds(List<String> list) {
        this.payPrdIds = list;
    }

    public final int getPrdId() {
        return this.prdId;
    }
}
