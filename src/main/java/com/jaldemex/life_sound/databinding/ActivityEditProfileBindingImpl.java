/*
 * Builds the edit-profile bindings array. mapBindings is asked for 4 slots, enough for the
 * parent's reads at index 1 to 3, and finds those three views by the ids in sViewsWithIds.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldemex.life_sound.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.img_profile, R.id.et_fullname,
            R.id.btn_save);

    public ActivityEditProfileBindingImpl(DataBindingComponent component, View root) {
        super(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }
}
