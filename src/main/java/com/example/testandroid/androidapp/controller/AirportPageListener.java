/*
 * Keeps the two arrow images of the airport pager in step with the selected page. On page 0 only
 * the right arrow shows, and on any other page only the left one shows. Scroll callbacks are
 * ignored.
 */
package com.example.testandroid.androidapp.controller;

import android.view.View;

final class AirportPageListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final AirportMessageHandler handler;

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final void onPageSelected(int i)
    {
        // Any index other than 0 hides the right arrow, so this matches a pager whose last page is
        // page 1.
        if (i == 0)
        {
            handler.drawer.ivLeft.setVisibility(View.GONE);
            handler.drawer.ivRight.setVisibility(View.VISIBLE);
            return;
        } else
        {
            handler.drawer.ivRight.setVisibility(View.GONE);
            handler.drawer.ivLeft.setVisibility(View.VISIBLE);
            return;
        }
    }

    AirportPageListener(AirportMessageHandler airportmessagehandler)
    {
        handler = airportmessagehandler;
    }
}
