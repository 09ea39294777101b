/*
 * Gson target for one IMPS transfer history row, holding sender, beneficiary, amount, fee,
 * sharing, timing and reference fields exactly as the report JSON sends them. Every value is a
 * String, amounts included, so screens that add or compare them must parse first, and a key the
 * server omits leaves its getter returning null. Nothing here is computed; each getter returns its
 * field unchanged.
 */
package vwi.moryapay.com.model;

/**
 * One IMPS transfer history row, filled by Gson from the report JSON.
 */
public class ImpsGroupReport {

    private String senderMob;
    private String beniAccountNo;
    private String amount;
    private String status;
    private String dates;
    private String cashBack;
    private String fee;
    private String total_a;
    private String sharing_p;
    private String my_sharing;
    private String gst;
    private String tds;
    private String opning_amount;
    private String res_time;
    private String transaction_id;
    private String bankRefId;
    private String beniBankName;
    private String beniName;
    private String beniIfscCode;
    /**
     * dates and date_time are separate keys; Gson fills each only from its own key.
     */
    private String date_time;
    private String rem_reamin;
    private String transactionMode;
    private String transactionType;
    private String commonTranid;
    private String re_Mobile;
    private String re_email;
    private String firmName;
    private String customerFeeNetAmount;
    private String customerFeeGST;

    /**
     * Only getters are declared, so after parsing a row is read-only to callers.
     */
    public String getSenderMob() {
        return senderMob;
    }

    public String getBeniAccountNo() {
        return beniAccountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDates() {
        return dates;
    }

    public String getCashBack() {
        return cashBack;
    }

    public String getFee() {
        return fee;
    }

    public String getTotal_a() {
        return total_a;
    }

    public String getSharing_p() {
        return sharing_p;
    }

    public String getMy_sharing() {
        return my_sharing;
    }

    public String getGst() {
        return gst;
    }

    public String getTds() {
        return tds;
    }

    public String getOpning_amount() {
        return opning_amount;
    }

    public String getRes_time() {
        return res_time;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getBankRefId() {
        return bankRefId;
    }

    public String getBeniBankName() {
        return beniBankName;
    }

    public String getBeniName() {
        return beniName;
    }

    public String getBeniIfscCode() {
        return beniIfscCode;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getRem_reamin() {
        return rem_reamin;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getCommonTranid() {
        return commonTranid;
    }

    public String getRe_Mobile() {
        return re_Mobile;
    }

    public String getRe_email() {
        return re_email;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getCustomerFeeNetAmount() {
        return customerFeeNetAmount;
    }

    public String getCustomerFeeGST() {
        return customerFeeGST;
    }
}
