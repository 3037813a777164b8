/*
 * Contract for objects that hand out a Database through getListener.
 */
package app.player;

import database.Database;

public interface ListenerSource {

    Database getListener();
}
