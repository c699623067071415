/*
 * Binds the bottom player bar to three variables: whether a track is playing, the bar's
 * visibility, and the track shown. The two observables are registered as observed fields 0 and 1,
 * so a change inside them reruns executeBindings. The track item is a plain value and redraws only
 * when it is set again. Each dirty bit redraws only its own part of the bar: bit 0 the play icon,
 * bit 1 the blur view's visibility, bit 2 the texts.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.jaldemex.life_sound.BR;
import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.modal.GetAllData;

public class BottomPlayerBindingImpl extends BottomPlayerBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.iv_play, R.id.lnr_play,
            R.id.tv_title, R.id.tv_cat_title);
    /**
     * The two title views are read from slots 3 and 4 and kept private, not exposed on the parent
     * like the other views.
     */
    private final TextView mTvTitle;
    private final TextView mTvCatTitle;

    public BottomPlayerBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private BottomPlayerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        mTvTitle = (TextView) bindings[3];
        mTvCatTitle = (TextView) bindings[4];
        invalidateAll();
    }

    @Override
    public void setIsPlay(ObservableBoolean isPlay) {
        // Registering before storing moves observed field 0 from any old observable to the new
        // one; with null nothing is observed and the icon falls back to play.
        updateRegistration(0, isPlay);
        mIsPlay = isPlay;
        changed(1, BR.isPlay);
    }

    @Override
    public void setPlayerVisibility(ObservableInt playerVisibility) {
        // Moves observed field 1 to the new observable, so later visibility changes mark bit 1
        // dirty.
        updateRegistration(1, playerVisibility);
        mPlayerVisibility = playerVisibility;
        changed(2, BR.playerVisibility);
    }

    @Override
    public void setPlayerData(GetAllData.MusicsItem playerData) {
        mPlayerData = playerData;
        changed(4, BR.playerData);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.isPlay:
                setIsPlay((ObservableBoolean) variable);
                return true;
            case BR.playerVisibility:
                setPlayerVisibility((ObservableInt) variable);
                return true;
            case BR.playerData:
                setPlayerData((GetAllData.MusicsItem) variable);
                return true;
        }
        // Unknown ids return false so the caller can tell this layout has no such variable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty = mDirtyFlags;
        mDirtyFlags = 0;
        if ((dirty & 1) != 0) {
            boolean playing = mIsPlay != null && mIsPlay.get();
            ivPlay.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        }
        if ((dirty & 2) != 0) {
            // A null observable falls back to VISIBLE; otherwise the held int is applied directly
            // as a View visibility value such as GONE.
            blurView.setVisibility(mPlayerVisibility != null ? mPlayerVisibility.get() : View.VISIBLE);
        }
        if ((dirty & 4) != 0) {
            // A missing track or category gives null text, which leaves the matching TextView
            // empty.
            GetAllData.Category category = mPlayerData != null ? mPlayerData.getCategory() : null;
            mTvTitle.setText(mPlayerData != null ? mPlayerData.getTitle() : null);
            mTvCatTitle.setText(category != null ? category.getTitle() : null);
        }
    }
}
