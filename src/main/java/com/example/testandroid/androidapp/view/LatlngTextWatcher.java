/*
 * TextWatcher tied to one input field; the field number picks which text field of the search row
 * it updates.
 */
package com.example.testandroid.androidapp.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps one input field's trimmed text in the matching text field of a SinglePointLatlngSearch:
 * 0 latitude, 1 longitude, 2-4 latitude degree/minute/second, 5-7 longitude degree/minute/second.
 */
final class LatlngTextWatcher implements TextWatcher {
    final SinglePointLatlngSearch search;
    final int field;

    LatlngTextWatcher(SinglePointLatlngSearch search, int field) {
        this.search = search;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field gets the trimmed text, so " 39.9 " is stored as "39.9" and a blank field as
        // "".
        String text = s.toString().trim();
        switch (field) {
            case 0: search.latitudeText = text; break;
            case 1: search.longitudeText = text; break;
            case 2: search.latDegreeText = text; break;
            case 3: search.latMinuteText = text; break;
            case 4: search.latSecondText = text; break;
            case 5: search.lngDegreeText = text; break;
            case 6: search.lngMinuteText = text; break;
            // Any field number other than 0 to 6 is treated as 7, longitude seconds.
            default: search.lngSecondText = text; break;
        }
    }
}
