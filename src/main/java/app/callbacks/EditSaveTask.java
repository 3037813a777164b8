/*
 * Holds the tag values typed on the edit screen. On completion it copies them onto the view
 * model's current AudioConvert, then saves that record through the audio repository with an
 * EditAudioCallback of kind 0, whose onComplete sets eventChannel to true.
 */
package app.callbacks;

import base.CompleteListener;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;
import model.AudioConvert;

public final class EditSaveTask implements CompleteListener {

    public final EditAudioViewModel model;

    public final String name;

    public final String artist;

    public final String album;

    public final String genre;

    public final String year;

    public final String track;

    public final String coverPath;

    public EditSaveTask(EditAudioViewModel model, String name, String artist, String album, String genre, String year, String track, String coverPath) {
        this.model = model;
        this.name = name;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
        this.year = year;
        this.track = track;
        this.coverPath = coverPath;
    }

    @Override
    public final void onComplete() {
        EditAudioViewModel model = this.model;
        // The record held in positionLive is changed in place and saved again; no new record is
        // created.
        AudioConvert audioConvert = (AudioConvert) model.positionLive.getValue();
        if (audioConvert != null) {
            audioConvert.title = name;
            audioConvert.artist = artist;
            audioConvert.album = album;
            audioConvert.genre = genre;
            audioConvert.year = year;
            audioConvert.track = track;
            String coverPath = this.coverPath;
            // A missing cover path is stored as an empty string, so uriCover is not left null by
            // an edit.
            if (coverPath == null) {
                coverPath = "";
            }
            audioConvert.uriCover = coverPath;
        }
        model.subscribe(model.audioRepository.save(audioConvert), new EditAudioCallback(model, 0));
    }
}
