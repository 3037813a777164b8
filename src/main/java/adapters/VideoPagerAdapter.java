package adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.converter.ui.InjectableFragment;
import app.converter.ui.SelectVideoFragment2;

/**
 * The video picker's two pages: 0 all videos, 1 the folders (a nav host of the folder list and a
 * folder's videos).
 */
public final class VideoPagerAdapter extends FragmentStateAdapter {

   public VideoPagerAdapter(Fragment fragment) {
      super(fragment);
   }

   @Override
   public Fragment createFragment(int position) {
      return position == 0 ? new SelectVideoFragment2() : new InjectableFragment();
   }

   @Override
   public int getItemCount() {
      return 2;
   }
}
