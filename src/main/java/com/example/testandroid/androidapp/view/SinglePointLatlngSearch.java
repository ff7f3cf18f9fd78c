/*
 * A coordinate-entry row for a single point. It accepts either decimal degrees or separate degree,
 * minute and second fields, and shows one layout at a time. Construction inflates the layout,
 * binds its fields through the generated binding class and attaches click and text listeners.
 * setInputMode switches which layout is visible. validateInput reads the active fields, checks
 * them with CoordinateFormat and leaves decimal results in the public text fields for callers to
 * read. The switch icon only flips the mode flag and reports it to the InputModeListener.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.CoordinateFormat;

public class SinglePointLatlngSearch extends LinearLayout {
    private Context context;
    private EditText latEditText;
    private EditText lngEditText;

    /**
     * Annotated fields must not be private because SinglePointLatlngSearch_ViewBinding assigns
     * them directly.
     */
    @BindView(R.id.ll_degree) LinearLayout llDegree;
    @BindView(R.id.et_route_lat_degree) EditText etRouteLatDegree;
    @BindView(R.id.et_route_lat_minute) EditText etRouteLatMinute;
    @BindView(R.id.et_route_lat_second) EditText etRouteLatSecond;

    @BindView(R.id.et_route_lng_degree) EditText etRouteLngDegree;
    @BindView(R.id.et_route_lng_minute) EditText etRouteLngMinute;
    @BindView(R.id.et_route_lng_second) EditText etRouteLngSecond;

    @BindView(R.id.ll_degree_minute_second) LinearLayout llDegreeMinuteSecond;
    @BindView(R.id.iv_switch) ImageView ivSwitch;

    /**
     * Public results written by validateInput. latitudeText and longitudeText hold decimal degrees
     * after a successful call in either mode.
     */
    public String latitudeText="";
    public String latDegreeText="";
    public String latMinuteText="";
    public String latSecondText="";
    public String longitudeText="";
    public String lngDegreeText="";
    public String lngMinuteText="";
    public String lngSecondText="";
    public int latMinute;
    public int latSecond;
    public int lngMinute;
    public int lngSecond;


    /**
     * true means the single decimal-degree fields are active; false means the degree/minute/second
     * fields are active.
     */
    private boolean simpleInput = true;
    private ImageView removeButton;

    InputModeListener inputModeListener;

    public SinglePointLatlngSearch(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SinglePointLatlngSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SinglePointLatlngSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView(){
        // Inflated with no parent and added to this layout at the end, filling it.
        View view = View.inflate(context,R.layout.route_search_point_latlng_item, null);
        // Binding must run before the bound EditTexts below get their watchers.
        ButterKnife.bind(this,view);

        removeButton = view.findViewById(R.id.iv_remove);
        latEditText = view.findViewById(R.id.et_route_lat);
        lngEditText = view.findViewById(R.id.et_route_lng);
        Button searchButton = view.findViewById(R.id.btn_single_point_search);

        searchButton.setOnClickListener(new SearchClickListener(this));
        // The second argument tags which field a watcher belongs to: 0–1 are the decimal fields,
        // 2–4 are latitude d/m/s and 5–7 are longitude d/m/s.
        latEditText.addTextChangedListener(new LatlngTextWatcher(this, 0));
        lngEditText.addTextChangedListener(new LatlngTextWatcher(this, 1));

        etRouteLatDegree.addTextChangedListener(new LatlngTextWatcher(this, 2));
        etRouteLatMinute.addTextChangedListener(new LatlngTextWatcher(this, 3));
        etRouteLatSecond.addTextChangedListener(new LatlngTextWatcher(this, 4));

        etRouteLngDegree.addTextChangedListener(new LatlngTextWatcher(this, 5));
        etRouteLngMinute.addTextChangedListener(new LatlngTextWatcher(this, 6));
        etRouteLngSecond.addTextChangedListener(new LatlngTextWatcher(this, 7));

        removeButton.setOnClickListener(new RemoveClickListener(this));

        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void setInputModeListener(InputModeListener inputModeListener) {
        this.inputModeListener = inputModeListener;
    }

    /**
     * Shows the layout for the chosen mode and clears the fields of the layout being shown. The
     * hidden layout keeps its text.
     */
    public final void setInputMode(boolean simpleInput) {
        this.simpleInput = simpleInput;
        if(!simpleInput) {
            llDegree.setVisibility(GONE);
            llDegreeMinuteSecond.setVisibility(VISIBLE);

            etRouteLatDegree.setText("");
            etRouteLatMinute.setText("");
            etRouteLatSecond.setText("");
            etRouteLngDegree.setText("");
            etRouteLngMinute.setText("");
            etRouteLngSecond.setText("");
        }else{
            llDegree.setVisibility(VISIBLE);
            llDegreeMinuteSecond.setVisibility(GONE);

            latEditText.setText("");
            lngEditText.setText("");
        }
    }

    public final boolean validateInput(){
        boolean isValiate=true;
        // Simple mode checks the decimal strings as they are: index 0 selects latitude rules and 1
        // selects longitude rules.
        if (simpleInput) {
            latitudeText = latEditText.getText().toString().trim();
            longitudeText = lngEditText.getText().toString().trim();

            boolean isLatValidate = CoordinateFormat.validateCoordinate(context, latitudeText, 0);
            boolean isLngValidate = CoordinateFormat.validateCoordinate(context, longitudeText, 1);

            if (!isLatValidate || !isLngValidate) isValiate=false;
        }else{
            latDegreeText = etRouteLatDegree.getText().toString().trim();
            latMinuteText = etRouteLatMinute.getText().toString().trim();
            latSecondText = etRouteLatSecond.getText().toString().trim();

            lngDegreeText = etRouteLngDegree.getText().toString().trim();
            lngMinuteText = etRouteLngMinute.getText().toString().trim();
            lngSecondText = etRouteLngSecond.getText().toString().trim();

            boolean isLatValidate = CoordinateFormat.validateCoordinate(context, latDegreeText, 0);
            boolean isLngValidate = CoordinateFormat.validateCoordinate(context, lngDegreeText, 1);
            // Minutes, seconds and the decimal results are updated only when both degree fields
            // pass. Otherwise latitudeText and longitudeText keep their values from an earlier
            // call.
            if (isLatValidate && isLngValidate) {
                latMinute = CoordinateFormat.parseMinutes(latMinuteText);
                // parseMinutes is reused for the seconds fields.
                latSecond = CoordinateFormat.parseMinutes(latSecondText);
                lngMinute = CoordinateFormat.parseMinutes(lngMinuteText);
                lngSecond = CoordinateFormat.parseMinutes(lngSecondText);

                // The parsed numbers are written back so the fields show what was used. setText
                // also fires the watchers with tags 3, 4, 6 and 7.
                etRouteLatMinute.setText(String.valueOf(latMinute));
                etRouteLatSecond.setText(String.valueOf(latSecond));
                etRouteLngMinute.setText(String.valueOf(lngMinute));
                etRouteLngSecond.setText(String.valueOf(lngSecond));

                // The sign comes from the text, not the parsed value, so "-0" still yields a
                // negative result. For example, "-30", 15 and 36 give -30 - (0.25 + 0.01) =
                // -30.26.
                latitudeText = String.valueOf(Float.parseFloat(latDegreeText) + (latDegreeText.startsWith("-") ? -1 : 1) * ((float)latMinute / 60 + (float)latSecond / 3600));
                longitudeText = String.valueOf(Float.parseFloat(lngDegreeText) + (lngDegreeText.startsWith("-") ? -1 : 1) * ((float)lngMinute / 60 + (float)lngSecond / 3600));
            }

            if (!isLatValidate || !isLngValidate) isValiate=false;
        }

        return isValiate;
    }

    public final void showSwitchHideRemove() {
        removeButton.setVisibility(GONE);
        ivSwitch.setVisibility(VISIBLE);
    }

    @OnClick(R.id.iv_switch)
    public void ivSwitch() {
        simpleInput = !simpleInput;
        if (inputModeListener != null) {
            this.inputModeListener.onInputModeChanged(simpleInput);
        }
    }
}
