package com.jalnorix.coc.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * When status is false, message carries the failure text that callers show.
 */
public class ConscribeJson implements Serializable 
{
	public boolean status;
	public String message;
	public List<ConscribeJson$ConscribeDetials> data;
}
