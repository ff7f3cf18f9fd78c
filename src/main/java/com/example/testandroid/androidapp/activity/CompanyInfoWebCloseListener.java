/*
 * Closes the company info web screen: a click on the attached view calls finish on the activity
 * held here.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

class CompanyInfoWebCloseListener implements View.OnClickListener {
    final CompanyInfoWebActivity target;

    CompanyInfoWebCloseListener(CompanyInfoWebActivity target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.target.finish();
    }
}
