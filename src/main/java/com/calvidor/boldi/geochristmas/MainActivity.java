package com.calvidor.boldi.geochristmas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The app's start: the player chooses who they are, one of persons 1 to 7.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * android:onClick of every person button; the button's android:tag holds the person number.
     * Stores the person and opens that person's stations with the number as "key".
     */
    public void buttonPerson (View view){
        String personSelect = (String)view.getTag();
        TransferValuePerson.transferPerson(Integer.parseInt(personSelect));

        Intent myIntent = new Intent(this, StationSelect.class);
        myIntent.putExtra("key", personSelect);
        MainActivity.this.startActivity(myIntent);
    }
}
