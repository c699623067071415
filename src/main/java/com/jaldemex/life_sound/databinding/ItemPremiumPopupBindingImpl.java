/*
 * Supplies the id table that places btn_subscribe and btn_cancel at the indices the parent class
 * casts to Button.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldemex.life_sound.R;

public class ItemPremiumPopupBindingImpl extends ItemPremiumPopupBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.btn_subscribe, R.id.btn_cancel);

    public ItemPremiumPopupBindingImpl(DataBindingComponent component, View root) {
        // Three slots: the root at 0, btn_subscribe at 1 and btn_cancel at 2.
        super(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }
}
