/*
 * Gson target for one recharge history row, from op_name and re_amount through remainPre,
 * remainPost and operatorid. Every value stays the string the server sent, so callers parse
 * amounts themselves, and any key missing from the JSON leaves its getter returning null.
 */
package vwi.moryapay.com.model;

/**
 * One recharge history row, filled by Gson from the report JSON.
 */
public class GroupReport1 {

    private String op_name;
    private String re_amount;
    private String commision;
    private String date_time;
    private String status1;
    private String mob_name;
    private String transaction_id;
    private String check;
    private String mode;
    private String remainPre;
    private String debitamount;
    private String remainPost;
    private String responsediff;
    private String operatorid;

    public String getOp_name() {
        return op_name;
    }

    public String getRe_amount() {
        return re_amount;
    }

    public String getCommision() {
        return commision;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getStatus1() {
        return status1;
    }

    public String getMob_name() {
        return mob_name;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getCheck() {
        return check;
    }

    public String getMode() {
        return mode;
    }

    public String getRemainPre() {
        return remainPre;
    }

    public String getDebitamount() {
        return debitamount;
    }

    public String getRemainPost() {
        return remainPost;
    }

    public String getResponsediff() {
        return responsediff;
    }

    public String getOperatorid() {
        return operatorid;
    }
}
