/*
 * Gson model of a ticket check: a status that Gson maps to the enum by constant name, plus info
 * carrying a sum and a date.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckResult implements Serializable {

    @SerializedName("status")
    public CheckStatus status;

    @SerializedName("info")
    public CheckInfo info;

    public enum CheckStatus {
        EXISTS, WIN, LOSE, NEW
    }

    public static class CheckInfo {
        @SerializedName("sum")
        public int sum;
        @SerializedName("date")
        public long date;
    }
}
