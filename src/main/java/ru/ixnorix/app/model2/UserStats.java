/*
 * Gson model of the user's totals: ticket sum and ticket count, sum gained, and the overall prize
 * fund.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

public class UserStats {

    @SerializedName("tickets_sum")
    public double ticketsSum;

    @SerializedName("tickets_count")
    public int ticketsCount;

    @SerializedName("sum_gain")
    public double sumGain;

    @SerializedName("all_prize_fund")
    public double allPrizeFund;
}
