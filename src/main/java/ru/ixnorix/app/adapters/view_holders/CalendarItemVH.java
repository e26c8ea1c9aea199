/*
 * Holds a calendar row's day TextView. ButterKnife.bind in the constructor fills the annotated
 * field from itemView, so it is set once construction returns.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.ixnorix.app.R;

public class CalendarItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.calendar_item_day) public TextView day;

    public CalendarItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
