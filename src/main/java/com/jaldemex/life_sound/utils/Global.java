package com.jaldemex.life_sound.utils;

import com.jaldemex.life_sound.modal.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Global {
    public static User myUser;
    /**
     * Space that lists keep free at their bottom for the player bar, in pixels.
     */
    public static int paddingBottom = 200;

    public static void setMyUser(User user) {
        myUser = user;
    }

    /**
     * "3,7" gives [3, 7]; null or an empty string gives an empty list. The list can be added to.
     */
    public static List<Integer> convertStringToList(String ids) {
        List<Integer> list = new ArrayList<>();
        if (ids == null || ids.trim().isEmpty()) {
            return list;
        }
        for (String id : ids.split(",")) {
            list.add(Integer.parseInt(id.trim()));
        }
        return list;
    }

    public static String listOfIntegerToString(List<Integer> ids) {
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            if (builder.length() > 0) builder.append(',');
            builder.append(id);
        }
        return builder.toString();
    }

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String convertMillisToHMmSs(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    /**
     * Seconds as "45 min", or "1 h 30 min" from one hour on.
     */
    public static String convertSecondsToTimerTime(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60;
        return h > 0 ? String.format(Locale.US, "%d h %d min", h, m) : String.format(Locale.US, "%d min", m);
    }
}
