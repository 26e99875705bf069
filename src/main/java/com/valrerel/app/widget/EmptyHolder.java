/*
 * Empty package-private class with no fields or methods.
 */
package com.valrerel.app.widget;

class EmptyHolder {}
