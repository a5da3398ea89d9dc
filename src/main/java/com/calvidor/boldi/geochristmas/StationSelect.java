/*
 * Shows a screen of five station buttons whose labels depend on which person was chosen, and
 * reveals later stations as progress is recorded. onCreate picks the label set from the launching
 * intent, hides buttons 2 to 5, then calls rememberProgress. rememberProgress reads the current
 * person from TransferValuePerson and a 200-entry history of progress codes from arrayClass, and
 * makes visible every button that a matching code unlocks. onRestart repeats that check so that
 * progress recorded elsewhere appears on return. Each button handler starts LocationTracker with
 * the station number and the intent's person number as string extras.
 */
package com.calvidor.boldi.geochristmas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class StationSelect extends MainActivity {

    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;

    /**
     * Person number taken from the launching intent; it chooses the label set and is forwarded to
     * LocationTracker.
     */
    int personSelectInt;
    int stationComplete;
    /**
     * Person number read from TransferValuePerson in rememberProgress; this value, not
     * personSelectInt, decides which progress codes count.
     */
    int personSelected;

    /**
     * Reassigned in rememberProgress to the array arrayClass returns, so after that call it refers
     * to the shared static history rather than this separate allocation.
     */
    int[] arr = new int[200];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_select);
        // The extra must be a decimal string; a missing or non-numeric value makes parseInt throw
        // NumberFormatException, and onCreate does not finish.
        personSelectInt = Integer.parseInt(getIntent().getStringExtra("key"));


        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);

        // Values 1 to 7 each select one label set, with persons 2, 3 and 4 sharing the same texts;
        // any other number leaves the layout's own button text in place.
        if(personSelectInt == 1) {
            button1.setText("1. Here lives a resident imaginary creature!");
            button2.setText("2. Someone got a year older here!");
            button3.setText("3. Things have changed here!");
            button4.setText("4. Boing, boing, boing…");
            button5.setText("5. Who else is part of the family?");
        }
        if(personSelectInt == 2) {
            button1.setText("1. Itt kezdődött minden…");
            button2.setText("2. Itt folytatódott…");
            button3.setText("3. Itt megnőtt az értelem...");
            button4.setText("4. Innen indul a jövő…");
            button5.setText("5. Itt meg vár a vacsora!");
        }
        if(personSelectInt == 3) {
            button1.setText("1. Itt kezdődött minden…");
            button2.setText("2. Itt folytatódott…");
            button3.setText("3. Itt megnőtt az értelem...");
            button4.setText("4. Innen indul a jövő…");
            button5.setText("5. Itt meg vár a vacsora!");
        }
        if(personSelectInt == 4) {
            button1.setText("1. Itt kezdődött minden…");
            button2.setText("2. Itt folytatódott…");
            button3.setText("3. Itt megnőtt az értelem...");
            button4.setText("4. Innen indul a jövő…");
            button5.setText("5. Itt meg vár a vacsora!");
        }
        if(personSelectInt == 5) {
            button1.setText("1. Present - Part 1");
            button2.setText("2. Present - Part 2");
            button3.setText("3. Present - Part 3");
            button4.setText("4. Present - Part 4");
            button5.setText("5. Present - Part 5");
        }
        if(personSelectInt == 6) {
            button1.setText("1. Station 1");
            button2.setText("2. Station 2");
            button3.setText("3. Station 3");
            button4.setText("4. Station 4");
            button5.setText("5. Station 5");
        }
        if(personSelectInt == 7) {
            button1.setText("1. Első stáció");
            button2.setText("2. Második stáció");
            button3.setText("3. Harmadik stáció");
            button4.setText("4. Negyedik stáció");
            button5.setText("5. Ötödik stáció");
        }

        // Only station 1 starts open; buttons 2 to 5 stay hidden until rememberProgress finds a
        // code that unlocks them. INVISIBLE keeps their space, so the layout does not shift when
        // they appear.
        button2.setVisibility(View.INVISIBLE);
        button3.setVisibility(View.INVISIBLE);
        button4.setVisibility(View.INVISIBLE);
        button5.setVisibility(View.INVISIBLE);

        // Must run after the findViewById calls, since rememberProgress dereferences the button
        // fields.
        rememberProgress();
    }

    /**
     * Runs when the stopped activity comes back to the front, such as returning from
     * LocationTracker, so newly recorded progress shows without recreating the screen.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        rememberProgress();
    }

    // Reveals the stations unlocked so far, based on the recorded progress codes (person * 10 + station)
    public void rememberProgress() {

        stationComplete = TransferValue.getNum();
        // Read from shared static state, so it reflects whatever person was last passed to
        // transferPerson, which may differ from personSelectInt.
        personSelected = TransferValuePerson.getNumPerson();

        // Each call shifts arrayClass's history one slot left and appends its current
        // progressCode, so repeated calls append the same code again and, once all 200 slots are
        // filled, drop the oldest entry. Buttons are only made visible here, never hidden, so an
        // unlock stays for the life of this activity.
        arr = arrayClass.getNumPersonArrayClass();

        // Codes are person * 10 + station. For person 1, code 12 reveals buttons 2 and 3, so
        // finishing station 2 opens station 3, and code 14 opens all five. Code 15 or codes of
        // other persons change nothing in this block.
        if(personSelected == 1){
            // Scans every slot rather than stopping at the first match, so the highest matching
            // code present decides what is open; zero entries in unfilled slots match nothing.
            for(int i = 0; i<200; i++){
                if(arr[i] == 11){
                    button2.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 12){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 13){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 14){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button5.setVisibility(View.VISIBLE);
                }
            }
        }

        // Persons 2 to 7 repeat the person 1 pattern with codes in their own tens range; for
        // person 2, code 23 opens buttons 2, 3 and 4. A person outside 1 to 7 unlocks nothing.
        if(personSelected == 2){
            for(int i = 0; i<200; i++){
                if(arr[i] == 21){
                    button2.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 22){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 23){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 24){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button5.setVisibility(View.VISIBLE);
                }
            }
        }

        if(personSelected == 3){
            for(int i = 0; i<200; i++){
                if(arr[i] == 31){
                    button2.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 32){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 33){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 34){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button5.setVisibility(View.VISIBLE);
                }
            }
        }

        if(personSelected == 4){
            for(int i = 0; i<200; i++){
                if(arr[i] == 41){
                    button2.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 42){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 43){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 44){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button5.setVisibility(View.VISIBLE);
                }
            }
        }

        if(personSelected == 5){
            for(int i = 0; i<200; i++){
                if(arr[i] == 51){
                    button2.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 52){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 53){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 54){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button5.setVisibility(View.VISIBLE);
                }
            }
        }

        if(personSelected == 6){
            for(int i = 0; i<200; i++){
                if(arr[i] == 61){
                    button2.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 62){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 63){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 64){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button5.setVisibility(View.VISIBLE);
                }
            }
        }

        if(personSelected == 7){
            for(int i = 0; i<200; i++){
                if(arr[i] == 71){
                    button2.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 72){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 73){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                }
                if(arr[i] == 74){
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button5.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Each handler takes a View, the signature Android requires for click handlers named in a
     * layout's onClick attribute.
     */
    public void  buttonStation1 (View view){
        Intent myIntent = new Intent(this, LocationTracker.class);

        // The station number goes under "key" and the person under "key2", both as strings,
        // matching how this activity itself reads "key".
        myIntent.putExtra("key", "1");
        myIntent.putExtra("key2", Integer.toString(personSelectInt));
        StationSelect.this.startActivity(myIntent);
    }

    public void  buttonStation2 (View view){
        Intent myIntent = new Intent(this, LocationTracker.class);

        myIntent.putExtra("key", "2");
        myIntent.putExtra("key2", Integer.toString(personSelectInt));
        StationSelect.this.startActivity(myIntent);
    }

    public void  buttonStation3 (View view){
        Intent myIntent = new Intent(this, LocationTracker.class);

        myIntent.putExtra("key", "3");
        myIntent.putExtra("key2", Integer.toString(personSelectInt));
        StationSelect.this.startActivity(myIntent);
    }

    public void  buttonStation4 (View view){
        Intent myIntent = new Intent(this, LocationTracker.class);

        myIntent.putExtra("key", "4");
        myIntent.putExtra("key2", Integer.toString(personSelectInt));
        StationSelect.this.startActivity(myIntent);
    }

    /**
     * Reachable only after rememberProgress finds a code ending in 4 for the current person, since
     * button5 is hidden otherwise.
     */
    public void  buttonStation5 (View view){
        Intent myIntent = new Intent(this, LocationTracker.class);

        myIntent.putExtra("key", "5");
        myIntent.putExtra("key2", Integer.toString(personSelectInt));
        StationSelect.this.startActivity(myIntent);
    }

}
