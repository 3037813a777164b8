package androidx.fragment.app;

/**
 * The app's sort orders (not a fragment class): each order's stored name and its code
 * (1/2 date, 3/4 name, 5/6 duration; odd codes ascending).
 */
public final class A0_2 {
   public static final String[] SORT_NAMES = {"DATE_ASC", "DATE_DESC", "NAME_ASC", "NAME_DESC", "DURATION_ASC", "DURATION_DESC"};

   /** The code of a sort name; IllegalArgumentException for an unknown name. */
   public static int x(String name) {
      for (int i = 0; i < SORT_NAMES.length; i++) {
         if (SORT_NAMES[i].equals(name)) {
            return i + 1;
         }
      }
      throw new IllegalArgumentException("No sort order named " + name);
   }

   /** The name of a sort code; IllegalArgumentException for an unknown code. */
   public static String u(int code) {
      if (code < 1 || code > SORT_NAMES.length) {
         throw new IllegalArgumentException("No sort order " + code);
      }
      return SORT_NAMES[code - 1];
   }
}
