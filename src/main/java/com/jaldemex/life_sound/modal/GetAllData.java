/*
 * Models the fetchAllData reply as Gson fills it: a status flag, a settings object and the list of
 * music items, each with its category title. With no SerializedName annotations here, each field
 * name must match its JSON key exactly.
 */
package com.jaldemex.life_sound.modal;

import java.util.List;

public class GetAllData {
    private boolean status;
    private Settings settings;
    /**
     * Null when the reply has no musics key, which is why HomeFragment checks it before use.
     */
    private List<MusicsItem> musics;

    public boolean getStatus() {
        return status;
    }

    public Settings getSettings() {
        return settings;
    }

    public List<MusicsItem> getMusics() {
        return musics;
    }

    public static class Settings {
        /**
         * The snake_case name is the JSON key Gson matches; renaming the field breaks parsing.
         */
        private int count_will_be_increased_after_sec;

        public int getCount_will_be_increased_after_sec() {
            return count_will_be_increased_after_sec;
        }
    }

    public static class MusicsItem {
        private int id;
        private String title;
        private String image;
        private String audio;
        private int type;
        private Category category;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getAudio() {
            return audio;
        }

        public int getType() {
            return type;
        }

        /**
         * Null when an item has no category object, and HomeFragment's adapter dereferences it.
         */
        public Category getCategory() {
            return category;
        }
    }

    public static class Category {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
