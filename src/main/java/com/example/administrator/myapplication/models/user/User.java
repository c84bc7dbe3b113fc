/*
 * Holds a community user as a Serializable bean with a getter and a setter for each field.
 * UserBSLogin fills only userId and userName, so the other fields stay 0 or null on the User it
 * returns, while PersonBS fills every field from a profile reply. toString returns userName, which
 * is null on a User whose name was never set.
 */
package com.example.administrator.myapplication.models.user;

import java.io.Serializable;

/**
 * A user of the community, with the counts shown on a profile.
 */
public class User implements Serializable {
	private int userId;
	private String userName;
	private String avatar_file;
	private int sex;
	/**
	 * birthday is a long read with getLong from the profile reply and sent back unchanged on
	 * update.
	 */
	private long birthday;
	/**
	 * singNature holds the signature: PersonBS reads it from the signature key, and UserBSUpdate
	 * sends it as signature.
	 */
	private String singNature;
	/**
	 * jobName is read from profiles, but updates send a job id instead, which is set separately on
	 * UserBSUpdate.
	 */
	private String jobName;
	/**
	 * isFocus is an int flag copied from is_focus and kept as the server sent it, not turned into
	 * a boolean.
	 */
	private int isFocus;
	private int reputation;
	private int friendCount;
	private int fansCount;
	private int topicFocusCount;
	private int agreeCount;
	/**
	 * thinksCount holds the thanks_count value of the profile reply.
	 */
	private int thinksCount;
	private int favoriteCount;
	private int answerCount;
	private int questionCount;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar_file() {
		return avatar_file;
	}

	public void setAvatar_file(String avatar_file) {
		this.avatar_file = avatar_file;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getSingNature() {
		return singNature;
	}

	public void setSingNature(String singNature) {
		this.singNature = singNature;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public int getIsFocus() {
		return isFocus;
	}

	public void setIsFocus(int isFocus) {
		this.isFocus = isFocus;
	}

	public int getReputation() {
		return reputation;
	}

	public void setReputation(int reputation) {
		this.reputation = reputation;
	}

	public int getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public int getTopicFocusCount() {
		return topicFocusCount;
	}

	public void setTopicFocusCount(int topicFocusCount) {
		this.topicFocusCount = topicFocusCount;
	}

	public int getAgreeCount() {
		return agreeCount;
	}

	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}

	public int getThinksCount() {
		return thinksCount;
	}

	public void setThinksCount(int thinksCount) {
		this.thinksCount = thinksCount;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public int getAnswerCount() {
		return answerCount;
	}

	public void setAnswerCount(int answerCount) {
		this.answerCount = answerCount;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	/** The name, as lists of users show it. */
	@Override
	public String toString() {
		return userName;
	}
}
