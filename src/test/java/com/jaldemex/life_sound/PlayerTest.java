/*
 * Runs the player through its screens against the local backend, which serves four tracks with ids
 * 1 to 4 in list order. Tests reach OnlinePlayer through the service bound in AppTest, and
 * waitReady expects a loaded track to last 6000 ms. The tests cover the hand-off from the home
 * list to the player, play/pause icons, premium gating, next/previous with wrap-around, seeking,
 * likes, the login sheet for likes, the back-button ad, the bottom bar, counting a play once past
 * half the track, and the sleep timer.
 */
package com.jaldemex.life_sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jaldemex.life_sound.activity.MainActivity;
import com.jaldemex.life_sound.activity.MusicPlayActivity;
import com.jaldemex.life_sound.activity.PurchasePremiumActivity;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.modal.GetAllData;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.player.OnlinePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class PlayerTest extends AppTest {
    private OnlinePlayer player;

    @Before
    public void setUp() {
        saveSettings();
        player = playerService.getOnlinePlayer();
        // The static id carries over between tests, so it is reset here.
        OnlinePlayer.currentMusicId = -1;
    }

    @After
    public void tearDown() {
        // Releasing clears pending ticks and timers and resets currentMusicId before the next
        // test.
        playerService.onDestroy();
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_music);
        // The list fills after a background fetch, so the test waits for all four rows.
        waitFor(() -> list.getChildCount() == 4);
        return main;
    }

    private MusicPlayActivity openPlayer(int position) {
        // Fetches the same track list the app shows and stores it, with the position, on the
        // player as a home-list tap does; the screen then starts with the chosen track as JSON.
        List<GetAllData.MusicsItem> musics = RetrofitClient.getService().fetchAllData().blockingGet().getMusics();
        player.setDummySongsItems(musics);
        player.setDummyPosition(position);
        Intent intent = new Intent(app, MusicPlayActivity.class).putExtra("player_data", new Gson().toJson(musics.get(position)));
        return Robolectric.buildActivity(MusicPlayActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void waitReady() {
        long end = System.currentTimeMillis() + 15000;
        // Idles in 10 ms steps until ExoPlayer knows the duration, giving up after 15 s; the
        // assert fails if the track never loaded.
        while (player.player.getDuration() <= 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(6000, player.player.getDuration());
    }

    @Test
    public void homeListsTracksAndTapHandsListToPlayer() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.rv_music);
        assertEquals("Deep Focus", text(list.getChildAt(2), R.id.tv_title));
        assertEquals("Meditation", text(list.getChildAt(2), R.id.tv_cat_title));

        list.getChildAt(1).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, new Gson().fromJson(started.getStringExtra("player_data"), GetAllData.MusicsItem.class).getId());
        assertEquals(4, player.getDummySongsItems().size());
        assertEquals(1, player.getDummyPosition());
        // Row 1 carries id 2, and its position is stored both on the player and in BaseActivity.
        assertEquals(1, BaseActivity.currentPositionOfPlayer);
    }

    @Test
    public void playerShowsTrackAndPlaysAndPausesFreeTrack() {
        MusicPlayActivity screen = openPlayer(0);
        View root = screen.findViewById(android.R.id.content);
        assertEquals("Gentle Rain", text(root, R.id.tv_title));
        assertEquals("Nature", text(root, R.id.tv_cat_title));
        ImageView image = screen.findViewById(R.id.img_main);
        waitFor(() -> image.getDrawable() != null);

        screen.findViewById(R.id.img_play).performClick();
        // currentMusicId is already 1 before the looper runs, while isPlaying is checked only
        // after idling.
        assertEquals(1, OnlinePlayer.currentMusicId);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(root, R.id.img_play));

        click(screen, R.id.img_play);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, icon(root, R.id.img_play));
    }

    @Test
    public void premiumTrackWithoutPremiumOffersSubscription() {
        MusicPlayActivity screen = openPlayer(2);
        click(screen, R.id.img_play);

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The premium track never builds the ExoPlayer. Subscribe opens the purchase screen and
        // closes the popup.
        assertEquals(null, player.player);
        popup.findViewById(R.id.btn_subscribe).performClick();
        assertEquals(PurchasePremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isShowing());
    }

    @Test
    public void nextPreviousAndSeekMoveThePlayer() {
        MusicPlayActivity screen = openPlayer(0);
        View root = screen.findViewById(android.R.id.content);
        // Play and then pause, leaving a loaded, paused track whose id is read next.
        click(screen, R.id.img_play);
        click(screen, R.id.img_play);
        int id = OnlinePlayer.currentMusicId;

        click(screen, R.id.iv_next);
        // Next from id gives id % 4 + 1, so id 4 wraps to 1 through repeat-all; previous returns
        // to id, at list index id - 1.
        assertEquals(id % 4 + 1, OnlinePlayer.currentMusicId);
        assertEquals(player.getDummySongsItems().get(id % 4).getTitle(), text(root, R.id.tv_title));
        click(screen, R.id.iv_previous);
        assertEquals(id, OnlinePlayer.currentMusicId);
        assertEquals(player.getDummySongsItems().get(id - 1).getTitle(), text(root, R.id.tv_title));
        // A second screen on the same track moves next through the shared player.
        MusicPlayActivity opened = openPlayer(id - 1);
        click(opened, R.id.iv_next);
        assertEquals(player.getDummySongsItems().get(id % 4).getTitle(), text(opened.findViewById(android.R.id.content), R.id.tv_title));

        waitReady();
        SeekBar bar = screen.findViewById(R.id.material_seek_bar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // 50 percent of 6000 ms seeks to 3000 ms and plays, and starting a drag pauses.
        bar.setProgress(50);
        drag.onStopTrackingTouch(bar);
        assertEquals(3000, player.player.getCurrentPosition());
        assertTrue(player.isPlaying());
        drag.onStartTrackingTouch(bar);
        assertFalse(player.isPlaying());
    }

    @Test
    public void likeAndUnlikeReachTheBackendUser() {
        signIn("liker@example.com");
        MusicPlayActivity screen = openPlayer(1);
        click(screen, R.id.likebtn);
        // The like reaches both the backend and the session user as the id list "2", the id of the
        // track at position 1.
        waitFor(() -> "2".equals(backend.user("liker@example.com").get("liked_music_ids")));
        waitFor(() -> "2".equals(session.getUser().getData().getLikedMusicIds()));

        // A fresh screen on the same track shows it as already liked; unliking then empties the
        // backend list.
        assertTrue(((com.like.LikeButton) openPlayer(1).findViewById(R.id.likebtn)).isLiked());
        click(screen, R.id.likebtn);
        waitFor(() -> "".equals(backend.user("liker@example.com").get("liked_music_ids")));
    }

    @Test
    public void likeWithoutUserOpensLoginSheet() {
        MusicPlayActivity screen = openPlayer(0);
        click(screen, R.id.likebtn);

        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without a user, the like opens the login bottom sheet and the button stays unliked.
        assertFalse(((com.like.LikeButton) screen.findViewById(R.id.likebtn)).isLiked());
    }

    @Test
    public void backShowsAnAd() {
        int shown = InterstitialAd.getShownCount();
        // Counted against the value read before the screen opens: back finishes the screen and
        // shows one interstitial.
        MusicPlayActivity screen = openPlayer(0);
        click(screen, R.id.img_back);
        assertTrue(screen.isFinishing());
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }

    @Test
    public void bottomBarFollowsThePlayer() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.rv_music);
        list.getChildAt(0).performClick();
        MusicPlayActivity screen = Robolectric.buildActivity(MusicPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(screen, R.id.img_play);
        // After play on the player screen, the main screen's bottom bar is visible.
        View bar = main.findViewById(R.id.footer_container);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.blur_view).getVisibility());

        // The bar's button pauses the shared player and swaps its icon, and the bar's title
        // matches the current id.
        click(main, R.id.iv_play);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, icon(bar, R.id.iv_play));
        int id = OnlinePlayer.currentMusicId;
        assertEquals(player.getDummySongsItems().get(id - 1).getTitle(), text(bar, R.id.tv_title));
        // Tapping the bar reopens the player screen on the current track.
        click(main, R.id.lnr_play);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, new Gson().fromJson(started.getStringExtra("player_data"), GetAllData.MusicsItem.class).getId());

        click(main, R.id.iv_play);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(bar, R.id.iv_play));
    }

    @Test
    public void playIsCountedOnceWhenPlaybackPassesTheSetting() throws Exception {
        int before = backend.playCount(1);
        MusicPlayActivity screen = openPlayer(0);
        player.setDummySongsItems(player.getDummySongsItems().subList(0, 1));
        SeekBar bar = screen.findViewById(R.id.material_seek_bar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        click(screen, R.id.img_play);
        // Starting a drag pauses, so the position stays where each seek puts it.
        drag.onStartTrackingTouch(bar);
        waitReady();

        // The expected count rises by one only for percents of 50 or more: 30 gives before, and 58
        // and 62 both give before + 1, so crossing the mark again adds nothing.
        for (int percent : new int[] {30, 58, 62}) {
            bar.setProgress(percent);
            drag.onStopTrackingTouch(bar);
            shadowOf(Looper.getMainLooper()).idle();
            drag.onStartTrackingTouch(bar);
            // Gives any extra count request time to reach the backend before the wait checks the
            // count.
            Thread.sleep(300);
            int expected = before + (percent < 50 ? 0 : 1);
            waitFor(() -> backend.playCount(1) == expected);
        }
    }

    @Test
    public void timerPausesPlayback() {
        session.setIsTimerOn(true);
        // Timer of 5 s: still playing after 4 s of looper time, and paused after the fifth.
        session.saveTimerTime(5);
        MusicPlayActivity screen = openPlayer(0);
        click(screen, R.id.img_play);

        // Looper time is simulated, so idleFor runs the posted pause without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(player.isPlaying());
    }
}
