/*
 * Guides the player to one station: onCreate reads the station and person numbers from the intent
 * extras and looks up that station's coordinates. It then starts GPS updates if fine location
 * permission is already held, or asks for it and starts them from the permission callback. Each
 * fix is measured against the station. The screen shows rounded metres, or, within 20 metres, the
 * station is passed to TransferValue and the code person * 10 + station to arrayClass. onDestroy
 * removes the listener again.
 */
package com.calvidor.boldi.geochristmas;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Follows the phone's location to one station ("key") of one person ("key2") and shows the
 * distance. Within 20 metres the station is finished and recorded as person * 10 + station.
 */
public class LocationTracker extends Activity implements LocationListener {

    TextView distanceText;
    LocationManager locationManager;
    /**
     * Only latitude and longitude are ever set; the object serves solely as the target for
     * distanceTo.
     */
    Location stationLocation = new Location(LocationManager.GPS_PROVIDER);

    int stationSelectInt;
    int personSelectInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_tracker);
        // Both extras arrive as strings, so a missing or non-numeric extra makes parseInt throw
        // and the activity fails to start.
        stationSelectInt = Integer.parseInt(getIntent().getStringExtra("key"));
        personSelectInt = Integer.parseInt(getIntent().getStringExtra("key2"));
        distanceText = findViewById(R.id.distanceText);

        // "latitude,longitude", person 1's five stations first, then person 2's, ...
        String[] place = getResources().getStringArray(R.array.stations)
                [(personSelectInt - 1) * 5 + stationSelectInt - 1].split(",");
        // For example, person 2, station 3 reads entry (2 - 1) * 5 + 3 - 1 = 7, and place[0] and
        // place[1] are its latitude and longitude.
        stationLocation.setLatitude(Double.parseDouble(place[0]));
        stationLocation.setLongitude(Double.parseDouble(place[1]));

        locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startTracking();
        } else {
            // Until the answer reaches onRequestPermissionsResult, no updates are requested and
            // the distance text stays as the layout set it.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is cancelled, leaves tracking off for the life of
        // this activity.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startTracking();
        }
    }

    void startTracking() {
        // minTime 1000 ms and minDistance 0 give at most one fix a second, whether or not the
        // phone moves.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        float distance = location.distanceTo(stationLocation);
        // The 20 m bound is inclusive, and tracking keeps running, so every later fix inside it
        // records the same values again; person 1 at station 1 gives code 11.
        if(distance <= 20) {
            TransferValue.transfer(stationSelectInt);
            arrayClass.transferPersonArrayClass(personSelectInt * 10 + stationSelectInt);
            distanceText.setText("Station " + stationSelectInt + " finished!");
        } else {
            // A distance of 1000.6 m rounds to "1001 m".
            distanceText.setText(Math.round(distance) + " m");
        }
    }

    // Phones before Android 11 call these and have no default for them.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
    @Override
    public void onProviderEnabled(String provider) {}
    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    protected void onDestroy() {
        // This runs even when tracking never started.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
