/*
 * Sets up the conversion of one video. It loads the video by its media store id, shows the
 * conversion settings and offers dropdown menus for changing them. The settings object
 * converterSource lives in the activity-scoped SingleVideoConversionViewModel and is saved as JSON
 * across recreation. The option buttons and the convert button start disabled, and
 * setOptionsEnabled and setConvertButtonState toggle them. ensureFormatSelected and
 * ensureQualitySelected keep the bitrate and sample rate among the values the selected codec
 * offers; they write any correction into converterSource and push it to progressLive.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.callbacks.ConversionCallback;
import app.conversion.ConversionSettings;
import app.conversion.EncoderOption;
import app.converter.ui.ConvertSingleCallback;
import app.converter.ui.ConvertSingleClickListener;
import app.converter.ui.ConvertSingleObserver;
import app.converter.ui.DropdownItemClickListener;
import app.converter.ui.HiltFragmentBase;
import app.converter.ui.TextChangeListener;
import app.converter.ui.VideoArgs;
import app.ui.binding.EditorBinding;
import app.database.dao.MediaDao;
import app.database.dao.MediaQueryTask;
import codec.AudioCodec;
import ui.base.LiveDataUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;


public class ConvertSingleFragment extends HiltFragmentBase<EditorBinding> {

    // ViewModels
    public SingleVideoConversionViewModel conversionViewModel;
    public SelectVideoViewModel selectViewModel;
    /**
     * While this is null, neither ensure method changes anything, because its option list stays
     * empty.
     */
    public AudioCodec selectedCodec;

    public ConvertSingleFragment() {
        super(0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_convert_single;
    }

    // ---------------------------------------------------------
    // LIFECYCLE
    // ---------------------------------------------------------
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkStoragePermission();
        conversionViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(SingleVideoConversionViewModel.class);
        selectViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(SelectVideoViewModel.class);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        // The whole settings object is stored as one JSON string so it survives recreation;
        // onViewCreated reads it back.
        String settingsJson = gson.toJson(conversionViewModel.converterSource);
        outState.putString("KEY_SETTING_CONVERT", settingsJson);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restoring puts the saved settings back in the ViewModel and republishes them. Malformed
        // JSON is ignored, and the ViewModel's current settings stay.
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_SETTING_CONVERT")) {
            String settingsJson = savedInstanceState.getString("KEY_SETTING_CONVERT");
            try {
                Gson gson = new Gson();
                ConversionSettings settings = gson.fromJson(settingsJson, ConversionSettings.class);
                conversionViewModel.converterSource = settings;
                LiveDataUtils.setValue(conversionViewModel.progressLive, settings);
            } catch (JsonSyntaxException ignored) {
            }

        }

        if (getArguments() != null) {
            Bundle arguments = getArguments();
            VideoArgs videoArgs = new VideoArgs();
            arguments.setClassLoader(VideoArgs.class.getClassLoader());
            // videoID is required; without it the fragment fails at once with
            // IllegalArgumentException instead of loading nothing.
            if (!arguments.containsKey("videoID")) {
                throw new IllegalArgumentException("Required argument \"videoID\" is missing and does not have an android:defaultValue");
            }
            long argumentId = arguments.getLong("videoID");
            videoArgs.arguments.put("videoID", argumentId);
            long videoId = videoArgs.getVideoId();

            // Load the selected video from the local media table
            SingleVideoConversionViewModel vm = conversionViewModel;
            MediaDao dao = (MediaDao) vm.database.dao;
            // SQLite bind indexes start at 1, so the single placeholder is index 1, and it selects
            // the videolocal row whose mediaStoreId equals the argument.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from videolocal where mediaStoreId =?", 1);
            query.bindLong(1, videoId);
            MediaQueryTask task = new MediaQueryTask(dao, query, 1);
            vm.subscribe(task, new ConversionCallback(vm));
        }

        setOptionsEnabled(false);
        setConvertButtonState(false);

        // The tags 0 to 7 tell the shared ConvertSingleClickListener which button was pressed.
        // They don't follow the button names: buttonSix is 4 and buttonFour is 5.
        binding.buttonOne.setOnClickListener(new ConvertSingleClickListener(this, 0));
        binding.backIcon.setOnClickListener(new ConvertSingleClickListener(this, 1));
        binding.buttonTwo.setOnClickListener(new ConvertSingleClickListener(this, 2));
        binding.buttonThree.setOnClickListener(new ConvertSingleClickListener(this, 3));
        binding.buttonSix.setOnClickListener(new ConvertSingleClickListener(this, 4));
        binding.buttonFour.setOnClickListener(new ConvertSingleClickListener(this, 5));
        binding.submitButton.setOnClickListener(new ConvertSingleClickListener(this, 6));
        binding.buttonFive.setOnClickListener(new ConvertSingleClickListener(this, 7));

        binding.inputField.addTextChangedListener(new TextChangeListener(this, 0));

        // The observer tags 0 to 2 pick which LiveData each one handles; the view lifecycle owner
        // drops them with the view.
        conversionViewModel.progressRef.observe(this.getViewLifecycleOwner(), new ConvertSingleObserver(this, 1));
        conversionViewModel.statusRef.observe(this.getViewLifecycleOwner(), new ConvertSingleObserver(this, 2));
        conversionViewModel.message.observe(this.getViewLifecycleOwner(), new ConvertSingleObserver(this, 0));
    }

    /**
     * Besides enabling and dimming buttonOne, swaps the options container background and shows the
     * back icon only when enabled.
     */
    public final void setConvertButtonState(boolean enabled) {
        binding.buttonOne.setEnabled(enabled);
        setButtonEnabled(enabled, binding.buttonOne);
        if (enabled) {
            binding.optionsContainer.setBackgroundResource(R.drawable.bg_card_bottom_sheet);
            binding.backIcon.setVisibility(View.VISIBLE);
        } else {
            binding.optionsContainer.setBackgroundResource(R.drawable.bg_setting_view_black);
            binding.backIcon.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------
    // CONVERSION BUTTON
    // ---------------------------------------------------------

    public final void setOptionsEnabled(boolean enabled) {
        // Enables or disables the four option buttons together, including their opacity.
        setButtonEnabled(enabled, binding.buttonSix);
        setButtonEnabled(enabled, binding.buttonFour);
        setButtonEnabled(enabled, binding.buttonFive);
        setButtonEnabled(enabled, binding.submitButton);
    }

    /**
     * Disabled buttons are drawn at half opacity, enabled ones at full opacity.
     */
    public static void setButtonEnabled(boolean enabled, @NonNull Button button) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0f : 0.5f);
    }

    // ---------------------------------------------------------
    // DROPDOWN UTILITY
    // ---------------------------------------------------------

    public final void showOptionsMenu(@NonNull List items,
                              @NonNull View anchor,
                              @NonNull ConvertSingleCallback callback) {

        // The popup gets its own themed wrapper so that the popup style applies to it.
        Context flvContext = new ContextWrapper(requireContext());
        flvContext.setTheme(R.style.Theme_PopUpMenu);
        ListPopupWindow popup =
                new ListPopupWindow(flvContext, null, androidx.appcompat.R.attr.listPopupWindowStyle, 0);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        Context adapterContext = requireContext();
        ArrayAdapter adapter =
                new ArrayAdapter(adapterContext, R.layout.item_popup_menu, items);
        adapterContext.setTheme(R.style.Theme_PopUpMenu);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new DropdownItemClickListener(callback, items, popup));

        popup.show();
        // The list view exists only once the popup is showing, so the divider is set after show();
        // the null check covers a popup that did not open.
        ListView lv = popup.getListView();
        if (lv != null) {
            lv.setDivider(AppCompatResources.getDrawable(requireContext(), R.drawable.divider_item_new));
        }
    }

    /**
     * The options depend on the current sample rate and channel label. If buttonFour's text
     * matches no option label, ignoring case, the last option becomes the bitrate. Example: with
     * options A, B, C and the button showing D, bitrate becomes C and the settings are
     * republished; with text b, B matches and nothing changes.
     */
    public final void ensureFormatSelected() {
        List<EncoderOption> opts = new ArrayList<>();
        if (selectedCodec != null) {
            String channels = conversionViewModel.converterSource.channels.label;
            opts = selectedCodec.getChannels(conversionViewModel.converterSource.sampleRate.value, channels);
        }

        boolean hasValue = false;
        for (EncoderOption opt : opts) {
            if (opt.label.equalsIgnoreCase(binding.buttonFour.getText().toString())) {
                hasValue = true;
            }
        }

        // An empty option list leaves the settings unchanged.
        if (!hasValue && !opts.isEmpty()) {
            if (conversionViewModel.converterSource != null) {
                conversionViewModel.converterSource.bitrate = opts.get(opts.size() - 1);
                LiveDataUtils.setValue(conversionViewModel.progressLive, conversionViewModel.converterSource);
            }
        }
    }

    /**
     * Runs the same check for sample rate, against submitButton's text and the options for the
     * current bitrate. The fallback here is the first option rather than the last.
     */
    public final void ensureQualitySelected() {
        List<EncoderOption> opts = new ArrayList<>();

        if (selectedCodec != null && conversionViewModel.converterSource != null) {
            opts = selectedCodec.getSampleRates(conversionViewModel.converterSource.bitrate.value);
        }

        boolean hasValue = false;
        for (EncoderOption opt : opts) {
            if (opt.label.equalsIgnoreCase(binding.submitButton.getText().toString())) {
                hasValue = true;
            }
        }

        if (!hasValue && !opts.isEmpty()) {
            if (conversionViewModel.converterSource != null) {
                conversionViewModel.converterSource.sampleRate = opts.get(0);
                LiveDataUtils.setValue(conversionViewModel.progressLive, conversionViewModel.converterSource);
            }
        }
    }
}
