/*
 * Empty type with no data; only its type carries meaning.
 */
package com.example.testandroid.androidapp.data;

public class EventCloseRouteScrollView {
}
