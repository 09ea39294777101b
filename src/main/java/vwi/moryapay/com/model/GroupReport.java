/*
 * Gson target that carries two report shapes in one class: operator rows with name, code,
 * commision and status, and outstanding rows with email, name, farmName, remain_pos, balance_type,
 * credit and date. Any key absent from the JSON leaves its getter returning null.
 */
package vwi.moryapay.com.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One operator status group or outstanding report row, filled by Gson from the report JSON.
 */
public class GroupReport {

    /**
     * Starts empty instead of null, so a list adapter may read it for any row; Gson replaces it
     * when the JSON has a children array.
     */
    public List<String> children = new ArrayList<>();

    private String operatorName;
    private String operatorCode;
    private String commision;
    private String operatorStatus;
    private String email;
    private String name;
    private String farmName;
    private String remain_pos;
    private String balance_type;
    private String credit;
    private String date;

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getCommision() {
        return commision;
    }

    public String getOperatorStatus() {
        return operatorStatus;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getRemain_pos() {
        return remain_pos;
    }

    public String getBalance_type() {
        return balance_type;
    }

    public String getCredit() {
        return credit;
    }

    public String getDate() {
        return date;
    }
}
