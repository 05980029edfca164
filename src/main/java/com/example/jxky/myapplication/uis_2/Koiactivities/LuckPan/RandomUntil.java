package com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan;

import java.util.Random;

/**
 * Random pick of the cell that a lucky-draw panel stops on.
 */
public class RandomUntil {

    private static final Random RANDOM = new Random();

    /** A number from start (included) to end (left out): getNum(0, 8) gives one of the 8 cells. */
    public static int getNum(int start, int end) {
        // end must be greater than start, or nextInt throws IllegalArgumentException.
        return start + RANDOM.nextInt(end - start);
    }
}
