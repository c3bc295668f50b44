package com.talveto.materialdesign.lock.screen;

/**
 * Declares a final class with no fields or methods of its own.
 */
public final class Util {
}
