/*
 * Keeps one static int: transfer writes it, getNum reads it back.
 */
package com.calvidor.boldi.geochristmas;

public class TransferValue {

    static int placeHolder;

    public static void transfer(int temp) {
        placeHolder = temp;
    }

    public static int getNum(){
        return placeHolder;
    }
}
