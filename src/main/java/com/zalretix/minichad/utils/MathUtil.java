/*
 * Range test for doubles, with a flag choosing closed or open bounds.
 */
package com.zalretix.minichad.utils;

public class MathUtil
{
    public static boolean isDoubleBetween(double value, double min, double max, boolean inclusive)
    {
        return inclusive ? value >= min && value <= max : value > min && value < max;
    }
}
