/*
 * Models a user reply whose fields sit under a top-level "data" object; SerializedName maps the
 * snake_case keys onto camelCase fields.
 */
package com.jaldemex.life_sound.modal;

import com.google.gson.annotations.SerializedName;

public class User {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String fullname;
        private String identity;
        private String image;
        @SerializedName("login_type")
        private int loginType;
        @SerializedName("device_token")
        private String deviceToken;
        @SerializedName("liked_music_ids")
        private String likedMusicIds;

        public int getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }

        public String getIdentity() {
            return identity;
        }

        public String getImage() {
            return image;
        }

        public int getLoginType() {
            return loginType;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getLikedMusicIds() {
            return likedMusicIds;
        }
    }
}
