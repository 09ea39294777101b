/*
 * Only holds MyIncomeModel, one income report row: a type with its total, success, failed and
 * pending strings.
 */
package vwi.moryapay.com.AsyncTask;

/**
 * Holds the income report's rows.
 */
public class IncomeTask {

    public static class MyIncomeModel {
        public String type;
        public String totalIncome;
        public String totalSuccess;
        public String totalFaild;
        public String totalPending;
    }
}
