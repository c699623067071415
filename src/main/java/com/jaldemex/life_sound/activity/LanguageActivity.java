/*
 * Lists the app languages and applies the one tapped. The tapped position indexes both the
 * displayed names and the parallel codes array; the code is saved in the session, set as the
 * application locale list, and then the screen closes.
 */
package com.jaldemex.life_sound.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.databinding.DataBindingUtil;

import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.databinding.ActivityLanguageBinding;

public class LanguageActivity extends BaseActivity {
    ActivityLanguageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        binding.lvLanguage.setAdapter(new ArrayAdapter<>(this, R.layout.item_language, R.id.tv_language, getResources().getStringArray(R.array.languages)));
        // The languages and language_codes arrays must share order and length, because a position
        // past the end of codes would throw.
        binding.lvLanguage.setOnItemClickListener((parent, view, position, id) -> {
            sessionManager.saveLanguage(codes[position]);
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(codes[position]));
            finish();
        });
    }
}
