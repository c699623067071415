/*
 * Checks pure helpers and SessionManager storage directly, without starting any screen. The
 * helpers cover liked-id lists stored as comma-separated strings, player times in milliseconds,
 * timer times in seconds, and which values survive SessionManager.clear.
 */
package com.jaldemex.life_sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaldemex.life_sound.utils.Global;
import com.jaldemex.life_sound.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void likedIdsRoundTripAndEmptyOrNullGiveAListThatCanGrow() {
        assertEquals(Arrays.asList(3, 17), Global.convertStringToList("3,17"));
        assertEquals("3,17", Global.listOfIntegerToString(Global.convertStringToList("3,17")));
        // A null or empty string must give an empty list that accepts add, not an immutable one.
        for (String none : new String[]{null, ""}) {
            List<Integer> ids = Global.convertStringToList(none);
            ids.add(5);
            assertEquals("5", Global.listOfIntegerToString(ids));
        }
    }

    @Test
    public void playerTimesTakeMillisecondsAndTimerTimesSeconds() {
        // 999 ms shows as 0:00, so the part below a second is dropped, not rounded. 3661000 ms is
        // 1 h, 1 min and 1 s, and the hour part appears only when it is not zero.
        assertEquals("0:00", Global.convertMillisToHMmSs(999));
        assertEquals("1:05", Global.convertMillisToHMmSs(65_000));
        assertEquals("1:01:01", Global.convertMillisToHMmSs(3_661_000));
        assertEquals("15 min", Global.convertSecondsToTimerTime(900));
        // 5400 s is 90 minutes, shown as 1 h and 30 min.
        assertEquals("1 h 30 min", Global.convertSecondsToTimerTime(5400));
    }

    @Test
    public void clearForgetsTheSessionButATokenSavedAfterwardsStays() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.saveBooleanValue("isPremium", true);
        session.setIsTimerOn(true);
        session.saveFireBaseToken("old");
        session.clear();
        assertFalse(session.isPremium());
        assertFalse(session.isTimerOn());
        assertNull(session.getUser());
        // The token is saved after clear. A fresh SessionManager on the same application must
        // still read it, which shows that clear does not wipe values stored later.
        session.saveFireBaseToken("fresh");
        assertEquals("fresh", new SessionManager(RuntimeEnvironment.getApplication()).getFireBaseToken());
        assertTrue(session.getTimerTime() == 0);
    }
}
