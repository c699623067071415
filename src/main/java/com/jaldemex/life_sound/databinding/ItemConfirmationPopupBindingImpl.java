/*
 * Supplies the id table that places btn_yes and btn_cancel at the indices the parent class casts.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldemex.life_sound.R;

public class ItemConfirmationPopupBindingImpl extends ItemConfirmationPopupBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.btn_yes, R.id.btn_cancel);

    public ItemConfirmationPopupBindingImpl(DataBindingComponent component, View root) {
        // Three slots: the root at 0, btn_yes at 1 and btn_cancel at 2; reordering the ids would
        // break the parent's Button casts.
        super(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }
}
