/*
 * Shows one track, received as JSON in the "player_data" extra, and drives playback through the
 * inherited playerService and its OnlinePlayer. A PlayerListener updates the play icon, title,
 * artwork, times and seek bar, but mostly only while isNewData is set. isNewData starts true only
 * if OnlinePlayer.currentMusicId matches this track, and it is set again when the user starts or
 * skips here. Once a track passes a configured number of seconds, a single play is reported
 * through increasePlayApi. The like button rewrites the user's liked id list on the server, and
 * premium tracks need a premium session or show a subscription popup.
 */
package com.jaldemex.life_sound.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.databinding.ActivityMusicPlayBinding;
import com.jaldemex.life_sound.databinding.ItemPremiumPopupBinding;
import com.jaldemex.life_sound.modal.GetAllData;
import com.jaldemex.life_sound.retrofit.Const;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.Global;
import com.jaldemex.life_sound.utils.SessionManager;
import com.jaldemex.life_sound.utils.ads.MyInterstitialAds;
import com.jaldemex.life_sound.utils.player.OnlinePlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MusicPlayActivity extends BaseActivity {

    ActivityMusicPlayBinding binding;
    GetAllData.MusicsItem sound;
    MyInterstitialAds interstitialAds ;
    SessionManager sessionManager;
    private ExoPlayer player;
    /**
     * Last known playing state; playMusic flips it to choose between play and pause.
     */
    boolean isPlay = false;
    /**
     * Set by playMusic when it starts a queue, so the next track-change callback skips the redraw.
     */
    boolean isFirstTime = false;
    /**
     * Gate for most listener updates: while false, play state, track changes and progress bars
     * from the player are not shown here.
     */
    boolean isNewData = false;
    /**
     * Threshold in seconds, read from app settings in initListener.
     */
    int increse_play_after = 0;
    /**
     * Id of the last track reported as played; starts at 0.
     */
    int incresed_id = 0;
    public static int id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Force the view below the status bar and draw over it
        View decorView = getWindow().getDecorView();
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_play);
        // Created here so onBackPressed can show the ad.
        interstitialAds = new MyInterstitialAds(this);
        // initView must run first, because initListener reads sessionManager and sound, which
        // initView sets.
        initView();
        initListener();
    }

    private void setSoundToUi(GetAllData.MusicsItem sound) {
        if (sound!=null) {
            binding.tvTitle.setText(sound.getTitle());
            binding.tvCatTitle.setText(sound.getCategory().getTitle());
            if (sound.getImage() != null) {
                // The stored image value is a relative path, prefixed with Const.ITEM_URL to form
                // the load URL.
                String url = Const.ITEM_URL + sound.getImage();
                Glide.with(this)
                        .load(url)
                        .into(binding.imgMain);
            }
        }

        if (sessionManager.getUser()!=null){
            // The user's liked ids are stored as one string and parsed by
            // Global.convertStringToList. The button shows liked only if the list holds this
            // track's id, and signed-out users always see it unliked.
            String myIds = sessionManager.getUser().getData().getLikedMusicIds();
            List<Integer> musicsIds = Global.convertStringToList(myIds);
            boolean isLiked = musicsIds.contains(sound.getId());
            binding.likebtn.setLiked(isLiked);
        }else {
            binding.likebtn.setLiked(false);

        }

    }

    private void initView() {
        sessionManager = new SessionManager(this);
        sound = new Gson().fromJson(getIntent().getStringExtra("player_data"), GetAllData.MusicsItem.class);
        setSoundToUi(sound);

    }

    private void initListener() {
        increse_play_after = sessionManager.getAppSettings().getCount_will_be_increased_after_sec();
        // True only when the player is already on this track, so opening the screen for another
        // track leaves the player's current state off this screen.
        isNewData = (OnlinePlayer.currentMusicId== sound.getId());
        playerListener = new OnlinePlayer.PlayerListener() {
            @Override
            public void onPlayPause(Boolean isplaying) {
                // A null state clears isNewData, so later callbacks are ignored until the user
                // plays or skips here.
                if (isplaying == null) {
                    isNewData = false;
                    binding.imgPlay.setImageResource(R.drawable.ic_play);
                } else {
                    Log.d("TAG", "onPlayPause: " + isplaying);
                    if (isNewData){
                        isPlay = isplaying;
                        binding.imgPlay.setImageResource(isplaying ? R.drawable.ic_pause : R.drawable.ic_play);
                    }
                }
            }

            @Override
            public void onNextPreviousMusicChange(boolean isNext, boolean isPrevious, GetAllData.MusicsItem songsItem) {
                Log.d("TAG", "mana onNextPreviousMusicChange: music activity" + isNewData);
                if (isNewData){
                    sound = songsItem;
                    // Reads the playing state straight from the player, since this callback
                    // carries no play flag.
                    isPlay = playerService.getOnlinePlayer().isPlaying();
                    binding.imgPlay.setImageResource(!isPlay ? R.drawable.ic_play : R.drawable.ic_pause);
                    // The change that playMusic's start gives skips the redraw, since initView
                    // already drew the track. Other changes redraw it.
                    if (!isFirstTime){
                        setSoundToUi(sound);
                    }else {
                        isFirstTime = false;
                    }
                }
            }

            @Override
            public void onProgressChanged(long totalDuration, long currentDuration ,int playingId) {
                // With both values 0 the displays reset to zero, whatever isNewData says.
                if(totalDuration==0 && currentDuration==0){
                    binding.tvTotalTime.setText(Global.convertMillisToHMmSs(0));
                    binding.tvCurrentTime.setText(Global.convertMillisToHMmSs(0));
                    binding.materialSeekBar.setProgress(0);
                }else {

                if (isNewData){
                    // A 0–100 percentage. Example: 45000 ms of 180000 ms gives 4500000 / 180000 =
                    // 25.
                    long progress = (100*(currentDuration))/totalDuration;
                    // A negative total is shown as 0.
                    binding.tvTotalTime.setText(Global.convertMillisToHMmSs((totalDuration) < 0 ? 0 : totalDuration));
                    binding.tvCurrentTime.setText(Global.convertMillisToHMmSs(currentDuration));
                    binding.materialSeekBar.setProgress((int) progress);
                }
                }
                Log.i("TAG", "mana onProgressChanged: music activity");
                // report one play once the track passes the configured number of seconds
                if(totalDuration!=0){
                    long currenTimeAtSeconds= currentDuration/1000;
                    if((currenTimeAtSeconds>increse_play_after && currenTimeAtSeconds < (increse_play_after+2)) && (incresed_id!=playingId)){
                        Log.i("TAG", "mana onProgressChanged: music activity :::called api");
                        // Set before the call, so later callbacks within the same second do not
                        // report this id again. The same id can be reported again only after
                        // another track has been reported in between.
                        incresed_id = playingId;
                        increasePlayApi(playingId);
                    }
                }
            }

        };

        binding.ivNext.setOnClickListener(view -> {
            // Marks this screen as following the player, so the track change that follows redraws
            // it.
            isNewData = true;
            if (playerService != null && playerService.getOnlinePlayer()!=null)
                playerService.getOnlinePlayer().nextPreviousSong(true);
        });

        binding.ivPrevious.setOnClickListener(view -> {
            isNewData = true;
            if (playerService != null && playerService.getOnlinePlayer()!=null)
                playerService.getOnlinePlayer().nextPreviousSong(false);
        });

        binding.materialSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the seek bar pauses playback, and releasing it seeks to the bar's
                // percentage through seekPlayer.
                if (playerService != null)
                    playerService.getOnlinePlayer().playPauseSong(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playerService != null)
                    playerService.getOnlinePlayer().seekPlayer(seekBar.getProgress());
            }
        });
        binding.imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.likebtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                favUnfavMusic(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                favUnfavMusic(false);
            }
        });

        binding.imgPlay.setOnClickListener(v -> {
            // Type 1 marks a premium track: it plays only for a premium session and otherwise
            // opens the subscription popup.
            if(sound.getType()==1){
                // premium
                if(sessionManager.isPremium()){
                    playMusic();
                }else{
                    showPremiumPopup();
                }
            }else{
                playMusic();
            }
        });
    }

    /**
     * Adds the id if absent on like, or removes it if present on unlike, then sends the whole list
     * as liked_music_ids together with user_id. Both go as text/plain parts to editProfile, whose
     * second argument is null. On success the returned user is saved. Otherwise the button reverts
     * and a toast is shown. Signed out, the button is cleared, the login sheet opens and nothing
     * is sent.
     */
    private void favUnfavMusic(boolean isLiked) {
        if (sessionManager.getUser()!=null){
            String myIds = sessionManager.getUser().getData().getLikedMusicIds();
            List<Integer> musicsIds = Global.convertStringToList(myIds);
            if (isLiked){
                if (!musicsIds.contains(sound.getId()))
                    musicsIds.add(sound.getId());
            }else {
                if (musicsIds.contains(sound.getId())){
                    // Removing by the index from indexOf deletes the element itself rather than
                    // treating the id as a list position.
                    musicsIds.remove(musicsIds.indexOf(sound.getId()));
                }
            }

            String stringData = Global.listOfIntegerToString(musicsIds);
            HashMap<String, RequestBody> data = new HashMap<>();
            data.put("user_id", RequestBody.create(String.valueOf(sessionManager.getUser().getData().getId()), MediaType.parse("text/plain")));
            data.put("liked_music_ids", RequestBody.create(stringData, MediaType.parse("text/plain")));
            disposable.add(RetrofitClient.getService().editProfile(data,null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                    })
                    .doOnError(throwable -> {
                    })
                    .subscribe((user, throwable) -> {
                        if (user!=null && user.getData()!=null){
                            sessionManager.saveUser(user);
                            Global.setMyUser(sessionManager.getUser());
                        } else {
                            // Restores the state the button had before the tap.
                            binding.likebtn.setLiked(!isLiked);
                            showToast(this, getString(R.string.something_went_wrong));
                        }
                    }));
        }else {
            binding.likebtn.setLiked(false);
            initLogin(this,new OnLoginSheetClose() {
                @Override
                public void onClose() {

                }
            });
        }
    }

    /**
     * With an existing player already on this screen's track, it toggles play and pause. Otherwise
     * it starts the player on the queue from getDummySongsItems at getDummyPosition and sets
     * isFirstTime. That suppresses the redraw that initView already made.
     */
    private void playMusic() {
        if (playerService != null && playerService.getOnlinePlayer()!=null) {
            if (playerService.getOnlinePlayer().player != null && isNewData) {
                isPlay = !isPlay;
                playerService.getOnlinePlayer().playPauseSong(isPlay);
            } else {
                isNewData = true;
                isFirstTime = true;
                playerService.getOnlinePlayer().playMusic(playerService.getOnlinePlayer().getDummySongsItems(), playerService.getOnlinePlayer().getDummySongsItems().get(playerService.getOnlinePlayer().getDummyPosition()), playerService.getOnlinePlayer().getDummyPosition());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The ad is shown after the activity begins finishing.
        interstitialAds.showAds();
    }
    /**
     * Holds the editProfile subscriptions started by favUnfavMusic.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The transparent window background lets the popup layout draw its own shape. Because the
     * dialog is not cancelable, only the two buttons close it; subscribe opens
     * PurchasePremiumActivity first.
     */
    private void showPremiumPopup() {
        Dialog dialog= new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(this).inflate(R.layout.item_premium_popup, null, false);
        // This local binding, for the popup layout, shadows the activity's binding field inside
        // this method.
        ItemPremiumPopupBinding binding = DataBindingUtil.bind(view);

        if (binding != null) {
            binding.btnSubscribe.setOnClickListener(v -> {
                startActivity(new Intent(this,PurchasePremiumActivity.class));
                dialog.dismiss();
            });

            binding.btnCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Mutable holder for a track id (default -1), a playing flag, and the current and total times,
     * with plain getters and setters.
     */
    public static class CurrentPlayer {
        int mId = -1;

        public int getmId() {
            return mId;
        }

        public void setmId(int mId) {
            this.mId = mId;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public long getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(long totalTime) {
            this.totalTime = totalTime;
        }

        boolean isPlaying = false;
        long currentTime = 0;
        long totalTime = 0;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Affects only this activity's own ExoPlayer field; the service's OnlinePlayer keeps
        // playing.
        if (player!=null){
            player.setPlayWhenReady(false);
            player.setVolume(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts that same field's playback, with the volume left at 0.
        if (player != null) {
            player.setVolume(0);
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
