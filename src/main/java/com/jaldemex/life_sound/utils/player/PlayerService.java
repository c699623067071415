/*
 * A bound service that owns one OnlinePlayer for its whole life. The player is created in
 * onCreate, handed to clients through the binder's getService, and released in onDestroy, which
 * stops playback and posted work.
 */
package com.jaldemex.life_sound.utils.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class PlayerService extends Service {
    private OnlinePlayer onlinePlayer;

    public class MusicBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onlinePlayer = new OnlinePlayer(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MusicBinder();
    }

    public OnlinePlayer getOnlinePlayer() {
        return onlinePlayer;
    }

    @Override
    public void onDestroy() {
        onlinePlayer.release();
        super.onDestroy();
    }
}
