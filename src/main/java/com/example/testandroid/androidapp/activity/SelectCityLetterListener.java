/*
 * Scrolls the city list to the row whose first_letter matches the letter chosen on the quick
 * index.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.data.CityAirport;
import com.example.testandroid.androidapp.view.LetterIndexCallback;

final class SelectCityLetterListener implements LetterIndexCallback {
  final SelectCityActivity activity;

  SelectCityLetterListener(SelectCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLetterSelected(String letter) {
    int size = activity.filteredAirports.size();
    for (int i = 0; i < size; i++) {
      String firstLetter = ((CityAirport) activity.filteredAirports.get(i)).first_letter;
      // Rows with a null first_letter are skipped, and only the first character is compared. The
      // loop does not stop at a match, so if several rows qualify, the last one is selected.
      if (firstLetter != null && letter.equals("" + firstLetter.charAt(0))) {
        activity.cityList.setSelection(i);
      }
    }
  }
}
