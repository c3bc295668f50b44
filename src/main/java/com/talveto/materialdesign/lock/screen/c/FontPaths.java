/*
 * Holds the relative file paths of the Roboto and Roboto Condensed font files as shared static
 * strings, one field per weight.
 */
package com.talveto.materialdesign.lock.screen.c;

public class FontPaths {

    /**
     * Every path points into the fonts folder and names the file with its extension.
     */
    public static String robotoBold          = "fonts/Roboto-Bold.ttf";
    public static String robotoMedium        = "fonts/Roboto-Medium.ttf";
    public static String robotoRegular       = "fonts/Roboto-Regular.ttf";
    public static String robotoThin          = "fonts/Roboto-Thin.ttf";
    public static String robotoCondensedBold = "fonts/RobotoCondensed-Bold.ttf";
    public static String robotoCondensedLight = "fonts/RobotoCondensed-Light.ttf";
    public static String robotoCondensedRegular = "fonts/RobotoCondensed-Regular.ttf";
    public static String robotoLight         = "fonts/Roboto-Light.ttf";

}
