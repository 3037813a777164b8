package net;

/**
 * A connection route, kept in a set of failed routes until it works again.
 */
public final class Route {
}
