package listeners;

import java.util.concurrent.Callable;

import app.callbacks.ConversionCallback;
import app.conversion.MediaInfoBuilder;
import app.convert.ConversionListener;
import app.convert.ConversionState;
import base.BaseViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;
import core.AppContainer;

/**
 * The single conversion's queue listener (kind 1): a converted item's AudioConvert row goes into the audio
 * repository, after which SUCCESS is posted; a rejected or failed item posts FAIL.
 */
public final class ConversionUpdater implements ConversionListener {
   public final int kind;
   public final SingleVideoConversionViewModel viewModel;
   public final AppContainer container;

   public ConversionUpdater(int kind, SingleVideoConversionViewModel viewModel, AppContainer container) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.container = container;
   }

   @Override
   public final void onItemStarted(MediaInfoBuilder item) {
      // The record is built (an ffprobe run) and saved off the main thread; ConversionCallback.onComplete then
      // posts SUCCESS.
      Callable save = () -> viewModel.cacheRepository.save(item.buildMediaInfo()).callable.call();
      viewModel.subscribe(save, new ConversionCallback(viewModel));
   }

   @Override
   public final void onFailure() {
      BaseViewModel.postValue(viewModel.statusLive, ConversionState.FAIL);
   }

   @Override
   public final void onComplete2() {
      // The queue only marks a failed item; the screen learns of it here.
      MediaInfoBuilder item = viewModel.conversionJob.currentItem;
      if (item != null && item.state.get() == ConversionState.FAIL) {
         BaseViewModel.postValue(viewModel.statusLive, ConversionState.FAIL);
      }
   }
}
