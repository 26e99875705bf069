package com.talnelin.heartstoneyp.activity;

import com.talnelin.heartstoneyp.callback.TagMarker;

/**
 * Holds only the activity reference. It implements no methods, so TagMarker declares none it must
 * supply.
 */
class PlayerStateListenerStub implements
		TagMarker {
	PlayerStateListenerStub(PlayerActivity playeractivity) {
		super();
		activity = playeractivity;/* Record the outer class reference*/
	}/* Contructor */
	/* outer class*/
	final PlayerActivity activity;
}
