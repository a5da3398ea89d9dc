/*
 * Checks StationSelect's button labels, its launch of LocationTracker, and which of the five
 * station buttons are visible for given progress. open clears the shared static state, replays
 * progress codes, and opens the list the way MainActivity does. shown turns button visibility into
 * a five-character string. Those strings are compared after opening and after a restart cycle.
 */
package com.calvidor.boldi.geochristmas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StationSelectTest {

    /** Opens person's station list as MainActivity does, after the given progress codes. */
    static ActivityController<StationSelect> open(int person, int... codes) {
        // Clears the static progress and station value so each call starts with nothing recorded.
        Arrays.fill(arrayClass.arr, 0);
        arrayClass.transferPersonArrayClass(0);
        TransferValue.transfer(0);
        for (int code : codes) {
            // Each code goes through the same pair of calls, in this order, before the list is
            // built.
            arrayClass.transferPersonArrayClass(code);
            arrayClass.getNumPersonArrayClass();
        }
        TransferValuePerson.transferPerson(person);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationSelect.class)
                .putExtra("key", Integer.toString(person));
        return Robolectric.buildActivity(StationSelect.class, intent).setup();
    }

    static String shown(StationSelect s) {
        String out = "";
        for (View b : new View[]{s.button1, s.button2, s.button3, s.button4, s.button5}) {
            // A list with only the first button visible gives "10000".
            out += b.getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return out;
    }

    @Test
    public void personTwoSeesLabelsAndOpensStationOne() {
        StationSelect s = open(2).get();
        assertEquals("1. Itt kezdődött minden…", s.button1.getText().toString());
        assertEquals("2. Itt folytatódott…", s.button2.getText().toString());
        assertEquals("3. Itt megnőtt az értelem...", s.button3.getText().toString());
        assertEquals("4. Innen indul a jövő…", s.button4.getText().toString());
        assertEquals("5. Itt meg vár a vacsora!", s.button5.getText().toString());
        assertEquals("10000", shown(s));

        s.button1.performClick();
        Intent started = shadowOf(s).getNextStartedActivity();
        assertEquals(LocationTracker.class.getName(), started.getComponent().getClassName());
        // Here "key" carries the station and "key2" the person, whereas MainActivity sends the
        // person as "key".
        assertEquals("1", started.getStringExtra("key"));
        assertEquals("2", started.getStringExtra("key2"));
    }

    @Test
    public void progressRevealsOnlyThisPersonsNextStations() {
        // Person 2 finishing station 2 (code 22) shows stations 1 to 3, and code 24 shows all
        // five. Code 31 belongs to person 3, so person 2 still sees only station 1.
        assertEquals("11100", shown(open(2, 22).get()));
        assertEquals("11111", shown(open(2, 24).get()));
        assertEquals("10000", shown(open(2, 31).get()));

        ActivityController<StationSelect> controller = open(3);
        assertEquals("10000", shown(controller.get()));
        // Progress recorded while the list is open appears only after the restart and resume
        // below.
        arrayClass.transferPersonArrayClass(32);
        controller.pause().stop().restart().start().resume();
        assertEquals("11100", shown(controller.get()));
    }
}
