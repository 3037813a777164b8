/*
 * Settings screen that gives four labels their own SettingClickListener, each built with a
 * distinct number, and fills a fifth label with the app's version name read from the package
 * manager.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.converter.ui.SettingClickListener;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import ui.base.BaseBindingFragment;

import app.ui.binding.StatsTextBinding;

public class SettingFragment extends BaseBindingFragment<StatsTextBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.fourthLabel.setOnClickListener(new SettingClickListener(this, 0));
        binding.firstLabel.setOnClickListener(new SettingClickListener(this, 1));
        binding.secondLabel.setOnClickListener(new SettingClickListener(this, 2));
        binding.thirdLabel.setOnClickListener(new SettingClickListener(this, 3));
        // The returned name is not used here; only the label update matters.
        displayVersionName(requireContext());
    }

    /**
     * Looks up this app's own package with no flags and returns versionName only when the lookup
     * succeeds and the binding exists. Otherwise it returns the empty string, and a lookup failure
     * is only printed.
     */
    public final String displayVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Without a binding the label is not set, and the empty string is returned even though
            // the package info was found.
            if (binding != null) {
                // The label reads the version string resource, a space, then versionName.
                binding.fifthLabel.setText(getString(R.string.version) + ' ' + packageInfo.versionName);
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
