/*
 * Declares the main screen's binding. The blur root, pager and blur view come from slots 0 to 2,
 * and one observed field is reserved; the implementation uses it for the view model's current
 * position. mViewModel is stored here but is assigned only through the subclass's setViewModel.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.jaldemex.life_sound.viewmodel.MainViewModel;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityMainBinding extends PlainBinding {
    public final RelativeLayout blurRoot;
    public final ViewPager viewpager;
    public final BlurView blurView;
    protected MainViewModel mViewModel;

    protected ActivityMainBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, bindings);
        blurRoot = (RelativeLayout) bindings[0];
        viewpager = (ViewPager) bindings[1];
        blurView = (BlurView) bindings[2];
    }

    public abstract void setViewModel(MainViewModel viewModel);

    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
