/*
 * Declares a final class with no members.
 */
package com.example.testandroid.androidapp;

public final class EmptyHolder {
}
