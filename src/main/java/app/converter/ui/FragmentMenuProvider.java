/*
 * Supplies the options menu for three fragment types, with mode choosing which: 0 for
 * AudioSavedFragment, 1 for AudiosFragment and any other value for ConvertMultipleVideoFragment.
 * onCreateMenu inflates that mode's menu resource and, outside mode 0, stores the found items on
 * the fragment. onMenuItemSelected then casts the stored fragment to the same type and dispatches
 * on the item id. onPrepareMenu and onMenuClosed read mode and do nothing more. Returning true
 * marks an item as handled, while false lets other providers or the host see it.
 */
package app.converter.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import app.dialogs.MessageDialog;
import app.ui.binding.SearchBaseBinding;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioSavedFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertMultipleVideoFragment;

import model.AudioConvert;

import ui.base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class FragmentMenuProvider implements MenuProvider {
	public final int mode;
	/**
	 * Held as the base type and cast per mode in each callback, so pairing a mode with the wrong
	 * fragment type throws ClassCastException on the first cast.
	 */
	public final BaseBindingFragment fragment;

	public FragmentMenuProvider(BaseBindingFragment baseBindingFragment, int mode) {
		this.mode = mode;
		this.fragment = baseBindingFragment;
	}

	private void prepareSavedMenu(Menu menu) {
	}

	private void closeSavedMenu(Menu menu) {
	}

	private void prepareAudiosMenu(Menu menu) {
	}

	private void closeAudiosMenu(Menu menu) {
	}

	private void prepareConvertMenu(Menu menu) {
	}

	private void closeConvertMenu(Menu menu) {
	}

	@Override
	public final boolean onMenuItemSelected(MenuItem menuItem) {
		int mode = this.mode;
		BaseBindingFragment baseBindingFragment = this.fragment;
		switch(mode) {
			case 0:
				// Mode 0 handles a single id, finishing the host activity when one is attached;
				// any other id breaks out to the final return false.
				if (menuItem.getItemId() != 2131361870) {
					break;
				} else {
					AudioSavedFragment ouputFragment = (AudioSavedFragment)baseBindingFragment;
					if (ouputFragment.getActivity() != null) {
						ouputFragment.getActivity().finish();
					}
					return true;
				}
			case 1:
				if (menuItem.getItemId() == 2131361864) {
					((AudiosFragment)baseBindingFragment).setSelectionMode(true);
					return true;
				}
				if (menuItem.getItemId() == 2131361895) {
					AudiosFragment audiosFragment = (AudiosFragment)baseBindingFragment;
					HashSet hashSet = audiosFragment.audioAdapter.selectedItems;
					// The adapter's selection set is read directly. An empty set only shows a
					// toast and leaves selection mode as it is.
					if (!hashSet.isEmpty()) {
						ArrayList arrayList = new ArrayList();
						Iterator it = hashSet.iterator();
						while (it.hasNext()) {
							AudioConvert audioConvert = (AudioConvert)it.next();
							String c = audioConvert.path;
							Context context = ((SearchBaseBinding)audiosFragment.binding).getRoot().getContext();
							// Each selected path becomes a Uri through the helper, and null
							// results are skipped, so the shared list can be shorter than the
							// selection.
							Uri uriM = android.support.v4.media.session.b_2.M(context, c);
							if (uriM != null) {
								arrayList.add(uriM);
							}
						}
						if (!arrayList.isEmpty()) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.putExtra(Intent.EXTRA_SUBJECT, audiosFragment.getString(2132017484));
							intent.setType("audio/*");
							intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);
							try {
								// Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
								// chosen app read the shared Uris.
								intent.addFlags(1);
								audiosFragment.startActivity(Intent.createChooser(intent, audiosFragment.getString(2132017486)));
							} catch (ActivityNotFoundException unused) {
								audiosFragment.showToast(audiosFragment.getString(2132017448));
							} catch (SecurityException unused2) {
								audiosFragment.showToast(audiosFragment.getString(2132017236));
							}
						}
						// Reached whether or not a chooser opened, including when no path produced
						// a Uri.
						audiosFragment.setSelectionMode(false);
					} else {
						audiosFragment.showToast(audiosFragment.getString(2132017368));
					}
					return true;
				}
				// Any id other than the three handled ones returns false so the host can process
				// it.
				if (menuItem.getItemId() != 2131361860) {
					return false;
				}
				AudiosFragment audiosFragment2 = (AudiosFragment)baseBindingFragment;
				if (!audiosFragment2.audioAdapter.selectedItems.isEmpty()) {
					String string = audiosFragment2.getString(2132017365);
					// A count above one picks the plural message. The follow-up action is left to
					// the AudioConfirmListener passed as the dialog's callback.
					MessageDialog messageDialogNewInstance = MessageDialog.newInstance(audiosFragment2.selectedCount > 1 ? audiosFragment2.getString(2132017366) : string, audiosFragment2.getString(2132017225), true, new AudioConfirmListener(audiosFragment2, 0));
					messageDialogNewInstance.showWithTag(audiosFragment2.getParentFragmentManager());
				} else {
					audiosFragment2.showToast(audiosFragment2.getString(2132017368));
				}
				return true;
			default:
				if (menuItem.getItemId() != 2131361847) {
					break;
				} else {
					((ConvertMultipleVideoFragment)baseBindingFragment).onMenuActionClicked();
					return true;
				}
		}
		return false;
	}

	@Override
	public final void onPrepareMenu(Menu menu) {
		int mode = this.mode;
	}

	@Override
	public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
		int mode = this.mode;
		BaseBindingFragment baseBindingFragment = this.fragment;
		switch(mode) {
			case 0:
				menuInflater.inflate(2131689472, menu);
				break;
			case 1:
				menuInflater.inflate(2131689473, menu);
				// Mode 1 keeps references to three items on the fragment before calling
				// setSelectionMode(false), so the menu starts outside selection mode.
				MenuItem menuItemFindItem = menu.findItem(2131361864);
				AudiosFragment audiosFragment = (AudiosFragment)baseBindingFragment;
				audiosFragment.sortMenuItem = menuItemFindItem;
				audiosFragment.convertMenuItem = menu.findItem(2131361895);
				audiosFragment.deleteMenuItem = menu.findItem(2131361860);
				audiosFragment.setSelectionMode(false);
				break;
			default:
				menuInflater.inflate(2131689474, menu);
				MenuItem menuItemFindItem2 = menu.findItem(2131361847);
				ConvertMultipleVideoFragment convertMultipleVideoFragment = (ConvertMultipleVideoFragment)baseBindingFragment;
				convertMultipleVideoFragment.menuItem = menuItemFindItem2;
				// The convert item is shown explicitly after its reference is stored on the
				// fragment.
				convertMultipleVideoFragment.menuItem.setVisible(true);
				break;
		}
	}

	@Override
	public final void onMenuClosed(Menu menu) {
		int mode = this.mode;
	}
}
