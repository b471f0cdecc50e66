/*
 * Logic-free holder of in and out times, stations with int values, and nature and returnfee
 * strings.
 */
package com.belrero.carclub.activity.unitollbill;

public class NowBillData {
	public String intime;
	public String outtime;

	public String instation;
	public int in;
	public String outstation;
	public int out;

	public String nature;
	public String returnfee;

	public NowBillData() {

	}
}
