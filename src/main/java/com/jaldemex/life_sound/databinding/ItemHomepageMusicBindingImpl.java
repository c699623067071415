/*
 * Supplies the id table that places tv_title and tv_cat_title at the indices the parent class
 * casts to TextView.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldemex.life_sound.R;

public class ItemHomepageMusicBindingImpl extends ItemHomepageMusicBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_title, R.id.tv_cat_title);

    public ItemHomepageMusicBindingImpl(DataBindingComponent component, View root) {
        // Three slots: the root at 0, then tv_title at 1 and tv_cat_title at 2.
        super(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }
}
