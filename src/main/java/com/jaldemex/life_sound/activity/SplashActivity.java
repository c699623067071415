/*
 * Loads the app-wide data at start-up and moves to MainActivity only when the server answers with
 * a true status and settings. Those settings are saved first through a fresh SessionManager. On a
 * failed call or an incomplete answer it shows a toast and stays on the splash screen with no
 * retry. The class extends AppCompatActivity directly and uses BaseActivity only for its static
 * toast helper.
 */
package com.jaldemex.life_sound.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        disposable.add(RetrofitClient.getService().fetchAllData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data, throwable) -> {
                    if (data != null && data.getStatus() && data.getSettings() != null) {
                        new SessionManager(this).saveAppSettings(data.getSettings());
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        BaseActivity.showToast(this, getString(R.string.something_went_wrong));
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the request if the screen closes first, so the callback never starts another
        // activity from a destroyed one.
        disposable.clear();
    }
}
