/*
 * Gson model of winner statistics: winner counts overall and for today, and the prize fund overall
 * and for today.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

public class WinnersStats {

    @SerializedName("all_winner_count")
    public int allWinnerCount;

    @SerializedName("today_winners_count")
    public int todayWinnersCount;

    @SerializedName("all_prize_fund")
    public double allPrizeFund;

    @SerializedName("today_prize_fund")
    public double todayPrizeFund;
}
