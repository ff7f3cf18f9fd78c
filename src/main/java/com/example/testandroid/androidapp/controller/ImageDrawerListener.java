/*
 * Callbacks through which the handler reports the shown date range, the loading state and the list
 * of station names.
 */
package com.example.testandroid.androidapp.controller;

import java.util.List;

public interface ImageDrawerListener {

    /**
     * Called as (date of the last item, date of the first item).
     */
    void onDateRangeChanged( String maxDate, String minDate );

    void onLoadingChanged( boolean loaded );

    void onImageListChanged( List<String> dateStrings );

}
