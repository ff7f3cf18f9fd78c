/*
 * Shows a dialog in which a radio group chooses which profile a single ProfileView displays inside
 * a LoadingLayout. onCreateView binds the views, creates the ProfileView in code and registers
 * this fragment as the group's listener. onResume sizes the window and checks the
 * water-temperature button, which on the first resume fires onCheckedChanged to load the first
 * profile.
 */
package com.example.testandroid.androidapp.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.view.LoadingLayout;
import com.example.testandroid.androidapp.view.ProfileView;

public class ProfileDialogFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener{

    /**
     * One ProfileView is reused for every button; only its data type changes.
     */
    private ProfileView profileView;

    @BindView(R.id.rb_water_temp)
    RadioButton rbWaterTemp;
    @BindView(R.id.rb_salt)
    RadioButton rbSalt;
    @BindView(R.id.rb_density)
    RadioButton rbDensity;
    @BindView(R.id.rb_sound_velocity)
    RadioButton rbSoundVelocity;
    @BindView(R.id.rg_profile)
    RadioGroup rgProfile;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_profile,
                null);

        ButterKnife.bind(this, view);
        profileView = new ProfileView(getContext());

        rgProfile.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = DisplayUtils.getDisplayMetrics(getDialog().getContext()).widthPixels;
        int height = DisplayUtils.getDisplayMetrics(getDialog().getContext()).heightPixels;
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The window takes 75% of screen width and half its height, so a 1080 × 1920 px screen
        // gives 810 × 960.
        window.setLayout((int) (width * 0.75F), height / 2);
        // RadioGroup.check does nothing when the id is already checked. So the listener fires on
        // the first resume, or after another button was picked, and that resets the selection to
        // water temperature.
        rgProfile.check(R.id.rb_water_temp);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Codes follow the button: water temperature 0, salt 1, density 2, sound velocity 3; the
        // case order differs from the code order. Any other id changes nothing but still
        // refreshes.
        switch (checkedId) {
            case R.id.rb_water_temp:
                profileView.setDataType(0);
                loadingLayout.setSuccessView(profileView);
                break;
            case R.id.rb_salt:
                profileView.setDataType(1);
                loadingLayout.setSuccessView(profileView);
                break;
            case R.id.rb_sound_velocity:
                profileView.setDataType(3);
                loadingLayout.setSuccessView(profileView);
                break;
            case R.id.rb_density:
                profileView.setDataType(2);
                loadingLayout.setSuccessView(profileView);
                break;
            default:
                break;
        }
        loadingLayout.refreshState();
    }
}
