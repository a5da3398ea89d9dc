/*
 * Starts whichever activity the package's launch intent names, taps the person 3 button, and
 * checks that person 3 was stored and StationSelect was opened with "3" as "key".
 */
package com.calvidor.boldi.geochristmas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheChosenPersonsStations() throws Exception {
        // Resets the stored person, so the later value of 3 can only come from the click.
        TransferValuePerson.transferPerson(0);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calvidor.boldi.geochristmas");
        // The class comes from the launch intent, so the test follows the launcher entry instead
        // of naming MainActivity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // Found by tag, the same value buttonPerson reads and parses.
        Button person3 = activity.getWindow().getDecorView().findViewWithTag("3");
        assertEquals("Person 3", person3.getText().toString());
        person3.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationSelect.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("key"));
        assertEquals(3, TransferValuePerson.getNumPerson());
    }
}
