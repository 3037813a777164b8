/*
 * Handles the settings screen's buttons, with mode choosing the action. Mode 0 shares a text
 * pointing to the app's store page, 1 opens an email draft for feedback, 2 opens a policy web
 * page, and any other value shows the rating prompt and records rating preferences. Each
 * intent-based action falls back to the same toast when no app can handle it.
 */
package app.converter.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import adapters.BindingAdapters;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SettingFragment;
import com.rate.lib.RateDialogActivity;

public final class SettingClickListener implements View.OnClickListener {
	public final int mode;
	public final SettingFragment fragment;

	public SettingClickListener(SettingFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		SettingFragment fragment = this.fragment;
		switch(mode) {
			case 0:
				Context context = fragment.getActivity();
				// A detached fragment has no activity, and in that case the click does nothing.
				if (context != null) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(2132017182));
					StringBuilder sb = new StringBuilder();
					sb.append(fragment.getString(2132017215));
					sb.append(" http://play.google.com/store/apps/details?id=");
					sb.append("com.daltano.mp3videoconverter.videotomp3converter");
					intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
					try {
						context.startActivity(Intent.createChooser(intent, fragment.getString(2132017502)));
					} catch (ActivityNotFoundException unused) {
						fragment.showToast(fragment.getString(2132017448));
					}
				}
				break;
			case 1:
				Context context2 = fragment.getActivity();
				if (context2 != null) {
					Intent intent2 = new Intent(Intent.ACTION_SENDTO);
					intent2.setData(Uri.parse("mailto:"));
					intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
					// The subject joins a prefix, the version name, the device model and OS
					// release, and then a localized string. If reading the build fields throws,
					// that part is skipped and the rest is still built.
					StringBuilder subject = new StringBuilder("(v2mp3-");
					subject.append(fragment.displayVersionName(fragment.requireContext()));
					try {
						subject.append("-Model_" + Build.MODEL + "-OS_" + Build.VERSION.RELEASE);
					} catch (Exception unused) {
					}
					subject.append("): ");
					subject.append(fragment.getString(2132017233));
					intent2.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
					try {
						context2.startActivity(Intent.createChooser(intent2, fragment.getString(2132017502)));
					} catch (ActivityNotFoundException unused) {
						fragment.showToast(fragment.getString(2132017448));
					}
				}
				break;
			case 2:
				fragment.getClass();
				Intent intent3 = new Intent(Intent.ACTION_VIEW);
				// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
				intent3.addFlags(268435456);
				intent3.setData(Uri.parse("https://policy.example/"));
				// resolveActivity is checked first so a device without a browser gets the toast.
				// startActivity is still guarded against failures that happen after that check.
				if (fragment.getActivity() == null || intent3.resolveActivity(fragment.getActivity().getPackageManager()) == null) {
					fragment.showToast(fragment.getString(2132017448));
				} else {
					try {
						fragment.startActivity(intent3);
					} catch (SecurityException | ActivityNotFoundException unused) {
						fragment.showToast(fragment.getString(2132017448));
					}
				}
				break;
			default:
				BindingAdapters.showRating(fragment.requireContext());
				Context contextRequireContext = fragment.requireContext();
				int rateState = RateDialogActivity.p;
				// rate_pref is opened in mode 0 (MODE_PRIVATE), and apply() saves the two values
				// asynchronously.
				SharedPreferences.Editor editor = contextRequireContext.getSharedPreferences("rate_pref", 0).edit();
				editor.putBoolean("PRE_SHARING_IS_SHOW_RATE", true);
				editor.putInt("PRE_SHARING_COUNT_RECORD", 6);
				editor.apply();
				break;
		}
	}
}
