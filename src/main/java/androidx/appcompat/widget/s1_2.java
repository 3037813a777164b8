package androidx.appcompat.widget;

/**
 * The app's seven-field holder (not a widget class): the audio tags of ConversionSettings and the tag dialogs
 * (a title, b artist, c album, f cover-image URI; d, e, g as each caller reads them), and the DI factory's arguments.
 */
public final class s1_2 {

   public Object a;
   public Object b;
   public Object c;
   public Object d;
   public Object e;
   public Object f;
   public Object g;
}
