/*
 * Builds a 2-slot bindings array for the premium screen with a single id, the subscribe button
 * that the parent reads from slot 1.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldemex.life_sound.R;

public class ActivityPurchasePremiumBindingImpl extends ActivityPurchasePremiumBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.btn_subscribe);

    public ActivityPurchasePremiumBindingImpl(DataBindingComponent component, View root) {
        super(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }
}
