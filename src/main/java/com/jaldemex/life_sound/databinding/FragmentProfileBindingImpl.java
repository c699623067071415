/*
 * Binds the profile screen's layout, looking up its sixteen id-bearing views once when the binding
 * is constructed.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldemex.life_sound.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {
    /**
     * Per the ids helper, the view with the first id lands at index 1 and the last,
     * lout_delete_account, at index 16.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.lout_loader, R.id.tv_for_pro,
            R.id.lout_pro, R.id.tv_saved_time, R.id.switch_noti, R.id.switch_timer,
            R.id.tv_full_ame, R.id.img_user, R.id.img_profile, R.id.img_edit, R.id.lout_timer,
            R.id.lout_privacy, R.id.lout_language, R.id.lout_rate_us, R.id.lout_logout,
            R.id.lout_delete_account);

    public FragmentProfileBindingImpl(DataBindingComponent component, View root) {
        // 17 slots: index 0 for the root plus the 16 ids in the table.
        super(component, root, mapBindings(component, root, 17, null, sViewsWithIds));
    }
}
