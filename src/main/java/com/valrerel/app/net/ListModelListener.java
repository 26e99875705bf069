package com.valrerel.app.net;

/**
 * LoadCallback under the name that the image list models use.
 */
public interface ListModelListener extends LoadCallback {
}
