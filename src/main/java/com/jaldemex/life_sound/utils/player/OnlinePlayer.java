/*
 * Wraps one ExoPlayer that is built on first use. playMusic turns the song list into media items
 * and starts at the given index, and from then on the player's own callbacks drive the rest. Each
 * play/pause change restarts the once-a-second progress tick and, when the session timer is on,
 * schedules a pause. Each track change sets the static currentMusicId from the songs list. The
 * songs list and the media items must match in length and order, because the player's current
 * index is looked up in songs. release stops all posted work and resets the id.
 */
package com.jaldemex.life_sound.utils.player;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.gson.Gson;
import com.jaldemex.life_sound.modal.GetAllData;
import com.jaldemex.life_sound.retrofit.Const;
import com.jaldemex.life_sound.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of tracks one after another (wrapping at its end) and reports play state, track
 * changes and progress to one listener and as a PLAYER_BROAD_CAST broadcast.
 */
public class OnlinePlayer implements Player.Listener {
    /**
     * Static, so every instance shares it; -1 means no track, and release sets it back to -1.
     */
    public static int currentMusicId = -1;
    public ExoPlayer player;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerListener listener;
    private List<GetAllData.MusicsItem> songs;
    private List<GetAllData.MusicsItem> dummySongsItems;
    private int dummyPosition;

    private final Runnable sleep = () -> playPauseSong(false);
    /**
     * Posts itself again every second until onPlayWhenReadyChanged or release removes it; the
     * listener is skipped while the duration is not yet known and not positive.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long duration = player.getDuration();
            if (listener != null && duration > 0)
                listener.onProgressChanged(duration, player.getCurrentPosition(), currentMusicId);
            handler.postDelayed(this, 1000);
        }
    };

    public interface PlayerListener {
        void onPlayPause(Boolean isplay);

        void onNextPreviousMusicChange(boolean isNext, boolean isPrevious, GetAllData.MusicsItem musicsItem);

        void onProgressChanged(long duration, long progress, int id);
    }

    public OnlinePlayer(Context context) {
        this.context = context;
    }

    public void setCallBack(PlayerListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        // Reads the play-when-ready flag, so it is true while buffering, before any sound plays.
        return player != null && player.getPlayWhenReady();
    }

    public void playPauseSong(boolean play) {
        if (player != null) player.setPlayWhenReady(play);
    }

    public void nextPreviousSong(boolean next) {
        if (player == null) return;
        if (next) player.seekToNextMediaItem();
        else player.seekToPreviousMediaItem();
    }

    /**
     * Seeks to a percent of the track and plays on from there.
     */
    public void seekPlayer(int percent) {
        if (player != null && player.getDuration() > 0) {
            // Multiplies before dividing so the long math stays exact: a 6000 ms track at 50
            // percent seeks to 6000 * 50 / 100 = 3000 ms.
            player.seekTo(player.getDuration() * percent / 100);
            player.play();
        }
    }

    public void playMusic(List<GetAllData.MusicsItem> list, GetAllData.MusicsItem item, int position) {
        // The player is built once, and the listener is added only here, so later calls reuse the
        // player without doubling callbacks.
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            // Repeat-all makes "next" on the last track wrap to the first.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.addListener(this);
        }
        songs = list;
        List<MediaItem> items = new ArrayList<>();
        for (GetAllData.MusicsItem song : list) {
            items.add(MediaItem.fromUri(Const.ITEM_URL + song.getAudio()));
        }
        // Replaces any earlier list and starts at the given index from time 0.
        player.setMediaItems(items, position, 0);
        player.prepare();
        player.play();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean play, int reason) {
        // Both runnables are removed first, so repeated play events never leave two ticks or two
        // timers pending.
        handler.removeCallbacks(tick);
        handler.removeCallbacks(sleep);
        if (play) {
            handler.post(tick);
            SessionManager sessionManager = new SessionManager(context);
            // The timer value is in seconds: 5 schedules the pause 5000 ms after play, and each
            // new play restarts the full countdown.
            if (sessionManager.isTimerOn() && sessionManager.getTimerTime() > 0)
                handler.postDelayed(sleep, sessionManager.getTimerTime() * 1000L);
        }
        if (listener != null) listener.onPlayPause(play);
        broadcast();
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        GetAllData.MusicsItem song = songs.get(player.getCurrentMediaItemIndex());
        currentMusicId = song.getId();
        if (listener != null)
            listener.onNextPreviousMusicChange(player.hasNextMediaItem(), player.hasPreviousMediaItem(), song);
        broadcast();
    }

    private void broadcast() {
        // Needs both songs and player to be set, so it can only run once playMusic has been
        // called.
        context.sendBroadcast(new Intent(Const.Key.PLAYER_BROAD_CAST)
                .putExtra(Const.Key.IS_SHOW_PLAYER, true)
                .putExtra(Const.Key.IS_PLAY, isPlaying())
                .putExtra(Const.Key.PLAYER_DATA, new Gson().toJson(songs.get(player.getCurrentMediaItemIndex()))));
    }

    void release() {
        // A null token removes every pending tick and timer.
        handler.removeCallbacksAndMessages(null);
        if (player != null) player.release();
        currentMusicId = -1;
    }

    public List<GetAllData.MusicsItem> getDummySongsItems() {
        return dummySongsItems;
    }

    public void setDummySongsItems(List<GetAllData.MusicsItem> dummySongsItems) {
        this.dummySongsItems = dummySongsItems;
    }

    public int getDummyPosition() {
        return dummyPosition;
    }

    public void setDummyPosition(int dummyPosition) {
        this.dummyPosition = dummyPosition;
    }
}
