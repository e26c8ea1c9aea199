/*
 * Assigns ProfileItemVH's ImageView and TextView from a view by id and clears them again on
 * unbind. The stored holder is the link between the two calls.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class ProfileItemVH_ViewBinding implements Unbinder {

    private ProfileItemVH holder;

    public ProfileItemVH_ViewBinding(ProfileItemVH holder, View view) {
        this.holder = holder;
        // The image must be an ImageView and the title a TextView. A missing id or a mismatched
        // type throws, naming the field.
        holder.image = Utils.findRequiredViewAsType(view, R.id.profile_item_image, "field 'image'", ImageView.class);
        holder.title = Utils.findRequiredViewAsType(view, R.id.profile_item_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileItemVH holder = this.holder;
        // A second unbind throws because the holder was already released by the first.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.image = null;
        holder.title = null;
    }
    
}
