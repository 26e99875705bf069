package com.jalnorix.coc.app.entity;

import java.io.Serializable;

/**
 * Serializable status-and-message result that carries no payload.
 */
public class ResultJson implements Serializable
{
    	public boolean status;
    	public String message;
}
