/*
 * Turns text into a double after trimming spaces, so " 12.5 " gives 12.5 while "abc" gives 0.
 */
package in.caldevex.alkemdoctor.util;

public class CommonFunctions {

    /**
     * The number in the text, or 0 when the text is null or not a number.
     */
    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
