/*
 * Tag editor dialog for one audio item, built on ImagePickerFragment and fed by the activity-wide
 * EditAudioViewModel. Changes to positionRef fill the form through ValueObserver, and a true value
 * on eventRef closes the dialog. Its four clickable views go through EditAudioClickListener.
 * saveInfo turns the collected tag values into a SaveTagsTask, run through the view model with an
 * EditSaveTask as follow-up. The audio id survives recreation through the saved instance state.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.s1_2;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.EditorBinding2;

import app.callbacks.EditSaveTask;
import callbacks.SaveTagsTask;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;

import androidx.lifecycle.ViewModelProvider;

public class EditAudioFragment extends ImagePickerFragment<EditorBinding2> {
   public EditAudioViewModel viewModel;
   /**
    * Holds the audio item's path, not an artist name: ValueObserver copies audio.path here, and
    * saveInfo passes it to SaveTagsTask as the path.
    */
   public String artist = "";
   /**
    * Set from the observed item; stays 0 until one arrives.
    */
   public Long audioId = 0L;

   @Override
   public final int getLayoutId() {
      return 2131558453;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel = (EditAudioViewModel) (new ViewModelProvider(this.requireActivity())).get(EditAudioViewModel.class);
      this.imageUri = "";
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Read back in onViewCreated, which reloads the item so the form refills after recreation.
      outState.putLong("KEY_AUDIO_ID", this.audioId);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Both observers follow the view lifecycle, so they stop with the view and are added again
      // for the next one.
      this.viewModel.positionRef.observe(this.getViewLifecycleOwner(), new ValueObserver(this, 0));
      this.viewModel.eventRef.observe(this.getViewLifecycleOwner(), new ValueObserver(this, 1));
      ((EditorBinding2) this.binding).avatarView.setOnClickListener(new EditAudioClickListener(this, 0));
      ((EditorBinding2) this.binding).primaryButton.setOnClickListener(new EditAudioClickListener(this, 1));
      ((EditorBinding2) this.binding).photoView.setOnClickListener(new EditAudioClickListener(this, 2));
      ((EditorBinding2) this.binding).secondaryButton.setOnClickListener(new EditAudioClickListener(this, 3));
      // Only a recreated fragment has the key; a fresh one waits for positionRef to deliver the
      // current item.
      if (savedInstanceState != null && savedInstanceState.containsKey("KEY_AUDIO_ID")) {
         this.audioId = savedInstanceState.getLong("KEY_AUDIO_ID");
         this.viewModel.loadPosition(this.audioId);
      }

   }

   @Override
   public final void setupViews() {
      // Points the inherited editor fields at this layout's views; the field names and binding
      // names do not match, so this mapping alone decides which input feeds which tag.
      ViewDataBinding binding = this.binding;
      this.nameEdit = ((EditorBinding2) binding).addressInput;
      this.urlEdit = ((EditorBinding2) binding).emailInput;
      this.artistEdit = ((EditorBinding2) binding).nameInput;
      this.albumEdit = ((EditorBinding2) binding).noteInput;
      this.genreEdit = ((EditorBinding2) binding).phoneInput;
      this.yearEdit = ((EditorBinding2) binding).extraInput;
      this.clearButton = ((EditorBinding2) binding).photoView;
      this.artworkView = ((EditorBinding2) binding).shapeImage;
   }

   @Override
   public final void saveInfo(s1_2 tags) {
      EditAudioViewModel viewModel = this.viewModel;
      String title = (String) tags.a;
      String artist = (String) tags.b;
      String album = (String) tags.c;
      String genre = (String) tags.d;
      String year = (String) tags.g;
      String track = (String) tags.e;
      String coverPath = (String) tags.f;
      String path = this.artist;
      // A blank title or artist is stored as "<unknown>", while the other fields pass through as
      // given, empty or not. Title and artist must be non-null, or isEmpty throws.
      if (title.isEmpty()) {
         title = "<unknown>";
      }

      String artistName = "<unknown>";
      if (!artist.isEmpty()) {
         artistName = artist;
      }

      SaveTagsTask task = new SaveTagsTask(path, title, artistName, album, genre, year, track);
      // The cover path goes only to EditSaveTask; SaveTagsTask gets the path and text tags.
      viewModel.subscribe(task, new EditSaveTask(viewModel, title, artistName, album, genre, year, track, coverPath));
   }
}
