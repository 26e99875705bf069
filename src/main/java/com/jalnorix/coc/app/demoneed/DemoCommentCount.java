/*
 * Mutable holder for a single public comment count, with no behaviour of its own.
 */
package com.jalnorix.coc.app.demoneed;

public class DemoCommentCount {

    public int count;
}
