/*
 * Holds a status string and a list of image strings.
 */
package com.jalnorix.coc.app;

import java.util.List;

public class ImageJson {

	public String status;

	public List<String> images;

}
