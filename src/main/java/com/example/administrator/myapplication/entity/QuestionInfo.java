/*
 * Holds one question with its answers. An ArrayAdapter<QuestionInfo>, as in NewsFragment, shows
 * each row through toString.
 */
package com.example.administrator.myapplication.entity;

import com.example.administrator.myapplication.models.index.Answer;
import java.util.List;

/**
 * A question with its detail, counts, whether the signed-in user follows it, and answers.
 */
public class QuestionInfo {
	private int question_id;
	private String question_content;
	private String questionDetail;
	private int answerCount;
	private int focusCount;
	private int hasFocus;
	/**
	 * No default list is created, so this is null until setAnswers is called.
	 */
	private List<Answer> answers;

	public int getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(int question_id) {
		this.question_id = question_id;
	}

	public String getQuestion_content() {
		return question_content;
	}

	public void setQuestion_content(String question_content) {
		this.question_content = question_content;
	}

	public String getQuestionDetail() {
		return questionDetail;
	}

	public void setQuestionDetail(String questionDetail) {
		this.questionDetail = questionDetail;
	}

	public int getAnswerCount() {
		return answerCount;
	}

	public void setAnswerCount(int answerCount) {
		this.answerCount = answerCount;
	}

	public int getFocusCount() {
		return focusCount;
	}

	public void setFocusCount(int focusCount) {
		this.focusCount = focusCount;
	}

	public int getHasFocus() {
		return hasFocus;
	}

	public void setHasFocus(int hasFocus) {
		this.hasFocus = hasFocus;
	}

	public List<Answer> getAnswers() {
		return answers;
	}

	public void setAnswers(List<Answer> answers) {
		this.answers = answers;
	}

	/** The question with its answer count, as lists of questions show it. */
	@Override
	public String toString() {
		// For example, content "怎么学Java" with answerCount 3 gives "怎么学Java（3个回答）". A null content
		// prints as "null".
		return question_content + "（" + answerCount + "个回答）";
	}
}
