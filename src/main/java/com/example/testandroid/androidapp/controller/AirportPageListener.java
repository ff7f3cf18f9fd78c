package com.example.testandroid.androidapp.controller;

/**
 * Keeps the pager arrows in step with the current page.
 */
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
        // Page 0 shows only the right arrow. Every other page shows only the left one.
        if (i == 0)
        {
            handler.drawer.ivLeft.setVisibility(8);
            handler.drawer.ivRight.setVisibility(0);
            return;
        } else
        {
            handler.drawer.ivRight.setVisibility(8);
            handler.drawer.ivLeft.setVisibility(0);
            return;
        }
    }

    AirportPageListener(AirportMessageHandler airportmessagehandler)
    {
        handler = airportmessagehandler;
    }
}
