package com.jaldemex.life_sound.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

/**
 * A page; one made with a layout id inflates that layout through its binding.
 */
public class BaseFragment extends Fragment {
    private int layoutId;

    public BaseFragment() {
    }

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, layoutId, container, false).getRoot();
    }
}
