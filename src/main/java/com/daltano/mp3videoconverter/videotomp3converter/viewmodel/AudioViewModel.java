/*
 * Holds selection state for an audio list: the selected items, their ids in a set, a selection
 * limit that starts at 2, and two event channels. events and results are the same objects as
 * mutableEvents and mutableResults. The aliases are declared after the fields they copy, so field
 * initialization order gives them non-null values.
 */
package com.daltano.mp3videoconverter.videotomp3converter.viewmodel;

import core.EventChannel;

import repository.AppComponent;

import java.util.ArrayList;
import java.util.HashSet;

import base.BaseViewModel;

public class AudioViewModel extends BaseViewModel {


    public AppComponent audioRepository;
    public int selectionLimit;
    public final EventChannel mutableEvents = new EventChannel();
    public final EventChannel mutableResults = new EventChannel();
    public final ArrayList selectedItems = new ArrayList();
    public final HashSet selectedIds = new HashSet();

    public AudioViewModel() {
        this.selectionLimit = 2;
    }

    public final EventChannel events = mutableEvents;

    public final EventChannel results = mutableResults;

}
