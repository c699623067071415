/*
 * Offers timer lengths from 5 to 60 minutes, each shown as a label formatted from its seconds. A
 * tap saves the chosen length in seconds, turns the timer on and closes the screen.
 */
package com.jaldemex.life_sound.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.databinding.ActivityTimerBinding;
import com.jaldemex.life_sound.utils.Global;

import java.util.ArrayList;
import java.util.List;

public class TimerActivity extends BaseActivity {
    ActivityTimerBinding binding;
    final int[] minutes = {5, 10, 15, 30, 60};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer);
        List<String> labels = new ArrayList<>();
        for (int m : minutes) {
            labels.add(Global.convertSecondsToTimerTime(m * 60));
        }
        binding.lvTimer.setAdapter(new ArrayAdapter<>(this, R.layout.item_timer, R.id.tv_time, labels));
        binding.lvTimer.setOnItemClickListener((parent, view, position, id) -> {
            // Stores seconds, so the 30-minute row at position 3 saves 1800; labels were built
            // from minutes in the same order, so one position indexes both.
            sessionManager.saveTimerTime(minutes[position] * 60);
            sessionManager.setIsTimerOn(true);
            finish();
        });
    }
}
