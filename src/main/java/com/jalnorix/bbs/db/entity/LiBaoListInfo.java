/*
 * Serializable holder for one entry with its game, a set of codes, total, available and joined
 * counts, status and start, end and countdown times. Every field is public and also has a plain
 * getter and setter, so both routes read and write the same state. The only accessor with logic is
 * getGame, which fills in a missing game.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

public class LiBaoListInfo implements Serializable{
	/**
	 * Held constant so serialized instances stay loadable after recompiling; changing it makes
	 * earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Serialized along with this object, so a non-null Game has to be serializable too.
	 */
	public GameInfo Game;
	public int Id;
	public String Title;
	/**
	 * May be null; getCodes and setCodes hand the same array back and forth without copying, so
	 * callers share it.
	 */
	public String[] Codes ;//礼包码
	/**
	 * The text and stamp forms of each time are separate fields, and nothing in this class keeps
	 * them in step.
	 */
	public String CountdownTime ;
	public long CountdownTimeStamp;
	public int AllCount;//总数
	public int AvailableCount;//可用数
	public int JoinedCount;//参与数
	public String Tags;
	public boolean HasJoined;//当前用户是否参与
	public int StatusCode ;
	public String StatusText;
	public String StartTime;
	public long StartTimeStamp;
	public String EndTime;
	public long EndTimeStamp;
	
	public int getAllCount() {
		return AllCount;
	}
	
	public int getAvailableCount() {
		return AvailableCount;
	}
	
	public String[] getCodes() {
		return Codes;
	}
	
	public String getCountdownTime() {
		return CountdownTime;
	}
	
	public long getCountdownTimeStamp() {
		return CountdownTimeStamp;
	}
	
	public String getEndTime() {
		return EndTime;
	}
	
	public long getEndTimeStamp() {
		return EndTimeStamp;
	}
	
	/**
	 * Never returns null: a missing Game is replaced by a new GameInfo that is stored, so later
	 * calls get that same object. setGame(null) makes the next call create a fresh one.
	 */
	public GameInfo getGame() {
		if(Game == null)
			Game=new GameInfo();
		return Game;
	}
	
	public int getId() {
		return Id;
	}
	
	public int getJoinedCount() {
		return JoinedCount;
	}
	
	public String getStartTime() {
		return StartTime;
	}
	
	public long getStartTimeStamp() {
		return StartTimeStamp;
	}
	
	public int getStatusCode() {
		return StatusCode;
	}
	
	public String getStatusText() {
		return StatusText;
	}
	
	public String getTags() {
		return Tags;
	}
	
	public String getTitle() {
		return Title;
	}
	
	public boolean isHasJoined() {
		return HasJoined;
	}
	
	public void setAllCount(int allCount) {
		AllCount = allCount;
	}
	
	public void setAvailableCount(int availableCount) {
		AvailableCount = availableCount;
	}
	
	public void setCodes(String[] codes) {
		Codes = codes;
	}
	
	public void setCountdownTime(String countdownTime) {
		CountdownTime = countdownTime;
	}
	
	public void setCountdownTimeStamp(long countdownTimeStamp) {
		CountdownTimeStamp = countdownTimeStamp;
	}
	
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	
	public void setEndTimeStamp(long endTimeStamp) {
		EndTimeStamp = endTimeStamp;
	}
	
	public void setGame(GameInfo game) {
		Game = game;
	}
	
	public void setHasJoined(boolean hasJoined) {
		HasJoined = hasJoined;
	}
	
	public void setId(int id) {
		Id = id;
	}
	
	public void setJoinedCount(int joinedCount) {
		JoinedCount = joinedCount;
	}
	
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	
	public void setStartTimeStamp(long startTimeStamp) {
		StartTimeStamp = startTimeStamp;
	}
	
	public void setStatusCode(int statusCode) {
		StatusCode = statusCode;
	}
	
	public void setStatusText(String statusText) {
		StatusText = statusText;
	}
	
	public void setTags(String tags) {
		Tags = tags;
	}
	
	public void setTitle(String title) {
		Title = title;
	}
}
