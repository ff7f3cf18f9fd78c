/*
 * Declares an empty final class with no members or behavior.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

public final class EmptyPlaceholder {
}
