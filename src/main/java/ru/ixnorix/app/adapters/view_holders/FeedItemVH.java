/*
 * Holds four TextViews of a feed row: fd, fp, email and prize. ButterKnife.bind finds them by id
 * in itemView during construction.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.ixnorix.app.R;

public class FeedItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.feed_item_fd) public TextView fd;
    @BindView(R.id.feed_item_fp) public TextView fp;
    @BindView(R.id.feed_item_email) public TextView email;
    @BindView(R.id.feed_item_prize) public TextView prize;

    public FeedItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    
}
