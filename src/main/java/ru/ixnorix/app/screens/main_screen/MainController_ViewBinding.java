/*
 * Binds MainController's annotated view fields by looking up each id in the inflated view, and
 * clears them again on unbind. Every lookup is required, so the constructor must get a view that
 * holds all eight ids.
 */
package ru.ixnorix.app.screens.main_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class MainController_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; the null marks the bindings as already cleared.
   */
  private MainController target;

  public MainController_ViewBinding(MainController target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when this id is missing or has the
    // wrong view type.
    target.allPrizeLabel = Utils.findRequiredViewAsType(source, R.id.all_prize_fund, "field 'allPrizeLabel'", TextView.class);
    target.allWinnersLabel = Utils.findRequiredViewAsType(source, R.id.all_winner_count, "field 'allWinnersLabel'", TextView.class);
    target.todayPrizeLabel = Utils.findRequiredViewAsType(source, R.id.today_prize_fund, "field 'todayPrizeLabel'", TextView.class);
    target.todayWinnersLabel = Utils.findRequiredViewAsType(source, R.id.today_winner_count, "field 'todayWinnersLabel'", TextView.class);
    target.allGamesBtn = Utils.findRequiredViewAsType(source, R.id.feed_all_games_btn, "field 'allGamesBtn'", TextView.class);
    target.feedRV = Utils.findRequiredViewAsType(source, R.id.feed_list, "field 'feedRV'", RecyclerView.class);
    // scannerView is a plain View, so it is looked up without a type check.
    target.scannerView = Utils.findRequiredView(source, R.id.feed_scanner_view, "field 'scannerView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MainController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    // Dropping the view references lets the old view hierarchy be freed while the controller
    // object itself lives on.
    target.allPrizeLabel = null;
    target.allWinnersLabel = null;
    target.todayPrizeLabel = null;
    target.todayWinnersLabel = null;
    target.allGamesBtn = null;
    target.feedRV = null;
    target.scannerView = null;
    target.progressBar = null;
  }
}
