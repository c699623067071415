/*
 * Exposes the two text views of a home-page music row so an adapter can set their text directly.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ItemHomepageMusicBinding extends PlainBinding {
    public final TextView tvTitle;
    public final TextView tvCatTitle;

    protected ItemHomepageMusicBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        // Index 1 is tv_title and index 2 is tv_cat_title, matching the order of the subclass's id
        // table.
        tvTitle = (TextView) bindings[1];
        tvCatTitle = (TextView) bindings[2];
    }
}
