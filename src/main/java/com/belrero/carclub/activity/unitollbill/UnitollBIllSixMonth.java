/*
 * Logic-free holder of a month label with two int values, num and sum.
 */
package com.belrero.carclub.activity.unitollbill;

public class UnitollBIllSixMonth {
	public String month;
	public int num;
	public int sum;

	public UnitollBIllSixMonth() {

	}
}
