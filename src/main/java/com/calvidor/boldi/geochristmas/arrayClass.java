package com.calvidor.boldi.geochristmas;

public class arrayClass {
    static int progressCode;

    static int[] arr = new int[200];

    public static void transferPersonArrayClass(int code) {
        progressCode = code;
    }

    // Shifts the history one slot left and appends the latest value at the end
    public static int[] getNumPersonArrayClass(){
        // Every call appends, even an unchanged value, dropping the oldest entry; returns the
        // shared array itself.
        for(int i=0; i<199; i++){
            arr[i] = arr[i+1];
        }

        arr[199] = progressCode;
        return arr;
    }

}
