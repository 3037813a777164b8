/*
 * Abstract type combining Database and ListenerSource without adding any members.
 */
package app.player;

import database.Database;

public abstract class AbstractListenerProvider implements Database, ListenerSource {

}
