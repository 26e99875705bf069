/*
 * Empty marker interface; implementing it adds no behaviour.
 */
package com.talnelin.heartstoneyp.callback;

public abstract interface TagMarker {
}
