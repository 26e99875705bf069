/*
 * Package-private class with only an empty no-argument constructor and no state or behavior.
 */
package com.valrerel.app.widget;

class Marker {

    Marker() {
    }

}
