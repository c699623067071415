/*
 * Hosts a five-page ViewPager and keeps it in sync with MainViewModel.currentPosition in both
 * directions. Page swipes write the position, and a property callback moves the pager when the
 * position changes from elsewhere. Pages 3 and 4 need a signed-in user; without one a login sheet
 * opens, and if it closes with still no user the position is set back to lastSelected. On start it
 * also asks for notification permission on Android 13 and later. For a signed-in user whose stored
 * device token is "123", it fetches a messaging token and re-registers the user with it, saving
 * the returned user.
 */
package com.jaldemex.life_sound.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.adapter.Fragment_PagerAdapter;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.databinding.ActivityMainBinding;
import com.jaldemex.life_sound.fragment.ArticleFragment;
import com.jaldemex.life_sound.fragment.CategoryFragment;
import com.jaldemex.life_sound.fragment.FavouriteFragment;
import com.jaldemex.life_sound.fragment.HomeFragment;
import com.jaldemex.life_sound.fragment.ProfileFragment;
import com.jaldemex.life_sound.retrofit.Const;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.Global;
import com.jaldemex.life_sound.utils.MyPlayStoreBilling;
import com.jaldemex.life_sound.utils.SessionManager;
import com.jaldemex.life_sound.viewmodel.MainViewModel;
import com.jaldemex.life_sound.viewmodel.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;
    SessionManager sessionManager;
    private ArrayList<Fragment> fragments;
    MyPlayStoreBilling myPlayStoreBilling;
    private MainViewModel viewModel;
    /**
     * Kept so onDestroy can remove this exact callback. The view model is scoped to the activity's
     * ViewModelStore, which can outlive this activity instance.
     */
    private Observable.OnPropertyChangedCallback positionCallback;

    // Handles the user's response to the notification permission dialog.
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The result is only logged; a refusal changes nothing else in this screen.
                Log.i("TAG", ": "+ isGranted);
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Force the view below the status bar and draw over it
        View decorView = getWindow().getDecorView();
        // Keeps the left, right and bottom system insets but reports a top inset of 0, so content
        // runs under the transparent status bar. requestApplyInsets then forces a pass so the
        // listener takes effect at once.
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    0,
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());
        });
        ViewCompat.requestApplyInsets(decorView);

        // make the status bar transparent
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Must come before initView and setObserver, which both read views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        sessionManager= new SessionManager(this);

        viewModel = new ViewModelProvider(this, new ViewModelFactory(new MainViewModel()).createFor()).get(MainViewModel.class);

        // initView sets the adapter and page listener before setObserver registers the callback.
        // setViewModel comes last, so any position change the layout makes reaches a pager that is
        // already set up.
        initView();
        setObserver();
        checkNotificationPermission();
        binding.setViewModel(viewModel);
    }

    /*
    * switches the pager page when the selected tab changes
    * */
    private void setObserver() {
        // Fires on every currentPosition change, including ones from onPageSelected. The
        // getCurrentItem checks skip a redundant setCurrentItem when the pager already shows the
        // page, for example after a swipe.
        viewModel.currentPosition.addOnPropertyChangedCallback(positionCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int selectedPosition = ((ObservableInt) sender).get();
                switch (selectedPosition){
                    case 0:
                    case 1:
                    case 2:
                        if(binding.viewpager.getCurrentItem() != selectedPosition){
                            binding.viewpager.setCurrentItem(selectedPosition,true);
                        }
                        break;
                    case 3:
                    case 4:
                        // Example: signed out, a swipe to page 4 sets currentPosition to 4 and
                        // opens the login sheet. If it closes with no user and lastSelected holds
                        // 1, setting 1 re-enters this callback and moves the pager back to page 1.
                        if (sessionManager.getUser()==null){
                            // login click
                            initLogin(MainActivity.this, new OnLoginSheetClose() {
                                @Override
                                public void onClose() {
                                    if (sessionManager.getUser()==null){
                                        viewModel.currentPosition.set(viewModel.lastSelected.get());
                                    }else{
                                        // selectedPosition is the value captured when the sheet
                                        // opened, not the current position at close time.
                                        if(binding.viewpager.getCurrentItem() != selectedPosition){
                                            binding.viewpager.setCurrentItem(selectedPosition,true);
                                        }
                                    }
                                }
                            });
                        }else {
                            if(binding.viewpager.getCurrentItem() != selectedPosition){
                                binding.viewpager.setCurrentItem(selectedPosition,true);
                            }
                        }
                        break;

                }

            }
        });
    }

    private void checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.currentPosition.removeOnPropertyChangedCallback(positionCallback);
        // Cancels a registerUser call still in flight, so its result cannot write to the session
        // after the activity is gone.
        disposable.dispose();
    }

    private void initView() {
        setBlur(binding.blurView, binding.blurRoot);
        // The order of adds fixes the page indices used in setObserver: 0 home, 1 article, 2
        // category, 3 favourite and 4 profile, the last two being login-gated.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ArticleFragment());
        fragments.add(new CategoryFragment());
        fragments.add(new FavouriteFragment());
        fragments.add(new ProfileFragment());
        // With this behaviour only the visible page reaches RESUMED; the others are held at
        // STARTED.
        Fragment_PagerAdapter viewPagerAdapter = new Fragment_PagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPagerAdapter.setFragments(fragments);
        binding.viewpager.setAdapter(viewPagerAdapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pushes swipes into the view model, which in turn runs the property callback.
                viewModel.currentPosition.set(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // checkFirebaseToken reads the stored user without a null check, so it is called only when
        // one exists.
        if(sessionManager.getUser()!=null){
            checkFirebaseToken();
        }
    }

    private void checkFirebaseToken() {
            // Only a stored token equal to "123" triggers the fetch; any other value leaves the
            // token as stored.
            if (Objects.equals(sessionManager.getUser().getData().getDeviceToken(), "123")) {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                // A failed fetch ends silently, with no retry and no profile
                                // update.
                                if (!task.isSuccessful()) {
                                    return;
                                }
                                // Get new FCM registration token
                                if (task.getResult()!=null){
                                    HashMap<String, Object> data = new HashMap<>();
                                    Log.i("TAG", "onComplete: from mainActivity token received");
                                    data.put(Const.ApiParams.device_token, task.getResult());
                                    updateProfile(data);
                                }
                            }
                        });
            }
    }

    /**
     * Fills the map with identity, full name, device type 0 and login type from the stored user,
     * and overwrites any of those keys already present. It then sends the map through
     * registerUser. Only a response carrying data replaces the stored user and Global's copy.
     */
    private void updateProfile(HashMap<String, Object> data) {
        data.put("identity", sessionManager.getUser().getData().getIdentity());
        data.put("fullname", sessionManager.getUser().getData().getFullname());
        data.put(Const.ApiParams.device_type, 0);
        data.put(Const.ApiParams.login_type, sessionManager.getUser().getData().getLoginType());

        // The call runs on the io scheduler, and its result is handled on the main thread, where
        // the session is updated.
        disposable.add(RetrofitClient.getService().registerUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(throwable -> {
                })
                .subscribe((user, throwable) -> {
                    // On failure user is null. A response without data leaves the stored user as
                    // it was.
                    if (user!=null && user.getData()!=null){
                        sessionManager.saveUser(user);
                        Global.setMyUser(sessionManager.getUser());

                    }
                }));
    }
    /**
     * Although declared last, the field is initialised when the instance is built, before onCreate
     * can reach updateProfile.
     */
    CompositeDisposable disposable = new CompositeDisposable();
}
