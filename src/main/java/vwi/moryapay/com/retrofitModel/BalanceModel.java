package vwi.moryapay.com.retrofitModel;

/**
 * Reply of the balance, news and credit report calls; Gson fills the fields by name.
 */
public class BalanceModel {
    private String balance;
    private String message;
    private String adminCreditAmt;
    private String dealerCreditAmt;

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }

    public String getAdminCreditAmt() {
        return adminCreditAmt;
    }

    public String getDealerCreditAmt() {
        return dealerCreditAmt;
    }
}
