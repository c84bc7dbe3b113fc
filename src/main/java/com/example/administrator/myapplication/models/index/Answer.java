package com.example.administrator.myapplication.models.index;

/**
 * An answer, with its author and the title of its question.
 */
public class Answer {
	private int answer_id;
	private String answer_content;
	private String userName;
	private String questionTitle;

	public int getAnswer_id() {
		return answer_id;
	}

	public void setAnswer_id(int answer_id) {
		this.answer_id = answer_id;
	}

	public String getAnswer_content() {
		return answer_content;
	}

	public void setAnswer_content(String answer_content) {
		this.answer_content = answer_content;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	/** The question and the answer, as lists of a user's answers show it. */
	@Override
	public String toString() {
		return questionTitle + "：" + answer_content;
	}
}
