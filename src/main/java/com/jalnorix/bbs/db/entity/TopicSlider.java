/*
 * Holder for one slider entry whose fields all start as empty strings, so toString prints blanks
 * rather than null unless a field is assigned null.
 */
package com.jalnorix.bbs.db.entity;

public class TopicSlider {
	public String Title="";
	public String Slider="";
	public String Sub="";
	public String Type="";
	public String Id="";
	public String Url="";
	public String OpenScreen="";
	@Override
	public String toString() {
		return "TopicSlider [Title=" + Title + ", Slider=" + Slider + ", Sub="
				+ Sub + ", Type=" + Type + ", Id=" + Id + ", Url=" + Url
				+ ", OpenScreen=" + OpenScreen + "]";
	}
	
}
