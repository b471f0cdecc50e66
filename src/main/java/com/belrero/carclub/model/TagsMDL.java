package com.belrero.carclub.model;

/**
 * A forum tag (server list topic tags); stored in the local database by MainActivity and read back by TagsUtils by forum ("1" traffic, "2" car friends, "3" quick help, "4" reports).
 */
public class TagsMDL {
	private String name;
	private String forum;

	public String getName() {
		return name;
	}
}
