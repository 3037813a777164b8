/*
 * Drives the tag editor end to end under Robolectric. A real MP3 is made with ffmpeg and inserted
 * as an AudioConvert row through JobFiles, the converted-audio list is opened, and the row's popup
 * menu opens the editor. Each test fills the form, saves, and waits for the editor to leave its
 * fragment manager. It then reads the tags back from the file with ffprobe and the row back from
 * the database. The cover passes through two results fed to the activity by hand: the picked
 * content Uri, served by the Gallery provider, and the result of actually running UCropActivity on
 * the crop intent.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;

import app.ui.binding.EditorBinding2;
import model.AudioConvert;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditAudioTest {
   /** The gallery: serves one picture file as image/png. */
   public static class Gallery extends ContentProvider {
      @Override public boolean onCreate() { return true; }
      /**
       * Derives the type from the path's extension: picture.png gives image/png and picture.webp
       * gives image/webp, so the third test can offer a picture whose reported type is not PNG.
       */
      @Override public String getType(Uri uri) { return "image/" + uri.getPath().substring(uri.getPath().lastIndexOf('.') + 1); }
      /**
       * Query, insert, delete and update are inert, returning null or zero; the type comes from
       * getType and the bytes from streams registered on the shadow resolver.
       */
      @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
      @Override public Uri insert(Uri u, ContentValues v) { return null; }
      @Override public int delete(Uri u, String s, String[] a) { return 0; }
      @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
   }

   /**
    * Set by openEditor; editTags and the assertions read these, so openEditor must run first in
    * every test.
    */
   MyConvertAudiosActivity activity;
   AudiosFragment list;

   /** Opens the list with one converted MP3 and, through its row's menu, the tag editor. */
   EditAudioFragment openEditor(File mp3) throws Exception {
      // The row goes in before the activity is built so the list's load can find it; the returned
      // id is checked against the editor's audioId below.
      long id = JobFiles.insertRow(mp3, 1000, "Stereo");
      activity = Robolectric.buildActivity(MyConvertAudiosActivity.class).setup().get();
      list = (AudiosFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
      // The adapter fills from background work, so the test polls, advancing the main looper,
      // until exactly the one row is there.
      JobFiles.await(() -> list.audioAdapter.getItemCount() == 1);
      EditAudioFragment editor = editTags();
      // Confirms the editor was opened for the inserted row and not for some other.
      assertEquals(id, (long) editor.audioId);
      return editor;
   }

   /** The row's menu: "Edit tags". */
   EditAudioFragment editTags() {
      RecyclerView rows = list.requireView().findViewById(R.id.result_list);
      // The row's click (the list has no layout manager yet, so no row view is laid out).
      list.audioAdapter.showPopup(rows, (AudioConvert) list.audioAdapter.asyncDiffer.getCurrentList().get(0));
      // The popup is not reached through the activity's view tree, so the shadow application's
      // latest popup window is used, and its button_two opens the editor.
      PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      menu.getContentView().findViewById(R.id.button_two).performClick();
      // Runs the posted fragment transaction so the editor is in the manager before it is searched
      // for; get() fails the test if none is found.
      shadowOf(Looper.getMainLooper()).idle();
      return (EditAudioFragment) list.getParentFragmentManager().getFragments().stream()
            .filter(f -> f instanceof EditAudioFragment).findFirst().get();
   }

   @Test
   public void newTagsAndACroppedCoverGoIntoTheFileAndTheRow() throws Exception {
      File mp3 = JobFiles.audio("edit_me.mp3", 1);
      File picture;
      picture = new File(mp3.getParentFile(), "picture.png");
      // One 320x200 test-pattern frame; because the source is not square, the 200x200 cover
      // checked at the end shows the cover was cropped.
      JobFiles.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=320x200", "-frames:v", "1", picture.getPath());
      // The provider answers for the gallery authority, while the bytes for that same Uri come
      // from the stream registered on the shadow resolver.
      Robolectric.setupContentProvider(Gallery.class, "gallery");
      Uri picked = Uri.parse("content://gallery/picture.png");
      shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new FileInputStream(picture));
      EditAudioFragment editor = openEditor(mp3);
      EditorBinding2 form = (EditorBinding2) editor.binding;
      // The title field starts from the row's title, the file name without its extension, and not
      // from the file's Old tag.
      assertEquals("edit_me", form.addressInput.getText().toString());
      form.addressInput.setText("New title");
      form.emailInput.setText("New artist");
      form.noteInput.setText("Jazz");

      // Tapping the cover starts a GET_CONTENT pick for a result; handing back the picked Uri
      // makes the editor start a crop for a result in turn.
      form.avatarView.performClick();
      ShadowActivity screen = shadowOf(activity);
      ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
      assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
      screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
      ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
      // UCropActivity is actually run on the crop intent, and its own result code and data are
      // returned as the crop's result.
      UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
      screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
      assertEquals(View.VISIBLE, form.photoView.getVisibility());
      // Captured after the crop so that the saved row and the stored image can both be compared
      // against it.
      String cover = editor.imageUri;

      // Guards that the save button has been laid out before it is clicked.
      assertTrue(form.secondaryButton.getWidth() > 0);
      form.secondaryButton.performClick();
      // The test waits until the editor has left before it reads the file or the database.
      JobFiles.await(() -> !editor.isAdded());
      // probe gives one value per line in the order asked, so the three tags land in the file in
      // this order.
      assertEquals("New title\nNew artist\nJazz", JobFiles.probe(mp3, "format_tags=title,artist,genre"));
      // rows joins the columns with a pipe; uriCover must hold exactly the string the editor kept
      // as imageUri.
      assertEquals("New title|New artist|Jazz|" + cover, JobFiles.rows("select title, artist, genre, uriCover from AudioConvert").get(0));
      // The cover Uri's path is a file on disk, and its 200 by 200 size against the 320x200 source
      // shows the stored cover is the cropped one.
      assertEquals("200\n200", JobFiles.probe(new File(Uri.parse(cover).getPath()), "stream=width,height"));
   }

   @Test
   public void anEmptyTitleAndArtistAreSavedAsUnknown() throws Exception {
      File mp3 = JobFiles.audio("blank.mp3", 1);
      EditAudioFragment editor = openEditor(mp3);
      EditorBinding2 form = (EditorBinding2) editor.binding;
      // Only the title is cleared, yet both title and artist come out as <unknown>, in the file's
      // tags and in the row.
      form.addressInput.setText("");
      form.secondaryButton.performClick();
      JobFiles.await(() -> !editor.isAdded());
      assertEquals("<unknown>\n<unknown>", JobFiles.probe(mp3, "format_tags=title,artist"));
      // contains rather than get(0), so the check does not depend on row order.
      assertTrue(JobFiles.rows("select title, artist from AudioConvert").contains("<unknown>|<unknown>"));
      // The editor opens again, for a second save.
      EditAudioFragment again = editTags();
      ((EditorBinding2) again.binding).addressInput.setText("Again");
      ((EditorBinding2) again.binding).secondaryButton.performClick();
      JobFiles.await(() -> !again.isAdded());
      // The second save reaches the same file, so the editor can be reopened and used again after
      // a save.
      assertEquals("Again", JobFiles.probe(mp3, "format_tags=title"));
   }

   @Test
   public void aPictureOfAnotherFormatOrOneThatCannotBeCroppedLeavesTheCoverAsItWas() throws Exception {
      EditAudioFragment editor = openEditor(JobFiles.audio("keep.mp3", 1));
      // Registered after the editor opens; for picture.webp only its type is needed, and no stream
      // is registered for it.
      Robolectric.setupContentProvider(Gallery.class, "gallery");
      ShadowActivity screen = shadowOf(activity);
      ((EditorBinding2) editor.binding).avatarView.performClick();
      screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/picture.webp")));
      // A webp pick starts no crop at all.
      assertEquals(null, screen.getNextStartedActivityForResult());

      Uri broken = Uri.parse("content://gallery/broken.png");
      // Three bytes that are no image, under a .png name, so the pick goes on to the crop step
      // with bad data.
      shadowOf(activity.getContentResolver()).registerInputStream(broken, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
      ((EditorBinding2) editor.binding).avatarView.performClick();
      screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(broken));
      ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
      UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
      screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
      // Whatever UCropActivity returns for the broken picture, the editor keeps an empty cover and
      // the preview stays hidden.
      assertEquals("", editor.imageUri);
      assertEquals(View.GONE, ((EditorBinding2) editor.binding).photoView.getVisibility());
   }
}
