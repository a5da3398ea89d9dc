/*
 * Drives LocationTracker under Robolectric. The gps helper advances the main looper and feeds a
 * simulated fix through the shadow LocationManager, and the tests read the distance text and the
 * static progress in arrayClass and TransferValue. The first test reaches the tracker through
 * StationSelect's first button with permission granted. The second builds it directly without
 * permission and grants it afterwards.
 */
package com.calvidor.boldi.geochristmas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    /** One GPS fix, a second after the last: the tracker asks for one a second at most. */
    static void gps(double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both timestamps come from the clocks just advanced, so each fix carries the current
        // simulated time.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager)RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // Runs the listener callback queued on the main looper, so the text is updated before the
        // caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reachingStationOneUnlocksStationTwo() {
        // Granted before setup, so onCreate starts tracking at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<StationSelect> list = StationSelectTest.open(1);
        list.get().button1.performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        LocationTracker tracker = Robolectric.buildActivity(LocationTracker.class, intent).setup().get();
        Location station = tracker.stationLocation;

        // A fix 0.009 degrees of latitude north of the station is 1001 m away by the assertion,
        // far outside 20 m, so only the distance shows and no progress is recorded.
        gps(station.getLatitude() + 0.009, station.getLongitude());
        assertEquals("1001 m", tracker.distanceText.getText().toString());
        assertEquals(0, arrayClass.progressCode);

        // At the station itself the distance is 0, so person 1, station 1 records 1 * 10 + 1 = 11.
        gps(station.getLatitude(), station.getLongitude());
        assertEquals("Station 1 finished!", tracker.distanceText.getText().toString());
        assertEquals(11, arrayClass.progressCode);
        assertEquals(1, TransferValue.getNum());

        // The list only shows new progress after this restart and resume cycle, and then stations
        // 1 and 2 are visible.
        list.pause().stop().restart().start().resume();
        assertEquals("11000", StationSelectTest.shown(list.get()));
    }

    @Test
    public void withoutPermissionItAsksAndTracksOnlyOnceGranted() {
        // Called only to clear the static progress and set person 1; the controller it returns is
        // not used.
        StationSelectTest.open(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationTracker.class)
                .putExtra("key", "2").putExtra("key2", "1");
        LocationTracker tracker = Robolectric.buildActivity(LocationTracker.class, intent).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(tracker).getLastRequestedPermission().requestedPermissions[0]);
        Location station = tracker.stationLocation;

        gps(station.getLatitude(), station.getLongitude());
        // Without permission no updates were requested, so a fix right at the station changes
        // neither the text nor the progress.
        assertEquals("", tracker.distanceText.getText().toString());
        assertEquals(0, arrayClass.progressCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow does not answer the request itself, so the test calls the callback with a
        // granted result, which starts tracking.
        tracker.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        gps(station.getLatitude(), station.getLongitude());
        assertEquals(12, arrayClass.progressCode);
    }
}
