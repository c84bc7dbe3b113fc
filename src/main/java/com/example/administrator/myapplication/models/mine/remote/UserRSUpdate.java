/*
 * Describes the POST that UserBSUpdate sends to Config.URL_USER_UPDATE. whenPutParams puts all
 * five fields each time, so an unset int goes as 0 and an unset signature as null.
 */
package com.example.administrator.myapplication.models.mine.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemotePostService;

public class UserRSUpdate extends RemotePostService {
	private int uid;
	private int sex;
	private long birthday;
	private String signature;
	private int jobId;

	@Override
	public void whenPutParams() {
		putParam("uid", uid);
		putParam("sex", sex);
		// birthday is a long and is put as set, without conversion.
		putParam("birthday", birthday);
		putParam("signature", signature);
		putParam("job_id", jobId);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_USER_UPDATE);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}
}
