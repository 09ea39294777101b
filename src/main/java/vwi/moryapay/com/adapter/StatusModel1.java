package vwi.moryapay.com.adapter;

/**
 * One name and code row of the IFSC list.
 */
public class StatusModel1 {
    public String operatoeName2;
    public String operatorCode2;

    public String getOperatoeName2() {
        return operatoeName2;
    }
}
