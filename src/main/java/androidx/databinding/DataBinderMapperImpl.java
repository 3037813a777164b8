package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper DataBindingUtil starts with.
 * It registers the app's mapper (com.daltano.mp3videoconverter.videotomp3converter
 * .DataBinderMapperImpl) by its package, so MergedDataBinderMapper loads it, with the base
 * adapters mapper it depends on, at the first layout lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.daltano.mp3videoconverter.videotomp3converter");
    }
}
