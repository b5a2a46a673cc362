/*
 * Holds two lists of DiscoverOper records for a discover index, discoverList and topList, each
 * read through its own getter.
 */
package com.welravia.baselibrary.classify.bean;

import java.util.List;

public class DiscoverIndexResult {
	
	private List<DiscoverOper> discoverList;
	
	private List<DiscoverOper> topList;

	public List<DiscoverOper> getTopList() {
		return topList;
	}

	public void setTopList(List<DiscoverOper> topList) {
		this.topList = topList;
	}

	public List<DiscoverOper> getDiscoverList() {
		return discoverList;
	}

	@Override
	public String toString() {
		return "DiscoverIndexResult{" +
				"discoverList=" + discoverList +
				'}';
	}
}
