/*
 * Keeps one static int: transferPerson stores it and getNumPerson returns the last stored value.
 */
package com.calvidor.boldi.geochristmas;

public class TransferValuePerson {

    static int placeHolderPerson;

    public static void transferPerson(int tempPerson) {
        placeHolderPerson = tempPerson;
    }

    public static int getNumPerson(){
        return placeHolderPerson;
    }
}
