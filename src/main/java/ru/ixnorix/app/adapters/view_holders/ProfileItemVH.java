/*
 * Holds the image and title views of a profile row, which ProfileItemAdapter fills in
 * onBindViewHolder. ButterKnife.bind assigns both in the constructor.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.ixnorix.app.R;

public class ProfileItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.profile_item_image) public ImageView image;
    @BindView(R.id.profile_item_title) public TextView title;

    public ProfileItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
