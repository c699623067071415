/*
 * Collects the app-wide constants: server URLs derived from one base, storage and broadcast key
 * names in Key, and request parameter names in ApiParams.
 */
package com.jaldemex.life_sound.retrofit;

import android.content.IntentFilter;

public class Const {
    /**
     * The base is read from the JVM system property "life_sound.base", with the built-in default
     * used when that property is absent. Because the URLs below are built by plain concatenation,
     * the base must end with "/"; for example, "X/" gives BASE_URL "X/api/".
     */
    public static final String BASE = System.getProperty("life_sound.base", "https://sound-backend.example/");
    public static final String BASE_URL = BASE+"api/";
    public static final String ITEM_URL = BASE + "public/storage/";
    public static final String TERMS_URL = BASE + "termsOfUse";
    public static final String PRIVACY_URL = BASE + "privacyPolicy";
    /**
     * This filter is built once when the class loads and matches only the PLAYER_BROAD_CAST
     * action.
     */
    public static final IntentFilter PLAYER_RECEIVER = new IntentFilter(Key.PLAYER_BROAD_CAST);

    public static final String APIKEY = "YOUR_API_KEY";

    /**
     * Key is an inner class, but it holds only static constants, so its values are read as
     * Const.Key.NAME without any instance.
     */
    public class Key {
        public static final String PREF_NAME = "com.jaldemex.life_sound";
        public static final String USER = "user";
        public static final String isLogin = "is_login";
        public static final String IS_PLAY = "is_play";
        public static final String IS_SHUFFLE = "is_shuffle";
        public static final String REPEAT_MODE = "repeat_mode";
        public static final String IS_PREMIUM = "isPremium";
        public static final String NOTIFICATION = "notification";
        public static final String LANGUAGE = "language";
        public static final String Settings = "appsettings";
        public static final String PLAYER_DATA = "player_data";
        public static final String ONLINE_PLAYER_DATA = "online_player_data";
        public static final String CATEGORY = "category";
        public static final String FAV = "fav";
        public static final String TIMER = "timer";
        public static final String timer_time = "timer_time";
        /**
         * ProfileFragment subscribes to and unsubscribes from this topic name, so changing it
         * moves the notification switch to a different topic.
         */
        public static final String FCM_TOPIC = "life";
        public static final String firebase_device_token = "firebase_device_token";
        public static final String PLAYER_BROAD_CAST = "player_broad_cast";
        public static final String IS_SHOW_PLAYER = "is_show_player";
        public static final String IS_FROM_NOTIFICATION = "is_from_notification";
        public static final String IS_PAUSE_FROM_OTHER_APP = "is_pause_from_other_app";
        public static final String IS_FROM_START = "is_from_start";
        public static final String MUSICS = "musics";
        public static final String ARTICLES = "articles";


    }

    /**
     * Unlike the other entries, login_type, device_type and device_token are static but not final,
     * so they can be reassigned at run time.
     */
    public class ApiParams {
        public static final String apikey = "apikey";
        public static String login_type = "login_type";
        public static String device_type = "device_type";
        public static String device_token = "device_token";
        public static final String registerUser = "registerUser";
        public static final String fullname= "fullname";
        public static final String identity= "identity";
        public static final String type= "type";
        public static final String fetchAllData= "fetchAllData";
        public static final String editProfile= "editProfile";
        public static final String image= "image";
        public static final String fetchUserProfile= "fetchUserProfile";
        public static final String logout= "logout";
        public static final String playSound= "playSound";
        public static final String deleteMyAccount= "deleteMyAccount";
        public static final String id= "id";
        public static final String liked_music_ids= "liked_music_ids";
        public static final String music_id= "music_id";
        public static final String user_id= "user_id";

    }
}
