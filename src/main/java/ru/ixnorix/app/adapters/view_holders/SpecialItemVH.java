/*
 * Holds a promotion row's title and text TextViews, which SpecialItemAdapter fills with a name and
 * short description. ButterKnife.bind assigns both during construction.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.ixnorix.app.R;

public class SpecialItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.special_item_title) public TextView title;
    @BindView(R.id.special_item_text) public TextView text;

    public SpecialItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
