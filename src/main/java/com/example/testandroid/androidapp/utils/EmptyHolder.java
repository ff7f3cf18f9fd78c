/*
 * Declares a final class with no fields, methods or nested types.
 */
package com.example.testandroid.androidapp.utils;

public final class EmptyHolder {
}
