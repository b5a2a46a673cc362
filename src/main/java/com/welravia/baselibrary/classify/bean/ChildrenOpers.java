/*
 * Serializable holder for the two child lists of a DiscoverOper, banner and webview;
 * DiscoverListHelper reads both to judge whether a record is empty and to flatten children after
 * their parent.
 */
package com.welravia.baselibrary.classify.bean;

import java.io.Serializable;
import java.util.List;

public class ChildrenOpers implements Serializable {
	
	private List<DiscoverOper> banner;
	private List<DiscoverOper> webview;

	public List<DiscoverOper> getBanner() {
		return banner;
	}

	public List<DiscoverOper> getWebview() {
		return webview;
	}

	public void setBanner(List<DiscoverOper> banner) {
		this.banner = banner;
	}

	public void setWebview(List<DiscoverOper> webview) {
		this.webview = webview;
	}

	@Override
	public String toString() {
		return "ChildrenOpers{" +
				"banner=" + banner +
				", webview=" + webview +
				'}';
	}
}
