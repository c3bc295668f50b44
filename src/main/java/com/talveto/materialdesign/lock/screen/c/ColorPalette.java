package com.talveto.materialdesign.lock.screen.c;

/**
 * Material colours, one hue a row, from light to dark.
 */
public class ColorPalette {

    public static final int[][] colorRows = {
            { 0xFFEF9A9A, 0xFFEF5350, 0xFFF44336, 0xFFD32F2F, 0xFFB71C1C }, // red
            { 0xFFCE93D8, 0xFFAB47BC, 0xFF9C27B0, 0xFF7B1FA2, 0xFF4A148C }, // purple
            { 0xFF9FA8DA, 0xFF5C6BC0, 0xFF3F51B5, 0xFF303F9F, 0xFF1A237E }, // indigo
            { 0xFF90CAF9, 0xFF42A5F5, 0xFF2196F3, 0xFF1976D2, 0xFF0D47A1 }, // blue
            { 0xFFA5D6A7, 0xFF66BB6A, 0xFF4CAF50, 0xFF388E3C, 0xFF1B5E20 }, // green
            { 0xFFFFCC80, 0xFFFFA726, 0xFFFF9800, 0xFFF57C00, 0xFFE65100 }, // orange
            { 0xFFFFFFFF, 0xFFBDBDBD, 0xFF9E9E9E, 0xFF616161, 0xFF000000 }, // grey
    };

}
