/*
 * A fragment that only passes its layout resource to BaseFragment's constructor.
 */
package com.jaldemex.life_sound.fragment;

import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.base.BaseFragment;

public class ArticleFragment extends BaseFragment {
    public ArticleFragment() {
        super(R.layout.fragment_article);
    }
}
