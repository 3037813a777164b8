package compat;

import javax.inject.Provider;

/**
 * Joins four providers with the settings, the runner and the content they work on.
 */
public final class Coordinator {
   public final Provider first;
   public final Provider second;
   public final Provider third;
   public final Provider fourth;
   public final Settings settings;
   public final TaskRunner runner;
   public final ContentHolder content;

   public Coordinator(Provider first, Provider second, Provider third, Provider fourth, Settings settings, TaskRunner runner, ContentHolder content) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.settings = settings;
      this.runner = runner;
      this.content = content;
   }
}
