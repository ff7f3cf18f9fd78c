/*
 * Connects OceanDataDownloadActivity to its layout. The constructor looks up each required view by
 * id, casts it into the matching field of the target and attaches a click listener; unbind
 * reverses all of that. The back button and each of the fifteen zip rows get their own listener
 * object, which receives both this binding and the target, and each of those views is also kept in
 * a private field here so its listener can be detached later. ButterKnife.bind in the activity's
 * onCreate runs this constructor, so every bound field is set before the activity uses it. unbind
 * nulls the target's fields, detaches the listeners, then drops the target, so a second unbind
 * throws.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.OfflineOceanZipView;

public class OceanDataDownloadActivity_ViewBinding<T extends OceanDataDownloadActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind. That null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the back button's listener. The target's ibBack field points to
     * the same view.
     */
    private View backView;

    /**
     * One field per clickable row, each holding the view whose listener unbind must clear.
     */
    private View earthAllView;
    private View earthBasicView;
    private View earthStandardView;
    private View earthStandardDuskView;
    private View earthStandardNightView;

    private View shanghaiAllView;
    private View shanghaiBasicView;
    private View shanghaiStandardView;
    private View shanghaiStandardDuskView;
    private View shanghaiStandardNightView;

    private View coastAllView;
    private View coastBasicView;
    private View coastStandardView;
    private View coastStandardDuskView;
    private View coastStandardNightView;

    /**
     * Reads views and sets listeners, which Android expects on the main thread.
     */
    @UiThread
    public OceanDataDownloadActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id. A missing view
        // therefore surfaces at bind time rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onFinish'");
        // castView throws if the view is not an ImageView, again quoting the description.
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
        backView = view;
        // The listener receives the binding and the target. The description names onFinish as the
        // method tied to this view.
        view.setOnClickListener(new OceanDownloadFinishClickListener(this, target));

        // tvTitle and lvOffline are looked up and cast in one step because they take no listener,
        // so no view reference is kept here for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvOffline = Utils.findRequiredViewAsType(source, R.id.lv_offline, "field 'lvOffline'", ListView.class);

        // The fifteen row blocks repeat one pattern: find the view, cast it into the target field,
        // keep the view, and attach a listener class numbered One to Fifteen in the order earth,
        // shanghai, coast. Each description names ocvClick.
        view = Utils.findRequiredView(source, R.id.ocv_ocean_earth_all, "field 'ocvOceanEarthAll' and method 'ocvClick'");
        target.ocvOceanEarthAll = Utils.castView(view, R.id.ocv_ocean_earth_all, "field 'ocvOceanEarthAll'", OfflineOceanZipView.class);
        earthAllView = view;
        // What a click does is decided inside the listener class, not here. Each row has its own
        // class, so the numbering must stay in step with the row it is attached to.
        view.setOnClickListener(new OceanDownloadOcvClickOne(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_earth_basic, "field 'ocvOceanEarthBasic' and method 'ocvClick'");
        target.ocvOceanEarthBasic = Utils.castView(view, R.id.ocv_ocean_earth_basic, "field 'ocvOceanEarthBasic'", OfflineOceanZipView.class);
        earthBasicView = view;
        view.setOnClickListener(new OceanDownloadOcvClickTwo(this, target));


        view = Utils.findRequiredView(source, R.id.ocv_ocean_earth_standard, "field 'ocvOceanEarthStandard' and method 'ocvClick'");
        target.ocvOceanEarthStandard = Utils.castView(view, R.id.ocv_ocean_earth_standard, "field 'ocvOceanEarthStandard'", OfflineOceanZipView.class);
        earthStandardView = view;
        view.setOnClickListener(new OceanDownloadOcvClickThree(this, target));


        view = Utils.findRequiredView(source, R.id.ocv_ocean_earth_standard_dusk, "field 'ocvOceanEarthStandardDusk' and method 'ocvClick'");
        target.ocvOceanEarthStandardDusk = Utils.castView(view, R.id.ocv_ocean_earth_standard_dusk, "field 'ocvOceanEarthStandardDusk'", OfflineOceanZipView.class);
        earthStandardDuskView = view;
        view.setOnClickListener(new OceanDownloadOcvClickFour(this, target));


        view = Utils.findRequiredView(source, R.id.ocv_ocean_earth_standard_night, "field 'ocvOceanEarthStandardNight' and method 'ocvClick'");
        target.ocvOceanEarthStandardNight = Utils.castView(view, R.id.ocv_ocean_earth_standard_night, "field 'ocvOceanEarthStandardNight'", OfflineOceanZipView.class);
        earthStandardNightView = view;
        view.setOnClickListener(new OceanDownloadOcvClickFive(this, target));


        view = Utils.findRequiredView(source, R.id.ocv_ocean_shanghai_all, "field 'ocvOceanShanghaiAll' and method 'ocvClick'");
        target.ocvOceanShanghaiAll = Utils.castView(view, R.id.ocv_ocean_shanghai_all, "field 'ocvOceanShanghaiAll'", OfflineOceanZipView.class);
        shanghaiAllView = view;
        view.setOnClickListener(new OceanDownloadOcvClickSix(this, target));


        view = Utils.findRequiredView(source, R.id.ocv_ocean_shanghai_basic, "field 'ocvOceanShanghaiBasic' and method 'ocvClick'");
        target.ocvOceanShanghaiBasic = Utils.castView(view, R.id.ocv_ocean_shanghai_basic, "field 'ocvOceanShanghaiBasic'", OfflineOceanZipView.class);
        shanghaiBasicView = view;
        view.setOnClickListener(new OceanDownloadOcvClickSeven(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_shanghai_standard, "field 'ocvOceanShanghaiStandard' and method 'ocvClick'");
        target.ocvOceanShanghaiStandard = Utils.castView(view, R.id.ocv_ocean_shanghai_standard, "field 'ocvOceanShanghaiStandard'", OfflineOceanZipView.class);
        shanghaiStandardView = view;
        view.setOnClickListener(new OceanDownloadOcvClickEight(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_shanghai_standard_dusk, "field 'ocvOceanShanghaiStandardDusk' and method 'ocvClick'");
        target.ocvOceanShanghaiStandardDusk = Utils.castView(view, R.id.ocv_ocean_shanghai_standard_dusk, "field 'ocvOceanShanghaiStandardDusk'", OfflineOceanZipView.class);
        shanghaiStandardDuskView = view;
        view.setOnClickListener(new OceanDownloadOcvClickNine(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_shanghai_standard_night, "field 'ocvOceanShanghaiStandardNight' and method 'ocvClick'");
        target.ocvOceanShanghaiStandardNight = Utils.castView(view, R.id.ocv_ocean_shanghai_standard_night, "field 'ocvOceanShanghaiStandardNight'", OfflineOceanZipView.class);
        shanghaiStandardNightView = view;
        view.setOnClickListener(new OceanDownloadOcvClickTen(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_coast_all, "field 'ocvOceanCoastAll' and method 'ocvClick'");
        target.ocvOceanCoastAll = Utils.castView(view, R.id.ocv_ocean_coast_all, "field 'ocvOceanCoastAll'", OfflineOceanZipView.class);
        coastAllView = view;
        view.setOnClickListener(new OceanDownloadOcvClickEleven(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_coast_basic, "field 'ocvOceanCoastBasic' and method 'ocvClick'");
        target.ocvOceanCoastBasic = Utils.castView(view, R.id.ocv_ocean_coast_basic, "field 'ocvOceanCoastBasic'", OfflineOceanZipView.class);
        coastBasicView = view;
        view.setOnClickListener(new OceanDownloadOcvClickTwelve(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_coast_standard, "field 'ocvOceanCoastStandard' and method 'ocvClick'");
        target.ocvOceanCoastStandard = Utils.castView(view, R.id.ocv_ocean_coast_standard, "field 'ocvOceanCoastStandard'", OfflineOceanZipView.class);
        coastStandardView = view;
        view.setOnClickListener(new OceanDownloadOcvClickThirteen(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_coast_standard_dusk, "field 'ocvOceanCoastStandardDusk' and method 'ocvClick'");
        target.ocvOceanCoastStandardDusk = Utils.castView(view, R.id.ocv_ocean_coast_standard_dusk, "field 'ocvOceanCoastStandardDusk'", OfflineOceanZipView.class);
        coastStandardDuskView = view;
        view.setOnClickListener(new OceanDownloadOcvClickFourteen(this, target));

        view = Utils.findRequiredView(source, R.id.ocv_ocean_coast_standard_night, "field 'ocvOceanCoastStandardNight' and method 'ocvClick'");
        target.ocvOceanCoastStandardNight = Utils.castView(view, R.id.ocv_ocean_coast_standard_night, "field 'ocvOceanCoastStandardNight'", OfflineOceanZipView.class);
        coastStandardNightView = view;
        view.setOnClickListener(new OceanDownloadOcvClickFifteen(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on any call after the first, because the final step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any activity code that reads these fields gets null, including the
        // saveProgress calls if they run after unbinding.
        target.ibBack = null;
        target.tvTitle = null;
        target.lvOffline = null;
        target.ocvOceanEarthAll = null;
        target.ocvOceanEarthBasic = null;
        target.ocvOceanEarthStandard = null;
        target.ocvOceanEarthStandardDusk = null;
        target.ocvOceanEarthStandardNight = null;

        target.ocvOceanShanghaiAll = null;
        target.ocvOceanShanghaiBasic = null;
        target.ocvOceanShanghaiStandard = null;
        target.ocvOceanShanghaiStandardDusk = null;
        target.ocvOceanShanghaiStandardNight = null;

        target.ocvOceanCoastAll = null;
        target.ocvOceanCoastBasic = null;
        target.ocvOceanCoastStandard = null;
        target.ocvOceanCoastStandardDusk = null;
        target.ocvOceanCoastStandardNight = null;


        // Passing null detaches the listener, which holds this binding and the target. The view
        // then no longer references either of them.
        backView.setOnClickListener(null);
        backView = null;

        earthAllView.setOnClickListener(null);
        earthAllView = null;
        earthBasicView.setOnClickListener(null);
        earthBasicView = null;
        earthStandardView.setOnClickListener(null);
        earthStandardView = null;
        earthStandardDuskView.setOnClickListener(null);
        earthStandardDuskView = null;
        earthStandardNightView.setOnClickListener(null);
        earthStandardNightView = null;

        shanghaiAllView.setOnClickListener(null);
        shanghaiAllView = null;
        shanghaiBasicView.setOnClickListener(null);
        shanghaiBasicView = null;
        shanghaiStandardView.setOnClickListener(null);
        shanghaiStandardView = null;
        shanghaiStandardDuskView.setOnClickListener(null);
        shanghaiStandardDuskView = null;
        shanghaiStandardNightView.setOnClickListener(null);
        shanghaiStandardNightView = null;

        coastAllView.setOnClickListener(null);
        coastAllView = null;
        coastBasicView.setOnClickListener(null);
        coastBasicView = null;
        coastStandardView.setOnClickListener(null);
        coastStandardView = null;
        coastStandardDuskView.setOnClickListener(null);
        coastStandardDuskView = null;
        coastStandardNightView.setOnClickListener(null);
        coastStandardNightView = null;

        // Done last, so the null check at the top of this method only passes once.
        this.target = null;
    }
}
