/*
 * Main-screen binding that keeps five tab views in step with the view model's current position. A
 * click on any tab sends its index to the view model. executeBindings then marks as selected only
 * the tab whose index equals that position, so a tab click updates the highlight through the
 * observable rather than directly.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import com.jaldemex.life_sound.BR;
import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.viewmodel.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.viewpager, R.id.blur_view,
            R.id.tab_home, R.id.tab_article, R.id.tab_category, R.id.tab_favourite,
            R.id.tab_profile);
    /**
     * Filled from bindings slots 3 to 7, after the pager and blur view; this is why mapBindings is
     * asked for 8 slots.
     */
    private final View[] mTabs = new View[5];

    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        for (int i = 0; i < mTabs.length; i++) {
            // Copied into an effectively final local so that each listener keeps its own tab
            // index.
            int position = i;
            mTabs[i] = (View) bindings[3 + i];
            mTabs[i].setOnClickListener(v -> {
                // Clicks made before a view model is set are ignored.
                if (mViewModel != null) {
                    mViewModel.selectTab(position);
                }
            });
        }
        invalidateAll();
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        mViewModel = viewModel;
        changed(2, BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((MainViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty = mDirtyFlags;
        mDirtyFlags = 0;
        // bit 0: currentPosition (local field 0) changed, bit 1: viewModel set
        if ((dirty & 3) != 0) {
            ObservableInt position = mViewModel != null ? mViewModel.currentPosition : null;
            // Moves observed field 0 onto the new position observable so later changes to it mark
            // bit 0 dirty. Without a view model, nothing is observed and tab 0 is selected.
            updateRegistration(0, position);
            int selected = position != null ? position.get() : 0;
            for (int i = 0; i < mTabs.length; i++) {
                // With position 2, only the third tab, tab_category, is selected and the other
                // four are cleared.
                mTabs[i].setSelected(i == selected);
            }
        }
    }
}
